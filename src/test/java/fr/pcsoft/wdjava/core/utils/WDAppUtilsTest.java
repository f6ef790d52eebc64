package fr.pcsoft.wdjava.core.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.types.WDChaine;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WDAppUtilsTest
{
	/** From Android 7 on, a file:// address handed to another application is refused (the platform's policy): a shared or opened file goes as content://, readable by the application given it. */
	@Test
	public void fichierDonneEnAdresseContent() throws Exception
	{
		// WDAppUtils reaches the application through AppContextHolder, so the context must be set
		// before either call.
		AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
		File fichier = File.createTempFile("partage", ".txt");
		Files.writeString(fichier.toPath(), "cours");
		// Turned off again in finally, so this process-wide policy does not reach other tests,
		// even if a call throws.
		StrictMode.enableDeathOnFileUriExposure();
		try
		{
			WDAppUtils.partager(new WDChaine(fichier.getPath()));
			WDAppUtils.lancerApplication(fichier.getPath());
		}
		finally
		{
			StrictMode.disableDeathOnFileUriExposure();
		}
		// Of the two started intents, the one with data is lancerApplication's view intent, and
		// the one wrapping EXTRA_INTENT is partager's chooser.
		Intent vue = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Intent choix = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("content", vue.getData().getScheme());
		// The mask tests only the read-grant bit, so any other flags on the intent do not affect
		// the check.
		assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, vue.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// The chooser wraps the send intent, and the shared file travels in that intent's
		// EXTRA_STREAM.
		Uri uri = ((Intent) choix.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content", uri.getScheme());
		// Opening the URI through the content resolver proves it leads to the file written above,
		// with its text "cours".
		try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri))
		{
			assertEquals("cours", new String(in.readAllBytes()));
		}
	}
}
