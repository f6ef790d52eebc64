package com.quaveren.eaglelinq.wdgen;

import app.color.Color2;
import fr.pcsoft.wdjava.api.WDAPIFenetre_Commun;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDChampFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ui.style.degrade.WDDegradeFactory;

public class GWDFFEN_001 extends WDFenetre
{
  /**
   * Tab control with four panes: pane 2 "Stratégies", pane 3 "Ventes de Puts" and pane 4
   * "Screener". Each pane must be built with an existing GWDONG_Display instance, because
   * setOnglet reads the enclosing tab through GWDONG_Display.this.
   */
  public class GWDONG_Display extends WDOnglet
  {
    public GWDONG_Display_Volet1 mWD_ONG_Display_Volet1 = new GWDONG_Display_Volet1();

    public class GWDONG_Display_Volet2 extends WDVoletOnglet
    {
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        // Attaches this pane to the enclosing tab instance. That is why panes are inner classes
        // created as fields of GWDONG_Display.
        super.setOnglet( GWDONG_Display.this.getWDOngletThis());
        super.setLibelle("Stratégies");
        super.setEtatInitial( 0);
        super.setVisibleInitial(true);
        super.setImage("");
        super.setNom( "");

        // Child controls are set up and added before terminerInitialisation, so the pane is
        // complete when it is finalized.
        initialiserSousObjets();

        super.terminerInitialisation();
      }

      @Override
      public void initialiserSousObjets()
      {
        super.initialiserSousObjets();

        mWD_ZR_Strategies.initialiserObjet();
        super.ajouterFils("ZR_Strategies", mWD_ZR_Strategies);
      }
    }
    public class GWDONG_Display_Volet3 extends WDVoletOnglet
    {
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setOnglet( GWDONG_Display.this.getWDOngletThis());
        super.setLibelle("Ventes de Puts");
        super.setEtatInitial( 0);
        super.setVisibleInitial(true);
        super.setImage("");
        super.setNom( "");

        initialiserSousObjets();

        super.terminerInitialisation();
      }

      @Override
      public void initialiserSousObjets()
      {
        super.initialiserSousObjets();

        mWD_ZR_REQ_BestOfTrades.initialiserObjet();
        super.ajouterFils("ZR_REQ_BestOfTrades", mWD_ZR_REQ_BestOfTrades);
      }
    }
    public class GWDONG_Display_Volet4 extends WDVoletOnglet
    {
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setOnglet( GWDONG_Display.this.getWDOngletThis());
        super.setLibelle("Screener");
        super.setEtatInitial( 0);
        super.setVisibleInitial(true);
        super.setImage("");
        super.setNom( "");

        initialiserSousObjets();

        super.terminerInitialisation();
      }

      @Override
      public void initialiserSousObjets()
      {
        super.initialiserSousObjets();

        mWD_LIB_SansNom1.initialiserObjet();
        super.ajouterFils("LIB_SansNom1", mWD_LIB_SansNom1);

        mWD_ZR_REQ_ELCourbes.initialiserObjet();
        super.ajouterFils("ZR_REQ_ELCourbes", mWD_ZR_REQ_ELCourbes);
      }
    }
    /**
     * These fields are filled in during construction, but the panes only use them later, from
     * initialiserObjet. So a pane declared before its child (Volet3 before
     * mWD_ZR_REQ_BestOfTrades) still finds it non-null.
     */
    public GWDONG_Display_Volet2 mWD_ONG_Display_Volet2 = new GWDONG_Display_Volet2();
    public GWDZR_REQ_BestOfTrades mWD_ZR_REQ_BestOfTrades = new GWDZR_REQ_BestOfTrades();
    public GWDONG_Display_Volet3 mWD_ONG_Display_Volet3 = new GWDONG_Display_Volet3();
    public GWDLIB_SansNom1 mWD_LIB_SansNom1 = new GWDLIB_SansNom1();
    public GWDZR_REQ_ELCourbes mWD_ZR_REQ_ELCourbes = new GWDZR_REQ_ELCourbes();
    public GWDONG_Display_Volet4 mWD_ONG_Display_Volet4 = new GWDONG_Display_Volet4();

    @Override
    public void activerEcoute()
    {
      // Turns on the modification listener. Without it, modification() below would not be called
      // when the tab changes.
      super.activerEcouteurModification();
    }

    @Override
    public void appliquerAgencement( int nIndex)
    {
      super.appliquerAgencement(nIndex);
      // Each layout index gives the tab its own size, always at position (0,48): index 0 is
      // 320x461, index 1 is 533x248, index 2 is 800x1184 and index 3 is 1280x704. Any other index
      // keeps whatever super.appliquerAgencement set.
      switch (nIndex)
      {
        default :
          break;
        case 0 :
          {
            super.setPositionInitiale(0,48);
            super.setTailleInitiale(320,461);
            super.setAncrageInitial(10,1000,1000,1000,1000,0,false);
          }
          break;
        case 1 :
          {
            super.setPositionInitiale(0,48);
            super.setTailleInitiale(533,248);
            super.setAncrageInitial(10,1000,1000,1000,1000,0,false);
          }
          break;
        case 2 :
          {
            super.setPositionInitiale(0,48);
            super.setTailleInitiale(800,1184);
            super.setAncrageInitial(10,1000,1000,1000,1000,0,false);
          }
          break;
        case 3 :
          {
            super.setPositionInitiale(0,48);
            super.setTailleInitiale(1280,704);
            super.setAncrageInitial(10,1000,1000,1000,1000,0,false);
          }
          break;
      }
    }

    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre( GWDFFEN_001.this.getWDFenetreThis());
      super.setQuid( 2537546793360849573L);
      super.setChecksum( "1449903234");
      super.setNom( "ONG_Display");
      setType( 16);
      super.setBulle("");
      setLibelle("Onglet");
      super.setMenuContextuelSysteme();
      setNote("","");
      super.setCurseurSouris(0);
      setCouleurFond(GWDFFEN_001.this.getCouleur_GEN(-1,true));
      super.setNavigable( true);
      super.setEtatInitial( 0);
      // Picks the size block for the window's current layout index.
      appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
      setValeurInitiale(1);
      super.setPlan( 2);
      super.setTailleMin(0,0);
      super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
      super.setVisibleInitial( true);
      super.setAltitude(7);
      setParamAccessibilite(false,"","");
      super.setNumTab( 4);
      super.setLettreAppel( 65535);
      super.setPersistant( false);
      setScrollAuDoigt(true);
      setParamTabs( 0, 2, 0);
      super.setTauxParallaxe(0,0, false);
      setCouleurTexteAutomatique(GWDFFEN_001.this.getCouleur_GEN(-16777215,true));
      super.setStyleVoletActif(
        GWDFFEN_001.this.getCouleur_GEN(-1),
        WDCadreFactory.creerCadre_GEN( 6,
          GWDFFEN_001.this.getCouleur_GEN(-16777216,true),
          GWDFFEN_001.this.getCouleur_GEN(-16777216,true),
          GWDFFEN_001.this.getCouleur_GEN(-1),
          2d,
          2d,
          2,
          1,
          0,
          null),
        creerPolice_GEN( "Tahoma", -8f, 2, 0, 1f, 0f),
        1,
        0,
        0,
        0);
      super.setStyleVoletInactif(
        GWDFFEN_001.this.getCouleur_GEN(-13816531),
        WDCadreFactory.creerCadre_GEN( 6,
          GWDFFEN_001.this.getCouleur_GEN(-3883848),
          GWDFFEN_001.this.getCouleur_GEN(-4144960),
          GWDFFEN_001.this.getCouleur_GEN(-3883848),
          2d,
          2d,
          2,
          1,
          0,
          null),
        creerPolice_GEN( "Tahoma", -8f, 2, 0, 1f, 0f),
        1,
        0,
        0);
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1,
        GWDFFEN_001.this.getCouleur_GEN(-3883848),
        GWDFFEN_001.this.getCouleur_GEN(-12305352),
        WDDegradeFactory.creerDegrade_GEN(90, null, new Color2[]{GWDFFEN_001.this.getCouleur_GEN(-14145496,false),GWDFFEN_001.this.getCouleur_GEN(-12105913,false)}),
        2d,
        2d,
        0,
        1,
        0,
        null));
      super.setParamAnimationChamp( 42, 1, 200);
      setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));

      // The listener is enabled before the panes are built, and terminerInitialisation runs last,
      // after every pane has been added.
      activerEcoute();
      initialiserSousObjets();
      super.terminerInitialisation();
    }

    @Override
    public void initialiserSousObjets()
    {
      // Each pane is fully initialized before ajouterVolet hands it to the tab, in order 1 to 4.
      super.initialiserSousObjets();
      mWD_ONG_Display_Volet1.initialiserObjet();
      super.ajouterVolet(mWD_ONG_Display_Volet1);

      mWD_ONG_Display_Volet2.initialiserObjet();
      super.ajouterVolet(mWD_ONG_Display_Volet2);

      mWD_ONG_Display_Volet3.initialiserObjet();
      super.ajouterVolet(mWD_ONG_Display_Volet3);

      mWD_ONG_Display_Volet4.initialiserObjet();
      super.ajouterVolet(mWD_ONG_Display_Volet4);
    }

    @Override
    public int getSurchargeAgencement()
    {
      return 7;
    }

    @Override
    public void modification()
    {
      // The base handling runs first. Then the window's fWD_modifDisplay gets this tab, and any
      // error it raises is handled by catch_GEN instead of escaping the event.
      super.modification();
      try
      {
        GWDFFEN_001.this.fWD_modifDisplay( this);
      }
      catch( WDErreurNonFatale | WDException e)
      {
        e.catch_GEN();
      }

    }
    /**
     * Repeater of news rows. Each row shows the internal window FI_News through CFI_News and
     * carries the notification id in ATT_IDEL_Notif.
     */
    public class GWDZR_REQ_ELNews extends WDZoneRepetee
    {
      public class GWDATT_IDEL_Notif extends WDAttributZR
      {
        @Override
        public void initialiserObjet()
        {
          super.initialiserObjet();
          setNom("ATT_IDEL_Notif");
          // Binds the attribute to the value of CFI_News. The field already exists at this point,
          // even though CFI_News.initialiserObjet runs only afterwards (see
          // initialiserSousObjets).
          super.setChampAssocie(GWDZR_REQ_ELNews.this.mWD_CFI_News);
          super.setProprieteAssocie( EWDPropriete.PROP_VALEUR);
          // Each attribute calls the repeater's activerEcoute again, so selection listening stays
          // on whichever attribute is set up.
          GWDZR_REQ_ELNews.this.activerEcoute();
          super.terminerInitialisation();
        }
      }

      public class GWDATT_LibInfoVisible extends WDAttributZR
      {
        @Override
        public void initialiserObjet()
        {
          super.initialiserObjet();
          setNom("ATT_LibInfoVisible");
          // Unlike ATT_IDEL_Notif, this attribute is given no associated control, only the value
          // property.
          super.setProprieteAssocie( EWDPropriete.PROP_VALEUR);
          GWDZR_REQ_ELNews.this.activerEcoute();
          super.terminerInitialisation();
        }
      }

      public class GWDCFI_News extends WDChampFenetreInterne
      {
        @Override
        public void initialiserObjet()
        {
          super.initialiserObjet();
          super.setFenetre( GWDFFEN_001.this.getWDFenetreThis());
          super.setQuid( 2925251407311754503L);
          super.setChecksum( "740303079");
          super.setNom( "CFI_News");
          setType( 31);
          super.setLibelle("");
          setNote("","");
          super.setPositionInitiale(0,0);
          super.setTailleInitiale(275,450);
          super.setValeurInitiale("");
          super.setPlan( 2);
          super.setTailleMin(0,0);
          super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
          super.setVisibleInitial( true);
          super.setNumTab( 15);
          super.setAltitude(1);
          super.setAncrageInitial(10,1000,1000,1000,1000,0,false);
          setParamAccessibilite(false,"","");
          super.setPersistant( false);
          // The displayed content comes from the internal window FI_News.
          super.setFenetreInterne("FI_News");
          super.setTauxParallaxe(0,0, false);
          setCouleurTexteAutomatique(GWDFFEN_001.this.getCouleur_GEN(-16777215,true));
          super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1,
            GWDFFEN_001.this.getCouleur_GEN(-251658240,true),
            GWDFFEN_001.this.getCouleur_GEN(-218103808,true),
            GWDFFEN_001.this.getCouleur_GEN(-16777216,true),
            2d,
            2d,
            0,
            1,
            0,
            null),
          0,
          0,
          0,
          0);
          super.setParamAnimationChamp( 25, 26, 300);
          super.setParamAnimationChamp( 42, 1, 200);
          super.terminerInitialisation();
        }

        @Override
        public boolean isAvecAscenseurAuto()
        {
          return false;
        }

        public boolean isBalayageVertical()
        {
          return false;
        }

        /**
         * No listeners for the embedded window. Row selection is handled by the repeater instead.
         */
        @Override
        public void activerEcoute()
        {
        }
      }
      public GWDATT_IDEL_Notif mWD_ATT_IDEL_Notif = new GWDATT_IDEL_Notif();
      public GWDATT_LibInfoVisible mWD_ATT_LibInfoVisible = new GWDATT_LibInfoVisible();
      public GWDCFI_News mWD_CFI_News = new GWDCFI_News();

      @Override
      public void activerEcoute()
      {
        // Enables the selection listener that makes selectionLigne run.
        super.activerEcouteurSelection();
      }

      @Override
      public void appliquerAgencement( int nIndex)
      {
        super.appliquerAgencement(nIndex);
        // The main component rectangle is 2 less than the control width in every layout: 318→316,
        // 529→527, 794→792 and 1271→1269. Its height stays 450 even where the control is 245 or
        // 1174 tall. setParamAffichage keeps 316x450 in all layouts, and unknown indexes keep the
        // super settings.
        switch (nIndex)
        {
          default :
            break;
          case 0 :
            {
              super.setRectCompPrincipal(1,1,316,450);
              super.setPositionInitiale(0,2);
              super.setTailleInitiale(318,457);
              super.setAncrageInitial(10,1000,1000,1000,1000,0,false);
              super.setParamAffichage( 0, 0, 1, 316, 450);
            }
            break;
          case 1 :
            {
              super.setRectCompPrincipal(1,1,527,450);
              super.setPositionInitiale(0,2);
              super.setTailleInitiale(529,245);
              super.setAncrageInitial(10,1000,1000,1000,1000,0,false);
              super.setParamAffichage( 0, 0, 1, 316, 450);
            }
            break;
          case 2 :
            {
              super.setRectCompPrincipal(1,1,792,450);
              super.setPositionInitiale(0,2);
              super.setTailleInitiale(794,1174);
              super.setAncrageInitial(10,1000,1000,1000,1000,0,false);
              super.setParamAffichage( 0, 0, 1, 316, 450);
            }
            break;
          case 3 :
            {
              super.setRectCompPrincipal(1,1,1269,450);
              super.setPositionInitiale(0,0);
              super.setTailleInitiale(1271,694);
              super.setAncrageInitial(10,1000,1000,1000,1000,0,false);
              super.setParamAffichage( 0, 0, 1, 316, 450);
            }
            break;
        }
      }

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre( GWDFFEN_001.this.getWDFenetreThis());
        // The layout is applied before the other properties, just after the window is set.
        appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
        super.setQuid( 2576462323035110447L);
        super.setChecksum( "695280933");
        super.setNom( "ZR_REQ_ELNews");
        setType( 30);
        super.setBulle("");
        super.setLibelle("Zone répétée");
        super.setMenuContextuel(null);
        setNote("","");
        super.setCurseurSouris(0);
        super.setNavigable( false);
        super.setEtatInitial( 1);
        super.setValeurInitiale("");
        super.setPlan( 2);
        super.setTailleMin(0,0);
        super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
        super.setVisibleInitial( true);
        super.setAltitude(1);
        setParamAccessibilite(false,"","");
        super.setNumTab( -1);
        super.setModeAscenseur( 1, 1);
        super.setModeSelection( 99);
        super.setSaisieEnCascade( false);
        super.setLettreAppel(0);
        super.setEnregistrementSortieLigne(false);
        super.setPersistant( false);
        setBtnEnrouleDeroule(false);
        super.setScrollRapide( false, null);
        setDeplacementParDnd(0);
        setSwipe(0,"",false,false,"",false,false);
        setRecyclageChamp(false);
        super.setTauxParallaxe(0,0, false);
        super.setPresenceLibelle( false);
        super.setStyleLibelle(
          GWDFFEN_001.this.getCouleur_GEN(-1),
          creerPolice_GEN( "Droid Sans", -5f, 2, 0, 1f, 0f),
          -1,
          0,
          GWDFFEN_001.this.getCouleur_GEN(-8355712));
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 2,
          GWDFFEN_001.this.getCouleur_GEN(-12040120),
          GWDFFEN_001.this.getCouleur_GEN(-16777216),
          GWDFFEN_001.this.getCouleur_GEN(-16777216,true),
          2d,
          2d,
          1,
          1,
          0,
          null),
        0,
        0,
        0,
        0);
        super.setStyleSeparateurVerticaux(true,GWDFFEN_001.this.getCouleur_GEN(-12040120));
        super.setStyleSeparateurHorizontaux( 3, GWDFFEN_001.this.getCouleur_GEN(-1));
        super.setDessinerLigneVide(false);
        super.setCouleurCellule(
          GWDFFEN_001.this.getCouleur_GEN(-15461356),
          GWDFFEN_001.this.getCouleur_GEN(-15461356),
          GWDFFEN_001.this.getCouleur_GEN(-1),
          GWDFFEN_001.this.getCouleur_GEN(-15461356),
          GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
        setImagePlusMoins("");
        super.setParamAnimationChamp( 42, 1, 200);

        // The selection listener is on before attributes and rows are added, and
        // terminerInitialisation comes last.
        activerEcoute();
        initialiserSousObjets();
        super.terminerInitialisation();
      }

      @Override
      public void initialiserSousObjets()
      {
        super.initialiserSousObjets();
        // Explicit attributes are added first, then CFI_News, and creerAttributAuto runs only
        // after all of them are registered.
        mWD_ATT_IDEL_Notif.initialiserObjet();
        super.ajouterAttributZR(mWD_ATT_IDEL_Notif);

        mWD_ATT_LibInfoVisible.initialiserObjet();
        super.ajouterAttributZR(mWD_ATT_LibInfoVisible);

        mWD_CFI_News.initialiserObjet();
        super.ajouterChamp("CFI_News", mWD_CFI_News);

        creerAttributAuto();
      }

      @Override
      public int getSurchargeAgencement()
      {
        return 7;
      }

      // Opens the news zoom window for the notification of the selected row
      @Override
      public void selectionLigne()
      {
        super.selectionLigne();
        try
        {
          // A notification id of 0 means the row has no notification, so nothing is looked up or
          // opened.
          if( get( this).get("ATT_IDEL_Notif").opDiff(0))
          {
            // Reads the first record of req_notifsliste whose idel_notification matches the
            // attribute of the selected row. The comparison ignores case and accents.
            WDAPIHF.hLitRecherchePremier( WDAPIHF.getRequeteSansCasseNiAccent("req_notifsliste"), WDAPIHF.getRubriqueSansCasseNiAccent("idel_notification"), mWD_ATT_IDEL_Notif);
            // The zoom window opens only when a matching record was found. A missing record leaves
            // the selection with no further effect.
            if( WDAPIHF.hTrouve( ).getBoolean())
            {
              WDAPIFenetre_Commun.ouvreFille(GWDPIB_Folio_Mobile.getInstance().mWD_FEN_News_Zoom);
            }
          }
        }
        catch( WDErreurNonFatale | WDException e)
        {
          // Lookup or opening errors go to catch_GEN, so a failure does not break row selection.
          e.catch_GEN();
        }

      }
    }
    /**
     * "No news" label. It is created hidden (setVisibleInitial false) and sits at x=-17, partly
     * outside the left edge of its container.
     */
    public class GWDLIB_NoNews extends WDLibelle
    {
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre( GWDFFEN_001.this.getWDFenetreThis());
        super.setQuid( 2925290774956146618L);
        super.setChecksum( "714456456");
        super.setNom( "LIB_NoNews");
        setType( 3);
        super.setBulle("");
        super.setTypeSaisie( 0);
        super.setMasqueSaisie(new WDChaineU("0", 0));
        super.setLibelle("Aucune info à afficher");
        setNote("","");
        super.setCurseurSouris(0);
        super.setEtatInitial( 1);
        super.setPositionInitiale(-17,149);
        super.setTailleInitiale(313,32);
        super.setPlan( 2);
        super.setCadrageHorizontal( 1);
        super.setCadrageVertical( 1);
        super.setTailleMin(0,0);
        super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
        // Stays hidden until code elsewhere makes it visible.
        super.setVisibleInitial( false);
        super.setAltitude(2);
        super.setAncrageInitial(5,1000,1000,500,500,0,false);
        setParamAccessibilite(false,"","");
        super.setEllipse( 0);
        super.setTauxParallaxe(0,0, false);
        super.setPresenceLibelle( true);
        super.setStyleLibelle(
          GWDFFEN_001.this.getCouleur_GEN(-1507329),
          GWDFFEN_001.this.getCouleur_GEN(-16777216,true),
          creerPolice_GEN( "MS Shell Dlg", -12f, 2, 0, 1f, 0f),
          3,
          0,
          GWDFFEN_001.this.getCouleur_GEN(-8355712),
          0);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1,
          GWDFFEN_001.this.getCouleur_GEN(-2039584),
          GWDFFEN_001.this.getCouleur_GEN(-8355712),
          GWDFFEN_001.this.getCouleur_GEN(-16777216,true),
          2d,
          2d,
          0,
          1,
          0,
          null),
        0,
        0,
        0,
        0);
        super.setParamAnimationChamp( 42, 1, 200);
        setMiseABlancSiZero(true);
        setOpacite(100);
        super.setParamAnimationClignotementLibelle(300,GWDFFEN_001.this.getCouleur_GEN(-1,true),false);
        super.setDefilementAutomatique( false);
        super.terminerInitialisation();
      }

      @Override
      public void activerEcoute()
      {
      }
    }
  }
}
