package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * The window holds the two group fields and, nested inside, the control classes that read those
 * fields while they initialise.
 */
public class GWDFFEN_001  extends WDFenetre
{
 
 // Groupes ----------------------------------------------
 public WDGroupe mWD_GR_NSVisible ;
 /**
  * This stays null until something assigns it. Each label in this group passes the value it holds
  * at that moment to setGroupe.
  */
 public WDGroupe mWD_GR_Pattes ;
 
 /**
  * This is a non-static inner class, so an instance can only exist through an enclosing
  * GWDFFEN_001.
  */
 public class GWDONG_Display extends WDOnglet 
 {
  
  /**
   * The label and image classes are nested one level deeper. Each one reaches the window through
   * GWDFFEN_001.this.
   */
  public class GWDZR_Strategies extends WDZoneRepetee 
  {
   
   
   
   public class GWDLIB_Coef1 extends WDLibelle
   {
    @Override
    public void initialiserObjet()
    {
     // Base initialisation runs first and terminerInitialisation runs last. Keep every new setting
     // between the two.
     super.initialiserObjet();
     super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
     // mWD_GR_Pattes is read when this method runs, not when the class is declared. If the field
     // is still null then, setGroupe receives null.
     super.setGroupe( mWD_GR_Pattes );
     super.setQuid( 2958262702021644428L );
     super.setChecksum("727151141");
     super.setNom("LIB_Coef1");
     setType(3);
     super.setBulle("");
     super.setTypeSaisie( 0 );
     super.setMasqueSaisie( new WDChaineU("0", 0) );
     super.setLibelle( "+100" );
     setNote( "", "" );
     super.setCurseurSouris( 0 );
     super.setEtatInitial( 1 );
     // The first row is at y 68. The label ends at x 65 + 36 = 101, where LIB_Expi1 begins.
     super.setPositionInitiale( 65, 68 );
     super.setTailleInitiale( 36, 14 );
     super.setPlan( 2 );
     super.setCadrageHorizontal( 1 );
     super.setCadrageVertical( 1 );
     super.setTailleMin( 0, 0 );
     // 134217727 equals 2^27 - 1. Every control in this window uses the same cap.
     super.setTailleMax( 134217727, 134217727 );
     // This label starts hidden, like every member of mWD_GR_Pattes here. Only IMG_Strat, Comment
     // and Symbol start visible.
     super.setVisibleInitial( false );
     // Altitudes run from 6 to 13 in declaration order, one per control.
     super.setAltitude( 6 );
     super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0, false );
     setParamAccessibilite( false, "", "" );
     super.setEllipse( 0 );
     super.setTauxParallaxe( 0, 0, false );
     super.setPresenceLibelle( true );
     super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( -2302756 ), GWDFFEN_001.this.getCouleur_GEN( -16777216, true ), creerPolice_GEN("Droid Sans",-7,2,0,1,0), 3, 0, GWDFFEN_001.this.getCouleur_GEN( -8355712 ), 0 );
     super.setCadreExterieur(  WDCadreFactory.creerCadre_GEN( 1, GWDFFEN_001.this.getCouleur_GEN( -251658240, true ), GWDFFEN_001.this.getCouleur_GEN( -218103808, true ), GWDFFEN_001.this.getCouleur_GEN( -16777216, true ), 2, 2, 0, 1, 0, null ), 0, 0, 0, 0 );
     super.setParamAnimationChamp( 42, 1, 200 );
     setMiseABlancSiZero(true);
     setOpacite( 100 );
     super.setParamAnimationClignotementLibelle( 300, GWDFFEN_001.this.getCouleur_GEN( -1, true ), false );
     super.setDefilementAutomatique( false );
     super.terminerInitialisation();
    }
    /**
     * This override is empty and does not call super. The label therefore registers no listeners,
     * and anything the base method would register is skipped.
     */
    @Override
    public void activerEcoute()
    {
    }
   }
   

   
   
   
   public class GWDLIB_Expi1 extends WDLibelle
   {
    @Override
    public void initialiserObjet()
    {
     super.initialiserObjet();
     super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
     super.setGroupe( mWD_GR_Pattes );
     super.setQuid( 2958262702021775500L );
     super.setChecksum("727282213");
     super.setNom("LIB_Expi1");
     setType(3);
     super.setBulle("");
     super.setTypeSaisie( 2 );
     // The stored format is eight letters with no separators, while the mask shows six letters
     // split by slashes, so the stored and shown forms differ. The label text below is only
     // initial text and follows neither pattern.
     super.setFormatMemorise( "AAAAMMJJ" );
     super.setMasqueSaisie( new WDChaineU("JJ/MM/AA",0) );
     super.setLibelle( "30 DEC 88" );
     setNote( "", "" );
     super.setCurseurSouris( 0 );
     super.setEtatInitial( 1 );
     // The label starts at x 102, right after LIB_Coef1, and spans 102 to 172 on row 67.
     super.setPositionInitiale( 102, 67 );
     super.setTailleInitiale( 71, 16 );
     super.setPlan( 2 );
     super.setCadrageHorizontal( 2 );
     super.setCadrageVertical( 1 );
     super.setTailleMin( 0, 0 );
     super.setTailleMax( 134217727, 134217727 );
     super.setVisibleInitial( false );
     super.setAltitude( 7 );
     super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0, false );
     setParamAccessibilite( false, "", "" );
     super.setEllipse( 0 );
     super.setTauxParallaxe( 0, 0, false );
     super.setPresenceLibelle( true );
     super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( -16777216 ), GWDFFEN_001.this.getCouleur_GEN( -4144960 ), creerPolice_GEN("Droid Sans",-7,2,0,1,0), 3, 0, GWDFFEN_001.this.getCouleur_GEN( -8355712 ), 0 );
     super.setCadreExterieur(  WDCadreFactory.creerCadre_GEN( GWDFFEN_001.this.getCouleur_GEN( -4144960 ), new Object[]{GWDFFEN_001.this.getCouleur_GEN( -8355712 ), 1, 1, GWDFFEN_001.this.getCouleur_GEN( -8355712 ), 1, 1, GWDFFEN_001.this.getCouleur_GEN( -8355712 ), 1, 1, GWDFFEN_001.this.getCouleur_GEN( -8355712 ), 1, 1}, new int[]{7, 7, 0, 0, 0, 0, 7, 7}, 0, null ), 0, 0, 3, 0 );
     super.setParamAnimationChamp( 42, 1, 200 );
     setMiseABlancSiZero(true);
     setOpacite( 100 );
     super.setParamAnimationClignotementLibelle( 300, GWDFFEN_001.this.getCouleur_GEN( -1, true ), false );
     super.setDefilementAutomatique( false );
     super.terminerInitialisation();
    }
    @Override
    public void activerEcoute()
    {
    }
   }
   
   
   
   
   
   public class GWDLIB_Stock1 extends WDLibelle
   {
    @Override
    public void initialiserObjet()
    {
     super.initialiserObjet();
     super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
     super.setGroupe( mWD_GR_Pattes );
     super.setQuid( 2958262702021906572L );
     super.setChecksum("727413285");
     super.setNom("LIB_Stock1");
     setType(3);
     super.setBulle("");
     super.setTypeSaisie( 0 );
     super.setMasqueSaisie( new WDChaineU("0", 0) );
     super.setLibelle( "Actions" );
     setNote( "", "" );
     super.setCurseurSouris( 0 );
     super.setEtatInitial( 1 );
     // This label spans x 104 to 153 on row 68, inside LIB_Expi1's span of 102 to 172 on row 67,
     // so the two overlap. Both start hidden.
     super.setPositionInitiale( 104, 68 );
     super.setTailleInitiale( 50, 14 );
     super.setPlan( 2 );
     super.setCadrageHorizontal( 0 );
     super.setCadrageVertical( 1 );
     super.setTailleMin( 0, 0 );
     super.setTailleMax( 134217727, 134217727 );
     super.setVisibleInitial( false );
     super.setAltitude( 8 );
     super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0, false );
     setParamAccessibilite( false, "", "" );
     super.setEllipse( 0 );
     super.setTauxParallaxe( 0, 0, false );
     super.setPresenceLibelle( true );
     super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( -2302756 ), GWDFFEN_001.this.getCouleur_GEN( -16777216, true ), creerPolice_GEN("Droid Sans",-7,2,0,1,0), 3, 0, GWDFFEN_001.this.getCouleur_GEN( -8355712 ), 0 );
     super.setCadreExterieur(  WDCadreFactory.creerCadre_GEN( 1, GWDFFEN_001.this.getCouleur_GEN( -251658240, true ), GWDFFEN_001.this.getCouleur_GEN( -218103808, true ), GWDFFEN_001.this.getCouleur_GEN( -16777216, true ), 2, 2, 0, 1, 0, null ), 0, 0, 0, 0 );
     super.setParamAnimationChamp( 42, 1, 200 );
     setMiseABlancSiZero(true);
     setOpacite( 100 );
     super.setParamAnimationClignotementLibelle( 300, GWDFFEN_001.this.getCouleur_GEN( -1, true ), false );
     super.setDefilementAutomatique( false );
     super.terminerInitialisation();
    }
    @Override
    public void activerEcoute()
    {
    }
   }
   
   
   
   
   
   
   
   
   
   public class GWDIMG_Strat extends WDChampImage
   {
    @Override
    public void initialiserObjet()
    {
     super.initialiserObjet();
     super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
     super.setGroupe( mWD_GR_NSVisible );
     // The rectangle equals the 16 by 16 initial size set further down.
     super.setRectCompPrincipal( 0,0,16,16 );
     super.setQuid( 2958289631561323237L );
     super.setChecksum("821892580");
     super.setNom("IMG_Strat");
     setType(8);
     super.setBulle("");
     super.setLibelle( "" );
     super.setMenuContextuel( null );
     setNote( "", "" );
     super.setCurseurSouris( 0 );
     super.setNavigable( false );
     super.setEtatInitial( 1 );
     // The image covers x 95 to 110 and y 17 to 32, which overlaps the right edge of Symbol's box
     // at x 95 to 100.
     super.setPositionInitiale( 95, 17 );
     super.setTailleInitiale( 16, 16 );
     setValeurInitiale("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_NP.png");
     super.setPlan( 2 );
     super.setTailleMin( 0, 0 );
     super.setTailleMax( 134217727, 134217727 );
     super.setVisibleInitial( true );
     super.setAltitude( 9 );
     super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0, false );
     setParamAccessibilite( false, "", "" );
     super.setTransparence( 1 );
     super.setParamImage( 327681, 0, true, 100 );
     super.setSymetrie( 0 );
     super.setZoneClicage( false );
     setPCodeMultitouch(false);
     setChargementEnTacheDeFond(false);
     super.setOrientationExif( false );
     setParamAnimation(1, 1, false, 10, true, false);
     super.setAnimationInitiale( false );
     super.setTauxParallaxe( 0, 0, false );
     super.setPresenceLibelle( false );
     setOpacite( 100 );
     super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( -16777216 ), creerPolice_GEN("MS Shell Dlg",-11,2,0,1,0), -1, 0, GWDFFEN_001.this.getCouleur_GEN( -8355712 ) );
     super.setCadreExterieur(  WDCadreFactory.creerCadre_GEN( 1, GWDFFEN_001.this.getCouleur_GEN( -16777216 ), GWDFFEN_001.this.getCouleur_GEN( -16777216 ), GWDFFEN_001.this.getCouleur_GEN( -16777216, true ), 2, 2, 0, 1, 0, null ), 0, 0, 0, 0 );
     super.setParamAnimationChamp( 42, 1, 200 );
     super.setMonochome( false );
     setStyleMonochrome( GWDFFEN_001.this.getCouleur_GEN( -16777216, true ) );
     super.terminerInitialisation();
    }
    @Override
    public void activerEcoute()
    {
    }
   }
   
   
   
   
   
   
   public class GWDComment extends WDLibelle
   {
    @Override
    public void initialiserObjet()
    {
     super.initialiserObjet();
     // There is no setGroupe call, so unlike the Pattes labels this one joins neither group.
     super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
     super.setQuid( 2958289631561716468L );
     super.setChecksum("822283531");
     super.setNom("Comment");
     setType(3);
     super.setBulle("");
     super.setTypeSaisie( 0 );
     super.setMasqueSaisie( new WDChaineU("0", 0) );
     super.setLibelle( "com" );
     setNote( "", "" );
     super.setCurseurSouris( 0 );
     super.setEtatInitial( 1 );
     // The label starts at y 41, just below Symbol's box, which ends at 5 + 35 = 40.
     super.setPositionInitiale( 104, 41 );
     super.setTailleInitiale( 206, 20 );
     super.setPlan( 2 );
     super.setCadrageHorizontal( 0 );
     super.setCadrageVertical( 1 );
     super.setTailleMin( 0, 0 );
     super.setTailleMax( 134217727, 134217727 );
     super.setVisibleInitial( true );
     super.setAltitude( 10 );
     super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0, false );
     setParamAccessibilite( false, "", "" );
     super.setEllipse( 32768 );
     super.setTauxParallaxe( 0, 0, false );
     super.setPresenceLibelle( true );
     super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( -4144960 ), GWDFFEN_001.this.getCouleur_GEN( -16777216, true ), creerPolice_GEN("Roboto",-9,2,2,1,0), 3, 0, GWDFFEN_001.this.getCouleur_GEN( -8355712 ), 0 );
     super.setCadreExterieur(  WDCadreFactory.creerCadre_GEN( 1, GWDFFEN_001.this.getCouleur_GEN( -251658240, true ), GWDFFEN_001.this.getCouleur_GEN( -218103808, true ), GWDFFEN_001.this.getCouleur_GEN( -16777216, true ), 2, 2, 0, 1, 0, null ), 0, 0, 0, 0 );
     super.setParamAnimationChamp( 42, 1, 200 );
     setMiseABlancSiZero(true);
     setOpacite( 100 );
     super.setParamAnimationClignotementLibelle( 300, GWDFFEN_001.this.getCouleur_GEN( -1, true ), false );
     super.setDefilementAutomatique( false );
     super.terminerInitialisation();
    }
    @Override
    public void activerEcoute()
    {
    }
   }
   
   
   
   
   
   
   
   
   public class GWDSymbol extends WDLibelle
   {
    @Override
    public void initialiserObjet()
    {
     super.initialiserObjet();
     // There is no setGroupe call, so this label belongs to neither mWD_GR_Pattes nor
     // mWD_GR_NSVisible.
     super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
     super.setQuid( 2958290434723146241L );
     super.setChecksum("824829139");
     super.setNom("Symbol");
     setType(3);
     super.setBulle("");
     super.setTypeSaisie( 0 );
     super.setMasqueSaisie( new WDChaineU("0", 0) );
     super.setLibelle( "MOMO" );
     setNote( "", "" );
     super.setCurseurSouris( 0 );
     super.setEtatInitial( 1 );
     super.setPositionInitiale( 1, 5 );
     super.setTailleInitiale( 100, 35 );
     super.setPlan( 2 );
     super.setCadrageHorizontal( 0 );
     super.setCadrageVertical( 0 );
     super.setTailleMin( 0, 0 );
     super.setTailleMax( 134217727, 134217727 );
     super.setVisibleInitial( true );
     super.setAltitude( 11 );
     super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0, false );
     setParamAccessibilite( false, "", "" );
     super.setEllipse( 32768 );
     super.setTauxParallaxe( 0, 0, false );
     super.setPresenceLibelle( true );
     super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( -4144960 ), GWDFFEN_001.this.getCouleur_GEN( -16777216, true ), creerPolice_GEN("Roboto",-13,2,1,1,0), 3, 0, GWDFFEN_001.this.getCouleur_GEN( -8355712 ), 0 );
     super.setCadreExterieur(  WDCadreFactory.creerCadre_GEN( 1, GWDFFEN_001.this.getCouleur_GEN( -251658240, true ), GWDFFEN_001.this.getCouleur_GEN( -218103808, true ), GWDFFEN_001.this.getCouleur_GEN( -16777216, true ), 2, 2, 0, 1, 0, null ), 0, 0, 0, 0 );
     super.setParamAnimationChamp( 42, 1, 200 );
     setMiseABlancSiZero(true);
     setOpacite( 100 );
     super.setParamAnimationClignotementLibelle( 300, GWDFFEN_001.this.getCouleur_GEN( -1, true ), false );
     super.setDefilementAutomatique( false );
     super.terminerInitialisation();
    }
    @Override
    public void activerEcoute()
    {
    }
   }
   
   
   
   
   
   
   public class GWDLIB_SENS2 extends WDLibelle
   {
    @Override
    public void initialiserObjet()
    {
     super.initialiserObjet();
     super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
     super.setGroupe( mWD_GR_Pattes );
     super.setQuid( 2958667382514372653L );
     super.setChecksum("811409876");
     super.setNom("LIB_SENS2");
     setType(3);
     super.setBulle("");
     super.setTypeSaisie( 0 );
     super.setMasqueSaisie( new WDChaineU("0", 0) );
     super.setLibelle( "VENTE" );
     setNote( "", "" );
     super.setCurseurSouris( 0 );
     super.setEtatInitial( 1 );
     // This is the second row, 18 below the first at y 86. The label ends at x 7 + 58 = 65, where
     // LIB_Coef2 begins.
     super.setPositionInitiale( 7, 86 );
     super.setTailleInitiale( 58, 16 );
     super.setPlan( 2 );
     super.setCadrageHorizontal( 1 );
     super.setCadrageVertical( 1 );
     super.setTailleMin( 0, 0 );
     super.setTailleMax( 134217727, 134217727 );
     super.setVisibleInitial( false );
     super.setAltitude( 12 );
     super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0, false );
     setParamAccessibilite( false, "", "" );
     super.setEllipse( 0 );
     super.setTauxParallaxe( 0, 0, false );
     super.setPresenceLibelle( true );
     super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( -1 ), GWDFFEN_001.this.getCouleur_GEN( -15754922 ), creerPolice_GEN("Droid Sans",-7,2,1,1,0), 3, 0, GWDFFEN_001.this.getCouleur_GEN( -8355712 ), 0 );
     super.setCadreExterieur(  WDCadreFactory.creerCadre_GEN( 27, GWDFFEN_001.this.getCouleur_GEN( -8355712 ), GWDFFEN_001.this.getCouleur_GEN( -16777216 ), GWDFFEN_001.this.getCouleur_GEN( -15754922 ), 4, 4, 1, 1, 0, null ), 0, 0, 0, 0 );
     super.setParamAnimationChamp( 42, 1, 200 );
     setMiseABlancSiZero(true);
     setOpacite( 100 );
     super.setParamAnimationClignotementLibelle( 300, GWDFFEN_001.this.getCouleur_GEN( -1, true ), false );
     super.setDefilementAutomatique( false );
     super.terminerInitialisation();
    }
    @Override
    public void activerEcoute()
    {
    }
   }
   
   
   
   
   public class GWDLIB_Coef2 extends WDLibelle
   {
    @Override
    public void initialiserObjet()
    {
     super.initialiserObjet();
     super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
     super.setGroupe( mWD_GR_Pattes );
     super.setQuid( 2958667382514503725L );
     super.setChecksum("811540948");
     super.setNom("LIB_Coef2");
     setType(3);
     super.setBulle("");
     super.setTypeSaisie( 0 );
     super.setMasqueSaisie( new WDChaineU("0", 0) );
     super.setLibelle( "+100" );
     setNote( "", "" );
     super.setCurseurSouris( 0 );
     super.setEtatInitial( 1 );
     // The position and size match LIB_Coef1 one row lower (87 against 68), so both rows keep the
     // same columns.
     super.setPositionInitiale( 65, 87 );
     super.setTailleInitiale( 36, 14 );
     super.setPlan( 2 );
     super.setCadrageHorizontal( 1 );
     super.setCadrageVertical( 1 );
     super.setTailleMin( 0, 0 );
     super.setTailleMax( 134217727, 134217727 );
     super.setVisibleInitial( false );
     super.setAltitude( 13 );
     super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0, false );
     setParamAccessibilite( false, "", "" );
     super.setEllipse( 0 );
     super.setTauxParallaxe( 0, 0, false );
     super.setPresenceLibelle( true );
     super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( -2302756 ), GWDFFEN_001.this.getCouleur_GEN( -16777216, true ), creerPolice_GEN("Droid Sans",-7,2,0,1,0), 3, 0, GWDFFEN_001.this.getCouleur_GEN( -8355712 ), 0 );
     super.setCadreExterieur(  WDCadreFactory.creerCadre_GEN( 1, GWDFFEN_001.this.getCouleur_GEN( -251658240, true ), GWDFFEN_001.this.getCouleur_GEN( -218103808, true ), GWDFFEN_001.this.getCouleur_GEN( -16777216, true ), 2, 2, 0, 1, 0, null ), 0, 0, 0, 0 );
     super.setParamAnimationChamp( 42, 1, 200 );
     setMiseABlancSiZero(true);
     setOpacite( 100 );
     super.setParamAnimationClignotementLibelle( 300, GWDFFEN_001.this.getCouleur_GEN( -1, true ), false );
     super.setDefilementAutomatique( false );
     super.terminerInitialisation();
    }
    @Override
    public void activerEcoute()
    {
    }
   }
   
   
   
   
   
  }
  
  
 }
 
}
