// Stand-in for the HF engine of the runtime's native library (the module WDHF), which can't be had.
// The app's files are on the connection HFSQL_QuaveRen, whose server is reached through the JDBC layer
// (app/database/jdbc), so no file of this program uses a local engine: each of its functions refuses
// with a WDJNIException, which its callers report as an HF error.
package fr.pcsoft.wdjava.database.hf;

import db.query.AliasedRecordCursor;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.jni.WDJNIException;

public class WDHF {
    private static WDJNIException absent(String fonction) {
        return new WDJNIException("Pas de moteur HF local : " + fonction, "", 0);
    }

    /** Sets the directory of the data files: no engine keeps them here. */
    public void C4(String nom, String repertoire) {
    }

    /** Opens a query of that name: its identifier. */
    public long B5(String nom) throws WDJNIException {
        throw absent("B5");
    }

    /** Runs a query's SQL text. */
    public boolean X1(long idFichier, long idConnexion, int mode, String sql) throws WDJNIException {
        throw absent("X1");
    }

    public boolean Y1(long idFichier, long idConnexion, int mode, String sql, WDCallback cb, WDCallback erreur) throws WDJNIException {
        throw absent("Y1");
    }

    /** Runs a query of the project with its parameters. */
    public boolean Z1(long idFichier, long idConnexion, int mode, WDObjet[] parametres) throws WDJNIException {
        throw absent("Z1");
    }

    public boolean a2(long idFichier, long idConnexion, int mode, WDObjet[] parametres, WDCallback cb, WDCallback erreur) throws WDJNIException {
        throw absent("a2");
    }

    /** The columns of a query's result. */
    public AliasedRecordCursor[] b(long idFichier) throws WDJNIException {
        throw absent("b");
    }

    /** The handle of a column. */
    public long J6(long idParent, String colonne) throws WDJNIException {
        throw absent("J6");
    }

    /** Whether a query's result is counted already. */
    public boolean T(long idFichier) throws WDJNIException {
        throw absent("T");
    }

    /** The count of a query's result so far. */
    public long s(long idFichier) throws WDJNIException {
        throw absent("s");
    }

    /** Whether the file is counted in chunks in the order of the item. */
    public boolean d6(long idFichier, String rubrique) throws WDJNIException {
        throw absent("d6");
    }

    /** Counts the next chunk of records in the order of the item. */
    public long w0(long idFichier, String rubrique, long taille, int options) throws WDJNIException {
        throw absent("w0");
    }
}
