/*
 * Base for styles that target one view class and choose views by name through include and exclude
 * lists. The lists are parsed from one array of filter strings, where entries starting with the
 * exclusion prefix are exclusions. accepts checks the class first, then the exclusions, then the
 * inclusions. Subclasses supply the target class and apply, and pair with a self-typed builder
 * that keeps the raw filter strings.
 */
package ui.style;

import app.binding2.BorderedView;

public abstract class ComponentStyle implements StyleFilter {

    public static final String EXCLUSION_PREFIX = "-";

    public String[] includedNames;
    public String[] excludedNames;

    public abstract Class<?> getTargetClass();

    public String[] getExcludedNames() {
        return excludedNames;
    }

    public String[] getIncludedNames() {
        return includedNames;
    }

    @Override
    public boolean accepts(BorderedView container) {

        // A view of the wrong class is rejected before any name is compared.
        if (!getTargetClass().isInstance(container)) return false;

        final String name = container.getName();

        // Exclusions win over inclusions, and name matching ignores case. For example, filters
        // {"Title", "-title"} reject a view named "TITLE".
        if (excludedNames != null) {
            for (String excluded : excludedNames) {
                if (excluded.equalsIgnoreCase(name)) return false;
            }
        }
        // With no inclusion list, every name that is not excluded matches.
        if (includedNames == null) return true;

        for (String included : includedNames) {
            if (included.equalsIgnoreCase(name)) return true;
        }

        return false;
    }

    public ComponentStyle(String... nameFilters) {
        setNames(nameFilters);
    }

    /**
     * Runs in two passes: the first counts entries to size the arrays, the second fills them. A
     * list with no entries of a kind is stored as null, not as an empty array.
     */
    public final void setNames(String[] nameFilters) {
        if (nameFilters == null || nameFilters.length == 0) {
            includedNames = null;
            excludedNames = null;
        } else {
            int nIncluded = 0;
            int nExcluded = 0;
            for (final String s : nameFilters) {
                // Example: {"Ok", "-Cancel", "", null} gives included ["Ok"] and excluded
                // ["Cancel"]. Null and empty entries are dropped. A bare "-" becomes an excluded
                // empty name.
                if (s != null && s.startsWith(EXCLUSION_PREFIX))
                    ++nExcluded;
                else if (s != null && !s.isEmpty())
                    ++nIncluded;
            }
            includedNames = nIncluded > 0 ? new String[nIncluded] : null;
            excludedNames = nExcluded > 0 ? new String[nExcluded] : null;
            // The counters are reset so they can serve as write indexes in the second pass, whose
            // tests match the first pass exactly.
            nExcluded = 0;
            nIncluded = 0;
            for (final String s : nameFilters) {
                if (s != null && s.startsWith(EXCLUSION_PREFIX))
                    excludedNames[nExcluded++] = s.substring(1);
                else if (s != null && !s.isEmpty() )
                    includedNames[nIncluded++] = s;
            }
        }
    }

    public abstract static class ComponentStyleBuilder<T extends ComponentStyle, B extends ComponentStyleBuilder<T,B>>
    {
        public String[] names;
        public ComponentStyleBuilder(String... names) {
            // An empty array is stored as null, so the built style ends up with no filters.
            this.names = (names == null || names.length <= 0) ? null : names;
        }

        /**
         * The unchecked cast lets the setters of each subclass return its own builder type for
         * chaining.
         */
        public B self() { return (B) this; }

        public abstract T build();
    }
}
