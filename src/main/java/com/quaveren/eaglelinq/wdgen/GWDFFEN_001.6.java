package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Window registered as "FEN_001". Every control is a public field so other code can reach it
 * directly, and each must be set up in initialiserObjet before the window is used.
 */
public class GWDFFEN_001 extends WDFenetre
{
	public WDGroupe mWD_GR_MenuTab;

	public WDGroupe mWD_GR_Graphes;

	public WDGroupe mWD_GR_Pattes;

	public WDGroupe mWD_GR_NSVisible;

	public GWDIMG_Fond mWD_IMG_Fond;

	public GWDBTN_Login mWD_BTN_Login;

	public GWDBTN_FERMER mWD_BTN_FERMER;

	public GWDBTN_SansNom1 mWD_BTN_SansNom1;

	public GWDBTN_ValidPref mWD_BTN_ValidPref;

	public GWDBTN_FERMER1 mWD_BTN_FERMER1;

	public GWDIMG_NewsZoom mWD_IMG_NewsZoom;

	public GWDBTN_Pref mWD_BTN_Pref;

	public GWDBTN_PUSHTEST mWD_BTN_PUSHTEST;

	public GWDBTN_Back mWD_BTN_Back;

	public GWDBTN_MENU mWD_BTN_MENU;

	public GWDBAKUP_IMEI mWD_BAKUP_IMEI;

	public GWDBTN_Lien mWD_BTN_Lien;

	public GWDIMG_FondPortrait mWD_IMG_FondPortrait;

	public GWDIMG_FondPaysage mWD_IMG_FondPaysage;

	public GWDCMOD_LiveUpdate mWD_CMOD_LiveUpdate;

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

	public GWDIMG_Desktop2 mWD_IMG_Desktop2;

	public GWDIMG_Flechedroite mWD_IMG_Flechedroite;

	public GWDIMG_Logo_bleu_Ombre_IconeTop mWD_IMG_Logo_bleu_Ombre_IconeTop;

	public GWDBTN_MENU1 mWD_BTN_MENU1;

	public GWDLIB_Info mWD_LIB_Info;

	public GWDFEN_001_LeftSliding mWD_FEN_001_LeftSliding;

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
}
