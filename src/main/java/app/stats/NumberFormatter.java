package app.stats;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.WDObjetFactory;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;

import java.math.BigDecimal;

import app.types.ValueAccessor;
import app.message.MessageBundles;
import app.util.LocaleTables;
import app.util.FormatSymbols;
import app.util.StringUtils;


import app.config.ValueConverter;

/**
 * Rounding, min/max and pattern formatting of numbers, plus English and French number-to-words
 * conversion.
 */
public class NumberFormatter {

	// ------------------------------------------------------------------------------------------
	// Rounding
	// ------------------------------------------------------------------------------------------
	public static WDObjet roundToScale(final WDObjet operand1, final int scale, final int roundingMode) {
		
		// A negative scale is reported through the error manager before rounding is attempted.
		if (scale < 0) {
			WDErreurManager.declencherErreur(app.message.MessageBundles.getErrorMessage("#PARAM_NB_DECIMAL_NEGATIF"));
		}
		
		final ValueAccessor accessor = operand1.checkType(ValueAccessor.class);

		if (accessor != null) {
			// This uses the int rounding-mode constants of BigDecimal. For example, 2.345 at scale
			// 2 with half-up rounding gives 2.35.
			final BigDecimal value = accessor.getBigDecimal().setScale(scale, roundingMode);
			
			// The result is created from the operand's accessor class, so it keeps the operand's
			// type.
			final WDObjet result = WDObjetFactory.creerInstanceDeClasse(((WDObjet) accessor).getClass());
			result.setValeur(value);
			return result;
		}
		else {
			WDErreurManager.declencherErreur(app.message.MessageBundles.getErrorMessage("#AUCUNE_SYNTAXE", WDAppelContexte.getContexte().G0()));
		}

		return null;
	}

	public static WDObjet maximum(final WDObjet[] operands) {
		
		WDObjet temp = new WDChaine("");
		
		// A null or empty array yields an empty string.
		if (operands != null && operands.length != 0) {
			// Start from the first element
			temp = operands[0];
			for (final WDObjet wdObjet : operands) {
				final WDObjet nTemp = wdObjet.getValeur();
				// Null values are skipped. Strings compare with StringUtils.compare and other
				// values with opSup. The first operand is the starting candidate as passed.
				if (nTemp != null && (nTemp.isChaine() ? StringUtils.compare(nTemp.getString(), temp.getString(), 8) > 0 : nTemp.opSup(temp))) {
					temp = nTemp;
				}
			}
		}

		return temp;
	}
	
	public static WDChaine formatIntWithPattern(final int value, final String pattern) throws NumberFormatException {
		// A null or empty pattern means plain conversion with no formatting.
		if (pattern == null || pattern.equals("")) {
			return new WDChaine(value);
		}

		return new WDChaine(NumberFormatter.formatNumber(value, pattern));
	}

	// ------------------------------------------------------------------------------------------
	// Number to words
	// ------------------------------------------------------------------------------------------
	public static final class NumberWords {
		public static final String HUNDRED = "hundred";
		public static final String CENT = "cent";
		public static final String ZERO = "zero";
		public static final String MINUS = "minus";
		public static final String AND = "and";
		public static final String POINT = "point";

		public static final String VIRGULE = "virgule";
		public static final String ET_FR = "et";
		public static final String ZERO_FR = "zéro";
		public static final String MINUS_FR = "moins";

		public static final String[] FR_LARGE_SCALE_NAMES = { "mille", "million", "milliard", "billion", "billiard", "trillion", "trillard" };
		public static final String[] EN_LARGE_SCALE_NAMES = { "thousand", "million", "billion", "trillion", "quadrillion", "quintillion", "sextillion" };
		public static final String[] FR_UNITS = { "un", "deux", "trois", "quatre", "cinq", "six", "sept", "huit", "neuf", "dix", "onze", "douze", "treize", "quatorze", "quinze", "seize", "dix-sept", "dix-huit", "dix-neuf" };
		public static final String[] EN_UNITS = { "one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen", "seventeen", "eighteen", "nineteen" };
		/**
		 * Entries cover 20 to 80 at index tens-2. Seventy and ninety have no entry and are built
		 * from sixty and eighty.
		 */
		public static final String[] FR_TENS_BELGIAN = { "vingt", "trente", "quarante", "cinquante", "soixante", "soixante", "quatre-vingt" };
		/**
		 * Entries cover 20 to 90 directly at index tens-2, including "septante" and "nonante".
		 */
		public static final String[] FR_TENS = { "vingt", "trente", "quarante", "cinquante", "soixante", "septante", "quatre-vingt", "nonante" };
		public static final String[] EN_TENS = { "twenty", "thirty", "forty", "fifty", "sixty", "seventy", "eighty", "ninety" };

		/* Helper Methods */
		public static long floorLog10(long n) {
			// Values below 10, including zero and negatives, give 0. 12345 gives 4.
			int count = 0;
			while (n >= 10) {
				n /= 10;
				count++;
			}
			return count;
		}

		public static String frenchBelow1000(long n, int precision) {
			// A lone thousand is spoken as "mille" with no "un" before it.
			if ((precision == 3) && (n == 1)) {
				return "";
			}

			int nDizaine;
			final StringBuilder sb = new StringBuilder();

			boolean plural = false;

			if (n >= 100) {
				final int nCent = (int) (n / 100);
				// A single hundred is "cent" with no "un", and only multiples take the plural
				// ("deux cents").
				if (nCent == 1) {
					plural = false;
				}
				else {
					sb.append(FR_UNITS[(nCent - 1)]);
					plural = true;
				}

				appendSeparator(sb);

				sb.append("cent");
				n -= (nCent * 100);
			}

			boolean tens = false;
			// After eighty the unit is joined with a hyphen ("quatre-vingt-un", "quatre-vingt-onze")
			boolean quatreVingt = false;

			if (n >= 20) {
				
				nDizaine = (int) (n / 10);
				// Tens are looked up in FR_TENS_BELGIAN, which has no seventy or ninety. 70-79
				// fold into sixty plus 10..19, and 90-99 into eighty plus 10..19. Only a bare
				// eighty ("quatre-vingts") takes the plural.
				if (nDizaine == 8) {
					plural = true;
					quatreVingt = true;
				}
				else if (nDizaine == 9) {
					nDizaine--;
					quatreVingt = true;
					plural = false;
				}
				else {
					if (nDizaine == 7) {
						nDizaine--;
					}
					plural = false;
				}

				appendSeparator(sb);
				sb.append(FR_TENS_BELGIAN[(nDizaine - 2)]);
				n -= (nDizaine * 10);
				tens = true;
			}

			if (n > 0) {
				if (tens) {
					// After eighty the unit is always hyphenated ("quatre-vingt-un",
					// "quatre-vingt-onze"). Elsewhere 1 and 11 take " et "
					// ("vingt et un", "soixante et onze").
					if (((n != 1) && (n != 11)) || (quatreVingt)) {
						sb.append("-");
					}
					else {
						sb.append(" et ");
					}
				}
				else {
					appendSeparator(sb);
				}

				sb.append(FR_UNITS[((int) n - 1)]);
				// Only a round number keeps the plural "s"
				plural = false;
			}

			if (plural) {
				sb.append("s");
			}

			return sb.toString();
		}
		
		public static String englishBelow1000(long n, int precision, boolean first) {
			final StringBuilder sb = new StringBuilder();
			boolean tens = false;

			if (n >= 100) {
				final int nCent = (int) n / 100;
				sb.append(EN_UNITS[(nCent - 1)]);
				sb.append(" hundred");
				n -= (nCent * 100);
			}

			// "and" goes only into the last group (precision 0), and only when hundreds or an
			// earlier group precede it. So 1005 reads "... thousand and five" and 105 reads "one
			// hundred and five".
			if ((sb.length() > 0) || (!first)) {
				if ((n > 0L) && (precision == 0)) {
					sb.append(" and");
				}
			}

			if (n >= 20) {
				final int nDizaine = (int) (n / 10);
				sb.append(" ");
				sb.append(EN_TENS[(nDizaine - 2)]);
				n -= (nDizaine * 10);
				tens = true;
			}

			if (n > 0) {
				if (tens) {
					sb.append("-");
				}
				else {
					sb.append(" ");
				}

				sb.append(EN_UNITS[((int) n - 1)]);
			}

			return sb.toString();
		}

		/* Public Methods */
		public static String integerToWords(long n, boolean fr) {
			String s;

			// Zero is handled here because the group loop writes nothing for a zero group.
			if (n == 0) {
				return fr ? "zéro" : "zero";
			}

			final StringBuilder sb = new StringBuilder();

			if (n < 0) {
				sb.append(fr ? "moins" : "minus");
				n *= -1;
			}

			// k is the power of ten of the highest three-digit group. For 1234567, floorLog10 is
			// 6, so k = 6 and r = 1000000, giving the groups 1, 234 and 567.
			int k = (int) (floorLog10(n) / 3 * 3);
			long r = 1;
			for (int i = 0; i < k; i++)
				r *= 10;

			// The loop stops once the remainder is zero, so trailing zero groups add nothing ("un
			// million" rather than "un million zéro").
			do {
				final long temp = n / r;
				appendGroup(sb, temp, k, fr);
				n -= (temp * r);
				k -= 3;
				r /= 1000;
			} while ((k >= 0) && (n != 0));

			s = sb.toString();

			return s;
		}

		public static final String currencyToWords(final WDObjet p_montant, final String p_texteUnite, final String p_texteCentime) {
			boolean plural;
			final StringBuilder sb = new StringBuilder();
			final boolean noUnit = StringUtils.isEmpty(p_texteUnite);
			final BigDecimal montant = p_montant.getBigDecimal();
			// Cents are the fractional part rounded half up to hundredths, without sign.
			int centimes = (int) Math.abs(Math.floor(montant.remainder(BigDecimal.ONE).doubleValue() * 100.0D + 0.5D));
			
			long nTemp = montant.longValue();
			// A fraction of .995 or more rounds to 100 cents, which carries into the units. For
			// example, 12.996 becomes 13 units and 0 cents.
			if (centimes == 100) {
				nTemp += (montant.signum() < 0) ? -1 : 1;
				centimes = 0;
			}

			boolean fr = false;
			if (LocaleTables.indexToLanguage(AppContextHolder.instance.getLanguage()) == 12)
				fr = true;

			sb.append(NumberWords.integerToWords(nTemp, fr));

			// The unit text is plural only when the magnitude is 2 or more. Zero and one stay
			// singular.
			plural = (nTemp >= 2) || (nTemp <= -2);

			if (!noUnit) {
				appendSeparator(sb);

				if (fr) {
					boolean doublePreposition = false;
					// Whole multiples of a million put "de" or "d'" between the number and the
					// unit in French. The apostrophe form is used when the unit starts with an
					// unaccented vowel.
					if ((nTemp % 1000000L == 0L) && (nTemp != 0L))
						doublePreposition = true;

					boolean vowel = false;
					// The unit text is non-empty here, since noUnit was checked above.
					final char firstChar = (p_texteUnite).charAt(0);
					if (firstChar == 'a' || firstChar == 'e' || firstChar == 'i' || firstChar == 'o' || firstChar == 'u'
							|| firstChar == 'A' || firstChar == 'E' || firstChar == 'I' || firstChar == 'O' || firstChar == 'U') {
						vowel = true;
					}
					if (doublePreposition && vowel)
						sb.append("d'");
					else if (doublePreposition)
						sb.append("de ");
				}
				sb.append(applyPlural(p_texteUnite, plural));
			}

			if (centimes == 0) {
				return sb.toString();
			}

			// Without a unit text, the fractional part is introduced by the decimal word instead.
			if (noUnit) {
				appendSeparator(sb);

				sb.append(fr ? "virgule" : "point");
			}

			final String asciiCents = NumberWords.integerToWords(centimes, fr);
			if (StringUtils.isEmpty(asciiCents))
				return sb.toString();

			if (!StringUtils.isEmpty(p_texteCentime)) {
				appendSeparator(sb);

				sb.append(fr ? "et" : "and");
			}

			appendSeparator(sb);
			sb.append(asciiCents);

			if (!StringUtils.isEmpty(p_texteCentime)) {
				appendSeparator(sb);

				sb.append(applyPlural(p_texteCentime, centimes >= 2));
			}

			return sb.toString();
		}

		public static String applyPlural(final String p_string, final boolean p_plural) {
			// Only the first "(s)" marker is handled. "dollar(s)" becomes "dollars" or "dollar",
			// and text without the marker is returned unchanged.
			final int s = p_string.indexOf("(s)");
			if (s < 0)
				return p_string;

			final StringBuilder sb = new StringBuilder(p_string.substring(0, s));
			if (p_plural) {
				sb.append("s");
			}

			sb.append(p_string.substring(s + 3));
			return sb.toString();
		}

		public static boolean isVowel(final char c) {
			return ((c == 'a') || (c == 'A') || (c == 'e') || (c == 'E') || (c == 'i') || (c == 'I') || (c == 'o') || (c == 'O') || (c == 'u') || (c == 'U'));
		}

		public static void appendSeparator(final StringBuilder sb) {
			// This avoids a leading space when the buffer is still empty.
			if (sb.length() > 0) {
				sb.append(' ');
			}
		}

		public static void appendGroup(final StringBuilder buf, final long group, final int precision, final boolean fr) {
			// A zero group writes nothing, so no "zéro mille" appears inside a number.
			if (group == 0)
				return;

			if ((fr) && (group == 1L) && (precision == 3)) {
				appendSeparator(buf);
				buf.append(FR_LARGE_SCALE_NAMES[0]);
			}
			else {
				String s = null;
				if (fr) {
					final java.util.Locale loc = java.util.Locale.getDefault();

					// The Belgian wording is chosen from the JVM default locale's country, not
					// from the language test made by the caller.
					if (loc.getISO3Country().equals("BEL"))
						s = frenchBelgianBelow1000(group, precision); // Belgian version
					else
						s = frenchBelow1000(group, precision); // French version
				}
				else {
					// "and" may be added before a group's units if this is not the first group. A
					// buffer holding only the minus word still counts as the first group.
					final boolean first = (buf.length() == 0) || (buf.toString().equals(NumberWords.MINUS)) || (buf.toString().equals(NumberWords.MINUS_FR));

					s = englishBelow1000(group, precision, first);
				}

				if (fr) {
					appendSeparator(buf);
					buf.append(s);

					if (precision == 3) {
						// Before "mille", plural hundreds and eighties drop their "s" ("deux cent
						// mille"). The "s" of "trois" belongs to the word and is kept.
						if ((buf.toString().endsWith("s")) && (!(buf.toString().endsWith("trois")))) {
							buf.deleteCharAt(buf.length() - 1);
						}
					}

					if (precision >= 3) {
						appendSeparator(buf);
						buf.append(FR_LARGE_SCALE_NAMES[(precision / 3 - 1)]);

						// Million and larger take a plural "s" when the group exceeds one. "Mille"
						// never does.
						if ((group > 1) && (precision > 3))
							buf.append("s");
					}
				}
				else {
					appendSeparator(buf);
					buf.append(s.trim());

					if (precision > 0) {
						appendSeparator(buf);

						buf.append(EN_LARGE_SCALE_NAMES[(precision / 3 - 1)]);
					}
				}
			}
		}

		public static String frenchBelgianBelow1000(long n, int precision) {
			if ((precision == 3) && (n == 1)) {
				return "";
			}

			final StringBuilder sb = new StringBuilder();

			boolean plural = false;

			if (n >= 100) {
				final int nCent = (int) n / 100;
				if (nCent == 1) {
					plural = false;
				}
				else {
					sb.append(FR_UNITS[(nCent - 1)]);
					plural = true;
				}

				appendSeparator(sb);

				sb.append("cent");
				n -= (nCent * 100);
			}

			boolean tens = false;

			if (n >= 20) {
				final int nDizaine = (int) (n / 10);
				plural = nDizaine == 8;

				appendSeparator(sb);

				sb.append(FR_TENS[(nDizaine - 2)]);
				n -= (nDizaine * 10);
				tens = true;
			}

			if (n > 0) {
				if (tens) {
					// plural stands for eighty here: "quatre-vingt-un", as after the other tens "et un"
					if ((n == 1) && !plural) {
						sb.append(' ');
						sb.append("et");
						sb.append(' ');
					}
					else {
						sb.append("-");
					}
				}
				else {
					appendSeparator(sb);
				}

				sb.append(FR_UNITS[((int) n - 1)]);
				// Only a round number keeps the plural "s"
				plural = false;
			}

			if (plural) {
				sb.append("s");
			}

			return sb.toString();
		}
	}
	
	/**
	 * Formate un réel suivant un masque.
	 * 
	 * @param value Réel à formater.
	 * @param pattern Masque utilisé. Si le masque est vide, le réel est
	 *            retourné sans mise en forme.
	 * @return Réel formaté.
	 */
	public static final WDChaine formatDoubleWithPattern(final double value, final String pattern) throws NumberFormatException {

		if ((pattern == null) || (pattern.equals(""))) {
			return new WDChaine(value);
		}

		return new WDChaine(NumberFormatter.formatNumber(value, pattern));

	}

	/**
	 * Retourne la plus petite valeur d'un tableau de données.
	 * 
	 * @param operands Tableau de données.
	 * @return La plus petite valeur de la liste operands, ou une chaîne vide
	 *         si la liste est vide.
	 */
	public static WDObjet minimum(final WDObjet[] operands) {
		int i = 0;
		WDObjet temp = new WDChaine("");

		if ((operands != null) && (operands.length != 0)) {
			// Start from the first element
			temp = operands[0];
			for (i = 0; i < operands.length; i++) {
				final WDObjet nTemp = operands[i].getValeur();
				if (nTemp != null) {
					if (nTemp.isChaine()) {
						if (StringUtils.compare(nTemp.getString(), temp.getString(), 8) < 0) {
							temp = nTemp;
						}
					}
					else {
						if (nTemp.opInf(temp)) {
							temp = nTemp;
						}
					}
				}
			}
		}

		return (temp);
	}

	public static final String formatNumber(final double value, final String pattern) throws NumberFormatException {
		String temp = pattern;
		String output = "";
		char charout;
		boolean sign = false;
		boolean left = false;
		boolean zero = false;
		boolean seperator = false;
		boolean again;

		do { // On enlève les chiffres caractéristiques de formatage par la
			// gauche (des espaces seront rajoutés automatiquement).
			charout = temp.charAt(0);
			switch (charout) {
				case '+':
					// On force l'affichage du signe (+1 ou -5).
					sign = true;
					again = true;
					temp = temp.substring(1, temp.length());
					break;
				case '-':
					// On met le nombre à gauche ("1   " et non "   1").
					left = true;
					again = true;
					temp = temp.substring(1, temp.length());
					break;
				// A '0' flag falls through to default and ends the flag prefix, so it must come
				// after any '+' or '-' flags; a second '0' is read as part of the width.
				case '0':
					// On remplit la longueur totale de zéros ("00000125"
					// et non "     125").
					zero = true;
					temp = temp.substring(1, temp.length());
				default:
					again = false;
			}
		} while (again);

		// On regarde si le masque a un séparateur de milliers.
		char model = temp.charAt(temp.length() - 1);
		if ((model == 's') || (model == 'S')) {
			temp = StringUtils.strip(temp, 1, 0);
			seperator = true;
		}

		// On regarde si le masque est détecté correctement.
		// En d'autres termes, s'il ne finit ni par un 'f', ni un 'x', ni par un
		// 'e',
		// on met par défaut 'f'.
		model = temp.length() > 0 ? temp.charAt(temp.length() - 1) : '\0';
		if ((model == 'd') || (model == 'e') || (model == 'f') || (model == 'o') || (model == 'x') || (model == 'D') || (model == 'E') || (model == 'F') || (model == 'O') || (model == 'X')) {
			// On supprime les lettres correspondant à la technique d'affichage
			// du masque.
			temp = StringUtils.strip(temp, 1, 0);
		}
		else {
			// Without a conversion letter, fixed-point 'f' is used.
			model = 'f';
		}

		// On recherche la longueur et le nombre de décimale à afficher.
		int length = ValueConverter.parseIntLoose(temp);
		if (length > 100) {
			throw new NumberFormatException(MessageBundles.getErrorMessage("#FORMAT_INVALIDE"));
		}
		// Whichever of '.' or ',' appears in the pattern is also used as the output decimal
		// separator, with '.' checked first.
		final char decimalSeperator = (temp.indexOf(".") != -1) ? '.' : ((temp.indexOf(",") != -1) ? ',' : '.');
		// Six decimals are the default. A separator with nothing after it keeps this default.
		int decimal = 6;

		if (temp.indexOf(".") != -1) {
			final String decimalsText = temp.substring(temp.indexOf(".") + 1, temp.length());

			if (decimalsText.length() != 0) {
				decimal = ValueConverter.parseIntLoose(decimalsText);
			}
		}
		else if (decimalSeperator == ',') {
			final String decimalsText = temp.substring(temp.indexOf(",") + 1, temp.length());

			if (decimalsText.length() != 0) {
				decimal = ValueConverter.parseIntLoose(decimalsText);
			}
		}

		if (decimal > 100) {
			throw new NumberFormatException(MessageBundles.getErrorMessage("#FORMAT_INVALIDE"));
		}

		switch (model) {
			case 'f':
			case 'F':
				output = NumberFormatter.formatFixed(left, sign, zero, length, decimal, seperator, value, decimalSeperator);
				break;
			case 'e':
				output = NumberFormatter.formatScientific(left, sign, zero, length, decimal, seperator, value, decimalSeperator);
				break;
			case 'E':
				output = NumberFormatter.formatScientific(left, sign, zero, length, decimal, seperator, value, decimalSeperator).toUpperCase();
				break;
			case 'o':
			case 'O':
				output = NumberFormatter.formatOctal(left, sign, zero, length, decimal, seperator, value);
				break;
			case 'd':
			case 'D':
				// 'd' rounds to the nearest long first. 'o' and 'x' pass the raw value, which
				// formatRadix truncates.
				output = NumberFormatter.formatDecimal(left, sign, zero, length, decimal, seperator, StrictMath.round(value));
				break;
			case 'x':
				output = NumberFormatter.formatHex(left, sign, zero, length, decimal, seperator, value);
				break;
			case 'X':
				output = NumberFormatter.formatHex(left, sign, zero, length, decimal, seperator, value).toUpperCase();
				break;
		}
		return output;
	}

	/**
	 * Cette fonction sert à formater un nombre réel avec des caractéristiques
	 * passées en paramètres. Ces caractéristiques sont :<br>
	 * - Justifier à droite/gauche. <br>
	 * - Signé (le signe plus - le signe moins). <br>
	 * - Mettre des zéros à gauche. <br>
	 * - Longueur totale d'affichage. <br>
	 * - Nombre de décimales. <br>
	 * - Séparation des milliers.<br>
	 * - Valeur à formater.<br>
	 * - Séparation des entiers/décimales ('.' ou ',').<br>
	 * 
	 * @param _left Justifier à gauche?
	 * @param _sign Signe.
	 * @param _zero Mettre des zéros à gauche?
	 * @param _length Longueur totale.
	 * @param _decimals Nombre de décimales.
	 * @param _thousands Séparation des milliers.
	 * @param _value Valeur à formater.
	 * @param _decimalSeparator Séparation des entiers/décimales.
	 * @return Le nombre formater.
	 */
	public static final String formatFixed(final boolean _left, final boolean _sign, final boolean _zero, final int _length, final int _decimals, final boolean _thousands, final double _value, final char _decimalSeparator) {

		final double fraction = StrictMath.abs(_value) - StrictMath.floor(StrictMath.abs(_value));
		double roundedFraction = StrictMath.round(fraction * StrictMath.pow(10, _decimals)) / StrictMath.pow(10, _decimals);
		double value = _value;

		// Rounding the fraction can reach 1, which carries into the integer part. For example,
		// 2.996 with 2 decimals rounds the fraction .996 to 1.0, so the value becomes 3.996, its
		// integer part prints as 3, and the fraction digits become "00", giving "3.00".
		if (roundedFraction >= 1) {
			value = (value < 0) ? value - 1 : value + 1;
		}
		String d = String.valueOf(roundedFraction);
		// Very small fractions are printed in exponent notation
		if (d.contains("E")) {
			final java.util.Locale usLocale = java.util.Locale.US;
			d = java.lang.String.format(usLocale, StringUtils.concat("%.", _decimals, "f"), roundedFraction);
		}

		// Drops the leading "0." (or "1." after a carry) so that only the fraction digits remain.
		d = d.substring(2, d.length());

		// The integer part gets the total width minus the decimals and the separator. formatRadix
		// truncates the fraction away.
		String output = NumberFormatter.formatDecimal(_left, _sign, _zero, _length - (_decimals + 1), _decimals, _thousands, value);

		if (_left) {
			while (output.charAt(output.length() - 1) == ' ') {
				output = StringUtils.strip(output, 1, 0);
			}
		}

		while (output.charAt(0) == ' ') {
			output = output.substring(1);
		}

		if (_decimals > 0) {
			output += _decimalSeparator;

			while (d.length() < _decimals) {
				d = d.concat("0");
			}

			output = StringUtils.newBuilder(output).append(d.substring(0, _decimals)).toString();
		}

		while (output.length() < _length) {
			if (_left) {
				if (_zero) {
					output = output.concat("0");
				}
				else {
					output = output.concat(" ");
				}
			}
			else {
				if (_zero) {
					output = "0".concat(output);
				}
				else {
					output = " ".concat(output);
				}
			}
		}

		return output;
	}

	/**
	 * Cette fonction sert à formater un nombre réel en nombre entier avec des
	 * caractéristiques passées en paramètres. Ces caractéristiques sont :<br>
	 * - Justifier à droite/gauche. <br>
	 * - Signé (le signe plus - le signe moins). <br>
	 * - Mettre des zéros à gauche. <br>
	 * - Longueur totale d'affichage. <br>
	 * - Nombre de décimales. <br>
	 * - Séparation des milliers.<br>
	 * - Valeur à formater.<br>
	 * 
	 * @param _left Justifier à gauche?
	 * @param _sign Signe.
	 * @param _zero Mettre des zéros à gauche?
	 * @param _length Longueur totale.
	 * @param _decimals Nombre de décimales.
	 * @param _thousands Séparation des milliers.
	 * @param _value Valeur à formater.
	 * @return Le nombre formater.
	 */
	public static final String formatDecimal(final boolean _left, final boolean _sign, final boolean _zero, final int _length, final int _decimals, final boolean _thousands, final double _value) {
		return NumberFormatter.formatRadix(_left, _sign, _zero, _length, _decimals, _thousands, _value, 10);
	}

	/**
	 * Cette fonction sert à formater un nombre réel au format scientifique avec
	 * des caractéristiques passées en paramètres. Ces caractéristiques sont :
	 * <br>
	 * - Justifier à droite/gauche. <br>
	 * - Signé (le signe plus - le signe moins). <br>
	 * - Mettre des zéros à gauche. <br>
	 * - Longueur totale d'affichage. <br>
	 * - Nombre de décimales. <br>
	 * - Séparation des milliers.<br>
	 * - Valeur à formater.<br>
	 * - Séparation des entiers/décimales ('.' ou ',').<br>
	 * 
	 * @param _left Justifier à gauche?
	 * @param _sign Signe.
	 * @param _zero Mettre des zéros à gauche?
	 * @param _length Longueur totale.
	 * @param _decimals Nombre de décimales.
	 * @param _thousands Séparation des milliers.
	 * @param _value Valeur à formater.
	 * @param _decimalSeparator Séparation des entiers/décimales.
	 * @return Le nombre formater.
	 */
	public static final String formatScientific(final boolean _left, final boolean _sign, final boolean _zero, final int _length, final int _decimals, final boolean _thousands, final double _value, final char _decimalSeparator) {

		// The exponent is log10 of the magnitude rounded down, so 12345 gives 4 and a
		// mantissa of 1.2345. A zero value gives log of -Infinity, which casts to
		// Integer.MIN_VALUE and is reset to 0.
		int nTemp = (int) StrictMath.floor(StrictMath.log10(StrictMath.abs(_value)));
		if (nTemp == Integer.MIN_VALUE)
			nTemp = 0;

		final double value = StrictMath.pow(10, nTemp);

		// This reserves room for "e", the sign and at least two exponent digits, so the mantissa
		// fits the requested total width.
		int length = StrictMath.abs(nTemp) < 10 ? _length - 3 : _length - 2;
		length -= ("" + StrictMath.abs(nTemp)).length();

		String output = NumberFormatter.formatFixed(_left, _sign, _zero, length, _decimals, _thousands, _value /value, _decimalSeparator);

		while (output.charAt(output.length() - 1) == ' ') {
			output = StringUtils.strip(output, 1, 0);
		}

		output = output.concat("e");

		if (nTemp >= 0) {
			output = StringUtils.concat(output, "+");
		}
		else {
			output = StringUtils.concat(output, "-");
		}

		// Exponents below 10 get a leading zero, so 4 prints as "e+04".
		if (StrictMath.abs(nTemp) < 10) {
			output = StringUtils.concat(output, "0");
		}

		output = StringUtils.newBuilder(output).append(StrictMath.abs(nTemp)).toString();

		while (output.length() < _length) {
			if (_left) {
				output = output.concat(" ");
			}
			else {
				output = " ".concat(output);
			}
		}
		return output;
	}

	/**
	 * Cette fonction sert à formater un nombre entier en nombre hexadécimal
	 * avec des caractéristiques passées en paramètres. Ces caractéristiques
	 * sont :<br>
	 * - Justifier à droite/gauche. <br>
	 * - Signé (le signe plus - le signe moins). <br>
	 * - Mettre des zéros à gauche. <br>
	 * - Longueur totale d'affichage. <br>
	 * - Nombre de décimales. <br>
	 * - Séparation des milliers.<br>
	 * - Valeur à formater.<br>
	 * 
	 * @param _left Justifier à gauche?
	 * @param _sign Signe.
	 * @param _zero Mettre des zéros à gauche?
	 * @param _length Longueur totale.
	 * @param _decimals Nombre de décimales.
	 * @param _thousands Séparation des milliers.
	 * @param _value Valeur à formater.
	 * @return Le nombre formater.
	 */
	public static final String formatHex(final boolean _left, final boolean _sign, final boolean _zero, final int _length, final int _decimals, final boolean _thousands, final double _value) {
		return NumberFormatter.formatRadix(_left, _sign, _zero, _length, _decimals, _thousands, _value, 16);
	}

	/**
	 * Cette fonction sert à formater un nombre entier en nombre octal avec des
	 * caractéristiques passées en paramètres. Ces caractéristiques sont :<br>
	 * - Justifier à droite/gauche. <br>
	 * - Signé (le signe plus - le signe moins). <br>
	 * - Mettre des zéros à gauche. <br>
	 * - Longueur totale d'affichage. <br>
	 * - Nombre de décimales. <br>
	 * - Séparation des milliers.<br>
	 * - Valeur à formater.<br>
	 * 
	 * @param _left Justifier à gauche?
	 * @param _sign Signe.
	 * @param _zero Mettre des zéros à gauche?
	 * @param _length Longueur totale.
	 * @param _decimals Nombre de décimales.
	 * @param _thousands Séparation des milliers.
	 * @param _value Valeur à formater.
	 * @return Le nombre formater.
	 */
	public static final String formatOctal(final boolean _left, final boolean _sign, final boolean _zero, final int _length, final int _decimals, final boolean _thousands, final double _value) {
		return NumberFormatter.formatRadix(_left, _sign, _zero, _length, _decimals, _thousands, _value, 8);
	}

	/**
	 * Cette fonction sert à formater un nombre entier avec des caractéristiques
	 * passées en paramètres. Ces caractéristiques sont :<br>
	 * - Justifier à droite/gauche. <br>
	 * - Signé (le signe plus - le signe moins). <br>
	 * - Mettre des zéros à gauche. <br>
	 * - Longueur totale d'affichage. <br>
	 * - Nombre de décimales. <br>
	 * - Séparation des milliers.<br>
	 * - Valeur à formater.<br>
	 * - Base dans laquelle on va exprimé le nombre.<br>
	 * 
	 * @param _left Justifier à gauche?
	 * @param _sign Signe.
	 * @param _zero Mettre des zéros à gauche?
	 * @param _length Longueur totale.
	 * @param _decimals Nombre de décimales.
	 * @param _thousands Séparation des milliers.
	 * @param _value Valeur à formater.
	 * @param _radix Base du nombre.
	 * @return Le nombre formater dans la base.
	 */
	public static final String formatRadix(final boolean _left, final boolean _sign, final boolean _zero, final int _length, final int _decimals, final boolean _thousands, final double _value, final int _radix) {

		int seperator = 0;
		String output = "";
		String value = "";
		int length = 0;
		int max = 0;

		if (_radix == 10) {
			// Decimal text is built from the magnitude, and the sign is inserted after padding.
			// Hex and octal use the two's-complement text of the long.
			value = java.lang.Long.toString((long) StrictMath.abs(_value), _radix);
		}
		else if (_radix == 16) {
			value = java.lang.Long.toHexString((long) _value);
		}
		else if (_radix == 8) {
			value = java.lang.Long.toOctalString((long) _value);
		}

		length = value.length();

		if (_radix == 10)
		{
			if (_sign)
				length++;
			else if (_value < 0)
				length++;

			if (_thousands) {
				// Insert the grouping separator every three digits
				final char seperatorChar = FormatSymbols.groupingSeparator;

				// Digits are taken in threes from the right and prefixed with the separator, so
				// "1234567" becomes "1,234,567" after the trailing separator is removed.
				for (int i = 0; i < StrictMath.ceil(value.length() / 3.0); i++) {
					max = value.length() - ((i + 1) * 3);
					if (max < 0) {
						max = 0;
					}
					seperator++;
					output = value.substring(max, value.length() - (i * 3)) + seperatorChar + output;
				}

				value = output.substring(0, output.length());
				while (value.charAt(value.length() - 1) == seperatorChar) {
					value = StringUtils.strip(value, 1, 0);
				}
				// The width counts one separator fewer than the number of chunks.
				length = length + seperator - 1;
			}
		}

		if (length < _length) {
			if (_left) {
				while (length < _length) {
					value = StringUtils.concat(value, " ");
					length++;
				}
			}
			else if (_zero) {
				while (length < _length) {
					if (_thousands) {
						// During zero fill with grouping, every fourth position gets a space in
						// place of a separator.
						if (((value.length() + 1) % 4) == 0)
							value = " ".concat(value);
						else
							value = StringUtils.concat("0", value);
					}
					else
						value = StringUtils.concat("0", value);
					length++;
				}
			}
			else {
				while (length < _length) {
					value = StringUtils.concat(" ", value);
					length++;
				}
			}
		}

		if ((_sign || (_value < 0)) && _radix == 10) {
			int index = 0;

			// The sign is placed after any leading spaces and before zeros, so zero fill gives
			// "-0012".
			while (value.charAt(index) == ' ' && index < length) {
				index++;
			}

			final String sign = (_value < 0) ? "-" : "+";

			value = value.substring(0, index) + sign + value.substring(index, value.length());
		}
		else if (_radix != 10 && _value < 0 && _length > 0) {
			// For negative hex or octal values, only the last _length digits of the
			// two's-complement text are kept.
			value = value.substring(value.length() - _length, value.length());
		}

		return value;
	}
}
