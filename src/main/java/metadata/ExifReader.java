package metadata;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * The EXIF metadata of an image, read by the platform's {@link ExifInterface} when it is built.
 */
public class ExifReader extends ExifInterface {
    /** ExifInterface reads every tag when it is built, so nothing is left pending. */
    public boolean hasPendingData;

    public ExifReader(String path) throws IOException {
        super(path);
    }

    public ExifReader(InputStream stream, int streamType) throws IOException {
        super(stream, streamType);
    }

    public void readPendingData() {
    }
}
