package fr.pcsoft.wdjava.ui.champs.zr;

import app.binding2.BorderedView;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDChampFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

/** A looper whose rows show internal windows; whoever sets the listener is told of each one loaded. */
public class WDZoneRepeteeAvecFI extends WDZoneRepetee
{
	public interface IWLoadListener
	{
		void onIWLoaded(WDFenetreInterne fenetreInterne);
	}

	protected IWLoadListener iwLoadListener;

	public void setIWLoadListener(IWLoadListener listener)
	{
		iwLoadListener = listener;
	}

	/** Its internal window cells tell it of each internal window they load for a row. */
	@Override
	public void ajouterChamp(String nom, BorderedView champ)
	{
		super.ajouterChamp(nom, champ);
		if (champ instanceof WDChampFenetreInterne)
		{
			((WDChampFenetreInterne) champ).setZoneRepetee(this);
		}
	}

	/** A row's internal window is loaded: the listener is told. */
	public void fenetreInterneChargee(WDFenetreInterne fenetreInterne)
	{
		if (iwLoadListener != null)
		{
			iwLoadListener.onIWLoaded(fenetreInterne);
		}
	}
}
