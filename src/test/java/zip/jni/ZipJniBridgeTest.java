/*
 * Exercises ZipJniBridge's static archive calls on files in a JUnit temporary folder. Every call
 * names its archive by a WDChaine handle, which is either a label or the archive's own path. Calls
 * that change an archive return 0 on success or a nonzero error code. Queries such as getEntryName
 * and getEntryCount throw a WDJNIException carrying that code instead. The three tests cover a
 * create, add, list and extract round trip, lookup of entries by index or by name, and the codes
 * given for a missing entry, file or archive.
 */
package zip.jni;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.zip.WDZipArchive;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ZIP archives, through the bridge and the native ZIP module's stand-in (java.util.zip). */
@RunWith(RobolectricTestRunner.class)
public class ZipJniBridgeTest {

    /**
     * A fresh folder is created for each test and deleted after it, so the archives of different
     * tests never share files.
     */
    @Rule
    public TemporaryFolder dossier = new TemporaryFolder();

    @Test
    public void createAddListAndExtract() throws Exception {
        // Here the handle is a label, not a path. The archive's file is chemin, which is given to
        // createEntry and returned by getArchivePath at the end.
        WDChaine archive = new WDChaine("Sauvegarde");
        String chemin = new File(dossier.getRoot(), "sauvegarde.zip").getPath();
        File note = dossier.newFile("note.txt");
        Files.writeString(note.toPath(), "Bonjour");

        assertEquals(0, ZipJniBridge.createEntry(archive, chemin, 0, false, 0, null));
        // The file is added by its full path but stored under its bare name note.txt, as
        // getEntryName shows. Index 1 is the first entry.
        assertEquals(0, ZipJniBridge.addEntry(archive, note.getPath(), 2, null));
        assertEquals(1, ZipJniBridge.getEntryCount(archive));
        assertEquals("note.txt", ZipJniBridge.getEntryName(archive, new WDEntier4(1)));
        File sortie = new File(dossier.getRoot(), "sortie");
        // Extraction writes note.txt under sortie, a folder the test never creates beforehand.
        assertEquals(0, ZipJniBridge.extractEntry(archive, "note.txt", false, new WDChaine(sortie.getPath()), null, null));
        assertEquals("Bonjour", Files.readString(new File(sortie, "note.txt").toPath()));
        assertEquals(chemin, ZipJniBridge.getArchivePath(archive));
    }

    /** A number finds an entry by its index (from 1), a string by its name, even a string of digits. */
    @Test
    public void entryByIndexOrName() throws Exception {
        // Here the handle is the archive's own path, and that path is passed again as the file to
        // create.
        WDChaine archive = new WDChaine(new File(dossier.getRoot(), "a.zip").getPath());
        File note = dossier.newFile("note.txt");
        Files.writeString(note.toPath(), "Bonjour");
        ZipJniBridge.createEntry(archive, archive.getString(), 0, false, 0, null);
        // Writes only the first 3 of the 6 bytes, under an entry named "2", so a later read of
        // that entry gives abc.
        ZipJniBridge.writeEntryBytes(archive, "abcdef".getBytes(), 3, "2", null);
        // The text file becomes the second entry, stored under the name docs/b.txt rather than
        // under its own file name.
        assertEquals(0, ZipJniBridge.createEntryFromText(archive, note.getPath(), "docs/b.txt", null));

        assertEquals(2, ZipJniBridge.locateEntry(archive, new WDChaine("docs/b.txt")));
        // The string "2" finds the entry named 2 at index 1, not index 2, because a WDChaine is
        // always matched as a name.
        assertEquals(1, ZipJniBridge.locateEntry(archive, new WDChaine("2")));
        // With two entries, index 3 is out of range and gives -1 rather than throwing.
        assertEquals(-1, ZipJniBridge.locateEntry(archive, new WDEntier4(3)));
        assertEquals("docs/b.txt", ZipJniBridge.getEntryName(archive, new WDEntier4(2)));
        assertArrayEquals("abc".getBytes(), ZipJniBridge.readEntryBytes(archive, new WDChaine("2"), null));
        assertArrayEquals("Bonjour".getBytes(), ZipJniBridge.readEntryBytes(archive, new WDEntier4(2), null));
    }

    /** A missing entry, file or archive gives an error code that the module spells; a query of one throws. */
    @Test
    public void missingEntryFileOrArchive() throws Exception {
        WDChaine archive = new WDChaine(new File(dossier.getRoot(), "b.zip").getPath());
        ZipJniBridge.createEntry(archive, archive.getString(), 0, false, 0, null);
        // The single entry x.txt keeps the archive non-empty until the delete at the end of the
        // test.
        ZipJniBridge.writeEntryBytes(archive, "x".getBytes(), 1, "x.txt", null);

        // Extracting and deleting an absent entry both return the same nonzero code, and
        // getErrorMessage turns that code into a non-empty text.
        int absente = ZipJniBridge.extractEntry(archive, "absent.txt", false, new WDChaine(dossier.getRoot().getPath()), null, null);
        assertNotEquals(0, absente);
        assertEquals(absente, ZipJniBridge.deleteEntry(archive, "absent.txt", null));
        assertTrue(ZipJniBridge.getErrorMessage(absente).length() > 0);
        // In a one-entry archive, index 2 makes getEntryName throw instead of returning a code,
        // and the exception carries the same code as an absent entry.
        WDJNIException erreur = assertThrows(WDJNIException.class, () -> ZipJniBridge.getEntryName(archive, new WDEntier4(2)));
        assertEquals(absente, erreur.getCodeErreur());

        // A source file that does not exist gives a nonzero code that differs from the
        // absent-entry code.
        int fichier = ZipJniBridge.addEntry(archive, new File(dossier.getRoot(), "absent.txt").getPath(), 2, null);
        assertNotEquals(0, fichier);
        assertNotEquals(absente, fichier);
        // nothing opens an archive handle: a WDZipArchive reaches no archive
        assertNotEquals(0, ZipJniBridge.addEntry(new WDZipArchive(), "x.txt", 2, null));
        // c.zip was never created, so even a count on it throws.
        assertThrows(WDJNIException.class, () -> ZipJniBridge.getEntryCount(new WDChaine(new File(dossier.getRoot(), "c.zip").getPath())));

        assertEquals(0, ZipJniBridge.deleteEntry(archive, "x.txt", null));
        assertTrue(ZipJniBridge.isArchiveEmpty(archive));
    }
}
