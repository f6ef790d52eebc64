/*
 * Stand-in for ML Kit's manager of one remote model's download (getInstance makes it): whether its file is there
 * (isModelDownloaded), the download conditions (setDownloadConditions) and the download itself, from the downloader
 * (ModelDownloader) into the model files (ModelFileHelper).
 */
package com.google.mlkit.common.sdkinternal.model;

import java.io.File;
import java.io.IOException;

import com.google.mlkit.common.model.CustomRemoteModel;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.ModelType;

public class RemoteModelDownloadManager {
    private final RemoteModelFileManager fileManager;
    private final ModelDownloader downloader;

    private RemoteModelDownloadManager(RemoteModelFileManager fileManager, ModelDownloader downloader) {
        this.fileManager = fileManager;
        this.downloader = downloader;
    }

    public static RemoteModelDownloadManager getInstance(MlKitContext context, CustomRemoteModel model, ModelFileHelper files,
                                                         RemoteModelFileManager fileManager, ModelDownloader downloader) {
        return new RemoteModelDownloadManager(fileManager, downloader);
    }

    private File file() {
        return fileManager.files.file(ModelType.CUSTOM, fileManager.model.getModelName());
    }

    public Boolean isModelDownloaded() {
        return file().isFile();
    }

    /** The download conditions: this host's network meets them all (see DownloadConditions). */
    public void setDownloadConditions(DownloadConditions conditions) {
    }

    public void download() throws IOException {
        downloader.download(fileManager.helper.source, file());
    }
}
