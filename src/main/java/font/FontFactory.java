package font;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.types.WDPoliceWL;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

import units.UnitConverter;

import app.binding2.Control;
import app.binding2.BorderedView;
import logging.Logger;

public class FontFactory {

    /**
     * Unit -1 is converted as if it were UNIT_PT. Matching units return the value unchanged,
     * including -1 to -1.
     */
    public static float convertSize(float value, int inputUnit, int outputUnit) {
        if (inputUnit == outputUnit) {
            return value;
        }
        if (outputUnit == -1) {
            return UnitConverter.convert(value, inputUnit, FontSpec.UNIT_PT);
        }
        if (inputUnit == -1) {
            // From -1 to UNIT_DP, the value goes through the device conversion instead of
            // convert().
            if (outputUnit == FontSpec.UNIT_DP) {
                return UnitConverter.convertToDeviceUnit(value, FontSpec.UNIT_PT);
            }
            return UnitConverter.convert(value, FontSpec.UNIT_PT, outputUnit);
        }
        return UnitConverter.convert(value, inputUnit, outputUnit);
    }

	/**
	 * The result is never negative. For unit -1, the size goes from UNIT_SP to UNIT_PT and is
	 * rounded only when a control is given. Without a control, it is never doubled.
	 */
	public static float absoluteSize(float size, int unit, Control ctrl) {
		size = Math.abs(size);
		if (unit == -1) {
			size = convertSize(size, FontSpec.UNIT_SP, FontSpec.UNIT_PT);
			if (ctrl != null) {
				size = Math.round(size);
			}
		}
		if (ctrl != null) {
			return doubleForUnit(size, unit, ctrl);
		}
		return size;
	}


	/**
	 * Doubles the size for unit -1 when the display unit requires it.
	 *
	 * @param ctrl
	 *            : may be null, the application context is then used.
	 */
	public static float doubleForUnit(float size, int unit, Control ctrl) {
		if (unit == -1) {
			// Doubles when the control's display unit is 1. With no control, it doubles when the
			// context's isUniteAffichageLogique() is false.
			if ((ctrl != null && ctrl.getDisplayUnitWL() == 1) || ((ctrl == null) && !WDAppelContexte.getContexte().d()
					.isUniteAffichageLogique())) {
				size *= 2.0F;
			}
		}
		return size;
	}

	/**
	 * Halves the size for unit -1 when the display unit requires it.
	 *
	 * @param view
	 *            : may be null, the application context is then used.
	 */
	public static float halveForUnit(float size, int unit, BorderedView view) {
		if (unit == -1) {
			// Uses the same test as doubleForUnit, so halving a size doubled under the same
			// display unit gives back the original.
			if ((view != null && view.getDisplayUnitWL() == 1) || ((view == null) && !WDAppelContexte.getContexte().d()
					.isUniteAffichageLogique())) {
				size /= 2.0F;
			}
		}
		return size;
	}

	// Style bits: 1 bold, 2 italic, 4 underline, 8 strike-through.
	public static FontSpec createFont(String name, float size, int unitRef, int style,
			float interligne, float crenage, int charset) {
		// Charset 0 yields null. Charset 63 takes the shared cached font. Any other value builds a
		// new, uncached FontDescriptor that carries the charset.
		FontSpec testFont;
		if (charset != 0) {
			if (charset == 63) {
				testFont = obtainFont(name, size, unitRef, style, interligne, crenage);
			} else {
				testFont = new FontDescriptor(name, size, unitRef,
						(style & 1) > 0,
						(style & 2) > 0,
						(style & 4) > 0,
						(style & 8) > 0, charset);
			}
		} else {
			testFont = null;
		}
		return testFont;
	}

	/**
	 * Builds the same style bits as createFont. Only a non-null parent can double the size for
	 * unit -1.
	 */
	public static StaticFont fontFromPoliceWL(WDPoliceWL fontSize, BorderedView parent) {
		int style = fontSize.isBold() ? 1 : 0;
		if (fontSize.isItalic()) {
			style |= 2;
		}
		if (fontSize.isStrikeThrough()) {
			style |= 8;
		}
		if (fontSize.isUnderline()) {
			style |= 4;
		}
		float size = fontSize.getSize();
		if (parent != null) {
			size = doubleForUnit(size, fontSize.getUnit(), parent);
		}
		return getFont(fontSize.getName(), size, fontSize.getUnit(), style,
				fontSize.getLineSpacing(), fontSize.getLetterSpacing());
	}

	public static StaticFont getFont(String name, float size, int unitRef, int style,
			float interligne, float crenage) {
		return obtainFont(name, size, unitRef, style, interligne, crenage);
	}



    /**
     * Maps index 0, 1 and 2 to units 4, 3 and -1. Any other index logs a warning and yields unit
     * 2.
     */
    public static int fromUnitIndex(int opCode) {
        if (opCode != 0) {
            if (opCode == 1) {
                return 3;
            }
            if (opCode != 2) {
                Logger.warn("Unit\u00e9 non support\u00e9e");
                return 2;
            }
            return -1;
        }
        return 4;
    }

    /**
     * The inverse of fromUnitIndex for -1, 3 and 4. Any other unit logs a warning and yields index
     * 2, the same index as unit -1.
     */
    public static int toUnitIndex(int unit) {
        if (unit == -1) {
            return 2;
        }
        if (unit == 3) {
            return 1;
        }
        if (unit != 4) {
            Logger.warn("Unit\u00e9 non support\u00e9e");
            return 2;
        }
        return 0;
    }

    /**
     * Keyed only by the attribute hash. Values are held weakly, so unused fonts can be collected
     * and rebuilt on demand.
     */
    public static final HashMap<Integer, WeakReference<StaticFont>> cache = new HashMap<>(10);

    /**
     * Returns the cached font for these attributes, creating and caching it if needed.
     */
    public static StaticFont obtainFont(String name, float size, int unitRef, int styles, float verticalSpacing, float horizontalSpacing) {
        // Hashes name, size, unitRef, styles, then vertical and horizontal spacing with multiplier
        // 31, wrapping on overflow. Floats enter by bit pattern, so 0.0f and -0.0f give different
        // keys. For example, a null name, size 0, unit 4, style 1 and no spacing give 887623806.
        int fontHash = Float.floatToIntBits(horizontalSpacing) + 31 *
                        (Float.floatToIntBits(verticalSpacing) + 31 *
                          (31 *
                            (31 * (
                                Float.floatToIntBits(size) + 31 * ((name != null ? name.hashCode() : 0) + 31)
                              )
                              + unitRef) +
                            styles));
        Reference<StaticFont> fontRef = cache.get(fontHash);
        StaticFont font;
        // An entry whose font was collected is overwritten by the put below.
        if (fontRef != null) {
            font = fontRef.get();
            if (font != null) {
                return font;
            }
        }
        font = new StaticFont(name, styles, size, unitRef, verticalSpacing, horizontalSpacing);
        cache.put(fontHash, new WeakReference<>(font));
        // Cleared entries are swept only when the size after the put is a multiple of 5.
        if (cache.size() % 5 == 0) {
            // Remove entries whose font has been collected
            for (Iterator<Integer> it = cache.keySet().iterator(); it.hasNext(); ) {
                if (cache.get(it.next()).get() == null) {
                    it.remove();
                }
            }
        }
        return font;
    }

}
