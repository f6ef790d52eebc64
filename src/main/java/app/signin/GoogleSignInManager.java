package app.signin;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.Credential;
import androidx.credentials.CredentialManager;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppConfig;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.net.ggl.WDGglCompte;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import result.ErreurResultat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import app.util.StringUtils;

import app.activity.ActivityIntents;

import app.config.Tag;

import org.jetbrains.annotations.NotNull;

import app.message.MessageBundles;

/**
 * Classe gérant la connexion à un compte google
 * avec deux modes :
 * 1) Mode legacy : la méthode historique.
 * 2) Mode credential : la méthode actuelle.
 *
 */
public class GoogleSignInManager {
    /**
     * Mode legacy
     */
    public static final int MODE_LEGACY = 1;

    /**
     * Mode credential
     */
    public static final int MODE_CREDENTIAL = 2;

    /**
     * Code qui signal que la requête s'est bien déroulée
     */
    public static final int RESULT_SUCCESS = 1;
    /**
     * Code qui signal que la requête a rencontré une erreur
     */
    public static final int RESULT_ERROR = 2;
    /**
     * Code qui signal que la requête a été annulée
     */
    public static final int RESULT_CANCEL = 3;
    /**
     * Clé correspondant au dernier compte connecté (stockée dans les préférences)
     */
    public static final String LAST_ACCOUNT_KEY = "__#WM_LAST_SIGNED_IN_ACCOUNT#__";
    /**
     * Clé correspondant au dernier compte connecté avec la nouvelle méthode (stockée dans les préférences)
     */
    public static final String LAST_ACCOUNT_SWG_KEY = "__#WM_LAST_SIGNED_IN_ACCOUNT_SWG#__";
    /**
     * Code de la requête de connexion
     */
    public final static int SIGN_IN_REQUEST_CODE = 1001;
    /**
     * Mode du manager
     */
    public int mode;
    /**
     * Instance unique de l'objet
     */
    public static GoogleSignInManager sInstance;
    /**
     * Booléen uniquement utilisé en mode legacy pour savoir si
     * une essaie de relance a déja été effectuée.
     */
    public boolean retried = false;

    /**
     * Exécuteur partagé pour les callbacks du mode credential
     */
    private static final ExecutorService sCredentialExecutor = Executors.newSingleThreadExecutor();

    /**
     * Constructeur de la classe.
     * @param pMode le mode
     */
    public GoogleSignInManager(int pMode)
    {
        mode = pMode;
    }

    /**
     * Sauvegarde le compte et exécute le callback de succès.
     * @param pManager le manager
     * @param pCallback le callback
     * @param pAccount le compte sélectionné
     */
    public static void deliverSuccess(GoogleSignInManager pManager, WDCallback pCallback, WDGglCompte pAccount)
    {
        pManager.saveAccount(pCallback, pAccount);
    }

    /**
     * Traite l'erreur survenue lors de la connexion.
     * @param pManager le manager
     * @param pCallback le callback
     * @param pError l'erreur
     */
    public static void deliverFailure(GoogleSignInManager pManager, WDCallback pCallback, Exception pError)
    {
        pManager.handleError(pCallback, pError);
    }

    /**
     * Retourne l'instance unique du manager
     * @param pMode le mode à utiliser
     * @return l'instance unique du manager
     */
    public static GoogleSignInManager getInstance(int pMode)
    {
        // The instance is replaced whenever a different mode is requested, so the previous
        // instance, its mode and its retried flag are dropped. The check is repeated inside the
        // lock so that two threads asking for the same new mode build only one instance.
        if(sInstance==null || sInstance.mode != pMode)
            synchronized (GoogleSignInManager.class) {
                if( sInstance == null || sInstance.mode != pMode)
                {
                    sInstance = new GoogleSignInManager(pMode);
                }
            }
        return sInstance;
    }

    /**
     * Retourne l'identifiant client du serveur.
     * Permet d'identifier l'application auprès des serveurs google.
     * @return l'identifiant client du serveur.
     */
    public final String getServerClientId()
    {
        // Returns an empty string when the key is absent from the app configuration.
        return AppConfig.getString(AppConfig.Section.APP, "google_sign_in_server_key", "");
    }

    /**
     * Méthode permettant d'effacer le compte sauvegardé dans les préférences en fonction du mode
     * sélectionné
     *
     * @param pMode Mode sélectionné
     */
    public final void clearSavedAccount(int pMode)
    {
        SharedPreferences.Editor lEditor = AppContextHolder.instance.getPreferences().edit();
        // Each mode has its own preference key; every mode other than MODE_LEGACY uses the
        // credential key.
        lEditor.remove(pMode == MODE_LEGACY ? LAST_ACCOUNT_KEY : LAST_ACCOUNT_SWG_KEY);
        lEditor.apply();
    }

    /**
     * Effectue une requête pour connecter un compte Google.
     * @param pCallback Callback permettant de récupérer le résultat de la connexion
     */
    public final void startSignIn(WDCallback pCallback)
    {
        // The window's activity hosts the request and, in legacy mode, the window also receives
        // the activity result. Without a window an error is raised and the callback is never
        // called.
        WDFenetre lFenetre = (WDFenetre) WDAppelContexte.getContexte().getFenetreCourante();
        if (lFenetre == null) {
            WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("AUCUNE_FENETRE_EN_COURS"));
            return;
        }

        // An account still saved by the legacy mode is signed out and its key removed before a
        // credential sign-in starts.
        if(mode == MODE_CREDENTIAL && !StringUtils.isEmpty(getSavedAccount(MODE_LEGACY)))
            signOutLegacy();

        AppContextHolder.getInstance().getPreferences();

        // A saved account for the current mode limits the chooser to already authorized accounts
        // and allows automatic selection. An empty value offers every account.
        final boolean usingPreviousSignIn = !StringUtils.isEmpty(getSavedAccount(mode));

        final WDActivite currentActivity = lFenetre.getActivite();

        if( mode == MODE_CREDENTIAL)
        {
            GetGoogleIdOption lGoogleIdOption = new GetGoogleIdOption.Builder()
                    .setFilterByAuthorizedAccounts(usingPreviousSignIn)
                    .setAutoSelectEnabled(usingPreviousSignIn)
                    .setServerClientId(getServerClientId())
                    .build();

            GetCredentialRequest lRequest = new GetCredentialRequest.Builder()
                    .addCredentialOption(lGoogleIdOption)
                    .build();

            // The callback runs on a shared single-thread executor, so success and error handling in
            // this mode happen off the main thread.
            CredentialManager
                    .create(currentActivity)
                    .getCredentialAsync(currentActivity,lRequest,null, sCredentialExecutor,new CredentialManagerCallback<GetCredentialResponse, GetCredentialException>() {
                        @Override
                        public void onResult(GetCredentialResponse pGetCredentialResponse) {
                            Credential lCredential = pGetCredentialResponse.getCredential();
                            // Only a custom credential of the Google ID token type is turned into
                            // an account.
                            if (lCredential instanceof CustomCredential && GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(lCredential.getType())) {
                                GoogleIdTokenCredential lGoogleCredential = GoogleIdTokenCredential.createFrom(((CustomCredential) lCredential).getData());
                                WDGglCompte response = new WDGglCompte(
                                        lGoogleCredential.getIdToken(),
                                        lGoogleCredential.getId(),
                                        lGoogleCredential.getGivenName(),
                                        lGoogleCredential.getFamilyName(),
                                        lGoogleCredential.getDisplayName(),
                                        lGoogleCredential.getProfilePictureUri()
                                );
                                deliverSuccess(GoogleSignInManager.this, pCallback, response);
                            }
                        }

                        @Override
                        public void onError(GetCredentialException pE) {
                            // isRecoverableError is false outside legacy mode, so here every error
                            // is reported at once, with no retry.
                            handleError(pCallback,pE);
                        }
                    });

            return;
        }

        // In the legacy flow, a successful beginSignIn opens the chooser through
        // BeginSignInSuccessListener. The chosen account comes back through ActivityResultHandler.
        BeginSignInRequest lSignInRequest = BeginSignInRequest.builder()
                .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                        .setSupported(true)
                        .setServerClientId(getServerClientId())
                        .setFilterByAuthorizedAccounts(usingPreviousSignIn)
                        .build())
                .setAutoSelectEnabled(usingPreviousSignIn)
                .build();

        final SignInClient lClient = Identity.getSignInClient(currentActivity);
        Task<BeginSignInResult> lTask = lClient.beginSignIn(lSignInRequest)
                .addOnSuccessListener(currentActivity, new BeginSignInSuccessListener(this, lFenetre, lClient, pCallback, currentActivity));

        // Listeners registered with the activity are removed when that activity stops.
        lTask.addOnFailureListener(currentActivity, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                handleError(pCallback,e);
            }
        });

        lTask.addOnCanceledListener(currentActivity,new OnCanceledListener() {
            @Override
            public void onCanceled() {
                pCallback.execute(new WDObjet[]{new WDEntier4(RESULT_CANCEL), new WDGglCompte()});
            }
        });
    }

    /**
     * Sauvegarde le compte sélectionné dans les préférences et exécute le callback
     * @param pCallback Callback utilisé pour récupérer le compte sélectionné
     * @param pAccount Compte sélectionné
     */
    public final void saveAccount(WDCallback pCallback,WDGglCompte pAccount)
    {
        SharedPreferences.Editor lEditor = AppContextHolder.instance.getPreferences().edit();
        // The stored identifier is what makes the next startSignIn in this mode filter on
        // authorized accounts and allow automatic selection.
        lEditor.putString(mode==MODE_LEGACY?LAST_ACCOUNT_KEY:LAST_ACCOUNT_SWG_KEY,pAccount.identifiant);
        lEditor.apply();

        // The callback receives the result code first, then the account.
        pCallback.execute(2, new WDObjet[]{new WDEntier4(RESULT_SUCCESS), pAccount});
    }

    /**
     * Retraite l'erreur afin de signaler au programmeur la nature de l'erreur.
     * @param pCallback le callback appelé à la fin de la requête.
     * @param pError l'erreur
     */
    public final void handleError(WDCallback pCallback, Exception pError) {
        // A recoverable error with a saved account clears that account, so the single retry runs
        // without the authorized-accounts filter. retried is only reset by retrySignIn, so later
        // recoverable errors on this instance are reported instead of retried.
        if(isRecoverableError(pError) && !StringUtils.isEmpty(getSavedAccount(mode))) {
            clearSavedAccount(mode);
            if(!retried) {
                retried = true;
                startSignIn(pCallback);
                return;
            }
        }

        // Errors that are not an ApiException are recorded with code 0.
        int lErrorCode = pError instanceof ApiException ? ((ApiException) pError).getStatusCode() : 0;
        WDErreurManager.memoriserErreur(WDAppelContexte.getContexte(), pError.getMessage(), lErrorCode);
        // Error results carry an empty account wrapped together with the exception.
        pCallback.execute(2, new WDObjet[]{new WDEntier4(RESULT_ERROR), new ErreurResultat(new WDGglCompte(), pError)});
    }

    /**
     * Relance la requête de sélection des accounts
     * @param pTag Tag de la procédure à appeler
     */
    public void retrySignIn(Tag pTag)
    {
        // Clears the retry flag so the next recoverable error may trigger one more retry.
        retried = false;
        startSignIn(WDCallback.create(pTag, -1));
    }

    /**
     * Retourne si l'erreur est récuperable.
     * @param pError l'erreur
     * @return si l'erreur est récuperable.
     */
    public final boolean isRecoverableError(Exception pError)
    {
        // Only the legacy mode treats an ApiException with status 16 as recoverable.
        return mode==MODE_LEGACY && pError instanceof ApiException && ((ApiException) pError).getStatusCode() == 16;
    }


    /**
     * Effectue une requête pour déconnecter un compte Google
     */
    public void signOut() {
        if (mode == MODE_LEGACY)
            signOutLegacy();
        else
            clearCredentials();
    }

    /**
     * Returns an empty string when nothing is saved for the mode. Callers test for emptiness to
     * decide whether a previous sign-in exists.
     */
    public final String getSavedAccount(int pMode)
    {
        SharedPreferences prefs = AppContextHolder.instance.getPreferences();
        return prefs.getString(pMode == MODE_LEGACY ? LAST_ACCOUNT_KEY : LAST_ACCOUNT_SWG_KEY,"");
    }

    /**
     * Méthode de déconnexion via l'ancienne méthode Legacy
     */
    public final void signOutLegacy()
    {
        // The sign-out task is not awaited; the saved legacy key is removed immediately.
        Identity.getSignInClient(ActivityIntents.getCurrentActivity()).signOut();
        clearSavedAccount(MODE_LEGACY);
    }

    /**
     * Méthode de déconnexion via la nouvelle methode Credentials
     */
    public final void clearCredentials()
    {
        // Clearing the credential state is asynchronous and its completion result is not examined.
        // The saved key is removed without waiting for it.
        CredentialManager.create(AppContextHolder.getInstance().context)
                .clearCredentialState(new ClearCredentialStateRequest(), new Continuation<Unit>() {
            @Override
            @NotNull
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(@NotNull Object pO) {

            }
        });
        clearSavedAccount(MODE_CREDENTIAL);
    }
}
