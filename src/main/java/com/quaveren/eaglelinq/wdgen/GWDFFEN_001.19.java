package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDate_Commun;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeFichierEnMemoire;

public class GWDFFEN_001 extends WDFenetre
{	

  //Définition des champs de la fenêtre
  public GWDIMG_zoom mWD_IMG_zoom;
  /**
   * Filled alongside IMG_zoom with the symbol column of the same record.
   */
  public GWDLIB_PutZoom mWD_LIB_PutZoom;

  // Liste des variables globales de la fenêtre
  public WDObjet vWD_gnNbActions;
  /**
   * Holds the index returned by zoneRepeteeSelect on the last row selection in ZR_REQ_ELCourbes.
   */
  public WDObjet vWD_gnIndiceActionParcourue;

  /**
   * Tab control. The nested pane and repeater reach it through GWDONG_Display.this, so they only
   * exist inside an instance of this tab.
   */
  public class GWDONG_Display extends WDOnglet
  {

	//Définition des champs de l'onglet
      public GWDZR_REQ_BestOfTrades mWD_ZR_REQ_BestOfTrades = new GWDZR_REQ_BestOfTrades();
      /**
       * Repeater whose SAI_Timestamp column is bound to the timestamp item of req_bestoftrades.
       */
      public class GWDZR_REQ_BestOfTrades extends WDZoneRepeteeFichierEnMemoire {
    	public class GWDSAI_Timestamp extends WDChampSaisieSimple {
	
			@Override
			public void initialiserObjet()
			{
				// Every property setter below runs after the base initialisation and before
				// terminerInitialisation(), which closes the setup.
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 40, 44);
				super.setRectCompPrincipal(40, 2, 54, 44);
				super.setQuid(2537561022954014742L);
				super.setChecksum("1816506606");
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
				// The bound value is stored as AAAAMMJJHHmmSS, a 14-digit year-to-second string,
				// and edited through the JJ/MM/AAAA HH:mm:SS mask. Changing one without the other
				// changes how the same stored value reads.
				super.setLiaisonFichier("req_bestoftrades", "timestamp");
				super.setTypeSaisie(2);
				super.setFormatMemorise("AAAAMMJJHHmmSS");
				super.setMasqueSaisie(new WDChaineU("JJ/MM/AAAA HH:mm:SS", 0));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				// The control starts hidden but still carries the bound timestamp of each row.
				super.setVisibleInitial(false);
				super.setAltitude(14);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
				setParamAccessibilite(false, "", "");
				super.setEllipse(0);
				super.setIndication("");
				super.setNumTab(4);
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
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ActivAndroid 4-HoloDark_Edt.png?E5_3NP_8_8_8_8",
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
			public void activerEcoute() {
	
			}
	}
  }
  /**
   * Pane labelled "Ventes de Puts". It builds its children itself, so they are ready before
   * terminerInitialisation() runs.
   */
  public class GWDONG_Display_Volet3 extends WDVoletOnglet
  {

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setOnglet(GWDONG_Display.this.getWDOngletThis());
		super.setLibelle("Ventes de Puts");
		super.setEtatInitial(0);
		super.setVisibleInitial(true);
		super.setImage("");
		super.setNom("");
		initialiserSousObjets();
		terminerInitialisation();
	}

	@Override
	public void initialiserSousObjets()
	{
		super.initialiserSousObjets();
		//Initialisation des champs du volet d'onglet
		GWDONG_Display.this.mWD_ZR_REQ_BestOfTrades.initialiserObjet();
		super.ajouterFils("ZR_REQ_BestOfTrades", GWDONG_Display.this.mWD_ZR_REQ_BestOfTrades);
	}

  }
  /**
   * Label whose position, size and anchoring depend on the layout index of the window.
   */
  public class GWDLIB_SansNom1 extends WDLibelle
  {

	@Override
	public void appliquerAgencement(int pIndiceAgencement) {
		super.appliquerAgencement(pIndiceAgencement);
		// There is no default branch, so an index outside 0..3 keeps whatever
		// super.appliquerAgencement set.
		switch( pIndiceAgencement ) {
			case 0:
				super.setPositionInitiale(2, 380);
				super.setTailleInitiale(317, 79);
				super.setAncrageInitial(9, 1000, 1000, 1000, 1000, 0, false);
				break;
			case 1:
				super.setPositionInitiale(326, 8);
				super.setTailleInitiale(199, 135);
				super.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0, false);
				break;
			case 2:
				super.setPositionInitiale(8, 1124);
				super.setTailleInitiale(784, 52);
				super.setAncrageInitial(9, 1000, 1000, 1000, 1000, 0, false);
				break;
			case 3:
				super.setPositionInitiale(8, 640);
				super.setTailleInitiale(1264, 54);
				super.setAncrageInitial(9, 1000, 1000, 1000, 1000, 0, false);
				break;
		}
	}

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
		super.setQuid(2537758302501792390L);
		super.setChecksum("631430553");
		super.setNom("LIB_SansNom1");
		setType(3);
		super.setBulle("");
		super.setTypeSaisie(0);
		super.setMasqueSaisie(new WDChaineU("0", 0));
		super.setLibelle("QuaveRen affiche un \u00e9chantillon d'actions \u00e0 forte capitalisation qui ont fait un plus haut d'un an sur les 15 derni\u00e8res semaines et qui ont chut\u00e9 depuis.\r\nLa ligne violette indique -30% par rapport au dernier plus haut d'un an.\r\nAvertissement! Cette fonctionnalit\u00e9 ne constitue nullement une incitation \u00e0 trader les produits propos\u00e9s dans la liste! Toute utilisation de cette liste est sous la seule responsabilit\u00e9 de l'utilisateur.");
		setNote("", "");
		super.setCurseurSouris(0);
		super.setEtatInitial(0);
		// Reads the current layout index of the window, so setFenetre above must already have run.
		appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
		super.setPlan(0);
		super.setCadrageHorizontal(0);
		super.setCadrageVertical(2);
		super.setTailleMin(0, 0);
		super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		super.setVisibleInitial(true);
		super.setAltitude(1);
		setParamAccessibilite(false, "", "");
		super.setEllipse(0);
		super.setTauxParallaxe(0, 0, false);
		super.setPresenceLibelle(true);
		super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-2039584),
				GWDFFEN_001.this.getCouleur_GEN(-16777216, true),
				creerPolice_GEN("Roboto Condensed", -5.0F, 2, 0, 1.0F, 0.0F), 3, 0,
				GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
		super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-3355444),
				GWDFFEN_001.this.getCouleur_GEN(-11776948), GWDFFEN_001.this.getCouleur_GEN(-16777216, true),
				2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
		super.setParamAnimationChamp(42, 1, 200);
		setMiseABlancSiZero(true);
		setOpacite(100);
		super.setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(-1, true), false);
		super.setDefilementAutomatique(false);
		super.terminerInitialisation();
	}

	@Override
	public void activerEcoute() {

	}

	@Override
	public int getSurchargeAgencement() {
		return 7;
	}

  }
  /**
   * Repeater filled from req_elcourbes, with four per-row controls. Its rows are redrawn through
   * affichageLigne and selected through selectionLigne.
   */
  public class GWDZR_REQ_ELCourbes extends WDZoneRepeteeFichierEnMemoire
  {

	// Définition des sous objets de la zone répétée
	public GWDLIB_Tradenum mWD_LIB_Tradenum = new GWDLIB_Tradenum();
	public GWDLIB_PutS mWD_LIB_PutS = new GWDLIB_PutS();
	public GWDSAI_Timestamp mWD_SAI_Timestamp = new GWDSAI_Timestamp();
	public GWDIMG_GRF mWD_IMG_GRF = new GWDIMG_GRF();

	@Override
	public void activerEcoute() {
		// Without these two listeners, affichageLigne and selectionLigne below are never
		// triggered.
		super.activerEcouteurSelection();
		super.activerEcouteurAffichageLigne();
	}

	@Override
	public void affichageLigne()
	{
		// The base row display runs first, and the label below is then built from the row's
		// SAI_Timestamp.
		super.affichageLigne();
		
		// The label joins the row number and gnNbActions with "/", for example 3/12 for the third
		// of twelve rows. It then appends the row timestamp, converted from UTC to local time and
		// formatted.
		try
		{
			// Libellé de la ligne courante : position, nombre d'actions et date locale du relevé
			get(this).get("LIB_Tradenum")
					.setValeur(new WDChaineU(WDContexte.compact("531E891BC9ECC40F234E7BF65ADDE8F8B88C8265DAEC7426BA65B3293FC17F2D"),
					0).opPlus(WDContexte.getMoiMeme()).opPlus("/").opPlus(GWDFFEN_001.this.vWD_gnNbActions)
					.opPlus(WDContexte.compact("E0194CD376FF1B4EFFF77731108CD0D96CDB7AFB8DACA193E1364E867C1B7823"))
					.opPlus(WDAPIDate_Commun.dateVersChaine(WDAPIDate_Commun.DateHeureUTCVersLocale(get(this)
					.get("SAI_Timestamp")),
					WDContexte.compact("2560020D38ABEB28FC9169BEDD71EDF7D4E25FEB9F7A7CDCE1A7A5CA0EAE19C91262D218B54E98246BF576FEAE471D63"))));
		}
		catch (WDErreurNonFatale e) {
			// Errors are handed to catch_GEN and not rethrown, so the rest of the display goes on.
			e.catch_GEN();
		}
		catch (WDException e) {
			e.catch_GEN();
		}
	}

	@Override
	public void appliquerAgencement(int pIndiceAgencement) {
		super.appliquerAgencement(pIndiceAgencement);
		// Only the container grows between layouts: in cases 2 and 3 the main rectangle widens to
		// 787 and 1271. The row display size stays 316 by 147 in all four.
		switch( pIndiceAgencement ) {
			case 0:
				super.setRectCompPrincipal(1, 1, 316, 147);
				super.setPositionInitiale(0, 2);
				super.setTailleInitiale(318, 376);
				super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0, false);
				super.setParamAffichage(0, 0, 1, 316, 147);
				break;
			case 1:
				super.setRectCompPrincipal(1, 1, 316, 147);
				super.setPositionInitiale(0, 2);
				super.setTailleInitiale(318, 238);
				super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0, false);
				super.setParamAffichage(0, 0, 1, 316, 147);
				break;
			case 2:
				super.setRectCompPrincipal(1, 1, 787, 147);
				super.setPositionInitiale(0, 2);
				super.setTailleInitiale(789, 1114);
				super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0, false);
				super.setParamAffichage(0, 0, 1, 316, 147);
				break;
			case 3:
				super.setRectCompPrincipal(1, 1, 1271, 147);
				super.setPositionInitiale(0, 0);
				super.setTailleInitiale(1273, 632);
				super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0, false);
				super.setParamAffichage(0, 0, 1, 316, 147);
				break;
		}
	}

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
		// Layout is applied first, right after the window link, because it needs the window's
		// layout index.
		appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
		super.setQuid(2537775533963485426L);
		super.setChecksum("684349562");
		super.setNom("ZR_REQ_ELCourbes");
		setType(30);
		super.setBulle("");
		super.setLibelle("Zone r\u00e9p\u00e9t\u00e9e");
		super.setMenuContextuel(null);
		setNote("", "");
		super.setCurseurSouris(0);
		super.setNavigable(true);
		super.setEtatInitial(1);
		super.setValeurInitiale("");
		super.setPlan(2);
		// The fill source req_elcourbes must match the file read in selectionLigne.
		setSourceRemplissage("req_elcourbes", "", "", true, "", false);
		super.setTailleMin(0, 0);
		super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		super.setVisibleInitial(true);
		super.setAltitude(2);
		setParamAccessibilite(false, "", "");
		super.setNumTab(1);
		super.setModeAscenseur(1, 1);
		super.setModeSelection(99);
		super.setSaisieEnCascade(false);
		super.setLettreAppel(0);
		super.setEnregistrementSortieLigne(false);
		super.setPersistant(false);
		setBtnEnrouleDeroule(false);
		super.setScrollRapide(false, null);
		setDeplacementParDnd(0);
		setSwipe(0, "", false, false, "", false, false);
		setRecyclageChamp(false);
		super.setTauxParallaxe(0, 0, false);
		super.setPresenceLibelle(false);
		super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1),
				creerPolice_GEN("Droid Sans", -5.0F, 2, 0, 1.0F, 0.0F), -1, 0,
				GWDFFEN_001.this.getCouleur_GEN(-8355712));
		super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-12040120),
				GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true),
				2.0, 2.0, 1, 1, 0, null), 0, 0, 0, 0);
		super.setStyleSeparateurVerticaux(true, GWDFFEN_001.this.getCouleur_GEN(-12040120));
		super.setStyleSeparateurHorizontaux(3, GWDFFEN_001.this.getCouleur_GEN(-1));
		super.setDessinerLigneVide(false);
		super.setCadreCelluleSelection(WDCadreFactory.creerCadre_GEN("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ActivAndroid 4-HoloDark_Select.png?E5_3NP_4_4_4_4",
				new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4},
				GWDFFEN_001.this.getCouleur_GEN(-3236311), 5, 1, null));
		super.setCouleurCellule(GWDFFEN_001.this.getCouleur_GEN(-16777216),
				GWDFFEN_001.this.getCouleur_GEN(-14145496), GWDFFEN_001.this.getCouleur_GEN(-1),
				GWDFFEN_001.this.getCouleur_GEN(-3236311), GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
		setCadreFondLigne(WDCadreFactory.creerCadre_GEN("", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1},
				new int[]{4, 4, 4, 4}, GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 5, 0, null));
		setImagePlusMoins("");
		super.setParamAnimationChamp(42, 1, 200);
		// Listeners are enabled before the sub-controls exist.
		activerEcoute();
		initialiserSousObjets();
		super.terminerInitialisation();
	}

	@Override
	public void initialiserSousObjets() {
		super.initialiserSousObjets();
		// Each sub-control is initialised, then registered under a name. The names LIB_Tradenum
		// and SAI_Timestamp must match the lookups in affichageLigne.
		mWD_LIB_Tradenum.initialiserObjet();
		super.ajouterChamp("LIB_Tradenum", mWD_LIB_Tradenum);
		mWD_LIB_PutS.initialiserObjet();
		super.ajouterChamp("LIB_PutS", mWD_LIB_PutS);
		mWD_SAI_Timestamp.initialiserObjet();
		super.ajouterChamp("SAI_Timestamp", mWD_SAI_Timestamp);
		mWD_IMG_GRF.initialiserObjet();
		super.ajouterChamp("IMG_GRF", mWD_IMG_GRF);
		// Runs only after all four controls are registered.
		creerAttributAuto();
	}

	/**
	 * Copies the selected row's courbe and symbol into the zoom controls, records the selected
	 * index, and then switches the window plane.
	 */
	@Override
	public void selectionLigne() {
		super.selectionLigne();
		try
		{
			// Affichage de la courbe de la ligne sélectionnée en grand
			GWDFFEN_001.this.vWD_gnIndiceActionParcourue.setValeur(WDAPIZoneRepetee.zoneRepeteeSelect(this));
			// Reads the current record of req_elcourbes, not a row control of the repeater.
			GWDFFEN_001.this.mWD_IMG_zoom.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_elcourbes")
					.getRubriqueSansCasseNiAccent("courbe"));
			GWDFFEN_001.this.mWD_LIB_PutZoom.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_elcourbes")
					.getRubriqueSansCasseNiAccent("symbol"));
			// The repeater sits on plane 2. This moves the window, reached through the project
			// instance, to plane 3.
			GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN, 3);
			WDAPIToast.toastAffiche("Balayez \u00e0 droite/gauche pour passer \u00e0 une autre valeur", 0, 1, 1);
		}
		catch (WDErreurNonFatale e) {
			// As in affichageLigne, a failure in any step stops the remaining steps but is not
			// rethrown.
			e.catch_GEN();
		}
		catch (WDException e) {
			e.catch_GEN();
		}
	}

	@Override
	public int getSurchargeAgencement() {
		return 7;
	}

  }
  }
}
