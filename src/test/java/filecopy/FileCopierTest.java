/*
 * Exercises FileCopier.moveFile, which copies or moves files and folders by path under
 * CopyOptions. It covers a mask over a tree of subfolders, a file copied onto itself, a folder
 * move without recursion, and the overwrite question answered through a list dialog. Each test
 * works in a fresh JUnit TemporaryFolder. The helper writes each file's own name as its content,
 * so a copied file can be told apart from an older one at the destination.
 */
package filecopy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric is needed because the overwrite confirmation is shown as an Android dialog on an
 * activity.
 */
@RunWith(RobolectricTestRunner.class)
public class FileCopierTest {

    /**
     * A new temporary root for each test, removed afterwards, so no test sees another's files.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Creates the parent folders first so nested names such as "sous/c.txt" work. It writes the
     * name as the content, e.g. "a.txt" holds the five bytes of "a.txt".
     */
    private File file(File dir, String name) throws Exception {
        File f = new File(dir, name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), name.getBytes());
        return f;
    }

    /** fCopieFichier with a mask and its subfolders: the matching files alone, in the same tree. */
    @Test
    public void copiesTheMatchingFilesOfTheTree() throws Exception {
        File src = folder.newFolder("src");
        file(src, "a.txt");
        file(src, "b.jpg");
        file(src, "sous/c.txt");
        file(src, "sous/d.jpg");
        // dst is not created beforehand; moveFile has to create it and the "sous" subfolder.
        File dst = new File(folder.getRoot(), "dst");
        // With CopyOptions(1) and the mask "*.txt", only a.txt and sous/c.txt are expected at dst,
        // and the call returns true.
        assertTrue(FileCopier.moveFile(src.getPath() + File.separator + "*.txt", dst.getPath(), new FileCopier.CopyOptions(1)));
        assertEquals("a.txt", new String(Files.readAllBytes(new File(dst, "a.txt").toPath())));
        assertTrue(new File(dst, "sous/c.txt").exists());
        assertFalse(new File(dst, "b.jpg").exists());
        assertFalse(new File(dst, "sous/d.jpg").exists());
        // The source still exists, so with these options the files are copied, not moved.
        assertTrue(new File(src, "a.txt").exists());
    }

    /** A file copied into its own folder is refused and keeps its content. */
    @Test
    public void aFileCopiedIntoItsOwnFolderKeepsItsContent() throws Exception {
        File src = file(folder.getRoot(), "a.txt");
        try {
            // Whether this throws or returns, the check below must hold: copying a file onto
            // itself must not truncate or rewrite it.
            FileCopier.moveFile(src.getPath(), folder.getRoot().getPath(), new FileCopier.CopyOptions());
        } catch (FileCopyException expected) {
        }
        assertEquals("a.txt", new String(Files.readAllBytes(src.toPath())));
    }

    /** fDéplaceRépertoire: without its subfolders' option a folder holding files is refused, an empty one moves. */
    @Test
    public void movesAFolderOnlyEmptyWithoutRecursion() throws Exception {
        File full = folder.newFolder("plein");
        file(full, "x.txt");
        File empty = folder.newFolder("vide");
        FileCopier.CopyOptions options = new FileCopier.CopyOptions();
        // With copyMode false the source disappears after a successful call, as the empty-folder
        // check below shows, so these options move.
        options.copyMode = false;
        // Wildcards off: the paths are taken literally, not as masks.
        options.wildcardAllowed = false;
        try {
            FileCopier.moveFile(full.getPath(), new File(folder.getRoot(), "plein2").getPath(), options);
            // Reached only if moving the non-empty folder did not throw.
            throw new AssertionError("moved");
        } catch (FileCopyException expected) {
            // The refused move leaves the folder's file where it was.
            assertTrue(new File(full, "x.txt").exists());
        }
        File moved = new File(folder.getRoot(), "vide2");
        // The empty folder moves under its new name, and its old path no longer exists afterwards.
        assertTrue(FileCopier.moveFile(empty.getPath(), moved.getPath(), options));
        assertTrue(moved.isDirectory());
        assertFalse(empty.exists());
    }

    /** An existing file with the overwrite confirmation (flag 4): the choice "Ne pas remplacer" keeps it, "Remplacer" copies. */
    @Test
    public void asksBeforeOverwriting() throws Exception {
        // The overwrite question is a dialog, which needs an activity on the shared holder.
        fr.pcsoft.wdjava.core.application.AppContextHolder.instance.activity =
                org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        File src = file(folder.getRoot(), "a.txt");
        File dst = new File(folder.newFolder("dst"), "a.txt");
        Files.write(dst.toPath(), "old".getBytes());
        // Choice 1 runs first so that dst still holds "old" and keeping it is visible. Choice 0
        // then replaces it with the source content; in the reverse order the first round would
        // already have overwritten "old".
        for (int choice = 1; choice >= 0; choice--) {
            // A local copy of the loop variable, since the lambda can only capture an effectively
            // final value.
            int index = choice;
            // Posted to the main looper before moveFile is called; it picks list item index on the
            // latest dialog while moveFile waits for the answer.
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> org.robolectric.Shadows.shadowOf(
                    org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index));
            // moveFile reports success for both answers, keeping or replacing.
            assertTrue(FileCopier.moveFile(src.getPath(), dst.getPath(), new FileCopier.CopyOptions(4)));
            // Item 1 leaves "old" in place; item 0 writes the source's content, "a.txt".
            assertEquals(index == 1 ? "old" : "a.txt", new String(Files.readAllBytes(dst.toPath())));
        }
    }
}
