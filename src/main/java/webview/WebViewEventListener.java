/*
 * Callbacks a WebView component invokes to report page loads, touches, focus and content height
 * changes, link clicks, resource requests and URL changes, and to run named procedures requested
 * from the page or its JavaScript.
 */
package webview;

import android.view.MotionEvent;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.html.WDWebView;

/**
 * Interface interne utilisée pour implémenter les comportements du composant
 * WebView.
 */
public interface WebViewEventListener {
	void onPageLoaded(WDWebView sender, String url);
	void onTouchEvent(MotionEvent event);
	boolean onPageChanged(String sTextURL);
	void onFocusChanged(boolean bFocus);
	boolean onRequestResourceLoading(WDWebView sender, String s, int requestcode);
	boolean onLinkClick(String sURL);
	WDObjet onExecProcedureChampFromWebDevPage(String procname, WDObjet...params);
	void onExecProcedureWLFromJS(String procname, String...params);
	void onContentHeightChanged(int iHeight);
}
