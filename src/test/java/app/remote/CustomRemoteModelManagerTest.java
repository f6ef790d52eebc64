/*
 * Drives CustomRemoteModelManager against a local HTTP server that serves four bytes at the
 * model's path. The first test checks that the model is absent, downloads it, finds it present
 * with the same bytes on disk, deletes it and finds it absent again. Every task passes through
 * await, which runs the main looper while waiting. The second test checks the error codes returned
 * for listing and for deleting a nameless model.
 */
package app.remote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Test;

import com.google.mlkit.common.MlKitException;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.mlkit.common.model.CustomRemoteModel;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.sdkinternal.MlKitContext;

/** A custom model is downloaded from where it is hosted (a local server), found downloaded, then deleted. */
@RunWith(RobolectricTestRunner.class)
public class CustomRemoteModelManagerTest {

    /**
     * Polls up to 500 times with 10 ms sleeps, about 5 s in all, idling the Robolectric main
     * looper each round so that work posted there can complete the task; a task still pending at
     * the end fails the assertion with "null" as its message.
     */
    private static Object await(Task<?> task) throws InterruptedException {
        for (int i = 0; i < 500 && !task.isSuccessful() && task.getException() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(String.valueOf(task.getException()), task.isSuccessful());
        return task.getResult();
    }

    @Test
    public void downloadsChecksAndDeletesAModel() throws Exception {
        byte[] modele = {1, 2, 3, 4};
        // Port 0 lets the system pick a free port, which is read back when the base URL is built.
        HttpServer serveur = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        serveur.createContext("/modeles/fleurs.tflite", echange -> {
            echange.sendResponseHeaders(200, modele.length);
            echange.getResponseBody().write(modele);
            echange.close();
        });
        serveur.start();
        try {
            // The base URL points at the server's chosen port; the context /modeles/fleurs.tflite
            // is the model's relative path under that root.
            System.setProperty("mlkit.models.url", "http://localhost:" + serveur.getAddress().getPort());
            CustomRemoteModelManager manager = new CustomRemoteModelManager(new MlKitContext(RuntimeEnvironment.getApplication()));
            CustomRemoteModel fleurs = new CustomRemoteModel("fleurs", "modeles/fleurs.tflite");

            assertEquals(false, await(manager.isModelDownloaded(fleurs)));
            await(manager.download(fleurs, new DownloadConditions(true)));
            assertEquals(true, await(manager.isModelDownloaded(fleurs)));
            // The download is expected under the no-backup files directory, in
            // com.google.mlkit.models/CUSTOM, and named after the model rather than after its
            // path.
            File fichier = new File(RuntimeEnvironment.getApplication().getNoBackupFilesDir(), "com.google.mlkit.models/CUSTOM/fleurs");
            assertArrayEquals(modele, Files.readAllBytes(fichier.toPath()));
            await(manager.deleteDownloadedModel(fleurs));
            assertEquals(false, await(manager.isModelDownloaded(fleurs)));
        } finally {
            serveur.stop(0);
        }
    }

    /** Listing is refused (code 12); a model without a name is not deleted (an internal error, code 13). */
    @Test
    public void listingAndNamelessDeleteFail() throws Exception {
        CustomRemoteModelManager manager = new CustomRemoteModelManager(new MlKitContext(RuntimeEnvironment.getApplication()));
        // Read without waiting: the returned task must already hold its exception.
        assertEquals(12, ((MlKitException) manager.getDownloadedModels().getException()).getErrorCode());
        Task<?> suppression = manager.deleteDownloadedModel(new CustomRemoteModel("", "modeles/x.tflite"));
        // Only the exception is awaited here, by sleeping for up to about 5 s without idling the
        // looper.
        for (int i = 0; i < 500 && suppression.getException() == null; i++) {
            Thread.sleep(10);
        }
        assertFalse(suppression.isSuccessful());
        assertEquals(13, ((MlKitException) suppression.getException()).getErrorCode());
    }
}
