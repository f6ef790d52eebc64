package fr.pcsoft.wdjava.ui.champs.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * The view of an image-like control (the chart draws on it): an ImageView that its control
 * releases when it goes.
 */
public class ImageFieldView extends ImageView
{
	public ImageFieldView(Context context)
	{
		super(context);
	}

	/** Drops the image. */
	public void release()
	{
		setImageDrawable(null);
	}
}
