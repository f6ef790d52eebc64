package db.query;

/**
 * What works from an analysis's description of its files and items: the dialects that build their SQL,
 * the record buffers of an item, the reader of the analysis.
 */
public interface AnalysisListener {

    /** A name as this SQL dialect writes it; as it is unless the dialect quotes names. */
    default String quoteIdentifier(String name) {
        return name;
    }
}
