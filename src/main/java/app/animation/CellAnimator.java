/*
 * Animates a layout cell's size, starting from the cell view's current size: its width in layout
 * mode 0 and its height otherwise. Each step resizes the cell, can refit the whole layout and,
 * when fading, sets a visibility fraction.
 */
package app.animation;

import fr.pcsoft.wdjava.ui.champs.layout.WDCellule;
import fr.pcsoft.wdjava.ui.champs.layout.WDChampDisposition;

/**
 * Anime la taille d'une cellule : sa largeur en mode de disposition 0, sa hauteur sinon.
 */
public class CellAnimator extends IntValueAnimator {

	public boolean adaptSize  = false;
	public final boolean fading;
	public WDCellule cellule;
	
	public CellAnimator(WDCellule cellule, int initialDelay, Runnable callback, boolean fading, int duration) {
		// The start value is the cell view's width in mode 0, its height otherwise, read when the
		// animator is built.
		super(cellule.getCellView(), duration, cellule.getChampDisposition().getLayoutMode() == 0 ? cellule.getCellView().getWidth() : cellule.getCellView().getHeight(), initialDelay, callback);
		this.fading = fading;
		this.cellule = cellule;
	}

	@Override
	public void onValueChanged(final int value) {
		WDChampDisposition layout = cellule.getChampDisposition();
		if (layout.getLayoutMode() == 0) {
			cellule.setSize(value, cellule.getCellHeight(), 0);
		} else {
			cellule.setSize(cellule.getCellWidth(), value, 0);
		}
		if (adaptSize) {
			layout.adaptSize();
		}
		if (isFading()) {
			// The fraction is value over distance in float, e.g. 50 of 200 gives 0.25.
			cellule.setAnimationVisibilityProgress(value  * 1f / distance);
		}
	}

	@Override
	public final void release() {
		// After release, onValueChanged must not run, because cellule is null.
		view = null;
		cellule = null;
	}

	public final boolean isFading() {
		return fading;
	}

	/* Réadapte la taille de la disposition à chaque étape de l'animation. */
	public void enableAdaptSize() {
		adaptSize = true;		
	}

}
