/*
 * Keeps field values and persistence keys in the application's Android SharedPreferences, using
 * the project's APK name as the preferences file. A dotted path is split by splitKey into a parent
 * part and a last key, and the two are joined with "." to form the flat preference key. Field
 * values go through saveField and readFieldValue under a node name built by computeNodeName, and
 * the stored QUID and Checksum must both match the control's current ones before a value is
 * returned. The window, column and trace settings are not stored: their save methods do nothing
 * and their read methods return null.
 */
package persistence;

import android.content.SharedPreferences;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import app.platform.ApplicationBase;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre;

import java.util.Collection;
import java.util.Locale;
import java.util.StringTokenizer;

import app.binding2.Control;
import app.util.StringUtils;

import ui.ChildControl;

public class PreferencesStorage extends BasePersistenceHandler {
	public PreferencesStorage(String name) {
		super(0);
	}

	public PreferencesStorage() {
		super(0);
	}

	/**
	 * Tries the exact key first; if it is absent, removes every key one level below it instead,
	 * e.g. path "a.b" gives keyStr "a.b", and "a.b.val" is removed because its last "." is at
	 * index 3, equal to keyStr's length, while "a.b.c.val" is kept. Commits only when something
	 * was removed and returns whether anything was.
	 */
	@Override
	public boolean remove(String path) {
		String[] keys = splitKey(path);

		SharedPreferences preferences = getPreferences();
		if (preferences != null) {
			SharedPreferences.Editor editor = preferences.edit();
			final String keyStr = keys[0] + getSeparator() + keys[1];
			boolean isChanged = false;
			if (preferences.contains(keyStr)) {
				editor.remove(keyStr);
				isChanged = true;
			} else {
				Collection<String> keyList = preferences.getAll().keySet();
				for(String key: keyList) {
					if(key.startsWith(keyStr) && key.lastIndexOf(getSeparator()) == keyStr.length()) {
						editor.remove(key);
						isChanged = true;
					}
				}
			}
			if(isChanged) {
				editor.commit();
			}
			return isChanged;
		}
		return false;
	}

	@Override
	public WDEntier4[] getTraceParams() {
		return null;
	}

	/**
	 * Support type 0 is the tag that computeNodeName and saveField store with a control's cached
	 * node name, so a name cached for another support type is rebuilt here.
	 */
	@Override
	public int getSupportType() {
		return 0;
	}

	/**
	 * Every read and write fetches the preferences again; each caller checks for null and then
	 * does nothing, returning null or false where it returns a value.
	 */
	public final SharedPreferences getPreferences() {
		AppContextHolder application = AppContextHolder.instance;
		return application.getPreferences(application.<ApplicationBase>getProject().getNomAPK());
	}

	/**
	 * Writes under the same flat key that getValue reads, and commits at once.
	 */
	@Override
	public void putValue(String path, String value) {
		String[] keys = splitKey(path);
		SharedPreferences preferences = getPreferences();
		if (preferences != null) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString(keys[0] + getSeparator() + keys[1], value);
			editor.commit();
		}
	}

	@Override
	public void saveWindowSize(String path, String size, String position, String maximised, String checksum) {
	}

	@Override
	public String getValue(String path) {
		String[] keys = splitKey(path);
		SharedPreferences preferences = getPreferences();
		if (preferences != null) {
			return preferences.getString(keys[0] + getSeparator() + keys[1], null);
		}
		return null;
	}

	@Override
	public void saveWindowFlags(String size, String position, boolean maximised, boolean showNoEditFields, boolean displayHScroller, boolean sizeSaved) {
	}

	/**
	 * Backslashes, slashes and dots all become the "." separator, so "A/B\\C" and "A.B.C" give the
	 * same key. Every token but the last goes into the parent part and the last token becomes the
	 * child part; both are normalized and lower-cased with the French locale. A null path is
	 * treated as empty.
	 */
	@Override
	public String[] splitKey(String path) {
		if (path == null) {
			path = "";
		}
		path = path.replaceAll("[.\\\\/]", getSeparator());

		StringTokenizer st = new StringTokenizer(path, getSeparator());
		StringBuffer mainNode = new StringBuffer("");
		String childNode = "";
		while (st.hasMoreElements()) {
			String currentChild = st.nextToken();
			if (st.countTokens() == 0) {
				childNode = currentChild;
			} else {
				if (!mainNode.equals("")) {
					mainNode.append(getSeparator());
				}
				mainNode.append(currentChild);
			}
		}
		String[] result = new String[2];
		result[0] = StringUtils.normalize(mainNode.toString()).toLowerCase(Locale.FRENCH);
		result[1] = StringUtils.normalize(childNode.toString()).toLowerCase(Locale.FRENCH);
		return result;
	}

	/**
	 * Builds the node name: a window gives its own name; a field gives its window's name, the key
	 * from buildFieldKey, "." and its own name; a column gives an empty name. The normalized,
	 * lower-cased result is cached on the control with support type 0.
	 */
	@Override
	public String computeNodeName(ChildControl childControl) {
		StringBuffer result = new StringBuffer("");
		if (childControl.isFenetre()) {
			result.append(childControl.getName());
		} else if (childControl.isColonne()) {
			result.append("");
		} else if (childControl.isChamp()) {

			result.append(((WDAbstractFenetre) childControl.getFenetreMere()).getNomFenetre());
			result.append(buildFieldKey("", (Control) childControl, getSeparator()));
			result.append(getSeparator());
			result.append(childControl.getName());
		}
		String nodeName = StringUtils.normalize(result.toString()).toLowerCase(Locale.FRENCH);
		childControl.setNomNoeudPersistance(nodeName, 0);
		return nodeName;
	}

	@Override
	public String getFieldValue(Control control) {
		return readFieldValue(control, "Val");
	}

	@Override
	public void saveWindowColumn(String size, String initialSize, String msIndex, String msInitialSize, String msVisibleDirect, String msIndexSaved, String msSizeSaved, String msVisibleSaved, boolean sizeSaved) {
	}

	@Override
	public WDEntier4[] getColumnParams(ChildControl column) {
		return null;
	}

	@Override
	public WDEntier4 getFieldSize(Control control) {
		return null;
	}

	@Override
	public boolean supprimerTout() {
		SharedPreferences preferences = getPreferences();
		if (preferences != null) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.clear();
			editor.commit();
			return true;
		}
		return false;
	}

	/**
	 * Rebuilds the node name when none is cached or when it was cached for another support type.
	 * Writes the value (a null value is stored as an empty string), the control's QUID and its
	 * Checksum in one commit, so readFieldValue can check them together.
	 */
	@Override
	public void saveField(Control control, String key, String value) {
		String nodeName = control.getNomNoeudPersistance();

		if (nodeName.equals("") || control.getTypeSupportPersistance() != 0) {
			nodeName = computeNodeName(control);
			control.setNomNoeudPersistance(nodeName, 0);
		}

		if (value == null) {
			value = "";
		}

		SharedPreferences preferences = getPreferences();
		if (preferences != null) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString(nodeName + getSeparator() + key, value);
			editor.putLong(nodeName + getSeparator() + "QUID", control.getQUID());
			editor.putString(nodeName + getSeparator() + "Checksum", control.getChecksum());
			editor.commit();
		}
	}

	@Override
	public void setFieldValue(Control control, String value) {
		saveField(control, "Val", value);
	}

	/**
	 * Missing entries read as QUID 0 and Checksum "". The stored value is returned only when both
	 * match the control, so a control whose QUID or content checksum has changed reads null.
	 */
	@Override
	public String readFieldValue(Control control, String key) {
		String nodeName = computeNodeName(control);

		SharedPreferences preferences = getPreferences();
		if (preferences != null) {
			long lQUID = preferences.getLong(nodeName + getSeparator() + "QUID", 0);
			String lChecksum = preferences.getString(nodeName + getSeparator() + "Checksum", "");

			// Si l'identifiant de support est le meme on fait l'action (le checksum
			// permet de verifier si le contenu du champ n'a pas change depuis l'enregistrement de la donnee)
			if (lQUID == control.getQUID() && lChecksum.equals(control.getChecksum())) {
				return preferences.getString(nodeName + getSeparator() + key, null);
			}
		}
		return null;
	}

	@Override
	public WDEntier4[] getWindowParams(WDFenetre window) {
		return null;
	}

	@Override
	public String getSeparator() {
		return ".";
	}
}// fin de la classe
