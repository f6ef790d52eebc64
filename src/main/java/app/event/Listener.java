package app.event;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * What a list or looper asks of the source of its rows (T: the kind of source, a data file for
 * the HF lists): the rows shown, scrolling, selection and removal.
 */
public interface Listener<T>
{
	boolean deleteRecordAt(int index, int direction);

	boolean removeItem(int index);

	boolean isPositionVisible(int position);

	boolean isReady();

	void setReady(boolean ready);

	void syncPosition(int index, int fetchMode, boolean select);

	void setFirstVisible(int index, boolean minRange);

	void onItemCountChanged(int count);

	boolean searchObject(WDObjet value);

	void onScroll(int firstVisibleItem, int visibleItemCount);

	boolean isRefreshEnabled();

	void updateItem(int index, boolean selected, boolean callback);

	void onDetachItems();
}
