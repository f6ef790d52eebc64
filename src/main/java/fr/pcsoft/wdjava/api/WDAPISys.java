package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import app.util.DeviceInfo;

/** The WL system functions. */
public class WDAPISys
{
	/** SysIdentifiant: the device's identifier (ANDROID_ID), "" when the device gives none. */
	public static WDObjet sysIdentifiant()
	{
		return new WDChaineU(DeviceInfo.getAndroidId());
	}

	/** SysVersionAndroid: the Android version ("15"). */
	public static WDObjet sysVersionAndroid()
	{
		return new WDChaineU(DeviceInfo.getOsRelease());
	}
}
