package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;

/** A WL class or structure: members reached by index (getMembreByIndex) and by name. */
public class WDClasse extends WDObjet
{
	/** What getMembreByIndex fills for one member. */
	public static class Membre
	{
		public WDObjet m_refMembre;
		public String m_strNomMembre;
		public boolean m_bStatique;
		public String m_strNomMembreWL;
		public boolean m_bSerialisable;
		public String m_strNomSerialisation;
		public String m_strMapping;
		public int m_nOptCopie;
		public int m_nOptCopieEltTableau;
		public boolean m_bAssocie;
		public boolean m_bCleUnique;
	}

	/** Fills m with the member number index (from 0); false past the last one. */
	public boolean getMembreByIndex(int index, Membre m)
	{
		return false;
	}

	/** The member of that name, given without case and accents; null when none. */
	public WDObjet getMembreByName(String nom)
	{
		return null;
	}

	/** The control or window that presents this object: none, objects here are bound to none. */
	public app.binding2.FieldComponent getPresentation()
	{
		return null;
	}
}
