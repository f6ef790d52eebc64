package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import fr.pcsoft.wdjava.core.application.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start-up's guard: without a connected network the project ends before reading its configuration. */
@RunWith(RobolectricTestRunner.class)
public class WDAPINetTest
{
	@Test
	public void internetConnecte()
	{
		AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
		// The manifest declares it; Android grants it at install time.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
		assertTrue(WDAPINet.internetConnecte().getBoolean());
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(WDAPINet.internetConnecte().getBoolean());
	}

	/** The news link and the update button: the address opens in the browser. */
	@Test
	public void navigateurLanceAppli()
	{
		AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
		WDAPIDivers.navigateurLanceAppli("https://eaglelinq.example/news");
		Intent lance = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, lance.getAction());
		assertEquals("https://eaglelinq.example/news", lance.getDataString());
	}
}
