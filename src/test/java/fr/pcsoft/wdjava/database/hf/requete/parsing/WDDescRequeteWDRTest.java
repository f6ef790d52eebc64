/*
 * Runs the SQL generated by the wdgen query classes on a MariaDB-protocol server started by a
 * script. The connection settings come from the analysis XML. connecter runs once before all tests
 * and fermer once after. Each test first empties and refills its tables with sql, then runs
 * queries through executer. executer binds the values collected by the query object, and lignes
 * renders each row as "a|b|c" for comparison. All tests share one static connection and the same
 * tables, so each test resets every table it reads rather than relying on order.
 */
package fr.pcsoft.wdjava.database.hf.requete.parsing;

import static org.junit.Assert.assertEquals;

import com.quaveren.eaglelinq.wdgen.*;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;

/**
 * The queries of wdgen, through their tree's SQL, on the HF stand-in (stubs/hf/start.sh), reached
 * with the connection HFSQL_QuaveRen of the analysis ibsmart at its address (WDHF_Connexion.getSource()).
 */
public class WDDescRequeteWDRTest {
    /**
     * Opened once in connecter, shared by every test, and closed in fermer.
     */
    private static Connection cnx;

    @BeforeClass
    public static void connecter() throws Exception {
        // The script must exit with 0. Otherwise this setup fails, and no test in the class runs.
        assertEquals(0, new ProcessBuilder("bash", "stubs/hf/start.sh").inheritIO().start().waitFor());
        // Takes the first CONNEXION element of the analysis file. Its child elements give the
        // source, the database, the user and the password.
        Element c = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/res/raw/ibsmart.xml")).getElementsByTagName("CONNEXION").item(0);
        // The SOURCE and DB texts are copied onto a connection object so that getSource() returns
        // the address the way the application builds it.
        WDHF_Connexion hf = new WDHF_Connexion(c.getAttribute("Nom"), 1);
        hf.Zb = texte(c, "SOURCE");
        hf.cc = texte(c, "DB");
        // The driver as this class sees it: one that a Robolectric test registered first stays its sandbox's.
        Class.forName("org.mariadb.jdbc.Driver");
        cnx = DriverManager.getConnection("jdbc:mariadb://" + hf.getSource() + "/" + hf.cc, texte(c, "USER"), texte(c, "MDP"));
    }

    @AfterClass
    public static void fermer() throws Exception {
        // Stays null if connecter failed before the connection was opened.
        if (cnx != null) {
            cnx.close();
        }
    }

    private static String texte(Element e, String tag) {
        // Takes the first element with that tag anywhere below e. A missing tag throws a
        // NullPointerException here.
        return e.getElementsByTagName(tag).item(0).getTextContent();
    }

    /**
     * Runs the statements in order on one Statement, which is closed once all have run.
     */
    private static void sql(String... ordres) throws Exception {
        try (Statement st = cnx.createStatement()) {
            for (String o : ordres) {
                st.execute(o);
            }
        }
    }

    /** Runs the query's SQL for the parameters (name, value, ...): its rows, or its update count. */
    private static List<String> executer(WDDescRequeteWDR requete, Object... parametres) throws Exception {
        // Arguments come in name-value pairs, and the LinkedHashMap keeps their order. An odd
        // number of arguments throws on the missing value.
        Map<String, Object> p = new LinkedHashMap<>();
        for (int i = 0; i < parametres.length; i += 2) {
            p.put((String) parametres[i], parametres[i + 1]);
        }
        // The value list is read after genererCodeSQL has received the parameters. Its values are
        // bound in list order to placeholders 1 to n.
        try (PreparedStatement st = cnx.prepareStatement(requete.genererCodeSQL(null, p))) {
            List<Object> valeurs = requete.getValeursParametres();
            for (int i = 0; i < valeurs.size(); i++) {
                st.setObject(i + 1, valeurs.get(i));
            }
            // A result set gives the rendered rows. Otherwise the update count becomes a one-item
            // list, such as ["2"].
            return st.execute() ? lignes(st.getResultSet()) : List.of("" + st.getUpdateCount());
        }
    }

    /** The rows, columns joined by "|". */
    private static List<String> lignes(ResultSet rs) throws Exception {
        List<String> lignes = new ArrayList<>();
        while (rs.next()) {
            // String.valueOf and StringBuilder.append both write a SQL NULL as "null". An empty
            // string shows as nothing between two bars, as in "null|null|||1".
            StringBuilder l = new StringBuilder(String.valueOf(rs.getString(1)));
            // JDBC numbers columns from 1, and the first column is already in the builder.
            for (int c = 2; c <= rs.getMetaData().getColumnCount(); c++) {
                l.append('|').append(rs.getString(c));
            }
            lignes.add(l.toString());
        }
        return lignes;
    }

    private static List<String> lire(String select) throws Exception {
        try (Statement st = cnx.createStatement()) {
            return lignes(st.executeQuery(select));
        }
    }

    @Test
    public void notificationsOfAMobileNewestFirstTheirConditionsLeftOutWhenNullThenMarkedRead() throws Exception {
        // Mobile 7 has notification 1 unread, 2 read and 3 unread, but 3 is inactive. Mobile 8 has
        // notification 4, unread.
        sql("DELETE FROM EL_Notification", "DELETE FROM EL_Mobile_Notif",
                "INSERT INTO EL_Notification (IDEL_Notification, TimeStamp, Notif_Titre, Notif_Actif) VALUES"
                        + " (1, '20261201100000000', 'A', 1), (2, '20261202100000000', 'B', 1),"
                        + " (3, '20261203100000000', 'C', 0), (4, '20261204100000000', 'D', 1)",
                "INSERT INTO EL_Mobile_Notif (IDMobile, IDEL_Notification, Lu) VALUES (7, 1, 0), (7, 2, 1), (7, 3, 0), (8, 4, 0)");
        GWDRREQ_NotifsListe q = new GWDRREQ_NotifsListe();
        // With ParamIDEL_Notification and ParamLu set to NULL, those conditions are dropped.
        // Mobile 7's active notifications B and A come back newest first, and C is missing because
        // Notif_Actif is 0. Values may be WDObjet instances or plain Java values.
        assertEquals(List.of("20261202100000000|B|null|null|||1|7|2|1", "20261201100000000|A|null|null|||0|7|1|1"),
                executer(q, "ParamIDMobile", new WDEntier4(7), "ParamIDEL_Notification", WDObjet.NULL, "ParamLu", WDObjet.NULL));
        // Only unread rows of mobile 7: notification 3 is unread too, but inactive, so only A
        // remains.
        assertEquals(List.of("A"), titres(executer(q, "ParamIDMobile", 7L, "ParamLu", 0)));
        // Leaving ParamIDMobile out drops the mobile condition, so unread active rows of every
        // mobile come back: D of mobile 8, then A.
        assertEquals(List.of("D", "A"), titres(executer(q, "ParamLu", 0)));
        // Mobile 7 and notification 2 select the single row B.
        assertEquals(List.of("B"), titres(executer(q, "ParamIDMobile", 7L, "ParamIDEL_Notification", 2L)));

        // The update count 2 matches mobile 7's two unread rows, notifications 1 and 3.
        assertEquals(List.of("2"), executer(new GWDRREQ_NotifdunMobileForcerLu(), "ParamIDMobile", 7L));
        // Afterwards all three rows of mobile 7 are read, and mobile 8's row is left unread.
        assertEquals(List.of("7|1", "7|1", "7|1", "8|0"), lire("SELECT IDMobile, Lu FROM EL_Mobile_Notif ORDER BY IDEL_Notification"));
    }

    private static List<String> titres(List<String> lignes) {
        List<String> r = new ArrayList<>();
        for (String l : lignes) {
            // The title is the second column of a NotifsListe row.
            r.add(l.split("\\|")[1]);
        }
        return r;
    }

    @Test
    public void curvesSinceADateNewsAndBestTradesInTheirOrder() throws Exception {
        // Curves dated Nov to Dec, one of them EL_BULLE; posts T1 and T3 active and T2 inactive;
        // yearly returns X 5, Y 12 and Z 8.
        sql("DELETE FROM EL_Graphique", "DELETE FROM EL_Blog", "DELETE FROM EL_BestOfTrades",
                "INSERT INTO EL_Graphique (Symbol, DayStamp) VALUES ('MSFT', '20261201'), ('AAPL', '20261215'),"
                        + " ('EL_BULLE', '20261215'), ('IBM', '20261101')",
                "INSERT INTO EL_Blog (TimeStamp, Blog_titre, Blog_Actif) VALUES ('20261201000000000', 'T1', 1),"
                        + " ('20261202000000000', 'T2', 0), ('20261203000000000', 'T3', 1)",
                "INSERT INTO EL_BestOfTrades (Symbol, RendementAn) VALUES ('X', 5), ('Y', 12), ('Z', 8)");
        // With Param_Date 20261201, IBM's earlier date is left out, and EL_BULLE is missing from
        // both results. The remaining rows come back ordered by symbol.
        assertEquals(List.of("AAPL|20261215|null", "MSFT|20261201|null"), executer(new GWDRREQ_ELCourbes(), "Param_Date", new WDChaine("20261201")));
        // Without Param_Date the date condition is dropped, so IBM is back, and EL_BULLE is still
        // left out.
        assertEquals(List.of("AAPL|20261215|null", "IBM|20261101|null", "MSFT|20261201|null"), executer(new GWDRREQ_ELCourbes()));
        // Only active posts come back, newest first: T3, then T1. T2 is inactive.
        assertEquals(List.of("20261203000000000|null|null|0|T3", "20261201000000000|null|null|0|T1"), executer(new GWDRREQ_ELNews()));
        // Ordered by yearly return, highest first: Y 12, Z 8, X 5.
        assertEquals(List.of("Y", "Z", "X"), premieres(executer(new GWDRREQ_BestOfTrades())));
    }

    private static List<String> premieres(List<String> lignes) {
        List<String> r = new ArrayList<>();
        for (String l : lignes) {
            // The symbol is the first column.
            r.add(l.split("\\|")[0]);
        }
        return r;
    }

    @Test
    public void mobilesAndLicencesOfAClient() throws Exception {
        // Client 5 has mobiles I5 and J5, licence 10 expiring in 2099 and licence 11 expiring in
        // 2000. Client 6 has mobile I6 and licence 12.
        sql("DELETE FROM Client", "DELETE FROM Mobile", "DELETE FROM Licence", "DELETE FROM EL_Licence_Compte_Histo",
                "INSERT INTO Client (IDClient, NbMobileMax) VALUES (5, 2), (6, 1)",
                "INSERT INTO Mobile (IDClient, IMEI) VALUES (5, 'I5'), (5, 'J5'), (6, 'I6')",
                "INSERT INTO Licence (IDLicence, IDClient, ActivationKey, NbMobileMax, DAteExpi) VALUES"
                        + " (10, 5, 'K1', 3, '20990101000000000'), (11, 5, 'K2', 4, '20000101000000000'), (12, 6, 'K3', 9, '20990101000000000')",
                "INSERT INTO EL_Licence_Compte_Histo (IDLicence, TimeStampCRE, ActivationKey, VersionEssai) VALUES"
                        + " (10, '20260101000000000', 'K1', 1), (11, '20260201000000000', 'K2', 0), (12, '20260301000000000', 'K3', 0)");
        // Client 5's two mobiles each render as "5".
        assertEquals(List.of("5", "5"), executer(new GWDRREQ_MobilePour1Client(), "Param_IDClient", 5L));
        // Without Param_Client the condition is dropped, and all three mobiles come back.
        assertEquals(3, executer(new GWDRREQ_MobilePour1Client()).size());
        List<String> licences = executer(new GWDRREQ_Derniere_licence1Client(), "ParamIDClient", 5L);
        // Sorted first so the comparison does not depend on the order in which the server returns
        // rows.
        licences.sort(null);
        assertEquals(List.of("20260101000000000|K1|1|20990101000000000", "20260201000000000|K2|0|20000101000000000"), licences);
        // The 3 is licence 10's NbMobileMax, the licence still valid. Licence 11's 4 does not
        // appear.
        assertEquals(List.of("3"), executer(new GWDRREQ_CheckAboParClient(), "ParamIDClient", 5L));
        // IMEI I6 belongs to client 6, whose licence 12 gives 9.
        assertEquals(List.of("9"), executer(new GWDRREQ_CheckAboParIMEI(), "ParamIMEI", "I6"));
        // Gives "3" and, as the next line shows, changes CheckAboParClient's result for client 5
        // from 3 to 2.
        assertEquals(List.of("3"), executer(new GWDRREQ_NbMobileMax2()));
        assertEquals(List.of("2"), executer(new GWDRREQ_CheckAboParClient(), "ParamIDClient", 5L));
    }

    @Test
    public void storedProcedureGivesTheVersionPublishedLast() throws Exception {
        // With the table empty, the procedure returns no row.
        sql("DELETE FROM VersionMobile");
        assertEquals(List.of(), lire("CALL Get_QuaveRen_LastVersionMobile()"));
        sql("INSERT INTO VersionMobile (Version, DatePublication) VALUES ('6.6.11.0', '20260101000000000'),"
                + " ('6.6.13.0', '20261201000000000'), ('6.6.12.0', '20260601000000000')");
        assertEquals(List.of("6.6.13.0"), lire("CALL Get_QuaveRen_LastVersionMobile()"));
    }
}
