/*
 * Executor that hands each submitted runnable, together with the stored callback and WebView, to
 * one of two extension handlers chosen by variant: 0 selects the connected handler and any other
 * value selects the disconnected one.
 */
package webview;

import android.webkit.WebView;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

import org.midatra.smartproxy.utils.WebViewExtensionKt;

public final class WebViewExecutor implements Executor {
	// Selects which WebView extension handler receives the runnable
	public final int variant;
	public final Function1 callback;
	public final WebView webView;

	public WebViewExecutor(Function1 function, WebView view, int variant) {
		this.variant = variant;
		this.callback = function;
		this.webView = view;
	}

	@Override
	public final void execute(Runnable runnable) {
		// Only 0 is matched, so variants 1 and -5 both take the disconnected path.
		switch (this.variant){
			case 0:
				WebViewExtensionKt.invokeConnectedWithRunnable(callback, webView, runnable);
				return;
			default:
				WebViewExtensionKt.invokeDisconnectedWithRunnable(callback, webView, runnable);
				return;
		}
	}
}
