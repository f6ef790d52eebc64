package app.hatch;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;

/** A hatch fill: its tile repeated over the area painted. */
public class HatchShader extends BitmapShader
{
	public HatchShader(Bitmap tile)
	{
		super(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
	}
}
