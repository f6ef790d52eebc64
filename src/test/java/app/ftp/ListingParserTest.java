/*
 * Feeds single LIST lines to the Unix and Windows parsers and checks the name, size, flags and
 * directory state they extract. Lines that are not entries are expected to give null. The first
 * argument of parseLine is null in every call.
 */
package app.ftp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules that read a server's LIST lines. */
public class ListingParserTest {

    @Test
    public void readsUnixLinesWithAndWithoutGroup() {
        UnixListingParser p = new UnixListingParser();
        // The name keeps its inner space, so everything after the date is read as the name.
        FtpFileEntry withGroup = p.parseLine(null, "-r--r--r-- 1 owner grp 1804289 Dec 14 2020 my file.Z");
        assertEquals("my file.Z", withGroup.getName());
        assertEquals(1804289L, withGroup.getSize());
        // The read-only permission string gives the flag R, and the directory line below gives D.
        assertEquals("R", withGroup.getFlags());
        // This is the same line shape with the group column missing.
        FtpFileEntry noGroup = p.parseLine(null, "drwxr-xr-x 2 owner 4096 Jan 5 2021 pub");
        assertEquals("pub", noGroup.getName());
        assertEquals("D", noGroup.getFlags());
        // For a symbolic link, only the text before -> is the name.
        FtpFileEntry link = p.parseLine(null, "lrwxrwxrwx 1 owner grp 7 Jan 5 2021 cur -> /x");
        assertEquals("cur", link.getName());
        // The total line of a Unix listing is not an entry and yields null.
        assertNull(p.parseLine(null, "total 12"));
        assertTrue(UnixListingParser.isKnownType("-rw-r--r--"));
    }

    @Test
    public void readsWindowsLines() {
        WindowsListingParser p = new WindowsListingParser();
        // <DIR> in the size column marks a directory, and the name again keeps its space.
        FtpFileEntry dir = p.parseLine(null, "01-05-21  10:15AM       <DIR>          Sub Dir");
        assertEquals("Sub Dir", dir.getName());
        assertTrue(dir.isDirectory());
        FtpFileEntry file = p.parseLine(null, "01-05-21  10:15AM                 1234 a.txt");
        assertEquals(1234L, file.getSize());
        // A line with too few fields yields null.
        assertNull(p.parseLine(null, "x y"));
    }
}
