package phone;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.activite.WDActivityListener;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import app.activity.ActivityIntents;
import app.config.Tag;
import app.message.MessageBundles;
import logging.Logger;

/**
 * Classe utilitaire liée à l'appel de numéro de téléphone
 * (appel, récupération du numéro de téléphone ...)
 */
public class PhoneCallHelper
{
	/**
	 * Permet de récupérer le numéro de téléphone de la sim
	 * (fonctionnalité déléguée auprès de google)
	 * @param tagCallback callback d'exécution de la fonction
	 */
	public static void requestPhoneNumberHint(Tag tagCallback)
	{
	  final WDCallback callback = WDCallback.create(tagCallback,-1);
		final WDFenetre fenetre = (WDFenetre) WDAppelContexte.getContexte().z0();
		// Without a current window there is no activity to launch from, so an error is raised and
		// the callback is never run on this path.
		if (fenetre==null)
		{
			WDErreurManager.declencherErreur( MessageBundles.getErrorMessage("AUCUNE_FENETRE_EN_COURS"));			
		}
		else
		{
			final Activity activity = fenetre.getActivite();
			//Construction de la requête
			GetPhoneNumberHintIntentRequest request = GetPhoneNumberHintIntentRequest.builder().build();
			//Appel de l'api
			Identity.getSignInClient(activity)
				.getPhoneNumberHintIntent(request)
				.addOnSuccessListener(new OnSuccessListener<PendingIntent>()
				{
					@Override
					public void onSuccess(PendingIntent s)
					{
						startHintPicker(activity, fenetre, callback, s);
					}
				}).addOnFailureListener(new OnFailureListener()
			{
				@Override
				public void onFailure(@NonNull Exception pE)
				{
					// A failed request still runs the callback, with an empty string, after
					// raising the error.
					reportErrorAndReturnEmpty( callback, pE.getMessage());
				}
			});
		}
	}
	
	/**
	 * Retourner une chaine vide et lever une erreur WLangage contenant le message passé en paramètre
	 * @param callback callback WLangage.
	 * @param message message d'erreur.
	 */
	public static void reportErrorAndReturnEmpty( WDCallback callback, String message)
	{
		// The error is raised before the callback runs, and the callback always receives an empty
		// string here.
		WDErreurManager.memoriserErreur( WDAppelContexte.getContexte(), MessageBundles.getErrorMessage("ERR_RECUPERATION_NUM_TELEPHONE",message));
		callback.execute( new WDObjet[] { new WDChaine() });
	}
	
	/**
	 * Lance l'activité de récupération du numéro de téléphone
	 * @param activity activité
	 * @param fenetre fenetre en cours
	 * @param callback callback d'exécution
	 * @param intent intent d'exécution
	 */
	public static void startHintPicker( Activity activity, WDFenetre fenetre, WDCallback callback, PendingIntent intent)
	{
		try 
		{
				// The listener is added only after the launch succeeds. If launching throws,
				// nothing is registered and the callback gets an empty string.
				activity.startIntentSenderForResult( intent.getIntentSender(), REQUEST_CODE, null, 0, 0, 0, null);
				//On écoute le retour...
				fenetre.ajouterEcouteurActivite( new ResultListener(callback, activity, fenetre));
		}
		catch( Exception e)
		{
			reportErrorAndReturnEmpty( callback, e.getMessage());
		}
	}
	
	/**
	 * Identifiant arbitraire servant à identifier l'appel
	 */
	public static final int REQUEST_CODE = 74563;
	
	/**
	 * Classe interne servant à la récupération du résultat de requestPhoneNumberHint
	 * (après l'affichage de la fenêtre de sélection)
	 */
	private static class ResultListener extends WDActivityListener
	{
		private final WDCallback callback;
		private final Activity	activity;
		private final WDFenetre fenetre;
		
		public ResultListener(WDCallback callback, Activity activity, WDFenetre fenetre)
		{
			this.callback = callback;
			this.activity = activity;
			this.fenetre  = fenetre;
		}

		@Override
		public void onActivityResult( Activity activity, int requestCode, int resultCode, Intent data)
		{
			// Results for other request codes are ignored, and the listener stays registered.
			if( requestCode == REQUEST_CODE )
			{
				try
				{
					// cancel , User pressed back button
		      if (resultCode == Activity.RESULT_CANCELED)
		      {
		      	// Cancelling raises an error and still returns an empty string to the callback.
		      	reportError(callback, MessageBundles.getErrorMessage("ACTION_ANNULEE_UTILISATEUR")) ;
		      }
		      else
		      {
					  try
					  {
						  // Reads through the activity captured at registration, not the one
						  // passed to this method.
						  String phoneNumber = Identity.getSignInClient(this.activity).getPhoneNumberFromIntent(data);
						  //Execution du callback
						  callback.execute(new WDObjet[]
						    {
						      new WDChaine(phoneNumber)
						    });
					  }
					  catch(ApiException e)
					  {
						reportError(callback, e.getMessage());
					  }
		      }
				}
				finally
				{
					// Removed on every outcome, including cancel, ApiException or an exception
					// thrown by the callback, so a pick is reported once.
					fenetre.supprimerEcouteurActivite(this);
				}
	  	}
		}
	}
	
	/**
	 * Same as reportErrorAndReturnEmpty: the error is raised, then the callback gets an empty
	 * string.
	 */
	public static void reportError( WDCallback callback, String pMessage)
	{
		reportErrorAndReturnEmpty(callback,pMessage);
	}
	
	/**
	 * Appel le numéro de téléphone passé en paramètre
	 * @param phoneNumber numéro
	 * @throws PhoneException en cas d'erreur
	 */
	public static void dialNumber( String phoneNumber, boolean bForce) throws PhoneException
	{
		// Vérification des permissions 'passer des appels'
		if( bForce )
		{
			try
			{
				// Only a direct call needs CALL_PHONE; ACTION_DIAL just opens the dialer for the
				// user to confirm.
				fr.pcsoft.wdjava.core.application.permission.PermissionManager.d("android.permission.CALL_PHONE");
			}
			catch (fr.pcsoft.wdjava.core.application.permission.PermissionManager.MissingPermissionException e)
			{
				throw new PhoneException( 690046 , e.getMessage());
			}
		}

		Intent phoneCallIntent = new Intent(bForce ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
		// An empty number with ACTION_DIAL leaves the intent without data and opens an empty
		// dialer; with a direct call it is an error.
		if (! phoneNumber.equals(""))
		{
			// vérification de la validité du numéro
			int length = phoneNumber.length();
			StringBuilder builder = new StringBuilder(phoneNumber);
			
			// Walks backwards so deleteCharAt does not shift characters not yet visited. Example:
			// "06 12-34" becomes "061234".
			for (int i = length - 1; i >= 0; i--)
			{
				char ch = builder.charAt(i);
			
				// Spaces and dashes are dropped. Any other non-dialable character rejects the
				// whole number, quoted as the caller gave it.
				if (ch == ' ' || ch == '-')
					builder.deleteCharAt(i);
				else if (! PhoneNumberUtils.isDialable(ch))
					throw new PhoneException( MessageBundles.getErrorMessage("#NUMERO_TELEPHONE_INVALIDE", phoneNumber));
			}
			
			phoneNumber = builder.toString();

			try
			{
				// Encodes characters such as '#' (to "%23"), which would otherwise start a URI
				// fragment.
				phoneNumber = URLEncoder.encode(phoneNumber, "UTF-8");				
			}
			catch (UnsupportedEncodingException ex)
			{
				// UTF-8 is supported on every Java platform. If encoding still fails, the
				// unencoded number is kept.
				Logger.error("Impossible d'encoder le num\u00e9ro de t\u00e9l\u00e9phone en UTF-8", ex);
			}
			
			if (! phoneNumber.toLowerCase(Locale.FRENCH).startsWith("tel:"))
				phoneNumber = "tel:" + phoneNumber;

			phoneCallIntent.setData(Uri.parse(phoneNumber));
		}
		else if (bForce) // si vide avec appel direct, erreur
		{
			throw new PhoneException( MessageBundles.getErrorMessage("#NUMERO_TELEPHONE_VIDE_2"));
		}
		
		try
		{
			ActivityIntents.startIntent(phoneCallIntent, null);
		}
		catch (ActivityNotFoundException ex)
		{
			// Raised when no installed app can handle the intent.
			throw new PhoneException( MessageBundles.getErrorMessage("ERR_AUCUNE_APPLICATION_TROUVEE"));
		}
	}
}
