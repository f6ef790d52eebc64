package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

import app.database.jdbc.JdbcDatabase;
import app.database.jdbc.MySqlDialect;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * An HF connection (a variable of type Connexion, or a connection of the analysis): its name, its
 * type, and as the analysis gives them its source (the server's address, host:port), user,
 * password and database.
 */
public class WDHF_Connexion extends WDObjet {
    /** The setting that points every connection at its server, when given: host:port. */
    public static final String PROPRIETE_SERVEUR = "hf.serveur";

    private final String nom;
    private final int type;

    /** Source: the server's address. */
    public String Zb = "";
    /** User. */
    public String ac = "";
    /** Password. */
    public WDChaine bc = new WDChaine("");
    /** Database. */
    public String cc = "";

    /** The server's SQL dialect (MySQL's: the stand-in is a MariaDB server), connected at the first use. */
    private JdbcDatabase dbAccess;

    public WDHF_Connexion() {
        this("", 0);
    }

    public WDHF_Connexion(String nom, int type) {
        this.nom = nom;
        this.type = type;
    }

    /** The server's address: the setting hf.serveur when given, else the connection's source. */
    public String getSource() {
        return System.getProperty(PROPRIETE_SERVEUR, Zb);
    }

    public String getNom() {
        return nom;
    }

    /** A connection reads as its name. */
    @Override
    public String getString() {
        return nom;
    }

    /** The connection's identifier in the local HF engine: none is opened there. */
    public long Z1() {
        return 0;
    }

    /** The server's access through the JDBC layer, connected (again when the session was lost). */
    public synchronized JdbcDatabase getDBAccess() {
        if (dbAccess == null || !dbAccess.isConnected()) {
            dbAccess = new MySqlDialect();
            dbAccess.setParameter("jdbc:mariadb://" + getSource() + "/" + cc, ac, bc, nom, "org.mariadb.jdbc.Driver");
        }
        return dbAccess;
    }

    /** The session on the server (MariaDB here). */
    public Connection getConnexionJDBC() throws SQLException {
        Connection c = getDBAccess().cnxLOC;
        if (c == null) {
            throw new SQLException("Connexion impossible au serveur " + getSource());
        }
        return c;
    }

    /**
     * Runs a stored procedure of the server ("collection.name": the name after the last dot) and
     * gives the first value of its result, "" when it gives none.
     */
    public String executerProcedure(String nom) throws SQLException {
        try (java.sql.CallableStatement st = getConnexionJDBC().prepareCall("{call `" + nom.substring(nom.lastIndexOf('.') + 1) + "`()}")) {
            if (st.execute()) {
                try (java.sql.ResultSet rs = st.getResultSet()) {
                    if (rs.next()) {
                        return String.valueOf(rs.getString(1));
                    }
                }
            }
            return "";
        }
    }

    @Override
    public WDObjet getProp(EWDPropriete propriete) {
        if (propriete == EWDPropriete.PROP_BASEDEDONNEES) {
            return new WDChaine(cc);
        }
        return super.getProp(propriete);
    }
}
