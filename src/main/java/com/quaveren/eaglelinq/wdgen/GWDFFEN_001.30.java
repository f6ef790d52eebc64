package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre_Commun;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.WDObjetFactory;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;

/**
 * Window with its controls declared as inner classes. Each control's initialiserObjet sets fixed
 * properties, applies the layout for the window's current index (0 to 3), and ends with
 * terminerInitialisation.
 */
public class GWDFFEN_001 extends WDFenetre
{
    /**
     * These five fields are dereferenced without a null check in the logout handler, so they must
     * be assigned before BTN_Lien can be clicked.
     */
    public GWDSAI_key mWD_SAI_key;
    public GWDSAI_Pseudo mWD_SAI_Pseudo;
    public GWDSAI_Compte mWD_SAI_Compte;
    public GWDBAKUP_IMEI mWD_BAKUP_IMEI;
    /**
     * CMOD_LiveUpdate declares its own field with this name and type, so code inside that class
     * reaches its child, not this field.
     */
    public GWDIMG_Fond mWD_IMG_Fond;

    /**
     * Portrait background. It is shown for layout indices 0 and 2, and the landscape image for 1
     * and 3, so exactly one of the two is visible for any of the four indices.
     */
    public class GWDIMG_FondPortrait extends WDChampImage 
    {
        @Override
        public int getSurchargeAgencement()
        {
            return 0;
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            
            super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
            super.setRectCompPrincipal(0, 0, 320, 509);

            super.setQuid(2920353224772411888L);
            super.setChecksum("767630841");
            super.setNom("IMG_FondPortrait");
            setType(8);
            super.setBulle("");
            super.setLibelle("");
            
            super.setMenuContextuelSysteme();
            setNote("","");
            super.setCurseurSouris(0);
            super.setNavigable(false);
            super.setEtatInitial(1);
            super.setPositionInitiale(0,0);
            super.setTailleInitiale(320,509);
            
            // Same image and same 320x509 rectangle as the landscape version; only visibility
            // tells the two apart.
            setValeurInitiale("E:\\Mes Projets Mobile\\IBFolio_Mobile\\FondPlage.jpg");
            super.setPlan(6);
            super.setTailleMin(0, 0);
            super.setTailleMax(2147483647, 2147483647);
            
                // Layout here only toggles visibility. Position, size and anchor are set outside
                // the switch, so they are the same for every layout.
                appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
            
            super.setAltitude(31);
            super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0, false);
            setParamAccessibilite(false, "","");
            super.setTransparence(1);
            super.setParamImage(7, 0, true, 100);
            super.setSymetrie(0);
            super.setZoneClicage(false);
            setPCodeMultitouch(false);
            setChargementEnTacheDeFond(false);
            super.setOrientationExif(false);
            setParamAnimation(1,1,false, 300, true, false);
            super.setAnimationInitiale(false);
            super.setTauxParallaxe(0, 0, false);
            super.setPresenceLibelle(false);
            
            setOpacite(100);
            super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16579837), creerPolice_GEN("Arial", -8.0F, 2 ,0 , 1.0F, 0.0F), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-3355444) , GWDFFEN_001.this.getCouleur_GEN(-11776948) , GWDFFEN_001.this.getCouleur_GEN(-16777216,true), 2d, 2d , 0, 1, 0, null), 0, 0, 0, 0);
            
            super.setParamAnimationChamp(42, 1, 200);
            super.setMonochome(false);
            setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
            
            
            
            
            
            // Stays the last call; every property above has to be set before it.
            super.terminerInitialisation();
        }

        @Override
        public void appliquerAgencement(int index)
        {
            super.appliquerAgencement(index);
            // There is no default case. An index outside 0 to 3 leaves visibility as the
            // superclass set it, so both backgrounds may then show or hide together.
            switch (index)
            {
                case 1:
                    super.setVisibleInitial(false);
                    break;
                case 2:
                    super.setVisibleInitial(true);
                    break;
                case 3:
                    super.setVisibleInitial(false);
                    break;
                case 0:
                    super.setVisibleInitial(true);
                    break;
            }
        }
        
        @Override
        public void activerEcoute()
        {
        
        }
    }


    /**
     * Landscape background: the mirror of IMG_FondPortrait. It is visible for indices 1 and 3 and
     * hidden for 0 and 2.
     */
    public class GWDIMG_FondPaysage extends WDChampImage 
    {
        @Override
        public int getSurchargeAgencement()
        {
            return 0;
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            
            super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
            super.setRectCompPrincipal(0, 0, 320, 509);

            super.setQuid(2920357768855094944L);
            super.setChecksum("774915787");
            super.setNom("IMG_FondPaysage");
            setType(8);
            super.setBulle("");
            super.setLibelle("");
            
            super.setMenuContextuelSysteme();
            setNote("","");
            super.setCurseurSouris(0);
            super.setNavigable(false);
            super.setEtatInitial(1);
            super.setPositionInitiale(0,0);
            super.setTailleInitiale(320,509);
            
            setValeurInitiale("E:\\Mes Projets Mobile\\IBFolio_Mobile\\FondPlage.jpg");
            super.setPlan(6);
            super.setTailleMin(0, 0);
            super.setTailleMax(2147483647, 2147483647);
            
                appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
            
            super.setAltitude(32);
            super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0, false);
            setParamAccessibilite(false, "","");
            super.setTransparence(1);
            super.setParamImage(7, 0, true, 100);
            super.setSymetrie(0);
            super.setZoneClicage(false);
            setPCodeMultitouch(false);
            setChargementEnTacheDeFond(false);
            super.setOrientationExif(false);
            setParamAnimation(1,1,false, 300, true, false);
            super.setAnimationInitiale(false);
            super.setTauxParallaxe(0, 0, false);
            super.setPresenceLibelle(false);
            
            setOpacite(100);
            super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16579837), creerPolice_GEN("Arial", -8.0F, 2 ,0 , 1.0F, 0.0F), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-3355444) , GWDFFEN_001.this.getCouleur_GEN(-11776948) , GWDFFEN_001.this.getCouleur_GEN(-16777216,true), 2d, 2d , 0, 1, 0, null), 0, 0, 0, 0);
            
            super.setParamAnimationChamp(42, 1, 200);
            super.setMonochome(false);
            setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
            
            
            
            
            
            super.terminerInitialisation();
        }

        @Override
        public void appliquerAgencement(int index)
        {
            super.appliquerAgencement(index);
            // Each case must stay the opposite of the matching case in GWDIMG_FondPortrait, or
            // both backgrounds overlap or neither shows.
            switch (index)
            {
                case 1:
                    super.setVisibleInitial(true);
                    break;
                case 2:
                    super.setVisibleInitial(false);
                    break;
                case 3:
                    super.setVisibleInitial(true);
                    break;
                case 0:
                    super.setVisibleInitial(false);
                    break;
            }
        }
        
        @Override
        public void activerEcoute()
        {
        
        }
    }

    public class GWDLIB_Connexion extends WDLibelle 
    {
        @Override
        public int getSurchargeAgencement()
        {
            return 7;
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            
            super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());

            super.setQuid(2755682778476105418L);
            super.setChecksum("720960261");
            super.setNom("LIB_Connexion");
            setType(3);
            super.setBulle("");
            
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0", 0));
            super.setLibelle("Connexion en cours...");
            setNote("","");
            super.setCurseurSouris(0);
            super.setEtatInitial(0);
            
                // The layout for this label sets only position, size and anchor. The
                // setVisibleInitial(true) below therefore holds for every layout.
                appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
            
            super.setPlan(6);
            super.setCadrageHorizontal(1);
            super.setCadrageVertical(0);
            super.setTailleMin(0, 0);
            super.setTailleMax(2147483647, 2147483647);
            super.setVisibleInitial(true);
            super.setAltitude(33);
            setParamAccessibilite(false, "","");
            super.setEllipse(0);
            super.setTauxParallaxe(0, 0, false);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1), GWDFFEN_001.this.getCouleur_GEN(-16777216,true), creerPolice_GEN("Roboto", -11.0F, 2, 0, 1.0F, 0.0F), 3, 1, GWDFFEN_001.this.getCouleur_GEN(-16777216), 0);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-2039584) , GWDFFEN_001.this.getCouleur_GEN(-8355712) , GWDFFEN_001.this.getCouleur_GEN(-16777216,true), 2d, 2d , 0, 1, 0, null), 0, 0, 0, 0);
            super.setParamAnimationChamp(42, 1, 200);
            setMiseABlancSiZero(true);
            
            setOpacite(100);
            super.setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(-1,true), false);
            super.setDefilementAutomatique(false);
            
            
            
            
            super.terminerInitialisation();
        }

        @Override
        public void appliquerAgencement(int index)
        {
            super.appliquerAgencement(index);
            // Anchor arguments are identical in all four cases; only position and size vary. For
            // example, index 0 places it at 2,141 at 320x40.
            switch (index)
            {
                case 1:
                    super.setPositionInitiale(216,89);
                    super.setTailleInitiale(221,40);
                    super.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
                    break;
                case 2:
                    super.setPositionInitiale(242,321);
                    super.setTailleInitiale(316,32);
                    super.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
                    break;
                case 3:
                    super.setPositionInitiale(388,236);
                    super.setTailleInitiale(316,32);
                    super.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
                    break;
                case 0:
                    super.setPositionInitiale(2,141);
                    super.setTailleInitiale(320,40);
                    super.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
                    break;
            }
        }
        
        @Override
        public void activerEcoute()
        {
        
        }
    }

    public class GWDCMOD_LiveUpdate extends WDSuperChamp 
    {
        /**
         * Shadows the window's mWD_IMG_Fond field of the same type. Each CMOD_LiveUpdate instance
         * owns its own background child.
         */
        public GWDIMG_Fond mWD_IMG_Fond =  new GWDIMG_Fond();
        public GWDBTN_Mettre_a_jour mWD_BTN_Mettre_a_jour =  new GWDBTN_Mettre_a_jour();
        public GWDBTN_Ignorer mWD_BTN_Ignorer =  new GWDBTN_Ignorer();
        public GWDBTN_MAJ mWD_BTN_MAJ =  new GWDBTN_MAJ();
        public GWDLIB_MiseAJourDisponible mWD_LIB_MiseAJourDisponible =  new GWDLIB_MiseAJourDisponible();

        @Override
        public int getSurchargeAgencement()
        {
            return 3;
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            
            super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());

            super.setQuid(2924953267865497635L);
            super.setChecksum("743800035");
            super.setNom("CMOD_LiveUpdate");
            setType(40);
            super.setBulle("");
            
            super.setMenuContextuelSysteme();
            setNote("","");
            super.setNumTab(11);
            super.setEtatInitial(0);
            
                appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
            
            super.setValeurInitiale("");
            super.setPlan(9);
            super.setTailleMin(0, 0);
            super.setTailleMax(2147483647, 2147483647);
            super.setVisibleInitial(true);
            super.setAltitude(34);
            super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0, false);
            setParamAccessibilite(false, "","");
            super.setPersistant(false);
            super.setTauxParallaxe(0, 0, false);
            setCouleurTexteAutomatique(GWDFFEN_001.this.getCouleur_GEN(-16777215,true));
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-251658240,true) , GWDFFEN_001.this.getCouleur_GEN(-218103808, true) , GWDFFEN_001.this.getCouleur_GEN(-16777216,true), 2d, 2d , 0, 1, 0, null), 0, 0, 0, 0);
            
            // Children are initialised after the container's own properties and before
            // terminerInitialisation. This keeps the container set up before anything is added to
            // it.
            initialiserSousObjets();
            
            super.terminerInitialisation();
        }

        @Override
        public void appliquerAgencement(int index)
        {
            super.appliquerAgencement(index);
            switch (index)
            {
                // The initial width grows with the layout (533, 800, 1280) while the useful size
                // stays 320x107, which is the size layout 0 uses for both.
                case 1:
                    super.setPositionInitiale(0,41);
                    super.setTailleInitiale(533,107);
                    super.setTailleUtile(320,107);
                    break;
                case 2:
                    super.setPositionInitiale(0,77);
                    super.setTailleInitiale(800,107);
                    super.setTailleUtile(320,107);
                    break;
                case 3:
                    super.setPositionInitiale(0,53);
                    super.setTailleInitiale(1280,107);
                    super.setTailleUtile(320,107);
                    break;
                case 0:
                    super.setPositionInitiale(0,29);
                    super.setTailleInitiale(320,107);
                    super.setTailleUtile(320,107);
                    break;
            }
        }
        
        @Override
        public void activerEcoute()
        {
        
        }
        
        
        @Override
        public void initialiserSousObjets()
        {
            // Children are initialised first and then registered in the order below. The string
            // passed to ajouter is the registered name, not the field name.
            super.initialiserSousObjets();
            
            mWD_IMG_Fond.initialiserObjet();
            super.ajouter("IMG_Fond",mWD_IMG_Fond);
            
            mWD_BTN_Mettre_a_jour.initialiserObjet();
            // The registered name keeps the accented "à", unlike the field name. Lookups by name
            // must use this spelling.
            super.ajouter("BTN_Mettre_à_jour",mWD_BTN_Mettre_a_jour);
            
            mWD_BTN_Ignorer.initialiserObjet();
            super.ajouter("BTN_Ignorer",mWD_BTN_Ignorer);
            
            mWD_BTN_MAJ.initialiserObjet();
            super.ajouter("BTN_MAJ",mWD_BTN_MAJ);
            
            mWD_LIB_MiseAJourDisponible.initialiserObjet();
            super.ajouter("LIB_MiseAJourDisponible",mWD_LIB_MiseAJourDisponible);
        }

        @Override
        public void declarerGlobale()
        {
        
        }
    }

    /**
     * "Se déconnecter" button. It is the only control shown here whose activerEcoute does
     * anything, so it is the only one that reacts to clicks.
     */
    public class GWDBTN_Lien extends WDBouton 
    {
        @Override
        public int getSurchargeAgencement()
        {
            return 7;
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            
            super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());

            super.setQuid(2920054338024607967L);
            super.setChecksum("793884146");
            super.setNom("BTN_Lien");
            setType(4);
            super.setBulle("");
            
            setLibelle("Se déconnecter");
            super.setMenuContextuel(null);
            setNote("","");
            super.setCurseurSouris(32649);
            super.setNavigable(false);
            super.setEtatInitial(0);
            
                appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
            
            super.setPlan(4);
            super.setImageEtat(1);
            super.setImageFondEtat(1);
            super.setTailleMin(0, 0);
            // 134217727 is 2^27 - 1. This is smaller than the 2147483647 (Integer.MAX_VALUE) limit
            // the other controls use.
            super.setTailleMax(134217727, 134217727);
            super.setVisibleInitial(true);
            super.setAltitude(30);
            setParamAccessibilite(false, "","");
            super.setNumTab(-1);
            super.setLettreAppel(0);
            super.setTypeBouton(0);
            super.setTypeActionPredefinie(0);
            setBoutonOnOff(false);
            super.setTauxParallaxe(0, 0, false);
            super.setLibelleVAlign(1);
            super.setLibelleHAlign(1);
            super.setPresenceLibelle(true);
            super.setImage("", 0, 1, 1, null, null, null);
            
            setOpacite(100);
            super.setStyleLibelleRepos(GWDFFEN_001.this.getCouleur_GEN(-6710785), creerPolice_GEN("Verdana", -8.0F, 2, 4, 1.0F, 0.0F), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
            super.setStyleLibelleSurvol(GWDFFEN_001.this.getCouleur_GEN(-6710785), creerPolice_GEN("Verdana", -8.0F, 2, 4, 1.0F, 0.0F), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
            super.setStyleLibelleEnfonce(GWDFFEN_001.this.getCouleur_GEN(-6710785), creerPolice_GEN("Verdana", -8.0F, 2, 4, 1.0F, 0.0F), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
            super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-234881024,true) , GWDFFEN_001.this.getCouleur_GEN(-218103808, true) , GWDFFEN_001.this.getCouleur_GEN(-16777216,true), 2d, 2d , 0, 1, 0, null));
            super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-234881024,true) , GWDFFEN_001.this.getCouleur_GEN(-218103808, true) , GWDFFEN_001.this.getCouleur_GEN(-16777216,true), 2d, 2d , 0, 1, 0, null));
            super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-6710785) , GWDFFEN_001.this.getCouleur_GEN(-15132289) , GWDFFEN_001.this.getCouleur_GEN(-16777216,true), 2d, 2d , 1, 1, 0, null));
            super.setCadreGrise(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-234881024,true) , GWDFFEN_001.this.getCouleur_GEN(-218103808, true) , GWDFFEN_001.this.getCouleur_GEN(-16777216,true), 2d, 2d , 0, 1, 0, null));
            super.setImageFondTroisImage();
            super.setImageFond("", 1, 0, 2, 1);
            // Two animation settings with different first arguments (41 and 42); both calls are
            // kept.
            super.setParamAnimationChamp(41, 32, 300);
            super.setParamAnimationChamp(42, 1, 200);
            super.setMarges(3, 3, 2);
            super.setDefilementAutomatique(false);
            setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
            
            
            
            
            // Registers the click listener before terminerInitialisation. Without this call
            // clicSurBoutonGauche is never reached.
            activerEcoute();
            
            super.terminerInitialisation();
        }

        @Override
        public void appliquerAgencement(int index)
        {
            super.appliquerAgencement(index);
            // Only the position changes between layouts. Size stays 171x40 and the anchor
            // arguments are the same in every case.
            switch (index)
            {
                case 1:
                    super.setPositionInitiale(11,230);
                    super.setTailleInitiale(171,40);
                    super.setAncrageInitial(4, 1000, 1000, 500, 1000, 0, false);
                    break;
                case 2:
                    super.setPositionInitiale(38,399);
                    super.setTailleInitiale(171,40);
                    super.setAncrageInitial(4, 1000, 1000, 500, 1000, 0, false);
                    break;
                case 3:
                    super.setPositionInitiale(87,387);
                    super.setTailleInitiale(171,40);
                    super.setAncrageInitial(4, 1000, 1000, 500, 1000, 0, false);
                    break;
                case 0:
                    super.setPositionInitiale(75,467);
                    super.setTailleInitiale(171,40);
                    super.setAncrageInitial(4, 1000, 1000, 500, 1000, 0, false);
                    break;
            }
        }
        
        @Override
        public void activerEcoute()
        {
            super.activerEcouteurClic();
        }
        
        
        /**
         * Asks for confirmation, then clears the four account fields and closes the main window.
         * The superclass handler runs first.
         */
        @Override
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            try
            {
                
                WDObjet reponse;
                // The answer is compared with 1 and with 2. Any other value matches neither
                // branch, so nothing changes.
                reponse = WDAPIDialogue.dialogue(1);
                if (reponse.opEgal(1, 0))
                {
                    // Logout confirmed: clear the stored credentials and close the main window
                    GWDFFEN_001.this.mWD_SAI_Compte.setValeur(WDObjetFactory.creerConst_GEN(""));
                    GWDFFEN_001.this.mWD_SAI_Pseudo.setValeur(WDObjetFactory.creerConst_GEN(""));
                    GWDFFEN_001.this.mWD_SAI_key.setValeur(WDObjetFactory.creerConst_GEN(""));
                    // All four fields are emptied before the message and the window close. A
                    // failure in the later calls still leaves them cleared.
                    GWDFFEN_001.this.mWD_BAKUP_IMEI.setValeur(WDObjetFactory.creerConst_GEN(""));
                    WDAPIDialogue.info(WDContexte.compact("BBAE33F841763E069A67EBD443A3115970DEB43E79A379F0199A027F1E558A7C854CBE00CEE65BE72281E8CF23807FBAE122A54AEE42EDD5098B53BC6580E2C5"));
                    // The window closed is the one held by the project singleton's mWD_FEN_001,
                    // not necessarily this instance.
                    WDAPIFenetre_Commun.ferme(GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001);
                }
                else if (reponse.opEgal(2, 0))
                {
                    // Cancelled: nothing to do
                }
            }
            catch(WDErreurNonFatale exception)
            {
                // If WDErreurNonFatale derives from WDException, this clause must stay above the
                // WDException one, or Java rejects the second clause as unreachable.
                exception.catch_GEN();
            }
            catch(WDException exception)
            {
                exception.catch_GEN();
            }

        }
    }

}
