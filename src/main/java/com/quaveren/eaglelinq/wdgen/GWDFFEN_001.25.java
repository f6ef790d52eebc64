package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.api.WDAPICodeBarres;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIExe;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINotificationPush;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.WDObjetFactory;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDAbstractInstance;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.media.WDCodeBarres;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * The window holds the account and key fields, the push notification option, a scan button, a
 * validation button and a label.
 */
public class GWDFFEN_001 extends WDFenetre
      {
      
      public GWDSAI_Compte mWD_SAI_Compte;
      
      
      public GWDSAI_key mWD_SAI_key;
      
      
      public GWDINT_NotifPush mWD_INT_NotifPush;
      
      
      /**
       * This is compared with option 1 of mWD_INT_NotifPush when the validation button is clicked,
       * to tell whether the user changed the setting.
       */
      public WDObjet vWD_Notifbak;
      
      /**
       * The scan button reads a barcode and puts its raw value into the key field.
       */
      public class GWDBTN_SansNom1 extends WDBouton /*(Bouton)*/
         {
         @Override
         public void initialiserObjet()
            {
            // Base initialisation runs before any property is set here.
            super.initialiserObjet();
            
            super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
            super.setQuid(2538855735350060343L);
            super.setChecksum("616349742");
            super.setNom("BTN_SansNom1");
            setType(4);
            super.setBulle("");
            	  setLibelle("Scan du code sur DemoPortail");	// Ce bouton a un libellé !
            	  super.setMenuContextuelSysteme();
            	  setNote("","");
            	  super.setCurseurSouris(0);
            	  super.setNavigable(true);
            	  super.setEtatInitial(0);
            	  // The layout is applied during initialisation, so the current layout index must
            	  // already be known here.
            	  appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
            	  super.setPlan(1);
            	  super.setImageEtat(5);
            	  super.setImageFondEtat(5);
            	  super.setTailleMin(0,0);
            	  super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
            	  super.setVisibleInitial(true);
            	  super.setAltitude(11);
            	  setParamAccessibilite(false,"","");
            	  super.setNumTab(6);
            	  super.setLettreAppel(65535);
            	  super.setTypeBouton(0);
            	  super.setTypeActionPredefinie(0);
            	  setBoutonOnOff(false);
            	  super.setTauxParallaxe(0,0,false);
            	  super.setLibelleVAlign(1);
            	  super.setLibelleHAlign(4);
            	  super.setPresenceLibelle(true);
            	  super.setImage("E:\\Mes Projets Mobile\\IBFolio_Mobile\\qrcode.png?E5",0,2,5,null,null,null);
            	  setOpacite(100);
            	  super.setStyleLibelleRepos(GWDFFEN_001.this.getCouleur_GEN(-8388608),creerPolice_GEN("Droid Sans",-7.0F,2,0,1.0F,0.0F),0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
            	  super.setStyleLibelleSurvol(GWDFFEN_001.this.getCouleur_GEN(-8388608),creerPolice_GEN("Droid Sans",-7.0F,2,0,1.0F,0.0F),0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
            	  super.setStyleLibelleEnfonce(GWDFFEN_001.this.getCouleur_GEN(-8388608),creerPolice_GEN("Droid Sans",-7.0F,2,0,1.0F,0.0F),0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
            	  super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-1,true),GWDFFEN_001.this.getCouleur_GEN(-4210753),GWDFFEN_001.this.getCouleur_GEN(-1,true),2.000000,2.000000,1,1,0,null));
            	  super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-1,true),GWDFFEN_001.this.getCouleur_GEN(-4210753),GWDFFEN_001.this.getCouleur_GEN(-1,true),2.000000,2.000000,1,1,0,null));
            	  super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-1,true),GWDFFEN_001.this.getCouleur_GEN(-4210753),GWDFFEN_001.this.getCouleur_GEN(-1,true),2.000000,2.000000,1,1,0,null));
            	  super.setCadreGrise(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-1,true),GWDFFEN_001.this.getCouleur_GEN(-4210753),GWDFFEN_001.this.getCouleur_GEN(-1,true),2.000000,2.000000,1,1,0,null));
            	  super.setImageFond9Images(new int[] {1,4,1,2,2,2,1,4,1},10,10,8,8);
            	  super.setImageFond("E:\\Mes Projets Mobile\\IBFolio_Mobile\\80 Cirrus0032.png?E5_3NP_8_8_10_10",1,0,1,1);
            	  super.setParamAnimationChamp(41,32,300);
            	  super.setParamAnimationChamp(42,1,200);
            	  super.setMarges(3,3,2);
            	  super.setDefilementAutomatique(false);
            	  setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
            	  activerEcoute(); // Prévoir le traitement du clic, ouverture de fenêtre, etc.
            	  // This comes last, after every property is set and the click listener is on.
            	  super.terminerInitialisation();
            }
         @Override
         public int getSurchargeAgencement()
         {
           return 7;
         }
         @Override
         public void appliquerAgencement(int indexAgencement)
         {
           super.appliquerAgencement(indexAgencement);
           // Each of indexes 0 to 3 sets position, size and anchoring together. Any other index
           // keeps the base values.
           switch (indexAgencement)
           {
         case 0:
           super.setPositionInitiale(20, 169);
           super.setTailleInitiale(281, 43);
           super.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
           break;
         case 1:
           super.setPositionInitiale(2, 141);
           super.setTailleInitiale(200, 43);
           super.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
           break;
         case 2:
           super.setPositionInitiale(259, 202);
           super.setTailleInitiale(283, 43);
           super.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
           break;
         case 3:
           super.setPositionInitiale(564, 208);
           super.setTailleInitiale(200, 43);
           super.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
         }
         }
         @Override
         public void activerEcoute()
            {
            	  super.activerEcouteurClic();
            }
      	@Override
      	public void clicSurBoutonGauche()
      	{
      		// Base click handling runs before the barcode capture.
      		super.clicSurBoutonGauche();
            WDVarNonAllouee vDonnee = WDVarNonAllouee.ref;
            	  try
            	  {
              WDAbstractInstance vWD_MonCodeBarres = new WDInstance(new WDCodeBarres());
              // ErreurDetectee is checked right after this call, so it reflects the capture and
              // not an earlier step.
              vWD_MonCodeBarres.setValeur(WDAPICodeBarres.cbCapture(23));
              // The raw value is copied only when the capture raised no error and the content type
              // is 1. Otherwise the key field keeps its old value.
              if ((WDObjet.ErreurDetectee.opEgal(false,0)) &&
      			vWD_MonCodeBarres.getProp(EWDPropriete.PROP_TYPECONTENU).opEgal(1,0))
              {
               mWD_SAI_key.setValeur(vWD_MonCodeBarres.getProp(EWDPropriete.PROP_VALEURBRUTE));
              };
           } catch(WDErreurNonFatale e) {
              // Non-fatal errors from the capture are handled here, and the key field keeps its
              // old value.
              e.catch_GEN();
           } catch(WDException e) {
              e.catch_GEN();
           }
      	}
      	}
      
      
      public class GWDLIB_PutZoom extends WDLibelle
      {
         @Override
         public void initialiserObjet()
            {
            super.initialiserObjet();
            
            super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
            super.setQuid(2537796935875307619L);
            super.setChecksum("774127257");
            super.setNom("LIB_PutZoom");
            setType(3);
            super.setBulle("");
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0", 0));
            super.setLibelle("");
            	  setNote("","");
            	  super.setCurseurSouris(0);
            	  super.setEtatInitial(0);
            	  super.setPositionInitiale(52,10);
            	  super.setTailleInitiale(138,30);
            	  super.setPlan(3);
            	  super.setCadrageHorizontal(0);
            	  super.setCadrageVertical(1);
            	  super.setTailleMin(0,0);
            	  super.setTailleMax(134217727,134217727);
            	  super.setVisibleInitial(true);
            	  super.setAltitude(10);
            	  super.setAncrageInitial(0,1000,1000,1000,1000,0,false);
            	  setParamAccessibilite(false,"","");
            	  super.setEllipse(0x00008000);
            	  super.setTauxParallaxe(0,0,false);
            	  super.setPresenceLibelle(true);
            	  super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-2039584),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),creerPolice_GEN("Droid Sans",-13.0F,2,1,1.0F,0.0F),3,0,GWDFFEN_001.this.getCouleur_GEN(-8355712),0);
            	  super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-2039584),GWDFFEN_001.this.getCouleur_GEN(-10461088),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2.000000,2.000000,0,1,0,null),0,0,0,0);
            	  super.setParamAnimationChamp(42,1,200);
            	  setMiseABlancSiZero(false);
            	  setOpacite(100);
            	  super.setParamAnimationClignotementLibelle(300,GWDFFEN_001.this.getCouleur_GEN(-1,true),false);
            	  super.setDefilementAutomatique(false);
            	  super.terminerInitialisation();
            }
         /**
          * This is left empty, so the label sets up no click listener, unlike both buttons.
          */
         @Override
         public void activerEcoute()
            {
         	}
      	}
      
      
      
      /**
       * The validation button applies any change to the push notification option, then switches
       * the main window to plane 2.
       */
      public class GWDBTN_ValidPref extends WDBouton /*(Bouton)*/
         {
         @Override
         public void initialiserObjet()
            {
            super.initialiserObjet();
            
            super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
            super.setQuid(2560182210780280094L);
            super.setChecksum("626840678");
            super.setNom("BTN_ValidPref");
            setType(4);
            super.setBulle("");
            	  setLibelle("Ok\r\nFermer cette fenêtre");	// Ce bouton a un libellé !
            	  super.setMenuContextuelSysteme();
            	  setNote("","");
            	  super.setCurseurSouris(0);
            	  super.setNavigable(true);
            	  super.setEtatInitial(0);
            	  // The layout is applied before the fixed size below, so this button keeps 281 x
            	  // 67 in every layout. Only its position changes with the layout.
            	  appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
            	  super.setTailleInitiale(281,67);
            	  super.setPlan(4);
            	  super.setImageEtat(1);
            	  super.setImageFondEtat(5);
            	  super.setTailleMin(0,0);
            	  super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
            	  super.setVisibleInitial(true);
            	  super.setAltitude(12);
            	  // The layout switch of this button sets no anchoring, so this anchoring holds in
            	  // every layout.
            	  super.setAncrageInitial(4,1000,1000,500,1000,0,false);
            	  setParamAccessibilite(false,"","");
            	  super.setNumTab(7);
            	  super.setLettreAppel(65535);
            	  super.setTypeBouton(0);
            	  super.setTypeActionPredefinie(0);
            	  setBoutonOnOff(false);
            	  super.setTauxParallaxe(0,0,false);
            	  super.setLibelleVAlign(1);
            	  super.setLibelleHAlign(4);
            	  super.setPresenceLibelle(true);
            	  super.setImage("",0,2,1,null,null,null);
            	  setOpacite(100);
            	  super.setStyleLibelleRepos(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Arial",-8.0F,2,1,1.0F,0.0F),0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
            	  super.setStyleLibelleSurvol(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Arial",-8.0F,2,1,1.0F,0.0F),0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
            	  super.setStyleLibelleEnfonce(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Arial",-8.0F,2,1,1.0F,0.0F),0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
            	  super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-2039584),GWDFFEN_001.this.getCouleur_GEN(-10461088),GWDFFEN_001.this.getCouleur_GEN(-6723257),2.000000,2.000000,1,1,0,null));
            	  super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-2039584),GWDFFEN_001.this.getCouleur_GEN(-10461088),GWDFFEN_001.this.getCouleur_GEN(-1522000),2.000000,2.000000,1,1,0,null));
            	  super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-2039584),GWDFFEN_001.this.getCouleur_GEN(-10461088),GWDFFEN_001.this.getCouleur_GEN(-1149694),2.000000,2.000000,1,1,0,null));
            	  super.setCadreGrise(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-2039584),GWDFFEN_001.this.getCouleur_GEN(-10461088),GWDFFEN_001.this.getCouleur_GEN(-6723257),2.000000,2.000000,1,1,0,null));
            	  super.setImageFond9Images(new int[] {1,2,1,2,2,2,1,2,1},13,13,13,13);
            	  super.setImageFond("E:\\Mes Projets Mobile\\IBFolio_Mobile\\CA_MyPhone_Green.gif?E5_A1A6A1A6A1_3NP_13_13_13_13",1,0,1,6);
            	  super.setParamAnimationChamp(41,32,300);
            	  super.setParamAnimationChamp(42,1,200);
            	  super.setMarges(3,3,2);
            	  super.setDefilementAutomatique(false);
            	  setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
              activerEcoute(); // Prévoir le traitement du clic, ouverture de fenêtre, etc.
            	  super.terminerInitialisation();
            }
         @Override
         public int getSurchargeAgencement()
         {
           return 2;
         }
         @Override
         public void appliquerAgencement(int indexAgencement)
         {
           super.appliquerAgencement(indexAgencement);
           // Only indexes 0 to 3 set a position. Any other index keeps what the base method set.
           switch (indexAgencement)
           {
         case 0:
           super.setPositionInitiale(20, 350);
           break;
         case 1:
           super.setPositionInitiale(242, 217);
           break;
         case 2:
           super.setPositionInitiale(387, 386);
           break;
         case 3:
           super.setPositionInitiale(498, 374);
         }
         }
         @Override
         public void activerEcoute()
            {
            	  
              super.activerEcouteurClic();
           }
      	@Override
      	public void clicSurBoutonGauche()
      	{
      		// Base click handling runs before the notification logic.
      		super.clicSurBoutonGauche();
            	  try
        {
           // Nothing is saved and no question is asked unless option 1 of mWD_INT_NotifPush
           // differs from vWD_Notifbak. When they are equal, the click goes straight to the plane
           // change at the end.
           if (mWD_INT_NotifPush.get(1).opDiff(vWD_Notifbak))
           {
            if (mWD_INT_NotifPush.get(1).opEgal(false,0))
            {
             // Only a result of 1 turns notifications off. A result of 2 ticks option 1 again. Any
             // other result leaves the option unticked and saves nothing.
             WDObjet vMonResultat=WDAPIDialogue.dialogue(0);
             if (vMonResultat.opEgal(1,0))
             {
              // The stored parameter is set to 0 before push is turned off and before the "mobile"
              // record is changed. If a later step throws, this saved value stays.
              WDAPIPersist.sauveParametre(WDContexte.compact("93BF6497E135ABBF37A1C8C23472D9A8FFEFC9573152CF7D92CA5090606F40E0"),String.valueOf(new WDEntier4(0).Yb));
              WDAPINotificationPush.notifPushDesactive(new WDChaineU("COL_Push.D\u00e9sActivationNotifPush", 0));
              // The static field is read through the project instance so that the instance is obtained first
              WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("mobile"),WDAPIHF.getRubriqueSansCasseNiAccent("imei"), GWDPIB_Folio_Mobile.getInstance().vWD_gsIMEIvirtuel);
              // The record is changed only when a match was found. With no match, nothing is
              // written, but the message below is still shown.
              if (WDAPIHF.hTrouve().getBoolean() == true)
              {
         
               WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("identifiantservice").setValeur(WDObjetFactory.creerConst_GEN(""));
              
               WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("typeservice").setValeur(WDObjetFactory.creerConst_GEN(0));
              
               WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("infoperso").setValeur(mWD_SAI_Compte);
              
               // The platform value is the exeInfo result, a slash, then the Android version. For
               // example, "1.2" on Android 13 is stored as "1.2/13".
               WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("plateforme").setValeur(WDAPIExe.exeInfo(WDContexte.compact("207E1520293FCC58CE2EED38EC99B43E4745CB45392A641D7592BF73AAAB5DE1")).opPlus("/").opPlus(WDAPISys.sysVersionAndroid()));
              	// This writes back the record read above, now holding the cleared service id,
              	// service type 0 and the account field.
              	WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("mobile"));
             }
             // This message follows every confirmed turn-off, whether or not a record was updated.
             WDAPIDialogue.info("La désactivation des notifications peut prendre quelques heures avant d'être effective!");               
              }
              else 
              {
              if (vMonResultat.opEgal(2,0))
              {
               mWD_INT_NotifPush.get(1).setValeur(1);
              };
              };
             }
             else
             {
              // Turning notifications on saves 1 and takes effect only after a relaunch. No record
              // is changed on this path.
              WDAPIPersist.sauveParametre(WDContexte.compact("E42D223F29DE683CF2EE25D4BC6FDF844BDBF68ADE8E4BB7745C9EC7CA14D118"),String.valueOf(new WDEntier4(1).Yb));
              WDAPIDialogue.info("Pour activer les notifications (infos en temps réel), il faudra relancer cette appli Mobile encore une fois");
              };
             };
       			  // This runs after every click, changed or not, unless an error was thrown
       			  // earlier in the try block.
       			  GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN,2);
            } catch(WDErreurNonFatale e) {
               // A non-fatal error stops the remaining steps, including the plane change.
               e.catch_GEN();
            } catch(WDException e) {
               e.catch_GEN();
            }
      	}
      	}
      
      
            }
