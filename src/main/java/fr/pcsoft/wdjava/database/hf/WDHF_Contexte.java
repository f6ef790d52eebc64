package fr.pcsoft.wdjava.database.hf;

import app.platform.ApplicationBase;
import app.resources.FileResourceSource;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;

import hf.query.HfQuery;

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
    private final Map<String, WDHF_Fichier> fichiers = new HashMap<>();
    private final Map<String, String> motsDePasse = new HashMap<>();
    /** The local HF engine, made at its first use. */
    private WDHF accesHF;

    /** Its files and queries are found by name through indirection too ({"File.Item"}), after any other element. */
    private WDHF_Contexte() {
        fr.pcsoft.wdjava.core.WDIndirection.ajouterResolveurEnDernier((nom, options) -> fichiers.get(cle(nom)));
    }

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

    /** Keeps the local HF engine made for this context. */
    public void K(WDHF accesHF) {
        this.accesHF = accesHF;
    }

    /** The local HF engine, made by DatabaseFactory at the first use. */
    public WDHF getAccesHF() {
        if (accesHF == null) {
            try {
                db.query.DatabaseFactory.createDatabase(this);
            } catch (fr.pcsoft.wdjava.jni.WDJNIException e) {
                WDHF_Manager.H(e, null);
            }
        }
        return accesHF;
    }

    /** Adds a connection of the analysis. */
    public void L(WDHF_Connexion connexion) {
        connexions.put(cle(connexion.getNom()), connexion);
    }

    /** Adds a file of the analysis. */
    public void S(WDHF_Fichier fichier) {
        fichiers.put(cle(fichier.getNomLogiqueFichier()), fichier);
    }

    /** Adds a query of the project: it is then read like a file of its name. */
    public void ajouterRequete(FileResourceSource requete) {
        S(new HfQuery(requete));
    }

    /**
     * The file or query of that name, null when there is none. A query that the project registered
     * (ajouterRequeteWDR) is added at its first use.
     */
    public WDHF_Fichier getFichier(String nom) {
        WDHF_Fichier f = fichiers.get(cle(nom));
        Object projet = f == null ? AppContextHolder.instance.getProject() : null;
        FileResourceSource requete = projet instanceof ApplicationBase ? ((ApplicationBase) projet).getRequeteWDR(nom) : null;
        if (requete != null) {
            ajouterRequete(requete);
            f = fichiers.get(cle(nom));
        }
        return f;
    }

    /** The file of the analysis (or query) of that name. */
    public WDHF_Fichier p0(String nom) {
        return getFichier(nom);
    }

    public WDHF_Fichier u0(String nom) {
        return getFichier(nom);
    }

    public WDHF_Fichier r0(String nom) {
        return getFichier(nom);
    }

    public WDHF_Fichier G(String nom, boolean alias) {
        return getFichier(nom);
    }

    /** The query of that name, null when the name is not a query's. */
    public HfQuery A0(String nom) {
        WDHF_Fichier f = getFichier(nom);
        return f instanceof HfQuery ? (HfQuery) f : null;
    }

    /** The query of that name declared in the context, null when there is none. */
    public HfQuery B0(String nom) {
        return A0(nom);
    }

    /** The context of the queries: the application's. */
    public static WDHF_Contexte m0(boolean creer) {
        return V0();
    }

    public WDHF_Connexion getConnexion(String nom) {
        return connexions.get(cle(nom));
    }

    /** The password of a file ("*": of every file): its text, kept after the caller clears its variable. */
    public void setMotDePasse(String fichier, WDObjet motDePasse) {
        motsDePasse.put(cle(fichier), motDePasse.getString());
    }

    /** A file that a control reads: it is known in the context by its name from then on. */
    public void T(WDHF_Fichier fichier, boolean utilise) {
        if (fichiers.get(cle(fichier.getNomLogiqueFichier())) == null) {
            S(fichier);
        }
    }
}
