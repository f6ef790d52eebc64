/*
 * Checks loading a PDF by file path, including a LoadException for a path that names no file. It
 * also checks page count, merge and split through PdfBridge, using temporary files written by
 * PDFBox.
 */
package app.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;

import java.io.File;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PdfLoaderTest {

    /** A PDF named by its file path is loaded with its pages; a path that names nothing is refused. */
    @Test
    public void loadsFromFileAndRefusesMissingOne() throws Exception {
        File f = File.createTempFile("doc", ".pdf");
        try (PDDocument pdf = new PDDocument()) {
            pdf.addPage(new PDPage());
            pdf.save(f);
        }
        PdfLoader.LoadRequest request = new PdfLoader.LoadRequest();
        request.path = f.getPath();
        PdfDocument document = PdfLoader.loadDocument(request);
        assertEquals(1, document.getPageCount());
        document.close();
        // The same request is reused with a path that names no file.
        request.path = f.getPath() + ".absent";
        try {
            PdfLoader.loadDocument(request);
            // This error is thrown inside the try but is not a LoadException, so it escapes the
            // catch and fails the test.
            throw new AssertionError("missing file loaded");
        } catch (PdfLoader.LoadException expected) {
        }
    }

    /** Through the PDF module: a 2-page file counts 2, two of them merge into 4 pages, a split gives them back in parts. */
    @Test
    public void bridgeCountsMergesAndSplits() throws Exception {
        File f = File.createTempFile("two", ".pdf"), merged = File.createTempFile("four", ".pdf");
        File first = File.createTempFile("first", ".pdf"), rest = File.createTempFile("rest", ".pdf");
        try (PDDocument pdf = new PDDocument()) {
            pdf.addPage(new PDPage());
            pdf.addPage(new PDPage());
            pdf.save(f);
        }
        assertEquals(2, PdfBridge.getPageCountNative(f.getPath(), null));
        // The same 2-page file given twice merges into 4 pages.
        assertTrue(PdfBridge.mergePdfs(merged.getPath(), new WDObjet[] {new WDChaine(f.getPath()), new WDChaine(f.getPath())}));
        assertEquals(4, PdfBridge.getPageCountNative(merged.getPath(), null));
        // Arguments come in pairs of path and page number. By the counts checked below, first gets
        // page 1 and rest gets the three pages after it, up to page 4.
        assertTrue(PdfBridge.splitPdfs(merged.getPath(), new WDObjet[] {new WDChaine(first.getPath()), new WDEntier4(1),
                new WDChaine(rest.getPath()), new WDEntier4(4)}));
        assertEquals(1, PdfBridge.getPageCountNative(first.getPath(), null));
        assertEquals(3, PdfBridge.getPageCountNative(rest.getPath(), null));
    }
}
