/*
 * Names the sections a report is grouped into and maps each one to a display label read from the
 * UI message bundle.
 */
package app.report;

import app.message.MessageBundles;
import logging.Logger;

public enum ReportCategory
{
	ERROR,
	SCREENSHOT,
	APPLICATION,
	DEVICE,
	SYSTEM;

	public static ReportCategory[] all()
	{
		// Returns a new array on each call, in declaration order.
		return new ReportCategory[]{ERROR, SCREENSHOT, APPLICATION, DEVICE, SYSTEM};
	}

	public final String getLabel()
	{
		switch (this)
		{
		case APPLICATION:
			return MessageBundles.getUiMessage("#REPORT_CATEGORIE_APPLICATION");
		case ERROR:
			return MessageBundles.getUiMessage("#REPORT_CATEGORIE_ERREUR");
		case SYSTEM:
			return MessageBundles.getUiMessage("#REPORT_CATEGORIE_SYSTEME");
		case DEVICE:
			return MessageBundles.getUiMessage("#REPORT_CATEGORIE_APPAREIL");
		case SCREENSHOT:
			return MessageBundles.getUiMessage("#REPORT_CATEGORIE_COPIE_ECRAN");
		// Reached by no current constant; it logs a warning and returns an empty label.
		default:
			Logger.warning("La catégorie n'a pas de nom.");
			return "";
		}
	}
}
