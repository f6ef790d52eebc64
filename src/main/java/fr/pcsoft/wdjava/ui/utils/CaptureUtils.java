package fr.pcsoft.wdjava.ui.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Captures what a view shows. */
public final class CaptureUtils
{
	private CaptureUtils()
	{
	}

	/** The view drawn into a bitmap of its size; null while it has no size. */
	public static Bitmap captureBitmap(View vue)
	{
		if (vue.getWidth() <= 0 || vue.getHeight() <= 0)
			return null;
		Bitmap bitmap = Bitmap.createBitmap(vue.getWidth(), vue.getHeight(), Bitmap.Config.ARGB_8888);
		vue.draw(new Canvas(bitmap));
		return bitmap;
	}
}
