package fr.pcsoft.wdjava.ui.champs.zr;

import app.binding2.BorderedView;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;

/**
 * One cell of a table: the value and properties of a column's control in one row (from 0),
 * read from and written to the row.
 */
public class WDCelluleZR extends WDObjet
{
	private final WDTable table;
	private final BorderedView champ;
	private final int position;

	public WDCelluleZR(WDTable table, BorderedView champ, int position)
	{
		this.table = table;
		this.champ = champ;
		this.position = position;
	}

	private WDZoneRepetee.Ligne ligne()
	{
		WDObjet ligne = table.get(position + 1);
		return ligne instanceof WDZoneRepetee.Ligne ? (WDZoneRepetee.Ligne) ligne : null;
	}

	/** What the table keeps for the row besides its values (the cells' colours). */
	public WDInfoLigneZR b2()
	{
		return table.getInfoLigne(position);
	}

	/** A property of the cell (its value: the displayed value is the same text). */
	public WDObjet W1(EWDPropriete propriete)
	{
		WDZoneRepetee.Ligne ligne = ligne();
		if (propriete == EWDPropriete.PROP_VALEURAFFICHEE)
		{
			propriete = EWDPropriete.PROP_VALEUR;
		}
		return ligne == null ? WDObjet.NULL : ligne.lire(champ.getName(), propriete);
	}

	public void affecterPropriete(EWDPropriete propriete, WDObjet valeur)
	{
		WDZoneRepetee.Ligne ligne = ligne();
		if (ligne != null)
		{
			ligne.ecrire(champ.getName(), propriete, valeur);
		}
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		return W1(propriete);
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		affecterPropriete(propriete, valeur);
	}

	@Override
	public WDObjet getValeur()
	{
		return W1(EWDPropriete.PROP_VALEUR);
	}

	@Override
	public String getString()
	{
		return getValeur().getString();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		affecterPropriete(EWDPropriete.PROP_VALEUR, valeur);
	}
}
