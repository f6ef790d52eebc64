/*
 * Drives WDAbstractLanceur with a small hand-made project. Projet declares one global, gnCompte,
 * in its procedure collection, adds 1 to it in its start-up and names FEN_Test as its first
 * window. Fenetre's init reads the opening parameter and that global. Each test builds the Lanceur
 * activity and pumps the main looper with attendre until the WL thread starts the next activity.
 * It then builds that activity from the Intent itself, because Robolectric only records started
 * activities. The static flags finAuDemarrage and termine carry state between the project's hooks
 * and the tests, and are reset before each test.
 */
package com.quaveren.eaglelinq.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDCollProc;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

/**
 * The start as the program joins it: the launcher shows the project's splash screen
 * (WDSplashScreenGen, beside the project class), creates the project, runs its start-up on the WL
 * thread and opens its first window as that window's activity; planes, closing and the end of the
 * program.
 */
@RunWith(RobolectricTestRunner.class)
public class WDAbstractLanceurTest
{
	/**
	 * Set by a test so that trtInitProjet ends the program during the start-up.
	 */
	static boolean finAuDemarrage;
	/**
	 * Set by trtTerminaisonProjet; the tests read it to see whether the project's end ran.
	 */
	static boolean termine;

	/**
	 * Procedure collection holding gnCompte. One shared instance is registered in Projet's
	 * constructor and also initialised in initCollections.
	 */
	public static class Collection extends WDCollProcAndroid
	{
		static final Collection instance = new Collection();

		Collection()
		{
			super(1L, 0);
		}

		@Override
		public WDProjet getProjet()
		{
			// Returns the project the launcher created, so the collection belongs to whichever
			// project is current.
			return AppContextHolder.instance.getProject();
		}

		@Override
		public String getNomCollection()
		{
			return "COL_Test";
		}

		@Override
		public IWDEnsembleElement getEnsemble()
		{
			return getProjet();
		}
	}

	public static class Projet extends WDProjet
	{
		/**
		 * Created with the project and returned by the activity classes' getFenetre, so each
		 * activity attaches to these same window instances.
		 */
		public final Fenetre fenetre = new Fenetre();
		public final Fille fille = new Fille();

		public Projet()
		{
			// Registers the collection, then the windows under the names that
			// getNomPremiereFenetre, ouvre and ferme use.
			ajouterCollectionProcedures(Collection.instance);
			ajouterFenetre("FEN_Test", fenetre);
			ajouterFenetre("FEN_Fille", fille);
		}

		@Override
		public void initCollections()
		{
			Collection.instance.initDeclarationCollection();
			// Starts at 41; trtInitProjet adds 1, so the window's init reads 42.
			Collection.instance.ajouterVariableGlobale("gnCompte", new WDEntier4(41), 0, 0);
			// Closes the declaration block opened by initDeclarationCollection above.
			WDCollProc.finDeclarationCollection();
		}

		@Override
		public void trtInitProjet()
		{
			// Runs once for each start. The 42 that init reads shows it ran before the first
			// window's init.
			findGlobalVar("gnCompte").opPlusEgal(1);
			if (finAuDemarrage)
			{
				// Quits and then throws, so the start-up stops before any window opens. The test
				// then sees no started activity and a context that is not started.
				AppContextHolder.instance.quit(false);
				throw new IllegalStateException("FinProgramme");
			}
		}

		@Override
		public void trtTerminaisonProjet()
		{
			// The final test checks this flag: it must stay false after a child closes and become
			// true once FEN_Test closes.
			termine = true;
		}

		@Override
		public String getNomPremiereFenetre()
		{
			// Must match a name added in the constructor.
			return "FEN_Test";
		}

		// The project's description, as a generated project gives it.
		@Override public String getAdresseEmail() { return ""; }
		@Override public String getNomSociete() { return ""; }
		@Override public String getNomConfiguration() { return ""; }
		@Override public String getNomProjet() { return "Test"; }
		@Override public String getVersionApplication() { return "1"; }
		@Override public boolean isCreationAutoFichierDonnees() { return false; }
		@Override public boolean isModeGestionFichierMultiUtilisateur() { return false; }
		@Override public String getNomAPK() { return "Test"; }
		@Override public String getPackageRacine() { return "com.quaveren.eaglelinq"; }
		@Override public int getIdIconeApplication() { return 0; }
		@Override public int getIdNomApplication() { return 0; }
	}

	/** A window whose init code reads what the opening declared before it. */
	public static class Fenetre extends WDFenetre
	{
		WDObjet mWD_LIB_Texte;
		WDObjet vWD_gsMode;
		/**
		 * What LIB_Texte held at the end of init, kept for the tests to read.
		 */
		String vuParInit;

		@Override
		public void creerChamps()
		{
			mWD_LIB_Texte = new WDChaineU("");
		}

		@Override
		public void initialiserObjet()
		{
			// Declares two layouts: index 0 and index 1. appliquerAgencement below gives each its
			// size.
			declarerAgencement(64, 320, 509, 480, 800, 240, 0);
			declarerAgencement(64, 533, 296, 480, 800, 240, 1);
			// getIndexAgencement gives 1 in landscape, as the land test's height of 296 shows.
			appliquerAgencement(getIndexAgencement());
			ajouter("LIB_Texte", mWD_LIB_Texte);
		}

		@Override
		public void appliquerAgencement(int n)
		{
			// Layout 0 gives 320 wide by 509 high; any other index gives 533 by 296. PROP_HAUTEUR
			// reads the height back.
			setTailleInitiale(n == 0 ? 320 : 533, n == 0 ? 509 : 296);
		}

		@Override
		public void declarerGlobale(WDObjet[] parametres)
		{
			super.declarerGlobale(parametres, 0, 1);
			// Takes the first opening parameter if there is one, else aucun. gsMode is declared
			// before init runs, so init can read it.
			vWD_gsMode = ajouterVariableGlobale("gsMode", parametres.length > 0 ? parametres[0] : new WDChaineU("aucun"), 0, 0);
		}

		@Override
		public void init()
		{
			// With no parameter this gives aucun 42; FEN_Fille opened with zoom gives zoom 42.
			mWD_LIB_Texte.setValeur(vWD_gsMode.getString() + " " + getProjet().findGlobalVar("gnCompte").getInt());
			vuParInit = mWD_LIB_Texte.getString();
		}

		@Override
		public boolean isAvecBarreDeTitre()
		{
			// No title bar, so the test expects the activity to have no action bar.
			return false;
		}

		@Override
		public WDProjet getProjet()
		{
			return AppContextHolder.instance.getProject();
		}

		@Override
		public IWDEnsembleElement getEnsemble()
		{
			return getProjet();
		}

		/**
		 * Activity class for FEN_Test. The launcher's Intent names this class, and the tests build
		 * it from that Intent.
		 */
		public static class WDActiviteFenetre extends WDActivite
		{
			@Override
			public WDFenetre getFenetre()
			{
				return AppContextHolder.instance.<Projet>getProject().fenetre;
			}
		}
	}

	/**
	 * Same code as Fenetre, but registered as FEN_Fille with its own activity class, so opening it
	 * starts a separate activity.
	 */
	public static class Fille extends Fenetre
	{
		public static class WDActiviteFenetre extends WDActivite
		{
			@Override
			public WDFenetre getFenetre()
			{
				return AppContextHolder.instance.<Projet>getProject().fille;
			}
		}
	}

	/** An internal window whose code runs when its host gives it its value. */
	public static class FenetreInterne extends WDFenetreInterne
	{
		WDObjet mWD_LIB_Titre;

		@Override
		public void creerChamps()
		{
			mWD_LIB_Titre = new WDChaineU("");
		}

		@Override
		public void affectationProprieteValeur()
		{
			// Runs when the host sets PROP_VALEUR: a value of 12 gives news 12.
			mWD_LIB_Titre.setValeur("news " + getProp(EWDPropriete.PROP_VALEUR).getString());
		}

		@Override
		public WDProjet getProjet()
		{
			return AppContextHolder.instance.getProject();
		}

		@Override
		public IWDEnsembleElement getEnsemble()
		{
			return getProjet();
		}
	}

	public static class Lanceur extends WDAbstractLanceur
	{
		@Override
		public Class<? extends WDProjet> e()
		{
			// Returns Projet.class; the tests later read that project back from AppContextHolder
			// as a Projet.
			return Projet.class;
		}
	}

	@Before
	public void raz()
	{
		// The flags are static, so each test starts with both false.
		finAuDemarrage = false;
		termine = false;
	}

	/**
	 * Gathers the text of every TextView under vue, depth first and one per line, whether the view
	 * is visible or not.
	 */
	private static String textes(View vue)
	{
		StringBuilder textes = new StringBuilder(vue instanceof TextView ? ((TextView) vue).getText() + "\n" : "");
		for (int i = 0; vue instanceof ViewGroup && i < ((ViewGroup) vue).getChildCount(); i++)
		{
			textes.append(textes(((ViewGroup) vue).getChildAt(i)));
		}
		return textes.toString();
	}

	/** Runs the UI thread while the WL thread works, until the condition holds (1000 turns at most). */
	private static void attendre(BooleanSupplier condition) throws InterruptedException
	{
		// Each turn sleeps 10 ms so the WL thread can run, then runs the main looper's pending
		// tasks. After 1000 turns, about 10 s, it returns even if the condition is still false,
		// and the caller's assertion fails.
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++)
		{
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The next activity that the WL thread starts, null when the launcher ends without one. */
	private static Intent activiteDemarree(ActivityController<?> lanceur) throws InterruptedException
	{
		// A one-element array, so the lambda can store the Intent it finds.
		Intent[] intent = new Intent[1];
		// getNextStartedActivity removes the Intent it returns, so it is kept on the turn it
		// appears. If the launcher finishes without starting one, the wait ends with null.
		attendre(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null || lanceur.get().isFinishing());
		return intent[0];
	}

	@Test
	public void demarreLeProjetEtOuvreSaPremiereFenetre() throws Exception
	{
		ActivityController<Lanceur> lanceur = Robolectric.buildActivity(Lanceur.class).setup();
		// The splash screen shows this version text while the start-up runs.
		assertTrue(textes(lanceur.get().getWindow().getDecorView()).contains("Version 6.6.12.0"));
		Intent intent = activiteDemarree(lanceur);
		assertEquals(Fenetre.WDActiviteFenetre.class.getName(), intent.getComponent().getClassName());
		Projet projet = AppContextHolder.instance.getProject();
		assertTrue(projet.isInitialized());

		// Robolectric does not launch the started activity by itself; building it from the Intent
		// opens the window.
		Fenetre.WDActiviteFenetre activite = Robolectric.buildActivity(Fenetre.WDActiviteFenetre.class, intent).setup().get();
		Fenetre fenetre = projet.fenetre;
		// aucun comes from having no parameter, and 42 is 41 plus the start-up's increment.
		assertEquals("aucun 42", fenetre.vuParInit);
		assertNull(activite.getActionBar());
		assertEquals(509, fenetre.getProp(EWDPropriete.PROP_HAUTEUR).getInt());
		// Looking up a control by name ignores case: lib_texte finds LIB_Texte.
		assertEquals(fenetre.mWD_LIB_Texte, fenetre.get("lib_texte"));
		// The launcher finishes once the first window's activity is up.
		attendre(() -> lanceur.get().isFinishing());
		assertTrue(lanceur.get().isFinishing());
	}

	@Test
	public void laFenetreInterneReagitALaValeurQueLuiDonneSonHote()
	{
		FenetreInterne fenetre = new FenetreInterne();
		// Opened on its own, with no host window.
		fenetre.ouvrir(RuntimeEnvironment.getApplication());
		fenetre.setProp(EWDPropriete.PROP_VALEUR, new WDEntier4(12));
		assertEquals("news 12", fenetre.mWD_LIB_Titre.getString());
	}

	@Test
	@Config(qualifiers = "land")
	public void lAgencementSuitLOrientationDeLEcran() throws Exception
	{
		Intent intent = activiteDemarree(Robolectric.buildActivity(Lanceur.class).setup());
		// The land qualifier makes the window take layout 1, whose height is 296.
		Robolectric.buildActivity(Fenetre.WDActiviteFenetre.class, intent).setup();
		assertEquals(296, AppContextHolder.instance.<Projet>getProject().fenetre.getProp(EWDPropriete.PROP_HAUTEUR).getInt());
	}

	@Test
	public void laFinDuProgrammeAuDemarrageNOuvreRien() throws Exception
	{
		finAuDemarrage = true;
		ActivityController<Lanceur> lanceur = Robolectric.buildActivity(Lanceur.class).setup();
		// When the program ends during the start-up, the launcher finishes and no activity is
		// started.
		assertNull(activiteDemarree(lanceur));
		assertFalse(AppContextHolder.instance.isStarted());
	}

	@Test
	public void plansFermetureEtFinDuProgramme() throws Exception
	{
		ActivityController<Lanceur> lanceur = Robolectric.buildActivity(Lanceur.class).setup();
		Intent intent = activiteDemarree(lanceur);
		Projet projet = AppContextHolder.instance.getProject();
		ActivityController<Fenetre.WDActiviteFenetre> activite = Robolectric.buildActivity(Fenetre.WDActiviteFenetre.class, intent).setup();
		Fenetre fenetre = projet.fenetre;
		assertEquals(1, fenetre.getProp(EWDPropriete.PROP_PLAN).getInt());
		// The plane starts at 1 and can be set directly.
		fenetre.setProp(EWDPropriete.PROP_PLAN, 4);
		assertEquals(4, fenetre.getProp(EWDPropriete.PROP_PLAN).getInt());

		// A modal window opened from the WL thread waits there until it is closed.
		WDObjet[] renvoye = new WDObjet[1];
		// ouvre blocks its thread until FEN_Fille closes and returns the value the window closed
		// with. Calling it on a separate thread keeps the test's own thread free to pump the
		// looper.
		Thread wl = new Thread(() -> renvoye[0] = projet.ouvre(WDAbstractFenetre.TypeOuverture.MODALE, "FEN_Fille", new WDObjet[] {new WDChaineU("zoom")}));
		wl.start();
		// Waits for the child's activity. Passing the first window's controller ends the wait with
		// null if that activity finishes instead.
		Intent fille = activiteDemarree(activite);
		assertEquals(Fille.WDActiviteFenetre.class.getName(), fille.getComponent().getClassName());
		Robolectric.buildActivity(Fille.WDActiviteFenetre.class, fille).setup();
		assertEquals("zoom 42", projet.fille.vuParInit);
		assertTrue(wl.isAlive());
		// Closing the child with 7 releases the waiting thread, and its ouvre returns 7.
		projet.fille.ferme(true, true, new WDEntier4(7));
		// The join is bounded, so a thread that never ends fails the assertions instead of hanging
		// the test.
		wl.join(10000);
		assertEquals(7, renvoye[0].getInt());
		assertFalse(projet.fille.estOuverte());
		// Closing a child window does not end the program.
		assertFalse(termine);

		// Closing the first window ends the program.
		projet.ferme("FEN_Test");
		assertTrue(activite.get().isFinishing());
		assertFalse(fenetre.estOuverte());
		assertTrue(termine);
		assertFalse(AppContextHolder.instance.isStarted());
	}
}
