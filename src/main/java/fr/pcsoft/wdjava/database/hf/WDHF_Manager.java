package fr.pcsoft.wdjava.database.hf;

import db.query.AnalysisField;
import db.query.DataFile;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.jni.WDJNIException;

/** Shared rules of the HF files. */
public final class WDHF_Manager {

    private WDHF_Manager() {
    }

    /** The value of a composite key for the values of its components: their texts one after another. */
    public static Object q1(DataFile fichier, AnalysisField cle, Object[] valeurs) {
        StringBuilder sb = new StringBuilder();
        for (Object v : valeurs) {
            sb.append(v == null ? "" : v.toString());
        }
        return sb.toString();
    }

    /** Raises the HF error of a call to the engine that failed. */
    public static void H(WDJNIException e, WDHF accesHF) {
        WDErreurManager.declencherErreur("Erreur HF : " + e.getMessage());
    }

    /** Raises the HF error of an engine's call that answered a failure. */
    public static void G(WDHF accesHF) {
        WDErreurManager.declencherErreur("Erreur HF.");
    }
}
