/*
 * Turns runtime values, integers and channel parts into ColorValue instances. fromObject sends a
 * value either to a palette lookup by name or to the numeric paths. fromInt and fromLegacy try the
 * predefined-code table in namedColor first. Every other numeric path ends in fromArgb, which
 * hands out one shared StandardColor per ARGB value from a process-wide cache of capacity 100, so
 * equal inputs can yield the same object.
 */
package app.color;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.couleur.WDCouleurWL;

import cache.LinkedLruCache;
import app.types.ValueAccessor;
import app.util.StringUtils;

public class ColorFactory {

    // Shares color instances by ARGB value.
    public static final class ArgbColorCache extends LinkedLruCache<Integer, ColorValue> {
        public static final int CAPACITY = 100;
        /**
         * The single cache used by fromArgb; the public constructor can still build separate
         * caches.
         */
        public static final ArgbColorCache INSTANCE = new ArgbColorCache();

        public ArgbColorCache() {
            super(CAPACITY);
        }

        public static ArgbColorCache getInstance() {
            return INSTANCE;
        }

        /**
         * Looks up the ARGB key and, on a miss, creates and stores a StandardColor, so repeated
         * calls with one value return the same object while it stays cached.
         */
        public ColorValue obtain(int argb) {
            ColorValue cached = get(argb);
            if (cached == null) {
                cached = new StandardColor(argb, 0);
                put(argb, cached);
            }
            return cached;
        }
    }

    /**
     * With no ValueAccessor view and a non-empty string, the string is a palette name. Otherwise a
     * WDCouleurWL supplies its bc field as raw ARGB, and anything else is read as an int and
     * decoded by fromInt. An empty string falls through to the int path.
     */
    public static final ColorValue fromObject(WDObjet wdObjet) {
        ColorValue result = null;

        ValueAccessor accessor = wdObjet.checkType(ValueAccessor.class);
        if (accessor == null) {
            String name = wdObjet.getString();
            if (!StringUtils.isEmpty(name)) {
                // A non-empty name is resolved through the current window's palette, or the application's.
                final WDFenetre window = (WDFenetre) WDAppelContexte.getContexte().z0();

                final app.color.ColorCache paletteManager;
                if (window != null) {
                    paletteManager = window.getPaletteManager();
                } else {
                    paletteManager = WDAppelContexte.getContexte().d().getPaletteManager();
                }

                // Without any palette manager a name resolves to BLACK; with one, findColor's
                // answer is returned unchanged.
                if (paletteManager != null) {
                    result = paletteManager.findColor(name);
                } else {
                    result = StandardColor.BLACK;
                }
                return result;
            }
        }

        WDCouleurWL wdCouleurWl = wdObjet.checkType(WDCouleurWL.class);
        if (wdCouleurWl != null) {
            // bc is used as ARGB directly, skipping the predefined-code table and the channel swap
            // done in fromInt.
            result = fromArgb(wdCouleurWl.bc);
        } else {
            result = fromInt(wdObjet.getInt());
        }
        return result;
    }

    public static final ColorValue fromArgb(int argb) {
        return ArgbColorCache.getInstance().obtain(argb);
    }

    /**
     * Predefined codes win; any other value is channel-swapped by ColorUtils.rgbToBgr before
     * caching. For example, 255 returns StandardColor.RED without touching the cache.
     */
    public static final ColorValue fromInt(int raw) {
        ColorValue target;
        ColorValue defaultColor = namedColor(raw);
        if (defaultColor != null) {
            target = defaultColor;
        } else {
            target = fromArgb(ColorUtils.rgbToBgr(raw));
        }

        return target;
    }

    public static final ColorValue fromRgbaInt(int color) {
        // Reads red from the low byte, green and blue from the next two bytes, and alpha from the
        // top byte with an unsigned shift; 0x80FF0000 gives red 0, green 0, blue 0xFF, alpha 0x80.
        return fromArgb(ColorUtils.packArgb(color & 0xff, (color >> 8) & 0xff, (color >> 16) & 0xff, color >>> 24));
    }

    public static final ColorValue fromLegacy(int legacy) {
        return fromInt(legacy);
    }

    public static final ColorValue fromComponents(int red, int green, int blue, int alpha) {
        // Packs the same way as ArgbColor's component constructor; (0, 128, 0, 255) becomes
        // 0xFF008000 and is served from the cache.
        return fromArgb(((alpha & 0xff) << 24) | ((red & 0xff) << 16) | ((green & 0xff) << 8) | (blue & 0xff));
    }

    // Returns the shared instance for a predefined color code, or null.
    public static final ColorValue namedColor(int value) {
        // These codes keep red in the low byte, so 255 gives RED and 16711680 gives BLUE, while
        // the returned constants hold ARGB. Both -1 and -16777216 give TRANSPARENT, 0 gives BLACK,
        // and 32896 and 8421504 map to the separate GREY and GRAY constants.
        switch (value) {
            case -150994944 :
                return ColorConstants.COLOR_F7000000;
            case -150994943 :
                return ColorConstants.COLOR_F7000001;
            case -16777216 :
            case -1 :
                return StandardColor.TRANSPARENT;
            case -16777215 :
                return ColorConstants.COLOR_FF000001;
            case -2 :
                return ColorConstants.COLOR_FFFFFFFE;
            case 0 :
                return StandardColor.BLACK;
            case -251658240 :
                return ColorConstants.COLOR_F1000000;
            case -243269632 :
                return ColorConstants.COLOR_F1800000;
            case -234881024 :
                return ColorConstants.COLOR_F2000000;
            case -218103808 :
                return ColorConstants.COLOR_F3000000;
            case -209715200 :
                return ColorConstants.COLOR_F3800000;
            case -201326592 :
                return ColorConstants.COLOR_F4000000;
            case -192937984 :
                return ColorConstants.COLOR_F4800000;
            case -184549376 :
                return ColorConstants.COLOR_F5000000;
            case -176160768 :
                return ColorConstants.COLOR_F5800000;
            case -167772160 :
                return ColorConstants.COLOR_F6000000;
            case -159383552 :
                return ColorConstants.COLOR_F6800000;
            case -72498978 :
                return ColorConstants.COLOR_FBADC0DE;
            case 128 :
                return StandardColor.DARK_RED;
            case 255 :
                return StandardColor.RED;
            case 32768 :
                return StandardColor.DARK_GREEN;
            case 32896 :
                return StandardColor.GREY;
            case 65280 :
                return StandardColor.GREEN;
            case 65535 :
                return StandardColor.YELLOW;
            case 8388608 :
                return StandardColor.NAVY;
            case 8388736 :
                return StandardColor.PURPLE;
            case 8421376 :
                return StandardColor.TEAL;
            case 8421504 :
                return StandardColor.GRAY;
            case 12632256 :
                return StandardColor.SILVER;
            case 16711680 :
                return StandardColor.BLUE;
            case 16711935 :
                return StandardColor.MAGENTA;
            case 16776960 :
                return StandardColor.CYAN;
            case 16777215 :
                return StandardColor.WHITE;
            default:
                return null;
        }
    }
}
