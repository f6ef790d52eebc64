package logging2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Log;

import com.quaveren.eaglelinq.wdgen.GWDRREQ_NotifsListe;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.analyse.WDAnalyse;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AndroidLoggerTest {

    /**
     * The levels come from the settings when the launcher registers the logger; with the SQL tag at
     * DEBUG, the SQL that a query runs goes to logcat under that tag, and nothing under the others.
     */
    @Test
    public void aQuerysSqlGoesToLogcatUnderItsTagAtTheSetLevel() {
        System.setProperty("debug.log.tag.sql", "DEBUG");
        try {
            LogConfig.initialized = false;
            AppContextHolder.start(Robolectric.buildActivity(Activity.class).setup().get());
            new WDAnalyse("ibsmart", "");
            WDHF_Contexte.V0().ajouterRequete(new GWDRREQ_NotifsListe());
            ShadowLog.clear();
            WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_notifsliste"), new WDEntier4(0),
                    new WDObjet[] {new WDEntier4(7), WDObjet.NULL, WDObjet.NULL});
            List<ShadowLog.LogItem> sql = ShadowLog.getLogsForTag("WDFMK_SQL");
            assertEquals(1, sql.size());
            assertEquals(Log.DEBUG, sql.get(0).type);
            assertTrue(sql.get(0).msg, sql.get(0).msg.contains("EL_Notification"));
            assertTrue(ShadowLog.getLogsForTag("WDFMK_WM").isEmpty());
        } finally {
            System.clearProperty("debug.log.tag.sql");
            LogConfig.reloadLevels();
        }
    }

    /** Setting keys and level names don't depend on the device's language: on a Turkish device "info" is INFO for log.tag.live_update. */
    @Test
    public void settingsReadTheSameInAnyLanguage() {
        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        System.setProperty("debug.log.tag.live_update", "info");
        try {
            LogConfig.reloadLevels();
            assertTrue(LogConfig.isLoggable(LogTag.LIVE_UPDATE, LogLevel.INFO));
            assertFalse(LogConfig.isLoggable(LogTag.LIVE_UPDATE, LogLevel.DEBUG));
        } finally {
            Locale.setDefault(before);
            System.clearProperty("debug.log.tag.live_update");
            LogConfig.reloadLevels();
        }
    }
}
