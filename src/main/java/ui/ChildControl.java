package ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.content.res.Configuration;

import app.binding2.BorderedView;
import app.binding2.ContainerInterface;
import app.binding2.Control;
import app.platform.ProjectContextElement;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;

/**
 * An element of a window described by the generated code: its name, its window, the container
 * that holds it, and its code run by event. The generated class describes it in initialiserObjet
 * (ended by terminerInitialisation), then its window calls activerEcoute, which turns on the
 * events it has code for, and init.
 */
public abstract class ChildControl extends WDObjet implements ChildElement, Control
{
	/** Events: the number the generated code gives to executeTraitement is the click's (18). */
	public static final int EVT_INIT = 1;
	public static final int EVT_SELECTION_LIGNE = 5;
	public static final int EVT_AFFICHAGE_LIGNE = 6;
	public static final int EVT_MODIFICATION = 7;
	public static final int EVT_GESTE = 10;
	public static final int EVT_SELECTION_MENU = 12;
	public static final int EVT_RELACHE = 17;
	public static final int EVT_CLIC = 18;

	private String nom = "";
	private long quid;
	private String checksum = "";
	private WDObjet fenetre;
	private ContainerInterface pere;
	protected int numTab;
	private String nomNoeudPersistance = "";
	private int typeSupportPersistance = -1;
	/** The code of the kind of control (a grid's cell: 152). */
	protected int typeChamp;

	// ---- what the generated control gives (overridden by it) ----

	public void initialiserObjet()
	{
	}

	public void initialiserSousObjets()
	{
	}

	public void activerEcoute()
	{
	}

	/** The control's init code. */
	public void init()
	{
	}

	/** The layout forced by the control (0: the window's). */
	public int getSurchargeAgencement()
	{
		return 0;
	}

	public void appliquerAgencement(int agencement)
	{
	}

	/** The description is complete: the control's init code will run when its window opens. */
	public void terminerInitialisation()
	{
		if (fenetre != null)
		{
			A_INITIALISER.computeIfAbsent(fenetre, k -> new ArrayList<>()).add(this);
		}
	}

	private static final Map<WDObjet, List<ChildControl>> A_INITIALISER = new HashMap<>();

	/**
	 * Runs the init code of the window's controls described since the last call, in the order
	 * of their description (the window runs it after its globals are declared, before its own).
	 */
	public static void executerInit(WDObjet fenetre)
	{
		List<ChildControl> champs = A_INITIALISER.remove(fenetre);
		if (champs != null)
		{
			for (ChildControl champ : champs)
			{
				champ.appelPCode(EVT_INIT);
			}
		}
	}

	// ---- identity ----

	public void setNom(String nom)
	{
		this.nom = nom;
	}

	@Override
	public String getName()
	{
		return nom;
	}

	public void setQuid(long quid)
	{
		this.quid = quid;
	}

	@Override
	public long getQUID()
	{
		return quid;
	}

	public void setChecksum(String checksum)
	{
		this.checksum = checksum;
	}

	@Override
	public String getChecksum()
	{
		return checksum;
	}

	/** The window of the control (a WDFenetre or WDFenetreInterne). */
	public void setFenetre(WDObjet fenetre)
	{
		this.fenetre = fenetre;
	}

	/** The window of a control of an internal window: the internal window. */
	public void setFenetreInterne(WDObjet fenetreInterne)
	{
		setFenetre(fenetreInterne);
	}

	public WDObjet getFenetreMere()
	{
		return fenetre;
	}

	/** The container that holds the control inside its window (null: the window itself). */
	public void setPere(ContainerInterface pere)
	{
		this.pere = pere;
	}

	@Override
	public void setPere(app.binding2.ChildrenContainer pere)
	{
		setPere((ContainerInterface) pere);
	}

	/** Whether it is a window created outside the description (anchored when created): none here. */
	public boolean isFenetreCreeExt()
	{
		return false;
	}

	@Override
	public ContainerInterface getPere()
	{
		return pere;
	}

	@Override
	public BorderedView getSuperChamp()
	{
		return getParentOfType(WDSuperChamp.class);
	}

	@Override
	public int getDisplayUnitWL()
	{
		return fenetre instanceof fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre && ((fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre) fenetre).isUniteAffichageLogique() ? 0 : 1;
	}

	/** A table's column answers true. */
	public boolean isColonne()
	{
		return false;
	}

	@Override
	public String getNomNoeudPersistance()
	{
		return nomNoeudPersistance;
	}

	@Override
	public int getTypeSupportPersistance()
	{
		return typeSupportPersistance;
	}

	@Override
	public void setNomNoeudPersistance(String nom, int typeSupport)
	{
		nomNoeudPersistance = nom;
		typeSupportPersistance = typeSupport;
	}

	/** The control's place in the tab order. */
	public void setNumTab(int numero)
	{
		numTab = numero;
	}

	public int _getNumTab()
	{
		return numTab;
	}

	/** Shown when its window opens (each control keeps its own state). */
	public void setVisibleInitial(boolean visible)
	{
	}

	public WDBooleen getVisibleInitial()
	{
		return new WDBooleen(isVisible());
	}

	public boolean isVisible()
	{
		return true;
	}

	/** The count of items of the control (a looper's rows); 0 for a control that has none. */
	public int getModelItemCount()
	{
		return 0;
	}

	/** The control shows in the night theme: the device's night mode is on. */
	public boolean isNightMode()
	{
		return (AppContextHolder.getInstance().context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
	}

	/** The element of the project the control belongs to: its window. */
	public ProjectContextElement getElementProjet()
	{
		return fenetre instanceof ProjectContextElement ? (ProjectContextElement) fenetre : null;
	}

	/** The control's name, after its window's when asked. */
	public String getFullName(boolean avecFenetre)
	{
		return avecFenetre && fenetre instanceof ChildElement ? ((ChildElement) fenetre).getName() + "." + getName() : getName();
	}

	public WDChaine getNomComplet()
	{
		return new WDChaine(getFullName(true));
	}

	@Override
	public boolean isFenetre()
	{
		return false;
	}

	@Override
	public boolean isVoletOnglet()
	{
		return false;
	}

	@Override
	public boolean isChamp()
	{
		return true;
	}

	@Override
	public String getNomType()
	{
		return getClass().getSimpleName();
	}

	// ---- code ----

	/**
	 * Runs the control's code for the event: MoiMême is the control, MaFenêtre its window while
	 * it runs. Code that returns to the user (RetourUtilisateur) ends the event's code there.
	 */
	@Override
	public void appelPCode(int evenement)
	{
		WDContexte contexte = WDAppelContexte.getContexte();
		contexte.D(evenement, this, pere, fenetre);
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

	/** Runs the control's automatic action of that id (a control with such actions overrides it). */
	public void executeFAA(int idFAA)
	{
	}

	/** The code of the event: each control runs the handler the generated class overrides. */
	protected void executerTraitement(int evenement)
	{
		if (evenement == EVT_INIT)
		{
			init();
		}
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		return getPropInternal(propriete);
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		setPropInternal(propriete, valeur);
	}

	/** The property of the control: each control answers its own and hands on the others. */
	public WDObjet getPropInternal(EWDPropriete propriete)
	{
		if (propriete == EWDPropriete.PROP_NOM)
		{
			return new WDChaineU(nom);
		}
		return super.getProp(propriete);
	}

	public void setPropInternal(EWDPropriete propriete, WDObjet valeur)
	{
		super.setProp(propriete, valeur);
	}

	// ---- the designer's description: kept by the designer, no effect here ----

	public void setNote(String note, String titre)
	{
	}

	public void setType(int type)
	{
	}

	// ---- what the controls built from their own views override ----

	/**
	 * Runs the control's code for an event that gives values (e.g. the option clicked), as
	 * appelPCode(int) does; the code of the event reads the control.
	 */
	public WDObjet appelPCode(int evenement, WDObjet... parametres)
	{
		appelPCode(evenement);
		return null;
	}

	/** Whether the window of the control is created: cleared while a control adds a part by code. */
	public final WindowState windowState = new WindowState();

	public static class WindowState
	{
		private boolean fenetreCree;

		public boolean isFenetreCree()
		{
			return fenetreCree;
		}

		public void setFenetreCree(boolean fenetreCree)
		{
			this.fenetreCree = fenetreCree;
		}
	}

	/** Whether the control can be part of a group of controls. */
	public boolean isGroupable()
	{
		return true;
	}

	/** Whether the control takes the focus. */
	public boolean isChampFocusable()
	{
		return false;
	}

	/** The state (active, read-only, greyed, inactive) shown by the control. */
	public void applyState(int etat)
	{
	}

	public void setVisible(boolean visible)
	{
	}

	/** The image state of a control's image (1: one state). */
	public WDEntier4 getImageEtat()
	{
		return new WDEntier4(1);
	}

	public void setImageEtat(int etat)
	{
	}

	// the font of the control's texts: each control with texts holds its own

	public WDBooleen getPoliceGras()
	{
		return new WDBooleen(false);
	}

	public WDBooleen getPoliceItalique()
	{
		return new WDBooleen(false);
	}

	public WDBooleen getPoliceBarree()
	{
		return new WDBooleen(false);
	}

	public WDBooleen getPoliceSoulignee()
	{
		return new WDBooleen(false);
	}

	public WDChaine getPoliceNom()
	{
		return new WDChaine("");
	}

	public WDObjet getPoliceTaille()
	{
		return new WDEntier4(0);
	}

	public void setPoliceGras(boolean gras)
	{
	}

	public void setPoliceItalique(boolean italique)
	{
	}

	public void setPoliceBarree(boolean barree)
	{
	}

	public void setPoliceSoulignee(boolean soulignee)
	{
	}

	public void setPoliceNom(String nom)
	{
	}

	public void setPoliceTaille(double taille)
	{
	}

	/** The value a persistent control saves, and its restoring. */
	public String buildPersistantValueString()
	{
		return getString();
	}

	public void restorePersistantValue(String valeur)
	{
	}

	/** A property of the control changed: the project's reactive procedures that read it are scheduled. */
	public void notifyReactiveCoordinatorOnPropertyChanged(EWDPropriete propriete)
	{
		fr.pcsoft.wdjava.core.application.WDProjet projet = AppContextHolder.instance.getProject();
		fr.pcsoft.wdjava.core.application.WDReactiveCoordinator coordinateur = projet != null ? projet.getReactiveCoordinator() : null;
		if (coordinateur != null)
		{
			try
			{
				coordinateur.onFieldPropertyValueChanged(this, propriete);
			}
			catch (fr.pcsoft.wdjava.jni.WDJNIException e)
			{
				logging.Logger.logException(e);
			}
		}
	}

	// ---- the state of the control (a table's column keeps its own) ----

	/** The state asked for (0 active, 1 read-only, 4 greyed...) and the one shown. */
	protected int currentState;
	protected int effectiveState;

	public int getState()
	{
		return currentState;
	}

	public void setState(int etat)
	{
		currentState = etat;
		effectiveState = etat;
		applyState(etat);
	}

	public boolean isActive()
	{
		return effectiveState == 0;
	}

	/** The state shown: active, inactive (state 1) or greyed (state 4). */
	public ControlState getActiveState()
	{
		return effectiveState == 4 ? ControlState.GRAYED : effectiveState == 1 ? ControlState.INACTIVE : ControlState.ACTIVE;
	}

	/** Whether its window is created (cleared while a control adds a part by code). */
	public boolean isFenetreCree()
	{
		return windowState.isFenetreCree();
	}

	public void setFenetre(fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre fenetre)
	{
		setFenetre((WDObjet) fenetre);
	}

	/** The control goes away (a column or row removed by code). */
	public void destroy()
	{
		release();
	}
}
