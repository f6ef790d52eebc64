package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ws.WDWSManager;
import fr.pcsoft.wdjava.ws.WDXSDEntiteJNI;

/**
 * Window whose preferences button switches it to plane 4, where the preferences label and the
 * test-message button are placed.
 */
public class GWDFFEN_001 extends WDFenetre
{
  /////////////////////////////////////////////////////////////////////////////////////////////////
  // DECLARATION DES OBJETS / VARIABLES
  /////////////////////////////////////////////////////////////////////////////////////////////////
  
  public GWDINT_NotifPush mWD_INT_NotifPush;
  public GWDSAI_GsIMEIvirtuel mWD_SAI_GsIMEIvirtuel;
  
  /**
   * Holds a copy of the notification switch value as it stood when the preferences were opened.
   */
  public WDObjet vWD_Notifbak;
  
  
  /////////////////////////////////////////////////////////////////////////////////////////////////
  // DECLARATION DES CLASSES
  /////////////////////////////////////////////////////////////////////////////////////////////////
  
  public class GWDBTN_Pref extends WDBouton
  {
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      // The field must be attached to this window before any of the settings below are applied.
      super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
      super.setQuid(2576735152409527744L);
      super.setChecksum("862204888");
      super.setNom("BTN_Pref");
      setType(4);
      super.setBulle("");
      setLibelle("Bouton");
      super.setMenuContextuel(null);
      setNote("", "");
      super.setCurseurSouris(0);
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(264, 4);
      super.setTailleInitiale(54, 41);
      super.setPlan(2);
      super.setImageEtat(1);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      // Layout visibility is applied only after the position is set, and this button gets its
      // visibility from the layout switch below alone: hidden in layout 0, shown in layouts 1 to
      // 3, unchanged for any other index.
      appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
      super.setAltitude(19);
      super.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0, false);
      setParamAccessibilite(false, "", "");
      super.setNumTab(12);
      super.setLettreAppel(0xFFFF);
      super.setTypeBouton(0);
      super.setTypeActionPredefinie(0);
      setBoutonOnOff(false);
      super.setTauxParallaxe(0, 0, false);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(4);
      super.setPresenceLibelle(false);
      super.setImage("E:\\Mes Projets Mobile\\IBFolio_Mobile\\parametre.png", 0, 2, 1, null, null, null);
      setOpacite(100);
      super.setStyleLibelleRepos(GWDFFEN_001.this.getCouleur_GEN(-1), creerPolice_GEN("Arial", -8.0F, 2, 1, 1.0F, 0.0F), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setStyleLibelleSurvol(GWDFFEN_001.this.getCouleur_GEN(-1), creerPolice_GEN("Arial", -8.0F, 2, 1, 1.0F, 0.0F), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setStyleLibelleEnfonce(GWDFFEN_001.this.getCouleur_GEN(-1), creerPolice_GEN("Arial", -8.0F, 2, 1, 1.0F, 0.0F), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-2039584), GWDFFEN_001.this.getCouleur_GEN(-10461088), GWDFFEN_001.this.getCouleur_GEN(-6723257), 2.0, 2.0, 1, 1, 0, null));
      super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-2039584), GWDFFEN_001.this.getCouleur_GEN(-10461088), GWDFFEN_001.this.getCouleur_GEN(-1522000), 2.0, 2.0, 1, 1, 0, null));
      super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-2039584), GWDFFEN_001.this.getCouleur_GEN(-10461088), GWDFFEN_001.this.getCouleur_GEN(-1149694), 2.0, 2.0, 1, 1, 0, null));
      super.setCadreGrise(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-2039584), GWDFFEN_001.this.getCouleur_GEN(-10461088), GWDFFEN_001.this.getCouleur_GEN(-6723257), 2.0, 2.0, 1, 1, 0, null));
      super.setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
      super.setImageFond("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ActivPhone 4_Btn_Std.png?E5_3NP_8_8_10_10", 1, 0, 1, 1);
      super.setParamAnimationChamp(41, 32, 300);
      super.setParamAnimationChamp(42, 1, 200);
      super.setMarges(3, 3, 2);
      super.setDefilementAutomatique(false);
      setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
      // The click listener is registered before initialisation ends, so clicks are handled from
      // the first display on.
      activerEcoute();
      super.terminerInitialisation();
    }
    
    @Override
    public void activerEcoute()
    {
      super.activerEcouteurClic();
    }
    
    /**
    * Evenement: Clic sur bouton Gauche
    */
    @Override
    public void clicSurBoutonGauche()
    {
      super.clicSurBoutonGauche();
      try
      {
        // The second argument is the value returned when nothing is saved under this name: the
        // text form of a four-byte integer holding 2.
        GWDFFEN_001.this.mWD_INT_NotifPush.setValeur(WDAPIPersist.chargeParametre(WDContexte.compact("5968B0A38AA4A36CA40918E93CF3A69044F6715C1A092E2292421C0E94F87C0F") , String.valueOf(new WDEntier4(2).Yb)));
        GWDFFEN_001.this.mWD_SAI_GsIMEIvirtuel.setValeur(GWDPIB_Folio_Mobile.getInstance().vWD_gsIMEIvirtuel);
        // This must follow the load above; run earlier, the copy would keep the previous switch
        // value.
        GWDFFEN_001.this.vWD_Notifbak.setValeur(GWDFFEN_001.this.mWD_INT_NotifPush);
        // Plane 4 holds LIB_Pref and BTN_PUSHTEST, while this button sits on plane 2, so this call
        // brings up the preferences controls.
        GWDPIB_Folio_Mobile.instance.mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN, 4);
      }
      catch(WDErreurNonFatale catched)
      {
        // Non-fatal errors are handled apart from other WinDev exceptions; neither leaves this
        // handler.
        catched.catch_GEN();
      }
      catch(WDException catched)
      {
        catched.catch_GEN();
      }
    }
    
    @Override
    public int getSurchargeAgencement()
    {
      return 0;
    }
    
    @Override
    public void appliquerAgencement(int idAgencement)
    {
      super.appliquerAgencement(idAgencement);
      switch(idAgencement)
      {
        case 0:
        {
          super.setVisibleInitial(false);
        }
        break;
        case 1:
        {
          super.setVisibleInitial(true);
        }
        break;
        case 2:
        {
          super.setVisibleInitial(true);
        }
        break;
        case 3:
        {
          super.setVisibleInitial(true);
        }
        break;
      }
    }
  }
  
  /**
   * Static preferences title; its listener hook is empty, so it reacts to no events.
   */
  public class GWDLIB_Pref extends WDLibelle
  {
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
      super.setQuid(2576739533316642458L);
      super.setChecksum("902678246");
      super.setNom("LIB_Pref");
      setType(3);
      super.setBulle("");
      super.setTypeSaisie(0);
      super.setMasqueSaisie(new WDChaineU("0", 0));
      super.setLibelle("Préférences");
      setNote("", "");
      super.setCurseurSouris(0);
      super.setEtatInitial(0);
      super.setPositionInitiale(49, 15);
      super.setTailleInitiale(121, 22);
      super.setPlan(4);
      super.setCadrageHorizontal(0);
      super.setCadrageVertical(0);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(20);
      super.setAncrageInitial(0, 1000, 1000, 500, 1000, 0, false);
      setParamAccessibilite(false, "", "");
      super.setEllipse(0);
      super.setTauxParallaxe(0, 0, false);
      super.setPresenceLibelle(true);
      super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1522000), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), 3, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-3355444), GWDFFEN_001.this.getCouleur_GEN(-11776948), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
      super.setParamAnimationChamp(42, 1, 200);
      setMiseABlancSiZero(true);
      setOpacite(100);
      super.setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(-1, true), false);
      super.setDefilementAutomatique(false);
      super.terminerInitialisation();
    }
    
    @Override
    public void activerEcoute()
    {
    }
  }
  
  public class GWDBTN_PUSHTEST extends WDBouton
  {
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
      super.setQuid(2576781430852563313L);
      super.setChecksum("1032636832");
      super.setNom("BTN_PUSHTEST");
      setType(4);
      super.setBulle("");
      setLibelle("M'envoyer un message test");
      super.setMenuContextuelSysteme();
      setNote("", "");
      super.setCurseurSouris(0);
      super.setNavigable(true);
      super.setEtatInitial(0);
      // The layout is applied before the size, and no other call in this method sets a position,
      // so the layout switch alone places the button; layout 2, for example, puts it at (422,
      // 272).
      appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
      super.setTailleInitiale(217, 42);
      super.setPlan(4);
      super.setImageEtat(5);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      super.setTailleMax(134217727, 134217727);
      super.setVisibleInitial(true);
      super.setAltitude(21);
      super.setAncrageInitial(4, 1000, 1000, 500, 1000, 0, false);
      setParamAccessibilite(false, "", "");
      super.setNumTab(13);
      super.setLettreAppel(0xFFFF);
      super.setTypeBouton(1);
      super.setTypeActionPredefinie(0);
      setBoutonOnOff(false);
      super.setTauxParallaxe(0, 0, false);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(4);
      super.setPresenceLibelle(true);
      super.setImage("", 0, 1, 5, null, null, null);
      setOpacite(100);
      super.setStyleLibelleRepos(GWDFFEN_001.this.getCouleur_GEN(-1), creerPolice_GEN("Arial", -8.0F, 2, 1, 1.0F, 0.0F), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setStyleLibelleSurvol(GWDFFEN_001.this.getCouleur_GEN(-1), creerPolice_GEN("Arial", -8.0F, 2, 1, 1.0F, 0.0F), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setStyleLibelleEnfonce(GWDFFEN_001.this.getCouleur_GEN(-1), creerPolice_GEN("Arial", -8.0F, 2, 1, 1.0F, 0.0F), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
      super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-2039584), GWDFFEN_001.this.getCouleur_GEN(-10461088), GWDFFEN_001.this.getCouleur_GEN(-6723257), 2.0, 2.0, 1, 1, 0, null));
      super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-2039584), GWDFFEN_001.this.getCouleur_GEN(-10461088), GWDFFEN_001.this.getCouleur_GEN(-1522000), 2.0, 2.0, 1, 1, 0, null));
      super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-2039584), GWDFFEN_001.this.getCouleur_GEN(-10461088), GWDFFEN_001.this.getCouleur_GEN(-1149694), 2.0, 2.0, 1, 1, 0, null));
      super.setCadreGrise(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-2039584), GWDFFEN_001.this.getCouleur_GEN(-10461088), GWDFFEN_001.this.getCouleur_GEN(-6723257), 2.0, 2.0, 1, 1, 0, null));
      super.setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
      super.setImageFond("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ActivPhone 4_Btn_Std.png?E5_3NP_8_8_10_10", 1, 0, 1, 1);
      super.setParamAnimationChamp(41, 32, 300);
      super.setParamAnimationChamp(42, 1, 200);
      super.setMarges(3, 3, 2);
      super.setDefilementAutomatique(false);
      setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
      activerEcoute();
      super.terminerInitialisation();
    }
    
    @Override
    public void activerEcoute()
    {
      super.activerEcouteurClic();
    }
    
    /**
    * Evenement: Clic sur bouton Gauche
    */
    @Override
    public void clicSurBoutonGauche()
    {
      // Runs the base click handling before the message is built and sent.
      super.clicSurBoutonGauche();
      WDVarNonAllouee var_vWD_requete = WDVarNonAllouee.ref;
      WDEntier4 var_vWD_erreur = new WDEntier4();
      try
      {
        // One-dimensional array that starts empty; it receives a single identifier below, so the
        // test message goes to one recipient.
        WDTableauSimple var_vWD_tab = new WDTableauSimple(1,  new int[] {0},  0,  28,  0);
        WDObjet var_vWD_QuaveRen_Serveur_Push = new WDInstance(new WDXSDEntiteJNI("QuaveRen_Serveur_Push", "urn:QuaveRen_Serveur_Push", null, "EnvoiMsgAndroidNew"));
        // Nothing is sent and no toast is shown when the saved identifier is empty.
        if(WDAPIChaine.taille(GWDPIB_Folio_Mobile.getInstance().vWD_bufIdentifiant_Bak).opSup(0))
        {
          WDAPITableau.tableauAjoute(var_vWD_tab,  GWDPIB_Folio_Mobile.instance.vWD_bufIdentifiant_Bak);
          // Broadcast is turned off, so the recipient list set below is the only target.
          var_vWD_QuaveRen_Serveur_Push.get("ATous").setValeur(false);
          var_vWD_QuaveRen_Serveur_Push.get("EMA_IDEL_Notification").setValeur(0);
          var_vWD_QuaveRen_Serveur_Push.get("sTitre").setValeur(WDContexte.compact("3F438470DF41BA82D7690A34DCD56500F3AB756536AEEFE595E2ECC546192823E8466FA8DFCD007C58465A89B1E34A47"));
          var_vWD_QuaveRen_Serveur_Push.get("sMessage").setValeur(WDContexte.compact("F32A469E03183C4A50C8E52300312E39664F927E2E8C03958503AEC3B35F7F55A49B85CEEF7D627C69DF962D4E2569311CF1BED5776B4F8FAD594EAD8FC987AF"));
          var_vWD_QuaveRen_Serveur_Push.get("tabIdentifiantsAEnvoyer").setValeur(var_vWD_tab);
          WDObjet var_vWD_clientWS = WDWSManager.getClientWS("QuaveRen_Serveur_Push",  "QuaveRen_Serveur_Push");
          // The call uses the header held by the application object; its result is stored as a
          // four-byte integer and decides which toast is shown.
          var_vWD_erreur.setValeur(var_vWD_clientWS.invoquerMethode("EnvoiMsgAndroidNew",  GWDPIB_Folio_Mobile.instance.vWD_WSEnTete,  var_vWD_QuaveRen_Serveur_Push));
          // The two branches cover every result: a negative value shows the first message with
          // toast type 1, and zero or above shows the second with type 0.
          if(var_vWD_erreur.opInf(0))
          {
            WDAPIToast.toastAffiche(WDContexte.compact("D215BA2941E0E0A98970B3153C267EB3A7A187D0073A9069F280FCDEDDF0598A4D0419A902438D0DFE305D08BD5250E5"),  1,  1,  1);
          }
          else if(var_vWD_erreur.opSupEgal(0))
          {
            WDAPIToast.toastAffiche(WDContexte.compact("A7AD432C889EE6A853CC5D3EB6D85ECDF6EA8443A381381457C7F643D1C3F6CC9F5E8E69EBA915F6349A462620C4EFF150437251747B9D4C537F736658ED06F2"),  0,  1,  1);
          }
        }
      }
      catch(WDErreurNonFatale catched)
      {
        catched.catch_GEN();
      }
      catch(WDException catched)
      {
        catched.catch_GEN();
      }
    }
    
    @Override
    public int getSurchargeAgencement()
    {
      return 2;
    }
    
    @Override
    public void appliquerAgencement(int idAgencement)
    {
      super.appliquerAgencement(idAgencement);
      // Indexes outside 0 to 3 set no position, so such a layout leaves this button without one.
      switch(idAgencement)
      {
        case 0:
        {
          super.setPositionInitiale(95, 238);
        }
        break;
        case 1:
        {
          super.setPositionInitiale(307, 134);
        }
        break;
        case 2:
        {
          super.setPositionInitiale(422, 272);
        }
        break;
        case 3:
        {
          super.setPositionInitiale(647, 249);
        }
        break;
      }
    }
  }
}
