package app.style;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import app.color.ColorValue;
import app.color.ColorCache;
import app.color.StandardColor;
import app.paint.PaintShader;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;
import app.scheduling.ChartConstants;

/**
 * Fills its rectangle from one of three sources, checked in this order: the gradient (degrade),
 * then the shader, then the solid color. When a visible stroke is present, each edge offset grows
 * by strokeWidth.
 */
public abstract class PaintedStyle extends BaseFrame
{
	public Paint paint;
	public ColorValue color;
	public IWDDegrade degrade;
	public PaintShader shader;
	public int strokeWidth;

	@Override
	public void setFlag(int flag )
	{
		// The flag is used as the stroke width. The field and the paint are updated together
		// because hasStroke and the offsets read the field, while drawing reads the paint.
		strokeWidth=flag;
		paint.setStrokeWidth(flag);
	}

	@Override
	public boolean hasStroke()
	{
		// A stroke counts only when getColor() is non-null, not transparent, and strokeWidth is
		// above zero.
		return getColor()!=null && ! getColor().isTransparent() &&strokeWidth>0;
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		if( paint!=null ) {
			paint.setColorFilter(colorFilter);
		}
	}

	/**
	 * Décalage entre le bord gauche du rectangle de dessin et le rectangle client. C'est essentiellement sur
	 * l'épaisseur du trait servant à dessiner.
	 *
	 * @return La taille en pixel.
	 */
	@Override
	public final int getLeftOffset() {
		int i = 0;
		if (hasStroke()) {
			i = this.strokeWidth;
		}
		return i;
	}

	/**
	 * Définition d'un dégradé à appliquer au dessin de formes.
	 *
	 * @param _degrade
	 *            Le dégradé à appliquer.
	 */
	@Override
	public void setDegrade(IWDDegrade _degrade) {
		degrade = _degrade;
		// Clearing the shader keeps the fill sources exclusive. setPaint clears the gradient, and
		// setBackgroundColor clears both.
		shader = null;
	}

	/**
	 * Récupération du dégradé associé à la forme.
	 *
	 * @return Le dégradé qui sert au dessin. Si aucun ne lui ai attribué la méthode renvoi <code>null</code>.
	 */
	@Override
	public IWDDegrade getDegrade() {
		return degrade;
	}

	/**
	 * Épaisseur du trait servant à dessiner lorsque la forme a un contour.
	 *
	 * @return La taille en pixel.
	 */
	@Override
	public int getInnerRadius() {
		int i = 0;
		if (hasStroke()) {
			i = this.strokeWidth;
		}
		return i;
	}

	@Override
	public void visit(ColorCache cache) {
		super.visit(cache);
		ColorValue color1 = color;
		// The color is replaced by the instance the cache resolves. The gradient is resolved in
		// place.
		color = cache.resolve(color1);
		if (degrade != null) {
			degrade.visit(cache);
		}
	}

	@Override
	public void setBorderWidth(int borderWidth) {
		// Dash lengths come from the paint's current stroke width, so setFlag must run first to
		// take effect. With stroke 2, case 2 gives 6 on and 2 off, and case 4 gives 6, 2, 2, 2.
		// Values outside 1..4 keep the previous path effect.
		float stroke = this.paint.getStrokeWidth();
		// Dash patterns are scaled by the stroke width
		switch (borderWidth) {
			case 1:
				this.paint.setPathEffect(null);
				break;
			case 2:
				this.paint.setPathEffect(new DashPathEffect(new float[]{stroke * 3.0f, stroke}, 0));
				break;
			case 3:
				this.paint.setPathEffect(new DashPathEffect(new float[]{stroke, stroke}, 0));
				break;
			case 4:
				this.paint.setPathEffect(
						new DashPathEffect(new float[]{stroke * 3.0f, stroke, stroke, stroke}, 0));
				break;
		}
	}

	@Override
	public ColorValue getBackgroundColor() {
		ColorValue couleur;
		if (degrade != null) {
			// With a gradient, the reported background is degrade.H0(), not the color field.
			couleur = degrade.H0();
		} else {
			couleur = color;
		}
		return couleur;
	}

	@Override
	public Frame getClone() {
		PaintedStyle clone = (PaintedStyle) super.getClone();
		// The paint and the gradient are duplicated, so changing the clone's stroke or gradient
		// leaves this style untouched.
		clone.paint = paint != null ? new Paint(paint) : null;
		clone.degrade = degrade != null ? degrade.getClone() : null;
		return clone;
	}

	/**
	 * Décalage entre le bord droit du rectangle de dessin et le rectangle client. C'est essentiellement sur
	 * l'épaisseur du trait servant à dessiner.
	 *
	 * @return La taille en pixel.
	 */
	@Override
	public final int getRightOffset() {
		int i = 0;
		if (hasStroke()) {
			i = this.strokeWidth;
		}
		return i;
	}



	public PaintedStyle(ColorValue color) {
		this.color = color;
		this.degrade = null;
		this.shader = null;
		initPaint();
	}

	public PaintedStyle(IWDDegrade degrade) {
		// A transparent color means only the gradient fills, and getColor-based stroke checks may
		// see no visible color.
		this.color = StandardColor.TRANSPARENT;
		this.degrade = degrade;
		this.shader = null;
		initPaint();
	}

	public void initPaint() {
		paint = new Paint();
		paint.setStrokeCap(Paint.Cap.BUTT);
		paint.setStrokeJoin(Paint.Join.MITER);
		paint.setStrokeMiter(ChartConstants.defaultStrokeWidth);
		paint.setStrokeWidth(ChartConstants.defaultStrokeWidth);
		// The field mirrors the paint width, truncated to an int.
		strokeWidth = (int) paint.getStrokeWidth();
	}

	@Override
	public final int getBottomOffset(){
		int i = 0;
		if (hasStroke()) {
			i = strokeWidth;
		}
		return i;
	}

	@Override
	public boolean hasStates() {
		return false;
	}

	/**
	 * Indique si la forme est acolorée (sur le rectangle global du dessin et non seulement sur celui duquel sont
	 * éventuellement retiré les bords déterminés par l'épaisseur de la forme). Par défaut, l'objet est considéré
	 * comme colorié.
	 *
	 * @return <code>true</code> si la forme ne laisse pas voir le fond. Sinon <code>false</code>.
	 */
	@Override
	public boolean isClipped() {
		// The color is dereferenced without a null check here, unlike in hasStroke.
		return this.degrade != null || this.shader != null || !color.isTransparent();
	}

	/**
	 * Décalage entre le bord haut du rectangle de dessin et le rectangle client. C'est essentiellement sur
	 * l'épaisseur du trait servant à dessiner.
	 *
	 * @return La taille en pixel.
	 */
	@Override
	public final int getTopOffset() {
		int i = 0;
		if (hasStroke()) {
			i = this.strokeWidth;
		}
		return i;
	}

	@Override
	public void drawWithPath(Canvas canvas, int left, int top, int width, int height, Path pathChild) {
		int right = left + width;
		int bottom = top + height;
		boolean filled = true;
		if (this.degrade != null) {
			// An alpha of -1 means keep the paint's current alpha.
			if (alpha != -1) {
				paint.setAlpha(alpha);
			}
			paint.setShader(this.degrade.k(width, height));
		} else if (shader instanceof Shader) {
			if (alpha != -1) {
				paint.setAlpha(alpha);
			}
			paint.setShader((Shader) shader);
		}else if (!this.color.isTransparent()) {
			// The shader is cleared first so a leftover shader does not override the solid color.
			paint.setShader(null);
			paint.setColor(color.getArgb());
			// Alpha is applied after setColor because setColor overwrites the alpha with the
			// color's own.
			if (alpha != -1) {
				paint.setAlpha(alpha);
			}
		} else {
			filled = false;
		}
		if (filled) {
			paint.setStyle(Paint.Style.FILL);
			// apply shadow
			if( shadow!=null ) {
				// The shadow is applied only around the fill and removed afterwards, so later
				// drawing with this paint carries no shadow.
				shadow.c(paint);
			}
			canvas.drawRect(left, top, right, bottom, paint);
			// clear paint
			if( shadow!=null ) {
				shadow.l(paint);
			}
		}
		// The shader is reset so the next use of the shared paint starts from a plain color.
		if (degrade != null || shader != null) {
			paint.setShader(null);
		}
		// update the complex path
		if (pathChild != null) {
			// The rectangle is added to the path even when nothing was filled.
			pathChild.addRect(left, top, right, bottom, Path.Direction.CW);
		}
	}

	/**
	 * Libération du style graphique.
	 */
	@Override
	public void release() {
		paint = null;
		if (degrade != null) {
			degrade.release();
			degrade = null;
		}
		if (shader != null) {
			shader = null;
		}
	}

	@Override
	public void setPaint(PaintShader shader) {
		this.shader = shader;
		this.degrade = null;
	}

	@Override
	public void setBackgroundColor(ColorValue color) {
		this.color = color;
		degrade = null;
		shader = null;
	}


	@Override
	public PaintShader getPaint() {
		return shader;
	}

}
