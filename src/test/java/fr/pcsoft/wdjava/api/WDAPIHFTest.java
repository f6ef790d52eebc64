/*
 * Runs the HF database functions against a server that a shell script starts once, using the
 * ibsmart analysis and three registered queries. Each test seeds its tables with raw JDBC on the
 * same named connection and then drives the HF API. The tests cover add, keyed search, modify,
 * ordered browse and delete on the mobile file, and parameterised queries where a null parameter
 * drops its condition. They also cover reading a server error code through the connection's
 * database access and calling a stored procedure. Files and items are looked up by name without
 * case or accents, and the current record lives in the HF context between calls.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.database.jdbc.JdbcDatabase;

import com.quaveren.eaglelinq.wdgen.GWDRREQ_Derniere_licence1Client;
import com.quaveren.eaglelinq.wdgen.GWDRREQ_NotifdunMobileForcerLu;
import com.quaveren.eaglelinq.wdgen.GWDRREQ_NotifsListe;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.analyse.WDAnalyse;

import java.sql.Statement;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The HF functions on the stand-in (stubs/hf/start.sh), with the connection and files of the analysis ibsmart as the project loads it. */
@RunWith(RobolectricTestRunner.class)
public class WDAPIHFTest {

    @BeforeClass
    public static void serveur() throws Exception {
        // The script must exit with 0 before any test runs; any other status fails the whole
        // class.
        assertEquals(0, new ProcessBuilder("bash", "stubs/hf/start.sh").inheritIO().start().waitFor());
    }

    /** The analysis as the project declares it, read from the application's resources. */
    @Before
    public void analyse() {
        AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
        // The analysis object is built only for its side effect and is not kept.
        new WDAnalyse("ibsmart", "");
        // The queries are registered in the HF context so the tests can look them up by name.
        WDHF_Contexte.V0().ajouterRequete(new GWDRREQ_NotifsListe());
        WDHF_Contexte.V0().ajouterRequete(new GWDRREQ_Derniere_licence1Client());
        WDHF_Contexte.V0().ajouterRequete(new GWDRREQ_NotifdunMobileForcerLu());
    }

    /**
     * Runs each statement in order on one JDBC statement of the HF connection, going around the HF
     * API to seed or empty tables. The statement is closed even when one fails, and a failure
     * skips the rest.
     */
    private static void sql(String... ordres) throws Exception {
        try (Statement st = WDAPIHF.getConnexion("HFSQL_QuaveRen").getConnexionJDBC().createStatement()) {
            for (String o : ordres) {
                st.execute(o);
            }
        }
    }

    /**
     * Returns the current value of an item in the record buffer of a file or query, matching both
     * names without case or accents.
     */
    private static String rub(String fichier, String rubrique) {
        return WDAPIHF.getFichierSansCasseNiAccent(fichier).getRubriqueSansCasseNiAccent(rubrique).getString();
    }

    /**
     * Clears the mobile buffer before filling it so that values from the previous record are not
     * added again, then asserts that the add succeeded.
     */
    private static void ajouter(String imei, int idClient) {
        WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("mobile"));
        WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("imei").setValeur(imei);
        WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("idclient").setValeur(idClient);
        assertTrue(WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("mobile")).getBoolean());
    }

    @Test
    public void fileSearchAddModifyDeleteAndReadingByKeyOrder() throws Exception {
        // Emptying the table means the count and the browse order depend only on the three records
        // added next.
        sql("DELETE FROM Mobile");
        ajouter("B", 5);
        ajouter("A", 5);
        ajouter("C", 6);
        // The upper-case name resolves to the same file as "mobile" because lookups ignore case.
        WDObjet mobile = WDAPIHF.getFichierSansCasseNiAccent("MOBILE");
        assertEquals(3, WDAPIHF.hNbEnr(mobile).getInt());

        WDAPIHF.hLitRecherchePremier(mobile, WDAPIHF.getRubriqueSansCasseNiAccent("imei"), new WDChaineU("A"));
        assertTrue(WDAPIHF.hTrouve().getBoolean());
        assertEquals("5", rub("mobile", "idclient"));
        WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("infoperso").setValeur("moi");
        assertTrue(WDAPIHF.hModifie(mobile).getBoolean());
        // A search for a missing key both reports not found and leaves the file out of range.
        WDAPIHF.hLitRecherchePremier(mobile, WDAPIHF.getRubriqueSansCasseNiAccent("imei"), new WDChaineU("Z"));
        assertFalse(WDAPIHF.hTrouve().getBoolean());
        assertTrue(WDAPIHF.hEnDehors().getBoolean());
        // Searching again reloads the buffer from the stored row, which proves the modification
        // reached the file.
        WDAPIHF.hLitRecherchePremier(mobile, WDAPIHF.getRubriqueSansCasseNiAccent("imei"), new WDChaineU("A"));
        assertEquals("moi", rub("mobile", "infoperso"));

        StringBuilder ordre = new StringBuilder();
        // Browsing by the imei key gives A, B, C even though the insertion order was B, A, C; the
        // loop stops once a read leaves the file.
        for (WDAPIHF.hLitPremier(mobile, WDAPIHF.getRubriqueSansCasseNiAccent("imei")); !WDAPIHF.hEnDehors(mobile).getBoolean(); WDAPIHF.hLitSuivant(mobile)) {
            ordre.append(rub("mobile", "imei"));
        }
        assertEquals("ABC", ordre.toString());
        // From C, the last record by imei, one step back lands on B, which is then deleted,
        // leaving A and C.
        WDAPIHF.hLitDernier(mobile, WDAPIHF.getRubriqueSansCasseNiAccent("imei"));
        WDAPIHF.hLitPrecedent(mobile);
        assertEquals("B", rub("mobile", "imei"));
        assertTrue(WDAPIHF.hSupprime(mobile).getBoolean());
        assertEquals(2, WDAPIHF.hNbEnr(mobile).getInt());
        WDAPIHF.hLitRecherchePremier(mobile, WDAPIHF.getRubriqueSansCasseNiAccent("imei"), new WDChaineU("B"));
        assertFalse(WDAPIHF.hTrouve(mobile).getBoolean());
    }

    @Test
    public void queryWithParametersItsConditionLeftOutWhenNull() throws Exception {
        // User 7 has notifications 1 (unread) and 2 (read, with an image); notification 3 belongs
        // to user 8 and must never appear.
        sql("DELETE FROM EL_Notification", "DELETE FROM EL_Mobile_Notif",
                "INSERT INTO EL_Notification (IDEL_Notification, TimeStamp, Notif_Titre, Notif_Image, Notif_Actif) VALUES"
                        + " (1, '20261201100000000', 'A', NULL, 1), (2, '20261202100000000', 'B', 'png', 1), (3, '20261203100000000', 'C', NULL, 1)",
                "INSERT INTO EL_Mobile_Notif (IDMobile, IDEL_Notification, Lu) VALUES (7, 1, 0), (7, 2, 1), (8, 3, 0)");
        WDObjet req = WDAPIHF.getRequeteSansCasseNiAccent("req_notifsliste");
        // The parameters are user 7 and two nulls, so both dropped conditions let both of user 7's
        // rows through. They come back as B then A, the later timestamp first.
        WDAPIHF.hExecuteRequete(req, new WDEntier4(0), new WDObjet[] {new WDEntier4(7), WDObjet.NULL, WDObjet.NULL});
        assertEquals(2, WDAPIHF.hNbEnr(req).getInt());
        StringBuilder titres = new StringBuilder();
        for (WDAPIHF.hLitPremier(req); !WDAPIHF.hEnDehors(req).getBoolean(); WDAPIHF.hLitSuivant(req)) {
            titres.append(rub("req_notifsliste", "notif_titre"));
        }
        assertEquals("BA", titres.toString());
        WDAPIHF.hLitRecherchePremier(req, WDAPIHF.getRubriqueSansCasseNiAccent("idel_notification"), new WDEntier4(2));
        // Notification 2's image item holds the three bytes of 'png', so the memo info reports a
        // binary of length 3.
        assertEquals("BIN\t3", WDAPIHF.hInfoMemo(req, WDAPIHF.getRubriqueSansCasseNiAccent("notif_image")).getString());
        // Setting the third parameter to 0 keeps only unread rows, so only notification 1 remains.
        WDAPIHF.hExecuteRequete(req, new WDEntier4(0), new WDObjet[] {new WDEntier4(7), WDObjet.NULL, new WDEntier4(0)});
        assertEquals(1, WDAPIHF.hNbEnr(req).getInt());
        // This query marks user 7's notifications as read, so the unread run that follows returns
        // nothing.
        WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_notifdunmobileforcerlu"), new WDEntier4(0), new WDObjet[] {new WDEntier4(7)});
        WDAPIHF.hExecuteRequete(req, new WDEntier4(0), new WDObjet[] {new WDEntier4(7), WDObjet.NULL, new WDEntier4(0)});
        assertEquals(0, WDAPIHF.hNbEnr(req).getInt());

        // Client 5 has two licences, and their history rows are inserted newest first, so the read
        // order must come from the timestampcre key rather than from insertion order.
        sql("DELETE FROM Client", "DELETE FROM Licence", "DELETE FROM EL_Licence_Compte_Histo",
                "INSERT INTO Client (IDClient) VALUES (5)",
                "INSERT INTO Licence (IDLicence, IDClient, ActivationKey) VALUES (10, 5, 'K1'), (11, 5, 'K2')",
                "INSERT INTO EL_Licence_Compte_Histo (IDLicence, TimeStampCRE, ActivationKey) VALUES"
                        + " (11, '20260201000000000', 'K2'), (10, '20260101000000000', 'K1')");
        WDObjet lic = WDAPIHF.getRequeteSansCasseNiAccent("REQ_Dernière_licence1Client");
        // This query's parameter is set as an item of the query's buffer before the run instead of
        // being passed in the call.
        WDAPIHF.getFichierSansCasseNiAccent("req_derniere_licence1client").getRubriqueSansCasseNiAccent("paramidclient").setValeur(5);
        WDAPIHF.hExecuteRequete(lic);
        // Reading backward from the latest timestamp gives K2, then K1, then leaves the range.
        WDAPIHF.hLitDernier(lic, WDAPIHF.getRubriqueSansCasseNiAccent("timestampcre"));
        assertEquals("K2", rub("req_derniere_licence1client", "activationkey"));
        WDAPIHF.hLitPrecedent(lic, WDAPIHF.getRubriqueSansCasseNiAccent("timestampcre"));
        assertEquals("K1", rub("req_derniere_licence1client", "activationkey"));
        WDAPIHF.hLitPrecedent(lic, WDAPIHF.getRubriqueSansCasseNiAccent("timestampcre"));
        assertTrue(WDAPIHF.hEnDehors().getBoolean());
    }

    @Test
    public void theServersErrorIsKeptByTheConnectionsDialect() {
        JdbcDatabase d = WDAPIHF.getConnexion("HFSQL_QuaveRen").getDBAccess();
        // The update on a missing table fails, and the dialect keeps both the server's error code
        // and a message suffix that names the table.
        assertFalse(d.executeStatement("UPDATE Absente SET a = 1", 0));
        assertEquals(70018, d.getLastErrorCode());
        assertTrue(d.getSuffix().toLowerCase().contains("absente"));
    }

    @Test
    public void storedProcedureGivesTheLastVersion() throws Exception {
        // Of the two versions, the procedure must return the one with the later publication
        // timestamp.
        sql("DELETE FROM VersionMobile", "INSERT INTO VersionMobile (Version, DatePublication) VALUES"
                + " ('6.6.11.0', '20260101000000000'), ('6.6.13.0', '20261201000000000')");
        assertEquals("6.6.13.0", WDAPIHF.hExecuteProcedure(WDAPIHF.getConnexion("HFSQL_QuaveRen"),
                "ProcéduresStockées.Get_QuaveRen_LastVersionMobile").getString());
    }
}
