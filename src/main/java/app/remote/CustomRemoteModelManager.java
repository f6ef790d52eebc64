/*
 * Manages ML Kit custom remote models. Deletion and is-downloaded checks run on background
 * executors and report their outcome to a usage logger. download gives a configured download
 * manager to a continuation that runs on the worker thread, while listing downloaded models is
 * always refused with a failed task. The delete, check and download operations each cast the
 * incoming RemoteModel to CustomRemoteModel; the check and download get a fresh
 * RemoteModelDownloadManager from createModelManager. The shared MlKitContext supplies the file
 * helpers and the ModelDownloader.
 */
package app.remote;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.model.CustomRemoteModel;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModel;

import com.google.android.gms.internal.mlkit_common.DeleteDetails;
import com.google.android.gms.internal.mlkit_common.IsDownloadedDetails;
import com.google.android.gms.internal.mlkit_common.LoggedModelType;
import com.google.android.gms.internal.mlkit_common.UsageEvent;
import com.google.android.gms.internal.mlkit_common.UsageEventBuilder;
import com.google.android.gms.internal.mlkit_common.UsageEventName;
import com.google.android.gms.internal.mlkit_common.UsageLogger;
import com.google.android.gms.internal.mlkit_common.UsageLoggers;

import com.google.mlkit.common.sdkinternal.MLTaskExecutor;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.ModelType;
import com.google.mlkit.common.sdkinternal.WorkerThreadExecutor;

import com.google.mlkit.common.sdkinternal.model.ModelDownloader;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;
import com.google.mlkit.common.sdkinternal.model.RemoteModelDownloadManager;
import com.google.mlkit.common.sdkinternal.model.RemoteModelFileManager;
import com.google.mlkit.common.sdkinternal.model.RemoteModelManagerInterface;

public final class CustomRemoteModelManager implements RemoteModelManagerInterface {
    public final MlKitContext context;
    /**
     * A single logger for the "common" component, used by both result-recording listeners.
     */
    public final UsageLogger logger = UsageLoggers.getLogger("common");
    
    public CustomRemoteModelManager(MlKitContext modelContext) {
        this.context = modelContext;
    }
    
    @Override
    public final Task<Set<CustomRemoteModel>> getDownloadedModels() {
        // Returns an already-failed task with error code 12, so callers get an error and not an
        // empty set.
        return Tasks.forException(
                new MlKitException(
                        "Custom Remote model does not support listing downloaded models",
                        12));
    }
    
    @Override
    public final Task deleteDownloadedModel(RemoteModel model) {
        // The cast throws ClassCastException for any RemoteModel that is not a CustomRemoteModel.
        CustomRemoteModel customRemoteModel = (CustomRemoteModel) model;
        TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
        // deleteModelLocally completes the source on the worker thread; the listener added below
        // records success or failure once the task finishes.
        WorkerThreadExecutor.INSTANCE.execute(() -> deleteModelLocally(customRemoteModel, taskCompletionSource));
        Task<Void> task = taskCompletionSource.getTask();
        task.addOnCompleteListener(this::recordDeleteResult);
        return task;
    }
    
    @Override
    public final Task isModelDownloaded(RemoteModel model) {
        CustomRemoteModel customRemoteModel = (CustomRemoteModel) model;
        // The check runs on the ML Kit task executor, and its Boolean result is what
        // recordIsDownloadedResult later logs.
        Task task = MLTaskExecutor.getInstance()
                .scheduleCallable(
                        () -> createModelManager(customRemoteModel).isModelDownloaded());
        task.addOnCompleteListener(this::recordIsDownloadedResult);
        return task;
    }
    
    @Override
    public final Task download(
            RemoteModel model,
            DownloadConditions downloadConditions) {
        CustomRemoteModel customRemoteModel = (CustomRemoteModel) model;
        // Conditions are set before the continuation runs; chaining from a completed null task
        // makes the continuation run on the worker thread and not on the caller's.
        RemoteModelDownloadManager modelManager = createModelManager(customRemoteModel);
        modelManager.setDownloadConditions(downloadConditions);
        return Tasks.forResult(null)
                .onSuccessTask(WorkerThreadExecutor.INSTANCE, new DownloadContinuation(modelManager));
    }
    
    /**
     * Any RuntimeException, including checkNotEmpty rejecting a null or empty name, becomes an
     * MlKitException with code 13. The early return keeps setResult from following setException on
     * the same source, which would throw IllegalStateException.
     */
    public final void deleteModelLocally(
            CustomRemoteModel customRemoteModel,
            TaskCompletionSource<Void> taskCompletionSource) {
        try {
            ModelFileHelper modelFileHelper = new ModelFileHelper(this.context);
            String modelName = customRemoteModel.getModelName();
            Preconditions.checkNotEmpty(modelName);
            modelFileHelper.deleteModel(ModelType.CUSTOM, modelName);
        } catch (RuntimeException e) {
            taskCompletionSource.setException(
                    new MlKitException(
                            "Internal error has occurred when executing ML Kit tasks",
                            13,
                            e));
            return;
        }
        taskCompletionSource.setResult(null);
    }
    
    /**
     * Runs after the delete task completes, whether it succeeded or failed; only the success flag
     * is recorded, tagged as a CUSTOM model.
     */
    public final void recordDeleteResult(Task task) {
        boolean taskSuccessful = task.isSuccessful();
        UsageEventBuilder builder = new UsageEventBuilder(0);
        DeleteDetails details = new DeleteDetails(0);
        details.modelType = LoggedModelType.CUSTOM;
        details.successful = taskSuccessful;
        builder.deleteDetails = details.build();
        this.logger.log(UsageEvent.from(builder), UsageEventName.REMOTE_MODEL_DELETE_ON_DEVICE);
    }
    
    public final void recordIsDownloadedResult(Task task) {
        // Relies on the check task having succeeded, since Task.getResult throws for a failed
        // task.
        boolean isModelDownloaded = (Boolean) task.getResult();
        UsageEventBuilder builder = new UsageEventBuilder(0);
        IsDownloadedDetails details = new IsDownloadedDetails(0);
        details.modelType = LoggedModelType.CUSTOM;
        details.downloaded = isModelDownloaded;
        builder.isDownloadedDetails = details.build();
        this.logger.log(UsageEvent.from(builder), UsageEventName.REMOTE_MODEL_IS_DOWNLOADED);
    }
    
    /**
     * Builds a new manager on each call, with separate ModelFileHelper instances for the file manager
     * and the download manager.
     */
    public final RemoteModelDownloadManager createModelManager(final CustomRemoteModel customRemoteModel) {
        RemoteModelFileManager fileManager = new RemoteModelFileManager(
                this.context, customRemoteModel, null, new ModelFileHelper(this.context),
                new CustomModelHelper(this.context, customRemoteModel.getSource()));
        // The ModelDownloader is looked up from the shared context by its class.
        return RemoteModelDownloadManager.getInstance(
                this.context, customRemoteModel, new ModelFileHelper(this.context), fileManager,
                this.context.get(ModelDownloader.class));
    }
}
