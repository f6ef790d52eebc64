/*
 * Feeds Robolectric's TelephonyManager two LTE cells, an unregistered strong one and a registered
 * weaker one. It checks CellSignalStrength's percentage with the fine location permission granted,
 * and the NetworkException raised without it.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;

@RunWith(RobolectricTestRunner.class)
public class CellSignalStrengthTest {

    static TelephonyManager phoneWithRegisteredLteCell(Application app) {
        // Points the shared AppContextHolder at the test application, which the code under test
        // reads.
        AppContextHolder.instance.context = app;
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        CellInfo unregistered = CellInfoLteBuilder.newBuilder().setRegistered(false)
                .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-50).build()).build();
        // RSRP -91 dBm is ASU 49 of 97.
        CellInfo registered = CellInfoLteBuilder.newBuilder().setRegistered(true)
                .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-91).build()).build();
        // The unregistered cell comes first and is stronger, so the result proves that the
        // registered cell is chosen, not the first or the strongest one.
        shadowOf(tm).setAllCellInfo(List.of(unregistered, registered));
        return tm;
    }

    @Test
    public void theRegisteredCellGivesThePercentage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // ASU 49 of 97 is 50.52 %, which gives 51, so the value is rounded rather than truncated
        // to 50.
        assertEquals(51, CellSignalStrength.getSignalStrengthPercent(phoneWithRegisteredLteCell(app)));
    }

    @Test
    public void withoutLocationPermissionItFails() {
        // No permission is granted here; each Robolectric test gets a fresh application, so the
        // grant made in the other test does not carry over.
        Application app = RuntimeEnvironment.getApplication();
        NetworkException e = assertThrows(NetworkException.class,
                () -> CellSignalStrength.getSignalStrengthPercent(phoneWithRegisteredLteCell(app)));
        assertEquals(690010, e.getCodeErreur());
    }
}
