/* Stand-in for ML Kit's model files: each downloaded model is a file in the app's storage; a deletes one. */
package y8;

import java.io.File;

import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.ModelType;

public class e_2 {
    private final MlKitContext context;

    public e_2(MlKitContext context) {
        this.context = context;
    }

    public File file(ModelType type, String name) {
        return new File(context.context.getNoBackupFilesDir(), "com.google.mlkit.models/" + type + "/" + name);
    }

    public void a(ModelType type, String name) {
        file(type, name).delete();
    }
}
