package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Window holding eight 16-pixel image fields. Each is a non-static inner class, so it can only be
 * created through an existing GWDFFEN_001 instance. All eight set the same values except name,
 * quid, checksum, position, altitude and image file; a style change must be made in every class to
 * keep them matching.
 */
public class GWDFFEN_001 extends WDFenetre
{

	/**
	 * First of the eight image fields. Its altitude is 56; the following classes use 57 to 63 in
	 * declaration order.
	 */
	public class GWDIMG_Ico16_IC extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			// Runs before any setter. Every field here sets its properties only between this call
			// and terminerInitialisation(), and new setters belong in that span.
			super.initialiserObjet();
			// The qualified this names the enclosing window, not the image field, so the field is
			// bound to the window that created it.
			setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			// The inner rectangle starts 1 pixel in and is 16 wide, so 1 + 16 + 1 = 18 matches the
			// 18 x 18 size set below.
			setRectCompPrincipal( 1, 1, 16, 16);
			// The quid and checksum rise together from class to class by the same step, 262159 or
			// 262160. For example, 2958344856436490755 - 2958344856436228596 = 262159, and
			// 1007580988 - 1007318829 = 262159.
			setQuid(2958344856436228596L);
			setChecksum("1007318829");
			setNom("IMG_Ico16_IC");
			setType(30001);
			setBulle("");
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("", "");
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			// Positions sit on a 24-pixel grid. Row y=96 holds x=237, 261 and 285; row y=120 holds
			// 253 and 285; row y=144 holds 83, 107 and 131. Two fields sharing x and y would
			// overlap, because all are 18 x 18.
			setPositionInitiale(237, 96);
			setTailleInitiale(18, 18);
			// Each doubled backslash is a Java escape for one backslash, so the stored path has
			// single separators.
			setValeurInitiale("E:\\Mes Projets Mobile\\Exemple_Mobile\\ico16_IC.png");
			setPlan(7);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			// Every image in this window is created with false here, so none of them starts out
			// shown.
			setVisibleInitial(false);
			// Altitudes 56 to 63 are distinct and consecutive across the eight fields. The order
			// of these values is the only thing here that separates one field from another in
			// depth.
			setAltitude(56);
			setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
			setParamAccessibilite( false, "", "");
			setTransparence(1);
			setParamImage(2097158, 0, true, 100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(1, 1, false, 10, true, false);
			setAnimationInitiale(false);
			setTauxParallaxe(0, 0, false);
			setPresenceLibelle(false);
			setOpacite(100);
			setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11.00f, 2, 0, 1.00f, 0.00f), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.00d, 2.00d, 1, 1, 0, null), 0, 0, 0, 0);
			setParamAnimationChamp(42, 1, 200);
			setMonochome(false);
			setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
			// Last call in the method. Setters placed after it fall outside the span that every
			// field here uses for its properties.
			terminerInitialisation();
		}

		/**
		 * Empty override, so this field adds nothing of its own when the framework calls it.
		 */
		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Same settings as IMG_Ico16_IC, at position 253, 120 with altitude 57.
	 */
	public class GWDIMG_Ico16_CDP extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			setRectCompPrincipal( 1, 1, 16, 16);
			setQuid(2958344856436490755L);
			setChecksum("1007580988");
			setNom("IMG_Ico16_CDP");
			setType(30001);
			setBulle("");
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("", "");
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(253, 120);
			setTailleInitiale(18, 18);
			setValeurInitiale("E:\\Mes Projets Mobile\\Exemple_Mobile\\ico16_CDP.png");
			setPlan(7);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(false);
			setAltitude(57);
			setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
			setParamAccessibilite( false, "", "");
			setTransparence(1);
			setParamImage(2097158, 0, true, 100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(1, 1, false, 10, true, false);
			setAnimationInitiale(false);
			setTauxParallaxe(0, 0, false);
			setPresenceLibelle(false);
			setOpacite(100);
			setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11.00f, 2, 0, 1.00f, 0.00f), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.00d, 2.00d, 1, 1, 0, null), 0, 0, 0, 0);
			setParamAnimationChamp(42, 1, 200);
			setMonochome(false);
			setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Same settings as IMG_Ico16_IC, at position 261, 96 with altitude 58. This is 24 pixels right
	 * of IMG_Ico16_IC on the same row.
	 */
	public class GWDIMG_Ico16_IB extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			setRectCompPrincipal( 1, 1, 16, 16);
			setQuid(2958344856436752915L);
			setChecksum("1007843148");
			setNom("IMG_Ico16_IB");
			setType(30001);
			setBulle("");
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("", "");
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(261, 96);
			setTailleInitiale(18, 18);
			setValeurInitiale("E:\\Mes Projets Mobile\\Exemple_Mobile\\ico16_IB.png");
			setPlan(7);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(false);
			setAltitude(58);
			setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
			setParamAccessibilite( false, "", "");
			setTransparence(1);
			setParamImage(2097158, 0, true, 100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(1, 1, false, 10, true, false);
			setAnimationInitiale(false);
			setTauxParallaxe(0, 0, false);
			setPresenceLibelle(false);
			setOpacite(100);
			setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11.00f, 2, 0, 1.00f, 0.00f), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.00d, 2.00d, 1, 1, 0, null), 0, 0, 0, 0);
			setParamAnimationChamp(42, 1, 200);
			setMonochome(false);
			setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Same settings as IMG_Ico16_IC, at position 285, 120 with altitude 59. This shares its x with
	 * IMG_Ico16_DPS, one row lower.
	 */
	public class GWDIMG_Ico16_CDC extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			setRectCompPrincipal( 1, 1, 16, 16);
			setQuid(2958344856437015059L);
			setChecksum("1008105292");
			setNom("IMG_Ico16_CDC");
			setType(30001);
			setBulle("");
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("", "");
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(285, 120);
			setTailleInitiale(18, 18);
			setValeurInitiale("E:\\Mes Projets Mobile\\Exemple_Mobile\\ico16_CDC.png");
			setPlan(7);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(false);
			setAltitude(59);
			setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
			setParamAccessibilite( false, "", "");
			setTransparence(1);
			setParamImage(2097158, 0, true, 100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(1, 1, false, 10, true, false);
			setAnimationInitiale(false);
			setTauxParallaxe(0, 0, false);
			setPresenceLibelle(false);
			setOpacite(100);
			setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11.00f, 2, 0, 1.00f, 0.00f), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.00d, 2.00d, 1, 1, 0, null), 0, 0, 0, 0);
			setParamAnimationChamp(42, 1, 200);
			setMonochome(false);
			setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Same settings as IMG_Ico16_IC, at position 285, 96 with altitude 60.
	 */
	public class GWDIMG_Ico16_DPS extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			setRectCompPrincipal( 1, 1, 16, 16);
			setQuid(2958344856437277219L);
			setChecksum("1008367452");
			setNom("IMG_Ico16_DPS");
			setType(30001);
			setBulle("");
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("", "");
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(285, 96);
			setTailleInitiale(18, 18);
			setValeurInitiale("E:\\Mes Projets Mobile\\Exemple_Mobile\\ico16_DPS.png");
			setPlan(7);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(false);
			setAltitude(60);
			setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
			setParamAccessibilite( false, "", "");
			setTransparence(1);
			setParamImage(2097158, 0, true, 100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(1, 1, false, 10, true, false);
			setAnimationInitiale(false);
			setTauxParallaxe(0, 0, false);
			setPresenceLibelle(false);
			setOpacite(100);
			setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11.00f, 2, 0, 1.00f, 0.00f), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.00d, 2.00d, 1, 1, 0, null), 0, 0, 0, 0);
			setParamAnimationChamp(42, 1, 200);
			setMonochome(false);
			setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Same settings as IMG_Ico16_IC, at position 131, 144 with altitude 61. This is the rightmost
	 * of the three fields on row y=144.
	 */
	public class GWDIMG_Ico16_SD extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			setRectCompPrincipal( 1, 1, 16, 16);
			setQuid(2958344856437539378L);
			setChecksum("1008629611");
			setNom("IMG_Ico16_SD");
			setType(30001);
			setBulle("");
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("", "");
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(131, 144);
			setTailleInitiale(18, 18);
			setValeurInitiale("E:\\Mes Projets Mobile\\Exemple_Mobile\\ico16_SD.png");
			setPlan(7);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(false);
			setAltitude(61);
			setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
			setParamAccessibilite( false, "", "");
			setTransparence(1);
			setParamImage(2097158, 0, true, 100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(1, 1, false, 10, true, false);
			setAnimationInitiale(false);
			setTauxParallaxe(0, 0, false);
			setPresenceLibelle(false);
			setOpacite(100);
			setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11.00f, 2, 0, 1.00f, 0.00f), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.00d, 2.00d, 1, 1, 0, null), 0, 0, 0, 0);
			setParamAnimationChamp(42, 1, 200);
			setMonochome(false);
			setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Same settings as IMG_Ico16_IC, at position 107, 144 with altitude 62.
	 */
	public class GWDIMG_Ico16_SG extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			setRectCompPrincipal( 1, 1, 16, 16);
			setQuid(2958344856437801538L);
			setChecksum("1008891771");
			setNom("IMG_Ico16_SG");
			setType(30001);
			setBulle("");
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("", "");
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(107, 144);
			setTailleInitiale(18, 18);
			setValeurInitiale("E:\\Mes Projets Mobile\\Exemple_Mobile\\ico16_SG.png");
			setPlan(7);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(false);
			setAltitude(62);
			setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
			setParamAccessibilite( false, "", "");
			setTransparence(1);
			setParamImage(2097158, 0, true, 100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(1, 1, false, 10, true, false);
			setAnimationInitiale(false);
			setTauxParallaxe(0, 0, false);
			setPresenceLibelle(false);
			setOpacite(100);
			setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11.00f, 2, 0, 1.00f, 0.00f), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.00d, 2.00d, 1, 1, 0, null), 0, 0, 0, 0);
			setParamAnimationChamp(42, 1, 200);
			setMonochome(false);
			setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Same settings as IMG_Ico16_IC, at position 83, 144 with altitude 63. This is the leftmost
	 * field and the highest altitude in the window.
	 */
	public class GWDIMG_Ico16_ST extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			setRectCompPrincipal( 1, 1, 16, 16);
			setQuid(2958344856438063682L);
			setChecksum("1009153915");
			setNom("IMG_Ico16_ST");
			setType(30001);
			setBulle("");
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("", "");
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(83, 144);
			setTailleInitiale(18, 18);
			setValeurInitiale("E:\\Mes Projets Mobile\\Exemple_Mobile\\ico16_ST.png");
			setPlan(7);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(false);
			setAltitude(63);
			setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
			setParamAccessibilite( false, "", "");
			setTransparence(1);
			setParamImage(2097158, 0, true, 100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(1, 1, false, 10, true, false);
			setAnimationInitiale(false);
			setTauxParallaxe(0, 0, false);
			setPresenceLibelle(false);
			setOpacite(100);
			setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216), creerPolice_GEN("MS Shell Dlg", -11.00f, 2, 0, 1.00f, 0.00f), -1, 0, GWDFFEN_001.this.getCouleur_GEN(-8355712));
			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216), GWDFFEN_001.this.getCouleur_GEN(-16777216, true), 2.00d, 2.00d, 1, 1, 0, null), 0, 0, 0, 0);
			setParamAnimationChamp(42, 1, 200);
			setMonochome(false);
			setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216, true));
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}
}
