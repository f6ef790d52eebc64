/*
 * Writes PDFs through PdfDocument and its painter, then reopens them with PDFBox to check page
 * count, extracted text, media box, embedded image size and text direction. One test parses the
 * raw bytes to check cross-reference offsets, and another uses the low-level PdfWriter directly.
 * Each font is added to the document before a GraphicStyle whose pattern is that font draws text
 * with it, and close(true) finishes the file before it is read.
 */
package pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.graphics.GraphicStyle;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PdfWriterTest {

    /**
     * TemporaryFolder deletes the created files after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Printing to PDF: a file that a PDF reader opens, with its pages, text and drawings. */
    @Test
    public void writesAFileThatAReaderOpens() throws Exception {
        File file = folder.newFile("etat.pdf");
        PdfDocument document = PdfDocument.openFile(file);
        PdfFont font = new PdfFont("Helvetica", 12f, false, false, false, false, 0);
        // The font is registered with the document before any drawing that uses it.
        document.addFont(font);
        PdfPainter painter = document.getPainter();
        GraphicStyle style = new GraphicStyle();
        style.mode = 0xFF000000;
        style.pattern = font;
        assertTrue(painter.dessinerTexte(10, 20, "Bonjour PDF", false, style, null));
        // The fill is changed through the painter before the rectangle, so the rectangle is drawn
        // with it.
        style.updateFill(0xFF3366CC, 255, painter);
        assertTrue(painter.dessinerRectangle(10, 40, 100, 50, style));
        // The painter obtained earlier keeps working after addPage; the next text it draws is
        // found in the extracted text.
        document.addPage();
        painter.dessinerTexte(10, 20, "Page deux :)", false, style, null);
        document.close(true);

        try (PDDocument pdf = Loader.loadPDF(file)) {
            assertEquals(2, pdf.getNumberOfPages());
            String text = new PDFTextStripper().getText(pdf);
            assertTrue(text, text.contains("Bonjour PDF"));
            assertTrue(text, text.contains("Page deux :)"));
            // 595 points is the A4 width; the tolerance of 1 allows a fractional width.
            assertEquals(595, pdf.getPage(0).getMediaBox().getWidth(), 1);
        }
    }

    /** Each cross-reference entry gives the byte offset where its object starts, and startxref the table's. */
    @Test
    public void crossReferencesGiveTheObjectsOffsets() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Writing into memory keeps the raw bytes for inspection.
        PdfDocument document = new PdfDocument(out);
        PdfFont font = new PdfFont("Courier", 10f, true, false, true, false, 0);
        document.addFont(font);
        GraphicStyle style = new GraphicStyle();
        style.mode = 0xFF000000;
        style.pattern = font;
        document.getPainter().dessinerTexte(5, 5, "Reçu n°12 (copie)", false, style, null);
        document.close(true);

        // ISO-8859-1 maps each byte to one char, so string indices equal byte offsets even with
        // the ç and ° in the text.
        String pdf = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
        // The number after the last startxref keyword is the byte offset of the cross-reference
        // table.
        int xref = Integer.parseInt(pdf.substring(pdf.lastIndexOf("startxref") + 9).trim().split("\\s+")[0]);
        // startsWith with an offset checks that the table begins exactly at that byte.
        assertTrue(pdf.startsWith("xref", xref));
        // lines[0] is "xref" and lines[1] the subsection header "0 N", so field 1 is the entry
        // count; object n's entry is lines[2 + n].
        String[] lines = pdf.substring(xref).split("\n");
        int count = Integer.parseInt(lines[1].split(" ")[1]);
        // More than five entries means at least five objects besides entry 0.
        assertTrue(count > 5);
        // n starts at 1 because entry 0 is the head of the free list, not an object.
        for (int n = 1; n < count; n++) {
            // The first 10 characters of an entry are its zero-padded byte offset.
            int offset = Integer.parseInt(lines[2 + n].substring(0, 10));
            assertTrue(n + " at " + offset, pdf.startsWith(n + " 0 obj", offset));
        }
    }

    /** A deflated stream leaves the writer open for what follows it. */
    @Test
    public void writesOnAfterADeflatedStream() throws Exception {
        File file = folder.newFile("flate.bin");
        // The writer is used directly over a file stream, without a document.
        PdfDocument.PdfWriter writer = new PdfDocument.PdfWriter(new FileOutputStream(file));
        writer.writeDeflated("BT ET");
        writer.writeEmptyLine();
        // The writer is never closed here, so flush comes before reading the file back.
        writer.flush();
        String written = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(written, written.endsWith("endstream\n"));
    }

    /** A JPEG image drawn on the page is embedded once, as an image of its size in pixels. */
    @Test
    public void embedsAJpegImage() throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A blank 40×20 RGB image encoded by ImageIO gives real JPEG bytes.
        javax.imageio.ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        File file = folder.newFile("image.pdf");
        PdfDocument document = PdfDocument.openFile(file);
        byte[] bytes = jpeg.toByteArray();
        // Whatever box it is drawn in, the embedded image must keep its own 40×20 pixels, as
        // checked below.
        document.getPainter().drawImage(new ImageObject(new ByteArrayInputStream(bytes), 40, 20, bytes.length), 10, 10, 80, 40);
        document.close(true);

        try (PDDocument pdf = Loader.loadPDF(file)) {
            PDResources resources = pdf.getPage(0).getResources();
            // The page's first XObject name is taken; the image is expected to be the page's
            // XObject.
            COSName name = resources.getXObjectNames().iterator().next();
            PDImageXObject image = (PDImageXObject) resources.getXObject(name);
            assertEquals(40, image.getWidth());
            assertEquals(20, image.getHeight());
            // getImage decodes the embedded data, so a width of 40 shows the JPEG bytes still
            // decode.
            assertEquals(40, image.getImage().getWidth());
        }
    }

    /** Text at -90 degrees reads downward, the other way from 90. */
    @Test
    public void aNegativeAngleTurnsTheTextTheOtherWay() throws Exception {
        File file = folder.newFile("angle.pdf");
        PdfDocument document = PdfDocument.openFile(file);
        // The last constructor argument is the angle, here -90.
        PdfFont font = new PdfFont("Helvetica", 12f, false, false, false, false, -90);
        document.addFont(font);
        GraphicStyle style = new GraphicStyle();
        style.mode = 0xFF000000;
        style.pattern = font;
        document.getPainter().dessinerTexte(100, 100, "Bas", false, style, null);
        document.close(true);

        try (PDDocument pdf = Loader.loadPDF(file)) {
            // The override asserts on every glyph PDFBox extracts, so each one must report a
            // direction of 270.
            PDFTextStripper stripper = new PDFTextStripper() {
                @Override
                protected void processTextPosition(org.apache.pdfbox.text.TextPosition text) {
                    assertEquals(270, text.getDir(), 0);
                }
            };
            // getText drives processTextPosition; the text it returns is not used.
            stripper.getText(pdf);
        }
    }
}
