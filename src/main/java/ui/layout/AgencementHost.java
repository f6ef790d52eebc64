/*
 * Contract for a field that owns an AgencementManager: it supplies comparison flags and a display
 * size and is notified when the selected cell changes.
 */
package ui.layout;

import android.graphics.Point;

import app.binding2.FieldComponent;

public abstract interface AgencementHost extends FieldComponent
{
	public int getAgencementComparisonFlags();

	public AgencementManager getAgencementManager();

	public void getDisplaySize(Point size);

	public int getIndexAgencement();

	public void onAgencementChanged(AgencementCell previous, AgencementCell current, int index);
}
