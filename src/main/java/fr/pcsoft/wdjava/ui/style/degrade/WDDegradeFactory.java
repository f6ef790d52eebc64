/*
 * Builds the gradients of the generated code from an angle and WL colours. A Degrade holds those
 * colours together with their ARGB values and keeps the two in step, both when it is built and
 * each time visit resolves the colours. It gives a LinearGradient for a given area, or, for the
 * quarter-turn angles, a GradientDrawable orientation.
 */
package fr.pcsoft.wdjava.ui.style.degrade;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;

import app.color.ColorValue;
import app.color.ColorCache;

/** The gradients of the generated code: an angle (0: left to right, 90: bottom to top) and colours. */
public class WDDegradeFactory
{
	/** A gradient, for the frames that WDCadreFactory makes. */
	public static final class Degrade implements IWDDegrade
	{
		public final int angle;
		public final int[] couleurs;
		private final ColorValue[] couleursWL;

		Degrade(int angle, ColorValue[] couleursWL)
		{
			this.angle = angle;
			this.couleursWL = couleursWL;
			couleurs = new int[couleursWL.length];
			for (int i = 0; i < couleursWL.length; i++)
			{
				couleurs[i] = couleursWL[i].getArgb();
			}
		}

		@Override
		public ColorValue H0()
		{
			// An empty colour array makes this throw ArrayIndexOutOfBoundsException.
			return couleursWL[0];
		}

		/** From one side of the area to the other, along the gradient's angle. */
		@Override
		public Shader k(int largeur, int hauteur)
		{
			double a = Math.toRadians(angle);
			// Example: angle 90 at 100 x 50 gives dx ≈ 0 and dy = -25, so the gradient runs from
			// (50, 75) up to (50, 25).
			float dx = (float) Math.cos(a) * largeur / 2f, dy = (float) -Math.sin(a) * hauteur / 2f;
			return new LinearGradient(largeur / 2f - dx, hauteur / 2f - dy, largeur / 2f + dx, hauteur / 2f + dy, couleurs, null, Shader.TileMode.CLAMP);
		}

		@Override
		public IWDDegrade getClone()
		{
			// The array is copied so that a visit on the clone leaves this gradient's colours
			// unchanged.
			return new Degrade(angle, couleursWL.clone());
		}

		@Override
		public void release()
		{
		}

		@Override
		public void visit(ColorCache cache)
		{
			for (int i = 0; i < couleursWL.length; i++)
			{
				// The ARGB copy is refreshed as well, because k draws from couleurs.
				couleursWL[i] = cache.resolve(couleursWL[i]);
				couleurs[i] = couleursWL[i].getArgb();
			}
		}

		public GradientDrawable.Orientation getOrientation()
		{
			// This brings any angle into 0..359, so -90 gives 270 (TOP_BOTTOM); any angle other
			// than 90, 180 or 270 draws left to right.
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

	public static IWDDegrade creerDegrade_GEN(int angle, Object options, ColorValue[] couleurs)
	{
		// The copy keeps visit from rewriting the caller's array.
		return new Degrade(angle, couleurs.clone());
	}
}
