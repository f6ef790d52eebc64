/*
 * Stand-in for the runtime's PDFium module (a native library that can't be had here): it hands on to
 * Apache PDFBox. A document is opened from bytes or a file with its password and known by a positive
 * handle until it is closed. Only the calls the project makes.
 */
package fr.pcsoft.wdjava.pdf;

import fr.pcsoft.wdjava.jni.WDJNIException;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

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
