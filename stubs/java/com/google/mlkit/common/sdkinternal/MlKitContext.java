/* Stand-in for ML Kit's context: the app's context and the components ML Kit's code asks for by class (get). */
package com.google.mlkit.common.sdkinternal;

import android.content.Context;

import com.google.mlkit.common.sdkinternal.model.ModelDownloader;

public class MlKitContext {
    public final Context context;

    public MlKitContext(Context context) {
        this.context = context;
    }

    public <T> T get(Class<T> component) {
        if (component == ModelDownloader.class) {
            return component.cast(new ModelDownloader());
        }
        throw new IllegalArgumentException("No component " + component.getName());
    }
}
