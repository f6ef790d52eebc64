/*
 * Writes a JPEG thumbnail of an image file, or of a video when the file does not decode as an
 * image, then rotates it to match the source's EXIF orientation. The destination defaults to a
 * _thumb.jpg name derived from the source. The size defaults to 96 pixels high at the source
 * aspect ratio, and every failure is reported as an AudioException.
 */
package app.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import app.exif.ExifOrientationReader;
import app.message.MessageBundles;
import app.util.StreamUtils;
import filecopy.FileUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ThumbnailGenerator {

    public static final int THUMBNAIL_SIZE = 96;

    public static final String thumbnailPath(String resourceName) {
        // Appends _thumb.jpg to the name prefix returned by FileUtils.namePrefix.
        return FileUtils.namePrefix(resourceName, 7) + "_thumb.jpg";
    }

    public static final void saveThumbnail(String originFileName, String destFileName, int width, int height) throws AudioException {
        // A null or empty destination falls back to the derived thumbnail path.
        if (destFileName == null || destFileName.equals("")) {
            destFileName = thumbnailPath(originFileName);
        }

        InputStream is = null;
        Bitmap bitmap = null;
        Bitmap resBmp = null;
        FileOutputStream fos = null;

        try {
            is = StreamUtils.openStream(originFileName, null);
            bitmap = BitmapFactory.decodeStream(is);

            // A null bitmap means the stream is not a decodable image, so the file is tried as a
            // video; width and height are ignored on that path.
            if (bitmap == null) {
                resBmp = ThumbnailUtils.createVideoThumbnail(FileUtils.toFile(originFileName).getPath(), MediaStore.Images.Thumbnails.MICRO_KIND);
                if (resBmp == null) {
                    throw new AudioException(MessageBundles.getErrorMessage("#ERR_EXTRACTION_MINIATURE_VIDEO"));
                }
            }
            else {
                if (width <= 0 || height <= 0) {
                    // Keeps the source aspect ratio at 96 pixels high, e.g. 400x300 gives
                    // 400/300*96 = 128, so 128x96. The cast truncates any fraction.
                    width = (int) ((float) bitmap.getWidth() / (float) bitmap.getHeight() * (float) THUMBNAIL_SIZE);
                    height = THUMBNAIL_SIZE;
                }
                // OPTIONS_RECYCLE_INPUT lets the library recycle the source bitmap, which is why
                // the finally block checks isRecycled before recycling.
                resBmp = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
            }

            if (resBmp != null) {
                int orientation = ExifOrientationReader.readOrientationFromFile(originFileName);

                if (orientation > 0) {
                    resBmp = ExifOrientationReader.applyOrientation(resBmp, orientation);
                }

                fos = new FileOutputStream(destFileName);
                resBmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            }
        }
        catch (Exception e) {
            // Wraps any failure, including the video error thrown above, in the
            // #ERR_EXTRACTION_MINIATURE error carrying the original message.
            throw new AudioException(MessageBundles.getErrorMessage("#ERR_EXTRACTION_MINIATURE"), e.getMessage());
        }
        finally {
            if (is != null) {
                try {
                    is.close();
                }
                catch (IOException ex) {
                    // nothing to do
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                }
                catch (IOException ex) {
                    // nothing to do
                }
            }

            // Both bitmaps are released here whether or not the write succeeded.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            if (resBmp != null && !resBmp.isRecycled()) {
                resBmp.recycle();
            }

        }
    }
}
