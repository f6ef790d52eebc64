/*
 * Starts the ML Kit document scanner from the current window and reports the outcome to a
 * framework callback. The reply is a status code plus either a PDF document or an image array.
 * startScan builds a scanner client, asks it for a launch intent, and hands a successful request
 * to ScanIntentListener, which launches the scan. Failure and cancellation of that request are
 * answered here. dispatchResult and dispatchError build empty-payload replies, and the static
 * notify methods let the listener classes reach them.
 */
package app.camera;

import android.content.IntentSender;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.documentscanner.GmsDocumentScanner;
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions;
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.pdf.WDPDFDocumentWL;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.dessin.WDImage;

import app.config.Tag;
import app.message.MessageBundles;
import app.shortcut.ShortcutManager;

public class DocumentScanner {
    /**
     * Request code that tags the scan activity, so ScanResultListener handles only results for
     * this request.
     */
    public static final int REQUEST_CODE = 0x324F;
    public static DocumentScanner instance = null;
    /**
     * RESULT_OK (1) comes with real scan output, RESULT_SUCCESS (3) with the empty reply from
     * dispatchResult, and RESULT_ERROR (2) with the empty reply after an error.
     */
    public static final int RESULT_OK = 1, RESULT_ERROR = 2, RESULT_SUCCESS = 3;
    public static DocumentScanner getInstance(){
        if( instance == null ){
            // Double-checked creation: the inner null test stops two threads that both passed the
            // outer test from creating two instances.
            synchronized (ShortcutManager.class){
                if( instance == null ) {
                    instance = new DocumentScanner(0);
                }
            }
        }
        return instance;
    }
    public DocumentScanner(){}
    public DocumentScanner(int i){}
    /**
     * Allows gallery import and the full scanner mode, and returns either JPEG pages or a PDF. A
     * max of 0 or less leaves the library's default page limit in place.
     */
    public final GmsDocumentScanner createClient(final int max,final boolean isPdf){
        final GmsDocumentScannerOptions.Builder builder = new GmsDocumentScannerOptions.Builder()
                .setGalleryImportAllowed(true)
                .setResultFormats(
                        isPdf ? GmsDocumentScannerOptions.RESULT_FORMAT_PDF : GmsDocumentScannerOptions.RESULT_FORMAT_JPEG
                )
                .setScannerMode(GmsDocumentScannerOptions.SCANNER_MODE_FULL);
        if( max > 0 ){
            builder.setPageLimit(max);
        }
        return GmsDocumentScanning.getClient(builder.build());
    }

    /**
     * Sends an empty payload of the requested kind, so the callback still gets an object of the
     * expected type. It is used when the scan is cancelled.
     */
    public final void dispatchResult(WDCallback callback,boolean isPdf){
        callback.execute(
                new WDObjet[]{
                        new WDEntier4(RESULT_SUCCESS),
                        isPdf ? new WDPDFDocumentWL()
                                : WDTableauSimple.createEmpty(new WDImage.ImageFactory(0),true)
                }
        );
    }
    public final void dispatchError(WDCallback callback,boolean isPdf,Exception e){
        // Records the error message before the callback runs, using an empty text when no
        // exception is given.
        WDErreurManager.memoriserErreur(WDAppelContexte.getContexte(),e != null ? e.getMessage() : "");
        callback.execute(
                new WDObjet[]{
                        new WDEntier4(RESULT_ERROR),
                        isPdf ? new WDPDFDocumentWL()
                                : WDTableauSimple.createEmpty(new WDImage.ImageFactory(0),true)
                }
        );
    }
    public final void startScan(Tag tag,int max,final boolean isPdf){
        final WDCallback callback = WDCallback.create(tag,-1);
        final WDFenetre fenetre = (WDFenetre) WDAppelContexte.getContexte().getCurrentWindow();
        // Without a window there is no activity to launch from, so an error is raised and the
        // callback is never called.
        if (fenetre == null) {
            WDErreurManager.declencherErreur(
                    MessageBundles.getErrorMessage(
                            "AUCUNE_FENETRE_EN_COURS"
                    )
            );
            return;
        }
        final WDActivite activite = fenetre.getActivite();
        final Task<IntentSender> task = createClient(max, isPdf).getStartScanIntent(
                activite
        ).addOnSuccessListener(
                new ScanIntentListener(this, fenetre, isPdf, callback, activite)
        );
        // The failure and cancel listeners are bound to the activity, so the Tasks API drops them
        // when that activity stops.
        task.addOnFailureListener(
                activite,
                new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        dispatchError(callback, isPdf, e);
                    }
                }
        );
        task.addOnCanceledListener(
                activite,
                new OnCanceledListener() {
                    @Override
                    public void onCanceled() {
                        dispatchResult(callback, isPdf);
                    }
                }
        );
    }

    public static void notifyError(DocumentScanner service,WDCallback callback,boolean isPdf,Exception ex){
        service.dispatchError(callback, isPdf, ex);
    }
    public static void notifyResult(DocumentScanner service,WDCallback callback,boolean isPdf){
        service.dispatchResult(callback, isPdf);
    }
}
