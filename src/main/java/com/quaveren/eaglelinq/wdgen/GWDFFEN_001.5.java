package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate_Commun;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers_Commun;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINotificationPush;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPISerialise;
import fr.pcsoft.wdjava.api.WDAPIVM_Commun;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.allocation.WDObjetFactory;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ws.WDWSManager;

/**
 * Window that checks the device registration when it opens and fills the strategy repeater from
 * the push web service.
 */
public class GWDFFEN_001 extends WDFenetre {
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

	public GWDLIB_Info mWD_LIB_Info;

	public GWDBAKUP_IMEI mWD_BAKUP_IMEI;

	public GWDSAI_Compte mWD_SAI_Compte;

	public GWDSAI_Pseudo mWD_SAI_Pseudo;

	public GWDSAI_key mWD_SAI_key;

	public GWDIMG_Ico16_Rhino mWD_IMG_Ico16_Rhino;

	public GWDIMG_Ico16_LC mWD_IMG_Ico16_LC;

	public GWDIMG_Ico16_LP mWD_IMG_Ico16_LP;

	public GWDBTN_Login mWD_BTN_Login;

	public GWDONG_Display mWD_ONG_Display;
}
