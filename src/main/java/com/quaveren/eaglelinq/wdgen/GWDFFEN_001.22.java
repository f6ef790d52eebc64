package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * Login window. Its controls are inner, non-static classes, so each one reaches the window through
 * GWDFFEN_001.this.
 */
public class GWDFFEN_001 extends WDFenetre {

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

}
