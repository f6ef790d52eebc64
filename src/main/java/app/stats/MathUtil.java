/*
 * Static numeric helpers: rounding to a multiple or to a number of decimals, minimum and maximum
 * over varargs arrays, ceiling and floor to int, factorial, and a finiteness test. The methods
 * share no state and can be called in any order.
 */
package app.stats;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import app.message.MessageBundles;

public class MathUtil {

	public static double roundToMultiple(double value, double multiple)
	{
		// A zero multiple would divide by zero, so 0 is returned instead.
		if (multiple == 0) {
			return 0;
		}
		return multiple * Math.round(value / multiple);
	}

	/**
	 * Arrondi d'un nombre réel.<br>
	 * REMARQUE : Un nombre de décimales négatif est pris en valeur absolue.
	 * 
	 * @param value Nombre réel à arrondir.
	 * @param decimals Nombre de décimales.
	 * @return Réel arrondi.
	 */

	public static double roundToDecimals(double value, int decimals)
	{
		if (decimals < 0) {
			decimals = java.lang.StrictMath.abs(decimals);
		}
		// For example, 2.346 with 2 decimals gives 234.6, which rounds to 235, and 235 / 100 =
		// 2.35.
		final double temp = Math.pow(10, decimals);
		return Math.round(value * temp) / temp;
	}

	public static double min(final double... values) {
		// An empty varargs call throws because there is no first element to start from.
		if (values.length == 0) {
			throw new IllegalArgumentException();
		}
		double val = values[0];
		for (int i = 1; i < values.length; i++) {
			if (values[i] < val) {
				val = values[i];
			}
		}
		return val;
	}

	public static int ceil(final double a) {
		// The cast truncates toward zero, so only positive fractions are bumped up: 2.3 gives 3,
		// while -1.5 gives -1.
		int i = (int) a;
		if (a > i) {
			i++;
		}
		return i;
	}

	public static int ceil(final float a) {
		int i = (int) a;
		if (a > i) {
			i++;
		}
		return i;
	}
	
	public static int max(final int... values) {
		if (values.length == 0) {
			throw new IllegalArgumentException();
		}
		int val = values[0];
		for (int i = 1; i < values.length; i++) {
			if (values[i] > val) {
				val = values[i];
			}
		}
		return val;
	}

	public static long factorial(final int n) {
		if (n < 0) {
			// A negative n raises the framework error first and then yields 0.
			WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#FACTORIELLE_NEGATIF"));
			return (0);
		}
		else if (n <= 1) {
			return (1);
		}
		else {
			long ret = 1;
			for (int i=2;i<=n;++i) ret*=i;
			return ret;
		}
	}

	public static int floor(final double a) {
		// The cast truncates toward zero, so only negative fractions are stepped down: -1.5 casts
		// to -1, then becomes -2.
		int i = (int) a;
		if (a < i) {
			i--;
		}
		return i;
	}

	public static int floor(final float a) {
		int i = (int) a;
		if (a < i) {
			i--;
		}
		return i;
	}

	public static int min(final int... values) {
		if (values.length == 0) {
			throw new IllegalArgumentException();
		}
		int val = values[0];
		for (int i = 1; i < values.length; i++) {
			if (values[i] < val) {
				val = values[i];
			}
		}
		return val;
	}
	
	public static boolean isFinite(double d) {
		// NaN fails every comparison and infinities exceed MAX_VALUE, so both give false.
		return Math.abs(d) <= Double.MAX_VALUE;
	}

}
