package app.remote;

import com.google.mlkit.common.sdkinternal.MlKitContext;

/**
 * What a custom remote model's manager needs to know of the model beyond its name: where it is
 * hosted (its source, below the models' address).
 */
public final class CustomModelHelper {
    public final MlKitContext context;
    public final String source;

    public CustomModelHelper(MlKitContext context, String source) {
        this.context = context;
        this.source = source;
    }
}
