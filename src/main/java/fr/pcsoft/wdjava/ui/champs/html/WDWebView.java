/*
 * Forwards page, link, touch and focus events to one optional listener set by setListener; while
 * none is set, the WebView behaves as usual.
 */
package fr.pcsoft.wdjava.ui.champs.html;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import webview.WebViewEventListener;

/** The web view of an HTML control: it hands its page, link, touch and focus events to its listener. */
public class WDWebView extends WebView
{
	private WebViewEventListener listener;

	public WDWebView(Context context)
	{
		super(context);
		setWebViewClient(new WebViewClient()
		{
			@Override
			public void onPageFinished(WebView view, String url)
			{
				if (listener != null)
					listener.onPageLoaded(WDWebView.this, url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
			{
				// Returning true stops the WebView from loading the URL; with no listener, or when
				// onLinkClick returns false, the WebView loads the link itself.
				return listener != null && listener.onLinkClick(request.getUrl().toString());
			}
		});
	}

	public void setListener(WebViewEventListener listener)
	{
		this.listener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// The listener only observes the touch; the WebView's own handling still decides the
		// result, so scrolling and clicks in the page keep working.
		if (listener != null)
			listener.onTouchEvent(event);
		return super.onTouchEvent(event);
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect)
	{
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		if (listener != null)
			listener.onFocusChanged(focused);
	}
}
