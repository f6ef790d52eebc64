package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import app.binding2.BorderedView;
import ui.ChildControl;

/**
 * An attribute of a looper: a value of each row, alone or bound to a property of one of the
 * row's controls. As a value it is the current row's.
 */
public class WDAttributZR extends ChildControl
{
	private BorderedView champ;
	private EWDPropriete propriete = EWDPropriete.PROP_VALEUR;
	private WDZoneRepetee zone;

	public void setChampAssocie(BorderedView champ)
	{
		this.champ = champ;
	}

	public void setProprieteAssocie(EWDPropriete propriete)
	{
		this.propriete = propriete;
	}

	void setZone(WDZoneRepetee zone)
	{
		this.zone = zone;
	}

	/** The row element that holds the attribute: its control's name, or its own. */
	String getCle()
	{
		return champ != null ? champ.getName() : getName();
	}

	EWDPropriete getPropriete()
	{
		return propriete;
	}

	BorderedView getChamp()
	{
		return champ;
	}

	private WDObjet courante()
	{
		WDZoneRepetee.Ligne ligne = zone == null ? null : zone.getLigneCourante();
		return ligne == null ? WDObjet.NULL : ligne.get(getName());
	}

	@Override
	public WDObjet getValeur()
	{
		return courante().getValeur();
	}

	@Override
	public String getString()
	{
		return courante().getString();
	}

	@Override
	public boolean isNumerique()
	{
		return courante().isNumerique();
	}

	@Override
	public java.math.BigDecimal getBigDecimal()
	{
		return courante().getBigDecimal();
	}

	@Override
	public boolean getBoolean()
	{
		return courante().getBoolean();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		courante().setValeur(valeur);
	}

	/** The data binding of the value (a table column's, bound to a file's item). */
	private app.binding.BindingTarget liaison;

	public void setLiaisonDataBinding(app.binding.BindingTarget liaison)
	{
		this.liaison = liaison;
	}

	@Override
	public app.binding.BindingTarget getLiaisonDataBinding()
	{
		return liaison;
	}
}
