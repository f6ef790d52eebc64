/*
 * Checks that a PDF built in memory with PDFBox and opened from its bytes reports its two pages.
 * It also checks that closing marks the document closed and that a second close returns without
 * throwing.
 */
package app.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.pdf.WDPDFium;

import java.io.ByteArrayOutputStream;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Test;

public class PdfDocumentTest {

    /** A document opened from its bytes counts its pages; closed, its handle is let go. */
    @Test
    public void openedDocumentCountsPagesAndCloses() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (PDDocument pdf = new PDDocument()) {
            pdf.addPage(new PDPage());
            pdf.addPage(new PDPage());
            pdf.save(out);
        }
        // The bytes come from the PDFBox document saved above, which is closed before they are
        // opened here.
        PdfDocument document = new PdfDocument(WDPDFium.openDocumentFromBytes(out.toByteArray(), null));
        assertEquals(2, document.getPageCount());
        document.close();
        assertTrue(document.isClosed());
        document.close();
    }
}
