package webview;

import view.WebViewHost;

/**
 * Listener générique du WebView. C'est une extension de {@link WebViewHost}.
 */
public interface WebViewListener extends WebViewHost {
}
