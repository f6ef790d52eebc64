/*
 * Creates a WDHF object, hands it to the context's K, makes sure the application's database
 * directory exists, then calls C4 with "." and that directory's path before returning the object.
 */
package db.query;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.WDHF;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.jni.WDJNIException;

import java.io.File;

public class DatabaseFactory {
	static public WDHF createDatabase(WDHF_Contexte contexte) throws WDJNIException {
		WDHF wdDatabase = null;
		try {
			wdDatabase = new WDHF();
		} catch (Throwable e1) {
			// Any Throwable from the constructor goes to WDErreurManager and the method returns
			// null rather than throwing, so callers must check for null.
			WDErreurManager.traiterErreur(e1);
			return null;
		}

		contexte.K(wdDatabase);

		File dataPath = AppContextHolder.instance.getDatabaseDirectory();
		if (!dataPath.exists()) {
			dataPath.mkdir();
		}
		final String arg = ".";
		wdDatabase.C4(arg,
				dataPath.getPath());
		return wdDatabase;
	}

}
