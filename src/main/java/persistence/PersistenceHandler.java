package persistence;

import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import app.binding2.Control;

import ui.ChildControl;

/**
 * A storage of the persisted values (parameters, controls' values, windows' sizes and columns):
 * the preferences, an XML file or text, an INI file. PersistenceManager holds the one in use.
 */
public interface PersistenceHandler {

    void flush();

    void closeWindow(WDFenetre fenetre);

    void resetField(Control field, boolean backgroundOnly);

    String getNodePrefix(ChildControl node);

    String buildFieldKey(String key, Control leaf, String sec);

    String getSeparator();

    String[] splitKey(String path);

    String computeNodeName(ChildControl node);

    String getValue(String path);

    void putValue(String path, String value);

    boolean remove(String path);

    boolean supprimerTout();

    int getSupportType();

    WDEntier4[] getTraceParams();

    void saveWindowSize(String path, String size, String position, String maximised, String checksum);

    void saveWindowFlags(String size, String position, boolean maximised, boolean showNoEditFields, boolean displayHScroller, boolean sizeSaved);

    void saveWindowColumn(String size, String initialSize, String msIndex, String msInitialSize, String msVisibleDirect, String msIndexSaved, String msSizeSaved, String msVisibleSaved, boolean sizeSaved);

    WDEntier4[] getWindowParams(WDFenetre window);

    WDEntier4[] getColumnParams(ChildControl column);

    WDEntier4 getFieldSize(Control control);

    String getFieldValue(Control control);

    void setFieldValue(Control control, String value);

    void saveField(Control control, String key, String value);

    String readFieldValue(Control control, String key);

    /** Writes the storage out; only a document kept in memory (XML) has anything to write. */
    default void saveDocument() {
    }
}
