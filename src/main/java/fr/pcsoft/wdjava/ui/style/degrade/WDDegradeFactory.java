package fr.pcsoft.wdjava.ui.style.degrade;

import android.graphics.drawable.GradientDrawable;

import app.color.Color2;

/** The gradients of the generated code: an angle (0: left to right, 90: bottom to top) and colours. */
public class WDDegradeFactory
{
	/** A gradient, for the frames that WDCadreFactory makes. */
	public static final class Degrade implements IWDDegrade
	{
		public final int angle;
		public final int[] couleurs;

		Degrade(int angle, int[] couleurs)
		{
			this.angle = angle;
			this.couleurs = couleurs;
		}

		public GradientDrawable.Orientation getOrientation()
		{
			switch (((angle % 360) + 360) % 360)
			{
				case 90:
					return GradientDrawable.Orientation.BOTTOM_TOP;
				case 180:
					return GradientDrawable.Orientation.RIGHT_LEFT;
				case 270:
					return GradientDrawable.Orientation.TOP_BOTTOM;
				default:
					return GradientDrawable.Orientation.LEFT_RIGHT;
			}
		}
	}

	public static IWDDegrade creerDegrade_GEN(int angle, Object options, Color2[] couleurs)
	{
		int[] argb = new int[couleurs.length];
		for (int i = 0; i < couleurs.length; i++)
		{
			argb[i] = couleurs[i].getArgb();
		}
		return new Degrade(angle, argb);
	}
}
