/*
 * Converts between numeric language ids with a dialect number, a compact language index, Java
 * Locale objects, Windows-style charset numbers, Java charset names and rows of a country table. A
 * Locale goes through localeToLanguageId to an id, which languageToIndex, languageToCodePage,
 * languageDisplayName and languageIdToLocale carry further. indexToLanguage and indexToDialect
 * unpack an index, and codePageToCharset turns a charset number into a name. lookupCodeMap derives
 * a dialect from a language id and a numeric country code. Three static tables are built on first
 * request and then handed out by reference, and which country table is used depends on the message
 * locale at the moment of the call.
 */
package app.util;

import app.config.ConfigConstants;

import fr.pcsoft.wdjava.core.application.AppContextHolder;

import logging.Logger;

import app.message.MessageBundles;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Locale;

/**
 * Every member is static. The three table fields start as null, and only their getters fill them,
 * on the first call to each.
 */
public class LocaleTables
	implements ConfigConstants
{
	// Rows: name, ISO 3166 alpha-2, alpha-3, numeric code, language index
	public static String[][] frenchCountries_;
	/**
	 * English-named counterpart of frenchCountries_, with the same five columns.
	 * getEnglishCountries fills it, and getCountries hands it out whenever the message locale is
	 * not exactly Locale.FRENCH.
	 */
	public static String[][] countries_;
	// Rows: language, country numeric code (-1 for any), dialect
	public static int[][] codeMap_;

	/**
	 * Turns a Java charset name into the charset number that codePageToCharset maps back,
	 * comparing names without regard to case. Only these exact spellings match: "utf8" gives
	 * 65001, but "UTF-8" reaches the fallback below. A null name throws NullPointerException at
	 * the first comparison.
	 */
	public static final int charsetToCodePage(String p_charsetName)
	{
		String l_charName = p_charsetName;
		if (l_charName.equalsIgnoreCase("Cp1252"))
			return 0;
		if (l_charName.equalsIgnoreCase("Cp1256"))
			return 178;
		if (l_charName.equalsIgnoreCase("Cp1257"))
			return 186;
		if (l_charName.equalsIgnoreCase("Cp936"))
			return 134;
		if (l_charName.equalsIgnoreCase("Cp950"))
			return 136;
		if (l_charName.equalsIgnoreCase("EUC-KR"))
			return 129;
		if (l_charName.equalsIgnoreCase("Cp1250"))
			return 238;
		if (l_charName.equalsIgnoreCase("Cp1253"))
			return 161;
		if (l_charName.equalsIgnoreCase("Cp1255"))
			return 177;
		if (l_charName.equalsIgnoreCase("EUC-JP"))
			return 128;
		if (l_charName.equalsIgnoreCase("UTF8"))
			return 65001;
		if (l_charName.equalsIgnoreCase("Cp1251"))
			return 204;
		if (l_charName.equalsIgnoreCase("Cp874"))
			return 222;
		if (l_charName.equalsIgnoreCase("Cp1254"))
			return 162;
		if (l_charName.equalsIgnoreCase("Cp1258"))
			return 163;
		// Any name not listed gets 127. codePageToCharset has no case for 127, so a round trip
		// through both methods ends at Charset.defaultCharset().name().
		return 127;
	}

	/**
	 * Maps a Locale to the language id the other methods take, or -1 when nothing matches. The
	 * tests run in a fixed order and the first hit returns. Some languages match only whole Locale
	 * constants and others match any locale with that language code, so the country can decide the
	 * result. A null locale throws NullPointerException at getLanguage.
	 */
	public static int localeToLanguageId(Locale p_locale)
	{
		String l_lang = p_locale.getLanguage();
		// The code is lowercased with a fixed locale, so the equality tests below do not depend on
		// the JVM default locale's case rules.
		String l_ls = l_lang.toLowerCase(Locale.FRENCH);
		// Any locale whose language is fr gives 12, whatever its country, e.g. fr_BE. This test
		// runs before the AU test, so fr_AU also gives 12 rather than 9.
		if (p_locale.equals(Locale.FRENCH) || p_locale.equals(Locale.FRANCE) || p_locale.equals(Locale.CANADA_FRENCH) || l_ls.equals("fr"))
			return 12;
		// English matches en, en_US and en_GB only by full equality, or any locale whose country
		// is "AU". Locale("en","CA") matches none of these, and no later check looks at "en", so
		// it ends at -1.
		if (p_locale.equals(Locale.US) || p_locale.equals(Locale.UK) || p_locale.equals(Locale.ENGLISH) || p_locale.getCountry().equals("AU"))
			return 9;
		// Spanish is tested after the AU check, so es_AU has already returned 9 and never gets
		// here, while es_MX or es_ES gives 10.
		if (l_ls.equals("es"))
			return 10;
		// German matches on the language code too, so de_AT and de_CH give 7 just as de_DE does.
		if (p_locale.equals(Locale.GERMAN) || p_locale.equals(Locale.GERMANY) || l_ls.equals("de"))
			return 7;
		// Italian, Japanese and Korean match only their two constants each. it_CH, for example,
		// equals neither, and no later test looks at "it", so it ends at -1.
		if (p_locale.equals(Locale.ITALIAN) || p_locale.equals(Locale.ITALY))
			return 16;
		if (p_locale.equals(Locale.JAPANESE) || p_locale.equals(Locale.JAPAN))
			return 17;
		// The country is dropped for Portuguese: pt_BR and pt_PT both give 22, and
		// languageIdToLocale(22, 0) rebuilds pt_PT.
		if (l_ls.equals("pt"))
			return 22;
		// Chinese matches only zh, zh_CN and zh_TW by equality, so zh_HK gives -1. Traditional and
		// simplified both give 4, and languageIdToLocale needs variant 1 to rebuild zh_TW.
		if (p_locale.equals(Locale.TRADITIONAL_CHINESE) || p_locale.equals(Locale.SIMPLIFIED_CHINESE) || p_locale.equals(Locale.CHINESE) || p_locale.equals(Locale.CHINA))
			return 4;
		if (l_ls.equals("ar"))
			return 1;
		if(l_ls.equals("bg"))
			return 2;
		if(p_locale.equals(Locale.KOREAN) || p_locale.equals(Locale.KOREA))
			return 18;
		// hr and sh both give 26. Going back, languageIdToLocale(26, 0) returns hr_HR and (26, 2
		// or 3) returns sh_YU.
		if(l_ls.equals("hr") || l_ls.equals("sh"))
			return 26;
		if(l_ls.equals("da"))
			return 6;
		if(l_ls.equals("et"))
			return 37;
		if(l_ls.equals("fi"))
			return 11;
		if(l_ls.equals("el"))
			return 8;
		if(l_ls.equals("iw"))
			return 13;
		if(l_ls.equals("hu"))
			return 14;
		if(l_ls.equals("is"))
			return 15;
		if(l_ls.equals("lv"))
			return 38;
		if(l_ls.equals("lt"))
			return 39;
		if(l_ls.equals("nl"))
			return 19;
		if(l_ls.equals("no"))
			return 20;
		if(l_ls.equals("pl"))
			return 21;
		if(l_ls.equals("ro"))
			return 24;
		if(l_ls.equals("ru"))
			return 25;
		if(l_ls.equals("sk"))
			return 27;
		if(l_ls.equals("sl"))
			return 36;
		if(l_ls.equals("sv"))
			return 29;
		if(l_ls.equals("cs"))
			return 5;
		if(l_ls.equals("th"))
			return 30;
		if(l_ls.equals("tr"))
			return 31;
		if(l_ls.equals("vi"))
			return 42;
		if(l_ls.equals("be"))
			return 35;
		if(l_ls.equals("mk"))
			return 47;
		if(l_ls.equals("af"))
			return 54;
		if(l_ls.equals("bn"))
			return 69;
		if(l_ls.equals("ca"))
			return 3;
		// Both spellings id and in give 33, and languageIdToLocale(33, ...) rebuilds the locale
		// with id.
		if(l_ls.equals("id") || l_ls.equals("in"))
			return 33;
		if(l_ls.equals("pa"))
			return 70;
		if(l_ls.equals("sd"))
			return 89;
		if(l_ls.equals("hi"))
			return 57;
		if(l_ls.equals("sq"))
			return 28;
		if(l_ls.equals("uk"))
			return 34;
		if(l_ls.equals("hy"))
			return 43;
		if(l_ls.equals("ka"))
			return 55;
		if(l_ls.equals("uz"))
			return 67;

		// localeToIndex passes -1 on, and languageToIndex turns it into 0. languageIdToLocale logs
		// a warning for -1 and returns Locale.UK.
		return -1;
	}

	// Each bit of p_format selects a column; columns are tab separated, rows sorted and joined by CRLF
	public static String formatCountryList(int p_format)
	{
		// The table is picked from the current message locale, so both the names and the resulting
		// sort order change with it. The rows are only read here.
		String[][] countries = getCountries();
		// Holds one output string per country. The sort below works on this array and leaves the
		// shared table in its original order.
		String [] list = new String[countries.length];
		for (int i = 0; i < countries.length; i++)
		{
			StringBuilder r = new StringBuilder();
		    // Bits are tested from low to high, so columns always come out in table order,
		    // whatever the order of bits in p_format. For France, 0x0A (0x08 | 0x02) gives
		    // "FR\t250".
		    if ((p_format & 0x01) > 0)
		    	r.append(countries[i][0]);
		    if ((p_format & 0x02) > 0)
	    	{
		        // A tab is added only when the row already holds text, so the first selected
		        // column has none before it. With p_format 0, every row is an empty string.
		        if (r.length() > 0)
		        	r.append("\t");
		        r.append(countries[i][1]);
		    }
		    if ((p_format & 0x04) > 0)
		    {
		        if (r.length() > 0)
		        	r.append("\t");
		        r.append(countries[i][2]);
		    }
		    if ((p_format & 0x08) > 0)
		    {
		        if (r.length() > 0)
		        	r.append("\t");
		        r.append(countries[i][3]);
		    }
		    // 0x10 adds the language index column, which is stored as text, e.g. "5" for France.
		    if ((p_format & 0x10) > 0)
		    {
		        if (r.length() > 0)
		        	r.append("\t");
		        r.append(countries[i][4]);
		    }
		    list[i]=r.toString();
		}
		// Arrays.sort compares whole rows by char code, so the first selected column sets the
		// order and accented letters sort after plain ones: "Bélarus" comes after "Burundi". With
		// only 0x02 set, rows sort by alpha-2 code.
		Arrays.sort(list);
		return ArrayUtils.join(list, "\r\n");
	}

	// Falls back to p_defaultCharsetName for the system encoding or an unsupported charset
	public static final String resolveCharsetName(int p_charsetFormat, String p_defaultCharsetName)
	{
		String l_charsetName;
		switch (p_charsetFormat)
		{
			// Formats 4 and 5, and any other number not listed, land here. After logging,
			// execution falls into case 1 because there is no break, so all of them end with an
			// empty name and return p_defaultCharsetName.
			default:
				Logger.warn("Format d'encodage non reconnu.");
			case 1:
				l_charsetName = "";
				break;
			case 2:
				l_charsetName = "utf8";
				break;
			case 3:
				l_charsetName = "utf16";
				break;
			case 6:
				l_charsetName = "iso8859_1";
				break;
			case 7:
				l_charsetName = "iso8859_2";
				break;
			case 8:
				l_charsetName = "iso8859_3";
				break;
			case 9:
				l_charsetName = "iso8859_4";
				break;
			case 10:
				l_charsetName = "iso8859_5";
				break;
			case 11:
				l_charsetName = "iso8859_6";
				break;
			case 12:
				l_charsetName = "iso8859_7";
				break;
			case 13:
				l_charsetName = "iso8859_8";
				break;
			case 14:
				l_charsetName = "iso8859_9";
				break;
		}

		// The empty-name test comes first, so format 1 and unknown formats reach the fallback
		// without consulting Charset.isSupported. A listed name that the JVM lacks also takes the
		// fallback, e.g. format 2 returns "utf8" only when that name is supported.
		if (!l_charsetName.equals("") && Charset.isSupported(l_charsetName))
			return l_charsetName;

		return p_defaultCharsetName;
	}

	/**
	 * Builds the Locale for a language id from localeToLanguageId plus a variant, the same dialect
	 * number used by languageToIndex and lookupCodeMap. Only ids 4, 9, 12, 22 and 26 look at
	 * p_variant. Ids without a case, such as -1, 23 or 32, reach the default branch.
	 */
	public static Locale languageIdToLocale(int p_languageId, int p_variant)
	{
		switch(p_languageId)
		{
			case 1:
				return new Locale("ar","SA");

			case 2:
				return new Locale("bg","BG");

			case 3:
				return new Locale("ca","ES");

			case 4:
				// Variant 1 gives zh_TW, and every other variant, 0 included, gives zh_CN.
				if(p_variant==1) {
					return Locale.TRADITIONAL_CHINESE;
				}
				return Locale.SIMPLIFIED_CHINESE;

			case 5:
				return new Locale("cs","CZ");

			case 6:
				return new Locale("da","DK");

			// German, Italian, Japanese and Korean come back as language-only constants.
			// localeToLanguageId matches those constants, so each round trip returns the same id.
			case 7:
				return Locale.GERMAN;

			case 8:
				return new Locale("el","GR");

			case 9:
				// Variant 1 gives en_US, variants 3 and 6 both give en_AU, and anything else gives
				// en_GB. localeToLanguageId maps all three back to 9, en_AU through its country
				// test.
				if(p_variant==1) {
					return Locale.US;
				}
				if(p_variant==3 || p_variant==6) {
					return new Locale("en","AU");
				}
				return Locale.UK;

			case 10:
				return new Locale("es","ES");

			case 11:
				return new Locale("fi","FI");

			case 12:
				// Only variant 3 gives fr_CA. lookupCodeMap(12, 124) yields that 3, so the row
				// {12, 124, 3} leads to Locale.CANADA_FRENCH.
				if(p_variant==3)	{
					return Locale.CANADA_FRENCH;
				}
				return Locale.FRENCH;

			case 13:
				return new Locale("iw","IL");

			case 14:
				return new Locale("hu","HU");

			case 15:
				return new Locale("is","IS");

			case 16:
				return Locale.ITALIAN;

			case 17:
				return Locale.JAPANESE;

			case 18:
				return Locale.KOREAN;

			case 19:
				return new Locale("nl","NL");

			case 20:
				return new Locale("no","NO");

			case 21:
				return new Locale("pl","PL");

			case 22:
				// Variant 1 gives pt_BR, anything else pt_PT. lookupCodeMap(22, 620) yields 2,
				// which takes the pt_PT branch.
				if(p_variant==1)	{
					return new Locale("pt","BR");
				}
				return new Locale("pt","PT");

			case 24:
				return new Locale("ro","RO");

			case 25:
				return new Locale("ru","RU");

			case 26:
				// Variants 2 and 3 give sh_YU and the rest give hr_HR. languageToIndex and
				// languageDisplayName split id 26 on the same two values.
				if(p_variant==2 || p_variant==3)	{
					return new Locale("sh","YU");
				}
				return new Locale("hr","HR");

			case 27:
				return new Locale("sk","SK");

			case 28:
				return new Locale("sq","AL");

			case 29:
				return new Locale("sv","SE");

			case 30:
				return new Locale("th","TH");

			case 31:
				return new Locale("tr","TR");

			case 42:
				return new Locale("vi","VN");

			case 33:
				return new Locale("id","ID");

			case 34:
				return new Locale("uk","UA");

			case 43:
				return new Locale("hy","AM");

			case 36:
				return new Locale("sl","SL");

			case 37:
				return new Locale("et","EE");

			case 38:
				return new Locale("lv","LV");

			case 39:
				return new Locale("lt","LT");

			case 35:
				return new Locale("be","BY");

			case 47:
				return new Locale("mk","MK");

			case 55:
				return new Locale("ka","GE");

			case 67:
				return new Locale("uz","UZ");

			case 69:
				return new Locale("bn","BD");

			case 70:
				return new Locale("pa","PK");

			case 54:
				return new Locale("af","ZA");

			case 57:
				return new Locale("hi","IN");

			case 89:
				return new Locale("sd","PK");

			default:
				// The unknown id is written into the log message. The Locale.UK returned is the
				// same as for id 9 with variant 0.
				Logger.warn("Aucune locale ne correspond à la langue : " + p_languageId);
				return Locale.UK;
		}
	}

	/**
	 * Only an exact match with Locale.FRENCH picks the French table, so a message locale of fr_FR
	 * or fr_CA gets the English one. The array returned is the shared static field: a caller that
	 * writes into it changes what every later caller sees, findCountry and formatCountryList
	 * included.
	 */
	public static String[][] getCountries()
	{
		if (MessageBundles.getCurrentLocale().equals(Locale.FRENCH))
			return getFrenchCountries();
		return getEnglishCountries();
	}

	/**
	 * Gives the charset number for a language id, using numbers that codePageToCharset accepts.
	 * For example, 25 (ru) gives 204, which codePageToCharset turns into "Cp1251". Any id not
	 * listed, -1 included, gives 0, which becomes "Cp1252".
	 */
	public static int languageToCodePage(int p_language)
	{
		switch(p_language) {
			case 1:
				return 178;
			case 2:
			case 25:
			case 34:
			case 35:
				return 204;
			// No dialect is passed in, so Chinese gets 134 for both traditional and simplified.
			// 136 is never returned by this method.
			case 4:
				return 134;
			case 5:
			case 14:
			case 21:
			case 24:
			case 26:
			case 27:
			case 28:
			case 36:
			case 43:
			case 47:
			case 55:
			case 67:
				return 238;
			case 8:
				return 161;
			case 13:
				return 177;
			case 17:
				return 128;
			case 18:
				return 129;
			case 30:
				return 222;
			case 31:
				return 162;
			case 37:
			case 38:
			case 39:
				return 186;
			case 42:
				return 163;
			default:
				return 0;
		}
	}

	/**
	 * Packs a language id and dialect into one index, which indexToLanguage and indexToDialect
	 * unpack. For example, (9, 6) gives 30, and indexToLanguage(30) = 9, indexToDialect(30) = 6.
	 * The same numbers fill the last column of the country tables. Ids with no case, among them
	 * -1, 28, 34, 43, 55 and 67, give 0.
	 */
	public static int languageToIndex(int p_language, int p_dialect)
	{
		switch(p_language) {
			case 33:
				return 46;
			case 42:
				return 41;
			case 47:
				return 47;
			case 54:
				return 42;
			case 57:
				return 50;
			case 89:
				return 49;
			case 69:
				return 43;
			case 70:
				return 48;
			case 1:
				return 19;
			case 2:
				return 21;
			case 3:
				return 45;
			case 4:
				// Dialect 1 gives 22 and any other gives 23. These unpack to language 4 with
				// dialect 1 and 0.
				if (p_dialect == 1)
					return 22;
				return 23;
			case 5:
				return 18;
			case 6:
				return 6;
			case 7:
				return 1;
			case 8:
				return 27;
			case 9:
				// English has four indexes: dialect 1 gives 2, 3 gives 4, 6 gives 30, and any
				// other gives 3.
				switch(p_dialect) {
					case 1:
						return 2;
					case 3:
						return 4;
					case 6:
						return 30;
					default:
						return 3;
				}
			case 10:
				return 7;
			case 11:
				return 8;
			case 12:
				if (p_dialect == 3)
					return 9;
				return 5;
			case 13:
				return 28;
			case 14:
				return 29;
			case 15:
				return 10;
			case 16:
				return 11;
			case 17:
				return 31;
			case 18:
				return 24;
			case 19:
				return 12;
			case 20:
				return 13;
			case 21:
				return 34;
			case 22:
				if (p_dialect == 1)
					return 15;
				return 14;
			case 24:
				return 35;
			case 25:
				return 16;
			case 26:
				// Dialects 2 and 3 share 36, so (26, 3) unpacks as (26, 2). Dialect 0 and any
				// other value give 25.
				if (p_dialect == 2 || p_dialect == 3)
					return 36;
				return 25;
			case 27:
				return 37;
			case 29:
				return 17;
			case 30:
				return 39;
			case 31:
				return 40;
			case 35:
				return 44;
			case 36:
				return 38;
			case 37:
				return 26;
			case 38:
				return 32;
			case 39:
				return 33;
		}
		// The fallback 0 also appears in the country tables' last column, and indexToLanguage maps
		// 0 back to 0.
		return 0;
	}

	/**
	 * Always passes dialect 0, so the locale's country never selects a dialect index. Locale.US
	 * and Locale.UK both give languageToIndex(9, 0) = 3, and fr_CA gives 5, not 9. An unmatched
	 * locale gives -1 and then 0.
	 */
	public static int localeToIndex(Locale p_locale)
	{
		return languageToIndex(localeToLanguageId(p_locale), 0);
	}

	/**
	 * Looks up a row of the current country table by name, alpha-2, alpha-3 or numeric code, and
	 * returns that row array itself, or null when nothing matches. Rows are checked in table order
	 * and the first match wins.
	 */
	public static String[] findCountry(String p_country)
	{
		// The input is upper-cased once, so the exact code comparisons meet the upper-case codes
		// in the table. Numeric codes need their leading zeros: "36" does not equal "036". A null
		// argument throws NullPointerException here.
		String l_country = p_country.toUpperCase();
		String[][] countries = getCountries();
		for (int i = 0; i < countries.length; i++)
		{
			// In the English table, "MAF" and "663" each appear in two rows. The earlier row, with
			// alpha-2 "MF", is therefore returned for either value.
			if (StringUtils.compare(countries[i][0], l_country, 20) == 0 // Nom sur 20 caractères
		        || countries[i][1].equals(l_country) // Code ISO à 2 lettres
		        || countries[i][2].equals(l_country) // Code ISO à 3 lettres
		        || countries[i][3].equals(l_country)) // Code ISO numérique
		    return countries[i];
		}
		// Callers must test for null before reading columns from the result.
		return null;
	}

	/**
	 * Builds the English table on the first call and keeps it in countries_. Later calls return
	 * that same array.
	 */
	public static final String[][] getEnglishCountries()
	{
		if(countries_==null)
		{
			 // The last column holds the languageToIndex number as a string. Canada's "9" unpacks
			 // to language 12, dialect 3, and Ireland's "30" to language 9, dialect 6.
			 countries_ = new String[][]{
					 	{"Afghanistan", "AF", "AFG", "004", "0"},
					 	{"Aland (Islands)", "AX", "ALA", "248", "8"},
					 	{"Albania", "AL", "ALB", "008", "0"},
					 	{"Algeria", "DZ", "DZA", "012", "19"},
					 	{"American Samoa", "AS", "ASM", "016", "2"},
					 	{"Andorra", "AD", "AND", "020", "45"},
					 	{"Angola", "AO", "AGO", "024", "14"},
					 	{"Anguilla", "AI", "AIA", "660", "3"},
					 	{"Antarctic", "AQ", "ATA", "010", "5"},
					 	{"Antigua and Barbuda", "AG", "ATG", "028", "3"},
					 	{"Argentina", "AR", "ARG", "032", "7"},
					 	{"Armenia", "AM", "ARM", "051", "0"},
					 	{"Aruba", "AW", "ABW", "533", "12"},
					 	{"Australia", "AU", "AUS", "036", "4"},
					 	{"Austria", "AT", "AUT", "040", "1"},
					 	{"Azerbaijan", "AZ", "AZE", "031", "0"},
					 	{"Bahamas", "BS", "BHS", "044", "2"},
					 	{"Bahrain", "BH", "BHR", "048", "19"},
					 	{"Bangladesh", "BD", "BGD", "050", "43"},
					 	{"Barbados", "BB", "BRB", "052", "3"},
					 	{"Belarus", "BY", "BLR", "112", "44"},
					 	{"Belgium", "BE", "BEL", "056", "5"},
					 	{"Belize", "BZ", "BLZ", "084", "3"},
					 	{"Benin", "BJ", "BEN", "204", "5"},
					 	{"Bermuda", "BM", "BMU", "060", "3"},
					 	{"Bhutan", "BT", "BTN", "064", "0"},
					 	{"Bolivia (Plurinational state of)", "BO", "BOL", "068", "7"},
					 	{"Bonaire, Saint Eustatius and Saba", "BQ", "BES", "535", "12"},
					 	{"Bosnia-Herzegovina", "BA", "BIH", "070", "25"},
					 	{"Botswana", "BW", "BWA", "072", "3"},
					 	{"Bouvet (Island)", "BV", "BVT", "074", "13"},
					 	{"Brazil", "BR", "BRA", "076", "15"},
					 	{"British Virgin (Islands)", "VG", "VGB", "092", "3"},
					 	{"Brunei Darussalam", "BN", "BRN", "096", "0"},
					 	{"Bulgaria", "BG", "BGR", "100", "21"},
					 	{"Burkina-Faso", "BF", "BFA", "854", "5"},
					 	{"Burundi", "BI", "BDI", "108", "5"},
					 	{"Cabo Verde", "CV", "CPV", "132", "14"},
					 	{"Cambodia", "KH", "KHM", "116", "0"},
					 	{"Cameroon", "CM", "CMR", "120", "5"},
					 	{"Canada", "CA", "CAN", "124", "9"},
					 	{"Cayman (Islands)", "KY", "CYM", "136", "3"},
					 	{"Central African Republic", "CF", "CAF", "140", "5"},
					 	{"Chad", "TD", "TCD", "148", "5"},
					 	{"Chile", "CL", "CHL", "152", "7"},
					 	{"China", "CN", "CHN", "156", "23"},
					 	{"Christmas (Island)", "CX", "CXR", "162", "4"},
					 	{"Cocos (Islands) / Keeling (Islands)", "CC", "CCK", "166", "4"},
					 	{"Colombia", "CO", "COL", "170", "7"},
					 	{"Comoros", "KM", "COM", "174", "5"},
					 	{"Congo", "CG", "COG", "178", "5"},
					 	{"Congo (Democratic Republic)", "CD", "COD", "180", "5"},
					 	{"Cook (Islands)", "CK", "COK", "184", "3"},
					 	{"Costa Rica", "CR", "CRI", "188", "7"},
					 	{"Croatia", "HR", "HRV", "191", "25"},
					 	{"Cuba", "CU", "CUB", "192", "7"},
					 	{"Curaçao", "CW", "CUW", "531", "12"},
					 	{"Cyprus", "CY", "CYP", "196", "27"},
					 	{"Czech (Republic)", "CZ", "CZE", "203", "18"},
					 	{"Côte d'Ivoire", "CI", "CIV", "384", "5"},
					 	{"Denmark", "DK", "DNK", "208", "6"},
					 	{"Djibouti", "DJ", "DJI", "262", "5"},
					 	{"Dominica", "DM", "DMA", "212", "3"},
					 	{"Dominican (Republic)", "DO", "DOM", "214", "7"},
					 	{"Ecuador", "EC", "ECU", "218", "7"},
					 	{"Egypt", "EG", "EGY", "818", "19"},
					 	{"El Salvador", "SV", "SLV", "222", "7"},
					 	{"Equatorial Guinea", "GQ", "GNQ", "226", "7"},
					 	{"Eritrea", "ER", "ERI", "232", "19"},
					 	{"Estonia", "EE", "EST", "233", "26"},
					 	{"Ethiopia", "ET", "ETH", "231", "0"},
					 	{"Falkland (Islands)", "FK", "FLK", "238", "3"},
					 	{"Faroe (Islands)", "FO", "FRO", "234", "6"},
					 	{"Fiji Islands", "FJ", "FJI", "242", "3"},
					 	{"Finland", "FI", "FIN", "246", "8"},
					 	{"France", "FR", "FRA", "250", "5"},
					 	{"French Guyana", "GF", "GUF", "254", "5"},
					 	{"French Polynesia", "PF", "PYF", "258", "5"},
					 	{"French Southern Lands", "TF", "ATF", "260", "5"},
					 	{"Gabon", "GA", "GAB", "266", "5"},
					 	{"Gambia", "GM", "GMB", "270", "3"},
					 	{"Georgia", "GE", "GEO", "268", "0"},
					 	{"Germany", "DE", "DEU", "276", "1"},
					 	{"Ghana", "GH", "GHA", "288", "3"},
					 	{"Gibraltar", "GI", "GIB", "292", "3"},
					 	{"Greece", "GR", "GRC", "300", "27"},
					 	{"Greenland", "GL", "GRL", "304", "6"},
					 	{"Grenada", "GD", "GRD", "308", "3"},
					 	{"Guadeloupe", "GP", "GLP", "312", "5"},
					 	{"Guam", "GU", "GUM", "316", "2"},
					 	{"Guatemala", "GT", "GTM", "320", "7"},
					 	{"Guernsey", "GG", "GGY", "831", "3"},
					 	{"Guinea", "GN", "GIN", "324", "5"},
					 	{"Guinea-Bissau", "GW", "GNB", "624", "5"},
					 	{"Guyana", "GY", "GUY", "328", "3"},
					 	{"Haiti", "HT", "HTI", "332", "5"},
					 	{"Heard Island and McDonald Islands", "HM", "HMD", "334", "4"},
					 	{"Holy See", "VA", "VAT", "336", "11"},
					 	{"Honduras", "HN", "HND", "340", "7"},
					 	{"Hong Kong", "HK", "HKG", "344", "23"},
					 	{"Hungary", "HU", "HUN", "348", "29"},
					 	{"Iceland", "IS", "ISL", "352", "10"},
					 	{"India", "IN", "IND", "356", "50"},
					 	{"Indian (British Ocean Territory)", "IO", "IOT", "086", "3"},
					 	{"Indonesia", "ID", "IDN", "360", "46"},
					 	{"Iran (Islamic Republic of)", "IR", "IRN", "364", "0"},
					 	{"Iraq", "IQ", "IRQ", "368", "19"},
					 	{"Ireland", "IE", "IRL", "372", "30"},
					 	{"Isle of Man", "IM", "IMN", "833", "3"},
					 	{"Israel", "IL", "ISR", "376", "28"},
					 	{"Italy", "IT", "ITA", "380", "11"},
					 	{"Jamaica", "JM", "JAM", "388", "3"},
					 	{"Japan", "JP", "JPN", "392", "31"},
					 	{"Jersey", "JE", "JEY", "832", "3"},
					 	{"Jordan", "JO", "JOR", "400", "19"},
					 	{"Kazakhstan", "KZ", "KAZ", "398", "16"},
					 	{"Kenya", "KE", "KEN", "404", "3"},
					 	{"Kiribati", "KI", "KIR", "296", "3"},
					 	{"Korea (Democratic People's Republic of)", "KP", "PRK", "408", "24"},
					 	{"Korea (Republic of)", "KR", "KOR", "410", "24"},
					 	{"Kuwait", "KW", "KWT", "414", "19"},
					 	{"Kyrgyzstan", "KG", "KGZ", "417", "16"},
					 	{"Lao (People's Democratic Republic)", "LA", "LAO", "418", "0"},
					 	{"Latvia", "LV", "LVA", "428", "32"},
					 	{"Lebanon", "LB", "LBN", "422", "19"},
					 	{"Lesotho", "LS", "LSO", "426", "3"},
					 	{"Liberia", "LR", "LBR", "430", "3"},
					 	{"Libya", "LY", "LBY", "434", "19"},
					 	{"Liechtenstein", "LI", "LIE", "438", "1"},
					 	{"Lithuania", "LT", "LTU", "440", "33"},
					 	{"Luxembourg", "LU", "LUX", "442", "1"},
					 	{"Macau", "MO", "MAC", "446", "23"},
					 	{"Macedonia (Former Yugoslav Republic of)", "MK", "MKD", "807", "47"},
					 	{"Madagascar", "MG", "MDG", "450", "3"},
					 	{"Malawi", "MW", "MWI", "454", "3"},
					 	{"Malaysia", "MY", "MYS", "458", "0"},
					 	{"Maldives", "MV", "MDV", "462", "0"},
					 	{"Mali", "ML", "MLI", "466", "5"},
					 	{"Malta", "MT", "MLT", "470", "3"},
					 	{"Marshall (Islands)", "MH", "MHL", "584", "3"},
					 	{"Martinique", "MQ", "MTQ", "474", "5"},
					 	{"Mauritania", "MR", "MRT", "478", "19"},
					 	{"Mauritius", "MU", "MUS", "480", "3"},
					 	{"Mayotte", "YT", "MYT", "175", "5"},
					 	{"Mexico", "MX", "MEX", "484", "7"},
					 	{"Micronesia (Federated States of)", "FM", "FSM", "583", "2"},
					 	{"Moldova (Republic of)", "MD", "MDA", "498", "35"},
					 	{"Monaco", "MC", "MCO", "492", "5"},
					 	{"Mongolia", "MN", "MNG", "496", "0"},
					 	{"Montenegro", "ME", "MNE", "499", "36"},
					 	{"Montserrat", "MS", "MSR", "500", "3"},
					 	{"Morocco", "MA", "MAR", "504", "19"},
					 	{"Mozambique", "MZ", "MOZ", "508", "14"},
					 	{"Myanmar", "MM", "MMR", "104", "0"},
					 	{"Namibia", "NA", "NAM", "516", "3"},
					 	{"Nauru", "NR", "NRU", "520", "3"},
					 	{"Nepal", "NP", "NPL", "524", "0"},
					 	{"Netherlands", "NL", "NLD", "528", "12"},
					 	{"New Caledonia", "NC", "NCL", "540", "5"},
					 	{"New Zealand", "NZ", "NZL", "554", "3"},
					 	{"Nicaragua", "NI", "NIC", "558", "7"},
					 	{"Niger", "NE", "NER", "562", "5"},
					 	{"Nigeria", "NG", "NGA", "566", "3"},
					 	{"Niue", "NU", "NIU", "570", "3"},
					 	{"Norfolk (Island)", "NF", "NFK", "574", "4"},
					 	{"Northern Mariana (Islands)", "MP", "MNP", "580", "2"},
					 	{"Norway", "NO", "NOR", "578", "13"},
					 	{"Oman", "OM", "OMN", "512", "19"},
					 	{"Pakistan", "PK", "PAK", "586", "49"},
					 	{"Palau", "PW", "PLW", "585", "3"},
					 	{"Palestine (State of)", "PS", "PSE", "275", "19"},
					 	{"Panama", "PA", "PAN", "591", "7"},
					 	{"Papua New Guinea", "PG", "PNG", "598", "3"},
					 	{"Paraguay", "PY", "PRY", "600", "7"},
					 	{"Peru", "PE", "PER", "604", "7"},
					 	{"Philippines", "PH", "PHL", "608", "3"},
					 	{"Pitcairn", "PN", "PCN", "612", "3"},
					 	{"Poland", "PL", "POL", "616", "34"},
					 	{"Portugal", "PT", "PRT", "620", "14"},
					 	{"Puerto Rico", "PR", "PRI", "630", "7"},
					 	{"Qatar", "QA", "QAT", "634", "19"},
					 	{"Reunion", "RE", "REU", "638", "5"},
					 	{"Romania", "RO", "ROU", "642", "35"},
					 	{"Russia (Federation of)", "RU", "RUS", "643", "16"},
					 	{"Rwanda", "RW", "RWA", "646", "3"},
					 	{"Saint Barthelemy", "BL", "BLM", "652", "5"},
					 	{"Saint Helena, Ascension and Tristan Da Cunha", "SH", "SHN", "654", "3"},
					 	{"Saint Kitts and Nevis", "KN", "KNA", "659", "3"},
					 	{"Saint Lucia", "LC", "LCA", "662", "3"},
					 	{"Sint Maarten (Dutch)", "MF", "MAF", "663", "5"},
					 	{"Saint Pierre and Miquelon", "PM", "SPM", "666", "5"},
					 	{"Samoa", "WS", "WSM", "882", "3"},
					 	{"San Marino", "SM", "SMR", "674", "11"},
					 	{"Sao Tome and Principe", "ST", "STP", "678", "14"},
					 	{"Saudi Arabia", "SA", "SAU", "682", "19"},
					 	{"Senegal", "SN", "SEN", "686", "5"},
					 	{"Serbia", "RS", "SRB", "688", "36"},
					 	{"Seychelles", "SC", "SYC", "690", "3"},
					 	{"Sierra Leone", "SL", "SLE", "694", "3"},
					 	{"Singapore", "SG", "SGP", "702", "23"},
					 	{"Sint Maarten (Dutch)", "SX", "MAF", "663", "12"},
					 	{"Slovakia", "SK", "SVK", "703", "37"},
					 	{"Slovenia", "SI", "SVN", "705", "38"},
					 	{"Solomon (Islands)", "SB", "SLB", "090", "3"},
					 	{"Somalia", "SO", "SOM", "706", "19"},
					 	{"South Africa", "ZA", "ZAF", "710", "42"},
					 	{"South Georgia and the South Sandwich Islands", "GS", "SGS", "239", "3"},
					 	{"South Sudan", "SS", "SSD", "728", "19"},
					 	{"Spain", "ES", "ESP", "724", "7"},
					 	{"Sri Lanka", "LK", "LKA", "144", "0"},
					 	{"St. Vincent and the Grenadines", "VC", "VCT", "670", "3"},
					 	{"Sudan", "SD", "SDN", "736", "19"},
					 	{"Suriname", "SR", "SUR", "740", "12"},
					 	{"Svalbard and Jan Mayen islands", "SJ", "SJM", "744", "13"},
					 	{"Swaziland", "SZ", "SWZ", "748", "3"},
					 	{"Sweden", "SE", "SWE", "752", "17"},
					 	{"Switzerland", "CH", "CHE", "756", "1"},
					 	{"Syrian Arab Republic", "SY", "SYR", "760", "19"},
					 	{"Taiwan (Province of China)", "TW", "TWN", "158", "22"},
					 	{"Tajikistan", "TJ", "TJK", "762", "0"},
					 	{"Tanzania (United Republic of)", "TZ", "TZA", "834", "3"},
					 	{"Thailand", "TH", "THA", "764", "39"},
					 	{"Timor-Leste", "TL", "TLS", "626", "14"},
					 	{"Togo", "TG", "TGO", "768", "5"},
					 	{"Tokelau", "TK", "TKL", "772", "3"},
					 	{"Tonga", "TO", "TON", "776", "3"},
					 	{"Trinidad and Tobago", "TT", "TTO", "780", "3"},
					 	{"Tunisia", "TN", "TUN", "788", "19"},
					 	{"Turkey", "TR", "TUR", "792", "40"},
					 	{"Turkmenistan", "TM", "TKM", "795", "0"},
					 	{"Turks and Caicos (Islands)", "TC", "TCA", "796", "3"},
					 	{"Tuvalu", "TV", "TUV", "798", "3"},
					 	{"Uganda", "UG", "UGA", "800", "3"},
					 	{"Ukraine", "UA", "UKR", "804", "0"},
					 	{"United Arab Emirates", "AE", "ARE", "784", "19"},
					 	{"United Kingdom of Great Britain and Northern Ireland", "GB", "GBR", "826", "3"},
					 	{"United States Minor Outlying Islands", "UM", "UMI", "581", "2"},
					 	{"United States Virgin (Islands)", "VI", "VIR", "850", "2"},
					 	{"Unites States of America", "US", "USA", "840", "2"},
					 	{"Uruguay", "UY", "URY", "858", "7"},
					 	{"Uzbekistan", "UZ", "UZB", "860", "0"},
					 	{"Vanuatu", "VU", "VUT", "548", "3"},
					 	{"Venezuela (Bolivarian Republic of)", "VE", "VEN", "862", "7"},
					 	{"Vietnam", "VN", "VNM", "704", "41"},
					 	{"Wallis and Futuna", "WF", "WLF", "876", "5"},
					 	{"Western sahara", "EH", "ESH", "732", "19"},
					 	{"Yemen", "YE", "YEM", "887", "19"},
					 	{"Zambia", "ZM", "ZMB", "894", "3"},
					 	{"Zimbabwe", "ZW", "ZWE", "716", "3"}};

		}
		return countries_;
	}

	// Maps a Windows charset identifier to a Java charset name
	public static final String codePageToCharset(int p_codePage)
	{
		// Every number that charsetToCodePage returns, except 127, maps back to the same name
		// here. 255 and the UTF-16 and UTF-32 numbers have no counterpart there. Any other number,
		// 127 included, gives the JVM default charset name, so that result depends on the running
		// JVM.
		switch (p_codePage)
		{
			case 0:
				return "Cp1252";
			case 134:
				return "Cp936";
			case 136:
				return "Cp950";
			case 186:
				return "Cp1257";
			case 204:
				return "Cp1251";
			case 222:
				return "Cp874";
			case 238:
				return "Cp1250";
			// 255 reads oemCharsetName from AppContextHolder.instance on every call, so the name
			// comes from the running application, not from this table.
			case 255:
				return AppContextHolder.instance.oemCharsetName;
			case 65001:
				return "UTF8";
			case 128:
				return "EUC-JP";
			case 129:
				return "EUC-KR";
			case 177:
				return "Cp1255";
			case 178:
				return "Cp1256";
			case 1200:
				return "UTF-16LE";
			case 1201:
				return "UTF-16BE";
			case 12000:
				return "UTF-32LE";
			case 12001:
				return "UTF-32BE";
			case 161:
				return "Cp1253";
			case 162:
				return "Cp1254";
			case 163:
				return "Cp1258";
			default:
				return Charset.defaultCharset().name();
		}
	}

	/**
	 * Returns a UI message for the language id, choosing the key by dialect with the same splits
	 * as languageToIndex. Ids with no case, such as -1, 28, 34, 43, 55 or 67, return an empty
	 * string. So Locale("uk") resolves to id 34 but to no name.
	 */
	public static final String languageDisplayName(int p_language, int p_dialect)
	{
		switch (p_language) {
			case 33:
				return MessageBundles.getUiMessage("#LANGUE_INDONESIEN");
			case 42:
				return MessageBundles.getUiMessage("#LANGUE_VIETNAMIEN");
			case 47:
				return MessageBundles.getUiMessage("#LANGUE_MACEDONIEN");
			case 54:
				return MessageBundles.getUiMessage("#LANGUE_AFRIKAANS");
			case 57:
				return MessageBundles.getUiMessage("#LANGUE_HINDI");
			case 89:
				return MessageBundles.getUiMessage("#LANGUE_SINDHI");
			case 69:
				return MessageBundles.getUiMessage("#LANGUE_BENGALI");
			case 70:
				return MessageBundles.getUiMessage("#LANGUE_PENDJABI");
			case 1:
				return MessageBundles.getUiMessage("#LANGUE_ARABE");
			case 2:
				return MessageBundles.getUiMessage("#LANGUE_BULGARE");
			case 3:
				return MessageBundles.getUiMessage("#LANGUE_CATALAN");
			case 4:
				if (p_dialect == 1)
					return MessageBundles.getUiMessage("#LANGUE_CHINOIS_TRADITIONNEL");
				return MessageBundles.getUiMessage("#LANGUE_CHINOIS");
			case 5:
				return MessageBundles.getUiMessage("#LANGUE_TCHEQUE");
			case 6:
				return MessageBundles.getUiMessage("#LANGUE_DANOIS");
			case 7:
				return MessageBundles.getUiMessage("#LANGUE_ALLEMAND");
			case 8:
				return MessageBundles.getUiMessage("#LANGUE_GREC");
			// English dialect 6 has its own key here, while languageIdToLocale turns that dialect
			// into en_AU.
			case 9:
				if (p_dialect == 1)
					return MessageBundles.getUiMessage("#LANGUE_AMERICAIN");
				if (p_dialect == 3)
					return MessageBundles.getUiMessage("#LANGUE_AUSTRALIEN");
				if (p_dialect == 6)
					return MessageBundles.getUiMessage("#LANGUE_IRLANDAIS");
				return MessageBundles.getUiMessage("#LANGUE_ANGLAIS");
			case 10:
				return MessageBundles.getUiMessage("#LANGUE_ESPAGNOL");
			case 11:
				return MessageBundles.getUiMessage("#LANGUE_FINNOIS");
			case 12:
				if (p_dialect == 3)
					return MessageBundles.getUiMessage("#LANGUE_CANADIEN_FRANCAIS");
				return MessageBundles.getUiMessage("#LANGUE_FRANCAIS");
			case 13:
				return MessageBundles.getUiMessage("#LANGUE_HEBREU");
			case 14:
				return MessageBundles.getUiMessage("#LANGUE_HONGROIS");
			case 15:
				return MessageBundles.getUiMessage("#LANGUE_ISLANDAIS");
			case 16:
				return MessageBundles.getUiMessage("#LANGUE_ITALIEN");
			case 17:
				return MessageBundles.getUiMessage("#LANGUE_JAPONAIS");
			case 18:
				return MessageBundles.getUiMessage("#LANGUE_COREEN");
			case 19:
				return MessageBundles.getUiMessage("#LANGUE_NEERLANDAIS");
			case 20:
				return MessageBundles.getUiMessage("#LANGUE_NORVEGIEN");
			case 21:
				return MessageBundles.getUiMessage("#LANGUE_POLONAIS");
			case 22:
				if (p_dialect == 1)
					return MessageBundles.getUiMessage("#LANGUE_PORTUGAIS_BRESILIEN");
				return MessageBundles.getUiMessage("#LANGUE_PORTUGAIS");
			case 24:
				return MessageBundles.getUiMessage("#LANGUE_ROUMAIN");
			case 25:
				return MessageBundles.getUiMessage("#LANGUE_RUSSE");
			case 26:
				if (p_dialect == 2 || p_dialect == 3)
					return MessageBundles.getUiMessage("#LANGUE_SERBE");
				return MessageBundles.getUiMessage("#LANGUE_CROATE");
			case 27:
				return MessageBundles.getUiMessage("#LANGUE_SLOVAQUE");
			case 29:
				return MessageBundles.getUiMessage("#LANGUE_SUEDOIS");
			case 30:
				return MessageBundles.getUiMessage("#LANGUE_THAI");
			case 31:
				return MessageBundles.getUiMessage("#LANGUE_TURC");
			case 35:
				return MessageBundles.getUiMessage("#LANGUE_BIELORUSSE");
			case 36:
				return MessageBundles.getUiMessage("#LANGUE_SLOVENE");
			case 37:
				return MessageBundles.getUiMessage("#LANGUE_ESTONIEN");
			case 38:
				return MessageBundles.getUiMessage("#LANGUE_LETTON");
			case 39:
				return MessageBundles.getUiMessage("#LANGUE_LITUANIEN");
			default:
				return "";
		}
	}

	/**
	 * French-named table, filled once into frenchCountries_ and returned as the same array
	 * afterwards. It has the five columns of the English table. getCountries returns it only when
	 * the message locale is exactly Locale.FRENCH.
	 */
	public static String[][] getFrenchCountries()
	{
		if (frenchCountries_ == null)
		{
		 frenchCountries_ = new String[][]{
			 		{"Afghanistan", "AF", "AFG", "004", "0"},
			 		{"Afrique du Sud", "ZA", "ZAF", "710", "42"},
			 		{"Aland (Iles)", "AX", "ALA", "248", "8"},
			 		{"Albanie", "AL", "ALB", "008", "0"},
			 		{"Algérie", "DZ", "DZA", "012", "19"},
			 		{"Allemagne", "DE", "DEU", "276", "1"},
			 		{"Andorre", "AD", "AND", "020", "45"},
			 		{"Angola", "AO", "AGO", "024", "14"},
			 		{"Anguilla", "AI", "AIA", "660", "3"},
			 		{"Antarctique", "AQ", "ATA", "010", "5"},
			 		{"Antigua-et-Barbuda", "AG", "ATG", "028", "3"},
			 		{"Arabie Saoudite", "SA", "SAU", "682", "19"},
			 		{"Argentine", "AR", "ARG", "032", "7"},
			 		{"Arménie", "AM", "ARM", "051", "0"},
			 		{"Aruba", "AW", "ABW", "533", "12"},
			 		{"Australie", "AU", "AUS", "036", "4"},
			 		{"Autriche", "AT", "AUT", "040", "1"},
			 		{"Azerbaïdjan", "AZ", "AZE", "031", "0"},
			 		{"Bahamas", "BS", "BHS", "044", "2"},
			 		{"Bahreïn", "BH", "BHR", "048", "19"},
			 		{"Bangladesh", "BD", "BGD", "050", "43"},
			 		{"Barbade", "BB", "BRB", "052", "3"},
			 		{"Belgique", "BE", "BEL", "056", "5"},
			 		{"Belize", "BZ", "BLZ", "084", "3"},
			 		{"Bermudes", "BM", "BMU", "060", "3"},
			 		{"Bhoutan", "BT", "BTN", "064", "0"},
			 		{"Bolivie (Etat plurinational de)", "BO", "BOL", "068", "7"},
			 		{"Bonaire, Saint-Eustache et Saba", "BQ", "BES", "535", "12"},
			 		{"Bosnie-Herzégovine", "BA", "BIH", "070", "25"},
			 		{"Botswana", "BW", "BWA", "072", "3"},
			 		{"Bouvet (Ile)", "BV", "BVT", "074", "13"},
			 		{"Brunéi Darussalam", "BN", "BRN", "096", "0"},
			 		{"Brésil", "BR", "BRA", "076", "15"},
			 		{"Bulgarie", "BG", "BGR", "100", "21"},
			 		{"Burkina Faso", "BF", "BFA", "854", "5"},
			 		{"Burundi", "BI", "BDI", "108", "5"},
			 		{"Bélarus", "BY", "BLR", "112", "44"},
			 		{"Bénin", "BJ", "BEN", "204", "5"},
			 		{"Cabo Verde", "CV", "CPV", "132", "14"},
			 		{"Cambodge", "KH", "KHM", "116", "0"},
			 		{"Cameroun", "CM", "CMR", "120", "5"},
			 		{"Canada", "CA", "CAN", "124", "9"},
			 		{"Caïmans (Iles)", "KY", "CYM", "136", "3"},
			 		{"Chili", "CL", "CHL", "152", "7"},
			 		{"Chine", "CN", "CHN", "156", "23"},
			 		{"Christmas (Ile)", "CX", "CXR", "162", "4"},
			 		{"Chypre", "CY", "CYP", "196", "27"},
			 		{"Cocos (Iles) / Keeling  (Iles)", "CC", "CCK", "166", "4"},
			 		{"Colombie", "CO", "COL", "170", "7"},
			 		{"Comores", "KM", "COM", "174", "5"},
			 		{"Congo", "CG", "COG", "178", "5"},
			 		{"Congo (République démocratique du)", "CD", "COD", "180", "5"},
			 		{"Cook (Iles)", "CK", "COK", "184", "3"},
			 		{"Corée (République de)", "KR", "KOR", "410", "24"},
			 		{"Corée (République populaire démocratique de)", "KP", "PRK", "408", "24"},
			 		{"Costa Rica", "CR", "CRI", "188", "7"},
			 		{"Croatie", "HR", "HRV", "191", "25"},
			 		{"Cuba", "CU", "CUB", "192", "7"},
			 		{"Curaçao", "CW", "CUW", "531", "12"},
			 		{"Côte d'Ivoire", "CI", "CIV", "384", "5"},
			 		{"Danemark", "DK", "DNK", "208", "6"},
			 		{"Djibouti", "DJ", "DJI", "262", "5"},
			 		{"Dominicaine (République)", "DO", "DOM", "214", "7"},
			 		{"Dominique", "DM", "DMA", "212", "3"},
			 		{"Egypte", "EG", "EGY", "818", "19"},
			 		{"El Salvador", "SV", "SLV", "222", "7"},
			 		{"Emirats arabes unis", "AE", "ARE", "784", "19"},
			 		{"Equateur", "EC", "ECU", "218", "7"},
			 		{"Erythrée", "ER", "ERI", "232", "19"},
			 		{"Espagne", "ES", "ESP", "724", "7"},
			 		{"Estonie", "EE", "EST", "233", "26"},
			 		{"Etats-Unis d'Amérique", "US", "USA", "840", "2"},
			 		{"Ethiopie", "ET", "ETH", "231", "0"},
			 		{"Falkland (Iles) / Malouines (Iles)", "FK", "FLK", "238", "3"},
			 		{"Fidji", "FJ", "FJI", "242", "3"},
			 		{"Finlande", "FI", "FIN", "246", "8"},
			 		{"France", "FR", "FRA", "250", "5"},
			 		{"Féroé (Iles)", "FO", "FRO", "234", "6"},
			 		{"Gabon", "GA", "GAB", "266", "5"},
			 		{"Gambie", "GM", "GMB", "270", "3"},
			 		{"Ghana", "GH", "GHA", "288", "3"},
			 		{"Gibraltar", "GI", "GIB", "292", "3"},
			 		{"Grenade", "GD", "GRD", "308", "3"},
			 		{"Groenland", "GL", "GRL", "304", "6"},
			 		{"Grèce", "GR", "GRC", "300", "27"},
			 		{"Guadeloupe", "GP", "GLP", "312", "5"},
			 		{"Guam", "GU", "GUM", "316", "2"},
			 		{"Guatemala", "GT", "GTM", "320", "7"},
			 		{"Guernesey", "GG", "GGY", "831", "3"},
			 		{"Guinée", "GN", "GIN", "324", "5"},
			 		{"Guinée équatoriale", "GQ", "GNQ", "226", "7"},
			 		{"Guinée-Bissau", "GW", "GNB", "624", "5"},
			 		{"Guyana", "GY", "GUY", "328", "3"},
			 		{"Guyane française", "GF", "GUF", "254", "5"},
			 		{"Géorgie", "GE", "GEO", "268", "0"},
			 		{"Géorgie du Sud-et-les Iles Sandwich du Sud", "GS", "SGS", "239", "3"},
			 		{"Haïti", "HT", "HTI", "332", "5"},
			 		{"Heard-et-Iles MacDonald (Ile)", "HM", "HMD", "334", "4"},
			 		{"Honduras", "HN", "HND", "340", "7"},
			 		{"Hong Kong", "HK", "HKG", "344", "23"},
			 		{"Hongrie", "HU", "HUN", "348", "29"},
			 		{"Ile de Man", "IM", "IMN", "833", "3"},
			 		{"Iles mineures éloignées des Etats-Unis", "UM", "UMI", "581", "2"},
			 		{"Inde", "IN", "IND", "356", "50"},
			 		{"Indien (Territoire britannique de l'océan)", "IO", "IOT", "086", "3"},
			 		{"Indonésie", "ID", "IDN", "360", "46"},
			 		{"Iran (République Islamique d')", "IR", "IRN", "364", "0"},
			 		{"Iraq", "IQ", "IRQ", "368", "19"},
			 		{"Irlande", "IE", "IRL", "372", "30"},
			 		{"Islande", "IS", "ISL", "352", "10"},
			 		{"Israël", "IL", "ISR", "376", "28"},
			 		{"Italie", "IT", "ITA", "380", "11"},
			 		{"Jamaïque", "JM", "JAM", "388", "3"},
			 		{"Japon", "JP", "JPN", "392", "31"},
			 		{"Jersey", "JE", "JEY", "832", "3"},
			 		{"Jordanie", "JO", "JOR", "400", "19"},
			 		{"Kazakhstan", "KZ", "KAZ", "398", "16"},
			 		{"Kenya", "KE", "KEN", "404", "3"},
			 		{"Kirghizistan", "KG", "KGZ", "417", "16"},
			 		{"Kiribati", "KI", "KIR", "296", "3"},
			 		{"Koweït", "KW", "KWT", "414", "19"},
			 		{"Lao (République démocratique populaire)", "LA", "LAO", "418", "0"},
			 		{"Lesotho", "LS", "LSO", "426", "3"},
			 		{"Lettonie", "LV", "LVA", "428", "32"},
			 		{"Liban", "LB", "LBN", "422", "19"},
			 		{"Libye", "LY", "LBY", "434", "19"},
			 		{"Libéria", "LR", "LBR", "430", "3"},
			 		{"Liechtenstein", "LI", "LIE", "438", "1"},
			 		{"Lituanie", "LT", "LTU", "440", "33"},
			 		{"Luxembourg", "LU", "LUX", "442", "1"},
			 		{"Macao", "MO", "MAC", "446", "23"},
			 		{"Macédoine (ex-République yougoslave de)", "MK", "MKD", "807", "47"},
			 		{"Madagascar", "MG", "MDG", "450", "3"},
			 		{"Malaisie", "MY", "MYS", "458", "0"},
			 		{"Malawi", "MW", "MWI", "454", "3"},
			 		{"Maldives", "MV", "MDV", "462", "0"},
			 		{"Mali", "ML", "MLI", "466", "5"},
			 		{"Malte", "MT", "MLT", "470", "3"},
			 		{"Mariannes du Nord (Iles)", "MP", "MNP", "580", "2"},
			 		{"Maroc", "MA", "MAR", "504", "19"},
			 		{"Marshall (Iles)", "MH", "MHL", "584", "3"},
			 		{"Martinique", "MQ", "MTQ", "474", "5"},
			 		{"Maurice", "MU", "MUS", "480", "3"},
			 		{"Mauritanie", "MR", "MRT", "478", "19"},
			 		{"Mayotte", "YT", "MYT", "175", "5"},
			 		{"Mexique", "MX", "MEX", "484", "7"},
			 		{"Micronésie (Etats fédérés de)", "FM", "FSM", "583", "2"},
			 		{"Moldova (République de)", "MD", "MDA", "498", "35"},
			 		{"Monaco", "MC", "MCO", "492", "5"},
			 		{"Mongolie", "MN", "MNG", "496", "0"},
			 		{"Montserrat", "MS", "MSR", "500", "3"},
			 		{"Monténégro", "ME", "MNE", "499", "36"},
			 		{"Mozambique", "MZ", "MOZ", "508", "14"},
			 		{"Myanmar", "MM", "MMR", "104", "0"},
			 		{"Namibie", "NA", "NAM", "516", "3"},
			 		{"Nauru", "NR", "NRU", "520", "3"},
			 		{"Nicaragua", "NI", "NIC", "558", "7"},
			 		{"Niger", "NE", "NER", "562", "5"},
			 		{"Nigéria", "NG", "NGA", "566", "3"},
			 		{"Niue", "NU", "NIU", "570", "3"},
			 		{"Norfolk (Ile)", "NF", "NFK", "574", "4"},
			 		{"Norvège", "NO", "NOR", "578", "13"},
			 		{"Nouvelle-Calédonie", "NC", "NCL", "540", "5"},
			 		{"Nouvelle-Zélande", "NZ", "NZL", "554", "3"},
			 		{"Népal", "NP", "NPL", "524", "0"},
			 		{"Oman", "OM", "OMN", "512", "19"},
			 		{"Ouganda", "UG", "UGA", "800", "3"},
			 		{"Ouzbékistan", "UZ", "UZB", "860", "0"},
			 		{"Pakistan", "PK", "PAK", "586", "49"},
			 		{"Palaos", "PW", "PLW", "585", "3"},
			 		{"Palestine (Etat de)", "PS", "PSE", "275", "19"},
			 		{"Panama", "PA", "PAN", "591", "7"},
			 		{"Papouasie-Nouvelle-Guinée", "PG", "PNG", "598", "3"},
			 		{"Paraguay", "PY", "PRY", "600", "7"},
			 		{"Pays-Bas", "NL", "NLD", "528", "12"},
			 		{"Philippines", "PH", "PHL", "608", "3"},
			 		{"Pitcairn", "PN", "PCN", "612", "3"},
			 		{"Pologne", "PL", "POL", "616", "34"},
			 		{"Polynésie française", "PF", "PYF", "258", "5"},
			 		{"Porto Rico", "PR", "PRI", "630", "7"},
			 		{"Portugal", "PT", "PRT", "620", "14"},
			 		{"Pérou", "PE", "PER", "604", "7"},
			 		{"Qatar", "QA", "QAT", "634", "19"},
			 		{"Roumanie", "RO", "ROU", "642", "35"},
			 		{"Royaume-Uni de Grande-Bretagne et d'Irlande du Nord", "GB", "GBR", "826", "3"},
			 		{"Russie (Fédération de)", "RU", "RUS", "643", "16"},
			 		{"Rwanda", "RW", "RWA", "646", "3"},
			 		{"République arabe syrienne", "SY", "SYR", "760", "19"},
			 		{"République centrafricaine", "CF", "CAF", "140", "5"},
			 		{"Réunion", "RE", "REU", "638", "5"},
			 		{"Sahara occidental", "EH", "ESH", "732", "19"},
			 		{"Saint-Barthélemy", "BL", "BLM", "652", "5"},
			 		{"Saint-Kitts-Et-Nevis", "KN", "KNA", "659", "3"},
			 		{"Saint-Marin", "SM", "SMR", "674", "11"},
			 		{"Saint-Martin (partie française)", "MF", "MAF", "663", "5"},
			 		{"Saint-Martin (partie néerlandaise)", "SX", "SXM", "534", "12"},
			 		{"Saint-Pierre-et-Miquelon", "PM", "SPM", "666", "5"},
			 		{"Saint-Siège", "VA", "VAT", "336", "11"},
			 		{"Saint-Vincent-et-les Grenadines", "VC", "VCT", "670", "3"},
			 		{"Sainte-Hélène, Ascension et Tristan Da Cunha", "SH", "SHN", "654", "3"},
			 		{"Sainte-Lucie", "LC", "LCA", "662", "3"},
			 		{"Salomon (Iles)", "SB", "SLB", "090", "3"},
			 		{"Samoa", "WS", "WSM", "882", "3"},
			 		{"Samoa américaines", "AS", "ASM", "016", "2"},
			 		{"Sao Tomé-et-Principe", "ST", "STP", "678", "14"},
			 		{"Serbie", "RS", "SRB", "688", "36"},
			 		{"Seychelles", "SC", "SYC", "690", "3"},
			 		{"Sierra Leone", "SL", "SLE", "694", "3"},
			 		{"Singapour", "SG", "SGP", "702", "23"},
			 		{"Slovaquie", "SK", "SVK", "703", "37"},
			 		{"Slovénie", "SI", "SVN", "705", "38"},
			 		{"Somalie", "SO", "SOM", "706", "19"},
			 		{"Soudan", "SD", "SDN", "736", "19"},
			 		{"Soudan du Sud", "SS", "SSD", "728", "19"},
			 		{"Sri Lanka", "LK", "LKA", "144", "0"},
			 		{"Suisse", "CH", "CHE", "756", "1"},
			 		{"Suriname", "SR", "SUR", "740", "12"},
			 		{"Suède", "SE", "SWE", "752", "17"},
			 		{"Svalbard et l'Ile Jan Mayen", "SJ", "SJM", "744", "13"},
			 		{"Swaziland", "SZ", "SWZ", "748", "3"},
			 		{"Sénégal", "SN", "SEN", "686", "5"},
			 		{"Tadjikistan", "TJ", "TJK", "762", "0"},
			 		{"Tanzanie (République-Unie de)", "TZ", "TZA", "834", "3"},
			 		{"Taïwan (Province de Chine)", "TW", "TWN", "158", "22"},
			 		{"Tchad", "TD", "TCD", "148", "5"},
			 		{"Tchèque (République)", "CZ", "CZE", "203", "18"},
			 		{"Terres australes françaises", "TF", "ATF", "260", "5"},
			 		{"Thaïlande", "TH", "THA", "764", "39"},
			 		{"Timor-Leste", "TL", "TLS", "626", "14"},
			 		{"Togo", "TG", "TGO", "768", "5"},
			 		{"Tokelau", "TK", "TKL", "772", "3"},
			 		{"Tonga", "TO", "TON", "776", "3"},
			 		{"Trinité-et-Tobago", "TT", "TTO", "780", "3"},
			 		{"Tunisie", "TN", "TUN", "788", "19"},
			 		{"Turkménistan", "TM", "TKM", "795", "0"},
			 		{"Turks et Caïcos (Iles)", "TC", "TCA", "796", "3"},
			 		{"Turquie", "TR", "TUR", "792", "40"},
			 		{"Tuvalu", "TV", "TUV", "798", "3"},
			 		{"Ukraine", "UA", "UKR", "804", "0"},
			 		{"Uruguay", "UY", "URY", "858", "7"},
			 		{"Vanuatu", "VU", "VUT", "548", "3"},
			 		{"Venezuela (République bolivarienne du)", "VE", "VEN", "862", "7"},
			 		{"Vierges britanniques (Iles)", "VG", "VGB", "092", "3"},
			 		{"Vierges des Etats-Unis (Iles)", "VI", "VIR", "850", "2"},
			 		{"Viet Nam", "VN", "VNM", "704", "41"},
			 		{"Wallis-et-Futuna", "WF", "WLF", "876", "5"},
			 		{"Yémen", "YE", "YEM", "887", "19"},
			 		{"Zambie", "ZM", "ZMB", "894", "3"},
			 		{"Zimbabwe", "ZW", "ZWE", "716", "3"}
		 };
		}
		 return frenchCountries_;
	}

/**
 * Maps one index number to another by fixed ranges. 2, 3 and 4 become 3, 1 and 2; 5 becomes 4; 6
 * becomes 9; 7, 8 and 9 become 6, 7 and 8. 10 to 18 stay unchanged. Later ranges are noted at
 * their first case.
 */
public static int mapCodeIndex(int index) {
	switch(index) {
		case 2:
			return 3;
		case 3:
			return 1;
		case 4:
			return 2;
		case 5:
			return 4;
		case 6:
			return 9;
		case 7:
			return 6;
		case 8:
			return 7;
		case 9:
			return 8;
		case 10:
			return 10;
		case 11:
			return 11;
		case 12:
			return 12;
		case 13:
			return 13;
		case 14:
			return 14;
		case 15:
			return 15;
		case 16:
			return 16;
		case 17:
			return 17;
		case 18:
			return 18;
		case 19:
			// From 19 to 30 the result is the index plus 182, e.g. 19 gives 201 and 30 gives 212.
			return 201;
		case 20:
			return 202;
		case 21:
			return 203;
		case 22:
			return 204;
		case 23:
			return 205;
		case 24:
			return 206;
		case 25:
			return 207;
		case 26:
			return 208;
		case 27:
			return 209;
		case 28:
			return 210;
		case 29:
			return 211;
		case 30:
			return 212;
		case 31:
			// From 31 to 61 the result is the index minus 12, e.g. 31 gives 19 and 61 gives 49. 62
			// to 64 have no case, and 65 gives 50.
			return 19;
		case 32:
			return 20;
		case 33:
			return 21;
		case 34:
			return 22;
		case 35:
			return 23;
		case 36:
			return 24;
		case 37:
			return 25;
		case 38:
			return 26;
		case 39:
			return 27;
		case 40:
			return 28;
		case 41:
			return 29;
		case 42:
			return 30;
		case 43:
			return 31;
		case 44:
			return 32;
		case 45:
			return 33;
		case 46:
			return 34;
		case 47:
			return 35;
		case 48:
			return 36;
		case 49:
			return 37;
		case 50:
			return 38;
		case 51:
			return 39;
		case 52:
			return 40;
		case 53:
			return 41;
		case 54:
			return 42;
		case 55:
			return 43;
		case 56:
			return 44;
		case 57:
			return 45;
		case 58:
			return 46;
		case 59:
			return 47;
		case 60:
			return 48;
		case 61:
			return 49;
		case 65:
			return 50;
		default:
			// Reached for 0, 1, 62 to 64, anything above 65 and negatives. No listed case returns
			// 5, so a result of 5 always means the input was unlisted.
			return 5;
	}
}

	/**
	 * Scans the code map top to bottom for the row whose language and country number both equal
	 * the arguments, and returns its dialect, or 0. The -1 rows are found only when -1 itself is
	 * passed, and each holds dialect 0, so an unlisted country also gives 0. For example, (12,
	 * 124) gives 3 and (9, 36) gives 3, while (9, 840) has no row and gives 0.
	 */
	public static int lookupCodeMap(int p_langCode, int p_dialecte) {
		// Going through the getter builds the table when needed, so this method does not depend on
		// getCodeMap having been called first.
		int[][] codeMap = getCodeMap();
		for (int i = 0; i < codeMap.length; i++) {
			int[] l_entry = codeMap[i];
			// Both columns must match exactly. The first hit returns, which matters only for the
			// repeated language-26 rows, and those repeat the same values.
			if (l_entry[0] == p_langCode && l_entry[1] == p_dialecte)
				return l_entry[2];
		}
		return 0;
	}

	/**
	 * Built on the first call and kept in codeMap_, with the same array returned every time. The
	 * country column holds ints, so a country-table code such as "036" must be parsed to 36 before
	 * lookupCodeMap can match it.
	 */
	public static int[][] getCodeMap()
	{
		if (codeMap_ == null)
		{
		// Every language here has a -1 row with dialect 0. Some dialect numbers meet the variant
		// checks elsewhere, e.g. {12, 124, 3} reaches the fr_CA branch of languageIdToLocale, and
		// languageToIndex(12, 3) gives 9.
		codeMap_ = new int[][] {
						{54, -1, 0},
						{28, -1, 0},
						{7, -1, 0},
						{7, 276, 1},
						{7, 40, 3},
						{7, 438, 5},
						{7, 442, 4},
						{7, 752, 2},
						{9, -1, 0},
						{9, 710, 7},
						{9, 36, 3},
						{9, 84, 10},
						{9, 124, 4},
						{9, 136, 9},
						{9, 233, 1},
						{9, 348, 11},
						{9, 372, 6},
						{9, 388, 8},
						{9, 554, 5},
						{9, 608, 13},
						{9, 642, 2},
						{9, 716, 12},
						{1, -1, 0},
						{1, 12, 5},
						{1, 682, 1},
						{1, 48, 15},
						{1, 818, 3},
						{1, 784, 14},
						{1, 368, 2},
						{1, 400, 11},
						{1, 414, 13},
						{1, 422, 12},
						{1, 434, 4},
						{1, 504, 6},
						{1, 512, 8},
						{1, 634, 16},
						{1, 686, 10},
						{1, 788, 7},
						{1, 887, 9},
						{43, -1, 0},
						{69, -1, 0},
						{69, 356, 1},
						{69, 84, 2},
						{35, -1, 0},
						{2, -1, 0},
						{3, -1, 0},
						{4, -1, 0},
						{4, 156, 2},
						{4, 344, 3},
						{4, 446, 5},
						{4, 702, 4},
						{4, 762, 1},
						{18, -1, 0},
						{18, 231, 1},
						{26, -1, 0},
						{26, 384, 3},
						{26, 418, 2},
						{6, -1, 0},
						{10, -1, 0},
						{10, 32, 11},
						{10, 64, 16},
						{10, 136, 1},
						{10, 152, 13},
						{10, 170, 9},
						{10, 188, 5},
						{10, 218, 12},
						{10, 724, 3},
						{10, 320, 4},
						{10, 340, 18},
						{10, 418, 17},
						{10, 484, 2},
						{10, 558, 19},
						{10, 591, 6},
						{10, 600, 15},
						{10, 528, 10},
						{10, 630, 20},
						{10, 634, 7},
						{10, 858, 14},
						{10, 548, 8},
						{37, -1, 0},
						{11, -1, 0},
						{12, -1, 0},
						{12, 56, 2},
						{12, 124, 3},
						{12, 250, 1},
						{12, 442, 5},
						{12, 492, 6},
						{12, 752, 4},
						{55, -1, 0},
						{8, -1, 0},
						{13, -1, 0},
						{57, -1, 0},
						{14, -1, 0},
						{33, -1, 0},
						{15, -1, 0},
						{16, -1, 0},
						{16, 380, 1},
						{16, 752, 2},
						{17, -1, 0},
						{38, -1, 0},
						{39, -1, 0},
						{39, 440, 1},
						{47, -1, 0},
						{19, -1, 0},
						{19, 56, 2},
						{19, 528, 1},
						{20, -1, 0},
						{20, 64, 1},
						{20, 524, 2},
						{70, -1, 0},
						{67, -1, 0},
						{67, 384, 2},
						{67, 418, 1},
						{21, -1, 0},
						{22, -1, 0},
						{22, 74, 1},
						{22, 620, 2},
						{24, -1, 0},
						{25, -1, 0},
						{26, -1, 0},
						{26, 384, 3},
						{26, 418, 2},
						{89, -1, 0},
						{89, 356, 1},
						{89, 586, 2},
						{27, -1, 0},
						{36, -1, 0},
						{29, -1, 0},
						{29, 246, 2},
						{29, 752, 1},
						{5, -1, 0},
						{30, -1, 0},
						{31, -1, 0},
						{34, -1, 0},
						{42, -1, 0} };
		}
		return codeMap_;
	}

	/**
	 * Unpacks the language part of an index. Each index that languageToIndex returns maps back to
	 * its id, e.g. 9 gives 12 and 36 gives 26. Index 20 also gives 26, although languageToIndex
	 * never produces 20. 0 and any unlisted index give 0.
	 */
	public static final int indexToLanguage(int p_index) {
		switch (p_index) {
			case 1: return 7;
			case 2:
			case 3:
			case 4: return 9;
			case 5: return 12;
			case 6: return 6;
			case 7: return 10;
			case 8: return 11;
			case 9: return 12;
			case 10: return 15;
			case 11: return 16;
			case 12: return 19;
			case 13: return 20;
			case 14:
			case 15: return 22;
			case 16: return 25;
			case 17: return 29;
			case 18: return 5;
			case 19: return 1;
			case 20: return 26;
			case 21: return 2;
			case 22:
			case 23: return 4;
			case 24: return 18;
			case 25: return 26;
			case 26: return 37;
			case 27: return 8;
			case 28: return 13;
			case 29: return 14;
			case 30: return 9;
			case 31: return 17;
			case 32: return 38;
			case 33: return 39;
			case 34: return 21;
			case 35: return 24;
			case 36: return 26;
			case 37: return 27;
			case 38: return 36;
			case 39: return 30;
			case 40: return 31;
			case 41: return 42;
			case 42: return 54;
			case 43: return 69;
			case 44: return 35;
			case 45: return 3;
			case 46: return 33;
			case 47: return 47;
			case 48: return 70;
			case 49: return 89;
			case 50: return 57;
			default: return 0;
		}
	}

	/**
	 * Unpacks the dialect part: 1 for 2, 15, 22 and 42 to 50; 3 for 4 and 9; 6 for 30; 2 for 36; 0
	 * otherwise. This agrees with languageToIndex except at 36, which returns 2 for an input of
	 * (26, 3), and at 42 to 50, which return 1 where languageToIndex ignored the dialect; (54, 0)
	 * packs to 42 and comes back as (54, 1).
	 */
	public static final int indexToDialect(int p_index) {
		switch (p_index) {
			case 2:
				return 1;
			case 4:
			case 9:
				return 3;
			case 15:
			case 22:
				return 1;
			case 30:
				return 6;
			case 36:
				return 2;
			case 42:
			case 43:
			case 44:
			case 45:
			case 46:
			case 47:
			case 48:
			case 49:
			case 50:
				return 1;
			default:
				return 0;
		}
	}

}



/* End of file : LocaleTables.java */
