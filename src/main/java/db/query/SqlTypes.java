/*
 * Static conversion tables for integer type codes, plus a parser for placeholders in SQL. toHfType
 * and fromHfType translate codes in each direction, toSqlTypeName gives a column type name for a
 * code, and isNumericType reports which codes are numeric. The mappings are not inverses for every
 * value: toHfType(24) is 1 and fromHfType(1) is 24, but fromHfType(10) is 14 while toHfType(14) is
 * 14. extractPlaceholders collects {name#index} markers and is the only user of the lazily
 * compiled placeholderPattern.
 */
package db.query;

import logging.Logger;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SqlTypes
{
	/**
	 * Compiled on the first call to extractPlaceholders and reused after that. Because the field
	 * is public, other code can also replace it.
	 */
	public static Pattern placeholderPattern;

	/**
	 * Unlisted codes return 0 without logging, unlike fromHfType. For example, 12 gives 26 and 99
	 * gives 23.
	 */
	public static int toHfType(int type)
	{
		int hfType = 0;
		switch (type)
		{
		case 2:
			hfType = 2;
			break;
		case 3:
			hfType = 3;
			break;
		case 4:
			hfType = 4;
			break;
		case 5:
			hfType = 5;
			break;
		case 6:
			hfType = 6;
			break;
		case 7:
			hfType = 7;
			break;
		case 9:
			hfType = 9;
			break;
		case 11:
			hfType = 11;
			break;
		case 12:
			hfType = 26;
			break;
		case 14:
			hfType = 14;
			break;
		case 17:
			hfType = 17;
			break;
		case 24:
			hfType = 1;
			break;
		case 25:
			hfType = 19;
			break;
		case 26:
			hfType = 22;
			break;
		case 27:
			hfType = 20;
			break;
		case 29:
			hfType = 15;
			break;
		case 30:
			hfType = 18;
			break;
		case 34:
			hfType = 24;
			break;
		case 35:
			hfType = 25;
			break;
		case 36:
			hfType = 12;
			break;
		case 37:
			hfType = 27;
			break;
		case 38:
			hfType = 28;
			break;
		case 39:
			hfType = 29;
			break;
		case 40:
			hfType = 30;
			break;
		case 41:
			hfType = 31;
			break;
		case 44:
			hfType = 34;
			break;
		case 45:
			hfType = 36;
			break;
		case 46:
			hfType = 35;
			break;
		case 47:
			hfType = 37;
			break;
		case 48:
			hfType = 38;
			break;
		case 49:
			hfType = 39;
			break;
		case 50:
			hfType = 40;
			break;
		case 51:
			hfType = 41;
			break;
		case 52:
			hfType = 42;
			break;
		case 53:
			hfType = 43;
			break;
		case 54:
			hfType = 44;
			break;
		case 55:
			hfType = 45;
			break;
		case 56:
			hfType = 46;
			break;
		case 57:
			hfType = 47;
			break;
		case 58:
			hfType = 48;
			break;
		case 59:
			hfType = 49;
			break;
		case 60:
			hfType = 50;
			break;
		case 61:
			hfType = 51;
			break;
		case 62:
			hfType = 52;
			break;
		case 99:
			hfType = 23;
			break;
		}
		return hfType;
	}

	public static int fromHfType(int hfType)
	{
		// Several inputs collapse to the same result: 16, 18 and 21 all give 30, and both 10 and
		// 14 give 14.
		switch (hfType)
		{
		case 1:
			return 24;
		case 2:
			return 2;
		case 3:
			return 3;
		case 4:
			return 4;
		case 5:
			return 5;
		case 6:
			return 6;
		case 7:
			return 7;
		case 9:
			return 9;
		case 10:
			return 14;
		case 11:
			return 11;
		case 12:
			return 36;
		case 14:
			return 14;
		case 15:
			return 29;
		case 16:
			return 30;
		case 17:
			return 17;
		case 18:
			return 30;
		case 19:
			return 25;
		case 20:
			return 27;
		case 21:
			return 30;
		case 22:
			return 26;
		case 23:
			return 28;
		case 24:
			return 34;
		case 25:
			return 35;
		case 26:
			return 12;
		case 27:
			return 37;
		case 28:
			return 38;
		case 29:
			return 39;
		case 30:
			return 40;
		case 31:
			return 41;
		case 34:
			return 44;
		case 35:
			return 46;
		case 36:
			return 45;
		case 37:
			return 47;
		case 38:
			return 48;
		case 39:
			return 49;
		case 40:
			return 50;
		case 41:
			return 51;
		case 42:
			return 52;
		case 43:
			return 53;
		case 44:
			return 54;
		case 45:
			return 55;
		case 46:
			return 56;
		case 47:
			return 57;
		case 48:
			return 58;
		case 49:
			return 59;
		case 50:
			return 60;
		case 51:
			return 61;
		case 52:
			return 62;
		default:
			// After logging, control leaves the switch and falls through to return 2 for any
			// unknown code.
			Logger.error("Type HF non géré : " + hfType);
		}
		return 2;
	}

	/**
	 * Returns each distinct {name#n} placeholder name, stored at slot n. For "{x#0} = {y#1} or
	 * {x#0}" the result is [x, y]. The array length equals the number of distinct markers, so
	 * their numbers must run from 0 to n-1: a number of n or more throws
	 * ArrayIndexOutOfBoundsException, and a gap leaves a null slot.
	 */
	public static String[] extractPlaceholders(String sql)
	{
		if (placeholderPattern == null)
			placeholderPattern = Pattern.compile("\\{([A-Za-z_àâäèêéëîïôöùûüç][A-Za-z0-9_àâäèêéëîïôöùûüç]*#\\d+)\\}");

		ArrayList<String> lsParams = new ArrayList<String>(10);
		Matcher m = placeholderPattern.matcher(sql);
		// Each search restarts at the end of group 1, just before the closing brace. A brace
		// cannot begin the name part, so no marker is skipped.
		for (int iFrom = 0; m.find(iFrom); iFrom = m.end(1))
		{
			String strValue = m.group(1);
			// Repeats of the same name#n text are kept only once, in the order first seen.
			if (strValue != null && !lsParams.contains(strValue))
				lsParams.add(strValue);
		}

		String[] sFields = new String[lsParams.size()];
		for (String sValue : lsParams)
		{
			// The pattern guarantees exactly one '#' and a non-empty name before it, so nPos is
			// always greater than 0 here.
			int nPos = sValue.lastIndexOf('#');
			if (nPos > 0)
			{
				String fieldName = sValue.substring(0, nPos);
				nPos++;

				int idx = 0;
				try
				{
					// The pattern allows only digits, but a number too large for an int throws
					// NumberFormatException. idx then stays 0, and the name overwrites slot 0.
					idx = Integer.parseInt(sValue.substring(nPos, sValue.length()));
				}
				catch (NumberFormatException ex)
				{
				}
				sFields[idx] = fieldName;
			}

		}
		return sFields;
	}

	/**
	 * Unmapped codes return "". Codes 4 and 37 both give TINYINT, and 30 and 44 to 47 all give
	 * BLOB.
	 */
	public static String toSqlTypeName(int hfType)
	{
		switch (hfType)
		{
		case 24:
		case 25:
			return "BIGINT";

		case 27:
			return "BIGINT UNSIGNED";

		case 26:
			return "INTEGER UNSIGNED";

		case 3:
			return "SMALLINT";

		case 9:
			return "SMALLINT UNSIGNED";

		case 4:
			return "TINYINT";

		case 36:
			return "TINYINT UNSIGNED";

		case 5:
		case 38:
			return "INTEGER";

		case 34:
			return "DATETIME";

		case 11:
			return "TIME";

		case 14:
			return "DATE";

		case 6:
			return "FLOAT";

		case 7:
			return "DOUBLE PRECISION";

		case 17:
			return "MONEY";

		case 2:
			return "VARCHAR";

		case 39:
			return "NVARCHAR";

		case 29:
			return "TEXT";

		case 40:
			return "NTEXT";

		case 12:
			return "CHARACTER";

		case 41:
			return "NUMBER";

		case 37:
			return "TINYINT";

		case 28:
			return "VARBINARY";

		case 30:
		case 44:
		case 45:
		case 46:
		case 47:
			return "BLOB";
		}
		return "";
	}

	/**
	 * Returns true only for the listed codes. Code 37 is not among them, although toSqlTypeName
	 * maps it to TINYINT.
	 */
	public static final boolean isNumericType(int i_type)
	{
		boolean bNumericType;
		switch (i_type)
		{
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 9:
		case 17:
		case 24:
		case 25:
		case 26:
		case 27:
		case 36:
		case 38:
		case 41:
			bNumericType = true;
			break;
		default:
			bNumericType = false;
		}
		return bNumericType;
	}

}
