/*
 * Adapts the shared JDBC database layer to SQLite, passing name escaping, value conversion, select
 * building and table and index statements to SqliteHelper, and keeping connection setup,
 * error-code mapping and two metadata queries here. setParameter turns a bare database name into a
 * jdbc:sqlite: URL before the inherited setup opens cnxLOC, which createIndex and countRecords
 * then query directly. Query failures are stored in the inherited count and suffix fields, and
 * getLastErrorCode returns count, so callers read the last error code there.
 */
package app.database.jdbc;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.database.hf.WDHF_Fichier;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.Locale;

import db.query.AnalysisField;
import db.query.AnalysisListener;
import sqlite.SqliteHelper;
import app.util.StringUtils;

public class SqliteDialect extends JdbcDatabase implements AnalysisListener {

    public SqliteDialect() {
        super();
    }

    @Override
    public String getDriverName() {
        return "WinDevJavaJDBC_SQLite";
    }

    @Override
    public boolean useGeneratedKeyOption() {
        return false;
    }

    @Override
    public int getLastErrorCode() {
        return count;
    }

    @Override
    public String escapeName(String name) {
        return SqliteHelper.escapeName(name);
    }

    @Override
    public Object convertValue(Object value, int type) {
        return SqliteHelper.convertValue(value, type);
    }

    /**
     * Classifies an exception by its lowercased message text: a message starting with "no such
     * table" maps to 70018, one containing "must be unique" maps to 1, and anything else to 99;
     * the driver's own error code is not consulted.
     */
    @Override
    public int getErrorCode(SQLException e) {
        int retour = 99;
        String sTemp = e.getMessage();
        sTemp = sTemp.toLowerCase(Locale.FRENCH);
        if (sTemp.startsWith("no such table")) {//SQLite
            retour = 70018;
        } else if (sTemp.indexOf("must be unique") >= 0) {//SQLite
            retour = 1;
        }
        return retour;
    }

    /**
     * The password argument carries the database name. With an empty driver string, an empty name
     * becomes the application name plus ".db" and a name without a dot gets ".db", so "stock"
     * yields "jdbc:sqlite:stock.db"; a non-empty driver string lacking a case-insensitive "jdbc:"
     * prefix gets "jdbc:sqlite:" in front, so "data/x.db" becomes "jdbc:sqlite:data/x.db".
     */
    @Override
    public boolean setParameter(String param, String base, WDObjet login, String password, String jdbcUrl) {
        String driver = param;
        String dbName = password;
        if (driver.equals("")) {
            if (dbName.equals("")) {
                dbName = AppContextHolder.instance.getAppName();
                dbName += ".db";
            }
            if (dbName.indexOf('.') == -1) {
                dbName += ".db";
            }
            driver = StringUtils.concat("jdbc:sqlite:", dbName);
        } else if (!driver.toLowerCase(Locale.FRENCH).startsWith("jdbc:")) {
            driver = "jdbc:sqlite:".concat(driver);
        }
        return super.setParameter(driver, base, login, dbName, jdbcUrl);
    }

    /**
     * Always reports closed, whatever the state of cnxLOC.
     */
    @Override
    public boolean isClosed() {
        return true;
    }

    @Override
    public String buildConnectionUrl(String columns, String wherefrom, String where, String orderBy, long dwTypeSelect, long dwMaxEnrg, String groupBy, boolean reverse) {
        return SqliteHelper.buildConnectionUrl(columns, wherefrom, where, orderBy, dwTypeSelect, dwMaxEnrg, groupBy, reverse);
    }

    @Override
    public String[] getColumnNames(WDHF_Fichier table) {
        return SqliteHelper.getColumnNames(table);
    }

    /**
     * Maps function codes 42 and 44 to SUBSTR; other codes use the inherited mapping.
     */
    @Override
    public String functionName(int func) {
        String fn = null;
        switch (func) {
            case 42:
                fn = "SUBSTR";
                break;
            case 44:
                fn = "SUBSTR";
                break;
            default:
                fn = super.functionName(func);
                break;
        }
        return fn;
    }

    @Override
    public String getIndexName(WDHF_Fichier table, AnalysisField column) {
        return SqliteHelper.getIndexName(table, column);
    }

    /**
     * Reports whether the column is auto-increment: selecting it with LIMIT 0 returns no rows but
     * still yields result-set metadata for column 1. Any error gives false, with its code and
     * message left in count and suffix.
     */
    @Override
    public boolean createIndex(WDHF_Fichier table, AnalysisField column) {
        Statement stmt = null;
        boolean autoinc = false;
        try {
            StringBuffer sb = new StringBuffer("SELECT ");
            sb.append(column.quotedName(true, this));
            sb.append(" FROM ").append(table.getNomPhysiqueFichier(true, this));
            sb.append(" LIMIT 0");
            stmt = cnxLOC.createStatement();
            stmt.executeQuery(sb.toString());
            autoinc = stmt.getResultSet().getMetaData().isAutoIncrement(1);
        } catch (SQLException e) {
            count = e.getErrorCode();
            suffix = e.getLocalizedMessage();
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    count = e.getErrorCode();
                    suffix = e.getLocalizedMessage();
                }
            }
        }
        return autoinc;
    }

    /**
     * Same MAX-based query as the SQL Server dialect: the column's largest value, 0 for an empty
     * table, and -1 on a query or close failure.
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
                    return -1;
                }
            }
        }
        return success ? retour : -1;
    }

    @Override
    public String buildSelect(String actions, String tables, String conditions, String groupings, int limit) {
        return SqliteHelper.buildSelect(actions, tables, conditions, groupings, limit);
    }

}
