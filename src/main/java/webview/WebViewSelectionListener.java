package webview;

/**
 * Listener pour recevoir les notifications de changement de sélection.
 * C'est une extension de {@link WebViewEventListener}.
 */
public interface WebViewSelectionListener extends WebViewEventListener {
	/**
	 * Called when the selection changes. The new selection is not passed as an argument.
	 */
	void onSelectionChange();
}
