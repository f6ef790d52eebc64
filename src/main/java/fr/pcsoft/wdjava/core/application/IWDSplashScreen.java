package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

/**
 * The launcher's splash screen as the project describes it (wdgen.WDSplashScreenGen). Ids are
 * resource ids, 0 for none; colours are RGB values, -1 for none.
 */
public interface IWDSplashScreen
{
	boolean isAvecAnimationChargement();

	int getIdMessageChargement();

	int getIdNomApplication();

	int getIdInfoVersion();

	int getIdLogo();

	int getCouleurFond();

	int getCouleurLibelle();

	int getIdImageFond();

	/** How the background image is drawn: 0 as it is, 1 stretched, 2 scaled to fill. */
	int getModeAffichageImageFond();

	IWDDegrade getFondDegrade();
}
