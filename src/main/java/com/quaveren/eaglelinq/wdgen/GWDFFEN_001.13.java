package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * Window class that declares the group field used by the labels of the Strategies repeated zone.
 */
public class GWDFFEN_001 extends WDFenetre {
    /**
     * Group that every label of the Strategies zone attaches to during initialisation.
     */
    public WDGroupe mWD_GR_Pattes;

    /**
     * The tab holds the Strategies repeated zone, and its labels are nested inside it. Each label
     * reaches the window through GWDFFEN_001.this.
     */
    public class GWDONG_Display extends WDOnglet {

        // WINDEV Zone répétée "Strategies"
        public class GWDZR_Strategies extends WDZoneRepetee {

            // WINDEV Libellé "Expi2"
            public class GWDLIB_Expi2 extends WDLibelle {

                @Override
                public void initialiserObjet() {
                    // The base initialisation runs first, and every setter follows it.
                    // terminerInitialisation stays the last call, so any new setter belongs above
                    // it.
                    super.initialiserObjet();
                    // These labels are inner classes three levels deep, so an instance can only
                    // exist inside a GWDFFEN_001 instance. That enclosing window is what is passed
                    // here.
                    setFenetre(GWDFFEN_001.this.getWDFenetreThis());
                    // The group field is read at the moment this runs, so mWD_GR_Pattes must
                    // already be assigned. If it is still null, the label receives null. All seven
                    // labels in the zone are attached to this same group.
                    setGroupe(mWD_GR_Pattes);
                    // Each label carries its own quid and checksum, and no two labels here share
                    // either value.
                    setQuid(2958667382514765869L);
                    setChecksum("811803092");
                    setNom("LIB_Expi2");
                    setType(3);
                    setBulle("");
                    // In this file, input type 0x00000002 appears only together with a stored date
                    // format and a date mask. Change all three together.
                    setTypeSaisie(0x00000002);
                    // The stored format and the display mask differ in field order and year width.
                    // For example, a stored 19881230 corresponds to 30/12/88 under the mask. A
                    // change to either one must keep them in step.
                    setFormatMemorise("AAAAMMJJ");
                    setMasqueSaisie(new WDChaineU("JJ/MM/AA", 0));
                    setLibelle("30 DEC 88");
                    setNote("", "");
                    setCurseurSouris(0x00000000);
                    setEtatInitial(1);
                    // The first row sits at y 86. Expi2 spans x 102 to 173, J2 spans 172 to 216,
                    // Strike2 spans 220 to 287, and Type2 spans 286 to 308. Moving or widening one
                    // label shifts its neighbours' spacing.
                    setPositionInitiale(102, 86);
                    setTailleInitiale(71, 16);
                    setPlan(0x00000002);
                    setCadrageHorizontal(0x00000002);
                    setCadrageVertical(0x00000001);
                    setTailleMin(0, 0);
                    // 134217727 is 2^27 - 1 (0x7FFFFFF), and every label uses it for both width
                    // and height.
                    setTailleMax(134217727, 134217727);
                    // Every label in this zone starts hidden.
                    setVisibleInitial(false);
                    // Altitudes run from 14 to 20 in declaration order, one value per label, with
                    // none shared.
                    setAltitude(14);
                    setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
                    setParamAccessibilite(false, "", "");
                    setEllipse(0x00000000);
                    setTauxParallaxe(0, 0, false);
                    setPresenceLibelle(true);
                    // Expi2, Strike2 and Expi3 share this style: dark text on light grey in the
                    // proportional font.
                    setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(0xFF000000), GWDFFEN_001.this.getCouleur_GEN(0xFFC0C0C0), creerPolice_GEN("Droid Sans", -7.0F, 2, 0, 1.0F, 0.0F), 3, 0, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 0);
                    // Expi2 and Strike2 pass the corner pattern {7,7,0,0,0,0,7,7}, while J2 and
                    // Type2 pass its mirror {0,0,7,7,7,7,0,0}. The two patterns alternate along
                    // the first row.
                    setCadreExterieur(WDCadreFactory.creerCadre_GEN(GWDFFEN_001.this.getCouleur_GEN(0xFFC0C0C0), new Object[]{GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1}, new int[]{7, 7, 0, 0, 0, 0, 7, 7}, 0, null), 0, 0, 3, 0);
                    setParamAnimationChamp(42, 1, 200);
                    setMiseABlancSiZero(true);
                    setOpacite(100);
                    setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(0xFFFFFFFF, true), false);
                    setDefilementAutomatique(false);
                    terminerInitialisation();
                }

                /**
                 * This override has an empty body and no super call, so the base activerEcoute
                 * never runs for this label. The same holds for every label in this zone.
                 */
                @Override
                public void activerEcoute() {
                }

            }

            // WINDEV Libellé "J2"
            public class GWDLIB_J2 extends WDLibelle {

                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFFEN_001.this.getWDFenetreThis());
                    setGroupe(mWD_GR_Pattes);
                    setQuid(2958667382514896941L);
                    setChecksum("811934164");
                    setNom("LIB_J2");
                    setType(3);
                    setBulle("");
                    setTypeSaisie(0x00000000);
                    setMasqueSaisie(new WDChaineU("0", 0));
                    setLibelle("J+999");
                    setNote("", "");
                    setCurseurSouris(0x00000000);
                    setEtatInitial(1);
                    setPositionInitiale(172, 86);
                    setTailleInitiale(44, 16);
                    setPlan(0x00000002);
                    setCadrageHorizontal(0x00000000);
                    setCadrageVertical(0x00000001);
                    setTailleMin(0, 0);
                    setTailleMax(134217727, 134217727);
                    setVisibleInitial(false);
                    setAltitude(15);
                    setAncrageInitial(0, 1000, 1000, 500, 1000, 0, false);
                    setParamAccessibilite(false, "", "");
                    setEllipse(0x00000000);
                    setTauxParallaxe(0, 0, false);
                    setPresenceLibelle(true);
                    // J2 and Type2 share this style: white text on black in the monospaced font.
                    setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(0xFFFFFFFF), GWDFFEN_001.this.getCouleur_GEN(0xFF000000, true), creerPolice_GEN("Droid Sans Mono", -7.0F, 2, 0, 1.0F, 0.0F), 3, 0, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 0);
                    // This label uses the mirrored corner pattern and a black background colour
                    // instead of the light grey used by Expi2 and Strike2.
                    setCadreExterieur(WDCadreFactory.creerCadre_GEN(GWDFFEN_001.this.getCouleur_GEN(0xFF000000, true), new Object[]{GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1}, new int[]{0, 0, 7, 7, 7, 7, 0, 0}, 0, null), 0, 0, 0, 0);
                    setParamAnimationChamp(42, 1, 200);
                    setMiseABlancSiZero(true);
                    setOpacite(100);
                    setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(0xFFFFFFFF, true), false);
                    setDefilementAutomatique(false);
                    terminerInitialisation();
                }

                @Override
                public void activerEcoute() {
                }

            }

            // WINDEV Libellé "Strike2"
            public class GWDLIB_Strike2 extends WDLibelle {

                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFFEN_001.this.getWDFenetreThis());
                    setGroupe(mWD_GR_Pattes);
                    setQuid(2958667382515028013L);
                    setChecksum("812065236");
                    setNom("LIB_Strike2");
                    setType(3);
                    setBulle("");
                    // Input type 0x00000004 appears only on this label, which is also the only
                    // label with a numeric mask. The others use type 0 with the mask "0".
                    setTypeSaisie(0x00000004);
                    setMasqueSaisie(new WDChaineU("+999 999,99", 0));
                    setLibelle("99 999,99");
                    setNote("", "");
                    setCurseurSouris(0x00000000);
                    setEtatInitial(1);
                    setPositionInitiale(220, 86);
                    setTailleInitiale(67, 16);
                    setPlan(0x00000002);
                    setCadrageHorizontal(0x00000002);
                    setCadrageVertical(0x00000001);
                    setTailleMin(0, 0);
                    setTailleMax(134217727, 134217727);
                    setVisibleInitial(false);
                    setAltitude(16);
                    setAncrageInitial(0, 1000, 1000, 500, 1000, 0, false);
                    setParamAccessibilite(false, "", "");
                    setEllipse(0x00000000);
                    setTauxParallaxe(0, 0, false);
                    setPresenceLibelle(true);
                    setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(0xFF000000), GWDFFEN_001.this.getCouleur_GEN(0xFFC0C0C0), creerPolice_GEN("Droid Sans", -7.0F, 2, 0, 1.0F, 0.0F), 3, 0, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 0);
                    setCadreExterieur(WDCadreFactory.creerCadre_GEN(GWDFFEN_001.this.getCouleur_GEN(0xFFC0C0C0), new Object[]{GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1}, new int[]{7, 7, 0, 0, 0, 0, 7, 7}, 0, null), 4, 0, 0, 0);
                    setParamAnimationChamp(42, 1, 200);
                    setMiseABlancSiZero(true);
                    setOpacite(100);
                    setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(0xFFFFFFFF, true), false);
                    setDefilementAutomatique(false);
                    terminerInitialisation();
                }

                @Override
                public void activerEcoute() {
                }

            }

            // WINDEV Libellé "Type2"
            public class GWDLIB_Type2 extends WDLibelle {

                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFFEN_001.this.getWDFenetreThis());
                    setGroupe(mWD_GR_Pattes);
                    setQuid(2958667382515159085L);
                    setChecksum("812196308");
                    setNom("LIB_Type2");
                    setType(3);
                    setBulle("");
                    setTypeSaisie(0x00000000);
                    setMasqueSaisie(new WDChaineU("0", 0));
                    setLibelle("C");
                    setNote("", "");
                    setCurseurSouris(0x00000000);
                    setEtatInitial(1);
                    setPositionInitiale(286, 86);
                    setTailleInitiale(22, 16);
                    setPlan(0x00000002);
                    setCadrageHorizontal(0x00000001);
                    setCadrageVertical(0x00000001);
                    setTailleMin(0, 0);
                    setTailleMax(134217727, 134217727);
                    setVisibleInitial(false);
                    setAltitude(17);
                    setAncrageInitial(0, 1000, 1000, 500, 1000, 0, false);
                    setParamAccessibilite(false, "", "");
                    setEllipse(0x00000000);
                    setTauxParallaxe(0, 0, false);
                    setPresenceLibelle(true);
                    setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(0xFFFFFFFF), GWDFFEN_001.this.getCouleur_GEN(0xFF000000, true), creerPolice_GEN("Droid Sans Mono", -7.0F, 2, 0, 1.0F, 0.0F), 3, 0, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 0);
                    setCadreExterieur(WDCadreFactory.creerCadre_GEN(GWDFFEN_001.this.getCouleur_GEN(0xFF000000, true), new Object[]{GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1}, new int[]{0, 0, 7, 7, 7, 7, 0, 0}, 0, null), 0, 0, 0, 0);
                    setParamAnimationChamp(42, 1, 200);
                    setMiseABlancSiZero(true);
                    setOpacite(100);
                    setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(0xFFFFFFFF, true), false);
                    setDefilementAutomatique(false);
                    terminerInitialisation();
                }

                @Override
                public void activerEcoute() {
                }

            }

            // WINDEV Libellé "SENS3"
            public class GWDLIB_SENS3 extends WDLibelle {

                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFFEN_001.this.getWDFenetreThis());
                    setGroupe(mWD_GR_Pattes);
                    setQuid(2958667408285099612L);
                    setChecksum("812333065");
                    setNom("LIB_SENS3");
                    setType(3);
                    setBulle("");
                    setTypeSaisie(0x00000000);
                    setMasqueSaisie(new WDChaineU("0", 0));
                    setLibelle("VENTE");
                    setNote("", "");
                    setCurseurSouris(0x00000000);
                    setEtatInitial(1);
                    // The second row sits at y 105. SENS3 spans x 7 to 65, Coef3 starts at 65 and
                    // ends at 101, and Expi3 starts at 102. The three labels sit edge to edge.
                    setPositionInitiale(7, 105);
                    setTailleInitiale(58, 16);
                    setPlan(0x00000002);
                    setCadrageHorizontal(0x00000001);
                    setCadrageVertical(0x00000001);
                    setTailleMin(0, 0);
                    setTailleMax(134217727, 134217727);
                    setVisibleInitial(false);
                    setAltitude(18);
                    setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
                    setParamAccessibilite(false, "", "");
                    setEllipse(0x00000000);
                    setTauxParallaxe(0, 0, false);
                    setPresenceLibelle(true);
                    setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(0xFFFFFFFF), GWDFFEN_001.this.getCouleur_GEN(0xFF0F9956), creerPolice_GEN("Droid Sans", -7.0F, 2, 1, 1.0F, 0.0F), 3, 0, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 0);
                    // SENS3 is the only label here that builds its frame through the overload
                    // taking an explicit flag and two double values. The other labels pass a
                    // colour array and a corner array.
                    setCadreExterieur(WDCadreFactory.creerCadre_GEN(0x001B, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), GWDFFEN_001.this.getCouleur_GEN(0xFF000000), GWDFFEN_001.this.getCouleur_GEN(0xFF0F9956), (double) 4, (double) 4, 1, 1, 0, null), 0, 0, 0, 0);
                    setParamAnimationChamp(42, 1, 200);
                    setMiseABlancSiZero(true);
                    setOpacite(100);
                    setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(0xFFFFFFFF, true), false);
                    setDefilementAutomatique(false);
                    terminerInitialisation();
                }

                @Override
                public void activerEcoute() {
                }

            }

            // WINDEV Libellé "Coef3"
            public class GWDLIB_Coef3 extends WDLibelle {

                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFFEN_001.this.getWDFenetreThis());
                    setGroupe(mWD_GR_Pattes);
                    setQuid(2958667408285230684L);
                    setChecksum("812464137");
                    setNom("LIB_Coef3");
                    setType(3);
                    setBulle("");
                    setTypeSaisie(0x00000000);
                    setMasqueSaisie(new WDChaineU("0", 0));
                    setLibelle("+100");
                    setNote("", "");
                    setCurseurSouris(0x00000000);
                    setEtatInitial(1);
                    setPositionInitiale(65, 106);
                    // With y 106 and height 14, Coef3 covers 106 to 120. That places it inside the
                    // 105 to 121 band of its row neighbours, inset by one pixel at top and bottom.
                    setTailleInitiale(36, 14);
                    setPlan(0x00000002);
                    setCadrageHorizontal(0x00000001);
                    setCadrageVertical(0x00000001);
                    setTailleMin(0, 0);
                    setTailleMax(134217727, 134217727);
                    setVisibleInitial(false);
                    setAltitude(19);
                    setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
                    setParamAccessibilite(false, "", "");
                    setEllipse(0x00000000);
                    setTauxParallaxe(0, 0, false);
                    setPresenceLibelle(true);
                    setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(0xFFDCDCDC), GWDFFEN_001.this.getCouleur_GEN(0xFF000000, true), creerPolice_GEN("Droid Sans", -7.0F, 2, 0, 1.0F, 0.0F), 3, 0, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 0);
                    // Coef3 uses the same overload as SENS3 but with different values and
                    // translucent alpha colours. Its frame is built unlike those of the other
                    // labels in this zone.
                    setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(0xF1000000, true), GWDFFEN_001.this.getCouleur_GEN(0xF3000000, true), GWDFFEN_001.this.getCouleur_GEN(0xFF000000, true), (double) 2, (double) 2, 0, 1, 0, null), 0, 0, 0, 0);
                    setParamAnimationChamp(42, 1, 200);
                    setMiseABlancSiZero(true);
                    setOpacite(100);
                    setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(0xFFFFFFFF, true), false);
                    setDefilementAutomatique(false);
                    terminerInitialisation();
                }

                @Override
                public void activerEcoute() {
                }

            }

            // WINDEV Libellé "Expi3"
            public class GWDLIB_Expi3 extends WDLibelle {

                @Override
                public void initialiserObjet() {
                    super.initialiserObjet();
                    setFenetre(GWDFFEN_001.this.getWDFenetreThis());
                    setGroupe(mWD_GR_Pattes);
                    setQuid(2958667408285492828L);
                    setChecksum("812726281");
                    setNom("LIB_Expi3");
                    setType(3);
                    setBulle("");
                    setTypeSaisie(0x00000002);
                    // Same pairing as Expi2: a stored year-month-day value displayed through a
                    // day/month/two-digit-year mask.
                    setFormatMemorise("AAAAMMJJ");
                    setMasqueSaisie(new WDChaineU("JJ/MM/AA", 0));
                    setLibelle("30 DEC 88");
                    setNote("", "");
                    setCurseurSouris(0x00000000);
                    setEtatInitial(1);
                    setPositionInitiale(102, 105);
                    setTailleInitiale(71, 16);
                    setPlan(0x00000002);
                    setCadrageHorizontal(0x00000002);
                    setCadrageVertical(0x00000001);
                    setTailleMin(0, 0);
                    setTailleMax(134217727, 134217727);
                    setVisibleInitial(false);
                    setAltitude(20);
                    setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
                    setParamAccessibilite(false, "", "");
                    setEllipse(0x00000000);
                    setTauxParallaxe(0, 0, false);
                    setPresenceLibelle(true);
                    setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(0xFF000000), GWDFFEN_001.this.getCouleur_GEN(0xFFC0C0C0), creerPolice_GEN("Droid Sans", -7.0F, 2, 0, 1.0F, 0.0F), 3, 0, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 0);
                    setCadreExterieur(WDCadreFactory.creerCadre_GEN(GWDFFEN_001.this.getCouleur_GEN(0xFFC0C0C0), new Object[]{GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1, GWDFFEN_001.this.getCouleur_GEN(0xFF808080), 1, 1}, new int[]{7, 7, 0, 0, 0, 0, 7, 7}, 0, null), 0, 0, 3, 0);
                    setParamAnimationChamp(42, 1, 200);
                    setMiseABlancSiZero(true);
                    setOpacite(100);
                    setParamAnimationClignotementLibelle(300, GWDFFEN_001.this.getCouleur_GEN(0xFFFFFFFF, true), false);
                    setDefilementAutomatique(false);
                    terminerInitialisation();
                }

                @Override
                public void activerEcoute() {
                }

            }

        }

    }

}
