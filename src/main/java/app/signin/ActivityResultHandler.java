package app.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.api.ApiException;

import fr.pcsoft.wdjava.net.ggl.WDGglCompte;

import app.activity.ActivityResultListener;

/**
 * Controleur qui gère la récupération des comptes sur l'activitée.
 */
public class ActivityResultHandler extends ActivityResultListener
{
    /**
     * BeginSignInSuccessListener qui a bien ouvert le menu
     */
    public final BeginSignInSuccessListener listener;
    public ActivityResultHandler(BeginSignInSuccessListener pListener)
    {
        super(0);
        listener = pListener;
    }

    /**
     * Récupère les différents comptes selectionné et exécute callback correspondant
     * @param pActivity L'activitée actuelle
     * @param pRequestCode Code de la requête ouvrant le menu de compte
     * @param pResultCode Code du menu
     * @param pData Informations de la requête
     */
    @Override
    public void onActivityResult(Activity pActivity, int pRequestCode, int pResultCode, Intent pData)
    {
        // Results for other request codes are ignored, and this handler stays registered.
        if(pRequestCode == GoogleSignInManager.SIGN_IN_REQUEST_CODE)
        {
            try {
                // A cancelled or failed chooser result makes this throw ApiException. That
                // exception is reported through deliverFailure rather than as RESULT_CANCEL.
                SignInCredential lCredential = listener.client.getSignInCredentialFromIntent(pData);
                WDGglCompte lResponse = new WDGglCompte(
                        lCredential.getGoogleIdToken(),
                        lCredential.getId(),
                        lCredential.getGivenName(),
                        lCredential.getFamilyName(),
                        lCredential.getDisplayName(),
                        lCredential.getProfilePictureUri()
                );

                GoogleSignInManager.deliverSuccess(listener.manager, listener.callback, lResponse);
            } catch (ApiException pE) {
                GoogleSignInManager.deliverFailure(listener.manager,listener.callback, pE);
            }finally {
                // The handler is removed whether or not the account was delivered, so each launch
                // is handled at most once.
                listener.fenetre.supprimerEcouteurActivite(this);
            }
        }
    }
}
