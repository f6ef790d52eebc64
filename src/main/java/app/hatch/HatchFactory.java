package app.hatch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.color.ColorValue;

/** Makes the hatch fills of the drawing functions, one tile of lines a style. */
public final class HatchFactory
{
	private static final int TILE = 8;

	/**
	 * style 0: horizontal lines, 1: vertical lines, 2: diagonals rising to the right, 3: diagonals
	 * falling to the right, 4: a cross of horizontals and verticals, 5: a cross of diagonals.
	 */
	public static HatchShader createShader(int style, ColorValue color)
	{
		Bitmap tile = Bitmap.createBitmap(TILE, TILE, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(tile);
		Paint paint = new Paint();
		paint.setColor(color.getArgb());
		paint.setStrokeWidth(1);
		if (style == 0 || style == 4)
			canvas.drawLine(0, 0, TILE, 0, paint);
		if (style == 1 || style == 4)
			canvas.drawLine(0, 0, 0, TILE, paint);
		if (style == 2 || style == 5)
			canvas.drawLine(0, TILE, TILE, 0, paint);
		if (style == 3 || style == 5)
			canvas.drawLine(0, 0, TILE, TILE, paint);
		return new HatchShader(tile);
	}
}
