package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.core.WDObjet;

/** A window as the activity dispatcher (app.activity.ActivityLifecycle) closes it: WDAbstractFenetre's opening state and closing. */
public interface FenetreBase
{
	boolean estOuverte();

	void ferme(boolean avecFinActivite, boolean avecFinProgramme, WDObjet valeur);
}
