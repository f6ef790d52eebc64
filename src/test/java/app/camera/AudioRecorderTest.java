/*
 * Checks AudioRecorder.perform with Robolectric's media recorder shadow. Recording is refused
 * until RECORD_AUDIO is granted. Once it is granted, the recorder writes to the requested path and
 * is in the recording state. The stop action clears the recording flag, and an unknown action code
 * throws AudioException.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import fr.pcsoft.wdjava.core.application.AppContextHolder;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaRecorder;

/** Recording a sound into a file, then stopping; refused without the microphone's permission. */
@RunWith(RobolectricTestRunner.class)
public class AudioRecorderTest
{
	@Test
	public void enregistrementSon() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		AppContextHolder.start(Robolectric.buildActivity(Activity.class).setup().get());
		String fichier = new File(app.getFilesDir(), "son.3gp").getPath();
		// No RECORD_AUDIO permission is granted yet, so recording throws AudioException.
		assertThrows(AudioException.class, () -> AudioRecorder.perform(AudioRecorder.ACTION_RECORD, fichier));
		shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
		AudioRecorder.perform(AudioRecorder.ACTION_RECORD, fichier);
		// The same instance that perform used, read back to inspect its state.
		AudioRecorder enregistreur = AudioRecorder.getInstance();
		assertTrue(enregistreur.recording);
		// The recorder field is read through its shadow to check the output path and the state.
		ShadowMediaRecorder ombre = shadowOf(enregistreur.recorder);
		assertEquals(fichier, ombre.getOutputPath());
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, ombre.getState());
		// Stopping takes no file, so null is passed.
		AudioRecorder.perform(AudioRecorder.ACTION_STOP, null);
		assertFalse(enregistreur.recording);
		// Action 9 is expected to throw AudioException.
		assertThrows(AudioException.class, () -> AudioRecorder.perform(9, fichier));
	}
}
