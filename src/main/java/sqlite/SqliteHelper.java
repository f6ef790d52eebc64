package sqlite;

import db.query.AnalysisField;
import db.query.SqlDialect;

import fr.pcsoft.wdjava.database.hf.WDHF_Fichier;

import java.util.ArrayList;
import java.util.List;

/**
 * The SQL that the SQLite dialect (app.database.jdbc.SqliteDialect) writes: its selects, its tables'
 * creation and the definition of a column. SQLite keeps dates and times as text.
 */
public final class SqliteHelper {

    private SqliteHelper() {
    }

    /** The statement that drops the table of that name. */
    public static String escapeName(String name) {
        return "DROP TABLE IF EXISTS " + name;
    }

    /** A value read from SQLite is kept as it is (a date or time is already text there). */
    public static Object convertValue(Object value, int type) {
        return value;
    }

    /** A SELECT of count records from the first one. */
    public static String buildConnectionUrl(String columns, String table, String where, String orderBy, long first, long count, String groupBy, boolean reverse) {
        return "SELECT" + columns + " FROM " + table + where + orderBy + " LIMIT " + first + ", " + count;
    }

    /** A SELECT, with a limit when one is given (-1: none). */
    public static String buildSelect(String columns, String table, String where, String orderBy, int limit) {
        return "SELECT" + columns + " FROM " + table + where + orderBy + (limit > -1 ? " LIMIT " + limit : "");
    }

    /** The table's creation, then the index of each of its keys with duplicates. */
    public static String[] getColumnNames(WDHF_Fichier table) {
        SqlDialect dialect = table.getDBAccess();
        List<String> colonnes = new ArrayList<>();
        List<String> ordres = new ArrayList<>();
        for (AnalysisField field : table.getLstRubriques().values()) {
            if (!field.isCompositeKey()) {
                colonnes.add(getIndexName(table, field));
            }
            if (field.isCompositeKey() || (field.keyType == 2 && !field.isPrimaryKey())) {
                ordres.add(SqlDialect.buildCreateIndex(table, field));
            } else if ((field.keyType == 1 || field.isPrimaryKey()) && !field.isAutoIncrement()) {
                colonnes.add("UNIQUE(" + field.quotedName(true, dialect) + ")");
            }
        }
        ordres.add(0, "CREATE TABLE " + table.getNomPhysiqueFichier(true, dialect) + "(" + String.join(", ", colonnes) + ")");
        return ordres.toArray(new String[0]);
    }

    /** The definition of a column: its name, its SQLite type and its default value. */
    public static String getIndexName(WDHF_Fichier table, AnalysisField field) {
        SqlDialect dialect = table.getDBAccess();
        String type;
        switch (field.type) {
            case 24:
            case 38:
                return field.quotedName(true, dialect) + " INTEGER PRIMARY KEY AUTOINCREMENT";
            case 3: case 4: case 5: case 9: case 25: case 26: case 27: case 35: case 36: case 37:
                type = "INTEGER";
                break;
            case 6:
            case 7:
                type = "REAL";
                break;
            case 17:
            case 41:
                type = "NUMERIC";
                break;
            case 30:
                type = "BLOB";
                break;
            default:
                type = "TEXT";
        }
        StringBuilder sb = new StringBuilder(field.quotedName(true, dialect)).append(' ').append(type);
        if (field.defaultValue != null) {
            sb.append(" DEFAULT ").append(dialect.formatValue(field, field.defaultValue, 0));
        } else if (field.defaultNull) {
            sb.append(" DEFAULT NULL");
        }
        return sb.toString();
    }
}
