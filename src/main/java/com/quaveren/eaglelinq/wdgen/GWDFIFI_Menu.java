package com.quaveren.eaglelinq.wdgen;

import app.color.ColorValue;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate_Commun;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIVM_Commun;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.WDObjetFactory;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;
import fr.pcsoft.wdjava.ui.style.degrade.WDDegradeFactory;

public class GWDFIFI_Menu extends WDFenetreInterne
{

    /**
     * GWDIMG_Bandeau
     */
    public GWDIMG_Bandeau mWD_IMG_Bandeau;

    /**
     * Banner image covering the full 320-pixel width and the top 48 pixels of the 320x455 window.
     * Its rectangle also contains the title label (x=49, y=13, 223x21) and BTN_MENU (x=8, y=9,
     * 32x32), so moving or shrinking the banner changes the backdrop behind both. It has no click
     * handling: its activerEcoute is empty and its initialiserObjet never calls it.
     */
    public class GWDIMG_Bandeau extends WDChampImage
    {

        /**
         * Follows the sequence shared by every control here: super.initialiserObjet first, then
         * attachment to the enclosing window through getWDFenetreInterneThis, then property
         * setters, and terminerInitialisation last. New setters belong before
         * terminerInitialisation so they are part of the control's initialization. Each control's
         * quid and checksum constants are its own; no two controls in this window share them.
         */
        public void initialiserObjet()
        {
            super.initialiserObjet();
            // Binds the control to the outer GWDFIFI_Menu instance. Inner classes reach it with
            // GWDFIFI_Menu.this, so a control can only be created through an existing window
            // object, which is what creerChamps does.
            setFenetreInterne(GWDFIFI_Menu.this.getWDFenetreInterneThis());
            // The main rectangle (0, 0, 320, 48) repeats the initial position and size set a few
            // lines below. If the banner is resized, change all three places together so the
            // values agree.
            setRectCompPrincipal(0, 0, 320, 48);
            setQuid(2750774618701943842L);
            setChecksum("722508115");
            setNom("IMG_Bandeau");
            setType(8);
            setBulle("");
            setLibelle("");
            setMenuContextuel(null);
            setNote("", "");
            setCurseurSouris(0);
            setNavigable(false);
            setEtatInitial(1);
            setPositionInitiale(0, 0);
            setTailleInitiale(320, 48);
            setValeurInitiale("");
            setPlan(0);
            setTailleMin(0, 0);
            // Integer.MAX_VALUE on both axes leaves the image with no maximum size. The buttons
            // use 134217727 instead, a smaller bound that is still far beyond any screen.
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(1);
            setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
            setParamAccessibilite(false, "", "");
            setTransparence(1);
            setParamImage(1, 0, true, 100);
            setSymetrie(0);
            setZoneClicage(false);
            setPCodeMultitouch(false);
            setChargementEnTacheDeFond(false);
            setOrientationExif(false);
            setParamAnimation(1, 1, false, 300, true, false);
            setAnimationInitiale(false);
            setTauxParallaxe(0, 0, false);
            // The caption flag is off for the banner, so the label style passed next is configured
            // but no caption text is set (setLibelle received an empty string).
            setPresenceLibelle(false);
            setOpacite(100);
            setStyleLibelle(GWDFIFI_Menu.this.getCouleur_GEN(-16579837),
                    creerPolice_GEN("Arial", -8.0F, 2, 0, 1.0F, 0.0F), -1, 0,
                    GWDFIFI_Menu.this.getCouleur_GEN(-8355712));
            // The outer frame uses a two-colour gradient built by WDDegradeFactory. The two
            // gradient colours go through the two-argument getCouleur_GEN with false, while the
            // frame's other colours use the one-argument form.
            setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFIFI_Menu.this.getCouleur_GEN(-3355444),
                    GWDFIFI_Menu.this.getCouleur_GEN(-11776948), WDDegradeFactory.creerDegrade_GEN(90, null, new ColorValue[]
                        {
                            GWDFIFI_Menu.this.getCouleur_GEN(-12509439, false),
                            GWDFIFI_Menu.this.getCouleur_GEN(-8823220, false)
                        }), 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
            // Animation parameters with first argument 42 are set on every control in this window.
            // The buttons also set a second entry with first argument 41.
            setParamAnimationChamp(42, 1, 200);
            setMonochome(false);
            setStyleMonochrome(GWDFIFI_Menu.this.getCouleur_GEN(-16777216, true));
            // Closes initialization without calling activerEcoute, unlike the buttons, which
            // register their click listener just before this call.
            terminerInitialisation();
        }

        /**
         * Intentionally empty and never called by initialiserObjet above, so the banner reacts to
         * no input.
         */
        public void activerEcoute()
        {
        }
    }

    /**
     * LIB_Welcome
     */
    public GWDLIB_Welcome mWD_LIB_Welcome;

    /**
     * Static title label in the banner row, to the right of BTN_MENU. BTN_MENU ends at x=40 (8+32)
     * and this label starts at x=49, leaving a 9-pixel gap; widening the button past 49 would
     * overlap the text. The label is 223 pixels wide, so it ends at x=272 inside the 320-pixel
     * banner.
     */
    public class GWDLIB_Welcome extends WDLibelle
    {

        /**
         * Same initialization sequence as the banner, with label-specific setters such as
         * alignment, ellipsis and input mask. Like the banner, it skips activerEcoute and so
         * registers no listener.
         */
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetreInterne(GWDFIFI_Menu.this.getWDFenetreInterneThis());
            setQuid(2750774618701812770L);
            setChecksum("722374763");
            setNom("LIB_Welcome");
            setType(3);
            setBulle("");
            setTypeSaisie(0);
            setMasqueSaisie(new WDChaineU("0", 0));
            setLibelle("Menu IB Folio Mobile");
            setNote("", "");
            setCurseurSouris(0);
            setEtatInitial(0);
            setPositionInitiale(49, 13);
            setTailleInitiale(223, 21);
            setPlan(0);
            setCadrageHorizontal(0);
            setCadrageVertical(0);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(2);
            setAncrageInitial(0, 1000, 1000, 500, 1000, 0, false);
            setParamAccessibilite(false, "", "");
            setEllipse(0);
            setTauxParallaxe(0, 0, false);
            setPresenceLibelle(true);
            // The first colour argument, -1522000, is also the third colour of every stacked
            // button's hover frame, so the title and hovered buttons share that value.
            setStyleLibelle(GWDFIFI_Menu.this.getCouleur_GEN(-1522000), GWDFIFI_Menu.this.getCouleur_GEN(-16777216, true),
                    creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), 3, 0, GWDFIFI_Menu.this.getCouleur_GEN(-8355712), 0);
            setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFIFI_Menu.this.getCouleur_GEN(-3355444),
                    GWDFIFI_Menu.this.getCouleur_GEN(-11776948), GWDFIFI_Menu.this.getCouleur_GEN(-16777216, true), 2.0,
                    2.0, 0, 1, 0, null), 0, 0, 0, 0);
            setParamAnimationChamp(42, 1, 200);
            setMiseABlancSiZero(true);
            setOpacite(100);
            setParamAnimationClignotementLibelle(300, GWDFIFI_Menu.this.getCouleur_GEN(-1, true), false);
            setDefilementAutomatique(false);
            terminerInitialisation();
        }

        /**
         * Empty, like the banner's: the title label takes no clicks.
         */
        public void activerEcoute()
        {
        }
    }

    /**
     * BTN_Fermer1
     */
    public GWDBTN_Fermer1 mWD_BTN_Fermer1;

    /**
     * Close button at the bottom of the stack. It sits at y=391, which leaves a 14-pixel gap below
     * the configuration button (329+48=377), and its tab number 8 makes it the last stop in
     * keyboard order. Unlike the other stacked buttons, its handler does not hide the sliding
     * window; it ends the program.
     */
    public class GWDBTN_Fermer1 extends WDBouton
    {

        public void initialiserObjet()
        {
            // All stacked buttons share this body apart from name, caption, position, tab number,
            // altitude, icon and caption colour. A style change made in one of them has to be
            // copied into the others to keep the menu uniform.
            super.initialiserObjet();
            setFenetreInterne(GWDFIFI_Menu.this.getWDFenetreInterneThis());
            setQuid(2750776615878519875L);
            setChecksum("739290149");
            setNom("BTN_Fermer1");
            setType(4);
            setBulle("");
            // The four leading spaces are part of the caption and shift the text right. Every
            // stacked button's caption starts with the same four spaces, so keep the prefix when
            // renaming an entry or its text will no longer line up with the others.
            setLibelle("    Fermer");
            setMenuContextuel(null);
            setNote("", "");
            setCurseurSouris(0);
            setNavigable(true);
            setEtatInitial(0);
            // Position (0, 391) with size 318x48: the buttons are two pixels narrower than the
            // 320-pixel window and all start at x=0.
            setPositionInitiale(0, 391);
            setTailleInitiale(318, 48);
            setPlan(0);
            setImageEtat(5);
            setImageFondEtat(5);
            setTailleMin(0, 0);
            // Buttons cap their size at 134217727 on both axes, while the image and labels use
            // Integer.MAX_VALUE.
            setTailleMax(134217727, 134217727);
            setVisibleInitial(true);
            setAltitude(3);
            setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
            setParamAccessibilite(false, "", "");
            // Tab numbers follow the vertical order on screen, not the order of declaration in
            // this class: BTN_MENU 1, News 2 (y=65), BestTrades 3 (y=115), BestTrades2 4 (y=165),
            // PRT 5 (y=215), BestTrades3 6 (y=279), BestTrades1 7 (y=329) and this button 8
            // (y=391). Moving a button means renumbering the others to keep that order.
            setNumTab(8);
            // 65535 is the hot-key value on every stacked button; BTN_MENU passes 0 instead.
            setLettreAppel(65535);
            setTypeBouton(3);
            setTypeActionPredefinie(0);
            setBoutonOnOff(false);
            setTauxParallaxe(0, 0, false);
            setLibelleVAlign(1);
            setLibelleHAlign(6);
            setPresenceLibelle(true);
            setImage("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ActivAndroid 4-HoloDark_Pict_Close_16_5.png?E5", 0, 1, 5,
                    null, null, null);
            setOpacite(100);
            setStyleLibelleRepos(GWDFIFI_Menu.this.getCouleur_GEN(-12533505),
                    creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F), 0,
                    GWDFIFI_Menu.this.getCouleur_GEN(-8355712));
            setStyleLibelleSurvol(GWDFIFI_Menu.this.getCouleur_GEN(-12533505),
                    creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F), 0,
                    GWDFIFI_Menu.this.getCouleur_GEN(-8355712));
            setStyleLibelleEnfonce(GWDFIFI_Menu.this.getCouleur_GEN(-12533505),
                    creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F), 0,
                    GWDFIFI_Menu.this.getCouleur_GEN(-8355712));
            // The four frames (rest, hover, pressed, greyed) differ only in their third colour:
            // -13355980 for rest and greyed, -1522000 for hover and -3236311 for pressed. Every
            // stacked button repeats this exact set, so the visual feedback comes from the frame,
            // not from the caption style.
            setCadreRepos(WDCadreFactory.creerCadre_GEN(2, GWDFIFI_Menu.this.getCouleur_GEN(-12040120),
                    GWDFIFI_Menu.this.getCouleur_GEN(-16777216), GWDFIFI_Menu.this.getCouleur_GEN(-13355980), 2.0, 2.0,
                    1, 1, 0, null));
            setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, GWDFIFI_Menu.this.getCouleur_GEN(-12040120),
                    GWDFIFI_Menu.this.getCouleur_GEN(-16777216), GWDFIFI_Menu.this.getCouleur_GEN(-1522000), 2.0, 2.0,
                    1, 1, 0, null));
            setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, GWDFIFI_Menu.this.getCouleur_GEN(-12040120),
                    GWDFIFI_Menu.this.getCouleur_GEN(-16777216), GWDFIFI_Menu.this.getCouleur_GEN(-3236311), 2.0, 2.0,
                    1, 1, 0, null));
            setCadreGrise(WDCadreFactory.creerCadre_GEN(2, GWDFIFI_Menu.this.getCouleur_GEN(-12040120),
                    GWDFIFI_Menu.this.getCouleur_GEN(-16777216), GWDFIFI_Menu.this.getCouleur_GEN(-13355980), 2.0, 2.0,
                    1, 1, 0, null));
            // The nine-entry array and the background image on the next call are identical across
            // the stacked buttons. Change them together in every button, or one entry will render
            // differently from the rest.
            setImageFond9Images(new int[]
                {
                    1, 4, 1, 2, 2, 2, 1, 4, 1
                }, 10, 10, 6, 9);
            setImageFond("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ActivAndroid 4-HoloDark_Btn_Std2.png?E5_3NP_9_6_10_10",
                    1, 0, 1, 1);
            // Two animation entries are registered, one with first argument 41 and one with 42.
            // The labels and the banner register only the 42 entry.
            setParamAnimationChamp(41, 32, 300);
            setParamAnimationChamp(42, 1, 200);
            setMarges(3, 3, 2);
            setDefilementAutomatique(false);
            setStyleMonochrome(GWDFIFI_Menu.this.getCouleur_GEN(-16777216, true));
            // The listener is registered before terminerInitialisation, inside the initialization
            // sequence. The banner and labels leave this step out and therefore never reach a
            // click handler.
            activerEcoute();
            terminerInitialisation();
        }

        /**
         * Enables click listening for this button, which is the path by which clicSurBoutonGauche
         * below is reached. Removing this call would leave the handler in place but unused.
         */
        public void activerEcoute()
        {
            activerEcouteurClic();
        }

        /**
         * Calls the base handler first, then ends the program. Any WDErreurNonFatale or
         * WDException raised by the end-of-program call is handed to its catch_GEN instead of
         * escaping the handler. The same two-catch shape wraps every handler in this window.
         */
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            try
            {
                // Terminates the program. No sliding-window call follows, unlike the other stacked
                // buttons, since nothing remains to show once the program has ended.
                WDAPIVM_Commun.finProgramme();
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
    }

    /**
     * BTN_News
     */
    public GWDBTN_News mWD_BTN_News;

    /**
     * First stacked entry, at y=65 just below the 48-pixel banner (a 17-pixel gap), with tab
     * number 2. Its handler switches the main window to display code 1 and closes the side menu.
     */
    public class GWDBTN_News extends WDBouton
    {

        public void initialiserObjet()
        {
            // Same sequence as the close button. Only the caption, position (0, 65), tab 2,
            // altitude 4, icon and white caption colour (-1) differ.
            super.initialiserObjet();
            setFenetreInterne(GWDFIFI_Menu.this.getWDFenetreInterneThis());
            setQuid(2750777096915755671L);
            setChecksum("740188905");
            setNom("BTN_News");
            setType(4);
            setBulle("");
            setLibelle("    Mes News");
            setMenuContextuel(null);
            setNote("", "");
            setCurseurSouris(0);
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(0, 65);
            setTailleInitiale(318, 48);
            setPlan(0);
            setImageEtat(5);
            setImageFondEtat(5);
            setTailleMin(0, 0);
            setTailleMax(134217727, 134217727);
            setVisibleInitial(true);
            setAltitude(4);
            setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
            setParamAccessibilite(false, "", "");
            setNumTab(2);
            setLettreAppel(65535);
            setTypeBouton(3);
            setTypeActionPredefinie(0);
            setBoutonOnOff(false);
            setTauxParallaxe(0, 0, false);
            setLibelleVAlign(1);
            setLibelleHAlign(6);
            setPresenceLibelle(true);
            setImage("E:\\Mes Projets Mobile\\IBFolio_Mobile\\news@DPI160.png?E5", 0, 2, 5, null, null, null);
            setOpacite(100);
            setStyleLibelleRepos(GWDFIFI_Menu.this.getCouleur_GEN(-1),
                    creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F), 0,
                    GWDFIFI_Menu.this.getCouleur_GEN(-8355712));
            setStyleLibelleSurvol(GWDFIFI_Menu.this.getCouleur_GEN(-1),
                    creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F), 0,
                    GWDFIFI_Menu.this.getCouleur_GEN(-8355712));
            setStyleLibelleEnfonce(GWDFIFI_Menu.this.getCouleur_GEN(-1),
                    creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F), 0,
                    GWDFIFI_Menu.this.getCouleur_GEN(-8355712));
            setCadreRepos(WDCadreFactory.creerCadre_GEN(2, GWDFIFI_Menu.this.getCouleur_GEN(-12040120),
                    GWDFIFI_Menu.this.getCouleur_GEN(-16777216), GWDFIFI_Menu.this.getCouleur_GEN(-13355980), 2.0, 2.0,
                    1, 1, 0, null));
            setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, GWDFIFI_Menu.this.getCouleur_GEN(-12040120),
                    GWDFIFI_Menu.this.getCouleur_GEN(-16777216), GWDFIFI_Menu.this.getCouleur_GEN(-1522000), 2.0, 2.0,
                    1, 1, 0, null));
            setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, GWDFIFI_Menu.this.getCouleur_GEN(-12040120),
                    GWDFIFI_Menu.this.getCouleur_GEN(-16777216), GWDFIFI_Menu.this.getCouleur_GEN(-3236311), 2.0, 2.0,
                    1, 1, 0, null));
            setCadreGrise(WDCadreFactory.creerCadre_GEN(2, GWDFIFI_Menu.this.getCouleur_GEN(-12040120),
                    GWDFIFI_Menu.this.getCouleur_GEN(-16777216), GWDFIFI_Menu.this.getCouleur_GEN(-13355980), 2.0, 2.0,
                    1, 1, 0, null));
            setImageFond9Images(new int[]
                {
                    1, 4, 1, 2, 2, 2, 1, 4, 1
                }, 10, 10, 6, 9);
            setImageFond("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ActivAndroid 4-HoloDark_Btn_Std2.png?E5_3NP_9_6_10_10",
                    1, 0, 1, 1);
            setParamAnimationChamp(41, 32, 300);
            setParamAnimationChamp(42, 1, 200);
            setMarges(3, 3, 2);
            setDefilementAutomatique(false);
            setStyleMonochrome(GWDFIFI_Menu.this.getCouleur_GEN(-16777216, true));
            // Registers the click listener before terminerInitialisation, as in the other stacked
            // buttons.
            activerEcoute();
            terminerInitialisation();
        }

        public void activerEcoute()
        {
            activerEcouteurClic();
        }

        /**
         * Three steps run in a fixed order: set the main window's plan to 2, call fWD_modifDisplay
         * with 1, then hide sliding window 0. Because the hide call is last in the try block, an
         * exception in either earlier step leaves the side menu open and hands the error to
         * catch_GEN.
         */
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            try
            {
                // Reaches the project through getInstance(), while the next line reads the static
                // field instance directly. Both must refer to the same project object for the plan
                // change and the display change to land on one window. Plan 2 is shared by the
                // four display buttons (News, BestTrades, BestTrades2, PRT).
                GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN, 2);
                // Display code 1 belongs to this button. The sibling buttons pass 2 (BestTrades),
                // 3 (BestTrades2) and 4 (PRT), matching their top-to-bottom order at y=115, 165
                // and 215. Keep the numbers unique so each entry opens its own view.
                GWDPIB_Folio_Mobile.instance.getFenetre001().fWD_modifDisplay(new WDEntier4(1));
                // The boolean is converted with WDBooleen.getInt() because this two-argument form
                // of fenCoulissanteVisible takes an int. Passing false hides sliding window 0, the
                // one this menu's buttons open and close.
                WDAPIFenetre.fenCoulissanteVisible(0, new WDBooleen(false).getInt());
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
    }

    /**
     * BTN_BestTrades
     */
    public GWDBTN_BestTrades mWD_BTN_BestTrades;

    /**
     * Second stacked entry at y=115, two pixels below News (65+48=113), with tab number 3. Its
     * handler uses display code 2 with the same plan-2, then hide sequence as News.
     */
    public class GWDBTN_BestTrades extends WDBouton
    {

        public void initialiserObjet()
        {
            // Identical to the News button apart from name, caption, position (0, 115), tab 3,
            // altitude 5 and icon. The icon file is the same one used by BTN_BestTrades2.
            super.initialiserObjet();
            setFenetreInterne(GWDFIFI_Menu.this.getWDFenetreInterneThis());
            setQuid(2750777105505823597L);
            setChecksum("740322241");
            setNom("BTN_BestTrades");
            setType(4);
            setBulle("");
            setLibelle("    Trades de la communaut\u00E9");
            setMenuContextuel(null);
            setNote("", "");
            setCurseurSouris(0);
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(0, 115);
            setTailleInitiale(318, 48);
            setPlan(0);
            setImageEtat(5);
            setImageFondEtat(5);
            setTailleMin(0, 0);
            setTailleMax(134217727, 134217727);
            setVisibleInitial(true);
            setAltitude(5);
            setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
            setParamAccessibilite(false, "", "");
            setNumTab(3);
            setLettreAppel(65535);
            setTypeBouton(3);
            setTypeActionPredefinie(0);
            setBoutonOnOff(false);
            setTauxParallaxe(0, 0, false);
            setLibelleVAlign(1);
            setLibelleHAlign(6);
            setPresenceLibelle(true);
            setImage("E:\\Mes Projets Mobile\\IBFolio_Mobile\\reseau@DPI160.png?E5", 0, 2, 5, null, null, null);
            setOpacite(100);
            setStyleLibelleRepos(GWDFIFI_Menu.this.getCouleur_GEN(-1),
                    creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F), 0,
                    GWDFIFI_Menu.this.getCouleur_GEN(-8355712));
            setStyleLibelleSurvol(GWDFIFI_Menu.this.getCouleur_GEN(-1),
                    creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F), 0,
                    GWDFIFI_Menu.this.getCouleur_GEN(-8355712));
            setStyleLibelleEnfonce(GWDFIFI_Menu.this.getCouleur_GEN(-1),
                    creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F), 0,
                    GWDFIFI_Menu.this.getCouleur_GEN(-8355712));
            setCadreRepos(WDCadreFactory.creerCadre_GEN(2, GWDFIFI_Menu.this.getCouleur_GEN(-12040120),
                    GWDFIFI_Menu.this.getCouleur_GEN(-16777216), GWDFIFI_Menu.this.getCouleur_GEN(-13355980), 2.0, 2.0,
                    1, 1, 0, null));
            setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, GWDFIFI_Menu.this.getCouleur_GEN(-12040120),
                    GWDFIFI_Menu.this.getCouleur_GEN(-16777216), GWDFIFI_Menu.this.getCouleur_GEN(-1522000), 2.0, 2.0,
                    1, 1, 0, null));
            setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, GWDFIFI_Menu.this.getCouleur_GEN(-12040120),
                    GWDFIFI_Menu.this.getCouleur_GEN(-16777216), GWDFIFI_Menu.this.getCouleur_GEN(-3236311), 2.0, 2.0,
                    1, 1, 0, null));
            setCadreGrise(WDCadreFactory.creerCadre_GEN(2, GWDFIFI_Menu.this.getCouleur_GEN(-12040120),
                    GWDFIFI_Menu.this.getCouleur_GEN(-16777216), GWDFIFI_Menu.this.getCouleur_GEN(-13355980), 2.0, 2.0,
                    1, 1, 0, null));
            setImageFond9Images(new int[]
                {
                    1, 4, 1, 2, 2, 2, 1, 4, 1
                }, 10, 10, 6, 9);
            setImageFond("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ActivAndroid 4-HoloDark_Btn_Std2.png?E5_3NP_9_6_10_10",
                    1, 0, 1, 1);
            setParamAnimationChamp(41, 32, 300);
            setParamAnimationChamp(42, 1, 200);
            setMarges(3, 3, 2);
            setDefilementAutomatique(false);
            setStyleMonochrome(GWDFIFI_Menu.this.getCouleur_GEN(-16777216, true));
            // Listener registration precedes terminerInitialisation, as for every stacked button.
            activerEcoute();
            terminerInitialisation();
        }

        public void activerEcoute()
        {
            activerEcouteurClic();
        }

        /**
         * Same order as the News handler: plan 2, display code 2, hide the side menu. A failure
         * before the last step leaves the side menu visible.
         */
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            try
            {
                GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN, 2);
                // Display code 2 for this button. News uses 1, BestTrades2 uses 3 and PRT uses 4.
                GWDPIB_Folio_Mobile.instance.getFenetre001().fWD_modifDisplay(new WDEntier4(2));
                // Closing the side menu after the main window has changed lets the user see the
                // new display right away.
                WDAPIFenetre.fenCoulissanteVisible(0, new WDBooleen(false).getInt());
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
    }

    /**
     * BTN_PRT
     */
    public GWDBTN_PRT mWD_BTN_PRT;

    /**
     * Fourth stacked entry on screen at y=215 with tab number 5. It is declared before BestTrades2
     * but sits below it (165+48=213, two pixels above 215), because screen order comes from
     * positions, not from declaration order.
     */
    public class GWDBTN_PRT extends WDBouton
    {

        public void initialiserObjet()
        {
            // Identical to the other display buttons apart from name, caption, position (0, 215),
            // tab 5, altitude 6 and icon.
            super.initialiserObjet();
            setFenetreInterne(GWDFIFI_Menu.this.getWDFenetreInterneThis());
            setQuid(2750782615953948187L);
            setChecksum("745407346");
            setNom("BTN_PRT");
            setType(4);
            setBulle("");
            setLibelle("    Screener Actions");
            setMenuContextuel(null);
            setNote("", "");
            setCurseurSouris(0);
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(0, 215);
            setTailleInitiale(318, 48);
            setPlan(0);
            setImageEtat(5);
            setImageFondEtat(5);
            setTailleMin(0, 0);
            setTailleMax(134217727, 134217727);
            setVisibleInitial(true);
            setAltitude(6);
            setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
            setParamAccessibilite(false, "", "");
            setNumTab(5);
            setLettreAppel(65535);
            setTypeBouton(3);
            setTypeActionPredefinie(0);
            setBoutonOnOff(false);
            setTauxParallaxe(0, 0, false);
            setLibelleVAlign(1);
            setLibelleHAlign(6);
            setPresenceLibelle(true);
            setImage("E:\\Mes Projets Mobile\\IBFolio_Mobile\\screener.png?E5", 0, 2, 5, null, null, null);
            setOpacite(100);
            setStyleLibelleRepos(GWDFIFI_Menu.this.getCouleur_GEN(-1),
                    creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F), 0,
                    GWDFIFI_Menu.this.getCouleur_GEN(-8355712));
            setStyleLibelleSurvol(GWDFIFI_Menu.this.getCouleur_GEN(-1),
                    creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F), 0,
                    GWDFIFI_Menu.this.getCouleur_GEN(-8355712));
            setStyleLibelleEnfonce(GWDFIFI_Menu.this.getCouleur_GEN(-1),
                    creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F), 0,
                    GWDFIFI_Menu.this.getCouleur_GEN(-8355712));
            setCadreRepos(WDCadreFactory.creerCadre_GEN(2, GWDFIFI_Menu.this.getCouleur_GEN(-12040120),
                    GWDFIFI_Menu.this.getCouleur_GEN(-16777216), GWDFIFI_Menu.this.getCouleur_GEN(-13355980), 2.0, 2.0,
                    1, 1, 0, null));
            setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, GWDFIFI_Menu.this.getCouleur_GEN(-12040120),
                    GWDFIFI_Menu.this.getCouleur_GEN(-16777216), GWDFIFI_Menu.this.getCouleur_GEN(-1522000), 2.0, 2.0,
                    1, 1, 0, null));
            setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, GWDFIFI_Menu.this.getCouleur_GEN(-12040120),
                    GWDFIFI_Menu.this.getCouleur_GEN(-16777216), GWDFIFI_Menu.this.getCouleur_GEN(-3236311), 2.0, 2.0,
                    1, 1, 0, null));
            setCadreGrise(WDCadreFactory.creerCadre_GEN(2, GWDFIFI_Menu.this.getCouleur_GEN(-12040120),
                    GWDFIFI_Menu.this.getCouleur_GEN(-16777216), GWDFIFI_Menu.this.getCouleur_GEN(-13355980), 2.0, 2.0,
                    1, 1, 0, null));
            setImageFond9Images(new int[]
                {
                    1, 4, 1, 2, 2, 2, 1, 4, 1
                }, 10, 10, 6, 9);
            setImageFond("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ActivAndroid 4-HoloDark_Btn_Std2.png?E5_3NP_9_6_10_10",
                    1, 0, 1, 1);
            setParamAnimationChamp(41, 32, 300);
            setParamAnimationChamp(42, 1, 200);
            setMarges(3, 3, 2);
            setDefilementAutomatique(false);
            setStyleMonochrome(GWDFIFI_Menu.this.getCouleur_GEN(-16777216, true));
            // Listener registration before terminerInitialisation, as in the sibling buttons.
            activerEcoute();
            terminerInitialisation();
        }

        public void activerEcoute()
        {
            activerEcouteurClic();
        }

        /**
         * Plan 2, display code 4, then hide the side menu, in the same order and with the same
         * error routing as the other display buttons.
         */
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            try
            {
                GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN, 2);
                // Display code 4 is the highest used here; adding a new display entry means
                // choosing a code the main window's fWD_modifDisplay accepts.
                GWDPIB_Folio_Mobile.instance.getFenetre001().fWD_modifDisplay(new WDEntier4(4));
                WDAPIFenetre.fenCoulissanteVisible(0, new WDBooleen(false).getInt());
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
    }

    /**
     * BTN_BestTrades1
     */
    public GWDBTN_BestTrades1 mWD_BTN_BestTrades1;

    /**
     * Configuration entry at y=329 with tab number 7, its caption in the grey value -4144960
     * shared with BestTrades3. Unlike the display buttons, its handler fills several fields on the
     * main window, moves it to plan 4 and may set a preference label, before closing the side
     * menu.
     */
    public class GWDBTN_BestTrades1 extends WDBouton
    {

        public void initialiserObjet()
        {
            // Same visual setup as the other stacked buttons; only name, caption, position (0,
            // 329), tab 7, altitude 7, icon and caption colour differ.
            super.initialiserObjet();
            setFenetreInterne(GWDFIFI_Menu.this.getWDFenetreInterneThis());
            setQuid(2750798954039953621L);
            setChecksum("775822600");
            setNom("BTN_BestTrades1");
            setType(4);
            setBulle("");
            setLibelle("    Configuration");
            setMenuContextuel(null);
            setNote("", "");
            setCurseurSouris(0);
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(0, 329);
            setTailleInitiale(318, 48);
            setPlan(0);
            setImageEtat(5);
            setImageFondEtat(5);
            setTailleMin(0, 0);
            setTailleMax(134217727, 134217727);
            setVisibleInitial(true);
            setAltitude(7);
            setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
            setParamAccessibilite(false, "", "");
            setNumTab(7);
            setLettreAppel(65535);
            setTypeBouton(3);
            setTypeActionPredefinie(0);
            setBoutonOnOff(false);
            setTauxParallaxe(0, 0, false);
            setLibelleVAlign(1);
            setLibelleHAlign(6);
            setPresenceLibelle(true);
            setImage("E:\\Mes Projets Mobile\\IBFolio_Mobile\\configuration@DPI160.png?E5", 0, 2, 5, null, null, null);
            setOpacite(100);
            setStyleLibelleRepos(GWDFIFI_Menu.this.getCouleur_GEN(-4144960),
                    creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F), 0,
                    GWDFIFI_Menu.this.getCouleur_GEN(-8355712));
            setStyleLibelleSurvol(GWDFIFI_Menu.this.getCouleur_GEN(-4144960),
                    creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F), 0,
                    GWDFIFI_Menu.this.getCouleur_GEN(-8355712));
            setStyleLibelleEnfonce(GWDFIFI_Menu.this.getCouleur_GEN(-4144960),
                    creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F), 0,
                    GWDFIFI_Menu.this.getCouleur_GEN(-8355712));
            setCadreRepos(WDCadreFactory.creerCadre_GEN(2, GWDFIFI_Menu.this.getCouleur_GEN(-12040120),
                    GWDFIFI_Menu.this.getCouleur_GEN(-16777216), GWDFIFI_Menu.this.getCouleur_GEN(-13355980), 2.0, 2.0,
                    1, 1, 0, null));
            setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, GWDFIFI_Menu.this.getCouleur_GEN(-12040120),
                    GWDFIFI_Menu.this.getCouleur_GEN(-16777216), GWDFIFI_Menu.this.getCouleur_GEN(-1522000), 2.0, 2.0,
                    1, 1, 0, null));
            setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, GWDFIFI_Menu.this.getCouleur_GEN(-12040120),
                    GWDFIFI_Menu.this.getCouleur_GEN(-16777216), GWDFIFI_Menu.this.getCouleur_GEN(-3236311), 2.0, 2.0,
                    1, 1, 0, null));
            setCadreGrise(WDCadreFactory.creerCadre_GEN(2, GWDFIFI_Menu.this.getCouleur_GEN(-12040120),
                    GWDFIFI_Menu.this.getCouleur_GEN(-16777216), GWDFIFI_Menu.this.getCouleur_GEN(-13355980), 2.0, 2.0,
                    1, 1, 0, null));
            setImageFond9Images(new int[]
                {
                    1, 4, 1, 2, 2, 2, 1, 4, 1
                }, 10, 10, 6, 9);
            setImageFond("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ActivAndroid 4-HoloDark_Btn_Std2.png?E5_3NP_9_6_10_10",
                    1, 0, 1, 1);
            setParamAnimationChamp(41, 32, 300);
            setParamAnimationChamp(42, 1, 200);
            setMarges(3, 3, 2);
            setDefilementAutomatique(false);
            setStyleMonochrome(GWDFIFI_Menu.this.getCouleur_GEN(-16777216, true));
            // Listener registration before terminerInitialisation, as elsewhere.
            activerEcoute();
            terminerInitialisation();
        }

        public void activerEcoute()
        {
            activerEcouteurClic();
        }

        /**
         * Prepares the main window's configuration view before showing it. Field values are
         * written first, the plan is switched to 4, a label is set only if the connection check
         * passes, and the side menu is hidden last. An exception at any step skips the later ones,
         * including the hide call.
         */
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            try
            {
                // Loads a persisted parameter under a fixed key into INT_NotifPush. The second
                // argument of chargeParametre is the fallback used when nothing was saved, and
                // here it is built from a WDEntier4 of 2 through String.valueOf.
                GWDPIB_Folio_Mobile.getInstance()
                        .getFenetre001().mWD_INT_NotifPush
                        .setValeur(WDAPIPersist.chargeParametre(WDContexte
                                        .compact("7CCE9C4FE13A5BF57E2B269D9CB8F23602B987B3ED33C05801B0C3580DA03362"),
                                String.valueOf(new WDEntier4(2).Yb)));
                // Copies the project-level vWD_gsIMEIvirtuel into the main window's
                // SAI_GsIMEIvirtuel field, so that field shows the project's current value each
                // time the configuration view is opened.
                GWDPIB_Folio_Mobile.instance.getFenetre001().mWD_SAI_GsIMEIvirtuel.setValeur(GWDPIB_Folio_Mobile
                        .instance.vWD_gsIMEIvirtuel);
                // Assigns INT_NotifPush to vWD_Notifbak after INT_NotifPush was loaded two
                // statements above, so vWD_Notifbak receives the freshly loaded value. Moving this
                // line above the load would capture whatever INT_NotifPush held before.
                GWDPIB_Folio_Mobile.instance.getFenetre001().vWD_Notifbak
                        .setValeur(GWDPIB_Folio_Mobile.instance.getFenetre001().mWD_INT_NotifPush);
                // Plan 4 is used only by this handler; the display buttons use 2 and BestTrades3
                // uses 8. The plan is switched after the fields are filled, so the view appears
                // already populated.
                GWDPIB_Folio_Mobile.instance.mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN, 4);
                // Takes the last four characters of the database property of connection
                // HFSQL_QuaveRen and compares them with a fixed constant. A name shorter than four
                // characters is compared as it is.
                if (WDAPIChaine.droite(WDAPIHF.getConnexion("HFSQL_QuaveRen").getProp(EWDPropriete.PROP_BASEDEDONNEES), 4).opEgal(
                        WDContexte.compact("091647C21F0877EBCFCBC587BA2221106F50030645DEE4A0794B7D9C89DB0720"), 1))
                {
                    // Runs only when the check above succeeds; otherwise LIB_Pref keeps whatever
                    // value it already had, because no else branch resets it.
                    GWDPIB_Folio_Mobile.instance.getFenetre001().mWD_LIB_Pref.setValeur(WDObjetFactory.creerConst_GEN(
                            WDContexte.compact("4F97B757AEC61ED1FEBDF3FAF740188F339B03CD82360648A95D72A2C892E36AFF238646E5E55B47014B418286D1E319")));
                }
                // Hides the side menu last, after the configuration view is ready.
                WDAPIFenetre.fenCoulissanteVisible(0, new WDBooleen(false).getInt());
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
    }

    /**
     * BTN_BestTrades2
     */
    public GWDBTN_BestTrades2 mWD_BTN_BestTrades2;

    /**
     * Third stacked entry on screen at y=165 with tab number 4, two pixels below BestTrades
     * (115+48=163). Its handler uses display code 3 with the shared plan-2, then hide sequence.
     */
    public class GWDBTN_BestTrades2 extends WDBouton
    {

        public void initialiserObjet()
        {
            // Identical to BTN_BestTrades except name, caption, position (0, 165), tab 4 and
            // altitude 8; it even uses the same icon file.
            super.initialiserObjet();
            setFenetreInterne(GWDFIFI_Menu.this.getWDFenetreInterneThis());
            setQuid(2755686227340037956L);
            setChecksum("726155370");
            setNom("BTN_BestTrades2");
            setType(4);
            setBulle("");
            setLibelle("    Ventes de puts");
            setMenuContextuel(null);
            setNote("", "");
            setCurseurSouris(0);
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(0, 165);
            setTailleInitiale(318, 48);
            setPlan(0);
            setImageEtat(5);
            setImageFondEtat(5);
            setTailleMin(0, 0);
            setTailleMax(134217727, 134217727);
            setVisibleInitial(true);
            setAltitude(8);
            setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
            setParamAccessibilite(false, "", "");
            setNumTab(4);
            setLettreAppel(65535);
            setTypeBouton(3);
            setTypeActionPredefinie(0);
            setBoutonOnOff(false);
            setTauxParallaxe(0, 0, false);
            setLibelleVAlign(1);
            setLibelleHAlign(6);
            setPresenceLibelle(true);
            setImage("E:\\Mes Projets Mobile\\IBFolio_Mobile\\reseau@DPI160.png?E5", 0, 2, 5, null, null, null);
            setOpacite(100);
            setStyleLibelleRepos(GWDFIFI_Menu.this.getCouleur_GEN(-1),
                    creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F), 0,
                    GWDFIFI_Menu.this.getCouleur_GEN(-8355712));
            setStyleLibelleSurvol(GWDFIFI_Menu.this.getCouleur_GEN(-1),
                    creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F), 0,
                    GWDFIFI_Menu.this.getCouleur_GEN(-8355712));
            setStyleLibelleEnfonce(GWDFIFI_Menu.this.getCouleur_GEN(-1),
                    creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F), 0,
                    GWDFIFI_Menu.this.getCouleur_GEN(-8355712));
            setCadreRepos(WDCadreFactory.creerCadre_GEN(2, GWDFIFI_Menu.this.getCouleur_GEN(-12040120),
                    GWDFIFI_Menu.this.getCouleur_GEN(-16777216), GWDFIFI_Menu.this.getCouleur_GEN(-13355980), 2.0, 2.0,
                    1, 1, 0, null));
            setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, GWDFIFI_Menu.this.getCouleur_GEN(-12040120),
                    GWDFIFI_Menu.this.getCouleur_GEN(-16777216), GWDFIFI_Menu.this.getCouleur_GEN(-1522000), 2.0, 2.0,
                    1, 1, 0, null));
            setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, GWDFIFI_Menu.this.getCouleur_GEN(-12040120),
                    GWDFIFI_Menu.this.getCouleur_GEN(-16777216), GWDFIFI_Menu.this.getCouleur_GEN(-3236311), 2.0, 2.0,
                    1, 1, 0, null));
            setCadreGrise(WDCadreFactory.creerCadre_GEN(2, GWDFIFI_Menu.this.getCouleur_GEN(-12040120),
                    GWDFIFI_Menu.this.getCouleur_GEN(-16777216), GWDFIFI_Menu.this.getCouleur_GEN(-13355980), 2.0, 2.0,
                    1, 1, 0, null));
            setImageFond9Images(new int[]
                {
                    1, 4, 1, 2, 2, 2, 1, 4, 1
                }, 10, 10, 6, 9);
            setImageFond("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ActivAndroid 4-HoloDark_Btn_Std2.png?E5_3NP_9_6_10_10",
                    1, 0, 1, 1);
            setParamAnimationChamp(41, 32, 300);
            setParamAnimationChamp(42, 1, 200);
            setMarges(3, 3, 2);
            setDefilementAutomatique(false);
            setStyleMonochrome(GWDFIFI_Menu.this.getCouleur_GEN(-16777216, true));
            // Listener registration before terminerInitialisation, matching the other buttons.
            activerEcoute();
            terminerInitialisation();
        }

        public void activerEcoute()
        {
            activerEcouteurClic();
        }

        /**
         * Plan 2, display code 3, hide the side menu, with the same exception routing as the other
         * display handlers.
         */
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            try
            {
                GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN, 2);
                // Display code 3 belongs to this button; News is 1, BestTrades 2 and PRT 4.
                GWDPIB_Folio_Mobile.instance.getFenetre001().fWD_modifDisplay(new WDEntier4(3));
                WDAPIFenetre.fenCoulissanteVisible(0, new WDBooleen(false).getInt());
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
    }

    /**
     * LIB_copyright
     */
    public GWDLIB_copyright mWD_LIB_copyright;

    /**
     * Small footer label at y=442 with height 12, so it ends at 454, one pixel inside the
     * 455-pixel window. It sits three pixels below the close button (391+48=439). Its text is
     * replaced at runtime by init, so the caption given in initialiserObjet only shows until init
     * runs.
     */
    public class GWDLIB_copyright extends WDLibelle
    {

        public void initialiserObjet()
        {
            // Label setup matching LIB_Welcome, with a smaller font (-5.0F instead of -8.0F), a
            // different frame colour and its own anchoring. No listener is registered.
            super.initialiserObjet();
            setFenetreInterne(GWDFIFI_Menu.this.getWDFenetreInterneThis());
            setQuid(2756311690481052911L);
            setChecksum("664900904");
            setNom("LIB_copyright");
            setType(3);
            setBulle("");
            setTypeSaisie(0);
            setMasqueSaisie(new WDChaineU("0", 0));
            // Static caption used only until init replaces the label's value with a string that
            // includes the current year.
            setLibelle("\u00A9 SAMPLEWORKS 2014-2023              www.sampleworks.example");
            setNote("", "");
            setCurseurSouris(0);
            setEtatInitial(0);
            setPositionInitiale(0, 442);
            setTailleInitiale(312, 12);
            setPlan(0);
            setCadrageHorizontal(0);
            setCadrageVertical(0);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(9);
            // The first anchoring value is 1 here, while every other control in this window passes
            // 0.
            setAncrageInitial(1, 1000, 1000, 1000, 1000, 0, false);
            setParamAccessibilite(false, "", "");
            setEllipse(0);
            setTauxParallaxe(0, 0, false);
            setPresenceLibelle(true);
            setStyleLibelle(GWDFIFI_Menu.this.getCouleur_GEN(-4144960), GWDFIFI_Menu.this.getCouleur_GEN(-16777216, true),
                    creerPolice_GEN("Droid Sans", -5.0F, 2, 0, 1.0F, 0.0F), 3, 0,
                    GWDFIFI_Menu.this.getCouleur_GEN(-8355712), 0);
            setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFIFI_Menu.this.getCouleur_GEN(-12040120),
                    GWDFIFI_Menu.this.getCouleur_GEN(-16777216), GWDFIFI_Menu.this.getCouleur_GEN(-16777216, true), 2.0,
                    2.0, 0, 1, 0, null), 0, 0, 0, 0);
            setParamAnimationChamp(42, 1, 200);
            setMiseABlancSiZero(true);
            setOpacite(100);
            setParamAnimationClignotementLibelle(300, GWDFIFI_Menu.this.getCouleur_GEN(-1, true), false);
            setDefilementAutomatique(false);
            terminerInitialisation();
        }

        /**
         * Empty: the footer takes no clicks.
         */
        public void activerEcoute()
        {
        }

        /**
         * Runs the base init first, then sets this label's own value, reached through
         * WDContexte.getMoiMeme(), to a fixed prefix, the current year from anneeEnCours, and a
         * fixed suffix, joined by opPlus. The shown year therefore follows the device clock
         * instead of the fixed caption. If any part throws, the error goes to catch_GEN and the
         * label keeps its initial caption.
         */
        public void init()
        {
            super.init();
            try
            {
                WDContexte.getMoiMeme().setValeur(
                        new WDChaineU(WDContexte.compact("66C43BE475F212F9C580E278D1D2AFAA964BFA58C949560B109C4C1F9B0F16B64409AF152BDBCBFDF46D1F53087DE53F"),
                                0).opPlus(
                                WDAPIDate_Commun.anneeEnCours()).opPlus(
                                WDContexte.compact("8834FBD72EA2CC091973A9BF17CE4B13464C116221EBCA237C49C9995479B7A14FC4760536CE5C93CB4E849EAE031BE5")));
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
    }

    /**
     * BTN_MENU
     */
    public GWDBTN_MENU mWD_BTN_MENU;

    /**
     * Square 32x32 button at (8, 9) in the banner row, with tab number 1, making it the first
     * keyboard stop. Its caption flag is off and its frames use flag-true colours instead of the
     * stacked-button set. Its handler opens or closes sliding window 0 depending on its current
     * state.
     */
    public class GWDBTN_MENU extends WDBouton
    {

        public void initialiserObjet()
        {
            // Differs from the stacked buttons in image state 1 instead of 5, hot key 0, button
            // type 0, caption alignment 1 and a three-part background with an empty image path. It
            // does not use the nine-part background.
            super.initialiserObjet();
            setFenetreInterne(GWDFIFI_Menu.this.getWDFenetreInterneThis());
            setQuid(2756326843134509546L);
            setChecksum("673741235");
            setNom("BTN_MENU");
            setType(4);
            setBulle("");
            setLibelle("Bouton");
            setMenuContextuel(null);
            setNote("", "");
            setCurseurSouris(0);
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(8, 9);
            setTailleInitiale(32, 32);
            setPlan(0);
            setImageEtat(1);
            setImageFondEtat(5);
            setTailleMin(0, 0);
            setTailleMax(134217727, 134217727);
            setVisibleInitial(true);
            setAltitude(10);
            setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
            setParamAccessibilite(false, "", "");
            setNumTab(1);
            setLettreAppel(0);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setBoutonOnOff(false);
            setTauxParallaxe(0, 0, false);
            setLibelleVAlign(1);
            setLibelleHAlign(1);
            setPresenceLibelle(false);
            setImage("E:\\Mes Projets Mobile\\IBFolio_Mobile\\menu@DPI160.png", 0, 1, 1, null, null, null);
            setOpacite(100);
            setStyleLibelleRepos(GWDFIFI_Menu.this.getCouleur_GEN(-201326592, true),
                    creerPolice_GEN("MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F), 0,
                    GWDFIFI_Menu.this.getCouleur_GEN(-8355712));
            setStyleLibelleSurvol(GWDFIFI_Menu.this.getCouleur_GEN(-201326592, true),
                    creerPolice_GEN("MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F), 0,
                    GWDFIFI_Menu.this.getCouleur_GEN(-8355712));
            setStyleLibelleEnfonce(GWDFIFI_Menu.this.getCouleur_GEN(-201326592, true),
                    creerPolice_GEN("MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F), 0,
                    GWDFIFI_Menu.this.getCouleur_GEN(-8355712));
            setCadreRepos(WDCadreFactory.creerCadre_GEN(1, GWDFIFI_Menu.this.getCouleur_GEN(-234881024, true),
                    GWDFIFI_Menu.this.getCouleur_GEN(-218103808, true),
                    GWDFIFI_Menu.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null));
            setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, GWDFIFI_Menu.this.getCouleur_GEN(-234881024, true),
                    GWDFIFI_Menu.this.getCouleur_GEN(-218103808, true),
                    GWDFIFI_Menu.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null));
            setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1, GWDFIFI_Menu.this.getCouleur_GEN(-234881024, true),
                    GWDFIFI_Menu.this.getCouleur_GEN(-218103808, true),
                    GWDFIFI_Menu.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null));
            setCadreGrise(WDCadreFactory.creerCadre_GEN(1, GWDFIFI_Menu.this.getCouleur_GEN(-234881024, true),
                    GWDFIFI_Menu.this.getCouleur_GEN(-218103808, true),
                    GWDFIFI_Menu.this.getCouleur_GEN(-16777216, true), 2.0, 2.0, 0, 1, 0, null));
            setImageFondTroisImage();
            setImageFond("", 1, 0, 2, 1);
            setParamAnimationChamp(41, 32, 300);
            setParamAnimationChamp(42, 1, 200);
            setMarges(3, 3, 2);
            setDefilementAutomatique(false);
            setStyleMonochrome(GWDFIFI_Menu.this.getCouleur_GEN(-16777216, true));
            // Listener registration before terminerInitialisation, so clicks reach the toggle
            // below.
            activerEcoute();
            terminerInitialisation();
        }

        public void activerEcoute()
        {
            activerEcouteurClic();
        }

        /**
         * Toggle: reads the current visibility of sliding window 0 through the one-argument
         * fenCoulissanteVisible, then writes the opposite value through the two-argument form. For
         * example, visible becomes hidden and hidden becomes visible. Each stacked button except
         * the close button also forces it hidden after acting, so the side menu closes once an
         * entry is chosen.
         */
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            try
            {
                // The one-argument call returns the current state, and getBoolean turns it into a
                // Java boolean for the branch.
                if (WDAPIFenetre.fenCoulissanteVisible(0).getBoolean())
                {
                    WDAPIFenetre.fenCoulissanteVisible(0, new WDBooleen(false).getInt());
                }
                else
                {
                    WDAPIFenetre.fenCoulissanteVisible(0, new WDBooleen(true).getInt());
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
    }

    /**
     * BTN_BestTrades3
     */
    public GWDBTN_BestTrades3 mWD_BTN_BestTrades3;

    /**
     * Licence entry at y=279 with tab number 6. It sits 16 pixels below PRT (215+48=263) rather
     * than the 2-pixel spacing used higher up, and the configuration button follows at 329
     * (279+48=327). Its handler moves the main window to plan 8 and swaps which of two panels is
     * visible.
     */
    public class GWDBTN_BestTrades3 extends WDBouton
    {

        public void initialiserObjet()
        {
            // Same visual setup as the other stacked buttons, with the grey caption colour
            // -4144960 and its own position, tab 6, altitude 11 and icon.
            super.initialiserObjet();
            setFenetreInterne(GWDFIFI_Menu.this.getWDFenetreInterneThis());
            setQuid(2667338123895057289L);
            setChecksum("1604549773");
            setNom("BTN_BestTrades3");
            setType(4);
            setBulle("");
            setLibelle("    Transfert de licence");
            setMenuContextuel(null);
            setNote("", "");
            setCurseurSouris(0);
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(0, 279);
            setTailleInitiale(318, 48);
            setPlan(0);
            setImageEtat(5);
            setImageFondEtat(5);
            setTailleMin(0, 0);
            setTailleMax(134217727, 134217727);
            setVisibleInitial(true);
            setAltitude(11);
            setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
            setParamAccessibilite(false, "", "");
            setNumTab(6);
            setLettreAppel(65535);
            setTypeBouton(3);
            setTypeActionPredefinie(0);
            setBoutonOnOff(false);
            setTauxParallaxe(0, 0, false);
            setLibelleVAlign(1);
            setLibelleHAlign(6);
            setPresenceLibelle(true);
            setImage("E:\\Mes Projets Mobile\\IBFolio_Mobile\\fleche@dpi1x.png?E5", 0, 2, 5, null, null, null);
            setOpacite(100);
            setStyleLibelleRepos(GWDFIFI_Menu.this.getCouleur_GEN(-4144960),
                    creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F), 0,
                    GWDFIFI_Menu.this.getCouleur_GEN(-8355712));
            setStyleLibelleSurvol(GWDFIFI_Menu.this.getCouleur_GEN(-4144960),
                    creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F), 0,
                    GWDFIFI_Menu.this.getCouleur_GEN(-8355712));
            setStyleLibelleEnfonce(GWDFIFI_Menu.this.getCouleur_GEN(-4144960),
                    creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F), 0,
                    GWDFIFI_Menu.this.getCouleur_GEN(-8355712));
            setCadreRepos(WDCadreFactory.creerCadre_GEN(2, GWDFIFI_Menu.this.getCouleur_GEN(-12040120),
                    GWDFIFI_Menu.this.getCouleur_GEN(-16777216), GWDFIFI_Menu.this.getCouleur_GEN(-13355980), 2.0, 2.0,
                    1, 1, 0, null));
            setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, GWDFIFI_Menu.this.getCouleur_GEN(-12040120),
                    GWDFIFI_Menu.this.getCouleur_GEN(-16777216), GWDFIFI_Menu.this.getCouleur_GEN(-1522000), 2.0, 2.0,
                    1, 1, 0, null));
            setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, GWDFIFI_Menu.this.getCouleur_GEN(-12040120),
                    GWDFIFI_Menu.this.getCouleur_GEN(-16777216), GWDFIFI_Menu.this.getCouleur_GEN(-3236311), 2.0, 2.0,
                    1, 1, 0, null));
            setCadreGrise(WDCadreFactory.creerCadre_GEN(2, GWDFIFI_Menu.this.getCouleur_GEN(-12040120),
                    GWDFIFI_Menu.this.getCouleur_GEN(-16777216), GWDFIFI_Menu.this.getCouleur_GEN(-13355980), 2.0, 2.0,
                    1, 1, 0, null));
            setImageFond9Images(new int[]
                {
                    1, 4, 1, 2, 2, 2, 1, 4, 1
                }, 10, 10, 6, 9);
            setImageFond("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ActivAndroid 4-HoloDark_Btn_Std2.png?E5_3NP_9_6_10_10",
                    1, 0, 1, 1);
            setParamAnimationChamp(41, 32, 300);
            setParamAnimationChamp(42, 1, 200);
            setMarges(3, 3, 2);
            setDefilementAutomatique(false);
            setStyleMonochrome(GWDFIFI_Menu.this.getCouleur_GEN(-16777216, true));
            // Listener registration before terminerInitialisation, as in the other buttons.
            activerEcoute();
            terminerInitialisation();
        }

        public void activerEcoute()
        {
            activerEcouteurClic();
        }

        /**
         * Switches the main window to plan 8, hides LIB_RESULT, shows POT_Transfert, then closes
         * the side menu. LIB_RESULT is hidden before POT_Transfert is shown, so the two are not
         * both visible once both steps run. If an earlier step throws, the later ones, including
         * closing the side menu, are skipped.
         */
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            try
            {
                // Plan 8 is used only by this handler, separate from plan 2 (display buttons) and
                // plan 4 (configuration).
                GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN, 8);
                GWDPIB_Folio_Mobile.instance.getFenetre001().mWD_LIB_RESULT
                        .setProp(EWDPropriete.PROP_VISIBLE, false);
                GWDPIB_Folio_Mobile.instance.getFenetre001().mWD_POT_Transfert
                        .setProp(EWDPropriete.PROP_VISIBLE, true);
                // Closes the side menu once the panel change has been applied.
                WDAPIFenetre.fenCoulissanteVisible(0, new WDBooleen(false).getInt());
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
    }

    /**
     * Context menu instance created in creerChamps and attached by ajouterMenuContextuel near the
     * end of the window's initialiserObjet. The window and each control pass null to
     * setMenuContextuel, so this menu is only registered through that later call.
     */
    public GWDMCTXMenu mWD_CTXMenu;

    /**
     * Context menu holding two options. Both are built when the menu object is constructed and
     * configured in initialiserSousObjets, which initialiserObjet calls last.
     */
    public class GWDMCTXMenu extends WDMenuContextuel
    {
        /**
         * Option objects are created in field initializers, so they exist as soon as GWDMCTXMenu
         * is constructed in creerChamps. They are configured later, in initialiserSousObjets. Both
         * pass true for bAjoute.
         */
        public GWDMOption1 mWD_Option1 = new GWDMOption1(true);
        public GWDMOption2 mWD_Option2 = new GWDMOption2(true);

        /**
         * Ends with initialiserSousObjets instead of terminerInitialisation, so the options are
         * configured and added as the final step of the menu's own initialization.
         */
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetreInterne(GWDFIFI_Menu.this.getWDFenetreInterneThis());
            setQuid(2750776564334379170L);
            setNom("CTXMenu");
            setType(40001);
            setTitreMenu("");
            // Rest and hover option styles receive identical colours and font, so hovering does
            // not change how an option looks.
            setStyleOptionRepos(GWDFIFI_Menu.this.getCouleur_GEN(-150994944, true),
                    GWDFIFI_Menu.this.getCouleur_GEN(-16777215, true),
                    GWDFIFI_Menu.this.creerPolice_GEN("Tahoma", -11.0F, 2, 0, 1.0F, 0.0F));
            setStyleOptionSurvol(GWDFIFI_Menu.this.getCouleur_GEN(-150994944, true),
                    GWDFIFI_Menu.this.getCouleur_GEN(-16777215, true),
                    GWDFIFI_Menu.this.creerPolice_GEN("Tahoma", -11.0F, 2, 0, 1.0F, 0.0F));
            initialiserSousObjets();
        }

        /**
         * First menu option, numbered 2, labelled with its own name and hidden from the action
         * bar.
         */
        public class GWDMOption1 extends WDOptionMenu
        {

            /**
             * Constructeur par défaut de Option1.
             */
            public GWDMOption1(boolean bAjoute)
            {
                // Passes bAjoute straight to WDOptionMenu; the menu's field initializer supplies
                // true.
                super(bAjoute);
            }

            /**
             * Attaches the option to the enclosing internal window and to the containing menu
             * (GWDMCTXMenu.this) before setting its name, label, state and number.
             */
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetreInterne(GWDFIFI_Menu.this.getWDFenetreInterneThis());
                setConteneurMenu(GWDMCTXMenu.this);
                setQuid(2750776564334444706L);
                setNom("Option1");
                setType(40001);
                setLibelle("Option1");
                setEtat(0);
                setImage("");
                setVisibleInitial(true);
                setCochee(false);
                // Number 2 here and 3 for Option2: the two options carry distinct numbers, and a
                // new option would need a number different from both.
                setNumero(2);
                setAffichageDansActionBar(false);
                // The -1 value is passed to setIconePredefinie and setImage gets an empty string,
                // so the option is set up without a custom image.
                setIconePredefinie(-1);
            }
        }

        /**
         * Second menu option, numbered 3, configured the same way as Option1 apart from its name,
         * label, quid and number.
         */
        public class GWDMOption2 extends WDOptionMenu
        {

            /**
             * Constructeur par défaut de Option2.
             */
            public GWDMOption2(boolean bAjoute)
            {
                // Forwards bAjoute to WDOptionMenu, as Option1 does.
                super(bAjoute);
            }

            /**
             * Same attachment order as Option1: enclosing window first, then the menu container,
             * then the option properties.
             */
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetreInterne(GWDFIFI_Menu.this.getWDFenetreInterneThis());
                setConteneurMenu(GWDMCTXMenu.this);
                setQuid(2750776564334510242L);
                setNom("Option2");
                setType(40001);
                setLibelle("Option2");
                setEtat(0);
                setImage("");
                setVisibleInitial(true);
                setCochee(false);
                // Number 3 follows Option1's 2.
                setNumero(3);
                setAffichageDansActionBar(false);
                setIconePredefinie(-1);
            }
        }

        /**
         * Each option is initialized before it is added with ajouterMenu, so it is fully
         * configured when the menu receives it. Option1 is added before Option2, which fixes their
         * order in the menu.
         */
        public void initialiserSousObjets()
        {
            mWD_Option1.initialiserObjet();
            ajouterMenu(mWD_Option1);
            mWD_Option2.initialiserObjet();
            ajouterMenu(mWD_Option2);
        }

        /**
         * Always false, which agrees with both options passing false to setAffichageDansActionBar.
         */
        public boolean isModeActionBar()
        {
            return false;
        }
    }

    /**
     * Empty constructor: controls are not created here but in creerChamps, which has to run before
     * initialiserObjet.
     */
    public GWDFIFI_Menu()
    {
    }

    /**
     * The int argument is not used; this constructor does the same as the no-argument one.
     */
    public GWDFIFI_Menu(int ignored)
    {
    }

    /**
     * Instantiates every inner control and the context menu. initialiserObjet dereferences each of
     * these fields without a null check, so calling it before creerChamps would throw a
     * NullPointerException. The creation order here matches the initialization order there.
     */
    public void creerChamps()
    {
        mWD_IMG_Bandeau = new GWDIMG_Bandeau();
        mWD_LIB_Welcome = new GWDLIB_Welcome();
        mWD_BTN_Fermer1 = new GWDBTN_Fermer1();
        mWD_BTN_News = new GWDBTN_News();
        mWD_BTN_BestTrades = new GWDBTN_BestTrades();
        mWD_BTN_PRT = new GWDBTN_PRT();
        mWD_BTN_BestTrades1 = new GWDBTN_BestTrades1();
        mWD_BTN_BestTrades2 = new GWDBTN_BestTrades2();
        mWD_LIB_copyright = new GWDLIB_copyright();
        mWD_BTN_MENU = new GWDBTN_MENU();
        mWD_BTN_BestTrades3 = new GWDBTN_BestTrades3();
        mWD_CTXMenu = new GWDMCTXMenu();
    }

    /**
     * Passes the globals array to the base class with two zero arguments.
     */
    public void declarerGlobale(WDObjet [] tabGlob)
    {
        super.declarerGlobale(tabGlob, 0, 0);

    }

    /**
     * Returns the project singleton, the same object getProjet returns.
     */
    public IWDEnsembleElement getEnsemble()
    {
        return GWDPIB_Folio_Mobile.getInstance();
    }

    /**
     * Same singleton as getEnsemble; the button handlers reach it through GWDPIB_Folio_Mobile as
     * well.
     */
    public WDProjet getProjet()
    {
        return GWDPIB_Folio_Mobile.getInstance();
    }

    /**
     * Empty: the window itself registers no listener; only the buttons do.
     */
    public void activerEcoute()
    {
    }

    /**
     * Sets the window to 320x455 with a flag-true background colour, then, for each control in
     * turn, calls its initialiserObjet and registers it with ajouter under the same string it
     * passes to setNom. The altitudes 1 through 11 follow this same order. The context menu is
     * attached last, and terminerInitialisation closes the window only after every child has
     * finished its own initialization.
     */
    public void initialiserObjet()
    {
        super.initialiserObjet();
        setQuid(2750745666271377646L);
        setChecksum("666488458");
        setNom("FI_Menu");
        setMenuContextuel(null);
        setNote("", "");
        setTailleInitiale(320, 455);
        setTailleMin(0, 0);
        setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
        setCouleurFond(getCouleur_GEN(-209715200, true));
        // Each control runs initialiserObjet before ajouter, so it is fully configured by the time
        // it is registered.
        mWD_IMG_Bandeau.initialiserObjet();
        // The name string must match the control's setNom value ("IMG_Bandeau"), as it does for
        // every ajouter call here.
        ajouter("IMG_Bandeau", mWD_IMG_Bandeau);
        mWD_LIB_Welcome.initialiserObjet();
        ajouter("LIB_Welcome", mWD_LIB_Welcome);
        mWD_BTN_Fermer1.initialiserObjet();
        ajouter("BTN_Fermer1", mWD_BTN_Fermer1);
        mWD_BTN_News.initialiserObjet();
        ajouter("BTN_News", mWD_BTN_News);
        mWD_BTN_BestTrades.initialiserObjet();
        ajouter("BTN_BestTrades", mWD_BTN_BestTrades);
        mWD_BTN_PRT.initialiserObjet();
        ajouter("BTN_PRT", mWD_BTN_PRT);
        mWD_BTN_BestTrades1.initialiserObjet();
        ajouter("BTN_BestTrades1", mWD_BTN_BestTrades1);
        mWD_BTN_BestTrades2.initialiserObjet();
        ajouter("BTN_BestTrades2", mWD_BTN_BestTrades2);
        mWD_LIB_copyright.initialiserObjet();
        ajouter("LIB_copyright", mWD_LIB_copyright);
        mWD_BTN_MENU.initialiserObjet();
        ajouter("BTN_MENU", mWD_BTN_MENU);
        mWD_BTN_BestTrades3.initialiserObjet();
        ajouter("BTN_BestTrades3", mWD_BTN_BestTrades3);
        mWD_CTXMenu.initialiserObjet();
        // Attached after all controls, just before terminerInitialisation, so the menu's options
        // are set up (through its own initialiserObjet) before the window finishes.
        ajouterMenuContextuel(mWD_CTXMenu);
        terminerInitialisation();
    }

    /**
     * Returns a fixed false; nothing in this window changes it.
     */
    public boolean isUniteAffichageLogique()
    {
        return false;
    }

    /**
     * Returns a fixed 1 for every call.
     */
    public int getModeContexteHF()
    {
        return 1;
    }

    /**
     * Static colour accessor: returns occurrence.getCouleur_GEN(repere) with no other logic. A
     * null occurrence throws NullPointerException. Each couleur and couleurMin method below has
     * the same body and differs only by name, so any two of them give the same result for the same
     * arguments.
     */
    public static ColorValue couleurA3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurA4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurB3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurB4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurC3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurC4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurD2(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurD3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurD4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurE2(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurE3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurE4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurF2(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurF3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurF4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurG2(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurG3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurG4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurH2(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    /**
     * Same one-line delegation to getCouleur_GEN on the given window instance as couleurA3.
     */
    public static ColorValue couleurH3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurH4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurI2(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurI3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurI4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurJ2(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurJ3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurJ4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurK2(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurK3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurK4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurL2(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurL3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurL4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurM2(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurM3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurM4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurN2(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurN3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurN4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    /**
     * Delegates to occurrence.getCouleur_GEN(repere) like the other accessors; it needs a non-null
     * window instance.
     */
    public static ColorValue couleurO2(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurO3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurO4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurP2(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurP3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurP4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurQ2(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurQ3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurQ4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurR2(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurR3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurR4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurS2(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurS3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurS4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurT2(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurT3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurT4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurU2(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurU3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    /**
     * Same delegation; the name suffix does not affect the result.
     */
    public static ColorValue couleurU4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurV2(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurV3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurV4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurW2(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurW3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurW4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurX2(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurX3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurX4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurY2(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurY3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurY4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurZ2(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurZ3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurZ4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    /**
     * First of the couleurMin accessors. Its body matches the couleur family above, calling
     * getCouleur_GEN on the given instance with the given value, so it returns what couleurA3
     * would for the same arguments.
     */
    public static ColorValue couleurMinA3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinA4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinA5(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinB3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinB4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinB5(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinC3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinC4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinC5(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinD3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinD4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinD5(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinE3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinE4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinE5(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinF3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinF4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinF5(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinG3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinG4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinG5(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinH3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinH4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinH5(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinI3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinI4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    /**
     * Same delegation as the other couleurMin accessors; a null occurrence throws
     * NullPointerException.
     */
    public static ColorValue couleurMinI5(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinJ3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinJ4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinJ5(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinK3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinK4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinK5(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinL3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinL4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinL5(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinM3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinM4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinM5(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinN3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinN4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinN5(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinO3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinO4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    /**
     * The couleurMin names after O stop at suffix 4, while earlier letters also have a 5 variant;
     * all variants return the same getCouleur_GEN result.
     */
    public static ColorValue couleurMinP3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinP4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinQ3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinQ4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinR3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinR4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinS3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinS4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinT3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinT4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinU3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinU4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinV3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinV4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinW3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinW4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinX3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinX4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinY3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinY4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    public static ColorValue couleurMinZ3(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }

    /**
     * Last accessor, identical in body to the rest: returns occurrence.getCouleur_GEN(repere)
     * unchanged.
     */
    public static ColorValue couleurMinZ4(GWDFIFI_Menu occurrence, int repere)
    {
        return occurrence.getCouleur_GEN(repere);
    }
}
