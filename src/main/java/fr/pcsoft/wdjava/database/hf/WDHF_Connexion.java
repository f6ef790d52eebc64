package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

import java.sql.Connection;
import java.sql.DriverManager;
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

    private Connection connexionJDBC;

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

    /** The session on the server (MariaDB here), opened at the first use. */
    public synchronized Connection getConnexionJDBC() throws SQLException {
        if (connexionJDBC == null || connexionJDBC.isClosed()) {
            connexionJDBC = DriverManager.getConnection("jdbc:mariadb://" + getSource() + "/" + cc, ac, bc.getString());
        }
        return connexionJDBC;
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
