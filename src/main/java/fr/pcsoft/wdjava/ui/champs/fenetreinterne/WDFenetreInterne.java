package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre;

/**
 * An internal window (wdgen.GWDFIFI_*): a window without an activity of its own, shown inside a
 * control of another window, with its controls, its globals and its planes.
 */
public abstract class WDFenetreInterne extends WDAbstractFenetre
{
	private WDObjet valeur = WDObjet.NULL;
	private WDAbstractFenetre pere;
	private final java.util.List<java.util.EventListener> ecouteurs = new java.util.ArrayList<>();

	public WDFenetreInterne getWDFenetreInterneThis()
	{
		return this;
	}

	/** The window that holds it (InternalWindowLoader). */
	public void setPere(WDAbstractFenetre pere)
	{
		this.pere = pere;
	}

	@Override
	public WDAbstractFenetre getFenetreParente()
	{
		return pere;
	}

	/** The window that holds it, as its controls name theirs. */
	public WDAbstractFenetre getFenetreMere()
	{
		return pere;
	}

	public void addListener(java.util.EventListener ecouteur)
	{
		ecouteurs.add(ecouteur);
	}

	/** Its anchors in its host (none here: it fills its control). */
	public void appliquerAncrage(int gauche, int haut, int largeur, int hauteur, int options)
	{
	}

	public void setAutoAnchoring(boolean largeur, boolean hauteur)
	{
	}

	/** Its layout follows its host's size changes (none here: it keeps its own). */
	public void setUpdateAgencementOnSizeChanged(boolean maj)
	{
	}

	/** Styles of its host given to its controls (none here). */
	public void applyStyleOverrides(java.util.List<ui.style.StyleFilter> styles)
	{
	}

	/** Its globals take these parameters when it opens (execPCodeInitialisation). */
	public void execDeclarationGlobales(WDObjet[] parametres)
	{
		this.parametres = parametres == null ? new WDObjet[0] : parametres;
	}

	/** Opens it in the view of the window that holds it: its description, globals and init code. */
	public void execPCodeInitialisation()
	{
		ouvrir(pere.getVue().getContext());
	}

	/** Its control of that name, or null. */
	@Override
	public ui.ChildElement getFils(String nom)
	{
		WDObjet champ = chercher(nom, 0);
		return champ instanceof ui.ChildElement ? (ui.ChildElement) champ : null;
	}

	/** Runs its procedure UpdateUI with these values (a chat control's conversation and state). */
	public void updateUI_WL(WDObjet conversation, WDObjet parametres)
	{
		invoquerMethode("UpdateUI", conversation, parametres);
	}

	/** The code run when the internal window's value is assigned (PROP_VALEUR). */
	public void affectationProprieteValeur()
	{
	}

	/** Its value: the one its host control gives it (in a looper, that of its row). */
	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		return propriete == EWDPropriete.PROP_VALEUR ? valeur : super.getProp(propriete);
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		if (propriete != EWDPropriete.PROP_VALEUR)
		{
			super.setProp(propriete, valeur);
			return;
		}
		this.valeur = valeur;
		affectationProprieteValeur();
	}
}
