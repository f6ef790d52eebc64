package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDivers_Commun;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;

public class GWDFFEN_001 extends WDFenetre {
  /**
   * Dereferenced without a null check in BTN_MAJ's click handler, so it must be assigned before
   * that button can be clicked.
   */
  public GWDLIB_Connexion mWD_LIB_Connexion;
  
  /**
   * Groups the update bar's controls: the update button, the notification button, the dismiss
   * button and the background image that sizes the bar per layout.
   */
  public class GWDCMOD_LiveUpdate extends WDSuperChamp {
    
    public class GWDBTN_Mettre_a_jour extends WDBouton {
      @Override
      public void activerEcoute() {
        // Only the click listener is enabled, which routes clicks to clicSurBoutonGauche.
        super.activerEcouteurClic();
      }
      
      @Override
      public void clicSurBoutonGauche() {
        super.clicSurBoutonGauche();
        // These two error kinds are handled by catch_GEN, so they do not leave the click handler.
        try {
          fWD_appMiseAJour();
        } catch (WDErreurNonFatale e) {
          e.catch_GEN();
        } catch (WDException e) {
          e.catch_GEN();
        }
        return;
      }
      
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        setFenetre(GWDFFEN_001.this.getWDFenetreThis());
        setQuid(2924953267866742850L);
        setChecksum("745028834");
        setNom("BTN_Mettre_à_jour");
        setType(4);
        setBulle("");
        setLibelle("Mettre à jour");
        setMenuContextuelSysteme();
        setNote("","");
        setCurseurSouris(0);
        setNavigable(true);
        setEtatInitial(0);
        // The position comes from the window's current layout index through the override below.
        // The size set next is the same in every layout.
        appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
        setTailleInitiale(188,33);
        setPlan(9);
        setImageEtat(1);
        setImageFondEtat(1);
        setTailleMin(0,0);
        // Integer.MAX_VALUE in both directions means no upper size limit.
        setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
        setVisibleInitial(true);
        setAltitude(2);
        setAncrageInitial(4,1000,1000,500,500,0,false);
        setParamAccessibilite(false,"","");
        setNumTab(7);
        setLettreAppel(65535);
        setTypeBouton(0);
        setTypeActionPredefinie(0);
        setBoutonOnOff(false);
        setTauxParallaxe(0,0,false);
        setLibelleVAlign(1);
        setLibelleHAlign(1);
        setPresenceLibelle(true);
        setImage("",0,2,1,null,null,null);
        setOpacite(100);
        setStyleLibelleRepos(GWDFFEN_001.this.getCouleur_GEN(-16777216),creerPolice_GEN("MS Shell Dlg",-11,2,0,1,0),0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
        setStyleLibelleSurvol(GWDFFEN_001.this.getCouleur_GEN(-8355712),creerPolice_GEN("MS Shell Dlg",-11,2,0,1,0),0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
        setStyleLibelleEnfonce(GWDFFEN_001.this.getCouleur_GEN(-16777216),creerPolice_GEN("MS Shell Dlg",-11,2,0,1,0),0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
        setCadreRepos(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-6684724),2,2,1,1,0,null));
        setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-6684724),2,2,1,1,0,null));
        setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-15485054),2,2,1,1,0,null));
        setCadreGrise(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-6684724),2,2,1,1,0,null));
        setImageFond("",1,0,2,1);
        setParamAnimationChamp(41,32,300);
        setParamAnimationChamp(42,1,200);
        setMarges(3,3,2);
        setDefilementAutomatique(false);
        setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
        // Listeners are enabled just before terminerInitialisation, after every visual property is
        // set.
        activerEcoute();
        terminerInitialisation();
      }
      
      @Override
      public void appliquerAgencement(int iNumeroAgencement) {
        super.appliquerAgencement(iNumeroAgencement);
        // Only layout indexes 0 to 3 are handled. Any other index leaves the position as it was,
        // because there is no default branch.
        switch (iNumeroAgencement) {
          case 0:
          setPositionInitiale(66,64);
          break;
          case 1:
          setPositionInitiale(156,64);
          break;
          case 2:
          setPositionInitiale(290,64);
          break;
          case 3:
          setPositionInitiale(529,64);
          break;
        }
      }
      
      @Override
      public int getSurchargeAgencement() {
        return 2;
      }
    }
    
    
    public class GWDBTN_MAJ extends WDBouton {
      @Override
      public void activerEcoute() {
        super.activerEcouteurClic();
      }
      
      @Override
      public void clicSurBoutonGauche() {
        // The base click handling runs first, before the slide code.
        super.clicSurBoutonGauche();
        try {
          // Place the parent just above its own top edge, then slide it down to the label's Y position
          WDContexte.getMonParent().setProp(EWDPropriete.PROP_X,0);
          // PROP_HAUTEUR is negated here, so a height of 107 gives Y = -107 and the parent's
          // bottom edge sits at the top of its container.
          WDContexte.getMonParent().setProp(EWDPropriete.PROP_Y,WDContexte.getMonParent().getProp(EWDPropriete.PROP_HAUTEUR).opMoinsUnaire());
          // The label is hidden before the parent is shown. Its PROP_Y is still read below as the
          // animation target.
          mWD_LIB_Connexion.setProp(EWDPropriete.PROP_VISIBLE,false);
          WDContexte.getMonParent().setProp(EWDPropriete.PROP_VISIBLE,true);
          WDAPIDivers_Commun.animationJoueSurProprieteChamp(WDContexte.getMonParent(),"Y",WDContexte.getMonParent().getProp(EWDPropriete.PROP_Y).getInt(),mWD_LIB_Connexion.getProp(EWDPropriete.PROP_Y).getInt(),new WDEntier4(50));
        } catch (WDErreurNonFatale e) {
          e.catch_GEN();
        } catch (WDException e) {
          e.catch_GEN();
        }
        return;
      }
      
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        setFenetre(GWDFFEN_001.this.getWDFenetreThis());
        setQuid(2924953267867004994L);
        setChecksum("745290978");
        setNom("BTN_MAJ");
        setType(4);
        setBulle("");
        setLibelle("Afficher notification");
        setMenuContextuelSysteme();
        setNote("","");
        setCurseurSouris(0);
        setNavigable(true);
        setEtatInitial(0);
        // This button has no layout override, so this fixed position holds in every layout. The
        // negative X places it left of the container's origin, and it also starts hidden.
        setPositionInitiale(-71,0);
        setTailleInitiale(67,34);
        setPlan(0);
        setImageEtat(1);
        setImageFondEtat(5);
        setTailleMin(0,0);
        setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
        // Starts hidden. The click code shows the parent, not this button.
        setVisibleInitial(false);
        setAltitude(4);
        setAncrageInitial(0,0,1000,1000,1000,0,false);
        setParamAccessibilite(false,"","");
        setNumTab(1);
        setLettreAppel(65535);
        setTypeBouton(0);
        setTypeActionPredefinie(0);
        setBoutonOnOff(false);
        setTauxParallaxe(0,0,false);
        setLibelleVAlign(1);
        setLibelleHAlign(1);
        setPresenceLibelle(true);
        setImage("",0,2,1,null,null,null);
        setOpacite(100);
        setStyleLibelleRepos(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Roboto",-5,2,0,1,0),0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
        setStyleLibelleSurvol(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Roboto",-5,2,0,1,0),0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
        setStyleLibelleEnfonce(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Roboto",-5,2,0,1,0),0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
        setCadreRepos(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-813535),GWDFFEN_001.this.getCouleur_GEN(-9234944),GWDFFEN_001.this.getCouleur_GEN(-813535),2,2,1,1,0,null));
        setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-813535),GWDFFEN_001.this.getCouleur_GEN(-9234944),GWDFFEN_001.this.getCouleur_GEN(-813535),2,2,1,1,0,null));
        setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-813535),GWDFFEN_001.this.getCouleur_GEN(-9234944),GWDFFEN_001.this.getCouleur_GEN(-813535),2,2,1,1,0,null));
        setCadreGrise(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-813535),GWDFFEN_001.this.getCouleur_GEN(-9234944),GWDFFEN_001.this.getCouleur_GEN(-813535),2,2,1,1,0,null));
        setImageFond9Images(new int[] {1,2,1,2,2,2,1,2,1},10,10,10,10);
        setImageFond("E:\\Mes Projets Mobile\\Projet_Exemple\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10",1,0,1,1);
        setParamAnimationChamp(41,32,300);
        setParamAnimationChamp(42,1,200);
        setMarges(3,3,2);
        setDefilementAutomatique(false);
        setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
        activerEcoute();
        terminerInitialisation();
      }
      
    }
    
    
    public class GWDBTN_Ignorer extends WDBouton {
      @Override
      public void activerEcoute() {
        super.activerEcouteurClic();
      }
      
      @Override
      public void clicSurBoutonGauche() {
        super.clicSurBoutonGauche();
        // Same error handling as the update button. Only the called procedure differs.
        try {
          fWD_ignoreVersion();
        } catch (WDErreurNonFatale e) {
          e.catch_GEN();
        } catch (WDException e) {
          e.catch_GEN();
        }
        return;
      }
      
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        setFenetre(GWDFFEN_001.this.getWDFenetreThis());
        setQuid(2924953267866873922L);
        setChecksum("745159906");
        setNom("BTN_Ignorer");
        setType(4);
        setBulle("");
        setLibelle("X");
        setMenuContextuelSysteme();
        setNote("","");
        setCurseurSouris(0);
        setNavigable(true);
        setEtatInitial(0);
        appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
        setTailleInitiale(32,39);
        setPlan(9);
        setImageEtat(1);
        setImageFondEtat(5);
        setTailleMin(0,0);
        setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
        // Starts hidden although it has a position in every layout, so it stays invisible until
        // shown elsewhere.
        setVisibleInitial(false);
        setAltitude(3);
        setAncrageInitial(4,1000,1000,1000,500,0,false);
        setParamAccessibilite(false,"","");
        setNumTab(4);
        setLettreAppel(65535);
        setTypeBouton(0);
        setTypeActionPredefinie(0);
        setBoutonOnOff(false);
        setTauxParallaxe(0,0,false);
        setLibelleVAlign(1);
        setLibelleHAlign(2);
        // No label is drawn. The "X" text is kept, but only the image set on the next line shows.
        setPresenceLibelle(false);
        setImage("E:\\Mes Projets Mobile\\Projet_Exemple\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Pict_Cancel_16_5@dpi160.png",0,1,1,null,null,null);
        setOpacite(100);
        setStyleLibelleRepos(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Roboto",-8,2,0,1,0),0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
        setStyleLibelleSurvol(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Roboto",-8,2,0,1,0),0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
        setStyleLibelleEnfonce(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Roboto",-8,2,0,1,0),0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
        setCadreRepos(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-813535),GWDFFEN_001.this.getCouleur_GEN(-9234944),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2,2,0,1,0,null));
        setCadreSurvol(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-813535),GWDFFEN_001.this.getCouleur_GEN(-9234944),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2,2,0,1,0,null));
        setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-813535),GWDFFEN_001.this.getCouleur_GEN(-9234944),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2,2,0,1,0,null));
        setCadreGrise(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-813535),GWDFFEN_001.this.getCouleur_GEN(-9234944),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2,2,0,1,0,null));
        setImageFond9Images(new int[] {1,2,1,2,2,2,1,2,1},8,8,8,8);
        setImageFond("",1,0,1,1);
        setParamAnimationChamp(41,32,300);
        setParamAnimationChamp(42,1,200);
        setMarges(3,3,2);
        setDefilementAutomatique(false);
        setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
        activerEcoute();
        terminerInitialisation();
      }
      
      @Override
      public void appliquerAgencement(int iNumeroAgencement) {
        super.appliquerAgencement(iNumeroAgencement);
        // Same four layouts as BTN_Mettre_à_jour. Each X grows with IMG_Fond's width in that
        // layout (318, 531, 800, 1280), keeping this 32-wide button near the background's right
        // edge.
        switch (iNumeroAgencement) {
          case 0:
          setPositionInitiale(281,64);
          break;
          case 1:
          setPositionInitiale(494,64);
          break;
          case 2:
          setPositionInitiale(761,64);
          break;
          case 3:
          setPositionInitiale(1241,64);
          break;
        }
      }
      
      @Override
      public int getSurchargeAgencement() {
        return 2;
      }
    }
    
    
    /**
     * Background of the bar. Unlike the buttons, its size depends on the layout.
     */
    public class GWDIMG_Fond extends WDChampImage {
      @Override
      public void activerEcoute() {
      }
      
      @Override
      public void appliquerAgencement(int iNumeroAgencement) {
        super.appliquerAgencement(iNumeroAgencement);
        // Position and size are both set per layout. The width follows the layout (318 to 1280)
        // while the height stays 107.
        switch (iNumeroAgencement) {
          case 0:
          setRectCompPrincipal(0,0,318,107);
          setPositionInitiale(0,0);
          setTailleInitiale(318,107);
          break;
          case 1:
          setRectCompPrincipal(0,0,531,107);
          setPositionInitiale(0,0);
          setTailleInitiale(531,107);
          break;
          case 2:
          setRectCompPrincipal(0,0,800,107);
          setPositionInitiale(0,0);
          setTailleInitiale(800,107);
          break;
          case 3:
          setRectCompPrincipal(0,0,1280,107);
          setPositionInitiale(0,0);
          setTailleInitiale(1280,107);
          break;
        }
      }
      
      @Override
      public int getSurchargeAgencement() {
        // Returns 3, where the two buttons return 2. In this class the layout switch sets size and
        // main rectangle as well as position.
        return 3;
      }
      
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        setFenetre(GWDFFEN_001.this.getWDFenetreThis());
        // The layout is applied right after setFenetre and before the other properties. The
        // buttons apply it later, just before setTailleInitiale.
        appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
        setQuid(2924953267866349634L);
        setChecksum("744637442");
        setNom("IMG_Fond");
        setType(8);
        setBulle("");
        setLibelle("");
        setMenuContextuelSysteme();
        setNote("","");
        setCurseurSouris(0);
        setNavigable(false);
        setEtatInitial(0);
        setValeurInitiale("");
        setPlan(9);
        setTailleMin(0,0);
        setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
        setVisibleInitial(true);
        setAltitude(1);
        setAncrageInitial(8,1000,1000,1000,1000,0,false);
        setParamAccessibilite(false,"","");
        setTransparence(1);
        setParamImage(6,0,true,100);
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
        setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-14540254),creerPolice_GEN("Roboto",-8,2,0,1,0),-1,0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
        setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-1973791),GWDFFEN_001.this.getCouleur_GEN(-10395295),GWDFFEN_001.this.getCouleur_GEN(-13421773),2,2,0,1,0,null),0,0,0,0);
        setParamAnimationChamp(42,1,200);
        setMonochome(false);
        setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
        terminerInitialisation();
      }
      
    }
    
    
  }
  
}
