package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexteFactory;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/**
 * A procedure written inside another one (an internal procedure): the generated subclass gives
 * its name and its code; its code runs in a context of its own.
 */
public abstract class WDProcedureInterne
{
	public abstract String getNom();

	public abstract void executer_void(WDObjet... parametres);

	/** A call with more parameters than the procedure declares is an error. */
	public void verifNbParametres(int nbRecus, int nbAttendus)
	{
		if (nbRecus > nbAttendus)
		{
			WDErreurManager.declencherErreur("La procédure interne <" + getNom() + "> attend " + nbAttendus + " paramètre(s), elle en a reçu " + nbRecus + ".");
		}
	}

	public void initExecProcInterne()
	{
		WDContexteFactory.creerPourFonction(getNom(), 0);
	}

	public void finExecProcInterne()
	{
		WDContexteFactory.release();
	}
}
