package app.ui;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager whose swipe between pages can be turned off, with the transformer of its pages.
 */
public interface SwipeControl {
    boolean isSwipeEnabled();

    void setSwipeEnabled(boolean swipeEnabled);

    void setTransformer(ViewPager.PageTransformer transformer);
}
