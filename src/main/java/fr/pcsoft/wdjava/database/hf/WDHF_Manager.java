package fr.pcsoft.wdjava.database.hf;

import db.query.AnalysisField;
import db.query.DataFile;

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
}
