/*
 * Checks Storage's view of storage space 0 against what Android reports through Robolectric: the
 * app's own documents folder, the public music folder, the space's state before and after a state
 * is set on the app's external files folder, and the count of external spaces.
 */
package filecopy;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Environment;

import fr.pcsoft.wdjava.core.application.AppContextHolder;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Uses the Robolectric application as the shared context, since Storage asks it for folders.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    /** The storage spaces: the app's own folder of a kind, the public one, and the space's state. */
    @Test
    public void givesTheFoldersOfTheStorageSpace() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.instance.context = app;
        File documents = app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        // The documents kind maps to the app's own external folder for DIRECTORY_DOCUMENTS.
        assertEquals(documents.getPath(), Storage.getDirectoryPath(0, Storage.TYPE_DOCUMENTS));
        // APP_MUSIC gives the public music folder from Environment, not a folder under the app.
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getPath(),
                Storage.getDirectoryPath(0, Storage.APP_MUSIC));
        // With no state set for the space, the test expects STATE_UNAVAILABLE.
        assertEquals(Storage.STATE_UNAVAILABLE, Storage.getStorageState(0));
        // The state is set on the app's external files folder, so getStorageState(0) reads that
        // folder's state, and read-only maps to STATE_MOUNTED_RO.
        ShadowEnvironment.setExternalStorageState(app.getExternalFilesDir(null), Environment.MEDIA_MOUNTED_READ_ONLY);
        assertEquals(Storage.STATE_MOUNTED_RO, Storage.getStorageState(0));
        // The number of spaces equals the number of external cache folders the application has.
        assertEquals(app.getExternalCacheDirs().length, Storage.getExternalDirCount());
    }
}
