package app.color;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import app.platform.ApplicationBase;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import app.config.ValueConverter;
import app.message.MessageBundles;
import app.types.ValueAccessor;
import app.util.HexUtils;
import app.util.StringUtils;

/**
 * Color helpers and HTML/HEX conversions.
 */
public class ColorUtils {
	/**
	 * Palette modes taken by nextPaletteColor; any other value falls back to MODE_DEFAULT.
	 */
	public static final int MODE_DEFAULT = 0;
	public static final int MODE_ALTERNATE = 1;
	public static final int MODE_GABARIT = 2;
	public static final int MODE_CUSTOM = 3;

	/**
	 * Number of lighter variations generated before the darker ones in the palette cycle.
	 */
	public static final int LIGHTER_VARIATIONS = 2;
	/**
	 * Number of lightness variations cycled through for each color of the palette.
	 */
	public static final int PALETTE_SIZE = 11;
	/**
	 * The lightness step between each variation of a color within the palette.
	 */
	public static final double LIGHTNESS_STEP = 4.5;
	/**
	 * The maximum lightness of a color.
	 */
	public static final double LIGHTNESS_MAX = 92;
	/**
	 * The minimum lightness of a color.
	 */
	public static final double LIGHTNESS_MIN = 10;
	/**
	 * The maximum lightness (Gabarit version) of a color.
	 */
	public static final double LIGHTNESS_MAX_GABARIT = 99;
	/**
	 * The minimum lightness (Gabarit version) of a color.
	 */
	public static final double LIGHTNESS_MIN_GABARIT = 80;

	/**
	 * This is the (default) palette.
	 */
	public static final ColorValue[] PALETTE_DEFAULT = {
		ColorFactory.fromArgb(-16535),
		ColorFactory.fromArgb(-25145),
		ColorFactory.fromArgb(-2646536),
		ColorFactory.fromArgb(-5069825),
		ColorFactory.fromArgb(-9981976),
		ColorFactory.fromArgb(-10107930),
		ColorFactory.fromArgb(-10561589),
		ColorFactory.fromArgb(-7806095),
		ColorFactory.fromArgb(-5184461),
		ColorFactory.fromArgb(-2561237),
		ColorFactory.fromArgb(-11200),
	};

	/**
	 * This is the alternate palette.
	 */
	public static final ColorValue[] PALETTE_ALTERNATE = {
		ColorFactory.fromArgb(-7422163),
		ColorFactory.fromArgb(-9782045),
		ColorFactory.fromArgb(-13400884),
		ColorFactory.fromArgb(-7368817),
		ColorFactory.fromArgb(-5546501),
		ColorFactory.fromArgb(-7525904),
		ColorFactory.fromArgb(-19610),
		ColorFactory.fromArgb(-2715601),
		ColorFactory.fromArgb(-11200),
		ColorFactory.fromArgb(-2661199),
		ColorFactory.fromArgb(-3394643),
	};

	//-------------------------------------------------------------------------
	// STATIC METHODS
	//-------------------------------------------------------------------------

	/**
	 * A counter used for the palette.
	 */
	public static int counter = 0;

	//-------------------------------------------------------------------------

	/**
	 * @param color A 32-bit color.
	 * @return True if the specified color is dark.
	 */
	public static final boolean isDark(int color) {
		// Alpha is ignored. The color is dark when its weighted luma is at most 127.5; pure red
		// gives 255 * 0.299 = 76.2, so 1 - 0.299 = 0.701 and it counts as dark.
		return (1d - ((red(color) * 0.299) + (green(color) * 0.587) + ((color & 0xFF) * 0.114)) / 255) >= 0.5;
	}

	//-------------------------------------------------------------------------

	/**
	 * @param color A 32-bit color.
	 * @return True if the specified color is white.
	 */
	public static final boolean isWhite(int color) {
		// Alpha is ignored, so a transparent white still counts as white.
		return (red(color) == 255 && green(color) == 255 && (color & 0xFF) == 255);
	}

	//-------------------------------------------------------------------------

	/**
	 * Convert hue to RGB color value.
	 * 
	 * @param m1    Value calculated from L.
	 * @param m2    Value calculated from L.
	 * @param delta Hue value in degree.
	 * @return RGB value of the specified parameter.
	 */
	public static int hueToChannel(double m1, double m2, double delta) {
		// The hue is wrapped only once, so callers must keep delta within -360..720. hslToRgb
		// passes h +/- 120.
		if (delta > 360) {
			delta -= 360;
		} else if (delta < 0) {
			delta += 360;
		}

		// Piecewise channel curve: it rises from m1 to m2 over 0..60, stays at m2 up to 180, falls
		// back over 180..240 and stays at m1 from 240 on.
		if (delta < 60) {
			m1 += (m2 - m1) * delta / 60;
		} else if (delta < 180) {
			m1 = m2;
		} else if (delta < 240) {
			m1 += (m2 - m1) * (240 - delta) / 60;
		}
		// Rounding can leave the 0..1 range only through input outside it, and the result is
		// clamped to 0..255 in that case.
		int value = (int) Math.round(m1 * 255);

		if (value < 0) {
			return 0;
		} else if (value > 255) {
			return 255;
		} else {
			return value;
		}
	}

	//-------------------------------------------------------------------------

	/**
	 * Mix 32-bit color.
	 * 
	 * @param a       A 32-bit color.
	 * @param b       A 32-bit color.
	 * @param percent A percentage between 0 and 1.
	 * @return The specified values are blended from color a to color b of the given percentage.
	 */
	public static int blend(int a, int b, float percent) {
		// Some shortcuts, if they apply.
		if (percent == 0) {
			return a;
		}

		if (percent == 1) {
			return b;
		}

		// Convenience coefficients.
		float _1proportion = 1 - percent;

		// Blend each individual color component.
		int blue = ((int) ((b & 0xFF) * percent + (a & 0xFF) * _1proportion));
		// Channels are truncated, not rounded. Blending opaque black into opaque white at 0.5
		// gives 127 per channel (255 * 0.5 = 127.5), not 128.
		int green = (int) (green(b) * percent + green(a) * _1proportion);
		int red = (int) (red(b) * percent + red(a) * _1proportion);
		int alpha = (int) (alpha(b) * percent + alpha(a) * _1proportion);

		// Only the upper bound is clamped. Values stay non-negative while percent is within 0..1.
		if (alpha > 255) {
			alpha = 255;
		}

		if (red > 255) {
			red = 255;
		}

		if (green > 255) {
			green = 255;
		}

		if (blue > 255) {
			blue = 255;
		}

		return (alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | (blue & 0xFF);
	}

	//-------------------------------------------------------------------------

	/**
	 * Convert 32-bit HSL color to RGB.
	 * 
	 * @param h the hue value (between 0 and 359).
	 * @param l the lightness value (between 0 and 100).
	 * @param s the saturation value (between 0 and 100).
	 * @return The corresponding RGB value.
	 */
	public static int hslToRgb(int h, int l, int s) {
		int red;
		int green;
		int blue;
		// With no saturation the color is a gray whose channels all equal l scaled to 0..255, for
		// example l = 50 gives 127.
		if (s == 0) {
			// No saturation means for us RGB = L.
			red = Math.max(0, Math.min(255, l * 255 / 100));
			blue = red;
			green = blue;
		} else {
			double hue = h;
			double l1 = l / 100.0;
			double s1 = s / 100d;
			double v1, v2;

			// v2 and v1 are the upper and lower channel levels for this lightness. The branch
			// keeps v2 at or below 1.
			if (l1 <= 0.5) {
				v2 = s1 * l1 + l1;
			} else {
				v2 = l1 + s1 - s1 * l1;
			}

			v1 = l1 * 2 - v2;

			// Example: h = 0, l = 50, s = 100 gives v2 = 1 and v1 = 0, so red is 255 and green and
			// blue are 0, which returns 0xFFFF0000.
			red = hueToChannel(v1, v2, hue + 120);
			green = hueToChannel(v1, v2, hue);
			blue = hueToChannel(v1, v2, hue - 120);
		}

		// The result is always opaque. Callers that need the original alpha must put it back
		// themselves, as adjustHsl does.
		return ((red & 0xff) << 16) | 0xff000000 | ((green & 0xff) << 8) | blue & 0xff;
	}

	//-------------------------------------------------------------------------

	/**
	 * Modify a 32-bit hue, saturation and lightness value.
	 * 
	 * @param argb 32-bit color.
	 * @param dh   The hue offset.
	 * @param ds   The saturation offset.
	 * @param dl   The lightness offset.
	 * @return The new 32-bit color, keeping the original alpha.
	 */
	public static final int adjustHsl(int argb, int dh, int ds, int dl) {
		// The array holds hue, saturation and lightness in that order, which differs from the
		// parameter order of hslToRgb.
		int[] rgb = rgbToHsl(argb);
		// Java's % keeps the sign, so a hue pushed below zero is clamped to 0 rather than wrapped
		// to the top of the circle.
		rgb[0] = Math.max(0, Math.min(360, (rgb[0] + dh) % 360));
		rgb[1] = Math.max(0, Math.min(100, (rgb[1] + ds)));
		rgb[2] = Math.max(0, Math.min(100, (rgb[2] + dl)));

		// The lightness and saturation are swapped here to match the hslToRgb parameter order (h,
		// l, s).
		int hsl = hslToRgb(rgb[0], rgb[2], rgb[1]) & 0x00FFFFFF;
		return hsl | (((argb >> 24) & 0xFF) << 24);
	}

	//-------------------------------------------------------------------------

	/**
	 * This static method returns a 32-bit color corresponding to the specified HTML color (ex: '#A0B1C2',
	 * 'rgb(123,234,56)')
	 * 
	 * @param colorHtml the HTML color
	 * @return the corresponding 32-bit HTML color
	 */
	public static final int parseHtmlColor(String colorHtml) {
		int rgb = 0;
		// Uppercasing makes hex digits, "rgb(" and color names case-insensitive. colorHtml must
		// not be null.
		String c = colorHtml.toUpperCase();
		int length = c.length();
		if (!StringUtils.isEmpty(c)) {
			if (c.charAt(0) == '#') {
				// Only the 7-character and 4-character '#' forms are handled. Any other length
				// leaves rgb at 0.
				if (length == 7) {
					// Ex: #A0B1C2
					rgb = packArgb((int) HexUtils.parseHexLong(c.substring(1, 3)),
							(int) HexUtils.parseHexLong(c.substring(3, 5)),
							(int) HexUtils.parseHexLong(c.substring(5, 7)),
							0xff);
				} else if (length == 4) {
					// Ex: #ABC
					StringBuilder sb = new StringBuilder(2);
					sb.append(c.charAt(1));
					sb.append(c.charAt(1));
					int red = (int) HexUtils.parseHexLong(sb.toString());
					sb.setCharAt(0, c.charAt(2));
					sb.setCharAt(1, c.charAt(2));
					sb.append(c.charAt(2));
					sb.append(c.charAt(2));
					int green = (int) HexUtils.parseHexLong(sb.toString());
					sb.setCharAt(0, c.charAt(3));
					sb.setCharAt(1, c.charAt(3));
					sb.append(c.charAt(3));
					sb.append(c.charAt(3));
					int blue = (int) HexUtils.parseHexLong(sb.toString());

					rgb = packArgb(red, green, blue, 0xff);
				}
			} else if (c.startsWith("RGB(")) {
				// Ex: RGB(123,45,67)
				int pos = 4;
				int rgbPos = 0;
				int[] rgb3 = new int[3];
				StringBuilder sb = new StringBuilder(3);

				// Digits accumulate into sb. Any character other than a digit, '%', ',' or the
				// final ')' stops parsing with no result, so spaces are rejected.
				while ((pos < length)) {
					char c1 = c.charAt(pos);
					if (Character.isDigit(c1)) {
						sb.append(c1);
					} else {
						rgb3[rgbPos] = ValueConverter.parseIntLoose(sb.toString());

						// Pourcentage
						if (c1 == '%') {
							// A percentage is scaled to 0..255 and truncated, for example 50%
							// gives 127.
							rgb3[rgbPos] = (int) (rgb3[rgbPos] / 100d * 255);
							pos++;
							c1 = c.charAt(pos);
						}

						// Exactly three values are accepted, and only when ')' is the last
						// character of the string.
						if (c1 == ',' && rgbPos < 2) {
							rgbPos++;
							// On réinitialise
							sb.setLength(0);
						} else if (c1 == ')' && rgbPos == 2 && pos == length - 1) {
							rgb = packArgb(rgb3[0], rgb3[1], rgb3[2], 0xff);
							break;
						} else {
							// On n'a pas le comportement standard, on s'arrête.
							break;
						}
					}

					pos++;
				}
			} else {
				final String[][] colorByName = {
					{ "ALICEBLUE", "#F0F8FF" },
					{ "ANTIQUEWHITE", "#FAEBD7" },
					{ "AQUA", "#00FFFF" },
					{ "AQUAMARINE", "#7FFFD4" },
					{ "AZURE", "#F0FFFF" },
					{ "BEIGE", "#F5F5DC" },
					{ "BISQUE", "#FFE4C4" },
					{ "BLACK", "#000000" },
					{ "BLANCHEDALMOND", "#FFEBCD" },
					{ "BLUE", "#0000FF" },
					{ "BLUEVIOLET", "#8A2BE2" },
					{ "BROWN", "#A52A2A" },
					{ "BURLYWOOD", "#DEB887" },
					{ "CADETBLUE", "#5F9EA0" },
					{ "CHARTREUSE", "#7FFF00" },
					{ "CHOCOLATE", "#D2691E" },
					{ "CORAL", "#FF7F50" },
					{ "CORNFLOWERBLUE", "#6495ED" },
					{ "CORNSILK", "#FFF8DC" },
					{ "CRIMSON", "#DC143C" },
					{ "CYAN", "#00FFFF" },
					{ "DARKBLUE", "#00008B" },
					{ "DARKCYAN", "#008B8B" },
					{ "DARKGOLDENROD", "#B8860B" },
					{ "DARKGRAY", "#A9A9A9" },
					{ "DARKGREY", "#A9A9A9" },
					{ "DARKGREEN", "#006400" },
					{ "DARKKHAKI", "#BDB76B" },
					{ "DARKMAGENTA", "#8B008B" },
					{ "DARKOLIVEGREEN", "#556B2F" },
					{ "DARKORANGE", "#FF8C00" },
					{ "DARKORCHID", "#9932CC" },
					{ "DARKRED", "#8B0000" },
					{ "DARKSALMON", "#E9967A" },
					{ "DARKSEAGREEN", "#8FBC8F" },
					{ "DARKSLATEBLUE", "#483D8B" },
					{ "DARKSLATEGRAY", "#2F4F4F" },
					{ "DARKSLATEGREY", "#2F4F4F" },
					{ "DARKTURQUOISE", "#00CED1" },
					{ "DARKVIOLET", "#9400D3" },
					{ "DEEPPINK", "#FF1493" },
					{ "DEEPSKYBLUE", "#00BFFF" },
					{ "DIMGRAY", "#696969" },
					{ "DIMGREY", "#696969" },
					{ "DODGERBLUE", "#1E90FF" },
					{ "FIREBRICK", "#B22222" },
					{ "FLORALWHITE", "#FFFAF0" },
					{ "FORESTGREEN", "#228B22" },
					{ "FUCHSIA", "#FF00FF" },
					{ "GAINSBORO", "#DCDCDC" },
					{ "GHOSTWHITE", "#F8F8FF" },
					{ "GOLD", "#FFD700" },
					{ "GOLDENROD", "#DAA520" },
					{ "GRAY", "#808080" },
					{ "GREY", "#808080" },
					{ "GREEN", "#008000" },
					{ "GREENYELLOW", "#ADFF2F" },
					{ "HONEYDEW", "#F0FFF0" },
					{ "HOTPINK", "#FF69B4" },
					{ "INDIANRED", "#CD5C5C" },
					{ "INDIGO", "#4B0082" },
					{ "IVORY", "#FFFFF0" },
					{ "KHAKI", "#F0E68C" },
					{ "LAVENDER", "#E6E6FA" },
					{ "LAVENDERBLUSH", "#FFF0F5" },
					{ "LAWNGREEN", "#7CFC00" },
					{ "LEMONCHIFFON", "#FFFACD" },
					{ "LIGHTBLUE", "#ADD8E6" },
					{ "LIGHTCORAL", "#F08080" },
					{ "LIGHTCYAN", "#E0FFFF" },
					{ "LIGHTGOLDENRODYELLOW", "#FAFAD2" },
					{ "LIGHTGREEN", "#90EE90" },
					{ "LIGHTGRAY", "#D3D3D3" },
					{ "LIGHTGREY", "#D3D3D3" },
					{ "LIGHTPINK", "#FFB6C1" },
					{ "LIGHTSALMON", "#FFA07A" },
					{ "LIGHTSEAGREEN", "#20B2AA" },
					{ "LIGHTSKYBLUE", "#87CEFA" },
					{ "LIGHTSLATEGRAY", "#778899" },
					{ "LIGHTSLATEGREY", "#778899" },
					{ "LIGHTSTEELBLUE", "#B0C4DE" },
					{ "LIGHTYELLOW", "#FFFFE0" },
					{ "LIME", "#00FF00" },
					{ "LIMEGREEN", "#32CD32" },
					{ "LINEN", "#FAF0E6" },
					{ "MAGENTA", "#FF00FF" },
					{ "MAROON", "#800000" },
					{ "MEDIUMAQUAMARINE", "#66CDAA" },
					{ "MEDIUMBLUE", "#0000CD" },
					{ "MEDIUMORCHID", "#BA55D3" },
					{ "MEDIUMPURPLE", "#9370DB" },
					{ "MEDIUMSEAGREEN", "#3CB371" },
					{ "MEDIUMSLATEBLUE", "#7B68EE" },
					{ "MEDIUMSPRINGGREEN", "#00FA9A" },
					{ "MEDIUMTURQUOISE", "#48D1CC" },
					{ "MEDIUMVIOLETRED", "#C71585" },
					{ "MIDNIGHTBLUE", "#191970" },
					{ "MINTCREAM", "#F5FFFA" },
					{ "MISTYROSE", "#FFE4E1" },
					{ "MOCCASIN", "#FFE4B5" },
					{ "NAVAJOWHITE", "#FFDEAD" },
					{ "NAVY", "#000080" },
					{ "OLDLACE", "#FDF5E6" },
					{ "OLIVE", "#808000" },
					{ "OLIVEDRAB", "#6B8E23" },
					{ "ORANGE", "#FFA500" },
					{ "ORANGERED", "#FF4500" },
					{ "ORCHID", "#DA70D6" },
					{ "PALEGOLDENROD", "#EEE8AA" },
					{ "PALEGREEN", "#98FB98" },
					{ "PALETURQUOISE", "#AFEEEE" },
					{ "PALEVIOLETRED", "#DB7093" },
					{ "PAPAYAWHIP", "#FFEFD5" },
					{ "PEACHPUFF", "#FFDAB9" },
					{ "PERU", "#CD853F" },
					{ "PINK", "#FFC0CB" },
					{ "PLUM", "#DDA0DD" },
					{ "POWDERBLUE", "#B0E0E6" },
					{ "PURPLE", "#800080" },
					{ "RED", "#FF0000" },
					{ "ROSYBROWN", "#BC8F8F" },
					{ "ROYALBLUE", "#4169E1" },
					{ "SADDLEBROWN", "#8B4513" },
					{ "SALMON", "#FA8072" },
					{ "SANDYBROWN", "#F4A460" },
					{ "SEAGREEN", "#2E8B57" },
					{ "SEASHELL", "#FFF5EE" },
					{ "SIENNA", "#A0522D" },
					{ "SILVER", "#C0C0C0" },
					{ "SKYBLUE", "#87CEEB" },
					{ "SLATEBLUE", "#6A5ACD" },
					{ "SLATEGRAY", "#708090" },
					{ "SLATEGREY", "#708090" },
					{ "SNOW", "#FFFAFA" },
					{ "SPRINGGREEN", "#00FF7F" },
					{ "STEELBLUE", "#4682B4" },
					{ "TAN", "#D2B48C" },
					{ "TEAL", "#008080" },
					{ "THISTLE", "#D8BFD8" },
					{ "TOMATO", "#FF6347" },
					{ "TURQUOISE", "#40E0D0" },
					{ "VIOLET", "#EE82EE" },
					{ "WHEAT", "#F5DEB3" },
					{ "WHITE", "#FFFFFF" },
					{ "WHITESMOKE", "#F5F5F5" },
					{ "YELLOW", "#FFFF00" },
					{ "YELLOWGREEN", "#9ACD32" } };

				for (int i = 0; i < colorByName.length; i++) {
					if (c.equals(colorByName[i][0])) {
						// A named color is parsed through its '#RRGGBB' form, which always
						// succeeds.
						return parseHtmlColor(colorByName[i][1]);
					}
				}
			}
		}

		// Every successful parse sets alpha to 0xFF, so rgb is still 0 only when no form matched.
		// The returned 0 is the fallback value.
		if (rgb == 0) {
			WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#ERREUR_COULEUR_HTML", colorHtml));
		}
		return rgb;
	}

	//-------------------------------------------------------------------------

	/**
	 * Function to create and return a color of the palette based on the specified parameter and mode.
	 * 
	 * @param index the index of the color in the palette.
	 * @param mode  the palette mode
	 * @return The next color of the palette according to the parameter and mode.
	 */
	public static final ColorValue nextPaletteColor(int index, int mode) {
		// The index is 1-based. An index of 0 takes the shared counter value and then advances the
		// counter.
		index--;

		if (index == -1) {
			index = counter;
			counter++;
		}

		ColorValue[] palette;
		boolean isGabarit;
		// The default label shares the MODE_DEFAULT branch, so unknown modes use the default
		// palette.
		switch (mode) {
			default:
			case MODE_DEFAULT:
				palette = PALETTE_DEFAULT;
				isGabarit = false;
				break;
			case MODE_ALTERNATE:
				palette = PALETTE_ALTERNATE;
				isGabarit = false;
				break;
			// The gabarit mode reuses the alternate palette, but every color goes through the
			// lightness derivation.
			case MODE_GABARIT:
				palette = PALETTE_ALTERNATE;
				isGabarit = true;
				break;
			case MODE_CUSTOM:
				palette = AppContextHolder.instance.<ApplicationBase>getProject().getPaletteCouleurGabarit();
				isGabarit = false;
				break;
		}
		return pickPaletteColor(palette, index, isGabarit);
	}

	//-------------------------------------------------------------------------

	public static final ColorValue pickPaletteColor(ColorValue[] palette, int index, boolean isGabarit) {
		// Negative indexes collapse onto the first palette color.
		if (index < 0) {
			index = 0;
		}

		// Inside the palette and outside gabarit mode, the stored color is returned as is, keeping
		// its own alpha.
		if (index < palette.length && !isGabarit) {
			return palette[index];
		} else { // Beyond the palette, or in gabarit mode: derive a lightness variation
			// We get a color from the palette
			ColorValue originalColor = palette[index % palette.length];
			// Then we construct a hsl int corresponding to this ColorValue: this will enable
			// us to determine the color's hue and lightness
			int[] originalHsl = rgbToHsl(originalColor.getArgb());
			// With 11 colors, index 13 takes palette[2] with a factor of 1, which adds 4.5
			// lightness. Index 33 takes palette[0] with a factor of 3, which subtracts 4.5.
			int colorIterFactor = index / palette.length;
			int increasesLightness = colorIterFactor % PALETTE_SIZE;

			// Every PALETTE_SIZE passes over the palette (factor 0, 11, 22...), the cycle returns
			// the original color, except in gabarit mode.
			if (increasesLightness == 0 && !isGabarit) {
				return originalColor;
			}
			// the new lightness is equal to the original one with an increase or decrease
			// according to the elements in the palette
			double newLightness;
			// Factors 1..LIGHTER_VARIATIONS lighten the color. Higher factors darken it, step by
			// step.
			if (increasesLightness <= LIGHTER_VARIATIONS) {
				newLightness = (originalHsl[2] + increasesLightness * LIGHTNESS_STEP);
			} else {
				newLightness = (originalHsl[2] - (increasesLightness - LIGHTER_VARIATIONS) * LIGHTNESS_STEP);
			}
			// colors with a high lightness or low lightness become equal...
			double max = (isGabarit ? LIGHTNESS_MAX_GABARIT : LIGHTNESS_MAX);
			double min = (isGabarit ? LIGHTNESS_MIN_GABARIT : LIGHTNESS_MIN);
			// Gabarit colors are forced into 80..99 lightness even at factor 0. Others stay within
			// 10..92.
			if (newLightness >= max) {
				newLightness = max;
			} else if (newLightness < min) {
				newLightness = min;
			}

			// We build the opaque color from the hue, the new lightness and the saturation
			int newArgb = hslToRgb(originalHsl[0], (int) newLightness, originalHsl[1]);

			// The lightness is truncated (54.5 becomes 54), and the result is opaque whatever the
			// palette color's alpha was.
			return ColorFactory.fromArgb(newArgb);
		}
	}

	//-------------------------------------------------------------------------

	/**
	 * Transform a 32-bit color to its HTML form (#RRGGBB).
	 * 
	 * @param color the 32-bit color to transform
	 */
	public static final String toHtmlColor(int color) {
		// Alpha is dropped, so only '#rrggbb' is produced.
		return toHexString(ColorFactory.fromInt(color).getArgb());
	}

	//-------------------------------------------------------------------------

	/**
	 * @param variable the variable holding the color
	 * @param convertFullyTransparentColor true to return "-1" for a fully transparent color
	 * @return the HTML form of the color, or the string value of a variable that is not a color
	 */
	public static String fromWDObjet(WDObjet variable, boolean convertFullyTransparentColor) {
		ValueAccessor accessor = variable.checkType(ValueAccessor.class);
		if (accessor != null) {
			int color = ColorFactory.fromInt(accessor.getInt()).getArgb();
			// "-1" is returned only when the flag is set and alpha is exactly 0.
			if (convertFullyTransparentColor && alpha(color) == 0) {
				return "-1";
			} else {
				return toHexString(color);
			}
		}
		// Values that are not colors are returned as their plain string form.
		return variable.getString();
	}

	//-------------------------------------------------------------------------

	/**
	 * @param i a 32-bit color
	 * @return the opaque color with its red and blue channels swapped
	 */
	public static int rgbToBgr(int i) {
		// The result is forced opaque, for example 0x00112233 becomes 0xFF332211.
		return (0xff000000) | ((i & 0xFF) << 16) | (i & 0xff00) | ((i & 0x00ff0000) >> 16);
	}

	//-------------------------------------------------------------------------

	//BGR to RGB
	public static int bgrToRgb(int i) {
		// Unlike rgbToBgr, the alpha byte is cleared here, for example 0xFF112233 becomes
		// 0x00332211.
		return ((i & 0xFF) << 16) | (i & 0xff00) | ((i & 0x00ff0000) >> 16);
	}

	//-------------------------------------------------------------------------

	public static int withAlpha(int color, int alpha) {
		// Alpha is clamped to 0..255 before shifting so it cannot spill outside the top byte.
		if (alpha < 0) {
			alpha = 0;
		} else if (alpha > 0xFF) {
			alpha = 0xFF;
		}

		return (color & 0x00FFFFFF) | (alpha << 24);
	}

	//-------------------------------------------------------------------------

	/**
	 * @param coul1
	 * @param coul2
	 * @param pourcent
	 * @return le mélange de la couleur coul2 vers la couleur coul1 selon pourcent (de 0 à 100)
	 */
	public static final ColorValue blendPaletteColor(int coul1, int coul2, int pourcent) {
		// The arguments are swapped for blend, so pourcent 0 returns coul2 and 100 returns coul1.
		return ColorFactory.fromArgb(blend(coul2, coul1, pourcent / 100F));
	}

	//-------------------------------------------------------------------------

	/**
	 * @param colorArgb a 32-bit color
	 * @return a "lighter" variant of this color, each RGB channel raised by 64
	 */
	public static ColorValue lighter(int colorArgb) {
		int r = ColorUtils.red(colorArgb);
		int g = ColorUtils.green(colorArgb);
		int b = ColorUtils.blue(colorArgb);
		int a = ColorUtils.alpha(colorArgb);
		// Each channel saturates at 255. Alpha is kept.
		return ColorFactory.fromArgb(packArgb(Math.min(255, r + 64), Math.min(255, g + 64), Math.min(255, b + 64), a));
	}

	//-------------------------------------------------------------------------

	/**
	 * @param i a 32-bit color
	 * @return a "darker" variant of this color, each RGB channel lowered by 64
	 */
	public final static ColorValue darker(int i) {
		int r = ColorUtils.red(i);
		int g = ColorUtils.green(i);
		int b = ColorUtils.blue(i);
		int a = ColorUtils.alpha(i);
		// Each channel stops at 0. Alpha is kept.
		return ColorFactory.fromArgb(packArgb(Math.max(0, r - 64), Math.max(0, g - 64), Math.max(0, b - 64), a));
	}

	//-------------------------------------------------------------------------

	/**
	 * @param i
	 * @return the Alpha channel of the specified 32-bit RGB color
	 */
	public static int alpha(int i) {
		return (i >> 24) & 0xFF;
	}

	//-------------------------------------------------------------------------

	/**
	 * @param i
	 * @return the Blue channel of the specified 32-bit RGB color
	 */
	public final static int blue(int i) {
		return i & 0xff;
	}

	/**
	 * @param i
	 * @return the Red channel of the specified 32-bit RGB color
	 */
	public final static int red(int i) {
		return (i >> 16) & 0xff;
	}

	/**
	 * @param i
	 * @return the Green channel of the specified 32-bit RGB color
	 */
	public final static int green(int i) {
		return (i >> 8) & 0xff;
	}

	/**
	 * @param color
	 * @return inverse la couleur spécifiée
	 */
	public static int invert(int color) {
		// Each RGB channel becomes 255 minus itself. Alpha is kept unchanged.
		return (0xFF - ((color) & 0xFF) & 0x000000FF) | ((alpha(color) & 0xFF) << 24) | ((0xFF - red(color) & 0xFF) << 16) | ((0xFF - green(color) & 0xFF) << 8);
	}

	/**
	 * Convert a RGB color triplet to its equivalent HexaDecimal
	 * 
	 * @param argb 32-bit RGB color
	 * @return HexaDecimal value of the specified RGB color.
	 */
	public static final String toHexString(int argb) {
		StringBuilder hexString = new StringBuilder(7);
		hexString.append('#');
		// RED
		String h = Integer.toHexString(red(argb));
		// Single hex digits are padded so that each channel takes two characters.
		// Integer.toHexString yields lowercase, for example 0xFF0A0B0C gives "#0a0b0c".
		if (h.length() == 1) {
			hexString.append('0');
		}
		hexString.append(h);

		// GREEN
		h = Integer.toHexString(green(argb));
		if (h.length() == 1) {
			hexString.append('0');
		}
		hexString.append(h);

		// BLUE
		h = Integer.toHexString(blue(argb));
		if (h.length() == 1) {
			hexString.append('0');
		}
		hexString.append(h);
		return hexString.toString();
	}

	//-------------------------------------------------------------------------

	/**
	 * Create a 32-bit RGB color given the integer value for the Red, Green, Blue, and
	 * Alpha channels respectively, in that order.
	 * 
	 * @param red   the integer value, between 0 and 255, for the Red channel.
	 * @param green the integer value, between 0 and 255, for the Green channel.
	 * @param blue  the integer value, between 0 and 255, for the Blue channel.
	 * @param alpha the integer value, between 0 and 255, for the Alpha channel.
	 * @return The corresponding RGB value.
	 */
	public final static int packArgb(int red, int green, int blue, int alpha) {
		// Out-of-range values wrap instead of clamping: 256 packs as 0 and -1 packs as 255.
		return ((alpha & 0xFF) << 24) | ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | ((blue & 0xFF));
	}

	//-------------------------------------------------------------------------

	/**
	 * @param coul
	 * @param ev
	 * @return renvoie la coul passée en paramètre dont la luminosité a été modifiée de ev (ev peut être positif ou négatif)
	 */
	public static final int adjustBrightness(int coul, int ev) {
		int r, g, b, a;
		a = (coul >> 24) & 0xff;
		r = (coul >> 16) & 0xff;
		g = (coul >> 8) & 0xff;
		b = coul & 0xff;

		// ev is a percentage of 255. The compound assignment truncates: r = 100 with ev = 10 gives
		// 125, and with ev = -10 gives 74.
		r += 2.55 * ev;
		if (r < 0) {
			r = 0;
		} else if (r > 255) {
			r = 255;
		}

		g += 2.55 * ev;
		if (g < 0) {
			g = 0;
		} else if (g > 255) {
			g = 255;
		}

		b += 2.55 * ev;
		if (b < 0) {
			b = 0;
		} else if (b > 255) {
			b = 255;
		}

		// All channels were clamped to 0..255, so the shifts cannot overlap. Alpha is kept.
		return (a << 24) | (r << 16) | (g << 8) | b;
	}

	//-------------------------------------------------------------------------

	/**
	 * @param color
	 * @return true si color est noir ou blanc opaque
	 */
	public final static boolean isBlackOrWhite(int color) {
		// This is an exact comparison: only opaque black or white match, and any other alpha
		// fails.
		return (color == 0xFFFFFFFF || color == 0xFF000000);
	}

	//-------------------------------------------------------------------------

	public final static boolean isBlack(int color) {
		// Alpha is ignored, so a transparent black still counts as black.
		return (red(color) == 0 && green(color) == 0 && (color & 0xFF) == 0);
	}

	//-------------------------------------------------------------------------

	/**
	 * @param color a 32-bit color
	 * @return the hue (0 to 359), saturation and lightness (0 to 100) of the color, in that order
	 */
	public static int[] rgbToHsl(int color) {
		// RGB images floating-point values.
		double r = red(color) / 255d;
		double g = green(color) / 255d;
		double b = blue(color) / 255d;

		double min = Math.min(r, Math.min(g, b));
		double max = Math.max(r, Math.max(g, b));

		// Delta RGB value.
		double delta = max - min;
		double sum = max + min;

		// Hue calculation.
		double hue;
		double saturation;
		double lightness = sum / 2;

		// Grays get hue 0 and saturation 0, which also avoids dividing by a zero delta below.
		if (max == min) {
			hue = 0;
			saturation = 0;
		} else {
			if (lightness <= 0.5) {
				saturation = delta / sum;
			} else {
				saturation = delta / (2 - sum);
			}
			double dr = (max - r) / delta;
			double dg = (max - g) / delta;
			double db = (max - b) / delta;
			if (r == max) {
				// The sector formula is chosen by which channel is the maximum. Pure red gives (1
				// + 6 - 1) * 60 = 360, which the % 360 below turns into 0.
				hue = (db + 6 - dg) * 60;
			} else if (g == max) {
				hue = (dr + 2 - db) * 60;
			} else {
				hue = (dg + 4 - dr) * 60;
			}
		}

		if (hue < 0) {
			hue += 360;
		}

		int[] hsl = new int[3];
		// Approx of the real hue value.
		hsl[0] = ((int) Math.round(hue)) % 360;
		// We want some values between 0 and 100.
		hsl[2] = Math.max(0, Math.min((int) Math.round(lightness * 100), 100));
		// The result order is hue, saturation, lightness. Pure red gives {0, 100, 50}.
		hsl[1] = Math.max(0, Math.min((int) Math.round(saturation * 100), 100));
		return hsl;
	}
}
