package fr.pcsoft.wdjava.ui.champs.zr;

/** A control whose rows are g_2 rows (a hierarchical table): it shows them again after a change. */
public interface f_2
{
	void updateContenu();
}
