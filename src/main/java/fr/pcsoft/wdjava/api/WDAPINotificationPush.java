package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.notification.WDNotification;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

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
		WDCallback callback = WDCallback.create(procedure.getString(), 2, null, 0);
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
		WDCallback callback = WDCallback.create(procedure.getString(), 1, null, 0);
		new Thread(() -> {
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
		}, "notifPushDesactive").start();
	}
}
