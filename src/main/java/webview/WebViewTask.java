/*
 * Runnable counterpart of WebViewExecutor. Running it calls the connected extension handler with
 * the stored callback and WebView when variant is 0, and the disconnected handler for any other
 * value.
 */
package webview;

import android.webkit.WebView;

import kotlin.jvm.functions.Function1;

import org.midatra.smartproxy.utils.WebViewExtensionKt;

public final class WebViewTask implements Runnable {
	// Selects which WebView extension handler is run
	public final int variant;
	public final Function1 callback;
	public final WebView webView;

	public WebViewTask(Function1 function, WebView view, int variant) {
		this.variant = variant;
		this.callback = function;
		this.webView = view;
	}

	@Override
	public final void run(){
		// Unlike the executor, no runnable is passed here, so each handler receives only the
		// callback and the view.
		switch (this.variant){
			case 0:
				WebViewExtensionKt.invokeConnected(callback, webView);
				return;
			default:
				WebViewExtensionKt.invokeDisconnected(callback, webView);
				return;
		}
	}
}
