/*
 * Stand-in for the external library's internal window IW_AICHAT_RESPONSE_AREA (the AI chat
 * control's conversation; the library can't be had here): the looper ZR_CONVERSATION whose rows
 * show the conversation's elements, and its procedure fWD_setTableauNomFI, which takes the names
 * of the internal windows of the elements (one a line, in the order of the chat control's zones);
 * nothing here loads them.
 */
package fr.pcsoft.wdandroid_wdl.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeAvecFI;

public class GWDFIIW_AICHAT_RESPONSE_AREA extends WDFenetreInterne
{
	public final WDZoneRepeteeAvecFI conversation = new WDZoneRepeteeAvecFI();

	@Override
	public void initialiserObjet()
	{
		conversation.setFenetre(this);
		conversation.setNom("ZR_CONVERSATION");
		conversation.setTailleInitiale(360, 400);
		conversation.terminerInitialisation();
		ajouter("ZR_CONVERSATION", conversation);
	}

	@Override
	public WDObjet invoquerMethode(String nom, WDObjet... parametres)
	{
		if (nom.equals("fWD_setTableauNomFI")) return WDObjet.NULL;
		return super.invoquerMethode(nom, parametres);
	}

	@Override
	public WDProjet getProjet()
	{
		return null;
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return null;
	}
}
