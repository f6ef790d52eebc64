package app.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.os.Handler;
import android.os.Looper;

import app.error2.ExecutionInterrupt;

import com.quaveren.eaglelinq.wdgen.WDAbstractLanceurTest;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class UiDelayTest {

    /** A pause on the UI thread keeps its messages running; the code of a control whose window is no longer open stops after it. */
    @Test
    public void pauseRunsMessagesThenStopsCodeOfClosedWindow() {
        List<String> vus = new ArrayList<>();
        new Handler(Looper.getMainLooper()).post(() -> vus.add("message"));
        Thread horloge = avancerHorloge();
        UiDelay.pauseFor(5);
        assertEquals(List.of("message"), vus);

        WDChampSaisieSimple champ = new WDChampSaisieSimple();
        WDAbstractLanceurTest.Fenetre fenetre = new WDAbstractLanceurTest.Fenetre();
        champ.setPere(fenetre);
        WDContexte contexte = WDAppelContexte.getContexte();
        contexte.D(12, champ);
        try {
            UiDelay.pauseFor(1);
            fail("the code of a closed window went on");
        } catch (ExecutionInterrupt e) {
            assertSame(champ, e.getComponent());
        } finally {
            contexte.t0();
            horloge.interrupt();
        }
    }

    /** The host's clock stands still while the UI thread waits: another thread moves it on, as time passes on a device. */
    private static Thread avancerHorloge() {
        Thread horloge = new Thread(() -> {
            try {
                while (true) {
                    Thread.sleep(50);
                    ShadowSystemClock.advanceBy(Duration.ofMillis(100));
                }
            } catch (InterruptedException e) {
                // the test has ended
            }
        });
        horloge.setDaemon(true);
        horloge.start();
        return horloge;
    }
}
