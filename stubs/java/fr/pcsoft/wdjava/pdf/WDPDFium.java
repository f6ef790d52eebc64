/*
 * Stand-in for the runtime's PDFium module (a native library that can't be had here): it hands on to
 * Apache PDFBox. A document is opened from bytes or a file with its password and known by a positive
 * handle until it is closed. Only the calls the project makes.
 */
package fr.pcsoft.wdjava.pdf;

import android.graphics.Bitmap;

import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.ui.utils.WDGraphicObjects;

import java.awt.image.BufferedImage;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;

public final class WDPDFium {

    private static final Map<Long, PDDocument> documents = new ConcurrentHashMap<>();
    private static final AtomicLong lastHandle = new AtomicLong();

    private WDPDFium() {
    }

    public static long openDocumentFromBytes(byte[] data, String password) throws WDJNIException {
        try {
            return register(Loader.loadPDF(data, password == null ? "" : password));
        } catch (IOException e) {
            throw new WDJNIException("openDocumentFromBytes", e);
        }
    }

    public static long openDocumentFromPath(String path, String password) throws WDJNIException {
        try {
            return register(Loader.loadPDF(new File(path), password == null ? "" : password));
        } catch (IOException e) {
            throw new WDJNIException("openDocumentFromPath", e);
        }
    }

    public static int getPageCount(long handle) throws WDJNIException {
        return document(handle, "getPageCount").getNumberOfPages();
    }

    public static void closeDocument(long handle) throws WDJNIException {
        try {
            document(handle, "closeDocument").close();
        } catch (IOException e) {
            throw new WDJNIException("closeDocument", e);
        } finally {
            documents.remove(handle);
        }
    }

    /** A page is known by its document's handle and its index: (handle << 20) | (index + 1). */
    public static long loadPage(long handle, int index) throws WDJNIException {
        if (index < 0 || index >= getPageCount(handle)) {
            throw new WDJNIException("loadPage", new IllegalArgumentException("page " + index));
        }
        return (handle << 20) | (index + 1);
    }

    public static WDGraphicObjects.Size getPageSize(long handle, int index) throws WDJNIException {
        PDRectangle box = document(handle, "getPageSize").getPage(index).getMediaBox();
        return new WDGraphicObjects.Size(Math.round(box.getWidth()), Math.round(box.getHeight()));
    }

    /** Draws the page, scaled to width x height, into the bitmap at (x, y). */
    public static void renderPage(long page, Bitmap bitmap, int x, int y, int width, int height) throws WDJNIException {
        PDDocument document = document(page >> 20, "renderPage");
        int index = (int) (page & 0xFFFFF) - 1;
        try {
            PDRectangle box = document.getPage(index).getMediaBox();
            BufferedImage image = new PDFRenderer(document).renderImage(index, width / box.getWidth());
            int w = Math.min(width, image.getWidth()), h = Math.min(height, image.getHeight());
            int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
            bitmap.setPixels(pixels, 0, w, x, y, w, h);
        } catch (IOException e) {
            throw new WDJNIException("renderPage", e);
        }
    }

    /** A page holds nothing of its own: closing it leaves its document open. */
    public static void closePage(long page) throws WDJNIException {
    }

    private static long register(PDDocument document) {
        long handle = lastHandle.incrementAndGet();
        documents.put(handle, document);
        return handle;
    }

    private static PDDocument document(long handle, String function) throws WDJNIException {
        PDDocument document = documents.get(handle);
        if (document == null) {
            throw new WDJNIException(function, new IllegalArgumentException("document " + handle));
        }
        return document;
    }
}
