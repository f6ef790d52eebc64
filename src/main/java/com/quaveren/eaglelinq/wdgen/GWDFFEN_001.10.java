package com.quaveren.eaglelinq.wdgen;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

public class GWDFFEN_001 extends WDFenetre
{

	public class GWDONG_Display extends WDOnglet
	{

		/**
		 * Repeated zone with one row per strategy. Each row carries its own symbol and comment
		 * values, plus visibility flags for the leg fields numbered 1 to 4 (Sens, Coef, Stock,
		 * Expi, J, Strike, Type). A row can hide the legs it does not use.
		 */
		public class GWDZR_Strategies extends WDZoneRepetee {

			/**
			 * These fields only hold references. Each attribute reads its control field inside
			 * initialiserObjet, not in its constructor. So declaring the attributes above the
			 * controls they point to works only if initialiserObjet runs after all of these field
			 * initializers have completed.
			 */
			public GWDATT_Symbol mWD_ATT_Symbol = new GWDATT_Symbol();
			public GWDATT_Comment mWD_ATT_Comment = new GWDATT_Comment();
			public GWDATT_SensVis1 mWD_ATT_SensVis1 = new GWDATT_SensVis1();
			public GWDATT_CoefVis1 mWD_ATT_CoefVis1 = new GWDATT_CoefVis1();
			public GWDATT_StockVis1 mWD_ATT_StockVis1 = new GWDATT_StockVis1();
			public GWDATT_ExpiVis1 mWD_ATT_ExpiVis1 = new GWDATT_ExpiVis1();
			public GWDATT_JVis1 mWD_ATT_JVis1 = new GWDATT_JVis1();
			public GWDATT_StrikeVis1 mWD_ATT_StrikeVis1 = new GWDATT_StrikeVis1();
			public GWDATT_TypeVis1 mWD_ATT_TypeVis1 = new GWDATT_TypeVis1();
			public GWDATT_SensVis2 mWD_ATT_SensVis2 = new GWDATT_SensVis2();
			public GWDATT_CoefVis2 mWD_ATT_CoefVis2 = new GWDATT_CoefVis2();
			public GWDATT_StockVis2 mWD_ATT_StockVis2 = new GWDATT_StockVis2();
			public GWDATT_ExpiVis2 mWD_ATT_ExpiVis2 = new GWDATT_ExpiVis2();
			public GWDATT_JVis2 mWD_ATT_JVis2 = new GWDATT_JVis2();
			public GWDATT_StrikeVis2 mWD_ATT_StrikeVis2 = new GWDATT_StrikeVis2();
			public GWDATT_TypeVis2 mWD_ATT_TypeVis2 = new GWDATT_TypeVis2();
			public GWDATT_SensVis3 mWD_ATT_SensVis3 = new GWDATT_SensVis3();
			public GWDATT_CoefVis3 mWD_ATT_CoefVis3 = new GWDATT_CoefVis3();
			public GWDATT_StockVis3 mWD_ATT_StockVis3 = new GWDATT_StockVis3();
			public GWDATT_ExpiVis3 mWD_ATT_ExpiVis3 = new GWDATT_ExpiVis3();
			public GWDATT_JVis3 mWD_ATT_JVis3 = new GWDATT_JVis3();
			public GWDATT_StrikeVis3 mWD_ATT_StrikeVis3 = new GWDATT_StrikeVis3();
			public GWDATT_TypeVis3 mWD_ATT_TypeVis3 = new GWDATT_TypeVis3();
			public GWDATT_SensVis4 mWD_ATT_SensVis4 = new GWDATT_SensVis4();
			public GWDATT_CoefVis4 mWD_ATT_CoefVis4 = new GWDATT_CoefVis4();
			public GWDATT_StockVis4 mWD_ATT_StockVis4 = new GWDATT_StockVis4();
			public GWDATT_ExpiVis4 mWD_ATT_ExpiVis4 = new GWDATT_ExpiVis4();
			public GWDATT_JVis4 mWD_ATT_JVis4 = new GWDATT_JVis4();
			public GWDATT_StrikeVis4 mWD_ATT_StrikeVis4 = new GWDATT_StrikeVis4();
			public GWDATT_TypeVis4 mWD_ATT_TypeVis4 = new GWDATT_TypeVis4();

			public GWDLIB_Tradenum mWD_LIB_Tradenum = new GWDLIB_Tradenum();
			public GWDLIB_J1 mWD_LIB_J1 = new GWDLIB_J1();
			public GWDLIB_Strike1 mWD_LIB_Strike1 = new GWDLIB_Strike1();
			public GWDLIB_Type1 mWD_LIB_Type1 = new GWDLIB_Type1();
			public GWDLIB_SENS1 mWD_LIB_SENS1 = new GWDLIB_SENS1();
			public GWDLIB_Coef1 mWD_LIB_Coef1 = new GWDLIB_Coef1();
			public GWDLIB_Expi1 mWD_LIB_Expi1 = new GWDLIB_Expi1();
			public GWDLIB_Stock1 mWD_LIB_Stock1 = new GWDLIB_Stock1();
			public GWDIMG_Strat mWD_IMG_Strat = new GWDIMG_Strat();
			public GWDComment mWD_Comment = new GWDComment();
			public GWDSymbol mWD_Symbol = new GWDSymbol();
			public GWDLIB_SENS2 mWD_LIB_SENS2 = new GWDLIB_SENS2();
			public GWDLIB_Coef2 mWD_LIB_Coef2 = new GWDLIB_Coef2();
			public GWDLIB_Expi2 mWD_LIB_Expi2 = new GWDLIB_Expi2();
			public GWDLIB_J2 mWD_LIB_J2 = new GWDLIB_J2();
			public GWDLIB_Strike2 mWD_LIB_Strike2 = new GWDLIB_Strike2();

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

			/**
			 * Binds each row's value to the Symbol control (PROP_VALEUR). Every row shows its own
			 * symbol, not one shared value.
			 */
			public class GWDATT_Symbol extends WDAttributZR
			{
				@Override
				public void initialiserObjet() {
					// The base setup must come first. Name, control and property are set next, and
					// terminerInitialisation comes last, once both the control and the property
					// are known.
					super.initialiserObjet();
					// This name is the attribute's key inside the zone. It is kept apart from the
					// control name "Symbol" registered with ajouterChamp.
					setNom("ATT_Symbol");
					super.setChampAssocie(mWD_Symbol);
					super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					super.terminerInitialisation();
				}
			}
			/**
			 * Same value binding as ATT_Symbol, applied to the Comment control.
			 */
			public class GWDATT_Comment extends WDAttributZR
			{
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					setNom("ATT_Comment");
					super.setChampAssocie(mWD_Comment);
					super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					super.terminerInitialisation();
				}
			}

			/**
			 * First of the visibility attributes. It drives PROP_VISIBLE of LIB_SENS1 per row, so
			 * a false value hides that field in one row only. The attributes that follow repeat
			 * this for Coef, Stock, Expi, J, Strike and Type, numbered 1 to 4. The number in each
			 * attribute name matches the number of the control it targets.
			 */
			public class GWDATT_SensVis1 extends WDAttributZR
			{
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					setNom("ATT_SensVis1");
					super.setChampAssocie(mWD_LIB_SENS1);
					super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
					super.terminerInitialisation();
				}
			}

			public class GWDATT_CoefVis1 extends WDAttributZR
			{
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					setNom("ATT_CoefVis1");
					super.setChampAssocie(mWD_LIB_Coef1);
					super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
					super.terminerInitialisation();
				}
			}

			public class GWDATT_StockVis1 extends WDAttributZR
			{
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					setNom("ATT_StockVis1");
					super.setChampAssocie(mWD_LIB_Stock1);
					super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
					super.terminerInitialisation();
				}
			}

			public class GWDATT_ExpiVis1 extends WDAttributZR
			{
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					setNom("ATT_ExpiVis1");
					super.setChampAssocie(mWD_LIB_Expi1);
					super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
					super.terminerInitialisation();
				}
			}

			/**
			 * "JVis" targets LIB_J1. The attribute and control names differ only by this prefix
			 * scheme.
			 */
			public class GWDATT_JVis1 extends WDAttributZR
			{
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					setNom("ATT_JVis1");
					super.setChampAssocie(mWD_LIB_J1);
					super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
					super.terminerInitialisation();
				}
			}

			public class GWDATT_StrikeVis1 extends WDAttributZR
			{
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					setNom("ATT_StrikeVis1");
					super.setChampAssocie(mWD_LIB_Strike1);
					super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
					super.terminerInitialisation();
				}
			}

			/**
			 * Type visibility for leg 1 targets LIB_Type1. Unlike the other leg-1 controls, it is
			 * registered after LIB_Strike1 and before LIB_SENS1.
			 */
			public class GWDATT_TypeVis1 extends WDAttributZR
			{
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					setNom("ATT_TypeVis1");
					super.setChampAssocie(mWD_LIB_Type1);
					super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
					super.terminerInitialisation();
				}
			}

			/**
			 * Leg 2 starts here with the same seven visibility bindings as leg 1, each aimed at
			 * the matching control numbered 2.
			 */
			public class GWDATT_SensVis2 extends WDAttributZR
			{
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					setNom("ATT_SensVis2");
					super.setChampAssocie(mWD_LIB_SENS2);
					super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
					super.terminerInitialisation();
				}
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

		}

	}

}
