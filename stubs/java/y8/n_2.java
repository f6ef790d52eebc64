/* Stand-in for ML Kit's remote model manager interface: list (a), delete (b), is downloaded (c), download (d). */
package y8;

import com.google.android.gms.tasks.Task;

import java.util.Set;

import w8.CustomRemoteModel;
import w8.DownloadConditions;
import w8.RemoteModel;

public interface n_2 {
    Task<Set<CustomRemoteModel>> a();

    Task b(RemoteModel model);

    Task c(RemoteModel model);

    Task d(RemoteModel model, DownloadConditions conditions);
}
