/*
 * Wraps HF record operations as WL functions. Each public function that takes a file or query
 * resolves it through the private fichier helper, which also records it as the last file used. It
 * then calls that file's own read, write or count method and wraps the Java result in a WDBooleen,
 * WDChaineU or WDEntier8. The static dernierFichier is the only shared state: hErreurInfo,
 * hTrouve() and hEnDehors() read it, so they follow whichever call in this class last resolved a
 * file, whatever that file was. hExecuteProcedure works through a connection instead of a file and
 * leaves that state untouched.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hf.WDHF_Fichier;

import hf.query.HfQuery;

import java.sql.SQLException;

import rubrique.Rubrique;

/**
 * The HF functions: queries, file reading and writing, stored procedures. Files, queries and items
 * are found by their names without case or accents; hTrouve() and hEnDehors() without a file
 * speak of the last file used.
 */
public final class WDAPIHF {

    /**
     * Null until the first call to fichier. It is replaced on every resolution, including by
     * hTrouve(fichier), hEnDehors(fichier) and hNbEnr, so a query on another file changes what the
     * argument-less functions report.
     */
    private static WDHF_Fichier dernierFichier;

    private WDAPIHF() {
    }

    /**
     * This is the single place that keeps dernierFichier current. The lookup result is stored
     * unconditionally before being returned.
     */
    private static WDHF_Fichier fichier(WDObjet fichier) {
        WDHF_Fichier f = WDHF_Manager.J0(WDHF_Contexte.V0(), fichier, false);
        dernierFichier = f;
        return f;
    }

    /** hErreurInfo: the server's message on the last file used ("" when there is none). */
    public static WDChaineU hErreurInfo(int info) {
        // A missing file, a missing DB access or a null suffix each give the empty string instead
        // of throwing; the info argument is not used.
        String message = dernierFichier == null || dernierFichier.getDBAccess() == null ? null : dernierFichier.getDBAccess().getSuffix();
        return new WDChaineU(message == null ? "" : message);
    }

    public static WDHF_Fichier getFichierSansCasseNiAccent(String nom) {
        return WDHF_Manager.e2(nom);
    }

    public static WDHF_Fichier getRequeteSansCasseNiAccent(String nom) {
        // Queries are looked up exactly like data files, through the same name lookup.
        return getFichierSansCasseNiAccent(nom);
    }

    /** An item named apart from its file (a search key, a memo): its name. */
    public static WDObjet getRubriqueSansCasseNiAccent(String nom) {
        // No lookup happens here: the name itself is wrapped as a string and handed on as the
        // item.
        return new WDChaineU(nom);
    }

    public static WDHF_Connexion getConnexion(String nom) {
        WDHF_Connexion c = WDHF_Contexte.V0().getConnexion(nom);
        if (c == null) {
            // An unknown name raises the WL error with the name in its message.
            WDErreurManager.declencherErreur("La connexion <" + nom + "> n'existe pas.");
        }
        return c;
    }

    /** hPasse: the password of a file ("*": of every file). */
    public static void hPasse(WDObjet fichier, WDObjet motDePasse) {
        WDHF_Contexte.V0().setMotDePasse(fichier.getString(), motDePasse);
    }

    public static WDBooleen hExecuteRequete(WDObjet requete) {
        // The short form runs the query with mode 0 and no parameters.
        return hExecuteRequete(requete, new WDEntier4(0), null);
    }

    /** Runs a query with its parameters in their order; Null leaves a parameter's condition out. */
    public static WDBooleen hExecuteRequete(WDObjet requete, WDEntier4 mode, WDObjet[] parametres) {
        WDHF_Fichier f = fichier(requete);
        // Only a lookup result that is an HfQuery can run; a plain data file raises the error and
        // the function gives false.
        if (!(f instanceof HfQuery)) {
            WDErreurManager.declencherErreur("<" + f.getNomLogiqueFichier() + "> n'est pas une requête.");
            return new WDBooleen(false);
        }
        return new WDBooleen(((HfQuery) f).executer("", mode.getInt(), parametres, false));
    }

    /** Runs a stored procedure of the connection's server: its result's first value. */
    public static WDObjet hExecuteProcedure(WDObjet connexion, String procedure) {
        // The caller may pass either a connection object or its name; a name goes through
        // getConnexion and its error.
        WDHF_Connexion c = connexion instanceof WDHF_Connexion ? (WDHF_Connexion) connexion : getConnexion(connexion.getString());
        try {
            return new WDChaineU(c.executerProcedure(procedure));
        } catch (SQLException e) {
            // A SQLException becomes a WL error naming the procedure, and the function then gives
            // "".
            WDErreurManager.declencherErreur("Erreur HF sur la procédure <" + procedure + "> : " + e.getMessage());
            return new WDChaineU("");
        }
    }

    private static Rubrique rubrique(WDHF_Fichier fichier, WDObjet rubrique) {
        // The overloads without an item pass null, which reaches the read methods as no item
        // rather than as a lookup.
        return rubrique == null ? null : fichier.getRubrique(rubrique);
    }

    public static WDBooleen hLitPremier(WDObjet fichier) {
        return hLitPremier(fichier, null);
    }

    public static WDBooleen hLitPremier(WDObjet fichier, WDObjet rubrique) {
        WDHF_Fichier f = fichier(fichier);
        // hLitPremier and hLitDernier make the same call except for the second argument, true here
        // and false in hLitDernier.
        return new WDBooleen(f._HLitPremierDernier(rubrique(f, rubrique), true, true, 0));
    }

    public static WDBooleen hLitDernier(WDObjet fichier) {
        return hLitDernier(fichier, null);
    }

    public static WDBooleen hLitDernier(WDObjet fichier, WDObjet rubrique) {
        WDHF_Fichier f = fichier(fichier);
        return new WDBooleen(f._HLitPremierDernier(rubrique(f, rubrique), false, true, 0));
    }

    public static WDBooleen hLitSuivant(WDObjet fichier) {
        return hLitSuivant(fichier, null);
    }

    public static WDBooleen hLitSuivant(WDObjet fichier, WDObjet rubrique) {
        WDHF_Fichier f = fichier(fichier);
        // Next and previous differ only in the second argument, true here and false in
        // hLitPrecedent.
        return new WDBooleen(f._HLitSuivantPrecedent(rubrique(f, rubrique), true, true, 1, 0));
    }

    public static WDBooleen hLitPrecedent(WDObjet fichier) {
        return hLitPrecedent(fichier, null);
    }

    public static WDBooleen hLitPrecedent(WDObjet fichier, WDObjet rubrique) {
        WDHF_Fichier f = fichier(fichier);
        return new WDBooleen(f._HLitSuivantPrecedent(rubrique(f, rubrique), false, true, 1, 0));
    }

    /** Reads the first record whose item equals the value (hTrouve tells whether one does). */
    public static WDBooleen hLitRecherchePremier(WDObjet fichier, WDObjet rubrique, WDObjet valeur) {
        WDHF_Fichier f = fichier(fichier);
        return new WDBooleen(f._HLitRecherche(rubrique(f, rubrique), valeur, true, true, 0));
    }

    public static WDBooleen hTrouve() {
        // Before any file has been resolved, hTrouve() is false and hEnDehors() is true.
        return new WDBooleen(dernierFichier != null && dernierFichier.getHTrouve());
    }

    public static WDBooleen hTrouve(WDObjet fichier) {
        // The form with a file argument also makes that file the last one used.
        return new WDBooleen(fichier(fichier).getHTrouve());
    }

    public static WDBooleen hEnDehors() {
        return new WDBooleen(dernierFichier == null || dernierFichier.getHEndehors());
    }

    public static WDBooleen hEnDehors(WDObjet fichier) {
        return new WDBooleen(fichier(fichier).getHEndehors());
    }

    public static WDObjet hNbEnr(WDObjet fichier) {
        return new WDEntier8(fichier(fichier).nbEnr());
    }

    public static WDBooleen hAjoute(WDObjet fichier) {
        return new WDBooleen(fichier(fichier)._HAjoute(0));
    }

    public static WDBooleen hModifie(WDObjet fichier) {
        return new WDBooleen(fichier(fichier)._HModifie(0, 0));
    }

    public static WDBooleen hSupprime(WDObjet fichier) {
        return new WDBooleen(fichier(fichier)._HSupprime(0, 0));
    }

    public static void hRaz(WDObjet fichier) {
        fichier(fichier)._HRaz(null);
    }

    /** hInfoMemo: "" for an empty memo, else its type and its size in bytes, tab-separated. */
    public static WDObjet hInfoMemo(WDObjet fichier, WDObjet rubrique) {
        WDHF_Fichier f = fichier(fichier);
        Rubrique r = rubrique(f, rubrique);
        byte[] contenu = r.isNull() ? null : r.getDonneeBinaire();
        // For example, a 1200-byte memo gives "BIN\t1200"; a null memo and a zero-length memo both
        // give "".
        return new WDChaineU(contenu == null || contenu.length == 0 ? "" : "BIN\t" + contenu.length);
    }
}
