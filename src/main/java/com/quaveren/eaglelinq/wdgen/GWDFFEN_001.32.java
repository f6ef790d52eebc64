package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD_Commun;
import fr.pcsoft.wdjava.api.WDAPIVM_Commun;
import fr.pcsoft.wdjava.core.EWDPropriete;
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

public class GWDFFEN_001 extends WDFenetre {

    /**
     * Groups the update-notice label so it is laid out inside this container rather than directly
     * in the window; the label's layout sizes are relative to it.
     */
    public class GWDCMOD_LiveUpdate extends WDSuperChamp {

        public class GWDLIB_MiseAJourDisponible extends WDLibelle {
            /**
             * Each layout index 0 to 3 sets the label's size and keeps it at 0,0 inside its
             * container. Width and height grow and shrink together: index 0 gives 320x58, index 3
             * gives 1280x44. Any other index keeps only what the superclass applied, so adding a
             * layout means adding a branch here.
             */
            @Override
            public void appliquerAgencement(int i) {
                super.appliquerAgencement(i);
                if (i == 0) {
                    super.setPositionInitiale(0, 0);
                    super.setTailleInitiale(320, 58);
                } else {
                    if (i == 1) {
                        super.setPositionInitiale(0, 0);
                        super.setTailleInitiale(533, 56);
                    } else {
                        if (i == 2) {
                            super.setPositionInitiale(0, 0);
                            super.setTailleInitiale(800, 39);
                        } else {
                            if (i == 3) {
                                super.setPositionInitiale(0, 0);
                                super.setTailleInitiale(1280, 44);
                            }
                        }
                    }
                }
            }

            @Override
            public void init() {
                super.init();
                try {
                    if (WDAPIVM_Commun.enModeAndroid().getBoolean()) {
                        WDContexte.getMoiMeme().setValeur(WDObjetFactory.creerConst_GEN("Une mise à jour de l'application est disponible sur le Google Play Store."));
                        return;
                    }
                    if (WDAPIVM_Commun.enModeiOS().getBoolean()) {
                        WDContexte.getMoiMeme().setValeur(WDObjetFactory.creerConst_GEN("Une mise à jour de l'application est disponible sur l'App Store."));
                    }
                } catch (WDErreurNonFatale | WDException vErreur) {
                    vErreur.catch_GEN();
                }
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                // The owning window must be set before the other properties, because the layout
                // step below reads the window's current layout index.
                super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
                super.setQuid(2924953267866611778L);
                super.setChecksum("744897306");
                super.setNom("LIB_MiseAJourDisponible");
                setType(3);
                super.setBulle("");
                super.setTypeSaisie(0);
                super.setMasqueSaisie(new WDChaineU("0", 0));
                super.setLibelle("Une mise à jour de l'application est disponible !");
                setNote("", "");
                super.setCurseurSouris(0);
                super.setEtatInitial(0);
                // Runs with whichever layout is active when the control is built. It must stay
                // before terminerInitialisation, or the size for that layout is not part of the
                // initial state.
                appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
                super.setPlan(9);
                super.setCadrageHorizontal(1);
                super.setCadrageVertical(0);
                super.setTailleMin(0, 0);
                // This label's maximum size is Integer.MAX_VALUE, while the other controls in this
                // window use 134217727, which is 2^27 - 1.
                super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                super.setVisibleInitial(true);
                super.setAltitude(5);
                // The first anchoring value differs from the other controls: 4 here, 6 on
                // LIB_NewsCalcul, 0 on the button and images. Change it only together with how the
                // container resizes.
                super.setAncrageInitial(4, 1000, 1000, 500, 1000, 0, false);
                setParamAccessibilite(false, "", "");
                super.setEllipse(0);
                super.setTauxParallaxe(0, 0, false);
                super.setPresenceLibelle(true);
                super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), creerPolice_GEN("Roboto", -9.0f, 2, 0, 1.0f, 0.0f), 3, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-1973791), GWDFFEN_001.this.getCouleur_GEN(-10395295), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0d, 2.0d, 0, 1, 0, null), 0, 0, 0, 0);
                super.setParamAnimationChamp(42, 1, 200);
                setMiseABlancSiZero(true);
                setOpacite(100);
                super.setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(-1, true), false);
                super.setDefilementAutomatique(false);
                // Must stay the last call, after every property setter.
                super.terminerInitialisation();
            }

            /**
             * Empty on purpose: the label registers no event listeners.
             */
            @Override
            public void activerEcoute() {
            }

            @Override
            public int getSurchargeAgencement() {
                return 3;
            }
        }
    }

    /**
     * A label placed directly in the window, hidden at start (setVisibleInitial(false)), whose
     * content is bound to a data source.
     */
    public class GWDLIB_NewsCalcul extends WDLibelle {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
            super.setQuid(2925983643390718092L);
            super.setChecksum("730031235");
            super.setNom("LIB_NewsCalcul");
            setType(3);
            super.setBulle("");
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0", 0));
            // The initial caption holds three lines separated by CRLF. With a file binding, the
            // displayed text can come from the bound item instead.
            super.setLibelle("1\r\n2\r\n3");
            setNote("", "");
            super.setCurseurSouris(0);
            super.setEtatInitial(1);
            super.setPositionInitiale(349, 78);
            super.setTailleInitiale(307, 342);
            super.setPlan(2);
            super.setCadrageHorizontal(3);
            super.setCadrageVertical(0);
            // Binds the label to item "notif_message" of "req_notifsliste". Renaming either one in
            // the data source breaks this link without a compile error.
            super.setLiaisonFichier("req_notifsliste", "notif_message");
            super.setTailleMin(0, 0);
            super.setTailleMax(134217727, 134217727);
            super.setVisibleInitial(false);
            super.setAltitude(35);
            super.setAncrageInitial(6, 1000, 1000, 1000, 1000, 0, false);
            setParamAccessibilite(false, "", "");
            // The ellipsis mode here is 32768. The update-notice label uses 0.
            super.setEllipse(32768);
            super.setTauxParallaxe(0, 0, false);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-2039584), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), creerPolice_GEN("Droid Sans", -12.0f, 2, 0, 1.0f, 0.0f), 3, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-2039584), GWDFFEN_001.this.getCouleur_GEN(-10461088), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0d, 2.0d, 0, 1, 0, null), 0, 0, 0, 0);
            super.setParamAnimationChamp(42, 1, 200);
            setMiseABlancSiZero(false);
            setOpacite(100);
            super.setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(-1, true), false);
            super.setDefilementAutomatique(false);
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute() {
        }
    }

    /**
     * A text button whose caption is also the target it opens when clicked.
     */
    public class GWDBTN_Lien1 extends WDBouton {
        @Override
        public void activerEcoute() {
            super.activerEcouteurClic();
        }

        @Override
        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
            try {
                WDAPIDiversSTD_Commun.lanceAppliAssociee(WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_LIBELLE).getString());
                // The launch reports failure through ErreurDetectee, not by throwing, so the flag
                // is checked right after the call and the error text is shown in a dialog.
                if (WDObjet.ErreurDetectee.getBoolean()) {
                    WDAPIDialogue.erreur(WDAPIVM_Commun.erreurInfo().getString());
                    return;
                }
                return;
            } catch (WDErreurNonFatale | WDException vErreur) {
                vErreur.catch_GEN();
            }
        }

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
            super.setQuid(2927154829444315040L);
            super.setChecksum("741889679");
            super.setNom("BTN_Lien1");
            setType(4);
            super.setBulle("");
            // This caption is the click target, so it must stay a value the system can open, not
            // display-only text.
            setLibelle("www.pcsoft.fr");
            super.setMenuContextuelSysteme();
            setNote("", "");
            super.setCurseurSouris(32649);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(2, 146);
            super.setTailleInitiale(310, 48);
            super.setPlan(5);
            super.setImageEtat(1);
            super.setImageFondEtat(1);
            super.setTailleMin(0, 0);
            super.setTailleMax(134217727, 134217727);
            super.setVisibleInitial(true);
            super.setAltitude(36);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
            setParamAccessibilite(false, "", "");
            super.setNumTab(15);
            super.setLettreAppel(65535);
            super.setTypeBouton(0);
            super.setTypeActionPredefinie(0);
            setBoutonOnOff(true);
            super.setTauxParallaxe(0, 0, false);
            super.setLibelleVAlign(1);
            super.setLibelleHAlign(0);
            super.setPresenceLibelle(true);
            super.setImage("", 0, 1, 1, null, null, null);
            setOpacite(100);
            // The rest, hover and pressed states use the same color and font, so the caption looks
            // the same in every state. The font's fourth argument is 4 here and 0 on the labels.
            super.setStyleLibelleRepos(GWDFFEN_001.this.getCouleur_GEN(-65536), creerPolice_GEN("Droid Sans", -11.0f, 2, 4, 1.0f, 0.0f), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
            super.setStyleLibelleSurvol(GWDFFEN_001.this.getCouleur_GEN(-65536), creerPolice_GEN("Droid Sans", -11.0f, 2, 4, 1.0f, 0.0f), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
            super.setStyleLibelleEnfonce(GWDFFEN_001.this.getCouleur_GEN(-65536), creerPolice_GEN("Droid Sans", -11.0f, 2, 4, 1.0f, 0.0f), 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
            super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-234881024, true), GWDFFEN_001.this.getCouleur_GEN(-218103808, true), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0d, 2.0d, 0, 1, 0, null));
            super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-234881024, true), GWDFFEN_001.this.getCouleur_GEN(-218103808, true), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0d, 2.0d, 0, 1, 0, null));
            super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-234881024, true), GWDFFEN_001.this.getCouleur_GEN(-218103808, true), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0d, 2.0d, 0, 1, 0, null));
            super.setCadreGrise(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-234881024, true), GWDFFEN_001.this.getCouleur_GEN(-218103808, true), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0d, 2.0d, 0, 1, 0, null));
            super.setImageFondTroisImage();
            super.setImageFond("", 1, 0, 2, 1);
            super.setParamAnimationChamp(41, 32, 300);
            super.setParamAnimationChamp(42, 1, 200);
            super.setMarges(3, 3, 2);
            super.setDefilementAutomatique(false);
            setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
            // Must come before terminerInitialisation. Without it the click listener is never
            // registered and clicSurBoutonGauche never runs.
            activerEcoute();
            super.terminerInitialisation();
        }
    }

    /**
     * The three 16-pixel icons differ only in name, identifier, image file, x position and
     * altitude. They sit in one row at y 96, with x at 11, 35 and 59. That is a 24-pixel step: 18
     * pixels of width plus a 6-pixel gap.
     */
    public class GWDIMG_Ico16_LPC extends WDChampImage {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
            // The 16x16 image area is offset by 1,1 inside the 18x18 control, which leaves a
            // 1-pixel border on each side.
            super.setRectCompPrincipal(1, 1, 16, 16);
            super.setQuid(2958344852136280345L);
            super.setChecksum("1002337873");
            super.setNom("IMG_Ico16_LPC");
            setType(30001);
            super.setBulle("");
            super.setLibelle("");
            super.setMenuContextuelSysteme();
            setNote("", "");
            super.setCurseurSouris(0);
            super.setNavigable(false);
            super.setEtatInitial(0);
            super.setPositionInitiale(11, 96);
            super.setTailleInitiale(18, 18);
            setValeurInitiale("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_LPC.png");
            super.setPlan(7);
            super.setTailleMin(0, 0);
            super.setTailleMax(134217727, 134217727);
            // Hidden at start, like the other two icons. Something else has to make them visible.
            super.setVisibleInitial(false);
            // Altitudes 37, 38 and 39 follow the button's 36, so the icons are stacked above it in
            // declaration order.
            super.setAltitude(37);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
            setParamAccessibilite(false, "", "");
            super.setTransparence(1);
            super.setParamImage(2097158, 0, true, 100);
            super.setSymetrie(0);
            super.setZoneClicage(true);
            setPCodeMultitouch(false);
            setChargementEnTacheDeFond(false);
            super.setOrientationExif(false);
            setParamAnimation(1, 1, false, 10, true, false);
            super.setAnimationInitiale(false);
            super.setTauxParallaxe(0, 0, false);
            super.setPresenceLibelle(false);
            setOpacite(100);
            super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11.0f, 2, 0, 1.0f, 0.0f), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0d, 2.0d, 1, 1, 0, null), 0, 0, 0, 0);
            super.setParamAnimationChamp(42, 1, 200);
            super.setMonochome(false);
            setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute() {
        }
    }

    public class GWDIMG_Ico16_LPB extends WDChampImage {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
            super.setRectCompPrincipal(1, 1, 16, 16);
            super.setQuid(2958344852136542489L);
            super.setChecksum("1002600017");
            super.setNom("IMG_Ico16_LPB");
            setType(30001);
            super.setBulle("");
            super.setLibelle("");
            super.setMenuContextuelSysteme();
            setNote("", "");
            super.setCurseurSouris(0);
            super.setNavigable(false);
            super.setEtatInitial(0);
            super.setPositionInitiale(35, 96);
            super.setTailleInitiale(18, 18);
            setValeurInitiale("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_LPB.png");
            super.setPlan(7);
            super.setTailleMin(0, 0);
            super.setTailleMax(134217727, 134217727);
            super.setVisibleInitial(false);
            super.setAltitude(38);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
            setParamAccessibilite(false, "", "");
            super.setTransparence(1);
            super.setParamImage(2097158, 0, true, 100);
            super.setSymetrie(0);
            super.setZoneClicage(true);
            setPCodeMultitouch(false);
            setChargementEnTacheDeFond(false);
            super.setOrientationExif(false);
            setParamAnimation(1, 1, false, 10, true, false);
            super.setAnimationInitiale(false);
            super.setTauxParallaxe(0, 0, false);
            super.setPresenceLibelle(false);
            setOpacite(100);
            super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11.0f, 2, 0, 1.0f, 0.0f), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0d, 2.0d, 1, 1, 0, null), 0, 0, 0, 0);
            super.setParamAnimationChamp(42, 1, 200);
            super.setMonochome(false);
            setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute() {
        }
    }

    public class GWDIMG_Ico16_NP extends WDChampImage {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
            super.setRectCompPrincipal(1, 1, 16, 16);
            super.setQuid(2958344852136804649L);
            super.setChecksum("1002862177");
            super.setNom("IMG_Ico16_NP");
            setType(30001);
            super.setBulle("");
            super.setLibelle("");
            super.setMenuContextuelSysteme();
            setNote("", "");
            super.setCurseurSouris(0);
            super.setNavigable(false);
            super.setEtatInitial(0);
            super.setPositionInitiale(59, 96);
            super.setTailleInitiale(18, 18);
            setValeurInitiale("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_NP.png");
            super.setPlan(7);
            super.setTailleMin(0, 0);
            super.setTailleMax(134217727, 134217727);
            super.setVisibleInitial(false);
            super.setAltitude(39);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
            setParamAccessibilite(false, "", "");
            super.setTransparence(1);
            super.setParamImage(2097158, 0, true, 100);
            super.setSymetrie(0);
            super.setZoneClicage(true);
            setPCodeMultitouch(false);
            setChargementEnTacheDeFond(false);
            super.setOrientationExif(false);
            setParamAnimation(1, 1, false, 10, true, false);
            super.setAnimationInitiale(false);
            super.setTauxParallaxe(0, 0, false);
            super.setPresenceLibelle(false);
            setOpacite(100);
            super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11.0f, 2, 0, 1.0f, 0.0f), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0d, 2.0d, 1, 1, 0, null), 0, 0, 0, 0);
            super.setParamAnimationChamp(42, 1, 200);
            super.setMonochome(false);
            setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute() {
        }
    }
}
