package fr.pcsoft.wdjava.ui.utils;

import fr.pcsoft.wdjava.core.WDObjet;

import app.error2.SimpleException;
import ui.ChildControl;

/** Finds the control that a WL parameter names. */
public class ChampUtils
{
	/** The control that the value is (or holds); a value that is none raises SimpleException. */
	public static ChildControl rechercherChamp(WDObjet champ, boolean avecFenetre, boolean avecSousChamps) throws SimpleException
	{
		ChildControl controle = champ == null ? null : champ.checkType(ChildControl.class);
		if (controle == null) throw new SimpleException("Le paramètre ne désigne pas un champ.");
		return controle;
	}
}
