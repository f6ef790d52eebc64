/*
 * Checks that a WDWebView passes the end of a page load to the listener set on it. Each listener
 * call is recorded through a dynamic proxy, and onPageFinished is then replayed on the web view
 * client that the view installed.
 */
package webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.pcsoft.wdjava.ui.champs.html.WDWebView;

/** A web view's events reach the listener of its control. */
@RunWith(RobolectricTestRunner.class)
public class WebViewEventListenerTest
{
	@Test
	public void pageLoadedReachesTheListener()
	{
		List<Object[]> recus = new ArrayList<>();
		// The proxy stores each call's method name, its first argument and its second argument
		// (null when there is only one), so any interface method that gets called shows up in
		// recus.
		WebViewEventListener ecouteur = (WebViewEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {WebViewEventListener.class}, (p, m, args) -> {
					recus.add(new Object[] {m.getName(), args[0], args.length > 1 ? args[1] : null});
					return null;
				});
		WDWebView vue = new WDWebView(RuntimeEnvironment.getApplication());
		vue.setListener(ecouteur);
		vue.loadUrl("file:///android_asset/page.html");
		// The test invokes the client's onPageFinished itself instead of relying on the page load,
		// and the check below expects exactly one listener call.
		shadowOf(vue).getWebViewClient().onPageFinished(vue, "file:///android_asset/page.html");
		assertEquals(1, recus.size());
		assertEquals("onPageLoaded", recus.get(0)[0]);
		assertSame(vue, recus.get(0)[1]);
		assertEquals("file:///android_asset/page.html", recus.get(0)[2]);
	}
}
