/*
 * Contract for a frame style drawn behind a view. It covers its colours and its drawing entry
 * points, which take explicit coordinates, a Rect or a scrolled View. It also covers the layout
 * spacing split into inset, margins, offsets, space and edge, plus shadow, paint, gradient and
 * alpha. Several flag constants share one value under two names.
 */
package app.style;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.color.ColorValue;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;
import fr.pcsoft.wdjava.ui.style.shadow.IWDShadow;
import app.paint.PaintShader;
import ui.Visitor;

public interface Frame extends Cloneable, Visitor {

    int FLAG_NONE = 0;

    int FLAG_ONE = 1;
    int FLAG_ONE_ALT = 1;

    int FLAG_TWO = 2;
    int FLAG_TWO_ALT = 2;

    /**
     * 3 equals FLAG_ONE | FLAG_TWO.
     */
    int FLAG_THREE = 3;

    int FLAG_FOUR = 4;
    int FLAG_FOUR_ALT = 4;

    int FLAG_EIGHT = 8;

    /**
     * 15 is the union of FLAG_ONE, FLAG_TWO, FLAG_FOUR and FLAG_EIGHT.
     */
    int FLAG_ALL = 15;

    ColorValue getBackgroundColor();

    void setBackgroundColor(ColorValue color);

    ColorValue getColor();

    Drawable getDrawable();

    void drawBody(Canvas canvas, int x, int y, int width, int height);

    /**
     * In BaseFrame this draws the path layer and then the body at the same coordinates.
     */
    void drawWithShadow(Canvas canvas, int x, int y, int width, int height, Path path);

    void drawWithPath(Canvas canvas, int x, int y, int width, int height, Path path);

    void drawInBounds(Canvas canvas, Rect rect);

    void drawInRect(Canvas canvas, Rect rect, Path path);

    void drawInRectOutline(Canvas canvas, Rect rect, Path path);

    void drawScrolled(Canvas canvas, View view);

    void drawScrolledWithShadow(Canvas canvas, View view, Path path);

    void drawScrolledPath(Canvas canvas, View view, Path path);

    Frame getClone();

    View getView();

    boolean isClipped();

    boolean isGroup();

    boolean isShape();

    void release();

    boolean hasStates();

    boolean hasStroke();

    int getBaseInset();

    void setBaseInset(int baseInset);

    int getLeftMargin();

    void setMargins(int marginLeft, int marginTop, int marginRight, int marginBottom);

    int getTopMargin();

    int getRightMargin();

    int getBottomMargin();

    /**
     * Offsets are added to the space (inset plus margin) to give the get*Edge values.
     */
    int getLeftOffset();

    int getTopOffset();

    int getRightOffset();

    int getBottomOffset();

    void setShadow(IWDShadow shadow);

    IWDShadow getShadow();

    PaintShader getPaint();

    void setPaint(PaintShader paint);

    void setColorFilter(ColorFilter cf);

    int getLeftSpace();

    int getTopSpace();

    int getRightSpace();

    int getBottomSpace();

    int getLeftEdge();

    int getTopEdge();

    int getRightEdge();

    int getBottomEdge();

    /**
     * Fills padding with the four edge values; in BaseFrame it returns false and a zero rect when
     * no edge is positive.
     */
    boolean fillPadding(Rect padding);

    int getInnerRadius();

    int getBorderWidth();

    void setBorderWidth(int width);

    void setAlpha(int alpha);

    int getAlpha();

    void setFlag(int flag);

    IWDDegrade getDegrade();

    void setDegrade(IWDDegrade degrade);
}
