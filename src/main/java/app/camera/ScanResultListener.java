/*
 * Turns the scanner activity's result into the callback reply. On success it sends status
 * RESULT_OK with either a PDF document read from the returned file or one image per scanned page.
 * It removes itself from the window's activity listeners on every result carrying the scan request
 * code. A cancellation gets the scanner's empty reply, and a read or open failure gets its error
 * reply.
 */
package app.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.pdf.WDPDFDocumentWL;
import fr.pcsoft.wdjava.ui.dessin.WDImage;
import fr.pcsoft.wdjava.uri.UriResolver;

import app.activity.ActivityResultListener;
import document.DocumentException;
import app.pdf.PdfBridge;
import app.util.StreamUtils;
import logging.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ScanResultListener extends ActivityResultListener {
    public final ScanIntentListener intentListener;

    public ScanResultListener(ScanIntentListener intentListener) {
        super(0);
        this.intentListener = intentListener;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent datas) {
        // Results with other request codes pass through untouched and leave the listener
        // registered.
        if (requestCode == DocumentScanner.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The finally removes the listener even if parsing or the callback throws.
                // Exceptions not caught below still propagate to the caller.
                try {
                    final GmsDocumentScanningResult result = GmsDocumentScanningResult.fromActivityResultIntent(datas);
                    if (intentListener.asPdf) {
                        final GmsDocumentScanningResult.Pdf pdf = result.getPdf();
                        if (pdf != null) {
                            final Uri pdfUri = pdf.getUri();
                            try {
                                // The whole PDF is read into memory, and the document is opened
                                // from that buffer rather than from the content URI.
                                final byte[] pdfBytes = StreamUtils.readAllBytes(UriResolver.openInputStream(pdfUri, "application/pdf"));

                                final WDPDFDocumentWL doc = PdfBridge.openDocument(new WDBuffer(pdfBytes), new WDChaine(""));
                                intentListener.callback.execute(
                                        new WDObjet[]{
                                                WDCallback.fromInt(DocumentScanner.RESULT_OK),
                                                doc
                                        }
                                );
                            } catch (DocumentException | IOException | WDJNIException e) {
                                DocumentScanner.notifyError(intentListener.scanner,intentListener.callback, true, e);
                            }
                        } else {
                            // A result without a PDF is treated as an error with no exception, so
                            // dispatchError records an empty message.
                            DocumentScanner.notifyError(intentListener.scanner,intentListener.callback, true, null);
                        }
                    } else {
                        final List<GmsDocumentScanningResult.Page> pages = result.getPages();
                        final List<WDObjet> images = new ArrayList<>(pages.size());
                        // Each page becomes an image whose value is its URI string, kept in page
                        // order; no pixel data is read here. For example, three scanned pages give
                        // a three-element array.
                        for (GmsDocumentScanningResult.Page page : pages) {
                            WDImage img = new WDImage();
                            img.setValeur(page.getImageUri().toString());
                            images.add(img);
                        }

                        intentListener.callback.execute(
                                new WDObjet[]{
                                        WDCallback.fromInt(DocumentScanner.RESULT_OK),
                                        WDTableauSimple.fromList(images, new WDImage.ImageFactory(), true)
                                }
                        );
                    }
                } finally {
                    intentListener.window.supprimerEcouteurActivite(this);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                intentListener.window.supprimerEcouteurActivite(this);
                // The listener is removed first, then dispatchResult sends the empty reply with
                // status RESULT_SUCCESS.
                DocumentScanner.notifyResult(intentListener.scanner,intentListener.callback, intentListener.asPdf);
            } else {
                // Other result codes are logged, and the callback is not called.
                intentListener.window.supprimerEcouteurActivite(this);
                Logger.logUnexpected();
            }
        }
    }
}
