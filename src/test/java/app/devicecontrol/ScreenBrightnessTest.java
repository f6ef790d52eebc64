/*
 * Sets the screen brightness through ScreenBrightness inside a WL call context for a test window.
 * It then checks the read-back level, the window's own brightness and the system brightness mode.
 * Finally it pauses the activity and checks that the window's brightness is reset and its activity
 * listeners are gone.
 */
package app.devicecontrol;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.Settings;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.ui.activite.WDActiviteResultTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreenBrightnessTest {

    /** A level set applies to the system and to the window until its activity pauses. */
    @Test
    public void levelAppliesToWindowUntilPause() throws Exception {
        // WRITE_SETTINGS is granted so the level and mode can be written to the system settings.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_SETTINGS);
        AppContextHolder.instance.setProject(new com.quaveren.eaglelinq.wdgen.WDAbstractLanceurTest.Projet());
        ActivityController<WDActiviteResultTest.Fenetre.Activite> activite = Robolectric.buildActivity(WDActiviteResultTest.Fenetre.Activite.class).setup();
        AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
        WDAppelContexte.getContexte().D(0, WDActiviteResultTest.Fenetre.Activite.FENETRE, null, WDActiviteResultTest.Fenetre.Activite.FENETRE);
        // The set runs inside try so the finally step runs even if it throws.
        try {
            ScreenBrightness.setBrightness(40);
        } finally {
            WDAppelContexte.getContexte().t0();
        }
        assertEquals(40, ScreenBrightness.getBrightness());
        // Level 40 of 100 is 40 * 255 / 100 = 102 of 255, and the window holds it as 102 / 255,
        // that is 0.4.
        assertEquals(102 / 255f, activite.get().getWindow().getAttributes().screenBrightness, 0.001f);
        // Setting a level also switches the system brightness mode to manual.
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, Settings.System.getInt(
                RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE));
        activite.pause();
        // After the pause, the window brightness is back to -1, the platform value for "no
        // override".
        assertEquals(-1f, activite.get().getWindow().getAttributes().screenBrightness, 0f);
        // The window's activity listener list is empty again, so the listener that reset the
        // brightness on pause is removed.
        assertEquals(0, WDActiviteResultTest.Fenetre.Activite.FENETRE.ecouteursActivite.size());
    }
}
