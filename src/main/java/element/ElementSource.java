package element;

import records.BaseRecordSource;

/** What gives the records an element shows: a data file or a query. */
public interface ElementSource
{
	BaseRecordSource getMaSource();
}
