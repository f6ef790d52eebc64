package fr.pcsoft.wdjava.ui.style.shadow;

import android.graphics.Paint;

import app.color.ColorValue;
import ui.Visitor;

/** A frame's shadow: set on the paint for one draw, then taken off it; its colour visited with the frame's. */
public interface IWDShadow extends Visitor
{
	/** Sets the shadow on the paint. */
	void c(Paint paint);

	/** Takes the shadow off the paint. */
	void l(Paint paint);

	int getSize();

	int getOffsetX();

	int getOffsetY();

	ColorValue getColor();
}
