package fr.pcsoft.wdjava.database.hf.requete.parsing;

import db.query.SqlDialect;

/**
 * The parser of a query's SQL text for an SQL dialect (SqlDialect.newQueryParser).
 */
public class a_2 {
    protected final SqlDialect dialecte;

    public a_2(SqlDialect dialecte) {
        this.dialecte = dialecte;
    }
}
