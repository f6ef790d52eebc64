package app.types;

import java.math.BigDecimal;

/**
 * Reads one value as double, int, boolean or BigDecimal; implementations choose conversions.
 */
public interface ValueAccessor {
	double getDouble();
	int getInt();
	boolean isTrue();
	BigDecimal getBigDecimal();
}
