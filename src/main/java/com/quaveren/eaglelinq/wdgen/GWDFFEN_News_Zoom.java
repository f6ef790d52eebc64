package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDate_Commun;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDivers_Commun;
import fr.pcsoft.wdjava.api.WDAPIFenetre_Commun;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM_Commun;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ui.style.degrade.WDDegradeFactory;

public class GWDFFEN_News_Zoom extends WDFenetre
{
	public class GWDIMG_Bandeau extends WDChampImage
	{
		public void activerEcoute()
		{
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_News_Zoom.this.getWDFenetreThis());
			super.setRectCompPrincipal(0,0,320,48);
			setQuid(2912336092749446783L);
			setChecksum("726400766");
			setNom("IMG_Bandeau");
			setType(8);
			setBulle("");
			setLibelle("");
			setMenuContextuel(null);
			setNote("","");
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(1);
			setPositionInitiale(0,0);
			setTailleInitiale(320,48);
			setValeurInitiale("");
			setPlan(0);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(1);
			setAncrageInitial(8,1000,1000,1000,1000,0,false);
			setParamAccessibilite(false,"","");
			setTransparence(1);
			setParamImage(1,0,true,100);
			setSymetrie(0);
			setZoneClicage(false);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(1,1,false,300,true,false);
			setAnimationInitiale(false);
			setTauxParallaxe(0,0,false);
			setPresenceLibelle(false);
			setOpacite(100);
			setStyleLibelle(GWDFFEN_News_Zoom.this.getCouleur_GEN(-16579837),creerPolice_GEN("Arial",-8.0F,2,0,1.0F,0.0F),-1,0,GWDFFEN_News_Zoom.this.getCouleur_GEN(-8355712));
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_News_Zoom.this.getCouleur_GEN(-3355444),GWDFFEN_News_Zoom.this.getCouleur_GEN(-11776948),WDDegradeFactory.creerDegrade_GEN(90,null,new app.color.ColorValue[]{GWDFFEN_News_Zoom.this.getCouleur_GEN(-12509439,false),GWDFFEN_News_Zoom.this.getCouleur_GEN(-8823220,false)}),2.0,2.0,0,1,0,null),0,0,0,0);
			setParamAnimationChamp(42,1,200);
			setMonochome(false);
			setStyleMonochrome(GWDFFEN_News_Zoom.this.getCouleur_GEN(-16777216,true));
			terminerInitialisation();
		}
	}

	public class GWDBTN_FERMER extends WDBouton
	{
		public void activerEcoute()
		{
			activerEcouteurClic();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_News_Zoom.this.getWDFenetreThis());
			setQuid(2912336092752461439L);
			setChecksum("729413598");
			setNom("BTN_FERMER");
			setType(4);
			setBulle("");
			setLibelle("Fermer");
			setMenuContextuelSysteme();
			setNote("","");
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(198,5);
			setTailleInitiale(110,41);
			setPlan(0);
			setImageEtat(5);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(2);
			setAncrageInitial(4,1000,1000,1000,1000,0,false);
			setParamAccessibilite(false,"","");
			setNumTab(1);
			setLettreAppel(1073741939);
			setTypeBouton(3);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setTauxParallaxe(0,0,false);
			setLibelleVAlign(1);
			setLibelleHAlign(5);
			setPresenceLibelle(true);
			setImage("E:\\Mes Projets Mobile\\IBFolio_Mobile\\fermer1.png?E5",0,2,5,null,null,null);
			setOpacite(100);
			setStyleLibelleRepos(GWDFFEN_News_Zoom.this.getCouleur_GEN(-1522000),creerPolice_GEN("Droid Sans",-8.0F,2,0,1.0F,0.0F),0,GWDFFEN_News_Zoom.this.getCouleur_GEN(-8355712));
			setStyleLibelleSurvol(GWDFFEN_News_Zoom.this.getCouleur_GEN(-1522000),creerPolice_GEN("Droid Sans",-8.0F,2,0,1.0F,0.0F),0,GWDFFEN_News_Zoom.this.getCouleur_GEN(-8355712));
			setStyleLibelleEnfonce(GWDFFEN_News_Zoom.this.getCouleur_GEN(-1522000),creerPolice_GEN("Droid Sans",-8.0F,2,0,1.0F,0.0F),0,GWDFFEN_News_Zoom.this.getCouleur_GEN(-8355712));
			setCadreRepos(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_News_Zoom.this.getCouleur_GEN(-1,true),GWDFFEN_News_Zoom.this.getCouleur_GEN(-4210753),GWDFFEN_News_Zoom.this.getCouleur_GEN(-1,true),2.0,2.0,1,1,0,null));
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_News_Zoom.this.getCouleur_GEN(-1,true),GWDFFEN_News_Zoom.this.getCouleur_GEN(-4210753),GWDFFEN_News_Zoom.this.getCouleur_GEN(-1522000),2.0,2.0,1,1,0,null));
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_News_Zoom.this.getCouleur_GEN(-1,true),GWDFFEN_News_Zoom.this.getCouleur_GEN(-4210753),GWDFFEN_News_Zoom.this.getCouleur_GEN(-2500135),2.0,2.0,1,1,0,null));
			setCadreGrise(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_News_Zoom.this.getCouleur_GEN(-1,true),GWDFFEN_News_Zoom.this.getCouleur_GEN(-4210753),GWDFFEN_News_Zoom.this.getCouleur_GEN(-1,true),2.0,2.0,1,1,0,null));
			setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1},8,8,8,8);
			setImageFond("",4,0,1,1);
			setParamAnimationChamp(41,32,300);
			setParamAnimationChamp(42,1,200);
			setMarges(3,3,2);
			setDefilementAutomatique(false);
			setStyleMonochrome(GWDFFEN_News_Zoom.this.getCouleur_GEN(-16777216,true));
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * Runs the inherited click processing first, then closes the window. A non-fatal error
		 * during close is handled locally and does not propagate.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try
			{
				// Closes the window through the instance held by the project singleton, the same
				// instance that init, declarerGlobale and WDActiviteFenetre use.
				WDAPIFenetre_Commun.ferme(GWDPIB_Folio_Mobile.getInstance().mWD_FEN_News_Zoom);
			}
			catch(WDErreurNonFatale e)
			{
				e.catch_GEN();
			}
			catch(WDException e)
			{
				e.catch_GEN();
			}
		}
	}

	public class GWDIMG_NewsZoom extends WDChampImage
	{
		public void activerEcoute()
		{
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_News_Zoom.this.getWDFenetreThis());
			super.setRectCompPrincipal(0,0,316,256);
			setQuid(2912336092752920191L);
			setChecksum("729874174");
			setNom("IMG_NewsZoom");
			setType(30001);
			setBulle("");
			setLibelle("");
			setMenuContextuel(null);
			setNote("","");
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(2,251);
			setTailleInitiale(316,256);
			setValeurInitiale("");
			setPlan(0);
			// The image is bound to req_notifsliste.notif_image and loaded by fichierVersEcran in
			// init.
			setLiaisonFichier("req_notifsliste","notif_image");
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(3);
			setAncrageInitial(8,1000,1000,1000,1000,0,false);
			setParamAccessibilite(false,"","");
			setTransparence(1);
			setParamImage(6,2,true,800);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(1,1,false,300,true,false);
			setAnimationInitiale(false);
			setTauxParallaxe(0,0,false);
			setPresenceLibelle(false);
			setOpacite(100);
			setStyleLibelle(GWDFFEN_News_Zoom.this.getCouleur_GEN(-16579837),creerPolice_GEN("Arial",-8.0F,2,0,1.0F,0.0F),-1,0,GWDFFEN_News_Zoom.this.getCouleur_GEN(-8355712));
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_News_Zoom.this.getCouleur_GEN(-3355444),GWDFFEN_News_Zoom.this.getCouleur_GEN(-11776948),GWDFFEN_News_Zoom.this.getCouleur_GEN(-16777216,true),2.0,2.0,0,1,0,null),0,0,0,0);
			setParamAnimationChamp(42,1,200);
			setMonochome(false);
			setStyleMonochrome(GWDFFEN_News_Zoom.this.getCouleur_GEN(-16777216,true));
			terminerInitialisation();
		}
	}

	public class GWDIMG_PictoNew extends WDChampImage
	{
		public void activerEcoute()
		{
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_News_Zoom.this.getWDFenetreThis());
			super.setRectCompPrincipal(0,0,41,41);
			setQuid(2912342294824831226L);
			setChecksum("869011229");
			setNom("IMG_PictoNew");
			setType(30001);
			setBulle("");
			setLibelle("");
			setMenuContextuel(null);
			setNote("","");
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(1);
			setPositionInitiale(0,51);
			setTailleInitiale(41,41);
			setValeurInitiale("E:\\Mes Projets Mobile\\IBFolio_Mobile\\new_coinG.png");
			setPlan(0);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			// The badge starts hidden, and init decides its visibility from the record's "lu"
			// field.
			setVisibleInitial(false);
			setAltitude(6);
			setAncrageInitial(0,1000,1000,1000,1000,0,false);
			setParamAccessibilite(false,"","");
			setTransparence(1);
			setParamImage(327681,0,true,100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(1,1,false,300,true,false);
			setAnimationInitiale(false);
			setTauxParallaxe(0,0,false);
			setPresenceLibelle(false);
			setOpacite(100);
			setStyleLibelle(GWDFFEN_News_Zoom.this.getCouleur_GEN(-16777216),creerPolice_GEN("MS Shell Dlg",-11.0F,2,0,1.0F,0.0F),-1,0,GWDFFEN_News_Zoom.this.getCouleur_GEN(-8355712));
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_News_Zoom.this.getCouleur_GEN(-251658240,true),GWDFFEN_News_Zoom.this.getCouleur_GEN(-218103808,true),GWDFFEN_News_Zoom.this.getCouleur_GEN(-16777216,true),2.0,2.0,0,1,0,null),0,0,0,0);
			setParamAnimationChamp(24,21,1000);
			setParamAnimationChamp(42,1,200);
			setMonochome(false);
			setStyleMonochrome(GWDFFEN_News_Zoom.this.getCouleur_GEN(-16777216,true));
			terminerInitialisation();
		}
	}

	public class GWDLIB_TimeStamp extends WDLibelle
	{
		public void activerEcoute()
		{
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_News_Zoom.this.getWDFenetreThis());
			setQuid(2927152312586012006L);
			setChecksum("734421059");
			setNom("LIB_TimeStamp");
			setType(3);
			setBulle("");
			setTypeSaisie(2);
			setFormatMemorise("AAAAMMJJHHmmSSCCC");
			setMasqueSaisie(new WDChaineU("Jjjj JJ/MM/AAAA HH:mm",0));
			setLibelle("");
			setNote("","");
			setCurseurSouris(0);
			setEtatInitial(1);
			setPositionInitiale(42,52);
			setTailleInitiale(215,17);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(8);
			setAncrageInitial(0,1000,1000,1000,1000,0,false);
			setParamAccessibilite(false,"","");
			setEllipse(0);
			setTauxParallaxe(0,0,false);
			setPresenceLibelle(true);
			setStyleLibelle(GWDFFEN_News_Zoom.this.getCouleur_GEN(-2039584),GWDFFEN_News_Zoom.this.getCouleur_GEN(-16777216,true),creerPolice_GEN("Droid Sans",-7.0F,2,0,1.0F,0.0F),3,0,GWDFFEN_News_Zoom.this.getCouleur_GEN(-8355712),0);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_News_Zoom.this.getCouleur_GEN(-2039584),GWDFFEN_News_Zoom.this.getCouleur_GEN(-8355712),GWDFFEN_News_Zoom.this.getCouleur_GEN(-16777216,true),2.0,2.0,0,1,0,null),0,0,0,0);
			setParamAnimationChamp(42,1,200);
			setMiseABlancSiZero(true);
			setOpacite(100);
			setParamAnimationClignotementLibelle(300,GWDFFEN_News_Zoom.this.getCouleur_GEN(-1,true),false);
			setDefilementAutomatique(false);
			terminerInitialisation();
		}
	}

	public class GWDLIB_Titre extends WDLibelle
	{
		public void activerEcoute()
		{
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_News_Zoom.this.getWDFenetreThis());
			setQuid(2927152312585880934L);
			setChecksum("734289987");
			setNom("LIB_Titre");
			setType(3);
			setBulle("");
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0",0));
			setLibelle("");
			setNote("","");
			setCurseurSouris(0);
			setEtatInitial(1);
			setPositionInitiale(42,71);
			setTailleInitiale(270,39);
			setPlan(0);
			setCadrageHorizontal(3);
			setCadrageVertical(0);
			// The title is bound to req_notifsliste.notif_titre and loaded by fichierVersEcran in
			// init.
			setLiaisonFichier("req_notifsliste","notif_titre");
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(7);
			setAncrageInitial(8,1000,1000,1000,1000,0,false);
			setParamAccessibilite(false,"","");
			setEllipse(0);
			setTauxParallaxe(0,0,false);
			setPresenceLibelle(true);
			setStyleLibelle(GWDFFEN_News_Zoom.this.getCouleur_GEN(-1507329),GWDFFEN_News_Zoom.this.getCouleur_GEN(-16777216,true),creerPolice_GEN("Droid Sans",-7.0F,2,1,1.0F,0.0F),3,0,GWDFFEN_News_Zoom.this.getCouleur_GEN(-8355712),0);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_News_Zoom.this.getCouleur_GEN(-2039584),GWDFFEN_News_Zoom.this.getCouleur_GEN(-8355712),GWDFFEN_News_Zoom.this.getCouleur_GEN(-16777216,true),2.0,2.0,0,1,0,null),0,0,0,0);
			setParamAnimationChamp(42,1,200);
			setMiseABlancSiZero(true);
			setOpacite(100);
			setParamAnimationClignotementLibelle(300,GWDFFEN_News_Zoom.this.getCouleur_GEN(-1,true),false);
			setDefilementAutomatique(false);
			terminerInitialisation();
		}
	}

	public class GWDBTN_Back extends WDBouton
	{
		public void activerEcoute()
		{
			activerEcouteurClic();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_News_Zoom.this.getWDFenetreThis());
			setQuid(2912336092753444479L);
			setChecksum("730396638");
			setNom("BTN_Back");
			setType(4);
			setBulle("");
			setLibelle("Back");
			setMenuContextuel(null);
			setNote("","");
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(343,298);
			setTailleInitiale(160,48);
			setPlan(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(4);
			setAncrageInitial(4,1000,1000,1000,1000,0,false);
			setParamAccessibilite(false,"","");
			setNumTab(-1);
			setLettreAppel(27);
			setTypeBouton(3);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setTauxParallaxe(0,0,false);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage("",0,2,1,null,null,null);
			setOpacite(100);
			setStyleLibelleRepos(GWDFFEN_News_Zoom.this.getCouleur_GEN(-16777216),creerPolice_GEN("Droid Sans",-9.0F,2,0,1.0F,0.0F),0,GWDFFEN_News_Zoom.this.getCouleur_GEN(-8355712));
			setStyleLibelleSurvol(GWDFFEN_News_Zoom.this.getCouleur_GEN(-16777216),creerPolice_GEN("Droid Sans",-9.0F,2,0,1.0F,0.0F),0,GWDFFEN_News_Zoom.this.getCouleur_GEN(-8355712));
			setStyleLibelleEnfonce(GWDFFEN_News_Zoom.this.getCouleur_GEN(-16777216),creerPolice_GEN("Droid Sans",-9.0F,2,0,1.0F,0.0F),0,GWDFFEN_News_Zoom.this.getCouleur_GEN(-8355712));
			setCadreRepos(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_News_Zoom.this.getCouleur_GEN(-2236963),GWDFFEN_News_Zoom.this.getCouleur_GEN(-10658467),GWDFFEN_News_Zoom.this.getCouleur_GEN(-1644826),2.0,2.0,1,1,0,null));
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_News_Zoom.this.getCouleur_GEN(-2236963),GWDFFEN_News_Zoom.this.getCouleur_GEN(-10658467),GWDFFEN_News_Zoom.this.getCouleur_GEN(-1644826),2.0,2.0,1,1,0,null));
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_News_Zoom.this.getCouleur_GEN(-2236963),GWDFFEN_News_Zoom.this.getCouleur_GEN(-10658467),GWDFFEN_News_Zoom.this.getCouleur_GEN(-1644826),2.0,2.0,1,1,0,null));
			setCadreGrise(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_News_Zoom.this.getCouleur_GEN(-2236963),GWDFFEN_News_Zoom.this.getCouleur_GEN(-10658467),GWDFFEN_News_Zoom.this.getCouleur_GEN(-1644826),2.0,2.0,1,1,0,null));
			setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1},10,10,6,9);
			setImageFond("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ActivAndroid 4-HoloLight_Btn_Std.png?E5_3NP_9_6_10_10",1,0,1,1);
			setParamAnimationChamp(41,32,300);
			setParamAnimationChamp(42,1,200);
			setMarges(3,3,2);
			setDefilementAutomatique(false);
			setStyleMonochrome(GWDFFEN_News_Zoom.this.getCouleur_GEN(-16777216,true));
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * Also reached when this button's processing runs. Whatever closes the window lives in
		 * BTN_FERMER.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try
			{
				// Back runs a BTN_FERMER process (identified by 18) instead of calling ferme
				// itself. Any change to what FERMER's click does therefore also affects Back.
				WDAPIVM_Commun.executeTraitement(GWDFFEN_News_Zoom.this.mWD_BTN_FERMER,18);
			}
			catch(WDErreurNonFatale e)
			{
				e.catch_GEN();
			}
			catch(WDException e)
			{
				e.catch_GEN();
			}
		}
	}

	/**
	 * Modes 0 to 3 match the four declarerAgencement calls in order; for example, mode 1 is the
	 * 533 by 296 layout. Any other mode leaves whatever the superclass applied.
	 */
	public void appliquerAgencement(int nMode)
	{
		super.appliquerAgencement(nMode);
		switch(nMode)
		{
			case 0 :
				super.setPositionInitiale(0,0);
				super.setTailleInitiale(320,509);
				break;
			case 1 :
				super.setPositionInitiale(0,0);
				super.setTailleInitiale(533,296);
				break;
			case 2 :
				super.setPositionInitiale(0,0);
				super.setTailleInitiale(800,1232);
				break;
			case 3 :
				super.setPositionInitiale(0,0);
				super.setTailleInitiale(1280,752);
				break;
		}
	}

	/**
	 * Only allocates the controls. The control fields stay null until this has run, and
	 * initialiserObjet and declarerGlobale both dereference them.
	 */
	public void creerChamps()
	{
		mWD_IMG_Bandeau=new GWDIMG_Bandeau();
		mWD_BTN_FERMER=new GWDBTN_FERMER();
		mWD_IMG_NewsZoom=new GWDIMG_NewsZoom();
		mWD_BTN_Back=new GWDBTN_Back();
		mWD_LIB_TitreMenu1=new GWDLIB_TitreMenu1();
		mWD_IMG_PictoNew=new GWDIMG_PictoNew();
		mWD_LIB_Titre=new GWDLIB_Titre();
		mWD_LIB_TimeStamp=new GWDLIB_TimeStamp();
		mWD_LIB_News=new GWDLIB_News();
		mWD_BTN_Lien=new GWDBTN_Lien();
		mWD_FEN_News_Zoom_LeftSliding=new GWDFEN_News_Zoom_LeftSliding();
	}

	/**
	 * Declares the window globals. gnHautNews starts at zero, while the three origin values record
	 * starting geometry for later size calculations.
	 */
	public void declarerGlobale(WDObjet[] woParamFEN)
	{
		super.declarerGlobale(woParamFEN,0,0);
		try
		{
			vWD_gnHautNews=new WDEntier4();
			// ajouterVariableGlobale returns the instance to use from now on, so the field is
			// reassigned with its result. The indices 0 to 3 in these calls give each global its
			// own slot.
			vWD_gnHautNews=ajouterVariableGlobale("gnHautNews",vWD_gnHautNews,0,0);
			vWD_gnHautNewsOrigine=new WDEntier4();
			// Captures LIB_News's height before init resizes it. If this were read after init, the
			// origin would equal the new height and the window would stop growing.
			vWD_gnHautNewsOrigine.setValeur(mWD_LIB_News.getProp(EWDPropriete.PROP_HAUTEUR));
			vWD_gnHautNewsOrigine=ajouterVariableGlobale("gnHautNewsOrigine",vWD_gnHautNewsOrigine,1,0);
			vWD_gnYImgOrigine=new WDEntier4();
			vWD_gnYImgOrigine.setValeur(mWD_IMG_NewsZoom.getProp(EWDPropriete.PROP_Y));
			vWD_gnYImgOrigine=ajouterVariableGlobale("gnYImgOrigine",vWD_gnYImgOrigine,2,0);
			vWD_gnHautFenOrigine=new WDEntier4();
			// Reads the window's height through the project singleton. It is read here, before
			// init applies any increase, so it keeps the window's starting height.
			vWD_gnHautFenOrigine.setValeur(GWDPIB_Folio_Mobile.getInstance().mWD_FEN_News_Zoom.getProp(EWDPropriete.PROP_HAUTEUR));
			vWD_gnHautFenOrigine=ajouterVariableGlobale("gnHautFenOrigine",vWD_gnHautFenOrigine,3,0);
		}
		catch(WDErreurNonFatale e)
		{
			e.catch_GEN();
		}
		catch(WDException e)
		{
			e.catch_GEN();
		}
	}

	/**
	 * A static class has no enclosing window, so the activity looks up the window through the
	 * project singleton.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		public WDFenetre getFenetre()
		{
			return GWDPIB_Folio_Mobile.getInstance().mWD_FEN_News_Zoom;
		}
	}

	/**
	 * Each global stays an unallocated placeholder until declarerGlobale replaces it. Touching one
	 * earlier reaches WDVarNonAllouee.ref, not a real integer.
	 */
	public WDObjet vWD_gnHautNews=WDVarNonAllouee.ref;
	public WDObjet vWD_gnHautNewsOrigine=WDVarNonAllouee.ref;
	public WDObjet vWD_gnYImgOrigine=WDVarNonAllouee.ref;
	public WDObjet vWD_gnHautFenOrigine=WDVarNonAllouee.ref;

	public void activerEcoute()
	{
	}

	public String getNomGabarit()
	{
		return "";
	}

	public String getNomPalette()
	{
		return "";
	}

	/**
	 * The four layouts are declared before appliquerAgencement so that getIndexAgencement can
	 * choose among them. Their order defines the mode numbers 0 to 3 used in appliquerAgencement.
	 */
	public void initialiserObjet()
	{
		declarerAgencement(64,320,509,480,800,240,0);
		declarerAgencement(64,533,296,480,800,240,1);
		declarerAgencement(64,800,1232,800,1280,160,0);
		declarerAgencement(64,1280,752,800,1280,160,1);
		super.setQuid(2912336092749250175L);
		super.setChecksum("731610519");
		super.setNom("FEN_News_Zoom");
		setType(1);
		super.setBulle("");
		super.setMenuContextuel(null);
		super.setCurseurSouris(0);
		setNote("","");
		setCouleur(getCouleur_GEN(-16777216));
		setCouleurFond(getCouleur_GEN(-14803426));
		setAgencementEnEdition(0);
		// Applies the chosen layout's size before the controls are initialized and added.
		appliquerAgencement(getIndexAgencement());
		super.setTitre("News_Zoom");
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
		// Each control is initialized before it is added to the window, and added under the same
		// name it gives itself in setNom.
		mWD_IMG_Bandeau.initialiserObjet();
		super.ajouter("IMG_Bandeau",mWD_IMG_Bandeau);
		mWD_BTN_FERMER.initialiserObjet();
		super.ajouter("BTN_FERMER",mWD_BTN_FERMER);
		mWD_IMG_NewsZoom.initialiserObjet();
		super.ajouter("IMG_NewsZoom",mWD_IMG_NewsZoom);
		mWD_BTN_Back.initialiserObjet();
		super.ajouter("BTN_Back",mWD_BTN_Back);
		mWD_LIB_TitreMenu1.initialiserObjet();
		super.ajouter("LIB_TitreMenu1",mWD_LIB_TitreMenu1);
		mWD_IMG_PictoNew.initialiserObjet();
		super.ajouter("IMG_PictoNew",mWD_IMG_PictoNew);
		mWD_LIB_Titre.initialiserObjet();
		super.ajouter("LIB_Titre",mWD_LIB_Titre);
		mWD_LIB_TimeStamp.initialiserObjet();
		super.ajouter("LIB_TimeStamp",mWD_LIB_TimeStamp);
		mWD_LIB_News.initialiserObjet();
		super.ajouter("LIB_News",mWD_LIB_News);
		mWD_BTN_Lien.initialiserObjet();
		super.ajouter("BTN_Lien",mWD_BTN_Lien);
		// The sliding menu is attached with ajouterSlidingMenu rather than ajouter, so it is not
		// registered among the window's named controls.
		mWD_FEN_News_Zoom_LeftSliding.initialiserObjet();
		ajouterSlidingMenu(mWD_FEN_News_Zoom_LeftSliding,0);
		super.terminerInitialisation();
	}

	/**
	 * init can make the window taller than its layout height, and this window keeps automatic
	 * scrolling enabled.
	 */
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}

	public boolean isAvecBarreDeTitre()
	{
		return false;
	}

	public boolean isGabaritSombre()
	{
		return false;
	}

	public boolean isIgnoreModeNuit()
	{
		return false;
	}

	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

	public boolean isMaximisee()
	{
		return true;
	}

	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	public int getModeActionBar()
	{
		return 0;
	}

	public int getModeBarreSysteme()
	{
		return 1;
	}

	public int getModeContexteHF()
	{
		return 1;
	}

	public int getSurchargeAgencement()
	{
		return 1;
	}

	public WDProjet getProjet()
	{
		return GWDPIB_Folio_Mobile.getInstance();
	}

	public IWDEnsembleElement getEnsemble()
	{
		return GWDPIB_Folio_Mobile.getInstance();
	}

	public GWDBTN_Back mWD_BTN_Back;

	public GWDBTN_FERMER mWD_BTN_FERMER;

	public GWDBTN_Lien mWD_BTN_Lien;

	public GWDFEN_News_Zoom_LeftSliding mWD_FEN_News_Zoom_LeftSliding;

	public GWDIMG_Bandeau mWD_IMG_Bandeau;

	public GWDIMG_NewsZoom mWD_IMG_NewsZoom;

	public GWDIMG_PictoNew mWD_IMG_PictoNew;

	public GWDLIB_News mWD_LIB_News;

	public GWDLIB_Titre mWD_LIB_Titre;

	public GWDLIB_TimeStamp mWD_LIB_TimeStamp;

	public GWDLIB_TitreMenu1 mWD_LIB_TitreMenu1;

	/**
	 * Runs the inherited initialisation first, then copies the current req_notifsliste record into
	 * the window and sizes the news text.
	 */
	public void init()
	{
		super.init();
		try
		{
			// Fills the controls bound to req_notifsliste (IMG_NewsZoom from notif_image,
			// LIB_Titre from notif_titre) from that file's current record. The record must already
			// be positioned before the window opens.
			WDAPIFenetre_Commun.fichierVersEcran(GWDPIB_Folio_Mobile.getInstance().mWD_FEN_News_Zoom);
			// The NEW badge shows only for records whose "lu" field is false. Both branches set
			// visibility, so a reused window never keeps the previous record's state.
			if(WDAPIHF.getFichierSansCasseNiAccent("req_notifsliste").getRubriqueSansCasseNiAccent("lu").getBoolean())
			{
				mWD_IMG_PictoNew.setProp(EWDPropriete.PROP_VISIBLE,false);
			}
			else
			{
				mWD_IMG_PictoNew.setProp(EWDPropriete.PROP_VISIBLE,true);
			}
			// An empty notif_url hides the link button. Otherwise the URL itself becomes the
			// button caption, because the click handler opens whatever text the caption holds.
			if(WDAPIHF.getFichierSansCasseNiAccent("req_notifsliste").getRubriqueSansCasseNiAccent("notif_url").opDiff(""))
			{
				mWD_BTN_Lien.setProp(EWDPropriete.PROP_LIBELLE,WDAPIHF.getFichierSansCasseNiAccent("req_notifsliste").getRubriqueSansCasseNiAccent("notif_url"));
				mWD_BTN_Lien.setProp(EWDPropriete.PROP_VISIBLE,true);
			}
			else
			{
				mWD_BTN_Lien.setProp(EWDPropriete.PROP_VISIBLE,false);
			}
			// The timestamp field is converted from UTC to local time before display.
			// LIB_TimeStamp stores it as AAAAMMJJHHmmSSCCC and shows it through the "Jjjj
			// JJ/MM/AAAA HH:mm" mask.
			mWD_LIB_TimeStamp.setValeur(WDAPIDate_Commun.DateHeureUTCVersLocale(WDAPIHF.getFichierSansCasseNiAccent("req_notifsliste").getRubriqueSansCasseNiAccent("timestamp")));
			// The measured height is for the full message in LIB_News's own font and width. It is
			// stored in gnHautNews so the same value can both resize the label and drive the
			// window delta below.
			vWD_gnHautNews.setValeur(WDAPIDivers_Commun.texteHauteur(mWD_LIB_News,WDAPIHF.getFichierSansCasseNiAccent("req_notifsliste").getRubriqueSansCasseNiAccent("notif_message").getString()));
			// The label is resized before its text is set, so the text is laid out in the final
			// height. Each call to init remeasures, so a new message replaces the previous height.
			mWD_LIB_News.setProp(EWDPropriete.PROP_HAUTEUR,vWD_gnHautNews);
			mWD_LIB_News.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_notifsliste").getRubriqueSansCasseNiAccent("notif_message"));
			// Grows the window by exactly the height the label gained or lost. For example, a
			// label designed at 61 that now measures 150 adds 89 to the window height, and a
			// shorter message shrinks the window. This depends on gnHautNewsOrigine holding the
			// design height, not a height already changed by this method.
			GWDPIB_Folio_Mobile.instance.mWD_FEN_News_Zoom.opIncProp(EWDPropriete.PROP_HAUTEUR,vWD_gnHautNews.opMoins(vWD_gnHautNewsOrigine));
			// Moves the news image by the same amount from its design position.
			mWD_IMG_NewsZoom.setProp(EWDPropriete.PROP_Y,vWD_gnYImgOrigine.opPlus(vWD_gnHautNews.opMoins(vWD_gnHautNewsOrigine)));
		}
		catch(WDErreurNonFatale e)
		{
			e.catch_GEN();
		}
		catch(WDException e)
		{
			e.catch_GEN();
		}
	}

	public class GWDBTN_Lien extends WDBouton
	{
		public void activerEcoute()
		{
			activerEcouteurClic();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_News_Zoom.this.getWDFenetreThis());
			setQuid(2927155808705671209L);
			setChecksum("750702588");
			setNom("BTN_Lien");
			setType(4);
			setBulle("");
			setLibelle("www.pcsoft.fr");
			setMenuContextuel(null);
			setNote("","");
			setCurseurSouris(32649);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(2,111);
			setTailleInitiale(310,48);
			setPlan(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			// The link button starts hidden and is shown only by init when notif_url is not empty.
			// The design caption is always overwritten before the button can be seen.
			setVisibleInitial(false);
			setAltitude(10);
			setAncrageInitial(8,1000,1000,1000,1000,0,false);
			setParamAccessibilite(false,"","");
			setNumTab(2);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(true);
			setTauxParallaxe(0,0,false);
			setLibelleVAlign(1);
			setLibelleHAlign(0);
			setPresenceLibelle(true);
			setImage("",0,1,1,null,null,null);
			setOpacite(100);
			setStyleLibelleRepos(GWDFFEN_News_Zoom.this.getCouleur_GEN(-65536),creerPolice_GEN("Droid Sans",-9.0F,2,4,1.0F,0.0F),0,GWDFFEN_News_Zoom.this.getCouleur_GEN(-8355712));
			setStyleLibelleSurvol(GWDFFEN_News_Zoom.this.getCouleur_GEN(-65536),creerPolice_GEN("Droid Sans",-9.0F,2,4,1.0F,0.0F),0,GWDFFEN_News_Zoom.this.getCouleur_GEN(-8355712));
			setStyleLibelleEnfonce(GWDFFEN_News_Zoom.this.getCouleur_GEN(-65536),creerPolice_GEN("Droid Sans",-9.0F,2,4,1.0F,0.0F),0,GWDFFEN_News_Zoom.this.getCouleur_GEN(-8355712));
			setCadreRepos(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_News_Zoom.this.getCouleur_GEN(-234881024,true),GWDFFEN_News_Zoom.this.getCouleur_GEN(-218103808,true),GWDFFEN_News_Zoom.this.getCouleur_GEN(-16777216,true),2.0,2.0,0,1,0,null));
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_News_Zoom.this.getCouleur_GEN(-234881024,true),GWDFFEN_News_Zoom.this.getCouleur_GEN(-218103808,true),GWDFFEN_News_Zoom.this.getCouleur_GEN(-16777216,true),2.0,2.0,0,1,0,null));
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_News_Zoom.this.getCouleur_GEN(-234881024,true),GWDFFEN_News_Zoom.this.getCouleur_GEN(-218103808,true),GWDFFEN_News_Zoom.this.getCouleur_GEN(-16777216,true),2.0,2.0,0,1,0,null));
			setCadreGrise(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_News_Zoom.this.getCouleur_GEN(-234881024,true),GWDFFEN_News_Zoom.this.getCouleur_GEN(-218103808,true),GWDFFEN_News_Zoom.this.getCouleur_GEN(-16777216,true),2.0,2.0,0,1,0,null));
			setImageFondTroisImage();
			setImageFond("",1,0,2,1);
			setParamAnimationChamp(41,32,300);
			setParamAnimationChamp(42,1,200);
			setMarges(3,3,2);
			setDefilementAutomatique(false);
			setStyleMonochrome(GWDFFEN_News_Zoom.this.getCouleur_GEN(-16777216,true));
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * Opens the link shown on the button in the device browser.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try
			{
				// The browser is given this button's own caption, so the caption must stay the raw
				// URL copied in init. Restyling or translating the caption would change the
				// address opened.
				WDAPIDivers.navigateurLanceAppli(WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_LIBELLE).getString());
				// A launch failure is signalled through ErreurDetectee rather than an exception.
				// The flag is checked immediately and the error text is shown in a dialog.
				if(WDObjet.ErreurDetectee.getBoolean())
				{
					WDAPIDialogue.erreur(WDAPIVM_Commun.erreurInfo().getString());
				}
			}
			catch(WDErreurNonFatale e)
			{
				e.catch_GEN();
			}
			catch(WDException e)
			{
				e.catch_GEN();
			}
		}
	}

	public class GWDLIB_News extends WDLibelle
	{
		public void activerEcoute()
		{
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_News_Zoom.this.getWDFenetreThis());
			setQuid(2927152312586143078L);
			setChecksum("734552131");
			setNom("LIB_News");
			setType(3);
			setBulle("");
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0",0));
			// The three-line design text sets only the design height of 61 that becomes
			// gnHautNewsOrigine. At runtime init replaces the text with notif_message.
			setLibelle("1\r\n2\r\n3");
			setNote("","");
			setCurseurSouris(0);
			setEtatInitial(1);
			setPositionInitiale(2,174);
			setTailleInitiale(310,61);
			setPlan(0);
			setCadrageHorizontal(3);
			setCadrageVertical(0);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(9);
			setAncrageInitial(8,1000,1000,1000,1000,0,false);
			setParamAccessibilite(false,"","");
			setEllipse(32768);
			setTauxParallaxe(0,0,false);
			setPresenceLibelle(true);
			setStyleLibelle(GWDFFEN_News_Zoom.this.getCouleur_GEN(-2039584),GWDFFEN_News_Zoom.this.getCouleur_GEN(-16777216,true),creerPolice_GEN("Droid Sans",-7.0F,2,0,1.0F,0.0F),3,0,GWDFFEN_News_Zoom.this.getCouleur_GEN(-8355712),0);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_News_Zoom.this.getCouleur_GEN(-2039584),GWDFFEN_News_Zoom.this.getCouleur_GEN(-10461088),GWDFFEN_News_Zoom.this.getCouleur_GEN(-16777216,true),2.0,2.0,0,1,0,null),0,0,0,0);
			setParamAnimationChamp(42,1,200);
			setMiseABlancSiZero(false);
			setOpacite(100);
			setParamAnimationClignotementLibelle(300,GWDFFEN_News_Zoom.this.getCouleur_GEN(-1,true),false);
			setDefilementAutomatique(false);
			terminerInitialisation();
		}
	}

	public class GWDLIB_TitreMenu1 extends WDLibelle
	{
		public void activerEcoute()
		{
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_News_Zoom.this.getWDFenetreThis());
			setQuid(2912336092753641087L);
			setChecksum("730592790");
			setNom("LIB_TitreMenu1");
			setType(3);
			setBulle("");
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0",0));
			setLibelle("IB Folio News");
			setNote("","");
			setCurseurSouris(0);
			setEtatInitial(0);
			setPositionInitiale(8,15);
			setTailleInitiale(269,21);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(5);
			setAncrageInitial(0,1000,1000,500,1000,0,false);
			setParamAccessibilite(false,"","");
			setEllipse(0);
			setTauxParallaxe(0,0,false);
			setPresenceLibelle(true);
			setStyleLibelle(GWDFFEN_News_Zoom.this.getCouleur_GEN(-1522000),GWDFFEN_News_Zoom.this.getCouleur_GEN(-16777216,true),creerPolice_GEN("Roboto",-8.0F,2,0,1.0F,0.0F),3,0,GWDFFEN_News_Zoom.this.getCouleur_GEN(-8355712),0);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_News_Zoom.this.getCouleur_GEN(-3355444),GWDFFEN_News_Zoom.this.getCouleur_GEN(-11776948),GWDFFEN_News_Zoom.this.getCouleur_GEN(-16777216,true),2.0,2.0,0,1,0,null),0,0,0,0);
			setParamAnimationChamp(42,1,200);
			setMiseABlancSiZero(true);
			setOpacite(100);
			setParamAnimationClignotementLibelle(300,GWDFFEN_News_Zoom.this.getCouleur_GEN(-1,true),false);
			setDefilementAutomatique(false);
			terminerInitialisation();
		}
	}

	/**
	 * The left sliding menu shows the internal window FI_Menu.
	 */
	public class GWDFEN_News_Zoom_LeftSliding extends WDSlidingMenu
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_News_Zoom.this.getWDFenetreThis());
			setFenetreInterne("FI_Menu");
			setParamSlidingMenu(0,true,0);
			terminerInitialisation();
		}
	}
}
