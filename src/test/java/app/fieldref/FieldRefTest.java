/*
 * Starts a local HF server from a shell script once for the class, loads the analysis ibsmart, and
 * seeds the Client and Mobile tables through a JDBC statement. Items are then reached by dotted
 * name: TableField reads the current record, and LinkedField follows mobile.idclient into Client.
 * A browse is checked for the order it visits and for the position it leaves. Both tables are
 * emptied first, so rows from earlier runs cannot change the results.
 */
package app.fieldref;

import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.database.hf.analyse.WDAnalyse;

import java.sql.Statement;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Items of the analysis ibsmart referenced by name, on the HF stand-in (stubs/hf/start.sh). */
@RunWith(RobolectricTestRunner.class)
public class FieldRefTest {

    @BeforeClass
    public static void serveur() throws Exception {
        // The script must exit with 0 before any test runs, and inheritIO puts its output in the
        // test log.
        assertEquals(0, new ProcessBuilder("bash", "stubs/hf/start.sh").inheritIO().start().waitFor());
    }

    @Test
    public void keyValueLinkedValueAndBrowseInTheItemsOrderKeepingThePosition() throws Exception {
        AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
        new WDAnalyse("ibsmart", "");
        try (Statement st = WDAPIHF.getConnexion("HFSQL_QuaveRen").getConnexionJDBC().createStatement()) {
            // Mobile rows hold IDClient values from Client and are removed first.
            st.execute("DELETE FROM Mobile");
            st.execute("DELETE FROM Client");
            st.execute("INSERT INTO Client (IDClient, NbMobileMax) VALUES (5, 3), (6, 4)");
            st.execute("INSERT INTO Mobile (IDClient, IMEI) VALUES (5, 'B'), (6, 'A'), (5, 'C')");
        }
        // Positions the mobile file on the record whose IMEI is B; the reads that follow use this
        // current record.
        WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("mobile"),
                WDAPIHF.getRubriqueSansCasseNiAccent("imei"), new WDChaineU("B"));
        assertEquals("B", new TableField("mobile.imei").getValue().getString());
        // The current Mobile row has IDClient 5, and Client 5 has NbMobileMax 3.
        assertEquals(3, new LinkedField("mobile.idclient", "client.idclient.nbmobilemax").getValue().getInt());

        // The browse is expected to yield the rows as C, B, A.
        IWDParcours tout = new TableField("mobile.imei").browse(false, null, 0, false);
        StringBuilder lus = new StringBuilder();
        while (tout.testParcours()) {
            lus.append(WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("imei").getString());
        }
        assertEquals("CBA", lus.toString());
        // After the browse ends the file is back on record B, so browsing keeps the position it
        // started from.
        assertEquals("B", WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("imei").getString());
    }
}
