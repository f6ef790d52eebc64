package app.remote;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.sdkinternal.model.RemoteModelDownloadManager;

/**
 * The download of a custom remote model, once the task before it has succeeded: the model's
 * manager fetches its file; a failure fails the task.
 */
public final class DownloadContinuation implements SuccessContinuation<Object, Void> {
    public final RemoteModelDownloadManager modelManager;

    public DownloadContinuation(RemoteModelDownloadManager modelManager) {
        this.modelManager = modelManager;
    }

    @Override
    public Task<Void> then(Object unused) throws Exception {
        modelManager.download();
        return Tasks.forResult(null);
    }
}
