/*
 * Holds one menu option's caption, image, visibility, check mark, state, order number and action
 * bar flag, which WDMenuContextuel reads when it fills the Android menu. Choosing the option calls
 * selectionner, which raises EVT_SELECTION_MENU only when the selection listener was switched on
 * and the option is active. executerTraitement turns that event into a call to selectionOptionMenu
 * and passes any other event on to the parent class. The visible and caption values can also be
 * read and set as WL properties.
 */
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import ui.ChildControl;

/** An option of a menu: its caption, its state, and its selection code (selectionOptionMenu). */
public class WDOptionMenu extends ChildControl
{
	private String libelle = "";
	private String image = "";
	private boolean visible = true;
	private boolean cochee;
	private boolean dansActionBar;
	/**
	 * 0 means active; any other value makes isActive false, so the Android item is disabled.
	 */
	private int etat;
	/**
	 * Passed as the item's order when WDMenuContextuel adds it to the Android menu.
	 */
	private int numero;
	/**
	 * Stays false until activerEcouteurSelectionMenu is called; while it is false, choosing the
	 * option runs nothing.
	 */
	private boolean ecouteSelection;
	/**
	 * Set by WDMenuContextuel.ajouterMenu when the option is added.
	 */
	private WDMenuContextuel conteneur;

	/** bEstModele: the option comes from the designer's model of the menu. */
	public WDOptionMenu(boolean estModele)
	{
	}

	public void setConteneurMenu(WDMenuContextuel conteneur)
	{
		this.conteneur = conteneur;
	}

	public WDMenuContextuel getConteneurMenu()
	{
		return conteneur;
	}

	public void setLibelle(String libelle)
	{
		this.libelle = libelle;
	}

	public String getLibelle()
	{
		return libelle;
	}

	public void setImage(String image)
	{
		this.image = image;
	}

	public String getImage()
	{
		return image;
	}

	public void setVisibleInitial(boolean visible)
	{
		this.visible = visible;
	}

	public boolean isVisible()
	{
		return visible;
	}

	public void setCochee(boolean cochee)
	{
		this.cochee = cochee;
	}

	public boolean isCochee()
	{
		return cochee;
	}

	public void setEtat(int etat)
	{
		this.etat = etat;
	}

	public boolean isActive()
	{
		return etat == 0;
	}

	public void setNumero(int numero)
	{
		this.numero = numero;
	}

	public int getNumero()
	{
		return numero;
	}

	public void setAffichageDansActionBar(boolean dansActionBar)
	{
		this.dansActionBar = dansActionBar;
	}

	public boolean isAffichageDansActionBar()
	{
		return dansActionBar;
	}

	/** A predefined icon: the designer's, the option's image stands here. */
	public void setIconePredefinie(int icone)
	{
	}

	/** The selection code. */
	public void selectionOptionMenu()
	{
	}

	public void activerEcouteurSelectionMenu()
	{
		ecouteSelection = true;
	}

	/** The option is chosen: its selection code runs. */
	public void selectionner()
	{
		// Both conditions must hold: with etat 1, or without a listener, choosing the option does
		// nothing.
		if (ecouteSelection && isActive())
		{
			appelPCode(EVT_SELECTION_MENU);
		}
	}

	@Override
	protected void executerTraitement(int evenement)
	{
		if (evenement == EVT_SELECTION_MENU)
		{
			selectionOptionMenu();
		}
		else
		{
			super.executerTraitement(evenement);
		}
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		switch (propriete)
		{
			case PROP_VISIBLE:
				return new WDBooleen(visible);
			case PROP_LIBELLE:
				return new WDChaineU(libelle);
			default:
				return super.getProp(propriete);
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		switch (propriete)
		{
			case PROP_VISIBLE:
				// Read by WDMenuContextuel.remplir the next time it fills the menu; a hidden
				// option gets no item.
				visible = valeur.getBoolean();
				break;
			case PROP_LIBELLE:
				libelle = valeur.getString();
				break;
			default:
				super.setProp(propriete, valeur);
		}
	}
}
