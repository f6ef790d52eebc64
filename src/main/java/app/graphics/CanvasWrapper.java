/*
 * Holds an Android Canvas for subclasses such as BitmapCanvas; release drops it, so getCanvas then
 * returns null.
 */
package app.graphics;

import android.graphics.Canvas;

/**
 * Objet graphique encapsulant un Canvas Android
 */
public class CanvasWrapper implements Releasable {

	public Canvas canvas;

	public CanvasWrapper(Canvas canvas) {
		this.canvas = canvas;
	}
	
	public final Canvas getCanvas() {
		return canvas;
	}

	@Override
	public void release() {
		canvas=null;
	}
	
}
