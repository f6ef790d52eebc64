package error;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import com.quaveren.eaglelinq.wdgen.WDAbstractLanceurTest;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UncaughtExceptionReporterTest
{
	/** Installed by the launcher, the reporter shows the report of an exception that a thread leaves uncaught. */
	@Test
	public void uncaughtExceptionOnAThreadShowsItsReport() throws Exception
	{
		Robolectric.buildActivity(WDAbstractLanceurTest.Lanceur.class).setup();
		Thread thread = new Thread(() -> {
			throw new IllegalStateException("Division par zéro");
		});
		thread.start();
		for (int i = 0; i < 200 && thread.isAlive(); i++)
		{
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("Division par zéro"));
	}
}
