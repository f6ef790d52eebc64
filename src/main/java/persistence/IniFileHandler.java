/*
 * Stores persisted values, window and column layouts and trace-window settings in one INI file
 * through IniFile.readValue and writeValue. splitKey splits keys at their last separator into a
 * section and a name. computeNodeName builds control sections as dotted paths under the window
 * name and caches them on the control with storage type 3. Field and size reads compare the stored
 * QUID or Checksum with the control's and return null on mismatch, so values saved for a different
 * control are ignored. Line breaks are stored as backslash-n and backslash-r and restored on read.
 */
package persistence;

import filecopy.FileUtils;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre;

import java.io.File;

import ui.ChildControl;

import app.binding2.BorderedView;
import app.binding2.Control;

import app.util.StringUtils;

import ini.IniFile;

/**
 * Persistence handler storing the values in an INI file.
 */
public class IniFileHandler extends BasePersistenceHandler {
    /**
     * Section that splitKey uses when the key contains no separator.
     */
    public static final String defaultSection = "GLOBAL";
    /**
     * Section read by getTraceParams and written by saveWindowFlags.
     */
    public static final String traceWindowSection = "WinDev___Fenêtre_de_Trace";
    public String filePath = "";

    public IniFileHandler(String filePath) {
        super(0);
        // Every read and write uses this normalized path.
        this.filePath = FileUtils.normalizePath(filePath, File.separator);
    }

    @Override
    public String getSeparator() {
        return ".";
    }

    @Override
    public boolean remove(String key) {
        String _names[] = splitKey(key);
        // Section.Key form first, then section and key separately.
        boolean res = IniFile.writeValue(_names[0]+'.'+_names[1], WDObjet.NULL, WDObjet.NULL, filePath);
        if (!res)
            res = IniFile.writeValue(_names[0], new WDChaine(_names[1]), WDObjet.NULL, filePath);
        return res;
    }

    @Override
    public WDEntier4[] getTraceParams() {
        // A slot whose entry is missing stays null. Slots 0–1 and 2–3 hold the two comma-separated
        // numbers of the size and position entries; slots 4–7 hold the single-value entries in
        // read order.
        WDEntier4[] result = new WDEntier4[8];
        String tmp = IniFile.readValue(traceWindowSection, "TailleOuverture", null, filePath);
        if (tmp != null){
            String[] size = tmp.split(",");
            // A value such as "640" with fewer than two parts leaves both slots null.
            if (size.length >= 2) {
                result[0] = new WDEntier4(size[0]);
                result[1] = new WDEntier4(size[1]);
            }
        }
        tmp = IniFile.readValue(traceWindowSection, "PositionOuverture", null, filePath);
        if (tmp != null){
            String[] pos = tmp.split(",");
            if (pos.length >= 2) {
                result[2] = new WDEntier4(pos[0]);
                result[3] = new WDEntier4(pos[1]);
            }
        }
        tmp = IniFile.readValue(traceWindowSection, "MaximiseeOuverture", null, filePath);
        if (tmp!= null) result[4] = new WDEntier4(tmp);
        tmp = IniFile.readValue(traceWindowSection, "LaisseCaractControle", null, filePath);
        if (tmp != null) result[5] = new WDEntier4(tmp);
        tmp = IniFile.readValue(traceWindowSection, "AscenseurH", null, filePath);
        if (tmp != null) result[6] = new WDEntier4(tmp);
        tmp = IniFile.readValue(traceWindowSection, "SauverTailleOuverture", null, filePath);
        if (tmp != null) result[7] = new WDEntier4(tmp);
        return result;
    }

    @Override
    public int getSupportType() {
        // The same code 3 is stored by setNomNoeudPersistance and checked by saveField.
        return 3;
    }
    /**
     * Stores the value for the key in the INI file, escaping line breaks.
     */
    @Override
    public void putValue(String key, String value) {
        String _names[] = splitKey(key);
        // The replacement yields a literal backslash followed by n, so "a", newline, "b" is stored
        // on one line as a\nb; getValue reverses this. value must not be null.
        value = value.replaceAll("\n", "\\\\n");
        value = value.replaceAll("\r", "\\\\r");
        IniFile.writeValue(_names[0], new WDChaine(_names[1]), new
                WDChaine(value), filePath);
    }

    @Override
    public String getValue(String key) {
        String returned = null;
        String _names[] = splitKey(key);
        // A missing entry yields null, which skips the unescaping.
        returned = IniFile.readValue(_names[0], _names[1], null, filePath);
        if (returned != null) {
            returned = returned.replaceAll("(\\\\n)", "\n");
            returned = returned.replaceAll("(\\\\r)", "\r");
        }
        return returned;
    }

    @Override
    public void saveWindowSize(String key,String  size, String  pos, String isMax, String  chck) {
        // Writes the entries that getWindowParams reads back, including the Checksum it compares.
        IniFile.writeValue(key, new WDChaine("TailleOuverture"), new WDChaine(size), filePath);
        IniFile.writeValue(key, new WDChaine("TailleOuverture"), new WDChaine(size), filePath);
        IniFile.writeValue(key, new WDChaine("PositionOuverture"), new WDChaine(pos), filePath);
        IniFile.writeValue(key, new WDChaine("MaximiseeOuverture"), new WDChaine(isMax), filePath);
        IniFile.writeValue(key, new WDChaine("Checksum"), new WDChaine(chck), filePath);
    }

    @Override
    public void saveWindowFlags(String size, String position, boolean bMax, boolean bControl, boolean bScrW, boolean bSaveSize) {
        // When bSaveSize is false, only the three flags are written, so the stored size, position
        // and maximized entries keep their previous values.
        if (bSaveSize) {
            IniFile.writeValue(traceWindowSection, new WDChaine("TailleOuverture"), new WDChaine(size), filePath);
            IniFile.writeValue(traceWindowSection, new WDChaine("PositionOuverture"), new WDChaine(position), filePath);
            IniFile.writeValue(traceWindowSection, new WDChaine("MaximiseeOuverture"), new WDChaine(bMax), filePath);
        }
        IniFile.writeValue(traceWindowSection, new WDChaine("LaisseCaractControle"), new WDChaine(bControl), filePath);
        IniFile.writeValue(traceWindowSection, new WDChaine("AscenseurH"), new WDChaine(bScrW), filePath);
        IniFile.writeValue(traceWindowSection, new WDChaine("SauverTailleOuverture"), new WDChaine(bSaveSize), filePath);
    }
    /**
     * Splits a key into a section and a key name. Without a section,
     * the GLOBAL section is used.
     */
    @Override
    public String[] splitKey(String field) {
        String names[];
        // A null key becomes "", giving section "GLOBAL" and an empty name.
        if (field == null) field = "";
        // Backslash, slash and period all act as separators. For example, "Win/Sub\Key" becomes
        // "Win.Sub.Key", which yields section "Win.Sub" and name "Key".
        field = field.replaceAll("[\\.\\\\/]", ".");
        int lastIndex = field.lastIndexOf(".");
        // A trailing separator, as in "A.", gives section "A" and an empty name.
        if (lastIndex > -1) {
            names = new String[2];
            names[1] = field.substring(lastIndex+1, field.length());
            names[0] = field.substring(0, lastIndex);
        }
        else {
            names = new String[2];
            names[0] = defaultSection;
            names[1] = field;
        }
        return names;
    }
    /**
     * Builds the section name of a window, column or field.
     * Section parts are separated by periods ( '.' ).
     */
    @Override
    public String computeNodeName(ChildControl node) {

        StringBuffer res = new StringBuffer("");
        if(node.isFenetre()) {
            res.append(node.getName());
        }
        else if(node.isColonne()) {
            // The recursive call also caches the parent's node name on the parent.
            ChildControl parent = (ChildControl) node.getPere();
            res.append(computeNodeName(parent)).append(".").append(node.getName());
        }
        else if(node.isChamp()) {
            // The field node is the start of buildFieldKey's walk, which puts the names of
            // enclosing containers between the window name and the field name. A node that is
            // neither window, column nor field yields an empty name.
            BorderedView parent = (BorderedView) node;
            res.append(((WDAbstractFenetre) node.getFenetreMere()).getNomFenetre())
                    .append(buildFieldKey("", parent, "."))
                    .append(".").append(node.getName());
        }
        String cleanPath = StringUtils.sanitize(res.toString());
        // Caching with type 3 lets saveField reuse the name without recomputing it.
        node.setNomNoeudPersistance(cleanPath, 3);
        return cleanPath;
    }
    /**
     * Reads the "Val" entry of a field.
     */
    @Override
    public String getFieldValue(Control field) {
        // Goes through readFieldValue, so a QUID or checksum mismatch returns null.
        return readFieldValue(field, "Val");
    }

    @Override
    public void saveWindowColumn(String sectionName, String value, String ic, String idao, String li, String lio, String isVis, String chksum, boolean bAdvPersistance) {
        // Without advanced persistence, only the width and checksum are written. Otherwise the
        // five entries read by getColumnParams are written and no checksum is stored. Readers
        // recompute the section with computeNodeName, so sectionName must match it.
        if (!bAdvPersistance) {
            IniFile.writeValue(sectionName, new WDChaine("Largeur"), new WDChaine(value), filePath);
            IniFile.writeValue(sectionName, new WDChaine("Checksum"), new WDChaine(chksum), filePath);
        } else {
            IniFile.writeValue(sectionName, new WDChaine("IndiceCreation"), new WDChaine(ic), filePath);
            IniFile.writeValue(sectionName, new WDChaine("IndiceAffichageOuverture"), new WDChaine(idao), filePath);
            IniFile.writeValue(sectionName, new WDChaine("LargeurInitiale"), new WDChaine(li), filePath);
            IniFile.writeValue(sectionName, new WDChaine("LargeurAffichageOuverture"), new WDChaine(lio), filePath);
            IniFile.writeValue(sectionName, new WDChaine("VisibleOuverture"), new WDChaine(isVis), filePath);
        }
    }

    /**
     * Reads the persisted parameters of a column.
     */
    @Override
    public WDEntier4[] getColumnParams(ChildControl fdWinCol) {
        // Slots follow the order in which the advanced branch writes its entries; missing entries
        // stay null and no checksum is checked.
        WDEntier4[] result = new WDEntier4[5];
        String sectionName = computeNodeName(fdWinCol);
        String keyValue;
        keyValue = IniFile.readValue(sectionName, "IndiceCreation", null, filePath);
        if (keyValue != null) result[0] = new WDEntier4(keyValue);
        keyValue = IniFile.readValue(sectionName, "IndiceAffichageOuverture", null, filePath);
        if (keyValue != null) result[1] = new WDEntier4(keyValue);
        keyValue = IniFile.readValue(sectionName, "LargeurInitiale", null, filePath);
        if (keyValue != null) result[2] = new WDEntier4(keyValue);
        keyValue = IniFile.readValue(sectionName, "LargeurAffichageOuverture", null, filePath);
        if (keyValue != null) result[3] = new WDEntier4(keyValue);
        keyValue = IniFile.readValue(sectionName, "VisibleOuverture", null, filePath);
        if (keyValue != null) result[4] = new WDEntier4(keyValue);
        return result;
    }

    /**
     * The section corresponding to the field is searched for.
     */
    @Override
    public WDEntier4 getFieldSize(Control ctrl) {
        // The Control overload casts to ChildControl and dispatches to this class's
        // computeNodeName. A missing Checksum reads as "" and is compared with the control's
        // checksum.
        String section = computeNodeName(ctrl);
        String chck = IniFile.readValue(section, "Checksum", "", filePath);
        // If checksum differ, don't do anything.
        if (!chck.equals(ctrl.getChecksum()))
            return null;
        // Converts the "Largeur" entry written by saveWindowColumn's non-advanced branch.
        return new WDEntier4(new WDChaine(IniFile.readValue(section, "Largeur", null, filePath)).getString());
    }

    /**
     * Deletes the INI file.
     */
    @Override
    public boolean supprimerTout() {
        // An absent file returns false; otherwise the result of File.delete is returned.
        File file = new File(filePath);
        if (!file.exists()) {
            return false;
        }
        return file.delete();
    }

    /**
     * Stores the value for the key in the section of the field,
     * with the field's QUID and checksum.
     */
    @Override
    public void saveField(Control field, String key, String _value) {
        String section = field.getNomNoeudPersistance();
        // The cached section is recomputed when it is empty or was cached for another storage
        // type. getNomNoeudPersistance must not return null.
        if (section.equals("") || field.getTypeSupportPersistance() != 3) {
            section = computeNodeName(field);
            field.setNomNoeudPersistance(section, 3);
        }
        _value = _value.replaceAll("\n", "\\\\n");
        _value = _value.replaceAll("\r", "\\\\r");
        IniFile.writeValue(section, new WDChaine(key), new WDChaine(_value), filePath);
        // QUID and Checksum are written after the value so that readFieldValue can accept it
        // later.
        String qid = "" + field.getQUID();
        IniFile.writeValue(section, new WDChaine("QUID"), new WDChaine(qid), filePath);
        String chks = field.getChecksum();
        IniFile.writeValue(section, new WDChaine("Checksum"), new WDChaine(chks), filePath);
    }

    @Override
    public void setFieldValue(Control field, String value) {
        saveField(field, "Val", value);
    }
    /**
     * Reads the value of the key in the section of the field.
     * Returns null if the QUID or the checksum differ.
     */
    @Override
    public String readFieldValue(Control field, String key) {
        // Always recomputes the section instead of using the cached one.
        String returned = null,id,
                section = computeNodeName(field);
        id = IniFile.readValue(section, "QUID", "", filePath);
        String chk = IniFile.readValue(section, "Checksum", "", filePath);
        if (!(id.equals("" + field.getQUID())) || !(chk.equals(field.getChecksum())))
            return null;
        returned = IniFile.readValue(section, key, null, filePath);
        if (returned != null) {
            returned = returned.replaceAll("(\\\\n)", "\n");
            returned = returned.replaceAll("(\\\\r)", "\r");
        }
        return returned;
    }

    /**
     * Reads the persisted size, position and state of a window.
     * Returns null if the checksum differs.
     */
    @Override
    public WDEntier4[] getWindowParams(WDFenetre fenetre) {
        // Uses the window name as the section, the same one saveWindowSize writes when given that
        // name.
        String sectionName = computeNodeName(fenetre);
        WDEntier4 array[] = new WDEntier4[5];
        String chksum = IniFile.readValue(sectionName, "Checksum", "", filePath);
        String tmp;
        if (! chksum.equals(fenetre.getChecksum())) {
            return null;
        }
        tmp = IniFile.readValue(sectionName, "TailleOuverture", null, filePath);
        if (tmp != null) {
            String value[] = tmp.split(",");
            if (value.length >= 2) {
                array[0] = new WDEntier4(value[0]);
                array[1] = new WDEntier4(value[1]);
            }
        }
        tmp = IniFile.readValue(sectionName, "PositionOuverture", null, filePath);
        if (tmp != null) {
            String value[] = tmp.split(",");
            if (value.length >= 2) {
                array[2] = new WDEntier4(value[0]);
                array[3] = new WDEntier4(value[1]);
            }
        }
        tmp = IniFile.readValue(sectionName, "MaximiseeOuverture", null, filePath);
        if (tmp != null) array[4] = new WDEntier4(tmp);
        return array;
    }
}
