package fr.pcsoft.wdjava.database.hf.requete.parsing;

/**
 * Thrown when a query description cannot give its tree.
 */
public class WDInvalidSQLException extends Exception {
}
