package com.quaveren.eaglelinq.wdgen;

/**
 * Window class whose inner classes describe its controls. Each control reaches the window through
 * GWDFFEN_001.this.
 */
public class GWDFFEN_001 extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre
{
  /**
   * Tab control inside the window. It holds the repeating zone below.
   */
  public class GWDONG_Display extends fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet
  {
    /**
     * Repeating zone over an in-memory file. Its label classes read the columns of
     * req_bestoftrades.
     */
    public class GWDZR_REQ_BestOfTrades extends fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeFichierEnMemoire
    {
    /**
     * Label bound to column otmp with input mask "999%%". Its altitude of 6 is distinct from the
     * other labels, which run from 5 to 10.
     */
    public class GWDLIB_OTM extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
    {
      @java.lang.Override
      public void initialiserObjet()
      {
        // Base initialisation runs first and terminerInitialisation runs last. Every setter in
        // these methods sits between the two, so new settings belong inside that span.
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
        super.setQuid(2537561022953490454l);
        super.setChecksum("1815889852");
        super.setNom("LIB_OTM");
        setType(3);
        super.setBulle("");
        super.setTypeSaisie(1);
        super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("999%%",0));
        super.setLibelle("");
        setNote("","");
        super.setCurseurSouris(0);
        super.setEtatInitial(1);
        super.setPositionInitiale(122,79);
        super.setTailleInitiale(76,41);
        super.setPlan(2);
        super.setCadrageHorizontal(1);
        super.setCadrageVertical(1);
        // Binds this label to the otmp column of req_bestoftrades, so each repeated row shows that
        // row's value.
        super.setLiaisonFichier("req_bestoftrades","otmp");
        super.setTailleMin(0,0);
        super.setTailleMax(134217727,134217727);
        super.setVisibleInitial(true);
        super.setAltitude(6);
        super.setAncrageInitial(4,1000,1000,500,1000,0,false);
        setParamAccessibilite(false,"","");
        super.setEllipse(0);
        super.setTauxParallaxe(0,0,false);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-6684673),GWDFFEN_001.this.getCouleur_GEN(-16777216, true),creerPolice_GEN("Droid Sans",(float)-13.0,2,0,1.0f,0.0f),3,0,GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
        super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-251658240, true),GWDFFEN_001.this.getCouleur_GEN(-218103808, true),GWDFFEN_001.this.getCouleur_GEN(-16777216, true),2.0,2.0,0,1,0,null),0,0,0,0);
        super.setParamAnimationChamp(42,1,200);
        setMiseABlancSiZero(true);
        setOpacite(100);
        super.setParamAnimationClignotementLibelle(300,GWDFFEN_001.this.getCouleur_GEN(-1, true),false);
        super.setDefilementAutomatique(false);
        super.terminerInitialisation();
      }

      /**
       * Left empty, so this label registers no event handling of its own.
       */
      @java.lang.Override
      public void activerEcoute()
      {
      }
    }

    /**
     * Label bound to column rendementan with input mask "9999%".
     */
    public class GWDLIB_Y extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
    {
      @java.lang.Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
        super.setQuid(2537561022953555990l);
        super.setChecksum("1815955388");
        super.setNom("LIB_Y");
        setType(3);
        super.setBulle("");
        super.setTypeSaisie(1);
        super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("9999%",0));
        super.setLibelle("");
        setNote("","");
        super.setCurseurSouris(0);
        super.setEtatInitial(1);
        super.setPositionInitiale(187,79);
        super.setTailleInitiale(108,41);
        super.setPlan(2);
        super.setCadrageHorizontal(2);
        super.setCadrageVertical(1);
        // Bound to the rendementan column. It is right-aligned horizontally (2), whereas LIB_OTM
        // uses 1.
        super.setLiaisonFichier("req_bestoftrades","rendementan");
        super.setTailleMin(0,0);
        super.setTailleMax(134217727,134217727);
        super.setVisibleInitial(true);
        super.setAltitude(7);
        super.setAncrageInitial(4,1000,1000,500,1000,0,false);
        setParamAccessibilite(false,"","");
        super.setEllipse(0);
        super.setTauxParallaxe(0,0,false);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-6684673),GWDFFEN_001.this.getCouleur_GEN(-16777216, true),creerPolice_GEN("Droid Sans",(float)-13.0,2,0,1.0f,0.0f),3,0,GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
        super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-251658240, true),GWDFFEN_001.this.getCouleur_GEN(-218103808, true),GWDFFEN_001.this.getCouleur_GEN(-16777216, true),2.0,2.0,0,1,0,null),0,0,0,0);
        super.setParamAnimationChamp(42,1,200);
        setMiseABlancSiZero(true);
        setOpacite(100);
        super.setParamAnimationClignotementLibelle(300,GWDFFEN_001.this.getCouleur_GEN(-1, true),false);
        super.setDefilementAutomatique(false);
        super.terminerInitialisation();
      }

      @java.lang.Override
      public void activerEcoute()
      {
      }
    }

    /**
     * Date label bound to the expiration column.
     */
    public class GWDLIB_PutE extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
    {
      @java.lang.Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
        super.setQuid(2537561022953621526l);
        super.setChecksum("1816020924");
        super.setNom("LIB_PutE");
        setType(3);
        super.setBulle("");
        super.setTypeSaisie(2);
        // The value is kept in the AAAAMMJJ pattern (four-digit year, month, day), not in the
        // system display mask set on the next line. This is the only date-typed label here (type
        // 2).
        super.setFormatMemorise("AAAAMMJJ");
        super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("UseSystemMask",0));
        super.setLibelle("");
        setNote("","");
        super.setCurseurSouris(0);
        super.setEtatInitial(0);
        super.setPositionInitiale(-4,92);
        super.setTailleInitiale(100,24);
        super.setPlan(2);
        super.setCadrageHorizontal(0);
        super.setCadrageVertical(1);
        super.setLiaisonFichier("req_bestoftrades","expiration");
        super.setTailleMin(0,0);
        super.setTailleMax(134217727,134217727);
        super.setVisibleInitial(true);
        super.setAltitude(8);
        super.setAncrageInitial(4,1000,1000,500,1000,0,false);
        setParamAccessibilite(false,"","");
        // Ellipse mode 32768 is shared only by LIB_PutE and LIB_PutS. The remaining labels use 0.
        super.setEllipse(32768);
        super.setTauxParallaxe(0,0,false);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-4144960),GWDFFEN_001.this.getCouleur_GEN(-16777216, true),creerPolice_GEN("Droid Sans",(float)-9.0,2,1,1.0f,0.0f),3,0,GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
        super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-2039584),GWDFFEN_001.this.getCouleur_GEN(-10461088),GWDFFEN_001.this.getCouleur_GEN(-16777216, true),2.0,2.0,0,1,0,null),0,0,0,0);
        super.setParamAnimationChamp(42,1,200);
        // LIB_PutE and LIB_PutS pass false here. Every other label passes true.
        setMiseABlancSiZero(false);
        setOpacite(100);
        super.setParamAnimationClignotementLibelle(300,GWDFFEN_001.this.getCouleur_GEN(-1, true),false);
        super.setDefilementAutomatique(false);
        super.terminerInitialisation();
      }

      @java.lang.Override
      public void activerEcoute()
      {
      }
    }

    /**
     * Numeric label with mask "0" and no column binding. It has the lowest altitude here, 5.
     */
    public class GWDLIB_PutS extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
    {
      @java.lang.Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
        super.setQuid(2537561022953424918l);
        super.setChecksum("1815824316");
        super.setNom("LIB_PutS");
        setType(3);
        super.setBulle("");
        super.setTypeSaisie(0);
        super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0",0));
        super.setLibelle("");
        setNote("","");
        super.setCurseurSouris(0);
        super.setEtatInitial(0);
        // LIB_PutS, LIB_PutE and LIB_PU stack vertically at x = -4: PutS spans y 62–92 (62 + 30),
        // PutE 92–116 (92 + 24), and PU starts at 117. Changing one height shifts that chain.
        super.setPositionInitiale(-4,62);
        super.setTailleInitiale(138,30);
        super.setPlan(2);
        super.setCadrageHorizontal(0);
        super.setCadrageVertical(2);
        // No setLiaisonFichier call here, unlike the labels bound to req_bestoftrades columns.
        // This label's text is not tied to a column of the zone's source.
        super.setTailleMin(0,0);
        super.setTailleMax(134217727,134217727);
        super.setVisibleInitial(true);
        super.setAltitude(5);
        super.setAncrageInitial(4,1000,1000,500,1000,0,false);
        setParamAccessibilite(false,"","");
        super.setEllipse(32768);
        super.setTauxParallaxe(0,0,false);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-2039584),GWDFFEN_001.this.getCouleur_GEN(-16777216, true),creerPolice_GEN("Droid Sans",(float)-13.0,2,1,1.0f,0.0f),3,0,GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
        super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-2039584),GWDFFEN_001.this.getCouleur_GEN(-10461088),GWDFFEN_001.this.getCouleur_GEN(-16777216, true),2.0,2.0,0,1,0,null),0,0,0,0);
        super.setParamAnimationChamp(42,1,200);
        setMiseABlancSiZero(false);
        setOpacite(100);
        super.setParamAnimationClignotementLibelle(300,GWDFFEN_001.this.getCouleur_GEN(-1, true),false);
        super.setDefilementAutomatique(false);
        super.terminerInitialisation();
      }

      @java.lang.Override
      public void activerEcoute()
      {
      }
    }

    /**
     * Currency-masked label bound to averagecost, initially hidden. At altitude 10, it is the
     * highest of these labels.
     */
    public class GWDLIB_AC extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
    {
      @java.lang.Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
        super.setQuid(2537561022953752598l);
        super.setChecksum("1816151996");
        super.setNom("LIB_AC");
        setType(3);
        super.setBulle("");
        super.setTypeSaisie(4);
        super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("MoneySystemMask$",0));
        // The caption is the literal text "REQ_BestOfTrades.AverageCost". The value itself comes
        // from the averagecost column bound below.
        super.setLibelle("REQ_BestOfTrades.AverageCost");
        setNote("","");
        super.setCurseurSouris(0);
        super.setEtatInitial(0);
        super.setPositionInitiale(21,19);
        super.setTailleInitiale(60,13);
        super.setPlan(2);
        super.setCadrageHorizontal(2);
        super.setCadrageVertical(0);
        super.setLiaisonFichier("req_bestoftrades","averagecost");
        super.setTailleMin(0,0);
        // This is the only label capped at Integer.MAX_VALUE. The others use 134217727 (2^27 − 1)
        // for both maximum dimensions.
        super.setTailleMax(java.lang.Integer.MAX_VALUE,java.lang.Integer.MAX_VALUE);
        // This is the only label hidden at start, and the only one whose anchoring begins with 0
        // instead of 4.
        super.setVisibleInitial(false);
        super.setAltitude(10);
        super.setAncrageInitial(0,1000,1000,1000,1000,0,false);
        setParamAccessibilite(false,"","");
        super.setEllipse(0);
        super.setTauxParallaxe(0,0,false);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1),GWDFFEN_001.this.getCouleur_GEN(-16777216, true),creerPolice_GEN("Droid Sans",(float)-9.0,2,0,1.0f,0.0f),3,0,GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
        super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-12040120),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216, true),2.0,2.0,0,1,0,null),0,0,0,0);
        super.setParamAnimationChamp(42,1,200);
        setMiseABlancSiZero(true);
        setOpacite(100);
        super.setParamAnimationClignotementLibelle(300,GWDFFEN_001.this.getCouleur_GEN(-1, true),false);
        super.setDefilementAutomatique(false);
        super.terminerInitialisation();
      }

      @java.lang.Override
      public void activerEcoute()
      {
      }
    }

    /**
     * Small numeric label, font size 8, with mask "0" and no column binding.
     */
    public class GWDLIB_PU extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
    {
      @java.lang.Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
        super.setQuid(2537561022953687062l);
        super.setChecksum("1816086460");
        super.setNom("LIB_PU");
        setType(3);
        super.setBulle("");
        super.setTypeSaisie(0);
        super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0",0));
        super.setLibelle("");
        setNote("","");
        super.setCurseurSouris(0);
        super.setEtatInitial(0);
        // Last in the vertical stack started by LIB_PutS: it starts at y 117, one below LIB_PutE's
        // bottom edge at 116. Like LIB_PutS, it has no column binding.
        super.setPositionInitiale(-4,117);
        super.setTailleInitiale(87,18);
        super.setPlan(2);
        super.setCadrageHorizontal(0);
        super.setCadrageVertical(2);
        super.setTailleMin(0,0);
        super.setTailleMax(134217727,134217727);
        super.setVisibleInitial(true);
        super.setAltitude(9);
        super.setAncrageInitial(4,1000,1000,500,1000,0,false);
        setParamAccessibilite(false,"","");
        super.setEllipse(0);
        super.setTauxParallaxe(0,0,false);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-8355712),GWDFFEN_001.this.getCouleur_GEN(-16777216, true),creerPolice_GEN("Droid Sans",(float)-8.0,2,0,1.0f,0.0f),3,0,GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
        super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-251658240, true),GWDFFEN_001.this.getCouleur_GEN(-218103808, true),GWDFFEN_001.this.getCouleur_GEN(-16777216, true),2.0,2.0,0,1,0,null),0,0,0,0);
        super.setParamAnimationChamp(42,1,200);
        setMiseABlancSiZero(true);
        setOpacite(100);
        super.setParamAnimationClignotementLibelle(300,GWDFFEN_001.this.getCouleur_GEN(-1, true),false);
        super.setDefilementAutomatique(false);
        super.terminerInitialisation();
      }

      @java.lang.Override
      public void activerEcoute()
      {
      }
    }
    }
  }
}
