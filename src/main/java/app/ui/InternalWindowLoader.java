package app.ui;

import app.binding2.BorderedView;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDChampFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

/**
 * Loads an internal window for the window that will hold it (InternalWindowBuilder): the internal
 * window, not opened yet, whose parent is that window.
 */
public final class InternalWindowLoader
{
	/** By its generated class (GWDFI + name); null when none. */
	public static WDFenetreInterne load(Class<?> classe, WDAbstractFenetre fenetre, BorderedView champ)
	{
		if (classe == null)
		{
			return null;
		}
		try
		{
			WDFenetreInterne fi = (WDFenetreInterne) classe.getDeclaredConstructor().newInstance();
			fi.setNomFenetre(classe.getSimpleName().substring("GWDFI".length()));
			fi.setPere(fenetre);
			return fi;
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(classe.getName(), e);
		}
	}

	/** By its name, among the windows of the project of the window given. */
	public static WDFenetreInterne load(String nom, WDAbstractFenetre fenetre, BorderedView champ)
	{
		WDFenetreInterne fi = WDChampFenetreInterne.creer(fenetre, nom);
		fi.setPere(fenetre);
		return fi;
	}

	/** Closes an internal window loaded over the window given. */
	public static void unload(WDFenetreInterne fi, fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre fenetre)
	{
		fi.fermee(false);
	}
}
