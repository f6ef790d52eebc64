/*
 * Turns drawing calls from the graphics interface into PDF content-stream operators that are
 * appended to the text buffer of the current page. Each shape method first checks the style with
 * canDraw and writes its state with appliquerPinceau. It then builds a path in top-down page
 * coordinates with moveTo, lineTo and curveTo, and ends it with fill, stroke or closeStroke.
 * toPdfX and toPdfY add the document margins and flip the y axis, so callers work as if y grows
 * downward. The inner fill and stroke styles write their operators into the painter's own context,
 * so they must be applied while that page is set.
 */
package pdf;

import filecopy.FileUtils;

import app.color.ColorValue;
import app.color.ColorUtils;
import app.color.StandardColor;
import app.graphics.GraphicStyle;
import app.graphics.GraphicsContext;
import app.graphics.ImageData;
import app.graphics.Releasable;
import app.stats.MathUtil;
import app.style.Frame;
import app.util.StringUtils;
import logging.Logger;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.utils.WDGraphicObjects;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PdfPainter implements GraphicsContext {
	/**
	 * Operator and delimiter tokens are written verbatim into the content stream, separated by
	 * spaces and ended by a newline.
	 */
	public static final String	ARRAY_OPEN						= "["	;
	public static final String	DASH_CLOSE						= "]0 d";
	public static final char	NEWLINE							= '\n'	;
	public static final char	OP_CLOSE_STROKE					= 's'	;
	public static final char	OP_CURVE							= 'c'	;
	public static final String	OP_CONCAT_MATRIX					= "cm"	;
	public static final String	OP_BEGIN_TEXT					= "BT"	;
	public static final String	OP_DO_XOBJECT					= "Do"	;
	public static final String	OP_END_TEXT						= "ET"	;
	public static final char	OP_FILL							= 'f'	;
	public static final String	OP_FILL_RGB						= "rg"	;
	public static final char	OP_LINE							= 'l'	;
	public static final char	OP_LINE_CAP						= 'J'	;
	public static final char	OP_LINE_JOIN						= 'j'	;
	public static final char	OP_LINE_WIDTH					= 'w'	;
	public static final char	OP_MOVE							= 'm'	;
	public static final String	OP_RESTORE						= "Q"	;
	public static final String	OP_SAVE							= "q"	;
	public static final String	OP_SET_FONT						= "Tf"	;
	public static final char	OP_STROKE						= 'S'	;
	public static final String	OP_STROKE_RGB					= "RG"	;
	public static final String	OP_TEXT_MATRIX					= "Tm"	;
	public static final String	OP_TEXT_MOVE						= "Td"	;
	/**
	 * Text is emitted as one literal string inside a TJ array, so no per-glyph spacing adjustments
	 * are ever written.
	 */
	public static final String	TEXT_ARRAY_CLOSE					= ")] TJ"			;
	public static final String	TEXT_ARRAY_OPEN					= "[("			;
	/**
	 * Font and image resource names are built as this prefix followed by the resource's object
	 * number, for example /F12 or /Im7.
	 */
	public static final String	FONT_PREFIX						= "/F";
	public static final String	IMAGE_PREFIX						= "/Im";
	/**
	 * The page currently being painted. Its contents buffer receives every operator, and its
	 * document supplies margins, page height and registered resources. It is null after release
	 * until setGraphics is called again.
	 */
	public PageObject	context	;

	public PdfPainter(final PageObject context) {this.context = context;}

	public static PageObject getContext(final PdfPainter pdfGraphicsProcessor) {return pdfGraphicsProcessor.context;}

	public final double toPdfX(final double x)
	{// Décalage horizontal de la page ajouté à x.
		// Example: with marginLeft 36, x = 10 becomes 46.
		return context.document.marginLeft + x;
	}

	@Override public void appliquerPinceau(final GraphicStyle style, final int mode)
	{// Selon le masque : style de trait (2), couleur (1), style de
		// remplissage (4) puis police (8).
		if(style == null) return;
		// Bit 2 writes the line width, dash, cap and join before any colour, so the colour from
		// bit 1 is not overwritten by the stroke style.
		if((mode & 2) == 2)
		{
			final StrokeStyle trace = style.trace;
			if(trace != null) trace.apply();
		}
		if((mode & 1) == 1)
		{
			// Colour goes to the fill operator rg when the font bit is also set, because text is
			// painted with the fill colour. Otherwise it goes to the stroke operator RG, as for
			// mode 3.
			setColor(style.mode, (mode & 8) == 8);
		}
		if((mode & 4) == 4)
		{
			final FillStyle fill = style.fill;
			if(fill != null) fill.apply();
		}
		if((mode & 8) == 8)
		{// Tf <size> avec la police enregistree dans le document
			// style.pattern must hold a PdfFont whenever bit 8 is requested, since it is cast
			// without a type check.
			final PdfFont pdfFont = (PdfFont) style.pattern;
			if(pdfFont != null)
			{
				// Only a font already registered as a document resource is selected. An
				// unregistered font writes nothing, and the text then uses whatever font was set
				// before.
				final PdfObject res = context.document.getResource(pdfFont.getName());
				if(res != null)
				{
					final ContentStream contents = context.contents;
					// Tf is wrapped in its own BT/ET pair. The selected font stays in the graphics
					// state, so the later BT block in drawText uses it.
					contents.buffer.append(OP_BEGIN_TEXT)	;
					contents.buffer.append(' ');
					contents.buffer.append(FONT_PREFIX)	;
					contents.buffer.append(res.objectNumber);
					contents.buffer.append(' ');
					contents.appendFloat(pdfFont.getSizeF());
					contents.buffer.append(' ');
					contents.buffer.append(OP_SET_FONT);
					contents.buffer.append(' ');
					contents.buffer.append(OP_END_TEXT);
					contents.appendChar(NEWLINE);
				}
			}
		}
	}

	@Override public boolean blur(final WDObjet objet, final int blurType)
	{
		// Effects and stubs that return false tell the caller the operation was not applied to the
		// PDF.
		return false;
	}

	public void closeStroke()
	{
		final ContentStream contents = context.contents;
		// The s operator closes the current subpath back to its start and strokes it, which draws
		// the last side of rectangles and ellipses.
		contents.buffer.append(OP_CLOSE_STROKE);
		contents.appendChar(NEWLINE);
	}

	@Override public boolean colorier(final int x, final int y, final int color, final int borderColor)
	{
		return false;
	}

	@Override public FillStyle creerStyleRemplissageDegrade(final double x1, final double y1, final int color1, final double x2, final double y2, final int color2)
	{
		return null;
	}

	@Override public FillStyle creerStyleRemplissageHachure(final ColorValue color, final int hatch)
	{
		return null;
	}

	@Override public FillStyle creerStyleRemplissageUni(final int color, final int opacity)
	{
		// The opacity argument is ignored, and the fill is always reported as fully opaque.
		return new PdfSolidFill(color);
	}

	@Override public StrokeStyle creerStyleTrace(final double width, final DashStyle dashStyle, final LineCap capStyle, final LineJoin joinStyle, final float miterLimit)
	{
		// An invisible dash style yields no stroke style. canDraw then rejects mode 2, so no
		// outline is drawn.
		if(dashStyle == DashStyle.INVISIBLE) return null;
		return new PdfStrokeStyle(width, dashStyle, capStyle, joinStyle);
	}

	@Override public GraphicsContext.StrokeStyle creerStyleTraceDefaut(final int type)
	{
		return null;
	}

	public void lineTo(final double x, final double y)
	{
		final ContentStream contents = context.contents;
		contents.appendDouble(toPdfX(x));
		contents.buffer.append(' ');
		contents.appendDouble(toPdfY(y));
		contents.buffer.append(' ');
		contents.buffer.append(OP_LINE);
		contents.appendChar(NEWLINE);
	}

	@Override public boolean dessinerArc(final double p_x, final double p_y, final double p_largeur, final double p_hauteur, final int p_angleDep, final int p_angleFin, final int type, final GraphicStyle style)
	{
		return false;
	}

	@Override public void dessinerCadre(final Frame frame, final int x, final int y, final int width, final int height)
	{// Cadre : non rendu dans le PDF
	}

	@Override public boolean dessinerCercle(final double p_x, final double p_y, final double p_largeur, final double p_hauteur, final GraphicStyle style)
	{
		// The fill is painted before the outline so the outline stays visible on top. The method
		// returns true if either pass wrote something.
		boolean aute = false	;
		if(canDraw(4, style))
		{
			appliquerPinceau(style, 4);
			drawEllipse(p_x, p_y, p_largeur, p_hauteur, true);
			aute = true;
		}
		// Mode 3 requires both a usable stroke style and a non-transparent colour.
		if(canDraw(3, style))
		{
			appliquerPinceau(style, 3);
			drawEllipse(p_x, p_y, p_largeur, p_hauteur, false);
			return true;
		}
		return aute;
	}

	@Override public boolean dessinerImageAvecRedimensionnement(final ImageData image, final double x, final double y, final double width, final double height)
	{// Encode l'image en JPEG (qualite 100) dans un fichier temporaire, ou
		// en memoire a defaut, puis la dessine a l'emplacement et a la
		// taille demandes.
		InputStream imageStream = null;
		File file = null;
		byte[] data = null;
		try
		{
			try
			{
				final ImageData fondData = image	;
				// A white background is set before JPEG encoding, since JPEG holds no
				// transparency.
				fondData.setBackgroundStyle(StandardColor.WHITE);
				// The temporary file is the first choice. If it cannot be written, or does not
				// exist afterwards, the image is encoded in memory instead.
				file = FileUtils.createTempFile("img_", ".jpg", null);
				fondData.saveToFile(file.getPath(), 100, 0, "jpg");
				imageStream = new FileInputStream(file);
			}
			catch(final Exception e)
			{
				Logger.logError("Erreur lors de la sauvegarde de l'image au format JPEG dans un fichier temporaire.", e);
				imageStream = null;
			}
			// This branch runs when createTempFile threw before assigning file, or when the file
			// is gone.
			if((file == null) || !file.exists())
			{
				try
				{data	= image.toBytes(100, 0, "jpg")	;
					imageStream = new ByteArrayInputStream(data)	;
				}
				catch(final Exception e)
				{Logger.logError("Erreur lors de la sauvegarde en mémoire de l'image au format JPEG.", e)	;
				}
			}
			// Both encodings failed, so nothing is drawn.
			if(imageStream == null) return false	;
			// The byte count comes from the in-memory array when that path was used, otherwise
			// from the temporary file's size.
			final long length = data != null ? data.length : file.length();
			final ImageObject imgObj = new ImageObject(imageStream, image.getWidth(), image.getHeight(), length);
			// The stream is closed and the temporary file deleted in the finally block as soon as
			// drawImage returns.
			drawImage(imgObj, x, y, width, height);
			return true;
		}
		catch(final Exception e)
		{
			Logger.logError("Impossible d'imprimer l'image.", e);
			return false;
		}
		finally
		{
			if(imageStream != null) try
			{imageStream.close();
			}
			catch(final IOException e)
			{/* ignore */}
			// The temporary JPEG is removed on every exit path, including failures.
			if((file != null) && file.exists()) file.delete();
		}
	}

	@Override public boolean dessinerImageSansRedimensionnement(final ImageData image, final double x, final double y, final double width, final double height)
	{
		return false;
	}

	@Override public boolean dessinerLigne(final double x1, final double y1, final double x2, final double y2, final GraphicStyle style)
	{
		// A line uses the stroke colour and stroke style only. Fill and font are not touched.
		if(canDraw(3, style))
		{
			appliquerPinceau(style, 3);
			drawLine(x1, y1, x2, y2);
			return true;
		}
		return false;
	}

	@Override public boolean dessinerPath(final double[] array, final boolean pair, final GraphicStyle style)
	{
		return false;
	}

	@Override public boolean dessinerPoint(final double x, final double y, final GraphicStyle style)
	{
		return false;
	}

	/**
	 * Rectangles follow the same fill-then-outline order as dessinerCercle.
	 */
	@Override public boolean dessinerRectangle(final double p_x, final double p_y, final double p_largeur, final double p_hauteur, final GraphicStyle style)
	{
		boolean aute = false	;
		if(canDraw(4, style))
		{
			appliquerPinceau(style, 4);
			drawRect(p_x, p_y, p_largeur, p_hauteur, true);
			aute = true;
		}
		if(canDraw(3, style))
		{
			appliquerPinceau(style, 3);
			drawRect(p_x, p_y, p_largeur, p_hauteur, false);
			return true;
		}
		return aute;
	}

	@Override public boolean dessinerRectangleArrondi(final double p_x, final double p_y, final double p_largeur, final double p_hauteur, final double p_largeurArond, final double p_hauteurArond, final GraphicStyle style)
	{
		boolean aute = false;
		if(canDraw(4, style))
		{
			appliquerPinceau(style, 4);
			drawRoundRect(p_x, p_y, p_largeur, p_hauteur, p_largeurArond, p_hauteurArond, true);
			aute = true;
		}
		if(canDraw(3, style))
		{
			appliquerPinceau(style, 3);
			drawRoundRect(p_x, p_y, p_largeur, p_hauteur, p_largeurArond, p_hauteurArond, false);
			return true;
		}
		return aute;
	}

	@Override public boolean dessinerTexte(final double x, final double y, final String text, final boolean formatBalise, final GraphicStyle style, final int[] keyCode)
	{// Texte, puis souligne et barre eventuels (inclines selon l'angle du texte)
		// Mode 9 needs a non-transparent colour and a font in style.pattern. appliquerPinceau then
		// sets the colour with rg and selects the font.
		if(canDraw(9, style))
		{
			appliquerPinceau(style, 9);
			final PdfFont pdfFont = (PdfFont) style.pattern;
			// extraSpacing is passed as the text angle in degrees, and the decoration lines below
			// use the same value.
			drawText(text, x, y, pdfFont.extraSpacing);
			if(pdfFont.isUnderline() || pdfFont.isStrikeThrough())
			{
				// trait continu a l'epaisseur donnee par la police
				style.updateTrace(pdfFont.getStemWidth(), LineCap.BUTT, DashStyle.CONTINUOUS, LineJoin.MITER, 10f, this);
				// The decoration length is the measured string width. With no angle, it runs
				// horizontally from x to x + txtW.
				final double txtW = pdfFont.stringWidth(text);
				double endX = x + txtW;
				final double textAngle = pdfFont.extraSpacing;
				if(pdfFont.isUnderline())
				{
					double startX = x;
					double startY;
					double endY;
					// Example at 90 degrees with underline offset u: offsetX = u and offsetY = 0.
					// The line runs from (x+u, y) to (x+u, y-txtW), vertically upward along the
					// rotated text.
					if(textAngle != 0)
					{
						final double angleRad = textAngle * Math.PI / 180;
						final double offsetX = Math.sin(angleRad) * pdfFont.getUnderlineOffset();
						final double offsetY = Math.cos(angleRad) * pdfFont.getUnderlineOffset();
						startX = x + offsetX;
						endX = Math.cos(angleRad) * txtW + x + offsetX;
						startY = offsetY + y;
						endY = y - Math.sin(angleRad) * txtW + offsetY;
					}
					else
					{
						// Without rotation the underline sits getUnderlineOffset below the
						// baseline, because y grows downward in caller coordinates.
						endY = pdfFont.getUnderlineOffset() + y;
						startY = endY;
					}
					// dessinerLigne checks canDraw(3) again, so the trace set by updateTrace must
					// pass it for the line to be drawn.
					dessinerLigne(startX, startY, endX, endY, style);
				}
				if(pdfFont.isStrikeThrough())
				{
					double startX = x;
					double startY;
					double endY;
					if(textAngle != 0)
					{
						final double angleRad = textAngle * Math.PI / 180;
						// The strike-through is a quarter of the font height above the baseline.
						// For height 12 it is 3 units, rotated by the same angle.
						final double offsetX = Math.sin(angleRad) * (pdfFont.getHeight() / 4.0);
						startX = x - offsetX;
						endX = Math.cos(angleRad) * txtW + x - offsetX;
						final double offsetY = Math.cos(angleRad) * (pdfFont.getHeight() / 4.0);
						endY = y - Math.sin(angleRad) * txtW - offsetY;
						startY = y - offsetY;
					}
					else
					{
						// Subtracting moves upward in caller coordinates, above the baseline.
						endY = y - pdfFont.getHeight() / 4.0;
						startY = endY;
					}
					dessinerLigne(startX, startY, endX, endY, style);
				}
			}
			return true;
		}
		return false;
	}

	public final void drawLine(final double x1, final double y1, final double x2, final double y2)
	{
		// Each line is its own stroked subpath, so consecutive calls are not joined.
		moveTo(x1, y1);
		lineTo(x2, y2);
		stroke();
	}

	public void curveTo(final double x1, final double y1, final double x2, final double y2, final double x3, final double y3)
	{
		final ContentStream contents = context.contents;
		// All three points are mapped into PDF space. The first two are Bézier control points and
		// the third is the curve's end point.
		contents.appendDouble(toPdfX(x1));
		contents.buffer.append(' ');
		contents.appendDouble(toPdfY(y1));
		contents.buffer.append(' ');
		contents.appendDouble(toPdfX(x2));
		contents.buffer.append(' ');
		contents.appendDouble(toPdfY(y2));
		contents.buffer.append(' ');
		contents.appendDouble(toPdfX(x3));
		contents.buffer.append(' ');
		contents.appendDouble(toPdfY(y3));
		contents.buffer.append(' ');
		contents.buffer.append(OP_CURVE);
		contents.appendChar(NEWLINE);
	}

	@Override public boolean fusionnerImage(final ImageData image, final double ratio)
	{
		return false;
	}

	public final void drawRoundRect(final double p_x, final double p_y, final double p_largeur, final double p_hauteur, final double p_largeurArond, final double p_hauteurArond, final boolean fill)
	{
		// Rectangle arrondi : quatre coins approximes par des Bezier,
		// avec k = 0.4477 * rayon.
		// On parcourt le contour en partant du haut (apres le coin en haut a
		// gauche) : haut, coin haut-droit, droite, coin bas-droit,
		// bas, coin bas-gauche, gauche, coin haut-gauche.
		final double k1 = p_largeurArond * 0.4477F	;
		final double k2 = p_hauteurArond * 0.4477F	;
		// Example with radius 10: the top edge ends at x+w-10. The first control point sits 4.477
		// from the corner, which is 5.523 from the arc end, the usual 0.5523 r quarter-circle
		// ratio.
		moveTo(p_x + p_largeurArond, p_y);
		lineTo(p_x + p_largeur - p_largeurArond, p_y);
		curveTo(p_x + p_largeur - k1, p_y, p_x + p_largeur, p_y + k2, p_x + p_largeur, p_y + p_hauteurArond);
		lineTo(p_x + p_largeur, p_y + p_hauteur - p_hauteurArond);
		curveTo(p_x + p_largeur, p_y + p_hauteur - k2, p_x + p_largeur - k1, p_y + p_hauteur, p_x + p_largeur - p_largeurArond, p_y + p_hauteur);
		lineTo(p_x + p_largeurArond, p_y + p_hauteur);
		curveTo(p_x + k1, p_y + p_hauteur, p_x, p_y + p_hauteur - k2, p_x, p_y + p_hauteur - p_hauteurArond);
		lineTo(p_x, p_y + p_hauteurArond);
		// The last curve ends at the starting point (x+r, y), so the path is closed before fill or
		// closeStroke.
		curveTo(p_x, p_y + k2, p_x + k1, p_y, p_x + p_largeurArond, p_y);
		if(fill) {fill(); } else {closeStroke();
		}
	}

	/**
	 * The same instance is returned, so a release on the clone also clears this painter's context.
	 */
	@Override public GraphicsContext getClone() {return this;}

	/**
	 * The page is the releasable graphics object, and setGraphics must receive a PageObject.
	 */
	@Override public Releasable getGraphics() {return context;}

	@Override public WDGraphicObjects.Size getTextSize(final String text, final int width, final GraphicStyle style, final boolean formatBalise)
	{
		// Mesure non geree : taille nulle
		return new WDGraphicObjects.Size(0, 0);
	}

	public final void drawEllipse(final double x, final double y, final double width, final double height, final boolean fill)
	{
		// Ellipse : approximation par 4 arcs de Bézier cubiques.
		final double[] px = new double[13]	;
		final double[] py = new double[13]	;
		// The arrays hold 13 points: a start point followed by four curves of three points each.
		computeEllipsePoints(x, y, width, height, px, py);
		moveTo(px[0], py[0]);
		int i = 1;
		// i takes the values 1, 4, 7 and 10, so the last curve reads points 10 to 12 and stays
		// inside the arrays.
		while(i < 13)
		{
			curveTo(px[i], py[i], px[i + 1], py[i + 1], px[i + 2], py[i + 2]);
			i += 3;
		}
		if(fill) {fill(); } else {closeStroke();
		}
	}

	public final void computeEllipsePoints(final double p_x, final double p_y, final double p_largeur, final double p_hauteur, final double[] px, final double[] py)
	{
		// k is half of 0.5523 because it is multiplied by the full width or height. Example: width
		// 100 gives kX = 27.6, which is 0.5523 of the 50 half-width.
		final double k = 0.2761423749154;
		final double kX = k * p_largeur	;
		final double kY = k * p_hauteur	;
		final double cx = p_x + (p_largeur / 2)	;
		final double cy = p_y + (p_hauteur / 2)	;
		// Points de l'ellipse : depart au milieu gauche, puis haut, droite,
		// bas et retour au milieu gauche.
		px[0] = p_x;
		py[0] = cy;
		px[1] = p_x;
		py[1] = cy - kY;
		px[2] = cx - kX;
		py[2] = p_y;
		px[3] = cx;
		py[3] = p_y;
		px[4] = cx + kX;
		py[4] = p_y;
		px[5] = p_x + p_largeur;
		py[5] = cy - kY;
		px[6] = p_x + p_largeur;
		py[6] = cy;
		px[7] = p_x + p_largeur;
		py[7] = cy + kY;
		px[8] = cx + kX;
		py[8] = p_y + p_hauteur;
		px[9] = cx;
		py[9] = p_y + p_hauteur;
		px[10] = cx - kX;
		py[10] = p_y + p_hauteur;
		px[11] = p_x;
		py[11] = cy + kY;
		px[12] = p_x;
		py[12] = cy;
	}


	@Override public boolean incrusterCouleur(final int couleur, final double tolerance)
	{
		return false;
	}

	@Override public boolean inverserCouleur()
	{
		return false;
	}

	@Override public boolean isAntialiasing()
	{
		return false;
	}

	public final void setColor(final int color, final boolean fill)
	{// Opérateurs RVB PDF : composantes entre 0 et 1.
		// Example: blue = 0x80 gives 128 / 255, about 0.502. Pure white writes "1 1 1" followed by
		// the operator.
		final double red   = ColorUtils.red(color) / 255d;
		final double green = ColorUtils.green(color) / 255F;
		// Blue is read directly from the low eight bits of the colour value.
		final double blue  = (color & 0xff) / 255F	;
		final ContentStream contents = context.contents;
		contents.appendDouble(red);
		contents.buffer.append(' ');
		contents.appendDouble(green);
		contents.buffer.append(' ');
		contents.appendDouble(blue);
		contents.buffer.append(' ');
		contents.buffer.append(fill ? OP_FILL_RGB : OP_STROKE_RGB);
		contents.appendChar(NEWLINE);
	}

	public final void drawText(final String text, final double x, final double y, final double textAngle)
	{
		// Empty text writes nothing, not even BT/ET.
		if(!StringUtils.isEmpty(text))
		{
			final ContentStream contents = context.contents;
			// Only the rotated branch sets a rotated text matrix with Tm. The q here and
			// the Q after ET wrap that rotated text.
			if(textAngle != 0)
			{
				contents.buffer.append(OP_SAVE);
				contents.appendChar('\n');
			}
			contents.buffer.append(OP_BEGIN_TEXT);
			contents.appendChar(' ');
			double[] transformationMatriceInverse = null;
			if(textAngle != 0)
			{
				// The sign of the angle is kept, so -30 turns the other way from 30. 450
				// becomes 90, but 360 itself is not reduced and is caught by the exact case below.
				double angle = textAngle;
				// Example: 720 reduces to 0 and takes the identity branch. -30 is not reduced and
				// goes to the trigonometric branch.
				if(angle > 360) angle = angle % 360;
				// Valeurs exactes pour 0 / 90 / 180 / 270 / 360 degrés, sinon calcul trigonométrique.
				if(angle == 0) transformationMatriceInverse = new double[] { 1, 0, 0, 1 };
				else if(angle == 90) transformationMatriceInverse = new double[] { 0, 1, -1, 0 };
				else if(angle == 180) transformationMatriceInverse = new double[] { -1, 0, 0, -1 };
				else if(angle == 270) transformationMatriceInverse = new double[] { 0, -1, 1, 0 };
				else if(angle == 360) transformationMatriceInverse = new double[] { 1, 0, 0, 1 };
				else
				{
					// The computed angle is converted to radians before the sine and cosine are
					// taken.
					final double degreToRad = (2 * Math.PI) / 360;
					final double sinus = Math.sin(degreToRad * angle);
					final double cosinus = Math.cos(degreToRad * angle);
					// For 30 degrees this writes "0.866 0.5 -0.5 0.866 x y Tm".
					transformationMatriceInverse = new double[] { cosinus, sinus, -sinus, cosinus };
				}
				// Tm sets the full text matrix: rotation plus a translation to the mapped point.
				contents.appendDouble(transformationMatriceInverse[0]);
				contents.buffer.append(' ');
				contents.appendDouble(transformationMatriceInverse[1]);
				contents.buffer.append(' ');
				contents.appendDouble(transformationMatriceInverse[2]);
				contents.buffer.append(' ');
				contents.appendDouble(transformationMatriceInverse[3]);
				contents.buffer.append(' ');
				contents.appendDouble(toPdfX(x));
				contents.buffer.append(' ');
				contents.appendDouble(toPdfY(y));
				contents.buffer.append(' ');
				contents.appendString(OP_TEXT_MATRIX);
			}
			else
			{
				// Inside a fresh BT the text line matrix is the identity, so Td places the text at
				// the absolute mapped point.
				contents.appendDouble(toPdfX(x));
				contents.buffer.append(' ');
				contents.appendDouble(toPdfY(y));
				contents.buffer.append(' ');
				contents.appendString(OP_TEXT_MOVE);
			}
			contents.buffer.append(' ');
			contents.appendString(TEXT_ARRAY_OPEN);
			final int nLine = text.length();
			// les tabulations deviennent 4 espaces ; \, ( et ) sont échappés,
			// les caractères non codables deviennent '?'
			for(int line=0 ; line < nLine; line++)
			{
				// Each character is handled separately, so the output length can differ from the
				// input. A tab adds four characters and an escaped character adds two.
				final char carac = text.charAt(line);
				switch(carac)
				{
				case '(':
				case ')':
				case '\\':
					// The escaping backslash is written, and control falls through to default so
					// the character itself follows it.
					contents.appendChar('\\');
				default:
					final int tmp = StringUtils.encodeChar(carac);
					// A negative result from encodeChar means the character has no code, and it is
					// replaced by '?'.
					contents.appendChar(tmp >= 0 ? (char) tmp : '?');
					break;
				case '\t':
					contents.appendString("    ");
					break;
				}
			}
			contents.buffer.append(TEXT_ARRAY_CLOSE);
			contents.buffer.append(' ');
			contents.buffer.append(OP_END_TEXT);
			contents.appendChar(NEWLINE);
			if(textAngle != 0)
			{
				// Restores the graphics state saved before the rotated text.
				contents.buffer.append(OP_RESTORE);
				contents.appendChar('\n');
			}
		}
	}

	/** Indique si le style permet le tracé demandé.
	 *  @param mode masque : 1 couleur, 2 style de trait, 4 style de remplissage, 8 police
	 *  @return true si le tracé est possible */
	public final boolean canDraw(final int mode, final GraphicStyle style)
	{
		// A null style throws here, since style fields are read without a check.
		if((mode & 2) == 2)
		{
			// For PdfStrokeStyle, getMiterLimit returns the line width, so a zero-width stroke is
			// rejected.
			if((style.trace == null) || style.trace.getMiterLimit() == 0) return false	;
		}
		if((mode & 1) == 1)
		{// couleur totalement transparente : rien à tracer
			if(ColorUtils.alpha(style.mode) == 0) return false	;
		}
		if((mode & 4) == 4)
		{
			// PdfSolidFill reports isSolid as false, so fills made by creerStyleRemplissageUni
			// pass this check.
			if((style.fill == null) || style.fill.isSolid()) return false	;
		}
		if((mode & 8) == 8)
		{
			// Text needs a font object in style.pattern.
			if(style.pattern == null) return false	;
		}
		return true;
	}

	public boolean drawImage(final ImageObject image, final double x, final double y, final double width, final double height) throws PdfException
	{
		// The image is registered with the document before its object number is written into the
		// /Im name.
		context.document.addImage(image);
		// q
		// <largeur> 0 0 <hauteur> <x> <y> cm   (y PDF pris au bas de l'image)
		// /Im<n> Do
		// Q
		final ContentStream contents = context.contents;
		contents.buffer.append(OP_SAVE);
		contents.buffer.append(NEWLINE);
		// The cm matrix scales the unit square the image occupies to width by height, then moves
		// it to the image's lower-left corner.
		contents.appendDouble(width);
		contents.buffer.append(' ');
		contents.buffer.append(0);
		contents.buffer.append(' ');
		contents.buffer.append(0);
		contents.buffer.append(' ');
		contents.appendDouble(height);
		contents.buffer.append(' ');
		contents.appendDouble(toPdfX(x));
		contents.buffer.append(' ');
		// The PDF origin is the image's bottom edge. Example: page height 842, marginTop 20, y =
		// 100 and height 50 give 842 - 170 = 672.
		contents.appendDouble(toPdfY(y + height));
		contents.buffer.append(' ');
		contents.buffer.append(OP_CONCAT_MATRIX);
		contents.buffer.append(NEWLINE);
		contents.buffer.append(IMAGE_PREFIX);
		contents.buffer.append(image.objectNumber);
		contents.buffer.append(' ');
		contents.buffer.append(OP_DO_XOBJECT);
		contents.buffer.append(NEWLINE);
		// The Q restores the matrix, so later drawing is not scaled.
		contents.buffer.append(OP_RESTORE);
		contents.appendChar(NEWLINE);
		return true;
	}

	@Override public boolean modifierContraste(final int contraste)
	{
		return false;
	}

	@Override public boolean modifierLuminosite(final int luminosite)
	{
		return false;
	}

	@Override public boolean modifierSaturation(final int saturation)
	{
		return false;
	}

	@Override public boolean modifierTSL(final int teinte, final int saturation, final int luminosite)
	{
		return false;
	}

	@Override public boolean modifierTeinte(final int teinte)
	{
		return false;
	}

	public final double toPdfY(final double y)
	{// L'axe y du PDF part du bas de la page.
		// Example: page height 842, marginTop 20, y = 0 gives 822, the top of the printable area.
		return context.document.pageHeight - (context.document.marginTop + y);
	}

	/* Methods to draw. */
	public void fill()
	{
		final ContentStream contents = context.contents;
		// The f operator fills the current path with the nonzero winding rule and closes any open
		// subpath implicitly.
		contents.buffer.append(OP_FILL)	;
		contents.appendChar(NEWLINE);
	}

	public void moveTo(final double x, final double y)
	{
		final ContentStream contents = context.contents;
		contents.appendDouble(toPdfX(x));
		contents.buffer.append(' ');
		contents.appendDouble(toPdfY(y));
		contents.buffer.append(' ');
		contents.buffer.append(OP_MOVE);
		contents.appendChar(NEWLINE);
	}

	public final void drawRect(final double x, final double y, final double width, final double height, final boolean fill)
	{
			// Corners are visited clockwise from the top-left. The fourth side is closed by
			// closeStroke or implicitly by fill.
			moveTo(x, y);
			lineTo(x + width, y);
			lineTo(x + width, y + height);
			lineTo(x, y + height);
			if(fill) {fill(); } else {closeStroke();
			}
	}

	public void stroke()
	{
		final ContentStream contents = context.contents;
		// S strokes without closing, which suits the open two-point paths built by drawLine.
		contents.buffer.append(OP_STROKE);
		contents.appendChar(NEWLINE);
	}

	/**
	 * Any drawing call after release needs setGraphics first, because every writer reads context.
	 */
	@Override public void release() {context = null;}

	@Override public void setAntialiasing(final boolean antialiasing) {}

	@Override public void setGraphics(final Releasable graphics)
	{
		// The argument must be a PageObject, or the cast throws.
		context = (PageObject) graphics;
	}

	@Override public void setXorMode(final boolean xorMode) {}






	/** Style de remplissage PDF à couleur unie. */
	public class PdfSolidFill implements GradientFillStyle
	{
		/**
		 * A packed colour value. apply passes it to setColor as a fill colour, and getLevel
		 * returns it unchanged.
		 */
		public int colorValue;

		public PdfSolidFill(final int color) {this.colorValue = color; }

		/**
		 * Writes the rg fill colour into the painter's current page, so it affects the next fill
		 * operator.
		 */
		@Override public void apply() {setColor(colorValue, true); }

		@Override public FillStyle getClone() {try {return (FillStyle) super.clone();} catch(CloneNotSupportedException e) {Logger.logException(e);return this;}}

		@Override public int getLevel() {return colorValue;
		}

		/**
		 * Opacity is fixed at 255, and setOpacite has no effect.
		 */
		@Override public int getOpacity() {return 255;
		}

		@Override public boolean isSolid() {return false;
		}

		@Override public void release() {}

		@Override public void setOpacite(final int opacite) {}
	}

	/** Décrit comment les lignes (traces) doivent être dessinées. */
	public class PdfStrokeStyle implements StrokeStyle
	{
		/**
		 * The dot and dash lengths are for a width of 1 and are scaled by the line width in apply.
		 */
		public final float  dotWidth   = 0.85f;
		public final float  dashWidth  = 2.88f;
		public double       width      = 1;
		public LineCap      capStyle   = LineCap.BUTT;
		public DashStyle    dashStyle  = DashStyle.CONTINUOUS;
		public LineJoin     joinStyle  = LineJoin.MITER;

		/**
		 * The miter limit given to creerStyleTrace is not kept, so no M operator is ever written.
		 */
		public PdfStrokeStyle(final double width, final DashStyle dashStyle, final LineCap capStyle, final LineJoin joinStyle)
		{
			this.width     = width;
			this.capStyle  = capStyle;
			this.dashStyle = dashStyle;
			this.joinStyle = joinStyle;
		}

		public PdfStrokeStyle(final double width)
		{
			this.width = width;
		}

		/**
		 * Writes "width w [pattern]0 d cap J join j" on one line. Cap and join values follow the
		 * PDF codes 0 butt/miter, 1 round and 2 square/bevel.
		 */
		@Override public void apply()
		{
			final int cap;
			switch (capStyle)
			{
				case ROUNDED:
					cap = 1;
					break;
				case SQUARE:
					cap = 2;
					break;
				default:
					cap = 0;
					break;
			}
			final int join;
			switch (joinStyle)
			{
				case ROUND:
					join = 1;
					break;
				case BEVEL:
					join = 2;
					break;
				default:
					join = 0;
					break;
			}
			// Example: width 2 gives dot 1.7 and dash 5.76, so DASH writes "[5.76 5.76]0 d". Width
			// 1 keeps the unrounded 0.85 and 2.88.
			final double  dot   = width != 1 ? MathUtil.roundToDecimals(dotWidth  * width, 2) : dotWidth;
			final double  dash  = width != 1 ? MathUtil.roundToDecimals(dashWidth * width, 2) : dashWidth;
			String        style = "";
			// CONTINUOUS and any other style leave the pattern empty, and "[]0 d" sets a solid
			// line.
			switch (dashStyle)
			{
				case DASH:
					style = dash + " " + dash;
					break;
				case DOTTED:
					style = dot + " " + dash + " " + dot + " " + dash;
					break;
				case DOT_AND_DASH:
					style = dash + " " + dash + " " + dot + " " + dash;
					break;
			}
			final ContentStream contents = context.contents;
			contents.appendDouble(width);
			contents.buffer.append(' ');
			contents.buffer.append(OP_LINE_WIDTH);
			contents.buffer.append(' ');
			contents.buffer.append(ARRAY_OPEN);
			contents.buffer.append(style);
			contents.buffer.append(DASH_CLOSE);
			contents.buffer.append(' ');
			contents.buffer.append(cap);
			contents.buffer.append(' ');
			contents.buffer.append(OP_LINE_CAP);
			contents.buffer.append(' ');
			contents.buffer.append(join);
			contents.buffer.append(' ');
			contents.buffer.append(OP_LINE_JOIN);
			contents.appendChar(NEWLINE);
		}

		@Override public GraphicsContext.StrokeStyle getClone()
		{
			try               {return (GraphicsContext.StrokeStyle) super.clone();}
			catch(final CloneNotSupportedException e) {Logger.logException(e);return this;}
		}

		@Override public DashStyle getDash()     {return dashStyle;}

		@Override public LineCap       getCap()       {return capStyle;}
		@Override public LineJoin      getJoin()      {return joinStyle;}
		/**
		 * Returns the line width, and canDraw rejects a style whose value here is 0.
		 */
		@Override public double        getMiterLimit(){return width;}

		@Override public void release() { } // aucune ressource

		@Override public void setOpacite(final int opacite) { } // sans effet sur PDF
		@Override public int getOpacity() {return 255;}
	}
}
