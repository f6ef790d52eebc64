/*
 * Caches the default locale's grouping and decimal separator characters in static fields, filled
 * when the class loads and refreshed by calling initSeparators again.
 */
package app.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class FormatSymbols {

	public static char groupingSeparator;
	public static char decimalSeparator;

	public static void initSeparators() {
		final DecimalFormat df = new DecimalFormat();
		final DecimalFormatSymbols dfs = df.getDecimalFormatSymbols();
		groupingSeparator = dfs.getGroupingSeparator();
		// a non-breaking space is replaced by a plain space
		if (groupingSeparator == 0xA0) {
			groupingSeparator = ' ';
		}
		decimalSeparator = dfs.getDecimalSeparator();
	}

	static {
		initSeparators();
	}
}
