package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.gesture.WDGesture;

/**
 * Screen FEN_001: its nested button and image controls, with their
 * initialisation, layout, listening and gesture handling.
 */
public class GWDFFEN_001 extends WDFenetre 
{
  public class GWDBTN_FERMER extends WDBouton
  {
    public void initialiserObjet()
    {
      // The base initialisation comes first and terminerInitialisation comes last. All property
      // setters run between the two.
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
      super.setQuid(2537790574988857417L);
      super.setChecksum("734241406");
      super.setNom("BTN_FERMER");
      super.setType(4);
      super.setBulle("");
      super.setLibelle("Fermer");
      super.setMenuContextuelSysteme();
      super.setNote("", "");
      super.setCurseurSouris(0);
      super.setNavigable(true);
      super.setEtatInitial(0);
      
      // The button spans x 198..307 and y 5..45, which keeps it inside the 75-high banner strip.
      super.setPositionInitiale(198, 5);
      super.setTailleInitiale(110, 41);
      super.setPlan(3);
      super.setImageEtat(5);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      // 134217727 is 2^27 − 1. The other controls use Integer.MAX_VALUE as their upper bound.
      super.setTailleMax(134217727, 134217727);
      super.setVisibleInitial(true);
      // Altitude 9 is the highest on this screen, above IMG_zoom (8), BTN_Login (6), the banner
      // (2) and the background (1).
      super.setAltitude(9);
      super.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0, false);
      super.setParamAccessibilite(false, "", "");
      super.setNumTab(5);
      super.setLettreAppel(1073741939);
      super.setTypeBouton(3);
      super.setTypeActionPredefinie(0);
      super.setBoutonOnOff(false);
      super.setTauxParallaxe(0, 0, false);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(5);
      super.setPresenceLibelle(true);
      super.setImage("E:\\Mes Projets Mobile\\IBFolio_Mobile\\fermer1.png?E5", 0, 2, 5, null, null, null);
      super.setOpacite(100);
      super.setStyleLibelleRepos(GWDFFEN_001.this.getCouleur_GEN(-1522000), creerPolice_GEN("Droid Sans", (float)-8.0, 2, 0, (float)1.0, (float)0.0), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setStyleLibelleSurvol(GWDFFEN_001.this.getCouleur_GEN(-1522000), creerPolice_GEN("Droid Sans", (float)-8.0, 2, 0, (float)1.0, (float)0.0), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setStyleLibelleEnfonce(GWDFFEN_001.this.getCouleur_GEN(-1522000), creerPolice_GEN("Droid Sans", (float)-8.0, 2, 0, (float)1.0, (float)0.0), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-1, true), GWDFFEN_001.this.getCouleur_GEN(-4210753), GWDFFEN_001.this.getCouleur_GEN(-1, true), (double)2.0, (double)2.0, 1, 1, 0, null));
      super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-1, true), GWDFFEN_001.this.getCouleur_GEN(-4210753), GWDFFEN_001.this.getCouleur_GEN(-1522000), (double)2.0, (double)2.0, 1, 1, 0, null));
      super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-1, true), GWDFFEN_001.this.getCouleur_GEN(-4210753), GWDFFEN_001.this.getCouleur_GEN(-2500135), (double)2.0, (double)2.0, 1, 1, 0, null));
      super.setCadreGrise(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-1, true), GWDFFEN_001.this.getCouleur_GEN(-4210753), GWDFFEN_001.this.getCouleur_GEN(-1, true), (double)2.0, (double)2.0, 1, 1, 0, null));
      super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 8, 8, 8, 8);
      super.setImageFond("", 4, 0, 1, 1);
      super.setParamAnimationChamp(41, 32, 300);
      super.setParamAnimationChamp(42, 1, 200);
      super.setMarges(3, 3, 2);
      super.setDefilementAutomatique(false);
      super.setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
      // Listening is enabled before terminerInitialisation, so the button responds as soon as it
      // is live.
      activerEcoute();
      
      super.terminerInitialisation();
    }

    public void activerEcoute()
    {
      // Enables click listening so clicSurBoutonGauche receives taps on this button.
      super.activerEcouteurClic();
    }
  
    /**
     * Closes the zoom view and returns to the list, keeping the swipe position.
     */
    public void clicSurBoutonGauche()
    {
      super.clicSurBoutonGauche();
      try
      {
        // Switches FEN_001 to plan 2. This button and IMG_zoom are both on plan 3, so switching
        // plans hides the zoom view.
        GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN, 2);
        // Redisplays the looper from the current index so the list opens on the record last
        // reached by swiping.
        WDAPIZoneRepetee.zoneRepeteeAffiche(mWD_ONG_Display.mWD_ZR_REQ_ELCourbes, vWD_gnIndiceActionParcourue);
      }catch(WDErreurNonFatale erreur){
        erreur.catch_GEN();
      }catch(WDException erreur){
        erreur.catch_GEN();
      }
    }
  
  }
  
  
  public class GWDBTN_Login extends WDBouton
  {
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
      super.setQuid(2537533500390195407L);
      super.setChecksum("1403021621");
      super.setNom("BTN_Login");
      super.setType(4);
      super.setBulle("");
      super.setLibelle("Accès");
      super.setMenuContextuelSysteme();
      super.setNote("", "");
      super.setCurseurSouris(0);
      super.setNavigable(true);
      super.setEtatInitial(0);
      
      // Position and size come from the current layout index rather than fixed values.
      // getSurchargeAgencement below returns 3 for this control.
      appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
      
      super.setPlan(1);
      super.setImageEtat(1);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(6);
      super.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
      super.setParamAccessibilite(false, "", "");
      super.setNumTab(3);
      super.setLettreAppel(65535);
      super.setTypeBouton(0);
      super.setTypeActionPredefinie(0);
      super.setBoutonOnOff(false);
      super.setTauxParallaxe(0, 0, false);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(4);
      super.setPresenceLibelle(true);
      super.setImage("", 0, 2, 1, null, null, null);
      super.setOpacite(100);
      super.setStyleLibelleRepos(GWDFFEN_001.this.getCouleur_GEN(-1), creerPolice_GEN("Arial", (float)-8.0, 2, 1, (float)1.0, (float)0.0), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setStyleLibelleSurvol(GWDFFEN_001.this.getCouleur_GEN(-1), creerPolice_GEN("Arial", (float)-8.0, 2, 1, (float)1.0, (float)0.0), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setStyleLibelleEnfonce(GWDFFEN_001.this.getCouleur_GEN(-1), creerPolice_GEN("Arial", (float)-8.0, 2, 1, (float)1.0, (float)0.0), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-2039584), GWDFFEN_001.this.getCouleur_GEN(-10461088), GWDFFEN_001.this.getCouleur_GEN(-6723257), (double)2.0, (double)2.0, 1, 1, 0, null));
      super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-2039584), GWDFFEN_001.this.getCouleur_GEN(-10461088), GWDFFEN_001.this.getCouleur_GEN(-1522000), (double)2.0, (double)2.0, 1, 1, 0, null));
      super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-2039584), GWDFFEN_001.this.getCouleur_GEN(-10461088), GWDFFEN_001.this.getCouleur_GEN(-1149694), (double)2.0, (double)2.0, 1, 1, 0, null));
      super.setCadreGrise(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-2039584), GWDFFEN_001.this.getCouleur_GEN(-10461088), GWDFFEN_001.this.getCouleur_GEN(-6723257), (double)2.0, (double)2.0, 1, 1, 0, null));
      super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 13, 13, 13, 13);
      super.setImageFond("E:\\Mes Projets Mobile\\IBFolio_Mobile\\CA_MyPhone_Green.gif?E5_A1A6A1A6A1_3NP_13_13_13_13", 1, 0, 1, 6);
      super.setParamAnimationChamp(41, 32, 300);
      super.setParamAnimationChamp(42, 1, 200);
      super.setMarges(3, 3, 2);
      super.setDefilementAutomatique(false);
      super.setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
      activerEcoute();
      super.terminerInitialisation();
    }

    public int getSurchargeAgencement()
    {
      return 3;
    }
  
  }
  
  
  public class GWDIMG_Fond extends WDChampImage
  {
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
      super.setRectCompPrincipal(0, 0, 320, 434);
      super.setQuid(2537533500389277888L);
      super.setChecksum("1402105926");
      super.setNom("IMG_Fond");
      super.setType(8);
      super.setBulle("");
      super.setLibelle("");
      super.setMenuContextuelSysteme();
      super.setNote("", "");
      super.setCurseurSouris(0);
      super.setNavigable(false);
      super.setEtatInitial(1);
      // Starts at y = 75, directly under the 75-high banner IMG_SansNom1 at (0,0), so the two do
      // not overlap.
      super.setPositionInitiale(0, 75);
      super.setTailleInitiale(320, 434);
      
      super.setValeurInitiale("E:\\Mes Projets Mobile\\IBFolio_Mobile\\Bg_Max1.jpg?_3NP_20_20_0_0");
      super.setPlan(1);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(1);
      super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0, false);
      super.setParamAccessibilite(false, "", "");
      super.setTransparence(1);
      super.setParamImage(5, 0, true, 100);
      super.setSymetrie(0);
      super.setZoneClicage(false);
      super.setPCodeMultitouch(false);
      super.setChargementEnTacheDeFond(false);
      super.setOrientationExif(false);
      super.setParamAnimation(1, 1, false, 300, true, false);
      super.setAnimationInitiale(false);
      super.setTauxParallaxe(0, 0, false);
      super.setPresenceLibelle(false);
      super.setOpacite(100);
      super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16579837), creerPolice_GEN("Arial", (float)-8.0, 2, 0, (float)1.0, (float)0.0), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-3355444), GWDFFEN_001.this.getCouleur_GEN(-11776948), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), (double)2.0, (double)2.0, 0, 1, 0, null), 0, 0, 0, 0);
      super.setParamAnimationChamp(42, 1, 200);
      super.setMonochome(false);
      super.setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
      super.terminerInitialisation();
    }

    public void activerEcoute()
    {
    }
  
  }
  
  
  public class GWDIMG_SansNom1 extends WDChampImage
  {
    /**
     * One size per layout index: width 320, 533, 800 or 1280, always 75 high at (0,0). Any index
     * outside 0..3 leaves the size set by the base class.
     */
    public void appliquerAgencement(int idxDim)
    {
      super.appliquerAgencement(idxDim);
      
      switch (idxDim)
      {
        case 0 :
          super.setRectCompPrincipal(0, 0, 320, 75);
          super.setPositionInitiale(0, 0);
          super.setTailleInitiale(320, 75);
          
          break;
        case 1 :
          super.setRectCompPrincipal(0, 0, 533, 75);
          super.setPositionInitiale(0, 0);
          super.setTailleInitiale(533, 75);
          
          break;
        case 2 :
          super.setRectCompPrincipal(0, 0, 800, 75);
          super.setPositionInitiale(0, 0);
          super.setTailleInitiale(800, 75);
          
          break;
        case 3 :
          super.setRectCompPrincipal(0, 0, 1280, 75);
          super.setPositionInitiale(0, 0);
          super.setTailleInitiale(1280, 75);
      }
  
    }

    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
      
      // The layout is applied before the remaining properties so the size for the current layout
      // index is in place first.
      appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
      
      super.setQuid(2537533500389540032L);
      super.setChecksum("1402368070");
      super.setNom("IMG_SansNom1");
      super.setType(30001);
      super.setBulle("");
      super.setLibelle("");
      super.setMenuContextuelSysteme();
      super.setNote("", "");
      super.setCurseurSouris(0);
      super.setNavigable(false);
      super.setEtatInitial(0);
      
      super.setValeurInitiale("E:\\Mes Projets Mobile\\IBFolio_Mobile\\Bandeau email Vert2.png");
      super.setPlan(1);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(2);
      super.setAncrageInitial(4, 1000, 1000, 500, 1000, 0, false);
      super.setParamAccessibilite(false, "", "");
      super.setTransparence(1);
      super.setParamImage(6, 0, true, 100);
      super.setSymetrie(0);
      super.setZoneClicage(true);
      super.setPCodeMultitouch(false);
      super.setChargementEnTacheDeFond(false);
      super.setOrientationExif(false);
      super.setParamAnimation(1, 1, false, 300, true, false);
      super.setAnimationInitiale(false);
      super.setTauxParallaxe(0, 0, false);
      super.setPresenceLibelle(false);
      super.setOpacite(100);
      super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16579837), creerPolice_GEN("Arial", (float)-8.0, 2, 0, (float)1.0, (float)0.0), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-3355444), GWDFFEN_001.this.getCouleur_GEN(-11776948), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), (double)2.0, (double)2.0, 0, 1, 0, null), 0, 0, 0, 0);
      super.setParamAnimationChamp(42, 1, 200);
      super.setMonochome(false);
      super.setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
      super.terminerInitialisation();
    }

    public void activerEcoute()
    {
    }
  
    public int getSurchargeAgencement()
    {
      return 3;
    }
  
  }
  
  
  public class GWDIMG_zoom extends WDChampImage 
  {
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
      super.setRectCompPrincipal(0, 0, 316, 406);
      super.setQuid(2537789844837037799L);
      super.setChecksum("726863762");
      super.setNom("IMG_zoom");
      super.setType(30001);
      super.setBulle("");
      super.setLibelle("");
      super.setMenuContextuelSysteme();
      super.setNote("", "");
      super.setCurseurSouris(0);
      super.setNavigable(false);
      super.setEtatInitial(0);
      // Inset by 2 px on each side of the 320-wide screen (2 + 316 + 2 = 320). It spans y
      // 101..506, inside IMG_Fond's 75..508.
      super.setPositionInitiale(2, 101);
      super.setTailleInitiale(316, 406);
      // Starts with no image. The first swipe loads the "courbe" column into it.
      super.setValeurInitiale("");
      super.setPlan(3);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(8);
      super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0, false);
      super.setParamAccessibilite(false, "", "");
      super.setTransparence(1);
      super.setParamImage(6, 2, true, 800);
      super.setSymetrie(0);
      super.setZoneClicage(true);
      super.setPCodeMultitouch(false);
      super.setChargementEnTacheDeFond(false);
      super.setOrientationExif(false);
      super.setParamAnimation(1, 1, false, 300, true, false);
      super.setAnimationInitiale(false);
      super.setTauxParallaxe(0, 0, false);
      super.setPresenceLibelle(false);
      super.setOpacite(100);
      super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16579837), creerPolice_GEN("Arial", (float)-8.0, 2, 0, (float)1.0, (float)0.0), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-3355444), GWDFFEN_001.this.getCouleur_GEN(-11776948), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), (double)2.0, (double)2.0, 0, 1, 0, null), 0, 0, 0, 0);
      super.setParamAnimationChamp(42, 1, 200);
      super.setMonochome(false);
      super.setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
      activerEcoute();
      super.terminerInitialisation();
    }

    public void activerEcoute()
    {
      // Enables gesture listening. Without it fling() is never delivered to this image.
      super.activerEcouteurGeste();
    }
  
    // Each swipe moves one record forward or back in the curves query and shows it
    public void fling()
    {
      super.fling();
      try
      {
        if (WDGesture.Direction.opEgal(2, 0))
        {
          // Forward only while the index is below the count. At the last record a toast is shown
          // instead, so the cursor never reads past the end.
          if (vWD_gnIndiceActionParcourue.opInf(vWD_gnNbActions))
          {
            // The index is incremented before hLitSuivant so the counter and the cursor move
            // together. Reordering these lines would leave the index one step off the displayed
            // record.
            vWD_gnIndiceActionParcourue.opPostIncrement();
            WDAPIHF.hLitSuivant(WDAPIHF.getRequeteSansCasseNiAccent("req_elcourbes"));
            // The image takes the "courbe" column of the record just read, and LIB_PutZoom takes
            // its "symbol" column, so both controls show the same record.
            this.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_elcourbes").getRubriqueSansCasseNiAccent("courbe"));
            GWDFFEN_001.this.mWD_LIB_PutZoom.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_elcourbes").getRubriqueSansCasseNiAccent("symbol"));
          }else
          {
            WDAPIToast.toastAffiche(WDContexte.compact("3CC3CBDB137424E83E6234868CF8BEB3BE0F44627BEF766126121B02F2CFBABBBEF52E6591AD73EE4EE2C7A8A389C37C"), 0, 1, 1);
          }
        }else if (WDGesture.Direction.opEgal(1, 0))
        {
          // Back only while the index is above 1. At the first record a toast is shown instead of
          // reading before the start of the query.
          if (vWD_gnIndiceActionParcourue.opSup(1))
          {
            // This mirrors the forward branch: the index is decremented before hLitPrecedent so it
            // stays aligned with the cursor.
            vWD_gnIndiceActionParcourue.opPostDecrement();
            WDAPIHF.hLitPrecedent(WDAPIHF.getRequeteSansCasseNiAccent("req_elcourbes"));
            this.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_elcourbes").getRubriqueSansCasseNiAccent("courbe"));
            GWDFFEN_001.this.mWD_LIB_PutZoom.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_elcourbes").getRubriqueSansCasseNiAccent("symbol"));
          }else
          {
            WDAPIToast.toastAffiche(WDContexte.compact("C9ABFD48B1D3F033A2DBF500F824B083E7F8C68E58784EF2C47D4BCF5A53372C4DD3F46EE4C1DAFBE89B3FC135A9C66D"), 0, 1, 1);
          }
        }
      }catch(WDErreurNonFatale erreur){
        erreur.catch_GEN();
      }catch(WDException erreur){
        erreur.catch_GEN();
      }
    }
  
  }
  
  
  public GWDLIB_PutZoom mWD_LIB_PutZoom;
  public GWDONG_Display mWD_ONG_Display;
  /**
   * 1-based position in req_elcourbes, shared by the swipe handler on IMG_zoom and the close
   * button. The close button uses it to show the matching row in the looper.
   */
  public WDObjet vWD_gnIndiceActionParcourue;
  /**
   * Upper bound for vWD_gnIndiceActionParcourue. Forward swipes stop once the index reaches it.
   */
  public WDObjet vWD_gnNbActions;
  
}
