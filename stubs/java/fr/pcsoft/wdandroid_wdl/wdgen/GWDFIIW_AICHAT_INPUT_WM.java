/*
 * Stand-in for the external library's internal window IW_AICHAT_INPUT_WM (the AI chat control's
 * input zone; the library can't be had here): the question field SAI_QUESTION, the buttons that
 * send the question to the chat control it is given and stop its request, and its procedure
 * MajOptionsAttachement (this zone offers no attachment, so there is nothing to show or hide).
 */
package fr.pcsoft.wdandroid_wdl.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.chat.WDChampChatIA;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

import app.ai.ToolException;

public class GWDFIIW_AICHAT_INPUT_WM extends WDFenetreInterne
{
	private WDChampChatIA chat;
	public final WDChampSaisieSimple question = new WDChampSaisieSimple();
	public final WDBouton envoyer = new WDBouton()
	{
		@Override
		public void clicSurBoutonGauche()
		{
			try
			{
				chat.sendUserRequest(question.getValeur());
			}
			catch (ToolException e)
			{
				WDErreurManager.traiterErreur(e);
			}
		}
	};
	public final WDBouton annuler = new WDBouton()
	{
		@Override
		public void clicSurBoutonGauche()
		{
			try
			{
				chat.stopUserRequest();
			}
			catch (ToolException e)
			{
				WDErreurManager.traiterErreur(e);
			}
		}
	};

	/** Its parameter: the chat control it belongs to. */
	@Override
	public void declarerGlobale(WDObjet[] parametres)
	{
		chat = (WDChampChatIA) parametres[0];
	}

	@Override
	public void initialiserObjet()
	{
		champ(question, "SAI_QUESTION", 0, 0, 240);
		champ(envoyer, "BTN_ENVOYER_LA_QUESTION", 240, 0, 60);
		envoyer.setLibelle("Envoyer");
		champ(annuler, "BTN_ANNULER", 300, 0, 60);
		annuler.setLibelle("Annuler");
	}

	private void champ(app.binding2.BorderedView vue, String nom, int x, int y, int largeur)
	{
		vue.setFenetre(this);
		vue.setNom(nom);
		vue.setPositionInitiale(x, y);
		vue.setTailleInitiale(largeur, 40);
		vue.terminerInitialisation();
		ajouter(nom, vue);
		if (vue instanceof WDBouton) ((WDBouton) vue).activerEcouteurClic();
	}

	@Override
	public WDObjet invoquerMethode(String nom, WDObjet... parametres)
	{
		if (nom.equals("MajOptionsAttachement")) return WDObjet.NULL;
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
