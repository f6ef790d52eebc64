/* Stand-in for ML Kit's model files: each downloaded model is a file in the app's storage; deleteModel deletes one. */
package com.google.mlkit.common.sdkinternal.model;

import java.io.File;

import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.ModelType;

public class ModelFileHelper {
    private final MlKitContext context;

    public ModelFileHelper(MlKitContext context) {
        this.context = context;
    }

    public File file(ModelType type, String name) {
        return new File(context.context.getNoBackupFilesDir(), "com.google.mlkit.models/" + type + "/" + name);
    }

    public void deleteModel(ModelType type, String name) {
        file(type, name).delete();
    }
}
