/*
 * Launches a photo capture through CameraController with a procedure to call when it ends, and
 * answers the camera app's request with a content URI. The procedure is expected to receive the
 * file path stored for that URI. Medias is registered under the authority "media", so the URI
 * handed back resolves to it, and every query returns one row whose data column is the file
 * written beforehand. The activity from WDActiviteResultTest relays the result, and the main
 * looper is idled so the path reaches the procedure.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.application.WDProcedureInterne;
import fr.pcsoft.wdjava.core.types.WDProcedure;
import fr.pcsoft.wdjava.ui.activite.WDActiviteResultTest;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A photo taken by the camera app reaches the procedure as the path of its file. */
@RunWith(RobolectricTestRunner.class)
public class IntentCaptureTaskTest
{
	/** The device's media store: the photo the camera app has just stored. */
	public static class Medias extends ContentProvider
	{
		/**
		 * Set by the test before the provider is registered, and returned as the data column of
		 * every query.
		 */
		static String fichier;

		public boolean onCreate() { return true; }
		/**
		 * The URI, columns and filter are ignored. The result is always one row with the path and
		 * id 7, the same id that ends the URI the test hands back.
		 */
		public Cursor query(Uri uri, String[] colonnes, String selection, String[] valeurs, String ordre)
		{
			MatrixCursor c = new MatrixCursor(new String[] {MediaStore.MediaColumns.DATA, "_id"});
			c.addRow(new Object[] {fichier, 7});
			return c;
		}
		/**
		 * The remaining operations do nothing, because only query is used.
		 */
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues valeurs) { return null; }
		public int delete(Uri uri, String selection, String[] valeurs) { return 0; }
		public int update(Uri uri, ContentValues valeurs, String selection, String[] v) { return 0; }
	}

	@Test
	public void photoParLAppliCamera() throws Exception
	{
		AppContextHolder.instance.setProject(new com.quaveren.eaglelinq.wdgen.WDAbstractLanceurTest.Projet());
		Activity activite = Robolectric.buildActivity(WDActiviteResultTest.Fenetre.Activite.class).setup().get();
		File photo = new File(activite.getFilesDir(), "photo.jpg");
		// A real file on disk, whose path is what the procedure must receive.
		Files.write(photo.toPath(), new byte[16]);
		Medias.fichier = photo.getPath();
		// The authority "media" matches the URI returned below, so lookups on it reach Medias.
		Robolectric.setupContentProvider(Medias.class, "media");
		List<String> chemins = new ArrayList<>();
		WDProcedure fin = new WDProcedure(new WDProcedureInterne()
		{
			public String getNom() { return "PROC_Photo"; }
			public void executer_void(WDObjet... parametres) { chemins.add(parametres[0].getString()); }
		});
		// Kind 2 launches the image-capture action, as the assertion below checks.
		CameraController.getInstance().captureMedia(2, fin);
		ShadowActivity.IntentForResult appli = shadowOf(activite).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, appli.intent.getAction());
		// The camera app answers RESULT_OK and gives the photo's content URI as the data.
		shadowOf(activite).receiveResult(appli.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		// Idling the main looper lets the work that follows the result finish before the list is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of(photo.getPath()), chemins);
	}
}
