/*
 * Checks the SQL text that MySqlDialect builds: SELECT statements with and without a LIMIT, and
 * quoted text literals escaped for plain use and for LIKE patterns.
 */
package app.database.jdbc;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The SQL that the MySQL dialect writes (the HF stand-in is a MariaDB server). */
public class MySqlDialectTest {

    @Test
    public void aSelectTakesALimitOnlyWhenOneIsGiven() {
        MySqlDialect d = new MySqlDialect();
        // Each part carries its own leading space, and a limit of -1 adds no LIMIT clause.
        assertEquals("SELECT a, b FROM t WHERE a = ? ORDER BY b DESC", d.buildSelect(" a, b", "t", " WHERE a = ?", " ORDER BY b DESC", -1));
        // A limit of 0 is still written, giving LIMIT 0.
        assertEquals("SELECT a FROM t LIMIT 0", d.buildSelect(" a", "t", "", "", 0));
    }

    @Test
    public void aTextLiteralDoublesItsQuotesAndBackslashesAndEscapesLikeWildcards() {
        MySqlDialect d = new MySqlDialect();
        assertEquals("'O''Brien a\\\\b 50%'", d.formatStringLiteral("O'Brien a\\b 50%", 0));
        // Mode 2 escapes the literal % and appends a wildcard %; mode 64 adds one at both ends.
        assertEquals("'50\\%%' {escape '\\'}", d.formatStringLiteral("50%", 2));
        assertEquals("'%a\\_b%' {escape '\\'}", d.formatStringLiteral("a_b", 64));
    }

    @Test
    public void aLikePatternKeepsALiteralBackslash() {
        // The Java text "a\\b" is a single backslash; it is doubled for the string literal and
        // doubled again for LIKE, giving four.
        assertEquals("'a\\\\\\\\b%'", new MySqlDialect().formatStringLiteral("a\\b", 2));
    }
}
