/* Stand-in for the settings of ML Kit's manager of one remote model: the model, its files and its helper. */
package y8;

import app.remote.CustomModelHelper;

import com.google.mlkit.common.model.CustomRemoteModel;
import com.google.mlkit.common.sdkinternal.MlKitContext;

public class j_2 {
    public final CustomRemoteModel model;
    public final e_2 files;
    public final CustomModelHelper helper;

    public j_2(MlKitContext context, CustomRemoteModel model, Object unused, e_2 files, CustomModelHelper helper) {
        this.model = model;
        this.files = files;
        this.helper = helper;
    }
}
