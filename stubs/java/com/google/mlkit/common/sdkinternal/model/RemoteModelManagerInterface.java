/* Stand-in for ML Kit's remote model manager interface: list, delete, is downloaded, download. */
package com.google.mlkit.common.sdkinternal.model;

import com.google.android.gms.tasks.Task;

import java.util.Set;

import com.google.mlkit.common.model.CustomRemoteModel;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModel;

public interface RemoteModelManagerInterface {
    Task<Set<CustomRemoteModel>> getDownloadedModels();

    Task deleteDownloadedModel(RemoteModel model);

    Task isModelDownloaded(RemoteModel model);

    Task download(RemoteModel model, DownloadConditions conditions);
}
