/*
 * Robolectric tests that drive window controls inside an Activity-backed window. Each test builds
 * its controls with decrire, which ties them to the shared Fenetre and finishes their
 * initialisation. The test then acts on their Android views or properties and checks what is
 * shown. The window's plane lives in Fenetre.plan and is read back through getProp; tests change
 * it and then dispatch a pre-draw pass by hand so the controls re-check which of them show. ouvrir
 * must run before any control is built, so that the context holder already points at a live
 * Activity.
 */
package fr.pcsoft.wdjava.ui.champs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowInputMethodManager;

import java.util.ArrayList;
import java.util.List;

import app.binding2.ContainerInterface;
import app.resources.ResourceIds;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * The Robolectric runner supplies the Android framework, so views can be created, clicked and
 * touched without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class ChampsTest
{
	/** A window as the controls see it: its view and its plane (the map test's window too). */
	public static class Fenetre extends WDObjet implements ContainerInterface
	{
		/**
		 * Root view that every control described in these tests is attached under.
		 */
		final FrameLayout vue;
		/**
		 * Starts at 1; tests assign it directly and then dispatch a pre-draw, so the controls
		 * compare their own plane against the new value.
		 */
		int plan = 1;

		public Fenetre(Activity activite)
		{
			vue = new FrameLayout(activite);
			// Making the frame the content view puts it in the Activity's view hierarchy, so
			// controls placed under it have a full parent chain.
			activite.setContentView(vue);
		}

		@Override
		public ViewGroup getVue()
		{
			return vue;
		}

		@Override
		public WDObjet getProp(EWDPropriete propriete)
		{
			// Any property asked of the window answers with the current plane, whatever property
			// is named; a new WDEntier4 on each call means a later change to plan shows on the
			// next read.
			return new WDEntier4(plan);
		}
	}

	/**
	 * Rebuilt by ouvrir before each test, so every test starts with an empty window.
	 */
	private Fenetre fenetre;

	@Before
	public void ouvrir()
	{
		// setup() takes the Activity through create, start and resume, so it is ready to host
		// views.
		Activity activite = Robolectric.buildActivity(Activity.class).setup().get();
		// The context slot and the activity slot both point at this test's Activity.
		AppContextHolder.instance.context = activite;
		AppContextHolder.instance.activity = activite;
		fenetre = new Fenetre(activite);
	}

	/**
	 * Replays the calls a window's generated code makes for a control: window, name, plane,
	 * position 10,20 and size 100,30, with terminerInitialisation last, once the description is
	 * complete; it returns the same control so the call can be chained.
	 */
	private <T extends app.binding2.BorderedView> T decrire(T champ, String nom, int plan)
	{
		champ.setFenetre(fenetre);
		champ.setNom(nom);
		champ.setPlan(plan);
		champ.setPositionInitiale(10, 20);
		champ.setTailleInitiale(100, 30);
		champ.terminerInitialisation();
		return champ;
	}

	/** The controls of the plane the window shows are the only ones shown; plane 0 always is. */
	@Test
	public void planes()
	{
		WDLibelle connexion = decrire(new WDLibelle(), "LIB_Connexion", 6);
		WDLibelle login = decrire(new WDLibelle(), "LIB_Login", 1);
		WDLibelle partout = decrire(new WDLibelle(), "LIB_Partout", 0);
		// The window now shows plane 6: the label on plane 6 shows, the one on plane 1 is gone,
		// and the one on plane 0 shows on every plane.
		fenetre.plan = 6;
		// Visibility is checked on the pre-draw pass, so it is dispatched after each change of
		// plane before anything is asserted.
		fenetre.vue.getViewTreeObserver().dispatchOnPreDraw();
		assertEquals(View.VISIBLE, connexion.getCompConteneur().getVisibility());
		assertEquals(View.GONE, login.getCompConteneur().getVisibility());
		assertEquals(View.VISIBLE, partout.getCompConteneur().getVisibility());
		// Hidden by code while its own plane is shown; it is then checked on plane 1, where it
		// must be gone.
		connexion.setProp(EWDPropriete.PROP_VISIBLE, false);
		fenetre.plan = 1;
		fenetre.vue.getViewTreeObserver().dispatchOnPreDraw();
		assertEquals(View.VISIBLE, login.getCompConteneur().getVisibility());
		assertEquals(View.GONE, connexion.getCompConteneur().getVisibility());
		// Position and size are given in dp and stored in pixels: at density 2, a top of 20
		// becomes a margin of 40 and a width of 100 becomes 200; Math.round covers fractional
		// densities.
		FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) login.getCompConteneur().getLayoutParams();
		float d = fenetre.vue.getResources().getDisplayMetrics().density;
		assertEquals(Math.round(20 * d), p.topMargin);
		assertEquals(Math.round(100 * d), p.width);
	}

	/**
	 * A label shows its caption (its init code runs when its window opens), an edit the text
	 * typed, and both are their values.
	 */
	@Test
	public void captionsAndValues()
	{
		// The overridden init stands for the label's init code in the generated window.
		WDLibelle libelle = decrire(new WDLibelle()
		{
			@Override
			public void init()
			{
				setLibelle("Initialisation...");
			}
		}, "LIB_Info", 0);
		// executerInit plays the window opening and is what runs the overridden init.
		ui.ChildControl.executerInit(fenetre);
		assertEquals("Initialisation...", ((TextView) libelle.getCompPrincipal()).getText().toString());
		libelle.setValeur(new WDChaineU("Connexion"));
		assertEquals("Connexion", ((TextView) libelle.getCompPrincipal()).getText().toString());
		// setValeur on a label sets its caption, so the value and PROP_LIBELLE read back the same
		// text.
		assertEquals("Connexion", libelle.getProp(EWDPropriete.PROP_LIBELLE).getString());

		WDChampSaisieSimple saisie = decrire(new WDChampSaisieSimple(), "SAI_Pseudo", 0);
		((EditText) saisie.getCompPrincipal()).setText("jdupont");
		// The text typed into the EditText is the control's value: opEgal compares against it with
		// no setValeur in between.
		assertTrue(saisie.opEgal("jdupont", 0));
		// An empty value clears the shown text.
		saisie.setValeur(new WDChaineU(""));
		assertEquals("", ((EditText) saisie.getCompPrincipal()).getText().toString());
	}

	/**
	 * A number label (input type 1; 4: currency) shows its value through its mask, as the mask's
	 * own code lays it out; a "9999%" value is a fraction, "%%" a plain percent sign; a caption
	 * that is no number stays as it is. A date label's "UseSystemMask" is the project's date format.
	 */
	@Test
	public void valuesThroughTheirMasks()
	{
		// Masks read project settings such as the system masks and the date format, so a project
		// is installed before any label is built.
		AppContextHolder.instance.setProject(new com.quaveren.eaglelinq.wdgen.WDAbstractLanceurTest.Projet());
		assertEquals("12\u00a0345.50", masque(4, "+999 999,99", "12345.5"));
		assertEquals("-12.00", masque(4, "+999 999,99", "-12"));
		// A caption that does not read as a number is shown as given.
		assertEquals("99 999,99", masque(4, "+999 999,99", "99 999,99"));
		assertEquals("1\u00a0234.50 $", masque(4, "MoneySystemMask$", "1234.5"));
		// 0.25 under "9999%" is read as a fraction and shown as 25%; 12.3 under "999%%" is already
		// a percent and is shown as 12%, without decimals.
		assertEquals("25%", masque(1, "9999%", "0.25"));
		assertEquals("12%", masque(1, "999%%", "12.3"));
		// Type 2 with the system mask turns the stored yyyyMMdd value into the day/month/year
		// form.
		assertEquals("15/03/2024", masque(2, "UseSystemMask", "20240315"));
	}

	/** An edit shows the value the code gives it through its mask, as a label does; its value stays the one given. */
	@Test
	public void editValueThroughItsMask()
	{
		WDChampSaisieSimple saisie = decrire(new WDChampSaisieSimple(), "SAI_strike", 0);
		// Type and mask are set before the value, which is then shown through both.
		saisie.setTypeSaisie(4);
		saisie.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
		saisie.setValeur(new WDChaineU("1234.5"));
		assertEquals("1\u00a0234.50 $", ((EditText) saisie.getCompPrincipal()).getText().toString());
		// getValeurChamp returns the value exactly as given, not the masked text shown in the
		// view.
		assertEquals("1234.5", saisie.getValeurChamp().getString());
	}

	/**
	 * Builds a new label on each call, so no case inherits an earlier type, mask or value; returns
	 * the text the TextView shows.
	 */
	private String masque(int type, String masque, String valeur)
	{
		WDLibelle libelle = decrire(new WDLibelle(), "LIB_Strike1", 0);
		libelle.setTypeSaisie(type);
		libelle.setMasqueSaisie(new WDChaineU(masque));
		libelle.setValeur(new WDChaineU(valeur));
		return ((TextView) libelle.getCompPrincipal()).getText().toString();
	}

	/** A touch on a button runs its click code, with MoiMême the button. */
	@Test
	public void clickReachesItsHandler()
	{
		// Collects MoiMeme as seen inside the click code; the list must be effectively final for
		// the anonymous class to reach it.
		final List<WDObjet> moi = new ArrayList<>();
		WDBouton bouton = decrire(new WDBouton()
		{
			@Override
			public void clicSurBoutonGauche()
			{
				moi.add(WDContexte.getMoiMeme());
			}
		}, "BTN_Login", 0);
		bouton.setLibelle("Accès");
		bouton.getCompPrincipal().performClick();
		// Before activerEcouteurClic the click code is not wired to the view, so this first click
		// runs nothing.
		assertTrue(moi.isEmpty());
		bouton.activerEcouteurClic();
		assertEquals("Accès", ((Button) bouton.getCompPrincipal()).getText().toString());
		// Only now, after activerEcouteurClic, does the click reach clicSurBoutonGauche.
		bouton.getCompPrincipal().performClick();
		assertEquals(1, moi.size());
		// Compared by reference: MoiMeme must be this very control, not an equal one.
		assertTrue(moi.get(0) == bouton);
	}

	/** A button with predefined action 29 shows the soft keyboard when touched; action 0 runs none. */
	@Test
	public void predefinedActionOfAButton()
	{
		// currentActivity points at the same Activity whose InputMethodManager shadow is read
		// below.
		app.activity.ActivityIntents.currentActivity = AppContextHolder.instance.activity;
		// The shadow records whether the soft keyboard was asked to show, so isSoftInputVisible
		// can be checked after each click.
		ShadowInputMethodManager clavier = Shadows.shadowOf((InputMethodManager) AppContextHolder.instance.activity
				.getSystemService(Activity.INPUT_METHOD_SERVICE));
		WDBouton aucune = decrire(new WDBouton(), "BTN_Aucune", 0);
		aucune.setTypeActionPredefinie(0);
		aucune.getCompPrincipal().performClick();
		// Checked before the second button exists, so a keyboard seen afterwards can only come
		// from action 29.
		assertFalse(clavier.isSoftInputVisible());
		WDBouton bouton = decrire(new WDBouton(), "BTN_Clavier", 0);
		bouton.setTypeActionPredefinie(29);
		bouton.getCompPrincipal().performClick();
		assertTrue(clavier.isSoftInputVisible());
	}

	/**
	 * A looper shows a row per row added (once the code lets the screen be drawn, with the
	 * changes made to the row); its attributes and cells are the row's, the row display code sees
	 * each row's values, and a touched row is selected (it takes the selected row's colour, the
	 * others the row and alternate row colours).
	 */
	@Test
	public void looperRows()
	{
		final List<String> affiches = new ArrayList<>();
		final WDZoneRepetee[] zr = new WDZoneRepetee[1];
		final WDLibelle titre = new WDLibelle();
		zr[0] = new WDZoneRepetee()
		{
			@Override
			public void affichageLigne()
			{
				// During the display code, the title control holds the cell value of the row being
				// shown.
				affiches.add(titre.getString());
			}

			@Override
			public void selectionLigne()
			{
				// The row being selected is read through get(this); its ATT_Id cell supplies the
				// id written to the log.
				affiches.add("selection " + get(this).get("ATT_Id").getString());
			}
		};
		titre.setNom("LIB_Titre");
		titre.setFenetre(fenetre);
		// The title is registered in the looper and not passed to decrire, so it gets no plane,
		// position or size of its own.
		zr[0].ajouterChamp("LIB_Titre", titre);
		titre.terminerInitialisation();
		// ATT_Id has no associated control and exists only as row data; ATT_Titre is linked to the
		// title label, so its value shows in each row's label.
		WDAttributZR id = new WDAttributZR();
		id.setNom("ATT_Id");
		WDAttributZR libelle = new WDAttributZR();
		libelle.setNom("ATT_Titre");
		libelle.setChampAssocie(titre);
		// Attributes are added in the order of the row arrays below: index 0 is the id, index 1
		// the title.
		zr[0].ajouterAttributZR(id);
		zr[0].ajouterAttributZR(libelle);
		zr[0].setParamAffichage(0, 0, 1, 300, 40);
		// Colours by argument position, as the assertions below show: the first is row 1's, the
		// second row 2's, the fourth the selected row's.
		zr[0].setCouleurCellule(app.color.ColorFactory.fromArgb(0xFF000011), app.color.ColorFactory.fromArgb(0xFF000022), null, app.color.ColorFactory.fromArgb(0xFF000033), null);
		decrire(zr[0], "ZR_News", 0);
		zr[0].activerEcouteurAffichageLigne();
		zr[0].activerEcouteurSelection();

		// Each array supplies the cells of one row, in the order the attributes were added.
		zr[0].ajouterLigne(new WDObjet[] {new WDEntier4(7), new WDChaineU("Première")});
		zr[0].ajouterLigne(new WDObjet[] {new WDEntier4(9), new WDChaineU("Seconde")});
		// Rows are numbered from 1, so get(2) is the second row; its label cell is changed before
		// the main looper runs, so both the drawn row and the display code see Deuxième.
		zr[0].get(2).get("LIB_Titre").setValeur(new WDChaineU("Deuxième"));
		// Rows are built when the main looper runs its pending work, so nothing is checked before
		// this call.
		org.robolectric.shadows.ShadowLooper.idleMainLooper();

		// The looper's view is a ScrollView holding a LinearLayout with one child per row; each
		// row is a ViewGroup whose first child is the title.
		LinearLayout lignes = (LinearLayout) ((ScrollView) zr[0].getCompPrincipal()).getChildAt(0);
		assertEquals(2, lignes.getChildCount());
		assertEquals("Deuxième", ((TextView) ((ViewGroup) lignes.getChildAt(1)).getChildAt(0)).getText().toString());
		assertEquals(List.of("Première", "Deuxième"), affiches);
		assertEquals(0xFF000022, ((android.graphics.drawable.ColorDrawable) lignes.getChildAt(1).getBackground().getCurrent()).getColor());
		lignes.getChildAt(1).performClick();
		// Third log entry, after the two display calls: the id of the touched row, 9.
		assertEquals("selection 9", affiches.get(2));
		// After the touch, row 1 keeps the row colour while row 2 takes the selected row's colour.
		assertEquals(0xFF000011, ((android.graphics.drawable.ColorDrawable) lignes.getChildAt(0).getBackground().getCurrent()).getColor());
		assertEquals(0xFF000033, ((android.graphics.drawable.ColorDrawable) lignes.getChildAt(1).getBackground().getCurrent()).getColor());
		// Selection also loads the row into the attributes, so ATT_Id reads 9 outside the looper.
		assertEquals(9, id.getInt());
		// Value 1 selects the first row and clears the selection of the second.
		zr[0].setValeurChamp(new WDEntier4(1));
		assertTrue(lignes.getChildAt(0).isSelected() && !lignes.getChildAt(1).isSelected());
		zr[0].supprimerTout();
		assertEquals(0, lignes.getChildCount());
	}

	/**
	 * The other events reach their code: a tab touched (modification), a slider released, a menu
	 * option chosen, a fling on an image (with its direction).
	 */
	@Test
	public void eventsReachTheirCode()
	{
		final List<String> evenements = new ArrayList<>();
		fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet onglet = new fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet()
		{
			@Override
			public void modification()
			{
				// The tab's string is the rank of the pane now active; clicking the second pane
				// logs 2.
				evenements.add("volet " + getString());
			}
		};
		for (String libelle : new String[] {"News", "Stratégies"})
		{
			fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet volet = new fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet();
			volet.setLibelle(libelle);
			onglet.ajouterVolet(volet);
		}
		onglet.setParamTabs(1, 0, 0);
		onglet.activerEcouteurModification();
		decrire(onglet, "ONG_Display", 0);
		// The first child of the tab's view is its bar, with one child per pane in the order the
		// panes were added.
		ViewGroup barre = (ViewGroup) ((ViewGroup) onglet.getCompPrincipal()).getChildAt(0);
		barre.getChildAt(1).performClick();

		fr.pcsoft.wdjava.ui.champs.potentiometre.WDPotentiometre potar = new fr.pcsoft.wdjava.ui.champs.potentiometre.WDPotentiometre()
		{
			@Override
			public void relacheBoutonGauche()
			{
				// Inside the release code MoiMeme is the slider, and its string is its current
				// value.
				evenements.add("potar " + WDContexte.getMoiMeme().getString());
			}
		};
		potar.setParamPotar(0, 100, 0, false, 10, true);
		potar.activerEcouteurClic();
		decrire(potar, "POT_Transfert", 0);
		potar.setValeur(new WDEntier4(100));
		// relacher plays the release of the slider, which runs relacheBoutonGauche.
		potar.relacher();

		fr.pcsoft.wdjava.ui.menu.WDMenuContextuel menu = new fr.pcsoft.wdjava.ui.menu.WDMenuContextuel();
		fr.pcsoft.wdjava.ui.menu.WDOptionMenu option = new fr.pcsoft.wdjava.ui.menu.WDOptionMenu(true)
		{
			@Override
			public void selectionOptionMenu()
			{
				evenements.add("option");
			}
		};
		option.setLibelle("Préférences");
		option.activerEcouteurSelectionMenu();
		menu.ajouterMenu(option);
		// A platform PopupMenu gives a real Menu to fill, so the selection goes through a
		// MenuItem.
		android.widget.PopupMenu popup = new android.widget.PopupMenu(fenetre.vue.getContext(), fenetre.vue);
		menu.remplir(popup.getMenu());
		menu.selectionner(popup.getMenu().getItem(0));

		WDChampImage image = new WDChampImage()
		{
			@Override
			public void fling()
			{
				// WDGesture.Direction holds the direction of the gesture being handled; the
				// right-to-left swipe below logs 2.
				evenements.add("geste " + fr.pcsoft.wdjava.ui.gesture.WDGesture.Direction.getInt());
			}
		};
		image.activerEcouteurGeste();
		decrire(image, "IMG_zoom", 0);
		View vue = image.getCompPrincipal();
		long t = android.os.SystemClock.uptimeMillis();
		// A swipe from x 90 to x 10 along y 10 in 20 ms, which the test expects to count as a
		// fling.
		vue.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 90, 10, 0));
		vue.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 50, 10, 0));
		vue.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, 10, 10, 0));

		// One entry per event, in the order the events were raised.
		assertEquals(List.of("volet 2", "potar 100", "option", "geste 2"), evenements);
	}

	/**
	 * A control of a container shows in the container's view: in a super-control, in its tab pane
	 * while that pane is the active one; a super-control's plane and reset reach its fields.
	 */
	@Test
	public void containersHoldTheirControls()
	{
		// The super-control and its button share plane 9, while the window still shows plane 1.
		fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp cmod = decrire(new fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp(), "CMOD_LiveUpdate", 9);
		WDBouton maj = decrire(new WDBouton(), "BTN_MAJ", 9);
		cmod.ajouter("BTN_MAJ", maj);
		// Adding the button to the super-control moves the button's container under the
		// super-control's view.
		assertTrue(maj.getCompConteneur().getParent() == cmod.getVue());
		assertSame(maj, cmod.getFils("BTN_MAJ"));
		assertSame(cmod, maj.getSuperChamp());
		// Plane and reset are passed on to the fields; they are only run here, and no assertion
		// follows.
		cmod.majPlan(9);
		cmod.raz(false);

		fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet onglet = new fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet();
		List<WDLibelle> libelles = new ArrayList<>();
		fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet volet = null;
		for (int i = 0; i < 2; i++)
		{
			volet = new fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet();
			// Each pane is given its tab before it takes a child.
			volet.setOnglet(onglet);
			WDLibelle libelle = decrire(new WDLibelle(), "LIB_" + i, 2);
			volet.ajouterFils("LIB_" + i, libelle);
			onglet.ajouterVolet(volet);
			libelles.add(libelle);
		}
		decrire(onglet, "ONG_Display", 2);
		// A pane's name is its tab's name with its 1-based rank; the last pane built is the
		// second.
		assertEquals("ONG_Display[2]", volet.getName());
		// Value 2 makes the second pane the active one.
		onglet.setValeur(new WDEntier4(2));
		fenetre.plan = 2;
		fenetre.vue.getViewTreeObserver().dispatchOnPreDraw();
		// A label's parent view is its pane's view: the first pane is gone, while the second shows
		// together with its label.
		assertEquals(View.GONE, ((View) libelles.get(0).getCompConteneur().getParent()).getVisibility());
		assertEquals(View.VISIBLE, ((View) libelles.get(1).getCompConteneur().getParent()).getVisibility());
		assertEquals(View.VISIBLE, libelles.get(1).getCompConteneur().getVisibility());
		// On plane 9 the tab, which is on plane 2, is gone, while the button held by the
		// super-control shows.
		fenetre.plan = 9;
		fenetre.vue.getViewTreeObserver().dispatchOnPreDraw();
		assertEquals(View.GONE, onglet.getCompConteneur().getVisibility());
		assertEquals(View.VISIBLE, maj.getCompConteneur().getVisibility());
	}

	/** A control removed from its super-control while its own code runs is released once that code ends. */
	@Test
	public void removedWhileItsCodeRunsReleasedAfterIt()
	{
		fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp cmod = decrire(new fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp(), "CMOD_LiveUpdate", 9);
		List<String> liberes = new ArrayList<>();
		// release is overridden only to record the control's name when it is released.
		WDBouton maj = decrire(new WDBouton() { @Override public void release() { liberes.add(getName()); } }, "BTN_MAJ", 9);
		cmod.ajouter("BTN_MAJ", maj);
		WDContexte contexte = fr.pcsoft.wdjava.core.context.WDAppelContexte.getContexte();
		// Starts the button's click code in the call context, so the button counts as running.
		contexte.D(ui.ChildControl.EVT_CLIC, maj);
		// Removal while that code runs detaches the child at once, but its release waits.
		cmod.conteneurManager.removeChild("BTN_MAJ");
		assertEquals(List.of(), liberes);
		assertNull(cmod.getFils("BTN_MAJ"));
		// Ending the code in the context releases the removed control.
		contexte.t0();
		assertEquals(List.of("BTN_MAJ"), liberes);
	}

	/** A designer's image path finds the project's image by its bare file name. */
	@Test
	public void imagesByBareFileName()
	{
		// Only the bare file name counts: the folders, the letter case and the text after "?" play
		// no part in the lookup, and a name with no image gives 0.
		assertEquals(ResourceIds.DrawableIds.logo_bleu_ombre_iconetop_110_79, WDChampImage.idImage("E:\\Mes Projets Mobile\\Autre_Mobile\\Logo Bleu Ombré IconeTop 110@DPI160.png?E5"));
		assertEquals(ResourceIds.DrawableIds.qrcode_82_selector, WDChampImage.idImage("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\QRCODE.PNG?E5"));
		assertEquals(ResourceIds.DrawableIds.a0_cirrus0032_18_np3_8_8_10_10_selector, WDChampImage.idImage("E:\\Mes Projets Mobile\\IBFolio_Mobile\\80 Cirrus0032.png?E5_3NP_8_8_10_10"));
		assertEquals(0, WDChampImage.idImage("E:\\Projet\\absente.png"));
		WDChampImage image = decrire(new WDChampImage(), "IMG_Fond", 0);
		// A relative designer path is resolved the same way when set as the image's value.
		image.setValeur(new WDChaineU("Exemple_Mobile\\ico16_ST.png"));
		assertTrue(((android.widget.ImageView) image.getCompPrincipal()).getDrawable() != null);
	}

	/** A background colour set by code shows under the control's frame, which stays. */
	@Test
	public void backgroundColourKeepsTheFrame()
	{
		WDLibelle libelle = decrire(new WDLibelle(), "LIB_Cadre", 0);
		// The frame is set before the colour, which is then layered under the frame instead of
		// replacing it.
		libelle.setCadreExterieur(new android.graphics.drawable.GradientDrawable());
		libelle.setProp(EWDPropriete.PROP_COULEURFOND, new WDEntier4(0x0000FF));
		android.graphics.drawable.LayerDrawable fond = (android.graphics.drawable.LayerDrawable) libelle.getCompPrincipal().getBackground();
		// In the resulting LayerDrawable the frame sits at index 1, above the colour layer.
		assertTrue(fond.getDrawable(1) instanceof android.graphics.drawable.GradientDrawable);
	}
}
