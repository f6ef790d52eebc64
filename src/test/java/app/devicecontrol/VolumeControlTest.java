/*
 * Checks VolumeControl's conversions between percent and steps on the music stream of the
 * Robolectric audio manager, starting from step 1. In getVolume the second argument picks the
 * unit: 2 gives the maximum step and 1 gives percent.
 */
package app.devicecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.pcsoft.wdjava.core.application.AppContextHolder;

/** The device's volume through its audio manager. */
@RunWith(RobolectricTestRunner.class)
public class VolumeControlTest {

    /** A volume set in percent moves the stream step by step; it reads back in steps and percent. */
    @Test
    public void setsAndReadsTheVolume() throws Exception {
        AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
        VolumeControl.getAudioManager().setStreamVolume(VolumeControl.STREAM_MUSIC, 1, 0);
        int max = VolumeControl.getVolume(VolumeControl.STREAM_MUSIC, 2);
        // For example, with a maximum of 15, 50 percent gives round(7.5) = 8 steps.
        int steps = VolumeControl.setVolume(50, VolumeControl.STREAM_MUSIC, 0);
        assertEquals(Math.round(max / 2f), steps);
        assertEquals(Math.round(steps * 100f / max), VolumeControl.getVolume(VolumeControl.STREAM_MUSIC, 1));
        // ADJUST_RAISE passed as the value raises the stream by one step; it is not taken as a
        // percent.
        assertEquals(steps + 1, VolumeControl.setVolume(VolumeControl.ADJUST_RAISE, VolumeControl.STREAM_MUSIC, 0));
        // 100 / max percent is one step's worth. With max 15 that is 6 percent, and round(6 * 15 /
        // 100 = 0.9) = 1.
        assertEquals(1, VolumeControl.setVolume(100 / max, VolumeControl.STREAM_MUSIC, VolumeControl.FLAG_SHOW_UI));
        // A negative stream type is rejected with DeviceException.
        assertThrows(DeviceException.class, () -> VolumeControl.getVolume(-1, 0));
    }
}
