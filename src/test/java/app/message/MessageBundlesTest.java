/*
 * Checks reading interface messages from a WDM file built in memory, refusing a file with no valid
 * header, and the key and language-code helpers. A loaded message stays available only until
 * setLanguage is called again, even with the same code.
 */
package app.message;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import filecopy.FileCopyException;

@RunWith(RobolectricTestRunner.class)
public class MessageBundlesTest {

    /** A WDM translation file with one message table: its entry type 5 gives the interface messages. */
    private static File wdm(String properties) throws Exception {
        byte[] data = properties.getBytes(StandardCharsets.UTF_8);
        ByteBuffer b = ByteBuffer.allocate(200 + data.length).order(ByteOrder.LITTLE_ENDIAN);
        // Only this first int is written big-endian; the order is then set back to little-endian
        // for everything after it.
        b.order(ByteOrder.BIG_ENDIAN).putInt(0x50435300).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(0).putInt(1048577).putLong(0).putInt(2400).putInt(0);
        // from here on, offsets count from this point
        b.putLong(0).putLong(16);
        b.put(new byte[12]).putInt(4).putInt(1);
        // 16 + 20 + 24 is the number of bytes written after the marked point and before the data.
        // That is two longs, then 12 bytes and two ints, then this entry's two ints and two longs.
        b.putInt(24).putInt(MessageBundles.IDX_XLF).putLong(16 + 20 + 24).putLong(data.length);
        b.put(data);
        File f = File.createTempFile("msg", ".wdm");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Only up to position is written, because the buffer is allocated larger than what is
            // put into it.
            out.write(b.array(), 0, b.position());
        }
        return f;
    }

    @Test
    public void wdmFileGivesTheMessagesUntilTheLanguageChanges() throws Exception {
        MessageBundles.setLanguage(5);
        MessageBundles.loadWdmFile(wdm("SALUT=Bonjour %1\n").getPath());
        assertEquals("Bonjour Paul", MessageBundles.getUiMessage("#SALUT", "Paul"));
        MessageBundles.setLanguage(5);
        // Calling setLanguage again, even with the same code 5, drops the loaded messages, so the
        // key now gives an empty string.
        assertEquals("", MessageBundles.getUiMessage("#SALUT", "Paul"));
    }

    @Test(expected = FileCopyException.class)
    public void fileThatIsNoWdmIsRefused() throws Exception {
        File f = File.createTempFile("msg", ".wdm");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[64]);
        }
        MessageBundles.loadWdmFile(f.getPath());
    }

    @Test
    public void keysAndLanguageCodes() {
        // Both the leading # and the trailing space are removed.
        assertEquals("FENETRE_INCONNUE", MessageBundles.normalizeKey("#FENETRE_INCONNUE "));
        assertEquals(MessageBundles.SPANISH_LOCALE, MessageBundles.localeForCode(45));
        assertEquals(MessageBundles.ENGLISH_LOCALE, MessageBundles.localeForCode(3));
    }
}
