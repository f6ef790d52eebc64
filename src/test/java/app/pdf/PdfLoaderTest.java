package app.pdf;

import static org.junit.Assert.assertEquals;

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
        request.path = f.getPath() + ".absent";
        try {
            PdfLoader.loadDocument(request);
            throw new AssertionError("missing file loaded");
        } catch (PdfLoader.LoadException expected) {
        }
    }
}
