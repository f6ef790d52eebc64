// Stand-in for the PDF module (number 37) of the runtime's native library, which can't be had: opening
// and closing a document hand on to the PDFium stand-in (fr.pcsoft.wdjava.pdf.WDPDFium, over PDFBox); the
// functions that app.pdf.PdfBridge calls hand on to PDFBox: a file's page count (with its password), the
// check (the file its one argument names opens as a PDF), a property (the document information's entry of
// that name, else the default), the export of an open document (each page an image of the given size on
// its longer side, in the format of the name's extension, the page's number before it: "p.png" gives
// "p1.png", "p2.png"...), the merge of files into one, and the split of a file into the parts that the
// array names (a file, then the last page it takes, from the page after the previous part's). A check,
// merge, split or export that fails answers false; the other functions answer nothing, as the plain library.
package fr.pcsoft.wdjava.jni;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.pdf.WDPDFium;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.io.IOUtils;
import org.apache.pdfbox.multipdf.PDFMergerUtility;
import org.apache.pdfbox.multipdf.Splitter;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;

final class WDModulePDF {

    static final int MODULE = 37;

    private WDModulePDF() {
    }

    static Object call(String function, Object[] args) throws WDJNIException {
        try {
            switch ((Integer) args[1]) {
                case 10: // a document from a buffer or a path, with its password
                    String password = ((WDObjet) args[3]).getString();
                    return args[2] instanceof WDBuffer ? WDPDFium.openDocumentFromBytes(((WDBuffer) args[2]).getDonneeBinaire(), password)
                            : WDPDFium.openDocumentFromPath(((WDObjet) args[2]).getString(), password);
                case 18: // a document from a directory and a file name, with its password
                    return WDPDFium.openDocumentFromPath(new File((String) args[2], (String) args[3]).getPath(),
                            args[4] == null ? "" : ((WDObjet) args[4]).getString());
                case 11:
                    WDPDFium.closeDocument((Long) args[2]);
                    return null;
                case 6:
                    try (PDDocument document = Loader.loadPDF(new File((String) args[2]), args[3] == null ? "" : ((WDObjet) args[3]).getString())) {
                        return document.getNumberOfPages();
                    }
                case 7:
                    Loader.loadPDF(new File((String) args[2])).close();
                    return true;
                case 8:
                    try (PDDocument document = Loader.loadPDF(new File((String) args[2]))) {
                        String value = document.getDocumentInformation().getCustomMetadataValue((String) args[3]);
                        return value != null ? value : ((WDObjet) args[4]).getString();
                    }
                case 9:
                    return export(WDPDFium.document((Long) args[2], function), new File((String) args[3]), (Integer) args[4]);
                case 0:
                    PDFMergerUtility merger = new PDFMergerUtility();
                    for (WDObjet input : (WDObjet[]) args[3]) merger.addSource(new File(input.getString()));
                    merger.setDestinationFileName((String) args[2]);
                    merger.mergeDocuments(IOUtils.createMemoryOnlyStreamCache());
                    return true;
                case 1:
                    return split(new File((String) args[2]), (WDObjet[]) args[3]);
                default:
                    return null;
            }
        } catch (IOException e) {
            if (function.startsWith("executeBoolean")) return false;
            throw new WDJNIException(function, e);
        }
    }

    private static boolean export(PDDocument document, File file, int imageSize) throws IOException {
        String name = file.getName();
        // A document is read by one thread at a time, as WDPDFium renders it.
        synchronized (document) {
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                PDRectangle box = document.getPage(i).getMediaBox();
                // PDFRenderer truncates the scaled size: half a pixel more gives imageSize.
                BufferedImage image = new PDFRenderer(document).renderImage(i, (imageSize + 0.5f) / Math.max(box.getWidth(), box.getHeight()));
                File page = new File(file.getParentFile(), name.replaceFirst("(\\.[^.]*)?$", (i + 1) + "$1"));
                if (!ImageIO.write(image, name.substring(name.lastIndexOf('.') + 1), page)) return false;
            }
        }
        return true;
    }

    private static boolean split(File input, WDObjet[] parts) throws IOException {
        try (PDDocument document = Loader.loadPDF(input)) {
            int first = 1;
            for (int i = 0; i + 1 < parts.length; i += 2) {
                int last = Math.min(parts[i + 1].getInt(), document.getNumberOfPages());
                if (last < first) return false;
                Splitter splitter = new Splitter();
                splitter.setStartPage(first);
                splitter.setEndPage(last);
                splitter.setSplitAtPage(last - first + 1);
                try (PDDocument part = splitter.split(document).get(0)) {
                    part.save(parts[i].getString());
                }
                first = last + 1;
            }
        }
        return true;
    }
}
