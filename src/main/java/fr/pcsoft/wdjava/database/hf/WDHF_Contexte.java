package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;

import java.util.HashMap;
import java.util.Map;

/**
 * The HF context of the application: the connections and files of the analysis, the project's
 * queries (each read like a file), and the files' password. Names are found without case or accents.
 */
public class WDHF_Contexte {

    private static WDHF_Contexte instance;

    /** The analysis' default directory of the files. */
    public String fc;

    private final Map<String, WDHF_Connexion> connexions = new HashMap<>();
    private final Map<String, b_2> fichiers = new HashMap<>();
    private final Map<String, WDObjet> motsDePasse = new HashMap<>();

    /** The application's context. */
    public static synchronized WDHF_Contexte V0() {
        if (instance == null) {
            instance = new WDHF_Contexte();
        }
        return instance;
    }

    private static String cle(String nom) {
        return WDObjet.plier(nom.trim());
    }

    /** Adds a connection of the analysis. */
    public void L(WDHF_Connexion connexion) {
        connexions.put(cle(connexion.getNom()), connexion);
    }

    /** Adds a file of the analysis. */
    public void S(b_2 fichier) {
        fichiers.put(cle(fichier.getNomLogiqueFichier()), fichier);
    }

    /** Adds a query of the project: it is then read like a file of its name. */
    public void ajouterRequete(WDDescRequeteWDR requete) {
        S(new b_2(requete));
    }

    /** The file or query of that name, null when there is none. */
    public b_2 getFichier(String nom) {
        return fichiers.get(cle(nom));
    }

    public WDHF_Connexion getConnexion(String nom) {
        return connexions.get(cle(nom));
    }

    /** The password of a file ("*": of every file). */
    public void setMotDePasse(String fichier, WDObjet motDePasse) {
        motsDePasse.put(cle(fichier), motDePasse);
    }
}
