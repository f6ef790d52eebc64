package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Window class; each nested class configures one of its controls. Every initialiserObjet first
 * calls the base version, then runs its setters, and calls terminerInitialisation last, so each
 * setter acts on an initialised object and nothing is set after initialisation is closed.
 */
public class GWDFFEN_001 extends WDFenetre
{
	/**
	 * Image control on plane 5, at (2, 197) and 310 by 310. It starts with an empty value, so
	 * nothing is shown until a value is assigned.
	 */
	public class GWDIMG_NewsZoom extends WDChampImage
	{
		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			// This rectangle and the initial size at setTailleInitiale are both 310 by 310. The
			// shown code keeps them equal, so change them together.
			super.setRectCompPrincipal(0, 0, 310, 310);
			super.setQuid(2576504383829634208L);
			super.setChecksum("875073526");
			super.setNom("IMG_NewsZoom");
			setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 197);
			super.setTailleInitiale(310, 310);
			setValeurInitiale("");
			super.setPlan(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(15);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0, false);
			setParamAccessibilite(false, "", "");
			super.setTransparence(1);
			super.setParamImage(6, 2, true, 800);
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
					creerPolice_GEN("Arial", -8f, 2, 0, 1.0f, 0.0f), -1, 0,
					GWDFFEN_001.this.getCouleur_GEN(-8355712));
			super
					.setCadreExterieur(
							WDCadreFactory.creerCadre_GEN(1,
									GWDFFEN_001.this.getCouleur_GEN(-3355444),
									GWDFFEN_001.this.getCouleur_GEN(-11776948),
									GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0, 2.0,
									0, 1, 0, null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42, 1, 200);
			super.setMonochome(false);
			setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));

			super.terminerInitialisation();
		}
	}

	/**
	 * Text label on plane 5, at (0, 85) and 312 by 61. It starts empty.
	 */
	public class GWDLIB_NewsZoom extends WDLibelle
	{
		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			super.setQuid(2576505418922957077L);
			super.setChecksum("881276020");
			super.setNom("LIB_NewsZoom");
			setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0", 0));
			super.setLibelle("");
			setNote("", "");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 85);
			super.setTailleInitiale(312, 61);
			super.setPlan(5);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(16);
			super.setAncrageInitial(8, 1000, 1000, 1000, 0, 0, false);
			setParamAccessibilite(false, "", "");
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0, false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-2039584), GWDFFEN_001.this.getCouleur_GEN(
					-16777216, true), creerPolice_GEN("Droid Sans", -9f, 2, 1,
					1.0f, 0.0f), 3, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
			super
					.setCadreExterieur(
							WDCadreFactory.creerCadre_GEN(1,
									GWDFFEN_001.this.getCouleur_GEN(-2039584),
									GWDFFEN_001.this.getCouleur_GEN(-10461088),
									GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0, 2.0,
									0, 1, 0, null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42, 1, 200);
			setMiseABlancSiZero(false);
			setOpacite(100);
			super.setParamAnimationClignotementLibelle(300,
					GWDFFEN_001.this.getCouleur_GEN(-1, true), false);
			super.setDefilementAutomatique(false);

			super.terminerInitialisation();
		}
	}

	/**
	 * Label on plane 5 that holds a date value rather than plain text.
	 */
	public class GWDLIB_TimestampZoom extends WDLibelle
	{
		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			super.setQuid(2576508773325832934L);
			super.setChecksum("914694482");
			super.setNom("LIB_TimestampZoom");
			setType(3);
			super.setBulle("");
			super.setTypeSaisie(2);
			// The value is stored as year, month and day digits. It is displayed with the mask on
			// the next line: weekday, day/month/year, then hours and minutes.
			super.setFormatMemorise("AAAAMMJJ");
			super.setMasqueSaisie(new WDChaineU("Jjjj JJ/MM/AAAA HH:mm", 0));
			super.setLibelle("");
			setNote("", "");
			super.setCurseurSouris(0);
			super.setEtatInitial(1);
			super.setPositionInitiale(30, 66);
			super.setTailleInitiale(215, 17);
			super.setPlan(5);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(17);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
			setParamAccessibilite(false, "", "");
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0, false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-8355712), GWDFFEN_001.this.getCouleur_GEN(
					-16777216, true), creerPolice_GEN("Droid Sans", -7f, 2, 0,
					1.0f, 0.0f), 3, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
			super
					.setCadreExterieur(
							WDCadreFactory.creerCadre_GEN(1,
									GWDFFEN_001.this.getCouleur_GEN(-2039584),
									GWDFFEN_001.this.getCouleur_GEN(-8355712),
									GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0, 2.0,
									0, 1, 0, null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42, 1, 200);
			setMiseABlancSiZero(true);
			setOpacite(100);
			super.setParamAnimationClignotementLibelle(300,
					GWDFFEN_001.this.getCouleur_GEN(-1, true), false);
			super.setDefilementAutomatique(false);

			super.terminerInitialisation();
		}
	}

	/**
	 * Small 18 by 18 image at (2, 52), level with the timestamp row at y 66 to 83. It is the only
	 * image here that gets a file as its initial value.
	 */
	public class GWDIMG_SansNom2 extends WDChampImage
	{
		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			super.setRectCompPrincipal(0, 0, 18, 18);
			super.setQuid(2576508773325964006L);
			super.setChecksum("914827834");
			super.setNom("IMG_SansNom2");
			setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 52);
			super.setTailleInitiale(18, 18);
			setValeurInitiale("E:\\Mes Projets Mobile\\IBFolio_Mobile\\info.png");
			super.setPlan(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(18);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
			setParamAccessibilite(false, "", "");
			super.setTransparence(1);
			super.setParamImage(1, 0, true, 100);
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
			super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216),
					creerPolice_GEN("MS Shell Dlg", -11f, 2, 0, 1.0f, 0.0f),
					-1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
			super
					.setCadreExterieur(
							WDCadreFactory.creerCadre_GEN(1,
									GWDFFEN_001.this.getCouleur_GEN(-251658240, true),
									GWDFFEN_001.this.getCouleur_GEN(-218103808, true),
									GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0, 2.0,
									0, 1, 0, null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42, 1, 200);
			super.setMonochome(false);
			setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));

			super.terminerInitialisation();
		}
	}

	/**
	 * Button labelled "Fermer". Of the controls shown, it is the only one that reacts to input.
	 */
	public class GWDBTN_FERMER1 extends WDBouton
	{
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			// The base handler runs before the plane change, so its own click behaviour still
			// happens.
			super.clicSurBoutonGauche();

			try
			{
				// This does not close the window. It sets the plane of the FEN_001 instance held
				// by the project object to 2. It goes through that instance, not the enclosing
				// window. None of the controls shown here are on plane 2: the zoom controls and
				// this button are on plane 5, and INT_NotifPush is on plane 4.
				GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001.setProp(
						EWDPropriete.PROP_PLAN, 2);
			}
			catch (WDErreurNonFatale erreur)
			{
				erreur.catch_GEN();
			}
			catch (WDException erreur)
			{
				erreur.catch_GEN();
			}

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			super.setQuid(2576504383829503136L);
			super.setChecksum("874940630");
			super.setNom("BTN_FERMER1");
			setType(4);
			super.setBulle("");
			setLibelle("Fermer");
			super.setMenuContextuelSysteme();
			setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(198, 5);
			super.setTailleInitiale(110, 41);
			super.setPlan(5);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(14);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0, false);
			setParamAccessibilite(false, "", "");
			// Tab order is 8 for INT_NotifPush and 9 for this button, so focus reaches the switch
			// first.
			super.setNumTab(9);
			super.setLettreAppel(1073741939);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0, false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage(
					"E:\\Mes Projets Mobile\\IBFolio_Mobile\\fermer1.png?E5",
					0, 2, 5, null, null, null);
			setOpacite(100);
			super.setStyleLibelleRepos(GWDFFEN_001.this.getCouleur_GEN(-1522000),
					creerPolice_GEN("Droid Sans", -8f, 2, 0, 1.0f, 0.0f), 0,
					GWDFFEN_001.this.getCouleur_GEN(-8355712));
			super.setStyleLibelleSurvol(GWDFFEN_001.this.getCouleur_GEN(-1522000),
					creerPolice_GEN("Droid Sans", -8f, 2, 0, 1.0f, 0.0f), 0,
					GWDFFEN_001.this.getCouleur_GEN(-8355712));
			super.setStyleLibelleEnfonce(GWDFFEN_001.this.getCouleur_GEN(-1522000),
					creerPolice_GEN("Droid Sans", -8f, 2, 0, 1.0f, 0.0f), 0,
					GWDFFEN_001.this.getCouleur_GEN(-8355712));
			super
					.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,
							GWDFFEN_001.this.getCouleur_GEN(-1, true),
							GWDFFEN_001.this.getCouleur_GEN(-4210753),
							GWDFFEN_001.this.getCouleur_GEN(-1, true), 2.0, 2.0, 1, 1, 0, null));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,
					GWDFFEN_001.this.getCouleur_GEN(-1, true), GWDFFEN_001.this.getCouleur_GEN(-4210753),
					GWDFFEN_001.this.getCouleur_GEN(-1522000), 2.0, 2.0, 1, 1, 0, null));
			super
					.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,
							GWDFFEN_001.this.getCouleur_GEN(-1, true),
							GWDFFEN_001.this.getCouleur_GEN(-4210753),
							GWDFFEN_001.this.getCouleur_GEN(-2500135), 2.0, 2.0, 1, 1, 0, null));
			super
					.setCadreGrise(WDCadreFactory.creerCadre_GEN(2,
							GWDFFEN_001.this.getCouleur_GEN(-1, true),
							GWDFFEN_001.this.getCouleur_GEN(-4210753),
							GWDFFEN_001.this.getCouleur_GEN(-1, true), 2.0, 2.0, 1, 1, 0, null));
			super.setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 },
					8, 8, 8, 8);
			super.setImageFond("", 4, 0, 1, 1);
			super.setParamAnimationChamp(41, 32, 300);
			super.setParamAnimationChamp(42, 1, 200);
			super.setMarges(3, 3, 2);
			super.setDefilementAutomatique(false);
			setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
			// The click listener is registered here, before initialisation ends. Without this call
			// clicSurBoutonGauche would have no listener behind it. The other controls'
			// activerEcoute bodies are empty, so they register none.
			activerEcoute();

			super.terminerInitialisation();
		}
	}

	/**
	 * Switch control holding a single checkbox option. Its position depends on the window's
	 * current layout.
	 */
	public class GWDINT_NotifPush extends WDInterrupteur
	{
		/**
		 * The option's font comes from the enclosing switch's creerPolice_GEN, not the window's.
		 */
		public class GWDINT_NotifPush_Option_0 extends WDCaseACocher
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				setLibelle("Activer les notifications Push");
				super.setHauteurOption(0);
				// The option is left unnamed. The switch refers to it only through
				// mWD_INT_NotifPush_Option_0.
				super.setNom("");
				super.setStyleLibelleOption(GWDFFEN_001.this.getCouleur_GEN(-1522000),
						GWDINT_NotifPush.this.creerPolice_GEN("Droid Sans", -9f,
								2, 0, 1.0f, 0.0f));

				super.terminerInitialisation();
			}
		}

		/**
		 * The option is created along with the switch instance, so it already exists when
		 * initialiserSousObjets adds it.
		 */
		public GWDINT_NotifPush_Option_0 mWD_INT_NotifPush_Option_0 = new GWDINT_NotifPush_Option_0();

		@Override
		public void activerEcoute()
		{
		}

		/**
		 * Only layout indexes 0 to 3 move the control. For any other index, the position stays as
		 * the base appliquerAgencement left it.
		 */
		@Override
		public void appliquerAgencement(int index)
		{
			super.appliquerAgencement(index);

			switch (index)
			{
				case 0 :
					// In layout 0 the switch covers y 168 to 230, which overlaps the top of
					// IMG_NewsZoom (from y 197). They are on different planes: 4 for the switch, 5
					// for the image.
					super.setPositionInitiale(8, 168);
					break;
				case 1 :
					super.setPositionInitiale(2, 134);
					break;
				case 2 :
					super.setPositionInitiale(255, 216);
					break;
				case 3 :
					super.setPositionInitiale(495, 204);
					break;
			}
		}

		@Override
		public int getSurchargeAgencement()
		{
			return 2;
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			super.setRectCompPrincipal(0, 0, 304, 62);
			super.setQuid(2560195310546107527L);
			super.setChecksum("742418817");
			super.setNom("INT_NotifPush");
			setType(5);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuel(null);
			setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// This call takes the place of the fixed setPositionInitiale that the other controls
			// use, so the position follows the window's current layout index.
			appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
			super.setTailleInitiale(304, 62);
			super.setValeurInitiale("0");
			super.setPlan(4);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(13);
			super.setAncrageInitial(4, 1000, 1000, 500, 500, 0, false);
			setParamAccessibilite(false, "", "");
			super.setNumTab(8);
			super.setLettreAppel(65535);
			super.setPersistant(true);
			setParamOptions(false, 1, true, true, 0);
			super.setTauxParallaxe(0, 0, false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-6723257),
					creerPolice_GEN("Droid Sans", -9f, 2, 0, 1.0f, 0.0f), -1, 0,
					GWDFFEN_001.this.getCouleur_GEN(-8355712));
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
					GWDFFEN_001.this.getCouleur_GEN(-15132391), GWDFFEN_001.this.getCouleur_GEN(-16777216),
					GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null),
					0, 0, 0, 0);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1,
					GWDFFEN_001.this.getCouleur_GEN(-15132391), GWDFFEN_001.this.getCouleur_GEN(-16777216),
					GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null));
			super.setParamAnimationChamp(18, 19, 300);
			super.setParamAnimationChamp(19, 20, 300);
			super.setParamAnimationChamp(42, 1, 200);
			super.setStyleCoche(15,
					"E:\\Mes Projets Mobile\\IBFolio_Mobile\\ActivAndroid 2_CBox.png?E12_A1A6A1A6A1A6A1A6A1A6A1A6_8O",
					6, false, GWDFFEN_001.this.getCouleur_GEN(-1));
			super.setStyleCadreCoche(GWDFFEN_001.this.getCouleur_GEN(-1843488),
					GWDFFEN_001.this.getCouleur_GEN(-1522000));
			setOpacite(100);
			setParamSaisieObligatoire(false);
			setParamErreurSaisieObligatoire("", true, false, false);
			setStyleChampErreurSaisieObligatoire(null,
					GWDFFEN_001.this.getCouleur_GEN(-16776961), GWDFFEN_001.this.getCouleur_GEN(-16776961));
			setStyleLibelleErreurSaisieObligatoire(
					GWDFFEN_001.this.getCouleur_GEN(-6723257),
					creerPolice_GEN("Droid Sans", -9f, 2, 0, 1.0f, 0.0f));
			setStylePictoErreurSaisieObligatoire(8, 141);
			super.setStyleLibelleOption(GWDFFEN_001.this.getCouleur_GEN(-1522000),
					creerPolice_GEN("Droid Sans", -9f, 2, 0, 1.0f, 0.0f));

			// Sub-objects are set up before terminerInitialisation, so the option is part of the
			// switch when initialisation ends.
			initialiserSousObjets();

			super.terminerInitialisation();
		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

			// positionnerOptions must come after every ajouterOption, or a later option would not
			// be placed.
			super.ajouterOption(mWD_INT_NotifPush_Option_0);

			positionnerOptions();
		}
	}
}
