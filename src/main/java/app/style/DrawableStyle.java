/*
 * Paints a frame as a vertical gradient from white at the top to the style colour at the bottom,
 * held in a GradientDrawable that fills the whole drawing rectangle. The style has no stroke,
 * border or shader, so those setters do nothing and every offset is zero. visit resolves the
 * colour through the cache and rebuilds the drawable only when the colour changes. Drawing happens
 * in drawWithPath; drawBody is left empty.
 */
package app.style;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;

import app.color.ColorValue;
import app.color.ColorCache;
import app.color.StandardColor;
import app.paint.PaintShader;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

public class DrawableStyle extends BaseFrame {
    public GradientDrawable drawable;
    public ColorValue color;

    /**
     * Indique si la forme est acolorée (sur le rectangle global du dessin et non seulement sur celui duquel sont
     * éventuellement retiré les bords déterminés par l'épaisseur de la forme). Par défaut, l'objet est considéré
     * comme colorié.
     *
     * @return <code>true</code> si la forme ne laisse pas voir le fond. Sinon <code>false</code>.
     */
    @Override
    public boolean isClipped() {
        // Always true, because the gradient is stretched over the full bounds rectangle with no
        // border inset.
        return true;
    }

    @Override
    public boolean hasStates() {
        return false;
    }

    public Frame asBase() {
        return this;
    }

    /**
     * The second array entry becomes the bottom colour, so createDrawable(c) yields a white-to-c
     * top-to-bottom gradient.
     */
    public static GradientDrawable createDrawable(int color){
        return new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {Color.WHITE, color});
    }

    public DrawableStyle(ColorValue color) {
        this.color = color;
        // color must be non-null here because getArgb is called on it at once.
        this.drawable = createDrawable(color.getArgb());
    }

    @Override
    public ColorValue getColor() {
        // Reports transparent rather than the gradient colour, which hasStroke also ignores.
        return StandardColor.TRANSPARENT;
    }

    @Override
    public void release() {
        drawable = null;
    }

    @Override
    public void setFlag(int flag) {

    }

    @Override
    public boolean hasStroke() {
        return false;
    }

    @Override
    public void setPaint(PaintShader paint) {

    }

    @Override
    public void setDegrade(IWDDegrade degrade) {

    }

    @Override
    public PaintShader getPaint() {
        return null;
    }

    @Override
    public IWDDegrade getDegrade() {
        return null;
    }

    @Override
    public void visit(ColorCache cache) {
        super.visit(cache);
        ColorValue color2 = color;
        color = cache.resolve(color2);
        if(!color2.equals(color)){
            // The rebuilt drawable is fresh, so a colour filter set earlier through setColorFilter
            // is not carried over.
            drawable = createDrawable(color.getArgb());
        }
    }


    @Override
    public void setBorderWidth(int borderWidth) {

    }

    @Override
    public void drawBody(Canvas canvas, int left, int top, int width, int height) {

    }

    @Override
    public void drawWithPath(Canvas canvas, int left, int top, int width, int height, Path pathChild) {
        drawable.setBounds(left,top,left+width,top+height);
        // An alpha of -1 leaves the drawable's current alpha untouched, so a value set on an
        // earlier draw stays in effect.
        if( alpha!=-1 ) {
            drawable.setAlpha(alpha);
        }
        drawable.draw(canvas);
        // update the complex path
        if( pathChild!=null ) {
            pathChild.addRect(left, top, left + width, top + height, Path.Direction.CW);
        }
    }

    @Override
    public ColorValue getBackgroundColor() {
        return StandardColor.TRANSPARENT;
    }

    @Override
    public void setBackgroundColor(ColorValue color) {

    }

    @Override
    public Frame getClone() {
        DrawableStyle clone = (DrawableStyle)super.getClone();
        // The clone gets its own GradientDrawable instance built from the same constant state
        // rather than sharing this one.
        clone.drawable = drawable!=null?(GradientDrawable) drawable.getConstantState().newDrawable():null;
        return clone;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The null check keeps this call harmless after release has cleared the drawable.
        if( drawable!=null ) {
            drawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public final int getLeftOffset() {
        return 0;
    }

    @Override
    public final int getTopOffset() {
        return 0;
    }

    @Override
    public final int getRightOffset() {
        return 0;
    }

    @Override
    public final int getBottomOffset() {
        return 0;
    }

    @Override
    public final int getInnerRadius() {
        return 0;
    }

    @Override
    public int getBorderWidth() {
        return 0;
    }

}
