/*
 * Keeps the document's ordered page list, created on the first addPage, and writes the Pages root
 * whose Kids array lists those pages. It does not ask each page for its number; instead it assumes
 * the pages are written one after another directly after this object, so the code that writes them
 * must keep that order.
 */
package pdf;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Contient la liste des pages du document
 */
public class PagesObject extends PdfObject {
    public LinkedList<PageObject> pages;

    // Constructor:
    public PagesObject() {
        pages = null;
    }

    // Public methods:
    /**
     * Ajoute une page au document PDF.
     */
    public final void addPage(PageObject page) {
        if (pages == null) {
            pages = new LinkedList<>();
        }
        pages.add(page);
    }

    public final PageObject getLastPage() {
        // A list exists only after a page has been added, so getLast never meets an empty list;
        // before the first page, the method returns null.
        return (pages != null) ? pages.getLast() : null;
    }

    /**
     * Renvoie le nombre de pages contenues dans le document PDF.
     */
    public final int getPageCount() {
        return (pages != null) ? pages.size() : 0;
    }

    public final Iterator<PageObject> pageIterator() {
        // Callers must check for null, because no iterator exists before the first page is added.
        return (pages != null) ? pages.iterator() : null;
    }

    @Override
    public void release() {
        if (pages != null) {
            for (final PageObject page : pages) {
                // Each page releases its own content stream before the list is cleared and
                // dropped.
                page.release();
            }
            pages.clear();
            pages = null;
        }
    }

    @Override
    public void writeBody(PdfDocument doc) throws IOException {
        final PdfDocument.PdfWriter writer = doc.out;
        writer.writeDictStart();
        writer.writeLine("/Type /Pages");
        final StringBuilder pagesArray = new StringBuilder("/Kids [ ");
        if (pages != null && !pages.isEmpty()) {
            // Pages are numbered consecutively right after this object.
            int objectNumber = getObjectNumber() + 1;
            // With this object numbered 5 and three pages, Kids becomes [ 6 0 R 7 0 R 8 0 R ].
            for (final PageObject page : pages) {
                pagesArray.append(objectNumber).append(" 0 R ");
                objectNumber++;
            }
        }
        writer.writeLines(pagesArray.toString(), "]");
        writer.writeLines("/Count ", String.valueOf(getPageCount()));
        writer.writeDictEnd();
    }
}
