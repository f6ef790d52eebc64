/*
 * Checks how a home-screen widget window handles click intents and errors.
 * WidgetHelper.handleIntent runs the named button's click code and pushes fresh remote views to
 * the widget that Robolectric's app-widget manager created. A recorded exception stops both.
 * WidgetErrorDialog shows an error as a toast only while a widget's code is running. The Widget
 * subclass holds one button that counts its clicks and renders the count into a one-line layout.
 * Each test sets the context, and a project where needed, before creating it.
 */
package ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import app.report.ErrorReport;
import app.report.ReportKey;

import com.quaveren.eaglelinq.wdgen.WDAbstractLanceurTest;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.widget.ui.WDFenetreWidget;

/** A home-screen widget: a touch on its button runs the button's code, and the widget shows the window again. */
@RunWith(RobolectricTestRunner.class)
public class WidgetHelperTest
{
	/**
	 * Has no code of its own. It is the provider class under which the shadow manager creates the
	 * widget and which the widget reports as its provider.
	 */
	public static class Fournisseur extends AppWidgetProvider
	{
	}

	static class Widget extends WDFenetreWidget
	{
		/**
		 * Counts the runs of the button's click code. getRemoteViews turns it into the widget's
		 * text.
		 */
		int clics;
		WDBouton bouton;

		@Override
		public void creerChamps()
		{
			bouton = new WDBouton()
			{
				@Override
				public void clicSurBoutonGauche()
				{
					clics++;
				}
			};
		}

		@Override
		public void initialiserObjet()
		{
			// Attaches the button to this window and registers it as BTN_Plus, the name the click
			// intent carries in its extra.
			bouton.setFenetre(this);
			bouton.setNom("BTN_Plus");
			bouton.terminerInitialisation();
			ajouter("BTN_Plus", bouton);
		}

		@Override
		public Class<?> getClasseWidgetProvider()
		{
			return Fournisseur.class;
		}

		@Override
		public RemoteViews getRemoteViews()
		{
			// Built from the current count on each call, so after one click the text is "1 clic".
			RemoteViews vues = new RemoteViews("android", android.R.layout.simple_list_item_1);
			vues.setTextViewText(android.R.id.text1, clics + " clic");
			return vues;
		}

		@Override
		public WDProjet getProjet()
		{
			// Read from the shared holder, which is why each test installs a project before
			// creating a widget.
			return AppContextHolder.instance.getProject();
		}

		@Override
		public IWDEnsembleElement getEnsemble()
		{
			return getProjet();
		}
	}

	@Test
	public void clickRunsTheButtonAndUpdatesTheWidget()
	{
		AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
		AppContextHolder.instance.setProject(new WDAbstractLanceurTest.Projet());
		ShadowAppWidgetManager ecran = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
		int id = ecran.createWidget(Fournisseur.class, android.R.layout.simple_list_item_1);
		Widget widget = new Widget();
		// The action is the click action with "_BTN_Plus" appended, and the extra names the same
		// control.
		Intent clic = new Intent(WidgetHelper.WIDGET_CLICK_ACTION + "_BTN_Plus").putExtra(WidgetHelper.EXTRA_CHAMP_KEY, "BTN_Plus");
		WidgetHelper.handleIntent(clic, widget);
		assertEquals(1, widget.clics);
		// The manager's view for this widget id shows the views last pushed to it, so the new text
		// proves the update reached the widget.
		assertEquals("1 clic", ((TextView) ecran.getViewFor(id).findViewById(android.R.id.text1)).getText().toString());
	}

	/** While an error is recorded, a click opens the window but runs no code and updates no widget. */
	@Test
	public void recordedErrorStopsTheClick()
	{
		AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
		AppContextHolder.instance.setProject(new WDAbstractLanceurTest.Projet());
		ShadowAppWidgetManager ecran = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
		int id = ecran.createWidget(Fournisseur.class, android.R.layout.simple_list_item_1);
		Widget widget = new Widget();
		// Set through a static call and cleared in finally, so the recorded error ends with this
		// test even if handleIntent throws.
		WidgetHelper.setLastException(new WDException("Erreur d'initialisation"));
		try
		{
			WidgetHelper.handleIntent(new Intent(WidgetHelper.WIDGET_CLICK_ACTION + "_BTN_Plus").putExtra(WidgetHelper.EXTRA_CHAMP_KEY, "BTN_Plus"), widget);
		}
		finally
		{
			WidgetHelper.setLastException(null);
		}
		assertTrue(widget.estOuverte());
		assertEquals(0, widget.clics);
		// No views were pushed, so the layout's text was never set.
		assertEquals("", ((TextView) ecran.getViewFor(id).findViewById(android.R.id.text1)).getText().toString());
	}

	/** An error of a widget's code shows as a toast (no activity holds a dialog); outside a widget's code it does not. */
	@Test
	public void errorOfTheWidgetsCodeShows()
	{
		AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
		ErrorReport rapport = new ErrorReport();
		rapport.put(ReportKey.ERROR_MESSAGE, "Fichier introuvable");
		// Shown outside any widget code, so no toast appears.
		new WidgetErrorDialog().showError(rapport);
		assertNull(ShadowToast.getLatestToast());
		Widget widget = new Widget()
		{
			@Override
			protected void executerTraitement(int evenement)
			{
				new WidgetErrorDialog().showError(rapport);
			}
		};
		// appelPCode with this event reaches the overridden executerTraitement. The error is
		// therefore shown from inside a widget's code, and this time it becomes a toast.
		widget.appelPCode(1140);
		assertEquals("Fichier introuvable", ShadowToast.getTextOfLatestToast());
	}
}
