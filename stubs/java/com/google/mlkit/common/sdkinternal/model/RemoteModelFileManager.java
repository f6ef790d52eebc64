/* Stand-in for ML Kit's file manager of one remote model, the settings of its download manager: the model, its files and its helper. */
package com.google.mlkit.common.sdkinternal.model;

import app.remote.CustomModelHelper;

import com.google.mlkit.common.model.CustomRemoteModel;
import com.google.mlkit.common.sdkinternal.MlKitContext;

public class RemoteModelFileManager {
    public final CustomRemoteModel model;
    public final ModelFileHelper files;
    public final CustomModelHelper helper;

    public RemoteModelFileManager(MlKitContext context, CustomRemoteModel model, Object unused, ModelFileHelper files,
                                  CustomModelHelper helper) {
        this.model = model;
        this.files = files;
        this.helper = helper;
    }
}
