/*
 * Marker interface that adds nothing to ComponentContext for text field editing.
 */
package app.table.column;

public interface TextFieldEditor extends ComponentContext {
}
