/*
 * Pairs a test of whether a view qualifies with the step that styles it.
 */
package ui.style;

import app.binding2.BorderedView;

public interface StyleFilter {
    boolean accepts(BorderedView container);

    void apply(BorderedView container);
}
