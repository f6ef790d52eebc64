package persistence;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import ui.ChildControl;

import app.binding2.BorderedView;
import app.binding2.Control;

import app.message.MessageBundles;

import app.util.StringUtils;

public abstract class BasePersistenceHandler implements PersistenceHandler {

    public BasePersistenceHandler() {}

    public BasePersistenceHandler(int type) {}

    /**
     * Factory method for the persistence handlers.
     * @param type Storage type
     * @param alias Alias or path of the storage
     * @return The handler, or null if the type is invalid
     */
    public static PersistenceHandler createHandler(int type,Object alias) {
        // Type numbers: 1 preferences, 2 INI, 3 XmlStorage with 0, 4 XmlStorage with 1. An unknown
        // type reports an error and returns null, so callers must expect null.
        switch(type) {
            case 1:
                // the alias must not be null
                alias.toString();
                return new PreferencesStorage();
            case 3:
                return new XmlStorage(alias, 0);
            case 2:
                return new IniFileHandler(alias.toString());
            case 4:
                return new XmlStorage(alias, 1);
            default:
                WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#SUPPORT_PERSISTANCE_INVALIDE"));
                return null;
        }
    }

    @Override
    public void flush() {}

    @Override
    public void closeWindow(final WDFenetre fenetre) {
    }

    /**
     * Does nothing by default.
     */
    @Override
    public void resetField(Control field, boolean backgroundOnly) {}

    /** A control's node: each control of a window is a ChildControl. */
    public String computeNodeName(Control control) {
        return computeNodeName((ChildControl) control);
    }

    /** A window's node: its name. */
    public String computeNodeName(WDFenetre fenetre) {
        return fenetre.getNomFenetre();
    }

    @Override
    public String getNodePrefix(ChildControl node) {
        return "";
    }

    @Override
    public String buildFieldKey(String key, Control leaf, final String sec) {
        final BorderedView parent = leaf.getSuperChamp();
        // Recursive. Each level puts the parent's name, after StringUtils.newBuilder(sec), in
        // front of the key built so far. It stops at a control with no parent and returns the
        // accumulated key.
        return parent != null ? buildFieldKey(StringUtils.newBuilder(sec).append(parent.getName()).append(key).toString(), parent, sec) : key;
    }

}
