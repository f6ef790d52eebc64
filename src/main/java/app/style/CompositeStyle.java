/*
 * Implements Frame by keeping an array of child frames and an index into it, with no drawing logic
 * of its own. Each getter and draw call looks up the current child through getCurrent at call
 * time, so changing selectedIndex takes effect on the next call. Each setter loops over the array.
 * getDrawable builds one drawable and caches it until release. release frees every child and nulls
 * the array, so the composite is unusable afterwards.
 */
package app.style;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.color.ColorValue;
import app.color.ColorCache;
import app.paint.PaintShader;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;
import fr.pcsoft.wdjava.ui.style.shadow.IWDShadow;

/**
 * Holds alternative frames, one per state. Queries and drawing go to the current child, while
 * setters are applied to every child so switching state keeps them consistent.
 */
public class CompositeStyle implements Frame {

    /**
     * Stored as given by the constructor. It must hold at least one frame for any getter or draw
     * call to succeed, and release sets it to null.
     */
    public Frame[] children;
    /**
     * Nothing here validates assignments. getCurrent maps out-of-range values to 0, so with three
     * children an index of 5 draws child 0.
     */
    public int selectedIndex;
    /**
     * Stored by the constructor only. None of the methods shown here read it.
     */
    public boolean tiled;
    /**
     * Filled lazily by getDrawable. If clone() succeeds in getClone, the copy keeps this same
     * reference, because getClone does not reset it.
     */
    public Drawable cachedDrawable;

    public CompositeStyle(Frame[] children,boolean tiled){
        this.children=children;
        cachedDrawable=null;
        // The initial index is 1. With a single child, getCurrent falls back to child 0.
        selectedIndex=1;
        this.tiled=tiled;
    }

    private Frame getCurrent(){
        // With two children and the initial index 1, the second child is current. With one child,
        // index 1 falls back to child 0.
        int index=selectedIndex;
        // Any out-of-range index selects child 0. An empty array still fails, because child 0 does
        // not exist.
        if( index<0 || index>=children.length ) {
            index=0;
        }
        return children[index];
    }

    @Override
    public boolean isGroup() {
        return getCurrent().isGroup();
    }

    @Override
    public int getBaseInset() {
        return getCurrent().getBaseInset();
    }

    @Override
    public void drawScrolledPath(Canvas canvas, View rootView, Path pathChild) {
        getCurrent().drawScrolledPath(canvas,rootView,pathChild);
    }

    @Override
    public void setFlag(int flag) {
        // Every child gets the flag, not only the current one, so a later state switch shows the
        // same value.
        for(Frame frame:children){
            frame.setFlag(flag);
        }
    }

    @Override
    public int getRightEdge() {
        return getCurrent().getRightEdge();
    }

    @Override
    public int getTopEdge() {
        return getCurrent().getTopEdge();
    }

    @Override
    public void drawScrolled(Canvas canvas, View rootView) {
        getCurrent().drawScrolled(canvas,rootView);
    }

    @Override
    public boolean hasStroke() {
        return getCurrent().hasStroke();
    }

    @Override
    public void setMargins(int left, int top, int right, int bottom) {
        for(Frame frame:children){
            frame.setMargins(left,top,right,bottom);
        }
    }

    @Override
    public void drawInRect(Canvas canvas, Rect bounds, Path pathChild) {
        getCurrent().drawInRect(canvas,bounds,pathChild);
    }

    @Override
    public boolean fillPadding(Rect padding) {
        return getCurrent().fillPadding(padding);
    }

    @Override
    public int getLeftOffset() {
        return getCurrent().getLeftOffset();
    }

    @Override
    public void setDegrade(IWDDegrade degrade) {
        // Every child receives the same degrade instance, not a copy per child.
        for(Frame frame:children){
            frame.setDegrade(degrade);
        }
    }

    @Override
    public IWDShadow getShadow() {
        return getCurrent().getShadow();
    }

    @Override
    public void setBaseInset(int baseInset) {
        for(Frame frame:children){
            frame.setBaseInset(baseInset);
        }
    }

    @Override
    public void drawScrolledWithShadow(Canvas canvas, View rootView, Path pathChild) {
        getCurrent().drawScrolledWithShadow(canvas,rootView,pathChild);
    }

    @Override
    public void drawInBounds(Canvas canvas, Rect bounds) {
        getCurrent().drawInBounds(canvas,bounds);
    }

    @Override
    public IWDDegrade getDegrade() {
        return getCurrent().getDegrade();
    }

    @Override
    public int getInnerRadius() {
        return getCurrent().getInnerRadius();
    }

    @Override
    public boolean isShape() {
        return getCurrent().isShape();
    }

    @Override
    public void visit(ColorCache cache) {
        // Non-current children are visited too, so their colors are already resolved when they
        // become current.
        for(Frame frame:children){
            frame.visit(cache);
        }
    }

    @Override
    public void drawInRectOutline(Canvas canvas, Rect bounds, Path pathChild) {
        getCurrent().drawInRectOutline(canvas,bounds,pathChild);
    }

    @Override
    public void setBorderWidth(int borderWidth) {
        for(Frame frame:children){
            frame.setBorderWidth(borderWidth);
        }
    }

    @Override
    public int getLeftSpace() {
        return getCurrent().getLeftSpace();
    }

    @Override
    public void setShadow(IWDShadow shadow) {
        for(Frame frame:children){
            frame.setShadow(shadow);
        }
    }

    @Override
    public void drawWithShadow(Canvas canvas, int left, int top, int width, int height, Path pathChild) {
        // Width and height are forwarded unchanged. This composite adds no offsets of its own.
        getCurrent().drawWithShadow(canvas,left, top,width, height,pathChild);
    }

    @Override
    public int getAlpha() {
        return getCurrent().getAlpha();
    }

    @Override
    public ColorValue getBackgroundColor() {
        // Only the current child is asked. Because setBackgroundColor writes to every child, the
        // children agree unless one was changed directly.
        return getCurrent().getBackgroundColor();
    }

    @Override
    public int getBottomMargin() {
        return getCurrent().getBottomMargin();
    }

    @Override
    public Frame getClone() {
        try {
            // If cloning is refused, the same instance is returned, and the caller then shares it
            // with the original.
            CompositeStyle clone = (CompositeStyle) clone();
            // The array is copied before its entries are replaced, so the original's children stay
            // in place. Each child is then cloned on its own.
            clone.children = children.clone();
            // Runs over the original array's length, which the copied array shares. Each slot in
            // the copy is overwritten with that child's own clone.
            for (int i = 0; i < children.length; i++) {
                clone.children[i] = children[i].getClone();
            }
            return clone;
        } catch (CloneNotSupportedException e) {
            return this;
        }
    }

    @Override
    public Drawable getDrawable() {
        // The drawable is built once and reused. Later changes to children or tiled do not rebuild
        // it; only release clears it.
        if( cachedDrawable!=null ) {
            // A cached drawable is returned even if selectedIndex has changed since it was built.
            // In the single-child case it still follows getCurrent because it wraps this
            // composite.
            return cachedDrawable;
        }
        else if( children.length==1 ) {
            // A single child wraps the composite itself, so drawing still goes through getCurrent.
            cachedDrawable = new FrameDrawable(this, true);
        }
        else {
            // This local array shadows the field, so the loop reads the frames through
            // this.children.
            Drawable[] children = new Drawable[this.children.length];
            for (int i = 0; i < this.children.length; i++) {
                // One drawable is created per child and combined by DrawableUtils.parEtat.
                children[i] = new FrameDrawable(this.children[i], true);
            }
            // The drawables are passed in the same order as the children.
            cachedDrawable = fr.pcsoft.wdjava.ui.utils.DrawableUtils.parEtat(children);
        }
        return cachedDrawable;
    }

    @Override
    public int getLeftMargin() {
        return getCurrent().getLeftMargin();
    }

    @Override
    public int getRightMargin() {
        return getCurrent().getRightMargin();
    }

    @Override
    public int getTopMargin() {
        return getCurrent().getTopMargin();
    }

    @Override
    public View getView() {
        return getCurrent().getView();
    }

    @Override
    public int getBorderWidth() {
        return getCurrent().getBorderWidth();
    }

    @Override
    public int getBottomSpace() {
        return getCurrent().getBottomSpace();
    }

    @Override
    public int getBottomEdge() {
        return getCurrent().getBottomEdge();
    }

    @Override
    public void drawBody(Canvas canvas, int left, int top, int right, int bottom) {
        // The four coordinates are forwarded as received. Their meaning, edges or sizes, is set by
        // the current child's drawBody.
        getCurrent().drawBody(canvas,left, top,right, bottom);
    }

    @Override
    public int getRightSpace() {
        return getCurrent().getRightSpace();
    }

    @Override
    public int getRightOffset() {
        return getCurrent().getRightOffset();
    }

    /**
     * Unlike the getters, this does not depend on selectedIndex.
     */
    @Override
    public boolean hasStates() {
        // The style has states only when there is more than one child.
        return children.length>1;
    }

    @Override
    public void drawWithPath(Canvas canvas, int left, int top, int width, int height, Path pathChild) {
        getCurrent().drawWithPath(canvas,left, top,width, height,pathChild);
    }

    @Override
    public int getTopSpace() {
        return getCurrent().getTopSpace();
    }

    @Override
    public ColorValue getColor() {
        return getCurrent().getColor();
    }

    @Override
    public void release() {
        // Only release tolerates a null children array. After release, every other method
        // dereferences null.
        if( children!=null ) {
            for (Frame frame : children) {
                frame.release();
            }
            // Nulling the array makes a second release skip the loop and only clear the cache.
            children=null;
        }
        // Cleared even when children was already null, so the next getDrawable after release would
        // reach children.length and fail.
        cachedDrawable=null;
    }

    @Override
    public void setPaint(PaintShader paint) {
        // The same PaintShader instance is shared by all children.
        for(Frame style:children) {
            style.setPaint(paint);
        }
    }

    @Override
    public PaintShader getPaint() {
        return getCurrent().getPaint();
    }

    @Override
    public void setBackgroundColor(ColorValue backgroundColor) {
        for(Frame style:children) {
            style.setBackgroundColor(backgroundColor);
        }
    }

    @Override
    public int getBottomOffset() {
        return getCurrent().getBottomOffset();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        for(Frame style:children) {
            style.setColorFilter(colorFilter);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Each child receives the raw value. Whether -1 means "keep the current alpha" is decided
        // by each child.
        for(Frame style:children) {
            style.setAlpha(alpha);
        }
    }

    @Override
    public boolean isClipped() {
        // Only the current child's clipping is reported, so the answer can differ between states.
        return getCurrent().isClipped();
    }

    @Override
    public int getTopOffset() {
        return getCurrent().getTopOffset();
    }

    @Override
    public int getLeftEdge() {
        // Like every edge, space, margin and offset getter here, this reads only the current
        // child, so it can change whenever selectedIndex does.
        return getCurrent().getLeftEdge();
    }
}
