package phone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneCallHelperTest
{
	/** Composing a number opens the dialer on it, without its spaces and dashes, '#' kept as the URI's text. */
	@Test
	public void opensTheDialerOnTheNumber() throws Exception
	{
		android.app.Activity activite = Robolectric.buildActivity(android.app.Activity.class).setup().get();
		app.activity.ActivityIntents.setCurrentActivity(activite);
		PhoneCallHelper.dialNumber("06 12-34 #", false);
		Intent appel = shadowOf(activite).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, appel.getAction());
		assertEquals("tel:061234%23", appel.getDataString());
	}

	/** A number with letters is refused, with the runtime's text naming it. */
	@Test
	public void aNumberWithLettersIsRefusedWithItsText()
	{
		try
		{
			PhoneCallHelper.dialNumber("06 12 AB", false);
			throw new AssertionError("number accepted");
		}
		catch (PhoneException e)
		{
			assertEquals("Le numéro de téléphone <06 12 AB> est invalide.", e.getMessage());
		}
	}

	/** A direct call needs CALL_PHONE: refused without it, placed with it. */
	@Test
	public void aDirectCallNeedsThePermission() throws Exception
	{
		android.app.Activity activite = Robolectric.buildActivity(android.app.Activity.class).setup().get();
		app.activity.ActivityIntents.setCurrentActivity(activite);
		fr.pcsoft.wdjava.core.application.AppContextHolder.instance.context = activite.getApplication();
		try
		{
			PhoneCallHelper.dialNumber("0612", true);
			throw new AssertionError("call placed without the permission");
		}
		catch (PhoneException e)
		{
			assertEquals(null, shadowOf(activite).getNextStartedActivity());
		}
		shadowOf(activite.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
		PhoneCallHelper.dialNumber("0612", true);
		Intent appel = shadowOf(activite).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, appel.getAction());
		assertEquals("tel:0612", appel.getDataString());
	}
}
