/*
 * Checks picking an image from the gallery. A chooser is started for a result, and the result's
 * content URI is read through a provider the test registers. The bytes are then copied into a file
 * whose name ends in .png. A second test checks that a URI with no provider behind it gives a null
 * path.
 */
package app.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import app.activity.ActivityIntents;

import fr.pcsoft.wdjava.core.application.AppContextHolder;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An image picked in the gallery comes back through the activity's result and is copied into a file named by its type. */
@RunWith(RobolectricTestRunner.class)
public class AlbumPickerTest
{
	/** The gallery's content: one image, known by its name alone (no media store id, no path). */
	public static class Galerie extends ContentProvider
	{
		/**
		 * Static because Robolectric creates the provider itself from its class; the test sets
		 * this field before delivering the result.
		 */
		static File image;

		@Override
		public boolean onCreate()
		{
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] colonnes, String selection, String[] arguments, String tri)
		{
			// With no projection, the only column is _display_name holding "choisie". With a
			// projection, the row's single value is null, so nothing beyond the name can be read
			// from it.
			MatrixCursor curseur = new MatrixCursor(colonnes != null ? colonnes : new String[] {"_display_name"});
			curseur.addRow(new Object[] {colonnes != null ? null : "choisie"});
			return curseur;
		}

		@Override
		public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException
		{
			return ParcelFileDescriptor.open(image, ParcelFileDescriptor.MODE_READ_ONLY);
		}

		@Override
		public String getType(Uri uri)
		{
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues valeurs)
		{
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] arguments)
		{
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues valeurs, String selection, String[] arguments)
		{
			return 0;
		}
	}

	@Test
	public void imageChoisie() throws Exception
	{
		Activity activite = Robolectric.buildActivity(Activity.class).setup().get();
		AppContextHolder.start(activite);
		ActivityIntents.currentActivity = activite;
		ResolveInfo galerie = new ResolveInfo();
		galerie.activityInfo = new ActivityInfo();
		galerie.activityInfo.packageName = "galerie";
		galerie.activityInfo.name = "Galerie";
		shadowOf(activite.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), galerie);
		List<String> chemins = new ArrayList<>();
		AlbumPicker.startChooser(AlbumPicker.TYPE_IMAGE, new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent intent)
			{
				try
				{
					// Checked exceptions are wrapped so that a failure in getResultPath is
					// rethrown out of onReceive.
					chemins.add(AlbumPicker.getResultPath(intent, AlbumPicker.TYPE_IMAGE));
				}
				catch (Exception e)
				{
					throw new RuntimeException(e);
				}
			}
		});
		// The chooser is expected under request code 4104, the same code passed back with the
		// result below.
		assertEquals(4104, shadowOf(activite).getNextStartedActivityForResult().requestCode);
		byte[] png = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0, 0, 0, 13};
		Galerie.image = new File(activite.getCacheDir(), "choisie");
		Files.write(Galerie.image.toPath(), png);
		Robolectric.setupContentProvider(Galerie.class, "galerie");
		// The provider is registered only now, after the chooser has started, under the authority
		// that the result's URI names.
		AppContextHolder.instance.onActivityResult(activite, 4104, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://galerie/images/1")));
		// Running the main looper's pending work brings the result to the receiver before the path
		// count is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, chemins.size());
		// getType answers null and the display name "choisie" has no extension, yet the copy is
		// expected to end in .png.
		assertTrue(chemins.get(0), chemins.get(0).endsWith(".png"));
		assertArrayEquals(png, Files.readAllBytes(new File(chemins.get(0)).toPath()));
	}

	/** A source that answers no cursor gives no path, without failing. */
	@Test
	public void sansCurseur()
	{
		AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
		// No provider is registered for "aucune", so the query has no cursor to read.
		assertNull(AlbumPicker.queryMediaPath(Uri.parse("content://aucune/images/1"), AlbumPicker.TYPE_IMAGE));
	}
}
