package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;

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

}
