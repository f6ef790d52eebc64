package app.types;

import java.math.BigDecimal;

/**
 * Reads one value as double, int, boolean or BigDecimal; implementations choose conversions.
 */
public interface ValueAccessor {
	double getDouble();
	int getInt();
	/** A number is true when it isn't 0. */
	default boolean isTrue() {
		return getDouble() != 0;
	}
	BigDecimal getBigDecimal();
}
