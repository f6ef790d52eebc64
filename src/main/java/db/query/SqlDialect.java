/*
 * Base type for SQL dialects. It declares the driver-specific operations as abstract methods and
 * supplies shared helpers that build SQL text. formatValue turns a field value into an SQL literal
 * according to the field's type. Quoted text is delegated to formatStringLiteral, which doubles
 * quotes, escapes backslashes and LIKE wildcards, and appends the dialect's getEscapeSequence when
 * needed. buildCreateIndex, functionName, columnList and quoteIdentifier build statement
 * fragments. The public fields tableName, count, suffix and defaultSchema hold per-query state:
 * reset clears count and suffix, release nulls tableName and suffix, and copy returns a
 * field-by-field clone.
 */
package db.query;

import app.config.ValueConverter;
import app.database.jdbc.MySqlDialect;
import app.util.StringUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.WDHF_Fichier;
import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser;
import logging.Logger;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

public abstract class SqlDialect implements AnalysisListener, Cloneable
{
    public static final char escapeChar = '\\';
    /**
     * tableName starts as "", count as 0, suffix as "" and defaultSchema as null. reset restores
     * count and suffix only. After release, tableName and suffix are null, so getTableName and
     * getSuffix then return null.
     */
    public String tableName = "";
    public int count = 0;
    public String suffix = "";
    public String defaultSchema = null;

    public abstract String buildConnectionUrl(String serverName, String serverPort, String database, String sessions, long lConnectionMode, long lSecurityMode, String serviceName, boolean bUseSSL);
    public abstract boolean isReady();
    public abstract boolean executeStatement(String sql, int type);
    public abstract boolean executeWithParams(String sql, int type, Object[] args);
    public abstract boolean setParameter(String sqlType, String value, WDObjet objParam, String description, String hfName);
    public abstract boolean setBooleanOption(String option, boolean value);
    public abstract boolean executeBatch(String sql, Object[] rows);
    public abstract boolean executeScript(String[] statements);
    public abstract Object[] fetchRows(Object[] cursor, int fetchSize, int maxRows);
    public abstract String[] getColumnNames(WDHF_Fichier hf);
    public abstract boolean supportsTransactions();
    public abstract boolean supportsSchemas();
    public abstract String getIndexName(WDHF_Fichier hf, AnalysisField field);
    public abstract boolean createIndex(WDHF_Fichier hf, AnalysisField rub);
    public abstract boolean isAutoCommit();
    public abstract boolean isConnected();
    public abstract boolean supportsCursor();
    public abstract Object getGeneratedKey();
    public abstract void close();
    public abstract boolean isClosed();
    public abstract int getLastErrorCode();
    public abstract boolean isTransactionActive();
    public abstract int insertRecord(WDHF_Fichier hf, RecordBuffer buffer);
    public abstract long countRecords(WDHF_Fichier hf, AnalysisField rub);
    public abstract Integer mapType(int hfType, boolean isGeneratedKey);
    public abstract String getDriverName();
    public abstract Object convertValue(Object value, int hfType);
    public abstract String escapeName(String name);
    public abstract String getQuoteChar();
    public abstract String buildJoin(String joinType, String condition);
    public abstract String getEscapeSequence();
    public abstract String buildSelect(String columns, String conditions, String orderBy, String groupBy, int bWithHaving);

    /**
     * Builds a CREATE INDEX or CREATE UNIQUE INDEX statement. The index name is the table name
     * returned by getNomPhysiqueFichier(false, null), then "_", the field's getSqlName(false,
     * null) and "_NDX". The target is the name returned by getNomPhysiqueFichier(true, null). If
     * the field is not a composite key, not primary, not auto-increment and has a keyType other
     * than 1 or 2, no branch runs and "" is returned, so callers must expect an empty statement.
     */
    public static String buildCreateIndex(fr.pcsoft.wdjava.database.hf.WDHF_Fichier hf, AnalysisField rub)
    {
        StringBuffer sbStatement = new StringBuffer();
        String sTableName = hf.getNomPhysiqueFichier(true, null);
        String sTranscodedTableName = hf.getNomPhysiqueFichier(false, null);
        // key type 1 is a unique key, key type 2 a key with duplicates
        if (rub.isCompositeKey())
        {
            // A composite key is unique when it is the primary key or has keyType 1. Any other
            // keyType on a non-primary composite key gives a plain index.
            if (rub.keyType != 1 && !rub.isPrimaryKey())
                sbStatement = new StringBuffer("CREATE INDEX ");
            else
                sbStatement = new StringBuffer("CREATE UNIQUE INDEX ");
            sbStatement.append(sTranscodedTableName);
            sbStatement.append("_");
            sbStatement.append(rub.getSqlName(false, null));
            sbStatement.append("_NDX ON ");
            sbStatement.append(sTableName);
            sbStatement.append("(");
            int i = 0;
            // Columns are listed in the iteration order of the components map's keys. The counter
            // i keeps a comma off the first entry, so components a and b give (a, b).
            for (String sPKField: rub.components.keySet())
            {
                if (i > 0)
                    sbStatement.append(", ");
                sbStatement.append(sPKField);
                i++;
            }
            sbStatement.append(")");
        }
        else if (rub.isPrimaryKey() || rub.isAutoIncrement() || rub.keyType == 1)
        {
            sbStatement = new StringBuffer("CREATE UNIQUE INDEX ");
            sbStatement.append(sTranscodedTableName);
            sbStatement.append("_");
            sbStatement.append(rub.getSqlName(false, null));
            sbStatement.append("_NDX ON ");
            sbStatement.append(sTableName);
            sbStatement.append("(");
            sbStatement.append(rub.getSqlName(true, null));
            sbStatement.append(")");
        }
        else if (rub.keyType == 2)
        {
            sbStatement = new StringBuffer("CREATE INDEX ");
            sbStatement.append(sTranscodedTableName);
            sbStatement.append("_");
            sbStatement.append(rub.getSqlName(false, null));
            sbStatement.append("_NDX ON ");
            sbStatement.append(sTableName);
            sbStatement.append("(");
            sbStatement.append(rub.getSqlName(true, null));
            sbStatement.append(")");
        }

        return sbStatement.toString();
    }

    /**
     * Null becomes NULL for every field type. Numeric fields are written unquoted. Infinite values
     * are first clamped to the field's limits, then the value is formatted by type group.
     * Non-numeric date and time fields use JDBC escape syntax such as {ts '...'}, {t '...'} or {d
     * '...'}. Type 30 always becomes NULL. All other values become quoted literals through
     * formatStringLiteral, with iOption passed along for LIKE patterns.
     */
    public String formatValue(AnalysisField rub, Object objValue, int iOption)
    {
        String strValue;
        if (objValue == null)
        {
            strValue = "NULL";
        }
        else if (rub.isNumeric())
        {
            boolean bIsNumeric = objValue instanceof Number;
            if (bIsNumeric)
            {
                Number n = (Number) objValue;
                // An infinite double cannot be written as an SQL number. Positive infinity is
                // therefore replaced by the field's getMaxValue and negative infinity by
                // getMinValue, and the method returns at once, skipping the type switch.
                if (Double.isInfinite(n.doubleValue()))
                {
                    if (n.doubleValue() == Double.POSITIVE_INFINITY)
                        strValue = rub.getMaxValue().toString();
                    else
                        strValue = rub.getMinValue().toString();
                    return strValue;
                }
            }
            // In every numeric group, a Number is converted directly, a WDObjet through its own
            // accessor, and anything else by parsing its text with ValueConverter.
            switch (rub.type)
            {
                // integer types
                case 3:
                case 4:
                case 5:
                case 9:
                case 26:
                case 36:
                case 38:
                {
                    if (bIsNumeric)
                    {
                        // intValue truncates toward zero, so a Double of 3.9 is written as 3.
                        strValue = String.valueOf(((Number) objValue).intValue());
                    }
                    else if (objValue instanceof WDObjet)
                    {
                        strValue = String.valueOf(((WDObjet) objValue).getInt());
                    }
                    else
                    {
                        strValue = String.valueOf(ValueConverter.parseIntLoose(objValue.toString()));
                    }
                    break;
                }
                // floating point types
                case 6:
                case 7:
                {
                    if (bIsNumeric)
                    {
                        // The Number's own toString is kept, so a Double of 2.5 gives 2.5 and a
                        // BigDecimal keeps its scale.
                        strValue = objValue.toString();
                    }
                    else if (objValue instanceof WDObjet)
                    {
                        strValue = String.valueOf(((WDObjet) objValue).getDouble());
                    }
                    else
                    {
                        strValue = String.valueOf(ValueConverter.parseDoubleLoose(objValue.toString()));
                    }
                    break;
                }
                // currency types
                case 17:
                case 41:
                {
                    if (bIsNumeric)
                    {
                        // Passing through doubleValue means an Integer of 5 is written as 5.0.
                        strValue = String.valueOf(((Number) objValue).doubleValue());
                    }
                    else if (objValue instanceof WDObjet)
                    {
                        // For type 41 the WDObjet is read as a BigDecimal. For type 17 it is read
                        // through getCurrency.
                        strValue = String.valueOf(rub.type == 41 ? ((WDObjet) objValue).getBigDecimal() : ((WDObjet) objValue)
                                .getCurrency());
                    }
                    else
                    {
                        strValue = String.valueOf(ValueConverter.parseDoubleLoose(objValue.toString()));
                    }
                    break;
                }
                // boolean
                case 37:
                {
                    boolean bValue;
                    if (objValue instanceof Boolean)
                    {
                        bValue = ((Boolean) objValue).booleanValue();
                    }
                    else if (objValue instanceof WDObjet)
                    {
                        bValue = ((WDObjet) objValue).getBoolean();
                    }
                    else
                    {
                        bValue = ValueConverter.parseBoolean(objValue.toString());
                    }
                    // Booleans are written as digits rather than keywords, so Boolean.TRUE gives 1
                    // and false gives 0.
                    strValue = bValue ? "1" : "0";
                    break;
                }
                // 64-bit integer types
                case 24:
                case 25:
                case 27:
                {
                    if (bIsNumeric)
                    {
                        // longValue keeps the full 64-bit range, which the int groups above would
                        // lose.
                        strValue = String.valueOf(((Number) objValue).longValue());
                    }
                    else if (objValue instanceof WDObjet)
                    {
                        strValue = String.valueOf(((WDObjet) objValue).getLong());
                    }
                    else
                    {
                        strValue = String.valueOf(ValueConverter.parseLongLoose(objValue.toString()));
                    }
                    break;
                }
                default:
                {
                    // Numeric types outside the listed groups are written with their plain
                    // toString, unquoted.
                    strValue = objValue.toString();
                }
            }
        }
        else
        {
            // strValue is preset to the value's text so that the date and time branches can embed
            // it directly inside the escape braces.
            strValue = objValue.toString();
            switch (rub.type)
            {
                // date and time
                case 34:
                {
                    // For type 34, a java.sql.Date or Time is first converted to a Timestamp
                    // through getTime. All three kinds therefore come out in {ts '...'} form, and
                    // any other value is quoted as text.
                    if (objValue instanceof Timestamp)
                    {
                        strValue = "{ts '" + strValue + "'}";
                    }
                    else if (objValue instanceof Date)
                    {
                        strValue = "{ts '" + new Timestamp(((Date) objValue).getTime()) + "'}";
                    }
                    else if (objValue instanceof Time)
                    {
                        strValue = "{ts '" + new Timestamp(((Time) objValue).getTime()) + "'}";
                    }
                    else
                    {
                        strValue = formatStringLiteral(strValue, iOption);
                    }
                    break;
                }
                // time
                case 11:
                {
                    // For type 11, a Time gives {t '...'} and a Timestamp gives {ts '...'}.
                    // Anything else is quoted with iOption.
                    if (objValue instanceof Time)
                    {
                        strValue = "{t '" + strValue + "'}";
                    }
                    else if (objValue instanceof Timestamp)
                    {
                        strValue = "{ts '" + strValue + "'}";
                    }
                    else
                    {
                        strValue = formatStringLiteral(strValue, iOption);
                    }
                    break;
                }
                // date
                case 14:
                {
                    // For type 14, a java.sql.Date gives {d '...'} and a Timestamp gives {ts
                    // '...'}. Anything else is quoted with iOption.
                    if (objValue instanceof Date)
                    {
                        strValue = "{d '" + strValue + "'}";
                    }
                    else if (objValue instanceof Timestamp)
                    {
                        strValue = "{ts '" + strValue + "'}";
                    }
                    else
                    {
                        strValue = formatStringLiteral(strValue, iOption);
                    }
                    break;
                }
                case 30:
                {
                    // Type 30 is written as NULL whatever the value holds.
                    strValue = "NULL";
                    break;
                }
                default:
                {
                    // Any other non-numeric type becomes a quoted literal. With option 64, ab
                    // gives '%ab%'.
                    strValue = formatStringLiteral(strValue, iOption);
                }
            }
        }
        return strValue;
    }

    public QueryParser newQueryParser()
    {
        // The parser is built around this dialect. NullSqlDialect overrides this to use the parser
        // variant that takes options.
        return new QueryParser(this);
    }

    /**
     * Maps an internal operator or function code to the SQL keyword to emit. Some codes share a
     * keyword: 50 and 51 give SUBSTR, 54 and 55 give LENGTH, and 72 and 110 give CEIL. An unknown
     * code logs an error and returns "", so the caller receives empty text rather than an
     * exception.
     */
    public String functionName(int iFunc)
    {
        switch (iFunc)
        {
            case 50:
            case 51:
                return "SUBSTR";
            case 22:
                return "IN";
            case 23:
                return "BETWEEN";
            case 25:
                return "OR";
            case 24:
                return "AND";
            case 26:
                return "NOT";
            case 27:
                return "AVG";
            case 28:
                return "SUM";
            case 29:
                return "MIN";
            case 30:
                return "MAX";
            case 31:
                return "COUNT";
            case 32:
                return "LIKE";
            case 33:
                return "NULL";
            case 34:
                return "SIN";
            case 35:
                return "COS";
            case 36:
                return "TAN";
            case 37:
                return "ACOS";
            case 38:
                return "ASIN";
            case 39:
                return "ATAN";
            case 42:
                return "LEFT";
            case 43:
                return "RIGHT";
            case 44:
                return "MID";
            case 45:
                return "UPPER";
            case 46:
                return "LOWER";
            case 144:
                return "TO_CHAR";
            case 52:
                return "LTRIM";
            case 53:
                return "RTRIM";
            case 54:
            case 55:
                return "LENGTH";
            case 56:
                return "INSTR";
            case 57:
                return "PATINDEX";
            case 88:
                return "CONCAT";
            case 59:
                return "ROUND";
            case 97:
                return "SYSDATE";
            case 100:
                return "MONTHS_BETWEEN";
            case 60:
                return "SQRT";
            case 61:
                return "ABS";
            case 62:
                return "EXP";
            case 63:
                return "FLOOR";
            case 64:
                return "LN";
            case 65:
                return "LOG";
            case 66:
                return "MOD";
            case 67:
                return "PI";
            case 68:
                return "POWER";
            case 69:
                return "SIGN";
            case 94:
                return "DECODE";
            case 106:
                return "CASE";
            case 84:
                return "REPLACE";
            case 136:
                return "STRING_AGG";
            case 131:
                return "LEAST";
            case 132:
                return "GREATEST";
            case 6:
                return "NVL";
            case 7:
                return "ISNULL";
            case 8:
                return "IFNULL";
            case 72:
            case 110:
                return "CEIL";
            case 71:
                return "LOG10";
            case 103:
                return "COALESCE";
        }

        Logger.error("Opérateur ou fonction non reconnue.");
        return "";
    }

    /**
     * Joins the column names of every field that is not a composite key, in the iteration order of
     * getLstRubriques().values(). The result always begins with a space, so fields a and b give "
     * a,b", and a file with no such fields gives " ".
     */
    public String columnList(WDHF_Fichier hf)
    {
        int nCount = 0;
        StringBuffer sb = new StringBuffer(" ");
        for (AnalysisField rub : hf.getLstRubriques().values())
        {
            if (!rub.isCompositeKey())
            {
                if (nCount > 0)
                    sb.append(",");
                sb.append(rub.getColumnName());
                nCount++;
            }
        }
        return sb.toString();
    }

    public String quoteIdentifier(String sValue)
    {
        // The quote character is trimmed before the emptiness check. A non-empty quote such as a
        // backquote turns name into `name`, and the buffer is sized for the name plus the quote on
        // both sides.
        String quoteChar = getQuoteChar().trim();
        if (!StringUtils.isEmpty(quoteChar))
        {
            int nLen = sValue.length();
            int nBuffSize = nLen + (quoteChar.length() * 2);
            sValue = new StringBuffer(nBuffSize).append(quoteChar).append(sValue).append(quoteChar).toString();
        }
        return sValue;
    }

    /**
     * Quotes text as an SQL string literal and doubles single quotes, e.g. O'Brien gives
     * 'O''Brien'. Backslashes are doubled only for MySqlDialect, and doubled again in a LIKE
     * pattern (other dialects: one that escapes a wildcard). With option 2 "50%" gives
     * '50\%%'. Option 64 wraps the text in %...%, and option 128 only prefixes %.
     */
    public final String formatStringLiteral(String sText, int iOption)
    {
        // options 2, 64 and 128 are LIKE patterns: '%' is appended for 2 and 64, prepended for 64 and 128
        boolean bEscape = (iOption == 2) || (iOption == 64) || (iOption == 128);
        // Set when at least one wildcard is escaped. Only in that case is the dialect's escape
        // sequence appended after the closing quote.
        boolean bHasMatch = false;
        // Used only by non-MySQL dialects. With option 2, a\_b passes through here to give
        // 'a\\\_b%': the backslash is doubled, the underscore is escaped and % is appended.
        boolean bEscapeBackslash = bEscape && (sText.indexOf('%') >= 0 || sText.indexOf('_') >= 0);
        StringBuffer sbValue = new StringBuffer(sText.length() + 2);
        sbValue.append("'");
        if ((iOption == 64) || (iOption == 128))
        {
            sbValue.append("%");
        }
        for (int nPos = 0, nLen = sText.length(); nPos < nLen; ++nPos)
        {
            char car = sText.charAt(nPos);
            if (car != '%' && car != '_')
            {
                if (car == '\'')
                {
                    sbValue.append(car);
                    sbValue.append(car);
                }
                else if (car == '\\')
                {
                    // For MySqlDialect each backslash becomes two, or four in a LIKE pattern. With
                    // option 2, a\b gives 'a\\\\b%'.
                    if (this instanceof MySqlDialect)
                    {
                        sbValue.append(car);
                        sbValue.append(car);
                        if (bEscape)
                        {
                            sbValue.append(car);
                            sbValue.append(car);
                        }
                    }
                    else
                    {
                        sbValue.append(car);
                        if (bEscapeBackslash)
                            sbValue.append(car);
                    }
                }
                else
                {
                    sbValue.append(car);
                }
            }
            else if (bEscape)
            {
                // In a LIKE pattern, % and _ are preceded by a backslash. With option 0 they are
                // copied unchanged, so 50% gives '50%'.
                sbValue.append('\\');
                sbValue.append(car);
                bHasMatch = true;
            }
            else
            {
                sbValue.append(car);
            }
        }
        if ((iOption == 2) || (iOption == 64))
        {
            sbValue.append("%");
        }
        sbValue.append("'");
        if (bHasMatch)
        {
            // The escape sequence is added after a space only when it is non-empty, so dialects
            // that return an empty value get the bare literal.
            String escSequence = getEscapeSequence();
            if (!StringUtils.isEmpty(escSequence))
            {
                sbValue.append(' ');
                sbValue.append(escSequence);
            }
        }
        return sbValue.toString();
    }

    public void reset()
    {
        // Clears only the per-statement counters. tableName and defaultSchema keep their values.
        count = 0;
        suffix = "";
    }

    public SqlDialect copy()
    {
        SqlDialect copy = null;
        try
        {
            // Object.clone copies fields one by one, so the copy shares the same String
            // references. If the clone throws, the error is logged and this same instance is
            // returned, so the caller would then share state with the original.
            copy = (SqlDialect) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            Logger.exception("Erreur de clonage d'un dbAccess.", e);
            copy = this;
        }
        return copy;
    }

    public int getCount()
    {
        return count;
    }

    public String getSuffix()
    {
        return suffix;
    }

    public String getTableName()
    {
        return tableName;
    }

    public void release()
    {
        // After this call the getters return null for tableName and suffix. A later reset gives
        // suffix back "" but does not restore tableName.
        tableName = null;
        suffix = null;
    }
}
