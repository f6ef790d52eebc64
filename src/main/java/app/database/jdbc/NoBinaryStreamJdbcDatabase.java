package app.database.jdbc;

/**
 * Marque une base dont le pilote ne lit ni n'écrit les contenus binaires par flux : ils passent en tableaux d'octets.
 */
public interface NoBinaryStreamJdbcDatabase {
}
