/*
 * Draws shapes, text, gradients and image effects onto a BitmapCanvas through a GraphicsContext
 * renderer, keeping the current pen colour (mode), stroke (trace), fill, font (pattern) and text
 * rotation (thickness) in a shared GraphicStyle. Most shape methods turn two corner points into an
 * origin and a size, save part of that style, apply a temporary pen and brush, and call the
 * renderer. When the renderer reports success, they ask the owner to refresh the changed area,
 * widened by a stroke margin, and then restore the style with the same mask. The setters
 * drawPoint, fillOval and drawString change the style without restoring it, so their effect lasts
 * for later calls. After release, renderer, drawState and owner are null, so the drawing calls
 * must not be used again.
 */
package app.graphics;

import app.color.ColorFactory;
import app.color.ColorUtils;
import app.color.StandardColor;

import app.message.MessageBundles;

import app.style.Frame;

import app.binding2.BorderedView;
import app.binding2.FieldComponent;

import font.FontFactory;

import logging.Logger;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.cadre.WDCadreWL;
import fr.pcsoft.wdjava.ui.dessin.WDFond;
import fr.pcsoft.wdjava.ui.utils.WDGraphicObjects;

public class ShapeDrawer
implements GraphicsCanvas, Cloneable {

	public BufferData owner;
	public GraphicsContext renderer = null;
	public GraphicStyle drawState = null;
	public boolean opacityEnabled = false;

	public ShapeDrawer(BufferData target, BitmapCanvas canvas) {
		owner = target;
		// The second renderer argument is true when the target is not a BorderedView or its
		// display unit is 3.
		renderer = new AndroidPainter(canvas,!(target instanceof BorderedView) || ((BorderedView) target).getDisplayUnit() == 3);
		drawState = new GraphicStyle();
	}

	@Override
	public final void drawPatch(int x1, int y1, int x2, int y2, int startX, int startY, int endX, int endY, int brushColor, int penColor, int mode, int thickness) {
		final int x = Math.min(x1, x2);
		final int y = Math.min(y1, y2);
		final int width = Math.abs(x1 - x2);
		final int height = Math.abs(y1 - y2);
		final double centerX = x + (width / 2);
		final double centerY = y + (height / 2);
		final double a = width;
		final double b = height;
		// Multiplying by the opposite axis turns the ellipse into a circle, so the angles are
		// parametric. For corners (0,0) and (100,50), the centre is (50,25), a start point of
		// (100,25) gives 0, and an end point of (50,0) gives π/2, which is a 90 degree sweep.
		final double startRadians = Math.atan2((centerY - startY) * a, (startX - centerX) * b);
		double endRadians = Math.atan2((centerY - endY) * a, (endX - centerX) * b) - startRadians;
		// When the end angle equals or precedes the start angle, a full turn is added, so
		// identical start and end points draw a 360 degree sweep.
		if (endRadians <= 0) {
			endRadians += 2 * Math.PI;
		}
		final int startAngle = (int) Math.toDegrees(startRadians);
		final int arcAngle = (int) Math.toDegrees(endRadians);
		// The same mask is passed to restore below, so exactly the parts saved here are reverted.
		drawState.save(mode == 1 ? 3 : 7);
		applyPenAndBrush(penColor, brushColor, thickness);
		if (renderer.dessinerArc(x, y, a, b, startAngle, arcAngle, mode, drawState)) {
			// The refresh margin is the current stroke's miter limit truncated to int, or 1 when
			// there is no stroke.
			final int margeTrace = (int) ((drawState.trace != null) ? drawState.trace.getMiterLimit() : 1d);
			owner.majAffichage(x - margeTrace, y - margeTrace, width + 2 * margeTrace, height + 2 * margeTrace);
		}
		drawState.restore(mode == 1 ? 3 : 7);
	}

	
	@Override
	public boolean drawImage(ImageData bitmap, int x, int y, int width, int height) 
	{
		return renderer.dessinerImageAvecRedimensionnement(bitmap, x, y, width, height);
	}

	public void setGraphics(final BitmapCanvas c) 
	{
		if (renderer != null)
		{
			renderer.setGraphics(c);
		}
	}

	
	public void fillBackground(int color) 
	{
		// The rectangle runs from (0,0) to the far canvas corner, and -1 as the pen colour sets no
		// pen colour but still builds a stroke.
		drawBorder(0, 0, getWidth(), getHeight(), color, -1);
	}

	public final GraphicsContext.DashStyle getLineStyle(final int ts) 
	{
		switch (ts) 
		{
		  case 0:
			 return GraphicsContext.DashStyle.CONTINUOUS;			
		  case 1:
			 return GraphicsContext.DashStyle.DASH;
		  case 2:
			 return GraphicsContext.DashStyle.DASH_AND_DOT;
		  case 3:		
			 return GraphicsContext.DashStyle.DOT_AND_DASH;
		  case 4:		
			 return GraphicsContext.DashStyle.DASH_AND_DOUBLE_DOT;
		  case 5:		
			 return GraphicsContext.DashStyle.INVISIBLE;
		  // Codes outside 0..5 are logged and fall back to a continuous line.
		  default:
			Logger.error("Style de trait non reconnu.");
		}
		return GraphicsContext.DashStyle.CONTINUOUS;
	}

	
	public final BitmapCanvas getGraphics() 
	{
		return (renderer != null) ? (BitmapCanvas) renderer.getGraphics() : null;
	}

	
	public final int getResolution() 
	{
		final BitmapCanvas c = getGraphics();
		// Returns -1 when there is no canvas, including after release.
		return (c != null) ? c.getBitDepth() : -1;
	}

	
	@Override
	public final BufferData getMetrics() 
	{
		return owner;
	}	
	
	
	public final GraphicsContext getRenderer() 
	{
		return renderer;
	}

	
	public final boolean hasAlpha() 
	{
		final BitmapCanvas c = getGraphics();
		return (c != null) ? c.hasAlpha() : false;
	}

	
	@Override
	public final int getWidth() 
	{
		final BitmapCanvas c = getGraphics();
		return (c != null) ? c.getWidth() : 0;
	}

	
	@Override
	public final int getHeight() 
	{
		final BitmapCanvas c = getGraphics();
		return (c != null) ? c.getHeight() : 0;
	}

	
	@Override
	public void blur(final WDObjet source, final int rayon) 
	{
		if (renderer.blur(source, rayon)) 
		{
			owner.majAffichage();
		}
	}

	@Override
	public final void setEnabled(final boolean forEnabled) 
	{
		opacityEnabled = forEnabled;
	}

	
	@Override
	public WDGraphicObjects.Size measureText(final String name, final int keyCode, final boolean ex) 
	{
		return renderer.getTextSize(name, keyCode, drawState, ex);
	}

	
	@Override
	public boolean fusionnerImage(final ImageData img, final double coeff) 
	{
		return renderer.fusionnerImage(img, coeff);
	}

	
	@Override
	public GraphicsCanvas getClone() 
	{
		try 
		{
			final ShapeDrawer wc = (ShapeDrawer) super.clone();
			// The renderer and style are duplicated so that drawing or state changes on the clone
			// leave this instance alone, while owner stays shared.
			if (renderer != null) wc.renderer = renderer.getClone();
			if (drawState != null) wc.drawState = drawState.copy();
			return wc;
		} catch (final CloneNotSupportedException e) 
		{
			Logger.exception(e);
		}
		// Falls back to returning this object when cloning fails.
		return this;
	}

	
	@Override
	public final void drawFrame(final int x, final int y, final int height, final int width, final int brushColor, final int penColor) 
	{
		// The box runs between the corners (x,y) and (height,width), reduced by one pixel, so x=10
		// and height=20 give startX 10 and circleWidth 9.
		final int startX = Math.min(x, height);
		final int startY = Math.min(y, width);
		final int circleWidth = Math.abs(x - height) - 1;
		final int circleHeight = Math.abs(y - width) - 1;
		drawState.save(7);
		applyPenAndBrush(penColor, brushColor, -1);
		if (renderer.dessinerCercle(startX, startY, circleWidth, circleHeight, drawState)) 
		{
			final int margeTrace = (int) ((drawState.trace != null) ? drawState.trace.getMiterLimit() : 1d);
			owner.majAffichage(startX - margeTrace, startY - margeTrace, circleWidth + 2 * margeTrace, circleHeight + 2 * margeTrace);
		}
		drawState.restore(7);
	}

	
	@Override
	public final boolean inverserCouleur() 
	{
		if (renderer.inverserCouleur()) 
		{
			owner.majAffichage();
			return true;
		}
		return false;
	}

	
	@Override
	public final boolean isReleased() 
	{
		return renderer == null;
	}

	
	@Override
	public boolean drawImageRegion(ImageData img, int width, int height, int srcTop, int srcLeft) 
	{
		return renderer.dessinerImageSansRedimensionnement(img, width, height, srcTop, srcLeft);
	}

	
	@Override
	public final void fillRect(final int x, final int y, final int height, final int width, int penColor, int arcAngle) 
	{
		final int margeTrace = (int) ((drawState.trace != null) ? drawState.trace.getMiterLimit() : 1d);
		GraphicsContext.StrokeStyle ts = null;
		// A new stroke is built only when a pen colour is given or a thickness is positive, and a
		// non-positive thickness falls back to the current margin.
		if ((penColor != -9999) || (arcAngle > 0)) 
		{
			if (arcAngle <= 0) arcAngle = margeTrace;
			ts = renderer.creerStyleTraceDefaut(arcAngle);
		} 
		else 
		{
			// With no pen and no stroke, a negative thickness still becomes the margin, while 0
			// leaves the refresh area unwidened.
			if (arcAngle < 0) arcAngle = margeTrace;
		}
		drawState.save(3);
		if (penColor != -9999) 
		{
			drawState.setMode(penColor);
		}
		if (ts != null) 
		{
			drawState.trace = ts;
		}
		if (renderer.dessinerLigne(x, y, height, width, drawState)) 
		{
			// The line from (0,0) to (10,0) with thickness 2 refreshes the area (-2,-2,14,4).
			final int startX = Math.min(x, height) - arcAngle;
			final int startY = Math.min(y, width) - arcAngle;
			final int circleWidth = Math.abs(x - height) + 2 * arcAngle;
			final int circleHeight = Math.abs(y - width) + 2 * arcAngle;
			owner.majAffichage(startX, startY, circleWidth, circleHeight);
		}
		drawState.restore(3);
	}

	
	@Override
	public boolean modifierContraste(int value) 
	{
		if (renderer.modifierContraste(value)) 
		{
			owner.majAffichage();
			return true;
		}
		return false;
	}

	
	@Override
	public final boolean modifierTSL(int hue, int saturation, int luminosite) 
	{
		boolean result = false;
		// When only the luminosity is non-zero, the dedicated luminosity call is used, and all
		// other combinations, all zeros included, go through the full hue, saturation and
		// luminosity call.
		if ((hue == 0) && (saturation == 0) && luminosite != 0) 
		{
			result = renderer.modifierLuminosite(luminosite);			
		} else 
		{
			result = renderer.modifierTSL(hue, saturation, luminosite);
		}
		if (result) 
		{
			owner.majAffichage();
		}
		return result;
	}

	
	@Override
	public final void drawBorder(final int startX, final int startY, final int height, final int width, final int brushColor, final int penColor) 
	{
		final int x = Math.min(startX, height);
		final int y = Math.min(startY, width);
		final int circleWidth = Math.abs(startX - height);
		final int circleHeight = Math.abs(startY - width);
		drawState.save(7);
		applyPenAndBrush(penColor, brushColor, -1);
		if (renderer.dessinerRectangle(x, y, circleWidth, circleHeight, drawState)) 
		{
			// The refresh area is the rectangle widened by the stroke margin on each side.
			final int margeTrace = (int) ((drawState.trace != null) ? drawState.trace.getMiterLimit() : 1d);
			owner.majAffichage(x - margeTrace, y - margeTrace, circleWidth + 2 * margeTrace, circleHeight + (2 * margeTrace));
		}
		drawState.restore(7);
	}

	
	@Override
	public final void drawPoint(final int color, final int fillKind, final int hatchStyle, int alpha) 
	{
		if (drawState != null) 
		{
			GraphicsContext.FillStyle fillStyle = null;
			// Fill kind 0 is solid, 1 clears the fill, 2 is hatched, and any other kind returns
			// and leaves the current fill in place.
			switch (fillKind) 
			{
			  case 0:
				// An unspecified alpha (-1) is taken from the colour itself, so for solid fills
				// the opacity override below always applies when opacity is enabled.
				if (alpha == -1) alpha = ColorUtils.alpha(color);
			 	fillStyle = renderer.creerStyleRemplissageUni(color, alpha);
				 break;
			  case 1:
				 fillStyle = null; 
				 break;
			  case 2:
				fillStyle = renderer.creerStyleRemplissageHachure(ColorFactory.fromArgb(color), hatchStyle); 
				 break;
			  default:
				 return;
			}
			if (opacityEnabled && fillStyle != null && alpha != -1) 
			{
				fillStyle.setOpacite(alpha);
			}
			drawState.fill = fillStyle;
		}
	}

	
	@Override
	public void applyMatrix(final int lineWidth, final double[] data, int brushColor, final int penColor, boolean dynamicBrush) 
	{
		// lineWidth is the point count, and data holds x,y pairs, so fewer than two points draw
		// nothing.
		if (lineWidth <= 1) return;
		final int nb = data.length;
		final int min = Integer.MAX_VALUE;
		final int max = Integer.MIN_VALUE;
		int startX = min;
		int endX = max;
		int startY = min;
		int endY = max;
		int minIncrement = 3;
		if (nb < lineWidth * 2) 
		{
			WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#NB_POINT_INCORRECT", String.valueOf(lineWidth)));
		}
		// Finds the bounding box of the first lineWidth points to size the refresh area.
		for (int i = 0; i < lineWidth * 2; i += 2) 
		{
			int x = (int) data[i];
			startX = Math.min(startX, x);
			endX = Math.max(endX, x);
			x = (int) data[i + 1];
			startY = Math.min(startY, x);
			endY = Math.max(endY, x);
		}
		// Without a dynamic brush, the brush colour is forced to the "keep" value -9999, so the
		// current fill is left as it is, and the saved mask grows from 3 to 7 only when the fill
		// may change.
		if (dynamicBrush) 
		{
			minIncrement+=4;
		} else 
		{
			brushColor = -9999;
		}
		drawState.save(minIncrement);
		applyPenAndBrush(penColor, brushColor, -1); 
		if (renderer.dessinerPath(data, dynamicBrush, drawState)) 
		{
			final int margeTrace = (int) ((drawState.trace != null) ? drawState.trace.getMiterLimit() : 1d);
			owner.majAffichage(startX - margeTrace, startY - margeTrace, startX + endX + (2 * margeTrace), startY + endY + (2 * margeTrace));
		}
		drawState.restore(minIncrement);
	}

	
	@Override
	public final void drawText(final int startX, final int startY, final String text, final int brushColor, final boolean penColor) 
	{
		drawState.save(3);
		// With no colour given, a mode of 0 is replaced by opaque black, and any other current
		// mode is kept.
		if (brushColor != -9999) 
		{
			drawState.setMode(brushColor);
		} else 
		{
			if (drawState.mode == 0) 
			{
				drawState.setMode(-16777216);
			}
		}
		// The renderer fills this array with the text's x, y, width and height, and they are used
		// only for unrotated text, since rotated text refreshes the whole surface.
		final int[] margeIncrement = new int[4];
		if (renderer.dessinerTexte(startX, startY, text, penColor, drawState, margeIncrement)) 
		{
			if (drawState.thickness == 0) owner.majAffichage(margeIncrement[0], margeIncrement[1], margeIncrement[2], margeIncrement[3]);
			else owner.majAffichage();
		}
		drawState.restore(3);
	}

	
	@Override
	public final void release() 
	{
		// Each resource is released before its field is nulled, and isReleased reports true from
		// then on.
		if (renderer != null) {
			renderer.release();
			renderer = null;
		}
		if (drawState != null) {
			drawState.release();
			drawState = null;
		}
		owner = null;
	}

	
	@Override
	public void copyRegion(int x, int y, int height, int width, WDObjet pen, WDObjet brush) 
	{
		WDCadreWL cwl = null;
		if (pen != null) {
			cwl = pen.checkType(WDCadreWL.class);
		}
		// A pen that is not a frame, or a missing pen, falls back to a default frame.
		if (cwl == null) 
		{
			cwl = new WDCadreWL();
		}
		WDFond wdFond = null;
		if (brush != null) {
			wdFond = brush.checkType(WDFond.class);
		}
		// The frame style is converted with the owner's display unit when the owner is a
		// FieldComponent, and with unit 3 otherwise.
		final Frame style = cwl.w2(owner instanceof FieldComponent ? ((FieldComponent) owner).getDisplayUnit() : 3);
		// A null brush, or one that is not a background, draws with a transparent background.
		switch (wdFond != null ? wdFond.getType() : 1) {
		   case 0:
			  style.setBackgroundColor(wdFond.bc);
			  break;
		   case 1:
			  style.setBackgroundColor(StandardColor.TRANSPARENT);
			  break;
		   case 2:
			  style.setPaint(wdFond.a2());
			  break;
		   case 3:
			  style.setDegrade(wdFond.c2().a2());
			  break;
		   default:
			  Logger.error("Type de remplissage non supporté.");
			  style.setBackgroundColor(StandardColor.TRANSPARENT);
			  break;
		}
		renderer.dessinerCadre(style, x, y, height, width);
		owner.majAffichage();
	}

	
	@Override
	public void setAntialiasing(boolean val) 
	{
		renderer.setAntialiasing(val);
	}

	
	@Override
	public void setXorMode(boolean enabled) 
	{
		renderer.setXorMode(enabled);
	}

	
	@Override
	public final void drawOval(int x, int y, int penColor, int alpha) 
	{
		drawState.save(3);
		if (penColor != -9999) 
		{
			drawState.setMode(penColor);
		}
		// A default stroke is created here for this single pixel, and its opacity is changed only
		// for the duration of the draw.
		final GraphicsContext.StrokeStyle ts = renderer.creerStyleTraceDefaut(-1);
		final int originalAlpha = ts.getOpacity();
		if (opacityEnabled && alpha != -1) 
		{
			ts.setOpacite(alpha);
		}
		drawState.trace = ts;
		if (renderer.dessinerPoint(x, y, drawState)) 
		{
			owner.majAffichage(x, y, 1, 1);
		}
		// The stroke's original opacity is put back before the style is restored.
		ts.setOpacite(originalAlpha);
		drawState.restore(3);
	}

	
	@Override
	public void drawString(final String name, final int hCode, final int vCode, int angle) 
	{
		// Size is converted from hCode for the owner's unit, and style bits map 8→1, 4→2, 2→4 and
		// 16→8, so vCode 12 gives style 3.
		drawState.pattern = FontFactory.obtainFont(name, FontFactory.doubleForUnit(hCode, -1, owner instanceof BorderedView ? (BorderedView) owner : null), -1, (((vCode & 8) > 0) ? 1 : 0)
              + (((vCode & 4) > 0) ? 2 : 0)
              + (((vCode & 2) > 0) ? 4 : 0)
              + (((vCode & 16) > 0) ? 8 : 0), 1.0F, 0.0F);
		// The rotation is stored in thickness, which drawText reads: -90 becomes 270, giving 90
		// degrees, which is π/2.
		if (angle != 0) 
		{
		   if (angle < 0) 
		   {
			  angle += 360;
		   }
		   drawState.thickness = Math.toRadians(360 - angle);
		} else 
		{
		   drawState.thickness = 0.0D;
		}
	}

	
	@Override
	public final void drawArc(final int startX, final int startY, final int endX, final int endY, final int startColor, final int endColor, final int angle) 
	{
		final int w = Math.min(startX, endX);
		final int h = Math.min(startY, endY);
		final int iWidth = Math.abs(startX - endX);
		final int iHeight = Math.abs(startY - endY);
		// Round the angle up to the next multiple of 90 degrees
		int nAngle = Math.abs(angle);
		int tAngle = nAngle % 90;
		if (tAngle != 0)
		{
			nAngle += 90 - tAngle;
		}
		// tAngle becomes the reverse flag: 180 maps to 0 reversed, 270 stays reversed, 360 maps to
		// 0 not reversed, and every other value is not reversed.
		switch (nAngle) 
		{
		  case 180:
			 nAngle = 0;
			 tAngle = 1;
			 break;
		  case 270:
			 tAngle = 1;
			 break;
		  case 360:
			 nAngle = 0;
			 tAngle = 0;
			 break;
		  default:
			 tAngle = 0;
			 break;
		}
		final double width1 = endX - startX;
		final double rad = nAngle * 2 * Math.PI / 360;
		// The gradient runs from the start corner along |cos|·dx and |sin|·dy, so at 90 degrees f1
		// truncates to 0 and the gradient is vertical.
		final double f1 = (Math.abs(Math.cos(rad) * width1));
		final double f2 = Math.abs(Math.sin(rad) * (endY - startY));
		drawState.save(6);
		// When reversed, the endpoints swap while the colours stay in place, so the colours run
		// the other way.
		final GraphicsContext.FillStyle es = tAngle != 0 ? renderer.creerStyleRemplissageDegrade((int) f1 + startX,(int) f2 + startY, startColor, startX, startY, endColor) : renderer.creerStyleRemplissageDegrade(startX, startY, startColor, startX + (int) f1, (int) f2 + startY, endColor);
		drawState.fill = es;
		// Clearing the stroke fills the rectangle with the gradient and draws no outline.
		drawState.trace = null;
		if (renderer.dessinerRectangle(w, h, iWidth, iHeight, drawState)) 
		{
			owner.majAffichage(w, h, iWidth, iHeight);
		}
		drawState.restore(6);
	}

	
	@Override
	public final void drawPolygon(final int zoneX, final int zoneY, int brushColor, final int borderColor) 
	{
		// A "keep" brush becomes white only when no fill is set, and otherwise -9999 is passed on
		// to the renderer.
		if (brushColor == -9999) 
		{
			if (drawState.fill == null) 
			{
				brushColor = StandardColor.WHITE.getArgb();
			}
		} else 
		{
			brushColor = ColorFactory.fromInt(brushColor).getArgb();
		}
		// A border colour of -1 stays -1 instead of being converted.
		final int borderArgb = (borderColor != -1 ? ColorFactory.fromInt(borderColor).getArgb() : -1);
		if (renderer.colorier(zoneX, zoneY, brushColor, borderArgb)) 
		{
			owner.majAffichage();
		}
	}

	
	@Override
	public final void fillOval(final int mode, final int lineStyle, final int thickness, final int alpha) 
	{
		if (drawState == null) return;
		final GraphicsContext.DashStyle dashStyle = getLineStyle(lineStyle);
		drawState.setMode(mode);
		// Builds a stroke with butt caps, miter joins and a miter limit of 10, and it stays
		// current until replaced.
		final GraphicsContext.StrokeStyle ts = renderer.creerStyleTrace(thickness, dashStyle, GraphicsContext.LineCap.BUTT, GraphicsContext.LineJoin.MITER, 10f);
		if (opacityEnabled && ts != null && alpha != -1) 
		{
			ts.setOpacite(alpha);
		}
		drawState.trace = ts;
	}

	public final void applyPenAndBrush(int penColor, int brushColor, int strokeThickness) 
	{
		int defaultStrokeThickness = 1;
		GraphicsContext.FillStyle fp = null;
		GraphicsContext.StrokeStyle ts = null;
		// A non-positive thickness falls back to the current stroke's miter limit, or to 1 when
		// there is no stroke.
		if ((penColor != -9999) || (strokeThickness > 0)) 
		{
			if (drawState.trace != null) 
			{
				defaultStrokeThickness = (int) drawState.trace.getMiterLimit();
			}
			strokeThickness = strokeThickness <= 0 ? defaultStrokeThickness : strokeThickness;
			ts = renderer.creerStyleTraceDefaut(strokeThickness);
		}
		if (brushColor != -9999) 
		{
			// The solid fill's alpha comes from the brush colour's own alpha channel.
			fp = renderer.creerStyleRemplissageUni(brushColor, ColorUtils.alpha(brushColor));
		}
		if (penColor != -9999) 
		{
			drawState.setMode(penColor);
		}
		// Only parts that were given new values are replaced, so callers rely on save and restore
		// to undo these changes.
		if (ts != null) 
		{
			drawState.trace = ts;
		}
		if (fp != null) 
		{
			drawState.fill = fp;
		}
	}
}
