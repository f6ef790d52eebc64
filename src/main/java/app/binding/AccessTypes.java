/*
 * Declares what a source of type T must offer to feed bindings: evaluate a value for a
 * BindingTarget, expose items by index and size, track changes, and bind, connect or release by
 * name. It also fixes the two storage modes a source can report through getStorageMode.
 */
package app.binding;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;

public interface AccessTypes<T> {
	enum StorageMode {
		MEMORY,
		DIRECT_ACCESS;
		
		/**
		 * Builds a new array on each call, in declaration order, so callers may change it without
		 * touching the enum.
		 */
		public static StorageMode[] all() {
			return new StorageMode[] {MEMORY, DIRECT_ACCESS};
		}
	}

	WDObjet evaluate(BindingTarget target);

	Object getItem(int index);

	void refresh();

	T getSource();

	void bind(String name);

	boolean isEmpty();

	String describe();

	StorageMode getStorageMode();

	void setLimit(int limit);

	boolean hasChanged();

	void reload();

	int getSize();

	int getLength();

	boolean isReadOnly();

	void flush();
	
	boolean isValid();

	void clear();

	void connectTo(String name);

	void release();

	
	/**
	 * The only member declared to throw WDException, so callers must handle a failed connection.
	 */
	void connect() throws WDException;
	
}
