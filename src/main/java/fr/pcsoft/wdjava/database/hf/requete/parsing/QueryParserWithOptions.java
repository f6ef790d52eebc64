package fr.pcsoft.wdjava.database.hf.requete.parsing;

import db.query.SqlDialect;

/**
 * The parser of a query's SQL text for a dialect without a server (NullSqlDialect), with its options.
 */
public class QueryParserWithOptions extends QueryParser {
    protected final int options;

    public QueryParserWithOptions(SqlDialect dialecte, int options) {
        super(dialecte);
        this.options = options;
    }
}
