package app.gpw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.types.WDChaine;

@RunWith(RobolectricTestRunner.class)
public class GpwManagerTest {

    /** The project sets no user groupware: it stays off and its login is refused, not opened. */
    @Test
    public void theLoginIsRefusedWhileTheProjectLeavesItOff() {
        assertFalse(GpwManager.hasGpwEnabled());
        try {
            GpwBridge.openLogin(new WDChaine(), 0);
            fail();
        } catch (GpwException attendue) {
            assertFalse(GpwManager.initialized);
        }
    }

    /** With the groupware on, its project is found and set up, and its sign-in service refuses the login. */
    @Test
    public void theGroupwareRefusesTheLoginWhenItIsOn() {
        System.setProperty("gpw.mode", "1");
        try {
            assertNotNull(GpwManager.getProject());
            GpwBridge.openLogin(new WDChaine(), 0);
            fail();
        } catch (GpwException refus) {
            assertTrue(GpwManager.initialized);
            assertEquals(1, refus.getCodeErreur());
        } finally {
            System.clearProperty("gpw.mode");
            GpwManager.initialized = false;
            GpwBridge.baasCollection = null;
        }
    }
}
