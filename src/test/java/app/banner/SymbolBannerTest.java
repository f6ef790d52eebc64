/*
 * Moves the app's first-install time to either side of the trial limit and calls the check each
 * time. At 29 days the check returns normally. At 31 days it shows a dialog and, once the dialog's
 * button is pressed, throws on the thread that called it.
 */
package app.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.core.application.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The evaluation limit stays in force: a month after the first install, it shows its message and stops the caller. */
@RunWith(RobolectricTestRunner.class)
public class SymbolBannerTest
{
	@Test
	public void limiteDuModeEvaluation() throws Exception
	{
		Activity activite = Robolectric.buildActivity(Activity.class).setup().get();
		AppContextHolder.start(activite);
		PackageInfo info = shadowOf(activite.getPackageManager()).getInternalMutablePackageInfo(activite.getPackageName());
		// 29 days is 29 × 24 × 3600 × 1000 = 2 505 600 000 ms. The long suffix matters because 31
		// days, 2 678 400 000 ms, is more than an int can hold.
		info.firstInstallTime = System.currentTimeMillis() - 29L * 24 * 3600 * 1000;
		// Inside the limit the call must return without throwing.
		SymbolBanner.checkTrialExpired();
		info.firstInstallTime = System.currentTimeMillis() - 31L * 24 * 3600 * 1000;
		Throwable[] arret = new Throwable[1];
		// The expired check runs on another thread so this thread stays free to idle the main
		// looper, where the dialog appears.
		Thread code = new Thread(() -> {
			try
			{
				SymbolBanner.checkTrialExpired();
			}
			catch (RuntimeException e)
			{
				arret[0] = e;
			}
		});
		code.start();
		AlertDialog message = null;
		// The main looper is idled over and over until the dialog from the other thread shows up.
		while (message == null)
		{
			shadowOf(Looper.getMainLooper()).idle();
			message = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		}
		// Clicking the positive button, then idling, runs the dialog's action. join gives the
		// thread at most 5 seconds to end.
		message.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		code.join(5000);
		// Only the exception's simple class name is compared.
		assertEquals("IntegrityException", arret[0].getClass().getSimpleName());
		// Without the genuine symbol resource, no banner is shown.
		assertThrows(RuntimeException.class, () -> SymbolBanner.addSymbolImage(activite, new FrameLayout(activite)));
	}
}
