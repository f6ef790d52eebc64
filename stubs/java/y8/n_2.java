/* Stand-in for ML Kit's remote model manager interface: list (a), delete (b), is downloaded (c), download (d). */
package y8;

import com.google.android.gms.tasks.Task;

import java.util.Set;

import com.google.mlkit.common.model.CustomRemoteModel;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModel;

public interface n_2 {
    Task<Set<CustomRemoteModel>> a();

    Task b(RemoteModel model);

    Task c(RemoteModel model);

    Task d(RemoteModel model, DownloadConditions conditions);
}
