package app.database.jdbc;

/**
 * Marque une base dont le pilote ne rend pas les clés auto-générées : l'insertion ne les demande pas.
 */
public interface NoGeneratedKeysJdbcDatabase {
}
