package fr.pcsoft.wdjava.ui.champs.fenetre;

/** A window of the project, and the ways one opens. */
public interface WindowBase
{
	enum OpenMode
	{
		/** As a home-screen widget: no activity, its controls shown through remote views. */
		WIDGET
	}
}
