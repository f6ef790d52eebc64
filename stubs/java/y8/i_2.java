/*
 * Stand-in for ML Kit's manager of one remote model (g makes it): whether its file is there (h), the download
 * conditions (k) and the download itself, from the downloader (f_2) into the model files (e_2).
 */
package y8;

import java.io.File;
import java.io.IOException;

import com.google.mlkit.common.model.CustomRemoteModel;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.ModelType;

public class i_2 {
    private final j_2 config;
    private final f_2 downloader;

    private i_2(j_2 config, f_2 downloader) {
        this.config = config;
        this.downloader = downloader;
    }

    public static i_2 g(MlKitContext context, CustomRemoteModel model, e_2 files, j_2 config, f_2 downloader) {
        return new i_2(config, downloader);
    }

    private File file() {
        return config.files.file(ModelType.CUSTOM, config.model.getModelName());
    }

    public Boolean h() {
        return file().isFile();
    }

    /** The download conditions: this host's network meets them all (see DownloadConditions). */
    public void k(DownloadConditions conditions) {
    }

    public void download() throws IOException {
        downloader.download(config.helper.source, file());
    }
}
