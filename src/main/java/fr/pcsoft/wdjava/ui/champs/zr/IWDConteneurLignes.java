package fr.pcsoft.wdjava.ui.champs.zr;

/** A control whose rows are WDInfoLigneZR rows (a hierarchical table): it shows them again after a change. */
public interface IWDConteneurLignes
{
	void updateContenu();
}
