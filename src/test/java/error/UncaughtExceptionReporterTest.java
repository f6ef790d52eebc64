package error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import app.error2.ExecutionInterrupt;

import com.quaveren.eaglelinq.wdgen.WDAbstractLanceurTest;

import fr.pcsoft.wdjava.core.application.AppContextHolder;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UncaughtExceptionReporterTest
{
	/** Starts the application as its launcher does, until its project runs. */
	static void demarrer() throws InterruptedException
	{
		Robolectric.buildActivity(WDAbstractLanceurTest.Lanceur.class).setup();
		for (int i = 0; i < 200 && !AppContextHolder.instance.isStarted(); i++)
		{
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Installed by the launcher, the reporter shows the report of an exception that a thread leaves uncaught. */
	@Test
	public void uncaughtExceptionOnAThreadShowsItsReport() throws Exception
	{
		demarrer();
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

	/**
	 * With a log file, the report of the first cause goes to that file and the application ends; an
	 * interruption of the WL code is no error and reports nothing.
	 */
	@Test
	public void reportGoesToTheLogFileAndInterruptionsAreSilent() throws Exception
	{
		demarrer();
		File log = File.createTempFile("erreurs", ".log");
		AppContextHolder.instance.logPath = log.getPath();
		try
		{
			Thread.UncaughtExceptionHandler reporter = Thread.getDefaultUncaughtExceptionHandler();
			reporter.uncaughtException(Thread.currentThread(), new RuntimeException(new ExecutionInterrupt(null)));
			assertEquals(0, log.length());
			reporter.uncaughtException(Thread.currentThread(), new RuntimeException("enveloppe", new IllegalArgumentException("Cause premiere")));
			String report = new String(Files.readAllBytes(log.toPath()), "UTF-8");
			assertTrue(report.startsWith("===== Erreur =====\r\n"));
			assertTrue(report.contains("ERROR_MESSAGE=Cause premiere\r\n"));
			assertFalse(report.contains("enveloppe"));
			assertFalse(AppContextHolder.instance.isStarted());
		}
		finally
		{
			AppContextHolder.instance.logPath = null;
		}
	}
}
