package app.signin;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.tasks.OnSuccessListener;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import logging.Logger;

/**
 * Classe gérant la méthode legacy de sélection de compte Google
 */
public class BeginSignInSuccessListener implements OnSuccessListener<BeginSignInResult>
{
    /**
     * Controleur qui lance l'ouverture du menu de sélection des accounts Google
     */
    public final SignInClient client;
    /**
     * Callback utilisé une fois la requête terminée
     */
    public final WDCallback callback;

    public final Activity activity;

    public final GoogleSignInManager manager;

    public final WDFenetre fenetre;

    public BeginSignInSuccessListener(GoogleSignInManager pManager,WDFenetre pFenetre,SignInClient pClient, WDCallback pCallback, Activity pActivity) {
        manager = pManager;
        fenetre = pFenetre;
        client = pClient;
        callback = pCallback;
        activity = pActivity;
    }

    @Override
    public void onSuccess(BeginSignInResult pBeginSignInResult) {
        ActivityResultHandler lHandler = new ActivityResultHandler(this);
        try {
            // The result listener is added to the window before the chooser is launched, so it is
            // already listening when the result arrives. ActivityResultHandler removes it
            // afterwards, or the failed launch below does.
            fenetre.ajouterEcouteurActivite(lHandler);

            // This request code must match the one ActivityResultHandler checks, otherwise the
            // result is ignored.
            activity.startIntentSenderForResult(
                    pBeginSignInResult.getPendingIntent().getIntentSender(),
                    GoogleSignInManager.SIGN_IN_REQUEST_CODE,
                    null, 0, 0, 0
            );
        } catch (IntentSender.SendIntentException pE) {
            Logger.logException(pE);
            fenetre.supprimerEcouteurActivite(lHandler);
            GoogleSignInManager.deliverFailure(manager, callback, pE);
        }
    }
}
