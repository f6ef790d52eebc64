package filecopy;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FileUtilsTest {

    /** File jobs take the parts of a path by flags: 12 name and extension, 8 extension, 3 directory. */
    @Test
    public void extractPathKeepsTheAskedParts() {
        String path = "/data/photos/img.001.jpg";
        assertEquals("img.001.jpg", FileUtils.extractPath(path, FileUtils.NAME | FileUtils.EXTENSION));
        assertEquals(".jpg", FileUtils.extractPath(path, FileUtils.EXTENSION));
        assertEquals("/data/photos/img.001", FileUtils.extractPath(path, FileUtils.DIRECTORY | FileUtils.NAME));
        assertEquals("C:\\dir\\", FileUtils.extractPath("C:\\dir\\readme", FileUtils.DRIVE | FileUtils.DIRECTORY));
        assertEquals("readme", FileUtils.extractPath("C:\\dir\\readme", 12));
    }
}
