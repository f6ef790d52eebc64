/*
 * Checks the permission manager's two paths. In the first test, a call with a granted permission
 * must return, and one with a permission never granted must throw MissingPermissionException
 * naming it. In the second test, a background thread's call must reach the activity as a
 * permission request and return once the permission is granted and reponseRecue is called. That
 * test polls the activity shadow, grants, signals and then joins the thread.
 */
package fr.pcsoft.wdjava.core.application.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.application.AppContextHolder;

/**
 * Permissions: one granted at install time must be declared; one granted at run time is asked of
 * the user while the code's thread waits for the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest
{
	@Test
	public void laPermissionDInstallationDoitEtreDeclaree() throws Exception
	{
		AppContextHolder.start(Robolectric.buildActivity(Activity.class).setup().get());
		shadowOf(AppContextHolder.instance.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
		PermissionManager.b(Manifest.permission.ACCESS_NETWORK_STATE);
		try
		{
			PermissionManager.b(Manifest.permission.READ_CONTACTS);
			fail();
		}
		catch (PermissionManager.MissingPermissionException attendue)
		{
			assertTrue(attendue.getMessage().contains("READ_CONTACTS"));
		}
	}

	@Test
	public void laPermissionDExecutionEstDemandeeEtAttendue() throws Exception
	{
		Activity activite = Robolectric.buildActivity(Activity.class).setup().get();
		AppContextHolder.start(activite);
		Exception[] erreur = new Exception[1];
		Thread wl = new Thread(() -> {
			try
			{
				PermissionManager.d(Manifest.permission.READ_CONTACTS);
			}
			catch (PermissionManager.MissingPermissionException e)
			{
				erreur[0] = e;
			}
		});
		wl.start();
		// Polls for up to about 5 seconds (500 × 10 ms), idling the main looper each time so the
		// request from the other thread can start.
		for (int i = 0; i < 500 && shadowOf(activite).getLastRequestedPermission() == null; i++)
		{
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(activite).getLastRequestedPermission().requestedPermissions[0]);
		// The permission is granted before reponseRecue is called, so it is already in place when
		// the waiting thread is released.
		shadowOf(activite.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
		PermissionManager.reponseRecue();
		// Waits up to 2 seconds for the background thread to end.
		wl.join(2000);
		assertNull(erreur[0]);
	}
}
