package fr.pcsoft.wdjava.database.hf;

import db.query.AnalysisField;
import db.query.DataFile;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.jni.WDJNIException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Shared rules of the HF files. */
public final class WDHF_Manager {

    /** The positions that WDHF_Fichier._HSauvePosition saved, by handle: each brings its file back there. */
    private static final Map<Integer, Runnable> positions = new HashMap<>();
    private static int prochainePosition;

    private WDHF_Manager() {
    }

    /** Keeps a saved position; its handle (never negative) goes to K. */
    static synchronized int sauverPosition(Runnable retour) {
        positions.put(prochainePosition, retour);
        return prochainePosition++;
    }

    /**
     * Brings a file back to a position that WDHF_Fichier._HSauvePosition saved, and frees the handle unless
     * the options keep it (2); false when the handle is unknown.
     */
    public static boolean K(int handle, int options) {
        Runnable retour;
        synchronized (WDHF_Manager.class) {
            retour = (options & 2) == 0 ? positions.remove(handle) : positions.get(handle);
        }
        if (retour != null) {
            retour.run();
        }
        return retour != null;
    }

    /**
     * The value of a composite key for the values of its components: their texts one after another, each
     * followed by binary zeros up to its item's size when a text (one at least), so that components that
     * split differently never give the same value and the value of the leading ones starts it.
     */
    public static Object q1(DataFile fichier, AnalysisField cle, Object[] valeurs) {
        StringBuilder sb = new StringBuilder();
        Iterator<String> noms = cle.getComponentNames();
        for (Object v : valeurs) {
            String s = v == null ? "" : v.toString();
            AnalysisField r = fichier.getRubriqueByName(noms.next());
            sb.append(s).append("\0".repeat(Math.max(1, (r.isText() || r.isUnicodeText() ? r.size : 0) - s.length())));
        }
        return sb.toString();
    }

    /** The file or query of that name, without case or accents (an error when there is none). */
    public static WDHF_Fichier e2(String nom) {
        WDHF_Fichier f = WDHF_Contexte.V0().getFichier(nom);
        if (f == null) {
            WDErreurManager.declencherErreur("Le fichier ou la requête <" + nom + "> n'existe pas.");
        }
        return f;
    }

    /** The file that a WL value gives: the file itself, or its name. */
    public static WDHF_Fichier J0(WDHF_Contexte contexte, WDObjet fichier, boolean requete) {
        return fichier instanceof WDHF_Fichier ? (WDHF_Fichier) fichier : e2(fichier.getString());
    }

    /** Raises the HF error of a call to the engine that failed. */
    public static void H(WDJNIException e, WDHF accesHF) {
        WDErreurManager.declencherErreur("Erreur HF : " + e.getMessage());
    }

    /** Raises the HF error of an engine's call that answered a failure. */
    public static void G(WDHF accesHF) {
        WDErreurManager.declencherErreur("Erreur HF.");
    }

    /** Frees a saved position. */
    public static synchronized void y1(int handle) {
        positions.remove(handle);
    }
}
