package com.quaveren.eaglelinq.wdgen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeFichierEnMemoire;

/**
 * Window whose controls are declared as non-static nested classes, so each one can only be created
 * through an instance of this window and reaches its fields through GWDFFEN_001.this.
 */
public class GWDFFEN_001 extends WDFenetre
{
	/**
	 * Group assigned by the Strike4, Type4 and Stock2 to Stock4 labels; Nom_Strat and
	 * LIB_AverageCost never join it.
	 */
	public WDGroupe mWD_GR_Pattes;

	public class GWDONG_Display extends WDOnglet
	{
		/**
		 * Created together with the tab, but its initialiserObjet is called only from
		 * GWDONG_Display_Volet2.initialiserSousObjets, so it is not initialized before the pane
		 * is.
		 */
		public GWDZR_Strategies mWD_ZR_Strategies = new GWDZR_Strategies();

		public class GWDONG_Display_Volet2 extends WDVoletOnglet
		{

			/**
			 * Order matters here. The pane is bound to its tab before its own properties are set,
			 * then children are built and added. terminerInitialisation comes last, so it runs
			 * with the child zone already attached.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setOnglet(GWDONG_Display.this.getWDOngletThis());
				setLibelle("Stratégies");
				setEtatInitial(0);
				setVisibleInitial(true);
				setImage("");
				super.setNom("");
				initialiserSousObjets();
				terminerInitialisation();
			}

			// Initializes the repeated zone and registers it as a child of this tab pane.
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				// The zone is initialized before ajouterFils, so it is already configured when
				// registered under the name "ZR_Strategies".
				GWDONG_Display.this.mWD_ZR_Strategies.initialiserObjet();
				ajouterFils("ZR_Strategies", GWDONG_Display.this.mWD_ZR_Strategies);
			}
		}

		public class GWDZR_Strategies extends WDZoneRepetee
		{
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

		}

	}

}
