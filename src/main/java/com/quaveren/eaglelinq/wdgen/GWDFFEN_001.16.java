package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDate_Commun;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeFichierEnMemoire;

public class GWDFFEN_001 extends WDFenetre {
    /**
     * This value is read every time a row is displayed, so a change to it only appears on rows
     * drawn after the change.
     */
    public WDObjet vWD_gnNbTrades;
    /**
     * This window-level field is a separate object from the row field of the same name inside
     * GWDZR_REQ_BestOfTrades. affichageLigne reads the row's own field by name, not this one.
     */
    public GWDSAI_Pseudo mWD_SAI_Pseudo;

    public class GWDONG_Display extends WDOnglet {

        public class GWDZR_REQ_BestOfTrades extends WDZoneRepeteeFichierEnMemoire {
            public GWDLIB_NT_Time mWD_LIB_NT_Time = new GWDLIB_NT_Time();
            public GWDLIB_Tradenum mWD_LIB_Tradenum = new GWDLIB_Tradenum();
            public GWDLIB_Symb3 mWD_LIB_Symb3 = new GWDLIB_Symb3();
            public GWDLIB_Symb4 mWD_LIB_Symb4 = new GWDLIB_Symb4();
            public GWDLIB_PutS mWD_LIB_PutS = new GWDLIB_PutS();
            public GWDLIB_OTM mWD_LIB_OTM = new GWDLIB_OTM();
            public GWDLIB_Y mWD_LIB_Y = new GWDLIB_Y();
            public GWDLIB_PutE mWD_LIB_PutE = new GWDLIB_PutE();
            public GWDLIB_PU mWD_LIB_PU = new GWDLIB_PU();
            public GWDLIB_AC mWD_LIB_AC = new GWDLIB_AC();
            public GWDSAI_Pseudo mWD_SAI_Pseudo = new GWDSAI_Pseudo();
            public GWDSAI_Symbol mWD_SAI_Symbol = new GWDSAI_Symbol();
            public GWDSAI_strike mWD_SAI_strike = new GWDSAI_strike();
            public GWDSAI_Timestamp mWD_SAI_Timestamp = new GWDSAI_Timestamp();

            /**
             * LIB_NT_Time has no fixed text; affichageLigne sets it on each row from SAI_Pseudo.
             */
            public class GWDLIB_NT_Time extends WDLibelle {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFFEN_001.this.getWDFenetreThis());
                    setQuid(2537561022953162774L);
                    setChecksum("1815562172");
                    setNom("LIB_NT_Time");
                    setType(3);
                    setBulle("");
                    setTypeSaisie(0);
                    setMasqueSaisie(new WDChaineU("0", 0));
                    setLibelle("");
                    setNote("", "");
                    setCurseurSouris(0);
                    setEtatInitial(0);
                    setPositionInitiale(19, 22);
                    setTailleInitiale(271, 27);
                    setPlan(2);
                    setCadrageHorizontal(0);
                    setCadrageVertical(1);
                    setTailleMin(0, 0);
                    setTailleMax(134217727, 134217727);
                    setVisibleInitial(true);
                    setAltitude(1);
                    setAncrageInitial(4, 1000, 1000, 500, 1000, 0, false);
                    setParamAccessibilite(false, "", "");
                    setEllipse(0);
                    setTauxParallaxe(0, 0, false);
                    setPresenceLibelle(true);
                    setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-8355712), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), creerPolice_GEN("Droid Sans", -9.0F, 2, 0, 1.0F, 0.0F), 3, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
                    setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-251658240, true), GWDFFEN_001.this.getCouleur_GEN(-218103808, true), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 0, 1, 0, null), 0, 0, 0, 0);
                    setParamAnimationChamp(42, 1, 200);
                    // With this set to true, a zero value is shown blank instead of as 0.
                    setMiseABlancSiZero(true);
                    setOpacite(100);
                    setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(-1, true), false);
                    setDefilementAutomatique(false);
                    terminerInitialisation();
                }

                /**
                 * This label registers no listeners. The same holds for the other labels in this
                 * zone.
                 */
                @Override
                public void activerEcoute() {
                }
            }


            /**
             * LIB_Tradenum's caption is only a starting text; affichageLigne replaces it on every
             * displayed row.
             */
            public class GWDLIB_Tradenum extends WDLibelle {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFFEN_001.this.getWDFenetreThis());
                    setQuid(2537561022953228310L);
                    setChecksum("1815627708");
                    setNom("LIB_Tradenum");
                    setType(3);
                    setBulle("");
                    setTypeSaisie(0);
                    setMasqueSaisie(new WDChaineU("0", 0));
                    setLibelle("Derni\u00e8re mise \u00e0 jour: ");
                    setNote("", "");
                    setCurseurSouris(0);
                    setEtatInitial(0);
                    // LIB_Tradenum sits at y 6 with height 17, so it ends at y 23. LIB_NT_Time
                    // starts at y 22, which puts the two labels one unit into each other.
                    setPositionInitiale(11, 6);
                    setTailleInitiale(283, 17);
                    setPlan(2);
                    setCadrageHorizontal(2);
                    setCadrageVertical(2);
                    setTailleMin(0, 0);
                    setTailleMax(134217727, 134217727);
                    setVisibleInitial(true);
                    setAltitude(2);
                    setAncrageInitial(4, 1000, 1000, 500, 1000, 0, false);
                    setParamAccessibilite(false, "", "");
                    setEllipse(0);
                    setTauxParallaxe(0, 0, false);
                    setPresenceLibelle(true);
                    setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-8355712), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), creerPolice_GEN("Droid Sans", -7.0F, 2, 0, 1.0F, 0.0F), 3, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
                    setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-251658240, true), GWDFFEN_001.this.getCouleur_GEN(-218103808, true), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 0, 1, 0, null), 0, 0, 0, 0);
                    setParamAnimationChamp(42, 1, 200);
                    setMiseABlancSiZero(true);
                    setOpacite(100);
                    setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(-1, true), false);
                    setDefilementAutomatique(false);
                    terminerInitialisation();
                }

                @Override
                public void activerEcoute() {
                }
            }


            /**
             * LIB_Symb3 and LIB_Symb4 are fixed column headings. affichageLigne does not assign
             * them, so their captions stay as set here.
             */
            public class GWDLIB_Symb3 extends WDLibelle {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFFEN_001.this.getWDFenetreThis());
                    setQuid(2537561022953293846L);
                    setChecksum("1815693244");
                    setNom("LIB_Symb3");
                    setType(3);
                    setBulle("");
                    setTypeSaisie(0);
                    setMasqueSaisie(new WDChaineU("0", 0));
                    setLibelle("Rendt/an");
                    setNote("", "");
                    setCurseurSouris(0);
                    setEtatInitial(0);
                    // LIB_Symb3 starts at x 210. LIB_Symb4 runs from x 130 to 185 (130 + 55),
                    // which leaves a 25-unit gap between the two headings on the same row.
                    setPositionInitiale(210, 51);
                    setTailleInitiale(73, 23);
                    GWDLIB_Symb3.super.setPlan(2);
                    GWDLIB_Symb3.super.setCadrageHorizontal(1);
                    GWDLIB_Symb3.super.setCadrageVertical(0);
                    GWDLIB_Symb3.super.setTailleMin(0, 0);
                    GWDLIB_Symb3.super.setTailleMax(134217727, 134217727);
                    GWDLIB_Symb3.super.setVisibleInitial(true);
                    GWDLIB_Symb3.super.setAltitude(3);
                    GWDLIB_Symb3.super.setAncrageInitial(4, 1000, 1000, 500, 1000, 0, false);
                    GWDLIB_Symb3.super.setParamAccessibilite(false, "", "");
                    // The headings use ellipsis mode 32768, while the data labels use 0.
                    GWDLIB_Symb3.super.setEllipse(32768);
                    GWDLIB_Symb3.super.setTauxParallaxe(0, 0, false);
                    GWDLIB_Symb3.super.setPresenceLibelle(true);
                    GWDLIB_Symb3.super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-8355712), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), creerPolice_GEN("Droid Sans", -8.0F, 2, 1, 1.0F, 0.0F), 3, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
                    GWDLIB_Symb3.super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-251658240, true), GWDFFEN_001.this.getCouleur_GEN(-218103808, true), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 0, 1, 0, null), 0, 0, 0, 0);
                    GWDLIB_Symb3.super.setParamAnimationChamp(42, 1, 200);
                    // Blanking on zero is off for the headings, unlike the data labels above,
                    // which have it on.
                    GWDLIB_Symb3.super.setMiseABlancSiZero(false);
                    GWDLIB_Symb3.super.setOpacite(100);
                    GWDLIB_Symb3.super.setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(-1, true), false);
                    GWDLIB_Symb3.super.setDefilementAutomatique(false);
                    GWDLIB_Symb3.super.terminerInitialisation();
                }

                @Override
                public void activerEcoute() {
                }
            }

            /**
             * LIB_Symb4 follows the same construction order as LIB_Symb3: window, identity, text,
             * geometry, style, and terminerInitialisation last.
             */
            public class GWDLIB_Symb4 extends WDLibelle {
               @Override
               public void initialiserObjet() {
                   super.initialiserObjet();
                   setFenetre(GWDFFEN_001.this.getWDFenetreThis());
                  GWDLIB_Symb4.super.setQuid(2537561022953359382L);
                  GWDLIB_Symb4.super.setChecksum("1815758780");
                  GWDLIB_Symb4.super.setNom("LIB_Symb4");
                  GWDLIB_Symb4.super.setType(3);
                  GWDLIB_Symb4.super.setBulle("");
                  GWDLIB_Symb4.super.setTypeSaisie(0);
                  GWDLIB_Symb4.super.setMasqueSaisie(new WDChaineU("0", 0));
                  GWDLIB_Symb4.super.setLibelle("% OTM");
                  GWDLIB_Symb4.super.setNote("", "");
                  GWDLIB_Symb4.super.setCurseurSouris(0);
                GWDLIB_Symb4.super.setEtatInitial(0);
                  GWDLIB_Symb4.super.setPositionInitiale(130, 51);
                  GWDLIB_Symb4.super.setTailleInitiale(55, 23);
                  GWDLIB_Symb4.super.setPlan(2);
                  GWDLIB_Symb4.super.setCadrageHorizontal(1);
                  GWDLIB_Symb4.super.setCadrageVertical(0);
                  GWDLIB_Symb4.super.setTailleMin(0, 0);
                  GWDLIB_Symb4.super.setTailleMax(134217727, 134217727);
                  GWDLIB_Symb4.super.setVisibleInitial(true);
                  GWDLIB_Symb4.super.setAltitude(4);
                  GWDLIB_Symb4.super.setAncrageInitial(4, 1000, 1000, 500, 1000, 0, false);
                  GWDLIB_Symb4.super.setParamAccessibilite(false, "", "");
                  GWDLIB_Symb4.super.setEllipse(32768);
                  GWDLIB_Symb4.super.setTauxParallaxe(0, 0, false);
                  GWDLIB_Symb4.super.setPresenceLibelle(true);
                  GWDLIB_Symb4.super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-8355712), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), creerPolice_GEN("Droid Sans", -8.0F, 2, 1, 1.0F, 0.0F), 3, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712), 0);
                  GWDLIB_Symb4.super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-251658240, true), GWDFFEN_001.this.getCouleur_GEN(-218103808, true), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 0, 1, 0, null), 0, 0, 0, 0);
                  GWDLIB_Symb4.super.setParamAnimationChamp(42, 1, 200);
                GWDLIB_Symb4.super.setMiseABlancSiZero(false);
                  GWDLIB_Symb4.super.setOpacite(100);
                  GWDLIB_Symb4.super.setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(-1, true), false);
                  GWDLIB_Symb4.super.setDefilementAutomatique(false);
                GWDLIB_Symb4.super.terminerInitialisation();
               }

               @Override
               public void activerEcoute() {
               }
            }



            @Override
            public void initialiserObjet() {
                // The layout for the window's current index is applied before the remaining
                // setters run. activerEcoute runs before the child fields are created, and
                // terminerInitialisation comes last, once the children exist.
                super.initialiserObjet();
                setFenetre(GWDFFEN_001.this.getWDFenetreThis());
                // The layout index is read from the window when this zone is initialised, so the
                // zone starts with the window's current layout.
                appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
                GWDZR_REQ_BestOfTrades.super.setQuid(2537561022953097238L);
                GWDZR_REQ_BestOfTrades.super.setChecksum("1815508948");
                GWDZR_REQ_BestOfTrades.super.setNom("ZR_REQ_BestOfTrades");
                setType(30);
                setBulle("");
                setLibelle("Zone r\u00e9p\u00e9t\u00e9e");
                setMenuContextuelSysteme();
                setNote("", "");
                setCurseurSouris(0);
                setNavigable(true);
                // This zone starts in initial state 1, while every label in it starts in state 0.
                setEtatInitial(1);
                setValeurInitiale("");
                setPlan(2);
                // The rows of this zone are filled from the "req_bestoftrades" source.
                setSourceRemplissage("req_bestoftrades", "", "", true, "", false);
                setTailleMin(0, 0);
                // The zone's size cap is Integer.MAX_VALUE, while its labels use 134217727 (2^27 −
                // 1) as their cap.
                setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                setVisibleInitial(true);
                setAltitude(1);
                setParamAccessibilite(false, "", "");
                setNumTab(1);
                setModeAscenseur(1, 1);
                setModeSelection(99);
                setSaisieEnCascade(false);
                setLettreAppel(65535);
                setEnregistrementSortieLigne(false);
                setPersistant(false);
                setBtnEnrouleDeroule(true);
                setScrollRapide(false, null);
                setDeplacementParDnd(0);
                setSwipe(0, "", false, false, "", false, false);
                setRecyclageChamp(false);
                setTauxParallaxe(0, 0, false);
                // The zone's own caption is hidden, so the "Zone répétée" text set above does not
                // appear.
                setPresenceLibelle(false);
                setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1), creerPolice_GEN("Droid Sans", -5.0F, 2, 0, 1.0F, 0.0F), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
                setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-12040120), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 1, 1, 0, null), 0, 0, 0, 0);
                setStyleSeparateurVerticaux(true, GWDFFEN_001.this.getCouleur_GEN(-12040120));
                setStyleSeparateurHorizontaux(3, GWDFFEN_001.this.getCouleur_GEN(-1));
                setDessinerLigneVide(false);
                setCadreCelluleSelection(WDCadreFactory.creerCadre_GEN("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ActivAndroid 4-HoloDark_Select.png?E5_3NP_4_4_4_4", new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, new int[] { 4, 4, 4, 4 }, GWDFFEN_001.this.getCouleur_GEN(-3236311), 5, 1, null));
                setCouleurCellule(GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-14145496), GWDFFEN_001.this.getCouleur_GEN(-1), GWDFFEN_001.this.getCouleur_GEN(-3236311), GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
                setCadreFondLigne(WDCadreFactory.creerCadre_GEN("", new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, new int[] { 4, 4, 4, 4 }, GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 5, 0, null));
                setImagePlusMoins("");
                setParamAnimationChamp(42, 1, 200);
                // The zone's listeners are activated before its child fields are created in
                // initialiserSousObjets.
                activerEcoute();
                initialiserSousObjets();
                terminerInitialisation();
            }

            @Override
            public int getSurchargeAgencement() {
                // This value is returned unchanged. appliquerAgencement below only sets geometry
                // for indices 0 to 3.
                return 7;
            }

            @Override
            public void appliquerAgencement(int le_num_pos) {
                // For any index outside 0 to 3, the switch does nothing, so only the effect of
                // super.appliquerAgencement applies.
                super.appliquerAgencement(le_num_pos);
                switch (le_num_pos) {
                    case 0:
                        // In every case the main rectangle is 2 units narrower than the zone and
                        // starts at (1, 1). For example, 316 = 318 − 2, and 1271 = 1273 − 2. Keep
                        // that relation if a width changes. setParamAffichage stays at 316 x 147
                        // in all four layouts.
                        GWDZR_REQ_BestOfTrades.super.setRectCompPrincipal(1, 1, 316, 147);
                        setPositionInitiale(0, 2);
                        setTailleInitiale(318, 459);
                        setAncrageInitial(10, 1000, 1000, 1000, 1000, 0, false);
                        setParamAffichage(0, 0, 1, 316, 147);
                        break;
                    case 1:
                        GWDZR_REQ_BestOfTrades.super.setRectCompPrincipal(1, 1, 523, 147);
                        setPositionInitiale(0, 2);
                        setTailleInitiale(525, 246);
                        setAncrageInitial(10, 1000, 1000, 1000, 1000, 0, false);
                        setParamAffichage(0, 0, 1, 316, 147);
                        break;
                    case 2:
                        GWDZR_REQ_BestOfTrades.super.setRectCompPrincipal(1, 1, 789, 147);
                        setPositionInitiale(0, 2);
                        setTailleInitiale(791, 1172);
                        setAncrageInitial(10, 1000, 1000, 1000, 1000, 0, false);
                        setParamAffichage(0, 0, 1, 316, 147);
                        break;
                    case 3:
                        GWDZR_REQ_BestOfTrades.super.setRectCompPrincipal(1, 1, 1271, 147);
                        setPositionInitiale(0, 0);
                        setTailleInitiale(1273, 694);
                        setAncrageInitial(10, 1000, 1000, 1000, 1000, 0, false);
                        setParamAffichage(0, 0, 1, 316, 147);
                        break;
                }
            }

            // Fills the computed labels of each displayed row from its input fields.
            @Override
            public void affichageLigne() {
                super.affichageLigne();
                // Each row is first filled by super.affichageLigne(), so the fields read below
                // already hold that row's values. The four derived labels are then set in a fixed
                // order within one try block, so a failure on one label leaves the labels after it
                // unset for that row. LIB_PU is built from whatever LIB_AC currently holds, since
                // nothing here assigns LIB_AC. LIB_Tradenum shows the row's own value, then "/",
                // then the window's vWD_gnNbTrades, then the SAI_Timestamp converted from UTC to
                // local time before it is formatted.
                try {
                    get(this).get("LIB_NT_Time").setValeur(new WDChaineU(WDContexte.compact("3BEF2220FA3613945CA0B4964AF3F51730C547CA5BA31A411F74ED280EDD4BE4"), 0).opPlus(get(this).get("SAI_Pseudo")).opPlus(":"));
                    get(this).get("LIB_PutS").setValeur(get(this).get("SAI_Symbol").opPlus("  ").opPlus(get(this).get("SAI_strike")));
                    get(this).get("LIB_Tradenum").setValeur(new WDChaineU(WDContexte.compact("5F00B6A646C3129A56DBBEFE21E99F7FB7BB03A7609DA8018F746B39AE35EF04"), 0).opPlus(WDContexte.getMoiMeme()).opPlus("/").opPlus(GWDFFEN_001.this.vWD_gnNbTrades).opPlus(WDContexte.compact("5AF00E4EEE3D6961269AFB95AB19A3F2436637CA26A1968DA1DFCD0372DF82C2")).opPlus(WDAPIDate_Commun.dateVersChaine(WDAPIDate_Commun.DateHeureUTCVersLocale(get(this).get("SAI_Timestamp")), WDContexte.compact("DD6D1BCD374AAE5EEF675497D9B03872AAA0202D0824E84420CACEAFD010A87D2F716473A7EC99F3427604D019DA6267"))));
                    get(this).get("LIB_PU").setValeur(new WDChaineU("(", 0).opPlus(WDAPINum.numeriqueVersChaine(get(this).get("LIB_AC"), new WDChaineU(WDContexte.compact("0E3DAD7903D27BF59B2EDADAD8484216FBACBDBCE90130650F7FDCD16149CBD5"), 0))).opPlus("$)"));
                } catch (WDErreurNonFatale|WDException exc) {
                    // Non-fatal errors while building a row are handed to catch_GEN here, so they
                    // do not propagate out of affichageLigne.
                    exc.catch_GEN();
                }
            }

            @Override
            public void initialiserSousObjets() {
                // The registration names must match the strings that affichageLigne passes to
                // get(this).get(...). If a field is renamed in only one place, the lookup fails at
                // display time, not at compile time. Each field is initialised before it is added,
                // and creerAttributAuto runs only once every field has been added.
                super.initialiserSousObjets();
                // Each field has initialiserObjet called before ajouterChamp, so it is registered
                // fully configured.
                mWD_LIB_NT_Time.initialiserObjet();
                super.ajouterChamp("LIB_NT_Time", mWD_LIB_NT_Time);
                mWD_LIB_Tradenum.initialiserObjet();
                super.ajouterChamp("LIB_Tradenum", mWD_LIB_Tradenum);
                mWD_LIB_Symb3.initialiserObjet();
                super.ajouterChamp("LIB_Symb3", mWD_LIB_Symb3);
                mWD_LIB_Symb4.initialiserObjet();
                super.ajouterChamp("LIB_Symb4", mWD_LIB_Symb4);
                mWD_LIB_PutS.initialiserObjet();
                super.ajouterChamp("LIB_PutS", mWD_LIB_PutS);
                mWD_LIB_OTM.initialiserObjet();
                super.ajouterChamp("LIB_OTM", mWD_LIB_OTM);
                mWD_LIB_Y.initialiserObjet();
                super.ajouterChamp("LIB_Y", mWD_LIB_Y);
                mWD_LIB_PutE.initialiserObjet();
                super.ajouterChamp("LIB_PutE", mWD_LIB_PutE);
                mWD_LIB_PU.initialiserObjet();
                super.ajouterChamp("LIB_PU", mWD_LIB_PU);
                mWD_LIB_AC.initialiserObjet();
                super.ajouterChamp("LIB_AC", mWD_LIB_AC);
                mWD_SAI_Pseudo.initialiserObjet();
                super.ajouterChamp("SAI_Pseudo", mWD_SAI_Pseudo);
                mWD_SAI_Symbol.initialiserObjet();
                super.ajouterChamp("SAI_Symbol", mWD_SAI_Symbol);
                mWD_SAI_strike.initialiserObjet();
                super.ajouterChamp("SAI_strike", mWD_SAI_strike);
                mWD_SAI_Timestamp.initialiserObjet();
                super.ajouterChamp("SAI_Timestamp", mWD_SAI_Timestamp);
                // creerAttributAuto runs after all fourteen fields are registered.
                creerAttributAuto();
            }
        }
    }
}
