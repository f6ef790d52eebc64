/*
 * Converts sizes between display units and holds the runtime's chart, list and window sizes, each
 * already converted to pixels for this screen. Every conversion goes through pixelsPer, which
 * gives the pixels per unit: density for DP, densityDpi/72 for POINT, and 1 for anything else.
 * toPixelsWithMetrics and convert build on it, and the many other conversion methods forward to
 * these two. The size constants are computed once, during the interface's static initialization,
 * from the system display metrics. The interface also reads the Android version, shows the soft
 * keyboard and reports the display rotation.
 */
package app.scheduling;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Screen density: sizes converted between display units (PIXEL, DP, POINT) and the pixel sizes of the
 * runtime's drawings and controls, given in dp and converted once for this screen.
 */
public interface ChartConstants {

    /** Display unit: screen pixel. */
    public static final int PIXEL = 1;
    /** Display unit: density-independent pixel (1/160 inch). */
    public static final int DP = 3;
    /** Display unit: typographic point (1/72 inch). */
    public static final int POINT = 4;

    /**
     * These are the system-wide metrics, not an activity's configuration. They must stay declared
     * above the size constants, because static fields are initialized in textual order and each
     * constant reads this field while it is initialized.
     */
    public static final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

    // Charts
    public static final int HIGHLIGHT_SPACING = toPixels(4, DP);
    /**
     * Each size is a dp value multiplied by density and rounded once. At density 2.0,
     * LABEL_SPACING is 2×2=4 px and OFFSET is 8×2=16 px. At density 0.75, a 1 dp size gives 0.75,
     * which rounds to 1 px.
     */
    public static final int LABEL_SPACING = toPixels(2, DP);
    public static final int MIN_BAR_OFFSET = toPixels(1, DP);
    public static final int MIN_BAR_WIDTH = toPixels(2, DP);
    public static final int OFFSET = toPixels(8, DP);
    public static final int STROKE_WIDTH = toPixels(1, DP);
    public static final int thinLineWidth = toPixels(1, DP);
    public static final int bulletRadius = toPixels(4, DP);
    public static final int touchTolerance = toPixels(16, DP);
    public static final int LABEL_MARGIN = toPixels(4, DP);
    public static final int TICK_LENGTH = toPixels(4, DP);
    public static final int MIN_TICK_SPAN = toPixels(32, DP);
    public static final int MIN_DATE_TICK_SPAN = toPixels(64, DP);
    public static final int MIN_DATE_TICK_SPAN_ROTATED = toPixels(24, DP);
    public static final int SPACE_BETWEEN_TICK = toPixels(8, DP);
    public static final int PLOT_MARGIN = toPixels(8, DP);
    public static final int AXIS_TITLE_SPACING = toPixels(4, DP);
    public static final int LABEL_PADDING = toPixels(2, DP);
    public static final int TITLE_SPACING = toPixels(4, DP);
    public static final int TOOLTIP_PADDING = toPixels(4, DP);
    public static final int LEGEND_PADDING = toPixels(4, DP);
    public static final int LEGEND_SPACING = toPixels(4, DP);
    public static final int LEGEND_SWATCH_WIDTH = toPixels(12, DP);
    public static final int PIE_MARGIN = toPixels(8, DP);
    public static final int PIE_LABEL_OFFSET = toPixels(8, DP);
    public static final int RADAR_TICK_LENGTH = toPixels(8, DP);
    // Lists, popups and windows
    public static final int defaultStrokeWidth = toPixels(1, DP);
    public static final int separatorWidth = toPixels(1, DP);
    public static final int DEFAULT_SPACING = toPixels(8, DP);
    public static final int edgeSize = toPixels(24, DP);
    public static final int touchSlop = toPixels(8, DP);
    public static final int scrollStep = toPixels(48, DP);
    public static final int SCROLL_STEP = toPixels(1, DP);
    public static final int EDGE_SIZE = toPixels(16, DP);
    public static final int EDGE_MARGIN = toPixels(4, DP);
    public static final int FAST_SCROLL_WIDTH = toPixels(8, DP);
    public static final int FAST_SCROLL_MARGIN = toPixels(4, DP);
    public static final int CORNER_RADIUS = toPixels(8, DP);
    public static final int CHART_RIGHT_MARGIN = toPixels(4, DP);
    public static final int CORNER_OFFSET = toPixels(2, DP);
    public static final int ARROW_OVERLAP = toPixels(1, DP);
    public static final int ICON_MARGIN = toPixels(4, DP);
    public static final int MARGIN = toPixels(8, DP);
    public static final int PADDING = toPixels(8, DP);
    public static final int PADDING_LARGE = toPixels(16, DP);
    public static final int padding = toPixels(8, DP);
    public static final int horizontalPadding = toPixels(24, DP);
    public static final int verticalPadding = toPixels(12, DP);

    /** Crosshair of a chart: one for all series, or one per series. */
    public enum CrosshairMode {
        SIMPLE, CROSSHAIRS, MULTIPLE_CROSSHAIRS
    }

    /** Drawing style of a chart. */
    public enum DisplayMode {
        SIMPLE
    }

    /** Pixels per unit (unknown units count as pixels). */
    private static float pixelsPer(int unit, DisplayMetrics metrics) {
        // With 320 dpi and density 2.0, one dp is 2 px and one point is 320/72≈4.44 px. PIXEL
        // falls to the default case on purpose.
        switch (unit) {
            case DP:
                return metrics.density;
            case POINT:
                return metrics.densityDpi / 72f;
            default:
                return 1f;
        }
    }

    /** value from one display unit to another, rounded. */
    public static int convert(float value, int fromUnit, int toUnit) {
        // The value is converted to pixels and then to the target unit, with rounding done only at
        // the end. For example, 10 points to DP at 320 dpi and density 2.0 gives 10×4.44/2≈22.2,
        // which rounds to 22.
        return Math.round(value * pixelsPer(fromUnit, displayMetrics) / pixelsPer(toUnit, displayMetrics));
    }

    public static int toPixelsWithMetrics(float value, int unit, DisplayMetrics metrics) {
        // Math.round rounds halves up, so 0.75 dp at density 2.0 (1.5 px) gives 2.
        return Math.round(value * pixelsPer(unit, metrics));
    }

    public static int toPixels(float value, int unit) {
        return toPixelsWithMetrics(value, unit, displayMetrics);
    }

    /**
     * This method and the next three differ only in name, and each forwards its arguments
     * unchanged to toPixelsWithMetrics. The three after those use the screen's metrics instead.
     */
    public static int toPixels(float value, int unit, DisplayMetrics metrics) {
        return toPixelsWithMetrics(value, unit, metrics);
    }

    public static int convertToPixels(float value, int unit, DisplayMetrics metrics) {
        return toPixelsWithMetrics(value, unit, metrics);
    }

    public static int applyDimension(float value, int unit, DisplayMetrics metrics) {
        return toPixelsWithMetrics(value, unit, metrics);
    }

    public static int toPixelsWith(float value, int unit, DisplayMetrics metrics) {
        return toPixelsWithMetrics(value, unit, metrics);
    }

    public static int dpToPx(float value, int unit) {
        return toPixels(value, unit);
    }

    public static int v(float value, int unit) {
        return toPixels(value, unit);
    }

    public static int fromDisplayUnit(float value, int unit) {
        return toPixels(value, unit);
    }

    /** Default text size of the runtime's lists, in sp. */
    public static final float TEXT_SIZE = 14f;

    /** A text size given in a display unit, in sp; the default size when none is given. */
    public static float scaleTextSize(float value, int unit, float defaultSize) {
        // The value is converted to pixels and then divided by scaledDensity, which includes the
        // user's font scale. At density 2.0, 12 dp gives 12 sp with font scale 1.0 (scaledDensity
        // 2.0) and 8 sp with font scale 1.5 (scaledDensity 3.0). A zero or negative value returns
        // defaultSize, and the result is not rounded.
        return value > 0 ? value * pixelsPer(unit, displayMetrics) / displayMetrics.scaledDensity : defaultSize;
    }

    public static int convertWidth(float value, int unit) {
        return toPixels(value, unit);
    }

    /**
     * Unlike convertWidth, this uses the metrics passed in rather than the screen's.
     */
    public static int convertHeight(float value, int unit, DisplayMetrics metrics) {
        return toPixelsWithMetrics(value, unit, metrics);
    }

    public static int fromPixels(float pixels, int fromUnit, int toUnit) {
        return convert(pixels, fromUnit, toUnit);
    }

    public static int toDisplayUnit(float pixels, int unit) {
        // Converts from pixels to the given unit, so 100 px to DP at density 2.0 gives 50.
        return convert(pixels, PIXEL, unit);
    }

    /** A coordinate in a control's unit as a map view coordinate (dp). */
    public static int toUnitX(float value, int unit) {
        // Whatever the source unit, the result is in dp. For example, 4 points at 320 dpi and
        // density 2.0 gives 4×4.44/2≈8.9, which rounds to 9.
        return convert(value, unit, DP);
    }

    public static int toUnitY(float value, int unit, DisplayMetrics metrics) {
        return toUnitX(value, unit);
    }

    public static int fromUnitX(float value, int fromUnit, int toUnit) {
        return convert(value, fromUnit, toUnit);
    }

    public static int fromUnitY(float value, int fromUnit, int toUnit, DisplayMetrics metrics) {
        return convert(value, fromUnit, toUnit);
    }

    public static float getDensity() {
        return displayMetrics.density;
    }

    public static int getTargetDensity() {
        return displayMetrics.densityDpi;
    }

    /** The Android version as a number ("7.1.2" gives 7.1). */
    public static double getVersionNumber() {
        // The dot is escaped because split takes a regular expression. Only the first two parts
        // are kept, and a release with no dot such as "15" gives 15.0. A release that is not
        // numeric makes parseDouble throw NumberFormatException.
        String[] parts = Build.VERSION.RELEASE.split("\\.");
        return Double.parseDouble(parts[0] + (parts.length > 1 ? "." + parts[1] : ""));
    }

    /** Shows the soft keyboard on the activity's screen, for its focused view. */
    public static void show(Activity activity) {
        // The keyboard is requested for the focused view if one exists, otherwise for the decor
        // view. SHOW_IMPLICIT marks the request as one the user did not make explicitly.
        View vue = activity.getWindow().getDecorView();
        ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE))
                .showSoftInput(vue.findFocus() != null ? vue.findFocus() : vue, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Rotation of the activity's display, in degrees. */
    public static int getDisplayRotation(Activity activity) {
        // getRotation returns the Surface rotation constants 0 to 3, so multiplying by 90 turns
        // ROTATION_270 (3) into 270 degrees.
        return activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
    }

    public static int displayRotation(Activity activity) {
        return getDisplayRotation(activity);
    }
}
