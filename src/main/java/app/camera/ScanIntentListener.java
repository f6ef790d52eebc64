/*
 * Receives the scanner's launch intent, registers a result listener on the window, then launches
 * the scan activity. If the launch fails, the error goes through the scanner's error reply. The
 * fields carry the scan context on to ScanResultListener.
 */
package app.camera;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class ScanIntentListener implements OnSuccessListener<IntentSender> {
    public final DocumentScanner scanner;
    public final WDFenetre window;
    public final boolean asPdf;
    public final WDCallback callback;
    public final Activity activity;

    public ScanIntentListener(DocumentScanner scanner, WDFenetre window, boolean asPdf, WDCallback callback, Activity activity) {
        this.scanner = scanner;
        this.window = window;
        this.asPdf = asPdf;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onSuccess(IntentSender intentSender) {
        try {
            // The scan result comes back through the window's activity listener.
            window.ajouterEcouteurActivite(new ScanResultListener(this));
            // The listener is added before the launch, so it is in place when the result arrives.
            // Zero flags and options launch the sender unchanged.
            activity.startIntentSenderForResult(intentSender, DocumentScanner.REQUEST_CODE, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            scanner.dispatchError(callback, asPdf, e);
        }
    }
}
