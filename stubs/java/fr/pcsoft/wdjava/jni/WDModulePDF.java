// Stand-in for the PDF module (number 37) of the runtime's native library, which can't be had: opening
// and closing a document hand on to the PDFium stand-in (fr.pcsoft.wdjava.pdf.WDPDFium, over PDFBox); the
// other functions answer nothing, as the plain library.
package fr.pcsoft.wdjava.jni;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.pdf.WDPDFium;

import java.io.File;

final class WDModulePDF {

    static final int MODULE = 37;

    private WDModulePDF() {
    }

    static Object call(String function, Object[] args) throws WDJNIException {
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
            default:
                return null;
        }
    }
}
