package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDate_Commun;
import fr.pcsoft.wdjava.api.WDAPIDessin_Commun;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIExe;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIVM_Commun;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.WDObjetFactory;
import fr.pcsoft.wdjava.core.annotations.MethodParamsInfo;
import fr.pcsoft.wdjava.core.annotations.ParamInfo;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.couleur.WDCouleurWL;

/**
 * Main window. Its globals are registered in declarerGlobale, and its procedures share the plane
 * numbers 2, 6, 8 and 9 set through PROP_PLAN.
 */
public class GWDFFEN_001 extends WDFenetre {
	// Variables globales
	public WDObjet vWD_gsMode;
	public WDObjet vWD_gsModeLancement;
	public WDObjet vWD_gnIDCompte;
	public WDObjet vWD_gsMFPseudo;
	public WDObjet vWD_gsCheminIBF;
	public WDObjet vWD_gsCheminSelf;
	public WDObjet vWD_gtaCheminSimple;
	public WDObjet vWD_gsCheminSimpleIBF;
	public WDObjet vWD_gnNbTradesTotal;
	public WDObjet vWD_gnNbTradesTotalSelf;
	public WDObjet vWD_gtaStratCode;
	public WDObjet vWD_gbBackPresse;
	public WDObjet vWD_gnIndDisplay;
	public WDObjet vWD_gnNbTrades;
	public WDObjet vWD_gnNbNews;
	public WDObjet vWD_gnNbActions;
	public WDObjet vWD_gbFirstTimeREQ_BestOfTrades;
	public WDObjet vWD_gbFirstTimeREQ_Strategies;
	public WDObjet vWD_gbFirstTimeREQ_ELCourbes;
	public WDObjet vWD_gbFirstTimeREQ_ELNews;
	public WDObjet vWD_gnIndiceActionParcourue;
	public WDObjet vWD_Notifbak;
	public WDObjet vWD_gCoulFondAchat;
	public WDObjet vWD_gCoulFondVente;
	public WDObjet vWD_gExpiProcheCoulFond;
	// Déclaration des champs
	public GWDPOT_Transfert mWD_POT_Transfert;
	public GWDLIB_RESULT mWD_LIB_RESULT;
	public GWDONG_Display mWD_ONG_Display;
	
	
	
	@Override
	@MethodParamsInfo(@ParamInfo(index = 0, name = "gsMode"))
	public void declarerGlobale(WDObjet[] param) {
		// The window accepts up to one parameter. gsMode falls back to an empty string when param
		// is null or empty.
		super.declarerGlobale(param,0, 1);

		if ((param != null ? param.length : 0) > 0) {
			this.vWD_gsMode = param[0];
		} else {
			this.vWD_gsMode = new WDChaineU("", 0);
		}

		// Traiter les paramètres
		this.vWD_gsMode = ajouterVariableGlobale("gsMode", this.vWD_gsMode = WDParametre.traiterParametre(this.vWD_gsMode, 1, 16, 0),0, 0);
		try {
			(this.vWD_gsModeLancement = new WDChaineU(0, 0)).setValeur(this.vWD_gsMode);
			// Registration indices run from 0 (gsMode) to 24 in declaration order, each one step
			// after the previous.
			this.vWD_gsModeLancement = ajouterVariableGlobale("gsModeLancement", this.vWD_gsModeLancement,1, 0);
			this.vWD_gnIDCompte = ajouterVariableGlobale("gnIDCompte", this.vWD_gnIDCompte = new WDEntier4(),2, 0);
			this.vWD_gsMFPseudo = ajouterVariableGlobale("gsMFPseudo", this.vWD_gsMFPseudo = new WDChaineU(0, 0),3, 0);
			this.vWD_gsCheminIBF = ajouterVariableGlobale("gsCheminIBF", this.vWD_gsCheminIBF = new WDChaineU(0, 0),4, 0);
			this.vWD_gsCheminSelf = ajouterVariableGlobale("gsCheminSelf", this.vWD_gsCheminSelf = new WDChaineU(0, 0),5, 0);
			this.vWD_gtaCheminSimple = ajouterVariableGlobale("gtaCheminSimple",this.vWD_gtaCheminSimple = new WDTableauAssociatif(0, new WDChaineU("", 0), 16, 0, 16, null),6, 0);
			this.vWD_gsCheminSimpleIBF = ajouterVariableGlobale("gsCheminSimpleIBF",this.vWD_gsCheminSimpleIBF = new WDChaineU(0, 0),7, 0);
			this.vWD_gnNbTradesTotal = ajouterVariableGlobale("gnNbTradesTotal", this.vWD_gnNbTradesTotal = new WDEntier4(),8, 0);
			this.vWD_gnNbTradesTotalSelf = ajouterVariableGlobale("gnNbTradesTotalSelf",this.vWD_gnNbTradesTotalSelf = new WDEntier4(),9, 0);
			this.vWD_gtaStratCode = ajouterVariableGlobale("gtaStratCode",this.vWD_gtaStratCode = new WDTableauAssociatif(0, new WDChaineU("", 0), 16, 0, 16, null),10, 0);
			this.vWD_gbBackPresse = ajouterVariableGlobale("gbBackPressé", this.vWD_gbBackPresse = new WDBooleen(),11, 0);
			this.vWD_gnIndDisplay = ajouterVariableGlobale("gnIndDisplay", this.vWD_gnIndDisplay = new WDEntier4(),12, 0);
			this.vWD_gnNbTrades = ajouterVariableGlobale("gnNbTrades", this.vWD_gnNbTrades = new WDEntier4(),13, 0);
			this.vWD_gnNbNews = ajouterVariableGlobale("gnNbNews", this.vWD_gnNbNews = new WDEntier4(),14, 0);
			this.vWD_gnNbActions = ajouterVariableGlobale("gnNbActions", this.vWD_gnNbActions = new WDEntier4(),15, 0);
			this.vWD_gbFirstTimeREQ_BestOfTrades = ajouterVariableGlobale("gbFirstTimeREQ_BestOfTrades",this.vWD_gbFirstTimeREQ_BestOfTrades = new WDBooleen(),16, 0);
			this.vWD_gbFirstTimeREQ_Strategies = ajouterVariableGlobale("gbFirstTimeREQ_Strategies",this.vWD_gbFirstTimeREQ_Strategies = new WDBooleen(),17, 0);
			this.vWD_gbFirstTimeREQ_ELCourbes = ajouterVariableGlobale("gbFirstTimeREQ_ELCourbes",this.vWD_gbFirstTimeREQ_ELCourbes = new WDBooleen(),18, 0);
			this.vWD_gbFirstTimeREQ_ELNews = ajouterVariableGlobale("gbFirstTimeREQ_ELNews", this.vWD_gbFirstTimeREQ_ELNews = new WDBooleen(),19, 0);
			this.vWD_gnIndiceActionParcourue = ajouterVariableGlobale("gnIndiceActionParcourue",this.vWD_gnIndiceActionParcourue = new WDEntier4(),20, 0);
			this.vWD_Notifbak = ajouterVariableGlobale("Notifbak", this.vWD_Notifbak = new WDEntier4(),21, 0);
			(this.vWD_gCoulFondAchat = new WDInstance(new WDCouleurWL())).setValeur(
				WDAPIDessin_Commun.rvb(
				86,
				153,
				15)
			);
			this.vWD_gCoulFondAchat = ajouterVariableGlobale("gCoulFondAchat", this.vWD_gCoulFondAchat,22, 0);
			(this.vWD_gCoulFondVente = new WDInstance(new WDCouleurWL())).setValeur(
				WDAPIDessin_Commun.rvb(
				147,
				44,
				8)
			);
			this.vWD_gCoulFondVente = ajouterVariableGlobale("gCoulFondVente", this.vWD_gCoulFondVente,23, 0);
			(this.vWD_gExpiProcheCoulFond = new WDInstance(new WDCouleurWL())).setValeur(
				WDAPIDessin_Commun.rvb(
				120,
				45,
				0)
			);
			this.vWD_gExpiProcheCoulFond = ajouterVariableGlobale("gExpiProcheCoulFond",this.vWD_gExpiProcheCoulFond,24, 0);
			// Empties the browsed file of the four looper zones before the window is used.
			this.mWD_ONG_Display.mWD_ZR_REQ_BestOfTrades.setProp(EWDPropriete.PROP_FICHIERPARCOURU, "");
			this.mWD_ONG_Display.mWD_ZR_REQ_ELCourbes.setProp(EWDPropriete.PROP_FICHIERPARCOURU, "");
			this.mWD_ONG_Display.mWD_ZR_REQ_ELNews.setProp(EWDPropriete.PROP_FICHIERPARCOURU, "");
			this.mWD_ONG_Display.mWD_ZR_Strategies.setProp(EWDPropriete.PROP_FICHIERPARCOURU, "");
			// The window opens on plane 6. Debloque later moves it to plane 2 or 8.
			GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN, 6);
		} catch (fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale mWDErreurNonFatale) {
			// Errors are reported through catch_GEN and not rethrown, so the caller carries on.
			// Every procedure below does the same.
			mWDErreurNonFatale.catch_GEN();
		} catch (fr.pcsoft.wdjava.core.erreur.WDException mWDException) {
			mWDException.catch_GEN();
		}
	}

	public void fWD_appMiseAJour() {
		initExecProcLocale("AppMiseAJour");
		try {
			// Hides the parent, opens the browser target, then ends the program. Nothing after
			// finProgramme is meant to run.
			WDContexte.getMonParent().setProp(EWDPropriete.PROP_VISIBLE, false);
			WDAPIDivers.navigateurLanceAppli(WDContexte.compact("464896D5430ECB82DFB18FFA7D9C05BA188346713539D905275FD8CE2B00B08C65389E42E2EEF492441A00CF077B061D"));
			WDAPIVM_Commun.finProgramme();
		} catch (fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale mWDErreurNonFatale) {
			mWDErreurNonFatale.catch_GEN();
		} catch (fr.pcsoft.wdjava.core.erreur.WDException mWDException) {
			mWDException.catch_GEN();
		} finally {
			finExecProcLocale();
		}
	}

	/**
	 * Returns -1 when the platform is neither Android nor iOS, or when the server gives no usable
	 * version. Returns 1 when an update is available, after switching to plane 9. Returns 0
	 * otherwise.
	 */
	public WDObjet fWD_appVersionVerifie() {
		initExecProcLocale("AppVersionVérifie");
		try {
			WDChaineU vWD_ithVersionInstallée = new WDChaineU(0, 0);
			WDChaineU vWD_ithVersionServeur = new WDChaineU(0, 0);
			WDChaine vWD_ithBaseURL = new WDChaineU(0, 0);
			WDBooleen virMiseAJourDisponible = new WDBooleen();
			try {
				if (WDAPIVM_Commun.enModeAndroid().getBoolean()) {
					vWD_ithBaseURL
						.setValeur(WDContexte.compact("1B3EB86D223D1C55B333CBAFAAD7248672C3063F6B57AC2CF4F9FFC2D88D2E88"));
				} else if (WDAPIVM_Commun.enModeiOS().getBoolean()) {
					vWD_ithBaseURL
						.setValeur(WDContexte.compact("2757F67340A9DBF7ADCE0E774FBF5EC416EB620CE117A0CDCF45B6BF484E0948"));
				} else {
					// Any platform other than Android or iOS stops here, before the server is
					// queried.
					return new WDEntier4(-1);
				}
				// In test mode a fixed version string replaces the executable's own version
				// information.
				if (WDAPIVM_Commun.enModeTest().getBoolean()) {
					vWD_ithVersionInstallée.setValeur(WDContexte.compact("76FB0B9AD5950095E403826FC05C4C8F745CE6B722A91C9AA7A08E32C90C6E16"));
				} else {
					vWD_ithVersionInstallée
						.setValeur(WDAPIExe.exeInfo(WDContexte.compact("E0D8C32427A08EF8F269327811912A4F46028A7C7866D494988E3ED035CB81C8")));
				}
				// Asks a stored procedure on the HFSQL_QuaveRen connection for the latest published
				// version.
				vWD_ithVersionServeur.setValeur(WDAPIHF
					.hExecuteProcedure(WDAPIHF.getConnexion("HFSQL_QuaveRen"), new WDChaineU("ProcéduresStockées.Get_QuaveRen_LastVersionMobile",
						0).getString()));
				// An empty or "0" reply counts as a failure. The reply is shown to the user and -1
				// is returned.
				if (vWD_ithVersionServeur.opEgal("", 0) || vWD_ithVersionServeur.opEgal("0", 0)) {
					WDAPIDialogue
						.info((new WDChaineU(WDContexte.compact("C3339B258CA38472AC719ED44A9CEC8144C2BF0D88B22B8E4D803E236F697E887C48A22196EAABBD603FEFB253801D3B"), 0)).opPlus(
							vWD_ithVersionServeur).getString());
					return new WDEntier4(-1);
				}
				// Only a strictly lower installed version flags an update. Equal or higher leads
				// to 0.
				if (vWD_ithVersionInstallée.opInf(vWD_ithVersionServeur)) {
					virMiseAJourDisponible.setValeur(true);
				}
				if (virMiseAJourDisponible.getBoolean()) {
					fWD_mAJDisponible();
					return new WDEntier4(1);
				} else {
					return new WDEntier4(0);
				}
			} catch (fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale mWDErreurNonFatale) {
				mWDErreurNonFatale.catch_GEN();
				// On error the value carried by the exception is returned instead of -1, 0 or 1.
				return mWDErreurNonFatale.getValeurRetour();
			} catch (fr.pcsoft.wdjava.core.erreur.WDException mWDException) {
				mWDException.catch_GEN();
				return mWDException.getValeurRetour();
			}
		} finally {
			finExecProcLocale();
		}
	}

	/**
	 * Hides all seven attributes (Sens, Coef, Expi, J, Strike, Type, Stock) of legs 1 to 4 on row
	 * _nLigne of ZR_Strategies. That makes 28 attributes, all set to false.
	 */
	public void fWD_cachePattes(WDObjet _nLigne) {
		initExecProcLocale("CachePattes");
		try {
			this.mWD_ONG_Display.mWD_ZR_Strategies.get(_nLigne).get("ATT_SensVis1")
				.setValeur(WDObjetFactory.creerConst_GEN(false));
			this.mWD_ONG_Display.mWD_ZR_Strategies.get(_nLigne).get("ATT_CoefVis1")
				.setValeur(WDObjetFactory.creerConst_GEN(false));
			this.mWD_ONG_Display.mWD_ZR_Strategies.get(_nLigne).get("ATT_ExpiVis1")
				.setValeur(WDObjetFactory.creerConst_GEN(false));
			this.mWD_ONG_Display.mWD_ZR_Strategies.get(_nLigne).get("ATT_JVis1")
				.setValeur(WDObjetFactory.creerConst_GEN(false));
			this.mWD_ONG_Display.mWD_ZR_Strategies.get(_nLigne).get("ATT_StrikeVis1")
				.setValeur(WDObjetFactory.creerConst_GEN(false));
			this.mWD_ONG_Display.mWD_ZR_Strategies.get(_nLigne).get("ATT_TypeVis1")
				.setValeur(WDObjetFactory.creerConst_GEN(false));
			this.mWD_ONG_Display.mWD_ZR_Strategies.get(_nLigne).get("ATT_StockVis1")
				.setValeur(WDObjetFactory.creerConst_GEN(false));
			this.mWD_ONG_Display.mWD_ZR_Strategies.get(_nLigne).get("ATT_SensVis2")
				.setValeur(WDObjetFactory.creerConst_GEN(false));
			this.mWD_ONG_Display.mWD_ZR_Strategies.get(_nLigne).get("ATT_CoefVis2")
				.setValeur(WDObjetFactory.creerConst_GEN(false));
			this.mWD_ONG_Display.mWD_ZR_Strategies.get(_nLigne).get("ATT_ExpiVis2")
				.setValeur(WDObjetFactory.creerConst_GEN(false));
			this.mWD_ONG_Display.mWD_ZR_Strategies.get(_nLigne).get("ATT_JVis2")
				.setValeur(WDObjetFactory.creerConst_GEN(false));
			this.mWD_ONG_Display.mWD_ZR_Strategies.get(_nLigne).get("ATT_StrikeVis2")
				.setValeur(WDObjetFactory.creerConst_GEN(false));
			this.mWD_ONG_Display.mWD_ZR_Strategies.get(_nLigne).get("ATT_TypeVis2")
				.setValeur(WDObjetFactory.creerConst_GEN(false));
			this.mWD_ONG_Display.mWD_ZR_Strategies.get(_nLigne).get("ATT_StockVis2")
				.setValeur(WDObjetFactory.creerConst_GEN(false));
			this.mWD_ONG_Display.mWD_ZR_Strategies.get(_nLigne).get("ATT_SensVis3")
				.setValeur(WDObjetFactory.creerConst_GEN(false));
			this.mWD_ONG_Display.mWD_ZR_Strategies.get(_nLigne).get("ATT_CoefVis3")
				.setValeur(WDObjetFactory.creerConst_GEN(false));
			this.mWD_ONG_Display.mWD_ZR_Strategies.get(_nLigne).get("ATT_ExpiVis3")
				.setValeur(WDObjetFactory.creerConst_GEN(false));
			this.mWD_ONG_Display.mWD_ZR_Strategies.get(_nLigne).get("ATT_JVis3")
				.setValeur(WDObjetFactory.creerConst_GEN(false));
			this.mWD_ONG_Display.mWD_ZR_Strategies.get(_nLigne).get("ATT_StrikeVis3")
				.setValeur(WDObjetFactory.creerConst_GEN(false));
			this.mWD_ONG_Display.mWD_ZR_Strategies.get(_nLigne).get("ATT_TypeVis3")
				.setValeur(WDObjetFactory.creerConst_GEN(false));
			this.mWD_ONG_Display.mWD_ZR_Strategies.get(_nLigne).get("ATT_StockVis3")
				.setValeur(WDObjetFactory.creerConst_GEN(false));
			this.mWD_ONG_Display.mWD_ZR_Strategies.get(_nLigne).get("ATT_SensVis4")
				.setValeur(WDObjetFactory.creerConst_GEN(false));
			this.mWD_ONG_Display.mWD_ZR_Strategies.get(_nLigne).get("ATT_CoefVis4")
				.setValeur(WDObjetFactory.creerConst_GEN(false));
			this.mWD_ONG_Display.mWD_ZR_Strategies.get(_nLigne).get("ATT_ExpiVis4")
				.setValeur(WDObjetFactory.creerConst_GEN(false));
			this.mWD_ONG_Display.mWD_ZR_Strategies.get(_nLigne).get("ATT_JVis4")
				.setValeur(WDObjetFactory.creerConst_GEN(false));
			this.mWD_ONG_Display.mWD_ZR_Strategies.get(_nLigne).get("ATT_StrikeVis4")
				.setValeur(WDObjetFactory.creerConst_GEN(false));
			this.mWD_ONG_Display.mWD_ZR_Strategies.get(_nLigne).get("ATT_TypeVis4")
				.setValeur(WDObjetFactory.creerConst_GEN(false));
			this.mWD_ONG_Display.mWD_ZR_Strategies.get(_nLigne).get("ATT_StockVis4")
				.setValeur(WDObjetFactory.creerConst_GEN(false));
		} catch (fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale mWDErreurNonFatale) {
			mWDErreurNonFatale.catch_GEN();
		} catch (fr.pcsoft.wdjava.core.erreur.WDException mWDException) {
			mWDException.catch_GEN();
		} finally {
			finExecProcLocale();
		}
	}

	public void fWD_debloque() {
		initExecProcLocale("Debloque");
		try {
			// The result of this call is discarded. The project is then reached through its static
			// members.
			GWDPIB_Folio_Mobile.getInstance();
			// When gbNotif is 2, the stored parameter is set to "1", the text of
			// String.valueOf(1). The explanatory message is skipped in test mode.
			if (GWDPIB_Folio_Mobile.vWD_gbNotif.opEgal(2, 0)) {
				WDAPIPersist.sauveParametre(WDContexte.compact("5EE110323283E689B1E71B91498963C0A4F63B1C8C6C6E48A5C770DD8F87C7F2"), String.valueOf(new WDEntier4(1).getInt()));
				if (!WDAPIVM_Commun.enModeTest().getBoolean()) {
					WDAPIDialogue
						.info("Pour activer les notifications (infos en temps réel), il faudra relancer cette appli Mobile encore une fois");
				}
			}
			// Launch mode "T" goes to plane 8 with the transfer control shown and the result label
			// hidden. The first argument of fenCoulissanteVisible is 0, and false is passed as the
			// integer 0. Any other mode goes to plane 2 with display 1.
			if (vWD_gsModeLancement.opEgal("T", 0)) {
				GWDPIB_Folio_Mobile.instance.mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN, 8);
				this.mWD_LIB_RESULT.setProp(EWDPropriete.PROP_VISIBLE, false);
				this.mWD_POT_Transfert.setProp(EWDPropriete.PROP_VISIBLE, true);
				WDAPIFenetre.fenCoulissanteVisible(0, (new WDBooleen(false)).getInt());
			} else {
				GWDPIB_Folio_Mobile.instance.mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN, 2);
				fWD_modifDisplay(new WDEntier4(1));
			}
		} catch (fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale mWDErreurNonFatale) {
			mWDErreurNonFatale.catch_GEN();
		} catch (fr.pcsoft.wdjava.core.erreur.WDException mWDException) {
			mWDException.catch_GEN();
		} finally {
			finExecProcLocale();
		}
	}

	public void fWD_ignoreVersion() {
		initExecProcLocale("IgnoreVersion");
		try {
			// Closes the application without updating.
			WDAPIVM_Commun.finProgramme();
		} catch (fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale mWDErreurNonFatale) {
			mWDErreurNonFatale.catch_GEN();
		} catch (fr.pcsoft.wdjava.core.erreur.WDException mWDException) {
			mWDException.catch_GEN();
		} finally {
			finExecProcLocale();
		}
	}

	/**
	 * Returns the last weekday strictly before the given date. An invalid date is returned
	 * unchanged.
	 */
	public WDObjet fWD_jourOuvreAVANT(WDObjet _dJAvant0ref) {
		initExecProcLocale("JourOuvréAVANT");
		try {
			WDObjet vWD_dResultat = WDParametre.traiterParametre(_dJAvant0ref, 1, 24, 0);
			try {
				if (WDAPIDate_Commun.dateValide(vWD_dResultat).getBoolean()) {
					// Steps back one day first, so a weekday input does not return itself.
					vWD_dResultat.opPreDecrementProp(EWDPropriete.PROP_JOUR);
					// Recule tant que la date tombe un week-end
					while (WDAPIDate_Commun.dateVersJour(vWD_dResultat).opSup(5)) {
						vWD_dResultat.opPreDecrementProp(EWDPropriete.PROP_JOUR);
					}
				}
			} catch (fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale mWDErreurNonFatale) {
				mWDErreurNonFatale.catch_GEN();
				return mWDErreurNonFatale.getValeurRetour();
			} catch (fr.pcsoft.wdjava.core.erreur.WDException mWDException) {
				mWDException.catch_GEN();
				return mWDException.getValeurRetour();
			}
			return vWD_dResultat;

		} finally {
			finExecProcLocale();
		}
	}

	/**
	 * Returns the given date if it is a weekday, otherwise the Friday before it. For example,
	 * Saturday gives the day before and Sunday gives two days before. An invalid date is returned
	 * unchanged.
	 */
	public WDObjet fWD_jourOuvreDERNIER(WDObjet _dJour0ref) {
		initExecProcLocale("JourOuvréDERNIER");
		try {
			WDObjet vWD_dResultat = WDParametre.traiterParametre(_dJour0ref, 1, 24, 0);
			try {
				if (WDAPIDate_Commun.dateValide(vWD_dResultat).getBoolean()) {
					// Recule tant que la date tombe un week-end
					while (WDAPIDate_Commun.dateVersJour(vWD_dResultat).opSup(5)) {
						vWD_dResultat.opPreDecrementProp(EWDPropriete.PROP_JOUR);
					}
				}
			} catch (fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale mWDErreurNonFatale) {
				mWDErreurNonFatale.catch_GEN();
				return mWDErreurNonFatale.getValeurRetour();
			} catch (fr.pcsoft.wdjava.core.erreur.WDException mWDException) {
				mWDException.catch_GEN();
				return mWDException.getValeurRetour();
			}
			return vWD_dResultat;

		} finally {
			finExecProcLocale();
		}
	}

	public void fWD_mAJDisponible() {
		initExecProcLocale("MAJDisponible");
		try {
			// Plane 9 of the current window is the update screen reached from AppVersionVérifie.
			WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 9);
		} catch (fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale mWDErreurNonFatale) {
			mWDErreurNonFatale.catch_GEN();
		} catch (fr.pcsoft.wdjava.core.erreur.WDException mWDException) {
			mWDException.catch_GEN();
		} finally {
			finExecProcLocale();
		}
	}

}
