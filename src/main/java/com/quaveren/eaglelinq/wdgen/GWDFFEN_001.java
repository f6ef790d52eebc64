package com.quaveren.eaglelinq.wdgen;

import app.color.ColorValue;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPICodeBarres;
import fr.pcsoft.wdjava.api.WDAPIDate_Commun;
import fr.pcsoft.wdjava.api.WDAPIDessin_Commun;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD_Commun;
import fr.pcsoft.wdjava.api.WDAPIDivers_Commun;
import fr.pcsoft.wdjava.api.WDAPIExe;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFenetre_Commun;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIHash;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINotificationPush;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPISerialise;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM_Commun;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.allocation.WDObjetFactory;
import fr.pcsoft.wdjava.core.annotations.MethodParamsInfo;
import fr.pcsoft.wdjava.core.annotations.ParamInfo;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProcedureInterne;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.poo.WDAbstractInstance;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.media.WDCodeBarres;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDChampFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet;
import fr.pcsoft.wdjava.ui.champs.potentiometre.WDPotentiometre;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeFichierEnMemoire;
import fr.pcsoft.wdjava.ui.couleur.WDCouleurWL;
import fr.pcsoft.wdjava.ui.gesture.WDGesture;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;
import fr.pcsoft.wdjava.ui.style.degrade.WDDegradeFactory;
import fr.pcsoft.wdjava.ws.WDWSManager;
import fr.pcsoft.wdjava.ws.WDXSDEntiteJNI;

/**
 * Window class: each public field holds one control or one window-level variable. Controls are
 * created in creerChamps, and variables start as the shared unallocated marker.
 */
public class GWDFFEN_001 extends WDFenetre
{
	public GWDFEN_001_LeftSliding mWD_FEN_001_LeftSliding;

	/**
	 * Inner (non-static) class: setFenetre reads the enclosing window through GWDFFEN_001.this, so
	 * an instance can only be built from an existing window.
	 */
	public class GWDFEN_001_LeftSliding extends WDSlidingMenu
	{
		@Override public void initialiserObjet()
		{
			// The base initialisation runs first, so the settings below are applied on top of its
			// defaults rather than being reset by it.
			super.initialiserObjet();
			super.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			// The menu's content is the internal window named "FI_Menu"; renaming that window
			// means updating this string too.
			super.setFenetreInterne( "FI_Menu" );
			setParamSlidingMenu(0, true, 0);
			// Kept last so the menu is finalised only after the owning window, the content and the
			// parameters are all set.
			super.terminerInitialisation();
		}
	}

	public WDGroupe mWD_GR_MenuTab;
	public WDGroupe mWD_GR_Graphes;
	public WDGroupe mWD_GR_Pattes;
	public WDGroupe mWD_GR_NSVisible;
	public GWDIMG_Fond mWD_IMG_Fond;
	public GWDIMG_SansNom1 mWD_IMG_SansNom1;
	public GWDSAI_Compte mWD_SAI_Compte;
	public GWDSAI_Pseudo mWD_SAI_Pseudo;
	public GWDSAI_key mWD_SAI_key;
	public GWDBTN_Login mWD_BTN_Login;
	public GWDONG_Display mWD_ONG_Display;
	public GWDIMG_zoom mWD_IMG_zoom;
	public GWDBTN_FERMER mWD_BTN_FERMER;
	public GWDLIB_PutZoom mWD_LIB_PutZoom;
	public GWDBTN_SansNom1 mWD_BTN_SansNom1;
	public GWDBTN_ValidPref mWD_BTN_ValidPref;
	public GWDINT_NotifPush mWD_INT_NotifPush;
	public GWDBTN_FERMER1 mWD_BTN_FERMER1;
	public GWDIMG_NewsZoom mWD_IMG_NewsZoom;
	public GWDLIB_NewsZoom mWD_LIB_NewsZoom;
	public GWDLIB_TimestampZoom mWD_LIB_TimestampZoom;
	public GWDIMG_SansNom2 mWD_IMG_SansNom2;
	public GWDBTN_Pref mWD_BTN_Pref;
	public GWDLIB_Pref mWD_LIB_Pref;
	public GWDBTN_PUSHTEST mWD_BTN_PUSHTEST;
	public GWDBTN_Back mWD_BTN_Back;
	public GWDBTN_MENU mWD_BTN_MENU;
	public GWDLIB_TitreZOOM mWD_LIB_TitreZOOM;
	public GWDLIB_TitreMenu1 mWD_LIB_TitreMenu1;
	public GWDSAI_GsIMEIvirtuel mWD_SAI_GsIMEIvirtuel;
	public GWDSAI_GsIMEIvirtuel1 mWD_SAI_GsIMEIvirtuel1;
	public GWDSAI_Version mWD_SAI_Version;
	public GWDBAKUP_IMEI mWD_BAKUP_IMEI;
	public GWDBTN_Lien mWD_BTN_Lien;
	public GWDIMG_FondPortrait mWD_IMG_FondPortrait;
	public GWDIMG_FondPaysage mWD_IMG_FondPaysage;
	public GWDLIB_Connexion mWD_LIB_Connexion;
	public GWDCMOD_LiveUpdate mWD_CMOD_LiveUpdate;
	public GWDLIB_NewsCalcul mWD_LIB_NewsCalcul;
	public GWDBTN_Lien1 mWD_BTN_Lien1;
	public GWDIMG_Ico16_LPC mWD_IMG_Ico16_LPC;
	public GWDIMG_Ico16_LPB mWD_IMG_Ico16_LPB;
	public GWDIMG_Ico16_NP mWD_IMG_Ico16_NP;
	public GWDIMG_Ico16_LO mWD_IMG_Ico16_LO;
	public GWDIMG_Ico16_LG mWD_IMG_Ico16_LG;
	public GWDIMG_Ico16_LD mWD_IMG_Ico16_LD;
	public GWDIMG_Ico16_PRT mWD_IMG_Ico16_PRT;
	public GWDIMG_Ico16_CRT mWD_IMG_Ico16_CRT;
	public GWDIMG_Ico16_CS mWD_IMG_Ico16_CS;
	public GWDIMG_Ico16_DC mWD_IMG_Ico16_DC;
	public GWDIMG_Ico16_DCS mWD_IMG_Ico16_DCS;
	public GWDIMG_Ico16_DP mWD_IMG_Ico16_DP;
	public GWDIMG_Ico16_NC mWD_IMG_Ico16_NC;
	public GWDIMG_Ico16_LCC mWD_IMG_Ico16_LCC;
	public GWDIMG_Ico16_CPS mWD_IMG_Ico16_CPS;
	public GWDIMG_Ico16_LCB mWD_IMG_Ico16_LCB;
	public GWDIMG_Ico16_CP mWD_IMG_Ico16_CP;
	public GWDIMG_Ico16_MP mWD_IMG_Ico16_MP;
	public GWDIMG_Ico16_COL mWD_IMG_Ico16_COL;
	public GWDIMG_Ico16_IC mWD_IMG_Ico16_IC;
	public GWDIMG_Ico16_CDP mWD_IMG_Ico16_CDP;
	public GWDIMG_Ico16_IB mWD_IMG_Ico16_IB;
	public GWDIMG_Ico16_CDC mWD_IMG_Ico16_CDC;
	public GWDIMG_Ico16_DPS mWD_IMG_Ico16_DPS;
	public GWDIMG_Ico16_SD mWD_IMG_Ico16_SD;
	public GWDIMG_Ico16_SG mWD_IMG_Ico16_SG;
	public GWDIMG_Ico16_ST mWD_IMG_Ico16_ST;
	public GWDIMG_Ico16_ZR mWD_IMG_Ico16_ZR;
	public GWDIMG_Ico16_CC mWD_IMG_Ico16_CC;
	public GWDIMG_Ico16_CCS mWD_IMG_Ico16_CCS;
	public GWDIMG_Ico16_CRS mWD_IMG_Ico16_CRS;
	public GWDIMG_Ico16_DES mWD_IMG_Ico16_DES;
	public GWDIMG_Ico16_LC mWD_IMG_Ico16_LC;
	public GWDIMG_Ico16_LP mWD_IMG_Ico16_LP;
	public GWDIMG_Ico16_MS mWD_IMG_Ico16_MS;
	public GWDIMG_Ico16_Rhino mWD_IMG_Ico16_Rhino;
	public GWDPOT_Transfert mWD_POT_Transfert;
	public GWDIMG_Desktop2 mWD_IMG_Desktop2;
	public GWDIMG_Flechedroite mWD_IMG_Flechedroite;
	public GWDIMG_Portable mWD_IMG_Portable;
	public GWDIMG_Logo_bleu_Ombre_IconeTop mWD_IMG_Logo_bleu_Ombre_IconeTop;
	public GWDLIB_Libelle mWD_LIB_Libelle;
	public GWDLIB_Libelle1 mWD_LIB_Libelle1;
	public GWDLIB_RESULT mWD_LIB_RESULT;
	public GWDBTN_MENU1 mWD_BTN_MENU1;
	public GWDLIB_TitreMenu2 mWD_LIB_TitreMenu2;
	public GWDLIB_Info mWD_LIB_Info;
	public GWDMMENU_Pref mWD_MENU_Pref;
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

	/**
	 * Builds only the variables; controls stay null until creerChamps runs.
	 */
	public GWDFFEN_001()
	{
		super();

		// Global variables start out unallocated
		WDVarNonAllouee ref = WDVarNonAllouee.ref;
		// Every variable below gets this one shared instance instead of null, so a read before
		// real assignment hits the unallocated marker rather than throwing a NullPointerException.
		vWD_gsMode = ref;
		vWD_gsModeLancement = ref;
		vWD_gnIDCompte = ref;
		vWD_gsMFPseudo = ref;
		vWD_gsCheminIBF = ref;
		vWD_gsCheminSelf = ref;
		vWD_gtaCheminSimple = ref;
		vWD_gsCheminSimpleIBF = ref;
		vWD_gnNbTradesTotal = ref;
		vWD_gnNbTradesTotalSelf = ref;
		vWD_gtaStratCode = ref;
		vWD_gbBackPresse = ref;
		vWD_gnIndDisplay = ref;
		vWD_gnNbTrades = ref;
		vWD_gnNbNews = ref;
		vWD_gnNbActions = ref;
		vWD_gbFirstTimeREQ_BestOfTrades = ref;
		vWD_gbFirstTimeREQ_Strategies = ref;
		vWD_gbFirstTimeREQ_ELCourbes = ref;
		vWD_gbFirstTimeREQ_ELNews = ref;
		vWD_gnIndiceActionParcourue = ref;
		vWD_Notifbak = ref;
		vWD_gCoulFondAchat = ref;
		vWD_gCoulFondVente = ref;
		vWD_gExpiProcheCoulFond = ref;
	}


	/**
	 * Sets the initial position and size for the given layout number, after the base class has
	 * applied its own settings.
	 */
	@Override public void appliquerAgencement( int nNumAgencement )
	{
		super.appliquerAgencement( nNumAgencement );

		// Layout 0 is handled outside the switch; it gets 320x509.
		if( nNumAgencement != 0 )
		{
			switch( nNumAgencement )
			{
				// Layouts 1 and 3 are wider than tall (533x296, 1280x752); layout 2 is taller than
				// wide (800x1232). Every branch keeps the position at (0, 0).
				case 1:
					super.setPositionInitiale( 0, 0 );
					super.setTailleInitiale( 533, 296 );
					break;

				case 2:
					super.setPositionInitiale( 0, 0 );
					super.setTailleInitiale( 800, 1232 );
					break;

				case 3:
					super.setPositionInitiale( 0, 0 );
					super.setTailleInitiale( 1280, 752 );
					break;

				// Any number other than 0 to 3 leaves the position and size exactly as the base
				// class set them.
				default:
					break;
			}
		}
		else
		{
			super.setPositionInitiale( 0, 0 );
			super.setTailleInitiale( 320, 509 );
		}
	}

	/**
	 * Instantiates every control field. The four groups are plain WDGroupe objects and have no
	 * class of their own here.
	 */
	@Override public void creerChamps()
	{
		mWD_GR_MenuTab = new WDGroupe();
		mWD_GR_Graphes = new WDGroupe();
		mWD_GR_Pattes = new WDGroupe();
		mWD_GR_NSVisible = new WDGroupe();
		mWD_IMG_Fond = new GWDIMG_Fond();
		mWD_IMG_SansNom1 = new GWDIMG_SansNom1();
		mWD_SAI_Compte = new GWDSAI_Compte();
		mWD_SAI_Pseudo = new GWDSAI_Pseudo();
		mWD_SAI_key = new GWDSAI_key();
		mWD_BTN_Login = new GWDBTN_Login();
		mWD_ONG_Display = new GWDONG_Display();
		mWD_IMG_zoom = new GWDIMG_zoom();
		mWD_BTN_FERMER = new GWDBTN_FERMER();
		mWD_LIB_PutZoom = new GWDLIB_PutZoom();
		mWD_BTN_SansNom1 = new GWDBTN_SansNom1();
		mWD_BTN_ValidPref = new GWDBTN_ValidPref();
		mWD_INT_NotifPush = new GWDINT_NotifPush();
		mWD_BTN_FERMER1 = new GWDBTN_FERMER1();
		mWD_IMG_NewsZoom = new GWDIMG_NewsZoom();
		mWD_LIB_NewsZoom = new GWDLIB_NewsZoom();
		mWD_LIB_TimestampZoom = new GWDLIB_TimestampZoom();
		mWD_IMG_SansNom2 = new GWDIMG_SansNom2();
		mWD_BTN_Pref = new GWDBTN_Pref();
		mWD_LIB_Pref = new GWDLIB_Pref();
		mWD_BTN_PUSHTEST = new GWDBTN_PUSHTEST();
		mWD_BTN_Back = new GWDBTN_Back();
		mWD_BTN_MENU = new GWDBTN_MENU();
		mWD_LIB_TitreZOOM = new GWDLIB_TitreZOOM();
		mWD_LIB_TitreMenu1 = new GWDLIB_TitreMenu1();
		mWD_SAI_GsIMEIvirtuel = new GWDSAI_GsIMEIvirtuel();
		mWD_SAI_GsIMEIvirtuel1 = new GWDSAI_GsIMEIvirtuel1();
		mWD_SAI_Version = new GWDSAI_Version();
		mWD_BAKUP_IMEI = new GWDBAKUP_IMEI();
		mWD_BTN_Lien = new GWDBTN_Lien();
		mWD_IMG_FondPortrait = new GWDIMG_FondPortrait();
		mWD_IMG_FondPaysage = new GWDIMG_FondPaysage();
		mWD_LIB_Connexion = new GWDLIB_Connexion();
		mWD_CMOD_LiveUpdate = new GWDCMOD_LiveUpdate();
		mWD_LIB_NewsCalcul = new GWDLIB_NewsCalcul();
		mWD_BTN_Lien1 = new GWDBTN_Lien1();
		mWD_IMG_Ico16_LPC = new GWDIMG_Ico16_LPC();
		mWD_IMG_Ico16_LPB = new GWDIMG_Ico16_LPB();
		mWD_IMG_Ico16_NP = new GWDIMG_Ico16_NP();
		mWD_IMG_Ico16_LO = new GWDIMG_Ico16_LO();
		mWD_IMG_Ico16_LG = new GWDIMG_Ico16_LG();
		mWD_IMG_Ico16_LD = new GWDIMG_Ico16_LD();
		mWD_IMG_Ico16_PRT = new GWDIMG_Ico16_PRT();
		mWD_IMG_Ico16_CRT = new GWDIMG_Ico16_CRT();
		mWD_IMG_Ico16_CS = new GWDIMG_Ico16_CS();
		mWD_IMG_Ico16_DC = new GWDIMG_Ico16_DC();
		mWD_IMG_Ico16_DCS = new GWDIMG_Ico16_DCS();
		mWD_IMG_Ico16_DP = new GWDIMG_Ico16_DP();
		mWD_IMG_Ico16_NC = new GWDIMG_Ico16_NC();
		mWD_IMG_Ico16_LCC = new GWDIMG_Ico16_LCC();
		mWD_IMG_Ico16_CPS = new GWDIMG_Ico16_CPS();
		mWD_IMG_Ico16_LCB = new GWDIMG_Ico16_LCB();
		mWD_IMG_Ico16_CP = new GWDIMG_Ico16_CP();
		mWD_IMG_Ico16_MP = new GWDIMG_Ico16_MP();
		mWD_IMG_Ico16_COL = new GWDIMG_Ico16_COL();
		mWD_IMG_Ico16_IC = new GWDIMG_Ico16_IC();
		mWD_IMG_Ico16_CDP = new GWDIMG_Ico16_CDP();
		mWD_IMG_Ico16_IB = new GWDIMG_Ico16_IB();
		mWD_IMG_Ico16_CDC = new GWDIMG_Ico16_CDC();
		mWD_IMG_Ico16_DPS = new GWDIMG_Ico16_DPS();
		mWD_IMG_Ico16_SD = new GWDIMG_Ico16_SD();
		mWD_IMG_Ico16_SG = new GWDIMG_Ico16_SG();
		mWD_IMG_Ico16_ST = new GWDIMG_Ico16_ST();
		mWD_IMG_Ico16_ZR = new GWDIMG_Ico16_ZR();
		mWD_IMG_Ico16_CC = new GWDIMG_Ico16_CC();
		mWD_IMG_Ico16_CCS = new GWDIMG_Ico16_CCS();
		mWD_IMG_Ico16_CRS = new GWDIMG_Ico16_CRS();
		mWD_IMG_Ico16_DES = new GWDIMG_Ico16_DES();
		mWD_IMG_Ico16_LC = new GWDIMG_Ico16_LC();
		mWD_IMG_Ico16_LP = new GWDIMG_Ico16_LP();
		mWD_IMG_Ico16_MS = new GWDIMG_Ico16_MS();
		mWD_IMG_Ico16_Rhino = new GWDIMG_Ico16_Rhino();
		mWD_POT_Transfert = new GWDPOT_Transfert();
		mWD_IMG_Desktop2 = new GWDIMG_Desktop2();
		mWD_IMG_Flechedroite = new GWDIMG_Flechedroite();
		mWD_IMG_Portable = new GWDIMG_Portable();
		mWD_IMG_Logo_bleu_Ombre_IconeTop = new GWDIMG_Logo_bleu_Ombre_IconeTop();
		mWD_LIB_Libelle = new GWDLIB_Libelle();
		mWD_LIB_Libelle1 = new GWDLIB_Libelle1();
		mWD_LIB_RESULT = new GWDLIB_RESULT();
		mWD_BTN_MENU1 = new GWDBTN_MENU1();
		mWD_LIB_TitreMenu2 = new GWDLIB_TitreMenu2();
		mWD_LIB_Info = new GWDLIB_Info();
		// Created after all other controls; its initialiserObjet binds it to this window through
		// the outer instance.
		mWD_FEN_001_LeftSliding = new GWDFEN_001_LeftSliding();
		mWD_MENU_Pref = new GWDMMENU_Pref();
	}
	
	
	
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

	/**
	 * Fills row pWD_prmVarZres of ZR_Strategies from up to four legs of the strategy, taken in
	 * order 1 to 4. A leg whose coefficient is 0 ends the fill, so the legs after it are never
	 * read and this call writes none of their controls.
	 */
	public

	// PROCEDURES LOCALES
	void fWD_mAJ_4pattesStrat( WDObjet pWD_prmStrat, WDObjet pWD_prmVarZres ) {
		// Paired with finExecProcLocale in the finally block, so each of the four early returns
		// below still closes the local procedure.
		initExecProcLocale( "MAJ_4pattesStrat" ) ;
		try {
			// The parameter is read as a GWDCSTStrategieMob. Every later access goes through
			// checkType on that class.
			WDObjet vWD_prmStrat = WDParametre.traiterParametreClasse( pWD_prmStrat, 1, GWDCSTStrategieMob.class, 36, 0 ) ;
			try {
				// Si la leg1 de la structure est vide, on s'arrête
				if (vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_CoefX_1.opEgal(0,0)) {
					// The first leg decides whether anything is shown at all. When CoefX_1 equals
					// 0, nothing in the row is written.
					return;
				}

				// Si prmStrat.SymbolX_1 <> ""
				if (vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_SymbolX_1.opDiff("")) {
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres;

					// An explicit symbol takes precedence over the sign of the coefficient. This
					// branch sets no background color, so LIB_SENS1 keeps whatever color it
					// already has.
					LI_VarZres = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_SENS1");
					LI_VarZres.setValeur(vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_SymbolX_1);

					// Si prmStrat.CoefX_1 < 0
				} else if (vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_CoefX_1.opInf(0)) {
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres2;

					LI_VarZres2 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_SENS1");
					LI_VarZres2.setValeur(WDObjetFactory.creerConst_GEN(WDContexte.compact("875905C9384F9960604825EF0B684C5C26F648EE32D9614652D27C161A637943")));

					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres3;

					LI_VarZres3 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_SENS1");
					// Negative coefficients get the sale background.
					LI_VarZres3.setProp(EWDPropriete.PROP_COULEURFOND, vWD_gCoulFondVente);

					// Autres cas
				} else {
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres4;

					LI_VarZres4 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_SENS1");
					LI_VarZres4.setValeur(WDObjetFactory.creerConst_GEN(WDContexte.compact("452D41A896C053668CA52A5A6BF283A7876F8857795F02DF7E12A09094ED88EE")));

					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres5;

					LI_VarZres5 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_SENS1");
					// Reached only for positive coefficients, which get the purchase background.
					LI_VarZres5.setProp(EWDPropriete.PROP_COULEURFOND, vWD_gCoulFondAchat);

				}

				// Reste de la ligne
				// VARIABLES TEMPORAIRES
				WDObjet LI_VarZres6;

				// Set on every path past the zero check, including the case where a symbol was
				// written.
				LI_VarZres6 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("ATT_SensVis1");
				LI_VarZres6.setValeur(WDObjetFactory.creerConst_GEN(true));
				// VARIABLES TEMPORAIRES
				WDObjet LI_VarZres7;

				LI_VarZres7 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_Coef1");
				// The "+d" format asks for the sign to be written too, so negative and positive
				// coefficients read apart in LIB_Coef1.
				LI_VarZres7.setValeur(WDAPINum.numeriqueVersChaine(vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_CoefX_1,new WDChaineU("+d")));
				// VARIABLES TEMPORAIRES
				WDObjet LI_VarZres8;

				LI_VarZres8 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("ATT_CoefVis1");
				LI_VarZres8.setValeur(WDObjetFactory.creerConst_GEN(true));
				// Si il y a une date dans la propriété
				if (WDAPIDate_Commun.dateValide(vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_ExpirationX_1).getBoolean()) {
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres9;

					// Reached only when ExpirationX_1 is a valid date. Otherwise LIB_Expi1, LIB_J1
					// and their visibility attributes are left as they were.
					LI_VarZres9 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_Expi1");
					LI_VarZres9.setValeur(vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_ExpirationX_1);
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres10;

					LI_VarZres10 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("ATT_ExpiVis1");
					LI_VarZres10.setValeur(WDObjetFactory.creerConst_GEN(true));
					// LIB_J1 = "J+" + DateDifférence(DateSys(), prmStrat.ExpirationX_1)
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres11;

					LI_VarZres11 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_J1");
					// Days from today to the expiration, appended after "J+". A date 12 days ahead
					// gives "J+12". A past date puts a negative count after the prefix.
					LI_VarZres11.setValeur(new WDChaineU("J+").opPlus(WDAPIDate_Commun.dateDifference(WDAPIDate_Commun.dateSys(),vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_ExpirationX_1)));
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres12;

					LI_VarZres12 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("ATT_JVis1");
					LI_VarZres12.setValeur(WDObjetFactory.creerConst_GEN(true));
					// Couleur de fond de LIB_J1 : gExpiProcheCoulFond si l'expiration est à 30 jours ou moins, sinon -1
					WDObjet LI_VarZres13;
					// The day count is computed again for the color. Any value of 30 or less picks
					// gExpiProcheCoulFond, and that includes today and dates already past. For
					// example, 30 days ahead is tinted and 31 is not.
					if (WDAPIDate_Commun.dateDifference(WDAPIDate_Commun.dateSys(),vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_ExpirationX_1).opInfEgal(30)) {
						LI_VarZres13 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_J1");
						LI_VarZres13.setProp(EWDPropriete.PROP_COULEURFOND, vWD_gExpiProcheCoulFond);
					} else {
						LI_VarZres13 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_J1");
						// Writing -1 in the other case replaces any color set earlier on LIB_J1,
						// so a tint from a near date does not stay on a far one.
						LI_VarZres13.setProp(EWDPropriete.PROP_COULEURFOND, -1);
					}

				}
				// Si prmStrat.TypeX_1 = "S"
				if (vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_TypeX_1.opEgal("S",0)) {
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres14;

					// For type "S" only the stock marker is turned on. The strike and type
					// controls and their visibility attributes are not touched.
					LI_VarZres14 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("ATT_StockVis1");
					LI_VarZres14.setValeur(WDObjetFactory.creerConst_GEN(true));

					// Autres cas
				} else {
					WDObjet LI_VarZres15;
					LI_VarZres15 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("ATT_StockVis1");
					// Any type other than "S", including an empty one, hides the stock marker and
					// shows the strike and the type instead.
					LI_VarZres15.setValeur(WDObjetFactory.creerConst_GEN(false));
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres16;

					LI_VarZres16 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_Strike1");
					LI_VarZres16.setValeur(vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_StrikeX_1);
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres17;

					LI_VarZres17 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("ATT_StrikeVis1");
					LI_VarZres17.setValeur(WDObjetFactory.creerConst_GEN(true));
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres18;

					LI_VarZres18 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_Type1");
					LI_VarZres18.setValeur(vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_TypeX_1);
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres19;

					LI_VarZres19 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("ATT_TypeVis1");
					LI_VarZres19.setValeur(WDObjetFactory.creerConst_GEN(true));
				}

				// Si la leg2 de la structure est vide, on s'arrête
				if (vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_CoefX_2.opEgal(0,0)) {
					// Leg 2 follows the same rules as leg 1. A zero CoefX_2 stops here, with leg 1
					// already written.
					return;
				}

				// Si prmStrat.SymbolX_2 <> ""
				if (vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_SymbolX_2.opDiff("")) {
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres20;

					LI_VarZres20 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_SENS2");
					LI_VarZres20.setValeur(vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_SymbolX_2);

					// Si prmStrat.CoefX_2 < 0
				} else if (vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_CoefX_2.opInf(0)) {
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres21;

					LI_VarZres21 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_SENS2");
					LI_VarZres21.setValeur(WDObjetFactory.creerConst_GEN(WDContexte.compact("2E5BB46067EB2D690A19092A6FEE84768A3E109A1252ADF5DCB7D7ECDAE8D192")));

					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres22;

					LI_VarZres22 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_SENS2");
					LI_VarZres22.setProp(EWDPropriete.PROP_COULEURFOND, vWD_gCoulFondVente);

					// Autres cas
				} else {
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres23;

					LI_VarZres23 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_SENS2");
					LI_VarZres23.setValeur(WDObjetFactory.creerConst_GEN(WDContexte.compact("BB4EB18C3240B816F02F093453C6B0A2131A691472ED93DFD5C4B7F0904C2490")));

					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres24;

					LI_VarZres24 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_SENS2");
					LI_VarZres24.setProp(EWDPropriete.PROP_COULEURFOND, vWD_gCoulFondAchat);

				}

				// Reste de la ligne
				// VARIABLES TEMPORAIRES
				WDObjet LI_VarZres25;

				LI_VarZres25 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("ATT_SensVis2");
				LI_VarZres25.setValeur(WDObjetFactory.creerConst_GEN(true));
				// VARIABLES TEMPORAIRES
				WDObjet LI_VarZres26;

				LI_VarZres26 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_Coef2");
				LI_VarZres26.setValeur(WDAPINum.numeriqueVersChaine(vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_CoefX_2,new WDChaineU("+d")));
				// VARIABLES TEMPORAIRES
				WDObjet LI_VarZres27;

				LI_VarZres27 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("ATT_CoefVis2");
				LI_VarZres27.setValeur(WDObjetFactory.creerConst_GEN(true));
				// Si il y a une date dans la propriété
				if (WDAPIDate_Commun.dateValide(vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_ExpirationX_2).getBoolean()) {
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres28;

					LI_VarZres28 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_Expi2");
					LI_VarZres28.setValeur(vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_ExpirationX_2);
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres29;

					LI_VarZres29 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("ATT_ExpiVis2");
					LI_VarZres29.setValeur(WDObjetFactory.creerConst_GEN(true));
					// LIB_J2 = "J+" + DateDifférence(DateSys(), prmStrat.ExpirationX_2)
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres30;

					LI_VarZres30 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_J2");
					LI_VarZres30.setValeur(new WDChaineU("J+").opPlus(WDAPIDate_Commun.dateDifference(WDAPIDate_Commun.dateSys(),vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_ExpirationX_2)));
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres31;

					LI_VarZres31 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("ATT_JVis2");
					LI_VarZres31.setValeur(WDObjetFactory.creerConst_GEN(true));
					// Couleur de fond de LIB_J2 : gExpiProcheCoulFond si l'expiration est à 30 jours ou moins, sinon -1
					WDObjet LI_VarZres32;
					// Same 30-day rule as for LIB_J1. Past dates are tinted too.
					if (WDAPIDate_Commun.dateDifference(WDAPIDate_Commun.dateSys(),vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_ExpirationX_2).opInfEgal(30)) {
						LI_VarZres32 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_J2");
						LI_VarZres32.setProp(EWDPropriete.PROP_COULEURFOND, vWD_gExpiProcheCoulFond);
					} else {
						LI_VarZres32 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_J2");
						// Clears any tint set earlier on LIB_J2.
						LI_VarZres32.setProp(EWDPropriete.PROP_COULEURFOND, -1);
					}

				}
				// Si prmStrat.TypeX_2 = "S"
				if (vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_TypeX_2.opEgal("S",0)) {
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres33;

					LI_VarZres33 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("ATT_StockVis2");
					LI_VarZres33.setValeur(WDObjetFactory.creerConst_GEN(true));

					// Autres cas
				} else {
					WDObjet LI_VarZres34;
					LI_VarZres34 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("ATT_StockVis2");
					LI_VarZres34.setValeur(WDObjetFactory.creerConst_GEN(false));
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres35;

					LI_VarZres35 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_Strike2");
					LI_VarZres35.setValeur(vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_StrikeX_2);
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres36;

					LI_VarZres36 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("ATT_StrikeVis2");
					LI_VarZres36.setValeur(WDObjetFactory.creerConst_GEN(true));
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres37;

					LI_VarZres37 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_Type2");
					LI_VarZres37.setValeur(vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_TypeX_2);
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres38;

					LI_VarZres38 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("ATT_TypeVis2");
					LI_VarZres38.setValeur(WDObjetFactory.creerConst_GEN(true));
				}

				// Si la leg3 de la structure est vide, on s'arrête
				if (vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_CoefX_3.opEgal(0,0)) {
					// Leg 3 follows the same rules. A zero CoefX_3 stops here, after legs 1 and 2
					// are written.
					return;
				}

				// Si prmStrat.SymbolX_3 <> ""
				if (vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_SymbolX_3.opDiff("")) {
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres39;

					LI_VarZres39 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_SENS3");
					LI_VarZres39.setValeur(vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_SymbolX_3);

					// Si prmStrat.CoefX_3 < 0
				} else if (vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_CoefX_3.opInf(0)) {
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres40;

					LI_VarZres40 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_SENS3");
					LI_VarZres40.setValeur(WDObjetFactory.creerConst_GEN(WDContexte.compact("05175145BE22F66243362714C4AFD0C5B1CEEA7EAB1B4E41114A47AC1B333443")));

					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres41;

					LI_VarZres41 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_SENS3");
					LI_VarZres41.setProp(EWDPropriete.PROP_COULEURFOND, vWD_gCoulFondVente);

					// Autres cas
				} else {
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres42;

					LI_VarZres42 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_SENS3");
					LI_VarZres42.setValeur(WDObjetFactory.creerConst_GEN(WDContexte.compact("B7317141026C884FAF01B28478122DE19324FA29F872A0DB29B9E9AF809E08F5")));

					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres43;

					LI_VarZres43 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_SENS3");
					LI_VarZres43.setProp(EWDPropriete.PROP_COULEURFOND, vWD_gCoulFondAchat);

				}

				// Reste de la ligne
				// VARIABLES TEMPORAIRES
				WDObjet LI_VarZres44;

				LI_VarZres44 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("ATT_SensVis3");
				LI_VarZres44.setValeur(WDObjetFactory.creerConst_GEN(true));
				// VARIABLES TEMPORAIRES
				WDObjet LI_VarZres45;

				LI_VarZres45 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_Coef3");
				LI_VarZres45.setValeur(WDAPINum.numeriqueVersChaine(vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_CoefX_3,new WDChaineU("+d")));
				// VARIABLES TEMPORAIRES
				WDObjet LI_VarZres46;

				LI_VarZres46 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("ATT_CoefVis3");
				LI_VarZres46.setValeur(WDObjetFactory.creerConst_GEN(true));
				// Si il y a une date dans la propriété
				if (WDAPIDate_Commun.dateValide(vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_ExpirationX_3).getBoolean()) {
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres47;

					LI_VarZres47 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_Expi3");
					LI_VarZres47.setValeur(vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_ExpirationX_3);
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres48;

					LI_VarZres48 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("ATT_ExpiVis3");
					LI_VarZres48.setValeur(WDObjetFactory.creerConst_GEN(true));
					// LIB_J3 = "J+" + DateDifférence(DateSys(), prmStrat.ExpirationX_3)
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres49;

					LI_VarZres49 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_J3");
					LI_VarZres49.setValeur(new WDChaineU("J+").opPlus(WDAPIDate_Commun.dateDifference(WDAPIDate_Commun.dateSys(),vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_ExpirationX_3)));
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres50;

					LI_VarZres50 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("ATT_JVis3");
					LI_VarZres50.setValeur(WDObjetFactory.creerConst_GEN(true));
					// Couleur de fond de LIB_J3 : gExpiProcheCoulFond si l'expiration est à 30 jours ou moins, sinon -1
					WDObjet LI_VarZres51;
					// Same 30-day rule as for the other legs.
					if (WDAPIDate_Commun.dateDifference(WDAPIDate_Commun.dateSys(),vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_ExpirationX_3).opInfEgal(30)) {
						LI_VarZres51 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_J3");
						LI_VarZres51.setProp(EWDPropriete.PROP_COULEURFOND, vWD_gExpiProcheCoulFond);
					} else {
						LI_VarZres51 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_J3");
						// Clears any tint set earlier on LIB_J3.
						LI_VarZres51.setProp(EWDPropriete.PROP_COULEURFOND, -1);
					}

				}
				// Si prmStrat.TypeX_3 = "S"
				if (vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_TypeX_3.opEgal("S",0)) {
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres52;

					LI_VarZres52 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("ATT_StockVis3");
					LI_VarZres52.setValeur(WDObjetFactory.creerConst_GEN(true));

					// Autres cas
				} else {
					WDObjet LI_VarZres53;
					LI_VarZres53 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("ATT_StockVis3");
					LI_VarZres53.setValeur(WDObjetFactory.creerConst_GEN(false));
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres54;

					LI_VarZres54 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_Strike3");
					LI_VarZres54.setValeur(vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_StrikeX_3);
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres55;

					LI_VarZres55 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("ATT_StrikeVis3");
					LI_VarZres55.setValeur(WDObjetFactory.creerConst_GEN(true));
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres56;

					LI_VarZres56 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_Type3");
					LI_VarZres56.setValeur(vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_TypeX_3);
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres57;

					LI_VarZres57 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("ATT_TypeVis3");
					LI_VarZres57.setValeur(WDObjetFactory.creerConst_GEN(true));
				}

				// Si la leg4 de la structure est vide, on s'arrête
				if (vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_CoefX_4.opEgal(0,0)) {
					// Leg 4 follows the same rules. It is the last leg read, so nothing follows
					// it.
					return;
				}

				// Si prmStrat.SymbolX_4 <> ""
				if (vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_SymbolX_4.opDiff("")) {
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres58;

					LI_VarZres58 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_SENS4");
					LI_VarZres58.setValeur(vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_SymbolX_4);

					// Si prmStrat.CoefX_4 < 0
				} else if (vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_CoefX_4.opInf(0)) {
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres59;

					LI_VarZres59 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_SENS4");
					LI_VarZres59.setValeur(WDObjetFactory.creerConst_GEN(WDContexte.compact("F917A07F6320E7714010F7F749EDD47EF7B1BE595B9935539F396A32CF3D5D28")));

					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres60;

					LI_VarZres60 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_SENS4");
					LI_VarZres60.setProp(EWDPropriete.PROP_COULEURFOND, vWD_gCoulFondVente);

					// Autres cas
				} else {
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres61;

					LI_VarZres61 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_SENS4");
					LI_VarZres61.setValeur(WDObjetFactory.creerConst_GEN(WDContexte.compact("0B5D0902E42C399A430268E4C8B5E924E27EB92218A1FD1130DAFF677FBE8057")));

					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres62;

					LI_VarZres62 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_SENS4");
					LI_VarZres62.setProp(EWDPropriete.PROP_COULEURFOND, vWD_gCoulFondAchat);

				}

				// Reste de la ligne
				// VARIABLES TEMPORAIRES
				WDObjet LI_VarZres63;

				LI_VarZres63 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("ATT_SensVis4");
				LI_VarZres63.setValeur(WDObjetFactory.creerConst_GEN(true));
				// VARIABLES TEMPORAIRES
				WDObjet LI_VarZres64;

				LI_VarZres64 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_Coef4");
				LI_VarZres64.setValeur(WDAPINum.numeriqueVersChaine(vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_CoefX_4,new WDChaineU("+d")));
				// VARIABLES TEMPORAIRES
				WDObjet LI_VarZres65;

				LI_VarZres65 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("ATT_CoefVis4");
				LI_VarZres65.setValeur(WDObjetFactory.creerConst_GEN(true));
				// Si il y a une date dans la propriété
				if (WDAPIDate_Commun.dateValide(vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_ExpirationX_4).getBoolean()) {
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres66;

					LI_VarZres66 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_Expi4");
					LI_VarZres66.setValeur(vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_ExpirationX_4);
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres67;

					LI_VarZres67 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("ATT_ExpiVis4");
					LI_VarZres67.setValeur(WDObjetFactory.creerConst_GEN(true));
					// LIB_J4 = "J+" + DateDifférence(DateSys(), prmStrat.ExpirationX_4)
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres68;

					LI_VarZres68 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_J4");
					LI_VarZres68.setValeur(new WDChaineU("J+").opPlus(WDAPIDate_Commun.dateDifference(WDAPIDate_Commun.dateSys(),vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_ExpirationX_4)));
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres69;

					LI_VarZres69 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("ATT_JVis4");
					LI_VarZres69.setValeur(WDObjetFactory.creerConst_GEN(true));
					// Couleur de fond de LIB_J4 : gExpiProcheCoulFond si l'expiration est à 30 jours ou moins, sinon -1
					WDObjet LI_VarZres70;
					// Same 30-day rule as for the other legs.
					if (WDAPIDate_Commun.dateDifference(WDAPIDate_Commun.dateSys(),vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_ExpirationX_4).opInfEgal(30)) {
						LI_VarZres70 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_J4");
						LI_VarZres70.setProp(EWDPropriete.PROP_COULEURFOND, vWD_gExpiProcheCoulFond);
					} else {
						LI_VarZres70 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_J4");
						// Clears any tint set earlier on LIB_J4.
						LI_VarZres70.setProp(EWDPropriete.PROP_COULEURFOND, -1);
					}

				}
				// Si prmStrat.TypeX_4 = "S"
				if (vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_TypeX_4.opEgal("S",0)) {
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres71;

					LI_VarZres71 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("ATT_StockVis4");
					LI_VarZres71.setValeur(WDObjetFactory.creerConst_GEN(true));

					// Autres cas
				} else {
					WDObjet LI_VarZres72;
					LI_VarZres72 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("ATT_StockVis4");
					LI_VarZres72.setValeur(WDObjetFactory.creerConst_GEN(false));
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres73;

					LI_VarZres73 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_Strike4");
					LI_VarZres73.setValeur(vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_StrikeX_4);
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres74;

					LI_VarZres74 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("ATT_StrikeVis4");
					LI_VarZres74.setValeur(WDObjetFactory.creerConst_GEN(true));
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres75;

					LI_VarZres75 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("LIB_Type4");
					LI_VarZres75.setValeur(vWD_prmStrat.checkType(GWDCSTStrategieMob.class).mWD_TypeX_4);
					// VARIABLES TEMPORAIRES
					WDObjet LI_VarZres76;

					LI_VarZres76 = mWD_ONG_Display.mWD_ZR_Strategies.get(pWD_prmVarZres).get("ATT_TypeVis4");
					LI_VarZres76.setValeur(WDObjetFactory.creerConst_GEN(true));
				}

			}

			catch(WDErreurNonFatale __WD_localisationErreur) {
				// Non-fatal errors get their own handler, placed before the general one. Both pass
				// the error to catch_GEN. Controls written before the failure keep their new
				// values, and the ones after it are not written.
				__WD_localisationErreur.catch_GEN();
			}
			catch(WDException __WD_localisationErreur) {
				__WD_localisationErreur.catch_GEN();
			}

		}
		finally {
			finExecProcLocale() ;
		}

	}

  // Procédure ModifDisplay
  // paramètre: WDObjet pnIndDisplay (entier)
  public void fWD_modifDisplay(final WDObjet pnIndDisplay) {
    // Paired with finExecProcLocale in the finally block, so the local procedure context is closed
    // even when an exception escapes the handlers.
    initExecProcLocale("ModifDisplay");
    try {
      // Ligne ajoutée dans la ZR des News
      WDEntier4 nLigne = new WDEntier4();
      // Hauteur du message de la News
      WDEntier4 nHauteur = new WDEntier4();
      // Vrai si la hauteur ne retire pas celle du libellé d'info
      WDBooleen bInfo = new WDBooleen();
      try {
        // Titre de la fenêtre
        WDAPIFenetre_Commun.titreSuivant(WDContexte.compact("3FA1D0FEC1F8CCDCCC94F7F872D42C9131587A9D7C92FD6422C440EC34A3C989CF1BC555F0AE01032320E18DAB89C530"));
        // Sablier
        WDAPIDivers_Commun.sablier(new WDBooleen(true).getInt());
        // Mémorise l'affichage courant
        vWD_gnIndDisplay.setValeur(pnIndDisplay);
        {
          // Va dans l'onglet News
          if (pnIndDisplay.opEgal(1, 0)) {
            // Tab 1 holds the news list. The news counter is reset here and then incremented once
            // per record read, so it ends equal to the number of rows added.
            mWD_ONG_Display.setValeur(WDObjetFactory.creerConst_GEN(1));
            // Remet à zéro le nb de News
            GWDPIB_Folio_Mobile.getInstance().vWD_gnNumNews.setValeur(0);
            // Lecture sur le fichier notifications
            WDAPIHF.hExecuteRequete(
              // Alias de la requête
              WDAPIHF.getRequeteSansCasseNiAccent("req_notifsliste"),
              new WDEntier4(0),
              // Paramètres de la requête
              new WDObjet[] {
                // ID Mobile
                WDAPIHF.getFichierSansCasseNiAccent("mobile")
                  .getRubriqueSansCasseNiAccent("idmobile"),
                WDObjet.NULL,
                WDObjet.NULL
              });
            // Nb notifications
            vWD_gnNbNews.setValeur(WDAPIHF.hNbEnr(WDAPIHF.getRequeteSansCasseNiAccent("req_notifsliste")));
            // Concatène le nom du libellé du menu
            mWD_LIB_TitreMenu1.setValeur(new WDChaineU(WDContexte.compact("B793BE5DE8A123ED8845AB671FBE6FEAC67954B74F1B65F463F8D09C3DE14E7CC298001D673AC66CB28ABDBF40891D4F")).opPlus(vWD_gnNbNews));
            // Réinitialise la ZR
            WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ONG_Display.mWD_ZR_REQ_ELNews);
            {
              // Aucune news
              if (vWD_gnNbNews.opEgal(0, 0)) {
                // Affiche libellé zone répétée vide
                mWD_ONG_Display.mWD_LIB_NoNews.setProp(EWDPropriete.PROP_VISIBLE,true);
                // Cache la zone répétée
                mWD_ONG_Display.mWD_ZR_REQ_ELNews.setProp(EWDPropriete.PROP_VISIBLE,false);
              }
              // Ya des news
              else {
                // Cache libellé zone répétée vide
                mWD_ONG_Display.mWD_LIB_NoNews.setProp(EWDPropriete.PROP_VISIBLE,false);
                // Lit le premier enregistrement des News
                WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("req_notifsliste"));
                // Tant qu'on n'est pas en dehors des news
                while (!WDAPIHF.hEnDehors(WDAPIHF.getRequeteSansCasseNiAccent("req_notifsliste"))
                  .getBoolean()) {
                  // Incrémente le nb de News total
                  GWDPIB_Folio_Mobile.getInstance().vWD_gnNumNews.opPostIncrement();
                  // Reset for each news row. When it stays false, the row height subtracts the
                  // info label's original height, so the label area is dropped for plain short
                  // messages.
                  bInfo.setValeur(false);
                  // Ajoute la News dans la ZR
                  nLigne.setValeur(WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ONG_Display.mWD_ZR_REQ_ELNews,
                    new WDObjet[] { WDAPIHF.getFichierSansCasseNiAccent("req_notifsliste")
                      .getRubriqueSansCasseNiAccent("idel_notification") }));
                  // Hauteur du message
                  nHauteur.setValeur(WDAPINum.max(new WDObjet[] {
                    WDAPIDivers_Commun.texteHauteur(GWDPIB_Folio_Mobile.getInstance().getFenetreInterneNews().mWD_LIB_News,
                      WDAPIHF.getFichierSansCasseNiAccent("req_notifsliste")
                        .getRubriqueSansCasseNiAccent("notif_message").getString(), 1),
                    WDAPIDivers_Commun.texteHauteur(GWDPIB_Folio_Mobile.getInstance().getFenetreInterneNews().mWD_LIB_News,
                      WDAPIHF.getFichierSansCasseNiAccent("req_notifsliste")
                        .getRubriqueSansCasseNiAccent("notif_message").getString()) }));
                  // Hauteur bornée à la hauteur d'origine
                  if (nHauteur.opSup(GWDPIB_Folio_Mobile.getInstance().vWD_gnNewsHauteurOrigine)) {
                    // The message was cut to the original label height, so the info label keeps
                    // its space in the row.
                    bInfo.setValeur(true);
                    nHauteur.setValeur(GWDPIB_Folio_Mobile.getInstance().vWD_gnNewsHauteurOrigine);
                  }
                  // Hauteur minimale
                  if (nHauteur.opInf(20)) {
                    // Floor of 20 editor units, so an empty or one-line message still gets a
                    // visible block.
                    nHauteur.setValeur(20);
                  }
                  // The internal window is sized in editor units and then converted to screen
                  // units: label Y plus text height plus a 30 margin. For example, Y=10 and
                  // nHauteur=20 give 60.
                  mWD_ONG_Display.mWD_ZR_REQ_ELNews.get(nLigne).get("CFI_News").setProp(EWDPropriete.PROP_HAUTEUR,
                    WDAPIDivers.coordonneeEditeurVersEcran(mWD_ONG_Display.mWD_ZR_REQ_ELNews.get(nLigne).get("CFI_News")
                      .get("LIB_News").getProp(EWDPropriete.PROP_Y).opPlus(nHauteur).opPlus(30).getInt()));
                  // Gestion des liens et images associés
                  if (WDAPIHF.getFichierSansCasseNiAccent("req_notifsliste")
                      .getRubriqueSansCasseNiAccent("notif_url").opDiff("")
                    || WDAPIHF.hInfoMemo(WDAPIHF.getRequeteSansCasseNiAccent("req_notifsliste"),
                      WDAPIHF.getRubriqueSansCasseNiAccent("notif_image")).opDiff("")) {
                    // A link or an image also keeps the info label's space. This must be decided
                    // before the row height is set below, because that height reads bInfo. For
                    // example, with Y=10, nHauteur=50 and an info height of 25, the row is 65 when
                    // bInfo is false and 90 when it is true.
                    bInfo.setValeur(true);
                  }
                  // Hauteur de la ligne de la ZR
                  mWD_ONG_Display.mWD_ZR_REQ_ELNews.get(nLigne).setProp(EWDPropriete.PROP_HAUTEUR,
                    WDAPIDivers.coordonneeEditeurVersEcran(mWD_ONG_Display.mWD_ZR_REQ_ELNews.get(nLigne).get("CFI_News")
                      .get("LIB_News").getProp(EWDPropriete.PROP_Y).opPlus(nHauteur)
                      .opMoins(bInfo.getBoolean() ? new WDEntier4(0) : GWDPIB_Folio_Mobile.getInstance().vWD_gnLibInfoHauteurOrigine)
                      .opPlus(30).getInt()));
                  // Enregistrement suivant
                  WDAPIHF.hLitSuivant(WDAPIHF.getRequeteSansCasseNiAccent("req_notifsliste"));
                }
                // Rend visible la zone répétée
                mWD_ONG_Display.mWD_ZR_REQ_ELNews.setProp(EWDPropriete.PROP_VISIBLE,true);
                // Force les notifications du mobile à lues
                WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_notifdunmobileforcerlu"),
                  new WDEntier4(0),
                  // Paramètres de la requête
                  new WDObjet[] {
                    WDAPIHF.getFichierSansCasseNiAccent("mobile")
                      .getRubriqueSansCasseNiAccent("idmobile")
                  });
              }
            }
          }
          // Va dans l'onglet Strategies et rafraîchit la liste
          else if (pnIndDisplay.opEgal(2, 0)) {
            // Tab 2. The list contents come from fWD_refreshStrategies, not from a query in this
            // method.
            mWD_ONG_Display.setValeur(WDObjetFactory.creerConst_GEN(2));
            // Concatène le nom du libellé du menu
            mWD_LIB_TitreMenu1.setValeur(WDObjetFactory.creerConst_GEN(WDContexte.compact("B3DA65BA5F57CCA838AAC7C9174500B6713216CD54A1F156EED5EDD960FE505A430CB7A93779CAF5FB727E40A5454954")));
            // Rafraîchit les stratégies
            fWD_refreshStrategies();
          }
          // Va dans l'onglet Best Of Trades
          else if (pnIndDisplay.opEgal(3, 0)) {
            // Tab 3 of the display control.
            mWD_ONG_Display.setValeur(WDObjetFactory.creerConst_GEN(3));
            // Concatène le nom du libellé du menu
            mWD_LIB_TitreMenu1.setValeur(WDObjetFactory.creerConst_GEN(WDContexte.compact("637187132BB54BB763E0E2BC3E8929C1DFBAA7A6CD94091499EAC4954CE7991E45F3834F7F90CC512BDB5FFD14F93087")));
            // The query runs again on every visit, so the trade count and the redisplayed looper
            // reflect current data. Only the binding is done once.
            WDAPIHF.hExecuteRequete(
              // Alias de la requête
              WDAPIHF.getRequeteSansCasseNiAccent("req_bestoftrades"));
            // Mémorise le nombre de trades
            vWD_gnNbTrades.setValeur(WDAPIHF.hNbEnr(WDAPIHF.getRequeteSansCasseNiAccent("req_bestoftrades")));
            // Première connexion à la zone
            if (!vWD_gbFirstTimeREQ_BestOfTrades.getBoolean()) {
              vWD_gbFirstTimeREQ_BestOfTrades.setValeur(true);
              // Assigne le fichier parcouru à la ZR
              mWD_ONG_Display.mWD_ZR_REQ_BestOfTrades.setProp(EWDPropriete.PROP_FICHIERPARCOURU,WDAPIHF.getRequeteSansCasseNiAccent("req_bestoftrades"));
            }
            // Ce n'est pas la première connexion
            else {
              // Affiche les trades
              WDAPIZoneRepetee.zoneRepeteeAffiche(mWD_ONG_Display.mWD_ZR_REQ_BestOfTrades);
            }
          }
          // Va dans l'onglet Courbes EL
          else if (pnIndDisplay.opEgal(4, 0)) {
            // Tab 4 of the display control.
            mWD_ONG_Display.setValeur(WDObjetFactory.creerConst_GEN(4));
            // Concatène le nom du libellé du menu
            mWD_LIB_TitreMenu1.setValeur(WDObjetFactory.creerConst_GEN(WDContexte.compact("4C82C7D7A83CE3C432FF743B60A8DDA351A1CA0125925DB276B502BFD17FD100AC41CD92CFC47045E417FA469F05F34F")));
            // Date du jour ouvré précédant le dernier jour ouvré
            {
              // The date parameter is the working day before the last working day, counted from
              // the system date.
              WDDate dtVhJour_1 = new WDDate();
              dtVhJour_1.setValeur(fWD_jourOuvreDERNIER(WDAPIDate_Commun.dateSys()));
              dtVhJour_1.setValeur(fWD_jourOuvreAVANT(dtVhJour_1));
              // The parameter must be set before the query runs below, or the previous value is
              // used.
              WDAPIHF.getFichierSansCasseNiAccent("req_elcourbes").getRubriqueSansCasseNiAccent("param_date").setValeur(dtVhJour_1);
            }
            WDAPIHF.hExecuteRequete(
              // Alias de la requête
              WDAPIHF.getRequeteSansCasseNiAccent("req_elcourbes"));
            // Mémorise le nombre d'actions
            vWD_gnNbActions.setValeur(WDAPIHF.hNbEnr(WDAPIHF.getRequeteSansCasseNiAccent("req_elcourbes")));
            // Si c'est la première connexion à la ZR
            if (!vWD_gbFirstTimeREQ_ELCourbes.getBoolean()) {
              vWD_gbFirstTimeREQ_ELCourbes.setValeur(true);
              // Assigne le fichier parcouru à la ZR
              mWD_ONG_Display.mWD_ZR_REQ_ELCourbes.setProp(EWDPropriete.PROP_FICHIERPARCOURU,WDAPIHF.getRequeteSansCasseNiAccent("req_elcourbes"));
              // Lance un toast
              WDAPIToast.toastAffiche(WDContexte.compact("FD064AB24BBF2D51A0608C35C1EBDCB1849E8F7E05581AEB062FB90678E606304885DDB41442B4E81F7BB8A2A0E570E3BF33F8BF525F7E9717CB5EE3E970C36B"),
                1, 1, 1);
            }
            // Ce n'est pas la première connexion
            else {
              // Affiche les courbes
              WDAPIZoneRepetee.zoneRepeteeAffiche(mWD_ONG_Display.mWD_ZR_REQ_ELCourbes);
            }
          }
        }

        // Remet le curseur
        WDAPIDivers_Commun.sablier(new WDBooleen(false).getInt());
      } catch(WDErreurNonFatale e) {
        e.catch_GEN();
      } catch(WDException e) {
        e.catch_GEN();
      }
    } finally {
      finExecProcLocale();
    }
  }

	/**
	 * Rebuilds the strategy list from scratch on every call. Any error is passed to catch_GEN, and
	 * rows already added stay in the repeater.
	 */
	public void fWD_refreshStrategies() {
		initExecProcLocale("RefreshStrategies");
		try {
			WDDate JourUTC = new WDDate();
			WDEntier4 ligne = new WDEntier4();
			WDChaine Buffer = new WDBuffer(0, 0);
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			try {
				WDTableauSimple vWD_Récept_Strategies = new WDTableauSimple(1, new int[] { 0 }, 0, new IWDAllocateur() {
					@Override
					public WDObjet creerInstance() {
						return new GWDCSTStrategieMob();
					}

					@Override
					public Class getClasseWD() {
						return GWDCSTStrategieMob.class;
					}

					@Override
					public int getTypeWL() {
						return 36;
					}

					@Override
					public boolean isDynamique() {
						return false;
					}
				}, 0);
				GWDCSTStrategieMob VCS_mStrat = new GWDCSTStrategieMob();
				// Cleared first so that repeated refreshes do not stack duplicate rows.
				WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ONG_Display.mWD_ZR_Strategies);
				JourUTC.setValeur(WDAPIDate_Commun.dateSys().opPlus(WDContexte.compact("468394D2264331B93B2BEF73FA3ED541B8A083DD2E8663753DC3B264D33B3F1D")));
				// The date sent to the service is the shifted system date moved back ten days.
				JourUTC.opDecProp(EWDPropriete.PROP_JOUR, new WDEntier4(10));
				WDObjet ws = WDWSManager.getClientWS("QuaveRen_Serveur_Push", "QuaveRen_Serveur_Push");
				GWDPIB_Folio_Mobile.getInstance();
				WDEntier4 vIdFctMob = new WDEntier4(35);
				// The reply is kept as binary so it can be deserialised into the array below.
				Buffer.setValeur(ws.invoquerMethode("RenvoiNewStrategieMob", GWDPIB_Folio_Mobile.vWD_WSEnTete, JourUTC, vIdFctMob).getDonneeBinaire());
				// Récupère la liste des Stratégies Mobile disponibles
				// Deserialisation du buffer de réception et stockage dans la variable vWD_Récept_Strategies
				WDAPISerialise.deserialise(vWD_Récept_Strategies, Buffer, 1024);
				DBC: {
					IWDParcours vWD_gParcours = null;
					try {
						// Each pass copies the current element into VCS_mStrat. An empty reply
						// adds no rows.
						vWD_gParcours = WDParcoursFactory.pourTout(vWD_Récept_Strategies, VCS_mStrat, null, null, null, null, 0, 2);
						while (vWD_gParcours.testParcours()) {
							// Pour chaque Stratégie de la liste on la rajoute dans la liste affichée.... en iconifiant...
							WDObjet vWD_Insert0 = vWD_gParcours.getVariableParcours().checkType(GWDCSTStrategieMob.class).mWD_Symbol;
							WDObjet vWD_Insert1 = vWD_gParcours.getVariableParcours().checkType(GWDCSTStrategieMob.class).mWD_Comment;
							WDBooleen vWD_Insert2 = new WDBooleen(false);
							WDBooleen vWD_Insert3 = new WDBooleen(false);
							WDBooleen vWD_Insert4 = new WDBooleen(false);
							WDBooleen vWD_Insert5 = new WDBooleen(false);
							WDBooleen vWD_Insert6 = new WDBooleen(false);
							WDBooleen vWD_Insert7 = new WDBooleen(false);
							WDBooleen vWD_Insert8 = new WDBooleen(false);
							WDBooleen vWD_Insert9 = new WDBooleen(false);
							WDBooleen vWD_Insert10 = new WDBooleen(false);
							// Each row takes 30 column values: the symbol, the comment, then 28
							// false flags. The returned row index is kept in ligne and used for
							// every per-column update below.
							ligne.setValeur(WDAPIZoneRepetee
									.zoneRepeteeAjouteLigne(
											mWD_ONG_Display.mWD_ZR_Strategies,
											new WDObjet[] { vWD_Insert0, vWD_Insert1, vWD_Insert2, vWD_Insert3, vWD_Insert4, vWD_Insert5,
													vWD_Insert6, vWD_Insert7, vWD_Insert8, vWD_Insert9, vWD_Insert10, new WDBooleen(false),
													new WDBooleen(false), new WDBooleen(false), new WDBooleen(false), new WDBooleen(false), new WDBooleen(false),
													new WDBooleen(false), new WDBooleen(false), new WDBooleen(false), new WDBooleen(false), new WDBooleen(false),
													new WDBooleen(false), new WDBooleen(false), new WDBooleen(false), new WDBooleen(false), new WDBooleen(false),
													new WDBooleen(false), new WDBooleen(false), new WDBooleen(false) }));
							mWD_ONG_Display.mWD_ZR_Strategies.get(ligne)
									.get("LIB_Tradenum")
									.setValeur(
											(new WDChaineU(WDContexte.compact("EA24A3745E2CB17255C412826BEDF48B12A250A5890382EDAF280AF442B7FAA4"), 0).opPlus(
													vWD_gParcours.getVariableParcours().checkType(GWDCSTStrategieMob.class).mWD_Pseudo)).opPlus(" ")
											.opPlus(WDAPIDate_Commun.dateVersChaine(
													WDAPIDate_Commun.DateHeureUTCVersLocale(vWD_gParcours.getVariableParcours()
															.checkType(GWDCSTStrategieMob.class).mWD_TimeStamp), WDContexte
															.compact("7A13F3A456E6AF89360322576473F8F341F4F7FC6D45BD2010D4C77C9AC953AA8D43676346244410D9167983CFA8BF14"))));
							// The icon and name depend on Code_Strat. "LO" uses fixed icons chosen
							// by TypeX_1 ("P" or anything else), "MS" uses the record's own name,
							// and any other code is looked up by its code.
							if (vWD_gParcours.getVariableParcours().checkType(GWDCSTStrategieMob.class).mWD_Code_Strat.opEgal("LO", 0)) {
								if (vWD_gParcours.getVariableParcours().checkType(GWDCSTStrategieMob.class).mWD_TypeX_1.opEgal("P", 0)) {
									mWD_ONG_Display.mWD_ZR_Strategies.get(ligne).get("IMG_Strat")
											.setValeur(mWD_IMG_Ico16_LP);
									mWD_ONG_Display.mWD_ZR_Strategies.get(ligne).get("Nom_Strat")
											.setValeur(WDObjetFactory.creerConst_GEN(WDContexte.compact("535A0B9BD3037C2D8E3711FD25989BFE435B4A983A60CDCB78F9A8BB8089A614")));
								} else {
									mWD_ONG_Display.mWD_ZR_Strategies.get(ligne).get("IMG_Strat")
											.setValeur(mWD_IMG_Ico16_LC);
									mWD_ONG_Display.mWD_ZR_Strategies.get(ligne).get("Nom_Strat")
											.setValeur(WDObjetFactory.creerConst_GEN(WDContexte.compact("A7BC643CAF4A9247B502439CBB920CFEC0DBEAF198769A7FD4848D926FEE4538")));
								}
							} else if (vWD_gParcours.getVariableParcours().checkType(GWDCSTStrategieMob.class).mWD_Code_Strat.opEgal("MS", 0)) {
								mWD_ONG_Display.mWD_ZR_Strategies.get(ligne).get("Nom_Strat")
										.setValeur(vWD_gParcours.getVariableParcours().checkType(GWDCSTStrategieMob.class).mWD_NomStrat);
								// position returns 0 when the text is absent, which reads as
								// false, so the Rhino icon is set only when the name contains the
								// text.
								if (WDAPIChaine.position(
										mWD_ONG_Display.mWD_ZR_Strategies.get(ligne).get("Nom_Strat"),
										new WDChaineU(WDContexte.compact("EAEB9D95797449CDB0D4DCBE3038DCAB04D5E866CB8D6C43196B7B967DA3F16F"), 0),
										1, 4).getBoolean()) {
									mWD_ONG_Display.mWD_ZR_Strategies.get(ligne).get("IMG_Strat")
											.setValeur(mWD_IMG_Ico16_Rhino);
								} else {
									// The icon control is resolved by name from a prefix plus
									// Code_Strat, so every code reaching here needs a matching
									// control.
									mWD_ONG_Display.mWD_ZR_Strategies.get(ligne).get("IMG_Strat")
											.setValeur(
													WDIndirection.get(
															(new WDChaineU(WDContexte.compact("AB0CB67B21655FAE2D17DA45BEBDAA510CC0A0DE5E3022C06C22A4FE5C267854"),
																	0)).opPlus(vWD_gParcours.getVariableParcours().checkType(GWDCSTStrategieMob.class).mWD_Code_Strat),
															4));
								}
							} else {
								// The icon control is resolved by name from a prefix plus
								// Code_Strat, so every code reaching here needs a matching
								// control.
								mWD_ONG_Display.mWD_ZR_Strategies.get(ligne).get("IMG_Strat")
										.setValeur(
												WDIndirection.get(
														(new WDChaineU(WDContexte.compact("7C05A414499D7DD386C780AE5297CDD8435E9F20F32C4ED2578C30DF6DBBEE00"),
																0)).opPlus(
																vWD_gParcours.getVariableParcours().checkType(GWDCSTStrategieMob.class).mWD_Code_Strat),
														4));
								// Code_Strat must be a key of the shared StratDetails collection
								// for the long name to be found.
								mWD_ONG_Display.mWD_ZR_Strategies.get(ligne).get("Nom_Strat")
										.setValeur(GWDCPCOL_Shared.vWD_StratDetails
												.get(vWD_gParcours.getVariableParcours().checkType(GWDCSTStrategieMob.class).mWD_Code_Strat).checkType(
														GWDCSTStratInfos.class).mWD_sNomLong);
							}
							fWD_mAJ_4pattesStrat(vWD_gParcours.getVariableParcours(), ligne);
							// Now for the Average costs,...
							if (vWD_gParcours.getVariableParcours().checkType(GWDCSTStrategieMob.class).mWD_AverageCost.opEgal(0, 0)) {
								mWD_ONG_Display.mWD_ZR_Strategies.get(ligne).get("Lib_AverageCost").setProp(EWDPropriete.PROP_VISIBLE,
								false);
							} else {
								mWD_ONG_Display.mWD_ZR_Strategies.get(ligne).get("Lib_AverageCost")
										.setValeur(
												(new WDChaineU("@ ", 0)).opPlus(WDAPINum
														.numeriqueVersChaine(WDAPIMath.arrondi(vWD_gParcours.getVariableParcours()
																.checkType(GWDCSTStrategieMob.class).mWD_AverageCost, 2),
																new WDChaineU(WDContexte.compact("5354E6285FB372DC4082242642CA422ADC5E593254B4F47E42F50793F92CBB51"), 0))));
								mWD_ONG_Display.mWD_ZR_Strategies.get(ligne).get("Lib_AverageCost").setProp(
										EWDPropriete.PROP_VISIBLE, true);
							}
						}
					} finally {
						// The traversal is null only when pourTout itself threw. Otherwise it is
						// always closed, even if a row update fails.
						if (vWD_gParcours != null) vWD_gParcours.finParcours();
					}
				}
			} catch (WDErreurNonFatale | WDException e) {
				e.catch_GEN();
			}
		} finally {
			// Always paired with initExecProcLocale above, including on error.
			finExecProcLocale();
		}
	}

	@Override
	public IWDEnsembleElement getEnsemble() {
		return GWDPIB_Folio_Mobile.getInstance();
	}

	@Override
	public String getNomGabarit() {
		return "";
	}

	@Override
	public String getNomPalette() {
		return "";
	}

	@Override
	public WDProjet getProjet() {
		return GWDPIB_Folio_Mobile.getInstance();
	}

	@Override
	public void init() {
		// Base initialisation runs before any control is touched.
		super.init();
		DBC: {
			try {
				mWD_LIB_Info.setValeur(WDObjetFactory.creerConst_GEN(WDContexte.compact("75A98B1A93A0DD4739A5C631C65F2747E27FD452664BAC0382039F9831853950ACA967D01403EC7234A72DBCFF9B4846")));
				// Check version du module
				WDObjet parameter = fWD_appVersionVerifie();
				// -1 shows a message and continues. 1 leaves init at once, skipping the device and
				// login checks. Any other value continues silently.
				if (parameter.opEgal(-1, 0)) {
					WDAPIDialogue.info(WDContexte
							.compact("BECE155CD9D05212BCE8BCA6982A97989BD703C8C7062DF14E25A0343C47F0A52FA356190CF59376B2576FB03C930E1E04528F90E9399B5119B8633F16B4EE9C"));
				} else if (parameter.opEgal(1, 0)) {
					return;
				}
				// In test mode the stored IMEI is replaced by the virtual one, so the device check
				// below always runs and matches.
				if (WDAPIVM_Commun.enModeTest().getBoolean()) {
					GWDPIB_Folio_Mobile.getInstance();
					mWD_BAKUP_IMEI.setValeur(GWDPIB_Folio_Mobile.vWD_gsIMEIvirtuel);
				}
				// With no stored IMEI, or one that differs from the virtual IMEI, only the login
				// check below runs.
				if (mWD_BAKUP_IMEI.opDiff("")) {
					GWDPIB_Folio_Mobile.getInstance();
					if (mWD_BAKUP_IMEI.opEgal(GWDPIB_Folio_Mobile.vWD_gsIMEIvirtuel, 0)) {
						mWD_LIB_Info.setValeur(WDObjetFactory.creerConst_GEN(WDContexte.compact("CB3F8D0D91DA91077ACB32C25ED92FBC3F31CE3D73974F3077B010E2B7EE749A")));
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("mobile"),
								WDAPIHF.getRubriqueSansCasseNiAccent("imei"),
								GWDPIB_Folio_Mobile.vWD_gsIMEIvirtuel);
						if (!WDAPIHF.hTrouve().getBoolean()) {
							GWDPIB_Folio_Mobile.instance.mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN, 1);
							WDAPIPersist.supprimeParametre(WDContexte.compact("59BDD8F49C564EF8654E32AE8F8D49BF338B2CDA04260F87D0C213173DCC0CAF"));
							mWD_BAKUP_IMEI.setValeur(WDObjetFactory.creerConst_GEN(""));
							WDAPINotificationPush.notifPushDesactive(new WDChaineU("COL_Push.D\u00e9sActivationNotifPush", 0));
							WDAPIDialogue.erreur(WDContexte
									.compact("0301A519F6DC00AF6E226CA05A9B6BB8CF6940C87983B163C753AD16BC08DB075F29992CBB66ED198BF89CA235330F866CC04F99D25C5DB190861A0DE787F2457252684502CE9EE92108D3CAF8AEF190"));
							WDAPIDivers_Commun.donneFocusEtRetourUtilisateur(mWD_SAI_Compte);
						} else {
							mWD_LIB_Info.setValeur(WDObjetFactory.creerConst_GEN(WDContexte.compact("40027606E6E7EBBA9DC4CE227D1862B8B7AF088CEF9326CEEE042B14AF16F0EC")));
							// The client is found through the idclient of the mobile record just
							// read.
							WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF
									.getRubriqueSansCasseNiAccent("idclient"), WDAPIHF
									.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("idclient"));
							if (WDAPIHF.hTrouve().getBoolean()) {
								mWD_LIB_Info.setValeur(WDObjetFactory.creerConst_GEN(WDContexte.compact("0CD7D0BFCAE4B02E2802D38F6C5BCC68C082782B37841A940A2841EF33A434EA")));
								// Unlocks only when at least one mobile is allowed and the expiry
								// date is today or later. break DBC then skips the reset and the
								// auto-login.
								if (WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("nbmobilemax").opSup(0)
										&& WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent(
												"dateexpimobileactif").opSupEgal(WDAPIDate_Commun.dateSys())) {
									mWD_LIB_Info.setValeur(WDObjetFactory.creerConst_GEN(WDContexte.compact("852B3E4D831FC761B4943DF5F68D86747316A8A68428A27E80EF60399DC805F8")));
									fWD_debloque();
									break DBC;
								}
							}
						}
						// Reached when the client is missing or not active. The window goes to
						// plane 1, the saved parameter and the stored IMEI are cleared, push is
						// disabled, and focus goes to the account field.
						GWDPIB_Folio_Mobile.instance.mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN, 1);
						WDAPIPersist.supprimeParametre(WDContexte.compact("81C6AA7A31CBEBB963DE8448399D17E343EE3E4CDEC7330F656628B66581F1EE"));
						mWD_BAKUP_IMEI.setValeur(WDObjetFactory.creerConst_GEN(""));
						WDAPINotificationPush.notifPushDesactive(new WDChaineU("COL_Push.D\u00e9sActivationNotifPush", 0));
						WDAPIDialogue.erreur(WDContexte.compact("DD5A28C45AFB18C5B6724FACDA43C0CB737AFAEC2F1C37D011B07692188EA839E40D635D6BE5B6B11D2806C58516C4122FDE2D16A500F069D5F61F2C256E0411"));
						WDAPIDivers_Commun.donneFocusEtRetourUtilisateur(mWD_SAI_Compte);
						break DBC;
					}
				}
				// Provided Compte, Pseudo and key are filled in, log in directly
				if (mWD_SAI_Compte.opDiff("") && mWD_SAI_Pseudo.opDiff("") && mWD_SAI_key.opDiff("")) {
					mWD_LIB_Info.setValeur(WDObjetFactory.creerConst_GEN(WDContexte.compact("8EE6C50A2EC540A5836713E6F29D313AC230758B3AC6AEA7B0FE204E64A07B37")));
					WDAPIVM_Commun.executeTraitement(mWD_BTN_Login, 18);
				} else {
					GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN, 1);
				}
			} catch (WDErreurNonFatale | WDException e) {
				e.catch_GEN();
			}
		}
	}

	@Override
	public void initialiserObjet()
	{
		// Four layouts, two per screen class, and the last argument picks orientation. It is 0
		// where the second value is smaller than the third (taller than wide) and 1 otherwise. The
		// second value tracks the fourth scaled by 160 over the sixth: 480 × 160 / 240 = 320, and
		// 800 × 160 / 240 ≈ 533 for the rotated entry.
		declarerAgencement(64,	320,  509,  480,  800,	240, 0);
		declarerAgencement(64,	533,  296,  480,  800,	240, 1);
		// At 160 the scale factor is 1, so the sizes match the fourth and fifth values directly
		// (800 wide, 1280 in the rotated entry).
		declarerAgencement(64,	800,  1232, 800,  1280,	160, 0);
		declarerAgencement(64,	1280, 752,  800,  1280,	160, 1);

		super.setQuid(2537065756185361822L);
		super.setChecksum("616858196");
		super.setNom("FEN_001");
		setType(1);
		super.setBulle("");
		super.setMenuContextuel(null);
		super.setCurseurSouris(0);
		setNote("","");
		setCouleur(getCouleur_GEN(-16777216));
		setCouleurFond(getCouleur_GEN(-12369085));
		setAgencementEnEdition(0);
		// Applied only after all four layouts above are declared, so the index returned here
		// always points at an entry that already exists.
		appliquerAgencement(getIndexAgencement());
		// Left empty and paired with isAvecBarreDeTitre() returning false, so no title text is
		// shown anywhere.
		super.setTitre("");
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(2);
		super.setPersistant(true);
		super.setGFI(true);
		setAnimationFenetre(0);
		super.setImageFond("",4,0,1);
		setCouleurTexteAutomatique(getCouleur_GEN(-201326592,true));
		super.setCouleurBarreSysteme(getCouleur_GEN(-16777215,true));
		setCopieEcranAutorisee(true);
		super.setAncrageAuContenu(0);

		// Groups are plain WDGroupe objects initialised by name, unlike the controls below, which
		// initialise themselves. They are registered first, before any control.
		mWD_GR_MenuTab.init("GR_MenuTab");
		ajouter("GR_MenuTab", mWD_GR_MenuTab);
		mWD_GR_Graphes.init("GR_Graphes");
		ajouter("GR_Graphes", mWD_GR_Graphes);
		mWD_GR_Pattes.init("GR_Pattes");
		ajouter("GR_Pattes", mWD_GR_Pattes);
		mWD_GR_NSVisible.init("GR_NSVisible");
		ajouter("GR_NSVisible", mWD_GR_NSVisible);
		// Each control follows the same two steps: initialiserObjet() first, then registration
		// under its name. The registered name, not the field name, is the key other code uses to
		// find the control.
		mWD_IMG_Fond.initialiserObjet();
		super.ajouter("IMG_Fond",mWD_IMG_Fond);
		mWD_IMG_SansNom1.initialiserObjet();
		super.ajouter("IMG_SansNom1",mWD_IMG_SansNom1);
		mWD_SAI_Compte.initialiserObjet();
		super.ajouter("SAI_Compte",mWD_SAI_Compte);
		mWD_SAI_Pseudo.initialiserObjet();
		super.ajouter("SAI_Pseudo",mWD_SAI_Pseudo);
		mWD_SAI_key.initialiserObjet();
		super.ajouter("SAI_key",mWD_SAI_key);
		mWD_BTN_Login.initialiserObjet();
		super.ajouter("BTN_Login",mWD_BTN_Login);
		mWD_ONG_Display.initialiserObjet();
		super.ajouter("ONG_Display",mWD_ONG_Display);
		mWD_IMG_zoom.initialiserObjet();
		super.ajouter("IMG_zoom",mWD_IMG_zoom);
		mWD_BTN_FERMER.initialiserObjet();
		super.ajouter("BTN_FERMER",mWD_BTN_FERMER);
		mWD_LIB_PutZoom.initialiserObjet();
		super.ajouter("LIB_PutZoom",mWD_LIB_PutZoom);
		mWD_BTN_SansNom1.initialiserObjet();
		super.ajouter("BTN_SansNom1",mWD_BTN_SansNom1);
		mWD_BTN_ValidPref.initialiserObjet();
		super.ajouter("BTN_ValidPref",mWD_BTN_ValidPref);
		mWD_INT_NotifPush.initialiserObjet();
		super.ajouter("INT_NotifPush",mWD_INT_NotifPush);
		mWD_BTN_FERMER1.initialiserObjet();
		super.ajouter("BTN_FERMER1",mWD_BTN_FERMER1);
		mWD_IMG_NewsZoom.initialiserObjet();
		super.ajouter("IMG_NewsZoom",mWD_IMG_NewsZoom);
		mWD_LIB_NewsZoom.initialiserObjet();
		super.ajouter("LIB_NewsZoom",mWD_LIB_NewsZoom);
		mWD_LIB_TimestampZoom.initialiserObjet();
		super.ajouter("LIB_TimestampZoom",mWD_LIB_TimestampZoom);
		mWD_IMG_SansNom2.initialiserObjet();
		super.ajouter("IMG_SansNom2",mWD_IMG_SansNom2);
		mWD_BTN_Pref.initialiserObjet();
		super.ajouter("BTN_Pref",mWD_BTN_Pref);
		mWD_LIB_Pref.initialiserObjet();
		super.ajouter("LIB_Pref",mWD_LIB_Pref);
		mWD_BTN_PUSHTEST.initialiserObjet();
		super.ajouter("BTN_PUSHTEST",mWD_BTN_PUSHTEST);
		mWD_BTN_Back.initialiserObjet();
		super.ajouter("BTN_Back",mWD_BTN_Back);
		mWD_BTN_MENU.initialiserObjet();
		super.ajouter("BTN_MENU",mWD_BTN_MENU);
		mWD_LIB_TitreZOOM.initialiserObjet();
		super.ajouter("LIB_TitreZOOM",mWD_LIB_TitreZOOM);
		mWD_LIB_TitreMenu1.initialiserObjet();
		super.ajouter("LIB_TitreMenu1",mWD_LIB_TitreMenu1);
		mWD_SAI_GsIMEIvirtuel.initialiserObjet();
		super.ajouter("SAI_GsIMEIvirtuel",mWD_SAI_GsIMEIvirtuel);
		mWD_SAI_GsIMEIvirtuel1.initialiserObjet();
		super.ajouter("SAI_GsIMEIvirtuel1",mWD_SAI_GsIMEIvirtuel1);
		mWD_SAI_Version.initialiserObjet();
		super.ajouter("SAI_Version",mWD_SAI_Version);
		mWD_BAKUP_IMEI.initialiserObjet();
		super.ajouter("BAKUP_IMEI",mWD_BAKUP_IMEI);
		mWD_BTN_Lien.initialiserObjet();
		super.ajouter("BTN_Lien",mWD_BTN_Lien);
		mWD_IMG_FondPortrait.initialiserObjet();
		super.ajouter("IMG_FondPortrait",mWD_IMG_FondPortrait);
		mWD_IMG_FondPaysage.initialiserObjet();
		super.ajouter("IMG_FondPaysage",mWD_IMG_FondPaysage);
		mWD_LIB_Connexion.initialiserObjet();
		super.ajouter("LIB_Connexion",mWD_LIB_Connexion);
		mWD_CMOD_LiveUpdate.initialiserObjet();
		super.ajouter("CMOD_LiveUpdate",mWD_CMOD_LiveUpdate);
		mWD_LIB_NewsCalcul.initialiserObjet();
		super.ajouter("LIB_NewsCalcul",mWD_LIB_NewsCalcul);
		mWD_BTN_Lien1.initialiserObjet();
		super.ajouter("BTN_Lien1",mWD_BTN_Lien1);
		mWD_IMG_Ico16_LPC.initialiserObjet();
		super.ajouter("IMG_Ico16_LPC",mWD_IMG_Ico16_LPC);
		mWD_IMG_Ico16_LPB.initialiserObjet();
		super.ajouter("IMG_Ico16_LPB",mWD_IMG_Ico16_LPB);
		mWD_IMG_Ico16_NP.initialiserObjet();
		super.ajouter("IMG_Ico16_NP",mWD_IMG_Ico16_NP);
		mWD_IMG_Ico16_LO.initialiserObjet();
		super.ajouter("IMG_Ico16_LO",mWD_IMG_Ico16_LO);
		mWD_IMG_Ico16_LG.initialiserObjet();
		super.ajouter("IMG_Ico16_LG",mWD_IMG_Ico16_LG);
		mWD_IMG_Ico16_LD.initialiserObjet();
		super.ajouter("IMG_Ico16_LD",mWD_IMG_Ico16_LD);
		mWD_IMG_Ico16_PRT.initialiserObjet();
		super.ajouter("IMG_Ico16_PRT",mWD_IMG_Ico16_PRT);
		mWD_IMG_Ico16_CRT.initialiserObjet();
		super.ajouter("IMG_Ico16_CRT",mWD_IMG_Ico16_CRT);
		mWD_IMG_Ico16_CS.initialiserObjet();
		super.ajouter("IMG_Ico16_CS",mWD_IMG_Ico16_CS);
		mWD_IMG_Ico16_DC.initialiserObjet();
		super.ajouter("IMG_Ico16_DC",mWD_IMG_Ico16_DC);
		mWD_IMG_Ico16_DCS.initialiserObjet();
		super.ajouter("IMG_Ico16_DCS",mWD_IMG_Ico16_DCS);
		mWD_IMG_Ico16_DP.initialiserObjet();
		super.ajouter("IMG_Ico16_DP",mWD_IMG_Ico16_DP);
		mWD_IMG_Ico16_NC.initialiserObjet();
		super.ajouter("IMG_Ico16_NC",mWD_IMG_Ico16_NC);
		mWD_IMG_Ico16_LCC.initialiserObjet();
		super.ajouter("IMG_Ico16_LCC",mWD_IMG_Ico16_LCC);
		mWD_IMG_Ico16_CPS.initialiserObjet();
		super.ajouter("IMG_Ico16_CPS",mWD_IMG_Ico16_CPS);
		mWD_IMG_Ico16_LCB.initialiserObjet();
		super.ajouter("IMG_Ico16_LCB",mWD_IMG_Ico16_LCB);
		mWD_IMG_Ico16_CP.initialiserObjet();
		super.ajouter("IMG_Ico16_CP",mWD_IMG_Ico16_CP);
		mWD_IMG_Ico16_MP.initialiserObjet();
		super.ajouter("IMG_Ico16_MP",mWD_IMG_Ico16_MP);
		mWD_IMG_Ico16_COL.initialiserObjet();
		super.ajouter("IMG_Ico16_COL",mWD_IMG_Ico16_COL);
		mWD_IMG_Ico16_IC.initialiserObjet();
		super.ajouter("IMG_Ico16_IC",mWD_IMG_Ico16_IC);
		mWD_IMG_Ico16_CDP.initialiserObjet();
		super.ajouter("IMG_Ico16_CDP",mWD_IMG_Ico16_CDP);
		mWD_IMG_Ico16_IB.initialiserObjet();
		super.ajouter("IMG_Ico16_IB",mWD_IMG_Ico16_IB);
		mWD_IMG_Ico16_CDC.initialiserObjet();
		super.ajouter("IMG_Ico16_CDC",mWD_IMG_Ico16_CDC);
		mWD_IMG_Ico16_DPS.initialiserObjet();
		super.ajouter("IMG_Ico16_DPS",mWD_IMG_Ico16_DPS);
		mWD_IMG_Ico16_SD.initialiserObjet();
		super.ajouter("IMG_Ico16_SD",mWD_IMG_Ico16_SD);
		mWD_IMG_Ico16_SG.initialiserObjet();
		super.ajouter("IMG_Ico16_SG",mWD_IMG_Ico16_SG);
		mWD_IMG_Ico16_ST.initialiserObjet();
		super.ajouter("IMG_Ico16_ST",mWD_IMG_Ico16_ST);
		mWD_IMG_Ico16_ZR.initialiserObjet();
		super.ajouter("IMG_Ico16_ZR",mWD_IMG_Ico16_ZR);
		mWD_IMG_Ico16_CC.initialiserObjet();
		super.ajouter("IMG_Ico16_CC",mWD_IMG_Ico16_CC);
		mWD_IMG_Ico16_CCS.initialiserObjet();
		super.ajouter("IMG_Ico16_CCS",mWD_IMG_Ico16_CCS);
		mWD_IMG_Ico16_CRS.initialiserObjet();
		super.ajouter("IMG_Ico16_CRS",mWD_IMG_Ico16_CRS);
		mWD_IMG_Ico16_DES.initialiserObjet();
		super.ajouter("IMG_Ico16_DES",mWD_IMG_Ico16_DES);
		mWD_IMG_Ico16_LC.initialiserObjet();
		super.ajouter("IMG_Ico16_LC",mWD_IMG_Ico16_LC);
		mWD_IMG_Ico16_LP.initialiserObjet();
		super.ajouter("IMG_Ico16_LP",mWD_IMG_Ico16_LP);
		mWD_IMG_Ico16_MS.initialiserObjet();
		super.ajouter("IMG_Ico16_MS",mWD_IMG_Ico16_MS);
		mWD_IMG_Ico16_Rhino.initialiserObjet();
		super.ajouter("IMG_Ico16_Rhino",mWD_IMG_Ico16_Rhino);
		mWD_POT_Transfert.initialiserObjet();
		super.ajouter("POT_Transfert",mWD_POT_Transfert);
		mWD_IMG_Desktop2.initialiserObjet();
		super.ajouter("IMG_Desktop2",mWD_IMG_Desktop2);
		mWD_IMG_Flechedroite.initialiserObjet();
		super.ajouter("IMG_Flechedroite",mWD_IMG_Flechedroite);
		mWD_IMG_Portable.initialiserObjet();
		super.ajouter("IMG_Portable",mWD_IMG_Portable);
		mWD_IMG_Logo_bleu_Ombre_IconeTop.initialiserObjet();
		// The registered name contains an accented "é" while the field name does not. Lookups must
		// use the accented string or they will not match.
		super.ajouter("IMG_Logo_bleu_Ombr\u00e9_IconeTop",mWD_IMG_Logo_bleu_Ombre_IconeTop);
		mWD_LIB_Libelle.initialiserObjet();
		// Same rule as above: "LIB_Libellé" is registered with the accent, and so is the next
		// label, "LIB_Libellé1".
		super.ajouter("LIB_Libell\u00e9",mWD_LIB_Libelle);
		mWD_LIB_Libelle1.initialiserObjet();
		super.ajouter("LIB_Libell\u00e91",mWD_LIB_Libelle1);
		mWD_LIB_RESULT.initialiserObjet();
		super.ajouter("LIB_RESULT",mWD_LIB_RESULT);
		mWD_BTN_MENU1.initialiserObjet();
		super.ajouter("BTN_MENU1",mWD_BTN_MENU1);
		mWD_LIB_TitreMenu2.initialiserObjet();
		super.ajouter("LIB_TitreMenu2",mWD_LIB_TitreMenu2);
		mWD_LIB_Info.initialiserObjet();
		super.ajouter("LIB_Info",mWD_LIB_Info);
		// The sliding menu goes through ajouterSlidingMenu instead of ajouter, so it is not among
		// the named controls registered above. The 0 passed with it is the only slot used here.
		mWD_FEN_001_LeftSliding.initialiserObjet();
		ajouterSlidingMenu(mWD_FEN_001_LeftSliding, 0);
		// Attached as a context menu after setMenuContextuel(null) earlier cleared the
		// window-level one. That earlier call must stay before this line, or it would detach this
		// menu.
		mWD_MENU_Pref.initialiserObjet();
		ajouterMenuContextuel(mWD_MENU_Pref);

		// Called once, only after every group, control and menu is registered. Anything added
		// after this point misses the window's final setup step.
		super.terminerInitialisation();
	}

	/**
	 * Left empty: this window sets up no listeners of its own beyond what its controls do.
	 */
	@Override
	public void activerEcoute() {}

	@Override
	public boolean isUniteAffichageLogique() { return false; }

	@Override
	public int getSurchargeAgencement() { return 1; }

	/**
	 * Always opens maximised, which fits the fixed per-screen layouts declared above rather than a
	 * free-sized window.
	 */
	@Override
	public boolean isMaximisee() { return true; }

	@Override
	public int getModeActionBar() { return 0; }

	@Override
	public boolean isAvecBarreDeTitre() { return false; }

	@Override
	public boolean isGabaritSombre() { return false; }

	@Override
	public boolean isAvecAscenseurAuto() { return false; }

	@Override
	public boolean isIgnoreModeNuit() { return false; }

	@Override
	public int getModeBarreSysteme() { return 1; }

	@Override
	public int getModeContexteHF() { return 1; }

	@Override
	public boolean isMasquageAutomatiqueActionBar() { return false; }

	public class GWDONG_Display extends WDOnglet {

		/**
		 * Classe interne portant le volet de l'onglet.
		 */
		public class GWDONG_Display_Volet1 extends WDVoletOnglet {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setOnglet(GWDONG_Display.this.getWDOngletThis());
				super.setLibelle("News");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("");
				super.setNom("" );
				// Sub-objects are created and attached before terminerInitialisation closes the
				// pane setup.
				initialiserSousObjets();
				super.terminerInitialisation();
			}

			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				// Each child is initialised before it is added to the pane.
				mWD_ZR_REQ_ELNews.initialiserObjet();
				super.ajouterFils("ZR_REQ_ELNews", mWD_ZR_REQ_ELNews);
				mWD_LIB_NoNews.initialiserObjet();
				super.ajouterFils("LIB_NoNews", mWD_LIB_NoNews);
			}
		}

		
		public GWDZR_REQ_ELNews mWD_ZR_REQ_ELNews = new GWDZR_REQ_ELNews();
		
		public GWDLIB_NoNews mWD_LIB_NoNews = new GWDLIB_NoNews();
		
		public GWDONG_Display_Volet1 mWD_ONG_Display_Volet1 = new GWDONG_Display_Volet1();
		
		public GWDZR_Strategies mWD_ZR_Strategies = new GWDZR_Strategies();

    public class GWDONG_Display_Volet2 extends WDVoletOnglet
    {
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        // Attaches this pane to the enclosing tab instance. That is why panes are inner classes
        // created as fields of GWDONG_Display.
        super.setOnglet( GWDONG_Display.this.getWDOngletThis());
        super.setLibelle("Stratégies");
        super.setEtatInitial( 0);
        super.setVisibleInitial(true);
        super.setImage("");
        super.setNom( "");

        // Child controls are set up and added before terminerInitialisation, so the pane is
        // complete when it is finalized.
        initialiserSousObjets();

        super.terminerInitialisation();
      }

      @Override
      public void initialiserSousObjets()
      {
        super.initialiserSousObjets();

        mWD_ZR_Strategies.initialiserObjet();
        super.ajouterFils("ZR_Strategies", mWD_ZR_Strategies);
      }
    }

    public class GWDONG_Display_Volet3 extends WDVoletOnglet
    {
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setOnglet( GWDONG_Display.this.getWDOngletThis());
        super.setLibelle("Ventes de Puts");
        super.setEtatInitial( 0);
        super.setVisibleInitial(true);
        super.setImage("");
        super.setNom( "");

        initialiserSousObjets();

        super.terminerInitialisation();
      }

      @Override
      public void initialiserSousObjets()
      {
        super.initialiserSousObjets();

        mWD_ZR_REQ_BestOfTrades.initialiserObjet();
        super.ajouterFils("ZR_REQ_BestOfTrades", mWD_ZR_REQ_BestOfTrades);
      }
    }

    public class GWDONG_Display_Volet4 extends WDVoletOnglet
    {
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setOnglet( GWDONG_Display.this.getWDOngletThis());
        super.setLibelle("Screener");
        super.setEtatInitial( 0);
        super.setVisibleInitial(true);
        super.setImage("");
        super.setNom( "");

        initialiserSousObjets();

        super.terminerInitialisation();
      }

      @Override
      public void initialiserSousObjets()
      {
        super.initialiserSousObjets();

        mWD_LIB_SansNom1.initialiserObjet();
        super.ajouterFils("LIB_SansNom1", mWD_LIB_SansNom1);

        mWD_ZR_REQ_ELCourbes.initialiserObjet();
        super.ajouterFils("ZR_REQ_ELCourbes", mWD_ZR_REQ_ELCourbes);
      }
    }

    /**
     * These fields are filled in during construction, but the panes only use them later, from
     * initialiserObjet. So a pane declared before its child (Volet3 before
     * mWD_ZR_REQ_BestOfTrades) still finds it non-null.
     */
    public GWDONG_Display_Volet2 mWD_ONG_Display_Volet2 = new GWDONG_Display_Volet2();

    public GWDZR_REQ_BestOfTrades mWD_ZR_REQ_BestOfTrades = new GWDZR_REQ_BestOfTrades();

    public GWDONG_Display_Volet3 mWD_ONG_Display_Volet3 = new GWDONG_Display_Volet3();

    public GWDLIB_SansNom1 mWD_LIB_SansNom1 = new GWDLIB_SansNom1();

    public GWDZR_REQ_ELCourbes mWD_ZR_REQ_ELCourbes = new GWDZR_REQ_ELCourbes();

    public GWDONG_Display_Volet4 mWD_ONG_Display_Volet4 = new GWDONG_Display_Volet4();

    @Override
    public void activerEcoute()
    {
      // Turns on the modification listener. Without it, modification() below would not be called
      // when the tab changes.
      super.activerEcouteurModification();
    }

    @Override
    public void appliquerAgencement( int nIndex)
    {
      super.appliquerAgencement(nIndex);
      // Each layout index gives the tab its own size, always at position (0,48): index 0 is
      // 320x461, index 1 is 533x248, index 2 is 800x1184 and index 3 is 1280x704. Any other index
      // keeps whatever super.appliquerAgencement set.
      switch (nIndex)
      {
        default :
          break;
        case 0 :
          {
            super.setPositionInitiale(0,48);
            super.setTailleInitiale(320,461);
            super.setAncrageInitial(10,1000,1000,1000,1000,0,false);
          }
          break;
        case 1 :
          {
            super.setPositionInitiale(0,48);
            super.setTailleInitiale(533,248);
            super.setAncrageInitial(10,1000,1000,1000,1000,0,false);
          }
          break;
        case 2 :
          {
            super.setPositionInitiale(0,48);
            super.setTailleInitiale(800,1184);
            super.setAncrageInitial(10,1000,1000,1000,1000,0,false);
          }
          break;
        case 3 :
          {
            super.setPositionInitiale(0,48);
            super.setTailleInitiale(1280,704);
            super.setAncrageInitial(10,1000,1000,1000,1000,0,false);
          }
          break;
      }
    }

    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre( GWDFFEN_001.this.getWDFenetreThis());
      super.setQuid( 2537546793360849573L);
      super.setChecksum( "1449903234");
      super.setNom( "ONG_Display");
      setType( 16);
      super.setBulle("");
      setLibelle("Onglet");
      super.setMenuContextuelSysteme();
      setNote("","");
      super.setCurseurSouris(0);
      setCouleurFond(GWDFFEN_001.this.getCouleur_GEN(-1,true));
      super.setNavigable( true);
      super.setEtatInitial( 0);
      // Picks the size block for the window's current layout index.
      appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
      setValeurInitiale(1);
      super.setPlan( 2);
      super.setTailleMin(0,0);
      super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
      super.setVisibleInitial( true);
      super.setAltitude(7);
      setParamAccessibilite(false,"","");
      super.setNumTab( 4);
      super.setLettreAppel( 65535);
      super.setPersistant( false);
      setScrollAuDoigt(true);
      setParamTabs( 0, 2, 0);
      super.setTauxParallaxe(0,0, false);
      setCouleurTexteAutomatique(GWDFFEN_001.this.getCouleur_GEN(-16777215,true));
      super.setStyleVoletActif(
        GWDFFEN_001.this.getCouleur_GEN(-1),
        WDCadreFactory.creerCadre_GEN( 6,
          GWDFFEN_001.this.getCouleur_GEN(-16777216,true),
          GWDFFEN_001.this.getCouleur_GEN(-16777216,true),
          GWDFFEN_001.this.getCouleur_GEN(-1),
          2d,
          2d,
          2,
          1,
          0,
          null),
        creerPolice_GEN( "Tahoma", -8f, 2, 0, 1f, 0f),
        1,
        0,
        0,
        0);
      super.setStyleVoletInactif(
        GWDFFEN_001.this.getCouleur_GEN(-13816531),
        WDCadreFactory.creerCadre_GEN( 6,
          GWDFFEN_001.this.getCouleur_GEN(-3883848),
          GWDFFEN_001.this.getCouleur_GEN(-4144960),
          GWDFFEN_001.this.getCouleur_GEN(-3883848),
          2d,
          2d,
          2,
          1,
          0,
          null),
        creerPolice_GEN( "Tahoma", -8f, 2, 0, 1f, 0f),
        1,
        0,
        0);
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1,
        GWDFFEN_001.this.getCouleur_GEN(-3883848),
        GWDFFEN_001.this.getCouleur_GEN(-12305352),
        WDDegradeFactory.creerDegrade_GEN(90, null, new ColorValue[]{GWDFFEN_001.this.getCouleur_GEN(-14145496,false),GWDFFEN_001.this.getCouleur_GEN(-12105913,false)}),
        2d,
        2d,
        0,
        1,
        0,
        null));
      super.setParamAnimationChamp( 42, 1, 200);
      setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));

      // The listener is enabled before the panes are built, and terminerInitialisation runs last,
      // after every pane has been added.
      activerEcoute();
      initialiserSousObjets();
      super.terminerInitialisation();
    }

    @Override
    public void initialiserSousObjets()
    {
      // Each pane is fully initialized before ajouterVolet hands it to the tab, in order 1 to 4.
      super.initialiserSousObjets();
      mWD_ONG_Display_Volet1.initialiserObjet();
      super.ajouterVolet(mWD_ONG_Display_Volet1);

      mWD_ONG_Display_Volet2.initialiserObjet();
      super.ajouterVolet(mWD_ONG_Display_Volet2);

      mWD_ONG_Display_Volet3.initialiserObjet();
      super.ajouterVolet(mWD_ONG_Display_Volet3);

      mWD_ONG_Display_Volet4.initialiserObjet();
      super.ajouterVolet(mWD_ONG_Display_Volet4);
    }

    @Override
    public int getSurchargeAgencement()
    {
      return 7;
    }

    @Override
    public void modification()
    {
      // The base handling runs first. Then the window's fWD_modifDisplay gets this tab, and any
      // error it raises is handled by catch_GEN instead of escaping the event.
      super.modification();
      try
      {
        GWDFFEN_001.this.fWD_modifDisplay( this);
      }
      catch( WDErreurNonFatale | WDException e)
      {
        e.catch_GEN();
      }

    }

    /**
     * Repeater of news rows. Each row shows the internal window FI_News through CFI_News and
     * carries the notification id in ATT_IDEL_Notif.
     */
    public class GWDZR_REQ_ELNews extends WDZoneRepetee
    {
      public class GWDATT_IDEL_Notif extends WDAttributZR
      {
        @Override
        public void initialiserObjet()
        {
          super.initialiserObjet();
          setNom("ATT_IDEL_Notif");
          // Binds the attribute to the value of CFI_News. The field already exists at this point,
          // even though CFI_News.initialiserObjet runs only afterwards (see
          // initialiserSousObjets).
          super.setChampAssocie(GWDZR_REQ_ELNews.this.mWD_CFI_News);
          super.setProprieteAssocie( EWDPropriete.PROP_VALEUR);
          // Each attribute calls the repeater's activerEcoute again, so selection listening stays
          // on whichever attribute is set up.
          GWDZR_REQ_ELNews.this.activerEcoute();
          super.terminerInitialisation();
        }
      }

      public class GWDATT_LibInfoVisible extends WDAttributZR
      {
        @Override
        public void initialiserObjet()
        {
          super.initialiserObjet();
          setNom("ATT_LibInfoVisible");
          // Unlike ATT_IDEL_Notif, this attribute is given no associated control, only the value
          // property.
          super.setProprieteAssocie( EWDPropriete.PROP_VALEUR);
          GWDZR_REQ_ELNews.this.activerEcoute();
          super.terminerInitialisation();
        }
      }

      public class GWDCFI_News extends WDChampFenetreInterne
      {
        @Override
        public void initialiserObjet()
        {
          super.initialiserObjet();
          super.setFenetre( GWDFFEN_001.this.getWDFenetreThis());
          super.setQuid( 2925251407311754503L);
          super.setChecksum( "740303079");
          super.setNom( "CFI_News");
          setType( 31);
          super.setLibelle("");
          setNote("","");
          super.setPositionInitiale(0,0);
          super.setTailleInitiale(275,450);
          super.setValeurInitiale("");
          super.setPlan( 2);
          super.setTailleMin(0,0);
          super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
          super.setVisibleInitial( true);
          super.setNumTab( 15);
          super.setAltitude(1);
          super.setAncrageInitial(10,1000,1000,1000,1000,0,false);
          setParamAccessibilite(false,"","");
          super.setPersistant( false);
          // The displayed content comes from the internal window FI_News.
          super.setFenetreInterne("FI_News");
          super.setTauxParallaxe(0,0, false);
          setCouleurTexteAutomatique(GWDFFEN_001.this.getCouleur_GEN(-16777215,true));
          super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1,
            GWDFFEN_001.this.getCouleur_GEN(-251658240,true),
            GWDFFEN_001.this.getCouleur_GEN(-218103808,true),
            GWDFFEN_001.this.getCouleur_GEN(-16777216,true),
            2d,
            2d,
            0,
            1,
            0,
            null),
          0,
          0,
          0,
          0);
          super.setParamAnimationChamp( 25, 26, 300);
          super.setParamAnimationChamp( 42, 1, 200);
          super.terminerInitialisation();
        }

        @Override
        public boolean isAvecAscenseurAuto()
        {
          return false;
        }

        public boolean isBalayageVertical()
        {
          return false;
        }

        /**
         * No listeners for the embedded window. Row selection is handled by the repeater instead.
         */
        @Override
        public void activerEcoute()
        {
        }
      }
      public GWDATT_IDEL_Notif mWD_ATT_IDEL_Notif = new GWDATT_IDEL_Notif();
      public GWDATT_LibInfoVisible mWD_ATT_LibInfoVisible = new GWDATT_LibInfoVisible();
      public GWDCFI_News mWD_CFI_News = new GWDCFI_News();

      @Override
      public void activerEcoute()
      {
        // Enables the selection listener that makes selectionLigne run.
        super.activerEcouteurSelection();
      }

      @Override
      public void appliquerAgencement( int nIndex)
      {
        super.appliquerAgencement(nIndex);
        // The main component rectangle is 2 less than the control width in every layout: 318→316,
        // 529→527, 794→792 and 1271→1269. Its height stays 450 even where the control is 245 or
        // 1174 tall. setParamAffichage keeps 316x450 in all layouts, and unknown indexes keep the
        // super settings.
        switch (nIndex)
        {
          default :
            break;
          case 0 :
            {
              super.setRectCompPrincipal(1,1,316,450);
              super.setPositionInitiale(0,2);
              super.setTailleInitiale(318,457);
              super.setAncrageInitial(10,1000,1000,1000,1000,0,false);
              super.setParamAffichage( 0, 0, 1, 316, 450);
            }
            break;
          case 1 :
            {
              super.setRectCompPrincipal(1,1,527,450);
              super.setPositionInitiale(0,2);
              super.setTailleInitiale(529,245);
              super.setAncrageInitial(10,1000,1000,1000,1000,0,false);
              super.setParamAffichage( 0, 0, 1, 316, 450);
            }
            break;
          case 2 :
            {
              super.setRectCompPrincipal(1,1,792,450);
              super.setPositionInitiale(0,2);
              super.setTailleInitiale(794,1174);
              super.setAncrageInitial(10,1000,1000,1000,1000,0,false);
              super.setParamAffichage( 0, 0, 1, 316, 450);
            }
            break;
          case 3 :
            {
              super.setRectCompPrincipal(1,1,1269,450);
              super.setPositionInitiale(0,0);
              super.setTailleInitiale(1271,694);
              super.setAncrageInitial(10,1000,1000,1000,1000,0,false);
              super.setParamAffichage( 0, 0, 1, 316, 450);
            }
            break;
        }
      }

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre( GWDFFEN_001.this.getWDFenetreThis());
        // The layout is applied before the other properties, just after the window is set.
        appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
        super.setQuid( 2576462323035110447L);
        super.setChecksum( "695280933");
        super.setNom( "ZR_REQ_ELNews");
        setType( 30);
        super.setBulle("");
        super.setLibelle("Zone répétée");
        super.setMenuContextuel(null);
        setNote("","");
        super.setCurseurSouris(0);
        super.setNavigable( false);
        super.setEtatInitial( 1);
        super.setValeurInitiale("");
        super.setPlan( 2);
        super.setTailleMin(0,0);
        super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
        super.setVisibleInitial( true);
        super.setAltitude(1);
        setParamAccessibilite(false,"","");
        super.setNumTab( -1);
        super.setModeAscenseur( 1, 1);
        super.setModeSelection( 99);
        super.setSaisieEnCascade( false);
        super.setLettreAppel(0);
        super.setEnregistrementSortieLigne(false);
        super.setPersistant( false);
        setBtnEnrouleDeroule(false);
        super.setScrollRapide( false, null);
        setDeplacementParDnd(0);
        setSwipe(0,"",false,false,"",false,false);
        setRecyclageChamp(false);
        super.setTauxParallaxe(0,0, false);
        super.setPresenceLibelle( false);
        super.setStyleLibelle(
          GWDFFEN_001.this.getCouleur_GEN(-1),
          creerPolice_GEN( "Droid Sans", -5f, 2, 0, 1f, 0f),
          -1,
          0,
          GWDFFEN_001.this.getCouleur_GEN(-8355712));
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 2,
          GWDFFEN_001.this.getCouleur_GEN(-12040120),
          GWDFFEN_001.this.getCouleur_GEN(-16777216),
          GWDFFEN_001.this.getCouleur_GEN(-16777216,true),
          2d,
          2d,
          1,
          1,
          0,
          null),
        0,
        0,
        0,
        0);
        super.setStyleSeparateurVerticaux(true,GWDFFEN_001.this.getCouleur_GEN(-12040120));
        super.setStyleSeparateurHorizontaux( 3, GWDFFEN_001.this.getCouleur_GEN(-1));
        super.setDessinerLigneVide(false);
        super.setCouleurCellule(
          GWDFFEN_001.this.getCouleur_GEN(-15461356),
          GWDFFEN_001.this.getCouleur_GEN(-15461356),
          GWDFFEN_001.this.getCouleur_GEN(-1),
          GWDFFEN_001.this.getCouleur_GEN(-15461356),
          GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
        setImagePlusMoins("");
        super.setParamAnimationChamp( 42, 1, 200);

        // The selection listener is on before attributes and rows are added, and
        // terminerInitialisation comes last.
        activerEcoute();
        initialiserSousObjets();
        super.terminerInitialisation();
      }

      @Override
      public void initialiserSousObjets()
      {
        super.initialiserSousObjets();
        // Explicit attributes are added first, then CFI_News, and creerAttributAuto runs only
        // after all of them are registered.
        mWD_ATT_IDEL_Notif.initialiserObjet();
        super.ajouterAttributZR(mWD_ATT_IDEL_Notif);

        mWD_ATT_LibInfoVisible.initialiserObjet();
        super.ajouterAttributZR(mWD_ATT_LibInfoVisible);

        mWD_CFI_News.initialiserObjet();
        super.ajouterChamp("CFI_News", mWD_CFI_News);

        creerAttributAuto();
      }

      @Override
      public int getSurchargeAgencement()
      {
        return 7;
      }

      // Opens the news zoom window for the notification of the selected row
      @Override
      public void selectionLigne()
      {
        super.selectionLigne();
        try
        {
          // A notification id of 0 means the row has no notification, so nothing is looked up or
          // opened.
          if( get( this).get("ATT_IDEL_Notif").opDiff(0))
          {
            // Reads the first record of req_notifsliste whose idel_notification matches the
            // attribute of the selected row. The comparison ignores case and accents.
            WDAPIHF.hLitRecherchePremier( WDAPIHF.getRequeteSansCasseNiAccent("req_notifsliste"), WDAPIHF.getRubriqueSansCasseNiAccent("idel_notification"), mWD_ATT_IDEL_Notif);
            // The zoom window opens only when a matching record was found. A missing record leaves
            // the selection with no further effect.
            if( WDAPIHF.hTrouve( ).getBoolean())
            {
              WDAPIFenetre_Commun.ouvreFille(GWDPIB_Folio_Mobile.getInstance().mWD_FEN_News_Zoom);
            }
          }
        }
        catch( WDErreurNonFatale | WDException e)
        {
          // Lookup or opening errors go to catch_GEN, so a failure does not break row selection.
          e.catch_GEN();
        }

      }
    }

    /**
     * "No news" label. It is created hidden (setVisibleInitial false) and sits at x=-17, partly
     * outside the left edge of its container.
     */
    public class GWDLIB_NoNews extends WDLibelle
    {
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre( GWDFFEN_001.this.getWDFenetreThis());
        super.setQuid( 2925290774956146618L);
        super.setChecksum( "714456456");
        super.setNom( "LIB_NoNews");
        setType( 3);
        super.setBulle("");
        super.setTypeSaisie( 0);
        super.setMasqueSaisie(new WDChaineU("0", 0));
        super.setLibelle("Aucune info à afficher");
        setNote("","");
        super.setCurseurSouris(0);
        super.setEtatInitial( 1);
        super.setPositionInitiale(-17,149);
        super.setTailleInitiale(313,32);
        super.setPlan( 2);
        super.setCadrageHorizontal( 1);
        super.setCadrageVertical( 1);
        super.setTailleMin(0,0);
        super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
        // Stays hidden until code elsewhere makes it visible.
        super.setVisibleInitial( false);
        super.setAltitude(2);
        super.setAncrageInitial(5,1000,1000,500,500,0,false);
        setParamAccessibilite(false,"","");
        super.setEllipse( 0);
        super.setTauxParallaxe(0,0, false);
        super.setPresenceLibelle( true);
        super.setStyleLibelle(
          GWDFFEN_001.this.getCouleur_GEN(-1507329),
          GWDFFEN_001.this.getCouleur_GEN(-16777216,true),
          creerPolice_GEN( "MS Shell Dlg", -12f, 2, 0, 1f, 0f),
          3,
          0,
          GWDFFEN_001.this.getCouleur_GEN(-8355712),
          0);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1,
          GWDFFEN_001.this.getCouleur_GEN(-2039584),
          GWDFFEN_001.this.getCouleur_GEN(-8355712),
          GWDFFEN_001.this.getCouleur_GEN(-16777216,true),
          2d,
          2d,
          0,
          1,
          0,
          null),
        0,
        0,
        0,
        0);
        super.setParamAnimationChamp( 42, 1, 200);
        setMiseABlancSiZero(true);
        setOpacite(100);
        super.setParamAnimationClignotementLibelle(300,GWDFFEN_001.this.getCouleur_GEN(-1,true),false);
        super.setDefilementAutomatique( false);
        super.terminerInitialisation();
      }

      @Override
      public void activerEcoute()
      {
      }
    }

				/**
				 * Zone répétée : ZR_Strategies
				 */
				public class GWDZR_Strategies extends WDZoneRepetee
				{
						/**
						 * Each ...VisN attribute drives the visibility of the LIB_ label of the
						 * same kind and number. For example, ATT_CoefVis1 drives LIB_Coef1 and
						 * ATT_SensVis2 drives LIB_SENS2. A new attribute must point at the
						 * matching label.
						 */
						public GWDATT_Symbol mWD_ATT_Symbol=new GWDATT_Symbol();
						public GWDATT_Comment mWD_ATT_Comment=new GWDATT_Comment();
						public GWDATT_SensVis1 mWD_ATT_SensVis1=new GWDATT_SensVis1();
						public GWDATT_CoefVis1 mWD_ATT_CoefVis1=new GWDATT_CoefVis1();
						public GWDATT_StockVis1 mWD_ATT_StockVis1=new GWDATT_StockVis1();
						public GWDATT_ExpiVis1 mWD_ATT_ExpiVis1=new GWDATT_ExpiVis1();
						public GWDATT_JVis1 mWD_ATT_JVis1=new GWDATT_JVis1();
						public GWDATT_StrikeVis1 mWD_ATT_StrikeVis1=new GWDATT_StrikeVis1();
						public GWDATT_TypeVis1 mWD_ATT_TypeVis1=new GWDATT_TypeVis1();
						public GWDATT_SensVis2 mWD_ATT_SensVis2=new GWDATT_SensVis2();
						public GWDATT_CoefVis2 mWD_ATT_CoefVis2=new GWDATT_CoefVis2();
						public GWDATT_StockVis2 mWD_ATT_StockVis2=new GWDATT_StockVis2();
						public GWDATT_ExpiVis2 mWD_ATT_ExpiVis2=new GWDATT_ExpiVis2();
						public GWDATT_JVis2 mWD_ATT_JVis2=new GWDATT_JVis2();
						public GWDATT_StrikeVis2 mWD_ATT_StrikeVis2=new GWDATT_StrikeVis2();
						public GWDATT_TypeVis2 mWD_ATT_TypeVis2=new GWDATT_TypeVis2();
						public GWDATT_SensVis3 mWD_ATT_SensVis3=new GWDATT_SensVis3();
						public GWDATT_CoefVis3 mWD_ATT_CoefVis3=new GWDATT_CoefVis3();
						public GWDATT_StockVis3 mWD_ATT_StockVis3=new GWDATT_StockVis3();
						public GWDATT_ExpiVis3 mWD_ATT_ExpiVis3=new GWDATT_ExpiVis3();
						public GWDATT_JVis3 mWD_ATT_JVis3=new GWDATT_JVis3();
						public GWDATT_StrikeVis3 mWD_ATT_StrikeVis3=new GWDATT_StrikeVis3();
						public GWDATT_TypeVis3 mWD_ATT_TypeVis3=new GWDATT_TypeVis3();
						public GWDATT_SensVis4 mWD_ATT_SensVis4=new GWDATT_SensVis4();
						public GWDATT_CoefVis4 mWD_ATT_CoefVis4=new GWDATT_CoefVis4();
						public GWDATT_StockVis4 mWD_ATT_StockVis4=new GWDATT_StockVis4();
						public GWDATT_ExpiVis4 mWD_ATT_ExpiVis4=new GWDATT_ExpiVis4();
						public GWDATT_JVis4 mWD_ATT_JVis4=new GWDATT_JVis4();
						public GWDATT_StrikeVis4 mWD_ATT_StrikeVis4=new GWDATT_StrikeVis4();
						public GWDATT_TypeVis4 mWD_ATT_TypeVis4=new GWDATT_TypeVis4();
						public GWDLIB_Tradenum mWD_LIB_Tradenum=new GWDLIB_Tradenum();// libellé : LIB_Tradenum
						public GWDLIB_J1 mWD_LIB_J1=new GWDLIB_J1();// libellé : LIB_J1
						public GWDLIB_Strike1 mWD_LIB_Strike1=new GWDLIB_Strike1();// libellé : LIB_Strike1
						public GWDLIB_Type1 mWD_LIB_Type1=new GWDLIB_Type1();// libellé : LIB_Type1
						public GWDLIB_SENS1 mWD_LIB_SENS1=new GWDLIB_SENS1();// libellé : LIB_SENS1
						public GWDLIB_Coef1 mWD_LIB_Coef1=new GWDLIB_Coef1();// libellé : LIB_Coef1
						public GWDLIB_Expi1 mWD_LIB_Expi1=new GWDLIB_Expi1();// libellé : LIB_Expi1
						public GWDLIB_Stock1 mWD_LIB_Stock1=new GWDLIB_Stock1();// libellé : LIB_Stock1
						public GWDIMG_Strat mWD_IMG_Strat=new GWDIMG_Strat();// image : IMG_Strat
						public GWDComment mWD_Comment=new GWDComment();// libellé : Comment
						public GWDSymbol mWD_Symbol=new GWDSymbol();// libellé : Symbol
						public GWDLIB_SENS2 mWD_LIB_SENS2=new GWDLIB_SENS2();// libellé : LIB_SENS2
						public GWDLIB_Coef2 mWD_LIB_Coef2=new GWDLIB_Coef2();// libellé : LIB_Coef2
						public GWDLIB_Expi2 mWD_LIB_Expi2=new GWDLIB_Expi2();// libellé : LIB_Expi2
						public GWDLIB_J2 mWD_LIB_J2=new GWDLIB_J2();// libellé : LIB_J2
						public GWDLIB_Strike2 mWD_LIB_Strike2=new GWDLIB_Strike2();// libellé : LIB_Strike2
						public GWDLIB_Type2 mWD_LIB_Type2=new GWDLIB_Type2();// libellé : LIB_Type2
						public GWDLIB_SENS3 mWD_LIB_SENS3=new GWDLIB_SENS3();// libellé : LIB_SENS3
						public GWDLIB_Coef3 mWD_LIB_Coef3=new GWDLIB_Coef3();// libellé : LIB_Coef3
						public GWDLIB_Expi3 mWD_LIB_Expi3=new GWDLIB_Expi3();// libellé : LIB_Expi3
						public GWDLIB_J3 mWD_LIB_J3=new GWDLIB_J3();// libellé : LIB_J3
						public GWDLIB_Strike3 mWD_LIB_Strike3=new GWDLIB_Strike3();// libellé : LIB_Strike3
						public GWDLIB_Type3 mWD_LIB_Type3=new GWDLIB_Type3();// libellé : LIB_Type3
						public GWDLIB_SENS4 mWD_LIB_SENS4=new GWDLIB_SENS4();// libellé : LIB_SENS4
						public GWDLIB_Coef4 mWD_LIB_Coef4=new GWDLIB_Coef4();// libellé : LIB_Coef4
						public GWDLIB_Expi4 mWD_LIB_Expi4=new GWDLIB_Expi4();// libellé : LIB_Expi4
						public GWDLIB_J4 mWD_LIB_J4=new GWDLIB_J4();// libellé : LIB_J4
						public GWDLIB_Strike4 mWD_LIB_Strike4=new GWDLIB_Strike4();// libellé : LIB_Strike4
						public GWDLIB_Type4 mWD_LIB_Type4=new GWDLIB_Type4();// libellé : LIB_Type4
						public GWDLIB_Stock2 mWD_LIB_Stock2=new GWDLIB_Stock2();// libellé : LIB_Stock2
						public GWDLIB_Stock3 mWD_LIB_Stock3=new GWDLIB_Stock3();// libellé : LIB_Stock3
						public GWDLIB_Stock4 mWD_LIB_Stock4=new GWDLIB_Stock4();// libellé : LIB_Stock4
						public GWDNom_Strat mWD_Nom_Strat=new GWDNom_Strat();// libellé : Nom_Strat
						public GWDLIB_AverageCost mWD_LIB_AverageCost=new GWDLIB_AverageCost();// libellé : LIB_AverageCost

						@Override
						public void initialiserObjet()
						{
								super.initialiserObjet();
								// The zone takes the window as its owner through the outer
								// instance, so it can only be built inside a GWDFFEN_001.
								super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());// fenêtre propriétaire
								// Configuration de position du composant
								super.setRectCompPrincipal(1,1,316,147);
								super.setQuid(2958286938611417408L);
								super.setChecksum("816491949");
								super.setNom("ZR_Strategies");
								setType(30);
								super.setBulle("");
								super.setLibelle("Zone répétée");
								super.setMenuContextuel(null);
								setNote("","");
								super.setCurseurSouris(0);
								super.setNavigable(true);
								super.setEtatInitial(1);
								super.setPositionInitiale(0,0);
								super.setTailleInitiale(318,459);
								super.setValeurInitiale("");
								super.setPlan(2);
								super.setTailleMin(0,0);
								// Integer.MAX_VALUE on both axes leaves the size with no upper
								// bound.
								super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
								super.setVisibleInitial(true);
								super.setAltitude(1);
								super.setAncrageInitial(10,1000,1000,1000,1000,0,false);
								setParamAccessibilite(false,"","");
								super.setNumTab(1);
								super.setModeAscenseur(1,1);
								super.setModeSelection(5);
								super.setSaisieEnCascade(false);
								super.setLettreAppel(0);
								super.setEnregistrementSortieLigne(false);
								super.setPersistant(false);
								super.setParamAffichage(0,0,1,316,147);
								setBtnEnrouleDeroule(true);
								super.setScrollRapide(false,null);
								setDeplacementParDnd(0);
								setSwipe(0,"",false,false,"",false,false);
								setRecyclageChamp(false);
								super.setTauxParallaxe(0,0,false);
								super.setPresenceLibelle(false);
								super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(0xffffffff),creerPolice_GEN("Droid Sans",-5.0F,2,0,1.0F,0.0F),-1,0,GWDFFEN_001.this.getCouleur_GEN(0xff808080));
								super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(0xff484848),GWDFFEN_001.this.getCouleur_GEN(0xff000000),GWDFFEN_001.this.getCouleur_GEN(0xff000000,true),2.0,2.0,1,1,0,null),0,0,0,0);
								super.setStyleSeparateurVerticaux(true,GWDFFEN_001.this.getCouleur_GEN(0xff484848));
								super.setStyleSeparateurHorizontaux(3,GWDFFEN_001.this.getCouleur_GEN(0xffffffff));
								super.setDessinerLigneVide(false);
								super.setCadreCelluleSelection(WDCadreFactory.creerCadre_GEN("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ActivAndroid 4-HoloDark_Select.png?E5_3NP_4_4_4_4",new int[]{0x1,0x4,0x1,0x2,0x2,0x2,0x1,0x4,0x1},new int[]{0x4,0x4,0x4,0x4},GWDFFEN_001.this.getCouleur_GEN(0xffce9e29),5,1,null));
								super.setCouleurCellule(GWDFFEN_001.this.getCouleur_GEN(0xff000000),GWDFFEN_001.this.getCouleur_GEN(0xff141414),GWDFFEN_001.this.getCouleur_GEN(0xffffffff),GWDFFEN_001.this.getCouleur_GEN(0xffce9e29),GWDFFEN_001.this.getCouleur_GEN(0xff000000,true));
								setCadreFondLigne(WDCadreFactory.creerCadre_GEN("",new int[]{0x1,0x4,0x1,0x2,0x2,0x2,0x1,0x4,0x1},new int[]{0x4,0x4,0x4,0x4},GWDFFEN_001.this.getCouleur_GEN(0xff000000,true),5,0,null));
								setImagePlusMoins("");
								super.setParamAnimationChamp(42,1,200);
								// Initialisation des sous objets
								initialiserSousObjets();
								super.terminerInitialisation();
						}

						/**
						 * Binds a row value to the value of the Symbol label.
						 */
						public class GWDATT_Symbol extends WDAttributZR
						{
								@Override
								public void initialiserObjet()
								{
										super.initialiserObjet();
										setNom("ATT_Symbol");
										// The label fields are declared below the attributes. This
										// works because the link is made here and not in a field
										// initialiser: by the time initialiserObjet runs on a
										// constructed zone, every field of the zone is assigned.
										super.setChampAssocie(GWDZR_Strategies.this.mWD_Symbol);
										super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
										// terminerInitialisation comes last in every
										// initialiserObjet here, after the name, the linked
										// control and the bound property are set.
										super.terminerInitialisation();
								}
						}

						public class GWDATT_Comment extends WDAttributZR
						{
								@Override
								public void initialiserObjet()
								{
										super.initialiserObjet();
										setNom("ATT_Comment");
										super.setChampAssocie(GWDZR_Strategies.this.mWD_Comment);
										super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
										super.terminerInitialisation();
								}
						}

						public class GWDATT_SensVis1 extends WDAttributZR
						{
								@Override
								public void initialiserObjet()
								{
										super.initialiserObjet();
										setNom("ATT_SensVis1");
										super.setChampAssocie(GWDZR_Strategies.this.mWD_LIB_SENS1);
										// This attribute binds PROP_VISIBLE, so each row can show
										// or hide this label on its own. ATT_Symbol and
										// ATT_Comment bind PROP_VALUE instead and carry the
										// label's value.
										super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
										super.terminerInitialisation();
								}
						}

						public class GWDATT_CoefVis1 extends WDAttributZR
						{
								@Override
								public void initialiserObjet()
								{
										super.initialiserObjet();
										setNom("ATT_CoefVis1");
										super.setChampAssocie(GWDZR_Strategies.this.mWD_LIB_Coef1);
										super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
										super.terminerInitialisation();
								}
						}

						public class GWDATT_StockVis1 extends WDAttributZR
						{
								@Override
								public void initialiserObjet()
								{
										super.initialiserObjet();
										setNom("ATT_StockVis1");
										super.setChampAssocie(GWDZR_Strategies.this.mWD_LIB_Stock1);
										super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
										super.terminerInitialisation();
								}
						}

						public class GWDATT_ExpiVis1 extends WDAttributZR
						{
								@Override
								public void initialiserObjet()
								{
										super.initialiserObjet();
										setNom("ATT_ExpiVis1");
										super.setChampAssocie(GWDZR_Strategies.this.mWD_LIB_Expi1);
										super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
										super.terminerInitialisation();
								}
						}

						public class GWDATT_JVis1 extends WDAttributZR
						{
								@Override
								public void initialiserObjet()
								{
										super.initialiserObjet();
										setNom("ATT_JVis1");
										super.setChampAssocie(GWDZR_Strategies.this.mWD_LIB_J1);
										super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
										super.terminerInitialisation();
								}
						}

						public class GWDATT_StrikeVis1 extends WDAttributZR
						{
								@Override
								public void initialiserObjet()
								{
										super.initialiserObjet();
										setNom("ATT_StrikeVis1");
										super.setChampAssocie(GWDZR_Strategies.this.mWD_LIB_Strike1);
										super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
										super.terminerInitialisation();
								}
						}

						public class GWDATT_TypeVis1 extends WDAttributZR
						{
								@Override
								public void initialiserObjet()
								{
										super.initialiserObjet();
										setNom("ATT_TypeVis1");
										super.setChampAssocie(GWDZR_Strategies.this.mWD_LIB_Type1);
										super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
										super.terminerInitialisation();
								}
						}

						public class GWDATT_SensVis2 extends WDAttributZR
						{
								@Override
								public void initialiserObjet()
								{
										super.initialiserObjet();
										setNom("ATT_SensVis2");
										super.setChampAssocie(GWDZR_Strategies.this.mWD_LIB_SENS2);
										super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
										super.terminerInitialisation();
								}
						}

			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				// Attributes go in before the controls they point to are initialised. The link is
				// by object reference, so the attribute follows whatever state the control reaches
				// afterwards. Keep each attribute and its control pointing at the same field.
				mWD_ATT_Symbol.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_Symbol);
				mWD_ATT_Comment.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_Comment);
				mWD_ATT_SensVis1.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_SensVis1);
				mWD_ATT_CoefVis1.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_CoefVis1);
				mWD_ATT_StockVis1.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_StockVis1);
				mWD_ATT_ExpiVis1.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_ExpiVis1);
				mWD_ATT_JVis1.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_JVis1);
				mWD_ATT_StrikeVis1.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_StrikeVis1);
				mWD_ATT_TypeVis1.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_TypeVis1);
				mWD_ATT_SensVis2.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_SensVis2);
				mWD_ATT_CoefVis2.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_CoefVis2);
				mWD_ATT_StockVis2.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_StockVis2);
				mWD_ATT_ExpiVis2.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_ExpiVis2);
				mWD_ATT_JVis2.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_JVis2);
				mWD_ATT_StrikeVis2.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_StrikeVis2);
				mWD_ATT_TypeVis2.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_TypeVis2);
				mWD_ATT_SensVis3.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_SensVis3);
				mWD_ATT_CoefVis3.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_CoefVis3);
				mWD_ATT_StockVis3.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_StockVis3);
				mWD_ATT_ExpiVis3.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_ExpiVis3);
				mWD_ATT_JVis3.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_JVis3);
				mWD_ATT_StrikeVis3.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_StrikeVis3);
				mWD_ATT_TypeVis3.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_TypeVis3);
				mWD_ATT_SensVis4.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_SensVis4);
				mWD_ATT_CoefVis4.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_CoefVis4);
				mWD_ATT_StockVis4.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_StockVis4);
				mWD_ATT_ExpiVis4.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_ExpiVis4);
				mWD_ATT_JVis4.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_JVis4);
				mWD_ATT_StrikeVis4.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_StrikeVis4);
				mWD_ATT_TypeVis4.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_TypeVis4);
				// Each control is registered under its name as a string key. The key matches the
				// field name without the mWD_ prefix. Renaming a field without changing its key,
				// or the reverse, leaves the two out of step.
				mWD_LIB_Tradenum.initialiserObjet();
				super.ajouterChamp("LIB_Tradenum", mWD_LIB_Tradenum);
				mWD_LIB_J1.initialiserObjet();
				super.ajouterChamp("LIB_J1", mWD_LIB_J1);
				mWD_LIB_Strike1.initialiserObjet();
				super.ajouterChamp("LIB_Strike1", mWD_LIB_Strike1);
				mWD_LIB_Type1.initialiserObjet();
				super.ajouterChamp("LIB_Type1", mWD_LIB_Type1);
				mWD_LIB_SENS1.initialiserObjet();
				super.ajouterChamp("LIB_SENS1", mWD_LIB_SENS1);
				mWD_LIB_Coef1.initialiserObjet();
				super.ajouterChamp("LIB_Coef1", mWD_LIB_Coef1);
				mWD_LIB_Expi1.initialiserObjet();
				super.ajouterChamp("LIB_Expi1", mWD_LIB_Expi1);
				mWD_LIB_Stock1.initialiserObjet();
				super.ajouterChamp("LIB_Stock1", mWD_LIB_Stock1);
				mWD_IMG_Strat.initialiserObjet();
				super.ajouterChamp("IMG_Strat", mWD_IMG_Strat);
				mWD_Comment.initialiserObjet();
				super.ajouterChamp("Comment", mWD_Comment);
				mWD_Symbol.initialiserObjet();
				super.ajouterChamp("Symbol", mWD_Symbol);
				mWD_LIB_SENS2.initialiserObjet();
				super.ajouterChamp("LIB_SENS2", mWD_LIB_SENS2);
				mWD_LIB_Coef2.initialiserObjet();
				super.ajouterChamp("LIB_Coef2", mWD_LIB_Coef2);
				mWD_LIB_Expi2.initialiserObjet();
				super.ajouterChamp("LIB_Expi2", mWD_LIB_Expi2);
				mWD_LIB_J2.initialiserObjet();
				super.ajouterChamp("LIB_J2", mWD_LIB_J2);
				mWD_LIB_Strike2.initialiserObjet();
				super.ajouterChamp("LIB_Strike2", mWD_LIB_Strike2);
				mWD_LIB_Type2.initialiserObjet();
				super.ajouterChamp("LIB_Type2", mWD_LIB_Type2);
				mWD_LIB_SENS3.initialiserObjet();
				super.ajouterChamp("LIB_SENS3", mWD_LIB_SENS3);
				mWD_LIB_Coef3.initialiserObjet();
				super.ajouterChamp("LIB_Coef3", mWD_LIB_Coef3);
				mWD_LIB_Expi3.initialiserObjet();
				super.ajouterChamp("LIB_Expi3", mWD_LIB_Expi3);
				mWD_LIB_J3.initialiserObjet();
				super.ajouterChamp("LIB_J3", mWD_LIB_J3);
				mWD_LIB_Strike3.initialiserObjet();
				super.ajouterChamp("LIB_Strike3", mWD_LIB_Strike3);
				mWD_LIB_Type3.initialiserObjet();
				super.ajouterChamp("LIB_Type3", mWD_LIB_Type3);
				mWD_LIB_SENS4.initialiserObjet();
				super.ajouterChamp("LIB_SENS4", mWD_LIB_SENS4);
				mWD_LIB_Coef4.initialiserObjet();
				super.ajouterChamp("LIB_Coef4", mWD_LIB_Coef4);
				mWD_LIB_Expi4.initialiserObjet();
				super.ajouterChamp("LIB_Expi4", mWD_LIB_Expi4);
				mWD_LIB_J4.initialiserObjet();
				super.ajouterChamp("LIB_J4", mWD_LIB_J4);
				mWD_LIB_Strike4.initialiserObjet();
				super.ajouterChamp("LIB_Strike4", mWD_LIB_Strike4);
				mWD_LIB_Type4.initialiserObjet();
				super.ajouterChamp("LIB_Type4", mWD_LIB_Type4);
				mWD_LIB_Stock2.initialiserObjet();
				super.ajouterChamp("LIB_Stock2", mWD_LIB_Stock2);
				mWD_LIB_Stock3.initialiserObjet();
				super.ajouterChamp("LIB_Stock3", mWD_LIB_Stock3);
				mWD_LIB_Stock4.initialiserObjet();
				super.ajouterChamp("LIB_Stock4", mWD_LIB_Stock4);
				mWD_Nom_Strat.initialiserObjet();
				super.ajouterChamp("Nom_Strat", mWD_Nom_Strat);
				mWD_LIB_AverageCost.initialiserObjet();
				super.ajouterChamp("LIB_AverageCost", mWD_LIB_AverageCost);
				// Runs only after every explicit attribute and control above has been registered.
				creerAttributAuto();
			}

			/**
			 * Overridden with an empty body, so this zone adds no listeners of its own at this
			 * level.
			 */
			@Override
			public void activerEcoute() {
			}

			public class GWDATT_CoefVis2 extends WDAttributZR
			{
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					setNom("ATT_CoefVis2");
					super.setChampAssocie(mWD_LIB_Coef2);
					super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
					super.terminerInitialisation();
				}
			}

			/**
			 * Stock for legs 2 to 4 is registered after the Type4 control rather than beside its
			 * own leg. Registration order therefore differs from the numbering here.
			 */
			public class GWDATT_StockVis2 extends WDAttributZR
			{
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					setNom("ATT_StockVis2");
					super.setChampAssocie(mWD_LIB_Stock2);
					super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
					super.terminerInitialisation();
				}
			}

			public class GWDATT_ExpiVis2 extends WDAttributZR
			{
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					setNom("ATT_ExpiVis2");
					super.setChampAssocie(mWD_LIB_Expi2);
					super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
					super.terminerInitialisation();
				}
			}

			public class GWDATT_JVis2 extends WDAttributZR
			{
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					setNom("ATT_JVis2");
					super.setChampAssocie(mWD_LIB_J2);
					super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
					super.terminerInitialisation();
				}
			}

			public class GWDATT_StrikeVis2 extends WDAttributZR
			{
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					setNom("ATT_StrikeVis2");
					super.setChampAssocie(mWD_LIB_Strike2);
					super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
					super.terminerInitialisation();
				}
			}

			public class GWDATT_TypeVis2 extends WDAttributZR
			{
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					setNom("ATT_TypeVis2");
					super.setChampAssocie(mWD_LIB_Type2);
					super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
					super.terminerInitialisation();
				}
			}

			/**
			 * Leg 3 repeats the same pattern, targeting the controls numbered 3.
			 */
			public class GWDATT_SensVis3 extends WDAttributZR
			{
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					setNom("ATT_SensVis3");
					super.setChampAssocie(mWD_LIB_SENS3);
					super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
					super.terminerInitialisation();
				}
			}

			public class GWDATT_CoefVis3 extends WDAttributZR
			{
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					setNom("ATT_CoefVis3");
					super.setChampAssocie(mWD_LIB_Coef3);
					super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
					super.terminerInitialisation();
				}
			}

            // Row attributes bound to the visibility of the label they name
            public class GWDATT_StockVis3 extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setNom("ATT_StockVis3");
                    // The associated field is set before the bound property, and
                    // terminerInitialisation runs last. Every attribute here follows that same
                    // order.
                    super.setChampAssocie(mWD_LIB_Stock3);
                    super.setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE);
                    super.terminerInitialisation();
                }
            }

            public class GWDATT_ExpiVis3 extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setNom("ATT_ExpiVis3");
                    super.setChampAssocie(mWD_LIB_Expi3);
                    super.setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE);
                    super.terminerInitialisation();
                }
            }

            public class GWDATT_JVis3 extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setNom("ATT_JVis3");
                    super.setChampAssocie(mWD_LIB_J3);
                    super.setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE);
                    super.terminerInitialisation();
                }
            }

            public class GWDATT_StrikeVis3 extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setNom("ATT_StrikeVis3");
                    super.setChampAssocie(mWD_LIB_Strike3);
                    super.setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE);
                    super.terminerInitialisation();
                }
            }

            public class GWDATT_TypeVis3 extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setNom("ATT_TypeVis3");
                    super.setChampAssocie(mWD_LIB_Type3);
                    super.setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE);
                    super.terminerInitialisation();
                }
            }

            /**
             * Only suffix 4 has Sens and Coef attributes. Suffix 3 has Stock, Expi, J, Strike and
             * Type.
             */
            public class GWDATT_SensVis4 extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setNom("ATT_SensVis4");
                    super.setChampAssocie(mWD_LIB_SENS4);
                    super.setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE);
                    super.terminerInitialisation();
                }
            }

            public class GWDATT_CoefVis4 extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setNom("ATT_CoefVis4");
                    super.setChampAssocie(mWD_LIB_Coef4);
                    super.setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE);
                    super.terminerInitialisation();
                }
            }

            public class GWDATT_StockVis4 extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setNom("ATT_StockVis4");
                    super.setChampAssocie(mWD_LIB_Stock4);
                    super.setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE);
                    super.terminerInitialisation();
                }
            }

            public class GWDATT_ExpiVis4 extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setNom("ATT_ExpiVis4");
                    super.setChampAssocie(mWD_LIB_Expi4);
                    super.setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE);
                    super.terminerInitialisation();
                }
            }

            public class GWDATT_JVis4 extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setNom("ATT_JVis4");
                    super.setChampAssocie(mWD_LIB_J4);
                    super.setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE);
                    super.terminerInitialisation();
                }
            }

            public class GWDATT_StrikeVis4 extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setNom("ATT_StrikeVis4");
                    super.setChampAssocie(mWD_LIB_Strike4);
                    super.setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE);
                    super.terminerInitialisation();
                }
            }

            public class GWDATT_TypeVis4 extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setNom("ATT_TypeVis4");
                    super.setChampAssocie(mWD_LIB_Type4);
                    super.setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE);
                    super.terminerInitialisation();
                }
            }

            /**
             * Header label of the zone. Unlike the leg labels it joins no group and starts
             * visible.
             */
            public class GWDLIB_Tradenum extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
                    super.setQuid(2958286938611548480L);
                    super.setChecksum("816609508");
                    super.setNom("LIB_Tradenum");
                    // The name string is the class name without its GWD prefix, as in every
                    // control here. Keep the two in step when renaming.
                    setType(3);
                    super.setBulle("");
                    super.setTypeSaisie(0);
                    super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0",0));
                    // Fixed caption text. The masks and captions in this file use a comma decimal
                    // mark and a space for grouping.
                    super.setLibelle("Derni\u00e8re mise \u00e0 jour: ");
                    setNote("","");
                    super.setCurseurSouris(0);
                    super.setEtatInitial(0);
                    // Placed at x 27 with width 283, so it spans x 27 to 310. That covers the leg
                    // row below, which runs from x 7 to 308.
                    super.setPositionInitiale(27 ,0);
                    super.setTailleInitiale(283 ,17);
                    super.setPlan(2);
                    super.setCadrageHorizontal(2);
                    super.setCadrageVertical(0);
                    super.setTailleMin(0 ,0);
                    // 134217727 is 2^27 - 1 on both axes. Every control shown uses this same
                    // ceiling.
                    super.setTailleMax(134217727,134217727);
                    super.setVisibleInitial(true);
                    // Altitudes run 1 to 5 in declaration order, one per control. Give any new
                    // control its own value rather than reusing one.
                    super.setAltitude(1);
                    super.setAncrageInitial(4 ,1000 ,1000 ,1000 ,1000 ,0,false);
                    setParamAccessibilite(false ,"" ,"");
                    super.setEllipse(0);
                    super.setTauxParallaxe(0 ,0 ,false);
                    super.setPresenceLibelle(true);
                    super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-8355712),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),creerPolice_GEN("Droid Sans",-7.0F,2,0,1.0F,0.0F),3,0,GWDFFEN_001.this.getCouleur_GEN(-8355712),0);
                    super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-251658240,true) ,GWDFFEN_001.this.getCouleur_GEN(-218103808,true) ,GWDFFEN_001.this.getCouleur_GEN(-16777216,true) ,2.0,2.0,0,1,0,null),0,0,0,0);
                    super.setParamAnimationChamp(42 ,1 ,200);
                    setMiseABlancSiZero(true);
                    setOpacite(100);
                    super.setParamAnimationClignotementLibelle(300,GWDFFEN_001.this.getCouleur_GEN(-1,true),false);
                    super.setDefilementAutomatique(false);
                    super.terminerInitialisation();
                }
                /**
                 * Empty override, so this label sets up no event handling of its own. The same
                 * holds for each label below.
                 */
                @Override
                public void activerEcoute() {
                }
            }

            public class GWDLIB_J1 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
                    // Reads the window's group field at call time, not when the class is declared.
                    // A null group here means the field was not yet assigned.
                    super.setGroupe(GWDFFEN_001.this.mWD_GR_Pattes);
                    super.setQuid(2958262702022037644L);
                    super.setChecksum("727544357");
                    super.setNom("LIB_J1");
                    setType(3);
                    super.setBulle("");
                    super.setTypeSaisie(0);
                    super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0",0));
                    // Starts hidden, like every leg label in this group. Only a later visibility
                    // change shows it.
                    super.setLibelle("J+999");
                    setNote("","");
                    super.setCurseurSouris(0);
                    super.setEtatInitial(1);
                    // All leg labels sit at y 67 in one row. SENS1 spans x 7 to 65 and J1 spans x
                    // 172 to 216, leaving a 4-pixel gap before Strike1 at x 220. Moving or
                    // resizing one label means re-checking its neighbours.
                    super.setPositionInitiale(172 ,67);
                    super.setTailleInitiale(44 ,16);
                    super.setPlan(2);
                    super.setCadrageHorizontal(0);
                    super.setCadrageVertical(1);
                    super.setTailleMin(0 ,0);
                    super.setTailleMax(134217727,134217727);
                    super.setVisibleInitial(false);
                    super.setAltitude(2);
                    // J1, Strike1 and Type1 share this anchoring, with 500 in the fourth value.
                    // SENS1 uses 1000 there.
                    super.setAncrageInitial(0 ,1000 ,1000 ,500 ,1000 ,0,false);
                    setParamAccessibilite(false ,"" ,"");
                    super.setEllipse(0);
                    super.setTauxParallaxe(0 ,0 ,false);
                    super.setPresenceLibelle(true);
                    super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),creerPolice_GEN("Droid Sans Mono",-7.0F,2,0,1.0F,0.0F),3,0,GWDFFEN_001.this.getCouleur_GEN(-8355712),0);
                    // J1 and Type1 use the corner pattern {0,0,7,7,7,7,0,0}, and Strike1 uses the
                    // mirrored {7,7,0,0,0,0,7,7}. Change them as a pair to keep the row's border
                    // shapes matched.
                    super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(GWDFFEN_001.this.getCouleur_GEN(-16777216,true) ,new Object[] {GWDFFEN_001.this.getCouleur_GEN(-8355712) ,Integer.valueOf(1),Integer.valueOf(1) ,GWDFFEN_001.this.getCouleur_GEN(-8355712) ,Integer.valueOf(1),Integer.valueOf(1) ,GWDFFEN_001.this.getCouleur_GEN(-8355712) ,Integer.valueOf(1),Integer.valueOf(1) ,GWDFFEN_001.this.getCouleur_GEN(-8355712) ,Integer.valueOf(1),Integer.valueOf(1) } ,new int[]{0,0 ,7,7 ,7,7 ,0,0 },0,null),0,0,0,0);
                    super.setParamAnimationChamp(42 ,1 ,200);
                    setMiseABlancSiZero(true);
                    setOpacite(100);
                    super.setParamAnimationClignotementLibelle(300,GWDFFEN_001.this.getCouleur_GEN(-1,true),false);
                    super.setDefilementAutomatique(false);
                    super.terminerInitialisation();
                }
                @Override
                public void activerEcoute() {
                }
            }

            public class GWDLIB_Strike1 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
                    super.setGroupe(GWDFFEN_001.this.mWD_GR_Pattes);
                    super.setQuid(2958262702022168716L);
                    super.setChecksum("727675429");
                    super.setNom("LIB_Strike1");
                    setType(3);
                    super.setBulle("");
                    // The only label shown with input type 4 and a non-trivial mask. The others
                    // use type 0 with the mask "0".
                    super.setTypeSaisie(4);
                    // The mask allows a sign, up to six integer digits and two decimals, with a
                    // space grouping thousands and a comma as the decimal mark. For example,
                    // 12345.5 fits the layout as 12 345,50. The caption "99 999,99" follows the
                    // same layout.
                    super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("+999 999,99",0));
                    super.setLibelle("99 999,99");
                    setNote("","");
                    super.setCurseurSouris(0);
                    super.setEtatInitial(1);
                    // Spans x 220 to 287.
                    super.setPositionInitiale(220 ,67);
                    super.setTailleInitiale(67 ,16);
                    super.setPlan(2);
                    super.setCadrageHorizontal(2);
                    super.setCadrageVertical(1);
                    super.setTailleMin(0 ,0);
                    super.setTailleMax(134217727,134217727);
                    super.setVisibleInitial(false);
                    super.setAltitude(3);
                    super.setAncrageInitial(0 ,1000 ,1000 ,500 ,1000 ,0,false);
                    setParamAccessibilite(false ,"" ,"");
                    super.setEllipse(0);
                    super.setTauxParallaxe(0 ,0 ,false);
                    super.setPresenceLibelle(true);
                    super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-4144960),creerPolice_GEN("Droid Sans",-7.0F,2,0,1.0F,0.0F),3,0,GWDFFEN_001.this.getCouleur_GEN(-8355712),0);
                    // Strike1 passes 4 in the first value after the border, where every other
                    // label here passes 0.
                    super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(GWDFFEN_001.this.getCouleur_GEN(-4144960) ,new Object[] {GWDFFEN_001.this.getCouleur_GEN(-8355712) ,Integer.valueOf(1),Integer.valueOf(1) ,GWDFFEN_001.this.getCouleur_GEN(-8355712) ,Integer.valueOf(1),Integer.valueOf(1) ,GWDFFEN_001.this.getCouleur_GEN(-8355712) ,Integer.valueOf(1),Integer.valueOf(1) ,GWDFFEN_001.this.getCouleur_GEN(-8355712) ,Integer.valueOf(1),Integer.valueOf(1) } ,new int[]{7,7 ,0,0 ,0,0 ,7,7 },0,null),4,0,0,0);
                    super.setParamAnimationChamp(42 ,1 ,200);
                    setMiseABlancSiZero(true);
                    setOpacite(100);
                    super.setParamAnimationClignotementLibelle(300,GWDFFEN_001.this.getCouleur_GEN(-1,true),false);
                    super.setDefilementAutomatique(false);
                    super.terminerInitialisation();
                }
                @Override
                public void activerEcoute() {
                }
            }

            public class GWDLIB_Type1 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
                    super.setGroupe(GWDFFEN_001.this.mWD_GR_Pattes);
                    super.setQuid(2958262702022299788L);
                    super.setChecksum("727806501");
                    super.setNom("LIB_Type1");
                    setType(3);
                    super.setBulle("");
                    super.setTypeSaisie(0);
                    super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0",0));
                    super.setLibelle("C");
                    setNote("","");
                    super.setCurseurSouris(0);
                    super.setEtatInitial(1);
                    // Spans x 286 to 308, at the right end of the row.
                    super.setPositionInitiale(286 ,67);
                    super.setTailleInitiale(22 ,16);
                    super.setPlan(2);
                    super.setCadrageHorizontal(1);
                    super.setCadrageVertical(1);
                    super.setTailleMin(0 ,0);
                    super.setTailleMax(134217727,134217727);
                    super.setVisibleInitial(false);
                    super.setAltitude(4);
                    super.setAncrageInitial(0 ,1000 ,1000 ,500 ,1000 ,0,false);
                    setParamAccessibilite(false ,"" ,"");
                    super.setEllipse(0);
                    super.setTauxParallaxe(0 ,0 ,false);
                    super.setPresenceLibelle(true);
                    super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),creerPolice_GEN("Droid Sans Mono",-7.0F,2,0,1.0F,0.0F),3,0,GWDFFEN_001.this.getCouleur_GEN(-8355712),0);
                    super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(GWDFFEN_001.this.getCouleur_GEN(-16777216,true) ,new Object[] {GWDFFEN_001.this.getCouleur_GEN(-8355712) ,Integer.valueOf(1),Integer.valueOf(1) ,GWDFFEN_001.this.getCouleur_GEN(-8355712) ,Integer.valueOf(1),Integer.valueOf(1) ,GWDFFEN_001.this.getCouleur_GEN(-8355712) ,Integer.valueOf(1),Integer.valueOf(1) ,GWDFFEN_001.this.getCouleur_GEN(-8355712) ,Integer.valueOf(1),Integer.valueOf(1) } ,new int[]{0,0 ,7,7 ,7,7 ,0,0 },0,null),0,0,0,0);
                    super.setParamAnimationChamp(42 ,1 ,200);
                    setMiseABlancSiZero(true);
                    setOpacite(100);
                    super.setParamAnimationClignotementLibelle(300,GWDFFEN_001.this.getCouleur_GEN(-1,true),false);
                    super.setDefilementAutomatique(false);
                    super.terminerInitialisation();
                }
                @Override
                public void activerEcoute() {
                }
            }

            public class GWDLIB_SENS1 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
                    super.setGroupe(GWDFFEN_001.this.mWD_GR_Pattes);
                    // The Quid and checksum values differ across every control shown. Copying a
                    // class without changing them leaves two controls with identical values.
                    super.setQuid(2958262702021513356L);
                    super.setChecksum("727020069");
                    super.setNom("LIB_SENS1");
                    setType(3);
                    super.setBulle("");
                    super.setTypeSaisie(0);
                    super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0",0));
                    super.setLibelle("VENTE");
                    setNote("","");
                    super.setCurseurSouris(0);
                    super.setEtatInitial(1);
                    // Leftmost label in the row, spanning x 7 to 65.
                    super.setPositionInitiale(7 ,67);
                    super.setTailleInitiale(58 ,16);
                    super.setPlan(2);
                    super.setCadrageHorizontal(1);
                    super.setCadrageVertical(1);
                    super.setTailleMin(0 ,0);
                    super.setTailleMax(134217727,134217727);
                    super.setVisibleInitial(false);
                    super.setAltitude(5);
                    super.setAncrageInitial(0 ,1000 ,1000 ,1000 ,1000 ,0,false);
                    setParamAccessibilite(false ,"" ,"");
                    super.setEllipse(0);
                    super.setTauxParallaxe(0 ,0 ,false);
                    super.setPresenceLibelle(true);
                    // The only font call with 1 as its fourth argument; all other labels pass 0
                    // there.
                    super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1),GWDFFEN_001.this.getCouleur_GEN(-15754922),creerPolice_GEN("Droid Sans",-7.0F,2,1,1.0F,0.0F),3,0,GWDFFEN_001.this.getCouleur_GEN(-8355712),0);
                    // Uses the border factory overload with a style number and two colours, unlike
                    // the corner-array form used by J1, Strike1 and Type1.
                    super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27 ,GWDFFEN_001.this.getCouleur_GEN(-8355712),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-15754922),4.0,4.0,1,1,0,null),0,0,0,0);
                    super.setParamAnimationChamp(42 ,1 ,200);
                    setMiseABlancSiZero(true);
                    setOpacite(100);
                    super.setParamAnimationClignotementLibelle(300,GWDFFEN_001.this.getCouleur_GEN(-1,true),false);
                    super.setDefilementAutomatique(false);
                    super.terminerInitialisation();
                }
                @Override
                public void activerEcoute() {
                }
            }
   
   
   
   public class GWDLIB_Coef1 extends WDLibelle
   {
    @Override
    public void initialiserObjet()
    {
     // Base initialisation runs first and terminerInitialisation runs last. Keep every new setting
     // between the two.
     super.initialiserObjet();
     super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
     // mWD_GR_Pattes is read when this method runs, not when the class is declared. If the field
     // is still null then, setGroupe receives null.
     super.setGroupe( mWD_GR_Pattes );
     super.setQuid( 2958262702021644428L );
     super.setChecksum("727151141");
     super.setNom("LIB_Coef1");
     setType(3);
     super.setBulle("");
     super.setTypeSaisie( 0 );
     super.setMasqueSaisie( new WDChaineU("0", 0) );
     super.setLibelle( "+100" );
     setNote( "", "" );
     super.setCurseurSouris( 0 );
     super.setEtatInitial( 1 );
     // The first row is at y 68. The label ends at x 65 + 36 = 101, where LIB_Expi1 begins.
     super.setPositionInitiale( 65, 68 );
     super.setTailleInitiale( 36, 14 );
     super.setPlan( 2 );
     super.setCadrageHorizontal( 1 );
     super.setCadrageVertical( 1 );
     super.setTailleMin( 0, 0 );
     // 134217727 equals 2^27 - 1. Every control in this window uses the same cap.
     super.setTailleMax( 134217727, 134217727 );
     // This label starts hidden, like every member of mWD_GR_Pattes here. Only IMG_Strat, Comment
     // and Symbol start visible.
     super.setVisibleInitial( false );
     // Altitudes run from 6 to 13 in declaration order, one per control.
     super.setAltitude( 6 );
     super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0, false );
     setParamAccessibilite( false, "", "" );
     super.setEllipse( 0 );
     super.setTauxParallaxe( 0, 0, false );
     super.setPresenceLibelle( true );
     super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( -2302756 ), GWDFFEN_001.this.getCouleur_GEN( -16777216, true ), creerPolice_GEN("Droid Sans",-7,2,0,1,0), 3, 0, GWDFFEN_001.this.getCouleur_GEN( -8355712 ), 0 );
     super.setCadreExterieur(  WDCadreFactory.creerCadre_GEN( 1, GWDFFEN_001.this.getCouleur_GEN( -251658240, true ), GWDFFEN_001.this.getCouleur_GEN( -218103808, true ), GWDFFEN_001.this.getCouleur_GEN( -16777216, true ), 2, 2, 0, 1, 0, null ), 0, 0, 0, 0 );
     super.setParamAnimationChamp( 42, 1, 200 );
     setMiseABlancSiZero(true);
     setOpacite( 100 );
     super.setParamAnimationClignotementLibelle( 300, GWDFFEN_001.this.getCouleur_GEN( -1, true ), false );
     super.setDefilementAutomatique( false );
     super.terminerInitialisation();
    }
    /**
     * This override is empty and does not call super. The label therefore registers no listeners,
     * and anything the base method would register is skipped.
     */
    @Override
    public void activerEcoute()
    {
    }
   }
   

   
   
   
   public class GWDLIB_Expi1 extends WDLibelle
   {
    @Override
    public void initialiserObjet()
    {
     super.initialiserObjet();
     super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
     super.setGroupe( mWD_GR_Pattes );
     super.setQuid( 2958262702021775500L );
     super.setChecksum("727282213");
     super.setNom("LIB_Expi1");
     setType(3);
     super.setBulle("");
     super.setTypeSaisie( 2 );
     // The stored format is eight letters with no separators, while the mask shows six letters
     // split by slashes, so the stored and shown forms differ. The label text below is only
     // initial text and follows neither pattern.
     super.setFormatMemorise( "AAAAMMJJ" );
     super.setMasqueSaisie( new WDChaineU("JJ/MM/AA",0) );
     super.setLibelle( "30 DEC 88" );
     setNote( "", "" );
     super.setCurseurSouris( 0 );
     super.setEtatInitial( 1 );
     // The label starts at x 102, right after LIB_Coef1, and spans 102 to 172 on row 67.
     super.setPositionInitiale( 102, 67 );
     super.setTailleInitiale( 71, 16 );
     super.setPlan( 2 );
     super.setCadrageHorizontal( 2 );
     super.setCadrageVertical( 1 );
     super.setTailleMin( 0, 0 );
     super.setTailleMax( 134217727, 134217727 );
     super.setVisibleInitial( false );
     super.setAltitude( 7 );
     super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0, false );
     setParamAccessibilite( false, "", "" );
     super.setEllipse( 0 );
     super.setTauxParallaxe( 0, 0, false );
     super.setPresenceLibelle( true );
     super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( -16777216 ), GWDFFEN_001.this.getCouleur_GEN( -4144960 ), creerPolice_GEN("Droid Sans",-7,2,0,1,0), 3, 0, GWDFFEN_001.this.getCouleur_GEN( -8355712 ), 0 );
     super.setCadreExterieur(  WDCadreFactory.creerCadre_GEN( GWDFFEN_001.this.getCouleur_GEN( -4144960 ), new Object[]{GWDFFEN_001.this.getCouleur_GEN( -8355712 ), 1, 1, GWDFFEN_001.this.getCouleur_GEN( -8355712 ), 1, 1, GWDFFEN_001.this.getCouleur_GEN( -8355712 ), 1, 1, GWDFFEN_001.this.getCouleur_GEN( -8355712 ), 1, 1}, new int[]{7, 7, 0, 0, 0, 0, 7, 7}, 0, null ), 0, 0, 3, 0 );
     super.setParamAnimationChamp( 42, 1, 200 );
     setMiseABlancSiZero(true);
     setOpacite( 100 );
     super.setParamAnimationClignotementLibelle( 300, GWDFFEN_001.this.getCouleur_GEN( -1, true ), false );
     super.setDefilementAutomatique( false );
     super.terminerInitialisation();
    }
    @Override
    public void activerEcoute()
    {
    }
   }
   
   
   
   
   
   public class GWDLIB_Stock1 extends WDLibelle
   {
    @Override
    public void initialiserObjet()
    {
     super.initialiserObjet();
     super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
     super.setGroupe( mWD_GR_Pattes );
     super.setQuid( 2958262702021906572L );
     super.setChecksum("727413285");
     super.setNom("LIB_Stock1");
     setType(3);
     super.setBulle("");
     super.setTypeSaisie( 0 );
     super.setMasqueSaisie( new WDChaineU("0", 0) );
     super.setLibelle( "Actions" );
     setNote( "", "" );
     super.setCurseurSouris( 0 );
     super.setEtatInitial( 1 );
     // This label spans x 104 to 153 on row 68, inside LIB_Expi1's span of 102 to 172 on row 67,
     // so the two overlap. Both start hidden.
     super.setPositionInitiale( 104, 68 );
     super.setTailleInitiale( 50, 14 );
     super.setPlan( 2 );
     super.setCadrageHorizontal( 0 );
     super.setCadrageVertical( 1 );
     super.setTailleMin( 0, 0 );
     super.setTailleMax( 134217727, 134217727 );
     super.setVisibleInitial( false );
     super.setAltitude( 8 );
     super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0, false );
     setParamAccessibilite( false, "", "" );
     super.setEllipse( 0 );
     super.setTauxParallaxe( 0, 0, false );
     super.setPresenceLibelle( true );
     super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( -2302756 ), GWDFFEN_001.this.getCouleur_GEN( -16777216, true ), creerPolice_GEN("Droid Sans",-7,2,0,1,0), 3, 0, GWDFFEN_001.this.getCouleur_GEN( -8355712 ), 0 );
     super.setCadreExterieur(  WDCadreFactory.creerCadre_GEN( 1, GWDFFEN_001.this.getCouleur_GEN( -251658240, true ), GWDFFEN_001.this.getCouleur_GEN( -218103808, true ), GWDFFEN_001.this.getCouleur_GEN( -16777216, true ), 2, 2, 0, 1, 0, null ), 0, 0, 0, 0 );
     super.setParamAnimationChamp( 42, 1, 200 );
     setMiseABlancSiZero(true);
     setOpacite( 100 );
     super.setParamAnimationClignotementLibelle( 300, GWDFFEN_001.this.getCouleur_GEN( -1, true ), false );
     super.setDefilementAutomatique( false );
     super.terminerInitialisation();
    }
    @Override
    public void activerEcoute()
    {
    }
   }
   
   
   
   
   
   
   
   
   
   public class GWDIMG_Strat extends WDChampImage
   {
    @Override
    public void initialiserObjet()
    {
     super.initialiserObjet();
     super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
     super.setGroupe( mWD_GR_NSVisible );
     // The rectangle equals the 16 by 16 initial size set further down.
     super.setRectCompPrincipal( 0,0,16,16 );
     super.setQuid( 2958289631561323237L );
     super.setChecksum("821892580");
     super.setNom("IMG_Strat");
     setType(8);
     super.setBulle("");
     super.setLibelle( "" );
     super.setMenuContextuel( null );
     setNote( "", "" );
     super.setCurseurSouris( 0 );
     super.setNavigable( false );
     super.setEtatInitial( 1 );
     // The image covers x 95 to 110 and y 17 to 32, which overlaps the right edge of Symbol's box
     // at x 95 to 100.
     super.setPositionInitiale( 95, 17 );
     super.setTailleInitiale( 16, 16 );
     setValeurInitiale("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_NP.png");
     super.setPlan( 2 );
     super.setTailleMin( 0, 0 );
     super.setTailleMax( 134217727, 134217727 );
     super.setVisibleInitial( true );
     super.setAltitude( 9 );
     super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0, false );
     setParamAccessibilite( false, "", "" );
     super.setTransparence( 1 );
     super.setParamImage( 327681, 0, true, 100 );
     super.setSymetrie( 0 );
     super.setZoneClicage( false );
     setPCodeMultitouch(false);
     setChargementEnTacheDeFond(false);
     super.setOrientationExif( false );
     setParamAnimation(1, 1, false, 10, true, false);
     super.setAnimationInitiale( false );
     super.setTauxParallaxe( 0, 0, false );
     super.setPresenceLibelle( false );
     setOpacite( 100 );
     super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( -16777216 ), creerPolice_GEN("MS Shell Dlg",-11,2,0,1,0), -1, 0, GWDFFEN_001.this.getCouleur_GEN( -8355712 ) );
     super.setCadreExterieur(  WDCadreFactory.creerCadre_GEN( 1, GWDFFEN_001.this.getCouleur_GEN( -16777216 ), GWDFFEN_001.this.getCouleur_GEN( -16777216 ), GWDFFEN_001.this.getCouleur_GEN( -16777216, true ), 2, 2, 0, 1, 0, null ), 0, 0, 0, 0 );
     super.setParamAnimationChamp( 42, 1, 200 );
     super.setMonochome( false );
     setStyleMonochrome( GWDFFEN_001.this.getCouleur_GEN( -16777216, true ) );
     super.terminerInitialisation();
    }
    @Override
    public void activerEcoute()
    {
    }
   }
   
   
   
   
   
   
   public class GWDComment extends WDLibelle
   {
    @Override
    public void initialiserObjet()
    {
     super.initialiserObjet();
     // There is no setGroupe call, so unlike the Pattes labels this one joins neither group.
     super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
     super.setQuid( 2958289631561716468L );
     super.setChecksum("822283531");
     super.setNom("Comment");
     setType(3);
     super.setBulle("");
     super.setTypeSaisie( 0 );
     super.setMasqueSaisie( new WDChaineU("0", 0) );
     super.setLibelle( "com" );
     setNote( "", "" );
     super.setCurseurSouris( 0 );
     super.setEtatInitial( 1 );
     // The label starts at y 41, just below Symbol's box, which ends at 5 + 35 = 40.
     super.setPositionInitiale( 104, 41 );
     super.setTailleInitiale( 206, 20 );
     super.setPlan( 2 );
     super.setCadrageHorizontal( 0 );
     super.setCadrageVertical( 1 );
     super.setTailleMin( 0, 0 );
     super.setTailleMax( 134217727, 134217727 );
     super.setVisibleInitial( true );
     super.setAltitude( 10 );
     super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0, false );
     setParamAccessibilite( false, "", "" );
     super.setEllipse( 32768 );
     super.setTauxParallaxe( 0, 0, false );
     super.setPresenceLibelle( true );
     super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( -4144960 ), GWDFFEN_001.this.getCouleur_GEN( -16777216, true ), creerPolice_GEN("Roboto",-9,2,2,1,0), 3, 0, GWDFFEN_001.this.getCouleur_GEN( -8355712 ), 0 );
     super.setCadreExterieur(  WDCadreFactory.creerCadre_GEN( 1, GWDFFEN_001.this.getCouleur_GEN( -251658240, true ), GWDFFEN_001.this.getCouleur_GEN( -218103808, true ), GWDFFEN_001.this.getCouleur_GEN( -16777216, true ), 2, 2, 0, 1, 0, null ), 0, 0, 0, 0 );
     super.setParamAnimationChamp( 42, 1, 200 );
     setMiseABlancSiZero(true);
     setOpacite( 100 );
     super.setParamAnimationClignotementLibelle( 300, GWDFFEN_001.this.getCouleur_GEN( -1, true ), false );
     super.setDefilementAutomatique( false );
     super.terminerInitialisation();
    }
    @Override
    public void activerEcoute()
    {
    }
   }
   
   
   
   
   
   
   
   
   public class GWDSymbol extends WDLibelle
   {
    @Override
    public void initialiserObjet()
    {
     super.initialiserObjet();
     // There is no setGroupe call, so this label belongs to neither mWD_GR_Pattes nor
     // mWD_GR_NSVisible.
     super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
     super.setQuid( 2958290434723146241L );
     super.setChecksum("824829139");
     super.setNom("Symbol");
     setType(3);
     super.setBulle("");
     super.setTypeSaisie( 0 );
     super.setMasqueSaisie( new WDChaineU("0", 0) );
     super.setLibelle( "MOMO" );
     setNote( "", "" );
     super.setCurseurSouris( 0 );
     super.setEtatInitial( 1 );
     super.setPositionInitiale( 1, 5 );
     super.setTailleInitiale( 100, 35 );
     super.setPlan( 2 );
     super.setCadrageHorizontal( 0 );
     super.setCadrageVertical( 0 );
     super.setTailleMin( 0, 0 );
     super.setTailleMax( 134217727, 134217727 );
     super.setVisibleInitial( true );
     super.setAltitude( 11 );
     super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0, false );
     setParamAccessibilite( false, "", "" );
     super.setEllipse( 32768 );
     super.setTauxParallaxe( 0, 0, false );
     super.setPresenceLibelle( true );
     super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( -4144960 ), GWDFFEN_001.this.getCouleur_GEN( -16777216, true ), creerPolice_GEN("Roboto",-13,2,1,1,0), 3, 0, GWDFFEN_001.this.getCouleur_GEN( -8355712 ), 0 );
     super.setCadreExterieur(  WDCadreFactory.creerCadre_GEN( 1, GWDFFEN_001.this.getCouleur_GEN( -251658240, true ), GWDFFEN_001.this.getCouleur_GEN( -218103808, true ), GWDFFEN_001.this.getCouleur_GEN( -16777216, true ), 2, 2, 0, 1, 0, null ), 0, 0, 0, 0 );
     super.setParamAnimationChamp( 42, 1, 200 );
     setMiseABlancSiZero(true);
     setOpacite( 100 );
     super.setParamAnimationClignotementLibelle( 300, GWDFFEN_001.this.getCouleur_GEN( -1, true ), false );
     super.setDefilementAutomatique( false );
     super.terminerInitialisation();
    }
    @Override
    public void activerEcoute()
    {
    }
   }
   
   
   
   
   
   
   public class GWDLIB_SENS2 extends WDLibelle
   {
    @Override
    public void initialiserObjet()
    {
     super.initialiserObjet();
     super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
     super.setGroupe( mWD_GR_Pattes );
     super.setQuid( 2958667382514372653L );
     super.setChecksum("811409876");
     super.setNom("LIB_SENS2");
     setType(3);
     super.setBulle("");
     super.setTypeSaisie( 0 );
     super.setMasqueSaisie( new WDChaineU("0", 0) );
     super.setLibelle( "VENTE" );
     setNote( "", "" );
     super.setCurseurSouris( 0 );
     super.setEtatInitial( 1 );
     // This is the second row, 18 below the first at y 86. The label ends at x 7 + 58 = 65, where
     // LIB_Coef2 begins.
     super.setPositionInitiale( 7, 86 );
     super.setTailleInitiale( 58, 16 );
     super.setPlan( 2 );
     super.setCadrageHorizontal( 1 );
     super.setCadrageVertical( 1 );
     super.setTailleMin( 0, 0 );
     super.setTailleMax( 134217727, 134217727 );
     super.setVisibleInitial( false );
     super.setAltitude( 12 );
     super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0, false );
     setParamAccessibilite( false, "", "" );
     super.setEllipse( 0 );
     super.setTauxParallaxe( 0, 0, false );
     super.setPresenceLibelle( true );
     super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( -1 ), GWDFFEN_001.this.getCouleur_GEN( -15754922 ), creerPolice_GEN("Droid Sans",-7,2,1,1,0), 3, 0, GWDFFEN_001.this.getCouleur_GEN( -8355712 ), 0 );
     super.setCadreExterieur(  WDCadreFactory.creerCadre_GEN( 27, GWDFFEN_001.this.getCouleur_GEN( -8355712 ), GWDFFEN_001.this.getCouleur_GEN( -16777216 ), GWDFFEN_001.this.getCouleur_GEN( -15754922 ), 4, 4, 1, 1, 0, null ), 0, 0, 0, 0 );
     super.setParamAnimationChamp( 42, 1, 200 );
     setMiseABlancSiZero(true);
     setOpacite( 100 );
     super.setParamAnimationClignotementLibelle( 300, GWDFFEN_001.this.getCouleur_GEN( -1, true ), false );
     super.setDefilementAutomatique( false );
     super.terminerInitialisation();
    }
    @Override
    public void activerEcoute()
    {
    }
   }
   
   
   
   
   public class GWDLIB_Coef2 extends WDLibelle
   {
    @Override
    public void initialiserObjet()
    {
     super.initialiserObjet();
     super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
     super.setGroupe( mWD_GR_Pattes );
     super.setQuid( 2958667382514503725L );
     super.setChecksum("811540948");
     super.setNom("LIB_Coef2");
     setType(3);
     super.setBulle("");
     super.setTypeSaisie( 0 );
     super.setMasqueSaisie( new WDChaineU("0", 0) );
     super.setLibelle( "+100" );
     setNote( "", "" );
     super.setCurseurSouris( 0 );
     super.setEtatInitial( 1 );
     // The position and size match LIB_Coef1 one row lower (87 against 68), so both rows keep the
     // same columns.
     super.setPositionInitiale( 65, 87 );
     super.setTailleInitiale( 36, 14 );
     super.setPlan( 2 );
     super.setCadrageHorizontal( 1 );
     super.setCadrageVertical( 1 );
     super.setTailleMin( 0, 0 );
     super.setTailleMax( 134217727, 134217727 );
     super.setVisibleInitial( false );
     super.setAltitude( 13 );
     super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0, false );
     setParamAccessibilite( false, "", "" );
     super.setEllipse( 0 );
     super.setTauxParallaxe( 0, 0, false );
     super.setPresenceLibelle( true );
     super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( -2302756 ), GWDFFEN_001.this.getCouleur_GEN( -16777216, true ), creerPolice_GEN("Droid Sans",-7,2,0,1,0), 3, 0, GWDFFEN_001.this.getCouleur_GEN( -8355712 ), 0 );
     super.setCadreExterieur(  WDCadreFactory.creerCadre_GEN( 1, GWDFFEN_001.this.getCouleur_GEN( -251658240, true ), GWDFFEN_001.this.getCouleur_GEN( -218103808, true ), GWDFFEN_001.this.getCouleur_GEN( -16777216, true ), 2, 2, 0, 1, 0, null ), 0, 0, 0, 0 );
     super.setParamAnimationChamp( 42, 1, 200 );
     setMiseABlancSiZero(true);
     setOpacite( 100 );
     super.setParamAnimationClignotementLibelle( 300, GWDFFEN_001.this.getCouleur_GEN( -1, true ), false );
     super.setDefilementAutomatique( false );
     super.terminerInitialisation();
    }
    @Override
    public void activerEcoute()
    {
    }
   }

            // WINDEV Libellé "Expi2"
            public class GWDLIB_Expi2 extends WDLibelle {

                @Override
                public void initialiserObjet() {
                    // The base initialisation runs first, and every setter follows it.
                    // terminerInitialisation stays the last call, so any new setter belongs above
                    // it.
                    super.initialiserObjet();
                    // These labels are inner classes three levels deep, so an instance can only
                    // exist inside a GWDFFEN_001 instance. That enclosing window is what is passed
                    // here.
                    setFenetre(GWDFFEN_001.this.getWDFenetreThis());
                    // The group field is read at the moment this runs, so mWD_GR_Pattes must
                    // already be assigned. If it is still null, the label receives null. All seven
                    // labels in the zone are attached to this same group.
                    setGroupe(mWD_GR_Pattes);
                    // Each label carries its own quid and checksum, and no two labels here share
                    // either value.
                    setQuid(2958667382514765869L);
                    setChecksum("811803092");
                    setNom("LIB_Expi2");
                    setType(3);
                    setBulle("");
                    // In this file, input type 0x00000002 appears only together with a stored date
                    // format and a date mask. Change all three together.
                    setTypeSaisie(0x00000002);
                    // The stored format and the display mask differ in field order and year width.
                    // For example, a stored 19881230 corresponds to 30/12/88 under the mask. A
                    // change to either one must keep them in step.
                    setFormatMemorise("AAAAMMJJ");
                    setMasqueSaisie(new WDChaineU("JJ/MM/AA", 0));
                    setLibelle("30 DEC 88");
                    setNote("", "");
                    setCurseurSouris(0x00000000);
                    setEtatInitial(1);
                    // The first row sits at y 86. Expi2 spans x 102 to 173, J2 spans 172 to 216,
                    // Strike2 spans 220 to 287, and Type2 spans 286 to 308. Moving or widening one
                    // label shifts its neighbours' spacing.
                    setPositionInitiale(102, 86);
                    setTailleInitiale(71, 16);
                    setPlan(0x00000002);
                    setCadrageHorizontal(0x00000002);
                    setCadrageVertical(0x00000001);
                    setTailleMin(0, 0);
                    // 134217727 is 2^27 - 1 (0x7FFFFFF), and every label uses it for both width
                    // and height.
                    setTailleMax(134217727, 134217727);
                    // Every label in this zone starts hidden.
                    setVisibleInitial(false);
                    // Altitudes run from 14 to 20 in declaration order, one value per label, with
                    // none shared.
                    setAltitude(14);
                    setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
                    setParamAccessibilite(false, "", "");
                    setEllipse(0x00000000);
                    setTauxParallaxe(0, 0, false);
                    setPresenceLibelle(true);
                    // Expi2, Strike2 and Expi3 share this style: dark text on light grey in the
                    // proportional font.
                    setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(0xFF000000), GWDFFEN_001.this.getCouleur_GEN(0xFFC0C0C0), creerPolice_GEN("Droid Sans", -7.0F, 2, 0, 1.0F, 0.0F), 3, 0, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 0);
                    // Expi2 and Strike2 pass the corner pattern {7,7,0,0,0,0,7,7}, while J2 and
                    // Type2 pass its mirror {0,0,7,7,7,7,0,0}. The two patterns alternate along
                    // the first row.
                    setCadreExterieur(WDCadreFactory.creerCadre_GEN(GWDFFEN_001.this.getCouleur_GEN(0xFFC0C0C0), new Object[]{GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1}, new int[]{7, 7, 0, 0, 0, 0, 7, 7}, 0, null), 0, 0, 3, 0);
                    setParamAnimationChamp(42, 1, 200);
                    setMiseABlancSiZero(true);
                    setOpacite(100);
                    setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(0xFFFFFFFF, true), false);
                    setDefilementAutomatique(false);
                    terminerInitialisation();
                }

                /**
                 * This override has an empty body and no super call, so the base activerEcoute
                 * never runs for this label. The same holds for every label in this zone.
                 */
                @Override
                public void activerEcoute() {
                }

            }

            // WINDEV Libellé "J2"
            public class GWDLIB_J2 extends WDLibelle {

                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFFEN_001.this.getWDFenetreThis());
                    setGroupe(mWD_GR_Pattes);
                    setQuid(2958667382514896941L);
                    setChecksum("811934164");
                    setNom("LIB_J2");
                    setType(3);
                    setBulle("");
                    setTypeSaisie(0x00000000);
                    setMasqueSaisie(new WDChaineU("0", 0));
                    setLibelle("J+999");
                    setNote("", "");
                    setCurseurSouris(0x00000000);
                    setEtatInitial(1);
                    setPositionInitiale(172, 86);
                    setTailleInitiale(44, 16);
                    setPlan(0x00000002);
                    setCadrageHorizontal(0x00000000);
                    setCadrageVertical(0x00000001);
                    setTailleMin(0, 0);
                    setTailleMax(134217727, 134217727);
                    setVisibleInitial(false);
                    setAltitude(15);
                    setAncrageInitial(0, 1000, 1000, 500, 1000, 0, false);
                    setParamAccessibilite(false, "", "");
                    setEllipse(0x00000000);
                    setTauxParallaxe(0, 0, false);
                    setPresenceLibelle(true);
                    // J2 and Type2 share this style: white text on black in the monospaced font.
                    setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(0xFFFFFFFF), GWDFFEN_001.this.getCouleur_GEN(0xFF000000, true), creerPolice_GEN("Droid Sans Mono", -7.0F, 2, 0, 1.0F, 0.0F), 3, 0, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 0);
                    // This label uses the mirrored corner pattern and a black background colour
                    // instead of the light grey used by Expi2 and Strike2.
                    setCadreExterieur(WDCadreFactory.creerCadre_GEN(GWDFFEN_001.this.getCouleur_GEN(0xFF000000, true), new Object[]{GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1}, new int[]{0, 0, 7, 7, 7, 7, 0, 0}, 0, null), 0, 0, 0, 0);
                    setParamAnimationChamp(42, 1, 200);
                    setMiseABlancSiZero(true);
                    setOpacite(100);
                    setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(0xFFFFFFFF, true), false);
                    setDefilementAutomatique(false);
                    terminerInitialisation();
                }

                @Override
                public void activerEcoute() {
                }

            }

            // WINDEV Libellé "Strike2"
            public class GWDLIB_Strike2 extends WDLibelle {

                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFFEN_001.this.getWDFenetreThis());
                    setGroupe(mWD_GR_Pattes);
                    setQuid(2958667382515028013L);
                    setChecksum("812065236");
                    setNom("LIB_Strike2");
                    setType(3);
                    setBulle("");
                    // Input type 0x00000004 appears only on this label, which is also the only
                    // label with a numeric mask. The others use type 0 with the mask "0".
                    setTypeSaisie(0x00000004);
                    setMasqueSaisie(new WDChaineU("+999 999,99", 0));
                    setLibelle("99 999,99");
                    setNote("", "");
                    setCurseurSouris(0x00000000);
                    setEtatInitial(1);
                    setPositionInitiale(220, 86);
                    setTailleInitiale(67, 16);
                    setPlan(0x00000002);
                    setCadrageHorizontal(0x00000002);
                    setCadrageVertical(0x00000001);
                    setTailleMin(0, 0);
                    setTailleMax(134217727, 134217727);
                    setVisibleInitial(false);
                    setAltitude(16);
                    setAncrageInitial(0, 1000, 1000, 500, 1000, 0, false);
                    setParamAccessibilite(false, "", "");
                    setEllipse(0x00000000);
                    setTauxParallaxe(0, 0, false);
                    setPresenceLibelle(true);
                    setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(0xFF000000), GWDFFEN_001.this.getCouleur_GEN(0xFFC0C0C0), creerPolice_GEN("Droid Sans", -7.0F, 2, 0, 1.0F, 0.0F), 3, 0, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 0);
                    setCadreExterieur(WDCadreFactory.creerCadre_GEN(GWDFFEN_001.this.getCouleur_GEN(0xFFC0C0C0), new Object[]{GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1}, new int[]{7, 7, 0, 0, 0, 0, 7, 7}, 0, null), 4, 0, 0, 0);
                    setParamAnimationChamp(42, 1, 200);
                    setMiseABlancSiZero(true);
                    setOpacite(100);
                    setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(0xFFFFFFFF, true), false);
                    setDefilementAutomatique(false);
                    terminerInitialisation();
                }

                @Override
                public void activerEcoute() {
                }

            }

            // WINDEV Libellé "Type2"
            public class GWDLIB_Type2 extends WDLibelle {

                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFFEN_001.this.getWDFenetreThis());
                    setGroupe(mWD_GR_Pattes);
                    setQuid(2958667382515159085L);
                    setChecksum("812196308");
                    setNom("LIB_Type2");
                    setType(3);
                    setBulle("");
                    setTypeSaisie(0x00000000);
                    setMasqueSaisie(new WDChaineU("0", 0));
                    setLibelle("C");
                    setNote("", "");
                    setCurseurSouris(0x00000000);
                    setEtatInitial(1);
                    setPositionInitiale(286, 86);
                    setTailleInitiale(22, 16);
                    setPlan(0x00000002);
                    setCadrageHorizontal(0x00000001);
                    setCadrageVertical(0x00000001);
                    setTailleMin(0, 0);
                    setTailleMax(134217727, 134217727);
                    setVisibleInitial(false);
                    setAltitude(17);
                    setAncrageInitial(0, 1000, 1000, 500, 1000, 0, false);
                    setParamAccessibilite(false, "", "");
                    setEllipse(0x00000000);
                    setTauxParallaxe(0, 0, false);
                    setPresenceLibelle(true);
                    setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(0xFFFFFFFF), GWDFFEN_001.this.getCouleur_GEN(0xFF000000, true), creerPolice_GEN("Droid Sans Mono", -7.0F, 2, 0, 1.0F, 0.0F), 3, 0, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 0);
                    setCadreExterieur(WDCadreFactory.creerCadre_GEN(GWDFFEN_001.this.getCouleur_GEN(0xFF000000, true), new Object[]{GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1}, new int[]{0, 0, 7, 7, 7, 7, 0, 0}, 0, null), 0, 0, 0, 0);
                    setParamAnimationChamp(42, 1, 200);
                    setMiseABlancSiZero(true);
                    setOpacite(100);
                    setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(0xFFFFFFFF, true), false);
                    setDefilementAutomatique(false);
                    terminerInitialisation();
                }

                @Override
                public void activerEcoute() {
                }

            }

            // WINDEV Libellé "SENS3"
            public class GWDLIB_SENS3 extends WDLibelle {

                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFFEN_001.this.getWDFenetreThis());
                    setGroupe(mWD_GR_Pattes);
                    setQuid(2958667408285099612L);
                    setChecksum("812333065");
                    setNom("LIB_SENS3");
                    setType(3);
                    setBulle("");
                    setTypeSaisie(0x00000000);
                    setMasqueSaisie(new WDChaineU("0", 0));
                    setLibelle("VENTE");
                    setNote("", "");
                    setCurseurSouris(0x00000000);
                    setEtatInitial(1);
                    // The second row sits at y 105. SENS3 spans x 7 to 65, Coef3 starts at 65 and
                    // ends at 101, and Expi3 starts at 102. The three labels sit edge to edge.
                    setPositionInitiale(7, 105);
                    setTailleInitiale(58, 16);
                    setPlan(0x00000002);
                    setCadrageHorizontal(0x00000001);
                    setCadrageVertical(0x00000001);
                    setTailleMin(0, 0);
                    setTailleMax(134217727, 134217727);
                    setVisibleInitial(false);
                    setAltitude(18);
                    setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
                    setParamAccessibilite(false, "", "");
                    setEllipse(0x00000000);
                    setTauxParallaxe(0, 0, false);
                    setPresenceLibelle(true);
                    setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(0xFFFFFFFF), GWDFFEN_001.this.getCouleur_GEN(0xFF0F9956), creerPolice_GEN("Droid Sans", -7.0F, 2, 1, 1.0F, 0.0F), 3, 0, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 0);
                    // SENS3 is the only label here that builds its frame through the overload
                    // taking an explicit flag and two double values. The other labels pass a
                    // colour array and a corner array.
                    setCadreExterieur(WDCadreFactory.creerCadre_GEN(0x001B, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), GWDFFEN_001.this.getCouleur_GEN(0xFF000000), GWDFFEN_001.this.getCouleur_GEN(0xFF0F9956), (double) 4, (double) 4, 1, 1, 0, null), 0, 0, 0, 0);
                    setParamAnimationChamp(42, 1, 200);
                    setMiseABlancSiZero(true);
                    setOpacite(100);
                    setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(0xFFFFFFFF, true), false);
                    setDefilementAutomatique(false);
                    terminerInitialisation();
                }

                @Override
                public void activerEcoute() {
                }

            }

            // WINDEV Libellé "Coef3"
            public class GWDLIB_Coef3 extends WDLibelle {

                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFFEN_001.this.getWDFenetreThis());
                    setGroupe(mWD_GR_Pattes);
                    setQuid(2958667408285230684L);
                    setChecksum("812464137");
                    setNom("LIB_Coef3");
                    setType(3);
                    setBulle("");
                    setTypeSaisie(0x00000000);
                    setMasqueSaisie(new WDChaineU("0", 0));
                    setLibelle("+100");
                    setNote("", "");
                    setCurseurSouris(0x00000000);
                    setEtatInitial(1);
                    setPositionInitiale(65, 106);
                    // With y 106 and height 14, Coef3 covers 106 to 120. That places it inside the
                    // 105 to 121 band of its row neighbours, inset by one pixel at top and bottom.
                    setTailleInitiale(36, 14);
                    setPlan(0x00000002);
                    setCadrageHorizontal(0x00000001);
                    setCadrageVertical(0x00000001);
                    setTailleMin(0, 0);
                    setTailleMax(134217727, 134217727);
                    setVisibleInitial(false);
                    setAltitude(19);
                    setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
                    setParamAccessibilite(false, "", "");
                    setEllipse(0x00000000);
                    setTauxParallaxe(0, 0, false);
                    setPresenceLibelle(true);
                    setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(0xFFDCDCDC), GWDFFEN_001.this.getCouleur_GEN(0xFF000000, true), creerPolice_GEN("Droid Sans", -7.0F, 2, 0, 1.0F, 0.0F), 3, 0, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 0);
                    // Coef3 uses the same overload as SENS3 but with different values and
                    // translucent alpha colours. Its frame is built unlike those of the other
                    // labels in this zone.
                    setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(0xF1000000, true), GWDFFEN_001.this.getCouleur_GEN(0xF3000000, true), GWDFFEN_001.this.getCouleur_GEN(0xFF000000, true), (double) 2, (double) 2, 0, 1, 0, null), 0, 0, 0, 0);
                    setParamAnimationChamp(42, 1, 200);
                    setMiseABlancSiZero(true);
                    setOpacite(100);
                    setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(0xFFFFFFFF, true), false);
                    setDefilementAutomatique(false);
                    terminerInitialisation();
                }

                @Override
                public void activerEcoute() {
                }

            }

            // WINDEV Libellé "Expi3"
            public class GWDLIB_Expi3 extends WDLibelle {

                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFFEN_001.this.getWDFenetreThis());
                    setGroupe(mWD_GR_Pattes);
                    setQuid(2958667408285492828L);
                    setChecksum("812726281");
                    setNom("LIB_Expi3");
                    setType(3);
                    setBulle("");
                    setTypeSaisie(0x00000002);
                    // Same pairing as Expi2: a stored year-month-day value displayed through a
                    // day/month/two-digit-year mask.
                    setFormatMemorise("AAAAMMJJ");
                    setMasqueSaisie(new WDChaineU("JJ/MM/AA", 0));
                    setLibelle("30 DEC 88");
                    setNote("", "");
                    setCurseurSouris(0x00000000);
                    setEtatInitial(1);
                    setPositionInitiale(102, 105);
                    setTailleInitiale(71, 16);
                    setPlan(0x00000002);
                    setCadrageHorizontal(0x00000002);
                    setCadrageVertical(0x00000001);
                    setTailleMin(0, 0);
                    setTailleMax(134217727, 134217727);
                    setVisibleInitial(false);
                    setAltitude(20);
                    setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
                    setParamAccessibilite(false, "", "");
                    setEllipse(0x00000000);
                    setTauxParallaxe(0, 0, false);
                    setPresenceLibelle(true);
                    setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(0xFF000000), GWDFFEN_001.this.getCouleur_GEN(0xFFC0C0C0), creerPolice_GEN("Droid Sans", -7.0F, 2, 0, 1.0F, 0.0F), 3, 0, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 0);
                    setCadreExterieur(WDCadreFactory.creerCadre_GEN(GWDFFEN_001.this.getCouleur_GEN(0xFFC0C0C0), new Object[]{GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1}, new int[]{7, 7, 0, 0, 0, 0, 7, 7}, 0, null), 0, 0, 3, 0);
                    setParamAnimationChamp(42, 1, 200);
                    setMiseABlancSiZero(true);
                    setOpacite(100);
                    setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(0xFFFFFFFF, true), false);
                    setDefilementAutomatique(false);
                    terminerInitialisation();
                }

                @Override
                public void activerEcoute() {
                }

            }

/**
 * This is one label of the repeating zone. As a non-static inner class it only exists with an
 * enclosing GWDZR_Strategies and GWDFFEN_001, which is how GWDFFEN_001.this resolves.
 */
public class GWDLIB_Type3 extends WDLibelle {

/**
 * The empty override means whatever the base class does here is skipped. The same holds for every
 * label in this zone.
 */
@Override
public void activerEcoute() {
}

@Override
public void initialiserObjet() {
	// Base initialisation runs first and terminerInitialisation runs last. Every setter sits
	// between the two, and new ones belong there too.
	super.initialiserObjet();
	super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
	// mWD_GR_Pattes is read at this moment, so the window must have assigned it before any label
	// in this zone is initialised. If it is still null, the label gets null.
	super.setGroupe( GWDFFEN_001.this.mWD_GR_Pattes );
	// Quid and checksum differ for each label here; no pair is shared.
	super.setQuid( 2958667408285886044L );
	super.setChecksum( "813119497" );
	// The name is the class name without its GWD prefix, as for every label here. Keep the two in
	// step when renaming.
	super.setNom( "LIB_Type3" );
	setType(3);
	super.setBulle("");
	super.setTypeSaisie( 0 );
	super.setMasqueSaisie( new WDChaineU("0",0) );
	super.setLibelle("C");
	setNote("", "");
	super.setCurseurSouris( 0 );
	super.setEtatInitial( 1 );
	// Row 3 sits at y=105. LIB_J3 spans x 172 to 216, LIB_Strike3 spans 220 to 287, and this label
	// starts at 286, so these last two share a pixel column.
	super.setPositionInitiale(286,105);
	super.setTailleInitiale( 22,16 );
	super.setPlan( 2 );
	super.setCadrageHorizontal( 1 );
	super.setCadrageVertical( 1 );
	super.setTailleMin( 0,0 );
	super.setTailleMax( 134217727,134217727 );
	// All seven labels in this zone start hidden.
	super.setVisibleInitial( false );
	// Row 3 uses altitudes 21 to 23 (LIB_J3, LIB_Strike3, this label). Row 4 uses 24 to 27
	// (LIB_SENS4, LIB_Coef4, LIB_Expi4, LIB_J4). No two labels share a value.
	super.setAltitude( 23 );
	// The fourth value is 500 in LIB_J3, LIB_Strike3, LIB_J4 and this label, and 1000 in
	// LIB_SENS4, LIB_Coef4 and LIB_Expi4. A new label should copy the value of the group it joins.
	super.setAncrageInitial(0,1000,1000,500,1000,0,false);
	setParamAccessibilite( false, "", "" );
	super.setEllipse( 0 );
	super.setTauxParallaxe( 0,0,false );
	super.setPresenceLibelle( true );
	super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( -1 ),GWDFFEN_001.this.getCouleur_GEN( -16777216,true ),
						creerPolice_GEN( "Droid Sans Mono", -7.0F,2,0,1.0F,0.0F ),3,0,
						GWDFFEN_001.this.getCouleur_GEN( -8355712 ),0 );
	// LIB_J3, LIB_J4 and this label share the { 0,0,7,7,7,7,0,0 } pattern. LIB_Expi4 and
	// LIB_Strike3 use its mirror, { 7,7,0,0,0,0,7,7 }.
	super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 
										GWDFFEN_001.this.getCouleur_GEN( -16777216,true ),
										new Object[] {
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1),
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1),
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1),
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1) },
										new int[] { 0,0,7,7,7,7,0,0 }, 0, null), 0, 0, 0, 0 );
	super.setParamAnimationChamp( 42, 1, 200 );
	setMiseABlancSiZero( true );
	setOpacite( 100 );
	super.setParamAnimationClignotementLibelle( 300, GWDFFEN_001.this.getCouleur_GEN( -1,true ), false );
	super.setDefilementAutomatique( false );
	super.terminerInitialisation(  );
}

}


public class GWDLIB_SENS4 extends WDLibelle {

@Override
public void activerEcoute() {
}

@Override
public void initialiserObjet() {
	super.initialiserObjet();
	super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
	super.setGroupe( GWDFFEN_001.this.mWD_GR_Pattes );
	super.setQuid( 2958667434055826492L );
	super.setChecksum( "813256175" );
	super.setNom( "LIB_SENS4" );
	setType(3);
	super.setBulle("");
	super.setTypeSaisie( 0 );
	super.setMasqueSaisie( new WDChaineU("0",0) );
	super.setLibelle("VENTE");
	setNote("", "");
	super.setCurseurSouris( 0 );
	super.setEtatInitial( 1 );
	super.setPositionInitiale(7,124);
	super.setTailleInitiale( 58,16 );
	super.setPlan( 2 );
	super.setCadrageHorizontal( 1 );
	super.setCadrageVertical( 1 );
	super.setTailleMin( 0,0 );
	super.setTailleMax( 134217727,134217727 );
	super.setVisibleInitial( false );
	super.setAltitude( 24 );
	super.setAncrageInitial(0,1000,1000,1000,1000,0,false);
	setParamAccessibilite( false, "", "" );
	super.setEllipse( 0 );
	super.setTauxParallaxe( 0,0,false );
	super.setPresenceLibelle( true );
	super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( -1 ),GWDFFEN_001.this.getCouleur_GEN( -15754922 ),
						creerPolice_GEN( "Droid Sans", -7.0F,2,1,1.0F,0.0F ),3,0,
						GWDFFEN_001.this.getCouleur_GEN( -8355712 ),0 );
	// Unlike its row neighbours, this frame takes a numeric kind and explicit colours instead of a
	// per-side array.
	super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 27,
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										GWDFFEN_001.this.getCouleur_GEN( -16777216 ),
										GWDFFEN_001.this.getCouleur_GEN( -15754922 ), 4.000000,4.000000,1,1,0, null), 0, 0, 0, 0 );
	super.setParamAnimationChamp( 42, 1, 200 );
	setMiseABlancSiZero( true );
	setOpacite( 100 );
	super.setParamAnimationClignotementLibelle( 300, GWDFFEN_001.this.getCouleur_GEN( -1,true ), false );
	super.setDefilementAutomatique( false );
	super.terminerInitialisation(  );
}

}


public class GWDLIB_Coef4 extends WDLibelle {

@Override
public void activerEcoute() {
}

@Override
public void initialiserObjet() {
	super.initialiserObjet();
	super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
	super.setGroupe( GWDFFEN_001.this.mWD_GR_Pattes );
	super.setQuid( 2958667434055957564L );
	super.setChecksum( "813387247" );
	super.setNom( "LIB_Coef4" );
	setType(3);
	super.setBulle("");
	super.setTypeSaisie( 0 );
	super.setMasqueSaisie( new WDChaineU("0",0) );
	super.setLibelle("+100");
	setNote("", "");
	super.setCurseurSouris( 0 );
	super.setEtatInitial( 1 );
	// Row 4 labels are laid edge to edge: LIB_SENS4 covers 7+58=65, this one 65+36=101, LIB_Expi4
	// 102+71=173, and LIB_J4 starts at 172. This label sits at y=125 and is 14 high, where its
	// neighbours use y=124 and 16.
	super.setPositionInitiale(65,125);
	super.setTailleInitiale( 36,14 );
	super.setPlan( 2 );
	super.setCadrageHorizontal( 1 );
	super.setCadrageVertical( 1 );
	super.setTailleMin( 0,0 );
	super.setTailleMax( 134217727,134217727 );
	super.setVisibleInitial( false );
	super.setAltitude( 25 );
	super.setAncrageInitial(0,1000,1000,1000,1000,0,false);
	setParamAccessibilite( false, "", "" );
	super.setEllipse( 0 );
	super.setTauxParallaxe( 0,0,false );
	super.setPresenceLibelle( true );
	super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( -2302756 ),GWDFFEN_001.this.getCouleur_GEN( -16777216,true ),
						creerPolice_GEN( "Droid Sans", -7.0F,2,0,1.0F,0.0F ),3,0,
						GWDFFEN_001.this.getCouleur_GEN( -8355712 ),0 );
	super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1,
										GWDFFEN_001.this.getCouleur_GEN( -251658240,true ),
										GWDFFEN_001.this.getCouleur_GEN( -218103808,true ),
										GWDFFEN_001.this.getCouleur_GEN( -16777216,true ), 2.000000,2.000000,0,1,0, null), 0, 0, 0, 0 );
	super.setParamAnimationChamp( 42, 1, 200 );
	setMiseABlancSiZero( true );
	setOpacite( 100 );
	super.setParamAnimationClignotementLibelle( 300, GWDFFEN_001.this.getCouleur_GEN( -1,true ), false );
	super.setDefilementAutomatique( false );
	super.terminerInitialisation(  );
}

}


public class GWDLIB_Expi4 extends WDLibelle {

@Override
public void activerEcoute() {
}

@Override
public void initialiserObjet() {
	super.initialiserObjet();
	super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
	super.setGroupe( GWDFFEN_001.this.mWD_GR_Pattes );
	super.setQuid( 2958667434056219724L );
	super.setChecksum( "813649407" );
	super.setNom( "LIB_Expi4" );
	setType(3);
	super.setBulle("");
	super.setTypeSaisie( 2 );
	// The stored and displayed forms differ. A value kept as 19881230 under AAAAMMJJ is laid out
	// by the JJ/MM/AA mask as 30/12/88.
	super.setFormatMemorise( "AAAAMMJJ" );
	super.setMasqueSaisie( new WDChaineU("JJ/MM/AA",0) );
	// This initial text does not follow the JJ/MM/AA shape of the mask above.
	super.setLibelle("30 DEC 88");
	setNote("", "");
	super.setCurseurSouris( 0 );
	super.setEtatInitial( 1 );
	super.setPositionInitiale(102,124);
	super.setTailleInitiale( 71,16 );
	super.setPlan( 2 );
	super.setCadrageHorizontal( 2 );
	super.setCadrageVertical( 1 );
	super.setTailleMin( 0,0 );
	super.setTailleMax( 134217727,134217727 );
	super.setVisibleInitial( false );
	super.setAltitude( 26 );
	super.setAncrageInitial(0,1000,1000,1000,1000,0,false);
	setParamAccessibilite( false, "", "" );
	super.setEllipse( 0 );
	super.setTauxParallaxe( 0,0,false );
	super.setPresenceLibelle( true );
	super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( -16777216 ),GWDFFEN_001.this.getCouleur_GEN( -4144960 ),
						creerPolice_GEN( "Droid Sans", -7.0F,2,0,1.0F,0.0F ),3,0,
						GWDFFEN_001.this.getCouleur_GEN( -8355712 ),0 );
	// The third value after the frame is 3 here. Every other label passes 0 in that place.
	super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 
										GWDFFEN_001.this.getCouleur_GEN( -4144960 ),
										new Object[] {
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1),
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1),
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1),
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1) },
										new int[] { 7,7,0,0,0,0,7,7 }, 0, null), 0, 0, 3, 0 );
	super.setParamAnimationChamp( 42, 1, 200 );
	setMiseABlancSiZero( true );
	setOpacite( 100 );
	super.setParamAnimationClignotementLibelle( 300, GWDFFEN_001.this.getCouleur_GEN( -1,true ), false );
	super.setDefilementAutomatique( false );
	super.terminerInitialisation(  );
}

}


public class GWDLIB_J4 extends WDLibelle {

@Override
public void activerEcoute() {
}

@Override
public void initialiserObjet() {
	super.initialiserObjet();
	super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
	super.setGroupe( GWDFFEN_001.this.mWD_GR_Pattes );
	super.setQuid( 2958667434056350796L );
	super.setChecksum( "813780479" );
	super.setNom( "LIB_J4" );
	setType(3);
	super.setBulle("");
	super.setTypeSaisie( 0 );
	super.setMasqueSaisie( new WDChaineU("0",0) );
	super.setLibelle("J+999");
	setNote("", "");
	super.setCurseurSouris( 0 );
	super.setEtatInitial( 1 );
	super.setPositionInitiale(172,124);
	super.setTailleInitiale( 44,16 );
	super.setPlan( 2 );
	super.setCadrageHorizontal( 0 );
	super.setCadrageVertical( 1 );
	super.setTailleMin( 0,0 );
	super.setTailleMax( 134217727,134217727 );
	super.setVisibleInitial( false );
	super.setAltitude( 27 );
	super.setAncrageInitial(0,1000,1000,500,1000,0,false);
	setParamAccessibilite( false, "", "" );
	super.setEllipse( 0 );
	super.setTauxParallaxe( 0,0,false );
	super.setPresenceLibelle( true );
	super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( -1 ),GWDFFEN_001.this.getCouleur_GEN( -16777216,true ),
						creerPolice_GEN( "Droid Sans Mono", -7.0F,2,0,1.0F,0.0F ),3,0,
						GWDFFEN_001.this.getCouleur_GEN( -8355712 ),0 );
	super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 
										GWDFFEN_001.this.getCouleur_GEN( -16777216,true ),
										new Object[] {
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1),
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1),
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1),
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1) },
										new int[] { 0,0,7,7,7,7,0,0 }, 0, null), 0, 0, 0, 0 );
	super.setParamAnimationChamp( 42, 1, 200 );
	setMiseABlancSiZero( true );
	setOpacite( 100 );
	super.setParamAnimationClignotementLibelle( 300, GWDFFEN_001.this.getCouleur_GEN( -1,true ), false );
	super.setDefilementAutomatique( false );
	super.terminerInitialisation(  );
}

}


public class GWDLIB_J3 extends WDLibelle {

@Override
public void activerEcoute() {
}

@Override
public void initialiserObjet() {
	super.initialiserObjet();
	super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
	super.setGroupe( GWDFFEN_001.this.mWD_GR_Pattes );
	super.setQuid( 2958667408285623900L );
	super.setChecksum( "812857353" );
	super.setNom( "LIB_J3" );
	setType(3);
	super.setBulle("");
	super.setTypeSaisie( 0 );
	super.setMasqueSaisie( new WDChaineU("0",0) );
	super.setLibelle("J+999");
	setNote("", "");
	super.setCurseurSouris( 0 );
	super.setEtatInitial( 1 );
	super.setPositionInitiale(172,105);
	super.setTailleInitiale( 44,16 );
	super.setPlan( 2 );
	super.setCadrageHorizontal( 0 );
	super.setCadrageVertical( 1 );
	super.setTailleMin( 0,0 );
	super.setTailleMax( 134217727,134217727 );
	super.setVisibleInitial( false );
	super.setAltitude( 21 );
	super.setAncrageInitial(0,1000,1000,500,1000,0,false);
	setParamAccessibilite( false, "", "" );
	super.setEllipse( 0 );
	super.setTauxParallaxe( 0,0,false );
	super.setPresenceLibelle( true );
	super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( -1 ),GWDFFEN_001.this.getCouleur_GEN( -16777216,true ),
						creerPolice_GEN( "Droid Sans Mono", -7.0F,2,0,1.0F,0.0F ),3,0,
						GWDFFEN_001.this.getCouleur_GEN( -8355712 ),0 );
	super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 
										GWDFFEN_001.this.getCouleur_GEN( -16777216,true ),
										new Object[] {
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1),
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1),
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1),
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1) },
										new int[] { 0,0,7,7,7,7,0,0 }, 0, null), 0, 0, 0, 0 );
	super.setParamAnimationChamp( 42, 1, 200 );
	setMiseABlancSiZero( true );
	setOpacite( 100 );
	super.setParamAnimationClignotementLibelle( 300, GWDFFEN_001.this.getCouleur_GEN( -1,true ), false );
	super.setDefilementAutomatique( false );
	super.terminerInitialisation(  );
}

}


public class GWDLIB_Strike3 extends WDLibelle {

@Override
public void activerEcoute() {
}

@Override
public void initialiserObjet() {
	super.initialiserObjet();
	super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
	super.setGroupe( GWDFFEN_001.this.mWD_GR_Pattes );
	super.setQuid( 2958667408285754972L );
	super.setChecksum( "812988425" );
	super.setNom( "LIB_Strike3" );
	setType(3);
	super.setBulle("");
	super.setTypeSaisie( 4 );
	// The mask carries a sign, up to six integer digits with a space between thousands, and two
	// decimals after a comma.
	super.setMasqueSaisie( new WDChaineU("+999 999,99",0) );
	super.setLibelle("99 999,99");
	setNote("", "");
	super.setCurseurSouris( 0 );
	super.setEtatInitial( 1 );
	super.setPositionInitiale(220,105);
	super.setTailleInitiale( 67,16 );
	super.setPlan( 2 );
	super.setCadrageHorizontal( 2 );
	super.setCadrageVertical( 1 );
	super.setTailleMin( 0,0 );
	super.setTailleMax( 134217727,134217727 );
	super.setVisibleInitial( false );
	super.setAltitude( 22 );
	super.setAncrageInitial(0,1000,1000,500,1000,0,false);
	setParamAccessibilite( false, "", "" );
	super.setEllipse( 0 );
	super.setTauxParallaxe( 0,0,false );
	super.setPresenceLibelle( true );
	super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( -16777216 ),GWDFFEN_001.this.getCouleur_GEN( -4144960 ),
						creerPolice_GEN( "Droid Sans", -7.0F,2,0,1.0F,0.0F ),3,0,
						GWDFFEN_001.this.getCouleur_GEN( -8355712 ),0 );
	// The first value after the frame is 4 here. Every other label passes 0 in that place.
	super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 
										GWDFFEN_001.this.getCouleur_GEN( -4144960 ),
										new Object[] {
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1),
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1),
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1),
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1) },
										new int[] { 7,7,0,0,0,0,7,7 }, 0, null), 4, 0, 0, 0 );
	super.setParamAnimationChamp( 42, 1, 200 );
	setMiseABlancSiZero( true );
	setOpacite( 100 );
	super.setParamAnimationClignotementLibelle( 300, GWDFFEN_001.this.getCouleur_GEN( -1,true ), false );
	super.setDefilementAutomatique( false );
	super.terminerInitialisation(  );
}

}

			/**
			 * Strike4 shares row y 124 with Type4. Strike4 spans x 220 to 287 (220 + 67) and Type4
			 * starts at 286, so the two overlap by one unit. Their frame corner arrays are mirror
			 * images (7,7,0,0,0,0,7,7 here, 0,0,7,7,7,7,0,0 on Type4), so moving or resizing one
			 * means adjusting the other.
			 */
			public class GWDLIB_Strike4 extends WDLibelle
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFFEN_001.this.getWDFenetreThis());
					setGroupe(GWDFFEN_001.this.mWD_GR_Pattes);
					setQuid(2958667434056481868L);
					setChecksum("813911551");
					setNom("LIB_Strike4");
					setType(3);
					setBulle("");
					// This is the only label in this zone with input type 4 and a signed numeric
					// mask. The others use type 0 with mask "0".
					setTypeSaisie(4);
					setMasqueSaisie(new WDChaineU("+999 999,99", 0));
					setLibelle("99 999,99");
					setNote("", "");
					setCurseurSouris(0);
					setEtatInitial(1);
					setPositionInitiale(220, 124);
					setTailleInitiale(67, 16);
					setPlan(2);
					setCadrageHorizontal(2);
					setCadrageVertical(1);
					setTailleMin(0, 0);
					// 134217727 is 2^27 - 1. Every label in this zone uses it for both dimensions.
					setTailleMax(134217727, 134217727);
					setVisibleInitial(false);
					// Altitudes run from 28 to 34 across the seven labels of this zone, with one
					// distinct value per label.
					setAltitude(28);
					setAncrageInitial(0, 1000, 1000, 500, 1000, 0, false);
					setParamAccessibilite(false, "", "");
					setEllipse(0);
					setTauxParallaxe(0, 0, false);
					setPresenceLibelle(true);
					setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-4144960), creerPolice_GEN("Droid Sans",
							-7.0F, 2, 0, 1.0F, 0.0F), 3,
							0, GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
					setCadreExterieur(WDCadreFactory.creerCadre_GEN(GWDFFEN_001.this.getCouleur_GEN(-4144960), new Object[]
					{ GWDFFEN_001.this.getCouleur_GEN(-8355712), 1, 1, GWDFFEN_001.this.getCouleur_GEN(-8355712), 1, 1, GWDFFEN_001.this.getCouleur_GEN(-8355712), 1, 1, GWDFFEN_001.this.getCouleur_GEN(-8355712), 1, 1 }, new int[]
					{ 7, 7, 0, 0,
							0, 0, 7,
							7 }, 0, null),
							4, 0, 0, 0);
					setParamAnimationChamp(42, 1, 200);
					setMiseABlancSiZero(true);
					setOpacite(100);
					setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(-1, true), false);
					setDefilementAutomatique(false);
					terminerInitialisation();
				}

				/**
				 * An empty override means nothing from the superclass activerEcoute runs for this
				 * label. The same holds for every label in this zone, while GWDZR_REQ_BestOfTrades
				 * calls activerEcouteurAffichageLigne.
				 */
				public void activerEcoute()
				{}

			}

			public class GWDLIB_Type4 extends WDLibelle
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFFEN_001.this.getWDFenetreThis());
					setGroupe(GWDFFEN_001.this.mWD_GR_Pattes);
					setQuid(2958667434056612940L);
					setChecksum("814042623");
					setNom("LIB_Type4");
					setType(3);
					setBulle("");
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU("0", 0));
					setLibelle("C");
					setNote("", "");
					setCurseurSouris(0);
					setEtatInitial(1);
					setPositionInitiale(286, 124);
					setTailleInitiale(22, 16);
					setPlan(2);
					setCadrageHorizontal(1);
					setCadrageVertical(1);
					setTailleMin(0, 0);
					setTailleMax(134217727, 134217727);
					setVisibleInitial(false);
					setAltitude(29);
					setAncrageInitial(0, 1000, 1000, 500, 1000, 0, false);
					setParamAccessibilite(false, "", "");
					setEllipse(0);
					setTauxParallaxe(0, 0, false);
					setPresenceLibelle(true);
					setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), creerPolice_GEN("Droid Sans Mono",
							-7.0F, 2, 0, 1.0F, 0.0F), 3,
							0, GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
					setCadreExterieur(WDCadreFactory.creerCadre_GEN(GWDFFEN_001.this.getCouleur_GEN(-16777216, true), new Object[]
					{ GWDFFEN_001.this.getCouleur_GEN(-8355712), 1, 1, GWDFFEN_001.this.getCouleur_GEN(-8355712), 1, 1, GWDFFEN_001.this.getCouleur_GEN(-8355712), 1, 1, GWDFFEN_001.this.getCouleur_GEN(-8355712), 1, 1 }, new int[]
					{ 0, 0, 7, 7,
							7, 7, 0,
							0 }, 0, null),
							0, 0, 0, 0);
					setParamAnimationChamp(42, 1, 200);
					setMiseABlancSiZero(true);
					setOpacite(100);
					setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(-1, true), false);
					setDefilementAutomatique(false);
					terminerInitialisation();
				}

				public void activerEcoute()
				{}

			}

			/**
			 * Stock2, Stock3 and Stock4 differ only in Quid, checksum, name, altitude and y
			 * position. Their y values are 87, 106 and 125, a 19-unit step for 14-unit-high
			 * labels, which leaves 5 units between rows. Stock4 at y 125 sits one unit below
			 * Strike4 and Type4 at y 124.
			 */
			public class GWDLIB_Stock2 extends WDLibelle
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFFEN_001.this.getWDFenetreThis());
					setGroupe(GWDFFEN_001.this.mWD_GR_Pattes);
					setQuid(2958667382514634797L);
					setChecksum("811672020");
					setNom("LIB_Stock2");
					setType(3);
					setBulle("");
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU("0", 0));
					setLibelle("Actions");
					setNote("", "");
					setCurseurSouris(0);
					setEtatInitial(1);
					setPositionInitiale(104, 87);
					setTailleInitiale(50, 14);
					setPlan(2);
					setCadrageHorizontal(0);
					setCadrageVertical(1);
					setTailleMin(0, 0);
					setTailleMax(134217727, 134217727);
					setVisibleInitial(false);
					setAltitude(30);
					setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
					setParamAccessibilite(false, "", "");
					setEllipse(0);
					setTauxParallaxe(0, 0, false);
					setPresenceLibelle(true);
					setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-2302756), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), creerPolice_GEN(
							"Droid Sans", -7.0F, 2, 0, 1.0F, 0.0F),
							3, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
					setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-251658240,
							true), GWDFFEN_001.this.getCouleur_GEN(-218103808, true), GWDFFEN_001.this.getCouleur_GEN(-16777216, true),
							2.0, 2.0, 0, 1, 0, null),
							0, 0, 0, 0);
					setParamAnimationChamp(42, 1, 200);
					setMiseABlancSiZero(true);
					setOpacite(100);
					setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(-1, true), false);
					setDefilementAutomatique(false);
					terminerInitialisation();
				}

				public void activerEcoute()
				{}

			}

			public class GWDLIB_Stock3 extends WDLibelle
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFFEN_001.this.getWDFenetreThis());
					setGroupe(GWDFFEN_001.this.mWD_GR_Pattes);
					setQuid(2958667408285361756L);
					setChecksum("812595209");
					setNom("LIB_Stock3");
					setType(3);
					setBulle("");
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU("0", 0));
					setLibelle("Actions");
					setNote("", "");
					setCurseurSouris(0);
					setEtatInitial(1);
					setPositionInitiale(104, 106);
					setTailleInitiale(50, 14);
					setPlan(2);
					setCadrageHorizontal(0);
					setCadrageVertical(1);
					setTailleMin(0, 0);
					setTailleMax(134217727, 134217727);
					setVisibleInitial(false);
					setAltitude(31);
					setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
					setParamAccessibilite(false, "", "");
					setEllipse(0);
					setTauxParallaxe(0, 0, false);
					setPresenceLibelle(true);
					setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-2302756), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), creerPolice_GEN(
							"Droid Sans", -7.0F, 2, 0, 1.0F, 0.0F),
							3, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
					setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-251658240,
							true), GWDFFEN_001.this.getCouleur_GEN(-218103808, true), GWDFFEN_001.this.getCouleur_GEN(-16777216, true),
							2.0, 2.0, 0, 1, 0, null),
							0, 0, 0, 0);
					setParamAnimationChamp(42, 1, 200);
					setMiseABlancSiZero(true);
					setOpacite(100);
					setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(-1, true), false);
					setDefilementAutomatique(false);
					terminerInitialisation();
				}

				public void activerEcoute()
				{}

			}

			public class GWDLIB_Stock4 extends WDLibelle
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFFEN_001.this.getWDFenetreThis());
					setGroupe(GWDFFEN_001.this.mWD_GR_Pattes);
					setQuid(2958667434056088636L);
					setChecksum("813518319");
					setNom("LIB_Stock4");
					setType(3);
					setBulle("");
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU("0", 0));
					setLibelle("Actions");
					setNote("", "");
					setCurseurSouris(0);
					setEtatInitial(1);
					setPositionInitiale(104, 125);
					setTailleInitiale(50, 14);
					setPlan(2);
					setCadrageHorizontal(0);
					setCadrageVertical(1);
					setTailleMin(0, 0);
					setTailleMax(134217727, 134217727);
					setVisibleInitial(false);
					setAltitude(32);
					setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
					setParamAccessibilite(false, "", "");
					setEllipse(0);
					setTauxParallaxe(0, 0, false);
					setPresenceLibelle(true);
					setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-2302756), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), creerPolice_GEN(
							"Droid Sans", -7.0F, 2, 0, 1.0F, 0.0F),
							3, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
					setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-251658240,
							true), GWDFFEN_001.this.getCouleur_GEN(-218103808, true), GWDFFEN_001.this.getCouleur_GEN(-16777216, true),
							2.0, 2.0, 0, 1, 0, null),
							0, 0, 0, 0);
					setParamAnimationChamp(42, 1, 200);
					setMiseABlancSiZero(true);
					setOpacite(100);
					setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(-1, true), false);
					setDefilementAutomatique(false);
					terminerInitialisation();
				}

				public void activerEcoute()
				{}

			}

			/**
			 * Unlike the other labels in this zone, it is visible from the start, is not put in
			 * mWD_GR_Pattes, and uses a larger font size (-9 against -7).
			 */
			public class GWDNom_Strat extends WDLibelle
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFFEN_001.this.getWDFenetreThis());
					setQuid(2959002162337859829L);
					setChecksum("819153687");
					setNom("Nom_Strat");
					setType(3);
					setBulle("");
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU("0", 0));
					setLibelle("RISK TWIST SPREAD CALL");
					setNote("", "");
					setCurseurSouris(0);
					setEtatInitial(1);
					setPositionInitiale(114, 13);
					setTailleInitiale(196, 22);
					setPlan(2);
					setCadrageHorizontal(0);
					setCadrageVertical(1);
					setTailleMin(0, 0);
					setTailleMax(134217727, 134217727);
					setVisibleInitial(true);
					setAltitude(33);
					setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
					setParamAccessibilite(false, "", "");
					setEllipse(32768);
					setTauxParallaxe(0, 0, false);
					setPresenceLibelle(true);
					setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-685051), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), creerPolice_GEN(
							"Roboto", -9.0F, 2, 0, 1.0F, 0.0F),
							3, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
					setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-251658240,
							true), GWDFFEN_001.this.getCouleur_GEN(-218103808, true), GWDFFEN_001.this.getCouleur_GEN(-16777216, true),
							2.0, 2.0, 0, 1, 0, null),
							0, 0, 0, 0);
					setParamAnimationChamp(42, 1, 200);
					setMiseABlancSiZero(true);
					setOpacite(100);
					setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(-1, true), false);
					setDefilementAutomatique(false);
					terminerInitialisation();
				}

				public void activerEcoute()
				{}

			}

			/**
			 * This label is also outside mWD_GR_Pattes, but it starts hidden like the grouped
			 * labels.
			 */
			public class GWDLIB_AverageCost extends WDLibelle
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					setFenetre(GWDFFEN_001.this.getWDFenetreThis());
					setQuid(2959002639080127268L);
					setChecksum("820051381");
					setNom("LIB_AverageCost");
					setType(3);
					setBulle("");
					setTypeSaisie(0);
					setMasqueSaisie(new WDChaineU("0", 0));
					setLibelle("@ 999 999,99");
					setNote("", "");
					setCurseurSouris(0);
					setEtatInitial(1);
					setPositionInitiale(8, 41);
					setTailleInitiale(88, 20);
					setPlan(2);
					setCadrageHorizontal(0);
					setCadrageVertical(1);
					setTailleMin(0, 0);
					setTailleMax(134217727, 134217727);
					setVisibleInitial(false);
					setAltitude(34);
					setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
					setParamAccessibilite(false, "", "");
					setEllipse(0);
					setTauxParallaxe(0, 0, false);
					setPresenceLibelle(true);
					setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-2302756), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), creerPolice_GEN(
							"Roboto", -7.0F, 2, 0, 1.0F, 0.0F),
							3, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
					setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-251658240,
							true), GWDFFEN_001.this.getCouleur_GEN(-218103808, true), GWDFFEN_001.this.getCouleur_GEN(-16777216, true),
							2.0, 2.0, 0, 1, 0, null),
							0, 0, 0, 0);
					setParamAnimationChamp(42, 1, 200);
					setMiseABlancSiZero(true);
					setOpacite(100);
					setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(-1, true), false);
					setDefilementAutomatique(false);
					terminerInitialisation();
				}

				public void activerEcoute()
				{}

			}

				}

		/**
		 * Its fourteen controls are created as fields when the zone is created. GWDZR_Strategies
		 * declares its label classes but holds no fields for them.
		 */
		public class GWDZR_REQ_BestOfTrades extends WDZoneRepeteeFichierEnMemoire
		{
			public GWDLIB_NT_Time mWD_LIB_NT_Time = new GWDLIB_NT_Time();
			public GWDLIB_Tradenum mWD_LIB_Tradenum = new GWDLIB_Tradenum();
			public GWDLIB_Symb3 mWD_LIB_Symb3 = new GWDLIB_Symb3();
			public GWDLIB_Symb4 mWD_LIB_Symb4 = new GWDLIB_Symb4();
			public GWDLIB_PutS mWD_LIB_PutS = new GWDLIB_PutS();
			public GWDLIB_OTM mWD_LIB_OTM = new GWDLIB_OTM();
			public GWDLIB_Y mWD_LIB_Y = new GWDLIB_Y();
			public GWDLIB_PutE mWD_LIB_PutE = new GWDLIB_PutE();
			public GWDLIB_PU mWD_LIB_PU = new GWDLIB_PU();
			public GWDLIB_AC mWD_LIB_AC = new GWDLIB_AC();
			public GWDSAI_Pseudo mWD_SAI_Pseudo = new GWDSAI_Pseudo();
			public GWDSAI_Symbol mWD_SAI_Symbol = new GWDSAI_Symbol();
			public GWDSAI_strike mWD_SAI_strike = new GWDSAI_strike();
			public GWDSAI_Timestamp mWD_SAI_Timestamp = new GWDSAI_Timestamp();

			/**
			 * This is the only activerEcoute in the file with a body. It hooks row display through
			 * the superclass call.
			 */
			public void activerEcoute()
			{
				super.activerEcouteurAffichageLigne();
			}

            /**
             * LIB_NT_Time has no fixed text; affichageLigne sets it on each row from SAI_Pseudo.
             */
            public class GWDLIB_NT_Time extends WDLibelle {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFFEN_001.this.getWDFenetreThis());
                    setQuid(2537561022953162774L);
                    setChecksum("1815562172");
                    setNom("LIB_NT_Time");
                    setType(3);
                    setBulle("");
                    setTypeSaisie(0);
                    setMasqueSaisie(new WDChaineU("0", 0));
                    setLibelle("");
                    setNote("", "");
                    setCurseurSouris(0);
                    setEtatInitial(0);
                    setPositionInitiale(19, 22);
                    setTailleInitiale(271, 27);
                    setPlan(2);
                    setCadrageHorizontal(0);
                    setCadrageVertical(1);
                    setTailleMin(0, 0);
                    setTailleMax(134217727, 134217727);
                    setVisibleInitial(true);
                    setAltitude(1);
                    setAncrageInitial(4, 1000, 1000, 500, 1000, 0, false);
                    setParamAccessibilite(false, "", "");
                    setEllipse(0);
                    setTauxParallaxe(0, 0, false);
                    setPresenceLibelle(true);
                    setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-8355712), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F), 3, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
                    setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-251658240, true), GWDFFEN_001.this.getCouleur_GEN(-218103808, true), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 0, 1, 0, null), 0, 0, 0, 0);
                    setParamAnimationChamp(42, 1, 200);
                    // With this set to true, a zero value is shown blank instead of as 0.
                    setMiseABlancSiZero(true);
                    setOpacite(100);
                    setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(-1, true), false);
                    setDefilementAutomatique(false);
                    terminerInitialisation();
                }

                /**
                 * This label registers no listeners. The same holds for the other labels in this
                 * zone.
                 */
                @Override
                public void activerEcoute() {
                }
            }


            /**
             * LIB_Tradenum's caption is only a starting text; affichageLigne replaces it on every
             * displayed row.
             */
            public class GWDLIB_Tradenum extends WDLibelle {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFFEN_001.this.getWDFenetreThis());
                    setQuid(2537561022953228310L);
                    setChecksum("1815627708");
                    setNom("LIB_Tradenum");
                    setType(3);
                    setBulle("");
                    setTypeSaisie(0);
                    setMasqueSaisie(new WDChaineU("0", 0));
                    setLibelle("Derni\u00e8re mise \u00e0 jour: ");
                    setNote("", "");
                    setCurseurSouris(0);
                    setEtatInitial(0);
                    // LIB_Tradenum sits at y 6 with height 17, so it ends at y 23. LIB_NT_Time
                    // starts at y 22, which puts the two labels one unit into each other.
                    setPositionInitiale(11, 6);
                    setTailleInitiale(283, 17);
                    setPlan(2);
                    setCadrageHorizontal(2);
                    setCadrageVertical(2);
                    setTailleMin(0, 0);
                    setTailleMax(134217727, 134217727);
                    setVisibleInitial(true);
                    setAltitude(2);
                    setAncrageInitial(4, 1000, 1000, 500, 1000, 0, false);
                    setParamAccessibilite(false, "", "");
                    setEllipse(0);
                    setTauxParallaxe(0, 0, false);
                    setPresenceLibelle(true);
                    setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-8355712), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), creerPolice_GEN("Droid Sans", -7.0F, 2, 0, 1.0F, 0.0F), 3, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
                    setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-251658240, true), GWDFFEN_001.this.getCouleur_GEN(-218103808, true), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 0, 1, 0, null), 0, 0, 0, 0);
                    setParamAnimationChamp(42, 1, 200);
                    setMiseABlancSiZero(true);
                    setOpacite(100);
                    setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(-1, true), false);
                    setDefilementAutomatique(false);
                    terminerInitialisation();
                }

                @Override
                public void activerEcoute() {
                }
            }


            /**
             * LIB_Symb3 and LIB_Symb4 are fixed column headings. affichageLigne does not assign
             * them, so their captions stay as set here.
             */
            public class GWDLIB_Symb3 extends WDLibelle {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFFEN_001.this.getWDFenetreThis());
                    setQuid(2537561022953293846L);
                    setChecksum("1815693244");
                    setNom("LIB_Symb3");
                    setType(3);
                    setBulle("");
                    setTypeSaisie(0);
                    setMasqueSaisie(new WDChaineU("0", 0));
                    setLibelle("Rendt/an");
                    setNote("", "");
                    setCurseurSouris(0);
                    setEtatInitial(0);
                    // LIB_Symb3 starts at x 210. LIB_Symb4 runs from x 130 to 185 (130 + 55),
                    // which leaves a 25-unit gap between the two headings on the same row.
                    setPositionInitiale(210, 51);
                    setTailleInitiale(73, 23);
                    GWDLIB_Symb3.super.setPlan(2);
                    GWDLIB_Symb3.super.setCadrageHorizontal(1);
                    GWDLIB_Symb3.super.setCadrageVertical(0);
                    GWDLIB_Symb3.super.setTailleMin(0, 0);
                    GWDLIB_Symb3.super.setTailleMax(134217727, 134217727);
                    GWDLIB_Symb3.super.setVisibleInitial(true);
                    GWDLIB_Symb3.super.setAltitude(3);
                    GWDLIB_Symb3.super.setAncrageInitial(4, 1000, 1000, 500, 1000, 0, false);
                    GWDLIB_Symb3.super.setParamAccessibilite(false, "", "");
                    // The headings use ellipsis mode 32768, while the data labels use 0.
                    GWDLIB_Symb3.super.setEllipse(32768);
                    GWDLIB_Symb3.super.setTauxParallaxe(0, 0, false);
                    GWDLIB_Symb3.super.setPresenceLibelle(true);
                    GWDLIB_Symb3.super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-8355712), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), creerPolice_GEN("Droid Sans", -8.0F, 2, 1, 1.0F, 0.0F), 3, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
                    GWDLIB_Symb3.super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-251658240, true), GWDFFEN_001.this.getCouleur_GEN(-218103808, true), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 0, 1, 0, null), 0, 0, 0, 0);
                    GWDLIB_Symb3.super.setParamAnimationChamp(42, 1, 200);
                    // Blanking on zero is off for the headings, unlike the data labels above,
                    // which have it on.
                    GWDLIB_Symb3.super.setMiseABlancSiZero(false);
                    GWDLIB_Symb3.super.setOpacite(100);
                    GWDLIB_Symb3.super.setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(-1, true), false);
                    GWDLIB_Symb3.super.setDefilementAutomatique(false);
                    GWDLIB_Symb3.super.terminerInitialisation();
                }

                @Override
                public void activerEcoute() {
                }
            }

            /**
             * LIB_Symb4 follows the same construction order as LIB_Symb3: window, identity, text,
             * geometry, style, and terminerInitialisation last.
             */
            public class GWDLIB_Symb4 extends WDLibelle {
               @Override
               public void initialiserObjet() {
                   super.initialiserObjet();
                   setFenetre(GWDFFEN_001.this.getWDFenetreThis());
                  GWDLIB_Symb4.super.setQuid(2537561022953359382L);
                  GWDLIB_Symb4.super.setChecksum("1815758780");
                  GWDLIB_Symb4.super.setNom("LIB_Symb4");
                  GWDLIB_Symb4.super.setType(3);
                  GWDLIB_Symb4.super.setBulle("");
                  GWDLIB_Symb4.super.setTypeSaisie(0);
                  GWDLIB_Symb4.super.setMasqueSaisie(new WDChaineU("0", 0));
                  GWDLIB_Symb4.super.setLibelle("% OTM");
                  GWDLIB_Symb4.super.setNote("", "");
                  GWDLIB_Symb4.super.setCurseurSouris(0);
                GWDLIB_Symb4.super.setEtatInitial(0);
                  GWDLIB_Symb4.super.setPositionInitiale(130, 51);
                  GWDLIB_Symb4.super.setTailleInitiale(55, 23);
                  GWDLIB_Symb4.super.setPlan(2);
                  GWDLIB_Symb4.super.setCadrageHorizontal(1);
                  GWDLIB_Symb4.super.setCadrageVertical(0);
                  GWDLIB_Symb4.super.setTailleMin(0, 0);
                  GWDLIB_Symb4.super.setTailleMax(134217727, 134217727);
                  GWDLIB_Symb4.super.setVisibleInitial(true);
                  GWDLIB_Symb4.super.setAltitude(4);
                  GWDLIB_Symb4.super.setAncrageInitial(4, 1000, 1000, 500, 1000, 0, false);
                  GWDLIB_Symb4.super.setParamAccessibilite(false, "", "");
                  GWDLIB_Symb4.super.setEllipse(32768);
                  GWDLIB_Symb4.super.setTauxParallaxe(0, 0, false);
                  GWDLIB_Symb4.super.setPresenceLibelle(true);
                  GWDLIB_Symb4.super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-8355712), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), creerPolice_GEN("Droid Sans", -8.0F, 2, 1, 1.0F, 0.0F), 3, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
                  GWDLIB_Symb4.super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-251658240, true), GWDFFEN_001.this.getCouleur_GEN(-218103808, true), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 0, 1, 0, null), 0, 0, 0, 0);
                  GWDLIB_Symb4.super.setParamAnimationChamp(42, 1, 200);
                GWDLIB_Symb4.super.setMiseABlancSiZero(false);
                  GWDLIB_Symb4.super.setOpacite(100);
                  GWDLIB_Symb4.super.setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(-1, true), false);
                  GWDLIB_Symb4.super.setDefilementAutomatique(false);
                GWDLIB_Symb4.super.terminerInitialisation();
               }

               @Override
               public void activerEcoute() {
               }
            }



            @Override
            public void initialiserObjet() {
                // The layout for the window's current index is applied before the remaining
                // setters run. activerEcoute runs before the child fields are created, and
                // terminerInitialisation comes last, once the children exist.
                super.initialiserObjet();
                setFenetre(GWDFFEN_001.this.getWDFenetreThis());
                // The layout index is read from the window when this zone is initialised, so the
                // zone starts with the window's current layout.
                appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
                GWDZR_REQ_BestOfTrades.super.setQuid(2537561022953097238L);
                GWDZR_REQ_BestOfTrades.super.setChecksum("1815508948");
                GWDZR_REQ_BestOfTrades.super.setNom("ZR_REQ_BestOfTrades");
                setType(30);
                setBulle("");
                setLibelle("Zone r\u00e9p\u00e9t\u00e9e");
                setMenuContextuelSysteme();
                setNote("", "");
                setCurseurSouris(0);
                setNavigable(true);
                // This zone starts in initial state 1, while every label in it starts in state 0.
                setEtatInitial(1);
                setValeurInitiale("");
                setPlan(2);
                // The rows of this zone are filled from the "req_bestoftrades" source.
                setSourceRemplissage("req_bestoftrades", "", "", true, "", false);
                setTailleMin(0, 0);
                // The zone's size cap is Integer.MAX_VALUE, while its labels use 134217727 (2^27 −
                // 1) as their cap.
                setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                setVisibleInitial(true);
                setAltitude(1);
                setParamAccessibilite(false, "", "");
                setNumTab(1);
                setModeAscenseur(1, 1);
                setModeSelection(99);
                setSaisieEnCascade(false);
                setLettreAppel(65535);
                setEnregistrementSortieLigne(false);
                setPersistant(false);
                setBtnEnrouleDeroule(true);
                setScrollRapide(false, null);
                setDeplacementParDnd(0);
                setSwipe(0, "", false, false, "", false, false);
                setRecyclageChamp(false);
                setTauxParallaxe(0, 0, false);
                // The zone's own caption is hidden, so the "Zone répétée" text set above does not
                // appear.
                setPresenceLibelle(false);
                setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1), creerPolice_GEN("Droid Sans", -5.0F, 2, 0, 1.0F, 0.0F), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
                setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-12040120), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 1, 1, 0, null), 0, 0, 0, 0);
                setStyleSeparateurVerticaux(true, GWDFFEN_001.this.getCouleur_GEN(-12040120));
                setStyleSeparateurHorizontaux(3, GWDFFEN_001.this.getCouleur_GEN(-1));
                setDessinerLigneVide(false);
                setCadreCelluleSelection(WDCadreFactory.creerCadre_GEN("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ActivAndroid 4-HoloDark_Select.png?E5_3NP_4_4_4_4", new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, new int[] { 4, 4, 4, 4 }, GWDFFEN_001.this.getCouleur_GEN(-3236311), 5, 1, null));
                setCouleurCellule(GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-14145496), GWDFFEN_001.this.getCouleur_GEN(-1), GWDFFEN_001.this.getCouleur_GEN(-3236311), GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
                setCadreFondLigne(WDCadreFactory.creerCadre_GEN("", new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, new int[] { 4, 4, 4, 4 }, GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 5, 0, null));
                setImagePlusMoins("");
                setParamAnimationChamp(42, 1, 200);
                // The zone's listeners are activated before its child fields are created in
                // initialiserSousObjets.
                activerEcoute();
                initialiserSousObjets();
                terminerInitialisation();
            }

            @Override
            public int getSurchargeAgencement() {
                // This value is returned unchanged. appliquerAgencement below only sets geometry
                // for indices 0 to 3.
                return 7;
            }

            @Override
            public void appliquerAgencement(int le_num_pos) {
                // For any index outside 0 to 3, the switch does nothing, so only the effect of
                // super.appliquerAgencement applies.
                super.appliquerAgencement(le_num_pos);
                switch (le_num_pos) {
                    case 0:
                        // In every case the main rectangle is 2 units narrower than the zone and
                        // starts at (1, 1). For example, 316 = 318 − 2, and 1271 = 1273 − 2. Keep
                        // that relation if a width changes. setParamAffichage stays at 316 x 147
                        // in all four layouts.
                        GWDZR_REQ_BestOfTrades.super.setRectCompPrincipal(1, 1, 316, 147);
                        setPositionInitiale(0, 2);
                        setTailleInitiale(318, 459);
                        setAncrageInitial(10, 1000, 1000, 1000, 1000, 0, false);
                        setParamAffichage(0, 0, 1, 316, 147);
                        break;
                    case 1:
                        GWDZR_REQ_BestOfTrades.super.setRectCompPrincipal(1, 1, 523, 147);
                        setPositionInitiale(0, 2);
                        setTailleInitiale(525, 246);
                        setAncrageInitial(10, 1000, 1000, 1000, 1000, 0, false);
                        setParamAffichage(0, 0, 1, 316, 147);
                        break;
                    case 2:
                        GWDZR_REQ_BestOfTrades.super.setRectCompPrincipal(1, 1, 789, 147);
                        setPositionInitiale(0, 2);
                        setTailleInitiale(791, 1172);
                        setAncrageInitial(10, 1000, 1000, 1000, 1000, 0, false);
                        setParamAffichage(0, 0, 1, 316, 147);
                        break;
                    case 3:
                        GWDZR_REQ_BestOfTrades.super.setRectCompPrincipal(1, 1, 1271, 147);
                        setPositionInitiale(0, 0);
                        setTailleInitiale(1273, 694);
                        setAncrageInitial(10, 1000, 1000, 1000, 1000, 0, false);
                        setParamAffichage(0, 0, 1, 316, 147);
                        break;
                }
            }

            // Fills the computed labels of each displayed row from its input fields.
            @Override
            public void affichageLigne() {
                super.affichageLigne();
                // Each row is first filled by super.affichageLigne(), so the fields read below
                // already hold that row's values. The four derived labels are then set in a fixed
                // order within one try block, so a failure on one label leaves the labels after it
                // unset for that row. LIB_PU is built from whatever LIB_AC currently holds, since
                // nothing here assigns LIB_AC. LIB_Tradenum shows the row's own value, then "/",
                // then the window's vWD_gnNbTrades, then the SAI_Timestamp converted from UTC to
                // local time before it is formatted.
                try {
                    get(this).get("LIB_NT_Time").setValeur(new WDChaineU(WDContexte.compact("3BEF2220FA3613945CA0B4964AF3F51730C547CA5BA31A411F74ED280EDD4BE4"), 0).opPlus(get(this).get("SAI_Pseudo")).opPlus(":"));
                    get(this).get("LIB_PutS").setValeur(get(this).get("SAI_Symbol").opPlus("  ").opPlus(get(this).get("SAI_strike")));
                    get(this).get("LIB_Tradenum").setValeur(new WDChaineU(WDContexte.compact("5F00B6A646C3129A56DBBEFE21E99F7FB7BB03A7609DA8018F746B39AE35EF04"), 0).opPlus(WDContexte.getMoiMeme()).opPlus("/").opPlus(GWDFFEN_001.this.vWD_gnNbTrades).opPlus(WDContexte.compact("5AF00E4EEE3D6961269AFB95AB19A3F2436637CA26A1968DA1DFCD0372DF82C2")).opPlus(WDAPIDate_Commun.dateVersChaine(WDAPIDate_Commun.DateHeureUTCVersLocale(get(this).get("SAI_Timestamp")), WDContexte.compact("DD6D1BCD374AAE5EEF675497D9B03872AAA0202D0824E84420CACEAFD010A87D2F716473A7EC99F3427604D019DA6267"))));
                    get(this).get("LIB_PU").setValeur(new WDChaineU("(", 0).opPlus(WDAPINum.numeriqueVersChaine(get(this).get("LIB_AC"), new WDChaineU(WDContexte.compact("0E3DAD7903D27BF59B2EDADAD8484216FBACBDBCE90130650F7FDCD16149CBD5"), 0))).opPlus("$)"));
                } catch (WDErreurNonFatale|WDException exc) {
                    // Non-fatal errors while building a row are handed to catch_GEN here, so they
                    // do not propagate out of affichageLigne.
                    exc.catch_GEN();
                }
            }

            @Override
            public void initialiserSousObjets() {
                // The registration names must match the strings that affichageLigne passes to
                // get(this).get(...). If a field is renamed in only one place, the lookup fails at
                // display time, not at compile time. Each field is initialised before it is added,
                // and creerAttributAuto runs only once every field has been added.
                super.initialiserSousObjets();
                // Each field has initialiserObjet called before ajouterChamp, so it is registered
                // fully configured.
                mWD_LIB_NT_Time.initialiserObjet();
                super.ajouterChamp("LIB_NT_Time", mWD_LIB_NT_Time);
                mWD_LIB_Tradenum.initialiserObjet();
                super.ajouterChamp("LIB_Tradenum", mWD_LIB_Tradenum);
                mWD_LIB_Symb3.initialiserObjet();
                super.ajouterChamp("LIB_Symb3", mWD_LIB_Symb3);
                mWD_LIB_Symb4.initialiserObjet();
                super.ajouterChamp("LIB_Symb4", mWD_LIB_Symb4);
                mWD_LIB_PutS.initialiserObjet();
                super.ajouterChamp("LIB_PutS", mWD_LIB_PutS);
                mWD_LIB_OTM.initialiserObjet();
                super.ajouterChamp("LIB_OTM", mWD_LIB_OTM);
                mWD_LIB_Y.initialiserObjet();
                super.ajouterChamp("LIB_Y", mWD_LIB_Y);
                mWD_LIB_PutE.initialiserObjet();
                super.ajouterChamp("LIB_PutE", mWD_LIB_PutE);
                mWD_LIB_PU.initialiserObjet();
                super.ajouterChamp("LIB_PU", mWD_LIB_PU);
                mWD_LIB_AC.initialiserObjet();
                super.ajouterChamp("LIB_AC", mWD_LIB_AC);
                mWD_SAI_Pseudo.initialiserObjet();
                super.ajouterChamp("SAI_Pseudo", mWD_SAI_Pseudo);
                mWD_SAI_Symbol.initialiserObjet();
                super.ajouterChamp("SAI_Symbol", mWD_SAI_Symbol);
                mWD_SAI_strike.initialiserObjet();
                super.ajouterChamp("SAI_strike", mWD_SAI_strike);
                mWD_SAI_Timestamp.initialiserObjet();
                super.ajouterChamp("SAI_Timestamp", mWD_SAI_Timestamp);
                // creerAttributAuto runs after all fourteen fields are registered.
                creerAttributAuto();
            }

    /**
     * Label bound to column otmp with input mask "999%%". Its altitude of 6 is distinct from the
     * other labels, which run from 5 to 10.
     */
    public class GWDLIB_OTM extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
    {
      @java.lang.Override
      public void initialiserObjet()
      {
        // Base initialisation runs first and terminerInitialisation runs last. Every setter in
        // these methods sits between the two, so new settings belong inside that span.
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
        super.setQuid(2537561022953490454l);
        super.setChecksum("1815889852");
        super.setNom("LIB_OTM");
        setType(3);
        super.setBulle("");
        super.setTypeSaisie(1);
        super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("999%%",0));
        super.setLibelle("");
        setNote("","");
        super.setCurseurSouris(0);
        super.setEtatInitial(1);
        super.setPositionInitiale(122,79);
        super.setTailleInitiale(76,41);
        super.setPlan(2);
        super.setCadrageHorizontal(1);
        super.setCadrageVertical(1);
        // Binds this label to the otmp column of req_bestoftrades, so each repeated row shows that
        // row's value.
        super.setLiaisonFichier("req_bestoftrades","otmp");
        super.setTailleMin(0,0);
        super.setTailleMax(134217727,134217727);
        super.setVisibleInitial(true);
        super.setAltitude(6);
        super.setAncrageInitial(4,1000,1000,500,1000,0,false);
        setParamAccessibilite(false,"","");
        super.setEllipse(0);
        super.setTauxParallaxe(0,0,false);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-6684673),GWDFFEN_001.this.getCouleur_GEN(-16777216, true),creerPolice_GEN("Droid Sans",(float)-13.0,2,0,1.0f,0.0f),3,0,GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
        super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-251658240, true),GWDFFEN_001.this.getCouleur_GEN(-218103808, true),GWDFFEN_001.this.getCouleur_GEN(-16777216, true),2.0,2.0,0,1,0,null),0,0,0,0);
        super.setParamAnimationChamp(42,1,200);
        setMiseABlancSiZero(true);
        setOpacite(100);
        super.setParamAnimationClignotementLibelle(300,GWDFFEN_001.this.getCouleur_GEN(-1, true),false);
        super.setDefilementAutomatique(false);
        super.terminerInitialisation();
      }

      /**
       * Left empty, so this label registers no event handling of its own.
       */
      @java.lang.Override
      public void activerEcoute()
      {
      }
    }

    /**
     * Label bound to column rendementan with input mask "9999%".
     */
    public class GWDLIB_Y extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
    {
      @java.lang.Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
        super.setQuid(2537561022953555990l);
        super.setChecksum("1815955388");
        super.setNom("LIB_Y");
        setType(3);
        super.setBulle("");
        super.setTypeSaisie(1);
        super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("9999%",0));
        super.setLibelle("");
        setNote("","");
        super.setCurseurSouris(0);
        super.setEtatInitial(1);
        super.setPositionInitiale(187,79);
        super.setTailleInitiale(108,41);
        super.setPlan(2);
        super.setCadrageHorizontal(2);
        super.setCadrageVertical(1);
        // Bound to the rendementan column. It is right-aligned horizontally (2), whereas LIB_OTM
        // uses 1.
        super.setLiaisonFichier("req_bestoftrades","rendementan");
        super.setTailleMin(0,0);
        super.setTailleMax(134217727,134217727);
        super.setVisibleInitial(true);
        super.setAltitude(7);
        super.setAncrageInitial(4,1000,1000,500,1000,0,false);
        setParamAccessibilite(false,"","");
        super.setEllipse(0);
        super.setTauxParallaxe(0,0,false);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-6684673),GWDFFEN_001.this.getCouleur_GEN(-16777216, true),creerPolice_GEN("Droid Sans",(float)-13.0,2,0,1.0f,0.0f),3,0,GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
        super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-251658240, true),GWDFFEN_001.this.getCouleur_GEN(-218103808, true),GWDFFEN_001.this.getCouleur_GEN(-16777216, true),2.0,2.0,0,1,0,null),0,0,0,0);
        super.setParamAnimationChamp(42,1,200);
        setMiseABlancSiZero(true);
        setOpacite(100);
        super.setParamAnimationClignotementLibelle(300,GWDFFEN_001.this.getCouleur_GEN(-1, true),false);
        super.setDefilementAutomatique(false);
        super.terminerInitialisation();
      }

      @java.lang.Override
      public void activerEcoute()
      {
      }
    }

    /**
     * Date label bound to the expiration column.
     */
    public class GWDLIB_PutE extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
    {
      @java.lang.Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
        super.setQuid(2537561022953621526l);
        super.setChecksum("1816020924");
        super.setNom("LIB_PutE");
        setType(3);
        super.setBulle("");
        super.setTypeSaisie(2);
        // The value is kept in the AAAAMMJJ pattern (four-digit year, month, day), not in the
        // system display mask set on the next line. This is the only date-typed label here (type
        // 2).
        super.setFormatMemorise("AAAAMMJJ");
        super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("UseSystemMask",0));
        super.setLibelle("");
        setNote("","");
        super.setCurseurSouris(0);
        super.setEtatInitial(0);
        super.setPositionInitiale(-4,92);
        super.setTailleInitiale(100,24);
        super.setPlan(2);
        super.setCadrageHorizontal(0);
        super.setCadrageVertical(1);
        super.setLiaisonFichier("req_bestoftrades","expiration");
        super.setTailleMin(0,0);
        super.setTailleMax(134217727,134217727);
        super.setVisibleInitial(true);
        super.setAltitude(8);
        super.setAncrageInitial(4,1000,1000,500,1000,0,false);
        setParamAccessibilite(false,"","");
        // Ellipse mode 32768 is shared only by LIB_PutE and LIB_PutS. The remaining labels use 0.
        super.setEllipse(32768);
        super.setTauxParallaxe(0,0,false);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-4144960),GWDFFEN_001.this.getCouleur_GEN(-16777216, true),creerPolice_GEN("Droid Sans",(float)-9.0,2,1,1.0f,0.0f),3,0,GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
        super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-2039584),GWDFFEN_001.this.getCouleur_GEN(-10461088),GWDFFEN_001.this.getCouleur_GEN(-16777216, true),2.0,2.0,0,1,0,null),0,0,0,0);
        super.setParamAnimationChamp(42,1,200);
        // LIB_PutE and LIB_PutS pass false here. Every other label passes true.
        setMiseABlancSiZero(false);
        setOpacite(100);
        super.setParamAnimationClignotementLibelle(300,GWDFFEN_001.this.getCouleur_GEN(-1, true),false);
        super.setDefilementAutomatique(false);
        super.terminerInitialisation();
      }

      @java.lang.Override
      public void activerEcoute()
      {
      }
    }

    /**
     * Numeric label with mask "0" and no column binding. It has the lowest altitude here, 5.
     */
    public class GWDLIB_PutS extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
    {
      @java.lang.Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
        super.setQuid(2537561022953424918l);
        super.setChecksum("1815824316");
        super.setNom("LIB_PutS");
        setType(3);
        super.setBulle("");
        super.setTypeSaisie(0);
        super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0",0));
        super.setLibelle("");
        setNote("","");
        super.setCurseurSouris(0);
        super.setEtatInitial(0);
        // LIB_PutS, LIB_PutE and LIB_PU stack vertically at x = -4: PutS spans y 62–92 (62 + 30),
        // PutE 92–116 (92 + 24), and PU starts at 117. Changing one height shifts that chain.
        super.setPositionInitiale(-4,62);
        super.setTailleInitiale(138,30);
        super.setPlan(2);
        super.setCadrageHorizontal(0);
        super.setCadrageVertical(2);
        // No setLiaisonFichier call here, unlike the labels bound to req_bestoftrades columns.
        // This label's text is not tied to a column of the zone's source.
        super.setTailleMin(0,0);
        super.setTailleMax(134217727,134217727);
        super.setVisibleInitial(true);
        super.setAltitude(5);
        super.setAncrageInitial(4,1000,1000,500,1000,0,false);
        setParamAccessibilite(false,"","");
        super.setEllipse(32768);
        super.setTauxParallaxe(0,0,false);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-2039584),GWDFFEN_001.this.getCouleur_GEN(-16777216, true),creerPolice_GEN("Droid Sans",(float)-13.0,2,1,1.0f,0.0f),3,0,GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
        super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-2039584),GWDFFEN_001.this.getCouleur_GEN(-10461088),GWDFFEN_001.this.getCouleur_GEN(-16777216, true),2.0,2.0,0,1,0,null),0,0,0,0);
        super.setParamAnimationChamp(42,1,200);
        setMiseABlancSiZero(false);
        setOpacite(100);
        super.setParamAnimationClignotementLibelle(300,GWDFFEN_001.this.getCouleur_GEN(-1, true),false);
        super.setDefilementAutomatique(false);
        super.terminerInitialisation();
      }

      @java.lang.Override
      public void activerEcoute()
      {
      }
    }

    /**
     * Currency-masked label bound to averagecost, initially hidden. At altitude 10, it is the
     * highest of these labels.
     */
    public class GWDLIB_AC extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
    {
      @java.lang.Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
        super.setQuid(2537561022953752598l);
        super.setChecksum("1816151996");
        super.setNom("LIB_AC");
        setType(3);
        super.setBulle("");
        super.setTypeSaisie(4);
        super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("MoneySystemMask$",0));
        // The caption is the literal text "REQ_BestOfTrades.AverageCost". The value itself comes
        // from the averagecost column bound below.
        super.setLibelle("REQ_BestOfTrades.AverageCost");
        setNote("","");
        super.setCurseurSouris(0);
        super.setEtatInitial(0);
        super.setPositionInitiale(21,19);
        super.setTailleInitiale(60,13);
        super.setPlan(2);
        super.setCadrageHorizontal(2);
        super.setCadrageVertical(0);
        super.setLiaisonFichier("req_bestoftrades","averagecost");
        super.setTailleMin(0,0);
        // This is the only label capped at Integer.MAX_VALUE. The others use 134217727 (2^27 − 1)
        // for both maximum dimensions.
        super.setTailleMax(java.lang.Integer.MAX_VALUE,java.lang.Integer.MAX_VALUE);
        // This is the only label hidden at start, and the only one whose anchoring begins with 0
        // instead of 4.
        super.setVisibleInitial(false);
        super.setAltitude(10);
        super.setAncrageInitial(0,1000,1000,1000,1000,0,false);
        setParamAccessibilite(false,"","");
        super.setEllipse(0);
        super.setTauxParallaxe(0,0,false);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1),GWDFFEN_001.this.getCouleur_GEN(-16777216, true),creerPolice_GEN("Droid Sans",(float)-9.0,2,0,1.0f,0.0f),3,0,GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
        super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-12040120),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216, true),2.0,2.0,0,1,0,null),0,0,0,0);
        super.setParamAnimationChamp(42,1,200);
        setMiseABlancSiZero(true);
        setOpacite(100);
        super.setParamAnimationClignotementLibelle(300,GWDFFEN_001.this.getCouleur_GEN(-1, true),false);
        super.setDefilementAutomatique(false);
        super.terminerInitialisation();
      }

      @java.lang.Override
      public void activerEcoute()
      {
      }
    }

    /**
     * Small numeric label, font size 8, with mask "0" and no column binding.
     */
    public class GWDLIB_PU extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
    {
      @java.lang.Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
        super.setQuid(2537561022953687062l);
        super.setChecksum("1816086460");
        super.setNom("LIB_PU");
        setType(3);
        super.setBulle("");
        super.setTypeSaisie(0);
        super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0",0));
        super.setLibelle("");
        setNote("","");
        super.setCurseurSouris(0);
        super.setEtatInitial(0);
        // Last in the vertical stack started by LIB_PutS: it starts at y 117, one below LIB_PutE's
        // bottom edge at 116. Like LIB_PutS, it has no column binding.
        super.setPositionInitiale(-4,117);
        super.setTailleInitiale(87,18);
        super.setPlan(2);
        super.setCadrageHorizontal(0);
        super.setCadrageVertical(2);
        super.setTailleMin(0,0);
        super.setTailleMax(134217727,134217727);
        super.setVisibleInitial(true);
        super.setAltitude(9);
        super.setAncrageInitial(4,1000,1000,500,1000,0,false);
        setParamAccessibilite(false,"","");
        super.setEllipse(0);
        super.setTauxParallaxe(0,0,false);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-8355712),GWDFFEN_001.this.getCouleur_GEN(-16777216, true),creerPolice_GEN("Droid Sans",(float)-8.0,2,0,1.0f,0.0f),3,0,GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
        super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-251658240, true),GWDFFEN_001.this.getCouleur_GEN(-218103808, true),GWDFFEN_001.this.getCouleur_GEN(-16777216, true),2.0,2.0,0,1,0,null),0,0,0,0);
        super.setParamAnimationChamp(42,1,200);
        setMiseABlancSiZero(true);
        setOpacite(100);
        super.setParamAnimationClignotementLibelle(300,GWDFFEN_001.this.getCouleur_GEN(-1, true),false);
        super.setDefilementAutomatique(false);
        super.terminerInitialisation();
      }

      @java.lang.Override
      public void activerEcoute()
      {
      }
    }

            public class GWDSAI_Symbol extends WDChampSaisieSimple
            {
                /**
                 * Base setup runs first and terminerInitialisation runs last. Every setter in
                 * between belongs inside that pair, so new settings go before the final call.
                 */
                @Override
                public void initialiserObjet()
                {
                    super.initialiserObjet();

                    super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
					// The label and main rectangles together fill the width given to
					// setTailleInitiale. Here 0+44 = 44, where the main part starts, and 44+41 =
					// 85, the initial width. Both are 44 high from y=2, ending at 46 of the
					// 48-pixel height.
					super.setRectLibelle(0,2,44,44);
					super.setRectCompPrincipal(44,2,41,44);
					super.setQuid(2537561022953883670l);
					super.setChecksum("1816282612");
					super.setNom("SAI_Symbol");
					// Type 20001 goes with setTypeSaisie(0), the mask "0" and label "Texte".
					// SAI_strike uses 20005, 4 and a money mask instead.
					setType(20001);
					super.setBulle("");
					super.setLibelle("Texte");
					super.setMenuContextuelSysteme();
					setNote("","");
					super.setCurseurSouris(0);
					super.setTaille(0);
					super.setNavigable(true);
					super.setEtatInitial(0);
					super.setPositionInitiale(2,22);
					super.setTailleInitiale(85,48);
					super.setValeurInitiale("");
					super.setPlan(2);
					super.setCadrageHorizontal(0);
					super.setMotDePasse(false);
					// The first string names the source and the second names its item. Both must
					// match those names for the field to stay bound.
					super.setLiaisonFichier("req_bestoftrades","symbol");
					super.setTypeSaisie(0);
					super.setMasqueSaisie(new WDChaineU("0",0));
					super.setTailleMin(0,0);
					// 134217727 is 2^27 − 1, the same value on both axes and in all three fields.
					super.setTailleMax(134217727,134217727);
					super.setVisibleInitial(false);
					super.setAltitude(12);
					// The same anchoring values appear on all three fields.
					super.setAncrageInitial(0,1000,1000,1000,1000,0,false);
					setParamAccessibilite(false,"","");
					super.setEllipse(0);
					super.setIndication("");
					// Numbers run 1, 2, 3 across SAI_Pseudo, SAI_Symbol and SAI_strike. A new
					// field has to be placed into this sequence.
					super.setNumTab(2);
					super.setModeAscenseur(2,2);
					super.setEffacementAutomatique(true);
					super.setFinSaisieAutomatique(false);
					super.setLettreAppel(65535);
					super.setSelectionEnAffichage(true);
					setNullSiVide(false);
					super.setPersistant(false);
					setClavierEnSaisie(true);
					super.setMasqueAffichage(new WDChaineU("",0));
					setParamBtnActionClavier(0,"");
					setMiseABlancSiZero(false);
					super.setVerifieOrthographe(true);
					super.setTauxParallaxe(0,0,false);
					super.setBoutonSuppression(0);
					super.setPresenceLibelle(true);
					setOpacite(100);
					// The same font arguments are repeated in every style call of this method.
					// Changing the typeface means changing each call.
					super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Droid Sans",-9.0f,2,0,1.0f,0.0f),-2,0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
					super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-12040120),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2.,2.,0,1,0,null),0,0,0,0);
					super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ActivAndroid 4-HoloDark_Edt.png?E5_3NP_8_8_8_8",new int[]{1,4,1,4,2,4,1,4,1},new int[]{8,8,8,8},GWDFFEN_001.this.getCouleur_GEN(-16777216,true),5,3,null),2,0,0,0);
					super.setStyleSaisie(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Droid Sans",-9.0f,2,0,1.0f,0.0f));
					super.setStyleJeton(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27,GWDFFEN_001.this.getCouleur_GEN(-32768),GWDFFEN_001.this.getCouleur_GEN(-32768),GWDFFEN_001.this.getCouleur_GEN(-32768),4.,4.,1,1,0,null),GWDFFEN_001.this.getCouleur_GEN(-1),GWDFFEN_001.this.getCouleur_GEN(-16777215,true),"",1);
					setParamSaisieObligatoire(false,true);
					setParamErreurSaisieInvalide("",true,false,false);
					setParamErreurSaisieObligatoire("",true,false,false);
					setParamIndicationSaisieObligatoire(true,false,false);
					setVisualisationMarkdown(false);
					setStyleChampErreurSaisieInvalide(null,null,GWDFFEN_001.this.getCouleur_GEN(-16776961),GWDFFEN_001.this.getCouleur_GEN(-16776961));
					setStyleLibelleErreurSaisieInvalide(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Droid Sans",-9.0f,2,0,1.0f,0.0f));
					setStylePictoErreurSaisieInvalide(21,141);
					setStyleChampErreurSaisieObligatoire(null,null,GWDFFEN_001.this.getCouleur_GEN(-16776961),GWDFFEN_001.this.getCouleur_GEN(-16776961));
					setStyleLibelleErreurSaisieObligatoire(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Droid Sans",-9.0f,2,0,1.0f,0.0f));
					setStylePictoErreurSaisieObligatoire(21,141);
					setStyleChampIndicationSaisieObligatoire(null,null,GWDFFEN_001.this.getCouleur_GEN(-16776961),GWDFFEN_001.this.getCouleur_GEN(-16776961));
					setStyleLibelleIndicationSaisieObligatoire(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Droid Sans",-9.0f,2,0,1.0f,0.0f));
					setStylePictoIndicationSaisieObligatoire(21,141);
					super.setParamAnimationChamp(42,1,200);
					setParamBoutonActionGauche("",1,0,0,2);
					setParamBoutonActionDroit("",1,0,0,2);
					setMargeBoutonActionGauche(2,2,2,2);
					setMargeBoutonActionDroit(2,2,2,2);
					setRemplissageAuto(1);
					setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
					super.terminerInitialisation();
                }

                /**
                 * Overridden with an empty body, so nothing runs here when activerEcoute is called
                 * on this field.
                 */
                @Override
                public void activerEcoute()
                {
                	
                }
            }

            /**
             * Same settings as SAI_Symbol, except its own identifiers, the narrower width and the
             * binding to item "pseudo".
             */
            public class GWDSAI_Pseudo extends WDChampSaisieSimple
            {
                @Override
                public void initialiserObjet()
                {
                    super.initialiserObjet();

                    super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
					super.setRectLibelle(0,2,44,44);
					// 44 + 31 = 75, the width passed to setTailleInitiale below.
					super.setRectCompPrincipal(44,2,31,44);
					super.setQuid(2537561022953818134l);
					super.setChecksum("1816217076");
					super.setNom("SAI_Pseudo");
					setType(20001);
					super.setBulle("");
					super.setLibelle("Texte");
					super.setMenuContextuelSysteme();
					setNote("","");
					super.setCurseurSouris(0);
					super.setTaille(0);
					super.setNavigable(true);
					super.setEtatInitial(0);
					// Placed at y=19, while SAI_Symbol and SAI_strike both start at y=22.
					super.setPositionInitiale(2,19);
					super.setTailleInitiale(75,48);
					super.setValeurInitiale("");
					super.setPlan(2);
					super.setCadrageHorizontal(0);
					super.setMotDePasse(false);
					super.setLiaisonFichier("req_bestoftrades","pseudo");
					super.setTypeSaisie(0);
					super.setMasqueSaisie(new WDChaineU("0",0));
					super.setTailleMin(0,0);
					super.setTailleMax(134217727,134217727);
					super.setVisibleInitial(false);
					// Altitudes 11, 12 and 13 follow the same order as the numbers in setNumTab.
					super.setAltitude(11);
					super.setAncrageInitial(0,1000,1000,1000,1000,0,false);
					setParamAccessibilite(false,"","");
					super.setEllipse(0);
					super.setIndication("");
					super.setNumTab(1);
					super.setModeAscenseur(2,2);
					super.setEffacementAutomatique(true);
					super.setFinSaisieAutomatique(false);
					super.setLettreAppel(65535);
					super.setSelectionEnAffichage(true);
					setNullSiVide(false);
					super.setPersistant(false);
					setClavierEnSaisie(true);
					super.setMasqueAffichage(new WDChaineU("",0));
					setParamBtnActionClavier(0,"");
					setMiseABlancSiZero(false);
					super.setVerifieOrthographe(true);
					super.setTauxParallaxe(0,0,false);
					super.setBoutonSuppression(0);
					super.setPresenceLibelle(true);
					setOpacite(100);
					super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Droid Sans",-9.0f,2,0,1.0f,0.0f),-2,0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
					super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-12040120),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2.,2.,0,1,0,null),0,0,0,0);
					super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ActivAndroid 4-HoloDark_Edt.png?E5_3NP_8_8_8_8",new int[]{1,4,1,4,2,4,1,4,1},new int[]{8,8,8,8},GWDFFEN_001.this.getCouleur_GEN(-16777216,true),5,3,null),2,0,0,0);
					super.setStyleSaisie(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Droid Sans",-9.0f,2,0,1.0f,0.0f));
					super.setStyleJeton(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27,GWDFFEN_001.this.getCouleur_GEN(-32768),GWDFFEN_001.this.getCouleur_GEN(-32768),GWDFFEN_001.this.getCouleur_GEN(-32768),4.,4.,1,1,0,null),GWDFFEN_001.this.getCouleur_GEN(-1),GWDFFEN_001.this.getCouleur_GEN(-16777215,true),"",1);
					setParamSaisieObligatoire(false,true);
					setParamErreurSaisieInvalide("",true,false,false);
					setParamErreurSaisieObligatoire("",true,false,false);
					setParamIndicationSaisieObligatoire(true,false,false);
					setVisualisationMarkdown(false);
					setStyleChampErreurSaisieInvalide(null,null,GWDFFEN_001.this.getCouleur_GEN(-16776961),GWDFFEN_001.this.getCouleur_GEN(-16776961));
					setStyleLibelleErreurSaisieInvalide(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Droid Sans",-9.0f,2,0,1.0f,0.0f));
					setStylePictoErreurSaisieInvalide(21,141);
					setStyleChampErreurSaisieObligatoire(null,null,GWDFFEN_001.this.getCouleur_GEN(-16776961),GWDFFEN_001.this.getCouleur_GEN(-16776961));
					setStyleLibelleErreurSaisieObligatoire(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Droid Sans",-9.0f,2,0,1.0f,0.0f));
					setStylePictoErreurSaisieObligatoire(21,141);
					setStyleChampIndicationSaisieObligatoire(null,null,GWDFFEN_001.this.getCouleur_GEN(-16776961),GWDFFEN_001.this.getCouleur_GEN(-16776961));
					setStyleLibelleIndicationSaisieObligatoire(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Droid Sans",-9.0f,2,0,1.0f,0.0f));
					setStylePictoIndicationSaisieObligatoire(21,141);
					super.setParamAnimationChamp(42,1,200);
					setParamBoutonActionGauche("",1,0,0,2);
					setParamBoutonActionDroit("",1,0,0,2);
					setMargeBoutonActionGauche(2,2,2,2);
					setMargeBoutonActionDroit(2,2,2,2);
					setRemplissageAuto(1);
					setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
					super.terminerInitialisation();
                }

                /**
                 * Empty body, as in SAI_Symbol. No code runs here for this field.
                 */
                @Override
                public void activerEcoute()
                {
                	
                }
            }

            /**
             * Money field bound to item "strike". Its type, input type, mask and alignment differ
             * from the two text fields.
             */
            public class GWDSAI_strike extends WDChampSaisieSimple
            {
                @Override
                public void initialiserObjet()
                {
                    super.initialiserObjet();

                    super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
					// The label takes most of the width. 0+78 = 78 is where the main part starts,
					// and 78+8 = 86 matches setTailleInitiale(86,48).
					super.setRectLibelle(0,2,78,44);
					super.setRectCompPrincipal(78,2,8,44);
					super.setQuid(2537561022953949206l);
					super.setChecksum("1816394609");
					super.setNom("SAI_strike");
					// 20005 is paired with setTypeSaisie(4) and the "MoneySystemMask$" mask. These
					// three values differ together from the text fields.
					setType(20005);
					super.setBulle("");
					super.setLibelle("Monétaire");
					super.setMenuContextuelSysteme();
					setNote("","");
					super.setCurseurSouris(0);
					super.setTaille(0);
					super.setNavigable(true);
					super.setEtatInitial(0);
					super.setPositionInitiale(2,22);
					super.setTailleInitiale(86,48);
					super.setValeurInitiale("");
					super.setPlan(2);
					// Alignment value 2 here, where both text fields use 0.
					super.setCadrageHorizontal(2);
					super.setMotDePasse(false);
					super.setLiaisonFichier("req_bestoftrades","strike");
					super.setTypeSaisie(4);
					// The mask string is passed as is. The text fields pass "0" in the same
					// position.
					super.setMasqueSaisie(new WDChaineU("MoneySystemMask$",0));
					super.setTailleMin(0,0);
					super.setTailleMax(134217727,134217727);
					super.setVisibleInitial(false);
					super.setAltitude(13);
					super.setAncrageInitial(0,1000,1000,1000,1000,0,false);
					setParamAccessibilite(false,"","");
					super.setEllipse(0);
					super.setIndication("");
					super.setNumTab(3);
					super.setModeAscenseur(2,2);
					super.setEffacementAutomatique(true);
					super.setFinSaisieAutomatique(false);
					super.setLettreAppel(65535);
					super.setSelectionEnAffichage(true);
					setNullSiVide(false);
					super.setPersistant(false);
					setClavierEnSaisie(true);
					super.setMasqueAffichage(new WDChaineU("",0));
					setParamBtnActionClavier(0,"");
					setMiseABlancSiZero(false);
					super.setVerifieOrthographe(true);
					super.setTauxParallaxe(0,0,false);
					super.setBoutonSuppression(0);
					super.setPresenceLibelle(true);
					setOpacite(100);
					super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Droid Sans",-9.0f,2,0,1.0f,0.0f),-2,0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
					super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-12040120),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2.,2.,0,1,0,null),0,0,0,0);
					super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ActivAndroid 4-HoloDark_Edt.png?E5_3NP_8_8_8_8",new int[]{1,4,1,4,2,4,1,4,1},new int[]{8,8,8,8},GWDFFEN_001.this.getCouleur_GEN(-16777216,true),5,3,null),2,0,0,0);
					super.setStyleSaisie(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Droid Sans",-9.0f,2,0,1.0f,0.0f));
					super.setStyleJeton(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27,GWDFFEN_001.this.getCouleur_GEN(-32768),GWDFFEN_001.this.getCouleur_GEN(-32768),GWDFFEN_001.this.getCouleur_GEN(-32768),4.,4.,1,1,0,null),GWDFFEN_001.this.getCouleur_GEN(-1),GWDFFEN_001.this.getCouleur_GEN(-16777215,true),"",1);
					setParamSaisieObligatoire(false,true);
					setParamErreurSaisieInvalide("",true,false,false);
					setParamErreurSaisieObligatoire("",true,false,false);
					setParamIndicationSaisieObligatoire(true,false,false);
					setVisualisationMarkdown(false);
					setStyleChampErreurSaisieInvalide(null,null,GWDFFEN_001.this.getCouleur_GEN(-16776961),GWDFFEN_001.this.getCouleur_GEN(-16776961));
					setStyleLibelleErreurSaisieInvalide(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Droid Sans",-9.0f,2,0,1.0f,0.0f));
					setStylePictoErreurSaisieInvalide(21,141);
					setStyleChampErreurSaisieObligatoire(null,null,GWDFFEN_001.this.getCouleur_GEN(-16776961),GWDFFEN_001.this.getCouleur_GEN(-16776961));
					setStyleLibelleErreurSaisieObligatoire(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Droid Sans",-9.0f,2,0,1.0f,0.0f));
					setStylePictoErreurSaisieObligatoire(21,141);
					setStyleChampIndicationSaisieObligatoire(null,null,GWDFFEN_001.this.getCouleur_GEN(-16776961),GWDFFEN_001.this.getCouleur_GEN(-16776961));
					setStyleLibelleIndicationSaisieObligatoire(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Droid Sans",-9.0f,2,0,1.0f,0.0f));
					setStylePictoIndicationSaisieObligatoire(21,141);
					super.setParamAnimationChamp(42,1,200);
					setParamBoutonActionGauche("",1,0,0,2);
					setParamBoutonActionDroit("",1,0,0,2);
					setMargeBoutonActionGauche(2,2,2,2);
					setMargeBoutonActionDroit(2,2,2,2);
					setRemplissageAuto(1);
					setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
					super.terminerInitialisation();
                }

                /**
                 * Empty body, matching the other two fields.
                 */
                @Override
                public void activerEcoute()
                {
                	
                }
            }

    	public class GWDSAI_Timestamp extends WDChampSaisieSimple {
	
			@Override
			public void initialiserObjet()
			{
				// Every property setter below runs after the base initialisation and before
				// terminerInitialisation(), which closes the setup.
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 40, 44);
				super.setRectCompPrincipal(40, 2, 54, 44);
				super.setQuid(2537561022954014742L);
				super.setChecksum("1816506606");
				super.setNom("SAI_Timestamp");
				setType(20002);
				super.setBulle("");
				super.setLibelle("Date");
				super.setMenuContextuelSysteme();
				setNote("", "");
				super.setCurseurSouris(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(2, 22);
				super.setTailleInitiale(94, 48);
				super.setValeurInitiale("");
				super.setPlan(2);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				// The bound value is stored as AAAAMMJJHHmmSS, a 14-digit year-to-second string,
				// and edited through the JJ/MM/AAAA HH:mm:SS mask. Changing one without the other
				// changes how the same stored value reads.
				super.setLiaisonFichier("req_bestoftrades", "timestamp");
				super.setTypeSaisie(2);
				super.setFormatMemorise("AAAAMMJJHHmmSS");
				super.setMasqueSaisie(new WDChaineU("JJ/MM/AAAA HH:mm:SS", 0));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				// The control starts hidden but still carries the bound timestamp of each row.
				super.setVisibleInitial(false);
				super.setAltitude(14);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
				setParamAccessibilite(false, "", "");
				super.setEllipse(0);
				super.setIndication("");
				super.setNumTab(4);
				super.setModeAscenseur(2, 2);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				setNullSiVide(false);
				super.setPersistant(false);
				setClavierEnSaisie(true);
				super.setMasqueAffichage(new WDChaineU("", 0));
				setParamBtnActionClavier(0, "");
				setMiseABlancSiZero(false);
				super.setVerifieOrthographe(true);
				super.setTauxParallaxe(0, 0, false);
				super.setBoutonSuppression(0);
				super.setPresenceLibelle(true);
				setOpacite(100);
				super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1),
						creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F), -2, 0,
						GWDFFEN_001.this.getCouleur_GEN(-8355712));
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-12040120),
						GWDFFEN_001.this.getCouleur_GEN(-16777216),
						GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ActivAndroid 4-HoloDark_Edt.png?E5_3NP_8_8_8_8",
						new int[]{1, 4, 1, 4, 2, 4, 1, 4, 1}, new int[]{8, 8, 8, 8},
						GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 5, 3, null), 2, 0, 0, 0);
				super.setStyleSaisie(GWDFFEN_001.this.getCouleur_GEN(-1),
						creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F));
				super.setStyleJeton(WDCadreFactory.creerCadre_GEN(27, GWDFFEN_001.this.getCouleur_GEN(-32768),
						GWDFFEN_001.this.getCouleur_GEN(-32768), GWDFFEN_001.this.getCouleur_GEN(-32768), 4.0, 4.0,
						1, 1, 0, null), GWDFFEN_001.this.getCouleur_GEN(-1),
						GWDFFEN_001.this.getCouleur_GEN(-16777215, true), "", 1);
				setParamSaisieObligatoire(false, true);
				setParamErreurSaisieInvalide("", true, false, false);
				setParamErreurSaisieObligatoire("", true, false, false);
				setParamIndicationSaisieObligatoire(true, false, false);
				setVisualisationMarkdown(false);
				setStyleChampErreurSaisieInvalide(null, null, GWDFFEN_001.this.getCouleur_GEN(-16776961),
						GWDFFEN_001.this.getCouleur_GEN(-16776961));
				setStyleLibelleErreurSaisieInvalide(GWDFFEN_001.this.getCouleur_GEN(-1),
						creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F));
				setStylePictoErreurSaisieInvalide(21, 141);
				setStyleChampErreurSaisieObligatoire(null, null, GWDFFEN_001.this.getCouleur_GEN(-16776961),
						GWDFFEN_001.this.getCouleur_GEN(-16776961));
				setStyleLibelleErreurSaisieObligatoire(GWDFFEN_001.this.getCouleur_GEN(-1),
						creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F));
				setStylePictoErreurSaisieObligatoire(21, 141);
				setStyleChampIndicationSaisieObligatoire(null, null, GWDFFEN_001.this.getCouleur_GEN(-16776961),
						GWDFFEN_001.this.getCouleur_GEN(-16776961));
				setStyleLibelleIndicationSaisieObligatoire(GWDFFEN_001.this.getCouleur_GEN(-1),
						creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F));
				setStylePictoIndicationSaisieObligatoire(21, 141);
				super.setParamAnimationChamp(42, 1, 200);
				setParamBoutonActionGauche("", 1, 0, 0, 2);
				setParamBoutonActionDroit("", 1, 0, 0, 2);
				setMargeBoutonActionGauche(2, 2, 2, 2);
				setMargeBoutonActionDroit(2, 2, 2, 2);
				setRemplissageAuto(1);
				setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
				
				super.terminerInitialisation();
			}
		
			@Override
			public void activerEcoute() {
	
			}
	}

		}

  /**
   * Label whose position, size and anchoring depend on the layout index of the window.
   */
  public class GWDLIB_SansNom1 extends WDLibelle
  {

	@Override
	public void appliquerAgencement(int pIndiceAgencement) {
		super.appliquerAgencement(pIndiceAgencement);
		// There is no default branch, so an index outside 0..3 keeps whatever
		// super.appliquerAgencement set.
		switch( pIndiceAgencement ) {
			case 0:
				super.setPositionInitiale(2, 380);
				super.setTailleInitiale(317, 79);
				super.setAncrageInitial(9, 1000, 1000, 1000, 1000, 0, false);
				break;
			case 1:
				super.setPositionInitiale(326, 8);
				super.setTailleInitiale(199, 135);
				super.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0, false);
				break;
			case 2:
				super.setPositionInitiale(8, 1124);
				super.setTailleInitiale(784, 52);
				super.setAncrageInitial(9, 1000, 1000, 1000, 1000, 0, false);
				break;
			case 3:
				super.setPositionInitiale(8, 640);
				super.setTailleInitiale(1264, 54);
				super.setAncrageInitial(9, 1000, 1000, 1000, 1000, 0, false);
				break;
		}
	}

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
		super.setQuid(2537758302501792390L);
		super.setChecksum("631430553");
		super.setNom("LIB_SansNom1");
		setType(3);
		super.setBulle("");
		super.setTypeSaisie(0);
		super.setMasqueSaisie(new WDChaineU("0", 0));
		super.setLibelle("QuaveRen affiche un \u00e9chantillon d'actions \u00e0 forte capitalisation qui ont fait un plus haut d'un an sur les 15 derni\u00e8res semaines et qui ont chut\u00e9 depuis.\r\nLa ligne violette indique -30% par rapport au dernier plus haut d'un an.\r\nAvertissement! Cette fonctionnalit\u00e9 ne constitue nullement une incitation \u00e0 trader les produits propos\u00e9s dans la liste! Toute utilisation de cette liste est sous la seule responsabilit\u00e9 de l'utilisateur.");
		setNote("", "");
		super.setCurseurSouris(0);
		super.setEtatInitial(0);
		// Reads the current layout index of the window, so setFenetre above must already have run.
		appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
		super.setPlan(0);
		super.setCadrageHorizontal(0);
		super.setCadrageVertical(2);
		super.setTailleMin(0, 0);
		super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		super.setVisibleInitial(true);
		super.setAltitude(1);
		setParamAccessibilite(false, "", "");
		super.setEllipse(0);
		super.setTauxParallaxe(0, 0, false);
		super.setPresenceLibelle(true);
		super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-2039584),
				GWDFFEN_001.this.getCouleur_GEN(-16777216, true),
				creerPolice_GEN("Roboto Condensed", -5.0F, 2, 0, 1.0F, 0.0F), 3, 0,
				GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
		super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-3355444),
				GWDFFEN_001.this.getCouleur_GEN(-11776948), GWDFFEN_001.this.getCouleur_GEN(-16777216, true),
				2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
		super.setParamAnimationChamp(42, 1, 200);
		setMiseABlancSiZero(true);
		setOpacite(100);
		super.setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(-1, true), false);
		super.setDefilementAutomatique(false);
		super.terminerInitialisation();
	}

	@Override
	public void activerEcoute() {

	}

	@Override
	public int getSurchargeAgencement() {
		return 7;
	}

  }

  /**
   * Repeater filled from req_elcourbes, with four per-row controls. Its rows are redrawn through
   * affichageLigne and selected through selectionLigne.
   */
  public class GWDZR_REQ_ELCourbes extends WDZoneRepeteeFichierEnMemoire
  {

	// Définition des sous objets de la zone répétée
	public GWDLIB_Tradenum mWD_LIB_Tradenum = new GWDLIB_Tradenum();
	public GWDLIB_PutS mWD_LIB_PutS = new GWDLIB_PutS();
	public GWDSAI_Timestamp mWD_SAI_Timestamp = new GWDSAI_Timestamp();
	public GWDIMG_GRF mWD_IMG_GRF = new GWDIMG_GRF();

	@Override
	public void activerEcoute() {
		// Without these two listeners, affichageLigne and selectionLigne below are never
		// triggered.
		super.activerEcouteurSelection();
		super.activerEcouteurAffichageLigne();
	}

	@Override
	public void affichageLigne()
	{
		// The base row display runs first, and the label below is then built from the row's
		// SAI_Timestamp.
		super.affichageLigne();
		
		// The label joins the row number and gnNbActions with "/", for example 3/12 for the third
		// of twelve rows. It then appends the row timestamp, converted from UTC to local time and
		// formatted.
		try
		{
			// Libellé de la ligne courante : position, nombre d'actions et date locale du relevé
			get(this).get("LIB_Tradenum")
					.setValeur(new WDChaineU(WDContexte.compact("531E891BC9ECC40F234E7BF65ADDE8F8B88C8265DAEC7426BA65B3293FC17F2D"),
					0).opPlus(WDContexte.getMoiMeme()).opPlus("/").opPlus(GWDFFEN_001.this.vWD_gnNbActions)
					.opPlus(WDContexte.compact("E0194CD376FF1B4EFFF77731108CD0D96CDB7AFB8DACA193E1364E867C1B7823"))
					.opPlus(WDAPIDate_Commun.dateVersChaine(WDAPIDate_Commun.DateHeureUTCVersLocale(get(this)
					.get("SAI_Timestamp")),
					WDContexte.compact("2560020D38ABEB28FC9169BEDD71EDF7D4E25FEB9F7A7CDCE1A7A5CA0EAE19C91262D218B54E98246BF576FEAE471D63"))));
		}
		catch (WDErreurNonFatale e) {
			// Errors are handed to catch_GEN and not rethrown, so the rest of the display goes on.
			e.catch_GEN();
		}
		catch (WDException e) {
			e.catch_GEN();
		}
	}

	@Override
	public void appliquerAgencement(int pIndiceAgencement) {
		super.appliquerAgencement(pIndiceAgencement);
		// Only the container grows between layouts: in cases 2 and 3 the main rectangle widens to
		// 787 and 1271. The row display size stays 316 by 147 in all four.
		switch( pIndiceAgencement ) {
			case 0:
				super.setRectCompPrincipal(1, 1, 316, 147);
				super.setPositionInitiale(0, 2);
				super.setTailleInitiale(318, 376);
				super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0, false);
				super.setParamAffichage(0, 0, 1, 316, 147);
				break;
			case 1:
				super.setRectCompPrincipal(1, 1, 316, 147);
				super.setPositionInitiale(0, 2);
				super.setTailleInitiale(318, 238);
				super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0, false);
				super.setParamAffichage(0, 0, 1, 316, 147);
				break;
			case 2:
				super.setRectCompPrincipal(1, 1, 787, 147);
				super.setPositionInitiale(0, 2);
				super.setTailleInitiale(789, 1114);
				super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0, false);
				super.setParamAffichage(0, 0, 1, 316, 147);
				break;
			case 3:
				super.setRectCompPrincipal(1, 1, 1271, 147);
				super.setPositionInitiale(0, 0);
				super.setTailleInitiale(1273, 632);
				super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0, false);
				super.setParamAffichage(0, 0, 1, 316, 147);
				break;
		}
	}

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
		// Layout is applied first, right after the window link, because it needs the window's
		// layout index.
		appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
		super.setQuid(2537775533963485426L);
		super.setChecksum("684349562");
		super.setNom("ZR_REQ_ELCourbes");
		setType(30);
		super.setBulle("");
		super.setLibelle("Zone r\u00e9p\u00e9t\u00e9e");
		super.setMenuContextuel(null);
		setNote("", "");
		super.setCurseurSouris(0);
		super.setNavigable(true);
		super.setEtatInitial(1);
		super.setValeurInitiale("");
		super.setPlan(2);
		// The fill source req_elcourbes must match the file read in selectionLigne.
		setSourceRemplissage("req_elcourbes", "", "", true, "", false);
		super.setTailleMin(0, 0);
		super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		super.setVisibleInitial(true);
		super.setAltitude(2);
		setParamAccessibilite(false, "", "");
		super.setNumTab(1);
		super.setModeAscenseur(1, 1);
		super.setModeSelection(99);
		super.setSaisieEnCascade(false);
		super.setLettreAppel(0);
		super.setEnregistrementSortieLigne(false);
		super.setPersistant(false);
		setBtnEnrouleDeroule(false);
		super.setScrollRapide(false, null);
		setDeplacementParDnd(0);
		setSwipe(0, "", false, false, "", false, false);
		setRecyclageChamp(false);
		super.setTauxParallaxe(0, 0, false);
		super.setPresenceLibelle(false);
		super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1),
				creerPolice_GEN("Droid Sans", -5.0F, 2, 0, 1.0F, 0.0F), -1, 0,
				GWDFFEN_001.this.getCouleur_GEN(-8355712));
		super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-12040120),
				GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true),
				2.0, 2.0, 1, 1, 0, null), 0, 0, 0, 0);
		super.setStyleSeparateurVerticaux(true, GWDFFEN_001.this.getCouleur_GEN(-12040120));
		super.setStyleSeparateurHorizontaux(3, GWDFFEN_001.this.getCouleur_GEN(-1));
		super.setDessinerLigneVide(false);
		super.setCadreCelluleSelection(WDCadreFactory.creerCadre_GEN("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ActivAndroid 4-HoloDark_Select.png?E5_3NP_4_4_4_4",
				new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4},
				GWDFFEN_001.this.getCouleur_GEN(-3236311), 5, 1, null));
		super.setCouleurCellule(GWDFFEN_001.this.getCouleur_GEN(-16777216),
				GWDFFEN_001.this.getCouleur_GEN(-14145496), GWDFFEN_001.this.getCouleur_GEN(-1),
				GWDFFEN_001.this.getCouleur_GEN(-3236311), GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
		setCadreFondLigne(WDCadreFactory.creerCadre_GEN("", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1},
				new int[]{4, 4, 4, 4}, GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 5, 0, null));
		setImagePlusMoins("");
		super.setParamAnimationChamp(42, 1, 200);
		// Listeners are enabled before the sub-controls exist.
		activerEcoute();
		initialiserSousObjets();
		super.terminerInitialisation();
	}

	@Override
	public void initialiserSousObjets() {
		super.initialiserSousObjets();
		// Each sub-control is initialised, then registered under a name. The names LIB_Tradenum
		// and SAI_Timestamp must match the lookups in affichageLigne.
		mWD_LIB_Tradenum.initialiserObjet();
		super.ajouterChamp("LIB_Tradenum", mWD_LIB_Tradenum);
		mWD_LIB_PutS.initialiserObjet();
		super.ajouterChamp("LIB_PutS", mWD_LIB_PutS);
		mWD_SAI_Timestamp.initialiserObjet();
		super.ajouterChamp("SAI_Timestamp", mWD_SAI_Timestamp);
		mWD_IMG_GRF.initialiserObjet();
		super.ajouterChamp("IMG_GRF", mWD_IMG_GRF);
		// Runs only after all four controls are registered.
		creerAttributAuto();
	}

	/**
	 * Copies the selected row's courbe and symbol into the zoom controls, records the selected
	 * index, and then switches the window plane.
	 */
	@Override
	public void selectionLigne() {
		super.selectionLigne();
		try
		{
			// Affichage de la courbe de la ligne sélectionnée en grand
			GWDFFEN_001.this.vWD_gnIndiceActionParcourue.setValeur(WDAPIZoneRepetee.zoneRepeteeSelect(this));
			// Reads the current record of req_elcourbes, not a row control of the repeater.
			GWDFFEN_001.this.mWD_IMG_zoom.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_elcourbes")
					.getRubriqueSansCasseNiAccent("courbe"));
			GWDFFEN_001.this.mWD_LIB_PutZoom.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_elcourbes")
					.getRubriqueSansCasseNiAccent("symbol"));
			// The repeater sits on plane 2. This moves the window, reached through the project
			// instance, to plane 3.
			GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN, 3);
			WDAPIToast.toastAffiche("Balayez \u00e0 droite/gauche pour passer \u00e0 une autre valeur", 0, 1, 1);
		}
		catch (WDErreurNonFatale e) {
			// As in affichageLigne, a failure in any step stops the remaining steps but is not
			// rethrown.
			e.catch_GEN();
		}
		catch (WDException e) {
			e.catch_GEN();
		}
	}

	@Override
	public int getSurchargeAgencement() {
		return 7;
	}

			public class GWDIMG_GRF extends WDChampImage {
				@Override
				public void initialiserObjet() {
					// The base initialisation runs first and terminerInitialisation runs last.
					// Every setting in this method is applied between the two, and new setters
					// belong inside that bracket.
					super.initialiserObjet();
					super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
					// The main rectangle of 307x111 matches the initial size set below, so the
					// picture area fills the whole control.
					super.setRectCompPrincipal(0, 0, 307, 111);
					super.setQuid(2537779773124915590L);
					super.setChecksum("713048328");
					super.setNom("IMG_GRF");
					setType(30001);
					super.setBulle("");
					super.setLibelle("");
					super.setMenuContextuel(null);
					setNote("", "");
					super.setCurseurSouris(0);
					super.setNavigable(false);
					super.setEtatInitial(0);
					// The image starts at y=34. LIB_PutS covers y=2 to 32 (2 + 30), which leaves a
					// 2-pixel gap between the label and the picture.
					super.setPositionInitiale(1, 34);
					super.setTailleInitiale(307, 111);
					setValeurInitiale("");
					super.setPlan(0);
					// The image, LIB_PutS and SAI_Timestamp all bind to items of the same
					// req_elcourbes source (courbe, symbol, daystamp). Renaming an item there
					// means changing the matching string here.
					super.setLiaisonFichier("req_elcourbes", "courbe");
					super.setTailleMin(0, 0);
					super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
					super.setVisibleInitial(true);
					super.setAltitude(4);
					super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0, false);
					setParamAccessibilite(false, "", "");
					super.setTransparence(1);
					super.setParamImage(6, 0, true, 800);
					super.setSymetrie(0);
					super.setZoneClicage(true);
					setPCodeMultitouch(false);
					setChargementEnTacheDeFond(false);
					super.setOrientationExif(false);
					setParamAnimation(1, 1, false, 300, true, false);
					super.setAnimationInitiale(false);
					super.setTauxParallaxe(0, 0, false);
					super.setPresenceLibelle(false);
					setOpacite(100);
					super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16579837),
							creerPolice_GEN("Arial", -8.0F, 2, 0, 1.0F, 0.0F), -1, 0,
							GWDFFEN_001.this.getCouleur_GEN(-8355712));
					super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-3355444),
							GWDFFEN_001.this.getCouleur_GEN(-11776948),
							GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
					super.setParamAnimationChamp(42, 1, 200);
					super.setMonochome(false);
					setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
					super.terminerInitialisation();
				}

				/**
				 * This empty override means the control attaches no listeners of its own. The
				 * other controls in this window follow the same pattern.
				 */
				@Override
				public void activerEcoute() {}
			}

			public class GWDLIB_PutS extends WDLibelle {
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
					super.setQuid(2537775533963813106L);
					super.setChecksum("684663729");
					super.setNom("LIB_PutS");
					setType(3);
					super.setBulle("");
					super.setTypeSaisie(0);
					super.setMasqueSaisie(new WDChaineU("0", 0));
					super.setLibelle("");
					setNote("", "");
					super.setCurseurSouris(0);
					super.setEtatInitial(0);
					super.setPositionInitiale(2, 2);
					super.setTailleInitiale(138, 30);
					super.setPlan(2);
					super.setCadrageHorizontal(0);
					super.setCadrageVertical(2);
					super.setLiaisonFichier("req_elcourbes", "symbol");
					super.setTailleMin(0, 0);
					super.setTailleMax(134217727, 134217727);
					super.setVisibleInitial(true);
					super.setAltitude(2);
					super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
					setParamAccessibilite(false, "", "");
					super.setEllipse(32768);
					super.setTauxParallaxe(0, 0, false);
					super.setPresenceLibelle(true);
					super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-2039584),
							GWDFFEN_001.this.getCouleur_GEN(-16777216, true),
							creerPolice_GEN("Droid Sans", -13.0F, 2, 1, 1.0F, 0.0F), 3, 0,
							GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
					super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-2039584),
							GWDFFEN_001.this.getCouleur_GEN(-10461088),
							GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
					super.setParamAnimationChamp(42, 1, 200);
					setMiseABlancSiZero(false);
					setOpacite(100);
					super.setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(-1, true), false);
					super.setDefilementAutomatique(false);
					super.terminerInitialisation();
				}

				@Override
				public void activerEcoute() {}
			}

			public class GWDSAI_Timestamp extends WDChampSaisieSimple {
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
					// The label rectangle (x 0 to 40) and the input rectangle (x 40 to 94)
					// together span exactly the 94-pixel width passed to setTailleInitiale below.
					// Keep that sum equal when resizing either part.
					super.setRectLibelle(0, 2, 40, 44);
					super.setRectCompPrincipal(40, 2, 54, 44);
					super.setQuid(2537775533964402930L);
					super.setChecksum("685346019");
					super.setNom("SAI_Timestamp");
					setType(20002);
					super.setBulle("");
					super.setLibelle("Date");
					super.setMenuContextuelSysteme();
					setNote("", "");
					super.setCurseurSouris(0);
					super.setTaille(0);
					super.setNavigable(true);
					super.setEtatInitial(0);
					super.setPositionInitiale(2, 22);
					super.setTailleInitiale(94, 48);
					super.setValeurInitiale("");
					super.setPlan(2);
					super.setCadrageHorizontal(2);
					super.setMotDePasse(false);
					// The value is stored as AAAAMMJJ (eight digits, year first) but typed and
					// shown through the JJ/MM/AAAA mask. The bound daystamp item must therefore
					// hold the compact year-month-day form while users see day/month/year, and
					// changing one of the two strings without the other breaks that round trip.
					super.setLiaisonFichier("req_elcourbes", "daystamp");
					super.setTypeSaisie(2);
					super.setFormatMemorise("AAAAMMJJ");
					super.setMasqueSaisie(new WDChaineU("JJ/MM/AAAA", 0));
					super.setTailleMin(0, 0);
					super.setTailleMax(134217727, 134217727);
					// The field starts hidden but is still bound to daystamp, so each row carries
					// its date even while the field is not shown.
					super.setVisibleInitial(false);
					super.setAltitude(3);
					super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
					setParamAccessibilite(false, "", "");
					super.setEllipse(0);
					super.setIndication("");
					super.setNumTab(1);
					super.setModeAscenseur(2, 2);
					super.setEffacementAutomatique(true);
					super.setFinSaisieAutomatique(false);
					super.setLettreAppel(65535);
					super.setSelectionEnAffichage(true);
					setNullSiVide(false);
					super.setPersistant(false);
					setClavierEnSaisie(true);
					super.setMasqueAffichage(new WDChaineU("", 0));
					setParamBtnActionClavier(0, "");
					setMiseABlancSiZero(false);
					super.setVerifieOrthographe(true);
					super.setTauxParallaxe(0, 0, false);
					super.setBoutonSuppression(0);
					super.setPresenceLibelle(true);
					setOpacite(100);
					super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1),
							creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F), -2, 0,
							GWDFFEN_001.this.getCouleur_GEN(-8355712));
					super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-12040120),
							GWDFFEN_001.this.getCouleur_GEN(-16777216),
							GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
					super.setCadreInterne(WDCadreFactory.creerCadre_GEN("E:\\Mes Projets Mobile\\DemoApp_Mobile\\ActivAndroid 4-HoloDark_Edt.png?E5_3NP_8_8_8_8",
							new int[]{1, 4, 1, 4, 2, 4, 1, 4, 1}, new int[]{8, 8, 8, 8},
							GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 5, 3, null), 2, 0, 0, 0);
					super.setStyleSaisie(GWDFFEN_001.this.getCouleur_GEN(-1),
							creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F));
					super.setStyleJeton(WDCadreFactory.creerCadre_GEN(27, GWDFFEN_001.this.getCouleur_GEN(-32768),
							GWDFFEN_001.this.getCouleur_GEN(-32768), GWDFFEN_001.this.getCouleur_GEN(-32768), 4.0, 4.0,
							1, 1, 0, null), GWDFFEN_001.this.getCouleur_GEN(-1),
							GWDFFEN_001.this.getCouleur_GEN(-16777215, true), "", 1);
					setParamSaisieObligatoire(false, true);
					setParamErreurSaisieInvalide("", true, false, false);
					setParamErreurSaisieObligatoire("", true, false, false);
					setParamIndicationSaisieObligatoire(true, false, false);
					setVisualisationMarkdown(false);
					setStyleChampErreurSaisieInvalide(null, null, GWDFFEN_001.this.getCouleur_GEN(-16776961),
							GWDFFEN_001.this.getCouleur_GEN(-16776961));
					setStyleLibelleErreurSaisieInvalide(GWDFFEN_001.this.getCouleur_GEN(-1),
							creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F));
					setStylePictoErreurSaisieInvalide(21, 141);
					setStyleChampErreurSaisieObligatoire(null, null, GWDFFEN_001.this.getCouleur_GEN(-16776961),
							GWDFFEN_001.this.getCouleur_GEN(-16776961));
					setStyleLibelleErreurSaisieObligatoire(GWDFFEN_001.this.getCouleur_GEN(-1),
							creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F));
					setStylePictoErreurSaisieObligatoire(21, 141);
					setStyleChampIndicationSaisieObligatoire(null, null, GWDFFEN_001.this.getCouleur_GEN(-16776961),
							GWDFFEN_001.this.getCouleur_GEN(-16776961));
					setStyleLibelleIndicationSaisieObligatoire(GWDFFEN_001.this.getCouleur_GEN(-1),
							creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F));
					setStylePictoIndicationSaisieObligatoire(21, 141);
					super.setParamAnimationChamp(42, 1, 200);
					setParamBoutonActionGauche("", 1, 0, 0, 2);
					setParamBoutonActionDroit("", 1, 0, 0, 2);
					setMargeBoutonActionGauche(2, 2, 2, 2);
					setMargeBoutonActionDroit(2, 2, 2, 2);
					setRemplissageAuto(1);
					setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
					super.terminerInitialisation();
				}

				@Override
				public void activerEcoute() {}
			}

			/**
			 * This label has no setLiaisonFichier call, so unlike its siblings in the repeated row
			 * it shows the same fixed caption in every row.
			 */
			public class GWDLIB_Tradenum extends WDLibelle {
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
					super.setQuid(2537775533963616498L);
					super.setChecksum("684467121");
					super.setNom("LIB_Tradenum");
					setType(3);
					super.setBulle("");
					super.setTypeSaisie(0);
					super.setMasqueSaisie(new WDChaineU("0", 0));
					super.setLibelle("Derni\u00e8re mise \u00e0 jour: ");
					setNote("", "");
					super.setCurseurSouris(0);
					super.setEtatInitial(0);
					super.setPositionInitiale(25, 6);
					super.setTailleInitiale(283, 17);
					super.setPlan(2);
					super.setCadrageHorizontal(2);
					super.setCadrageVertical(2);
					super.setTailleMin(0, 0);
					super.setTailleMax(134217727, 134217727);
					super.setVisibleInitial(true);
					super.setAltitude(1);
					super.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0, false);
					setParamAccessibilite(false, "", "");
					super.setEllipse(0);
					super.setTauxParallaxe(0, 0, false);
					super.setPresenceLibelle(true);
					super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-8355712),
							GWDFFEN_001.this.getCouleur_GEN(-16777216, true),
							creerPolice_GEN("Droid Sans", -7.0F, 2, 0, 1.0F, 0.0F), 3, 0,
							GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
					super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
							GWDFFEN_001.this.getCouleur_GEN(-251658240, true),
							GWDFFEN_001.this.getCouleur_GEN(-218103808, true),
							GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
					super.setParamAnimationChamp(42, 1, 200);
					setMiseABlancSiZero(true);
					setOpacite(100);
					super.setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(-1, true), false);
					super.setDefilementAutomatique(false);
					super.terminerInitialisation();
				}

				@Override
				public void activerEcoute() {}
			}

  }
	}

	public class GWDLIB_RESULT extends WDLibelle {

		@Override
		public void appliquerAgencement( int zIndex) {
			super.appliquerAgencement(zIndex);
			// One layout per index 0 to 3; any other index keeps only what the base class applied.
			switch (zIndex) {
				case 0 : {
					super.setPositionInitiale(4, 301);
					super.setTailleInitiale(313, 88);
					super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1),GWDFFEN_001.this.getCouleur_GEN(-16777024),creerPolice_GEN("Roboto",-8.0F,2,0,1.0F,0.0F),3,0,GWDFFEN_001.this.getCouleur_GEN(-14606047),0);
				}
				break;
				case 1 : {
					super.setPositionInitiale(175, 128);
					super.setTailleInitiale(313, 82);
					super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1),GWDFFEN_001.this.getCouleur_GEN(-16777024),creerPolice_GEN("Roboto",-8.0F,2,0,1.0F,0.0F),3,0,GWDFFEN_001.this.getCouleur_GEN(-14606047),0);
				}
				break;
				case 2 : {
					super.setPositionInitiale(244, 363);
					super.setTailleInitiale(313, 126);
					super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1),GWDFFEN_001.this.getCouleur_GEN(-16777024),creerPolice_GEN("Roboto",-8.0F,2,0,1.0F,0.0F),3,0,GWDFFEN_001.this.getCouleur_GEN(-14606047),0);
				}
				break;
				case 3 : {
					super.setPositionInitiale(429, 401);
					super.setTailleInitiale(423, 126);
					super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1),GWDFFEN_001.this.getCouleur_GEN(-16777024),creerPolice_GEN("Roboto",-11.0F,2,0,1.0F,0.0F),3,0,GWDFFEN_001.this.getCouleur_GEN(-14606047),0);
				}
				break;
			}
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			super.setQuid(2667720847823200711L);
			super.setChecksum("997035289");
			super.setNom("LIB_RESULT");
			super.setType(3);
			super.setBulle(""  );
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0", 0) );
			super.setLibelle("Votre licence est périmée !" );
			super.setNote(""  , ""  );
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			// The layout must be applied before the size limits and anchoring that follow.
			appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
			super.setPlan(8);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setTailleMin( 0,0);
			super.setTailleMax( 134217727,134217727);
			// The result label stays hidden until a transfer attempt sets its text and shows it.
			super.setVisibleInitial(false);
			super.setAltitude( 80);
			super.setAncrageInitial(4,1000,1000,500,1000,0,false);
			setParamAccessibilite(false  ,""  ,""  );
			super.setEllipse(0);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(true);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-2040614),GWDFFEN_001.this.getCouleur_GEN(-10462118),GWDFFEN_001.this.getCouleur_GEN(-16777024),2.0,2.0,0,1,0,null), 0,0,0,0);
			this.setMiseABlancSiZero(true);
			setOpacite(100  );
			super.setParamAnimationClignotementLibelle( 300,GWDFFEN_001.this.getCouleur_GEN(-1, true),false);
			super.setDefilementAutomatique(false  );
			super.terminerInitialisation();
		}

		/**
		 * The label listens to no events.
		 */
		@Override
		public void activerEcoute() {}

		@Override
		public int getSurchargeAgencement() {
			return 3;
		}

	}

	public class GWDPOT_Transfert extends WDPotentiometre {

		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}

		@Override
		public void appliquerAgencement( int zIndex) {
			super.appliquerAgencement(zIndex);
			switch (zIndex) {
				case 0 : {
					super.setPositionInitiale(70, 407);
				}
				break;
				case 1 : {
					super.setPositionInitiale(243, 221);
				}
				break;
				case 2 : {
					super.setPositionInitiale(310, 503);
				}
				break;
				case 3 : {
					super.setPositionInitiale(550, 543);
				}
				break;
			}
		}

		/**
		 * Au relâchement du bouton gauche : lance le transfert de licence
		 * lorsque le potentiomètre atteint 100, sinon le remet à 0.
		 */
		@Override
		public void relacheBoutonGauche() {
			super.relacheBoutonGauche();
			WDProcedureInterne[] procedureInterne = new WDProcedureInterne[] {
				new WDProcedureInterne(){
					@Override
					public void executer_void(WDObjet... parametreR) {
						// The procedure takes no parameters.
						verifNbParametres(parametreR.length, 0);
						fWD_transfertOK();	
					}

					public void fWD_transfertOK()
					{
						initExecProcInterne();
						try {
						final WDChaine vs_a = new WDChaineU();
						final WDChaineU vs_b = new WDChaineU();
						final WDDate vd_ExpDate = new WDDate();
						final WDEntier4 ve_diff = new WDEntier4();



						try {
							// The expiry date starts as today; if the validity reply lacks the
							// expected prefix, ve_diff is never set and keeps its initial value.
							vd_ExpDate.setValeur(WDAPIDate_Commun.dateDuJour());
							mWD_LIB_RESULT.setValeur(WDObjetFactory.creerConst_GEN(WDContexte.compact("881FFD21468EC13F8B58560CDEBBE93248B276A127B96B43CEB3A4EA2E76527590AEC0E231C0BE7326E00804AF0AE2CE")));
							mWD_LIB_RESULT.setProp(EWDPropriete.PROP_COULEURFOND,36095);
							mWD_LIB_RESULT.setProp(EWDPropriete.PROP_VISIBLE,true);
							// The slider is hidden while the transfer runs so it cannot be
							// released again; every failure branch shows it again, the success
							// branches do not.
							mWD_POT_Transfert.setProp(EWDPropriete.PROP_VISIBLE,false);

							// Forces a repaint so the new label and hidden slider are shown before
							// the blocking queries and web service calls run.
							WDAPIFenetre.fenRepeint(GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001);
							// The query parameter comes from the current record of the client
							// file, so that file must already be positioned on the customer.
							WDAPIHF.getFichierSansCasseNiAccent("req_derniere_licence1client").getRubriqueSansCasseNiAccent("paramidclient").setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("idclient"));
							if(WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_derniere_licence1client")).getBoolean()) {
							    // Reads the query from the newest row by timestampcre and walks
							    // backwards; the first row whose key exists in the licence file
							    // ends the procedure.
							    WDAPIHF.hLitDernier(WDAPIHF.getRequeteSansCasseNiAccent("req_derniere_licence1client"), WDAPIHF.getRubriqueSansCasseNiAccent("timestampcre"));
							        while(!(WDAPIHF.hEnDehors().getBoolean())) {
							            WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("licence"), WDAPIHF.getRubriqueSansCasseNiAccent("activationkey"), WDAPIHF.getFichierSansCasseNiAccent("req_derniere_licence1client").getRubriqueSansCasseNiAccent("activationkey"));
							            if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("licence")).getBoolean()) {
							                {
											// An empty activation key shows an error and offers
											// the slider again without calling the web service.
											if(WDAPIHF.getFichierSansCasseNiAccent("req_derniere_licence1client").getRubriqueSansCasseNiAccent("activationkey").opDiff("")) {
												vs_a.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_derniere_licence1client").getRubriqueSansCasseNiAccent("activationkey"));

												WDObjet mW = WDWSManager.getClientWS("QuaveRen_Serveur_Push", "QuaveRen_Serveur_Push");

												if (mW.invoquerMethode("Licence_IsValid",GWDPIB_Folio_Mobile.getInstance().vWD_WSEnTete,vs_a).getBoolean())
												{
													vs_b.setValeur(WDWSManager.getClientWS("QuaveRen_Serveur_Push", "QuaveRen_Serveur_Push").invoquerMethode("Licence_DateValidite",GWDPIB_Folio_Mobile.getInstance().vWD_WSEnTete,vs_a));

													if (vs_b.opCommencePar(WDContexte.compact("B45B08C9358ABEF9C52C36E76B9919F59A901EFC3D7EE8270B381986D80E02E9"), 0))
													{
														// The date is taken at a fixed position after the
														// prefix, so the reply layout must keep that offset.
														vd_ExpDate.setValeur(vs_b.extraireSousElement(8, 15));
														ve_diff.setValeur(WDAPIDate_Commun.dateDifference(WDAPIDate_Commun.dateSys(),vd_ExpDate));
													}

													// Only a future expiry date (a positive day
													// difference from today) leads to a release request.
													if (ve_diff.opSup(0))
													{
														WDObjet mL = WDWSManager.getClientWS("QuaveRen_Serveur_Push", "QuaveRen_Serveur_Push").invoquerMethode("Licence_Release_AK",GWDPIB_Folio_Mobile.getInstance().vWD_WSEnTete,vs_a);

														// A release result of 1 or 2 counts as success; any
														// other value shows an error and offers the slider
														// again.
														if (((mL)).opEgal(1, 0))
														{
															mWD_LIB_RESULT.setValeur(WDObjetFactory.creerConst_GEN(WDContexte.compact("8AC052AE2C87E85BBAD01783E35704C9DE03BDCCA85A81FB5504F02D3C0BD92995A71A1E90EA59DC821C7A31D1871382")));
															mWD_LIB_RESULT.setProp(EWDPropriete.PROP_COULEURFOND,32768);
															mWD_LIB_RESULT.setProp(EWDPropriete.PROP_VISIBLE,true);
														}
														else
														{
															if (((mL)).opEgal(2, 0))
															{
																mWD_LIB_RESULT.setValeur(WDObjetFactory.creerConst_GEN(WDContexte.compact("1612DBBE5AE25A4EA97020981B001E45FDD8C96B2A465EE6360544A05CE06A3CE607EEB28DA25FBFB8CD8B9381CDD6BE")));
																mWD_LIB_RESULT.setProp(EWDPropriete.PROP_COULEURFOND,32768);
																mWD_LIB_RESULT.setProp(EWDPropriete.PROP_VISIBLE,true);
															}
															else
															{
																mWD_LIB_RESULT.setValeur(WDObjetFactory.creerConst_GEN(WDContexte.compact("B883B408FBF3BE2905A2B324BE9D3CF0594201F0CBE696AA9BA8E58317F9189DBC71779FBDACF7F31DF0CA8483210991")));
																mWD_LIB_RESULT.setProp(EWDPropriete.PROP_COULEURFOND,128);
																mWD_LIB_RESULT.setProp(EWDPropriete.PROP_VISIBLE,true);
																mWD_POT_Transfert.setProp(EWDPropriete.PROP_VISIBLE,true);
															}
														}
													}
													else
													{
														mWD_LIB_RESULT.setValeur(WDObjetFactory.creerConst_GEN(WDContexte.compact("5C81D38892509618861492E69229E5643DC9EC16971085F8988EF368727DB91C67AF9EF8B483FCA268D1A43661034D52")));
														mWD_LIB_RESULT.setProp(EWDPropriete.PROP_COULEURFOND,128);
														mWD_LIB_RESULT.setProp(EWDPropriete.PROP_VISIBLE,true);
														mWD_POT_Transfert.setProp(EWDPropriete.PROP_VISIBLE,true);
													}
												}
												else
												{
													mWD_LIB_RESULT.setValeur(WDObjetFactory.creerConst_GEN(WDContexte.compact("A0BE0775C731309EC1732B7CE33320BADB7D63583B65DF657B65ACC1E627980B135D787A4030E155DF753450B02AD32D")));
													mWD_LIB_RESULT.setProp(EWDPropriete.PROP_COULEURFOND,128);
													mWD_LIB_RESULT.setProp(EWDPropriete.PROP_VISIBLE,true);
													mWD_POT_Transfert.setProp(EWDPropriete.PROP_VISIBLE,true);
													
												}
											}
											else
											{
												mWD_LIB_RESULT.setValeur(WDObjetFactory.creerConst_GEN(WDContexte.compact("9E404E048A5C13E553F973634CD75B98CB8DC02C7AA738B40961C9EE7E8229FE0C128F30B5FCCE4DF2E5C1ABF41BF4A1")));
												mWD_LIB_RESULT.setProp(EWDPropriete.PROP_COULEURFOND,128);
												mWD_LIB_RESULT.setProp(EWDPropriete.PROP_VISIBLE,true);
												mWD_POT_Transfert.setProp(EWDPropriete.PROP_VISIBLE,true);
												
												mWD_POT_Transfert.setProp( EWDPropriete.PROP_VISIBLE,true);
											}
							                }
											                
							                // Leaves after the first matching licence, whatever
							                // the result shown.
							                return;
							            } else {
							                //Continuer la lecture
							                WDAPIHF.hLitPrecedent(WDAPIHF.getRequeteSansCasseNiAccent("req_derniere_licence1client"), WDAPIHF.getRubriqueSansCasseNiAccent("timestampcre"));
							            }
							        }
							    }
								// Reached when the query fails or no row matches a licence, so the
								// user can retry.
								mWD_POT_Transfert.setProp(EWDPropriete.PROP_VISIBLE,true);
							}
							catch (WDErreurNonFatale e)
							{
								// Runtime errors are handled by catch_GEN instead of leaving the
								// procedure through an exception.
								e.catch_GEN();
							}
							catch (WDException e)
							{
								e.catch_GEN();
							}


						} finally	{
							// Runs in finally so it always pairs with initExecProcInterne,
							// including on the early return inside the read loop.
							finExecProcInterne();
						}
					}
					
					@Override
					public String getNom() {
						return "TransfertOK";
					}
				}
			};
			// The internal procedure is declared in the call context before it is executed below.
			WDAppelContexte.getContexte().declarerProcedureInterne(procedureInterne[0]);
			try {
				// The transfer runs only when the slider is released at exactly 100, so this value
				// and the maximum given to setParamPotar must change together.
				if (WDContexte.getMoiMeme().opEgal(100, 0))
				{
					// The slider goes back to 0 before the procedure runs, so it is reset whatever
					// the transfer outcome.
					WDContexte.getMoiMeme().setValeur(WDObjetFactory.creerConst_GEN(0));
					procedureInterne[0].executer_void();
				}
				else
				{
					WDContexte.getMoiMeme().setValeur(WDObjetFactory.creerConst_GEN(0));
				}
			}
			catch (WDErreurNonFatale e) {
				e.catch_GEN();
			}
			catch (WDException e) {
				e.catch_GEN();
			}
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			super.setRectCompPrincipal( 0,0,180,68);
			super.setQuid(2667685405908858431L);
			super.setChecksum("1152815453");
			super.setNom("POT_Transfert");
			super.setType(12);
			super.setBulle(""  );
			super.setLibelle("&Potentiomètre"  );
			super.setCurseurSouris(0);
			super.setNote(""  , ""  );
			super.setNavigable(true);
			super.setEtatInitial(0);
			appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
			super.setTailleInitiale( 180,68);
			super.setPlan(8);
			super.setTailleMin( 0,0);
			super.setTailleMax( 2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude( 73);
			super.setAncrageInitial(4,1000,1000,500,1000,0,false);
			setParamAccessibilite(false  ,""  ,""  );
			super.setNumTab(16);
			super.setPresenceLibelle(false);
			// The release handler compares the value against 100, so this range bounds the value
			// that triggers the transfer.
			setParamPotar(0,100  ,0,false,10 ,true  );
			setParamGraduation(false  , false);
			setImage("E:\\Mes Projets Mobile\\IBFolio_Mobile\\fleche.bmp?E2",1,0,1,2,false  );
			setImageFond("E:\\Mes Projets Mobile\\IBFolio_Mobile\\corrosif0080.png"  ,1,0,2);
			super.setTauxParallaxe(0,0,false);
			setStylePotar(WDCadreFactory.creerCadre_GEN(3,GWDFFEN_001.this.getCouleur_GEN(-12040120),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-13355980),2.0,2.0,1,1,0,null),GWDFFEN_001.this.getCouleur_GEN(-12040120));
			super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Droid Sans",-9.0F,2,0,1.0F,0.0F),-1,0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(23,GWDFFEN_001.this.getCouleur_GEN(-12040120),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-14145496),2.0,2.0,1,1,0,null));
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-12040120),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2.0,2.0,0,1,0,null), 0,0,0,0);
			super.setPersistant(false);
			// Registers the click listener before the control is finished, so release events reach
			// relacheBoutonGauche.
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public int getSurchargeAgencement() {
			return 2;
		}

	}

	public class GWDLIB_TitreMenu1 extends WDLibelle {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			super.setQuid(2755675824874986277L);
			super.setChecksum("671891725");
			super.setNom("LIB_TitreMenu1");
			setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0", 0));
			super.setLibelle("Demo App - News");
			setNote("", "");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(49, 15);
			super.setTailleInitiale(269, 21);
			super.setPlan(2);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(25);
			super.setAncrageInitial(0, 1000, 1000, 500, 1000, 0, false);
			setParamAccessibilite(false, "", "");
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0, false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1522000),
					GWDFFEN_001.this.getCouleur_GEN(-16777216, true),
					creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), 3, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712),
					0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-3355444),
					GWDFFEN_001.this.getCouleur_GEN(-11776948), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0,
					2.0, 0, 1, 0, null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42, 1, 200);
			setMiseABlancSiZero(true);
			setOpacite(100);
			super.setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(-1, true), false);
			super.setDefilementAutomatique(false);
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute() {}
	}

	public class GWDIMG_Ico16_LP extends WDChampImage {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			// A 16x16 picture sits at offset 1,1 inside the 18x18 control (1 + 16 + 1 = 18),
			// leaving one pixel on each side. Keep the offsets and the sizes in step.
			super.setRectCompPrincipal(1, 1, 16, 16);
			super.setQuid(2958344856439898768L);
			super.setChecksum("1010989001");
			super.setNom("IMG_Ico16_LP");
			setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(35, 181);
			super.setTailleInitiale(18, 18);
			setValeurInitiale("E:\\Mes Projets Mobile\\DemoApp_Mobile\\ico16_LP.png");
			super.setPlan(7);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(false);
			super.setAltitude(70);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
			setParamAccessibilite(false, "", "");
			super.setTransparence(1);
			super.setParamImage(2097158, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			setParamAnimation(1, 1, false, 10, true, false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0, 0, false);
			super.setPresenceLibelle(false);
			setOpacite(100);
			super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216),
					creerPolice_GEN("MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F), -1, 0,
					GWDFFEN_001.this.getCouleur_GEN(-8355712));
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-16777216),
					GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0,
					2.0, 1, 1, 0, null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42, 1, 200);
			super.setMonochome(false);
			setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute() {}
	}

	/**
	 * Label LIB_Info shows "Initialisation..." at start. It is placed per layout and is visible
	 * initially.
	 */
	public class GWDLIB_Info extends WDLibelle
	{
		/**
		 * This override is present on each field whose position is chosen per layout in
		 * appliquerAgencement.
		 */
		@Override
		public int getSurchargeAgencement()
		{
			return 2;
		}
	
		// Initial position depends on the active layout index
		@Override
		public void appliquerAgencement(int indice)
		{
			// The base layout is applied first, so the position set in the switch is the last one
			// this method applies.
			super.appliquerAgencement(indice);
			// Only indices 0 to 3 are handled. For any other index, no position is set here and
			// the field keeps whatever the base call produced.
			switch (indice)
			{
				case 0 :
				{
					super.setPositionInitiale(0, 238);
				}
				break;
				case 1 :
				{
					super.setPositionInitiale(158, 148);
				}
				break;
				case 2 :
				{
					super.setPositionInitiale(240, 444);
				}
				break;
				case 3 :
				{
					super.setPositionInitiale(386, 336);
				}
				break;
			}
		};
	
	
	
	
	
	
		/**
		 * This is left empty, so no event listeners are registered for this field.
		 */
		@Override
		public void activerEcoute()
		{
		}
	
	
		@Override
		public void initialiserObjet()
		{
			// The base initialisation runs before any setter. The window is attached next, because
			// later calls read colours and the layout index through the enclosing GWDFFEN_001
			// instance. These field classes are non-static inner classes, so each instance needs
			// an enclosing window.
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			super.setQuid(2742311952601630353L);
			super.setChecksum("741306906");
			super.setNom("LIB_Info");
			setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0", 0));
			super.setLibelle("Initialisation...");
			setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			// The position comes from the layout-specific switch above rather than a fixed value.
			// The size set next stays 320 x 40 in every layout.
			appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
			super.setTailleInitiale(320, 40);
			super.setPlan(6);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(83);
			super.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
			setParamAccessibilite(false, "", "");
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0, false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-12533505), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), creerPolice_GEN("Roboto", -11f, 2, 0, 1f, 0f), 3, 1, GWDFFEN_001.this.getCouleur_GEN(-16777216), 0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-2039584), GWDFFEN_001.this.getCouleur_GEN(-8355712), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42, 1, 200);
			setMiseABlancSiZero(true);
			setOpacite(100);
			super.setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(-1, true), false);
			super.setDefilementAutomatique(false);
			// This stays the last call, after every property has been set.
			super.terminerInitialisation();
		};
	}





	/**
	 * Input field BAKUP_IMEI starts hidden and non-navigable with tab number -1. Unlike
	 * SAI_Compte, it has one fixed position instead of a per-layout position.
	 */
	public class GWDBAKUP_IMEI extends WDChampSaisieSimple
	{
		/**
		 * This is left empty, so no event listeners are registered for this field.
		 */
		@Override
		public void activerEcoute()
		{
		}
	
	
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			// The label rectangle takes the first 98 px and the input rectangle starts at x = 98
			// with width 185, so together they span 98 + 185 = 283 px, the width given to
			// setTailleInitiale below. Each rectangle starts at y = 2 and is 44 px high, leaving 2
			// px above and below in the 48 px height (2 + 44 + 2 = 48). Change these rectangles
			// and the initial size together.
			super.setRectLibelle(0, 2, 98, 44);
			super.setRectCompPrincipal(98, 2, 185, 44);
			super.setQuid(2920052869137193198L);
			super.setChecksum("785283355");
			super.setNom("BAKUP_IMEI");
			setType(20001);
			super.setBulle("");
			super.setLibelle("IMEI");
			super.setMenuContextuel(null);
			setNote("","");
			super.setCurseurSouris(0);
			super.setTaille(0);
			super.setNavigable(false);
			super.setEtatInitial(1);
			super.setPositionInitiale(342, 187);
			super.setTailleInitiale(283, 48);
			super.setValeurInitiale("");
			super.setPlan(1);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0", 0));
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			// The field starts hidden, so it occupies its fixed position without being shown until
			// made visible elsewhere.
			super.setVisibleInitial(false);
			super.setAltitude(29);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0, false);
			setParamAccessibilite(false, "", "");
			super.setEllipse(0);
			super.setIndication("");
			super.setNumTab(-1);
			super.setModeAscenseur(2, 2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0);
			super.setSelectionEnAffichage(true);
			setNullSiVide(false);
			super.setPersistant(true);
			setClavierEnSaisie(false);
			super.setMasqueAffichage(new WDChaineU("", 0));
			setParamBtnActionClavier(0, "");
			setMiseABlancSiZero(true);
			super.setVerifieOrthographe(false);
			super.setTauxParallaxe(0, 0, false);
			super.setBoutonSuppression(0);
			super.setPresenceLibelle(true);
			setOpacite(100);
			super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("Droid Sans", -8f, 2, 1, 1f, 0f), -2, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-2039584), GWDFFEN_001.this.getCouleur_GEN(-10461088), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ActivPhone 4_Edt.png?E5_3NP_8_8_8_8", new int[] { 1, 4, 1, 2, 0, 2, 1, 4, 1} , new int[] { 8, 8, 8, 8} , GWDFFEN_001.this.getCouleur_GEN(-1), 5, 1, null), 2, 0, 0, 0);
			super.setStyleSaisie(GWDFFEN_001.this.getCouleur_GEN(-9677236), creerPolice_GEN("Droid Sans", -13f, 2, 0, 1f, 0f));
			super.setStyleTexteIndication(GWDFFEN_001.this.getCouleur_GEN(-8355712), creerPolice_GEN("Droid Sans", -8f, 2, 0, 1f, 0f), 0);
			super.setStyleJeton(WDCadreFactory.creerCadre_GEN(27, GWDFFEN_001.this.getCouleur_GEN(-32768), GWDFFEN_001.this.getCouleur_GEN(-32768), GWDFFEN_001.this.getCouleur_GEN(-32768), 4.0, 4.0, 1, 1, 0, null), GWDFFEN_001.this.getCouleur_GEN(-1), GWDFFEN_001.this.getCouleur_GEN(-16777215, true), "", 1);
			setParamSaisieObligatoire(false, true);
			setParamErreurSaisieInvalide("", true, false, false);
			setParamErreurSaisieObligatoire("", true, false, false);
			setParamIndicationSaisieObligatoire(true, false, false);
			setVisualisationMarkdown(false);
			setStyleChampErreurSaisieInvalide(null, null, GWDFFEN_001.this.getCouleur_GEN(-16776961), GWDFFEN_001.this.getCouleur_GEN(-16776961));
			setStyleLibelleErreurSaisieInvalide(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("Droid Sans", -8f, 2, 1, 1f, 0f));
			setStylePictoErreurSaisieInvalide(21, 141);
			setStyleChampErreurSaisieObligatoire(null, null, GWDFFEN_001.this.getCouleur_GEN(-16776961), GWDFFEN_001.this.getCouleur_GEN(-16776961));
			setStyleLibelleErreurSaisieObligatoire(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("Droid Sans", -8f, 2, 1, 1f, 0f));
			setStylePictoErreurSaisieObligatoire(21, 141);
			setStyleChampIndicationSaisieObligatoire(null, null, GWDFFEN_001.this.getCouleur_GEN(-16776961), GWDFFEN_001.this.getCouleur_GEN(-16776961));
			setStyleLibelleIndicationSaisieObligatoire(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("Droid Sans", -8f, 2, 1, 1f, 0f));
			setStylePictoIndicationSaisieObligatoire(21, 141);
			super.setParamAnimationChamp(42, 1, 200);
			setParamBoutonActionGauche("", 1, 0, 0, 2);
			setParamBoutonActionDroit("", 1, 0, 0, 2);
			setMargeBoutonActionGauche(2, 2, 2, 2);
			setMargeBoutonActionDroit(2, 2, 2, 2);
			setRemplissageAuto(1);
			setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
			// This stays the last call, after every property has been set.
			super.terminerInitialisation();
		};
	}



	/**
	 * Input field SAI_Compte, with the prompt "ex: U123456" shown while it is empty. It is
	 * navigable with tab number 1, and its position is chosen per layout.
	 */
	public class GWDSAI_Compte extends WDChampSaisieSimple
	{
		/**
		 * This override is present on each field whose position is chosen per layout in
		 * appliquerAgencement.
		 */
		@Override
		public int getSurchargeAgencement()
		{
			return 2;
		}
	
		// Initial position depends on the active layout index
		@Override
		public void appliquerAgencement(int indice)
		{
			// The base layout is applied first, so the position set in the switch is the last one
			// this method applies.
			super.appliquerAgencement(indice);
			// Only indices 0 to 3 are handled. For any other index, no position is set here and
			// the field keeps whatever the base call produced.
			switch (indice)
			{
				case 0 :
				{
					super.setPositionInitiale(20, 233);
				}
				break;
				case 1 :
				{
					super.setPositionInitiale(241, 79);
				}
				break;
				case 2 :
				{
					super.setPositionInitiale(258, 278);
				}
				break;
				case 3 :
				{
					super.setPositionInitiale(480, 296);
				}
				break;
			}
		};
	
	
	
	
	
	
		/**
		 * This is left empty, so no event listeners are registered for this field.
		 */
		@Override
		public void activerEcoute()
		{
		}
	
	
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			// Same split as BAKUP_IMEI, 98 + 185 = 283 px wide, but 40 px high with a 2 px margin
			// each side to fit the 44 px height (2 + 40 + 2 = 44).
			super.setRectLibelle(0, 2, 98, 40);
			super.setRectCompPrincipal(98, 2, 185, 40);
			super.setQuid(2537533500389802176L);
			super.setChecksum("1402627478");
			super.setNom("SAI_Compte");
			setType(20001);
			super.setBulle("");
			super.setLibelle("Compte IB:");
			super.setMenuContextuel(null);
			setNote("","");
			super.setCurseurSouris(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// This is called after the window reference is set, so the window's current layout
			// index can be read. It is called before the size is set, because only the position
			// depends on the layout and the size stays 283 x 44 in every layout.
			appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
			super.setTailleInitiale(283, 44);
			super.setValeurInitiale("");
			super.setPlan(1);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("2", 0));
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
			setParamAccessibilite(false, "", "");
			super.setEllipse(0);
			super.setIndication("ex: U123456");
			super.setNumTab(1);
			super.setModeAscenseur(2, 2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0);
			super.setSelectionEnAffichage(true);
			setNullSiVide(false);
			super.setPersistant(true);
			// This differs from BAKUP_IMEI, which passes false here, while the two fields share
			// the same style and frame settings.
			setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU("", 0));
			setParamBtnActionClavier(0, "");
			setMiseABlancSiZero(true);
			super.setVerifieOrthographe(false);
			super.setTauxParallaxe(0, 0, false);
			super.setBoutonSuppression(0);
			super.setPresenceLibelle(true);
			setOpacite(100);
			super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("Droid Sans", -8f, 2, 1, 1f, 0f), -2, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-2039584), GWDFFEN_001.this.getCouleur_GEN(-10461088), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ActivPhone 4_Edt.png?E5_3NP_8_8_8_8", new int[] { 1, 4, 1, 2, 0, 2, 1, 4, 1} , new int[] { 8, 8, 8, 8} , GWDFFEN_001.this.getCouleur_GEN(-1), 5, 1, null), 2, 0, 0, 0);
			super.setStyleSaisie(GWDFFEN_001.this.getCouleur_GEN(-9677236), creerPolice_GEN("Droid Sans", -13f, 2, 0, 1f, 0f));
			super.setStyleTexteIndication(GWDFFEN_001.this.getCouleur_GEN(-8355712), creerPolice_GEN("Droid Sans", -8f, 2, 0, 1f, 0f), 0);
			super.setStyleJeton(WDCadreFactory.creerCadre_GEN(27, GWDFFEN_001.this.getCouleur_GEN(-32768), GWDFFEN_001.this.getCouleur_GEN(-32768), GWDFFEN_001.this.getCouleur_GEN(-32768), 4.0, 4.0, 1, 1, 0, null), GWDFFEN_001.this.getCouleur_GEN(-1), GWDFFEN_001.this.getCouleur_GEN(-16777215, true), "", 1);
			setParamSaisieObligatoire(false, true);
			setParamErreurSaisieInvalide("", true, false, false);
			setParamErreurSaisieObligatoire("", true, false, false);
			setParamIndicationSaisieObligatoire(true, false, false);
			setVisualisationMarkdown(false);
			setStyleChampErreurSaisieInvalide(null, null, GWDFFEN_001.this.getCouleur_GEN(-16776961), GWDFFEN_001.this.getCouleur_GEN(-16776961));
			setStyleLibelleErreurSaisieInvalide(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("Droid Sans", -8f, 2, 1, 1f, 0f));
			setStylePictoErreurSaisieInvalide(21, 141);
			setStyleChampErreurSaisieObligatoire(null, null, GWDFFEN_001.this.getCouleur_GEN(-16776961), GWDFFEN_001.this.getCouleur_GEN(-16776961));
			setStyleLibelleErreurSaisieObligatoire(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("Droid Sans", -8f, 2, 1, 1f, 0f));
			setStylePictoErreurSaisieObligatoire(21, 141);
			setStyleChampIndicationSaisieObligatoire(null, null, GWDFFEN_001.this.getCouleur_GEN(-16776961), GWDFFEN_001.this.getCouleur_GEN(-16776961));
			setStyleLibelleIndicationSaisieObligatoire(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("Droid Sans", -8f, 2, 1, 1f, 0f));
			setStylePictoIndicationSaisieObligatoire(21, 141);
			super.setParamAnimationChamp(42, 1, 200);
			setParamBoutonActionGauche("", 1, 0, 0, 2);
			setParamBoutonActionDroit("", 1, 0, 0, 2);
			setMargeBoutonActionGauche(2, 2, 2, 2);
			setMargeBoutonActionDroit(2, 2, 2, 2);
			setRemplissageAuto(1);
			setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
			// This stays the last call, after every property has been set.
			super.terminerInitialisation();
		};
	}



	/**
	 * Image field IMG_Ico16_LC, 18 x 18, hidden at start, at a fixed position.
	 */
	public class GWDIMG_Ico16_LC extends WDChampImage
	{
		/**
		 * This is left empty, so no event listeners are registered for this field.
		 */
		@Override
		public void activerEcoute()
		{
		}
	
	
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			// The 16 x 16 picture is inset by 1 px on every side of the 18 x 18 field (1 + 16 + 1
			// = 18).
			super.setRectCompPrincipal(1, 1, 16, 16);
			super.setQuid(2958344856439636624L);
			super.setChecksum("1010726857");
			super.setNom("IMG_Ico16_LC");
			setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(59, 181);
			super.setTailleInitiale(18, 18);
			setValeurInitiale("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_LC.png");
			super.setPlan(7);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(false);
			super.setAltitude(69);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
			setParamAccessibilite(false, "", "");
			super.setTransparence(1);
			super.setParamImage(2097158, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			setParamAnimation(1, 1, false, 10, true, false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0, 0, false);
			super.setPresenceLibelle(false);
			setOpacite(100);
			super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11f, 2, 0, 1f, 0f), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 1, 1, 0, null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42, 1, 200);
			super.setMonochome(false);
			setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
			// This stays the last call, after every property has been set.
			super.terminerInitialisation();
		};
	}



	/**
	 * Image field IMG_Ico16_Rhino, 16 x 16, hidden at start, at a fixed position.
	 */
	public class GWDIMG_Ico16_Rhino extends WDChampImage
	{
		/**
		 * This is left empty, so no event listeners are registered for this field.
		 */
		@Override
		public void activerEcoute()
		{
		}
	
	
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			// The picture has no inset here, because the field is exactly 16 x 16.
			super.setRectCompPrincipal(0, 0, 16, 16);
			super.setQuid(3241519308697554429L);
			super.setChecksum("1014566112");
			super.setNom("IMG_Ico16_Rhino");
			setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(142, 183);
			super.setTailleInitiale(16, 16);
			setValeurInitiale("E:\\Mes Projets Mobile\\IBFolio_Mobile\\rhino7_16.png");
			super.setPlan(7);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(false);
			super.setAltitude(72);
			super.setAncrageInitial(4, 1000, 1000, 500, 1000, 0, false);
			setParamAccessibilite(false, "", "");
			super.setTransparence(1);
			super.setParamImage(1, 0, true, 100);
			super.setSymetrie(1);
			super.setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			setParamAnimation(1, 1, false, 10, true, false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0, 0, false);
			super.setPresenceLibelle(false);
			setOpacite(100);
			super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11f, 2, 0, 1f, 0f), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42, 1, 200);
			super.setMonochome(false);
			setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
			// This stays the last call, after every property has been set.
			super.terminerInitialisation();
		};
	}

	public class GWDBTN_Login extends WDBouton {

		/**
		 * Only the button listens for clicks. The input fields below leave activerEcoute empty.
		 */
		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}

		// Position and size depend on the layout index
		@Override
		public void appliquerAgencement(int _agencement) {
			super.appliquerAgencement(_agencement);

			// Only layout indices 0 to 3 are handled. For any other index this override sets no
			// position or size. Unlike the input fields, the button changes size per layout as
			// well: it is 517 wide in layout 1 and about 281 wide elsewhere.
			switch (_agencement) {
				case 3:
					super.setPositionInitiale(524, 517) ;
					super.setTailleInitiale(281, 67) ;
					break ;
				case 2:
					super.setPositionInitiale(259, 507) ;
					super.setTailleInitiale(283, 67) ;
					break ;
				case 1:
					super.setPositionInitiale(8, 227) ;
					super.setTailleInitiale(517, 67) ;
					break ;
				case 0:
					super.setPositionInitiale(21, 428) ;
					super.setTailleInitiale(281, 67) ;
					break ;
			}
		}

		@Override
		public void clicSurBoutonGauche()
		{
				super.clicSurBoutonGauche();
				
				WDChaineU vWD_pseudo_v = new WDChaineU();
				WDEntier4 vWD_nb_mobiles = new WDEntier4();
				WDChaineU vWD_key_v = new WDChaineU();
				WDBuffer vWD_hashKey = new WDBuffer();
				{
					try
					{
						WDAPIFenetre_Commun.titreSuivant(WDContexte.compact("3F7B70C0A677ACF4E5C28A248D3D98D281DAD85E978C1080279EF058AB833C135EA5B8558E6D8C4BEF53C4DE46E23AEB"));
						WDAPIDivers_Commun.sablier(new WDBooleen(true).getInt());
						
						// Vérification des trois champs du login
						if (mWD_SAI_Compte.opEgal("", 1))
						{
							WDAPIDialogue.info(WDContexte.compact("5B3CD759342F330A3712D7E08A7BBDBBBF3092283C207F2262C07A8D74D4CDD4FEC19CE48ACBFB4C12AE1699364A61DF"));
							WDAPIDivers_Commun.donneFocusEtRetourUtilisateur(mWD_SAI_Compte);
						}
						if (mWD_SAI_Pseudo.opEgal("", 1))
						{
							WDAPIDialogue.info(WDContexte.compact("2DBE84C764B03A167B0737B9CA63176DF5C6F058DE4E65CC0B8CB57E8D09B82FBDBA5B3D77C93A7EFE28AECBE72A0E18"));
							WDAPIDivers_Commun.donneFocusEtRetourUtilisateur(mWD_SAI_Pseudo);
						}
						if (mWD_SAI_key.opEgal("", 1))
						{
							WDAPIDialogue.info("Indiquez votre clé Nuvio mobile (voir dans Nuvio..Préférences)");
							WDAPIDivers_Commun.donneFocusEtRetourUtilisateur(mWD_SAI_key);
						}
						
						// compte
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("el_compte"), WDAPIHF.getRubriqueSansCasseNiAccent("numero"), mWD_SAI_Compte);
						if (!WDAPIHF.hTrouve().getBoolean())
						{
							// Compte email non trouvé
							GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN, 1);
							WDAPIDialogue.erreur(WDContexte.compact("CF420A037763D1DD327B73C91AC79AE9B6291DBA26326168A3184CC2EAF5DC02"));
							WDAPIPersist.supprimeParametre(WDContexte.compact("10D0D21A17A3D10C9C5759EE123D34C28F27305789D0E64FC6F07DDD702B1607"));
							WDAPIDivers_Commun.donneFocusEtRetourUtilisateur(mWD_SAI_Compte);
						}
						
						// Test pseudo
						if (WDAPIHF.getFichierSansCasseNiAccent("el_compte").getRubriqueSansCasseNiAccent("pseudo").opDiff(mWD_SAI_Pseudo))
						{
							GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN, 1);
							WDAPIDialogue.erreur(WDContexte.compact("16CCD21A8E43CE540995B35AF8AAC8190E00E02BFE04D4BA285C9631544BBDD67E40E39FCBA4288F5963B2F2FC24EC38"));
							WDAPIPersist.supprimeParametre(WDContexte.compact("C7B9EF7432FA4380A51EB36641E3934E7ED760043BDC36898106914611DE69A5"));
							WDAPIDivers_Commun.donneFocusEtRetourUtilisateur(mWD_SAI_Compte);
						}
						
						// Test compte actif
						if (!WDAPIHF.getFichierSansCasseNiAccent("el_compte").getRubriqueSansCasseNiAccent("shareactif").getBoolean())
						{
							// le compte n'a pas été validé !
							GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN, 1);
							WDAPIPersist.supprimeParametre(WDContexte.compact("F3CD8105F10C40350F97F8DA8C0926AEC225BACB0771C7F9DB214DE1C59F0038"));
							WDAPIPersist.supprimeParametre(WDContexte.compact("81767C6CE45C130434CF366DF74A1E542E99BE55A2357B98587AE9DE7FC88E79"));
							mWD_BAKUP_IMEI.setValeur(WDObjetFactory.creerConst_GEN(""));
							WDAPINotificationPush.notifPushDesactive(new WDChaineU("COL_Push.DésActivationNotifPush"));
							WDAPIDialogue.erreur(WDContexte.compact("C6D6C41141D683E2E087BD41555F0203766E5F1F23BB635E7F77AED8BF6FC27FF5969B8FFF2C653868164601C53E44C92077A8AD71A30D3753ED48E737986334247C2092A699A98E8F5AF878B293C9B8"));
							WDAPIDivers_Commun.donneFocusEtRetourUtilisateur(mWD_SAI_Compte);
						}
						
						// Test id client trouvé
						if (WDAPIHF.getFichierSansCasseNiAccent("el_compte").getRubriqueSansCasseNiAccent("idclient").opEgal(0,0))
						{
							// compte non validé !
							GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN, 1);
							WDAPIPersist.supprimeParametre(WDContexte.compact("3E4D0B3EDC021F498FDDCFAF6BBBFB29E9B495687FA3632FBF80DD1DFF3B095A"));
							WDAPIPersist.supprimeParametre(WDContexte.compact("746738A60424FC74A739C82A63C4BADCBFC691C4C842A0073F4D6A797C91BE6A"));
							mWD_BAKUP_IMEI.setValeur(WDObjetFactory.creerConst_GEN(""));
							WDAPINotificationPush.notifPushDesactive(new WDChaineU("COL_Push.DésActivationNotifPush"));
							WDAPIDialogue.erreur("Vous devez d'abord lancer Nuvio au moins une fois avant d'utiliser l'appli mobile!");
							WDAPIDivers_Commun.donneFocusEtRetourUtilisateur(mWD_SAI_Compte);
						}
						else
						{
							// recherche du client rattaché au compte
							WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF.getRubriqueSansCasseNiAccent("idclient"), WDAPIHF.getFichierSansCasseNiAccent("el_compte").getRubriqueSansCasseNiAccent("idclient"));
							if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean())
							{
								// client introuvable
								GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN, 1);
								WDAPIPersist.supprimeParametre(WDContexte.compact("70A25D96386BDC6A39977980B056A3595CE04CAD46D718F72760E3B4081B847E"));
								WDAPIPersist.supprimeParametre(WDContexte.compact("C193411F4E186B09E6DA35B48AD0FD08721E37A35916343900013C46A25E5CAE"));
								mWD_BAKUP_IMEI.setValeur(WDObjetFactory.creerConst_GEN(""));
								WDAPINotificationPush.notifPushDesactive(new WDChaineU("COL_Push.DésActivationNotifPush"));
								WDAPIDialogue.erreur(WDContexte.compact("AC1E886F2BE7DC3FCC4F8F3C8A792277F47B23573A68A8D5F1585CFACB338385D1CEB1977F7A8F8F414B4893415D9BAA09F26C0B20A24138DABAC59872EEB999"));
								WDAPIDivers_Commun.donneFocusEtRetourUtilisateur(mWD_SAI_Compte);
							}
						}
						
						// Test date expiration
						if (WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("dateexpimobileactif").opInf(WDAPIDate_Commun.dateSys()))
						{
							// la période de validité est épuisée
							GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN, 1);
							WDAPIPersist.supprimeParametre(WDContexte.compact("EAA86CEA44CED800B74E5C74387469743CE3503A2C97660A43DA819D1BF5D076"));
							WDAPIPersist.supprimeParametre(WDContexte.compact("71B406415CC4BBC5D43F8F4C2BAAE3FAE0C257ED34AF34D3A42D44651AD2A9ED"));
							mWD_BAKUP_IMEI.setValeur(WDObjetFactory.creerConst_GEN(""));
							WDAPINotificationPush.notifPushDesactive(new WDChaineU("COL_Push.DésActivationNotifPush"));
							WDAPIDialogue.erreur(WDContexte.compact("506A1916C5FA3626FB4C624CA5635801D7B7708634EA95FCB0539C9B58B7F1A154A7122CA905AAEC720536CC9F25B6F63F488AA75960D43911B36C190F6B2663"));
							WDAPIDivers_Commun.donneFocusEtRetourUtilisateur(mWD_SAI_Compte);
						}
						
						// le pseudo est complété s'il est trop court, puis tronqué à 10 caractères
						vWD_pseudo_v.setValeur(mWD_SAI_Pseudo);
						if (WDAPIChaine.taille(vWD_pseudo_v).opInf(10))
						{
							vWD_pseudo_v.opPlusEgal(WDContexte.compact("44A057B785448296212A9F2A30E5460FC0D107CCB7E53B8B24D4733A792E2F23"));
						}
						vWD_pseudo_v.setValeur(WDAPIChaine.tronque(vWD_pseudo_v, 10));
						// hachage du Pseudo
						// ajout, deux fois, du caractère A suivi de 3 zéros avant le hachage
						{
							final WDEntier4 AUTO_VAL0 = new WDEntier4(2);
							WDObjet vWD_i_v = new WDEntier4(1).local();
							while (vWD_i_v.opInfEgal(AUTO_VAL0)) 
							{
								vWD_pseudo_v.opPlusEgal(new WDChaineU("A").opPlus(WDAPIChaine.repete(new WDChaineU("0"), 3)));
								vWD_i_v.opPostIncrement();
							}
						}
						vWD_hashKey.setValeur(WDAPIHash.hashChaine(0, vWD_pseudo_v));
						// conversion en texte du code de chaque octet du hachage
						{
							final WDEntier4 AUTO_VAL1 = new WDEntier4(WDAPIChaine.taille(vWD_hashKey));
							WDObjet vWD_i_v = new WDEntier4(1).local();
							while (vWD_i_v.opInfEgal(AUTO_VAL1)) 
							{
								vWD_key_v.opPlusEgal(WDAPINum.numeriqueVersChaine(WDAPIChaine.asc(vWD_hashKey.extraireSousElement(vWD_i_v.getInt())), new WDChaineU(WDContexte.compact("34E5194A224C33562E2B582F92F6133277CB080FADC0D724331CACA42AB8A807"))));
								vWD_i_v.opPostIncrement();
							}
						}
						// la clé saisie doit correspondre aux 6 premiers et 8 derniers caractères, en majuscules
						if (mWD_SAI_key.opDiff(WDAPIChaine.majuscule(WDAPIChaine.gauche(vWD_key_v, 6).opPlus(WDAPIChaine.droite(vWD_key_v, 8)))))
						{
							GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN, 1);
							WDAPIPersist.supprimeParametre(WDContexte.compact("789A1F86F09FAE387779EE468324A72A868D9A41D006A3FBCAD1881CA8A4569E"));
							WDAPIPersist.supprimeParametre(WDContexte.compact("9286B36B08C11ABDA5DDE94F5E2454270629B40A243ED41468F9A595258A6DCD"));
							mWD_BAKUP_IMEI.setValeur(WDObjetFactory.creerConst_GEN(""));
							WDAPINotificationPush.notifPushDesactive(new WDChaineU("COL_Push.DésActivationNotifPush"));
							WDAPIDialogue.erreur(WDContexte.compact("2B0CCBA3112AEAE5C29E3DDA4A70AE925CC35B1FE91DF466173B3036E0B1677817CB25C83454FE07336A11E77FD6CE23"));
							WDAPIDivers_Commun.donneFocusEtRetourUtilisateur(mWD_SAI_key);
						}
						
						// Récup imei dans la base ou le sauver
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("mobile"), WDAPIHF.getRubriqueSansCasseNiAccent("imei"), GWDPIB_Folio_Mobile.getInstance().vWD_gsIMEIvirtuel);
						if (WDAPIHF.hTrouve().getBoolean())
						{
							// enregistrement existant
							if (WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("idclient").opDiff(0))
							{
								// idclient déjà rempli
								WDAPIPersist.sauveParametre(WDContexte.compact("D49D5E6A7526E7F3535771F8C16545C62B685823EC8A27EF2D9C580D99F70CA5"), WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("idclient").getString());
								WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("infoperso").setValeur(mWD_SAI_Compte);
								WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("plateforme").setValeur(WDAPIExe.exeInfo(WDContexte.compact("6DBC86C64C38F61C07954950BEFEEA6D859A27654DBE6BB865AD8BCE547682C0")).opPlus("/").opPlus(WDAPISys.sysVersionAndroid()));
								WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("mobile"));
								mWD_BAKUP_IMEI.setValeur(GWDPIB_Folio_Mobile.getInstance().vWD_gsIMEIvirtuel);
								fWD_debloque();
							}
							else
							{
								// enregistrement à rattacher au client
								// comptage des mobiles déjà déclarés pour ce client
								WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_mobilepour1client"), new WDEntier4(0), new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("idclient")});
								
								vWD_nb_mobiles.setValeur(WDAPIHF.hNbEnr(WDAPIHF.getRequeteSansCasseNiAccent("req_mobilepour1client")));
								
								if (vWD_nb_mobiles.opSupEgal(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("nbmobilemax")))
								{
									WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("mobile"));
									WDAPIPersist.supprimeParametre(WDContexte.compact("8561C8A6B42172ED4D455BDA7C176B81ED05F54EA1C77DEA528DAAAB50FB1859"));
									WDAPIPersist.supprimeParametre(WDContexte.compact("D121A0B9E1ED2C8FA77EEE27FF64B0C204328DA04C01A61F1D2CA820513D2B64"));
									mWD_BAKUP_IMEI.setValeur(WDObjetFactory.creerConst_GEN(""));
									WDAPINotificationPush.notifPushDesactive(new WDChaineU("COL_Push.DésActivationNotifPush"));
									
									GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN, 1);
									WDAPIDialogue.erreur(WDAPIChaine.chaineConstruit(new WDChaineU("Vous avez déjà installé Nuvio Mobile sur %1 autres matériels. Vous avez droit à %2 maxi!"), new String[]{vWD_nb_mobiles.getString(), WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("nbmobilemax").getString()}).getString());
									WDAPIDivers_Commun.donneFocusEtRetourUtilisateur(mWD_SAI_key);
								}
								else
								{
									WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("idclient").setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("idclient"));
									WDAPIPersist.sauveParametre(WDContexte.compact("ACCB8406DFC1D203C958D3BE4E0B2C3009DA8740F779FB00542B86304063C8C8"), WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("idclient").getString());
									WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("infoperso").setValeur(mWD_SAI_Compte);
									WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("plateforme").setValeur(WDAPIExe.exeInfo(WDContexte.compact("9A56DF95FD012300E57E8B8B796E9A2CB0C558AD85F3E9D4A5B88A5BE57F1A02")).opPlus("/").opPlus(WDAPISys.sysVersionAndroid()));
									
									WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("mobile"));
									mWD_BAKUP_IMEI.setValeur(GWDPIB_Folio_Mobile.getInstance().vWD_gsIMEIvirtuel);
									
									fWD_debloque();
								}
							}
						}
						else
						{
							// enregistrement pas encore existant
							// comptage des mobiles déjà déclarés pour ce client
							WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_mobilepour1client"), new WDEntier4(0), new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("idclient")});
							
							vWD_nb_mobiles.setValeur(WDAPIHF.hNbEnr(WDAPIHF.getRequeteSansCasseNiAccent("req_mobilepour1client")));
							
							if (vWD_nb_mobiles.opSupEgal(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("nbmobilemax")))
							{
								GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN, 1);
								WDAPIPersist.supprimeParametre(WDContexte.compact("D8B371B2073283C5B6939D41100311939316A946E5D3689D5F16D96ADDB2B221"));
								WDAPIPersist.supprimeParametre(WDContexte.compact("A693683A41CD696E128B39A11A1088B6ABFE3A4CC94A3CA2CFE3E2D021B6E9EB"));
								mWD_BAKUP_IMEI.setValeur(WDObjetFactory.creerConst_GEN(""));
								WDAPINotificationPush.notifPushDesactive(new WDChaineU("COL_Push.DésActivationNotifPush"));
								WDAPIDialogue.erreur(WDAPIChaine.chaineConstruit(new WDChaineU("Vous avez déjà installé Nuvio Mobile sur %1 autres matériels. Vous avez droit à %2 maxi!"), new String[]{vWD_nb_mobiles.getString(), WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("nbmobilemax").getString()}).getString());
								WDAPIDivers_Commun.donneFocusEtRetourUtilisateur(mWD_SAI_key);
							}
							else
							{
								WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("mobile"));
								WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("imei").setValeur(GWDPIB_Folio_Mobile.getInstance().vWD_gsIMEIvirtuel);
								WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("idclient").setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("idclient"));
								WDAPIPersist.sauveParametre(WDContexte.compact("51496B5B26544482AF3F0AC3E9A6CFC09B9FFE52E98E9E935B5F3303D89941B5"), WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("idclient").getString());
								WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("infoperso").setValeur(mWD_SAI_Compte);
								WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("plateforme").setValeur(WDAPIExe.exeInfo(WDContexte.compact("C8DC66522CFDA379CAEE21583B45F4953D11E44D97AC5EEFB3B42A02FCC0362F")).opPlus("/").opPlus(WDAPISys.sysVersionAndroid()));
								
								WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("mobile"));
								mWD_BAKUP_IMEI.setValeur(GWDPIB_Folio_Mobile.getInstance().vWD_gsIMEIvirtuel);
								
								fWD_debloque();
							}
						}
					}
					catch(WDErreurNonFatale | WDException arg)
					{
						arg.catch_GEN();
					}
					finally
					{
						WDAPIDivers_Commun.sablier(new WDBooleen(false).getInt());
					}
				}
				
			}

    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
      super.setQuid(2537533500390195407L);
      super.setChecksum("1403021621");
      super.setNom("BTN_Login");
      super.setType(4);
      super.setBulle("");
      super.setLibelle("Accès");
      super.setMenuContextuelSysteme();
      super.setNote("", "");
      super.setCurseurSouris(0);
      super.setNavigable(true);
      super.setEtatInitial(0);
      
      // Position and size come from the current layout index rather than fixed values.
      // getSurchargeAgencement below returns 3 for this control.
      appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
      
      super.setPlan(1);
      super.setImageEtat(1);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(6);
      super.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
      super.setParamAccessibilite(false, "", "");
      super.setNumTab(3);
      super.setLettreAppel(65535);
      super.setTypeBouton(0);
      super.setTypeActionPredefinie(0);
      super.setBoutonOnOff(false);
      super.setTauxParallaxe(0, 0, false);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(4);
      super.setPresenceLibelle(true);
      super.setImage("", 0, 2, 1, null, null, null);
      super.setOpacite(100);
      super.setStyleLibelleRepos(GWDFFEN_001.this.getCouleur_GEN(-1), creerPolice_GEN("Arial", (float)-8.0, 2, 1, (float)1.0, (float)0.0), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setStyleLibelleSurvol(GWDFFEN_001.this.getCouleur_GEN(-1), creerPolice_GEN("Arial", (float)-8.0, 2, 1, (float)1.0, (float)0.0), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setStyleLibelleEnfonce(GWDFFEN_001.this.getCouleur_GEN(-1), creerPolice_GEN("Arial", (float)-8.0, 2, 1, (float)1.0, (float)0.0), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-2039584), GWDFFEN_001.this.getCouleur_GEN(-10461088), GWDFFEN_001.this.getCouleur_GEN(-6723257), (double)2.0, (double)2.0, 1, 1, 0, null));
      super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-2039584), GWDFFEN_001.this.getCouleur_GEN(-10461088), GWDFFEN_001.this.getCouleur_GEN(-1522000), (double)2.0, (double)2.0, 1, 1, 0, null));
      super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-2039584), GWDFFEN_001.this.getCouleur_GEN(-10461088), GWDFFEN_001.this.getCouleur_GEN(-1149694), (double)2.0, (double)2.0, 1, 1, 0, null));
      super.setCadreGrise(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-2039584), GWDFFEN_001.this.getCouleur_GEN(-10461088), GWDFFEN_001.this.getCouleur_GEN(-6723257), (double)2.0, (double)2.0, 1, 1, 0, null));
      super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 13, 13, 13, 13);
      super.setImageFond("E:\\Mes Projets Mobile\\IBFolio_Mobile\\CA_MyPhone_Green.gif?E5_A1A6A1A6A1_3NP_13_13_13_13", 1, 0, 1, 6);
      super.setParamAnimationChamp(41, 32, 300);
      super.setParamAnimationChamp(42, 1, 200);
      super.setMarges(3, 3, 2);
      super.setDefilementAutomatique(false);
      super.setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
      activerEcoute();
      super.terminerInitialisation();
    }

    public int getSurchargeAgencement()
    {
      return 3;
    }

	}

	/**
	 * Key input field. Its tab number 2 places it after the pseudo field.
	 */
	public class GWDSAI_key extends WDChampSaisieSimple {

		@Override
		public int getSurchargeAgencement() {
			return 2 ;
		}

		/**
		 * Left empty, so this field registers no listeners of its own.
		 */
		@Override
		public void activerEcoute() {

		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			// The owning window is set first, before any other setting.
			super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			// Label width 81 plus input width 202 gives 283, the field width set at the initial
			// size below.
			super.setRectLibelle(0, 2, 81, 40);
			super.setRectCompPrincipal(81, 2, 202, 40);
			super.setQuid(2537533500390064335L);
			super.setChecksum("1402889637");
			super.setNom("SAI_key");
			setType(20001);
			super.setBulle("");
			super.setLibelle("Clé:");
			super.setMenuContextuel(null);
			setNote("", "");
			super.setCurseurSouris(0);
			super.setTaille(14);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// The override only sets a position, so the size set on the next line applies in every
			// layout. A size that should vary by layout would have to go into the override
			// instead.
			appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
			// Height 44. In layout 0 the pseudo field sits at y 282 and is 48 high, so it ends at
			// 330, which leaves a 5 px gap above this field at 335. Layouts 1, 2 and 3 keep the
			// same 5 px gap.
			super.setTailleInitiale(283, 44);
			super.setValeurInitiale("");
			super.setPlan(1);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("2", 0));
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
			setParamAccessibilite(false, "", "");
			super.setEllipse(0);
			super.setIndication("Voir sur MonPortail");
			// Tab order is pseudo (1), then key (2).
			super.setNumTab(2);
			super.setModeAscenseur(2, 2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0);
			super.setSelectionEnAffichage(true);
			setNullSiVide(false);
			super.setPersistant(true);
			setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU("", 0));
			setParamBtnActionClavier(0, "");
			setMiseABlancSiZero(true);
			super.setVerifieOrthographe(false);
			super.setTauxParallaxe(0, 0, false);
			super.setBoutonSuppression(0);
			super.setPresenceLibelle(true);
			setOpacite(100);
			super.setStyleLibelle(
					GWDFFEN_001.this.getCouleur_GEN(-16777216)
							, creerPolice_GEN("Droid Sans", -8.0F, 2, 1, 1.0F, 0.0F)
							, -2
							, 0
							, GWDFFEN_001.this.getCouleur_GEN(-8355712)) ;
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
					GWDFFEN_001.this.getCouleur_GEN(-2039584)
					, GWDFFEN_001.this.getCouleur_GEN(-10461088)
					, GWDFFEN_001.this.getCouleur_GEN(-16777216, true)
					, 2.0, 2.0
					, 0
					, 1
					, 0
					, null), 0, 0, 0, 0) ;
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN("E:\\Mes Projets Mobile\\MonPortail_Mobile\\ActivPhone 4_Edt.png?E5_3NP_8_8_8_8",
					new int[]{ 1, 4, 1 , 2 , 0 , 2 , 1 , 4 , 1 }
					, new int[]{8,8,8,8}
					, GWDFFEN_001.this.getCouleur_GEN(-1)
					, 5
					, 1
					, null), 2, 0, 0, 0);
			super.setStyleSaisie(
					GWDFFEN_001.this.getCouleur_GEN(-9677236)
							, creerPolice_GEN("Droid Sans", -13.0F, 2, 0, 1.0F, 0.0F)
							) ;
			super.setStyleTexteIndication(
					GWDFFEN_001.this.getCouleur_GEN(-8355712)
							, creerPolice_GEN("Droid Sans", -8.0F, 2, 0, 1.0F, 0.0F)
							, 0) ;
			super.setStyleJeton(WDCadreFactory.creerCadre_GEN(27,
					GWDFFEN_001.this.getCouleur_GEN(-32768)
					, GWDFFEN_001.this.getCouleur_GEN(-32768)
					, GWDFFEN_001.this.getCouleur_GEN(-32768)
					, 4.0, 4.0
					, 1
					, 1
					, 0
					, null), GWDFFEN_001.this.getCouleur_GEN(-1)
					, GWDFFEN_001.this.getCouleur_GEN(-16777215, true)
					, ""
					, 1) ;
			setParamSaisieObligatoire(false, true);
			setParamErreurSaisieInvalide("", true, false, false) ;
			setParamErreurSaisieObligatoire("", true, false, false) ;
			setParamIndicationSaisieObligatoire(true, false, false);
			setVisualisationMarkdown(false) ;
			setStyleChampErreurSaisieInvalide(null, null, GWDFFEN_001.this.getCouleur_GEN(-16776961), GWDFFEN_001.this.getCouleur_GEN(-16776961)) ;
			setStyleLibelleErreurSaisieInvalide(
					GWDFFEN_001.this.getCouleur_GEN(-16777216),
					creerPolice_GEN("Droid Sans", -8.0F, 2, 1, 1.0F, 0.0F)) ;
			setStylePictoErreurSaisieInvalide(21, 141) ;
			setStyleChampErreurSaisieObligatoire(null, null, GWDFFEN_001.this.getCouleur_GEN(-16776961), GWDFFEN_001.this.getCouleur_GEN(-16776961)) ;
			setStyleLibelleErreurSaisieObligatoire(GWDFFEN_001.this.getCouleur_GEN(-16777216),
					creerPolice_GEN("Droid Sans", -8.0F, 2, 1, 1.0F, 0.0F)) ;
			setStylePictoErreurSaisieObligatoire(21, 141) ;
			setStyleChampIndicationSaisieObligatoire(null, null, GWDFFEN_001.this.getCouleur_GEN(-16776961), GWDFFEN_001.this.getCouleur_GEN(-16776961)) ;
			setStyleLibelleIndicationSaisieObligatoire(GWDFFEN_001.this.getCouleur_GEN(-16777216),
					creerPolice_GEN("Droid Sans", -8.0F, 2, 1, 1.0F, 0.0F)) ;
			setStylePictoIndicationSaisieObligatoire(21, 141) ;
			super.setParamAnimationChamp(42, 1, 200);
			setParamBoutonActionGauche("", 1, 0, 0, 2);
			setParamBoutonActionDroit("", 1, 0, 0, 2);
			setMargeBoutonActionGauche(2, 2, 2, 2);
			setMargeBoutonActionDroit(2, 2, 2, 2);
			setRemplissageAuto(1) ;
			setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true)) ;
			// Called last, after all settings above have been applied.
			super.terminerInitialisation();
		}

		// Position depends on the layout index
		@Override
		public void appliquerAgencement(int _agencement) {
			super.appliquerAgencement(_agencement);

			// Only the position changes per layout. Indices other than 0 to 3 set no position
			// here. The y values must stay in step with the pseudo field's positions.
			switch (_agencement) {
				case 1:
					super.setPositionInitiale(241, 181) ;
					break ;
				case 2:
					super.setPositionInitiale(260, 380) ;
					break ;
				case 0:
					super.setPositionInitiale(21, 335) ;
					break ;
				case 3:
					super.setPositionInitiale(482, 398) ;
					break ;
			}
		}

	}

	/**
	 * Pseudo input field. It is first in tab order and sits directly above the key field in every
	 * layout.
	 */
	public class GWDSAI_Pseudo extends WDChampSaisieSimple {

		@Override
		public int getSurchargeAgencement() {
			return 2 ;
		}

		/**
		 * Left empty, so this field registers no listeners of its own.
		 */
		@Override
		public void activerEcoute() {

		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			// Label width 98 plus input width 185 gives 283, the same total width as the key
			// field.
			super.setRectLibelle(0, 2, 98, 44);
			super.setRectCompPrincipal(98, 2, 185, 44);
			super.setQuid(2537533500389933263L);
			super.setChecksum("1402758565");
			super.setNom("SAI_Pseudo");
			setType(20001);
			super.setBulle("");
			super.setLibelle("Pseudo:");
			super.setMenuContextuel(null);
			setNote("", "");
			super.setCurseurSouris(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
			// Height 48 is 4 more than the key field. The key field's y positions assume this
			// height.
			super.setTailleInitiale(283, 48);
			super.setValeurInitiale("");
			super.setPlan(1);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0", 0));
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
			setParamAccessibilite(false, "", "");
			super.setEllipse(0);
			super.setIndication("ex: MonPseudo");
			super.setNumTab(1);
			super.setModeAscenseur(2, 2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(0);
			super.setSelectionEnAffichage(true);
			setNullSiVide(false);
			super.setPersistant(true);
			setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU("", 0));
			setParamBtnActionClavier(0, "");
			setMiseABlancSiZero(true);
			super.setVerifieOrthographe(false);
			super.setTauxParallaxe(0, 0, false);
			super.setBoutonSuppression(0);
			super.setPresenceLibelle(true);
			setOpacite(100);
			super.setStyleLibelle(
					GWDFFEN_001.this.getCouleur_GEN(-16777216)
							, creerPolice_GEN("Droid Sans", -8.0F, 2, 1, 1.0F, 0.0F)
							, -2
							, 0
							, GWDFFEN_001.this.getCouleur_GEN(-8355712)) ;
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
					GWDFFEN_001.this.getCouleur_GEN(-2039584)
					, GWDFFEN_001.this.getCouleur_GEN(-10461088)
					, GWDFFEN_001.this.getCouleur_GEN(-16777216, true)
					, 2.0, 2.0
					, 0
					, 1
					, 0
					, null), 0, 0, 0, 0) ;
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN("E:\\Mes Projets Mobile\\MonPortail_Mobile\\ActivPhone 4_Edt.png?E5_3NP_8_8_8_8",
					new int[]{ 1, 4, 1 , 2 , 0 , 2 , 1 , 4 , 1 }
					, new int[]{8,8,8,8}
					, GWDFFEN_001.this.getCouleur_GEN(-1)
					, 5
					, 1
					, null), 2, 0, 0, 0);
			super.setStyleSaisie(
					GWDFFEN_001.this.getCouleur_GEN(-9677236)
							, creerPolice_GEN("Droid Sans", -13.0F, 2, 0, 1.0F, 0.0F)
							) ;
			super.setStyleTexteIndication(
					GWDFFEN_001.this.getCouleur_GEN(-8355712)
							, creerPolice_GEN("Droid Sans", -8.0F, 2, 0, 1.0F, 0.0F)
							, 0) ;
			super.setStyleJeton(WDCadreFactory.creerCadre_GEN(27,
					GWDFFEN_001.this.getCouleur_GEN(-32768)
					, GWDFFEN_001.this.getCouleur_GEN(-32768)
					, GWDFFEN_001.this.getCouleur_GEN(-32768)
					, 4.0, 4.0
					, 1
					, 1
					, 0
					, null), GWDFFEN_001.this.getCouleur_GEN(-1)
					, GWDFFEN_001.this.getCouleur_GEN(-16777215, true)
					, ""
					, 1) ;
			setParamSaisieObligatoire(false, true);
			setParamErreurSaisieInvalide("", true, false, false) ;
			setParamErreurSaisieObligatoire("", true, false, false) ;
			setParamIndicationSaisieObligatoire(true, false, false);
			setVisualisationMarkdown(false) ;
			setStyleChampErreurSaisieInvalide(null, null, GWDFFEN_001.this.getCouleur_GEN(-16776961), GWDFFEN_001.this.getCouleur_GEN(-16776961)) ;
			setStyleLibelleErreurSaisieInvalide(
					GWDFFEN_001.this.getCouleur_GEN(-16777216),
					creerPolice_GEN("Droid Sans", -8.0F, 2, 1, 1.0F, 0.0F)) ;
			setStylePictoErreurSaisieInvalide(21, 141) ;
			setStyleChampErreurSaisieObligatoire(null, null, GWDFFEN_001.this.getCouleur_GEN(-16776961), GWDFFEN_001.this.getCouleur_GEN(-16776961)) ;
			setStyleLibelleErreurSaisieObligatoire(GWDFFEN_001.this.getCouleur_GEN(-16777216),
					creerPolice_GEN("Droid Sans", -8.0F, 2, 1, 1.0F, 0.0F)) ;
			setStylePictoErreurSaisieObligatoire(21, 141) ;
			setStyleChampIndicationSaisieObligatoire(null, null, GWDFFEN_001.this.getCouleur_GEN(-16776961), GWDFFEN_001.this.getCouleur_GEN(-16776961)) ;
			setStyleLibelleIndicationSaisieObligatoire(GWDFFEN_001.this.getCouleur_GEN(-16777216),
					creerPolice_GEN("Droid Sans", -8.0F, 2, 1, 1.0F, 0.0F)) ;
			setStylePictoIndicationSaisieObligatoire(21, 141) ;
			super.setParamAnimationChamp(42, 1, 200);
			setParamBoutonActionGauche("", 1, 0, 0, 2);
			setParamBoutonActionDroit("", 1, 0, 0, 2);
			setMargeBoutonActionGauche(2, 2, 2, 2);
			setMargeBoutonActionDroit(2, 2, 2, 2);
			setRemplissageAuto(1) ;
			setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true)) ;
			super.terminerInitialisation();
		}

		// Position depends on the layout index
		@Override
		public void appliquerAgencement(int _agencement) {
			super.appliquerAgencement(_agencement);

			// Each y value here plus 48 plus 5 must equal the key field's y in the same layout.
			// For example, layout 2 gives 327 + 48 + 5 = 380. Moving one field without the other
			// breaks that gap.
			switch (_agencement) {
				case 1:
					super.setPositionInitiale(241, 128) ;
					break ;
				case 2:
					super.setPositionInitiale(259, 327) ;
					break ;
				case 0:
					super.setPositionInitiale(21, 282) ;
					break ;
				case 3:
					super.setPositionInitiale(481, 345) ;
					break ;
			}
		}

	}

  public class GWDBTN_FERMER extends WDBouton
  {
    public void initialiserObjet()
    {
      // The base initialisation comes first and terminerInitialisation comes last. All property
      // setters run between the two.
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
      super.setQuid(2537790574988857417L);
      super.setChecksum("734241406");
      super.setNom("BTN_FERMER");
      super.setType(4);
      super.setBulle("");
      super.setLibelle("Fermer");
      super.setMenuContextuelSysteme();
      super.setNote("", "");
      super.setCurseurSouris(0);
      super.setNavigable(true);
      super.setEtatInitial(0);
      
      // The button spans x 198..307 and y 5..45, which keeps it inside the 75-high banner strip.
      super.setPositionInitiale(198, 5);
      super.setTailleInitiale(110, 41);
      super.setPlan(3);
      super.setImageEtat(5);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      // 134217727 is 2^27 − 1. The other controls use Integer.MAX_VALUE as their upper bound.
      super.setTailleMax(134217727, 134217727);
      super.setVisibleInitial(true);
      // Altitude 9 is the highest on this screen, above IMG_zoom (8), BTN_Login (6), the banner
      // (2) and the background (1).
      super.setAltitude(9);
      super.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0, false);
      super.setParamAccessibilite(false, "", "");
      super.setNumTab(5);
      super.setLettreAppel(1073741939);
      super.setTypeBouton(3);
      super.setTypeActionPredefinie(0);
      super.setBoutonOnOff(false);
      super.setTauxParallaxe(0, 0, false);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(5);
      super.setPresenceLibelle(true);
      super.setImage("E:\\Mes Projets Mobile\\IBFolio_Mobile\\fermer1.png?E5", 0, 2, 5, null, null, null);
      super.setOpacite(100);
      super.setStyleLibelleRepos(GWDFFEN_001.this.getCouleur_GEN(-1522000), creerPolice_GEN("Droid Sans", (float)-8.0, 2, 0, (float)1.0, (float)0.0), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setStyleLibelleSurvol(GWDFFEN_001.this.getCouleur_GEN(-1522000), creerPolice_GEN("Droid Sans", (float)-8.0, 2, 0, (float)1.0, (float)0.0), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setStyleLibelleEnfonce(GWDFFEN_001.this.getCouleur_GEN(-1522000), creerPolice_GEN("Droid Sans", (float)-8.0, 2, 0, (float)1.0, (float)0.0), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-1, true), GWDFFEN_001.this.getCouleur_GEN(-4210753), GWDFFEN_001.this.getCouleur_GEN(-1, true), (double)2.0, (double)2.0, 1, 1, 0, null));
      super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-1, true), GWDFFEN_001.this.getCouleur_GEN(-4210753), GWDFFEN_001.this.getCouleur_GEN(-1522000), (double)2.0, (double)2.0, 1, 1, 0, null));
      super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-1, true), GWDFFEN_001.this.getCouleur_GEN(-4210753), GWDFFEN_001.this.getCouleur_GEN(-2500135), (double)2.0, (double)2.0, 1, 1, 0, null));
      super.setCadreGrise(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-1, true), GWDFFEN_001.this.getCouleur_GEN(-4210753), GWDFFEN_001.this.getCouleur_GEN(-1, true), (double)2.0, (double)2.0, 1, 1, 0, null));
      super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 8, 8, 8, 8);
      super.setImageFond("", 4, 0, 1, 1);
      super.setParamAnimationChamp(41, 32, 300);
      super.setParamAnimationChamp(42, 1, 200);
      super.setMarges(3, 3, 2);
      super.setDefilementAutomatique(false);
      super.setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
      // Listening is enabled before terminerInitialisation, so the button responds as soon as it
      // is live.
      activerEcoute();
      
      super.terminerInitialisation();
    }

    public void activerEcoute()
    {
      // Enables click listening so clicSurBoutonGauche receives taps on this button.
      super.activerEcouteurClic();
    }
  
    /**
     * Closes the zoom view and returns to the list, keeping the swipe position.
     */
    public void clicSurBoutonGauche()
    {
      super.clicSurBoutonGauche();
      try
      {
        // Switches FEN_001 to plan 2. This button and IMG_zoom are both on plan 3, so switching
        // plans hides the zoom view.
        GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN, 2);
        // Redisplays the looper from the current index so the list opens on the record last
        // reached by swiping.
        WDAPIZoneRepetee.zoneRepeteeAffiche(mWD_ONG_Display.mWD_ZR_REQ_ELCourbes, vWD_gnIndiceActionParcourue);
      }catch(WDErreurNonFatale erreur){
        erreur.catch_GEN();
      }catch(WDException erreur){
        erreur.catch_GEN();
      }
    }
  
  }
  
  
  public class GWDIMG_Fond extends WDChampImage
  {
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
      super.setRectCompPrincipal(0, 0, 320, 434);
      super.setQuid(2537533500389277888L);
      super.setChecksum("1402105926");
      super.setNom("IMG_Fond");
      super.setType(8);
      super.setBulle("");
      super.setLibelle("");
      super.setMenuContextuelSysteme();
      super.setNote("", "");
      super.setCurseurSouris(0);
      super.setNavigable(false);
      super.setEtatInitial(1);
      // Starts at y = 75, directly under the 75-high banner IMG_SansNom1 at (0,0), so the two do
      // not overlap.
      super.setPositionInitiale(0, 75);
      super.setTailleInitiale(320, 434);
      
      super.setValeurInitiale("E:\\Mes Projets Mobile\\IBFolio_Mobile\\Bg_Max1.jpg?_3NP_20_20_0_0");
      super.setPlan(1);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(1);
      super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0, false);
      super.setParamAccessibilite(false, "", "");
      super.setTransparence(1);
      super.setParamImage(5, 0, true, 100);
      super.setSymetrie(0);
      super.setZoneClicage(false);
      super.setPCodeMultitouch(false);
      super.setChargementEnTacheDeFond(false);
      super.setOrientationExif(false);
      super.setParamAnimation(1, 1, false, 300, true, false);
      super.setAnimationInitiale(false);
      super.setTauxParallaxe(0, 0, false);
      super.setPresenceLibelle(false);
      super.setOpacite(100);
      super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16579837), creerPolice_GEN("Arial", (float)-8.0, 2, 0, (float)1.0, (float)0.0), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-3355444), GWDFFEN_001.this.getCouleur_GEN(-11776948), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), (double)2.0, (double)2.0, 0, 1, 0, null), 0, 0, 0, 0);
      super.setParamAnimationChamp(42, 1, 200);
      super.setMonochome(false);
      super.setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
      super.terminerInitialisation();
    }

    public void activerEcoute()
    {
    }
  
  }
  
  
  public class GWDIMG_SansNom1 extends WDChampImage
  {
    /**
     * One size per layout index: width 320, 533, 800 or 1280, always 75 high at (0,0). Any index
     * outside 0..3 leaves the size set by the base class.
     */
    public void appliquerAgencement(int idxDim)
    {
      super.appliquerAgencement(idxDim);
      
      switch (idxDim)
      {
        case 0 :
          super.setRectCompPrincipal(0, 0, 320, 75);
          super.setPositionInitiale(0, 0);
          super.setTailleInitiale(320, 75);
          
          break;
        case 1 :
          super.setRectCompPrincipal(0, 0, 533, 75);
          super.setPositionInitiale(0, 0);
          super.setTailleInitiale(533, 75);
          
          break;
        case 2 :
          super.setRectCompPrincipal(0, 0, 800, 75);
          super.setPositionInitiale(0, 0);
          super.setTailleInitiale(800, 75);
          
          break;
        case 3 :
          super.setRectCompPrincipal(0, 0, 1280, 75);
          super.setPositionInitiale(0, 0);
          super.setTailleInitiale(1280, 75);
      }
  
    }

    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
      
      // The layout is applied before the remaining properties so the size for the current layout
      // index is in place first.
      appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
      
      super.setQuid(2537533500389540032L);
      super.setChecksum("1402368070");
      super.setNom("IMG_SansNom1");
      super.setType(30001);
      super.setBulle("");
      super.setLibelle("");
      super.setMenuContextuelSysteme();
      super.setNote("", "");
      super.setCurseurSouris(0);
      super.setNavigable(false);
      super.setEtatInitial(0);
      
      super.setValeurInitiale("E:\\Mes Projets Mobile\\IBFolio_Mobile\\Bandeau email Vert2.png");
      super.setPlan(1);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(2);
      super.setAncrageInitial(4, 1000, 1000, 500, 1000, 0, false);
      super.setParamAccessibilite(false, "", "");
      super.setTransparence(1);
      super.setParamImage(6, 0, true, 100);
      super.setSymetrie(0);
      super.setZoneClicage(true);
      super.setPCodeMultitouch(false);
      super.setChargementEnTacheDeFond(false);
      super.setOrientationExif(false);
      super.setParamAnimation(1, 1, false, 300, true, false);
      super.setAnimationInitiale(false);
      super.setTauxParallaxe(0, 0, false);
      super.setPresenceLibelle(false);
      super.setOpacite(100);
      super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16579837), creerPolice_GEN("Arial", (float)-8.0, 2, 0, (float)1.0, (float)0.0), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-3355444), GWDFFEN_001.this.getCouleur_GEN(-11776948), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), (double)2.0, (double)2.0, 0, 1, 0, null), 0, 0, 0, 0);
      super.setParamAnimationChamp(42, 1, 200);
      super.setMonochome(false);
      super.setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
      super.terminerInitialisation();
    }

    public void activerEcoute()
    {
    }
  
    public int getSurchargeAgencement()
    {
      return 3;
    }
  
  }
  
  
  public class GWDIMG_zoom extends WDChampImage 
  {
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
      super.setRectCompPrincipal(0, 0, 316, 406);
      super.setQuid(2537789844837037799L);
      super.setChecksum("726863762");
      super.setNom("IMG_zoom");
      super.setType(30001);
      super.setBulle("");
      super.setLibelle("");
      super.setMenuContextuelSysteme();
      super.setNote("", "");
      super.setCurseurSouris(0);
      super.setNavigable(false);
      super.setEtatInitial(0);
      // Inset by 2 px on each side of the 320-wide screen (2 + 316 + 2 = 320). It spans y
      // 101..506, inside IMG_Fond's 75..508.
      super.setPositionInitiale(2, 101);
      super.setTailleInitiale(316, 406);
      // Starts with no image. The first swipe loads the "courbe" column into it.
      super.setValeurInitiale("");
      super.setPlan(3);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(8);
      super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0, false);
      super.setParamAccessibilite(false, "", "");
      super.setTransparence(1);
      super.setParamImage(6, 2, true, 800);
      super.setSymetrie(0);
      super.setZoneClicage(true);
      super.setPCodeMultitouch(false);
      super.setChargementEnTacheDeFond(false);
      super.setOrientationExif(false);
      super.setParamAnimation(1, 1, false, 300, true, false);
      super.setAnimationInitiale(false);
      super.setTauxParallaxe(0, 0, false);
      super.setPresenceLibelle(false);
      super.setOpacite(100);
      super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16579837), creerPolice_GEN("Arial", (float)-8.0, 2, 0, (float)1.0, (float)0.0), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-3355444), GWDFFEN_001.this.getCouleur_GEN(-11776948), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), (double)2.0, (double)2.0, 0, 1, 0, null), 0, 0, 0, 0);
      super.setParamAnimationChamp(42, 1, 200);
      super.setMonochome(false);
      super.setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
      activerEcoute();
      super.terminerInitialisation();
    }

    public void activerEcoute()
    {
      // Enables gesture listening. Without it fling() is never delivered to this image.
      super.activerEcouteurGeste();
    }
  
    // Each swipe moves one record forward or back in the curves query and shows it
    public void fling()
    {
      super.fling();
      try
      {
        if (WDGesture.Direction.opEgal(2, 0))
        {
          // Forward only while the index is below the count. At the last record a toast is shown
          // instead, so the cursor never reads past the end.
          if (vWD_gnIndiceActionParcourue.opInf(vWD_gnNbActions))
          {
            // The index is incremented before hLitSuivant so the counter and the cursor move
            // together. Reordering these lines would leave the index one step off the displayed
            // record.
            vWD_gnIndiceActionParcourue.opPostIncrement();
            WDAPIHF.hLitSuivant(WDAPIHF.getRequeteSansCasseNiAccent("req_elcourbes"));
            // The image takes the "courbe" column of the record just read, and LIB_PutZoom takes
            // its "symbol" column, so both controls show the same record.
            this.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_elcourbes").getRubriqueSansCasseNiAccent("courbe"));
            GWDFFEN_001.this.mWD_LIB_PutZoom.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_elcourbes").getRubriqueSansCasseNiAccent("symbol"));
          }else
          {
            WDAPIToast.toastAffiche(WDContexte.compact("3CC3CBDB137424E83E6234868CF8BEB3BE0F44627BEF766126121B02F2CFBABBBEF52E6591AD73EE4EE2C7A8A389C37C"), 0, 1, 1);
          }
        }else if (WDGesture.Direction.opEgal(1, 0))
        {
          // Back only while the index is above 1. At the first record a toast is shown instead of
          // reading before the start of the query.
          if (vWD_gnIndiceActionParcourue.opSup(1))
          {
            // This mirrors the forward branch: the index is decremented before hLitPrecedent so it
            // stays aligned with the cursor.
            vWD_gnIndiceActionParcourue.opPostDecrement();
            WDAPIHF.hLitPrecedent(WDAPIHF.getRequeteSansCasseNiAccent("req_elcourbes"));
            this.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_elcourbes").getRubriqueSansCasseNiAccent("courbe"));
            GWDFFEN_001.this.mWD_LIB_PutZoom.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_elcourbes").getRubriqueSansCasseNiAccent("symbol"));
          }else
          {
            WDAPIToast.toastAffiche(WDContexte.compact("C9ABFD48B1D3F033A2DBF500F824B083E7F8C68E58784EF2C47D4BCF5A53372C4DD3F46EE4C1DAFBE89B3FC135A9C66D"), 0, 1, 1);
          }
        }
      }catch(WDErreurNonFatale erreur){
        erreur.catch_GEN();
      }catch(WDException erreur){
        erreur.catch_GEN();
      }
    }
  
  }
      
      /**
       * The scan button reads a barcode and puts its raw value into the key field.
       */
      public class GWDBTN_SansNom1 extends WDBouton /*(Bouton)*/
         {
         @Override
         public void initialiserObjet()
            {
            // Base initialisation runs before any property is set here.
            super.initialiserObjet();
            
            super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
            super.setQuid(2538855735350060343L);
            super.setChecksum("616349742");
            super.setNom("BTN_SansNom1");
            setType(4);
            super.setBulle("");
            	  setLibelle("Scan du code sur DemoPortail");	// Ce bouton a un libellé !
            	  super.setMenuContextuelSysteme();
            	  setNote("","");
            	  super.setCurseurSouris(0);
            	  super.setNavigable(true);
            	  super.setEtatInitial(0);
            	  // The layout is applied during initialisation, so the current layout index must
            	  // already be known here.
            	  appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
            	  super.setPlan(1);
            	  super.setImageEtat(5);
            	  super.setImageFondEtat(5);
            	  super.setTailleMin(0,0);
            	  super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
            	  super.setVisibleInitial(true);
            	  super.setAltitude(11);
            	  setParamAccessibilite(false,"","");
            	  super.setNumTab(6);
            	  super.setLettreAppel(65535);
            	  super.setTypeBouton(0);
            	  super.setTypeActionPredefinie(0);
            	  setBoutonOnOff(false);
            	  super.setTauxParallaxe(0,0,false);
            	  super.setLibelleVAlign(1);
            	  super.setLibelleHAlign(4);
            	  super.setPresenceLibelle(true);
            	  super.setImage("E:\\Mes Projets Mobile\\IBFolio_Mobile\\qrcode.png?E5",0,2,5,null,null,null);
            	  setOpacite(100);
            	  super.setStyleLibelleRepos(GWDFFEN_001.this.getCouleur_GEN(-8388608),creerPolice_GEN("Droid Sans",-7.0F,2,0,1.0F,0.0F),0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
            	  super.setStyleLibelleSurvol(GWDFFEN_001.this.getCouleur_GEN(-8388608),creerPolice_GEN("Droid Sans",-7.0F,2,0,1.0F,0.0F),0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
            	  super.setStyleLibelleEnfonce(GWDFFEN_001.this.getCouleur_GEN(-8388608),creerPolice_GEN("Droid Sans",-7.0F,2,0,1.0F,0.0F),0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
            	  super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-1,true),GWDFFEN_001.this.getCouleur_GEN(-4210753),GWDFFEN_001.this.getCouleur_GEN(-1,true),2.000000,2.000000,1,1,0,null));
            	  super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-1,true),GWDFFEN_001.this.getCouleur_GEN(-4210753),GWDFFEN_001.this.getCouleur_GEN(-1,true),2.000000,2.000000,1,1,0,null));
            	  super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-1,true),GWDFFEN_001.this.getCouleur_GEN(-4210753),GWDFFEN_001.this.getCouleur_GEN(-1,true),2.000000,2.000000,1,1,0,null));
            	  super.setCadreGrise(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-1,true),GWDFFEN_001.this.getCouleur_GEN(-4210753),GWDFFEN_001.this.getCouleur_GEN(-1,true),2.000000,2.000000,1,1,0,null));
            	  super.setImageFond9Images(new int[] {1,4,1,2,2,2,1,4,1},10,10,8,8);
            	  super.setImageFond("E:\\Mes Projets Mobile\\IBFolio_Mobile\\80 Cirrus0032.png?E5_3NP_8_8_10_10",1,0,1,1);
            	  super.setParamAnimationChamp(41,32,300);
            	  super.setParamAnimationChamp(42,1,200);
            	  super.setMarges(3,3,2);
            	  super.setDefilementAutomatique(false);
            	  setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
            	  activerEcoute(); // Prévoir le traitement du clic, ouverture de fenêtre, etc.
            	  // This comes last, after every property is set and the click listener is on.
            	  super.terminerInitialisation();
            }
         @Override
         public int getSurchargeAgencement()
         {
           return 7;
         }
         @Override
         public void appliquerAgencement(int indexAgencement)
         {
           super.appliquerAgencement(indexAgencement);
           // Each of indexes 0 to 3 sets position, size and anchoring together. Any other index
           // keeps the base values.
           switch (indexAgencement)
           {
         case 0:
           super.setPositionInitiale(20, 169);
           super.setTailleInitiale(281, 43);
           super.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
           break;
         case 1:
           super.setPositionInitiale(2, 141);
           super.setTailleInitiale(200, 43);
           super.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
           break;
         case 2:
           super.setPositionInitiale(259, 202);
           super.setTailleInitiale(283, 43);
           super.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
           break;
         case 3:
           super.setPositionInitiale(564, 208);
           super.setTailleInitiale(200, 43);
           super.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
         }
         }
         @Override
         public void activerEcoute()
            {
            	  super.activerEcouteurClic();
            }
      	@Override
      	public void clicSurBoutonGauche()
      	{
      		// Base click handling runs before the barcode capture.
      		super.clicSurBoutonGauche();
            WDVarNonAllouee vDonnee = WDVarNonAllouee.ref;
            	  try
            	  {
              WDAbstractInstance vWD_MonCodeBarres = new WDInstance(new WDCodeBarres());
              // ErreurDetectee is checked right after this call, so it reflects the capture and
              // not an earlier step.
              vWD_MonCodeBarres.setValeur(WDAPICodeBarres.cbCapture(23));
              // The raw value is copied only when the capture raised no error and the content type
              // is 1. Otherwise the key field keeps its old value.
              if ((WDObjet.ErreurDetectee.opEgal(false,0)) &&
      			vWD_MonCodeBarres.getProp(EWDPropriete.PROP_TYPECONTENU).opEgal(1,0))
              {
               mWD_SAI_key.setValeur(vWD_MonCodeBarres.getProp(EWDPropriete.PROP_VALEURBRUTE));
              };
           } catch(WDErreurNonFatale e) {
              // Non-fatal errors from the capture are handled here, and the key field keeps its
              // old value.
              e.catch_GEN();
           } catch(WDException e) {
              e.catch_GEN();
           }
      	}
      	}
      
      
      public class GWDLIB_PutZoom extends WDLibelle
      {
         @Override
         public void initialiserObjet()
            {
            super.initialiserObjet();
            
            super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
            super.setQuid(2537796935875307619L);
            super.setChecksum("774127257");
            super.setNom("LIB_PutZoom");
            setType(3);
            super.setBulle("");
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0", 0));
            super.setLibelle("");
            	  setNote("","");
            	  super.setCurseurSouris(0);
            	  super.setEtatInitial(0);
            	  super.setPositionInitiale(52,10);
            	  super.setTailleInitiale(138,30);
            	  super.setPlan(3);
            	  super.setCadrageHorizontal(0);
            	  super.setCadrageVertical(1);
            	  super.setTailleMin(0,0);
            	  super.setTailleMax(134217727,134217727);
            	  super.setVisibleInitial(true);
            	  super.setAltitude(10);
            	  super.setAncrageInitial(0,1000,1000,1000,1000,0,false);
            	  setParamAccessibilite(false,"","");
            	  super.setEllipse(0x00008000);
            	  super.setTauxParallaxe(0,0,false);
            	  super.setPresenceLibelle(true);
            	  super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-2039584),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),creerPolice_GEN("Droid Sans",-13.0F,2,1,1.0F,0.0F),3,0,GWDFFEN_001.this.getCouleur_GEN(-8355712),0);
            	  super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-2039584),GWDFFEN_001.this.getCouleur_GEN(-10461088),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2.000000,2.000000,0,1,0,null),0,0,0,0);
            	  super.setParamAnimationChamp(42,1,200);
            	  setMiseABlancSiZero(false);
            	  setOpacite(100);
            	  super.setParamAnimationClignotementLibelle(300,GWDFFEN_001.this.getCouleur_GEN(-1,true),false);
            	  super.setDefilementAutomatique(false);
            	  super.terminerInitialisation();
            }
         /**
          * This is left empty, so the label sets up no click listener, unlike both buttons.
          */
         @Override
         public void activerEcoute()
            {
         	}
      	}
      
      
      
      /**
       * The validation button applies any change to the push notification option, then switches
       * the main window to plane 2.
       */
      public class GWDBTN_ValidPref extends WDBouton /*(Bouton)*/
         {
         @Override
         public void initialiserObjet()
            {
            super.initialiserObjet();
            
            super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
            super.setQuid(2560182210780280094L);
            super.setChecksum("626840678");
            super.setNom("BTN_ValidPref");
            setType(4);
            super.setBulle("");
            	  setLibelle("Ok\r\nFermer cette fenêtre");	// Ce bouton a un libellé !
            	  super.setMenuContextuelSysteme();
            	  setNote("","");
            	  super.setCurseurSouris(0);
            	  super.setNavigable(true);
            	  super.setEtatInitial(0);
            	  // The layout is applied before the fixed size below, so this button keeps 281 x
            	  // 67 in every layout. Only its position changes with the layout.
            	  appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
            	  super.setTailleInitiale(281,67);
            	  super.setPlan(4);
            	  super.setImageEtat(1);
            	  super.setImageFondEtat(5);
            	  super.setTailleMin(0,0);
            	  super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
            	  super.setVisibleInitial(true);
            	  super.setAltitude(12);
            	  // The layout switch of this button sets no anchoring, so this anchoring holds in
            	  // every layout.
            	  super.setAncrageInitial(4,1000,1000,500,1000,0,false);
            	  setParamAccessibilite(false,"","");
            	  super.setNumTab(7);
            	  super.setLettreAppel(65535);
            	  super.setTypeBouton(0);
            	  super.setTypeActionPredefinie(0);
            	  setBoutonOnOff(false);
            	  super.setTauxParallaxe(0,0,false);
            	  super.setLibelleVAlign(1);
            	  super.setLibelleHAlign(4);
            	  super.setPresenceLibelle(true);
            	  super.setImage("",0,2,1,null,null,null);
            	  setOpacite(100);
            	  super.setStyleLibelleRepos(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Arial",-8.0F,2,1,1.0F,0.0F),0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
            	  super.setStyleLibelleSurvol(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Arial",-8.0F,2,1,1.0F,0.0F),0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
            	  super.setStyleLibelleEnfonce(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Arial",-8.0F,2,1,1.0F,0.0F),0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
            	  super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-2039584),GWDFFEN_001.this.getCouleur_GEN(-10461088),GWDFFEN_001.this.getCouleur_GEN(-6723257),2.000000,2.000000,1,1,0,null));
            	  super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-2039584),GWDFFEN_001.this.getCouleur_GEN(-10461088),GWDFFEN_001.this.getCouleur_GEN(-1522000),2.000000,2.000000,1,1,0,null));
            	  super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-2039584),GWDFFEN_001.this.getCouleur_GEN(-10461088),GWDFFEN_001.this.getCouleur_GEN(-1149694),2.000000,2.000000,1,1,0,null));
            	  super.setCadreGrise(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-2039584),GWDFFEN_001.this.getCouleur_GEN(-10461088),GWDFFEN_001.this.getCouleur_GEN(-6723257),2.000000,2.000000,1,1,0,null));
            	  super.setImageFond9Images(new int[] {1,2,1,2,2,2,1,2,1},13,13,13,13);
            	  super.setImageFond("E:\\Mes Projets Mobile\\IBFolio_Mobile\\CA_MyPhone_Green.gif?E5_A1A6A1A6A1_3NP_13_13_13_13",1,0,1,6);
            	  super.setParamAnimationChamp(41,32,300);
            	  super.setParamAnimationChamp(42,1,200);
            	  super.setMarges(3,3,2);
            	  super.setDefilementAutomatique(false);
            	  setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
              activerEcoute(); // Prévoir le traitement du clic, ouverture de fenêtre, etc.
            	  super.terminerInitialisation();
            }
         @Override
         public int getSurchargeAgencement()
         {
           return 2;
         }
         @Override
         public void appliquerAgencement(int indexAgencement)
         {
           super.appliquerAgencement(indexAgencement);
           // Only indexes 0 to 3 set a position. Any other index keeps what the base method set.
           switch (indexAgencement)
           {
         case 0:
           super.setPositionInitiale(20, 350);
           break;
         case 1:
           super.setPositionInitiale(242, 217);
           break;
         case 2:
           super.setPositionInitiale(387, 386);
           break;
         case 3:
           super.setPositionInitiale(498, 374);
         }
         }
         @Override
         public void activerEcoute()
            {
            	  
              super.activerEcouteurClic();
           }
      	@Override
      	public void clicSurBoutonGauche()
      	{
      		// Base click handling runs before the notification logic.
      		super.clicSurBoutonGauche();
            	  try
        {
           // Nothing is saved and no question is asked unless option 1 of mWD_INT_NotifPush
           // differs from vWD_Notifbak. When they are equal, the click goes straight to the plane
           // change at the end.
           if (mWD_INT_NotifPush.get(1).opDiff(vWD_Notifbak))
           {
            if (mWD_INT_NotifPush.get(1).opEgal(false,0))
            {
             // Only a result of 1 turns notifications off. A result of 2 ticks option 1 again. Any
             // other result leaves the option unticked and saves nothing.
             WDObjet vMonResultat=WDAPIDialogue.dialogue(0);
             if (vMonResultat.opEgal(1,0))
             {
              // The stored parameter is set to 0 before push is turned off and before the "mobile"
              // record is changed. If a later step throws, this saved value stays.
              WDAPIPersist.sauveParametre(WDContexte.compact("93BF6497E135ABBF37A1C8C23472D9A8FFEFC9573152CF7D92CA5090606F40E0"),String.valueOf(new WDEntier4(0).Yb));
              WDAPINotificationPush.notifPushDesactive(new WDChaineU("COL_Push.D\u00e9sActivationNotifPush", 0));
              // The static field is read through the project instance so that the instance is obtained first
              WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("mobile"),WDAPIHF.getRubriqueSansCasseNiAccent("imei"), GWDPIB_Folio_Mobile.getInstance().vWD_gsIMEIvirtuel);
              // The record is changed only when a match was found. With no match, nothing is
              // written, but the message below is still shown.
              if (WDAPIHF.hTrouve().getBoolean() == true)
              {
         
               WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("identifiantservice").setValeur(WDObjetFactory.creerConst_GEN(""));
              
               WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("typeservice").setValeur(WDObjetFactory.creerConst_GEN(0));
              
               WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("infoperso").setValeur(mWD_SAI_Compte);
              
               // The platform value is the exeInfo result, a slash, then the Android version. For
               // example, "1.2" on Android 13 is stored as "1.2/13".
               WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("plateforme").setValeur(WDAPIExe.exeInfo(WDContexte.compact("207E1520293FCC58CE2EED38EC99B43E4745CB45392A641D7592BF73AAAB5DE1")).opPlus("/").opPlus(WDAPISys.sysVersionAndroid()));
              	// This writes back the record read above, now holding the cleared service id,
              	// service type 0 and the account field.
              	WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("mobile"));
             }
             // This message follows every confirmed turn-off, whether or not a record was updated.
             WDAPIDialogue.info("La désactivation des notifications peut prendre quelques heures avant d'être effective!");               
              }
              else 
              {
              if (vMonResultat.opEgal(2,0))
              {
               mWD_INT_NotifPush.get(1).setValeur(1);
              };
              };
             }
             else
             {
              // Turning notifications on saves 1 and takes effect only after a relaunch. No record
              // is changed on this path.
              WDAPIPersist.sauveParametre(WDContexte.compact("E42D223F29DE683CF2EE25D4BC6FDF844BDBF68ADE8E4BB7745C9EC7CA14D118"),String.valueOf(new WDEntier4(1).Yb));
              WDAPIDialogue.info("Pour activer les notifications (infos en temps réel), il faudra relancer cette appli Mobile encore une fois");
              };
             };
       			  // This runs after every click, changed or not, unless an error was thrown
       			  // earlier in the try block.
       			  GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN,2);
            } catch(WDErreurNonFatale e) {
               // A non-fatal error stops the remaining steps, including the plane change.
               e.catch_GEN();
            } catch(WDException e) {
               e.catch_GEN();
            }
      	}
      	}

	/**
	 * Image control on plane 5, at (2, 197) and 310 by 310. It starts with an empty value, so
	 * nothing is shown until a value is assigned.
	 */
	public class GWDIMG_NewsZoom extends WDChampImage
	{
		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			// This rectangle and the initial size at setTailleInitiale are both 310 by 310. The
			// shown code keeps them equal, so change them together.
			super.setRectCompPrincipal(0, 0, 310, 310);
			super.setQuid(2576504383829634208L);
			super.setChecksum("875073526");
			super.setNom("IMG_NewsZoom");
			setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 197);
			super.setTailleInitiale(310, 310);
			setValeurInitiale("");
			super.setPlan(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(15);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0, false);
			setParamAccessibilite(false, "", "");
			super.setTransparence(1);
			super.setParamImage(6, 2, true, 800);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			setParamAnimation(1, 1, false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0, 0, false);
			super.setPresenceLibelle(false);
			setOpacite(100);
			super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16579837),
					creerPolice_GEN("Arial", -8f, 2, 0, 1.0f, 0.0f), -1, 0,
					GWDFFEN_001.this.getCouleur_GEN(-8355712));
			super
					.setCadreExterieur(
							WDCadreFactory.creerCadre_GEN(1,
									GWDFFEN_001.this.getCouleur_GEN(-3355444),
									GWDFFEN_001.this.getCouleur_GEN(-11776948),
									GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0, 2.0,
									0, 1, 0, null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42, 1, 200);
			super.setMonochome(false);
			setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));

			super.terminerInitialisation();
		}
	}

	/**
	 * Text label on plane 5, at (0, 85) and 312 by 61. It starts empty.
	 */
	public class GWDLIB_NewsZoom extends WDLibelle
	{
		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			super.setQuid(2576505418922957077L);
			super.setChecksum("881276020");
			super.setNom("LIB_NewsZoom");
			setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0", 0));
			super.setLibelle("");
			setNote("", "");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 85);
			super.setTailleInitiale(312, 61);
			super.setPlan(5);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(16);
			super.setAncrageInitial(8, 1000, 1000, 1000, 0, 0, false);
			setParamAccessibilite(false, "", "");
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0, false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-2039584), GWDFFEN_001.this.getCouleur_GEN(
					-16777216, true), creerPolice_GEN("Droid Sans", -9f, 2, 1,
					1.0f, 0.0f), 3, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
			super
					.setCadreExterieur(
							WDCadreFactory.creerCadre_GEN(1,
									GWDFFEN_001.this.getCouleur_GEN(-2039584),
									GWDFFEN_001.this.getCouleur_GEN(-10461088),
									GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0, 2.0,
									0, 1, 0, null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42, 1, 200);
			setMiseABlancSiZero(false);
			setOpacite(100);
			super.setParamAnimationClignotementLibelle(300,
					GWDFFEN_001.this.getCouleur_GEN(-1, true), false);
			super.setDefilementAutomatique(false);

			super.terminerInitialisation();
		}
	}

	/**
	 * Label on plane 5 that holds a date value rather than plain text.
	 */
	public class GWDLIB_TimestampZoom extends WDLibelle
	{
		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			super.setQuid(2576508773325832934L);
			super.setChecksum("914694482");
			super.setNom("LIB_TimestampZoom");
			setType(3);
			super.setBulle("");
			super.setTypeSaisie(2);
			// The value is stored as year, month and day digits. It is displayed with the mask on
			// the next line: weekday, day/month/year, then hours and minutes.
			super.setFormatMemorise("AAAAMMJJ");
			super.setMasqueSaisie(new WDChaineU("Jjjj JJ/MM/AAAA HH:mm", 0));
			super.setLibelle("");
			setNote("", "");
			super.setCurseurSouris(0);
			super.setEtatInitial(1);
			super.setPositionInitiale(30, 66);
			super.setTailleInitiale(215, 17);
			super.setPlan(5);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(17);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
			setParamAccessibilite(false, "", "");
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0, false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-8355712), GWDFFEN_001.this.getCouleur_GEN(
					-16777216, true), creerPolice_GEN("Droid Sans", -7f, 2, 0,
					1.0f, 0.0f), 3, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
			super
					.setCadreExterieur(
							WDCadreFactory.creerCadre_GEN(1,
									GWDFFEN_001.this.getCouleur_GEN(-2039584),
									GWDFFEN_001.this.getCouleur_GEN(-8355712),
									GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0, 2.0,
									0, 1, 0, null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42, 1, 200);
			setMiseABlancSiZero(true);
			setOpacite(100);
			super.setParamAnimationClignotementLibelle(300,
					GWDFFEN_001.this.getCouleur_GEN(-1, true), false);
			super.setDefilementAutomatique(false);

			super.terminerInitialisation();
		}
	}

	/**
	 * Small 18 by 18 image at (2, 52), level with the timestamp row at y 66 to 83. It is the only
	 * image here that gets a file as its initial value.
	 */
	public class GWDIMG_SansNom2 extends WDChampImage
	{
		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			super.setRectCompPrincipal(0, 0, 18, 18);
			super.setQuid(2576508773325964006L);
			super.setChecksum("914827834");
			super.setNom("IMG_SansNom2");
			setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 52);
			super.setTailleInitiale(18, 18);
			setValeurInitiale("E:\\Mes Projets Mobile\\IBFolio_Mobile\\info.png");
			super.setPlan(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(18);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
			setParamAccessibilite(false, "", "");
			super.setTransparence(1);
			super.setParamImage(1, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			setParamAnimation(1, 1, false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0, 0, false);
			super.setPresenceLibelle(false);
			setOpacite(100);
			super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216),
					creerPolice_GEN("MS Shell Dlg", -11f, 2, 0, 1.0f, 0.0f),
					-1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
			super
					.setCadreExterieur(
							WDCadreFactory.creerCadre_GEN(1,
									GWDFFEN_001.this.getCouleur_GEN(-251658240, true),
									GWDFFEN_001.this.getCouleur_GEN(-218103808, true),
									GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0, 2.0,
									0, 1, 0, null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42, 1, 200);
			super.setMonochome(false);
			setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));

			super.terminerInitialisation();
		}
	}

	/**
	 * Button labelled "Fermer". Of the controls shown, it is the only one that reacts to input.
	 */
	public class GWDBTN_FERMER1 extends WDBouton
	{
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			// The base handler runs before the plane change, so its own click behaviour still
			// happens.
			super.clicSurBoutonGauche();

			try
			{
				// This does not close the window. It sets the plane of the FEN_001 instance held
				// by the project object to 2. It goes through that instance, not the enclosing
				// window. None of the controls shown here are on plane 2: the zoom controls and
				// this button are on plane 5, and INT_NotifPush is on plane 4.
				GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001.setProp(
						EWDPropriete.PROP_PLAN, 2);
			}
			catch (WDErreurNonFatale erreur)
			{
				erreur.catch_GEN();
			}
			catch (WDException erreur)
			{
				erreur.catch_GEN();
			}

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			super.setQuid(2576504383829503136L);
			super.setChecksum("874940630");
			super.setNom("BTN_FERMER1");
			setType(4);
			super.setBulle("");
			setLibelle("Fermer");
			super.setMenuContextuelSysteme();
			setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(198, 5);
			super.setTailleInitiale(110, 41);
			super.setPlan(5);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(14);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0, false);
			setParamAccessibilite(false, "", "");
			// Tab order is 8 for INT_NotifPush and 9 for this button, so focus reaches the switch
			// first.
			super.setNumTab(9);
			super.setLettreAppel(1073741939);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0, false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage(
					"E:\\Mes Projets Mobile\\IBFolio_Mobile\\fermer1.png?E5",
					0, 2, 5, null, null, null);
			setOpacite(100);
			super.setStyleLibelleRepos(GWDFFEN_001.this.getCouleur_GEN(-1522000),
					creerPolice_GEN("Droid Sans", -8f, 2, 0, 1.0f, 0.0f), 0,
					GWDFFEN_001.this.getCouleur_GEN(-8355712));
			super.setStyleLibelleSurvol(GWDFFEN_001.this.getCouleur_GEN(-1522000),
					creerPolice_GEN("Droid Sans", -8f, 2, 0, 1.0f, 0.0f), 0,
					GWDFFEN_001.this.getCouleur_GEN(-8355712));
			super.setStyleLibelleEnfonce(GWDFFEN_001.this.getCouleur_GEN(-1522000),
					creerPolice_GEN("Droid Sans", -8f, 2, 0, 1.0f, 0.0f), 0,
					GWDFFEN_001.this.getCouleur_GEN(-8355712));
			super
					.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,
							GWDFFEN_001.this.getCouleur_GEN(-1, true),
							GWDFFEN_001.this.getCouleur_GEN(-4210753),
							GWDFFEN_001.this.getCouleur_GEN(-1, true), 2.0, 2.0, 1, 1, 0, null));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,
					GWDFFEN_001.this.getCouleur_GEN(-1, true), GWDFFEN_001.this.getCouleur_GEN(-4210753),
					GWDFFEN_001.this.getCouleur_GEN(-1522000), 2.0, 2.0, 1, 1, 0, null));
			super
					.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,
							GWDFFEN_001.this.getCouleur_GEN(-1, true),
							GWDFFEN_001.this.getCouleur_GEN(-4210753),
							GWDFFEN_001.this.getCouleur_GEN(-2500135), 2.0, 2.0, 1, 1, 0, null));
			super
					.setCadreGrise(WDCadreFactory.creerCadre_GEN(2,
							GWDFFEN_001.this.getCouleur_GEN(-1, true),
							GWDFFEN_001.this.getCouleur_GEN(-4210753),
							GWDFFEN_001.this.getCouleur_GEN(-1, true), 2.0, 2.0, 1, 1, 0, null));
			super.setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 },
					8, 8, 8, 8);
			super.setImageFond("", 4, 0, 1, 1);
			super.setParamAnimationChamp(41, 32, 300);
			super.setParamAnimationChamp(42, 1, 200);
			super.setMarges(3, 3, 2);
			super.setDefilementAutomatique(false);
			setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
			// The click listener is registered here, before initialisation ends. Without this call
			// clicSurBoutonGauche would have no listener behind it. The other controls'
			// activerEcoute bodies are empty, so they register none.
			activerEcoute();

			super.terminerInitialisation();
		}
	}

	/**
	 * Switch control holding a single checkbox option. Its position depends on the window's
	 * current layout.
	 */
	public class GWDINT_NotifPush extends WDInterrupteur
	{
		/**
		 * The option's font comes from the enclosing switch's creerPolice_GEN, not the window's.
		 */
		public class GWDINT_NotifPush_Option_0 extends WDCaseACocher
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				setLibelle("Activer les notifications Push");
				super.setHauteurOption(0);
				// The option is left unnamed. The switch refers to it only through
				// mWD_INT_NotifPush_Option_0.
				super.setNom("");
				super.setStyleLibelleOption(GWDFFEN_001.this.getCouleur_GEN(-1522000),
						GWDINT_NotifPush.this.creerPolice_GEN("Droid Sans", -9f,
								2, 0, 1.0f, 0.0f));

				super.terminerInitialisation();
			}
		}

		/**
		 * The option is created along with the switch instance, so it already exists when
		 * initialiserSousObjets adds it.
		 */
		public GWDINT_NotifPush_Option_0 mWD_INT_NotifPush_Option_0 = new GWDINT_NotifPush_Option_0();

		@Override
		public void activerEcoute()
		{
		}

		/**
		 * Only layout indexes 0 to 3 move the control. For any other index, the position stays as
		 * the base appliquerAgencement left it.
		 */
		@Override
		public void appliquerAgencement(int index)
		{
			super.appliquerAgencement(index);

			switch (index)
			{
				case 0 :
					// In layout 0 the switch covers y 168 to 230, which overlaps the top of
					// IMG_NewsZoom (from y 197). They are on different planes: 4 for the switch, 5
					// for the image.
					super.setPositionInitiale(8, 168);
					break;
				case 1 :
					super.setPositionInitiale(2, 134);
					break;
				case 2 :
					super.setPositionInitiale(255, 216);
					break;
				case 3 :
					super.setPositionInitiale(495, 204);
					break;
			}
		}

		@Override
		public int getSurchargeAgencement()
		{
			return 2;
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			super.setRectCompPrincipal(0, 0, 304, 62);
			super.setQuid(2560195310546107527L);
			super.setChecksum("742418817");
			super.setNom("INT_NotifPush");
			setType(5);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuel(null);
			setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// This call takes the place of the fixed setPositionInitiale that the other controls
			// use, so the position follows the window's current layout index.
			appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
			super.setTailleInitiale(304, 62);
			super.setValeurInitiale("0");
			super.setPlan(4);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(13);
			super.setAncrageInitial(4, 1000, 1000, 500, 500, 0, false);
			setParamAccessibilite(false, "", "");
			super.setNumTab(8);
			super.setLettreAppel(65535);
			super.setPersistant(true);
			setParamOptions(false, 1, true, true, 0);
			super.setTauxParallaxe(0, 0, false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-6723257),
					creerPolice_GEN("Droid Sans", -9f, 2, 0, 1.0f, 0.0f), -1, 0,
					GWDFFEN_001.this.getCouleur_GEN(-8355712));
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
					GWDFFEN_001.this.getCouleur_GEN(-15132391), GWDFFEN_001.this.getCouleur_GEN(-16777216),
					GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null),
					0, 0, 0, 0);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1,
					GWDFFEN_001.this.getCouleur_GEN(-15132391), GWDFFEN_001.this.getCouleur_GEN(-16777216),
					GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null));
			super.setParamAnimationChamp(18, 19, 300);
			super.setParamAnimationChamp(19, 20, 300);
			super.setParamAnimationChamp(42, 1, 200);
			super.setStyleCoche(15,
					"E:\\Mes Projets Mobile\\IBFolio_Mobile\\ActivAndroid 2_CBox.png?E12_A1A6A1A6A1A6A1A6A1A6A1A6_8O",
					6, false, GWDFFEN_001.this.getCouleur_GEN(-1));
			super.setStyleCadreCoche(GWDFFEN_001.this.getCouleur_GEN(-1843488),
					GWDFFEN_001.this.getCouleur_GEN(-1522000));
			setOpacite(100);
			setParamSaisieObligatoire(false);
			setParamErreurSaisieObligatoire("", true, false, false);
			setStyleChampErreurSaisieObligatoire(null,
					GWDFFEN_001.this.getCouleur_GEN(-16776961), GWDFFEN_001.this.getCouleur_GEN(-16776961));
			setStyleLibelleErreurSaisieObligatoire(
					GWDFFEN_001.this.getCouleur_GEN(-6723257),
					creerPolice_GEN("Droid Sans", -9f, 2, 0, 1.0f, 0.0f));
			setStylePictoErreurSaisieObligatoire(8, 141);
			super.setStyleLibelleOption(GWDFFEN_001.this.getCouleur_GEN(-1522000),
					creerPolice_GEN("Droid Sans", -9f, 2, 0, 1.0f, 0.0f));

			// Sub-objects are set up before terminerInitialisation, so the option is part of the
			// switch when initialisation ends.
			initialiserSousObjets();

			super.terminerInitialisation();
		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

			// positionnerOptions must come after every ajouterOption, or a later option would not
			// be placed.
			super.ajouterOption(mWD_INT_NotifPush_Option_0);

			positionnerOptions();
		}
	}
  
  
  /////////////////////////////////////////////////////////////////////////////////////////////////
  // DECLARATION DES CLASSES
  /////////////////////////////////////////////////////////////////////////////////////////////////
  
  public class GWDBTN_Pref extends WDBouton
  {
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      // The field must be attached to this window before any of the settings below are applied.
      super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
      super.setQuid(2576735152409527744L);
      super.setChecksum("862204888");
      super.setNom("BTN_Pref");
      setType(4);
      super.setBulle("");
      setLibelle("Bouton");
      super.setMenuContextuel(null);
      setNote("", "");
      super.setCurseurSouris(0);
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(264, 4);
      super.setTailleInitiale(54, 41);
      super.setPlan(2);
      super.setImageEtat(1);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      // Layout visibility is applied only after the position is set, and this button gets its
      // visibility from the layout switch below alone: hidden in layout 0, shown in layouts 1 to
      // 3, unchanged for any other index.
      appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
      super.setAltitude(19);
      super.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0, false);
      setParamAccessibilite(false, "", "");
      super.setNumTab(12);
      super.setLettreAppel(0xFFFF);
      super.setTypeBouton(0);
      super.setTypeActionPredefinie(0);
      setBoutonOnOff(false);
      super.setTauxParallaxe(0, 0, false);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(4);
      super.setPresenceLibelle(false);
      super.setImage("E:\\Mes Projets Mobile\\IBFolio_Mobile\\parametre.png", 0, 2, 1, null, null, null);
      setOpacite(100);
      super.setStyleLibelleRepos(GWDFFEN_001.this.getCouleur_GEN(-1), creerPolice_GEN("Arial", -8.0F, 2, 1, 1.0F, 0.0F), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setStyleLibelleSurvol(GWDFFEN_001.this.getCouleur_GEN(-1), creerPolice_GEN("Arial", -8.0F, 2, 1, 1.0F, 0.0F), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setStyleLibelleEnfonce(GWDFFEN_001.this.getCouleur_GEN(-1), creerPolice_GEN("Arial", -8.0F, 2, 1, 1.0F, 0.0F), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-2039584), GWDFFEN_001.this.getCouleur_GEN(-10461088), GWDFFEN_001.this.getCouleur_GEN(-6723257), 2.0, 2.0, 1, 1, 0, null));
      super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-2039584), GWDFFEN_001.this.getCouleur_GEN(-10461088), GWDFFEN_001.this.getCouleur_GEN(-1522000), 2.0, 2.0, 1, 1, 0, null));
      super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-2039584), GWDFFEN_001.this.getCouleur_GEN(-10461088), GWDFFEN_001.this.getCouleur_GEN(-1149694), 2.0, 2.0, 1, 1, 0, null));
      super.setCadreGrise(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-2039584), GWDFFEN_001.this.getCouleur_GEN(-10461088), GWDFFEN_001.this.getCouleur_GEN(-6723257), 2.0, 2.0, 1, 1, 0, null));
      super.setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
      super.setImageFond("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ActivPhone 4_Btn_Std.png?E5_3NP_8_8_10_10", 1, 0, 1, 1);
      super.setParamAnimationChamp(41, 32, 300);
      super.setParamAnimationChamp(42, 1, 200);
      super.setMarges(3, 3, 2);
      super.setDefilementAutomatique(false);
      setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
      // The click listener is registered before initialisation ends, so clicks are handled from
      // the first display on.
      activerEcoute();
      super.terminerInitialisation();
    }
    
    @Override
    public void activerEcoute()
    {
      super.activerEcouteurClic();
    }
    
    /**
    * Evenement: Clic sur bouton Gauche
    */
    @Override
    public void clicSurBoutonGauche()
    {
      super.clicSurBoutonGauche();
      try
      {
        // The second argument is the value returned when nothing is saved under this name: the
        // text form of a four-byte integer holding 2.
        GWDFFEN_001.this.mWD_INT_NotifPush.setValeur(WDAPIPersist.chargeParametre(WDContexte.compact("5968B0A38AA4A36CA40918E93CF3A69044F6715C1A092E2292421C0E94F87C0F") , String.valueOf(new WDEntier4(2).Yb)));
        GWDFFEN_001.this.mWD_SAI_GsIMEIvirtuel.setValeur(GWDPIB_Folio_Mobile.getInstance().vWD_gsIMEIvirtuel);
        // This must follow the load above; run earlier, the copy would keep the previous switch
        // value.
        GWDFFEN_001.this.vWD_Notifbak.setValeur(GWDFFEN_001.this.mWD_INT_NotifPush);
        // Plane 4 holds LIB_Pref and BTN_PUSHTEST, while this button sits on plane 2, so this call
        // brings up the preferences controls.
        GWDPIB_Folio_Mobile.instance.mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN, 4);
      }
      catch(WDErreurNonFatale catched)
      {
        // Non-fatal errors are handled apart from other WinDev exceptions; neither leaves this
        // handler.
        catched.catch_GEN();
      }
      catch(WDException catched)
      {
        catched.catch_GEN();
      }
    }
    
    @Override
    public int getSurchargeAgencement()
    {
      return 0;
    }
    
    @Override
    public void appliquerAgencement(int idAgencement)
    {
      super.appliquerAgencement(idAgencement);
      switch(idAgencement)
      {
        case 0:
        {
          super.setVisibleInitial(false);
        }
        break;
        case 1:
        {
          super.setVisibleInitial(true);
        }
        break;
        case 2:
        {
          super.setVisibleInitial(true);
        }
        break;
        case 3:
        {
          super.setVisibleInitial(true);
        }
        break;
      }
    }
  }
  
  /**
   * Static preferences title; its listener hook is empty, so it reacts to no events.
   */
  public class GWDLIB_Pref extends WDLibelle
  {
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
      super.setQuid(2576739533316642458L);
      super.setChecksum("902678246");
      super.setNom("LIB_Pref");
      setType(3);
      super.setBulle("");
      super.setTypeSaisie(0);
      super.setMasqueSaisie(new WDChaineU("0", 0));
      super.setLibelle("Préférences");
      setNote("", "");
      super.setCurseurSouris(0);
      super.setEtatInitial(0);
      super.setPositionInitiale(49, 15);
      super.setTailleInitiale(121, 22);
      super.setPlan(4);
      super.setCadrageHorizontal(0);
      super.setCadrageVertical(0);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(20);
      super.setAncrageInitial(0, 1000, 1000, 500, 1000, 0, false);
      setParamAccessibilite(false, "", "");
      super.setEllipse(0);
      super.setTauxParallaxe(0, 0, false);
      super.setPresenceLibelle(true);
      super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1522000), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), 3, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-3355444), GWDFFEN_001.this.getCouleur_GEN(-11776948), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
      super.setParamAnimationChamp(42, 1, 200);
      setMiseABlancSiZero(true);
      setOpacite(100);
      super.setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(-1, true), false);
      super.setDefilementAutomatique(false);
      super.terminerInitialisation();
    }
    
    @Override
    public void activerEcoute()
    {
    }
  }
  
  public class GWDBTN_PUSHTEST extends WDBouton
  {
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
      super.setQuid(2576781430852563313L);
      super.setChecksum("1032636832");
      super.setNom("BTN_PUSHTEST");
      setType(4);
      super.setBulle("");
      setLibelle("M'envoyer un message test");
      super.setMenuContextuelSysteme();
      setNote("", "");
      super.setCurseurSouris(0);
      super.setNavigable(true);
      super.setEtatInitial(0);
      // The layout is applied before the size, and no other call in this method sets a position,
      // so the layout switch alone places the button; layout 2, for example, puts it at (422,
      // 272).
      appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
      super.setTailleInitiale(217, 42);
      super.setPlan(4);
      super.setImageEtat(5);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      super.setTailleMax(134217727, 134217727);
      super.setVisibleInitial(true);
      super.setAltitude(21);
      super.setAncrageInitial(4, 1000, 1000, 500, 1000, 0, false);
      setParamAccessibilite(false, "", "");
      super.setNumTab(13);
      super.setLettreAppel(0xFFFF);
      super.setTypeBouton(1);
      super.setTypeActionPredefinie(0);
      setBoutonOnOff(false);
      super.setTauxParallaxe(0, 0, false);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(4);
      super.setPresenceLibelle(true);
      super.setImage("", 0, 1, 5, null, null, null);
      setOpacite(100);
      super.setStyleLibelleRepos(GWDFFEN_001.this.getCouleur_GEN(-1), creerPolice_GEN("Arial", -8.0F, 2, 1, 1.0F, 0.0F), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setStyleLibelleSurvol(GWDFFEN_001.this.getCouleur_GEN(-1), creerPolice_GEN("Arial", -8.0F, 2, 1, 1.0F, 0.0F), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setStyleLibelleEnfonce(GWDFFEN_001.this.getCouleur_GEN(-1), creerPolice_GEN("Arial", -8.0F, 2, 1, 1.0F, 0.0F), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-2039584), GWDFFEN_001.this.getCouleur_GEN(-10461088), GWDFFEN_001.this.getCouleur_GEN(-6723257), 2.0, 2.0, 1, 1, 0, null));
      super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-2039584), GWDFFEN_001.this.getCouleur_GEN(-10461088), GWDFFEN_001.this.getCouleur_GEN(-1522000), 2.0, 2.0, 1, 1, 0, null));
      super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-2039584), GWDFFEN_001.this.getCouleur_GEN(-10461088), GWDFFEN_001.this.getCouleur_GEN(-1149694), 2.0, 2.0, 1, 1, 0, null));
      super.setCadreGrise(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-2039584), GWDFFEN_001.this.getCouleur_GEN(-10461088), GWDFFEN_001.this.getCouleur_GEN(-6723257), 2.0, 2.0, 1, 1, 0, null));
      super.setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
      super.setImageFond("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ActivPhone 4_Btn_Std.png?E5_3NP_8_8_10_10", 1, 0, 1, 1);
      super.setParamAnimationChamp(41, 32, 300);
      super.setParamAnimationChamp(42, 1, 200);
      super.setMarges(3, 3, 2);
      super.setDefilementAutomatique(false);
      setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
      activerEcoute();
      super.terminerInitialisation();
    }
    
    @Override
    public void activerEcoute()
    {
      super.activerEcouteurClic();
    }
    
    /**
    * Evenement: Clic sur bouton Gauche
    */
    @Override
    public void clicSurBoutonGauche()
    {
      // Runs the base click handling before the message is built and sent.
      super.clicSurBoutonGauche();
      WDVarNonAllouee var_vWD_requete = WDVarNonAllouee.ref;
      WDEntier4 var_vWD_erreur = new WDEntier4();
      try
      {
        // One-dimensional array that starts empty; it receives a single identifier below, so the
        // test message goes to one recipient.
        WDTableauSimple var_vWD_tab = new WDTableauSimple(1,  new int[] {0},  0,  28,  0);
        WDObjet var_vWD_QuaveRen_Serveur_Push = new WDInstance(new WDXSDEntiteJNI("QuaveRen_Serveur_Push", "urn:QuaveRen_Serveur_Push", null, "EnvoiMsgAndroidNew"));
        // Nothing is sent and no toast is shown when the saved identifier is empty.
        if(WDAPIChaine.taille(GWDPIB_Folio_Mobile.getInstance().vWD_bufIdentifiant_Bak).opSup(0))
        {
          WDAPITableau.tableauAjoute(var_vWD_tab,  GWDPIB_Folio_Mobile.instance.vWD_bufIdentifiant_Bak);
          // Broadcast is turned off, so the recipient list set below is the only target.
          var_vWD_QuaveRen_Serveur_Push.get("ATous").setValeur(false);
          var_vWD_QuaveRen_Serveur_Push.get("EMA_IDEL_Notification").setValeur(0);
          var_vWD_QuaveRen_Serveur_Push.get("sTitre").setValeur(WDContexte.compact("3F438470DF41BA82D7690A34DCD56500F3AB756536AEEFE595E2ECC546192823E8466FA8DFCD007C58465A89B1E34A47"));
          var_vWD_QuaveRen_Serveur_Push.get("sMessage").setValeur(WDContexte.compact("F32A469E03183C4A50C8E52300312E39664F927E2E8C03958503AEC3B35F7F55A49B85CEEF7D627C69DF962D4E2569311CF1BED5776B4F8FAD594EAD8FC987AF"));
          var_vWD_QuaveRen_Serveur_Push.get("tabIdentifiantsAEnvoyer").setValeur(var_vWD_tab);
          WDObjet var_vWD_clientWS = WDWSManager.getClientWS("QuaveRen_Serveur_Push",  "QuaveRen_Serveur_Push");
          // The call uses the header held by the application object; its result is stored as a
          // four-byte integer and decides which toast is shown.
          var_vWD_erreur.setValeur(var_vWD_clientWS.invoquerMethode("EnvoiMsgAndroidNew",  GWDPIB_Folio_Mobile.instance.vWD_WSEnTete,  var_vWD_QuaveRen_Serveur_Push));
          // The two branches cover every result: a negative value shows the first message with
          // toast type 1, and zero or above shows the second with type 0.
          if(var_vWD_erreur.opInf(0))
          {
            WDAPIToast.toastAffiche(WDContexte.compact("D215BA2941E0E0A98970B3153C267EB3A7A187D0073A9069F280FCDEDDF0598A4D0419A902438D0DFE305D08BD5250E5"),  1,  1,  1);
          }
          else if(var_vWD_erreur.opSupEgal(0))
          {
            WDAPIToast.toastAffiche(WDContexte.compact("A7AD432C889EE6A853CC5D3EB6D85ECDF6EA8443A381381457C7F643D1C3F6CC9F5E8E69EBA915F6349A462620C4EFF150437251747B9D4C537F736658ED06F2"),  0,  1,  1);
          }
        }
      }
      catch(WDErreurNonFatale catched)
      {
        catched.catch_GEN();
      }
      catch(WDException catched)
      {
        catched.catch_GEN();
      }
    }
    
    @Override
    public int getSurchargeAgencement()
    {
      return 2;
    }
    
    @Override
    public void appliquerAgencement(int idAgencement)
    {
      super.appliquerAgencement(idAgencement);
      // Indexes outside 0 to 3 set no position, so such a layout leaves this button without one.
      switch(idAgencement)
      {
        case 0:
        {
          super.setPositionInitiale(95, 238);
        }
        break;
        case 1:
        {
          super.setPositionInitiale(307, 134);
        }
        break;
        case 2:
        {
          super.setPositionInitiale(422, 272);
        }
        break;
        case 3:
        {
          super.setPositionInitiale(647, 249);
        }
        break;
      }
    }
  }
  
  public class GWDBTN_Back
    extends WDBouton
  {
    public void activerEcoute()
    {
      super.activerEcouteurClic();
    }
    
    /**
     * Back has no logic of its own. After the base click handling, it passes the event on to
     * BTN_MENU instead of repeating the menu code.
     */
    public void clicSurBoutonGauche()
    {
      super.clicSurBoutonGauche();
      try
      {
        // Code 18 is passed unchanged to executeTraitement together with the menu button. Keep it
        // in step with what BTN_MENU handles.
        fr.pcsoft.wdjava.api.WDAPIVM_Commun.executeTraitement(GWDFFEN_001.this.mWD_BTN_MENU, 18);
      }
      catch (WDErreurNonFatale e)
      {
        // Both catch branches hand the error to catch_GEN, so neither failure leaves the click
        // handler.
        e.catch_GEN();
      }
      catch (WDException e)
      {
        e.catch_GEN();
      }
    }
    
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
      super.setQuid(2750811641450094372L);
      super.setChecksum("852573921");
      super.setNom("BTN_Back");
      setType(4);
      super.setBulle("");
      setLibelle("Back");
      super.setMenuContextuel(null);
      setNote("", "");
      super.setCurseurSouris(0);
      super.setNavigable(false);
      super.setEtatInitial(0);
      // With y = -89 and a height of 48, the bottom edge sits at y = -41. The button therefore
      // starts wholly above the window's origin.
      super.setPositionInitiale(342, -89);
      super.setTailleInitiale(160, 48);
      super.setPlan(0);
      super.setImageEtat(1);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(22);
      super.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0, false);
      setParamAccessibilite(false, "", "");
      // A tab number of -1 together with setNavigable(false) keeps this button out of keyboard
      // order.
      super.setNumTab(-1);
      super.setLettreAppel(27);
      super.setTypeBouton(3);
      super.setTypeActionPredefinie(0);
      setBoutonOnOff(false);
      super.setTauxParallaxe(0, 0, false);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(1);
      super.setPresenceLibelle(true);
      super.setImage("", 0, 2, 1, null, null, null);
      setOpacite(100);
      // The rest, hover and pressed states get identical colours and font, so the label looks the
      // same in every state.
      super.setStyleLibelleRepos(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setStyleLibelleSurvol(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setStyleLibelleEnfonce(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      // The four frames below take the same arguments, so the border does not change with state,
      // including greyed.
      super.setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-2236963), GWDFFEN_001.this.getCouleur_GEN(-10658467), GWDFFEN_001.this.getCouleur_GEN(-1644826), 2.0D, 2.0D, 1, 1, 0, null));
      super.setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-2236963), GWDFFEN_001.this.getCouleur_GEN(-10658467), GWDFFEN_001.this.getCouleur_GEN(-1644826), 2.0D, 2.0D, 1, 1, 0, null));
      super.setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-2236963), GWDFFEN_001.this.getCouleur_GEN(-10658467), GWDFFEN_001.this.getCouleur_GEN(-1644826), 2.0D, 2.0D, 1, 1, 0, null));
      super.setCadreGrise(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-2236963), GWDFFEN_001.this.getCouleur_GEN(-10658467), GWDFFEN_001.this.getCouleur_GEN(-1644826), 2.0D, 2.0D, 1, 1, 0, null));
      super.setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 6, 9);
      super.setImageFond("E:\\Mes Projets Mobile\\Appli_Mobile\\ActivAndroid 4-HoloLight_Btn_Std.png?E5_3NP_9_6_10_10", 1, 0, 1, 1);
      super.setParamAnimationChamp(41, 32, 300);
      super.setParamAnimationChamp(42, 1, 200);
      super.setMarges(3, 3, 2);
      super.setDefilementAutomatique(false);
      setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
      activerEcoute();
      super.terminerInitialisation();
    }
  }
  
  public class GWDBTN_MENU
    extends WDBouton
  {
    public void activerEcoute()
    {
      super.activerEcouteurClic();
    }
    
    /**
     * Closes the window when it shows plane 1, then toggles slide window 0. The toggle runs
     * whichever way the plane test goes, because nothing returns after ferme().
     */
    public void clicSurBoutonGauche()
    {
      super.clicSurBoutonGauche();
      try
      {
        // opEgal compares the window's current plane with 1. The second argument is passed as 0.
        if (WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_PLAN).opEgal(1, 0))
        {
          fr.pcsoft.wdjava.api.WDAPIFenetre_Commun.ferme();
        }
        // The state is read first and then written as its negation, so each click flips the
        // visibility.
        if (fr.pcsoft.wdjava.api.WDAPIFenetre.fenCoulissanteVisible(0).getBoolean())
        {
          // The setter takes an int, so the boolean is converted with getInt() before the call.
          fr.pcsoft.wdjava.api.WDAPIFenetre.fenCoulissanteVisible(0, new WDBooleen(false).getInt());
        }
        else
        {
          fr.pcsoft.wdjava.api.WDAPIFenetre.fenCoulissanteVisible(0, new WDBooleen(true).getInt());
        }
      }
      catch (WDErreurNonFatale e)
      {
        e.catch_GEN();
      }
      catch (WDException e)
      {
        e.catch_GEN();
      }
    }
    
    public void initialiserObjet()
    {
      super.initialiserObjet();
      
      super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
      super.setQuid(2754956435056512093L);
      super.setChecksum("695461317");
      super.setNom("BTN_MENU");
      setType(4);
      super.setBulle("");
      setLibelle("Bouton");
      super.setMenuContextuel(null);
      setNote("", "");
      super.setCurseurSouris(0);
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(8, 9);
      super.setTailleInitiale(32, 32);
      // Unlike the other controls, which take one plane through setPlan, this button is shown on
      // planes 2, 3, 4 and 5.
      super.setPlans(new int[] { 2, 3, 4, 5 });
      super.setImageEtat(1);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      super.setTailleMax(134217727, 134217727);
      super.setVisibleInitial(true);
      super.setAltitude(23);
      super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
      setParamAccessibilite(false, "", "");
      // Tab number 14 with setNavigable(true) keeps this button in keyboard order, unlike
      // BTN_Back.
      super.setNumTab(14);
      super.setLettreAppel(137);
      super.setTypeBouton(0);
      super.setTypeActionPredefinie(0);
      setBoutonOnOff(false);
      super.setTauxParallaxe(0, 0, false);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(1);
      super.setPresenceLibelle(false);
      super.setImage("E:\\Mes Projets Mobile\\Appli_Mobile\\menu@DPI160.png", 0, 1, 1, null, null, null);
      setOpacite(100);
      super.setStyleLibelleRepos(GWDFFEN_001.this.getCouleur_GEN(-201326592, true), creerPolice_GEN("MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setStyleLibelleSurvol(GWDFFEN_001.this.getCouleur_GEN(-201326592, true), creerPolice_GEN("MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setStyleLibelleEnfonce(GWDFFEN_001.this.getCouleur_GEN(-201326592, true), creerPolice_GEN("MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-234881024, true), GWDFFEN_001.this.getCouleur_GEN(-218103808, true), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 0, 1, 0, null));
      super.setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-234881024, true), GWDFFEN_001.this.getCouleur_GEN(-218103808, true), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 0, 1, 0, null));
      super.setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-234881024, true), GWDFFEN_001.this.getCouleur_GEN(-218103808, true), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 0, 1, 0, null));
      super.setCadreGrise(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-234881024, true), GWDFFEN_001.this.getCouleur_GEN(-218103808, true), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 0, 1, 0, null));
      super.setImageFondTroisImage();
      super.setImageFond("", 1, 0, 2, 1);
      super.setParamAnimationChamp(41, 32, 300);
      super.setParamAnimationChamp(42, 1, 200);
      super.setMarges(3, 3, 2);
      super.setDefilementAutomatique(false);
      setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
      activerEcoute();
      super.terminerInitialisation();
    }
  }
  
  /**
   * Read-only text that is filled from a bound item rather than from code.
   */
  public class GWDLIB_TitreZOOM
    extends WDLibelle
  {
    /**
     * Empty, so this label registers no click or other listener.
     */
    public void activerEcoute() {}
    
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
      super.setQuid(2755639798681441609L);
      super.setChecksum("664017517");
      super.setNom("LIB_TitreZOOM");
      setType(3);
      super.setBulle("");
      super.setTypeSaisie(0);
      super.setMasqueSaisie(new WDChaineU("0", 0));
      // The caption starts empty, so the text shown comes from the file binding below.
      super.setLibelle("");
      setNote("", "");
      super.setCurseurSouris(0);
      super.setEtatInitial(1);
      super.setPositionInitiale(30, 50);
      super.setTailleInitiale(267, 17);
      // On plane 5 only. BTN_MENU's plane list also covers 5, so both are visible together there.
      super.setPlan(5);
      super.setCadrageHorizontal(0);
      super.setCadrageVertical(1);
      // Binds the label to item blog_titre of req_elnews. If either name is renamed, this call
      // must change with it.
      super.setLiaisonFichier("req_elnews", "blog_titre");
      super.setTailleMin(0, 0);
      super.setTailleMax(134217727, 134217727);
      super.setVisibleInitial(true);
      super.setAltitude(24);
      super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
      setParamAccessibilite(false, "", "");
      super.setEllipse(0);
      super.setTauxParallaxe(0, 0, false);
      super.setPresenceLibelle(true);
      super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1507329), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), creerPolice_GEN("Droid Sans", -7.0F, 2, 0, 1.0F, 0.0F), 3, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
      
      super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-2039584), GWDFFEN_001.this.getCouleur_GEN(-8355712), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 0, 1, 0, null), 0, 0, 0, 0);
      super.setParamAnimationChamp(42, 1, 200);
      setMiseABlancSiZero(true);
      setOpacite(100);
      super.setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(-1, true), false);
      super.setDefilementAutomatique(false);
      super.terminerInitialisation();
    }
  }
  
  public class GWDSAI_GsIMEIvirtuel
    extends WDChampSaisieSimple
  {
    /**
     * Empty, so the entry field registers no listeners of its own.
     */
    public void activerEcoute() {}
    
    /**
     * Returns 2 as this field's override value. It is independent of the layout index handled in
     * appliquerAgencement.
     */
    public int getSurchargeAgencement()
    {
      return 2;
    }
    
    /**
     * Only the x position depends on the layout. Layout 1 uses x = 3, and layouts 0, 2 and 3 use x
     * = 2. Every case uses y = 79. An index outside 0–3 keeps whatever position super set.
     */
    public void appliquerAgencement(int nIdxAgencementI)
    {
      super.appliquerAgencement(nIdxAgencementI);
      // Each case only moves the field. Size is set separately in initialiserObjet.
      switch (nIdxAgencementI)
      {
      case 0: 
        super.setPositionInitiale(2, 79);
        break;
      case 1: 
        super.setPositionInitiale(3, 79);
        break;
      case 2: 
        super.setPositionInitiale(2, 79);
        break;
      case 3: 
        super.setPositionInitiale(2, 79);
      }
    }
    
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
      // The caption occupies x 0–76 and the input starts at x = 76 with width 240. 76 + 240 = 316
      // matches the width from setTailleInitiale. Both rectangles are offset 2 with height 23,
      // ending at 25 inside the height of 27.
      super.setRectLibelle(0, 2, 76, 23);
      super.setRectCompPrincipal(76, 2, 240, 23);
      super.setQuid(2756684944618952816L);
      super.setChecksum("670028378");
      super.setNom("SAI_GsIMEIvirtuel");
      setType(20001);
      super.setBulle("");
      super.setLibelle("ID Mobile: ");
      super.setMenuContextuel(null);
      setNote("", "");
      super.setCurseurSouris(0);
      super.setTaille(0);
      super.setNavigable(false);
      super.setEtatInitial(1);
      // The position comes from the window's current layout rather than a fixed
      // setPositionInitiale. It is applied before the size is set.
      appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
      super.setTailleInitiale(316, 27);
      // Starts empty. With setEffacementAutomatique(true) and setMiseABlancSiZero(true), the field
      // also shows no default content.
      super.setValeurInitiale("");
      super.setPlan(4);
      super.setCadrageHorizontal(0);
      super.setMotDePasse(false);
      super.setTypeSaisie(0);
      super.setMasqueSaisie(new WDChaineU("0", 0));
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(26);
      super.setAncrageInitial(0, 1000, 1000, 500, 1000, 0, false);
      setParamAccessibilite(false, "", "");
      super.setEllipse(0);
      super.setIndication("");
      super.setNumTab(-1);
      super.setModeAscenseur(2, 2);
      super.setEffacementAutomatique(true);
      super.setFinSaisieAutomatique(false);
      super.setLettreAppel(65535);
      super.setSelectionEnAffichage(true);
      setNullSiVide(false);
      super.setPersistant(false);
      setClavierEnSaisie(false);
      super.setMasqueAffichage(new WDChaineU("", 0));
      setParamBtnActionClavier(0, "");
      setMiseABlancSiZero(true);
      super.setVerifieOrthographe(true);
      super.setTauxParallaxe(0, 0, false);
      super.setBoutonSuppression(0);
      super.setPresenceLibelle(true);
      setOpacite(100);
      super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-4144960), creerPolice_GEN("Roboto Condensed", -7.0F, 2, 0, 1.0F, 0.0F), -2, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      
      super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-8355712), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 0, 1, 0, null), 0, 0, 0, 0);
      // The same frame is passed for all five internal states, so the input border never changes
      // with state.
      super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-201326592, true), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 0, 1, 0, null), fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-201326592, true), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 0, 1, 0, null), fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-201326592, true), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 0, 1, 0, null), fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-201326592, true), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 0, 1, 0, null), fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-201326592, true), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 0, 1, 0, null), 0, 0, 0, 0);
      super.setStyleSaisie(GWDFFEN_001.this.getCouleur_GEN(-1), creerPolice_GEN("Roboto Condensed", -7.0F, 2, 0, 1.0F, 0.0F));
      super.setStyleJeton(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27, GWDFFEN_001.this.getCouleur_GEN(-32768), GWDFFEN_001.this.getCouleur_GEN(-32768), GWDFFEN_001.this.getCouleur_GEN(-32768), 4.0D, 4.0D, 1, 1, 0, null), GWDFFEN_001.this.getCouleur_GEN(-1), GWDFFEN_001.this.getCouleur_GEN(-16777215, true), "", 1);
      setParamSaisieObligatoire(false, true);
      setParamErreurSaisieInvalide("", true, false, false);
      setParamErreurSaisieObligatoire("", true, false, false);
      setParamIndicationSaisieObligatoire(true, false, false);
      setVisualisationMarkdown(false);
      // The invalid, mandatory and hint styles below share the same colours, font and picto
      // values. Change them together to keep the three cases alike.
      setStyleChampErreurSaisieInvalide(null, null, GWDFFEN_001.this.getCouleur_GEN(-16776961), GWDFFEN_001.this.getCouleur_GEN(-16776961));
      setStyleLibelleErreurSaisieInvalide(GWDFFEN_001.this.getCouleur_GEN(-4144960), creerPolice_GEN("Roboto Condensed", -7.0F, 2, 0, 1.0F, 0.0F));
      setStylePictoErreurSaisieInvalide(21, 141);
      
      setStyleChampErreurSaisieObligatoire(null, null, GWDFFEN_001.this.getCouleur_GEN(-16776961), GWDFFEN_001.this.getCouleur_GEN(-16776961));
      setStyleLibelleErreurSaisieObligatoire(GWDFFEN_001.this.getCouleur_GEN(-4144960), creerPolice_GEN("Roboto Condensed", -7.0F, 2, 0, 1.0F, 0.0F));
      
      setStylePictoErreurSaisieObligatoire(21, 141);
      
      setStyleChampIndicationSaisieObligatoire(null, null, GWDFFEN_001.this.getCouleur_GEN(-16776961), GWDFFEN_001.this.getCouleur_GEN(-16776961));
      setStyleLibelleIndicationSaisieObligatoire(GWDFFEN_001.this.getCouleur_GEN(-4144960), creerPolice_GEN("Roboto Condensed", -7.0F, 2, 0, 1.0F, 0.0F));
      setStylePictoIndicationSaisieObligatoire(21, 141);
      super.setParamAnimationChamp(42, 1, 200);
      setParamBoutonActionGauche("", 1, 0, 0, 2);
      setParamBoutonActionDroit("", 1, 0, 0, 2);
      setMargeBoutonActionGauche(2, 2, 2, 2);
      setMargeBoutonActionDroit(2, 2, 2, 2);
      setRemplissageAuto(1);
      setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
      super.terminerInitialisation();
    }
  }
	

	// Gestion des champs de la fenêtre
	public class GWDSAI_GsIMEIvirtuel1 extends WDChampSaisieSimple {

		@Override
		public int getSurchargeAgencement() {
			return 2;
		}

		/**
		 * Index values 0 to 3 each get their own position. Any other index keeps whatever the base
		 * class applied, because there is no default branch.
		 */
		@Override
		public void appliquerAgencement(int iIndiceAgencement) {
			super.appliquerAgencement(iIndiceAgencement);
			switch (iIndiceAgencement) {
				case 0 :
					super.setPositionInitiale(20, 103);
					break;
				case 1 :
					super.setPositionInitiale(2, 106);
					break;
				case 2 :
					super.setPositionInitiale(237, 114);
					break;
				case 3 :
					super.setPositionInitiale(480, 114);
					break;
			}
		}

		@Override
		public void init() {
			// The base init runs first, so the value set below is written over anything the base
			// class puts in.
			super.init();
			try {
				// Affiche l'identifiant mobile global du projet
				WDObjet moiMeme = WDContexte.getMoiMeme();
				// The project initialisation runs before the global is read. Reading it first
				// could show the value as it stood before that call.
				if (!GWDPIB_Folio_Mobile.getInstance().isInitialized()) GWDPIB_Folio_Mobile.getInstance().initialize();
				moiMeme.setValeur(GWDPIB_Folio_Mobile.vWD_gsIMEIvirtuel);
			} catch (WDErreurNonFatale | WDException e_gen) {
				e_gen.catch_GEN();
			}

		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			// The layout index is read from the enclosing window, so both fields follow the same
			// layout.
			super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			// The label takes x 0 to 76 and the entry part starts at 76 with width 207. That gives
			// 76 + 207 = 283, which matches the width in setTailleInitiale below.
			super.setRectLibelle(0, 2, 76, 23);
			super.setRectCompPrincipal(76, 2, 207, 23);
			super.setQuid( 2756692207415060307l);
			super.setChecksum("676440024");
			super.setNom("SAI_GsIMEIvirtuel1");
			this.setType(20001);
			super.setBulle("");
			super.setLibelle("ID Mobile: ");
			super.setMenuContextuel(null);
			this.setNote("",  "");
			super.setCurseurSouris( 0);
			super.setTaille( 0);
			super.setNavigable(false);
			super.setEtatInitial( 1);
			// Only the position comes from the layout here. The size is set right after, so it is
			// the same in every layout.
			this.appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
			super.setTailleInitiale(283, 27);
			super.setValeurInitiale("");
			super.setPlan( 1);
			super.setCadrageHorizontal( 0);
			super.setMotDePasse(false);
			super.setTypeSaisie( 0);
			super.setMasqueSaisie(new WDChaineU("0", 0));
			super.setTailleMin( 0, 0);
			// Integer.MAX_VALUE on both axes means the field has no upper size limit.
			super.setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude( 27);
			// This anchoring differs from SAI_Version, which passes 0 as the first argument and
			// 1000 as the fifth.
			super.setAncrageInitial( 5,  1000,  1000,  500,  500, 0, false);
			this.setParamAccessibilite(false, "", "");
			super.setEllipse( 0);
			super.setIndication("");
			super.setNumTab( -1);
			super.setModeAscenseur( 2, 2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel( 65535);
			super.setSelectionEnAffichage(true);
			this.setNullSiVide(false);
			super.setPersistant(false);
			this.setClavierEnSaisie(false);
			super.setMasqueAffichage(new WDChaineU("", 0));
			this.setParamBtnActionClavier( 0, "");
			this.setMiseABlancSiZero(true);
			super.setVerifieOrthographe(true);
			super.setTauxParallaxe( 0, 0, false);
			super.setBoutonSuppression( 0);
			super.setPresenceLibelle(true);
			this.setOpacite( 100);
			super.setStyleLibelle(
				GWDFFEN_001.this.getCouleur_GEN( -14145496), 
				creerPolice_GEN("Roboto Condensed", -7.0F, 2, 0, 1.0F, 0.0F), 
				-2, 
				0, 
				GWDFFEN_001.this.getCouleur_GEN( -8355712));
			super.setCadreExterieur(
				WDCadreFactory.creerCadre_GEN( 1, 
					GWDFFEN_001.this.getCouleur_GEN( -8355712), 
					GWDFFEN_001.this.getCouleur_GEN( -16777216),
					GWDFFEN_001.this.getCouleur_GEN( -16777216, true), 
					2.0,
					2.0,
					0, 
					1,
					0,
					null), 
				0,
				0,
				0,
				0
			);
			super.setCadreInterne(
				WDCadreFactory.creerCadre_GEN( 1, 
					GWDFFEN_001.this.getCouleur_GEN( -201326592, true), 
					GWDFFEN_001.this.getCouleur_GEN( -16777216), 
					GWDFFEN_001.this.getCouleur_GEN( -16777216, true), 
					2.0,
					2.0,
					0, 
					1,
					0,
					null),
					WDCadreFactory.creerCadre_GEN( 1, 
					GWDFFEN_001.this.getCouleur_GEN( -201326592, true), 
					GWDFFEN_001.this.getCouleur_GEN( -16777216), 
					GWDFFEN_001.this.getCouleur_GEN( -16777216, true), 
					2.0,
					2.0,
					0, 
					1,
					0,
					null),
					WDCadreFactory.creerCadre_GEN( 1, 
					GWDFFEN_001.this.getCouleur_GEN( -201326592, true), 
					GWDFFEN_001.this.getCouleur_GEN( -16777216), 
					GWDFFEN_001.this.getCouleur_GEN( -16777216, true), 
					2.0,
					2.0,
					0, 
					1,
					0,
					null),
					WDCadreFactory.creerCadre_GEN( 1, 
					GWDFFEN_001.this.getCouleur_GEN( -201326592, true), 
					GWDFFEN_001.this.getCouleur_GEN( -16777216), 
					GWDFFEN_001.this.getCouleur_GEN( -16777216, true), 
					2.0,
					2.0,
					0, 
					1,
					0,
					null),
					WDCadreFactory.creerCadre_GEN( 1, 
					GWDFFEN_001.this.getCouleur_GEN( -201326592, true), 
					GWDFFEN_001.this.getCouleur_GEN( -16777216), 
					GWDFFEN_001.this.getCouleur_GEN( -16777216, true), 
					2.0,
					2.0,
					0, 
					1,
					0,
					null),
				0,0,0,0);
			super.setStyleSaisie(
				GWDFFEN_001.this.getCouleur_GEN( -14145496), 
				creerPolice_GEN("Roboto Condensed", -7.0F, 2, 0, 1.0F, 0.0F));
			super.setStyleJeton(
				WDCadreFactory.creerCadre_GEN( 27,
					GWDFFEN_001.this.getCouleur_GEN( -32768),
					GWDFFEN_001.this.getCouleur_GEN( -32768), 
					GWDFFEN_001.this.getCouleur_GEN( -32768), 
					4.0,
					4.0,
					1, 
					1,
					0,
					null), 
				GWDFFEN_001.this.getCouleur_GEN( -1), 
				GWDFFEN_001.this.getCouleur_GEN( -16777215, true), 
				"", 
				1
			);
			this.setParamSaisieObligatoire( false, true);
			this.setParamErreurSaisieInvalide("", true, false, false);
			this.setParamErreurSaisieObligatoire("", true, false, false);
			this.setParamIndicationSaisieObligatoire(true, false, false);
			this.setVisualisationMarkdown(false);
			this.setStyleChampErreurSaisieInvalide(
				null, 
				null, 
				GWDFFEN_001.this.getCouleur_GEN( -16776961),
				GWDFFEN_001.this.getCouleur_GEN( -16776961));
			this.setStyleLibelleErreurSaisieInvalide(
				GWDFFEN_001.this.getCouleur_GEN( -14145496), 
				creerPolice_GEN("Roboto Condensed", -7.0F, 2, 0, 1.0F, 0.0F));
			this.setStylePictoErreurSaisieInvalide(
				21,
				141);
			this.setStyleChampErreurSaisieObligatoire(
				null, 
				null, 
				GWDFFEN_001.this.getCouleur_GEN( -16776961), 
				GWDFFEN_001.this.getCouleur_GEN( -16776961));
			this.setStyleLibelleErreurSaisieObligatoire(
				GWDFFEN_001.this.getCouleur_GEN( -14145496),
				creerPolice_GEN("Roboto Condensed", -7.0F, 2, 0, 1.0F, 0.0F));
			this.setStylePictoErreurSaisieObligatoire(
				21, 
				141);
			this.setStyleChampIndicationSaisieObligatoire(
				null, 
				null, 
				GWDFFEN_001.this.getCouleur_GEN( -16776961), 
				GWDFFEN_001.this.getCouleur_GEN( -16776961));
			this.setStyleLibelleIndicationSaisieObligatoire(
				GWDFFEN_001.this.getCouleur_GEN( -14145496),
				creerPolice_GEN("Roboto Condensed", -7.0F, 2, 0, 1.0F, 0.0F));
			this.setStylePictoIndicationSaisieObligatoire(
				21, 
				141);
			super.setParamAnimationChamp( 42, 1, 200);
			this.setParamBoutonActionGauche("", 1, 0, 0, 2);
			this.setParamBoutonActionDroit("", 1, 0, 0, 2);
			this.setMargeBoutonActionGauche( 2, 2, 2, 2);
			this.setMargeBoutonActionDroit( 2, 2, 2, 2);
			this.setRemplissageAuto( 1);
			this.setStyleMonochrome( GWDFFEN_001.this.getCouleur_GEN( -16777216, true));
			// Kept as the last call, after every property above has been set.
			super.terminerInitialisation();
		}

		/**
		 * Overridden with an empty body, so whatever the base class does here is skipped.
		 */
		@Override
		public void activerEcoute() {
		}

	
	}

	/**
	 * Field whose label rectangle, entry rectangle, position and size all come from the layout.
	 * Index values outside 0 to 3 keep what the base class applied.
	 */
	public class GWDSAI_Version extends WDChampSaisieSimple {

		@Override
		public int getSurchargeAgencement() {
			return 3;
		}

		/**
		 * In each layout the two rectangles add up to the field width. Layouts 0 to 2 give 135 +
		 * 61 = 196. Layout 3 gives 140 + 118 = 258 and is taller, at 42 instead of 27.
		 */
		@Override
		public void appliquerAgencement(int iIndiceAgencement) {
			super.appliquerAgencement(iIndiceAgencement);
			switch (iIndiceAgencement) {
				case 0 :
					super.setRectLibelle(0, 2, 135, 23);
					super.setRectCompPrincipal(135, 2, 61, 23);
					super.setPositionInitiale(2, 108);
					super.setTailleInitiale(196, 27);
					break;
				case 1 :
					super.setRectLibelle(0, 2, 135, 23);
					super.setRectCompPrincipal(135, 2, 61, 23);
					super.setPositionInitiale(335, 50);
					super.setTailleInitiale(196, 27);
					break;
				case 2 :
					super.setRectLibelle(0, 2, 135, 23);
					super.setRectCompPrincipal(135, 2, 61, 23);
					super.setPositionInitiale(2, 114);
					super.setTailleInitiale(196, 27);
					break;
				case 3 :
					super.setRectLibelle(0, 2, 140, 38);
					super.setRectCompPrincipal(140, 2, 118, 38);
					super.setPositionInitiale(2, 114);
					super.setTailleInitiale(258, 42);
					break;
			}
		}

		@Override
		public void init() {
			super.init();
			try {
				// The argument is passed through WDContexte.compact, and the result of exeInfo
				// becomes the field's value.
				WDContexte.getMoiMeme().setValeur(WDAPIExe.exeInfo(WDContexte.compact("23A3474B737DD7B642AFE3F3DE4A96770D3D0851A57ABC668C613485F88FF056")));
			} catch (WDErreurNonFatale | WDException e_gen) {
				// A failure here is handed to catch_GEN instead of escaping init.
				e_gen.catch_GEN();
			}

		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			// This field sets geometry only inside appliquerAgencement, so the call must stay.
			// None of the setters below touch the rectangles or the size, so they do not override
			// the layout.
			this.appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
			super.setQuid( 2910838235863416695l);
			super.setChecksum("799597307");
			super.setNom("SAI_Version");
			this.setType(20001);
			super.setBulle("");
			super.setLibelle("Version IB Folio Mobile: ");
			super.setMenuContextuel(null);
			this.setNote("",  "");
			super.setCurseurSouris( 0);
			super.setTaille( 0);
			super.setNavigable(false);
			super.setEtatInitial( 1);
			super.setValeurInitiale("");
			// The plane differs from SAI_GsIMEIvirtuel1, which uses 1.
			super.setPlan( 4);
			super.setCadrageHorizontal( 0);
			super.setMotDePasse(false);
			super.setTypeSaisie( 0);
			super.setMasqueSaisie(new WDChaineU("0", 0));
			super.setTailleMin( 0, 0);
			super.setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude( 28);
			super.setAncrageInitial( 0,  1000,  1000,  500,  1000, 0, false);
			this.setParamAccessibilite(false, "", "");
			super.setEllipse( 0);
			super.setIndication("");
			super.setNumTab( -1);
			super.setModeAscenseur( 2, 2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel( 65535);
			super.setSelectionEnAffichage(true);
			this.setNullSiVide(false);
			super.setPersistant(false);
			this.setClavierEnSaisie(false);
			super.setMasqueAffichage(new WDChaineU("", 0));
			this.setParamBtnActionClavier( 0, "");
			this.setMiseABlancSiZero(true);
			super.setVerifieOrthographe(true);
			super.setTauxParallaxe( 0, 0, false);
			super.setBoutonSuppression( 0);
			super.setPresenceLibelle(true);
			this.setOpacite( 100);
			// The label colour here differs from SAI_GsIMEIvirtuel1. The same colour is reused for
			// the error and indication labels further down, so change them together.
			super.setStyleLibelle(
				GWDFFEN_001.this.getCouleur_GEN( -4144960), 
				creerPolice_GEN("Roboto Condensed", -7.0F, 2, 0, 1.0F, 0.0F), 
				-2, 
				0, 
				GWDFFEN_001.this.getCouleur_GEN( -8355712));
			super.setCadreExterieur(
				WDCadreFactory.creerCadre_GEN( 1, 
					GWDFFEN_001.this.getCouleur_GEN( -8355712), 
					GWDFFEN_001.this.getCouleur_GEN( -16777216),
					GWDFFEN_001.this.getCouleur_GEN( -16777216, true), 
					2.0,
					2.0,
					0, 
					1,
					0,
					null), 
				0,
				0,
				0,
				0
			);
			super.setCadreInterne(
				WDCadreFactory.creerCadre_GEN( 1, 
					GWDFFEN_001.this.getCouleur_GEN( -201326592, true), 
					GWDFFEN_001.this.getCouleur_GEN( -16777216), 
					GWDFFEN_001.this.getCouleur_GEN( -16777216, true), 
					2.0,
					2.0,
					0, 
					1,
					0,
					null),
					WDCadreFactory.creerCadre_GEN( 1, 
					GWDFFEN_001.this.getCouleur_GEN( -201326592, true), 
					GWDFFEN_001.this.getCouleur_GEN( -16777216), 
					GWDFFEN_001.this.getCouleur_GEN( -16777216, true), 
					2.0,
					2.0,
					0, 
					1,
					0,
					null),
					WDCadreFactory.creerCadre_GEN( 1, 
					GWDFFEN_001.this.getCouleur_GEN( -201326592, true), 
					GWDFFEN_001.this.getCouleur_GEN( -16777216), 
					GWDFFEN_001.this.getCouleur_GEN( -16777216, true), 
					2.0,
					2.0,
					0, 
					1,
					0,
					null),
					WDCadreFactory.creerCadre_GEN( 1, 
					GWDFFEN_001.this.getCouleur_GEN( -201326592, true), 
					GWDFFEN_001.this.getCouleur_GEN( -16777216), 
					GWDFFEN_001.this.getCouleur_GEN( -16777216, true), 
					2.0,
					2.0,
					0, 
					1,
					0,
					null),
					WDCadreFactory.creerCadre_GEN( 1, 
					GWDFFEN_001.this.getCouleur_GEN( -201326592, true), 
					GWDFFEN_001.this.getCouleur_GEN( -16777216), 
					GWDFFEN_001.this.getCouleur_GEN( -16777216, true), 
					2.0,
					2.0,
					0, 
					1,
					0,
					null),
				0,0,0,0);
			// The entry text colour is -1 here, while SAI_GsIMEIvirtuel1 uses -14145496.
			super.setStyleSaisie(
				GWDFFEN_001.this.getCouleur_GEN( -1), 
				creerPolice_GEN("Roboto Condensed", -7.0F, 2, 0, 1.0F, 0.0F));
			super.setStyleJeton(
				WDCadreFactory.creerCadre_GEN( 27,
					GWDFFEN_001.this.getCouleur_GEN( -32768),
					GWDFFEN_001.this.getCouleur_GEN( -32768), 
					GWDFFEN_001.this.getCouleur_GEN( -32768), 
					4.0,
					4.0,
					1, 
					1,
					0,
					null), 
				GWDFFEN_001.this.getCouleur_GEN( -1), 
				GWDFFEN_001.this.getCouleur_GEN( -16777215, true), 
				"", 
				1
			);
			this.setParamSaisieObligatoire( false, true);
			this.setParamErreurSaisieInvalide("", true, false, false);
			this.setParamErreurSaisieObligatoire("", true, false, false);
			this.setParamIndicationSaisieObligatoire(true, false, false);
			this.setVisualisationMarkdown(false);
			this.setStyleChampErreurSaisieInvalide(
				null, 
				null, 
				GWDFFEN_001.this.getCouleur_GEN( -16776961),
				GWDFFEN_001.this.getCouleur_GEN( -16776961));
			this.setStyleLibelleErreurSaisieInvalide(
				GWDFFEN_001.this.getCouleur_GEN( -4144960), 
				creerPolice_GEN("Roboto Condensed", -7.0F, 2, 0, 1.0F, 0.0F));
			this.setStylePictoErreurSaisieInvalide(
				21,
				141);
			this.setStyleChampErreurSaisieObligatoire(
				null, 
				null, 
				GWDFFEN_001.this.getCouleur_GEN( -16776961), 
				GWDFFEN_001.this.getCouleur_GEN( -16776961));
			this.setStyleLibelleErreurSaisieObligatoire(
				GWDFFEN_001.this.getCouleur_GEN( -4144960),
				creerPolice_GEN("Roboto Condensed", -7.0F, 2, 0, 1.0F, 0.0F));
			this.setStylePictoErreurSaisieObligatoire(
				21, 
				141);
			this.setStyleChampIndicationSaisieObligatoire(
				null, 
				null, 
				GWDFFEN_001.this.getCouleur_GEN( -16776961), 
				GWDFFEN_001.this.getCouleur_GEN( -16776961));
			this.setStyleLibelleIndicationSaisieObligatoire(
				GWDFFEN_001.this.getCouleur_GEN( -4144960),
				creerPolice_GEN("Roboto Condensed", -7.0F, 2, 0, 1.0F, 0.0F));
			this.setStylePictoIndicationSaisieObligatoire(
				21, 
				141);
			super.setParamAnimationChamp( 42, 1, 200);
			this.setParamBoutonActionGauche("", 1, 0, 0, 2);
			this.setParamBoutonActionDroit("", 1, 0, 0, 2);
			this.setMargeBoutonActionGauche( 2, 2, 2, 2);
			this.setMargeBoutonActionDroit( 2, 2, 2, 2);
			this.setRemplissageAuto( 1);
			this.setStyleMonochrome( GWDFFEN_001.this.getCouleur_GEN( -16777216, true));
			// Kept as the last call, after every property above has been set.
			super.terminerInitialisation();
		}

		/**
		 * Overridden with an empty body, so whatever the base class does here is skipped.
		 */
		@Override
		public void activerEcoute() {
		}

	
	}

    /**
     * Portrait background. It is shown for layout indices 0 and 2, and the landscape image for 1
     * and 3, so exactly one of the two is visible for any of the four indices.
     */
    public class GWDIMG_FondPortrait extends WDChampImage 
    {
        @Override
        public int getSurchargeAgencement()
        {
            return 0;
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            
            super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
            super.setRectCompPrincipal(0, 0, 320, 509);

            super.setQuid(2920353224772411888L);
            super.setChecksum("767630841");
            super.setNom("IMG_FondPortrait");
            setType(8);
            super.setBulle("");
            super.setLibelle("");
            
            super.setMenuContextuelSysteme();
            setNote("","");
            super.setCurseurSouris(0);
            super.setNavigable(false);
            super.setEtatInitial(1);
            super.setPositionInitiale(0,0);
            super.setTailleInitiale(320,509);
            
            // Same image and same 320x509 rectangle as the landscape version; only visibility
            // tells the two apart.
            setValeurInitiale("E:\\Mes Projets Mobile\\IBFolio_Mobile\\FondPlage.jpg");
            super.setPlan(6);
            super.setTailleMin(0, 0);
            super.setTailleMax(2147483647, 2147483647);
            
                // Layout here only toggles visibility. Position, size and anchor are set outside
                // the switch, so they are the same for every layout.
                appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
            
            super.setAltitude(31);
            super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0, false);
            setParamAccessibilite(false, "","");
            super.setTransparence(1);
            super.setParamImage(7, 0, true, 100);
            super.setSymetrie(0);
            super.setZoneClicage(false);
            setPCodeMultitouch(false);
            setChargementEnTacheDeFond(false);
            super.setOrientationExif(false);
            setParamAnimation(1,1,false, 300, true, false);
            super.setAnimationInitiale(false);
            super.setTauxParallaxe(0, 0, false);
            super.setPresenceLibelle(false);
            
            setOpacite(100);
            super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16579837), creerPolice_GEN("Arial", -8.0F, 2 ,0 , 1.0F, 0.0F), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-3355444) , GWDFFEN_001.this.getCouleur_GEN(-11776948) , GWDFFEN_001.this.getCouleur_GEN(-16777216,true), 2d, 2d , 0, 1, 0, null), 0, 0, 0, 0);
            
            super.setParamAnimationChamp(42, 1, 200);
            super.setMonochome(false);
            setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
            
            
            
            
            
            // Stays the last call; every property above has to be set before it.
            super.terminerInitialisation();
        }

        @Override
        public void appliquerAgencement(int index)
        {
            super.appliquerAgencement(index);
            // There is no default case. An index outside 0 to 3 leaves visibility as the
            // superclass set it, so both backgrounds may then show or hide together.
            switch (index)
            {
                case 1:
                    super.setVisibleInitial(false);
                    break;
                case 2:
                    super.setVisibleInitial(true);
                    break;
                case 3:
                    super.setVisibleInitial(false);
                    break;
                case 0:
                    super.setVisibleInitial(true);
                    break;
            }
        }
        
        @Override
        public void activerEcoute()
        {
        
        }
    }


    /**
     * Landscape background: the mirror of IMG_FondPortrait. It is visible for indices 1 and 3 and
     * hidden for 0 and 2.
     */
    public class GWDIMG_FondPaysage extends WDChampImage 
    {
        @Override
        public int getSurchargeAgencement()
        {
            return 0;
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            
            super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
            super.setRectCompPrincipal(0, 0, 320, 509);

            super.setQuid(2920357768855094944L);
            super.setChecksum("774915787");
            super.setNom("IMG_FondPaysage");
            setType(8);
            super.setBulle("");
            super.setLibelle("");
            
            super.setMenuContextuelSysteme();
            setNote("","");
            super.setCurseurSouris(0);
            super.setNavigable(false);
            super.setEtatInitial(1);
            super.setPositionInitiale(0,0);
            super.setTailleInitiale(320,509);
            
            setValeurInitiale("E:\\Mes Projets Mobile\\IBFolio_Mobile\\FondPlage.jpg");
            super.setPlan(6);
            super.setTailleMin(0, 0);
            super.setTailleMax(2147483647, 2147483647);
            
                appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
            
            super.setAltitude(32);
            super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0, false);
            setParamAccessibilite(false, "","");
            super.setTransparence(1);
            super.setParamImage(7, 0, true, 100);
            super.setSymetrie(0);
            super.setZoneClicage(false);
            setPCodeMultitouch(false);
            setChargementEnTacheDeFond(false);
            super.setOrientationExif(false);
            setParamAnimation(1,1,false, 300, true, false);
            super.setAnimationInitiale(false);
            super.setTauxParallaxe(0, 0, false);
            super.setPresenceLibelle(false);
            
            setOpacite(100);
            super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16579837), creerPolice_GEN("Arial", -8.0F, 2 ,0 , 1.0F, 0.0F), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-3355444) , GWDFFEN_001.this.getCouleur_GEN(-11776948) , GWDFFEN_001.this.getCouleur_GEN(-16777216,true), 2d, 2d , 0, 1, 0, null), 0, 0, 0, 0);
            
            super.setParamAnimationChamp(42, 1, 200);
            super.setMonochome(false);
            setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
            
            
            
            
            
            super.terminerInitialisation();
        }

        @Override
        public void appliquerAgencement(int index)
        {
            super.appliquerAgencement(index);
            // Each case must stay the opposite of the matching case in GWDIMG_FondPortrait, or
            // both backgrounds overlap or neither shows.
            switch (index)
            {
                case 1:
                    super.setVisibleInitial(true);
                    break;
                case 2:
                    super.setVisibleInitial(false);
                    break;
                case 3:
                    super.setVisibleInitial(true);
                    break;
                case 0:
                    super.setVisibleInitial(false);
                    break;
            }
        }
        
        @Override
        public void activerEcoute()
        {
        
        }
    }

    public class GWDLIB_Connexion extends WDLibelle 
    {
        @Override
        public int getSurchargeAgencement()
        {
            return 7;
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            
            super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());

            super.setQuid(2755682778476105418L);
            super.setChecksum("720960261");
            super.setNom("LIB_Connexion");
            setType(3);
            super.setBulle("");
            
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0", 0));
            super.setLibelle("Connexion en cours...");
            setNote("","");
            super.setCurseurSouris(0);
            super.setEtatInitial(0);
            
                // The layout for this label sets only position, size and anchor. The
                // setVisibleInitial(true) below therefore holds for every layout.
                appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
            
            super.setPlan(6);
            super.setCadrageHorizontal(1);
            super.setCadrageVertical(0);
            super.setTailleMin(0, 0);
            super.setTailleMax(2147483647, 2147483647);
            super.setVisibleInitial(true);
            super.setAltitude(33);
            setParamAccessibilite(false, "","");
            super.setEllipse(0);
            super.setTauxParallaxe(0, 0, false);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1), GWDFFEN_001.this.getCouleur_GEN(-16777216,true), creerPolice_GEN("Roboto", -11.0F, 2, 0, 1.0F, 0.0F), 3, 1, GWDFFEN_001.this.getCouleur_GEN(-16777216), 0);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-2039584) , GWDFFEN_001.this.getCouleur_GEN(-8355712) , GWDFFEN_001.this.getCouleur_GEN(-16777216,true), 2d, 2d , 0, 1, 0, null), 0, 0, 0, 0);
            super.setParamAnimationChamp(42, 1, 200);
            setMiseABlancSiZero(true);
            
            setOpacite(100);
            super.setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(-1,true), false);
            super.setDefilementAutomatique(false);
            
            
            
            
            super.terminerInitialisation();
        }

        @Override
        public void appliquerAgencement(int index)
        {
            super.appliquerAgencement(index);
            // Anchor arguments are identical in all four cases; only position and size vary. For
            // example, index 0 places it at 2,141 at 320x40.
            switch (index)
            {
                case 1:
                    super.setPositionInitiale(216,89);
                    super.setTailleInitiale(221,40);
                    super.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
                    break;
                case 2:
                    super.setPositionInitiale(242,321);
                    super.setTailleInitiale(316,32);
                    super.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
                    break;
                case 3:
                    super.setPositionInitiale(388,236);
                    super.setTailleInitiale(316,32);
                    super.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
                    break;
                case 0:
                    super.setPositionInitiale(2,141);
                    super.setTailleInitiale(320,40);
                    super.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
                    break;
            }
        }
        
        @Override
        public void activerEcoute()
        {
        
        }
    }

    public class GWDCMOD_LiveUpdate extends WDSuperChamp 
    {
        /**
         * Shadows the window's mWD_IMG_Fond field of the same type. Each CMOD_LiveUpdate instance
         * owns its own background child.
         */
        public GWDIMG_Fond mWD_IMG_Fond =  new GWDIMG_Fond();
        public GWDBTN_Mettre_a_jour mWD_BTN_Mettre_a_jour =  new GWDBTN_Mettre_a_jour();
        public GWDBTN_Ignorer mWD_BTN_Ignorer =  new GWDBTN_Ignorer();
        public GWDBTN_MAJ mWD_BTN_MAJ =  new GWDBTN_MAJ();
        public GWDLIB_MiseAJourDisponible mWD_LIB_MiseAJourDisponible =  new GWDLIB_MiseAJourDisponible();

        @Override
        public int getSurchargeAgencement()
        {
            return 3;
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            
            super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());

            super.setQuid(2924953267865497635L);
            super.setChecksum("743800035");
            super.setNom("CMOD_LiveUpdate");
            setType(40);
            super.setBulle("");
            
            super.setMenuContextuelSysteme();
            setNote("","");
            super.setNumTab(11);
            super.setEtatInitial(0);
            
                appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
            
            super.setValeurInitiale("");
            super.setPlan(9);
            super.setTailleMin(0, 0);
            super.setTailleMax(2147483647, 2147483647);
            super.setVisibleInitial(true);
            super.setAltitude(34);
            super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0, false);
            setParamAccessibilite(false, "","");
            super.setPersistant(false);
            super.setTauxParallaxe(0, 0, false);
            setCouleurTexteAutomatique(GWDFFEN_001.this.getCouleur_GEN(-16777215,true));
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-251658240,true) , GWDFFEN_001.this.getCouleur_GEN(-218103808, true) , GWDFFEN_001.this.getCouleur_GEN(-16777216,true), 2d, 2d , 0, 1, 0, null), 0, 0, 0, 0);
            
            // Children are initialised after the container's own properties and before
            // terminerInitialisation. This keeps the container set up before anything is added to
            // it.
            initialiserSousObjets();
            
            super.terminerInitialisation();
        }

        @Override
        public void appliquerAgencement(int index)
        {
            super.appliquerAgencement(index);
            switch (index)
            {
                // The initial width grows with the layout (533, 800, 1280) while the useful size
                // stays 320x107, which is the size layout 0 uses for both.
                case 1:
                    super.setPositionInitiale(0,41);
                    super.setTailleInitiale(533,107);
                    super.setTailleUtile(320,107);
                    break;
                case 2:
                    super.setPositionInitiale(0,77);
                    super.setTailleInitiale(800,107);
                    super.setTailleUtile(320,107);
                    break;
                case 3:
                    super.setPositionInitiale(0,53);
                    super.setTailleInitiale(1280,107);
                    super.setTailleUtile(320,107);
                    break;
                case 0:
                    super.setPositionInitiale(0,29);
                    super.setTailleInitiale(320,107);
                    super.setTailleUtile(320,107);
                    break;
            }
        }
        
        @Override
        public void activerEcoute()
        {
        
        }
        
        
        @Override
        public void initialiserSousObjets()
        {
            // Children are initialised first and then registered in the order below. The string
            // passed to ajouter is the registered name, not the field name.
            super.initialiserSousObjets();
            
            mWD_IMG_Fond.initialiserObjet();
            super.ajouter("IMG_Fond",mWD_IMG_Fond);
            
            mWD_BTN_Mettre_a_jour.initialiserObjet();
            // The registered name keeps the accented "à", unlike the field name. Lookups by name
            // must use this spelling.
            super.ajouter("BTN_Mettre_à_jour",mWD_BTN_Mettre_a_jour);
            
            mWD_BTN_Ignorer.initialiserObjet();
            super.ajouter("BTN_Ignorer",mWD_BTN_Ignorer);
            
            mWD_BTN_MAJ.initialiserObjet();
            super.ajouter("BTN_MAJ",mWD_BTN_MAJ);
            
            mWD_LIB_MiseAJourDisponible.initialiserObjet();
            super.ajouter("LIB_MiseAJourDisponible",mWD_LIB_MiseAJourDisponible);
        }

        @Override
        public void declarerGlobale()
        {
        
        }
    
    public class GWDBTN_Mettre_a_jour extends WDBouton {
      @Override
      public void activerEcoute() {
        // Only the click listener is enabled, which routes clicks to clicSurBoutonGauche.
        super.activerEcouteurClic();
      }
      
      @Override
      public void clicSurBoutonGauche() {
        super.clicSurBoutonGauche();
        // These two error kinds are handled by catch_GEN, so they do not leave the click handler.
        try {
          fWD_appMiseAJour();
        } catch (WDErreurNonFatale e) {
          e.catch_GEN();
        } catch (WDException e) {
          e.catch_GEN();
        }
        return;
      }
      
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        setFenetre(GWDFFEN_001.this.getWDFenetreThis());
        setQuid(2924953267866742850L);
        setChecksum("745028834");
        setNom("BTN_Mettre_à_jour");
        setType(4);
        setBulle("");
        setLibelle("Mettre à jour");
        setMenuContextuelSysteme();
        setNote("","");
        setCurseurSouris(0);
        setNavigable(true);
        setEtatInitial(0);
        // The position comes from the window's current layout index through the override below.
        // The size set next is the same in every layout.
        appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
        setTailleInitiale(188,33);
        setPlan(9);
        setImageEtat(1);
        setImageFondEtat(1);
        setTailleMin(0,0);
        // Integer.MAX_VALUE in both directions means no upper size limit.
        setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
        setVisibleInitial(true);
        setAltitude(2);
        setAncrageInitial(4,1000,1000,500,500,0,false);
        setParamAccessibilite(false,"","");
        setNumTab(7);
        setLettreAppel(65535);
        setTypeBouton(0);
        setTypeActionPredefinie(0);
        setBoutonOnOff(false);
        setTauxParallaxe(0,0,false);
        setLibelleVAlign(1);
        setLibelleHAlign(1);
        setPresenceLibelle(true);
        setImage("",0,2,1,null,null,null);
        setOpacite(100);
        setStyleLibelleRepos(GWDFFEN_001.this.getCouleur_GEN(-16777216),creerPolice_GEN("MS Shell Dlg",-11,2,0,1,0),0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
        setStyleLibelleSurvol(GWDFFEN_001.this.getCouleur_GEN(-8355712),creerPolice_GEN("MS Shell Dlg",-11,2,0,1,0),0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
        setStyleLibelleEnfonce(GWDFFEN_001.this.getCouleur_GEN(-16777216),creerPolice_GEN("MS Shell Dlg",-11,2,0,1,0),0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
        setCadreRepos(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-6684724),2,2,1,1,0,null));
        setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-6684724),2,2,1,1,0,null));
        setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-15485054),2,2,1,1,0,null));
        setCadreGrise(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-6684724),2,2,1,1,0,null));
        setImageFond("",1,0,2,1);
        setParamAnimationChamp(41,32,300);
        setParamAnimationChamp(42,1,200);
        setMarges(3,3,2);
        setDefilementAutomatique(false);
        setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
        // Listeners are enabled just before terminerInitialisation, after every visual property is
        // set.
        activerEcoute();
        terminerInitialisation();
      }
      
      @Override
      public void appliquerAgencement(int iNumeroAgencement) {
        super.appliquerAgencement(iNumeroAgencement);
        // Only layout indexes 0 to 3 are handled. Any other index leaves the position as it was,
        // because there is no default branch.
        switch (iNumeroAgencement) {
          case 0:
          setPositionInitiale(66,64);
          break;
          case 1:
          setPositionInitiale(156,64);
          break;
          case 2:
          setPositionInitiale(290,64);
          break;
          case 3:
          setPositionInitiale(529,64);
          break;
        }
      }
      
      @Override
      public int getSurchargeAgencement() {
        return 2;
      }
    }
    
    
    public class GWDBTN_MAJ extends WDBouton {
      @Override
      public void activerEcoute() {
        super.activerEcouteurClic();
      }
      
      @Override
      public void clicSurBoutonGauche() {
        // The base click handling runs first, before the slide code.
        super.clicSurBoutonGauche();
        try {
          // Place the parent just above its own top edge, then slide it down to the label's Y position
          WDContexte.getMonParent().setProp(EWDPropriete.PROP_X,0);
          // PROP_HAUTEUR is negated here, so a height of 107 gives Y = -107 and the parent's
          // bottom edge sits at the top of its container.
          WDContexte.getMonParent().setProp(EWDPropriete.PROP_Y,WDContexte.getMonParent().getProp(EWDPropriete.PROP_HAUTEUR).opMoinsUnaire());
          // The label is hidden before the parent is shown. Its PROP_Y is still read below as the
          // animation target.
          mWD_LIB_Connexion.setProp(EWDPropriete.PROP_VISIBLE,false);
          WDContexte.getMonParent().setProp(EWDPropriete.PROP_VISIBLE,true);
          WDAPIDivers_Commun.animationJoueSurProprieteChamp(WDContexte.getMonParent(),"Y",WDContexte.getMonParent().getProp(EWDPropriete.PROP_Y).getInt(),mWD_LIB_Connexion.getProp(EWDPropriete.PROP_Y).getInt(),new WDEntier4(50));
        } catch (WDErreurNonFatale e) {
          e.catch_GEN();
        } catch (WDException e) {
          e.catch_GEN();
        }
        return;
      }
      
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        setFenetre(GWDFFEN_001.this.getWDFenetreThis());
        setQuid(2924953267867004994L);
        setChecksum("745290978");
        setNom("BTN_MAJ");
        setType(4);
        setBulle("");
        setLibelle("Afficher notification");
        setMenuContextuelSysteme();
        setNote("","");
        setCurseurSouris(0);
        setNavigable(true);
        setEtatInitial(0);
        // This button has no layout override, so this fixed position holds in every layout. The
        // negative X places it left of the container's origin, and it also starts hidden.
        setPositionInitiale(-71,0);
        setTailleInitiale(67,34);
        setPlan(0);
        setImageEtat(1);
        setImageFondEtat(5);
        setTailleMin(0,0);
        setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
        // Starts hidden. The click code shows the parent, not this button.
        setVisibleInitial(false);
        setAltitude(4);
        setAncrageInitial(0,0,1000,1000,1000,0,false);
        setParamAccessibilite(false,"","");
        setNumTab(1);
        setLettreAppel(65535);
        setTypeBouton(0);
        setTypeActionPredefinie(0);
        setBoutonOnOff(false);
        setTauxParallaxe(0,0,false);
        setLibelleVAlign(1);
        setLibelleHAlign(1);
        setPresenceLibelle(true);
        setImage("",0,2,1,null,null,null);
        setOpacite(100);
        setStyleLibelleRepos(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Roboto",-5,2,0,1,0),0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
        setStyleLibelleSurvol(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Roboto",-5,2,0,1,0),0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
        setStyleLibelleEnfonce(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Roboto",-5,2,0,1,0),0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
        setCadreRepos(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-813535),GWDFFEN_001.this.getCouleur_GEN(-9234944),GWDFFEN_001.this.getCouleur_GEN(-813535),2,2,1,1,0,null));
        setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-813535),GWDFFEN_001.this.getCouleur_GEN(-9234944),GWDFFEN_001.this.getCouleur_GEN(-813535),2,2,1,1,0,null));
        setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-813535),GWDFFEN_001.this.getCouleur_GEN(-9234944),GWDFFEN_001.this.getCouleur_GEN(-813535),2,2,1,1,0,null));
        setCadreGrise(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-813535),GWDFFEN_001.this.getCouleur_GEN(-9234944),GWDFFEN_001.this.getCouleur_GEN(-813535),2,2,1,1,0,null));
        setImageFond9Images(new int[] {1,2,1,2,2,2,1,2,1},10,10,10,10);
        setImageFond("E:\\Mes Projets Mobile\\Projet_Exemple\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10",1,0,1,1);
        setParamAnimationChamp(41,32,300);
        setParamAnimationChamp(42,1,200);
        setMarges(3,3,2);
        setDefilementAutomatique(false);
        setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
        activerEcoute();
        terminerInitialisation();
      }
      
    }
    
    
    public class GWDBTN_Ignorer extends WDBouton {
      @Override
      public void activerEcoute() {
        super.activerEcouteurClic();
      }
      
      @Override
      public void clicSurBoutonGauche() {
        super.clicSurBoutonGauche();
        // Same error handling as the update button. Only the called procedure differs.
        try {
          fWD_ignoreVersion();
        } catch (WDErreurNonFatale e) {
          e.catch_GEN();
        } catch (WDException e) {
          e.catch_GEN();
        }
        return;
      }
      
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        setFenetre(GWDFFEN_001.this.getWDFenetreThis());
        setQuid(2924953267866873922L);
        setChecksum("745159906");
        setNom("BTN_Ignorer");
        setType(4);
        setBulle("");
        setLibelle("X");
        setMenuContextuelSysteme();
        setNote("","");
        setCurseurSouris(0);
        setNavigable(true);
        setEtatInitial(0);
        appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
        setTailleInitiale(32,39);
        setPlan(9);
        setImageEtat(1);
        setImageFondEtat(5);
        setTailleMin(0,0);
        setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
        // Starts hidden although it has a position in every layout, so it stays invisible until
        // shown elsewhere.
        setVisibleInitial(false);
        setAltitude(3);
        setAncrageInitial(4,1000,1000,1000,500,0,false);
        setParamAccessibilite(false,"","");
        setNumTab(4);
        setLettreAppel(65535);
        setTypeBouton(0);
        setTypeActionPredefinie(0);
        setBoutonOnOff(false);
        setTauxParallaxe(0,0,false);
        setLibelleVAlign(1);
        setLibelleHAlign(2);
        // No label is drawn. The "X" text is kept, but only the image set on the next line shows.
        setPresenceLibelle(false);
        setImage("E:\\Mes Projets Mobile\\Projet_Exemple\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Pict_Cancel_16_5@dpi160.png",0,1,1,null,null,null);
        setOpacite(100);
        setStyleLibelleRepos(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Roboto",-8,2,0,1,0),0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
        setStyleLibelleSurvol(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Roboto",-8,2,0,1,0),0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
        setStyleLibelleEnfonce(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Roboto",-8,2,0,1,0),0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
        setCadreRepos(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-813535),GWDFFEN_001.this.getCouleur_GEN(-9234944),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2,2,0,1,0,null));
        setCadreSurvol(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-813535),GWDFFEN_001.this.getCouleur_GEN(-9234944),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2,2,0,1,0,null));
        setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-813535),GWDFFEN_001.this.getCouleur_GEN(-9234944),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2,2,0,1,0,null));
        setCadreGrise(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-813535),GWDFFEN_001.this.getCouleur_GEN(-9234944),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2,2,0,1,0,null));
        setImageFond9Images(new int[] {1,2,1,2,2,2,1,2,1},8,8,8,8);
        setImageFond("",1,0,1,1);
        setParamAnimationChamp(41,32,300);
        setParamAnimationChamp(42,1,200);
        setMarges(3,3,2);
        setDefilementAutomatique(false);
        setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
        activerEcoute();
        terminerInitialisation();
      }
      
      @Override
      public void appliquerAgencement(int iNumeroAgencement) {
        super.appliquerAgencement(iNumeroAgencement);
        // Same four layouts as BTN_Mettre_à_jour. Each X grows with IMG_Fond's width in that
        // layout (318, 531, 800, 1280), keeping this 32-wide button near the background's right
        // edge.
        switch (iNumeroAgencement) {
          case 0:
          setPositionInitiale(281,64);
          break;
          case 1:
          setPositionInitiale(494,64);
          break;
          case 2:
          setPositionInitiale(761,64);
          break;
          case 3:
          setPositionInitiale(1241,64);
          break;
        }
      }
      
      @Override
      public int getSurchargeAgencement() {
        return 2;
      }
    }
    
    
    /**
     * Background of the bar. Unlike the buttons, its size depends on the layout.
     */
    public class GWDIMG_Fond extends WDChampImage {
      @Override
      public void activerEcoute() {
      }
      
      @Override
      public void appliquerAgencement(int iNumeroAgencement) {
        super.appliquerAgencement(iNumeroAgencement);
        // Position and size are both set per layout. The width follows the layout (318 to 1280)
        // while the height stays 107.
        switch (iNumeroAgencement) {
          case 0:
          setRectCompPrincipal(0,0,318,107);
          setPositionInitiale(0,0);
          setTailleInitiale(318,107);
          break;
          case 1:
          setRectCompPrincipal(0,0,531,107);
          setPositionInitiale(0,0);
          setTailleInitiale(531,107);
          break;
          case 2:
          setRectCompPrincipal(0,0,800,107);
          setPositionInitiale(0,0);
          setTailleInitiale(800,107);
          break;
          case 3:
          setRectCompPrincipal(0,0,1280,107);
          setPositionInitiale(0,0);
          setTailleInitiale(1280,107);
          break;
        }
      }
      
      @Override
      public int getSurchargeAgencement() {
        // Returns 3, where the two buttons return 2. In this class the layout switch sets size and
        // main rectangle as well as position.
        return 3;
      }
      
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        setFenetre(GWDFFEN_001.this.getWDFenetreThis());
        // The layout is applied right after setFenetre and before the other properties. The
        // buttons apply it later, just before setTailleInitiale.
        appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
        setQuid(2924953267866349634L);
        setChecksum("744637442");
        setNom("IMG_Fond");
        setType(8);
        setBulle("");
        setLibelle("");
        setMenuContextuelSysteme();
        setNote("","");
        setCurseurSouris(0);
        setNavigable(false);
        setEtatInitial(0);
        setValeurInitiale("");
        setPlan(9);
        setTailleMin(0,0);
        setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
        setVisibleInitial(true);
        setAltitude(1);
        setAncrageInitial(8,1000,1000,1000,1000,0,false);
        setParamAccessibilite(false,"","");
        setTransparence(1);
        setParamImage(6,0,true,100);
        setSymetrie(0);
        setZoneClicage(false);
        setPCodeMultitouch(false);
        setChargementEnTacheDeFond(false);
        setOrientationExif(false);
        setParamAnimation(1,1,false,300,true,false);
        setAnimationInitiale(false);
        setTauxParallaxe(0,0,false);
        setPresenceLibelle(false);
        setOpacite(100);
        setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-14540254),creerPolice_GEN("Roboto",-8,2,0,1,0),-1,0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
        setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-1973791),GWDFFEN_001.this.getCouleur_GEN(-10395295),GWDFFEN_001.this.getCouleur_GEN(-13421773),2,2,0,1,0,null),0,0,0,0);
        setParamAnimationChamp(42,1,200);
        setMonochome(false);
        setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
        terminerInitialisation();
      }
      
    }

        public class GWDLIB_MiseAJourDisponible extends WDLibelle {
            /**
             * Each layout index 0 to 3 sets the label's size and keeps it at 0,0 inside its
             * container. Width and height grow and shrink together: index 0 gives 320x58, index 3
             * gives 1280x44. Any other index keeps only what the superclass applied, so adding a
             * layout means adding a branch here.
             */
            @Override
            public void appliquerAgencement(int i) {
                super.appliquerAgencement(i);
                if (i == 0) {
                    super.setPositionInitiale(0, 0);
                    super.setTailleInitiale(320, 58);
                } else {
                    if (i == 1) {
                        super.setPositionInitiale(0, 0);
                        super.setTailleInitiale(533, 56);
                    } else {
                        if (i == 2) {
                            super.setPositionInitiale(0, 0);
                            super.setTailleInitiale(800, 39);
                        } else {
                            if (i == 3) {
                                super.setPositionInitiale(0, 0);
                                super.setTailleInitiale(1280, 44);
                            }
                        }
                    }
                }
            }

            @Override
            public void init() {
                super.init();
                try {
                    if (WDAPIVM_Commun.enModeAndroid().getBoolean()) {
                        WDContexte.getMoiMeme().setValeur(WDObjetFactory.creerConst_GEN("Une mise à jour de l'application est disponible sur le Google Play Store."));
                        return;
                    }
                    if (WDAPIVM_Commun.enModeiOS().getBoolean()) {
                        WDContexte.getMoiMeme().setValeur(WDObjetFactory.creerConst_GEN("Une mise à jour de l'application est disponible sur l'App Store."));
                    }
                } catch (WDErreurNonFatale | WDException vErreur) {
                    vErreur.catch_GEN();
                }
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                // The owning window must be set before the other properties, because the layout
                // step below reads the window's current layout index.
                super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
                super.setQuid(2924953267866611778L);
                super.setChecksum("744897306");
                super.setNom("LIB_MiseAJourDisponible");
                setType(3);
                super.setBulle("");
                super.setTypeSaisie(0);
                super.setMasqueSaisie(new WDChaineU("0", 0));
                super.setLibelle("Une mise à jour de l'application est disponible !");
                setNote("", "");
                super.setCurseurSouris(0);
                super.setEtatInitial(0);
                // Runs with whichever layout is active when the control is built. It must stay
                // before terminerInitialisation, or the size for that layout is not part of the
                // initial state.
                appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
                super.setPlan(9);
                super.setCadrageHorizontal(1);
                super.setCadrageVertical(0);
                super.setTailleMin(0, 0);
                // This label's maximum size is Integer.MAX_VALUE, while the other controls in this
                // window use 134217727, which is 2^27 - 1.
                super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                super.setVisibleInitial(true);
                super.setAltitude(5);
                // The first anchoring value differs from the other controls: 4 here, 6 on
                // LIB_NewsCalcul, 0 on the button and images. Change it only together with how the
                // container resizes.
                super.setAncrageInitial(4, 1000, 1000, 500, 1000, 0, false);
                setParamAccessibilite(false, "", "");
                super.setEllipse(0);
                super.setTauxParallaxe(0, 0, false);
                super.setPresenceLibelle(true);
                super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), creerPolice_GEN("Roboto", -9.0f, 2, 0, 1.0f, 0.0f), 3, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-1973791), GWDFFEN_001.this.getCouleur_GEN(-10395295), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0d, 2.0d, 0, 1, 0, null), 0, 0, 0, 0);
                super.setParamAnimationChamp(42, 1, 200);
                setMiseABlancSiZero(true);
                setOpacite(100);
                super.setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(-1, true), false);
                super.setDefilementAutomatique(false);
                // Must stay the last call, after every property setter.
                super.terminerInitialisation();
            }

            /**
             * Empty on purpose: the label registers no event listeners.
             */
            @Override
            public void activerEcoute() {
            }

            @Override
            public int getSurchargeAgencement() {
                return 3;
            }
        }
    }

    /**
     * "Se déconnecter" button. It is the only control shown here whose activerEcoute does
     * anything, so it is the only one that reacts to clicks.
     */
    public class GWDBTN_Lien extends WDBouton 
    {
        @Override
        public int getSurchargeAgencement()
        {
            return 7;
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            
            super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());

            super.setQuid(2920054338024607967L);
            super.setChecksum("793884146");
            super.setNom("BTN_Lien");
            setType(4);
            super.setBulle("");
            
            setLibelle("Se déconnecter");
            super.setMenuContextuel(null);
            setNote("","");
            super.setCurseurSouris(32649);
            super.setNavigable(false);
            super.setEtatInitial(0);
            
                appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
            
            super.setPlan(4);
            super.setImageEtat(1);
            super.setImageFondEtat(1);
            super.setTailleMin(0, 0);
            // 134217727 is 2^27 - 1. This is smaller than the 2147483647 (Integer.MAX_VALUE) limit
            // the other controls use.
            super.setTailleMax(134217727, 134217727);
            super.setVisibleInitial(true);
            super.setAltitude(30);
            setParamAccessibilite(false, "","");
            super.setNumTab(-1);
            super.setLettreAppel(0);
            super.setTypeBouton(0);
            super.setTypeActionPredefinie(0);
            setBoutonOnOff(false);
            super.setTauxParallaxe(0, 0, false);
            super.setLibelleVAlign(1);
            super.setLibelleHAlign(1);
            super.setPresenceLibelle(true);
            super.setImage("", 0, 1, 1, null, null, null);
            
            setOpacite(100);
            super.setStyleLibelleRepos(GWDFFEN_001.this.getCouleur_GEN(-6710785), creerPolice_GEN("Verdana", -8.0F, 2, 4, 1.0F, 0.0F), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
            super.setStyleLibelleSurvol(GWDFFEN_001.this.getCouleur_GEN(-6710785), creerPolice_GEN("Verdana", -8.0F, 2, 4, 1.0F, 0.0F), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
            super.setStyleLibelleEnfonce(GWDFFEN_001.this.getCouleur_GEN(-6710785), creerPolice_GEN("Verdana", -8.0F, 2, 4, 1.0F, 0.0F), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
            super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-234881024,true) , GWDFFEN_001.this.getCouleur_GEN(-218103808, true) , GWDFFEN_001.this.getCouleur_GEN(-16777216,true), 2d, 2d , 0, 1, 0, null));
            super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-234881024,true) , GWDFFEN_001.this.getCouleur_GEN(-218103808, true) , GWDFFEN_001.this.getCouleur_GEN(-16777216,true), 2d, 2d , 0, 1, 0, null));
            super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-6710785) , GWDFFEN_001.this.getCouleur_GEN(-15132289) , GWDFFEN_001.this.getCouleur_GEN(-16777216,true), 2d, 2d , 1, 1, 0, null));
            super.setCadreGrise(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-234881024,true) , GWDFFEN_001.this.getCouleur_GEN(-218103808, true) , GWDFFEN_001.this.getCouleur_GEN(-16777216,true), 2d, 2d , 0, 1, 0, null));
            super.setImageFondTroisImage();
            super.setImageFond("", 1, 0, 2, 1);
            // Two animation settings with different first arguments (41 and 42); both calls are
            // kept.
            super.setParamAnimationChamp(41, 32, 300);
            super.setParamAnimationChamp(42, 1, 200);
            super.setMarges(3, 3, 2);
            super.setDefilementAutomatique(false);
            setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
            
            
            
            
            // Registers the click listener before terminerInitialisation. Without this call
            // clicSurBoutonGauche is never reached.
            activerEcoute();
            
            super.terminerInitialisation();
        }

        @Override
        public void appliquerAgencement(int index)
        {
            super.appliquerAgencement(index);
            // Only the position changes between layouts. Size stays 171x40 and the anchor
            // arguments are the same in every case.
            switch (index)
            {
                case 1:
                    super.setPositionInitiale(11,230);
                    super.setTailleInitiale(171,40);
                    super.setAncrageInitial(4, 1000, 1000, 500, 1000, 0, false);
                    break;
                case 2:
                    super.setPositionInitiale(38,399);
                    super.setTailleInitiale(171,40);
                    super.setAncrageInitial(4, 1000, 1000, 500, 1000, 0, false);
                    break;
                case 3:
                    super.setPositionInitiale(87,387);
                    super.setTailleInitiale(171,40);
                    super.setAncrageInitial(4, 1000, 1000, 500, 1000, 0, false);
                    break;
                case 0:
                    super.setPositionInitiale(75,467);
                    super.setTailleInitiale(171,40);
                    super.setAncrageInitial(4, 1000, 1000, 500, 1000, 0, false);
                    break;
            }
        }
        
        @Override
        public void activerEcoute()
        {
            super.activerEcouteurClic();
        }
        
        
        /**
         * Asks for confirmation, then clears the four account fields and closes the main window.
         * The superclass handler runs first.
         */
        @Override
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            try
            {
                
                WDObjet reponse;
                // The answer is compared with 1 and with 2. Any other value matches neither
                // branch, so nothing changes.
                reponse = WDAPIDialogue.dialogue(1);
                if (reponse.opEgal(1, 0))
                {
                    // Logout confirmed: clear the stored credentials and close the main window
                    GWDFFEN_001.this.mWD_SAI_Compte.setValeur(WDObjetFactory.creerConst_GEN(""));
                    GWDFFEN_001.this.mWD_SAI_Pseudo.setValeur(WDObjetFactory.creerConst_GEN(""));
                    GWDFFEN_001.this.mWD_SAI_key.setValeur(WDObjetFactory.creerConst_GEN(""));
                    // All four fields are emptied before the message and the window close. A
                    // failure in the later calls still leaves them cleared.
                    GWDFFEN_001.this.mWD_BAKUP_IMEI.setValeur(WDObjetFactory.creerConst_GEN(""));
                    WDAPIDialogue.info(WDContexte.compact("BBAE33F841763E069A67EBD443A3115970DEB43E79A379F0199A027F1E558A7C854CBE00CEE65BE72281E8CF23807FBAE122A54AEE42EDD5098B53BC6580E2C5"));
                    // The window closed is the one held by the project singleton's mWD_FEN_001,
                    // not necessarily this instance.
                    WDAPIFenetre_Commun.ferme(GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001);
                }
                else if (reponse.opEgal(2, 0))
                {
                    // Cancelled: nothing to do
                }
            }
            catch(WDErreurNonFatale exception)
            {
                // If WDErreurNonFatale derives from WDException, this clause must stay above the
                // WDException one, or Java rejects the second clause as unreachable.
                exception.catch_GEN();
            }
            catch(WDException exception)
            {
                exception.catch_GEN();
            }

        }
    }

    /**
     * A label placed directly in the window, hidden at start (setVisibleInitial(false)), whose
     * content is bound to a data source.
     */
    public class GWDLIB_NewsCalcul extends WDLibelle {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
            super.setQuid(2925983643390718092L);
            super.setChecksum("730031235");
            super.setNom("LIB_NewsCalcul");
            setType(3);
            super.setBulle("");
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0", 0));
            // The initial caption holds three lines separated by CRLF. With a file binding, the
            // displayed text can come from the bound item instead.
            super.setLibelle("1\r\n2\r\n3");
            setNote("", "");
            super.setCurseurSouris(0);
            super.setEtatInitial(1);
            super.setPositionInitiale(349, 78);
            super.setTailleInitiale(307, 342);
            super.setPlan(2);
            super.setCadrageHorizontal(3);
            super.setCadrageVertical(0);
            // Binds the label to item "notif_message" of "req_notifsliste". Renaming either one in
            // the data source breaks this link without a compile error.
            super.setLiaisonFichier("req_notifsliste", "notif_message");
            super.setTailleMin(0, 0);
            super.setTailleMax(134217727, 134217727);
            super.setVisibleInitial(false);
            super.setAltitude(35);
            super.setAncrageInitial(6, 1000, 1000, 1000, 1000, 0, false);
            setParamAccessibilite(false, "", "");
            // The ellipsis mode here is 32768. The update-notice label uses 0.
            super.setEllipse(32768);
            super.setTauxParallaxe(0, 0, false);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-2039584), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), creerPolice_GEN("Droid Sans", -12.0f, 2, 0, 1.0f, 0.0f), 3, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-2039584), GWDFFEN_001.this.getCouleur_GEN(-10461088), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0d, 2.0d, 0, 1, 0, null), 0, 0, 0, 0);
            super.setParamAnimationChamp(42, 1, 200);
            setMiseABlancSiZero(false);
            setOpacite(100);
            super.setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(-1, true), false);
            super.setDefilementAutomatique(false);
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute() {
        }
    }

    /**
     * A text button whose caption is also the target it opens when clicked.
     */
    public class GWDBTN_Lien1 extends WDBouton {
        @Override
        public void activerEcoute() {
            super.activerEcouteurClic();
        }

        @Override
        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
            try {
                WDAPIDiversSTD_Commun.lanceAppliAssociee(WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_LIBELLE).getString());
                // The launch reports failure through ErreurDetectee, not by throwing, so the flag
                // is checked right after the call and the error text is shown in a dialog.
                if (WDObjet.ErreurDetectee.getBoolean()) {
                    WDAPIDialogue.erreur(WDAPIVM_Commun.erreurInfo().getString());
                    return;
                }
                return;
            } catch (WDErreurNonFatale | WDException vErreur) {
                vErreur.catch_GEN();
            }
        }

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
            super.setQuid(2927154829444315040L);
            super.setChecksum("741889679");
            super.setNom("BTN_Lien1");
            setType(4);
            super.setBulle("");
            // This caption is the click target, so it must stay a value the system can open, not
            // display-only text.
            setLibelle("www.pcsoft.fr");
            super.setMenuContextuelSysteme();
            setNote("", "");
            super.setCurseurSouris(32649);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(2, 146);
            super.setTailleInitiale(310, 48);
            super.setPlan(5);
            super.setImageEtat(1);
            super.setImageFondEtat(1);
            super.setTailleMin(0, 0);
            super.setTailleMax(134217727, 134217727);
            super.setVisibleInitial(true);
            super.setAltitude(36);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
            setParamAccessibilite(false, "", "");
            super.setNumTab(15);
            super.setLettreAppel(65535);
            super.setTypeBouton(0);
            super.setTypeActionPredefinie(0);
            setBoutonOnOff(true);
            super.setTauxParallaxe(0, 0, false);
            super.setLibelleVAlign(1);
            super.setLibelleHAlign(0);
            super.setPresenceLibelle(true);
            super.setImage("", 0, 1, 1, null, null, null);
            setOpacite(100);
            // The rest, hover and pressed states use the same color and font, so the caption looks
            // the same in every state. The font's fourth argument is 4 here and 0 on the labels.
            super.setStyleLibelleRepos(GWDFFEN_001.this.getCouleur_GEN(-65536), creerPolice_GEN("Droid Sans", -11.0f, 2, 4, 1.0f, 0.0f), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
            super.setStyleLibelleSurvol(GWDFFEN_001.this.getCouleur_GEN(-65536), creerPolice_GEN("Droid Sans", -11.0f, 2, 4, 1.0f, 0.0f), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
            super.setStyleLibelleEnfonce(GWDFFEN_001.this.getCouleur_GEN(-65536), creerPolice_GEN("Droid Sans", -11.0f, 2, 4, 1.0f, 0.0f), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
            super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-234881024, true), GWDFFEN_001.this.getCouleur_GEN(-218103808, true), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0d, 2.0d, 0, 1, 0, null));
            super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-234881024, true), GWDFFEN_001.this.getCouleur_GEN(-218103808, true), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0d, 2.0d, 0, 1, 0, null));
            super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-234881024, true), GWDFFEN_001.this.getCouleur_GEN(-218103808, true), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0d, 2.0d, 0, 1, 0, null));
            super.setCadreGrise(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-234881024, true), GWDFFEN_001.this.getCouleur_GEN(-218103808, true), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0d, 2.0d, 0, 1, 0, null));
            super.setImageFondTroisImage();
            super.setImageFond("", 1, 0, 2, 1);
            super.setParamAnimationChamp(41, 32, 300);
            super.setParamAnimationChamp(42, 1, 200);
            super.setMarges(3, 3, 2);
            super.setDefilementAutomatique(false);
            setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
            // Must come before terminerInitialisation. Without it the click listener is never
            // registered and clicSurBoutonGauche never runs.
            activerEcoute();
            super.terminerInitialisation();
        }
    }

    /**
     * The three 16-pixel icons differ only in name, identifier, image file, x position and
     * altitude. They sit in one row at y 96, with x at 11, 35 and 59. That is a 24-pixel step: 18
     * pixels of width plus a 6-pixel gap.
     */
    public class GWDIMG_Ico16_LPC extends WDChampImage {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
            // The 16x16 image area is offset by 1,1 inside the 18x18 control, which leaves a
            // 1-pixel border on each side.
            super.setRectCompPrincipal(1, 1, 16, 16);
            super.setQuid(2958344852136280345L);
            super.setChecksum("1002337873");
            super.setNom("IMG_Ico16_LPC");
            setType(30001);
            super.setBulle("");
            super.setLibelle("");
            super.setMenuContextuelSysteme();
            setNote("", "");
            super.setCurseurSouris(0);
            super.setNavigable(false);
            super.setEtatInitial(0);
            super.setPositionInitiale(11, 96);
            super.setTailleInitiale(18, 18);
            setValeurInitiale("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_LPC.png");
            super.setPlan(7);
            super.setTailleMin(0, 0);
            super.setTailleMax(134217727, 134217727);
            // Hidden at start, like the other two icons. Something else has to make them visible.
            super.setVisibleInitial(false);
            // Altitudes 37, 38 and 39 follow the button's 36, so the icons are stacked above it in
            // declaration order.
            super.setAltitude(37);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
            setParamAccessibilite(false, "", "");
            super.setTransparence(1);
            super.setParamImage(2097158, 0, true, 100);
            super.setSymetrie(0);
            super.setZoneClicage(true);
            setPCodeMultitouch(false);
            setChargementEnTacheDeFond(false);
            super.setOrientationExif(false);
            setParamAnimation(1, 1, false, 10, true, false);
            super.setAnimationInitiale(false);
            super.setTauxParallaxe(0, 0, false);
            super.setPresenceLibelle(false);
            setOpacite(100);
            super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11.0f, 2, 0, 1.0f, 0.0f), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0d, 2.0d, 1, 1, 0, null), 0, 0, 0, 0);
            super.setParamAnimationChamp(42, 1, 200);
            super.setMonochome(false);
            setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute() {
        }
    }

    public class GWDIMG_Ico16_LPB extends WDChampImage {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
            super.setRectCompPrincipal(1, 1, 16, 16);
            super.setQuid(2958344852136542489L);
            super.setChecksum("1002600017");
            super.setNom("IMG_Ico16_LPB");
            setType(30001);
            super.setBulle("");
            super.setLibelle("");
            super.setMenuContextuelSysteme();
            setNote("", "");
            super.setCurseurSouris(0);
            super.setNavigable(false);
            super.setEtatInitial(0);
            super.setPositionInitiale(35, 96);
            super.setTailleInitiale(18, 18);
            setValeurInitiale("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_LPB.png");
            super.setPlan(7);
            super.setTailleMin(0, 0);
            super.setTailleMax(134217727, 134217727);
            super.setVisibleInitial(false);
            super.setAltitude(38);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
            setParamAccessibilite(false, "", "");
            super.setTransparence(1);
            super.setParamImage(2097158, 0, true, 100);
            super.setSymetrie(0);
            super.setZoneClicage(true);
            setPCodeMultitouch(false);
            setChargementEnTacheDeFond(false);
            super.setOrientationExif(false);
            setParamAnimation(1, 1, false, 10, true, false);
            super.setAnimationInitiale(false);
            super.setTauxParallaxe(0, 0, false);
            super.setPresenceLibelle(false);
            setOpacite(100);
            super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11.0f, 2, 0, 1.0f, 0.0f), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0d, 2.0d, 1, 1, 0, null), 0, 0, 0, 0);
            super.setParamAnimationChamp(42, 1, 200);
            super.setMonochome(false);
            setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute() {
        }
    }

    public class GWDIMG_Ico16_NP extends WDChampImage {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
            super.setRectCompPrincipal(1, 1, 16, 16);
            super.setQuid(2958344852136804649L);
            super.setChecksum("1002862177");
            super.setNom("IMG_Ico16_NP");
            setType(30001);
            super.setBulle("");
            super.setLibelle("");
            super.setMenuContextuelSysteme();
            setNote("", "");
            super.setCurseurSouris(0);
            super.setNavigable(false);
            super.setEtatInitial(0);
            super.setPositionInitiale(59, 96);
            super.setTailleInitiale(18, 18);
            setValeurInitiale("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_NP.png");
            super.setPlan(7);
            super.setTailleMin(0, 0);
            super.setTailleMax(134217727, 134217727);
            super.setVisibleInitial(false);
            super.setAltitude(39);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
            setParamAccessibilite(false, "", "");
            super.setTransparence(1);
            super.setParamImage(2097158, 0, true, 100);
            super.setSymetrie(0);
            super.setZoneClicage(true);
            setPCodeMultitouch(false);
            setChargementEnTacheDeFond(false);
            super.setOrientationExif(false);
            setParamAnimation(1, 1, false, 10, true, false);
            super.setAnimationInitiale(false);
            super.setTauxParallaxe(0, 0, false);
            super.setPresenceLibelle(false);
            setOpacite(100);
            super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11.0f, 2, 0, 1.0f, 0.0f), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0d, 2.0d, 1, 1, 0, null), 0, 0, 0, 0);
            super.setParamAnimationChamp(42, 1, 200);
            super.setMonochome(false);
            setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute() {
        }
    }

	/**
	 * Each nested class is an inner (non-static) class, so it can only be created through an
	 * existing GWDFFEN_001 instance, and every GWDFFEN_001.this below refers to that window. The
	 * eight classes repeat the same setup and differ only in name, quid, checksum, inner
	 * rectangle, position, size, image path and altitude.
	 */
	public class GWDIMG_Ico16_LO extends WDChampImage
	{

		@Override
		public void initialiserObjet()
		{
			// Every property setter runs after super.initialiserObjet() and before
			// super.terminerInitialisation(). All eight classes keep this bracket, so new setters
			// belong between those two calls.
			super.initialiserObjet();
			// Binds the field to the window that owns this inner instance, reached through the
			// enclosing GWDFFEN_001.this.
			super.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			// The inner rectangle starts at 1,1 and is 2 smaller than the initial size each way: 1
			// + 26 + 1 = 28 wide and 1 + 16 + 1 = 18 high, matching setTailleInitiale( 28, 18 ).
			// Change the two calls together.
			super.setRectCompPrincipal( 1, 1, 26, 16 );
			// No two of the eight classes share a quid or a checksum string. A copied class keeps
			// the values it was copied from until they are changed.
			super.setQuid( 2958344852137066809L );
			super.setChecksum( "1003124337" );
			// The name is the class name without its GWD prefix. The same pattern holds in every
			// class here.
			super.setNom( "IMG_Ico16_LO" );
			// Calls written without super., such as setType, setNote, setValeurInitiale,
			// setOpacite and setParamAnimation, dispatch virtually, so an override added to this
			// class would run here. The super.-qualified calls always reach the inherited version,
			// even if this class overrides them.
			setType( 30001 );
			super.setBulle( "" );
			super.setLibelle( "" );
			super.setMenuContextuelSysteme();
			setNote( "", "" );
			super.setCurseurSouris( 0 );
			super.setNavigable( false );
			super.setEtatInitial( 0 );
			// This field spans x 83 to 83 + 28 = 111. IMG_Ico16_LG starts at 117, leaving a 6
			// pixel gap on the row at y 96.
			super.setPositionInitiale( 83, 96 );
			super.setTailleInitiale( 28, 18 );
			// The doubled backslashes are Java escapes, so the string itself holds single
			// backslashes between the path parts.
			setValeurInitiale( "E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_LO.png" );
			super.setPlan( 7 );
			super.setTailleMin( 0, 0 );
			super.setTailleMax( 134217727, 134217727 );
			super.setVisibleInitial( false );
			// Altitudes run from 40 to 47 through the eight classes in declaration order, and no
			// value is used twice.
			super.setAltitude( 40 );
			super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0, false );
			setParamAccessibilite( false, "", "" );
			super.setTransparence( 1 );
			super.setParamImage( 2097158, 0, true, 100 );
			super.setSymetrie( 0 );
			super.setZoneClicage( true );
			setPCodeMultitouch( false );
			setChargementEnTacheDeFond( false );
			super.setOrientationExif( false );
			setParamAnimation( 1, 1, false, 10, true, false );
			super.setAnimationInitiale( false );
			super.setTauxParallaxe( 0, 0, false );
			super.setPresenceLibelle( false );
			setOpacite( 100 );
			super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), creerPolice_GEN( "MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F ), 0xffffffff, 0, GWDFFEN_001.this.getCouleur_GEN( 0xff808080 ) );
			super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 2, GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), GWDFFEN_001.this.getCouleur_GEN( 0xff000000, true ), 2.0, 2.0, 1, 1, 0, null ), 0, 0, 0, 0 );
			super.setParamAnimationChamp( 42, 1, 200 );
			super.setMonochome( false );
			setStyleMonochrome( GWDFFEN_001.this.getCouleur_GEN( 0xff000000, true ) );
			super.terminerInitialisation();
		}

		/**
		 * This override is empty and does not call super.activerEcoute(), so the base class
		 * behaviour for it never runs for this field. The same holds in each of the eight classes.
		 */
		@Override
		public void activerEcoute()
		{
		}

	} 

	public class GWDIMG_Ico16_LG extends WDChampImage
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			// 1 + 16 + 1 = 18 each way, matching setTailleInitiale( 18, 18 ).
			super.setRectCompPrincipal( 1, 1, 16, 16 );
			super.setQuid( 2958344852137328968L );
			super.setChecksum( "1003386496" );
			super.setNom( "IMG_Ico16_LG" );
			setType( 30001 );
			super.setBulle( "" );
			super.setLibelle( "" );
			super.setMenuContextuelSysteme();
			setNote( "", "" );
			super.setCurseurSouris( 0 );
			super.setNavigable( false );
			super.setEtatInitial( 0 );
			// This field spans 117 to 117 + 18 = 135, and IMG_Ico16_LD starts at 141, again 6
			// pixels further on.
			super.setPositionInitiale( 117, 96 );
			super.setTailleInitiale( 18, 18 );
			setValeurInitiale( "E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_LG.png" );
			super.setPlan( 7 );
			super.setTailleMin( 0, 0 );
			super.setTailleMax( 134217727, 134217727 );
			super.setVisibleInitial( false );
			super.setAltitude( 41 );
			super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0, false );
			setParamAccessibilite( false, "", "" );
			super.setTransparence( 1 );
			super.setParamImage( 2097158, 0, true, 100 );
			super.setSymetrie( 0 );
			super.setZoneClicage( true );
			setPCodeMultitouch( false );
			setChargementEnTacheDeFond( false );
			super.setOrientationExif( false );
			setParamAnimation( 1, 1, false, 10, true, false );
			super.setAnimationInitiale( false );
			super.setTauxParallaxe( 0, 0, false );
			super.setPresenceLibelle( false );
			setOpacite( 100 );
			super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), creerPolice_GEN( "MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F ), 0xffffffff, 0, GWDFFEN_001.this.getCouleur_GEN( 0xff808080 ) );
			super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 2, GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), GWDFFEN_001.this.getCouleur_GEN( 0xff000000, true ), 2.0, 2.0, 1, 1, 0, null ), 0, 0, 0, 0 );
			super.setParamAnimationChamp( 42, 1, 200 );
			super.setMonochome( false );
			setStyleMonochrome( GWDFFEN_001.this.getCouleur_GEN( 0xff000000, true ) );
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	} 

	public class GWDIMG_Ico16_LD extends WDChampImage
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			super.setRectCompPrincipal( 1, 1, 16, 16 );
			super.setQuid( 2958344852137591112L );
			super.setChecksum( "1003648640" );
			super.setNom( "IMG_Ico16_LD" );
			setType( 30001 );
			super.setBulle( "" );
			super.setLibelle( "" );
			super.setMenuContextuelSysteme();
			setNote( "", "" );
			super.setCurseurSouris( 0 );
			super.setNavigable( false );
			super.setEtatInitial( 0 );
			super.setPositionInitiale( 141, 96 );
			super.setTailleInitiale( 18, 18 );
			setValeurInitiale( "E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_LD.png" );
			super.setPlan( 7 );
			super.setTailleMin( 0, 0 );
			super.setTailleMax( 134217727, 134217727 );
			super.setVisibleInitial( false );
			super.setAltitude( 42 );
			super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0, false );
			setParamAccessibilite( false, "", "" );
			super.setTransparence( 1 );
			super.setParamImage( 2097158, 0, true, 100 );
			super.setSymetrie( 0 );
			super.setZoneClicage( true );
			setPCodeMultitouch( false );
			setChargementEnTacheDeFond( false );
			super.setOrientationExif( false );
			setParamAnimation( 1, 1, false, 10, true, false );
			super.setAnimationInitiale( false );
			super.setTauxParallaxe( 0, 0, false );
			super.setPresenceLibelle( false );
			setOpacite( 100 );
			super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), creerPolice_GEN( "MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F ), 0xffffffff, 0, GWDFFEN_001.this.getCouleur_GEN( 0xff808080 ) );
			super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 2, GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), GWDFFEN_001.this.getCouleur_GEN( 0xff000000, true ), 2.0, 2.0, 1, 1, 0, null ), 0, 0, 0, 0 );
			super.setParamAnimationChamp( 42, 1, 200 );
			super.setMonochome( false );
			setStyleMonochrome( GWDFFEN_001.this.getCouleur_GEN( 0xff000000, true ) );
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	} 

	public class GWDIMG_Ico16_PRT extends WDChampImage
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			// 1 + 18 + 1 = 20 wide and 1 + 16 + 1 = 18 high, matching setTailleInitiale( 20, 18 ).
			super.setRectCompPrincipal( 1, 1, 18, 16 );
			super.setQuid( 2958344852137853272L );
			super.setChecksum( "1003910800" );
			super.setNom( "IMG_Ico16_PRT" );
			setType( 30001 );
			super.setBulle( "" );
			super.setLibelle( "" );
			super.setMenuContextuelSysteme();
			setNote( "", "" );
			super.setCurseurSouris( 0 );
			super.setNavigable( false );
			super.setEtatInitial( 0 );
			// The row at y 120 sits 24 below the row at 96, and with a height of 18 that leaves 6
			// pixels between the rows. Left to right this row reads PRT 35 to 55, DCS 59 to 77, DC
			// 83 to 101, CS 107 to 125 and CRT 131 to 151, so no two fields overlap. Moving or
			// resizing one field means checking its neighbours.
			super.setPositionInitiale( 35, 120 );
			super.setTailleInitiale( 20, 18 );
			setValeurInitiale( "E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_PRT.png" );
			super.setPlan( 7 );
			super.setTailleMin( 0, 0 );
			super.setTailleMax( 134217727, 134217727 );
			super.setVisibleInitial( false );
			super.setAltitude( 43 );
			super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0, false );
			setParamAccessibilite( false, "", "" );
			super.setTransparence( 1 );
			super.setParamImage( 2097158, 0, true, 100 );
			super.setSymetrie( 0 );
			super.setZoneClicage( true );
			setPCodeMultitouch( false );
			setChargementEnTacheDeFond( false );
			super.setOrientationExif( false );
			setParamAnimation( 1, 1, false, 10, true, false );
			super.setAnimationInitiale( false );
			super.setTauxParallaxe( 0, 0, false );
			super.setPresenceLibelle( false );
			setOpacite( 100 );
			super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), creerPolice_GEN( "MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F ), 0xffffffff, 0, GWDFFEN_001.this.getCouleur_GEN( 0xff808080 ) );
			super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 2, GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), GWDFFEN_001.this.getCouleur_GEN( 0xff000000, true ), 2.0, 2.0, 1, 1, 0, null ), 0, 0, 0, 0 );
			super.setParamAnimationChamp( 42, 1, 200 );
			super.setMonochome( false );
			setStyleMonochrome( GWDFFEN_001.this.getCouleur_GEN( 0xff000000, true ) );
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	} 

	public class GWDIMG_Ico16_CRT extends WDChampImage
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			super.setRectCompPrincipal( 1, 1, 18, 16 );
			super.setQuid( 2958344852138115431L );
			super.setChecksum( "1004172959" );
			super.setNom( "IMG_Ico16_CRT" );
			setType( 30001 );
			super.setBulle( "" );
			super.setLibelle( "" );
			super.setMenuContextuelSysteme();
			setNote( "", "" );
			super.setCurseurSouris( 0 );
			super.setNavigable( false );
			super.setEtatInitial( 0 );
			super.setPositionInitiale( 131, 120 );
			super.setTailleInitiale( 20, 18 );
			setValeurInitiale( "E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_CRT.png" );
			super.setPlan( 7 );
			super.setTailleMin( 0, 0 );
			super.setTailleMax( 134217727, 134217727 );
			super.setVisibleInitial( false );
			super.setAltitude( 44 );
			super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0, false );
			setParamAccessibilite( false, "", "" );
			super.setTransparence( 1 );
			super.setParamImage( 2097158, 0, true, 100 );
			super.setSymetrie( 0 );
			super.setZoneClicage( true );
			setPCodeMultitouch( false );
			setChargementEnTacheDeFond( false );
			super.setOrientationExif( false );
			setParamAnimation( 1, 1, false, 10, true, false );
			super.setAnimationInitiale( false );
			super.setTauxParallaxe( 0, 0, false );
			super.setPresenceLibelle( false );
			setOpacite( 100 );
			super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), creerPolice_GEN( "MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F ), 0xffffffff, 0, GWDFFEN_001.this.getCouleur_GEN( 0xff808080 ) );
			super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 2, GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), GWDFFEN_001.this.getCouleur_GEN( 0xff000000, true ), 2.0, 2.0, 1, 1, 0, null ), 0, 0, 0, 0 );
			super.setParamAnimationChamp( 42, 1, 200 );
			super.setMonochome( false );
			setStyleMonochrome( GWDFFEN_001.this.getCouleur_GEN( 0xff000000, true ) );
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	} 

	public class GWDIMG_Ico16_CS extends WDChampImage
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			super.setRectCompPrincipal( 1, 1, 16, 16 );
			super.setQuid( 2958344852138377591L );
			super.setChecksum( "1004435119" );
			super.setNom( "IMG_Ico16_CS" );
			setType( 30001 );
			super.setBulle( "" );
			super.setLibelle( "" );
			super.setMenuContextuelSysteme();
			setNote( "", "" );
			super.setCurseurSouris( 0 );
			super.setNavigable( false );
			super.setEtatInitial( 0 );
			super.setPositionInitiale( 107, 120 );
			super.setTailleInitiale( 18, 18 );
			setValeurInitiale( "E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_CS.png" );
			super.setPlan( 7 );
			super.setTailleMin( 0, 0 );
			super.setTailleMax( 134217727, 134217727 );
			super.setVisibleInitial( false );
			super.setAltitude( 45 );
			super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0, false );
			setParamAccessibilite( false, "", "" );
			super.setTransparence( 1 );
			super.setParamImage( 2097158, 0, true, 100 );
			super.setSymetrie( 0 );
			super.setZoneClicage( true );
			setPCodeMultitouch( false );
			setChargementEnTacheDeFond( false );
			super.setOrientationExif( false );
			setParamAnimation( 1, 1, false, 10, true, false );
			super.setAnimationInitiale( false );
			super.setTauxParallaxe( 0, 0, false );
			super.setPresenceLibelle( false );
			setOpacite( 100 );
			super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), creerPolice_GEN( "MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F ), 0xffffffff, 0, GWDFFEN_001.this.getCouleur_GEN( 0xff808080 ) );
			super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 2, GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), GWDFFEN_001.this.getCouleur_GEN( 0xff000000, true ), 2.0, 2.0, 1, 1, 0, null ), 0, 0, 0, 0 );
			super.setParamAnimationChamp( 42, 1, 200 );
			super.setMonochome( false );
			setStyleMonochrome( GWDFFEN_001.this.getCouleur_GEN( 0xff000000, true ) );
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	} 

	public class GWDIMG_Ico16_DC extends WDChampImage
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			super.setRectCompPrincipal( 1, 1, 16, 16 );
			super.setQuid( 2958344856433607031L );
			super.setChecksum( "1004697264" );
			super.setNom( "IMG_Ico16_DC" );
			setType( 30001 );
			super.setBulle( "" );
			super.setLibelle( "" );
			super.setMenuContextuelSysteme();
			setNote( "", "" );
			super.setCurseurSouris( 0 );
			super.setNavigable( false );
			super.setEtatInitial( 0 );
			super.setPositionInitiale( 83, 120 );
			super.setTailleInitiale( 18, 18 );
			setValeurInitiale( "E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_DC.png" );
			super.setPlan( 7 );
			super.setTailleMin( 0, 0 );
			super.setTailleMax( 134217727, 134217727 );
			super.setVisibleInitial( false );
			super.setAltitude( 46 );
			super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0, false );
			setParamAccessibilite( false, "", "" );
			super.setTransparence( 1 );
			super.setParamImage( 2097158, 0, true, 100 );
			super.setSymetrie( 0 );
			super.setZoneClicage( true );
			setPCodeMultitouch( false );
			setChargementEnTacheDeFond( false );
			super.setOrientationExif( false );
			setParamAnimation( 1, 1, false, 10, true, false );
			super.setAnimationInitiale( false );
			super.setTauxParallaxe( 0, 0, false );
			super.setPresenceLibelle( false );
			setOpacite( 100 );
			super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), creerPolice_GEN( "MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F ), 0xffffffff, 0, GWDFFEN_001.this.getCouleur_GEN( 0xff808080 ) );
			super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 2, GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), GWDFFEN_001.this.getCouleur_GEN( 0xff000000, true ), 2.0, 2.0, 1, 1, 0, null ), 0, 0, 0, 0 );
			super.setParamAnimationChamp( 42, 1, 200 );
			super.setMonochome( false );
			setStyleMonochrome( GWDFFEN_001.this.getCouleur_GEN( 0xff000000, true ) );
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	} 

	public class GWDIMG_Ico16_DCS extends WDChampImage
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			super.setRectCompPrincipal( 1, 1, 16, 16 );
			super.setQuid( 2958344856433869191L );
			super.setChecksum( "1004959424" );
			super.setNom( "IMG_Ico16_DCS" );
			setType( 30001 );
			super.setBulle( "" );
			super.setLibelle( "" );
			super.setMenuContextuelSysteme();
			setNote( "", "" );
			super.setCurseurSouris( 0 );
			super.setNavigable( false );
			super.setEtatInitial( 0 );
			super.setPositionInitiale( 59, 120 );
			super.setTailleInitiale( 18, 18 );
			setValeurInitiale( "E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_DCS.png" );
			super.setPlan( 7 );
			super.setTailleMin( 0, 0 );
			super.setTailleMax( 134217727, 134217727 );
			super.setVisibleInitial( false );
			super.setAltitude( 47 );
			super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0, false );
			setParamAccessibilite( false, "", "" );
			super.setTransparence( 1 );
			super.setParamImage( 2097158, 0, true, 100 );
			super.setSymetrie( 0 );
			super.setZoneClicage( true );
			setPCodeMultitouch( false );
			setChargementEnTacheDeFond( false );
			super.setOrientationExif( false );
			setParamAnimation( 1, 1, false, 10, true, false );
			super.setAnimationInitiale( false );
			super.setTauxParallaxe( 0, 0, false );
			super.setPresenceLibelle( false );
			setOpacite( 100 );
			super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), creerPolice_GEN( "MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F ), 0xffffffff, 0, GWDFFEN_001.this.getCouleur_GEN( 0xff808080 ) );
			super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 2, GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), GWDFFEN_001.this.getCouleur_GEN( 0xff000000, true ), 2.0, 2.0, 1, 1, 0, null ), 0, 0, 0, 0 );
			super.setParamAnimationChamp( 42, 1, 200 );
			super.setMonochome( false );
			setStyleMonochrome( GWDFFEN_001.this.getCouleur_GEN( 0xff000000, true ) );
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	} 

	/**
	 * Image control IMG_Ico16_DP. It is a non-static inner class because it reads the window
	 * through GWDFFEN_001.this, so it can only be created from a GWDFFEN_001 instance. It stands
	 * alone at x=11, while the other seven start at x=157.
	 */
	public class GWDIMG_Ico16_DP extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage {
		@Override
		public void initialiserObjet()
		{
			// The base setup runs first and terminerInitialisation runs last. Every property call
			// in this method sits between the two, so new settings belong inside that bracket too.
			super.initialiserObjet();
			this.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			// The 16x16 rectangle at (1,1) fits the 18x18 initial size with 1 px spare on every
			// side: 1 + 16 + 1 = 18. Change this and the initial size together.
			this.setRectCompPrincipal(1,1,16,16);
			// The quid and checksum values differ across all eight controls. A copied control
			// needs its own values, not these.
			super.setQuid(2958344856434131350L);
			super.setChecksum( "1005221583" );
			// This equals the class name without its GWD prefix, as in the other seven classes.
			super.setNom("IMG_Ico16_DP");
			this.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			this.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			// Row y=120 holds DP, NC, CPS, CP and COL, and row y=96 holds LCC, LCB and MP. The
			// rows are 24 apart and the controls are 18 tall, which leaves a 6 px gap. On each row
			// x steps by 24 (157, 181, 205, 229 and 165, 189, 213), so the 18-wide icons also sit
			// 6 px apart. The y=96 row is shifted 8 px right of the y=120 row.
			super.setPositionInitiale(11,120);
			super.setTailleInitiale(18,18);
			// The doubled backslashes are Java escapes, so the stored path has single ones. The
			// file name carries the same suffix as the control name: ico16_DP.png for
			// IMG_Ico16_DP.
			this.setValeurInitiale("E:\\Mes Projets Mobile\\Exemple_Mobile\\ico16_DP.png");
			super.setPlan(7);
			super.setTailleMin(0,0);
			// 134217727 is 2^27 − 1. With a minimum of 0,0, the size can range from zero up to
			// that value in both directions.
			super.setTailleMax(134217727,134217727);
			// The control starts hidden, so the icon shows only once it is made visible at run
			// time.
			super.setVisibleInitial(false);
			// Altitudes run from 48 to 55 in declaration order, one per control, with no repeats.
			super.setAltitude(48);
			super.setAncrageInitial(0,1000 , 1000 , 1000 , 1000, 0 , false );
			this.setParamAccessibilite(false,"","");
			super.setTransparence(1);
			super.setParamImage(2097158,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			this.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			this.setParamAnimation(1,1,false,10,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(false);
			this.setOpacite(100);
			// This call and the styling calls after it are identical in all eight classes. Change
			// one and the set no longer matches.
			super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216),creerPolice_GEN("MS Shell Dlg",-11.0F,2,0,1.0F,0.0F),-1,0, GWDFFEN_001.this.getCouleur_GEN(-8355712) );
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2.0,2.0,1,1,0, null ),0,0,0,0);
			super.setParamAnimationChamp(42,1,200);
			super.setMonochome(false);
			this.setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
			super.terminerInitialisation();
		}

		/**
		 * This override is empty and does not call super, so whatever the base activerEcoute does
		 * is not run for this control.
		 */
		@Override
		public void activerEcoute()
		{
		}

	}


	/**
	 * Same setup as IMG_Ico16_DP. Only the quid, checksum, name, image file, position (157,120)
	 * and altitude 49 differ. It is the first icon on the y=120 row after DP.
	 */
	public class GWDIMG_Ico16_NC extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage {
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			this.setRectCompPrincipal(1,1,16,16);
			super.setQuid(2958344856434393510L);
			super.setChecksum( "1005483743" );
			super.setNom("IMG_Ico16_NC");
			this.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			this.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(157,120);
			super.setTailleInitiale(18,18);
			this.setValeurInitiale("E:\\Mes Projets Mobile\\Exemple_Mobile\\ico16_NC.png");
			super.setPlan(7);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(false);
			super.setAltitude(49);
			super.setAncrageInitial(0,1000 , 1000 , 1000 , 1000, 0 , false );
			this.setParamAccessibilite(false,"","");
			super.setTransparence(1);
			super.setParamImage(2097158,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			this.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			this.setParamAnimation(1,1,false,10,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(false);
			this.setOpacite(100);
			super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216),creerPolice_GEN("MS Shell Dlg",-11.0F,2,0,1.0F,0.0F),-1,0, GWDFFEN_001.this.getCouleur_GEN(-8355712) );
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2.0,2.0,1,1,0, null ),0,0,0,0);
			super.setParamAnimationChamp(42,1,200);
			super.setMonochome(false);
			this.setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
			super.terminerInitialisation();
		}

		/**
		 * Same empty override as in IMG_Ico16_DP, so the base activerEcoute is not run here
		 * either.
		 */
		@Override
		public void activerEcoute()
		{
		}

	}


	/**
	 * Same setup as IMG_Ico16_DP, except for position (165,96) and altitude 50. It is the first
	 * icon on the y=96 row.
	 */
	public class GWDIMG_Ico16_LCC extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage {
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			this.setRectCompPrincipal(1,1,16,16);
			super.setQuid(2958344856434655654L);
			super.setChecksum( "1005745887" );
			super.setNom("IMG_Ico16_LCC");
			this.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			this.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(165,96);
			super.setTailleInitiale(18,18);
			this.setValeurInitiale("E:\\Mes Projets Mobile\\Exemple_Mobile\\ico16_LCC.png");
			super.setPlan(7);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(false);
			super.setAltitude(50);
			super.setAncrageInitial(0,1000 , 1000 , 1000 , 1000, 0 , false );
			this.setParamAccessibilite(false,"","");
			super.setTransparence(1);
			super.setParamImage(2097158,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			this.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			this.setParamAnimation(1,1,false,10,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(false);
			this.setOpacite(100);
			super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216),creerPolice_GEN("MS Shell Dlg",-11.0F,2,0,1.0F,0.0F),-1,0, GWDFFEN_001.this.getCouleur_GEN(-8355712) );
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2.0,2.0,1,1,0, null ),0,0,0,0);
			super.setParamAnimationChamp(42,1,200);
			super.setMonochome(false);
			this.setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}


	/**
	 * Same setup as IMG_Ico16_DP, except for position (181,120) and altitude 51. It sits 24 px
	 * right of IMG_Ico16_NC.
	 */
	public class GWDIMG_Ico16_CPS extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage {
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			this.setRectCompPrincipal(1,1,16,16);
			super.setQuid(2958344856434917813L);
			super.setChecksum( "1006008046" );
			super.setNom("IMG_Ico16_CPS");
			this.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			this.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(181,120);
			super.setTailleInitiale(18,18);
			this.setValeurInitiale("E:\\Mes Projets Mobile\\Exemple_Mobile\\ico16_CPS.png");
			super.setPlan(7);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(false);
			super.setAltitude(51);
			super.setAncrageInitial(0,1000 , 1000 , 1000 , 1000, 0 , false );
			this.setParamAccessibilite(false,"","");
			super.setTransparence(1);
			super.setParamImage(2097158,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			this.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			this.setParamAnimation(1,1,false,10,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(false);
			this.setOpacite(100);
			super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216),creerPolice_GEN("MS Shell Dlg",-11.0F,2,0,1.0F,0.0F),-1,0, GWDFFEN_001.this.getCouleur_GEN(-8355712) );
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2.0,2.0,1,1,0, null ),0,0,0,0);
			super.setParamAnimationChamp(42,1,200);
			super.setMonochome(false);
			this.setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}


	/**
	 * Same setup as IMG_Ico16_DP, except for position (189,96) and altitude 52. It sits 24 px
	 * right of IMG_Ico16_LCC.
	 */
	public class GWDIMG_Ico16_LCB extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage {
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			this.setRectCompPrincipal(1,1,16,16);
			super.setQuid(2958344856435179973L);
			super.setChecksum( "1006270206" );
			super.setNom("IMG_Ico16_LCB");
			this.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			this.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(189,96);
			super.setTailleInitiale(18,18);
			this.setValeurInitiale("E:\\Mes Projets Mobile\\Exemple_Mobile\\ico16_LCB.png");
			super.setPlan(7);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(false);
			super.setAltitude(52);
			super.setAncrageInitial(0,1000 , 1000 , 1000 , 1000, 0 , false );
			this.setParamAccessibilite(false,"","");
			super.setTransparence(1);
			super.setParamImage(2097158,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			this.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			this.setParamAnimation(1,1,false,10,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(false);
			this.setOpacite(100);
			super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216),creerPolice_GEN("MS Shell Dlg",-11.0F,2,0,1.0F,0.0F),-1,0, GWDFFEN_001.this.getCouleur_GEN(-8355712) );
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2.0,2.0,1,1,0, null ),0,0,0,0);
			super.setParamAnimationChamp(42,1,200);
			super.setMonochome(false);
			this.setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}


	/**
	 * Same setup as IMG_Ico16_DP, except for position (205,120) and altitude 53. It sits 24 px
	 * right of IMG_Ico16_CPS.
	 */
	public class GWDIMG_Ico16_CP extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage {
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			this.setRectCompPrincipal(1,1,16,16);
			super.setQuid(2958344856435442133L);
			super.setChecksum( "1006532366" );
			super.setNom("IMG_Ico16_CP");
			this.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			this.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(205,120);
			super.setTailleInitiale(18,18);
			this.setValeurInitiale("E:\\Mes Projets Mobile\\Exemple_Mobile\\ico16_CP.png");
			super.setPlan(7);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(false);
			super.setAltitude(53);
			super.setAncrageInitial(0,1000 , 1000 , 1000 , 1000, 0 , false );
			this.setParamAccessibilite(false,"","");
			super.setTransparence(1);
			super.setParamImage(2097158,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			this.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			this.setParamAnimation(1,1,false,10,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(false);
			this.setOpacite(100);
			super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216),creerPolice_GEN("MS Shell Dlg",-11.0F,2,0,1.0F,0.0F),-1,0, GWDFFEN_001.this.getCouleur_GEN(-8355712) );
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2.0,2.0,1,1,0, null ),0,0,0,0);
			super.setParamAnimationChamp(42,1,200);
			super.setMonochome(false);
			this.setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}


	/**
	 * Same setup as IMG_Ico16_DP, except for position (213,96) and altitude 54. It is the last
	 * icon on the y=96 row.
	 */
	public class GWDIMG_Ico16_MP extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage {
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			this.setRectCompPrincipal(1,1,16,16);
			super.setQuid(2958344856435704277L);
			super.setChecksum( "1006794510" );
			super.setNom("IMG_Ico16_MP");
			this.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			this.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(213,96);
			super.setTailleInitiale(18,18);
			this.setValeurInitiale("E:\\Mes Projets Mobile\\Exemple_Mobile\\ico16_MP.png");
			super.setPlan(7);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(false);
			super.setAltitude(54);
			super.setAncrageInitial(0,1000 , 1000 , 1000 , 1000, 0 , false );
			this.setParamAccessibilite(false,"","");
			super.setTransparence(1);
			super.setParamImage(2097158,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			this.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			this.setParamAnimation(1,1,false,10,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(false);
			this.setOpacite(100);
			super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216),creerPolice_GEN("MS Shell Dlg",-11.0F,2,0,1.0F,0.0F),-1,0, GWDFFEN_001.this.getCouleur_GEN(-8355712) );
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2.0,2.0,1,1,0, null ),0,0,0,0);
			super.setParamAnimationChamp(42,1,200);
			super.setMonochome(false);
			this.setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}


	/**
	 * Same setup as IMG_Ico16_DP, except for position (229,120) and altitude 55. It is the last
	 * icon on the y=120 row and the highest altitude of the eight.
	 */
	public class GWDIMG_Ico16_COL extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage {
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			this.setRectCompPrincipal(1,1,16,16);
			super.setQuid(2958344856435966436L);
			super.setChecksum( "1007056669" );
			super.setNom("IMG_Ico16_COL");
			this.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			this.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(229,120);
			super.setTailleInitiale(18,18);
			this.setValeurInitiale("E:\\Mes Projets Mobile\\Exemple_Mobile\\ico16_COL.png");
			super.setPlan(7);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(false);
			super.setAltitude(55);
			super.setAncrageInitial(0,1000 , 1000 , 1000 , 1000, 0 , false );
			this.setParamAccessibilite(false,"","");
			super.setTransparence(1);
			super.setParamImage(2097158,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			this.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			this.setParamAnimation(1,1,false,10,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(false);
			this.setOpacite(100);
			super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216),creerPolice_GEN("MS Shell Dlg",-11.0F,2,0,1.0F,0.0F),-1,0, GWDFFEN_001.this.getCouleur_GEN(-8355712) );
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2.0,2.0,1,1,0, null ),0,0,0,0);
			super.setParamAnimationChamp(42,1,200);
			super.setMonochome(false);
			this.setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * First of the eight image fields. Its altitude is 56; the following classes use 57 to 63 in
	 * declaration order.
	 */
	public class GWDIMG_Ico16_IC extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			// Runs before any setter. Every field here sets its properties only between this call
			// and terminerInitialisation(), and new setters belong in that span.
			super.initialiserObjet();
			// The qualified this names the enclosing window, not the image field, so the field is
			// bound to the window that created it.
			setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			// The inner rectangle starts 1 pixel in and is 16 wide, so 1 + 16 + 1 = 18 matches the
			// 18 x 18 size set below.
			setRectCompPrincipal( 1, 1, 16, 16);
			// The quid and checksum rise together from class to class by the same step, 262159 or
			// 262160. For example, 2958344856436490755 - 2958344856436228596 = 262159, and
			// 1007580988 - 1007318829 = 262159.
			setQuid(2958344856436228596L);
			setChecksum("1007318829");
			setNom("IMG_Ico16_IC");
			setType(30001);
			setBulle("");
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("", "");
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			// Positions sit on a 24-pixel grid. Row y=96 holds x=237, 261 and 285; row y=120 holds
			// 253 and 285; row y=144 holds 83, 107 and 131. Two fields sharing x and y would
			// overlap, because all are 18 x 18.
			setPositionInitiale(237, 96);
			setTailleInitiale(18, 18);
			// Each doubled backslash is a Java escape for one backslash, so the stored path has
			// single separators.
			setValeurInitiale("E:\\Mes Projets Mobile\\Exemple_Mobile\\ico16_IC.png");
			setPlan(7);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			// Every image in this window is created with false here, so none of them starts out
			// shown.
			setVisibleInitial(false);
			// Altitudes 56 to 63 are distinct and consecutive across the eight fields. The order
			// of these values is the only thing here that separates one field from another in
			// depth.
			setAltitude(56);
			setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
			setParamAccessibilite( false, "", "");
			setTransparence(1);
			setParamImage(2097158, 0, true, 100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(1, 1, false, 10, true, false);
			setAnimationInitiale(false);
			setTauxParallaxe(0, 0, false);
			setPresenceLibelle(false);
			setOpacite(100);
			setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11.00f, 2, 0, 1.00f, 0.00f), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.00d, 2.00d, 1, 1, 0, null), 0, 0, 0, 0);
			setParamAnimationChamp(42, 1, 200);
			setMonochome(false);
			setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
			// Last call in the method. Setters placed after it fall outside the span that every
			// field here uses for its properties.
			terminerInitialisation();
		}

		/**
		 * Empty override, so this field adds nothing of its own when the framework calls it.
		 */
		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Same settings as IMG_Ico16_IC, at position 253, 120 with altitude 57.
	 */
	public class GWDIMG_Ico16_CDP extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			setRectCompPrincipal( 1, 1, 16, 16);
			setQuid(2958344856436490755L);
			setChecksum("1007580988");
			setNom("IMG_Ico16_CDP");
			setType(30001);
			setBulle("");
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("", "");
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(253, 120);
			setTailleInitiale(18, 18);
			setValeurInitiale("E:\\Mes Projets Mobile\\Exemple_Mobile\\ico16_CDP.png");
			setPlan(7);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(false);
			setAltitude(57);
			setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
			setParamAccessibilite( false, "", "");
			setTransparence(1);
			setParamImage(2097158, 0, true, 100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(1, 1, false, 10, true, false);
			setAnimationInitiale(false);
			setTauxParallaxe(0, 0, false);
			setPresenceLibelle(false);
			setOpacite(100);
			setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11.00f, 2, 0, 1.00f, 0.00f), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.00d, 2.00d, 1, 1, 0, null), 0, 0, 0, 0);
			setParamAnimationChamp(42, 1, 200);
			setMonochome(false);
			setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Same settings as IMG_Ico16_IC, at position 261, 96 with altitude 58. This is 24 pixels right
	 * of IMG_Ico16_IC on the same row.
	 */
	public class GWDIMG_Ico16_IB extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			setRectCompPrincipal( 1, 1, 16, 16);
			setQuid(2958344856436752915L);
			setChecksum("1007843148");
			setNom("IMG_Ico16_IB");
			setType(30001);
			setBulle("");
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("", "");
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(261, 96);
			setTailleInitiale(18, 18);
			setValeurInitiale("E:\\Mes Projets Mobile\\Exemple_Mobile\\ico16_IB.png");
			setPlan(7);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(false);
			setAltitude(58);
			setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
			setParamAccessibilite( false, "", "");
			setTransparence(1);
			setParamImage(2097158, 0, true, 100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(1, 1, false, 10, true, false);
			setAnimationInitiale(false);
			setTauxParallaxe(0, 0, false);
			setPresenceLibelle(false);
			setOpacite(100);
			setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11.00f, 2, 0, 1.00f, 0.00f), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.00d, 2.00d, 1, 1, 0, null), 0, 0, 0, 0);
			setParamAnimationChamp(42, 1, 200);
			setMonochome(false);
			setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Same settings as IMG_Ico16_IC, at position 285, 120 with altitude 59. This shares its x with
	 * IMG_Ico16_DPS, one row lower.
	 */
	public class GWDIMG_Ico16_CDC extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			setRectCompPrincipal( 1, 1, 16, 16);
			setQuid(2958344856437015059L);
			setChecksum("1008105292");
			setNom("IMG_Ico16_CDC");
			setType(30001);
			setBulle("");
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("", "");
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(285, 120);
			setTailleInitiale(18, 18);
			setValeurInitiale("E:\\Mes Projets Mobile\\Exemple_Mobile\\ico16_CDC.png");
			setPlan(7);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(false);
			setAltitude(59);
			setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
			setParamAccessibilite( false, "", "");
			setTransparence(1);
			setParamImage(2097158, 0, true, 100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(1, 1, false, 10, true, false);
			setAnimationInitiale(false);
			setTauxParallaxe(0, 0, false);
			setPresenceLibelle(false);
			setOpacite(100);
			setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11.00f, 2, 0, 1.00f, 0.00f), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.00d, 2.00d, 1, 1, 0, null), 0, 0, 0, 0);
			setParamAnimationChamp(42, 1, 200);
			setMonochome(false);
			setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Same settings as IMG_Ico16_IC, at position 285, 96 with altitude 60.
	 */
	public class GWDIMG_Ico16_DPS extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			setRectCompPrincipal( 1, 1, 16, 16);
			setQuid(2958344856437277219L);
			setChecksum("1008367452");
			setNom("IMG_Ico16_DPS");
			setType(30001);
			setBulle("");
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("", "");
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(285, 96);
			setTailleInitiale(18, 18);
			setValeurInitiale("E:\\Mes Projets Mobile\\Exemple_Mobile\\ico16_DPS.png");
			setPlan(7);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(false);
			setAltitude(60);
			setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
			setParamAccessibilite( false, "", "");
			setTransparence(1);
			setParamImage(2097158, 0, true, 100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(1, 1, false, 10, true, false);
			setAnimationInitiale(false);
			setTauxParallaxe(0, 0, false);
			setPresenceLibelle(false);
			setOpacite(100);
			setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11.00f, 2, 0, 1.00f, 0.00f), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.00d, 2.00d, 1, 1, 0, null), 0, 0, 0, 0);
			setParamAnimationChamp(42, 1, 200);
			setMonochome(false);
			setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Same settings as IMG_Ico16_IC, at position 131, 144 with altitude 61. This is the rightmost
	 * of the three fields on row y=144.
	 */
	public class GWDIMG_Ico16_SD extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			setRectCompPrincipal( 1, 1, 16, 16);
			setQuid(2958344856437539378L);
			setChecksum("1008629611");
			setNom("IMG_Ico16_SD");
			setType(30001);
			setBulle("");
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("", "");
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(131, 144);
			setTailleInitiale(18, 18);
			setValeurInitiale("E:\\Mes Projets Mobile\\Exemple_Mobile\\ico16_SD.png");
			setPlan(7);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(false);
			setAltitude(61);
			setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
			setParamAccessibilite( false, "", "");
			setTransparence(1);
			setParamImage(2097158, 0, true, 100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(1, 1, false, 10, true, false);
			setAnimationInitiale(false);
			setTauxParallaxe(0, 0, false);
			setPresenceLibelle(false);
			setOpacite(100);
			setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11.00f, 2, 0, 1.00f, 0.00f), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.00d, 2.00d, 1, 1, 0, null), 0, 0, 0, 0);
			setParamAnimationChamp(42, 1, 200);
			setMonochome(false);
			setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Same settings as IMG_Ico16_IC, at position 107, 144 with altitude 62.
	 */
	public class GWDIMG_Ico16_SG extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			setRectCompPrincipal( 1, 1, 16, 16);
			setQuid(2958344856437801538L);
			setChecksum("1008891771");
			setNom("IMG_Ico16_SG");
			setType(30001);
			setBulle("");
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("", "");
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(107, 144);
			setTailleInitiale(18, 18);
			setValeurInitiale("E:\\Mes Projets Mobile\\Exemple_Mobile\\ico16_SG.png");
			setPlan(7);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(false);
			setAltitude(62);
			setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
			setParamAccessibilite( false, "", "");
			setTransparence(1);
			setParamImage(2097158, 0, true, 100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(1, 1, false, 10, true, false);
			setAnimationInitiale(false);
			setTauxParallaxe(0, 0, false);
			setPresenceLibelle(false);
			setOpacite(100);
			setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11.00f, 2, 0, 1.00f, 0.00f), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.00d, 2.00d, 1, 1, 0, null), 0, 0, 0, 0);
			setParamAnimationChamp(42, 1, 200);
			setMonochome(false);
			setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Same settings as IMG_Ico16_IC, at position 83, 144 with altitude 63. This is the leftmost
	 * field and the highest altitude in the window.
	 */
	public class GWDIMG_Ico16_ST extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			setRectCompPrincipal( 1, 1, 16, 16);
			setQuid(2958344856438063682L);
			setChecksum("1009153915");
			setNom("IMG_Ico16_ST");
			setType(30001);
			setBulle("");
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("", "");
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(83, 144);
			setTailleInitiale(18, 18);
			setValeurInitiale("E:\\Mes Projets Mobile\\Exemple_Mobile\\ico16_ST.png");
			setPlan(7);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(false);
			setAltitude(63);
			setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
			setParamAccessibilite( false, "", "");
			setTransparence(1);
			setParamImage(2097158, 0, true, 100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(1, 1, false, 10, true, false);
			setAnimationInitiale(false);
			setTauxParallaxe(0, 0, false);
			setPresenceLibelle(false);
			setOpacite(100);
			setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11.00f, 2, 0, 1.00f, 0.00f), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.00d, 2.00d, 1, 1, 0, null), 0, 0, 0, 0);
			setParamAnimationChamp(42, 1, 200);
			setMonochome(false);
			setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

    /**
     * This image field's geometry depends on the window's layout index. The icon fields below each
     * have one fixed position and size instead.
     */
    public class GWDIMG_Desktop2 extends WDChampImage
    {
      /**
       * Returns 3, the highest layout index that the switch in appliquerAgencement handles (cases
       * 0 to 3).
       */
      public int getSurchargeAgencement()
      {
        return 3;
      }

      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
        // Position and size are not set directly in this class. They come from the layout switch
        // below, chosen by the enclosing window's layout index. The window must already be
        // attached on the line above, because that index is read from the enclosing window.
        appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
        super.setQuid(2667689391676071149L);
        super.setChecksum("1190376587");
        super.setNom("IMG_Desktop2");
        setType(30001);
        super.setBulle("");
        super.setLibelle("");
        super.setMenuContextuelSysteme();
        setNote("", "");
        super.setCurseurSouris(0);
        super.setNavigable(false);
        super.setEtatInitial(0);
        setValeurInitiale("E:\\Mes Projets Mobile\\IBFolio_Mobile\\desktop2.png");
        super.setPlan(8);
        super.setTailleMin(0, 0);
        // The maximum size here is Integer.MAX_VALUE in both directions, which is larger than the
        // cap the icon fields use.
        super.setTailleMax(2147483647, 2147483647);
        super.setVisibleInitial(true);
        super.setAltitude(74);
        super.setAncrageInitial(4, 1000, 1000, 500, 1000, 0, false);
        setParamAccessibilite(false, "", "");
        super.setTransparence(1);
        super.setParamImage(2097158, 0, true, 100);
        super.setSymetrie(0);
        super.setZoneClicage(true);
        setPCodeMultitouch(false);
        setChargementEnTacheDeFond(false);
        // Only IMG_Desktop2 turns EXIF orientation on; every icon field passes false.
        super.setOrientationExif(true);
        setParamAnimation(1, 1, false, 300, true, false);
        super.setAnimationInitiale(false);
        super.setTauxParallaxe(0, 0, false);
        super.setPresenceLibelle(false);
        setOpacite(100);
        super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-251658240, true), GWDFFEN_001.this.getCouleur_GEN(-218103808, true), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 0, 1, 0, null), 0, 0, 0, 0);
        super.setParamAnimationChamp(42, 1, 200);
        super.setMonochome(false);
        setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
        // This is the last step of initialisation in every field of this window. All properties
        // are set before it.
        super.terminerInitialisation();
      }

      /**
       * Sets this image's geometry for one layout index. Indices outside 0 to 3 match no case, so
       * only the superclass step runs and this method sets no position or size for them.
       */
      public void appliquerAgencement(int indexAgencement)
      {
        super.appliquerAgencement(indexAgencement);
        // In every case the main component rectangle starts at 0,0 and has the same width and
        // height as the field, so the image fills the whole field. For example, layout 2 uses 184
        // by 191 for both, so change the two together.
        switch (indexAgencement)
        {
        case 0:
          super.setRectCompPrincipal(0, 0, 80, 84);
          super.setPositionInitiale(2, 193);
          super.setTailleInitiale(80, 84);
          break;
        case 1:
          super.setRectCompPrincipal(0, 0, 51, 60);
          super.setPositionInitiale(182, 133);
          super.setTailleInitiale(51, 60);
          break;
        case 2:
          super.setRectCompPrincipal(0, 0, 184, 191);
          super.setPositionInitiale(63, 166);
          super.setTailleInitiale(184, 191);
          break;
        case 3:
          super.setRectCompPrincipal(0, 0, 196, 204);
          super.setPositionInitiale(223, 184);
          super.setTailleInitiale(196, 204);
        }
      }

      /**
       * This is empty, so the image registers no event listeners.
       */
      public void activerEcoute()
      {
      }
    }

    /**
     * This is a hidden 18 by 18 icon field at 59,144. Apart from position, altitude, identifier
     * and image file, it uses the same settings as the other inset icons.
     */
    public class GWDIMG_Ico16_ZR extends WDChampImage
    {
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
        // The 16 by 16 image is inset at 1,1 inside an 18 by 18 field, which leaves a one-pixel
        // margin on each side (1 + 16 + 1 = 18). Resizing the icon means changing both this
        // rectangle and the initial size.
        super.setRectCompPrincipal(1, 1, 16, 16);
        // Each field carries its own identifier and checksum. A copied field class that keeps them
        // would give two fields the same values.
        super.setQuid(2958344856438325841L);
        super.setChecksum("1009416074");
        super.setNom("IMG_Ico16_ZR");
        setType(30001);
        super.setBulle("");
        super.setLibelle("");
        super.setMenuContextuelSysteme();
        setNote("", "");
        super.setCurseurSouris(0);
        super.setNavigable(false);
        super.setEtatInitial(0);
        // Icons on the row at y = 144 are spaced 24 apart (x = 11, 35, 59), which is the 18-wide
        // field plus a 6-pixel gap.
        super.setPositionInitiale(59, 144);
        super.setTailleInitiale(18, 18);
        setValeurInitiale("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_ZR.gif");
        super.setPlan(7);
        super.setTailleMin(0, 0);
        super.setTailleMax(134217727, 134217727);
        // All icon fields start hidden, while IMG_Desktop2 starts visible.
        super.setVisibleInitial(false);
        // Each field has its own altitude: 64 to 68 for the inset icons, 71 for IMG_Ico16_MS and
        // 74 for IMG_Desktop2.
        super.setAltitude(64);
        super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
        setParamAccessibilite(false, "", "");
        super.setTransparence(1);
        super.setParamImage(2097158, 0, true, 100);
        super.setSymetrie(0);
        super.setZoneClicage(true);
        setPCodeMultitouch(false);
        setChargementEnTacheDeFond(false);
        super.setOrientationExif(false);
        setParamAnimation(1, 1, false, 10, true, false);
        super.setAnimationInitiale(false);
        super.setTauxParallaxe(0, 0, false);
        super.setPresenceLibelle(false);
        setOpacite(100);
        super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 1, 1, 0, null), 0, 0, 0, 0);
        super.setParamAnimationChamp(42, 1, 200);
        super.setMonochome(false);
        setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
        super.terminerInitialisation();
      }

      /**
       * This is empty, so the icon registers no event listeners.
       */
      public void activerEcoute()
      {
      }
    }

    /**
     * This is a hidden 18 by 18 icon field at 35,144, the middle one of the three icons on that
     * row.
     */
    public class GWDIMG_Ico16_CC extends WDChampImage
    {
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
        super.setRectCompPrincipal(1, 1, 16, 16);
        super.setQuid(2958344856438588001L);
        super.setChecksum("1009678234");
        super.setNom("IMG_Ico16_CC");
        setType(30001);
        super.setBulle("");
        super.setLibelle("");
        super.setMenuContextuelSysteme();
        setNote("", "");
        super.setCurseurSouris(0);
        super.setNavigable(false);
        super.setEtatInitial(0);
        super.setPositionInitiale(35, 144);
        super.setTailleInitiale(18, 18);
        setValeurInitiale("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_CC.png");
        super.setPlan(7);
        super.setTailleMin(0, 0);
        super.setTailleMax(134217727, 134217727);
        super.setVisibleInitial(false);
        super.setAltitude(65);
        super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
        setParamAccessibilite(false, "", "");
        super.setTransparence(1);
        super.setParamImage(2097158, 0, true, 100);
        super.setSymetrie(0);
        super.setZoneClicage(true);
        setPCodeMultitouch(false);
        setChargementEnTacheDeFond(false);
        super.setOrientationExif(false);
        setParamAnimation(1, 1, false, 10, true, false);
        super.setAnimationInitiale(false);
        super.setTauxParallaxe(0, 0, false);
        super.setPresenceLibelle(false);
        setOpacite(100);
        super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 1, 1, 0, null), 0, 0, 0, 0);
        super.setParamAnimationChamp(42, 1, 200);
        super.setMonochome(false);
        setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
        super.terminerInitialisation();
      }

      public void activerEcoute()
      {
      }
    }

    /**
     * This is a hidden 18 by 18 icon field at 11,144, the leftmost icon on the upper row.
     */
    public class GWDIMG_Ico16_CCS extends WDChampImage
    {
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
        super.setRectCompPrincipal(1, 1, 16, 16);
        super.setQuid(2958344856438850145L);
        super.setChecksum("1009940378");
        super.setNom("IMG_Ico16_CCS");
        setType(30001);
        super.setBulle("");
        super.setLibelle("");
        super.setMenuContextuelSysteme();
        setNote("", "");
        super.setCurseurSouris(0);
        super.setNavigable(false);
        super.setEtatInitial(0);
        super.setPositionInitiale(11, 144);
        super.setTailleInitiale(18, 18);
        setValeurInitiale("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_CCS.png");
        super.setPlan(7);
        super.setTailleMin(0, 0);
        super.setTailleMax(134217727, 134217727);
        super.setVisibleInitial(false);
        super.setAltitude(66);
        super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
        setParamAccessibilite(false, "", "");
        super.setTransparence(1);
        super.setParamImage(2097158, 0, true, 100);
        super.setSymetrie(0);
        super.setZoneClicage(true);
        setPCodeMultitouch(false);
        setChargementEnTacheDeFond(false);
        super.setOrientationExif(false);
        setParamAnimation(1, 1, false, 10, true, false);
        super.setAnimationInitiale(false);
        super.setTauxParallaxe(0, 0, false);
        super.setPresenceLibelle(false);
        setOpacite(100);
        super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 1, 1, 0, null), 0, 0, 0, 0);
        super.setParamAnimationChamp(42, 1, 200);
        super.setMonochome(false);
        setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
        super.terminerInitialisation();
      }

      public void activerEcoute()
      {
      }
    }

    /**
     * This is a hidden 18 by 18 icon field at 11,181, on the lower row below IMG_Ico16_CCS.
     */
    public class GWDIMG_Ico16_CRS extends WDChampImage
    {
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
        super.setRectCompPrincipal(1, 1, 16, 16);
        super.setQuid(2958344856439112305L);
        super.setChecksum("1010202538");
        super.setNom("IMG_Ico16_CRS");
        setType(30001);
        super.setBulle("");
        super.setLibelle("");
        super.setMenuContextuelSysteme();
        setNote("", "");
        super.setCurseurSouris(0);
        super.setNavigable(false);
        super.setEtatInitial(0);
        super.setPositionInitiale(11, 181);
        super.setTailleInitiale(18, 18);
        setValeurInitiale("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_CRS.png");
        super.setPlan(7);
        super.setTailleMin(0, 0);
        super.setTailleMax(134217727, 134217727);
        super.setVisibleInitial(false);
        super.setAltitude(67);
        super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
        setParamAccessibilite(false, "", "");
        super.setTransparence(1);
        super.setParamImage(2097158, 0, true, 100);
        super.setSymetrie(0);
        super.setZoneClicage(true);
        setPCodeMultitouch(false);
        setChargementEnTacheDeFond(false);
        super.setOrientationExif(false);
        setParamAnimation(1, 1, false, 10, true, false);
        super.setAnimationInitiale(false);
        super.setTauxParallaxe(0, 0, false);
        super.setPresenceLibelle(false);
        setOpacite(100);
        super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 1, 1, 0, null), 0, 0, 0, 0);
        super.setParamAnimationChamp(42, 1, 200);
        super.setMonochome(false);
        setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
        super.terminerInitialisation();
      }

      public void activerEcoute()
      {
      }
    }

    /**
     * This is a hidden 18 by 18 icon field at 83,181, on the lower row.
     */
    public class GWDIMG_Ico16_DES extends WDChampImage
    {
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
        super.setRectCompPrincipal(1, 1, 16, 16);
        super.setQuid(2958344856439374464L);
        super.setChecksum("1010464697");
        super.setNom("IMG_Ico16_DES");
        setType(30001);
        super.setBulle("");
        super.setLibelle("");
        super.setMenuContextuelSysteme();
        setNote("", "");
        super.setCurseurSouris(0);
        super.setNavigable(false);
        super.setEtatInitial(0);
        super.setPositionInitiale(83, 181);
        super.setTailleInitiale(18, 18);
        setValeurInitiale("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_DES.png");
        super.setPlan(7);
        super.setTailleMin(0, 0);
        super.setTailleMax(134217727, 134217727);
        super.setVisibleInitial(false);
        super.setAltitude(68);
        super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
        setParamAccessibilite(false, "", "");
        super.setTransparence(1);
        super.setParamImage(2097158, 0, true, 100);
        super.setSymetrie(0);
        super.setZoneClicage(true);
        setPCodeMultitouch(false);
        setChargementEnTacheDeFond(false);
        super.setOrientationExif(false);
        setParamAnimation(1, 1, false, 10, true, false);
        super.setAnimationInitiale(false);
        super.setTauxParallaxe(0, 0, false);
        super.setPresenceLibelle(false);
        setOpacite(100);
        super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 1, 1, 0, null), 0, 0, 0, 0);
        super.setParamAnimationChamp(42, 1, 200);
        super.setMonochome(false);
        setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
        super.terminerInitialisation();
      }

      public void activerEcoute()
      {
      }
    }

    /**
     * This hidden 16 by 16 icon field differs from the other icons: it has no inset, and it uses
     * the same anchoring values and frame type as IMG_Desktop2.
     */
    public class GWDIMG_Ico16_MS extends WDChampImage
    {
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
        // This icon sits at 0,0 in a field of exactly 16 by 16, so there is no margin around the
        // image.
        super.setRectCompPrincipal(0, 0, 16, 16);
        super.setQuid(3241519308697292285L);
        super.setChecksum("1014303968");
        super.setNom("IMG_Ico16_MS");
        setType(30001);
        super.setBulle("");
        super.setLibelle("");
        super.setMenuContextuelSysteme();
        setNote("", "");
        super.setCurseurSouris(0);
        super.setNavigable(false);
        super.setEtatInitial(0);
        super.setPositionInitiale(118, 183);
        super.setTailleInitiale(16, 16);
        setValeurInitiale("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_MS.png");
        super.setPlan(7);
        super.setTailleMin(0, 0);
        super.setTailleMax(134217727, 134217727);
        super.setVisibleInitial(false);
        super.setAltitude(71);
        // These anchoring values match IMG_Desktop2 and not the other icon fields, which pass 0 as
        // the first value.
        super.setAncrageInitial(4, 1000, 1000, 500, 1000, 0, false);
        setParamAccessibilite(false, "", "");
        super.setTransparence(1);
        super.setParamImage(2097158, 0, true, 100);
        super.setSymetrie(0);
        super.setZoneClicage(true);
        setPCodeMultitouch(false);
        setChargementEnTacheDeFond(false);
        super.setOrientationExif(false);
        setParamAnimation(1, 1, false, 10, true, false);
        super.setAnimationInitiale(false);
        super.setTauxParallaxe(0, 0, false);
        super.setPresenceLibelle(false);
        setOpacite(100);
        super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 0, 1, 0, null), 0, 0, 0, 0);
        super.setParamAnimationChamp(42, 1, 200);
        super.setMonochome(false);
        setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
        super.terminerInitialisation();
      }

      public void activerEcoute()
      {
      }
    }

	/**
	 * This image control's position and size depend on the window's layout index.
	 */
	public class GWDIMG_Portable
			extends WDChampImage
	{
		@Override
		public int getSurchargeAgencement()
		{
			// Equals the highest case label handled in appliquerAgencement below (cases 0 to 3).
			return 3;
		}

		@Override
		public void appliquerAgencement( int p_nIndexAgencement )
		{
			super.appliquerAgencement( p_nIndexAgencement );
			switch (p_nIndexAgencement) {
				case 0 :
					// In every image layout, the main component rectangle starts at 0,0 and has
					// the same width and height as the control size set below it.
					super.setRectCompPrincipal( 0,0,80,84 );
					super.setPositionInitiale(238,190);
					super.setTailleInitiale(80,84);
					break;
				case 1 :
					super.setRectCompPrincipal( 0,0,51,60 );
					super.setPositionInitiale(437,133);
					super.setTailleInitiale(51,60);
					break;
				case 2 :
					super.setRectCompPrincipal( 0,0,184,191 );
					super.setPositionInitiale(549,166);
					super.setTailleInitiale(184,191);
					break;
				case 3 :
					super.setRectCompPrincipal( 0,0,196,204 );
					super.setPositionInitiale(862,184);
					super.setTailleInitiale(196,204);
					break;
			}
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			// setFenetre must run first, because the layout index is read from the enclosing
			// window. An index outside 0 to 3 matches no case and keeps only the superclass
			// layout.
			appliquerAgencement( GWDFFEN_001.this.getIndexAgencement() );

			super.setQuid( 2667689533410680730L );
			super.setChecksum( "1191065433" );
			super.setNom( "IMG_Portable" );
			setType( 30001 );
			super.setBulle( "" );
			super.setLibelle( "" );
			super.setMenuContextuelSysteme();
			setNote( "","" );
			super.setCurseurSouris( 0 );
			super.setNavigable( false );
			super.setEtatInitial( 0 );
			// The doubled backslashes are Java escapes, so the path holds single backslashes.
			setValeurInitiale( "E:\\Mes Projets Mobile\\IBFolio_Mobile\\portable.png" );
			super.setPlan( 8 );
			super.setTailleMin( 0,0 );
			super.setTailleMax( Integer.MAX_VALUE,Integer.MAX_VALUE );
			super.setVisibleInitial( true );
			// Each of the five controls has its own altitude: 75 to 77 for the images and 78 to 79
			// for the labels.
			super.setAltitude( 76 );
			super.setAncrageInitial( 4,1000,1000,500,1000,0,false );
			setParamAccessibilite( false,"","" );
			super.setTransparence( 1 );
			super.setParamImage( 2097158,0,true,100 );
			super.setSymetrie( 0 );
			super.setZoneClicage( true );
			setPCodeMultitouch( false );
			setChargementEnTacheDeFond( false );
			super.setOrientationExif( true );
			setParamAnimation( 1,1,false,300,true,false );
			super.setAnimationInitiale( false );
			super.setTauxParallaxe( 0,0,false );
			super.setPresenceLibelle( false );
			setOpacite( 100 );
			super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN(-16777216),
					creerPolice_GEN( "MS Shell Dlg",(float) -11 ,
							2,0,(float) 1,(float) 0 ),-1,0,GWDFFEN_001.this.getCouleur_GEN(-8355712) );
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1,GWDFFEN_001.this.getCouleur_GEN(-251658240,true),GWDFFEN_001.this.getCouleur_GEN(-218103808,true),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),(double) 2 ,(double) 2 ,0,1,0,null ),0,0,0,0 );
			super.setParamAnimationChamp( 42,1,200 );
			super.setMonochome( false );
			setStyleMonochrome( GWDFFEN_001.this.getCouleur_GEN(-16777216,true) );
			super.terminerInitialisation();
		}

		/**
		 * The override is empty, so the superclass version does not run for this control.
		 */
		@Override
		public void activerEcoute() {
		}

	}

	/**
	 * This image grows wider across layouts, from 156 to 427 px. Its height stays 39 px in layouts
	 * 0 to 2 and is 48 px in layout 3.
	 */
	public class GWDIMG_Flechedroite
			extends WDChampImage
	{
		@Override
		public int getSurchargeAgencement()
		{
			return 3;
		}

		@Override
		public void appliquerAgencement( int p_nIndexAgencement )
		{
			super.appliquerAgencement( p_nIndexAgencement );
			switch (p_nIndexAgencement) {
				case 0 :
					super.setRectCompPrincipal( 0,0,156,39 );
					super.setPositionInitiale(82,216);
					super.setTailleInitiale(156,39);
					break;
				case 1 :
					super.setRectCompPrincipal( 0,0,181,39 );
					super.setPositionInitiale(248,150);
					super.setTailleInitiale(181,39);
					break;
				case 2 :
					super.setRectCompPrincipal( 0,0,304,39 );
					super.setPositionInitiale(248,225);
					super.setTailleInitiale(304,39);
					break;
				case 3 :
					super.setRectCompPrincipal( 0,0,427,48 );
					super.setPositionInitiale(427,267);
					super.setTailleInitiale(427,48);
					break;
			}
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			appliquerAgencement( GWDFFEN_001.this.getIndexAgencement() );

			super.setQuid( 2667689473280797109L );
			super.setChecksum( "1190723942" );
			super.setNom( "IMG_Flechedroite" );
			setType( 30001 );
			super.setBulle( "" );
			super.setLibelle( "" );
			super.setMenuContextuelSysteme();
			setNote( "","" );
			super.setCurseurSouris( 0 );
			super.setNavigable( false );
			super.setEtatInitial( 0 );
			setValeurInitiale( "E:\\Mes Projets Mobile\\IBFolio_Mobile\\flechedroite.png" );
			super.setPlan( 8 );
			super.setTailleMin( 0,0 );
			super.setTailleMax( Integer.MAX_VALUE,Integer.MAX_VALUE );
			super.setVisibleInitial( true );
			super.setAltitude( 75 );
			super.setAncrageInitial( 4,1000,1000,500,1000,0,false );
			setParamAccessibilite( false,"","" );
			super.setTransparence( 1 );
			super.setParamImage( 2097158,0,true,100 );
			super.setSymetrie( 0 );
			super.setZoneClicage( true );
			setPCodeMultitouch( false );
			setChargementEnTacheDeFond( false );
			super.setOrientationExif( true );
			setParamAnimation( 1,1,false,300,true,false );
			super.setAnimationInitiale( false );
			super.setTauxParallaxe( 0,0,false );
			super.setPresenceLibelle( false );
			setOpacite( 100 );
			super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN(-16777216),
					creerPolice_GEN( "MS Shell Dlg",(float) -11 ,
							2,0,(float) 1,(float) 0 ),-1,0,GWDFFEN_001.this.getCouleur_GEN(-8355712) );
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1,GWDFFEN_001.this.getCouleur_GEN(-251658240,true),GWDFFEN_001.this.getCouleur_GEN(-218103808,true),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),(double) 2 ,(double) 2 ,0,1,0,null ),0,0,0,0 );
			super.setParamAnimationChamp( 42,1,200 );
			super.setMonochome( false );
			setStyleMonochrome( GWDFFEN_001.this.getCouleur_GEN(-16777216,true) );
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}

	}

	/**
	 * This image keeps an 11 px inset on all sides in every layout.
	 */
	public class GWDIMG_Logo_bleu_Ombre_IconeTop
			extends WDChampImage
	{
		@Override
		public int getSurchargeAgencement()
		{
			return 3;
		}

		@Override
		public void appliquerAgencement( int p_nIndexAgencement )
		{
			super.appliquerAgencement( p_nIndexAgencement );
			switch (p_nIndexAgencement) {
				case 0 :
					// Layout 0 insets the picture 11 px on every side: 11 + 51 + 11 = 73 wide and
					// 11 + 54 + 11 = 76 high, which matches the control size set two lines down.
					// Layouts 1 to 3 keep the same margins, for example 11 + 113 + 11 = 135.
					super.setRectCompPrincipal( 11,11,51,54 );
					super.setPositionInitiale(121,193);
					super.setTailleInitiale(73,76);
					break;
				case 1 :
					super.setRectCompPrincipal( 11,11,43,43 );
					super.setPositionInitiale(302,133);
					super.setTailleInitiale(65,65);
					break;
				case 2 :
					super.setRectCompPrincipal( 11,11,73,74 );
					super.setPositionInitiale(353,192);
					super.setTailleInitiale(95,96);
					break;
				case 3 :
					super.setRectCompPrincipal( 11,11,113,113 );
					super.setPositionInitiale(572,217);
					super.setTailleInitiale(135,135);
					break;
			}
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			appliquerAgencement( GWDFFEN_001.this.getIndexAgencement() );

			super.setQuid( 2667689761045114827L );
			super.setChecksum( "1192232895" );
			// The runtime name keeps the accent ("Ombré") while the Java class name drops it, so
			// look the control up by this string as written.
			super.setNom( "IMG_Logo_bleu_Ombré_IconeTop" );
			setType( 8 );
			super.setBulle( "" );
			super.setLibelle( "" );
			super.setMenuContextuelSysteme();
			setNote( "","" );
			super.setCurseurSouris( 0 );
			super.setNavigable( false );
			super.setEtatInitial( 0 );
			setValeurInitiale( "E:\\Mes Projets Mobile\\IBFolio_Mobile\\Logo bleu Ombré IconeTop 110.png" );
			super.setPlan( 8 );
			super.setTailleMin( 0,0 );
			super.setTailleMax( 0,Integer.MAX_VALUE );
			super.setVisibleInitial( true );
			super.setAltitude( 77 );
			super.setAncrageInitial( 4,1000,1000,500,1000,0,false );
			setParamAccessibilite( false,"","" );
			super.setTransparence( 1 );
			super.setParamImage( 2097162,0,true,100 );
			super.setSymetrie( 0 );
			super.setZoneClicage( false );
			setPCodeMultitouch( false );
			setChargementEnTacheDeFond( false );
			super.setOrientationExif( true );
			setParamAnimation( 1,1,false,300,true,false );
			super.setAnimationInitiale( false );
			super.setTauxParallaxe( 0,0,false );
			super.setPresenceLibelle( false );
			setOpacite( 100 );
			super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN(-16777216),
					creerPolice_GEN( "MS Shell Dlg",(float) -11 ,
							2,0,(float) 1,(float) 0 ),-1,0,GWDFFEN_001.this.getCouleur_GEN(-8355712) );
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 27,GWDFFEN_001.this.getCouleur_GEN(-16777216,true),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),GWDFFEN_001.this.getCouleur_GEN(-1),(double) 20 ,(double) 20 ,1,1,10,null ),0,0,0,0 );
			super.setParamAnimationChamp( 42,1,200 );
			super.setMonochome( false );
			setStyleMonochrome( GWDFFEN_001.this.getCouleur_GEN(-16777216,true) );
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}

	}

	/**
	 * This label holds the explanatory text. Its position, size and style change per layout.
	 */
	public class GWDLIB_Libelle
			extends WDLibelle
	{
		@Override
		public int getSurchargeAgencement()
		{
			return 3;
		}

		@Override
		public void appliquerAgencement( int p_nIndexAgencement )
		{
			super.appliquerAgencement( p_nIndexAgencement );
			switch (p_nIndexAgencement) {
				case 0 :
					super.setPositionInitiale(4,60);
					super.setTailleInitiale(313,126);
					super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN(-2039584),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),creerPolice_GEN( "Roboto",(float) -8 ,
							2,0,(float) 1,(float) 0 ),3,0,GWDFFEN_001.this.getCouleur_GEN(-14606047),	0 );
					break;
				case 1 :
					super.setPositionInitiale(2,47);
					super.setTailleInitiale(529,112);
					super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN(-2039584),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),creerPolice_GEN( "Roboto",(float) -8 ,
							2,0,(float) 1,(float) 0 ),3,0,GWDFFEN_001.this.getCouleur_GEN(-14606047),	0 );
					break;
				case 2 :
					super.setPositionInitiale(35,69);
					super.setTailleInitiale(731,81);
					super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN(-2039584),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),creerPolice_GEN( "Roboto",(float) -8 ,
							2,0,(float) 1,(float) 0 ),3,0,GWDFFEN_001.this.getCouleur_GEN(-14606047),	0 );
					break;
				case 3 :
					super.setPositionInitiale(231,57);
					super.setTailleInitiale(819,74);
					// Only layout 3 changes the font size, to −9. Layouts 0 to 2 use −8.
					super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN(-2039584),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),creerPolice_GEN( "Roboto",(float) -9 ,
							2,0,(float) 1,(float) 0 ),3,0,GWDFFEN_001.this.getCouleur_GEN(-14606047),	0 );
					break;
			}
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );

			super.setQuid( 2667691736768934473L );
			super.setChecksum( "1231094561" );
			// The runtime name keeps the accent that the class name GWDLIB_Libelle drops.
			super.setNom( "LIB_Libellé" );
			setType( 3 );
			super.setBulle( "" );
			super.setTypeSaisie( 0 );
			super.setMasqueSaisie( new WDChaineU( "0",0 ) );
			// Lines are separated by \r\n, and the blank line between the two paragraphs is two of
			// them. The inner quotes are escaped.
			super.setLibelle( "Cet écran sert à \"libérer\" à distance votre licence QuaveRen installée sur un ordinateur.\r\n\r\nUne fois libérée, vous pourrez lancer QuaveRen sur l'ordinateur de votre choix, et y activer la licence." );
			setNote( "","" );
			super.setCurseurSouris( 0 );
			super.setEtatInitial( 0 );
			// Unlike the images, this label applies its layout after the text and initial state
			// are set. Its style is set only inside the layout switch, so an index outside 0 to 3
			// leaves it with no style from this class.
			appliquerAgencement( GWDFFEN_001.this.getIndexAgencement() );
			super.setPlan( 8 );
			super.setCadrageHorizontal( 0 );
			super.setCadrageVertical( 0 );
			super.setTailleMin( 0,0 );
			// 134217727 is 2^27 − 1, a lower cap than the Integer.MAX_VALUE used by the image
			// controls.
			super.setTailleMax( 134217727,134217727 );
			super.setVisibleInitial( true );
			super.setAltitude( 78 );
			super.setAncrageInitial( 4,1000,1000,500,1000,0,false );
			setParamAccessibilite( false,"","" );
			super.setEllipse( 0 );
			super.setTauxParallaxe( 0,0,false );
			super.setPresenceLibelle( true );
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1,GWDFFEN_001.this.getCouleur_GEN(-2040614),GWDFFEN_001.this.getCouleur_GEN(-10462118),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),(double) 2 ,(double) 2 ,0,1,0,null ),0,0,0,0 );
			super.setParamAnimationChamp( 42,1,200 );
			setMiseABlancSiZero( true );
			setOpacite( 100 );
			super.setParamAnimationClignotementLibelle( 300,GWDFFEN_001.this.getCouleur_GEN(-1,true),false );
			super.setDefilementAutomatique( false );
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}

	}

	/**
	 * This label holds the prompt to drag the button to the right. Its position, size and style
	 * change per layout.
	 */
	public class GWDLIB_Libelle1
			extends WDLibelle
	{
		@Override
		public int getSurchargeAgencement()
		{
			return 3;
		}

		@Override
		public void appliquerAgencement( int p_nIndexAgencement )
		{
			super.appliquerAgencement( p_nIndexAgencement );
			switch (p_nIndexAgencement) {
				case 0 :
					super.setPositionInitiale(2,307);
					super.setTailleInitiale(313,77);
					super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN(-2039584),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),creerPolice_GEN( "Roboto",(float) -8 ,
							2,0,(float) 1,(float) 0 ),3,0,GWDFFEN_001.this.getCouleur_GEN(-14606047),	0 );
					break;
				case 1 :
					super.setPositionInitiale(2,205);
					super.setTailleInitiale(207,84);
					super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN(-2039584),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),creerPolice_GEN( "Roboto",(float) -8 ,
							2,0,(float) 1,(float) 0 ),3,0,GWDFFEN_001.this.getCouleur_GEN(-14606047),	0 );
					break;
				case 2 :
					super.setPositionInitiale(111,378);
					super.setTailleInitiale(578,92);
					super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN(-2039584),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),creerPolice_GEN( "Roboto",(float) -8 ,
							2,0,(float) 1,(float) 0 ),3,0,GWDFFEN_001.this.getCouleur_GEN(-14606047),	0 );
					break;
				case 3 :
					super.setPositionInitiale(431,407);
					super.setTailleInitiale(419,105);
					// Only layout 3 uses font size −11. Layouts 0 to 2 use −8.
					super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN(-2039584),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),creerPolice_GEN( "Roboto",(float) -11 ,
							2,0,(float) 1,(float) 0 ),3,0,GWDFFEN_001.this.getCouleur_GEN(-14606047),	0 );
					break;
			}
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );

			super.setQuid( 2667692350951432449L );
			super.setChecksum( "1233269352" );
			// The runtime name keeps the accent that the class name GWDLIB_Libelle1 drops.
			super.setNom( "LIB_Libellé1" );
			setType( 3 );
			super.setBulle( "" );
			super.setTypeSaisie( 0 );
			super.setMasqueSaisie( new WDChaineU( "0",0 ) );
			// The prompt is three lines separated by \r\n.
			super.setLibelle( "Pour confirmer la libération de votre licence,\r\nFaites GLISSER le bouton\r\nvers LA DROITE :" );
			setNote( "","" );
			super.setCurseurSouris( 0 );
			super.setEtatInitial( 0 );
			appliquerAgencement( GWDFFEN_001.this.getIndexAgencement() );
			super.setPlan( 8 );
			super.setCadrageHorizontal( 1 );
			super.setCadrageVertical( 2 );
			super.setTailleMin( 0,0 );
			super.setTailleMax( 134217727,134217727 );
			super.setVisibleInitial( true );
			super.setAltitude( 79 );
			super.setAncrageInitial( 4,1000,1000,500,1000,0,false );
			setParamAccessibilite( false,"","" );
			super.setEllipse( 0 );
			super.setTauxParallaxe( 0,0,false );
			super.setPresenceLibelle( true );
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1,GWDFFEN_001.this.getCouleur_GEN(-2040614),GWDFFEN_001.this.getCouleur_GEN(-10462118),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),(double) 2 ,(double) 2 ,0,1,0,null ),0,0,0,0 );
			super.setParamAnimationChamp( 42,1,200 );
			setMiseABlancSiZero( true );
			setOpacite( 100 );
			super.setParamAnimationClignotementLibelle( 300,GWDFFEN_001.this.getCouleur_GEN(-1,true),false );
			super.setDefilementAutomatique( false );
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}

	}

	public class GWDBTN_MENU1 extends WDBouton
	{
		@Override
		public int getSurchargeAgencement()
		{
			return 2;
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		// Initial position depends on the layout index
		@Override
		public void appliquerAgencement(int nAgencement)
		{
			super.appliquerAgencement(nAgencement);
			switch(nAgencement)
			{
				case 0:
				case 1:
				case 2:
					super.setPositionInitiale(8,9);
					break;
				case 3:
					super.setPositionInitiale(3,2);
					break;
			}
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();


			super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			super.setQuid(2667745243360625616L);
			super.setChecksum("1120225050");
			super.setNom("BTN_MENU1");
			setType(4);
			super.setBulle("");
			setLibelle("Bouton");
			super.setMenuContextuel(null);
			setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Applies the position for the current layout before the size is set. Layouts 0, 1 and
			// 2 share one position and layout 3 has its own. Any other index leaves the position
			// unchanged by the switch.
			appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
			super.setTailleInitiale(32,32);
			super.setPlan(8);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			// 134217727 is 2^27 - 1, used as the upper size bound. The label uses
			// Integer.MAX_VALUE instead.
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(81);
			super.setAncrageInitial(0,1000,1000,1000,1000,0,false);
			setParamAccessibilite(false,"","");
			super.setNumTab(17);
			super.setLettreAppel(137);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			super.setTauxParallaxe(0,0,false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(false);
			super.setImage("E:\\Mes Projets Mobile\\DemoApp_Mobile\\menu@DPI160.png",0,1,1,null,null,null);
			setOpacite(100);
			super.setStyleLibelleRepos(GWDFFEN_001.this.getCouleur_GEN(-201326592,true),creerPolice_GEN("MS Shell Dlg",-11.0F,2,0,1.0F,0.0F),0,GWDFFEN_001.this.getCouleur_GEN(-8355712));

			super.setStyleLibelleSurvol(GWDFFEN_001.this.getCouleur_GEN(-201326592,true),creerPolice_GEN("MS Shell Dlg",-11.0F,2,0,1.0F,0.0F),0,GWDFFEN_001.this.getCouleur_GEN(-8355712));

			super.setStyleLibelleEnfonce(GWDFFEN_001.this.getCouleur_GEN(-201326592,true),creerPolice_GEN("MS Shell Dlg",-11.0F,2,0,1.0F,0.0F),0,GWDFFEN_001.this.getCouleur_GEN(-8355712));

			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-234881024,true),GWDFFEN_001.this.getCouleur_GEN(-218103808,true),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2.0,2.0,0,1,0,null));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-234881024,true),GWDFFEN_001.this.getCouleur_GEN(-218103808,true),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2.0,2.0,0,1,0,null));

			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-234881024,true),GWDFFEN_001.this.getCouleur_GEN(-218103808,true),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2.0,2.0,0,1,0,null));

			super.setCadreGrise(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-234881024,true),GWDFFEN_001.this.getCouleur_GEN(-218103808,true),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2.0,2.0,0,1,0,null));
			super.setImageFondTroisImage();
			super.setImageFond("",1,0,2,1);
			super.setParamAnimationChamp(41,32,300);
			super.setParamAnimationChamp(42,1,200);
			super.setMarges(3,3,2);
			super.setDefilementAutomatique(false);
			setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
			// Registers the click listener after every property is set and before
			// terminerInitialisation, so clicks only arrive on a fully configured button.
			activerEcoute();
			super.terminerInitialisation();

		}

		// Toggles the sliding window
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			try
			{
				// When the current window's PROP_PLAN compares equal to 1, ferme() is called
				// first. Nothing returns after it, so the sliding-window toggle below still runs
				// in that case.
				if(WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_PLAN).opEgal(1,0))
				{
					WDAPIFenetre_Commun.ferme();
				}

				// Reads the visibility of sliding window 0 and writes back the opposite value, so
				// each click flips it. Both branches go through WDBooleen.getInt() to pass the
				// flag as an int.
				if(WDAPIFenetre.fenCoulissanteVisible(0).getBoolean())
				{
					WDAPIFenetre.fenCoulissanteVisible(0,new WDBooleen(false).getInt());
				}
				else
				{
					WDAPIFenetre.fenCoulissanteVisible(0,new WDBooleen(true).getInt());
				}
			}
			catch(WDErreurNonFatale erreur)
			{
				erreur.catch_GEN();
			}
			catch(WDException exception)
			{
				exception.catch_GEN();
			}


		}

	}

	public class GWDLIB_TitreMenu2 extends WDLibelle
	{
		@Override
		public int getSurchargeAgencement()
		{
			return 2;
		}

		/**
		 * Intentionally empty: the label registers no listeners, so it receives no events.
		 */
		@Override
		public void activerEcoute()
		{
		}

		// Initial position depends on the layout index
		@Override
		public void appliquerAgencement(int nAgencement)
		{
			super.appliquerAgencement(nAgencement);
			switch(nAgencement)
			{
				case 0:
				case 1:
				case 2:
					super.setPositionInitiale(49,15);
					break;
				case 3:
					super.setPositionInitiale(44,8);
					break;
			}
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();


			super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			super.setQuid(2667745243360756720L);
			super.setChecksum("1120355698");
			super.setNom("LIB_TitreMenu2");
			setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0",0));
			super.setLibelle("DemoApp - Transfert de licence");
			setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			// Same layout rule as the button: indexes 0 to 2 share a position, 3 differs, and any
			// other index leaves the position unchanged.
			appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
			super.setTailleInitiale(269,21);
			super.setPlan(8);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0,0);
			// Integer.MAX_VALUE (2147483647) is used as the upper size bound here, whereas the
			// button uses 2^27 - 1.
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(82);
			super.setAncrageInitial(0,1000,1000,500,1000,0,false);
			setParamAccessibilite(false,"","");
			super.setEllipse(0);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1522000),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),creerPolice_GEN("Roboto",-8.0F,2,0,1.0F,0.0F),3,0,GWDFFEN_001.this.getCouleur_GEN(-8355712),0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-3355444),GWDFFEN_001.this.getCouleur_GEN(-11776948),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2.0,2.0,0,1,0,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,200);
			setMiseABlancSiZero(true);
			setOpacite(100);
			super.setParamAnimationClignotementLibelle(300,GWDFFEN_001.this.getCouleur_GEN(-1,true),false);
			super.setDefilementAutomatique(false);
			super.terminerInitialisation();

		}

	}

	public class GWDMMENU_Pref extends WDMenuContextuel
	{
		@Override
		public boolean isModeActionBar()
		{
			return false;
		}

		public class GWDMOPT_MenuPref extends WDOptionMenu
		{
			public GWDMOPT_MenuPref(boolean bEstModele)
			{
				super(bEstModele);
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();


				super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMENU_Pref.this);
				super.setQuid(2576736690013945386L);
				super.setNom("OPT_MenuPref");
				setType(40001);
				super.setLibelle("Pr\u00E9f\u00E9rences");
				setEtat(0);
				super.setImage("E:\\Mes Projets Mobile\\DemoApp_Mobile\\parametre.png");
				super.setVisibleInitial(false);
				super.setCochee(false);
				super.setNumero(3);
				setAffichageDansActionBar(true);
				setIconePredefinie(-1);
				// Registers the menu-selection listener only after all option properties are set.
				activerEcoute();

			}

			// Loads the stored preferences into the window's fields
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();

				try
				{
					// The second argument passed to chargeParametre is the string form of a value
					// taken from WDEntier4(2).
					mWD_INT_NotifPush.setValeur(WDAPIPersist.chargeParametre(WDContexte.compact("450CC459333B0E67695E19E42A5A21473CDCF0344DB148A7EE735E400298DCCE"),String.valueOf(new WDEntier4(2).Yb)));
					mWD_SAI_GsIMEIvirtuel.setValeur(GWDPIB_Folio_Mobile.getInstance().vWD_gsIMEIvirtuel);
					vWD_Notifbak.setValeur(mWD_INT_NotifPush);
					mWD_SAI_Version.setValeur(WDAPIExe.exeInfo(WDContexte.compact("B3905EDF9810F0D9EC0FA3D97982AD0788FE55EFF63E03C3A89C7F638C906089")));
					// Sets plane 4 on FEN_001 as reached through the project instance, not through
					// GWDFFEN_001.this. The menu button's click handler only calls ferme() when
					// the plane is 1, so plane 4 does not trigger that path.
					GWDPIB_Folio_Mobile.instance.mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN,4);
				}
				catch(WDErreurNonFatale erreur)
				{
					erreur.catch_GEN();
				}
				catch(WDException exception)
				{
					exception.catch_GEN();
				}

			}

		}


		/**
		 * Built with bEstModele set to true. It is initialised only through initialiserSousObjets,
		 * not at construction.
		 */
		public GWDMOPT_MenuPref mWD_OPT_MenuPref=new GWDMOPT_MenuPref(true);

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();


			super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			super.setQuid(2576736690013879850L);
			super.setNom("MENU_Pref");
			setType(40001);
			super.setTitreMenu("Menu");
			super.setStyleOptionRepos(GWDFFEN_001.this.getCouleur_GEN(-16777215,true),GWDFFEN_001.this.getCouleur_GEN(-16777215,true),GWDFFEN_001.this.creerPolice_GEN("Segoe UI",-12.0F,2,0,1.0F,0.0F));
			super.setStyleOptionSurvol(GWDFFEN_001.this.getCouleur_GEN(-16777215,true),GWDFFEN_001.this.getCouleur_GEN(-16777215,true),GWDFFEN_001.this.creerPolice_GEN("Segoe UI",-12.0F,2,0,1.0F,0.0F));
			// Sub-objects are set up last, after the menu's own name, title and styles are in
			// place.
			initialiserSousObjets();
		}

		@Override
		public void initialiserSousObjets()
		{
			// The option is initialised before being handed to ajouterMenu, so the menu never
			// holds an unconfigured entry.
			mWD_OPT_MenuPref.initialiserObjet();
			super.ajouterMenu(mWD_OPT_MenuPref);
		}

	}

	/**
	 * Static, so it holds no window instance. getFenetre resolves the window through the project
	 * singleton on every call.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		public WDFenetre getFenetre()
		{
			return GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001;
		}
	}

}
