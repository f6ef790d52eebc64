package fr.pcsoft.wdjava.ui.utils;

import android.view.View;

import app.style.Frame;

/**
 * View helpers of the controls.
 */
public final class WDUIUtilsExt {

    private WDUIUtilsExt() {
    }

    /**
     * Adds the controls of a container, in their order, to a list (the tab order of a window).
     */
    public static <T> void E(java.util.List<T> liste, java.util.List<? extends T> ajout) {
        liste.addAll(ajout);
    }

    /**
     * Shows a frame as the view's border and background; no frame leaves the view bare.
     */
    public static void t(View view, Frame frame) {
        view.setBackground(frame != null ? frame.getDrawable() : null);
    }

    /**
     * The text's colours: normal, when pressed and when disabled.
     */
    public static void setTextColors(android.widget.TextView view, int normal, int pressed, int disabled) {
        view.setTextColor(new android.content.res.ColorStateList(
                new int[][] {{android.R.attr.state_pressed}, {-android.R.attr.state_enabled}, {}},
                new int[] {pressed, disabled, normal}));
    }

    /** The colours of the texts of the controls by state. */
    public static final class TextViewColorStateList {
        /** The text of a greyed control: black at 38 %. */
        public static final int DISABLED_TEXT_COLOR = 0x61000000;

        private TextViewColorStateList() {
        }
    }

    /** The view's width and height in pixels, as laid out. */
    public static int getViewWidth(View view) {
        return view.getWidth();
    }

    public static int getViewHeight(View view) {
        return view.getHeight();
    }

    /** The view's width and height in pixels: as laid out, else as it measures with no limit. */
    public static int b0(View view) {
        if (view.getWidth() == 0) view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return view.getWidth() != 0 ? view.getWidth() : view.getMeasuredWidth();
    }

    public static int a0(View view) {
        if (view.getHeight() == 0) view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return view.getHeight() != 0 ? view.getHeight() : view.getMeasuredHeight();
    }

    /**
     * The control whose view it is (the view of a control carries it as its tag); with parents,
     * the nearest control above the view too.
     */
    public static app.binding2.BorderedView getControl(View view, boolean parents, Object filtre) {
        while (view != null) {
            if (view.getTag() instanceof app.binding2.BorderedView) {
                return (app.binding2.BorderedView) view.getTag();
            }
            view = parents && view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return null;
    }

    public static app.binding2.BorderedView getChampFromView(View view, boolean parents, Object filtre) {
        return getControl(view, parents, filtre);
    }

    /** The children of the group that are not gone. */
    public static int getVisibleChildCount(android.view.ViewGroup group) {
        int n = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getVisibility() != View.GONE) {
                n++;
            }
        }
        return n;
    }

    /**
     * The extent of a container's children (the right or bottom edge of the furthest), in the
     * display unit; with visibleOnly, of its visible children only.
     */
    public static int Q(app.binding2.BorderedView container, java.util.Collection<ui.ChildElement> children, boolean visibleOnly) {
        return extent(children, visibleOnly, fr.pcsoft.wdjava.core.EWDPropriete.PROP_X, true);
    }

    public static int j(app.binding2.BorderedView container, java.util.Collection<ui.ChildElement> children, boolean visibleOnly) {
        return extent(children, visibleOnly, fr.pcsoft.wdjava.core.EWDPropriete.PROP_Y, false);
    }

    private static int extent(java.util.Collection<ui.ChildElement> children, boolean visibleOnly, fr.pcsoft.wdjava.core.EWDPropriete position, boolean width) {
        int max = 0;
        for (ui.ChildElement child : children) {
            if (child instanceof app.binding2.BorderedView && (!visibleOnly || ((app.binding2.BorderedView) child).isVisible())) {
                app.binding2.BorderedView control = (app.binding2.BorderedView) child;
                max = Math.max(max, control.getProp(position).getInt() + (width ? control.getLargeur() : control.getHauteur()));
            }
        }
        return max;
    }

    /** The offset of a view in one of its ancestors, in pixels (x, y); the view itself gives (0, 0). */
    public static void u(View view, int[] position, View ancetre) {
        position[0] = 0;
        position[1] = 0;
        for (View v = view; v != null && v != ancetre; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            position[0] += v.getLeft();
            position[1] += v.getTop();
        }
    }
}
