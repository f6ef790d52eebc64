package pdfview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;

import app.pdf.PdfLoader;
import app.pdf.PdfPageRenderer;

import com.quaveren.eaglelinq.wdgen.WDAbstractLanceurTest;

import fr.pcsoft.wdjava.ui.utils.WDGraphicObjects;

import java.io.File;
import java.util.List;
import java.time.Duration;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitDestination;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PdfViewTest {

    /** Once the application has started, the viewer shows the first page of a document, then goes forward to the next page, each rendered. */
    @Test
    public void showsFirstPageThenGoesForward() throws Exception {
        PdfView view = open(3, null);
        assertEquals(3, view.getPageCount());
        assertEquals(0, view.getCurrentPageIndex());
        assertRendered(view, 0);
        view.scrollToPage(1);
        assertEquals(1, view.getCurrentPageIndex());
        assertRendered(view, 1);
        view.release();
    }

    /** Text selected in the viewer is outlined on its page, and its menu copies it to the clipboard. */
    @Test
    public void selectedTextIsCopiedFromItsMenu() throws Exception {
        PdfView view = open(1, "Bonjour le monde");
        view.selectTextRange(0, 0, 7);
        assertEquals(1, view.pageRects.get(0).size());
        for (int i = 0; i < 300 && view.selectionMenu == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        view.selectionMenu.menu.findItemView(PdfView.ITEM_COPY).performClick();
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Bonjour", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        view.release();
    }

    /** A highlight covers its characters, from the first to the last given. */
    @Test
    public void highlightCoversItsCharacters() throws Exception {
        PdfView view = open(1, "Bonjour le monde");
        view.addHighlight(0, 8, 9, Color.YELLOW);
        List<WDGraphicObjects.RectF> rects = view.highlights.get(0).get(0).getRects(view.renderer);
        assertEquals(1, rects.size());
        assertEquals(view.renderer.getPage(0).getCharRect(9).getRight(), rects.get(0).getRight(), 0.01f);
        view.release();
    }

    /** A tap on a link of a page to another page goes to that page. */
    @Test
    public void tapOnLinkGoesToItsPage() throws Exception {
        PdfView view = open(2, null);
        assertEquals(0, view.getCurrentPageIndex());
        view.touchHandler.onSingleTapConfirmed(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 160, 20, 0));
        assertEquals(1, view.getCurrentPageIndex());
        view.release();
    }

    /** A viewer in an activity, showing a document of that many pages, their top halves black with a link to the next page, or the text on each. */
    private static PdfView open(int pages, String text) throws Exception {
        File f = File.createTempFile("doc", ".pdf");
        try (PDDocument pdf = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                PDPage page = new PDPage();
                pdf.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(pdf, page)) {
                    if (text == null) {
                        content.addRect(0, 396, 612, 396);
                        content.fill();
                        // Its top band links to the next page.
                        PDAnnotationLink link = new PDAnnotationLink();
                        link.setRectangle(new PDRectangle(0, 692, 612, 100));
                        PDPageFitDestination destination = new PDPageFitDestination();
                        destination.setPageNumber(i + 1);
                        link.setDestination(destination);
                        page.getAnnotations().add(link);
                    } else {
                        content.beginText();
                        content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 24);
                        content.newLineAtOffset(50, 700);
                        content.showText(text);
                        content.endText();
                    }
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
        return view;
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
