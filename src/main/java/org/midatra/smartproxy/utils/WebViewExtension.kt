package org.midatra.smartproxy.utils

import android.webkit.WebView
import androidx.webkit.ProxyConfig
import androidx.webkit.ProxyController
import java.util.concurrent.Executor

/**
 * Routes WebView traffic through the specified proxy host and port, falling back to direct connections.
 * Once the proxy override is applied, the provided callback function is executed.
 *
 * @param onProxyConnected Callback function to be invoked once the proxy is connected.
 *
 */
fun WebView.start(host: String?, port: Int?, onProxyConnected: (WebView?) -> Unit) {

    // A null host or port becomes the text "null" in the rule. Rules apply in order, so direct
    // connections come after the proxy.
    val proxyConfig = ProxyConfig.Builder()
        .addProxyRule("$host:$port")
        .addDirect()
        .build()

    // The executor invokes the callback itself instead of running the listener.
    ProxyController.getInstance().setProxyOverride(
        proxyConfig,
        Executor { onProxyConnected(this) },
        Runnable { onProxyConnected(this) },
    )
}

/**
 * Stops the WebView from using a proxy.
 * Once the proxy is successfully disconnected, the provided callback function is executed.
 *
 * @param onProxyDisconnected Callback function to be invoked once the proxy is disconnected.
 *
 */
fun WebView.stop(onProxyDisconnected: (WebView?) -> Unit) {
    // As in start, the executor calls the callback, and the Runnable is never run.
    ProxyController.getInstance().clearProxyOverride(
        Executor { onProxyDisconnected(this) },
        Runnable { onProxyDisconnected(this) },
    )
}

// The executors' and listeners' bodies of start and stop, as webview.WebViewExecutor and webview.WebViewTask call
// them: each hands the view to the callback, and the executors leave the runnable unrun, as in start and stop.
fun invokeConnected(onProxyConnected: (WebView?) -> Unit, view: WebView) = onProxyConnected(view)

fun invokeConnectedWithRunnable(onProxyConnected: (WebView?) -> Unit, view: WebView, runnable: Runnable) = onProxyConnected(view)

fun invokeDisconnected(onProxyDisconnected: (WebView?) -> Unit, view: WebView) = onProxyDisconnected(view)

fun invokeDisconnectedWithRunnable(onProxyDisconnected: (WebView?) -> Unit, view: WebView, runnable: Runnable) =
    onProxyDisconnected(view)
