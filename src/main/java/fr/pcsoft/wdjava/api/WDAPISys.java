package fr.pcsoft.wdjava.api;

import android.os.Build;
import android.provider.Settings;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/** The WL system functions. */
public class WDAPISys
{
	/** SysIdentifiant: the device's identifier (ANDROID_ID), "" when the device gives none. */
	public static WDObjet sysIdentifiant()
	{
		String id = Settings.Secure.getString(AppContextHolder.instance.context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return new WDChaineU(id == null ? "" : id);
	}

	/** SysVersionAndroid: the Android version ("15"). */
	public static WDObjet sysVersionAndroid()
	{
		return new WDChaineU(Build.VERSION.RELEASE);
	}
}
