package webview;

import host.WebViewHost;

/**
 * Listener générique du WebView. C'est une extension de {@link WebViewHost}.
 */
public interface WebViewListener extends WebViewHost {
}
