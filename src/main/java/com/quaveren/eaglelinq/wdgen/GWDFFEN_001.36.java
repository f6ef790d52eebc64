package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

// Nested image field classes of the window, which set up each image's position, size, style and layout.
public class GWDFFEN_001 extends WDFenetre
{
    /**
     * This image field's geometry depends on the window's layout index. The icon fields below each
     * have one fixed position and size instead.
     */
    public class GWDIMG_Desktop2 extends WDChampImage
    {
      /**
       * Returns 3, the highest layout index that the switch in appliquerAgencement handles (cases
       * 0 to 3).
       */
      public int getSurchargeAgencement()
      {
        return 3;
      }

      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
        // Position and size are not set directly in this class. They come from the layout switch
        // below, chosen by the enclosing window's layout index. The window must already be
        // attached on the line above, because that index is read from the enclosing window.
        appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
        super.setQuid(2667689391676071149L);
        super.setChecksum("1190376587");
        super.setNom("IMG_Desktop2");
        setType(30001);
        super.setBulle("");
        super.setLibelle("");
        super.setMenuContextuelSysteme();
        setNote("", "");
        super.setCurseurSouris(0);
        super.setNavigable(false);
        super.setEtatInitial(0);
        setValeurInitiale("E:\\Mes Projets Mobile\\IBFolio_Mobile\\desktop2.png");
        super.setPlan(8);
        super.setTailleMin(0, 0);
        // The maximum size here is Integer.MAX_VALUE in both directions, which is larger than the
        // cap the icon fields use.
        super.setTailleMax(2147483647, 2147483647);
        super.setVisibleInitial(true);
        super.setAltitude(74);
        super.setAncrageInitial(4, 1000, 1000, 500, 1000, 0, false);
        setParamAccessibilite(false, "", "");
        super.setTransparence(1);
        super.setParamImage(2097158, 0, true, 100);
        super.setSymetrie(0);
        super.setZoneClicage(true);
        setPCodeMultitouch(false);
        setChargementEnTacheDeFond(false);
        // Only IMG_Desktop2 turns EXIF orientation on; every icon field passes false.
        super.setOrientationExif(true);
        setParamAnimation(1, 1, false, 300, true, false);
        super.setAnimationInitiale(false);
        super.setTauxParallaxe(0, 0, false);
        super.setPresenceLibelle(false);
        setOpacite(100);
        super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-251658240, true), GWDFFEN_001.this.getCouleur_GEN(-218103808, true), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 0, 1, 0, null), 0, 0, 0, 0);
        super.setParamAnimationChamp(42, 1, 200);
        super.setMonochome(false);
        setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
        // This is the last step of initialisation in every field of this window. All properties
        // are set before it.
        super.terminerInitialisation();
      }

      /**
       * Sets this image's geometry for one layout index. Indices outside 0 to 3 match no case, so
       * only the superclass step runs and this method sets no position or size for them.
       */
      public void appliquerAgencement(int indexAgencement)
      {
        super.appliquerAgencement(indexAgencement);
        // In every case the main component rectangle starts at 0,0 and has the same width and
        // height as the field, so the image fills the whole field. For example, layout 2 uses 184
        // by 191 for both, so change the two together.
        switch (indexAgencement)
        {
        case 0:
          super.setRectCompPrincipal(0, 0, 80, 84);
          super.setPositionInitiale(2, 193);
          super.setTailleInitiale(80, 84);
          break;
        case 1:
          super.setRectCompPrincipal(0, 0, 51, 60);
          super.setPositionInitiale(182, 133);
          super.setTailleInitiale(51, 60);
          break;
        case 2:
          super.setRectCompPrincipal(0, 0, 184, 191);
          super.setPositionInitiale(63, 166);
          super.setTailleInitiale(184, 191);
          break;
        case 3:
          super.setRectCompPrincipal(0, 0, 196, 204);
          super.setPositionInitiale(223, 184);
          super.setTailleInitiale(196, 204);
        }
      }

      /**
       * This is empty, so the image registers no event listeners.
       */
      public void activerEcoute()
      {
      }
    }

    /**
     * This is a hidden 18 by 18 icon field at 59,144. Apart from position, altitude, identifier
     * and image file, it uses the same settings as the other inset icons.
     */
    public class GWDIMG_Ico16_ZR extends WDChampImage
    {
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
        // The 16 by 16 image is inset at 1,1 inside an 18 by 18 field, which leaves a one-pixel
        // margin on each side (1 + 16 + 1 = 18). Resizing the icon means changing both this
        // rectangle and the initial size.
        super.setRectCompPrincipal(1, 1, 16, 16);
        // Each field carries its own identifier and checksum. A copied field class that keeps them
        // would give two fields the same values.
        super.setQuid(2958344856438325841L);
        super.setChecksum("1009416074");
        super.setNom("IMG_Ico16_ZR");
        setType(30001);
        super.setBulle("");
        super.setLibelle("");
        super.setMenuContextuelSysteme();
        setNote("", "");
        super.setCurseurSouris(0);
        super.setNavigable(false);
        super.setEtatInitial(0);
        // Icons on the row at y = 144 are spaced 24 apart (x = 11, 35, 59), which is the 18-wide
        // field plus a 6-pixel gap.
        super.setPositionInitiale(59, 144);
        super.setTailleInitiale(18, 18);
        setValeurInitiale("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_ZR.gif");
        super.setPlan(7);
        super.setTailleMin(0, 0);
        super.setTailleMax(134217727, 134217727);
        // All icon fields start hidden, while IMG_Desktop2 starts visible.
        super.setVisibleInitial(false);
        // Each field has its own altitude: 64 to 68 for the inset icons, 71 for IMG_Ico16_MS and
        // 74 for IMG_Desktop2.
        super.setAltitude(64);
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
        super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 1, 1, 0, null), 0, 0, 0, 0);
        super.setParamAnimationChamp(42, 1, 200);
        super.setMonochome(false);
        setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
        super.terminerInitialisation();
      }

      /**
       * This is empty, so the icon registers no event listeners.
       */
      public void activerEcoute()
      {
      }
    }

    /**
     * This is a hidden 18 by 18 icon field at 35,144, the middle one of the three icons on that
     * row.
     */
    public class GWDIMG_Ico16_CC extends WDChampImage
    {
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
        super.setRectCompPrincipal(1, 1, 16, 16);
        super.setQuid(2958344856438588001L);
        super.setChecksum("1009678234");
        super.setNom("IMG_Ico16_CC");
        setType(30001);
        super.setBulle("");
        super.setLibelle("");
        super.setMenuContextuelSysteme();
        setNote("", "");
        super.setCurseurSouris(0);
        super.setNavigable(false);
        super.setEtatInitial(0);
        super.setPositionInitiale(35, 144);
        super.setTailleInitiale(18, 18);
        setValeurInitiale("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_CC.png");
        super.setPlan(7);
        super.setTailleMin(0, 0);
        super.setTailleMax(134217727, 134217727);
        super.setVisibleInitial(false);
        super.setAltitude(65);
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
        super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 1, 1, 0, null), 0, 0, 0, 0);
        super.setParamAnimationChamp(42, 1, 200);
        super.setMonochome(false);
        setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
        super.terminerInitialisation();
      }

      public void activerEcoute()
      {
      }
    }

    /**
     * This is a hidden 18 by 18 icon field at 11,144, the leftmost icon on the upper row.
     */
    public class GWDIMG_Ico16_CCS extends WDChampImage
    {
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
        super.setRectCompPrincipal(1, 1, 16, 16);
        super.setQuid(2958344856438850145L);
        super.setChecksum("1009940378");
        super.setNom("IMG_Ico16_CCS");
        setType(30001);
        super.setBulle("");
        super.setLibelle("");
        super.setMenuContextuelSysteme();
        setNote("", "");
        super.setCurseurSouris(0);
        super.setNavigable(false);
        super.setEtatInitial(0);
        super.setPositionInitiale(11, 144);
        super.setTailleInitiale(18, 18);
        setValeurInitiale("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_CCS.png");
        super.setPlan(7);
        super.setTailleMin(0, 0);
        super.setTailleMax(134217727, 134217727);
        super.setVisibleInitial(false);
        super.setAltitude(66);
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
        super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 1, 1, 0, null), 0, 0, 0, 0);
        super.setParamAnimationChamp(42, 1, 200);
        super.setMonochome(false);
        setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
        super.terminerInitialisation();
      }

      public void activerEcoute()
      {
      }
    }

    /**
     * This is a hidden 18 by 18 icon field at 11,181, on the lower row below IMG_Ico16_CCS.
     */
    public class GWDIMG_Ico16_CRS extends WDChampImage
    {
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
        super.setRectCompPrincipal(1, 1, 16, 16);
        super.setQuid(2958344856439112305L);
        super.setChecksum("1010202538");
        super.setNom("IMG_Ico16_CRS");
        setType(30001);
        super.setBulle("");
        super.setLibelle("");
        super.setMenuContextuelSysteme();
        setNote("", "");
        super.setCurseurSouris(0);
        super.setNavigable(false);
        super.setEtatInitial(0);
        super.setPositionInitiale(11, 181);
        super.setTailleInitiale(18, 18);
        setValeurInitiale("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_CRS.png");
        super.setPlan(7);
        super.setTailleMin(0, 0);
        super.setTailleMax(134217727, 134217727);
        super.setVisibleInitial(false);
        super.setAltitude(67);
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
        super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 1, 1, 0, null), 0, 0, 0, 0);
        super.setParamAnimationChamp(42, 1, 200);
        super.setMonochome(false);
        setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
        super.terminerInitialisation();
      }

      public void activerEcoute()
      {
      }
    }

    /**
     * This is a hidden 18 by 18 icon field at 83,181, on the lower row.
     */
    public class GWDIMG_Ico16_DES extends WDChampImage
    {
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
        super.setRectCompPrincipal(1, 1, 16, 16);
        super.setQuid(2958344856439374464L);
        super.setChecksum("1010464697");
        super.setNom("IMG_Ico16_DES");
        setType(30001);
        super.setBulle("");
        super.setLibelle("");
        super.setMenuContextuelSysteme();
        setNote("", "");
        super.setCurseurSouris(0);
        super.setNavigable(false);
        super.setEtatInitial(0);
        super.setPositionInitiale(83, 181);
        super.setTailleInitiale(18, 18);
        setValeurInitiale("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_DES.png");
        super.setPlan(7);
        super.setTailleMin(0, 0);
        super.setTailleMax(134217727, 134217727);
        super.setVisibleInitial(false);
        super.setAltitude(68);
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
        super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 1, 1, 0, null), 0, 0, 0, 0);
        super.setParamAnimationChamp(42, 1, 200);
        super.setMonochome(false);
        setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
        super.terminerInitialisation();
      }

      public void activerEcoute()
      {
      }
    }

    /**
     * This hidden 16 by 16 icon field differs from the other icons: it has no inset, and it uses
     * the same anchoring values and frame type as IMG_Desktop2.
     */
    public class GWDIMG_Ico16_MS extends WDChampImage
    {
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
        // This icon sits at 0,0 in a field of exactly 16 by 16, so there is no margin around the
        // image.
        super.setRectCompPrincipal(0, 0, 16, 16);
        super.setQuid(3241519308697292285L);
        super.setChecksum("1014303968");
        super.setNom("IMG_Ico16_MS");
        setType(30001);
        super.setBulle("");
        super.setLibelle("");
        super.setMenuContextuelSysteme();
        setNote("", "");
        super.setCurseurSouris(0);
        super.setNavigable(false);
        super.setEtatInitial(0);
        super.setPositionInitiale(118, 183);
        super.setTailleInitiale(16, 16);
        setValeurInitiale("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_MS.png");
        super.setPlan(7);
        super.setTailleMin(0, 0);
        super.setTailleMax(134217727, 134217727);
        super.setVisibleInitial(false);
        super.setAltitude(71);
        // These anchoring values match IMG_Desktop2 and not the other icon fields, which pass 0 as
        // the first value.
        super.setAncrageInitial(4, 1000, 1000, 500, 1000, 0, false);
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
        super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.0D, 2.0D, 0, 1, 0, null), 0, 0, 0, 0);
        super.setParamAnimationChamp(42, 1, 200);
        super.setMonochome(false);
        setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
        super.terminerInitialisation();
      }

      public void activerEcoute()
      {
      }
    }
}
