/* Stand-in for ML Kit's model files: each downloaded model is a file in the app's storage; a deletes one. */
package y8;

import java.io.File;

import x8.k_2;
import x8.o_2;

public class e_2 {
    private final k_2 context;

    public e_2(k_2 context) {
        this.context = context;
    }

    public File file(o_2 type, String name) {
        return new File(context.context.getNoBackupFilesDir(), "com.google.mlkit.models/" + type + "/" + name);
    }

    public void a(o_2 type, String name) {
        file(type, name).delete();
    }
}
