package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeFichierEnMemoire;

/**
 * Window class whose controls are nested non-static inner classes. Each field calls
 * GWDFFEN_001.this, so it can only be created from an existing window instance.
 */
public class GWDFFEN_001 extends WDFenetre
{
    /**
     * Inner class of the window that holds the repeated area below. It needs an enclosing
     * GWDFFEN_001 instance.
     */
    public class GWDONG_Display extends WDOnglet
    {
        /**
         * The three fields declared here all bind to "req_bestoftrades", one item each: symbol,
         * pseudo and strike.
         */
        public class GWDZR_REQ_BestOfTrades extends WDZoneRepeteeFichierEnMemoire
        {
            public class GWDSAI_Symbol extends WDChampSaisieSimple
            {
                /**
                 * Base setup runs first and terminerInitialisation runs last. Every setter in
                 * between belongs inside that pair, so new settings go before the final call.
                 */
                @Override
                public void initialiserObjet()
                {
                    super.initialiserObjet();

                    super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
					// The label and main rectangles together fill the width given to
					// setTailleInitiale. Here 0+44 = 44, where the main part starts, and 44+41 =
					// 85, the initial width. Both are 44 high from y=2, ending at 46 of the
					// 48-pixel height.
					super.setRectLibelle(0,2,44,44);
					super.setRectCompPrincipal(44,2,41,44);
					super.setQuid(2537561022953883670l);
					super.setChecksum("1816282612");
					super.setNom("SAI_Symbol");
					// Type 20001 goes with setTypeSaisie(0), the mask "0" and label "Texte".
					// SAI_strike uses 20005, 4 and a money mask instead.
					setType(20001);
					super.setBulle("");
					super.setLibelle("Texte");
					super.setMenuContextuelSysteme();
					setNote("","");
					super.setCurseurSouris(0);
					super.setTaille(0);
					super.setNavigable(true);
					super.setEtatInitial(0);
					super.setPositionInitiale(2,22);
					super.setTailleInitiale(85,48);
					super.setValeurInitiale("");
					super.setPlan(2);
					super.setCadrageHorizontal(0);
					super.setMotDePasse(false);
					// The first string names the source and the second names its item. Both must
					// match those names for the field to stay bound.
					super.setLiaisonFichier("req_bestoftrades","symbol");
					super.setTypeSaisie(0);
					super.setMasqueSaisie(new WDChaineU("0",0));
					super.setTailleMin(0,0);
					// 134217727 is 2^27 − 1, the same value on both axes and in all three fields.
					super.setTailleMax(134217727,134217727);
					super.setVisibleInitial(false);
					super.setAltitude(12);
					// The same anchoring values appear on all three fields.
					super.setAncrageInitial(0,1000,1000,1000,1000,0,false);
					setParamAccessibilite(false,"","");
					super.setEllipse(0);
					super.setIndication("");
					// Numbers run 1, 2, 3 across SAI_Pseudo, SAI_Symbol and SAI_strike. A new
					// field has to be placed into this sequence.
					super.setNumTab(2);
					super.setModeAscenseur(2,2);
					super.setEffacementAutomatique(true);
					super.setFinSaisieAutomatique(false);
					super.setLettreAppel(65535);
					super.setSelectionEnAffichage(true);
					setNullSiVide(false);
					super.setPersistant(false);
					setClavierEnSaisie(true);
					super.setMasqueAffichage(new WDChaineU("",0));
					setParamBtnActionClavier(0,"");
					setMiseABlancSiZero(false);
					super.setVerifieOrthographe(true);
					super.setTauxParallaxe(0,0,false);
					super.setBoutonSuppression(0);
					super.setPresenceLibelle(true);
					setOpacite(100);
					// The same font arguments are repeated in every style call of this method.
					// Changing the typeface means changing each call.
					super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Droid Sans",-9.0f,2,0,1.0f,0.0f),-2,0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
					super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-12040120),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2.,2.,0,1,0,null),0,0,0,0);
					super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ActivAndroid 4-HoloDark_Edt.png?E5_3NP_8_8_8_8",new int[]{1,4,1,4,2,4,1,4,1},new int[]{8,8,8,8},GWDFFEN_001.this.getCouleur_GEN(-16777216,true),5,3,null),2,0,0,0);
					super.setStyleSaisie(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Droid Sans",-9.0f,2,0,1.0f,0.0f));
					super.setStyleJeton(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27,GWDFFEN_001.this.getCouleur_GEN(-32768),GWDFFEN_001.this.getCouleur_GEN(-32768),GWDFFEN_001.this.getCouleur_GEN(-32768),4.,4.,1,1,0,null),GWDFFEN_001.this.getCouleur_GEN(-1),GWDFFEN_001.this.getCouleur_GEN(-16777215,true),"",1);
					setParamSaisieObligatoire(false,true);
					setParamErreurSaisieInvalide("",true,false,false);
					setParamErreurSaisieObligatoire("",true,false,false);
					setParamIndicationSaisieObligatoire(true,false,false);
					setVisualisationMarkdown(false);
					setStyleChampErreurSaisieInvalide(null,null,GWDFFEN_001.this.getCouleur_GEN(-16776961),GWDFFEN_001.this.getCouleur_GEN(-16776961));
					setStyleLibelleErreurSaisieInvalide(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Droid Sans",-9.0f,2,0,1.0f,0.0f));
					setStylePictoErreurSaisieInvalide(21,141);
					setStyleChampErreurSaisieObligatoire(null,null,GWDFFEN_001.this.getCouleur_GEN(-16776961),GWDFFEN_001.this.getCouleur_GEN(-16776961));
					setStyleLibelleErreurSaisieObligatoire(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Droid Sans",-9.0f,2,0,1.0f,0.0f));
					setStylePictoErreurSaisieObligatoire(21,141);
					setStyleChampIndicationSaisieObligatoire(null,null,GWDFFEN_001.this.getCouleur_GEN(-16776961),GWDFFEN_001.this.getCouleur_GEN(-16776961));
					setStyleLibelleIndicationSaisieObligatoire(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Droid Sans",-9.0f,2,0,1.0f,0.0f));
					setStylePictoIndicationSaisieObligatoire(21,141);
					super.setParamAnimationChamp(42,1,200);
					setParamBoutonActionGauche("",1,0,0,2);
					setParamBoutonActionDroit("",1,0,0,2);
					setMargeBoutonActionGauche(2,2,2,2);
					setMargeBoutonActionDroit(2,2,2,2);
					setRemplissageAuto(1);
					setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
					super.terminerInitialisation();
                }

                /**
                 * Overridden with an empty body, so nothing runs here when activerEcoute is called
                 * on this field.
                 */
                @Override
                public void activerEcoute()
                {
                	
                }
            }

            /**
             * Same settings as SAI_Symbol, except its own identifiers, the narrower width and the
             * binding to item "pseudo".
             */
            public class GWDSAI_Pseudo extends WDChampSaisieSimple
            {
                @Override
                public void initialiserObjet()
                {
                    super.initialiserObjet();

                    super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
					super.setRectLibelle(0,2,44,44);
					// 44 + 31 = 75, the width passed to setTailleInitiale below.
					super.setRectCompPrincipal(44,2,31,44);
					super.setQuid(2537561022953818134l);
					super.setChecksum("1816217076");
					super.setNom("SAI_Pseudo");
					setType(20001);
					super.setBulle("");
					super.setLibelle("Texte");
					super.setMenuContextuelSysteme();
					setNote("","");
					super.setCurseurSouris(0);
					super.setTaille(0);
					super.setNavigable(true);
					super.setEtatInitial(0);
					// Placed at y=19, while SAI_Symbol and SAI_strike both start at y=22.
					super.setPositionInitiale(2,19);
					super.setTailleInitiale(75,48);
					super.setValeurInitiale("");
					super.setPlan(2);
					super.setCadrageHorizontal(0);
					super.setMotDePasse(false);
					super.setLiaisonFichier("req_bestoftrades","pseudo");
					super.setTypeSaisie(0);
					super.setMasqueSaisie(new WDChaineU("0",0));
					super.setTailleMin(0,0);
					super.setTailleMax(134217727,134217727);
					super.setVisibleInitial(false);
					// Altitudes 11, 12 and 13 follow the same order as the numbers in setNumTab.
					super.setAltitude(11);
					super.setAncrageInitial(0,1000,1000,1000,1000,0,false);
					setParamAccessibilite(false,"","");
					super.setEllipse(0);
					super.setIndication("");
					super.setNumTab(1);
					super.setModeAscenseur(2,2);
					super.setEffacementAutomatique(true);
					super.setFinSaisieAutomatique(false);
					super.setLettreAppel(65535);
					super.setSelectionEnAffichage(true);
					setNullSiVide(false);
					super.setPersistant(false);
					setClavierEnSaisie(true);
					super.setMasqueAffichage(new WDChaineU("",0));
					setParamBtnActionClavier(0,"");
					setMiseABlancSiZero(false);
					super.setVerifieOrthographe(true);
					super.setTauxParallaxe(0,0,false);
					super.setBoutonSuppression(0);
					super.setPresenceLibelle(true);
					setOpacite(100);
					super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Droid Sans",-9.0f,2,0,1.0f,0.0f),-2,0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
					super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-12040120),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2.,2.,0,1,0,null),0,0,0,0);
					super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ActivAndroid 4-HoloDark_Edt.png?E5_3NP_8_8_8_8",new int[]{1,4,1,4,2,4,1,4,1},new int[]{8,8,8,8},GWDFFEN_001.this.getCouleur_GEN(-16777216,true),5,3,null),2,0,0,0);
					super.setStyleSaisie(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Droid Sans",-9.0f,2,0,1.0f,0.0f));
					super.setStyleJeton(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27,GWDFFEN_001.this.getCouleur_GEN(-32768),GWDFFEN_001.this.getCouleur_GEN(-32768),GWDFFEN_001.this.getCouleur_GEN(-32768),4.,4.,1,1,0,null),GWDFFEN_001.this.getCouleur_GEN(-1),GWDFFEN_001.this.getCouleur_GEN(-16777215,true),"",1);
					setParamSaisieObligatoire(false,true);
					setParamErreurSaisieInvalide("",true,false,false);
					setParamErreurSaisieObligatoire("",true,false,false);
					setParamIndicationSaisieObligatoire(true,false,false);
					setVisualisationMarkdown(false);
					setStyleChampErreurSaisieInvalide(null,null,GWDFFEN_001.this.getCouleur_GEN(-16776961),GWDFFEN_001.this.getCouleur_GEN(-16776961));
					setStyleLibelleErreurSaisieInvalide(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Droid Sans",-9.0f,2,0,1.0f,0.0f));
					setStylePictoErreurSaisieInvalide(21,141);
					setStyleChampErreurSaisieObligatoire(null,null,GWDFFEN_001.this.getCouleur_GEN(-16776961),GWDFFEN_001.this.getCouleur_GEN(-16776961));
					setStyleLibelleErreurSaisieObligatoire(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Droid Sans",-9.0f,2,0,1.0f,0.0f));
					setStylePictoErreurSaisieObligatoire(21,141);
					setStyleChampIndicationSaisieObligatoire(null,null,GWDFFEN_001.this.getCouleur_GEN(-16776961),GWDFFEN_001.this.getCouleur_GEN(-16776961));
					setStyleLibelleIndicationSaisieObligatoire(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Droid Sans",-9.0f,2,0,1.0f,0.0f));
					setStylePictoIndicationSaisieObligatoire(21,141);
					super.setParamAnimationChamp(42,1,200);
					setParamBoutonActionGauche("",1,0,0,2);
					setParamBoutonActionDroit("",1,0,0,2);
					setMargeBoutonActionGauche(2,2,2,2);
					setMargeBoutonActionDroit(2,2,2,2);
					setRemplissageAuto(1);
					setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
					super.terminerInitialisation();
                }

                /**
                 * Empty body, as in SAI_Symbol. No code runs here for this field.
                 */
                @Override
                public void activerEcoute()
                {
                	
                }
            }
            /**
             * Money field bound to item "strike". Its type, input type, mask and alignment differ
             * from the two text fields.
             */
            public class GWDSAI_strike extends WDChampSaisieSimple
            {
                @Override
                public void initialiserObjet()
                {
                    super.initialiserObjet();

                    super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
					// The label takes most of the width. 0+78 = 78 is where the main part starts,
					// and 78+8 = 86 matches setTailleInitiale(86,48).
					super.setRectLibelle(0,2,78,44);
					super.setRectCompPrincipal(78,2,8,44);
					super.setQuid(2537561022953949206l);
					super.setChecksum("1816394609");
					super.setNom("SAI_strike");
					// 20005 is paired with setTypeSaisie(4) and the "MoneySystemMask$" mask. These
					// three values differ together from the text fields.
					setType(20005);
					super.setBulle("");
					super.setLibelle("Monétaire");
					super.setMenuContextuelSysteme();
					setNote("","");
					super.setCurseurSouris(0);
					super.setTaille(0);
					super.setNavigable(true);
					super.setEtatInitial(0);
					super.setPositionInitiale(2,22);
					super.setTailleInitiale(86,48);
					super.setValeurInitiale("");
					super.setPlan(2);
					// Alignment value 2 here, where both text fields use 0.
					super.setCadrageHorizontal(2);
					super.setMotDePasse(false);
					super.setLiaisonFichier("req_bestoftrades","strike");
					super.setTypeSaisie(4);
					// The mask string is passed as is. The text fields pass "0" in the same
					// position.
					super.setMasqueSaisie(new WDChaineU("MoneySystemMask$",0));
					super.setTailleMin(0,0);
					super.setTailleMax(134217727,134217727);
					super.setVisibleInitial(false);
					super.setAltitude(13);
					super.setAncrageInitial(0,1000,1000,1000,1000,0,false);
					setParamAccessibilite(false,"","");
					super.setEllipse(0);
					super.setIndication("");
					super.setNumTab(3);
					super.setModeAscenseur(2,2);
					super.setEffacementAutomatique(true);
					super.setFinSaisieAutomatique(false);
					super.setLettreAppel(65535);
					super.setSelectionEnAffichage(true);
					setNullSiVide(false);
					super.setPersistant(false);
					setClavierEnSaisie(true);
					super.setMasqueAffichage(new WDChaineU("",0));
					setParamBtnActionClavier(0,"");
					setMiseABlancSiZero(false);
					super.setVerifieOrthographe(true);
					super.setTauxParallaxe(0,0,false);
					super.setBoutonSuppression(0);
					super.setPresenceLibelle(true);
					setOpacite(100);
					super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Droid Sans",-9.0f,2,0,1.0f,0.0f),-2,0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
					super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-12040120),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2.,2.,0,1,0,null),0,0,0,0);
					super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ActivAndroid 4-HoloDark_Edt.png?E5_3NP_8_8_8_8",new int[]{1,4,1,4,2,4,1,4,1},new int[]{8,8,8,8},GWDFFEN_001.this.getCouleur_GEN(-16777216,true),5,3,null),2,0,0,0);
					super.setStyleSaisie(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Droid Sans",-9.0f,2,0,1.0f,0.0f));
					super.setStyleJeton(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27,GWDFFEN_001.this.getCouleur_GEN(-32768),GWDFFEN_001.this.getCouleur_GEN(-32768),GWDFFEN_001.this.getCouleur_GEN(-32768),4.,4.,1,1,0,null),GWDFFEN_001.this.getCouleur_GEN(-1),GWDFFEN_001.this.getCouleur_GEN(-16777215,true),"",1);
					setParamSaisieObligatoire(false,true);
					setParamErreurSaisieInvalide("",true,false,false);
					setParamErreurSaisieObligatoire("",true,false,false);
					setParamIndicationSaisieObligatoire(true,false,false);
					setVisualisationMarkdown(false);
					setStyleChampErreurSaisieInvalide(null,null,GWDFFEN_001.this.getCouleur_GEN(-16776961),GWDFFEN_001.this.getCouleur_GEN(-16776961));
					setStyleLibelleErreurSaisieInvalide(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Droid Sans",-9.0f,2,0,1.0f,0.0f));
					setStylePictoErreurSaisieInvalide(21,141);
					setStyleChampErreurSaisieObligatoire(null,null,GWDFFEN_001.this.getCouleur_GEN(-16776961),GWDFFEN_001.this.getCouleur_GEN(-16776961));
					setStyleLibelleErreurSaisieObligatoire(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Droid Sans",-9.0f,2,0,1.0f,0.0f));
					setStylePictoErreurSaisieObligatoire(21,141);
					setStyleChampIndicationSaisieObligatoire(null,null,GWDFFEN_001.this.getCouleur_GEN(-16776961),GWDFFEN_001.this.getCouleur_GEN(-16776961));
					setStyleLibelleIndicationSaisieObligatoire(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Droid Sans",-9.0f,2,0,1.0f,0.0f));
					setStylePictoIndicationSaisieObligatoire(21,141);
					super.setParamAnimationChamp(42,1,200);
					setParamBoutonActionGauche("",1,0,0,2);
					setParamBoutonActionDroit("",1,0,0,2);
					setMargeBoutonActionGauche(2,2,2,2);
					setMargeBoutonActionDroit(2,2,2,2);
					setRemplissageAuto(1);
					setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
					super.terminerInitialisation();
                }

                /**
                 * Empty body, matching the other two fields.
                 */
                @Override
                public void activerEcoute()
                {
                	
                }
            }

        }

    }

}
