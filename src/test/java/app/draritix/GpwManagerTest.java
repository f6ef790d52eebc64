package app.draritix;

import static org.junit.Assert.assertFalse;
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
}
