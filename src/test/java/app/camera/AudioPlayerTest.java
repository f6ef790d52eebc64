/*
 * Plays a 64-byte file of zeroes through AudioPlayer with Robolectric's media player shadow, whose
 * media info provider declares every source one second long. After two seconds of main-looper
 * time, playback has completed, the player field is null and isPlaying is false. A path to a file
 * that does not exist then makes play throw AudioException.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import fr.pcsoft.wdjava.core.application.AppContextHolder;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** A sound file plays once, then its player is released; a missing file is refused. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest
{
	@Test
	public void lectureSon() throws Exception
	{
		Activity activite = Robolectric.buildActivity(Activity.class).setup().get();
		// Starts AppContextHolder with the activity so that the player can reach a context.
		AppContextHolder.start(activite);
		File son = new File(activite.getFilesDir(), "son.mp3");
		Files.write(son.toPath(), new byte[64]);
		// The device's decoder: this file lasts one second.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		AudioPlayer lecteur = AudioPlayer.getInstance();
		// Both flags are false here. The file plays once and is expected to be in the started
		// state right away.
		lecteur.play(son.getPath(), false, false);
		assertTrue(AudioPlayer.isPlaying());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(lecteur.player).getState());
		// Idling past the one-second length lets the shadow run completion on the main looper,
		// where the player is released.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertNull(lecteur.player);
		assertFalse(AudioPlayer.isPlaying());
		// The file was never written, so play throws AudioException.
		org.junit.Assert.assertThrows(AudioException.class, () -> lecteur.play(new File(activite.getFilesDir(), "absent.mp3").getPath(), false, false));
	}
}
