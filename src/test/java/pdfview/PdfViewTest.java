package pdfview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;

import app.pdf.PdfLoader;
import app.pdf.PdfPageRenderer;

import com.quaveren.eaglelinq.wdgen.WDAbstractLanceurTest;

import java.io.File;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PdfViewTest {

    /** Once the application has started, the viewer shows the first page of a document, then goes forward to the next page, each rendered. */
    @Test
    public void showsFirstPageThenGoesForward() throws Exception {
        File f = File.createTempFile("doc", ".pdf");
        try (PDDocument pdf = new PDDocument()) {
            for (int i = 0; i < 3; i++) {
                PDPage page = new PDPage();
                pdf.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(pdf, page)) {
                    content.addRect(0, 396, 612, 396);
                    content.fill();
                }
            }
            pdf.save(f);
        }
        Robolectric.buildActivity(WDAbstractLanceurTest.Lanceur.class).setup();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PdfView view = new PdfView(activity);
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        PdfLoader.LoadRequest request = new PdfLoader.LoadRequest();
        request.path = f.getPath();
        view.loadDocument(request);
        assertEquals(3, view.getPageCount());
        assertEquals(0, view.getCurrentPageIndex());
        assertRendered(view, 0);
        view.scrollToPage(1);
        assertEquals(1, view.getCurrentPageIndex());
        assertRendered(view, 1);
        view.release();
    }

    /** The page's whole tile arrives in the view's cache, the top half of the page drawn black. */
    private static void assertRendered(PdfView view, int page) throws InterruptedException {
        PdfPageRenderer.Tile tile = null;
        for (int i = 0; i < 300 && tile == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            for (PdfPageRenderer.Tile t : view.tileCache.getCachedTiles()) {
                if (t.pageIndex == page) {
                    tile = t;
                }
            }
        }
        assertEquals(Color.BLACK, tile.getBitmap().getPixel(tile.getBitmap().getWidth() / 2, 2));
        assertTrue(tile.getBitmap().getPixel(tile.getBitmap().getWidth() / 2, tile.getBitmap().getHeight() - 2) != Color.BLACK);
    }
}
