package com.quaveren.eaglelinq.wdgen;

/**
 * Window class. Every nested control class below is a non-static inner class, so it reaches the
 * window through GWDFFEN_001.this and can only be created with an enclosing window instance.
 */
public class GWDFFEN_001 extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre {

    /**
     * No initializer, so this stays null until something assigns it. The leg labels read it inside
     * initialiserObjet, so it must be set before those labels are initialised, or they receive a
     * null group.
     */
    public fr.pcsoft.wdjava.ui.champs.WDGroupe mWD_GR_Pattes;

    /**
     * Tab control holding the repeated zone. It is an inner class of the window, so its controls
     * share the window's fields.
     */
    public class GWDONG_Display extends fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet {

        /**
         * Repeated zone whose row attributes link a per-row value to the visibility of one label
         * each.
         */
        public class GWDZR_Strategies extends fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee {

            /**
             * All twelve labels are created when the zone is constructed. The attribute classes
             * read these fields inside initialiserObjet, so the fields must already be non-null by
             * then.
             */
            public GWDLIB_Expi3 mWD_LIB_Expi3 = new GWDLIB_Expi3();
            public GWDLIB_J3 mWD_LIB_J3 = new GWDLIB_J3();
            public GWDLIB_Strike3 mWD_LIB_Strike3 = new GWDLIB_Strike3();
            public GWDLIB_Type3 mWD_LIB_Type3 = new GWDLIB_Type3();
            public GWDLIB_SENS4 mWD_LIB_SENS4 = new GWDLIB_SENS4();
            public GWDLIB_Coef4 mWD_LIB_Coef4 = new GWDLIB_Coef4();
            public GWDLIB_Expi4 mWD_LIB_Expi4 = new GWDLIB_Expi4();
            public GWDLIB_J4 mWD_LIB_J4 = new GWDLIB_J4();
            public GWDLIB_Strike4 mWD_LIB_Strike4 = new GWDLIB_Strike4();
            public GWDLIB_Type4 mWD_LIB_Type4 = new GWDLIB_Type4();
            public GWDLIB_Stock3 mWD_LIB_Stock3 = new GWDLIB_Stock3();
            public GWDLIB_Stock4 mWD_LIB_Stock4 = new GWDLIB_Stock4();

            // Row attributes bound to the visibility of the label they name
            public class GWDATT_StockVis3 extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setNom("ATT_StockVis3");
                    // The associated field is set before the bound property, and
                    // terminerInitialisation runs last. Every attribute here follows that same
                    // order.
                    super.setChampAssocie(mWD_LIB_Stock3);
                    super.setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE);
                    super.terminerInitialisation();
                }
            }

            public class GWDATT_ExpiVis3 extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setNom("ATT_ExpiVis3");
                    super.setChampAssocie(mWD_LIB_Expi3);
                    super.setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE);
                    super.terminerInitialisation();
                }
            }

            public class GWDATT_JVis3 extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setNom("ATT_JVis3");
                    super.setChampAssocie(mWD_LIB_J3);
                    super.setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE);
                    super.terminerInitialisation();
                }
            }

            public class GWDATT_StrikeVis3 extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setNom("ATT_StrikeVis3");
                    super.setChampAssocie(mWD_LIB_Strike3);
                    super.setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE);
                    super.terminerInitialisation();
                }
            }

            public class GWDATT_TypeVis3 extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setNom("ATT_TypeVis3");
                    super.setChampAssocie(mWD_LIB_Type3);
                    super.setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE);
                    super.terminerInitialisation();
                }
            }

            /**
             * Only suffix 4 has Sens and Coef attributes. Suffix 3 has Stock, Expi, J, Strike and
             * Type.
             */
            public class GWDATT_SensVis4 extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setNom("ATT_SensVis4");
                    super.setChampAssocie(mWD_LIB_SENS4);
                    super.setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE);
                    super.terminerInitialisation();
                }
            }

            public class GWDATT_CoefVis4 extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setNom("ATT_CoefVis4");
                    super.setChampAssocie(mWD_LIB_Coef4);
                    super.setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE);
                    super.terminerInitialisation();
                }
            }

            public class GWDATT_StockVis4 extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setNom("ATT_StockVis4");
                    super.setChampAssocie(mWD_LIB_Stock4);
                    super.setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE);
                    super.terminerInitialisation();
                }
            }

            public class GWDATT_ExpiVis4 extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setNom("ATT_ExpiVis4");
                    super.setChampAssocie(mWD_LIB_Expi4);
                    super.setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE);
                    super.terminerInitialisation();
                }
            }

            public class GWDATT_JVis4 extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setNom("ATT_JVis4");
                    super.setChampAssocie(mWD_LIB_J4);
                    super.setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE);
                    super.terminerInitialisation();
                }
            }

            public class GWDATT_StrikeVis4 extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setNom("ATT_StrikeVis4");
                    super.setChampAssocie(mWD_LIB_Strike4);
                    super.setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE);
                    super.terminerInitialisation();
                }
            }

            public class GWDATT_TypeVis4 extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setNom("ATT_TypeVis4");
                    super.setChampAssocie(mWD_LIB_Type4);
                    super.setProprieteAssocie(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE);
                    super.terminerInitialisation();
                }
            }

            /**
             * Header label of the zone. Unlike the leg labels it joins no group and starts
             * visible.
             */
            public class GWDLIB_Tradenum extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
                    super.setQuid(2958286938611548480L);
                    super.setChecksum("816609508");
                    super.setNom("LIB_Tradenum");
                    // The name string is the class name without its GWD prefix, as in every
                    // control here. Keep the two in step when renaming.
                    setType(3);
                    super.setBulle("");
                    super.setTypeSaisie(0);
                    super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0",0));
                    // Fixed caption text. The masks and captions in this file use a comma decimal
                    // mark and a space for grouping.
                    super.setLibelle("Derni\u00e8re mise \u00e0 jour: ");
                    setNote("","");
                    super.setCurseurSouris(0);
                    super.setEtatInitial(0);
                    // Placed at x 27 with width 283, so it spans x 27 to 310. That covers the leg
                    // row below, which runs from x 7 to 308.
                    super.setPositionInitiale(27 ,0);
                    super.setTailleInitiale(283 ,17);
                    super.setPlan(2);
                    super.setCadrageHorizontal(2);
                    super.setCadrageVertical(0);
                    super.setTailleMin(0 ,0);
                    // 134217727 is 2^27 - 1 on both axes. Every control shown uses this same
                    // ceiling.
                    super.setTailleMax(134217727,134217727);
                    super.setVisibleInitial(true);
                    // Altitudes run 1 to 5 in declaration order, one per control. Give any new
                    // control its own value rather than reusing one.
                    super.setAltitude(1);
                    super.setAncrageInitial(4 ,1000 ,1000 ,1000 ,1000 ,0,false);
                    setParamAccessibilite(false ,"" ,"");
                    super.setEllipse(0);
                    super.setTauxParallaxe(0 ,0 ,false);
                    super.setPresenceLibelle(true);
                    super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-8355712),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),creerPolice_GEN("Droid Sans",-7.0F,2,0,1.0F,0.0F),3,0,GWDFFEN_001.this.getCouleur_GEN(-8355712),0);
                    super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-251658240,true) ,GWDFFEN_001.this.getCouleur_GEN(-218103808,true) ,GWDFFEN_001.this.getCouleur_GEN(-16777216,true) ,2.0,2.0,0,1,0,null),0,0,0,0);
                    super.setParamAnimationChamp(42 ,1 ,200);
                    setMiseABlancSiZero(true);
                    setOpacite(100);
                    super.setParamAnimationClignotementLibelle(300,GWDFFEN_001.this.getCouleur_GEN(-1,true),false);
                    super.setDefilementAutomatique(false);
                    super.terminerInitialisation();
                }
                /**
                 * Empty override, so this label sets up no event handling of its own. The same
                 * holds for each label below.
                 */
                @Override
                public void activerEcoute() {
                }
            }

            public class GWDLIB_J1 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
                    // Reads the window's group field at call time, not when the class is declared.
                    // A null group here means the field was not yet assigned.
                    super.setGroupe(GWDFFEN_001.this.mWD_GR_Pattes);
                    super.setQuid(2958262702022037644L);
                    super.setChecksum("727544357");
                    super.setNom("LIB_J1");
                    setType(3);
                    super.setBulle("");
                    super.setTypeSaisie(0);
                    super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0",0));
                    // Starts hidden, like every leg label in this group. Only a later visibility
                    // change shows it.
                    super.setLibelle("J+999");
                    setNote("","");
                    super.setCurseurSouris(0);
                    super.setEtatInitial(1);
                    // All leg labels sit at y 67 in one row. SENS1 spans x 7 to 65 and J1 spans x
                    // 172 to 216, leaving a 4-pixel gap before Strike1 at x 220. Moving or
                    // resizing one label means re-checking its neighbours.
                    super.setPositionInitiale(172 ,67);
                    super.setTailleInitiale(44 ,16);
                    super.setPlan(2);
                    super.setCadrageHorizontal(0);
                    super.setCadrageVertical(1);
                    super.setTailleMin(0 ,0);
                    super.setTailleMax(134217727,134217727);
                    super.setVisibleInitial(false);
                    super.setAltitude(2);
                    // J1, Strike1 and Type1 share this anchoring, with 500 in the fourth value.
                    // SENS1 uses 1000 there.
                    super.setAncrageInitial(0 ,1000 ,1000 ,500 ,1000 ,0,false);
                    setParamAccessibilite(false ,"" ,"");
                    super.setEllipse(0);
                    super.setTauxParallaxe(0 ,0 ,false);
                    super.setPresenceLibelle(true);
                    super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),creerPolice_GEN("Droid Sans Mono",-7.0F,2,0,1.0F,0.0F),3,0,GWDFFEN_001.this.getCouleur_GEN(-8355712),0);
                    // J1 and Type1 use the corner pattern {0,0,7,7,7,7,0,0}, and Strike1 uses the
                    // mirrored {7,7,0,0,0,0,7,7}. Change them as a pair to keep the row's border
                    // shapes matched.
                    super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(GWDFFEN_001.this.getCouleur_GEN(-16777216,true) ,new Object[] {GWDFFEN_001.this.getCouleur_GEN(-8355712) ,Integer.valueOf(1),Integer.valueOf(1) ,GWDFFEN_001.this.getCouleur_GEN(-8355712) ,Integer.valueOf(1),Integer.valueOf(1) ,GWDFFEN_001.this.getCouleur_GEN(-8355712) ,Integer.valueOf(1),Integer.valueOf(1) ,GWDFFEN_001.this.getCouleur_GEN(-8355712) ,Integer.valueOf(1),Integer.valueOf(1) } ,new int[]{0,0 ,7,7 ,7,7 ,0,0 },0,null),0,0,0,0);
                    super.setParamAnimationChamp(42 ,1 ,200);
                    setMiseABlancSiZero(true);
                    setOpacite(100);
                    super.setParamAnimationClignotementLibelle(300,GWDFFEN_001.this.getCouleur_GEN(-1,true),false);
                    super.setDefilementAutomatique(false);
                    super.terminerInitialisation();
                }
                @Override
                public void activerEcoute() {
                }
            }

            public class GWDLIB_Strike1 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
                    super.setGroupe(GWDFFEN_001.this.mWD_GR_Pattes);
                    super.setQuid(2958262702022168716L);
                    super.setChecksum("727675429");
                    super.setNom("LIB_Strike1");
                    setType(3);
                    super.setBulle("");
                    // The only label shown with input type 4 and a non-trivial mask. The others
                    // use type 0 with the mask "0".
                    super.setTypeSaisie(4);
                    // The mask allows a sign, up to six integer digits and two decimals, with a
                    // space grouping thousands and a comma as the decimal mark. For example,
                    // 12345.5 fits the layout as 12 345,50. The caption "99 999,99" follows the
                    // same layout.
                    super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("+999 999,99",0));
                    super.setLibelle("99 999,99");
                    setNote("","");
                    super.setCurseurSouris(0);
                    super.setEtatInitial(1);
                    // Spans x 220 to 287.
                    super.setPositionInitiale(220 ,67);
                    super.setTailleInitiale(67 ,16);
                    super.setPlan(2);
                    super.setCadrageHorizontal(2);
                    super.setCadrageVertical(1);
                    super.setTailleMin(0 ,0);
                    super.setTailleMax(134217727,134217727);
                    super.setVisibleInitial(false);
                    super.setAltitude(3);
                    super.setAncrageInitial(0 ,1000 ,1000 ,500 ,1000 ,0,false);
                    setParamAccessibilite(false ,"" ,"");
                    super.setEllipse(0);
                    super.setTauxParallaxe(0 ,0 ,false);
                    super.setPresenceLibelle(true);
                    super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-4144960),creerPolice_GEN("Droid Sans",-7.0F,2,0,1.0F,0.0F),3,0,GWDFFEN_001.this.getCouleur_GEN(-8355712),0);
                    // Strike1 passes 4 in the first value after the border, where every other
                    // label here passes 0.
                    super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(GWDFFEN_001.this.getCouleur_GEN(-4144960) ,new Object[] {GWDFFEN_001.this.getCouleur_GEN(-8355712) ,Integer.valueOf(1),Integer.valueOf(1) ,GWDFFEN_001.this.getCouleur_GEN(-8355712) ,Integer.valueOf(1),Integer.valueOf(1) ,GWDFFEN_001.this.getCouleur_GEN(-8355712) ,Integer.valueOf(1),Integer.valueOf(1) ,GWDFFEN_001.this.getCouleur_GEN(-8355712) ,Integer.valueOf(1),Integer.valueOf(1) } ,new int[]{7,7 ,0,0 ,0,0 ,7,7 },0,null),4,0,0,0);
                    super.setParamAnimationChamp(42 ,1 ,200);
                    setMiseABlancSiZero(true);
                    setOpacite(100);
                    super.setParamAnimationClignotementLibelle(300,GWDFFEN_001.this.getCouleur_GEN(-1,true),false);
                    super.setDefilementAutomatique(false);
                    super.terminerInitialisation();
                }
                @Override
                public void activerEcoute() {
                }
            }

            public class GWDLIB_Type1 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
                    super.setGroupe(GWDFFEN_001.this.mWD_GR_Pattes);
                    super.setQuid(2958262702022299788L);
                    super.setChecksum("727806501");
                    super.setNom("LIB_Type1");
                    setType(3);
                    super.setBulle("");
                    super.setTypeSaisie(0);
                    super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0",0));
                    super.setLibelle("C");
                    setNote("","");
                    super.setCurseurSouris(0);
                    super.setEtatInitial(1);
                    // Spans x 286 to 308, at the right end of the row.
                    super.setPositionInitiale(286 ,67);
                    super.setTailleInitiale(22 ,16);
                    super.setPlan(2);
                    super.setCadrageHorizontal(1);
                    super.setCadrageVertical(1);
                    super.setTailleMin(0 ,0);
                    super.setTailleMax(134217727,134217727);
                    super.setVisibleInitial(false);
                    super.setAltitude(4);
                    super.setAncrageInitial(0 ,1000 ,1000 ,500 ,1000 ,0,false);
                    setParamAccessibilite(false ,"" ,"");
                    super.setEllipse(0);
                    super.setTauxParallaxe(0 ,0 ,false);
                    super.setPresenceLibelle(true);
                    super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),creerPolice_GEN("Droid Sans Mono",-7.0F,2,0,1.0F,0.0F),3,0,GWDFFEN_001.this.getCouleur_GEN(-8355712),0);
                    super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(GWDFFEN_001.this.getCouleur_GEN(-16777216,true) ,new Object[] {GWDFFEN_001.this.getCouleur_GEN(-8355712) ,Integer.valueOf(1),Integer.valueOf(1) ,GWDFFEN_001.this.getCouleur_GEN(-8355712) ,Integer.valueOf(1),Integer.valueOf(1) ,GWDFFEN_001.this.getCouleur_GEN(-8355712) ,Integer.valueOf(1),Integer.valueOf(1) ,GWDFFEN_001.this.getCouleur_GEN(-8355712) ,Integer.valueOf(1),Integer.valueOf(1) } ,new int[]{0,0 ,7,7 ,7,7 ,0,0 },0,null),0,0,0,0);
                    super.setParamAnimationChamp(42 ,1 ,200);
                    setMiseABlancSiZero(true);
                    setOpacite(100);
                    super.setParamAnimationClignotementLibelle(300,GWDFFEN_001.this.getCouleur_GEN(-1,true),false);
                    super.setDefilementAutomatique(false);
                    super.terminerInitialisation();
                }
                @Override
                public void activerEcoute() {
                }
            }

            public class GWDLIB_SENS1 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle {
                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
                    super.setGroupe(GWDFFEN_001.this.mWD_GR_Pattes);
                    // The Quid and checksum values differ across every control shown. Copying a
                    // class without changing them leaves two controls with identical values.
                    super.setQuid(2958262702021513356L);
                    super.setChecksum("727020069");
                    super.setNom("LIB_SENS1");
                    setType(3);
                    super.setBulle("");
                    super.setTypeSaisie(0);
                    super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0",0));
                    super.setLibelle("VENTE");
                    setNote("","");
                    super.setCurseurSouris(0);
                    super.setEtatInitial(1);
                    // Leftmost label in the row, spanning x 7 to 65.
                    super.setPositionInitiale(7 ,67);
                    super.setTailleInitiale(58 ,16);
                    super.setPlan(2);
                    super.setCadrageHorizontal(1);
                    super.setCadrageVertical(1);
                    super.setTailleMin(0 ,0);
                    super.setTailleMax(134217727,134217727);
                    super.setVisibleInitial(false);
                    super.setAltitude(5);
                    super.setAncrageInitial(0 ,1000 ,1000 ,1000 ,1000 ,0,false);
                    setParamAccessibilite(false ,"" ,"");
                    super.setEllipse(0);
                    super.setTauxParallaxe(0 ,0 ,false);
                    super.setPresenceLibelle(true);
                    // The only font call with 1 as its fourth argument; all other labels pass 0
                    // there.
                    super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1),GWDFFEN_001.this.getCouleur_GEN(-15754922),creerPolice_GEN("Droid Sans",-7.0F,2,1,1.0F,0.0F),3,0,GWDFFEN_001.this.getCouleur_GEN(-8355712),0);
                    // Uses the border factory overload with a style number and two colours, unlike
                    // the corner-array form used by J1, Strike1 and Type1.
                    super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27 ,GWDFFEN_001.this.getCouleur_GEN(-8355712),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-15754922),4.0,4.0,1,1,0,null),0,0,0,0);
                    super.setParamAnimationChamp(42 ,1 ,200);
                    setMiseABlancSiZero(true);
                    setOpacite(100);
                    super.setParamAnimationClignotementLibelle(300,GWDFFEN_001.this.getCouleur_GEN(-1,true),false);
                    super.setDefilementAutomatique(false);
                    super.terminerInitialisation();
                }
                @Override
                public void activerEcoute() {
                }
            }
        }
    }
}
