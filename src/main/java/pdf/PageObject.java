/*
 * Represents one page: its size, offsets, rotation and zoom are read from the owning PdfDocument,
 * and it owns a ContentStream for its drawing operators. writeBody emits a page dictionary that
 * refers by object number to the document's Pages object, the shared Resources object and its own
 * content stream, so all three must already hold numbers when the page is written. release frees
 * the content stream and unlinks the document.
 */
package pdf;

import app.graphics.Releasable;
import app.stats.MathUtil;
import logging.Logger;

import java.io.IOException;

/**
 * Représente une page du document.
 */
public class PageObject extends PdfObject implements Releasable {

    public PdfDocument document;
    public ContentStream contents;

    // Constructor:
    public PageObject(PdfDocument doc) {
        contents = null;
        document = doc;
        contents = new ContentStream();
    }

    // Public methods:
    public final double getZoom() {
        // Geometry is not stored per page; these getters read the document's fields at call time,
        // so every page of a document reports the same values, including pages created before a
        // change.
        return document.rendererZoom;
    }

    public final ContentStream getContents() {
        return contents;
    }

    public final PdfDocument getDocument() {
        return document;
    }

    public final double getHeight() {
        return document.pageHeight;
    }

    public final double getOffsetX() {
        return document.pageOffsetX;
    }

    public final double getOffsetY() {
        return document.pageOffsetY;
    }

    public final double getRotation() {
        return document.pageRotation;
    }

    public final double getWidth() {
        return document.pageWidth;
    }

    @Override
    public void release() {
        document = null;
        if (contents != null) {
            contents.release();
            contents = null;
        }
    }

    @Override
    public void writeBody(PdfDocument doc) throws IOException {
        // Width and height are taken from the document at write time and passed through
        // MathUtil.roundToDecimals with 2 before they go into both boxes.
        double width = MathUtil.roundToDecimals(document.pageWidth, 2);
        double height = MathUtil.roundToDecimals(document.pageHeight, 2);

        final PdfDocument.PdfWriter writer = doc.out;
        writer.writeDictStart();
        writer.writeLine("/Type /Page");
        final int resourceObjectNumber;
        // The Pages and Resources objects are referenced by number, so each needs an assigned
        // number (not the initial -1) before this page is written.
        final int pagesObjectNumber = doc.pages.getObjectNumber();
        Logger.assertSet(pagesObjectNumber, 0L, "L'objet Pages n'a pas de numéro d'objet.");
        resourceObjectNumber = doc.resources.getObjectNumber();
        Logger.assertSet(resourceObjectNumber, 0L, "L'objet Ressources n'a pas de numéro d'objet.");
        writer.writeLines("/Parent ", String.valueOf(doc.pages.getObjectNumber()), " 0 R");
        // MediaBox and CropBox get the same values; for example, 595.28 and 841.89 give [0 0
        // 595.28 841.89] in both.
        writer.writeLines("/MediaBox [0 0 ", String.valueOf(width), " ", String.valueOf(height), "]");
        writer.writeLines("/CropBox [0 0 ", String.valueOf(width), " ", String.valueOf(height), "]");
        writer.writeLines("/Resources ", String.valueOf(doc.resources.getObjectNumber()), " 0 R");

        // contents is read directly, so calling writeBody after release fails on the null
        // reference.
        Logger.assertSet(contents.getObjectNumber(), 0L, "Le contenu de la page n'a pas de numéro d'objet.");
        writer.writeLines("/Contents ", String.valueOf(contents.getObjectNumber()), " 0 R");
        writer.writeDictEnd();
    }
}
