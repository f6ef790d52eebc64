package com.quaveren.eaglelinq.wdgen;

import app.resources.ResourceIds;

import fr.pcsoft.wdjava.core.application.IWDSplashScreen;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

/**
 * Class contenant les options sur le splash-screen de l'application.
 */
public class WDSplashScreenGen implements IWDSplashScreen
{
	/**
	 * Retourne si l'animation de chargement est affichée durant l'exécution du splash-screen.
	 * @return booléen vrai si l'animation est affichée, faux sinon.
	 */
	@Override()
	public boolean isAvecAnimationChargement()
	{
		// Always true, so the loading animation is shown while the splash-screen runs.
		return true;
	}

	/**
	 * Retourne l'identifiant de la chaine servant de message de chargement du splash-screen.
	 * @return identifiant de la chaine donnant le message de chargement.
	 */
	@Override()
	public int getIdMessageChargement()
	{
		// This getter, like getIdNomApplication and getIdLogo, returns 0 instead of a ResourceIds
		// entry, unlike getIdInfoVersion and getIdImageFond.
		return 0;
	}

	/**
	 * Retourne l'identifiant de la chaine donnant le nom de l'application affiché par le splash-screen.
	 * @return identifiant de la chaine donnant le nom de l'application à afficher durant le splash-screen.
	 */
	@Override()
	public int getIdNomApplication()
	{
		return 0;
	}

	/**
	 * Retourne l'identifiant de la chaine donnant le message de version de l'application à afficher durant le chargement du splash-screen.
	 * @return l'identifiant de la chaine donnant le message d'information de version de l'application.
	 */
	@Override()
	public int getIdInfoVersion()
	{
		return ResourceIds.StringIds.splashscreen_version;
	}

	/**
	 * Retourne l'identifiant de l'image servant de logo de l'application.
	 * @return l'identifiant du logo de l'application.
	 */
	@Override()
	public int getIdLogo()
	{
		return 0;
	}

	/**
	 * Retourne la couleur du fond du splash screen.
	 * @return La valeur de la couleur du fond du splash screen.
	 */
	@Override()
	public int getCouleurFond()
	{
		return -1;
	}

	/**
	 * Retourne la couleur du libellé du splash screen.
	 * @return La valeur de la couleur du libellé du splash screen.
	 */
	@Override()
	public int getCouleurLibelle()
	{
		return 16777215;
	}

	/**
	 * Retourne l'identifiant de l'image à utiliser comme image de fond du splash-screen.
	 * @return identifiant de l'image de fond de l'application durant le chargement de l'application.
	 */
	@Override()
	public int getIdImageFond()
	{
		// The background comes from a drawable resource. getModeAffichageImageFond gives the mode
		// used to lay it out.
		return ResourceIds.DrawableIds.s_p_l_a_s_c_r_e_e_n________3;
	}

	/**
	 * Retourne le mode d'affichage de l'image de fond.
	 * @return le mode d'affichage de l'image de fond.
	 */
	@Override()
	public int getModeAffichageImageFond()
	{
		return 2;
	}

	/**
	 * Retourne le fond du splash screen.
	 * @return Le WDDegrade servant de fond au splash-screen.
	 */
	@Override()
	public IWDDegrade getFondDegrade()
	{
		// No gradient is built, so callers always receive null here and must handle it.
		IWDDegrade oResultat = null;

		return oResultat;
	}
}
