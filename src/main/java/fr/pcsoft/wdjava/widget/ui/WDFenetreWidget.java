package fr.pcsoft.wdjava.widget.ui;

import android.widget.RemoteViews;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowBase;
import ui.ChildElement;

/**
 * A widget window: a window shown on the home screen by its app widget provider, opened without an
 * activity; the generated window gives its provider, its remote views and its event code.
 */
public abstract class WDFenetreWidget extends WDFenetre implements WindowBase
{
	/** The app widget provider of the generated widget. */
	public abstract Class<?> getClasseWidgetProvider();

	/** What the home screen shows of the window. */
	public abstract RemoteViews getRemoteViews();

	/** Opens the window in the application's context (a widget has no activity of its own). */
	public void ouvre(OpenMode mode)
	{
		ouvrir(AppContextHolder.instance.context);
	}

	/** The control of that name, while the window is open. */
	public ChildElement getFils(String nom)
	{
		WDObjet champ = get(nom);
		return champ instanceof ChildElement ? (ChildElement) champ : null;
	}

	/** Shows an error of the widget's code: a widget has no activity to hold a dialog, so it is a toast. */
	public void afficherErreur(app.report.ErrorReport errorReport)
	{
		android.widget.Toast.makeText(AppContextHolder.instance.context, errorReport.describeError(), android.widget.Toast.LENGTH_LONG).show();
	}

	/** Runs the window's code for the event: MoiMême and MaFenêtre are the window. */
	public void appelPCode(int evenement)
	{
		WDContexte contexte = WDAppelContexte.getContexte();
		contexte.D(evenement, this, null, this);
		try
		{
			executerTraitement(evenement);
		}
		catch (fr.pcsoft.wdjava.api.WDAPIDivers_Commun.RetourUtilisateur retour)
		{
		}
		finally
		{
			contexte.t0();
		}
	}

	/** The code of the event (1140: the widget is updated), as the generated window overrides it. */
	protected void executerTraitement(int evenement)
	{
	}
}
