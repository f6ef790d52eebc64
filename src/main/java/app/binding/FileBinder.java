/*
 * Callback with a single method that receives a DataFile together with a boolean flag.
 */
package app.binding;

import db.query.DataFile;

public abstract interface FileBinder {
	public abstract void binderFichier(DataFile file, boolean flag);
}
