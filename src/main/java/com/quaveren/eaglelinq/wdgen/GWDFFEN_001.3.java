package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDate_Commun;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.WDObjetFactory;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Window whose local procedure writes strategy legs into rows of ZR_Strategies on the Display tab.
 */
public class GWDFFEN_001 extends WDFenetre {
	// Onglet Display
	public GWDONG_Display mWD_ONG_Display;
	/**
	 * Background for LIB_SENSn when the leg has no symbol and a positive coefficient.
	 */
	public WDObjet vWD_gCoulFondAchat;
	/**
	 * Background for LIB_SENSn when the leg has no symbol and a negative coefficient.
	 */
	public WDObjet vWD_gCoulFondVente;
	/**
	 * Background for LIB_Jn when the expiration is 30 days away or less, past dates included.
	 */
	public WDObjet vWD_gExpiProcheCoulFond;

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

}
