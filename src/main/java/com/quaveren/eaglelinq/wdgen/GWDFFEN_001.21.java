package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

// Window class GWDFFEN_001: nested field classes for the window's images, labels
// and input fields, with their layout and initialisation code.
public class GWDFFEN_001 extends WDFenetre
{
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




}
