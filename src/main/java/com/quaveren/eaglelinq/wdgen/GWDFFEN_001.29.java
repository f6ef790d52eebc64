package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.api.WDAPIExe;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * Window holding two display fields, each filled once in its init: one from a project global and
 * one from WDAPIExe.exeInfo.
 */
public class GWDFFEN_001 extends WDFenetre {
	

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
				GWDPIB_Folio_Mobile.initialiserProjet();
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
	// Fin de gestion des champs de la fenêtre


}
