/*
 * Groups the push-notification and connectivity procedures into one procedure collection run
 * against a single shared instance that belongs to the Folio_Mobile project. Each procedure opens
 * with initExecProcGlobale under its own name and closes with finExecProcGlobale in a finally
 * block, so the close runs even when the body throws. Inside, WDErreurNonFatale and WDException
 * are passed to catch_GEN and do not propagate. On activation, a non-empty token is saved into the
 * project's vWD_bufIdentifiant_Bak and then registered with the push web service. The other
 * procedures show dialogs or a toast, and two of them can end the program.
 */
package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIExe;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM_Commun;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProc;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.notification.WDNotification;
import fr.pcsoft.wdjava.ws.WDWSManager;

public class GWDCPCOL_Push extends WDCollProcAndroid
{
	/**
	 * Built when the class loads; every static procedure below runs against this one object. Both
	 * constructors pass 0 to super, so nOption has no effect.
	 */
	public static final GWDCPCOL_Push INSTANCE = new GWDCPCOL_Push(4856308397623982016L, 0);
	
	public GWDCPCOL_Push(long lTypeUID)
	{
		super(lTypeUID, 0);
	}
	
	public GWDCPCOL_Push(long lTypeUID, int nOption)
	{
		super(lTypeUID, 0);
	}
	
	public static final GWDCPCOL_Push getInstance()
	{
		return INSTANCE;
	}
	
	/**
	 * getProjet and getEnsemble both resolve to the same project singleton.
	 */
	@Override
	public WDProjet getProjet()
	{
		return GWDPIB_Folio_Mobile.getInstance();
	}
	@Override
	public String getNomCollection()
	{
		return "COL_Push";
	}
	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPIB_Folio_Mobile.getInstance();
	}
/**
 * The init and fin calls must run as a pair and in this order so the runtime opens and then closes
 * the collection's declaration phase; runTerminaisonCollection does the same for termination.
 */
public static void runDeclarationCollection()
	{
		INSTANCE.initDeclarationCollection();
		WDCollProc.finDeclarationCollection();
	}
	public static void runTerminaisonCollection()
	{
		INSTANCE.initTerminaisonCollection();
		WDCollProc.finTerminaisonCollection();
	}
/**
 * pWD_Param1 is the push token and pWD_Param2 the error text. An empty token is treated as a
 * failed activation, and that error text is shown instead of calling the service.
 */
public static void fWD_activationNotifPush(WDObjet pWD_Param1, WDObjet pWD_Param2)
	{
		INSTANCE.initExecProcGlobale("ActivationNotifPush");

		try
		{
			WDObjet vWD_sToken = WDParametre.traiterParametre(pWD_Param1, 1, 28, 0);
			WDObjet vWD_sErreur = WDParametre.traiterParametre(pWD_Param2, 2, 16, 0);
			
			try 
			{
				if (WDAPIChaine.taille(vWD_sToken).opSup(0))
				{
					// The token bytes are stored before the web-service call, so they stay saved
					// even if registration then fails.
					GWDPIB_Folio_Mobile.getInstance().vWD_bufIdentifiant_Bak.setValeur(vWD_sToken.getDonneeBinaire());
					// register the token with the push web service
					WDObjet vWD_clientWS = WDWSManager.getClientWS("QuaveRen_Serveur_Push", "QuaveRen_Serveur_Push");
					// The four arguments go in the order AjouteIdentifiantAndroid receives them:
					// the project's header, the token, the execution info joined to the Android
					// version with "/", and the project's virtual IMEI.
					WDObjet[] tabParametres = new WDObjet[4];
					tabParametres[0] = GWDPIB_Folio_Mobile.vWD_WSEnTete;
					tabParametres[1] = vWD_sToken;
					tabParametres[2] = WDAPIExe.exeInfo(WDContexte.compact("1635D9BB9FA6A4B37845FFB689A6FAF4B5FE43D14032F6F3C5A6DB1F044593A6")).opPlus("/").opPlus(WDAPISys.sysVersionAndroid());
					tabParametres[3] = GWDPIB_Folio_Mobile.vWD_gsIMEIvirtuel;
					vWD_clientWS.invoquerMethode("AjouteIdentifiantAndroid", tabParametres);
					// A failed call is reported through the ErreurDetectee flag rather than an
					// exception, so it must be read right after the invocation; erreurInfo
					// supplies the message text.
					if (WDObjet.ErreurDetectee.getBoolean())
					{
						WDAPIDialogue.erreur(WDContexte.compact("200BAAB474059A753C59C5A326A6503A702FE092FFE24920204B755CBA101BFC81FF60D260166FC7E20EF2E2514C1D03"), new String[] {WDAPIVM_Commun.erreurInfo().getString()});
					}
				}
				else
				{
					WDAPIDialogue.erreur(WDContexte.compact("DE2C378381C6888BBD986FA7653F5F4E8279D5DE17D80AEC5CB02DC55A8DB3B33AE4F2ADE23C8F205EDFC2659DB4EF65"), new String[] {vWD_sErreur.getString()});
				}
			}
			catch (WDErreurNonFatale | WDException e)
			{
				// Runtime errors from the body are handled here, and the outer finally still
				// closes the procedure.
				e.catch_GEN();
			}

		}
		finally
		{
			WDCollProc.finExecProcGlobale();
		}
	}
/**
 * The toast is always shown. Only when the notification's content is non-empty does an info dialog
 * join the title, CRLF and content, after which the program ends. With empty content, only the
 * toast appears.
 */
public static void fWD_clicNotif(WDObjet pWD_Param1)
	{
		INSTANCE.initExecProcGlobale("ClicNotif");

		try
		{
			WDObjet vWD_oNotification = WDParametre.traiterParametreClasse(pWD_Param1, 1, WDNotification.class, 111, 0);
			
			try
			{
				WDAPIToast.toastAffiche(new WDChaineU(WDContexte.compact("E34487316B27603C41087BFEBC8DF87CA8529E9D8DBA1077FE6A90EEDAE8D34A"), 0));
				if (vWD_oNotification.getProp(EWDPropriete.PROP_CONTENU).opDiff(""))
				{
					WDAPIDialogue.info(new WDChaineU(WDContexte.compact("010C6F36FD806698DAFE106342FCFD3DAAB0FA9530D25ADA0E1A3D9F7DA3EFBE"), 0).opPlus(vWD_oNotification.getProp(EWDPropriete.PROP_TITRE)).opPlus("\r\n").opPlus(vWD_oNotification.getProp(EWDPropriete.PROP_CONTENU)).getString());
					WDAPIVM_Commun.finProgramme();

				}
			}
			catch (WDErreurNonFatale | WDException e)
			{
				e.catch_GEN();
			}

		}
		finally
		{
			WDCollProc.finExecProcGlobale();
		}
	}
/**
 * Nothing is shown when the error text is empty; any other value is shown in an error dialog.
 */
public static void fWD_desActivationNotifPush(WDObjet pWD_Param1)
	{
		INSTANCE.initExecProcGlobale("D\u00e9sActivationNotifPush");

		try
		{
			WDObjet vWD_sErreur = WDParametre.traiterParametre(pWD_Param1, 1, 16, 0);
			
			try 
			{
				if (vWD_sErreur.opDiff(""))
				{
					WDAPIDialogue.erreur(WDContexte.compact("964B25FB6939D7FFAE772D4E7E4AC192596A650C0B0EA2C616B477F892E5A8128859F30CD4C98FA81DA39712FF862FD4"), new String[] {vWD_sErreur.getString()});

				}
			}
			catch (WDErreurNonFatale | WDException e)
			{
				e.catch_GEN();
			}

		}
		finally
		{
			WDCollProc.finExecProcGlobale();
		}
	}
/**
 * Only a state equal to 3 triggers the error dialog and ends the program; every other value
 * returns without effect.
 */
public static void fWD_internetState(WDObjet pWD_Param1)
	{
		INSTANCE.initExecProcGlobale("InternetState");

		try
		{
			WDObjet vWD_nEtat = WDParametre.traiterParametre(pWD_Param1, 1, 8, 0);
			
			try 
			{
				if (vWD_nEtat.opEgal(3, 0))
				{
					WDAPIDialogue.erreur(WDContexte.compact("BF0A6B385900DD4BA98BE4F7D16DA39535C32F5758037958828C5CD259150DBE314BD9E96852AB6BD735C95A50918E1F"), new String[] {WDContexte.compact("9E81C3B05377062B9B2A2651EF43540227918D3387999571866C36E7909A536849025FB5C4728226D1DD244487BE6429")});
					WDAPIVM_Commun.finProgramme();

				}
			}
			catch (WDErreurNonFatale | WDException e)
			{
				e.catch_GEN();
			}

		}
		finally
		{
			WDCollProc.finExecProcGlobale();
		}
	}

	/**
	 * Has no body between init and fin, so no try/finally is needed around it.
	 */
	public static void fWD_receptionNotifPush()
	{
		INSTANCE.initExecProcGlobale("R\u00e9ceptionNotifPush");
		WDCollProc.finExecProcGlobale();
	}
}
