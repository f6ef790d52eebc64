/*
 * ViewPager whose paging by swipe can be turned off through the swipeEnabled flag, which both
 * touch handlers read on each event. While it is off, touch events are neither intercepted nor
 * consumed. IllegalArgumentException from the superclass touch handlers and IllegalStateException
 * from its measure are caught rather than thrown.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import logging.Logger;

public class SwipeablePager extends ViewPager implements SwipeControl {
    public boolean swipeEnabled = true;

    public SwipeablePager(Context context) {
        super(context);
    }

    @Override
    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false leaves the event to child views, so the pager never starts a drag.
        if (!swipeEnabled) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(event);
        }
        catch (IllegalArgumentException e) {
            // A superclass failure is reported as an unhandled event.
            return false;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (IllegalStateException e) {
            // The error is logged only, so layout carries on.
            Logger.error("Mise à jour du modèle requise.", e);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return false;
        }
        try {
            return super.onTouchEvent(event);
        }
        catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public void setTransformer(ViewPager.PageTransformer transformer) {
        // The true argument asks the pager to draw pages in reverse order.
        super.setPageTransformer(true, transformer);
    }
}
