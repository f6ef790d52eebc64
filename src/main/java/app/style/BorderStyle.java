package app.style;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.color.ColorValue;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

/**
 * Style dont le contour est tracé sur les bords bas et droit.
 */
public class BorderStyle extends RectBorder {

	public BorderStyle(ColorValue bcolor,ColorValue borderColor){
		super(bcolor,borderColor);
	}
	public BorderStyle(ColorValue bcolor,IWDDegrade degrade){
		super(bcolor,degrade);
	}
	public BorderStyle(ColorValue bcolor,ColorValue borderColor,int option){
		super(bcolor,borderColor);
	}
	public BorderStyle(ColorValue bcolor,IWDDegrade degrade,int option){
		super(bcolor,degrade);
	}

	/**
	 * Dessine le corps de la forme en fonction des coordonnées recues.
	 *
	 * @param canvas Canvas
	 * @param left int
	 * @param top  int
	 * @param right  int
	 * @param bottom int
	 */
	@Override
	public void drawBody(Canvas canvas, int left, int top, int right, int bottom) {
		// Despite their names, right and bottom act as width and height: the lines end at
		// left+right and top+bottom.
		if( hasStroke() ) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(strokeColor.getArgb());
			if (this.alpha != -1) {
				paint.setAlpha(this.alpha);
			}
			final float m_fStroke = paint.getStrokeWidth();
			// The line is pulled in by ceil(stroke/2) so the centered stroke stays inside the
			// rectangle. With stroke 3, the bottom line sits at top+bottom-2.
			final int j = top + bottom - (int) Math.ceil((double) m_fStroke / (double) 2.0F);
			canvas.drawLine(left, j, left + right, j, paint);
			final int m_iGap = (int) Math.ceil((double) m_fStroke / (double) 2.0F);
			final int l = left + right - m_iGap;
			canvas.drawLine(l, top, l, top + bottom, paint);
		}
	}
}
