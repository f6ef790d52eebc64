package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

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

    @Override
    public WDObjet getProp(EWDPropriete propriete) {
        if (propriete == EWDPropriete.PROP_BASEDEDONNEES) {
            return new WDChaine(cc);
        }
        return super.getProp(propriete);
    }
}
