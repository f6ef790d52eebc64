/*
 * Holds the process-wide persistence handler and the mode that selected it; callers reach the
 * handler through getHandler. The handler starts as a type-1 PreferencesStorage keyed by the
 * project name, which matches the default mode 0. setPersistenceMode replaces mode and handler
 * together.
 */
package persistence;

import filecopy.FileUtils;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import app.platform.ApplicationBase;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import app.message.MessageBundles;

public class PersistenceManager {

    public static int mode;
    /**
     * Initialized when the class loads, so AppContextHolder.instance and its project must already
     * exist.
     */
    public static PersistenceHandler handler =
            BasePersistenceHandler.createHandler(1, AppContextHolder.instance.<ApplicationBase>getProject().getNomProjet());

    public static void flush() {
        // Only modes 1 and 2, both backed by XmlStorage, flush; modes 0 and 3 do nothing.
        if (mode == 1 || mode == 2) handler.flush();
    }

    /**
     * Changes the persistence storage type.
     */
    public static void setPersistenceMode(int type, WDObjet alias) {
        // Mode 0 maps to factory type 1, mode 1 to type 3, mode 2 to type 4 and mode 3 to type 2.
        switch (type) {
            case 0:
                mode = type;
                handler = BasePersistenceHandler.createHandler(1, AppContextHolder.instance.<ApplicationBase>getProject().getNomProjet());
                break;
            case 1:
                mode = type;
                // Without an alias, the file is the directory from AppContextHolder.instance.getWorkDirectory() plus the project
                // name and ".xml", e.g. dir + "/" + "Proj.xml". With an alias, its string is used
                // as the path.
                handler = BasePersistenceHandler.createHandler(3,
                        (alias == null ? FileUtils.ensureTrailingSeparator(AppContextHolder.instance.getWorkDirectory())
                                + AppContextHolder.instance.<ApplicationBase>getProject().getNomProjet() + ".xml"
                                : alias.getString()));
                break;
            case 2:
                mode = type;
                // The alias is passed unchanged, with no default path.
                handler =
                        BasePersistenceHandler.createHandler(4, alias);
                break;
            case 3:
                mode = type;
                // Same default path as mode 1, but ending in ".ini" for the INI handler.
                handler = BasePersistenceHandler.createHandler(2,
                        (alias == null ? FileUtils.ensureTrailingSeparator(AppContextHolder.instance.getWorkDirectory())
                                + AppContextHolder.instance.<ApplicationBase>getProject().getNomProjet() + ".ini"
                                : alias.getString()));
                break;
            default:
                // An unknown type raises an error and leaves mode and handler unchanged.
                WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#CONSTANTE_INVALIDE"));
                break;
        }

    }

    public static PersistenceHandler getHandler() {
        return handler;
    }

}
