package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.notification.WDNotification;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;

import stubs.push.PushClient;

/**
 * Push notifications (NotifPushActive, NotifPushDésactive). The device's id comes from the messaging
 * service; the procedure named "Collection.Procédure" is called back on the main thread with the id and
 * the error (activation) or the error (deactivation). Once active, each message that reaches the device
 * shows as a notification.
 */
public class WDAPINotificationPush
{
	public static void notifPushActive(WDObjet procedure)
	{
		WDCallback callback = getProcedure(procedure.getString(), 2);
		new Thread(() -> {
			byte[] identifiant = new byte[0];
			String erreur = "";
			try
			{
				PushClient client = PushClient.getInstance();
				identifiant = client.getToken().getBytes(StandardCharsets.UTF_8);
				client.listen((titre, texte) -> AppContextHolder.instance.execute(
						() -> new WDNotification(titre, texte).afficher(AppContextHolder.instance.context)));
			}
			catch (IOException e)
			{
				erreur = String.valueOf(e.getMessage());
			}
			WDBuffer bufIdentifiant = new WDBuffer(identifiant);
			WDChaineU sErreur = new WDChaineU(erreur);
			AppContextHolder.instance.execute(() -> callback.execute(bufIdentifiant, sErreur));
		}, "notifPushActive").start();
	}

	public static void notifPushDesactive(WDObjet procedure)
	{
		WDCallback callback = getProcedure(procedure.getString(), 1);
		String erreur = "";
		try
		{
			PushClient.getInstance().deleteToken();
		}
		catch (IOException e)
		{
			erreur = String.valueOf(e.getMessage());
		}
		WDChaineU sErreur = new WDChaineU(erreur);
		AppContextHolder.instance.execute(() -> callback.execute(sErreur));
	}

	/**
	 * The procedure "Collection.Procédure" of the project: the static method fWD_<procédure> of the
	 * collection's class GWDCP<Collection>, beside the project's class; accents and case don't matter.
	 */
	private static WDCallback getProcedure(String nom, int nbParametres)
	{
		int point = nom.indexOf('.');
		Object projet = AppContextHolder.instance.getProject();
		try
		{
			Class<?> collection = Class.forName(projet.getClass().getPackage().getName() + ".GWDCP" + nom.substring(0, point), true, projet.getClass().getClassLoader());
			String procedure = Normalizer.normalize(nom.substring(point + 1), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
			return WDCallback.a(collection, "fWD_" + procedure, nbParametres);
		}
		catch (ClassNotFoundException e)
		{
			WDErreurManager.declencherErreur("La procédure <" + nom + "> est inconnue.");
			return null;
		}
	}
}
