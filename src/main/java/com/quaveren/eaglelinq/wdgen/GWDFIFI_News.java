/*
 * An internal window that shows one notification taken from the current row of the query
 * req_notifsliste. creerChamps creates seven child controls, and initialiserObjet then configures
 * each one and registers it under its name, so creerChamps must run first.
 * affectationProprieteValeur finds the row whose idel_notification equals the window's own value,
 * then fills the title, timestamp, message and images from it. The first time it runs, it saves
 * the message label's height and Y and the info label's height into shared variables on
 * GWDPIB_Folio_Mobile. It then measures the message, caps that height at the saved one, and
 * decides whether the info label shows and where the message label sits.
 */
package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDate_Commun;
import fr.pcsoft.wdjava.api.WDAPIDivers_Commun;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Fenêtre interne affichant une notification
 */
public class GWDFIFI_News
	extends WDFenetreInterne
{
	/**
	 * Hauteur du message
	*/
	public WDObjet vWD_nEwsHaut = WDVarNonAllouee.ref;


	/**
	 * Composant :  Image Picto New 
	 */
	public GWDIMG_PictoNew mWD_IMG_PictoNew;
	/**
	 * New-indicator image. It starts hidden, and affectationProprieteValeur shows it only when the
	 * record's lu item is false.
	 */
	public class GWDIMG_PictoNew 
		extends WDChampImage 
	{
		@Override
		@SuppressWarnings("unused")
		public void initialiserObjet()
		{
			// The base initialisation runs before any setter, and terminerInitialisation runs
			// after all of them, so new settings belong between these two calls.
			super.initialiserObjet();

			// Ties the control to the enclosing GWDFIFI_News instance through the outer this, the
			// same instance whose getCouleur_GEN supplies the colours below.
			super.setFenetreInterne(GWDFIFI_News.this.getWDFenetreInterneThis());
			// The main component rectangle starts at 0,0 and is 41 by 41, the same as the initial
			// size set below, so it fills the whole control.
			super.setRectCompPrincipal(0,0,41,41);
			super.setQuid(2925251454558239986L);
			super.setChecksum("742137829");
			super.setNom("IMG_PictoNew");
			setType(8);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuel(null);
			setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(0,0);
			super.setTailleInitiale(41,41);
			setValeurInitiale("E:\\Mes Projets Mobile\\Projet_Demo\\new_coinG.png");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			// Hidden until a notification is loaded, because its visibility depends on each
			// record's read state.
			super.setVisibleInitial(false);
			super.setAltitude(1);
			super.setAncrageInitial(0,1000,1000,1000,1000,0, false);
			setParamAccessibilite(false,"","");
			super.setTransparence(1);
			super.setParamImage(327681,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(false);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			setParamAnimation(1,1,false,300,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0, false);
			super.setPresenceLibelle(false);
			setOpacite(100);
			super.setStyleLibelle(GWDFIFI_News.this.getCouleur_GEN(-16777216),creerPolice_GEN("MS Shell Dlg",-11.0F,2,0,1.0F,0.0F),-1,0,GWDFIFI_News.this.getCouleur_GEN(-8355712));
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,GWDFIFI_News.this.getCouleur_GEN(-251658240, true),GWDFIFI_News.this.getCouleur_GEN(-218103808, true),GWDFIFI_News.this.getCouleur_GEN(-16777216, true),2.0,2.0,0,1,0,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,200);
			super.setMonochome(false);
			setStyleMonochrome(GWDFIFI_News.this.getCouleur_GEN(-16777216, true));
			super.terminerInitialisation();
		}

		/**
		 * Left empty, so this image registers no event handlers of its own.
		 */
		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Composant :  Label Titre du message 
	 */
	public GWDLIB_Titre mWD_LIB_Titre;
	/**
	 * Title label. It receives notif_titre when the lookup finds a record, and otherwise keeps its
	 * empty caption.
	 */
	public class GWDLIB_Titre 
		extends WDLibelle 
	{
		@Override
		@SuppressWarnings("unused")
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetreInterne(GWDFIFI_News.this.getWDFenetreInterneThis());
			super.setQuid(2925251454558305522L);
			super.setChecksum("742201085");
			super.setNom("LIB_Titre");
			setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0",0));
			super.setLibelle("");
			setNote("", "");
			super.setCurseurSouris(0);
			super.setEtatInitial(1);
			// x 42 puts the title just right of the 41-pixel-wide indicator image at x 0. y 24
			// puts it below the timestamp, which ends at 2 + 17 = 19.
			super.setPositionInitiale(42,24);
			super.setTailleInitiale(268,39);
			super.setPlan(0);
			super.setCadrageHorizontal(3);
			super.setCadrageVertical(0);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(8,1000,1000,1000,1000,0, false);
			setParamAccessibilite(false,"","");
			super.setEllipse(0);
			super.setTauxParallaxe(0,0, false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(GWDFIFI_News.this.getCouleur_GEN(-1507329),GWDFIFI_News.this.getCouleur_GEN(-16777216, true),creerPolice_GEN("Droid Sans",-16.0F,2,1,1.0F,0.0F),3,0,GWDFIFI_News.this.getCouleur_GEN(-8355712),0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,GWDFIFI_News.this.getCouleur_GEN(-2039584),GWDFIFI_News.this.getCouleur_GEN(-8355712),GWDFIFI_News.this.getCouleur_GEN(-16777216, true),2.0,2.0,0,1,0,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,200);
			setMiseABlancSiZero(true);
			setOpacite(100);
			super.setParamAnimationClignotementLibelle(300,GWDFIFI_News.this.getCouleur_GEN(-1, true),false);
			super.setDefilementAutomatique(false);
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Composant :  TimeStamp 
	 */
	public GWDLIB_TimeStamp mWD_LIB_TimeStamp;
	/**
	 * Timestamp label. It receives the record's timestamp after conversion from UTC to local time.
	 */
	public class GWDLIB_TimeStamp 
		extends WDLibelle 
	{
		@Override
		@SuppressWarnings("unused")
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetreInterne(GWDFIFI_News.this.getWDFenetreInterneThis());
			super.setQuid(2925251454558371058L);
			super.setChecksum("742266621");
			super.setNom("LIB_TimeStamp");
			setType(3);
			super.setBulle("");
			super.setTypeSaisie(2);
			// The stored format and the display mask on the next line are different strings, so
			// the label holds the value in one form and shows it through the mask.
			super.setFormatMemorise("AAAAMMJJHHmmSSCCC");
			super.setMasqueSaisie(new WDChaineU("Jjjj JJ/MM/AAAA HH:mm",0));
			super.setLibelle("");
			setNote("", "");
			super.setCurseurSouris(0);
			super.setEtatInitial(1);
			// Shares x 42 with the title and fits in the top strip: it spans y 2 to 19, above the
			// title at y 24.
			super.setPositionInitiale(42,2);
			super.setTailleInitiale(215,17);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0,1000,1000,1000,1000,0, false);
			setParamAccessibilite(false,"","");
			super.setEllipse(0);
			super.setTauxParallaxe(0,0, false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(GWDFIFI_News.this.getCouleur_GEN(-2039584),GWDFIFI_News.this.getCouleur_GEN(-16777216, true),creerPolice_GEN("Droid Sans",-11.0F,2,0,1.0F,0.0F),3,0,GWDFIFI_News.this.getCouleur_GEN(-8355712),0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,GWDFIFI_News.this.getCouleur_GEN(-2039584),GWDFIFI_News.this.getCouleur_GEN(-8355712),GWDFIFI_News.this.getCouleur_GEN(-16777216, true),2.0,2.0,0,1,0,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,200);
			setMiseABlancSiZero(true);
			setOpacite(100);
			super.setParamAnimationClignotementLibelle(300,GWDFIFI_News.this.getCouleur_GEN(-1, true),false);
			super.setDefilementAutomatique(false);
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Composant :  Zone Message de la notification 
	 */
	public GWDLIB_News mWD_LIB_News;
	/**
	 * Message label, whose Y and height are the reference values saved once into
	 * GWDPIB_Folio_Mobile.
	 */
	public class GWDLIB_News 
		extends WDLibelle 
	{
		@Override
		@SuppressWarnings("unused")
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetreInterne(GWDFIFI_News.this.getWDFenetreInterneThis());
			super.setQuid(2925251454558436594L);
			super.setChecksum("742332157");
			super.setNom("LIB_News");
			setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0",0));
			// This caption remains only when no record is found, because the message text replaces
			// it otherwise.
			super.setLibelle("1\r\n2\r\n3");
			setNote("", "");
			super.setCurseurSouris(0);
			super.setEtatInitial(1);
			// Placed at y 120 with height 329, so it ends at 449, just inside the window's
			// 450-pixel height set in initialiserObjet.
			super.setPositionInitiale(2,120);
			super.setTailleInitiale(307,329);
			super.setPlan(0);
			super.setCadrageHorizontal(3);
			super.setCadrageVertical(0);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(8,1000,1000,1000,1000,0, false);
			setParamAccessibilite(false,"","");
			super.setEllipse(32768);
			super.setTauxParallaxe(0,0, false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(GWDFIFI_News.this.getCouleur_GEN(-2039584),GWDFIFI_News.this.getCouleur_GEN(-16777216, true),creerPolice_GEN("Droid Sans",-16.0F,2,0,1.0F,0.0F),3,0,GWDFIFI_News.this.getCouleur_GEN(-8355712),0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,GWDFIFI_News.this.getCouleur_GEN(-2039584),GWDFIFI_News.this.getCouleur_GEN(-10461088),GWDFIFI_News.this.getCouleur_GEN(-16777216, true),2.0,2.0,0,1,0,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,200);
			setMiseABlancSiZero(false);
			setOpacite(100);
			super.setParamAnimationClignotementLibelle(300,GWDFIFI_News.this.getCouleur_GEN(-1, true),false);
			super.setDefilementAutomatique(false);
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Composant :  Image du message 
	 */
	public GWDIMG_News mWD_IMG_News;
	/**
	 * Message image. It stays hidden unless the record's notif_image memo is non-empty, and
	 * showing it also shows the info label.
	 */
	public class GWDIMG_News 
		extends WDChampImage 
	{
		@Override
		@SuppressWarnings("unused")
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetreInterne(GWDFIFI_News.this.getWDFenetreInterneThis());
			super.setRectCompPrincipal(1,1,32,32);
			super.setQuid(2925251454558567666L);
			super.setChecksum("742465509");
			super.setNom("IMG_News");
			setType(8);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuel(null);
			setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			// Sits at y 70, the same row as the info label. At x 265 and 34 wide it ends at 299,
			// clear of the info label's right edge at 14 + 240 = 254.
			super.setPositionInitiale(265,70);
			super.setTailleInitiale(34,34);
			setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(5);
			super.setAncrageInitial(0,1000,1000,1000,1000,0, false);
			setParamAccessibilite(false,"","");
			super.setTransparence(1);
			super.setParamImage(6,0,true,800);
			super.setSymetrie(0);
			super.setZoneClicage(false);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			setParamAnimation(1,1,false,300,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0, false);
			super.setPresenceLibelle(false);
			setOpacite(100);
			super.setStyleLibelle(GWDFIFI_News.this.getCouleur_GEN(-16579837),creerPolice_GEN("Arial",-8.0F,2,0,1.0F,0.0F),-1,0,GWDFIFI_News.this.getCouleur_GEN(-8355712));
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2,GWDFIFI_News.this.getCouleur_GEN(-65536),GWDFIFI_News.this.getCouleur_GEN(-8454144),GWDFIFI_News.this.getCouleur_GEN(-16777216, true),2.0,2.0,1,1,0,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,200);
			super.setMonochome(false);
			setStyleMonochrome(GWDFIFI_News.this.getCouleur_GEN(-16777216, true));
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Composant :  Label Info 
	 */
	public GWDLIB_Info mWD_LIB_Info;
	/**
	 * "More info" label, hidden at first. affectationProprieteValeur shows it when the record has
	 * an image or a URL, or when the message is taller than the saved area.
	 */
	public class GWDLIB_Info 
		extends WDLibelle 
	{
		@Override
		@SuppressWarnings("unused")
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetreInterne(GWDFIFI_News.this.getWDFenetreInterneThis());
			super.setQuid(2925251454558633202L);
			super.setChecksum("742528765");
			super.setNom("LIB_Info");
			setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0",0));
			super.setLibelle("Pour plus d'infos, cliquez ici");
			setNote("", "");
			super.setCurseurSouris(0);
			super.setEtatInitial(1);
			// Its Y of 70 is the value the message label takes when this label stays hidden, which
			// moves the message up from 120.
			super.setPositionInitiale(14,70);
			super.setTailleInitiale(240,34);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(false);
			super.setAltitude(6);
			super.setAncrageInitial(0,0,1000,1000,1000,0, false);
			setParamAccessibilite(false,"","");
			super.setEllipse(0);
			super.setTauxParallaxe(0,0, false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(GWDFIFI_News.this.getCouleur_GEN(-65536),GWDFIFI_News.this.getCouleur_GEN(-16777216, true),creerPolice_GEN("Droid Sans",-16.0F,2,4,1.0F,0.0F),3,0,GWDFIFI_News.this.getCouleur_GEN(-8355712),0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,GWDFIFI_News.this.getCouleur_GEN(-251658240, true),GWDFIFI_News.this.getCouleur_GEN(-218103808, true),GWDFIFI_News.this.getCouleur_GEN(-16777216, true),2.0,2.0,0,1,0,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,200);
			setMiseABlancSiZero(true);
			setOpacite(100);
			super.setParamAnimationClignotementLibelle(300,GWDFIFI_News.this.getCouleur_GEN(-1, true),false);
			super.setDefilementAutomatique(false);
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Composant :  Num 
	 */
	public GWDLIB_Num mWD_LIB_Num;
	/**
	 * Small hidden label with initial caption "20", placed at 20,22 over the 41 by 41 indicator
	 * image. Nothing in this class changes it after initialisation.
	 */
	public class GWDLIB_Num 
		extends WDLibelle 
	{
		@Override
		@SuppressWarnings("unused")
		public void initialiserObjet()
		{
			super.initialiserObjet();

			super.setFenetreInterne(GWDFIFI_News.this.getWDFenetreInterneThis());
			super.setQuid(2925330434716916119L);
			super.setChecksum("747223927");
			super.setNom("LIB_Num");
			setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0",0));
			super.setLibelle("20");
			setNote("", "");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(20,22);
			super.setTailleInitiale(14,16);
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(false);
			super.setAltitude(7);
			super.setAncrageInitial(0,1000,1000,1000,1000,0, false);
			setParamAccessibilite(false,"","");
			super.setEllipse(0);
			super.setTauxParallaxe(0,0, false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(GWDFIFI_News.this.getCouleur_GEN(-201326592, true),GWDFIFI_News.this.getCouleur_GEN(-8339201),creerPolice_GEN("MS Shell Dlg",-11.0F,2,0,1.0F,0.0F),3,0,GWDFIFI_News.this.getCouleur_GEN(-8355712),0);
			// Cadre : couleur de fond puis, pour chaque bord, couleur, 0, 1
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(GWDFIFI_News.this.getCouleur_GEN(-8339201),new Object[] {GWDFIFI_News.this.getCouleur_GEN(-65536),0,1,GWDFIFI_News.this.getCouleur_GEN(-65536),0,1,GWDFIFI_News.this.getCouleur_GEN(-65536),0,1,GWDFIFI_News.this.getCouleur_GEN(-65536),0,1},new int[] {7,8,7,8,7,8,7,8},0,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,200);
			setMiseABlancSiZero(true);
			setOpacite(100);
			super.setParamAnimationClignotementLibelle(300,GWDFIFI_News.this.getCouleur_GEN(-1, true),false);
			super.setDefilementAutomatique(false);
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}


	/**
	 * Declares the window's single global. A non-fatal or general WD error is passed to catch_GEN
	 * instead of being thrown to the caller.
	 */
	@Override
	public void declarerGlobale(WDObjet poParametres[])
	{
		super.declarerGlobale(poParametres, 0, 0);
		try
		{
			// Until this runs, the field holds the shared WDVarNonAllouee.ref. Afterwards it holds
			// the 4-byte integer that ajouterVariableGlobale returns under the name nEwsHaut.
			vWD_nEwsHaut=ajouterVariableGlobale("nEwsHaut",vWD_nEwsHaut=new WDEntier4(),0, 0);
		}
		catch(WDErreurNonFatale e_ )
		{
			e_.catch_GEN();
		}
		catch(WDException e_ )
		{
			e_.catch_GEN();
		}
	}

	/**
	 * Fills the controls from the notification whose id equals this window's value. When no record
	 * matches, only the one-time layout capture has any effect.
	 */
	@Override
	public void affectationProprieteValeur()
	{
		super.affectationProprieteValeur();
		// Receives the memo information for notif_image. An empty string here is the test for "no
		// image".
		WDChaineU imageMemo=new WDChaineU(0, 0);
		try
		{

			// Stocker les valeurs originales
			if (GWDPIB_Folio_Mobile.getInstance().vWD_gnNewsHauteurOrigine.opEgal(0, 0)) {
				GWDPIB_Folio_Mobile.vWD_gnNewsHauteurOrigine.setValeur(
					mWD_LIB_News.getProp(EWDPropriete.PROP_HAUTEUR));
				GWDPIB_Folio_Mobile.vWD_gnNewsYOrigine.setValeur(
					mWD_LIB_News.getProp(EWDPropriete.PROP_Y));
				GWDPIB_Folio_Mobile.vWD_gnLibInfoHauteurOrigine.setValeur(
					mWD_LIB_Info.getProp(EWDPropriete.PROP_HAUTEUR));
			}

			// Récupérer infos de notif dans la table de travail
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getRequeteSansCasseNiAccent("req_notifsliste"),WDAPIHF.getRubriqueSansCasseNiAccent("idel_notification"),getProp(EWDPropriete.PROP_VALEUR));
			// hTrouve reports whether the preceding hLitRecherchePremier on idel_notification
			// found a row. Every control update below depends on it.
			if(WDAPIHF.hTrouve().getBoolean())
			{

				mWD_LIB_Titre.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_notifsliste").getRubriqueSansCasseNiAccent("notif_titre"));

				mWD_LIB_News.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_notifsliste").getRubriqueSansCasseNiAccent("notif_message"));

				// The stored timestamp is treated as UTC and converted to local time before the
				// display mask is applied.
				mWD_LIB_TimeStamp.setValeur(WDAPIDate_Commun.DateHeureUTCVersLocale(WDAPIHF.getFichierSansCasseNiAccent("req_notifsliste").getRubriqueSansCasseNiAccent("timestamp")));

				// An unread record (lu false) shows the indicator image, and a read record hides
				// it.
				if(WDAPIHF.getFichierSansCasseNiAccent("req_notifsliste").getRubriqueSansCasseNiAccent("lu").getBoolean())
				{
					mWD_IMG_PictoNew.setProp(EWDPropriete.PROP_VISIBLE,false);
				}
				else
				{
					mWD_IMG_PictoNew.setProp(EWDPropriete.PROP_VISIBLE,true);
				}

				// Resets the info label to hidden first, so that any one of the three checks below
				// (image present, URL present, message overflow) can turn it on.
				mWD_LIB_Info.setProp(EWDPropriete.PROP_VISIBLE,false);

				// hInfoMemo is read instead of the image item itself, so an absent image gives an
				// empty string and hides the image control.
				imageMemo.setValeur(WDAPIHF.hInfoMemo(WDAPIHF.getRequeteSansCasseNiAccent("req_notifsliste"), WDAPIHF.getRubriqueSansCasseNiAccent("notif_image")));
				if(imageMemo.opEgal("", 0))
				{
					mWD_IMG_News.setProp(EWDPropriete.PROP_VISIBLE,false);
				}
				else
				{
					// Assigns the memo item itself to the image control. The info label is made
					// visible with it.
					mWD_IMG_News.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_notifsliste").getRubriqueSansCasseNiAccent("notif_image"));
					mWD_IMG_News.setProp(EWDPropriete.PROP_VISIBLE,true);
					mWD_LIB_Info.setProp(EWDPropriete.PROP_VISIBLE,true);
				}

				// A non-empty notif_url also shows the info label, even when there is no image.
				if(WDAPIHF.getFichierSansCasseNiAccent("req_notifsliste").getRubriqueSansCasseNiAccent("notif_url").opDiff(""))
				{
					mWD_LIB_Info.setProp(EWDPropriete.PROP_VISIBLE,true);
				}

				//Calcul de la hauteur du message
				vWD_nEwsHaut.setValeur(WDAPINum.max(new WDObjet[]{
					WDAPIDivers_Commun.texteHauteur(mWD_LIB_News, WDAPIHF.getFichierSansCasseNiAccent("req_notifsliste").getRubriqueSansCasseNiAccent("notif_message").getString(), 1),
					WDAPIDivers_Commun.texteHauteur(mWD_LIB_News, WDAPIHF.getFichierSansCasseNiAccent("req_notifsliste").getRubriqueSansCasseNiAccent("notif_message").getString())
				})
					);

				// Limiter la hauteur à la hauteur de la zone allouée
				if (vWD_nEwsHaut.opSup(GWDPIB_Folio_Mobile.vWD_gnNewsHauteurOrigine)) {
					// The measured height is the larger of two texteHauteur calls, with and
					// without the extra 1 argument. If it exceeds the saved height, for example
					// 500 against 329, it is cut to 329 and the info label is shown.
					vWD_nEwsHaut.setValeur(GWDPIB_Folio_Mobile.vWD_gnNewsHauteurOrigine);

					// LIB_Info devient visible si la zone de texte est insuffisante pour contenir le message
					mWD_LIB_Info.setProp(EWDPropriete.PROP_VISIBLE,true);
				}

				// Si LIB_Info n'est pas visible, alors librérer la zone pour afficher l'intégralité du texte
				if (mWD_LIB_Info.getProp(EWDPropriete.PROP_VISIBLE).opEgal(false, 0)) {
					// With the info label hidden, the message label moves up to the info label's
					// Y, which is 70 in the initial layout. Otherwise it returns to the saved Y,
					// which is 120 in the initial layout, so a layout moved by a previous call is
					// undone.
					mWD_LIB_News.setProp(EWDPropriete.PROP_Y, mWD_LIB_Info.getProp(EWDPropriete.PROP_Y));
				} else {
					// Restaurer la position d'origine
					mWD_LIB_News.setProp(EWDPropriete.PROP_Y, GWDPIB_Folio_Mobile.vWD_gnNewsYOrigine);
				}
			}
		}
		catch(WDErreurNonFatale e_ )
		{
			// Both catch blocks pass the error to catch_GEN, so a failed lookup or property access
			// ends this method without propagating.
			e_.catch_GEN();
		}
		catch(WDException e_ )
		{
			e_.catch_GEN();
		}
	}

	/**
	 * Only creates the seven control objects. initialiserObjet dereferences these fields, so this
	 * method must run before it.
	 */
	@Override
	public void creerChamps()
	{
		mWD_IMG_PictoNew=new GWDIMG_PictoNew();
		mWD_LIB_Titre=new GWDLIB_Titre();
		mWD_LIB_TimeStamp=new GWDLIB_TimeStamp();
		mWD_LIB_News=new GWDLIB_News();
		mWD_IMG_News=new GWDIMG_News();
		mWD_LIB_Info=new GWDLIB_Info();
		mWD_LIB_Num=new GWDLIB_Num();
	}

	@Override
	public void activerEcoute()
	{
	}

	/**
	 * Sets the window to 311 by 450. Each child is then initialised and added under its name, in
	 * the same order as its altitude 1 to 7.
	 */
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setQuid(2925251454558174450L);
		super.setChecksum("742083237");
		super.setNom("FI_News");
		super.setMenuContextuel(null);
		setNote("", "");
		super.setTailleInitiale(311,450);
		super.setTailleMin(0,0);
		super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
		setCouleurFond(getCouleur_GEN(-16777216, true));
		mWD_IMG_PictoNew.initialiserObjet();
		super.ajouter("IMG_PictoNew",mWD_IMG_PictoNew);
		mWD_LIB_Titre.initialiserObjet();
		super.ajouter("LIB_Titre",mWD_LIB_Titre);
		mWD_LIB_TimeStamp.initialiserObjet();
		super.ajouter("LIB_TimeStamp",mWD_LIB_TimeStamp);
		mWD_LIB_News.initialiserObjet();
		super.ajouter("LIB_News",mWD_LIB_News);
		mWD_IMG_News.initialiserObjet();
		super.ajouter("IMG_News",mWD_IMG_News);
		mWD_LIB_Info.initialiserObjet();
		super.ajouter("LIB_Info",mWD_LIB_Info);
		mWD_LIB_Num.initialiserObjet();
		super.ajouter("LIB_Num",mWD_LIB_Num);
		super.terminerInitialisation();
	}

	/**
	 * getEnsemble and getProjet both return the same GWDPIB_Folio_Mobile instance. That object
	 * also owns the shared layout variables used in affectationProprieteValeur.
	 */
	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPIB_Folio_Mobile.getInstance();
	}

	@Override
	public WDProjet getProjet()
	{
		return GWDPIB_Folio_Mobile.getInstance();
	}

	@Override
	public boolean isUniteAffichageLogique()
	{
		return true;
	}

	@Override
	public int getModeContexteHF()
	{
		return 1;
	}

}
