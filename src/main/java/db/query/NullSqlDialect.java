/*
 * A dialect that does no database work. Its connection, statement, transaction, index, cursor and
 * metadata methods only return false, null or 0, or do nothing, so any caller that relies on them
 * gets a negative or empty answer. The methods that do work produce SQL text. formatValue renders
 * a value as a literal, quoteIdentifier uses the inherited quoting and then brackets names that
 * contain spaces, convertValue passes values through unchanged, and newQueryParser builds a parser
 * that is bound to this dialect.
 */
package db.query;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.WDHF_Fichier;

public class NullSqlDialect extends SqlDialect
{
    public NullSqlDialect()
    {
    }

    @Override
    public String buildConnectionUrl(String serverName, String serverPort, String database, String sessions,
            long lConnectionMode, long lSecurityMode, String serviceName, boolean bUseSSL)
    {
        return null;
    }

    @Override
    public boolean isReady()
    {
        return false;
    }

    @Override
    public boolean executeStatement(String sql, int type)
    {
        return false;
    }

    @Override
    public boolean setParameter(String sqlType, String value, WDObjet objParam, String description, String hfName)
    {
        return false;
    }

    @Override
    public boolean executeBatch(String sql, Object[] rows)
    {
        return false;
    }

    @Override
    public boolean supportsTransactions()
    {
        return false;
    }

    @Override
    public boolean supportsSchemas()
    {
        return false;
    }

    @Override
    public String getIndexName(WDHF_Fichier hf, AnalysisField rub)
    {
        return null;
    }

    @Override
    public boolean createIndex(WDHF_Fichier hf, AnalysisField rub)
    {
        return false;
    }

    @Override
    public boolean isAutoCommit()
    {
        return false;
    }

    @Override
    public boolean isConnected()
    {
        return false;
    }

    @Override
    public boolean supportsCursor()
    {
        return false;
    }

    @Override
    public Object getGeneratedKey()
    {
        return null;
    }

    @Override
    public void close()
    {
    }

    @Override
    public boolean isClosed()
    {
        return false;
    }

    @Override
    public int getLastErrorCode()
    {
        return 0;
    }

    @Override
    public boolean isTransactionActive()
    {
        return false;
    }

    @Override
    public int insertRecord(WDHF_Fichier hf, RecordBuffer buffer)
    {
        return 0;
    }

    @Override
    public long countRecords(WDHF_Fichier hf, AnalysisField rub)
    {
        return 0;
    }

    @Override
    public Integer mapType(int hfType, boolean isGeneratedKey)
    {
        return null;
    }

    @Override
    public String getDriverName()
    {
        return null;
    }

    @Override
    public final Object convertValue(Object val, int type)
    {
        return val;
    }

    @Override
    public String getQuoteChar()
    {
        return "";
    }

    @Override
    public String escapeName(String name)
    {
        return null;
    }

    @Override
    public String buildJoin(String joinType, String condition)
    {
        return null;
    }

    @Override
    public String getEscapeSequence()
    {
        return null;
    }

    @Override
    public String buildSelect(String columns, String conditions, String orderBy, String groupBy, int bWithHaving)
    {
        return null;
    }

    @Override
    public String formatValue(AnalysisField rub, Object objValue, int iOption)
    {
        String strValue;
        if (objValue == null)
            strValue = "NULL";
        else
        {
            strValue = objValue.toString();
            if (rub.isNumeric())
            {
                // An empty numeric value would otherwise put nothing between the surrounding SQL
                // tokens. Writing "0" keeps the expression well formed, so a value with empty text
                // gives 0 while 12.5 stays 12.5.
                if (strValue.equals(""))
                    strValue = "0";
            }
            else
                strValue = formatStringLiteral(strValue, iOption);
        }
        return strValue;
    }

    @Override
    public fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser newQueryParser()
    {
        return new fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParserWithOptions(this, 0);
    }

    @Override
    public String[] getColumnNames(WDHF_Fichier hf)
    {
        return null;
    }

    @Override
    public boolean setBooleanOption(String option, boolean value)
    {
        return false;
    }

    @Override
    public String quoteIdentifier(String sValue)
    {
        // The base quoting wraps the name in getQuoteChar when that character is not empty. The
        // result is then bracketed only if it contains a space, so order date becomes [order date]
        // and code passes through unchanged. The builder is sized at the length plus 2 for the two
        // brackets.
        String strValue = super.quoteIdentifier(sValue);
        if (strValue.indexOf(' ') >= 0)
            strValue = new StringBuilder(strValue.length() + 2).append('[').append(strValue).append(']').toString();
        return strValue;
    }

    @Override
    public boolean executeScript(String[] statements)
    {
        return false;
    }

    @Override
    public Object[] fetchRows(Object[] cursor, int fetchSize, int maxRows)
    {
        return null;
    }

    @Override
    public boolean executeWithParams(String sql, int type, Object[] args)
    {
        return false;
    }

    /**
     * The int argument is ignored, so this constructor behaves exactly like the one without
     * arguments.
     */
    public NullSqlDialect(int i)
    {
    }
}
