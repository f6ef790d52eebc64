package fr.pcsoft.wdjava.core.parcours.chaine;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

/**
 * FOR EACH STRING x OF s SEPARATED BY sep: x takes each piece of s between the separators, in
 * order, empty pieces included.
 */
public class WDParcoursSousChaine implements IWDParcours
{
	private final WDObjet variable;
	private final WDObjet source;
	private final String texte;
	private final String separateur;
	private int position;
	private int index;
	private boolean fini;

	private WDParcoursSousChaine(WDObjet variable, WDObjet source, String separateur)
	{
		this.variable = variable;
		this.source = source;
		this.texte = source.getString();
		this.separateur = separateur;
	}

	/** variable, index and condition (null when absent), the text, the separator, options. */
	public static IWDParcours pourTout(WDObjet variable, Object indice, Object condition, WDObjet chaine, String separateur, int options)
	{
		return new WDParcoursSousChaine(variable, chaine, separateur);
	}

	@Override
	public boolean testParcours()
	{
		if (fini) return false;
		int fin = separateur.isEmpty() ? -1 : texte.indexOf(separateur, position);
		if (fin < 0)
		{
			fini = true;
			// A text that ends with the separator has no last empty piece.
			if (position >= texte.length() && index > 0) return false;
			fin = texte.length();
		}
		variable.setValeur(texte.substring(position, fin));
		position = fin + separateur.length();
		index++;
		return true;
	}

	@Override
	public WDObjet getVariableParcours()
	{
		return variable;
	}

	@Override
	public Object getElementCourant()
	{
		return variable;
	}

	@Override
	public int getIndex()
	{
		return index;
	}

	@Override
	public WDObjet getSource()
	{
		return source;
	}

	@Override
	public void reset()
	{
		position = 0;
		index = 0;
		fini = false;
	}

	@Override
	public void finParcours()
	{
		fini = true;
	}

	@Override
	public void release()
	{
		finParcours();
	}
}
