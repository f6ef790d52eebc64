package app.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.HandlerThread;
import android.os.Looper;

import fr.pcsoft.wdjava.ui.utils.WDGraphicObjects;

import java.io.File;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PdfPageRendererTest {

    /** A PDF file loads, and its page, laid out to the width of the view, is rendered into a bitmap. */
    @Test
    public void loadedPageRendersIntoBitmap() throws Exception {
        File f = File.createTempFile("doc", ".pdf");
        try (PDDocument pdf = new PDDocument()) {
            PDPage page = new PDPage(new PDRectangle(200, 100));
            pdf.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(pdf, page)) {
                content.addRect(0, 0, 100, 100);
                content.fill();
            }
            pdf.save(f);
        }
        PdfLoader.LoadRequest request = new PdfLoader.LoadRequest();
        request.path = f.getPath();
        HandlerThread thread = new HandlerThread("rendu");
        thread.start();
        Bitmap[] rendered = new Bitmap[1];
        PdfPageRenderer renderer = new PdfPageRenderer(PdfLoader.loadDocument(request), thread.getLooper(), new PdfPageRenderer.Listener() {
            public void onTileReady(PdfPageRenderer.Tile tile) {
                rendered[0] = tile.getBitmap();
            }

            public void onError(String message) {
                throw new AssertionError(message);
            }
        });
        PdfPageRenderer.Settings settings = new PdfPageRenderer.Settings();
        settings.destSize = new WDGraphicObjects.Size(400, 800);
        renderer.startRendering(settings);
        assertEquals(400f, renderer.getContentWidth(), 0f);
        assertEquals(200f, renderer.getContentHeight(), 0f);
        renderer.requestTile(new PdfPageRenderer.Tile(0, null, true, 0), 400, 200);
        for (int i = 0; i < 300 && rendered[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Color.BLACK, rendered[0].getPixel(100, 100));
        assertNotEquals(Color.BLACK, rendered[0].getPixel(300, 100));
        renderer.release();
        thread.quit();
    }
}
