package fr.pcsoft.wdjava.api;

import error.FlowException;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/** The WL functions of the virtual machine common to the platforms. */
public class WDAPIVM_Commun
{
	/**
	 * Thrown by FinProgramme once the application is ended, so that nothing after the call runs:
	 * the generated code's handlers don't catch it; the code that runs WL code (the start, the
	 * events) lets it end the run.
	 */
	public static class FinProgramme extends FlowException
	{
		public FinProgramme()
		{
			super("Fin du programme");
		}

		@Override
		public boolean isFatal()
		{
			return false;
		}
	}

	public static WDObjet enModeAndroid()
	{
		return new WDBooleen(true);
	}

	public static WDObjet enModeiOS()
	{
		return new WDBooleen(false);
	}

	/** EnModeTest: the application runs under the test mode the start set. */
	public static WDObjet enModeTest()
	{
		return new WDBooleen(AppContextHolder.instance.isTestMode());
	}

	/** EnModeWidget: this application has no widget, its code never runs as one. */
	public static WDObjet enModeWidget()
	{
		return new WDBooleen(false);
	}

	/** ErreurInfo: the message of the last error met. */
	public static WDObjet erreurInfo()
	{
		return new WDChaineU(WDAppelContexte.getContexte().getMessageErreur());
	}

	/** Nation: the language of the application's texts (5: French). */
	public static void nation(int nation)
	{
		AppContextHolder.instance.setLanguage(nation);
	}

	public static void finProgramme()
	{
		finProgramme(new WDObjet[0]);
	}

	/** FinProgramme: the message (when given) is shown, the application ends and the code in progress stops. */
	public static void finProgramme(WDObjet[] message)
	{
		if (message.length > 0) WDAPIDialogue.info(message[0].getString());
		AppContextHolder.instance.quit(false);
		throw new FinProgramme();
	}
}
