package records;

/**
 * A source of records that reports and browses read: a data file or a query.
 */
public interface BaseRecordSource {
}
