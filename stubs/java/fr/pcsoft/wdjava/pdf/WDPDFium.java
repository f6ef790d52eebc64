/*
 * Stand-in for the runtime's PDFium module (a native library that can't be had here): it hands on to
 * Apache PDFBox. A document is opened from bytes or a file with its password and known by a positive
 * handle until it is closed. A page's text is its characters in reading order (PDFBox's text stripper),
 * a generated space or line break between words and lines, each character with its box; its links are
 * its link annotations. Only the calls the project makes.
 */
package fr.pcsoft.wdjava.pdf;

import android.graphics.Bitmap;

import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.ui.utils.WDGraphicObjects;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;

public final class WDPDFium {

    private static final Map<Long, PDDocument> documents = new ConcurrentHashMap<>();
    private static final AtomicLong lastHandle = new AtomicLong();
    /** The characters of each page read: their text, and their box (null for a generated one). */
    private static final Map<Long, List<Object[]>> texts = new ConcurrentHashMap<>();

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

    /** Draws the page, scaled to width x height, into the bitmap at (x, y): only the part inside the bitmap. */
    public static void renderPage(long page, Bitmap bitmap, int x, int y, int width, int height) throws WDJNIException {
        PDDocument document = document(page >> 20, "renderPage");
        int index = (int) (page & 0xFFFFF) - 1;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        try {
            PDRectangle box = document.getPage(index).getMediaBox();
            boolean turned = document.getPage(index).getRotation() % 180 != 0;
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            image.setRGB(0, 0, w, h, pixels, 0, w);
            Graphics2D graphics = image.createGraphics();
            graphics.setBackground(Color.WHITE);
            graphics.translate(x, y);
            // A document is read by one thread at a time (the viewer renders on its own thread while the UI reads text).
            synchronized (document) {
                new PDFRenderer(document).renderPageToGraphics(index, graphics, width / (turned ? box.getHeight() : box.getWidth()),
                        height / (turned ? box.getWidth() : box.getHeight()));
            }
            graphics.dispose();
            image.getRGB(0, 0, w, h, pixels, 0, w);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        } catch (IOException e) {
            throw new WDJNIException("renderPage", e);
        }
    }

    /** Turns the page, for its rendering, by the rotation in degrees (0, 90, 180 or 270). */
    public static void setPageRotation(long handle, int index, int rotation) throws WDJNIException {
        document(handle, "setPageRotation").getPage(index).setRotation(rotation);
    }

    /** A page holds only its text read: closing it leaves its document open. */
    public static void closePage(long page) throws WDJNIException {
        texts.remove(page);
    }

    public static int getCharCount(long page) throws WDJNIException {
        return chars(page).size();
    }

    /** The text of count characters from start. */
    public static String getText(long page, int start, int count) throws WDJNIException {
        List<Object[]> chars = chars(page);
        StringBuilder text = new StringBuilder();
        for (int i = Math.max(start, 0); i < Math.min(start + count, chars.size()); i++) {
            text.append((String) chars.get(i)[0]);
        }
        return text.toString();
    }

    /** The box of the character in points from the page's top left; null for a generated one or none. */
    public static WDGraphicObjects.RectF getCharBox(long page, int index) throws WDJNIException {
        List<Object[]> chars = chars(page);
        return index >= 0 && index < chars.size() ? (WDGraphicObjects.RectF) chars.get(index)[1] : null;
    }

    /**
     * The links of the page: each its box in points from the page's top left, and its target, a URI (String)
     * or a page number from 0 (Integer).
     */
    public static List<Object[]> getLinks(long page) throws WDJNIException {
        PDDocument document = document(page >> 20, "getLinks");
        int index = (int) (page & 0xFFFFF) - 1;
        List<Object[]> links = new ArrayList<>();
        try {
            float height = document.getPage(index).getMediaBox().getHeight();
            for (PDAnnotation annotation : document.getPage(index).getAnnotations()) {
                if (annotation instanceof PDAnnotationLink) {
                    PDAnnotationLink link = (PDAnnotationLink) annotation;
                    PDRectangle r = link.getRectangle();
                    WDGraphicObjects.RectF box = new WDGraphicObjects.RectF(r.getLowerLeftX(), height - r.getUpperRightY(), r.getUpperRightX(), height - r.getLowerLeftY());
                    Object destination = link.getAction() instanceof PDActionGoTo ? ((PDActionGoTo) link.getAction()).getDestination() : link.getDestination();
                    if (link.getAction() instanceof PDActionURI) {
                        links.add(new Object[] {box, ((PDActionURI) link.getAction()).getURI()});
                    } else if (destination instanceof PDPageDestination) {
                        links.add(new Object[] {box, ((PDPageDestination) destination).retrievePageNumber()});
                    }
                }
            }
        } catch (IOException e) {
            throw new WDJNIException("getLinks", e);
        }
        return links;
    }

    private static List<Object[]> chars(long page) throws WDJNIException {
        List<Object[]> chars = texts.get(page);
        if (chars == null) {
            PDDocument document = document(page >> 20, "getText");
            int index = (int) (page & 0xFFFFF) - 1;
            List<Object[]> read = new ArrayList<>();
            try {
                PDFTextStripper stripper = new PDFTextStripper() {
                    @Override
                    protected void writeString(String text, List<TextPosition> positions) {
                        for (TextPosition p : positions) {
                            read.add(new Object[] {p.getUnicode(), new WDGraphicObjects.RectF(p.getXDirAdj(), p.getYDirAdj() - p.getHeightDir(),
                                    p.getXDirAdj() + p.getWidthDirAdj(), p.getYDirAdj())});
                        }
                    }

                    @Override
                    protected void writeWordSeparator() {
                        read.add(new Object[] {" ", null});
                    }

                    @Override
                    protected void writeLineSeparator() {
                        read.add(new Object[] {"\n", null});
                    }
                };
                stripper.setSortByPosition(true);
                stripper.setStartPage(index + 1);
                stripper.setEndPage(index + 1);
                synchronized (document) {
                    stripper.getText(document);
                }
            } catch (IOException e) {
                throw new WDJNIException("getText", e);
            }
            texts.put(page, read);
            chars = read;
        }
        return chars;
    }

    private static long register(PDDocument document) {
        long handle = lastHandle.incrementAndGet();
        documents.put(handle, document);
        return handle;
    }

    public static PDDocument document(long handle, String function) throws WDJNIException {
        PDDocument document = documents.get(handle);
        if (document == null) {
            throw new WDJNIException(function, new IllegalArgumentException("document " + handle));
        }
        return document;
    }
}
