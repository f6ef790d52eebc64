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

import x5.ab_2;
import x5.bb_2;
import x5.cg_2;
import x5.jb_2;
import x5.la_2;
import x5.qf_2;
import x5.u9_2;
import x5.uf_2;

import com.google.mlkit.common.sdkinternal.MLTaskExecutor;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.ModelType;
import com.google.mlkit.common.sdkinternal.WorkerThreadExecutor;

import y8.f_2;
import y8.n_2;

/**
 * Every operation casts its RemoteModel to CustomRemoteModel, so any other model type throws
 * ClassCastException.
 */
public final class CustomRemoteModelManager implements n_2 {
    public final MlKitContext context;
    public final qf_2 logger = cg_2.b("common");
    
    public CustomRemoteModelManager(MlKitContext modelContext) {
        this.context = modelContext;
    }
    
    @Override
    public final Task<Set<CustomRemoteModel>> a() {
        // Listing always fails with an already-failed task carrying MlKitException code 12.
        return Tasks.forException(
                new MlKitException(
                        "Custom Remote model does not support listing downloaded models",
                        12));
    }
    
    @Override
    public final Task b(RemoteModel model) {
        CustomRemoteModel customRemoteModel = (CustomRemoteModel) model;
        TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
        // The returned task completes only once deleteModelLocally sets a result or an error on
        // the completion source.
        WorkerThreadExecutor.INSTANCE.execute(() -> deleteModelLocally(customRemoteModel, taskCompletionSource));
        Task<Void> task = taskCompletionSource.getTask();
        // The delete outcome is logged whether the deletion succeeded or failed.
        task.addOnCompleteListener(this::recordDeleteResult);
        return task;
    }
    
    @Override
    public final Task c(RemoteModel model) {
        CustomRemoteModel customRemoteModel = (CustomRemoteModel) model;
        Task task = MLTaskExecutor.getInstance()
                .scheduleCallable(
                        () -> createModelManager(customRemoteModel).h());
        task.addOnCompleteListener(this::recordIsDownloadedResult);
        return task;
    }
    
    @Override
    public final Task d(
            RemoteModel model,
            DownloadConditions downloadConditions) {
        CustomRemoteModel customRemoteModel = (CustomRemoteModel) model;
        y8.i_2 modelManager = createModelManager(customRemoteModel);
        // Download conditions are applied to the manager before the continuation is scheduled.
        modelManager.k(downloadConditions);
        return Tasks.forResult(null)
                .onSuccessTask(WorkerThreadExecutor.INSTANCE, new DownloadContinuation(modelManager));
    }
    
    /**
     * Any RuntimeException, including one from the name check, becomes MlKitException code 13 on
     * the task instead of being thrown. Success is set only when nothing threw.
     */
    public final void deleteModelLocally(
            CustomRemoteModel customRemoteModel,
            TaskCompletionSource<Void> taskCompletionSource) {
        try {
            y8.e_2 modelTaskRunner = new y8.e_2(this.context);
            ModelType modelType = ModelType.CUSTOM;
            String modelName = customRemoteModel.getModelName();
            Preconditions.checkNotEmpty(modelName);
            modelTaskRunner.a(modelType, modelName);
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
    
    public final void recordDeleteResult(Task task) {
        boolean taskSuccessful = task.isSuccessful();
        qf_2 mlLogger = this.logger;
        bb_2 builder = new bb_2(0);
        u9_2 builder2 = new u9_2(0);
        builder2.a = jb_2.CUSTOM;
        builder2.b = taskSuccessful;
        builder.e = builder2.c();
        mlLogger.d(uf_2.f(builder), ab_2.REMOTE_MODEL_DELETE_ON_DEVICE);
    }
    
    public final void recordIsDownloadedResult(Task task) {
        boolean isModelDownloaded = ((Boolean) task.getResult()).booleanValue();
        qf_2 mlLogger = this.logger;
        bb_2 builder = new bb_2(0);
        la_2 builder2 = new la_2(0);
        builder2.a = jb_2.CUSTOM;
        builder2.b = Boolean.valueOf(isModelDownloaded);
        builder.d = builder2.c();
        mlLogger.d(uf_2.f(builder), ab_2.REMOTE_MODEL_IS_DOWNLOADED);
    }
    
    /**
     * Builds a new manager on each call, with separate y8.e_2 instances for the config and the
     * manager.
     */
    public final y8.i_2 createModelManager(final CustomRemoteModel customRemoteModel) {
        y8.j_2 modelManagerConfig = new y8.j_2(
                this.context, customRemoteModel, null, new y8.e_2(this.context),
                new CustomModelHelper(this.context, customRemoteModel.getSource()));
        MlKitContext modelContext = this.context;
        return y8.i_2.g(
                modelContext, customRemoteModel, new y8.e_2(modelContext), modelManagerConfig,
                modelContext.get(f_2.class));
    }
}
