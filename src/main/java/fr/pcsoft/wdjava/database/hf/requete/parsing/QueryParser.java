package fr.pcsoft.wdjava.database.hf.requete.parsing;

import db.query.SqlDialect;

/**
 * The parser of a query's SQL text for an SQL dialect (SqlDialect.newQueryParser).
 */
public class QueryParser {
    protected final SqlDialect dialecte;

    public QueryParser(SqlDialect dialecte) {
        this.dialecte = dialecte;
    }
}
