package fr.pcsoft.wdjava.api;

import android.content.pm.PackageInfo;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/** The WL functions about the running program. */
public class WDAPIExe
{
	/** ExeInfo: the version, the name or the package of the application; "" for any other information. */
	public static WDObjet exeInfo(String information)
	{
		AppContextHolder app = AppContextHolder.instance;
		PackageInfo p = app.getPackageInfo();
		switch (information.toLowerCase())
		{
			case "exeversion": case "version": return new WDChaineU(p.versionName == null ? "" : p.versionName);
			case "exenom": case "nom": case "exedescription": case "exenomproduit": return new WDChaineU(app.getAppName());
			case "exenompackage": case "package": return new WDChaineU(p.packageName);
			default: return new WDChaineU("");
		}
	}
}
