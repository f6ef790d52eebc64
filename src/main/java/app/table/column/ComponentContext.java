package app.table.column;

/**
 * What a control is created in: a table column for a control that edits the column's cells
 * (a {@link TextFieldEditor}); a control placed straight in a window gets none (null).
 * Given as a table, it hands the table whose rows are traversed.
 */
public interface ComponentContext {
    /** The table the column belongs to. */
    Object getTable();
}
