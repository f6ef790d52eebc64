package app.chart;

/**
 * Enumération des différents types de valeurs disponible sur les axes.
 *
 */
public enum AxisValueType {
	DATE,
	TIME, 
	DATETIME,
	DURATION;
	
	/**
	 * Builds a new array on each call, so callers may change it freely.
	 */
	public static AxisValueType[] allTypes() {
		return new AxisValueType[] {
			DATE,
			TIME, 
			DATETIME,
			DURATION
		};
	}
}
