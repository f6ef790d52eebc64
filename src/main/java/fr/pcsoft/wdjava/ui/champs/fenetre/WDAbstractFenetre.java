package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import app.config.GlobalVariableOwner;
import app.util.StringUtils;
import ui.layout.AgencementCell;
import ui.layout.AgencementHost;
import ui.layout.AgencementManager;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexteFactory;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.activite.WDActivite;

/**
 * Base of the windows (WDFenetre) and internal windows: a container of named controls with the
 * window's plane (PROP_PLAN: a control shows on its own plane, or on all with plane 0), the window's
 * globals, its layouts (one per kind of screen, the one that suits the device applies) and its size.
 *
 * <p>A window opens as its activity, the nested class WDActiviteFenetre of the generated window:
 * V starts it, and the activity runs the opening (activity_onCreate): creerChamps, initialiserObjet (which
 * applies the layout and adds the controls), declarerGlobale with the parameters of the opening,
 * activerEcoute, then the window's init code. Closing the project's first window ends the program.</p>
 */
public abstract class WDAbstractFenetre extends WDObjet implements GlobalVariableOwner, WDIndirection.Resolveur, app.binding2.ContainerInterface, ui.ChildElement, AgencementHost
{
	/** How a window opens: as a child of the current one, modal, or on its own. */
	public enum TypeOuverture
	{
		FILLE,
		MODALE,
		NON_MODALE
	}

	private String nom = "";
	private String titre = "";
	private final Map<String, WDObjet> champs = new LinkedHashMap<>();
	private boolean bloqueTouchEvent;
	private String checksum = "";
	private final Map<String, WDObjet> globales = new LinkedHashMap<>();
	/** Layouts are compared on the smallest screen each is meant for. */
	private static final int COMPARAISON_TAILLES_MIN = 2;
	private AgencementManager agencements = new AgencementManager(this);
	private int plan = 1;
	private int x, y, largeur, hauteur;
	private int couleurFond;
	private boolean avecCouleurFond;

	protected WDObjet[] parametres = new WDObjet[0];
	private WDObjet valeurRenvoyee = WDObjet.NULL;
	private boolean ouverte;
	private CountDownLatch fermeture;
	private WDActivite activite;
	private FrameLayout vue;
	private final List<fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne> fenetresInternes = new ArrayList<>();

	// ---- what the generated window gives (overridden by it) ----

	public abstract WDProjet getProjet();

	public abstract IWDEnsembleElement getEnsemble();

	/** Allocates the controls. */
	public void creerChamps()
	{
	}

	/** Describes the window and its controls, applies the layout and adds the controls. */
	public void initialiserObjet()
	{
	}

	/** The window's globals, from the parameters of its opening. */
	public void declarerGlobale(WDObjet[] parametres)
	{
	}

	public void activerEcoute()
	{
	}

	/** The window's init code. */
	public void init()
	{
	}

	/** The HF context of the window's code: 1 shares the project's. */
	public int getModeContexteHF()
	{
		return 0;
	}

	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	/** Applies the sizes and positions of the layout n. */
	public void appliquerAgencement(int n)
	{
	}

	// ---- what the generated window calls ----

	public void setNom(String nom)
	{
		this.nom = nom;
	}

	public String getNomFenetre()
	{
		return nom;
	}

	public void setNomFenetre(String nom)
	{
		this.nom = nom;
	}

	public void setTitre(String titre)
	{
		this.titre = titre;
		if (activite != null)
		{
			activite.setTitle(titre);
		}
	}

	public void setPositionInitiale(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public void setTailleInitiale(int largeur, int hauteur)
	{
		this.largeur = largeur;
		this.hauteur = hauteur;
		redimensionnerVue();
	}

	/** Colours given by their raw code (see ColorFactory.fromInt). */
	public app.color.ColorValue getCouleur_GEN(int couleur)
	{
		return app.color.ColorFactory.fromInt(couleur);
	}

	public app.color.ColorValue getCouleur_GEN(int couleur, boolean adapter)
	{
		return getCouleur_GEN(couleur);
	}

	public void setCouleurFond(app.color.ColorValue couleur)
	{
		couleurFond = couleur.getArgb();
		avecCouleurFond = !couleur.isTransparent();
		if (vue != null && avecCouleurFond)
		{
			vue.setBackgroundColor(couleurFond);
		}
	}

	/** No palette of its own here (getNomPalette is empty): names of colours go to the defaults. */
	public app.color.ColorCache getPaletteManager()
	{
		return null;
	}

	/**
	 * A layout: the window's size in it, the smallest screen it is meant for (in pixels at dpi)
	 * and its orientation (0 portrait, 1 landscape, 2 either); the order of the calls numbers them.
	 */
	public void declarerAgencement(int options, int largeurFenetre, int hauteurFenetre, int largeurEcranMin, int hauteurEcranMin, int dpi, int orientation)
	{
		agencements.addCell(options, largeurFenetre, hauteurFenetre, largeurEcranMin, hauteurEcranMin, dpi, orientation);
	}

	/**
	 * The current layout: until the screen changes, the one that suited it best at the opening
	 * (AgencementManager, on the smallest screens the layouts are meant for); 0 when none is declared.
	 */
	public int getIndexAgencement()
	{
		if (agencements.defaultIndex < 0)
		{
			agencements.setDefaultIndex(agencements.computeBestIndex());
		}
		return Math.max(agencements.getCurrentIndex(), 0);
	}

	@Override
	public AgencementManager getAgencementManager()
	{
		return agencements;
	}

	@Override
	public int getAgencementComparisonFlags()
	{
		return COMPARAISON_TAILLES_MIN;
	}

	/** The display, less the system bars. */
	@Override
	public void getDisplaySize(android.graphics.Point taille)
	{
		android.graphics.Point ecran = compat.PlatformSupport.getInstance().getDisplaySize(false);
		taille.set(ecran.x, ecran.y);
	}

	/** Another layout suits the screen now (its configuration changed): it applies, to the window and its controls. */
	@Override
	public void onAgencementChanged(AgencementCell precedent, AgencementCell actuel, int index)
	{
		appliquerAgencement(index);
		for (WDObjet champ : champs.values())
		{
			if (champ instanceof ui.ChildControl) ((ui.ChildControl) champ).appliquerAgencement(index);
		}
	}

	/** Adds a control under its name; it shows on its own plane (0: every plane). */
	public void ajouter(String nom, WDObjet champ)
	{
		champs.put(cle(nom), champ);
	}

	/** The window's controls, in the order they were added. */
	public java.util.Collection<WDObjet> getChamps()
	{
		return champs.values();
	}

	/** A font of the window's controls. */
	public font.FontSpec creerPolice_GEN(String nom, float taille, int unite, int style, float interligne, float espacement)
	{
		return app.binding2.BorderedView.creerPolice(nom, taille, unite, style, interligne, espacement);
	}

	/** While set, the window's activity lets no touch through (a wait in the WL code, MessageLoop). */
	public boolean isBloqueTouchEvent()
	{
		return bloqueTouchEvent;
	}

	public void setBloqueTouchEvent(boolean bloque)
	{
		bloqueTouchEvent = bloque;
	}

	/**
	 * Declares the window's globals from its parameters: between nbObligatoires and nbMax of them.
	 */
	public void declarerGlobale(WDObjet[] parametres, int nbObligatoires, int nbMax)
	{
		int nb = parametres == null ? 0 : parametres.length;
		if (nb < nbObligatoires || nb > nbMax)
		{
			WDErreurManager.declencherErreur("La fenêtre <" + nom + "> attend de " + nbObligatoires + " à " + nbMax + " paramètre(s), elle en a reçu " + nb + ".");
		}
	}

	@Override
	public WDObjet ajouterVariableGlobale(String nom, WDObjet valeur, int indice, int options)
	{
		WDObjet variable = AgencementHost.super.ajouterVariableGlobale(nom, valeur, indice, options);
		globales.put(cle(nom), variable);
		return variable;
	}

	@Override
	public WDObjet findGlobalVar(String nom)
	{
		return globales.get(cle(nom));
	}

	@Override
	public long getVariableOwnerId()
	{
		return System.identityHashCode(this);
	}

	/**
	 * The code of a procedure local to the window runs in a context of its own; MaFenêtre is the
	 * window there (MoiMême stays the caller's).
	 */
	public void initExecProcLocale(String nomProcedure)
	{
		WDContexteFactory.creerPourFonction(nom + "." + nomProcedure, 0);
		fr.pcsoft.wdjava.core.context.WDAppelContexte.getContexte().D(0, null, null, this);
	}

	public void finExecProcLocale()
	{
		fr.pcsoft.wdjava.core.context.WDAppelContexte.getContexte().t0();
		WDContexteFactory.release();
	}

	/** The description is complete. */
	public void terminerInitialisation()
	{
	}

	// The designer's description, common to windows and internal windows: only the checksum is kept.

	public void setQuid(long quid)
	{
	}

	public void setChecksum(String checksum)
	{
		this.checksum = checksum;
	}

	/** The checksum of the window's description, which its saved state is checked against. */
	public String getChecksum()
	{
		return checksum;
	}

	public void setNote(String note, String noteTitre)
	{
	}

	public void setMenuContextuel(WDObjet menu)
	{
	}

	/** The window's menu: it fills its activity's options menu. */
	public void ajouterMenuContextuel(WDObjet menu)
	{
		this.menu = (fr.pcsoft.wdjava.ui.menu.WDMenuContextuel) menu;
	}

	public fr.pcsoft.wdjava.ui.menu.WDMenuContextuel menu;

	public void setTailleMin(int largeur, int hauteur)
	{
	}

	public void setTailleMax(int largeur, int hauteur)
	{
	}

	// ---- properties ----

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		switch (propriete)
		{
			case PROP_PLAN:
				return new WDEntier4(plan);
			case PROP_HAUTEUR:
				return new WDEntier4(hauteur);
			case PROP_LARGEUR:
				return new WDEntier4(largeur);
			case PROP_X:
				return new WDEntier4(x);
			case PROP_Y:
				return new WDEntier4(y);
			case PROP_TITRE:
				return new WDChaineU(titre);
			case PROP_NOM:
				return new WDChaineU(nom);
			default:
				return super.getProp(propriete);
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		switch (propriete)
		{
			case PROP_PLAN:
				plan = valeur.getInt();
				if (vue != null) vue.requestLayout();
				break;
			case PROP_HAUTEUR:
				setTailleInitiale(largeur, valeur.getInt());
				break;
			case PROP_LARGEUR:
				setTailleInitiale(valeur.getInt(), hauteur);
				break;
			case PROP_TITRE:
				setTitre(valeur.getString());
				break;
			default:
				super.setProp(propriete, valeur);
		}
	}

	/** A control of the window, by its name (case and accents ignored), or null. */
	@Override
	public WDObjet get(String nom)
	{
		WDObjet champ = champs.get(cle(nom));
		return champ != null ? champ : super.get(nom);
	}

	/** While the window is open, {name} finds it, its controls and its globals. */
	@Override
	public WDObjet chercher(String nom, int options)
	{
		String cle = cle(nom);
		if (cle.equals(cle(this.nom)))
		{
			return this;
		}
		WDObjet trouve = champs.get(cle);
		return trouve != null ? trouve : globales.get(cle);
	}

	private static String cle(String nom)
	{
		return StringUtils.normalize(nom.toLowerCase(Locale.FRENCH));
	}

	// ---- opening and closing ----

	/**
	 * Opens the window with its parameters: its activity is started. A modal window opened from the
	 * code's thread (not the UI thread) waits there until it is closed.
	 */
	public void V(TypeOuverture type, WDObjet[] parametres)
	{
		this.parametres = parametres == null ? new WDObjet[0] : parametres;
		valeurRenvoyee = WDObjet.NULL;
		fermeture = new CountDownLatch(1);
		Context depuis = AppContextHolder.instance.activity != null ? AppContextHolder.instance.activity : AppContextHolder.instance.context;
		Intent intent = new Intent(depuis, getClasseActivite());
		if (!(depuis instanceof android.app.Activity))
		{
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		depuis.startActivity(intent);
		if (type == TypeOuverture.MODALE && Looper.myLooper() != Looper.getMainLooper())
		{
			try
			{
				fermeture.await();
			}
			catch (InterruptedException e)
			{
				Thread.currentThread().interrupt();
			}
		}
	}

	/** The activity of the generated window: its nested class WDActiviteFenetre. */
	public Class<?> getClasseActivite()
	{
		try
		{
			return Class.forName(getClass().getName() + "$WDActiviteFenetre", false, getClass().getClassLoader());
		}
		catch (ClassNotFoundException e)
		{
			throw new IllegalStateException("La fenêtre " + nom + " n'a pas d'activité.", e);
		}
	}

	/**
	 * Run by the window's activity when it is created: the window's description, its globals and
	 * its init code; its view is then the activity's.
	 */
	public void activity_onCreate(WDActivite activite, Bundle etat)
	{
		this.activite = activite;
		activite.setContentView(ouvrir(activite));
	}

	/**
	 * Opens the window in the context (its activity, or for an internal window that of the window
	 * holding it): its description, its globals and its init code; gives the view it shows in.
	 */
	public FrameLayout ouvrir(Context contexte)
	{
		for (app.bottomsheet.BottomSheetListener ecouteur : new ArrayList<>(ecouteursFenetre))
		{
			ecouteur.onOpen(this);
		}
		champs.clear();
		globales.clear();
		agencements = new AgencementManager(this);
		plan = 1;
		vue = new FrameLayout(contexte);
		ouverte = true;
		WDIndirection.ajouterResolveur(this);
		creerChamps();
		initialiserObjet();
		declarerGlobale(parametres);
		ui.ChildControl.executerInit(this);
		restaurerPersistants();
		activerEcoute();
		setTitre(titre);
		if (avecCouleurFond)
		{
			vue.setBackgroundColor(couleurFond);
		}
		redimensionnerVue();
		// The window's init code: MoiMême and MaFenêtre are the window.
		fr.pcsoft.wdjava.core.context.WDContexte code = fr.pcsoft.wdjava.core.context.WDAppelContexte.getContexte();
		code.D(ui.ChildControl.EVT_INIT, this, null, this);
		try
		{
			init();
		}
		catch (fr.pcsoft.wdjava.api.WDAPIDivers_Commun.RetourUtilisateur e)
		{
			// The init code stops there (RetourUtilisateur, FinProgramme); the window shows as it is.
		}
		finally
		{
			code.t0();
		}
		return vue;
	}

	/** A persistent control gets back the value it had when its window was last closed. */
	private void restaurerPersistants()
	{
		for (WDObjet champ : champs.values())
		{
			if (champ instanceof app.binding2.BorderedView && ((app.binding2.BorderedView) champ).isPersistant())
			{
				String valeur = persistence.PersistenceManager.getHandler().getFieldValue((app.binding2.BorderedView) champ);
				if (valeur != null)
				{
					champ.setValeur(valeur);
				}
			}
		}
	}

	/** The values of the persistent controls are kept when the window closes. */
	private void sauverPersistants()
	{
		for (WDObjet champ : champs.values())
		{
			if (champ instanceof app.binding2.BorderedView && ((app.binding2.BorderedView) champ).isPersistant())
			{
				persistence.PersistenceManager.getHandler().setFieldValue((app.binding2.BorderedView) champ, champ.getString());
			}
		}
	}

	/** The window's activity ends: the window is closed with it. */
	public void activity_onDestroy(WDActivite activite)
	{
		if (this.activite == activite)
		{
			fermee(true);
		}
	}

	private void redimensionnerVue()
	{
		if (vue != null)
		{
			vue.setMinimumHeight(Math.round(hauteur * vue.getResources().getDisplayMetrics().density));
		}
	}

	public WDActivite getActivite()
	{
		return activite;
	}

	/** What shows the window: its activity. */
	public Object getSupport()
	{
		return activite;
	}

	/** What the open window shows in: its activity (for an internal window, that of the window holding it). */
	public Object getUIComp()
	{
		return vue == null ? null : vue.getContext();
	}

	/** The window above it: none, its view's context is already its activity. */
	public WDAbstractFenetre getFenetreParente()
	{
		return null;
	}

	/** The root view of the open window, where its controls show. */
	public FrameLayout getVue()
	{
		return vue;
	}

	/** Its container: the root view of the open window. */
	public android.view.View getCompConteneur()
	{
		return vue;
	}

	public boolean estOuverte()
	{
		return ouverte;
	}

	public boolean estOuverteEtAffichee()
	{
		return ouverte && activite != null && !activite.isFinishing();
	}

	/** A window's controls are reached only while it is open. */
	public void checkOuverture()
	{
		if (!ouverte)
		{
			WDErreurManager.declencherErreur("La fenêtre <" + nom + "> n'est pas ouverte.");
		}
	}

	/** The value the window returned when it was closed (Null when none). */
	public WDObjet getReturnValue()
	{
		return valeurRenvoyee;
	}

	/** Closes the window, with the value it returns (null: none); its activity finishes. */
	public void ferme(boolean avecFinActivite, boolean avecFinProgramme, WDObjet valeur)
	{
		if (valeur != null)
		{
			valeurRenvoyee = valeur;
		}
		WDActivite aFinir = activite;
		fermee(avecFinProgramme);
		if (avecFinActivite && aFinir != null && !aFinir.isFinishing())
		{
			aFinir.finish();
		}
	}

	/**
	 * The window is closed (by ferme, or its activity ends): it no longer answers to its name, a
	 * modal opening waiting for it goes on, and the first window of the project ends the program.
	 */
	public void fermee(boolean avecFinProgramme)
	{
		if (!ouverte)
		{
			return;
		}
		sauverPersistants();
		ouverte = false;
		activite = null;
		vue = null;
		for (WDAbstractFenetre fi : fenetresInternes)
		{
			fi.fermee(false);
		}
		fenetresInternes.clear();
		WDIndirection.retirerResolveur(this);
		if (fermeture != null)
		{
			fermeture.countDown();
		}
		WDProjet projet = getProjet();
		if (avecFinProgramme && projet != null && nom.equalsIgnoreCase(projet.getNomPremiereFenetre()))
		{
			projet.term();
			AppContextHolder.instance.quit(false);
		}
	}

	/** An internal window loaded in it (InternalWindowBuilder): it closes with it. */
	public void ajouterFenetreInterne(fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne fi)
	{
		fenetresInternes.add(fi);
	}

	// ---- the window as an element of its own (its name, its fields, its listeners) ----

	/** Told when it opens (a cache of its tab order is then dropped). */
	private final List<app.bottomsheet.BottomSheetListener> ecouteursFenetre = new ArrayList<>();

	public void ajouterEcouteurFenetre(app.bottomsheet.BottomSheetListener ecouteur)
	{
		ecouteursFenetre.add(ecouteur);
	}

	public void supprimerEcouteurFenetre(app.bottomsheet.BottomSheetListener ecouteur)
	{
		ecouteursFenetre.remove(ecouteur);
	}

	@Override
	public String getName()
	{
		return nom;
	}

	@Override
	public boolean isFenetre()
	{
		return true;
	}

	@Override
	public boolean isVoletOnglet()
	{
		return false;
	}

	/** Its fields, in the order they were described. */
	public java.util.Iterator<WDObjet> getLstFils()
	{
		return getChamps().iterator();
	}

	/**
	 * The window's code for the event (220: the application comes back to the foreground, 221: it
	 * goes to the background) runs with MoiMême and MaFenêtre the window; the generated windows have
	 * none for these events.
	 */
	@Override
	public void appelPCode(int evenement)
	{
		fr.pcsoft.wdjava.core.context.WDContexte code = fr.pcsoft.wdjava.core.context.WDAppelContexte.getContexte();
		code.D(evenement, this, null, this);
		code.t0();
	}

	// ---- the window as the host of its layouts (a FieldComponent): the rest is unused here ----

	/** The unit of its sizes (ChartConstants), as its controls'. */
	@Override
	public int getDisplayUnit()
	{
		return isUniteAffichageLogique() ? 0 : 1;
	}

	@Override
	public void onCreateWindow()
	{
	}

	@Override
	public void updateUI_WL(WDObjet... valeurs)
	{
	}

	@Override
	public void addFlag(int flag)
	{
	}

	@Override
	public void removeFlag(int flag)
	{
	}

	@Override
	public void setFlags(int flags)
	{
	}

	@Override
	public int getFlags()
	{
		return 0;
	}

	@Override
	public void updateLabelTextColor()
	{
	}

	@Override
	public boolean setPositionChamp(int unite, int x, int y)
	{
		return true;
	}

	@Override
	public boolean setTailleChamp(int unite, int largeur, int hauteur)
	{
		return true;
	}

	@Override
	public void sourceToScreen(String source)
	{
	}

	@Override
	public void screenToSource(String ecran)
	{
	}

	@Override
	public boolean isExecPCodeInit()
	{
		return false;
	}

	@Override
	public boolean isNightMode()
	{
		return false;
	}

	@Override
	public void runAutoProc()
	{
	}
}
