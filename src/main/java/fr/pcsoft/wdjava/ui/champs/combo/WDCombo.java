package fr.pcsoft.wdjava.ui.champs.combo;

import app.binding2.BorderedView;

/** A combo control: its main view ends with its drop-down arrow, whose width is Xf pixels. */
public abstract class WDCombo extends BorderedView
{
	public static int Xf = Math.round(24 * android.content.res.Resources.getSystem().getDisplayMetrics().density);
}
