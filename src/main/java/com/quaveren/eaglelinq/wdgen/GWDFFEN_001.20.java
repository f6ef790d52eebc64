package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeFichierEnMemoire;

/**
 * Every control class here is a non-static inner class and reaches its window through
 * GWDFFEN_001.this, so it can only be created from a GWDFFEN_001 instance.
 */
public class GWDFFEN_001 extends WDFenetre {
	public class GWDONG_Display extends WDOnglet {
		public class GWDZR_REQ_ELCourbes extends WDZoneRepeteeFichierEnMemoire {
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

		public class GWDONG_Display_Volet4 extends WDVoletOnglet {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setOnglet(GWDONG_Display.this.getWDOngletThis());
				super.setLibelle("Screener");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("");
				super.setNom("");
				// Child controls are set up before terminerInitialisation completes the pane, so
				// they already exist when the pane is finished.
				initialiserSousObjets();
				super.terminerInitialisation();
			}

			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				// Each child is initialised before ajouterFils registers it under its control
				// name. Keep this initialise-then-add order for any child added here.
				GWDONG_Display.this.mWD_LIB_SansNom1.initialiserObjet();
				super.ajouterFils("LIB_SansNom1", GWDONG_Display.this.mWD_LIB_SansNom1);
				GWDONG_Display.this.mWD_ZR_REQ_ELCourbes.initialiserObjet();
				super.ajouterFils("ZR_REQ_ELCourbes", GWDONG_Display.this.mWD_ZR_REQ_ELCourbes);
			}
		}

		/**
		 * These children are constructed together with the tab control but only configured when
		 * pane Volet4 runs initialiserSousObjets.
		 */
		public GWDLIB_SansNom1 mWD_LIB_SansNom1 = new GWDLIB_SansNom1();
		public GWDZR_REQ_ELCourbes mWD_ZR_REQ_ELCourbes = new GWDZR_REQ_ELCourbes();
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
}
