/*
 * A BindingList that adds getInfoXY, computed from two offsets and a flag.
 */
package ui.scrollinfo;

import app.binding2.BindingList;

public interface ScrollInfo extends BindingList
{
	public int getInfoXY(int offsetAffichee, int offSetTotal, boolean utiliserHeightPourInfoHorizontale);
}
