/*
 * Adapts the shared JDBC database layer to SQL Server by producing SQL Server syntax for selects,
 * table creation, column definitions, conditional drops and identity inserts, and by running a
 * direct query over the inherited connection cnxLOC. getColumnNames calls getIndexName for each
 * stored column, which calls formatValue for defaults, so column typing lives in one place. Query
 * failures are kept in the inherited count and suffix fields rather than thrown. setParameter must
 * have opened cnxLOC before countRecords runs, since that method uses the connection directly.
 */
package app.database.jdbc;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.WDHF_Fichier;
import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import app.message.MessageBundles;
import app.platform.ErrorReporter;
import db.query.AnalysisField;
import db.query.AnalysisListener;
import db.query.SqlDialect;
import app.util.StringUtils;

/**
 * SQL Server specific JDBC helper.
 */
public class SqlServerDialect extends JdbcDatabase implements AnalysisListener {
    /**
     * %1 receives the bare table name for the sysobjects lookup and %2 the name as given for the
     * DROP; xtype 'U' limits the match to user tables, so the statement does nothing when no such
     * table exists.
     */
    public static final String dropTableTemplate = "IF EXISTS (SELECT name FROM sysobjects WHERE name = N'%1' AND xtype = 'U') DROP TABLE %2";

    public SqlServerDialect() {
        super();
    }

    /**
     * mode is not used; the superclass no-argument constructor still runs implicitly.
     */
    public SqlServerDialect(int mode) {
    }

    /**
     * Builds a digits-only text form of an expression with CONVERT styles: 34 uses style 120
     * (yyyy-mm-dd hh:mi:ss) and strips colons, dashes and spaces to give yyyymmddhhmiss, 11 uses
     * style 108 (hh:mi:ss) minus colons to give hhmiss, and 14 uses style 112, already yyyymmdd.
     * Any other operation returns an empty string.
     */
    public static String wrapDateExpression(String expression, int operation) {
        StringBuffer sb = new StringBuffer();
        switch (operation) {
            case 34:
                sb.append("REPLACE(REPLACE(REPLACE(CONVERT(VARCHAR,");
                sb.append(expression);
                sb.append(", 120),':',''),'-',''),' ','')");
                break;
            case 11:
                sb.append("REPLACE(CONVERT(VARCHAR,");
                sb.append(expression);
                sb.append(", 108),':','')");
                break;
            case 14:
                sb.append("CONVERT(VARCHAR,");
                sb.append(expression);
                sb.append(", 112)");
                break;
        }
        return sb.toString();
    }

    /**
     * Only select type 0 produces SQL, through buildSelect; groupBy and reverse are not used, and
     * any other type yields an empty string. dwMaxEnrg is narrowed to int, so -1 means no TOP
     * clause.
     */
    @Override
    public String buildConnectionUrl(String columns, String wherefrom, String where, String orderBy, long dwTypeSelect, long dwMaxEnrg, String groupBy, boolean reverse) {
        if (dwTypeSelect == 0L) {
            return buildSelect(columns, wherefrom, where, orderBy, (int) dwMaxEnrg);
        }
        return "";
    }

    /**
     * Always reports open, whatever the state of cnxLOC.
     */
    @Override
    public boolean isClosed() {
        return false;
    }

    @Override
    public boolean createIndex(WDHF_Fichier table, AnalysisField column) {
        return false;
    }

    /**
     * Always 0 here, although countRecords stores error codes in count.
     */
    @Override
    public int getLastErrorCode() {
        return 0;
    }

    @Override
    public String getDriverName() {
        return "WinDevJavaJDBC_SQLServer";
    }

    public String getDriverClassName() {
        return "com.microsoft.jdbc.sqlserver.SQLServerDriver";
    }

    /**
     * After the inherited setup succeeds, sets the connection to READ UNCOMMITTED when the driver
     * reports support for it. An SQLException at this step only builds error text and leaves the
     * returned result unchanged.
     */
    @Override
    public boolean setParameter(String param, String base, WDObjet login, String password, String jdbcUrl) {
        boolean retour = super.setParameter(param, base, login, password, jdbcUrl);
        if (retour && cnxLOC != null) {
            try {
                if (cnxLOC.getMetaData().supportsTransactionIsolationLevel(Connection.TRANSACTION_READ_UNCOMMITTED)) {
                    cnxLOC.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
                }
            } catch (SQLException e) {
                StringBuilder err = new StringBuilder();
                err.append(MessageBundles.getErrorMessage("#ERREUR_HF_CONNEXION_BASE", new String[]{param, password})).append("\n");
                ErrorReporter.appendError(err, MessageBundles.getErrorMessage("#ERREUR_HF_MESSAGE_BASE",
                        new String[]{password, String.valueOf(e.getErrorCode()), e.getMessage()}));
            }
        }
        return retour;
    }

    /**
     * Returns a conditional DROP TABLE statement. When the name is wrapped in the quote character
     * and longer than one character, the unwrapped form goes into the sysobjects lookup while the
     * DROP keeps the name as given; with an empty quote character the name is used unchanged in
     * both places.
     */
    @Override
    public String escapeName(String name) {
        final String charIdent = getQuoteChar();
        String unquoted = name;
        if (!charIdent.equals("") && name.startsWith(charIdent) && name.endsWith(charIdent) && (name.length() > 1)) {
            unquoted = StringUtils.strip(name, 1, 1);
        }
        return StringUtils.format(dropTableTemplate, unquoted, name);
    }

    /**
     * Returns the CREATE TABLE statement at index 0, followed by each non-empty statement from
     * SqlDialect.buildCreateIndex, in the column map's iteration order.
     */
    @Override
    public String[] getColumnNames(WDHF_Fichier table) {
        ArrayList<String> sb = new ArrayList<String>();

        StringBuffer sbuf = new StringBuffer("CREATE TABLE ");
        sbuf.append(table.getNomPhysiqueFichier(true, this));
        sbuf.append("(");

        // Virtual columns are left out of the table definition but still offered to
        // buildCreateIndex.
        for (AnalysisField column : table.getLstRubriques().values()) {
            if (!column.isVirtual()) {
                sbuf.append(getIndexName(table, column));
                sbuf.append(", ");
            }
            String index = SqlDialect.buildCreateIndex(table, column);
            if (index != null && !index.equals("")) {
                sb.add(index.toString());
            }
        }

        // Trimming drops the space of the last ", " separator so its comma is the final character
        // and the check finds it; with no stored columns no separator is added.
        String str = sbuf.toString().trim();
        int iTmp = str.lastIndexOf(',');
        if (iTmp == (str.length() - 1)) {
            str = StringUtils.strip(str, 1, 0);
        }

        // Index 0 puts table creation ahead of its index statements, so running the array in order
        // creates the table first.
        sb.add(0, str + ")");
        sb.trimToSize();

        String[] aStr = new String[sb.size()];
        int i = 0;
        for (String elem : sb) {
            aStr[i++] = elem;
        }

        return aStr;
    }

    @Override
    public boolean executeBatch(String sql, Object[] values) {
        return super.executeBatch(sql, values);
    }

    @Override
    public Object getGeneratedKey() {
        return null;
    }

    @Override
    public QueryParser newQueryParser() {
        return new fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParserWithOptions(this, 0);
    }

    /**
     * Maps function codes 50 and 51 to SUBSTRING and 54 and 55 to LEN; other codes use the
     * inherited mapping.
     */
    @Override
    public String functionName(int func) {
        String fn = null;
        switch (func) {
            case 50:
                fn = "SUBSTRING";
                break;
            case 51:
                fn = "SUBSTRING";
                break;
            case 54:
                fn = "LEN";
                break;
            case 55:
                fn = "LEN";
                break;
            default:
                fn = super.functionName(func);
                break;
        }
        return fn;
    }

    /**
     * Builds one column definition: quoted name, a SQL Server type chosen by type code, then
     * optional DEFAULT and NOT NULL. For example, a non-nullable, non-key column of type 2, size
     * 50, no default gives the quoted name followed by "varchar(50) NOT NULL". A type code with no
     * case adds no type after the name.
     */
    @Override
    public String getIndexName(WDHF_Fichier table, AnalysisField column) {
        StringBuffer sb = new StringBuffer("");
        sb.append(column.quotedName(true, this));
        sb.append(" ");
        switch (column.type) {
            case 3:
                sb.append("numeric(5,0)");
                break;
            case 2:
            case 39:
                sb.append("varchar(");
                sb.append(column.size);
                sb.append(")");
                break;
            case 40:
            case 29:
                sb.append("text");
                break;
            case 4:
                sb.append("numeric(3,0)");
                break;
            case 36:
                sb.append("tinyint");
                break;
            case 9:
                sb.append("numeric(5,0)");
                break;
            case 17:
                sb.append("money");
                break;
            // Codes 24 and 38 make an identity column starting at 1 and stepping by 1; explicit
            // values for it need the bracket that buildJoin adds.
            case 24:
                sb.append("numeric(19,0) IDENTITY(1,1)");
                break;
            case 5:
                sb.append("numeric(10,0)");
                break;
            case 25:
                sb.append("numeric(19,0)");
                break;
            case 14:
            case 11:
                sb.append("datetime");
                break;
            case 6:
                sb.append("real");
                break;
            case 7:
            case 41:
                sb.append("float");
                break;
            case 12:
                sb.append("char(1)");
                break;
            case 26:
                sb.append("numeric(10,0)");
                break;
            case 34:
                sb.append("datetime");
                break;
            case 37:
                sb.append("bit");
                break;
            case 38:
                sb.append("int IDENTITY(1,1)");
                break;
            case 35:
                sb.append("numeric(19,0)");
                break;
            case 27:
                sb.append("numeric(19,0)");
                break;
            case 30:
                sb.append("image");
                break;
            case 28:
                sb.append("varbinary(").append(column.size).append(")");
                break;
        }
        // Expression columns get no DEFAULT clause; other defaults are rendered by formatValue.
        if (column.defaultValue != null && !column.isExpression()) {
            sb.append(" DEFAULT ");
            sb.append(formatValue(column, column.defaultValue, 0));
        }
        // Primary-key columns never get NOT NULL here, whatever their nullable flag.
        if (!column.nullable && !column.isPrimaryKey()) {
            sb.append(" NOT NULL");
        }
        return sb.toString();
    }

    /**
     * Brackets the statement with SET IDENTITY_INSERT ON and OFF for the table, allowing explicit
     * identity values for that statement only; SQL Server allows this setting on one table per
     * session at a time.
     */
    @Override
    public String buildJoin(String sql, String table) {
        return (new StringBuffer("SET IDENTITY_INSERT ")).append(table).append(" ON ").append(sql)
                .append(" SET IDENTITY_INSERT ").append(table).append(" OFF").toString();
    }

    /**
     * Returns the column's largest value via SELECT MAX, not a row count. An empty table gives a
     * NULL maximum, which getLong reads as 0; a failed query or close returns -1, with the error
     * code and message kept in count and suffix.
     */
    @Override
    public long countRecords(WDHF_Fichier table, AnalysisField column) {
        Statement stmt = null;
        boolean success = true;
        long retour = 0;
        try {
            StringBuffer sb = new StringBuffer("SELECT MAX(");
            sb.append(column.quotedName(true, this)).append(") ");
            sb.append("FROM ").append(table.getNomPhysiqueFichier(true, this));
            stmt = cnxLOC.createStatement();
            stmt.executeQuery(sb.toString());
            if (stmt.getResultSet().next()) {
                retour = stmt.getResultSet().getLong(1);
            }
        } catch (SQLException e) {
            count = e.getErrorCode();
            suffix = e.getLocalizedMessage();
            success = false;
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    count = e.getErrorCode();
                    suffix = e.getLocalizedMessage();
                    // Returning from finally reports -1 on a close failure even when the query
                    // succeeded.
                    return -1;
                }
            }
        }
        return success ? retour : -1;
    }

    /**
     * A limit below 0 omits TOP, while 0 or more emits "SELECT TOP n". The other parts are
     * appended as given, so the caller's text supplies its own spacing and clause keywords.
     */
    @Override
    public String buildSelect(String actions, String tables, String conditions, String groupings, int limit) {
        StringBuffer sql = new StringBuffer("");
        if (limit > -1) {
            sql.append("SELECT TOP ");
            sql.append(limit);
        } else {
            sql.append("SELECT");
        }
        sql.append(actions).append(" FROM ").append(tables).append(conditions).append(groupings);
        return sql.toString();
    }

    /**
     * Every temporal column is read as a java.sql.Timestamp; SQL NULL comes back as null.
     */
    @Override
    public Object getTemporalFieldValue(AnalysisField column, ResultSet resultSet, int columnIndex) throws SQLException {
        return resultSet.getTimestamp(columnIndex);
    }

}
