/*
 * Declares a cursor over a data file: configure stores a file name, up to four field names, a
 * filter and sort order, which AbstractHfCursor resolves against the file in openFile or connect.
 */
package app.base;

import app.binding.AccessTypes;
import db.query.DataField;
import db.query.DataFile;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;

public interface HfCursor extends AccessTypes<DataFile>
{
	boolean setFourthRubric(String fieldName);

	String getFilter();

	boolean setThirdRubric(String fieldName);

	int locate(DataField field, String value, int mode, int offset);

	/**
	 * fieldNames needs at least four entries; AbstractHfCursor prefixes the first with "-" when
	 * ascending is false.
	 */
	void configure(String fileName, String[] fieldNames, String filter, boolean ascending);

	DataField getSecondRubric();

	String getSecondRubricName();

	boolean setSecondRubric(String fieldName);

	String getThirdRubricName();

	void setCacheMode(int mode, boolean readOnly);

	String getLogicalFileName();

	String getMainRubricName();

	int savePosition();

	DataField getThirdRubric();

	void closeHandle(int index);

	boolean setFilterValue(WDObjet filter, boolean refresh);

	boolean openFile(String fileName) throws WDException;

	/**
	 * In AbstractHfCursor, a leading "-" means descending, and false is returned when field and
	 * order are unchanged.
	 */
	boolean setMainRubric(String fieldName);
}
