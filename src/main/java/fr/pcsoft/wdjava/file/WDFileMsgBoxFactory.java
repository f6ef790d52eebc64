package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.ui.dialogue.MsgBoxFactory;

import java.io.File;

/**
 * The confirmation asked before a copy or a move overwrites a file: replace it (1), skip it (0),
 * replace it and every following one without asking (4), or cancel the whole run (2).
 */
public class WDFileMsgBoxFactory implements MsgBoxFactory
{
	public String getMessage(File source, File destination)
	{
		return "Le fichier " + destination.getPath() + " existe déjà.\nLe remplacer par " + source.getPath() + " ?";
	}

	public String[] getChoix()
	{
		return new String[] {"Remplacer", "Ne pas remplacer", "Remplacer tous les fichiers", "Annuler la copie"};
	}

	public int[] getValeurs()
	{
		return new int[] {1, 0, 4, 2};
	}
}
