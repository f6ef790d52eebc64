/*
 * Checks that BorderedView.creerPolice returns one cached font for identical arguments.
 * WDCadreFactory must build FrameDrawables whose frame type, radius, stroke width and colours
 * follow its arguments. For a gradient background, the frame takes the gradient's first colour as
 * its background.
 */
package fr.pcsoft.wdjava.ui.cadre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.binding2.BorderedView;
import app.color.ColorValue;
import app.color.ColorFactory;
import app.style.BorderDrawable;
import app.style.FrameDrawable;
import app.style.RectBorder;
import app.style.ShapeFrame;
import font.FontSpec;
import font.StaticFont;
import fr.pcsoft.wdjava.ui.style.degrade.WDDegradeFactory;

/**
 * xhdpi is two pixels per dp, so a 4d radius is read back as 8.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class CadrePoliceTest
{
	/** A control's font is font/'s: one cached font for one description, its style flags kept. */
	@Test
	public void fontsComeFromTheFontFactory()
	{
		// The same arguments return the same instance. Changing only the size from -7 to -8 gives
		// a different one.
		FontSpec police = BorderedView.creerPolice("Roboto Condensed", -7f, 2, 1, 1f, 0f);
		// These arguments give a StaticFont that is bold and not italic.
		assertTrue(police instanceof StaticFont && police.isBold() && !police.isItalic());
		assertSame(police, BorderedView.creerPolice("Roboto Condensed", -7f, 2, 1, 1f, 0f));
		assertNotSame(police, BorderedView.creerPolice("Roboto Condensed", -8f, 2, 1, 1f, 0f));
	}

	/**
	 * Frames are style2's: type 1 a rectangle, the others rounded by their radii, sizes in dp; a
	 * gradient's first colour stands for the background; a frame with a border per side.
	 */
	@Test
	public void framesAreStyle2Frames()
	{
		ColorValue bord = ColorFactory.fromInt(0xFF808080), fond = ColorFactory.fromInt(0xFF0F9956);
		// Type 1 gives a RectBorder whose background is the very fond object passed in.
		FrameDrawable rectangle = (FrameDrawable) WDCadreFactory.creerCadre_GEN(1, bord, bord, fond, 2d, 2d, 0, 1, 0, null);
		assertTrue(rectangle.getFrame() instanceof RectBorder);
		assertSame(fond, rectangle.getFrame().getBackgroundColor());
		// Type 27 gives a rounded ShapeFrame. Its radius and stroke width are read in pixels: 8
		// and 2.
		ShapeFrame arrondi = (ShapeFrame) ((FrameDrawable) WDCadreFactory.creerCadre_GEN(27, bord, bord, fond, 4d, 4d, 1, 1, 0, null)).getFrame();
		assertEquals(8, arrondi.getRadiusX());
		assertEquals(2, arrondi.strokeWidth);
		assertSame(bord, arrondi.getColor());
		ColorValue bas = ColorFactory.fromInt(0xFF2A2A2A);
		// A gradient from bas to fond at 90: the frame's background must be bas, the gradient's
		// first colour.
		FrameDrawable degrade = (FrameDrawable) WDCadreFactory.creerCadre_GEN(2, bord, bord, WDDegradeFactory.creerDegrade_GEN(90, null, new ColorValue[] {bas, fond}), 2d, 2d, 1, 1, 0, null);
		assertSame(bas, degrade.getFrame().getBackgroundColor());
		// Four sides, each given as a colour followed by two ints.
		Object[] cotes = {bord, 1, 1, bord, 1, 1, bord, 1, 1, bord, 1, 1};
		// The per-side overload gives a frame that is a BorderDrawable.
		assertTrue(((FrameDrawable) WDCadreFactory.creerCadre_GEN(fond, cotes, new int[] {0, 0, 7, 7, 7, 7, 0, 0}, 0, null)).getFrame() instanceof BorderDrawable);
	}
}
