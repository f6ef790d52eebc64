package db.query;

/**
 * What a query's result is handed to (QueryResult.accept).
 */
public interface QueryModel {
}
