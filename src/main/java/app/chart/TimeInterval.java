package app.chart;

import logging.Logger;

/**
 * Enumération des unités de temps et des quantités pour chaque unité.
 *
 */
public enum TimeInterval {
	/**
	 * Steps ascend within each unit; rank falls as the unit grows, from MILLISECOND 14 to YEAR 1.
	 */
	MILLISECOND(1L,   new int[] {1, 5, 10, 50, 100, 500}, 14),
	SECOND(1000L,     new int[] {1, 5, 10, 30}, 13),
	MINUTE(60000L,    new int[] {1, 5, 10, 15, 30}, 12),
	HOUR(3600000L,    new int[] {1, 3, 6, 12}, 10),
	DAY_OF_MONTH(86400000L, new int[] {1, 3, 5, 7, 15}, 5),
	/**
	 * 31 days x 86,400,000 ms = 2,678,400,000 ms.
	 */
	MONTH(2678400000L,  new int[] {1, 3, 4, 6}, 2),
	YEAR(31536000000L,  new int[] {1, 5, 10, 100, 500, 1000, 10000, 100000, 1000000}, 1);
	
	/** 
	 * Quantité de millisecondes pour une quantité de chaque unité. Pour les mois,
	 * on prend un mois de 31 jours, pour les année 365 jours.
	 */
	public final long millis;
	
	/**
	 * Les pas utilisés pour cette unité.
	 */
	public final int[] steps;
	
	/**
	 * Le rang de cet intervalle.
	 */
	public int rank;
	
	/**
	 * Construit une nouvelle énumération.
	 * 
	 * @param millis le nombre de millisecondes.
	 * @param steps les pas utilisés pour cet intervalle. 
	 * @param rank le rank de cet intervalle.
	 */
	private TimeInterval(long millis, int[] steps, int rank) {
		this.millis = millis;
		this.steps = steps;
		this.rank = rank;
	}
	
	/**
	 * Renvoie l'intervalle correspondant à l'index.
	 * 
	 * @param i l'index.
	 * @return la valeur.
	 */
	public final static TimeInterval fromIndex(int i) {
		// Indexes 0 to 6 follow declaration order.
		switch(i) {
		case 0 :
			return MILLISECOND;
		case 1 :
			return SECOND;
		case 2 :
			return MINUTE;
		case 3 :
			return HOUR;
		case 4 :
			return DAY_OF_MONTH;
		case 5 :
			return MONTH;
		case 6 :
			return YEAR;
		default :
			Logger.reportError("Constante invalide.");
		}
		// Reached only for an index outside 0 to 6: the error is reported and HOUR is used as the
		// fallback.
		return TimeInterval.HOUR;
	}
	
	public static TimeInterval[] allIntervals() {
		return new TimeInterval[] {MILLISECOND, SECOND, MINUTE, HOUR, DAY_OF_MONTH, MONTH, YEAR};
	}

	/**
	 * Renvoie le rank associé à cet intervalle de temps pour comparaison.
	 * 
	 * @return le rank.
	 */
	public final int getRank() {
		return this.rank;
	}

	/**
	 * Renvoie le nombre de millisecondes associée à l'énumération.
	 * 
	 * @return le nombre de millisecondes.
	 */
	public final long getMillis() {
		return this.millis;
	}
	
	/**
	 * Renvoie les pas associés à cette unité de temps.
	 * 
	 * @return les pas.
	 */
	public final int[] getSteps() {
		// Returns the constant's own array, so changing it changes the steps for every user.
		return this.steps;
	}
	
	/**
	 * Renvoie l'énumération qui vient après celle en cours.
	 * 
	 * @return l'énumération suivante.
	 */
	public TimeInterval next() {
		// YEAR, the last constant, returns itself instead of wrapping round.
		TimeInterval[] intervals = TimeInterval.values();
		int i = this.ordinal();
		if(i < intervals.length - 1) {
			i++;
			return intervals[i];
		}
		return this;
	}
	
	
}
