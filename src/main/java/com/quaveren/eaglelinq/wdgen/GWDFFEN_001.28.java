package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFenetre_Commun;
import fr.pcsoft.wdjava.api.WDAPIVM_Commun;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * Window whose controls are inner classes. Each control configures itself in initialiserObjet, and
 * terminerInitialisation always runs last there.
 */
public class GWDFFEN_001
  extends WDFenetre
{
  /**
   * BTN_Back's click handler dispatches through this field. It must point at the live menu button
   * before Back can be clicked.
   */
  public GWDBTN_MENU mWD_BTN_MENU;
  
  public class GWDBTN_Back
    extends WDBouton
  {
    public void activerEcoute()
    {
      super.activerEcouteurClic();
    }
    
    /**
     * Back has no logic of its own. After the base click handling, it passes the event on to
     * BTN_MENU instead of repeating the menu code.
     */
    public void clicSurBoutonGauche()
    {
      super.clicSurBoutonGauche();
      try
      {
        // Code 18 is passed unchanged to executeTraitement together with the menu button. Keep it
        // in step with what BTN_MENU handles.
        fr.pcsoft.wdjava.api.WDAPIVM_Commun.executeTraitement(GWDFFEN_001.this.mWD_BTN_MENU, 18);
      }
      catch (WDErreurNonFatale e)
      {
        // Both catch branches hand the error to catch_GEN, so neither failure leaves the click
        // handler.
        e.catch_GEN();
      }
      catch (WDException e)
      {
        e.catch_GEN();
      }
    }
    
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
      super.setQuid(2750811641450094372L);
      super.setChecksum("852573921");
      super.setNom("BTN_Back");
      setType(4);
      super.setBulle("");
      setLibelle("Back");
      super.setMenuContextuel(null);
      setNote("", "");
      super.setCurseurSouris(0);
      super.setNavigable(false);
      super.setEtatInitial(0);
      // With y = -89 and a height of 48, the bottom edge sits at y = -41. The button therefore
      // starts wholly above the window's origin.
      super.setPositionInitiale(342, -89);
      super.setTailleInitiale(160, 48);
      super.setPlan(0);
      super.setImageEtat(1);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(22);
      super.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0, false);
      setParamAccessibilite(false, "", "");
      // A tab number of -1 together with setNavigable(false) keeps this button out of keyboard
      // order.
      super.setNumTab(-1);
      super.setLettreAppel(27);
      super.setTypeBouton(3);
      super.setTypeActionPredefinie(0);
      setBoutonOnOff(false);
      super.setTauxParallaxe(0, 0, false);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(1);
      super.setPresenceLibelle(true);
      super.setImage("", 0, 2, 1, null, null, null);
      setOpacite(100);
      // The rest, hover and pressed states get identical colours and font, so the label looks the
      // same in every state.
      super.setStyleLibelleRepos(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setStyleLibelleSurvol(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setStyleLibelleEnfonce(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      // The four frames below take the same arguments, so the border does not change with state,
      // including greyed.
      super.setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-2236963), GWDFFEN_001.this.getCouleur_GEN(-10658467), GWDFFEN_001.this.getCouleur_GEN(-1644826), 2.0D, 2.0D, 1, 1, 0, null));
      super.setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-2236963), GWDFFEN_001.this.getCouleur_GEN(-10658467), GWDFFEN_001.this.getCouleur_GEN(-1644826), 2.0D, 2.0D, 1, 1, 0, null));
      super.setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-2236963), GWDFFEN_001.this.getCouleur_GEN(-10658467), GWDFFEN_001.this.getCouleur_GEN(-1644826), 2.0D, 2.0D, 1, 1, 0, null));
      super.setCadreGrise(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-2236963), GWDFFEN_001.this.getCouleur_GEN(-10658467), GWDFFEN_001.this.getCouleur_GEN(-1644826), 2.0D, 2.0D, 1, 1, 0, null));
      super.setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 6, 9);
      super.setImageFond("E:\\Mes Projets Mobile\\Appli_Mobile\\ActivAndroid 4-HoloLight_Btn_Std.png?E5_3NP_9_6_10_10", 1, 0, 1, 1);
      super.setParamAnimationChamp(41, 32, 300);
      super.setParamAnimationChamp(42, 1, 200);
      super.setMarges(3, 3, 2);
      super.setDefilementAutomatique(false);
      setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
      activerEcoute();
      super.terminerInitialisation();
    }
  }
  
  public class GWDBTN_MENU
    extends WDBouton
  {
    public void activerEcoute()
    {
      super.activerEcouteurClic();
    }
    
    /**
     * Closes the window when it shows plane 1, then toggles slide window 0. The toggle runs
     * whichever way the plane test goes, because nothing returns after ferme().
     */
    public void clicSurBoutonGauche()
    {
      super.clicSurBoutonGauche();
      try
      {
        // opEgal compares the window's current plane with 1. The second argument is passed as 0.
        if (WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_PLAN).opEgal(1, 0))
        {
          fr.pcsoft.wdjava.api.WDAPIFenetre_Commun.ferme();
        }
        // The state is read first and then written as its negation, so each click flips the
        // visibility.
        if (fr.pcsoft.wdjava.api.WDAPIFenetre.fenCoulissanteVisible(0).getBoolean())
        {
          // The setter takes an int, so the boolean is converted with getInt() before the call.
          fr.pcsoft.wdjava.api.WDAPIFenetre.fenCoulissanteVisible(0, new WDBooleen(false).getInt());
        }
        else
        {
          fr.pcsoft.wdjava.api.WDAPIFenetre.fenCoulissanteVisible(0, new WDBooleen(true).getInt());
        }
      }
      catch (WDErreurNonFatale e)
      {
        e.catch_GEN();
      }
      catch (WDException e)
      {
        e.catch_GEN();
      }
    }
    
    public void initialiserObjet()
    {
      super.initialiserObjet();
      
      super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
      super.setQuid(2754956435056512093L);
      super.setChecksum("695461317");
      super.setNom("BTN_MENU");
      setType(4);
      super.setBulle("");
      setLibelle("Bouton");
      super.setMenuContextuel(null);
      setNote("", "");
      super.setCurseurSouris(0);
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(8, 9);
      super.setTailleInitiale(32, 32);
      // Unlike the other controls, which take one plane through setPlan, this button is shown on
      // planes 2, 3, 4 and 5.
      super.setPlans(new int[] { 2, 3, 4, 5 });
      super.setImageEtat(1);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      super.setTailleMax(134217727, 134217727);
      super.setVisibleInitial(true);
      super.setAltitude(23);
      super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
      setParamAccessibilite(false, "", "");
      // Tab number 14 with setNavigable(true) keeps this button in keyboard order, unlike
      // BTN_Back.
      super.setNumTab(14);
      super.setLettreAppel(137);
      super.setTypeBouton(0);
      super.setTypeActionPredefinie(0);
      setBoutonOnOff(false);
      super.setTauxParallaxe(0, 0, false);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(1);
      super.setPresenceLibelle(false);
      super.setImage("E:\\Mes Projets Mobile\\Appli_Mobile\\menu@DPI160.png", 0, 1, 1, null, null, null);
      setOpacite(100);
      super.setStyleLibelleRepos(GWDFFEN_001.this.getCouleur_GEN(-201326592, true), creerPolice_GEN("MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setStyleLibelleSurvol(GWDFFEN_001.this.getCouleur_GEN(-201326592, true), creerPolice_GEN("MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setStyleLibelleEnfonce(GWDFFEN_001.this.getCouleur_GEN(-201326592, true), creerPolice_GEN("MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-234881024, true), GWDFFEN_001.this.getCouleur_GEN(-218103808, true), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 0, 1, 0, null));
      super.setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-234881024, true), GWDFFEN_001.this.getCouleur_GEN(-218103808, true), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 0, 1, 0, null));
      super.setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-234881024, true), GWDFFEN_001.this.getCouleur_GEN(-218103808, true), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 0, 1, 0, null));
      super.setCadreGrise(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-234881024, true), GWDFFEN_001.this.getCouleur_GEN(-218103808, true), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 0, 1, 0, null));
      super.setImageFondTroisImage();
      super.setImageFond("", 1, 0, 2, 1);
      super.setParamAnimationChamp(41, 32, 300);
      super.setParamAnimationChamp(42, 1, 200);
      super.setMarges(3, 3, 2);
      super.setDefilementAutomatique(false);
      setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
      activerEcoute();
      super.terminerInitialisation();
    }
  }
  
  /**
   * Read-only text that is filled from a bound item rather than from code.
   */
  public class GWDLIB_TitreZOOM
    extends WDLibelle
  {
    /**
     * Empty, so this label registers no click or other listener.
     */
    public void activerEcoute() {}
    
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
      super.setQuid(2755639798681441609L);
      super.setChecksum("664017517");
      super.setNom("LIB_TitreZOOM");
      setType(3);
      super.setBulle("");
      super.setTypeSaisie(0);
      super.setMasqueSaisie(new WDChaineU("0", 0));
      // The caption starts empty, so the text shown comes from the file binding below.
      super.setLibelle("");
      setNote("", "");
      super.setCurseurSouris(0);
      super.setEtatInitial(1);
      super.setPositionInitiale(30, 50);
      super.setTailleInitiale(267, 17);
      // On plane 5 only. BTN_MENU's plane list also covers 5, so both are visible together there.
      super.setPlan(5);
      super.setCadrageHorizontal(0);
      super.setCadrageVertical(1);
      // Binds the label to item blog_titre of req_elnews. If either name is renamed, this call
      // must change with it.
      super.setLiaisonFichier("req_elnews", "blog_titre");
      super.setTailleMin(0, 0);
      super.setTailleMax(134217727, 134217727);
      super.setVisibleInitial(true);
      super.setAltitude(24);
      super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
      setParamAccessibilite(false, "", "");
      super.setEllipse(0);
      super.setTauxParallaxe(0, 0, false);
      super.setPresenceLibelle(true);
      super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1507329), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), creerPolice_GEN("Droid Sans", -7.0F, 2, 0, 1.0F, 0.0F), 3, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
      
      super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-2039584), GWDFFEN_001.this.getCouleur_GEN(-8355712), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 0, 1, 0, null), 0, 0, 0, 0);
      super.setParamAnimationChamp(42, 1, 200);
      setMiseABlancSiZero(true);
      setOpacite(100);
      super.setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(-1, true), false);
      super.setDefilementAutomatique(false);
      super.terminerInitialisation();
    }
  }
  
  public class GWDSAI_GsIMEIvirtuel
    extends WDChampSaisieSimple
  {
    /**
     * Empty, so the entry field registers no listeners of its own.
     */
    public void activerEcoute() {}
    
    /**
     * Returns 2 as this field's override value. It is independent of the layout index handled in
     * appliquerAgencement.
     */
    public int getSurchargeAgencement()
    {
      return 2;
    }
    
    /**
     * Only the x position depends on the layout. Layout 1 uses x = 3, and layouts 0, 2 and 3 use x
     * = 2. Every case uses y = 79. An index outside 0–3 keeps whatever position super set.
     */
    public void appliquerAgencement(int nIdxAgencementI)
    {
      super.appliquerAgencement(nIdxAgencementI);
      // Each case only moves the field. Size is set separately in initialiserObjet.
      switch (nIdxAgencementI)
      {
      case 0: 
        super.setPositionInitiale(2, 79);
        break;
      case 1: 
        super.setPositionInitiale(3, 79);
        break;
      case 2: 
        super.setPositionInitiale(2, 79);
        break;
      case 3: 
        super.setPositionInitiale(2, 79);
      }
    }
    
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
      // The caption occupies x 0–76 and the input starts at x = 76 with width 240. 76 + 240 = 316
      // matches the width from setTailleInitiale. Both rectangles are offset 2 with height 23,
      // ending at 25 inside the height of 27.
      super.setRectLibelle(0, 2, 76, 23);
      super.setRectCompPrincipal(76, 2, 240, 23);
      super.setQuid(2756684944618952816L);
      super.setChecksum("670028378");
      super.setNom("SAI_GsIMEIvirtuel");
      setType(20001);
      super.setBulle("");
      super.setLibelle("ID Mobile: ");
      super.setMenuContextuel(null);
      setNote("", "");
      super.setCurseurSouris(0);
      super.setTaille(0);
      super.setNavigable(false);
      super.setEtatInitial(1);
      // The position comes from the window's current layout rather than a fixed
      // setPositionInitiale. It is applied before the size is set.
      appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
      super.setTailleInitiale(316, 27);
      // Starts empty. With setEffacementAutomatique(true) and setMiseABlancSiZero(true), the field
      // also shows no default content.
      super.setValeurInitiale("");
      super.setPlan(4);
      super.setCadrageHorizontal(0);
      super.setMotDePasse(false);
      super.setTypeSaisie(0);
      super.setMasqueSaisie(new WDChaineU("0", 0));
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(26);
      super.setAncrageInitial(0, 1000, 1000, 500, 1000, 0, false);
      setParamAccessibilite(false, "", "");
      super.setEllipse(0);
      super.setIndication("");
      super.setNumTab(-1);
      super.setModeAscenseur(2, 2);
      super.setEffacementAutomatique(true);
      super.setFinSaisieAutomatique(false);
      super.setLettreAppel(65535);
      super.setSelectionEnAffichage(true);
      setNullSiVide(false);
      super.setPersistant(false);
      setClavierEnSaisie(false);
      super.setMasqueAffichage(new WDChaineU("", 0));
      setParamBtnActionClavier(0, "");
      setMiseABlancSiZero(true);
      super.setVerifieOrthographe(true);
      super.setTauxParallaxe(0, 0, false);
      super.setBoutonSuppression(0);
      super.setPresenceLibelle(true);
      setOpacite(100);
      super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-4144960), creerPolice_GEN("Roboto Condensed", -7.0F, 2, 0, 1.0F, 0.0F), -2, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      
      super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-8355712), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 0, 1, 0, null), 0, 0, 0, 0);
      // The same frame is passed for all five internal states, so the input border never changes
      // with state.
      super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-201326592, true), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 0, 1, 0, null), fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-201326592, true), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 0, 1, 0, null), fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-201326592, true), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 0, 1, 0, null), fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-201326592, true), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 0, 1, 0, null), fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-201326592, true), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 0, 1, 0, null), 0, 0, 0, 0);
      super.setStyleSaisie(GWDFFEN_001.this.getCouleur_GEN(-1), creerPolice_GEN("Roboto Condensed", -7.0F, 2, 0, 1.0F, 0.0F));
      super.setStyleJeton(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27, GWDFFEN_001.this.getCouleur_GEN(-32768), GWDFFEN_001.this.getCouleur_GEN(-32768), GWDFFEN_001.this.getCouleur_GEN(-32768), 4.0D, 4.0D, 1, 1, 0, null), GWDFFEN_001.this.getCouleur_GEN(-1), GWDFFEN_001.this.getCouleur_GEN(-16777215, true), "", 1);
      setParamSaisieObligatoire(false, true);
      setParamErreurSaisieInvalide("", true, false, false);
      setParamErreurSaisieObligatoire("", true, false, false);
      setParamIndicationSaisieObligatoire(true, false, false);
      setVisualisationMarkdown(false);
      // The invalid, mandatory and hint styles below share the same colours, font and picto
      // values. Change them together to keep the three cases alike.
      setStyleChampErreurSaisieInvalide(null, null, GWDFFEN_001.this.getCouleur_GEN(-16776961), GWDFFEN_001.this.getCouleur_GEN(-16776961));
      setStyleLibelleErreurSaisieInvalide(GWDFFEN_001.this.getCouleur_GEN(-4144960), creerPolice_GEN("Roboto Condensed", -7.0F, 2, 0, 1.0F, 0.0F));
      setStylePictoErreurSaisieInvalide(21, 141);
      
      setStyleChampErreurSaisieObligatoire(null, null, GWDFFEN_001.this.getCouleur_GEN(-16776961), GWDFFEN_001.this.getCouleur_GEN(-16776961));
      setStyleLibelleErreurSaisieObligatoire(GWDFFEN_001.this.getCouleur_GEN(-4144960), creerPolice_GEN("Roboto Condensed", -7.0F, 2, 0, 1.0F, 0.0F));
      
      setStylePictoErreurSaisieObligatoire(21, 141);
      
      setStyleChampIndicationSaisieObligatoire(null, null, GWDFFEN_001.this.getCouleur_GEN(-16776961), GWDFFEN_001.this.getCouleur_GEN(-16776961));
      setStyleLibelleIndicationSaisieObligatoire(GWDFFEN_001.this.getCouleur_GEN(-4144960), creerPolice_GEN("Roboto Condensed", -7.0F, 2, 0, 1.0F, 0.0F));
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
  }
}
