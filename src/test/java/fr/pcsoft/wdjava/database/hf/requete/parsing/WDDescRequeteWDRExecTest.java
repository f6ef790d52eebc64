/*
 * Goes through each generated query class and opens its compiled file with getExecWDR. It checks
 * that the SQL in that file matches getCodeSQLOriginal, so the packaged resource and the generated
 * code carry the same query.
 */
package fr.pcsoft.wdjava.database.hf.requete.parsing;

import static org.junit.Assert.assertEquals;

import com.quaveren.eaglelinq.wdgen.*;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WDDescRequeteWDRExecTest {
    /** Each query's compiled file (raw resource getIdWDR()) holds its SQL. */
    @Test
    public void execFileOfEachQueryIsItsRawResource() throws Exception {
        for (WDDescRequeteWDR q : new WDDescRequeteWDR[] {new GWDRREQ_BestOfTrades(), new GWDRREQ_CheckAboParClient(),
                new GWDRREQ_CheckAboParIMEI(), new GWDRREQ_Derniere_licence1Client(), new GWDRREQ_ELCourbes(), new GWDRREQ_ELNews(),
                new GWDRREQ_MobilePour1Client(), new GWDRREQ_NbMobileMax2(), new GWDRREQ_NotifdunMobileForcerLu(), new GWDRREQ_NotifsListe()}) {
            // try-with-resources closes each query's stream before the next query is opened.
            try (InputStream in = q.getExecWDR()) {
                // The logical name serves as the failure message, naming the query that differs.
                // trim drops whitespace at either end, such as a final newline.
                assertEquals(q.getNomLogique(), q.getCodeSQLOriginal().trim(), new String(in.readAllBytes(), StandardCharsets.UTF_8).trim());
            }
        }
    }
}
