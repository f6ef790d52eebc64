/*
 * Stand-in for androidx.core's FileProvider (not served as a jar): the content:// address of a file for the other
 * applications, and the file read through it. It serves the one root the app's paths name (res/xml/fichiers.xml:
 * root-path "root", the device's root) as androidx's does: content://authority/root/path/of/the/file.
 */
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;

public class FileProvider extends ContentProvider {

   /**
    * Every file is placed under the fixed root path root with no check against a paths
    * configuration. androidx reads the provider's meta-data and throws IllegalArgumentException
    * for a file outside every configured root.
    */
   public static Uri getUriForFile(Context context, String authority, File file) {
      return new Uri.Builder().scheme("content").authority(authority).appendPath("root")
            .appendEncodedPath(Uri.encode(file.getAbsolutePath().substring(1), "/")).build();
   }

   private static File getFile(Uri uri) {
      return new File(uri.getPath().substring("/root".length()));
   }

   @Override
   public boolean onCreate() {
      return true;
   }

   @Override
   public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
      return ParcelFileDescriptor.open(getFile(uri), ParcelFileDescriptor.parseMode(mode));
   }

   @Override
   public String getType(Uri uri) {
      String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
      return type != null ? type : "application/octet-stream";
   }

   @Override
   public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
      File file = getFile(uri);
      MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, 1);
      cursor.addRow(new Object[] {file.getName(), file.length()});
      return cursor;
   }

   @Override
   public Uri insert(Uri uri, ContentValues values) {
      throw new UnsupportedOperationException("No external inserts");
   }

   @Override
   public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
      throw new UnsupportedOperationException("No external updates");
   }

   @Override
   public int delete(Uri uri, String selection, String[] selectionArgs) {
      return getFile(uri).delete() ? 1 : 0;
   }
}
