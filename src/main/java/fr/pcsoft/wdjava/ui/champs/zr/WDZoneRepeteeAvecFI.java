package fr.pcsoft.wdjava.ui.champs.zr;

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
}
