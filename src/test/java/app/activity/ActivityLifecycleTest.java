package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.quaveren.eaglelinq.wdgen.WDAbstractLanceurTest;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** A window's activity hands its events to the window and the project through ActivityLifecycle. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleTest
{
	static final List<String> evenements = new ArrayList<>();

	public static class Fenetre extends WDFenetre
	{
		static final Fenetre FENETRE = new Fenetre();

		@Override
		public WDProjet getProjet()
		{
			return AppContextHolder.instance.getProject();
		}

		@Override
		public IWDEnsembleElement getEnsemble()
		{
			return null;
		}

		public static class Activite extends WDActivite
		{
			@Override
			public WDFenetre getFenetre()
			{
				return FENETRE;
			}
		}
	}

	@Before
	public void projet()
	{
		evenements.clear();
		// Activities that other tests left resumed don't count here.
		ActivityLifecycle.activeCount = 0;
		AppContextHolder.instance.onForeground();
		WDAbstractLanceurTest.Projet projet = new WDAbstractLanceurTest.Projet()
		{
			@Override
			public void trtActivationApplication()
			{
				evenements.add("activation");
			}

			@Override
			public void trtDesactivationApplication()
			{
				evenements.add("désactivation");
			}
		};
		projet.initialized = true;
		AppContextHolder.instance.setProject(projet);
	}

	/** The window opens with its activity; the app goes to the background with it and comes back, the project told each time. */
	@Test
	public void theWindowOpensAndTheAppGoesToTheBackgroundAndBack()
	{
		ActivityController<Fenetre.Activite> activite = Robolectric.buildActivity(Fenetre.Activite.class).setup();
		assertTrue(Fenetre.FENETRE.estOuverte());
		activite.pause().stop();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(AppContextHolder.instance.isInBackground());
		activite.restart().start().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(AppContextHolder.instance.isInBackground());
		assertEquals(List.of("désactivation", "activation"), evenements);
		// The back key ends the activity, and its window closes with it, its listeners told.
		Fenetre.FENETRE.ajouterEcouteurActivite(new fr.pcsoft.wdjava.ui.activite.WDActivityListener()
		{
			@Override
			public void onFinish(android.app.Activity activity)
			{
				evenements.add("fin");
			}

			@Override
			public void onDestroy(android.app.Activity activity)
			{
				evenements.add("destruction");
				Fenetre.FENETRE.supprimerEcouteurActivite(this);
			}
		});
		activite.get().onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
		activite.pause().stop().destroy();
		assertFalse(Fenetre.FENETRE.estOuverte());
		assertEquals(List.of("désactivation", "activation", "fin", "destruction"), evenements);
	}

	/** A window's activity started while the application isn't running ends at once, its window unopened, and the app is launched again. */
	@Test
	public void anActivityOutsideTheRunningAppEndsAndTheAppRelaunches()
	{
		AppContextHolder.instance.context = org.robolectric.RuntimeEnvironment.getApplication();
		AppContextHolder.instance.onFatalError();
		Fenetre.Activite activite = Robolectric.buildActivity(Fenetre.Activite.class).create().get();
		assertTrue(activite.isFinishing());
		assertFalse(Fenetre.FENETRE.estOuverte());
		assertEquals("com.quaveren.eaglelinq.wdgen.GWDPIB_Folio_Mobile$WDLanceur",
				shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}
}
