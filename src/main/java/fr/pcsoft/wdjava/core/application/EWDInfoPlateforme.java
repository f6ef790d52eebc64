package fr.pcsoft.wdjava.core.application;

/** The reference screen the project was designed for (WDProjet.getInfoPlateforme). */
public enum EWDInfoPlateforme
{
	HAUTEUR_BARRE_TITRE,
	HAUTEUR_BARRE_SYSTEME,
	HAUTEUR_ECRAN,
	LARGEUR_ECRAN,
	DPI_ECRAN,
	HAUTEUR_ACTION_BAR
}
