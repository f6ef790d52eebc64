package app.remote;

import x8.k_2;

/**
 * What a custom remote model's manager needs to know of the model beyond its name: where it is
 * hosted (its source, below the models' address).
 */
public final class CustomModelHelper {
    public final k_2 context;
    public final String source;

    public CustomModelHelper(k_2 context, String source) {
        this.context = context;
        this.source = source;
    }
}
