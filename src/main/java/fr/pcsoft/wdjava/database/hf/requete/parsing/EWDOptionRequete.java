package fr.pcsoft.wdjava.database.hf.requete.parsing;

/**
 * Options of a query tree element: TRI is the sort order of an ORDER BY item ("0" ascending, "1"
 * descending), INDEX_RUB its index in the SELECT list, SELECT marks an expression of the SELECT list.
 */
public enum EWDOptionRequete {
    TRI,
    INDEX_RUB,
    SELECT
}
