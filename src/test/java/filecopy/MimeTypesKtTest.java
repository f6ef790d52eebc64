package filecopy;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MimeTypesKtTest {

    /** A file's MIME type from its extension, in any case; unknown or none gives "". */
    @Test
    public void typeFromTheFilesExtension() {
        assertEquals("image/jpeg", MimeTypesKt.getMimeTypeFromPath("/sdcard/DCIM/Photo.2024.JPG"));
        assertEquals("image/jpeg", MimeTypesKt.getMimeTypeFromExtension(".Jpeg"));
        assertEquals("", MimeTypesKt.getMimeTypeFromPath("/sdcard/notes.inconnu"));
        assertEquals("", MimeTypesKt.getMimeTypeFromPath("/sdcard/LISEZMOI"));
    }
}
