/*
 * Registers a raw resource under a backslash path with capitals, then checks three lookups: by
 * lower-case file name, by a ##SYSTEM##-prefixed forward-slash path, and a -1 miss for an
 * unregistered name. It also checks a byte-for-byte extraction into the files directory.
 */
package app.resource;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.util.StreamUtils;

import com.quaveren.eaglelinq.R;

import fr.pcsoft.wdjava.core.application.AppContextHolder;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceLoaderTest {

    /** A registered resource is found by its path, its file name or a prefixed name, and extracted under ##FILES##. */
    @Test
    public void registeredResourceIsFoundAndExtracted() throws Exception {
        AppContextHolder.start(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        // The lookups below use lower case and forward slashes, so a match must ignore both case
        // and the path separator.
        ResourceLoader.registerResource("Analyse\\IBSmart.xml", R.raw.ibsmart, null);
        assertEquals(R.raw.ibsmart, ResourceLoader.findResourceId("ibsmart.xml"));
        assertEquals(R.raw.ibsmart, ResourceLoader.findResourceId("##SYSTEM##analyse/ibsmart.xml"));
        assertEquals(-1, ResourceLoader.findResourceId("autre.xml"));
        ResourceLoader.extractResource("ibsmart.xml", "##FILES##/copie/ibsmart.xml", false);
        // ##FILES## in the target resolves to AppContextHolder's files directory, and the copie
        // subfolder exists after extraction.
        File copy = new File(AppContextHolder.instance.getFilesDirectory(), "copie/ibsmart.xml");
        assertArrayEquals(StreamUtils.readAllBytes(ResourceLoader.openResourceStream(R.raw.ibsmart)),
                StreamUtils.readAllBytes(new FileInputStream(copy)));
    }
}
