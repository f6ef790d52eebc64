/*
 * Keeps a title and a text as plain strings, exposes them as the WL properties Titre and Contenu,
 * and posts them as a status-bar notification. afficher takes each id from a counter shared by all
 * instances. Successive notifications therefore get distinct ids and stand side by side instead of
 * replacing one another.
 */
package fr.pcsoft.wdjava.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import app.resources.ResourceIds;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDAbstractType;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * A WL Notification: its title and text (..Titre, ..Contenu). afficher shows it in the status bar
 * with the application's notification icon and sound.
 */
public class WDNotification extends WDAbstractType
{
	private static final String CANAL = "notifications_push";
	/**
	 * Pre-incremented before each notify call, so the first notification posted gets id 1.
	 */
	private static int dernierId;
	private String titre = "";
	private String contenu = "";

	public WDNotification()
	{
		super(0);
	}

	public WDNotification(String titre, String contenu)
	{
		super(0);
		this.titre = titre;
		this.contenu = contenu;
	}

	@Override
	public int getTypeVar()
	{
		return 111;
	}

	@Override
	public EWDPropriete[] getSupportedProperties()
	{
		return new EWDPropriete[] {EWDPropriete.PROP_TITRE, EWDPropriete.PROP_CONTENU};
	}

	@Override
	public WDObjet getPropInternal(EWDPropriete propriete)
	{
		// Any property other than PROP_TITRE reads the text. A new WDChaineU is built on each
		// call, so changing the returned value leaves the notification as it is.
		return new WDChaineU(propriete == EWDPropriete.PROP_TITRE ? titre : contenu);
	}

	@Override
	public void setPropInternal(EWDPropriete propriete, WDObjet valeur)
	{
		// Any property other than PROP_TITRE sets the text.
		if (propriete == EWDPropriete.PROP_TITRE) titre = valeur.getString();
		else contenu = valeur.getString();
	}

	@Override
	public void razVariable()
	{
		titre = "";
		contenu = "";
	}

	public void afficher(Context context)
	{
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The sound is an android.resource URI made of the package name and the raw resource id.
		Uri son = Uri.parse("android.resource://" + context.getPackageName() + "/" + ResourceIds.RawIds.son_notif_5);
		Notification.Builder builder;
		// From Android 8 on, the sound belongs to the channel and not to the notification. The
		// channel is created on every call, which the platform accepts for an id that already
		// exists.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			NotificationChannel canal = new NotificationChannel(CANAL, "Notifications", NotificationManager.IMPORTANCE_DEFAULT);
			canal.setSound(son, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
			manager.createNotificationChannel(canal);
			builder = new Notification.Builder(context, CANAL);
		}
		else
		{
			builder = new Notification.Builder(context).setSound(son);
		}
		// setAutoCancel removes the notification once the user taps it.
		builder.setSmallIcon(ResourceIds.DrawableIds.notif_icon2_4).setContentTitle(titre).setContentText(contenu).setAutoCancel(true);
		manager.notify(++dernierId, builder.build());
	}
}
