package app.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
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

    private Bitmap rendered;

    /** A renderer on its thread for a page of 200 x 100 points whose left half is black. */
    private PdfPageRenderer renderer(HandlerThread thread) throws Exception {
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
        thread.start();
        PdfPageRenderer renderer = new PdfPageRenderer(PdfLoader.loadDocument(request), thread.getLooper(), new PdfPageRenderer.Listener() {
            public void onTileReady(PdfPageRenderer.Tile tile) {
                rendered = tile.getBitmap();
            }

            public void onError(String message) {
                throw new AssertionError(message);
            }
        });
        PdfPageRenderer.Settings settings = new PdfPageRenderer.Settings();
        settings.destSize = new WDGraphicObjects.Size(400, 800);
        renderer.startRendering(settings);
        return renderer;
    }

    /** The tile rendered into a bitmap of that size and handed to the listener on the UI thread. */
    private Bitmap render(PdfPageRenderer renderer, PdfPageRenderer.Tile tile, int width, int height) throws InterruptedException {
        rendered = null;
        renderer.requestTile(tile, width, height);
        for (int i = 0; i < 300 && rendered == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return rendered;
    }

    /** A tile of a part of the page (the zoomed viewer's) shows that part; a turned page is drawn turned. */
    @Test
    public void tileOfPartAndTurnedPage() throws Exception {
        HandlerThread thread = new HandlerThread("rendu");
        PdfPageRenderer renderer = renderer(thread);
        // The page's middle half: its left half is black.
        Bitmap bitmap = render(renderer, new PdfPageRenderer.Tile(0, new WDGraphicObjects.RectF(0.25f, 0f, 0.75f, 1f), false, 1), 200, 200);
        assertEquals(Color.BLACK, bitmap.getPixel(50, 100));
        assertNotEquals(Color.BLACK, bitmap.getPixel(150, 100));
        // Turned a quarter clockwise, the page's left half is its top half.
        assertTrue(renderer.rotatePage(0, true, PdfPageRenderer.FitMode.WIDTH, 400, 800));
        bitmap = render(renderer, new PdfPageRenderer.Tile(0, null, true, 0), 100, 200);
        assertEquals(Color.BLACK, bitmap.getPixel(50, 50));
        assertNotEquals(Color.BLACK, bitmap.getPixel(50, 150));
        renderer.release();
        thread.quit();
    }

    /**
     * The pages shown are those numbered, one below the other with the spacing between them, fitted to
     * the width of the widest; a turned page is laid out again; a number outside the document is refused.
     */
    @Test
    public void pagesLaidOutByNumberSpacingAndRotation() throws Exception {
        File f = File.createTempFile("doc", ".pdf");
        try (PDDocument pdf = new PDDocument()) {
            pdf.addPage(new PDPage(new PDRectangle(200, 100)));
            pdf.addPage(new PDPage(new PDRectangle(100, 100)));
            pdf.addPage(new PDPage(new PDRectangle(100, 300)));
            pdf.save(f);
        }
        PdfLoader.LoadRequest request = new PdfLoader.LoadRequest();
        request.path = f.getPath();
        PdfDocument document = PdfLoader.loadDocument(request);
        HandlerThread thread = new HandlerThread("rendu");
        thread.start();
        PdfPageRenderer renderer = new PdfPageRenderer(document, thread.getLooper(), null);
        PdfPageRenderer.Settings settings = new PdfPageRenderer.Settings();
        settings.destSize = new WDGraphicObjects.Size(400, 800);
        settings.spacing = 10;
        settings.pageNumbers = new int[] {2, 0};
        renderer.startRendering(settings);
        assertEquals(2, renderer.getPageCount());
        assertEquals(1, renderer.indexOfPage(0));
        assertEquals(-1, renderer.indexOfPage(1));
        // Widest page 200 points into 400 pixels: the page of 100 x 300 becomes 200 x 600, centred.
        assertEquals(100f, renderer.getPage(0).offset.getX(), 0f);
        assertEquals(610f, renderer.getPage(1).offset.getY(), 0f);
        assertEquals(810f, renderer.getVerticalOffset(), 0f);
        assertTrue(renderer.findPageAt(0, 612, 1f) == renderer.getPage(1));
        // Turned, the page of 100 x 300 is the widest: 300 points into 400 pixels.
        assertTrue(renderer.rotatePage(0, true, PdfPageRenderer.FitMode.WIDTH, 400, 800));
        assertEquals(400f, renderer.getPage(0).getSize().getWidth(), 0.5f);
        assertEquals(133f, renderer.getPage(0).getSize().getHeight(), 0.5f);
        renderer.release();
        renderer = new PdfPageRenderer(document, thread.getLooper(), null);
        settings = new PdfPageRenderer.Settings();
        settings.destSize = new WDGraphicObjects.Size(400, 800);
        settings.pageNumbers = new int[] {3};
        try {
            renderer.startRendering(settings);
            fail("page 3 of 3 pages laid out");
        } catch (PdfPageRenderer.RenderException expected) {
        }
        document.close();
        thread.quit();
    }
}
