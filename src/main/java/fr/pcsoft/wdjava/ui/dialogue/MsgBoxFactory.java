package fr.pcsoft.wdjava.ui.dialogue;

import java.io.File;

/**
 * A dialog factory: what a confirmation dialog shows (its message for the two files, its choices) and the
 * value each choice gives (RuntimeDialogs.e shows it).
 */
public interface MsgBoxFactory
{
	String getMessage(File source, File destination);

	String[] getChoix();

	int[] getValeurs();
}
