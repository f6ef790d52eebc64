package com.quaveren.eaglelinq.wdgen;

// Window class; each inner class below sets up one of its image controls when the window is initialised.
public class GWDFFEN_001 extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre {

	/**
	 * Image control IMG_Ico16_DP. It is a non-static inner class because it reads the window
	 * through GWDFFEN_001.this, so it can only be created from a GWDFFEN_001 instance. It stands
	 * alone at x=11, while the other seven start at x=157.
	 */
	public class GWDIMG_Ico16_DP extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage {
		@Override
		public void initialiserObjet()
		{
			// The base setup runs first and terminerInitialisation runs last. Every property call
			// in this method sits between the two, so new settings belong inside that bracket too.
			super.initialiserObjet();
			this.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			// The 16x16 rectangle at (1,1) fits the 18x18 initial size with 1 px spare on every
			// side: 1 + 16 + 1 = 18. Change this and the initial size together.
			this.setRectCompPrincipal(1,1,16,16);
			// The quid and checksum values differ across all eight controls. A copied control
			// needs its own values, not these.
			super.setQuid(2958344856434131350L);
			super.setChecksum( "1005221583" );
			// This equals the class name without its GWD prefix, as in the other seven classes.
			super.setNom("IMG_Ico16_DP");
			this.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			this.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			// Row y=120 holds DP, NC, CPS, CP and COL, and row y=96 holds LCC, LCB and MP. The
			// rows are 24 apart and the controls are 18 tall, which leaves a 6 px gap. On each row
			// x steps by 24 (157, 181, 205, 229 and 165, 189, 213), so the 18-wide icons also sit
			// 6 px apart. The y=96 row is shifted 8 px right of the y=120 row.
			super.setPositionInitiale(11,120);
			super.setTailleInitiale(18,18);
			// The doubled backslashes are Java escapes, so the stored path has single ones. The
			// file name carries the same suffix as the control name: ico16_DP.png for
			// IMG_Ico16_DP.
			this.setValeurInitiale("E:\\Mes Projets Mobile\\Exemple_Mobile\\ico16_DP.png");
			super.setPlan(7);
			super.setTailleMin(0,0);
			// 134217727 is 2^27 − 1. With a minimum of 0,0, the size can range from zero up to
			// that value in both directions.
			super.setTailleMax(134217727,134217727);
			// The control starts hidden, so the icon shows only once it is made visible at run
			// time.
			super.setVisibleInitial(false);
			// Altitudes run from 48 to 55 in declaration order, one per control, with no repeats.
			super.setAltitude(48);
			super.setAncrageInitial(0,1000 , 1000 , 1000 , 1000, 0 , false );
			this.setParamAccessibilite(false,"","");
			super.setTransparence(1);
			super.setParamImage(2097158,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			this.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			this.setParamAnimation(1,1,false,10,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(false);
			this.setOpacite(100);
			// This call and the styling calls after it are identical in all eight classes. Change
			// one and the set no longer matches.
			super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216),creerPolice_GEN("MS Shell Dlg",-11.0F,2,0,1.0F,0.0F),-1,0, GWDFFEN_001.this.getCouleur_GEN(-8355712) );
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2.0,2.0,1,1,0, null ),0,0,0,0);
			super.setParamAnimationChamp(42,1,200);
			super.setMonochome(false);
			this.setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
			super.terminerInitialisation();
		}

		/**
		 * This override is empty and does not call super, so whatever the base activerEcoute does
		 * is not run for this control.
		 */
		@Override
		public void activerEcoute()
		{
		}

	}


	/**
	 * Same setup as IMG_Ico16_DP. Only the quid, checksum, name, image file, position (157,120)
	 * and altitude 49 differ. It is the first icon on the y=120 row after DP.
	 */
	public class GWDIMG_Ico16_NC extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage {
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			this.setRectCompPrincipal(1,1,16,16);
			super.setQuid(2958344856434393510L);
			super.setChecksum( "1005483743" );
			super.setNom("IMG_Ico16_NC");
			this.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			this.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(157,120);
			super.setTailleInitiale(18,18);
			this.setValeurInitiale("E:\\Mes Projets Mobile\\Exemple_Mobile\\ico16_NC.png");
			super.setPlan(7);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(false);
			super.setAltitude(49);
			super.setAncrageInitial(0,1000 , 1000 , 1000 , 1000, 0 , false );
			this.setParamAccessibilite(false,"","");
			super.setTransparence(1);
			super.setParamImage(2097158,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			this.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			this.setParamAnimation(1,1,false,10,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(false);
			this.setOpacite(100);
			super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216),creerPolice_GEN("MS Shell Dlg",-11.0F,2,0,1.0F,0.0F),-1,0, GWDFFEN_001.this.getCouleur_GEN(-8355712) );
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2.0,2.0,1,1,0, null ),0,0,0,0);
			super.setParamAnimationChamp(42,1,200);
			super.setMonochome(false);
			this.setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
			super.terminerInitialisation();
		}

		/**
		 * Same empty override as in IMG_Ico16_DP, so the base activerEcoute is not run here
		 * either.
		 */
		@Override
		public void activerEcoute()
		{
		}

	}


	/**
	 * Same setup as IMG_Ico16_DP, except for position (165,96) and altitude 50. It is the first
	 * icon on the y=96 row.
	 */
	public class GWDIMG_Ico16_LCC extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage {
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			this.setRectCompPrincipal(1,1,16,16);
			super.setQuid(2958344856434655654L);
			super.setChecksum( "1005745887" );
			super.setNom("IMG_Ico16_LCC");
			this.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			this.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(165,96);
			super.setTailleInitiale(18,18);
			this.setValeurInitiale("E:\\Mes Projets Mobile\\Exemple_Mobile\\ico16_LCC.png");
			super.setPlan(7);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(false);
			super.setAltitude(50);
			super.setAncrageInitial(0,1000 , 1000 , 1000 , 1000, 0 , false );
			this.setParamAccessibilite(false,"","");
			super.setTransparence(1);
			super.setParamImage(2097158,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			this.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			this.setParamAnimation(1,1,false,10,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(false);
			this.setOpacite(100);
			super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216),creerPolice_GEN("MS Shell Dlg",-11.0F,2,0,1.0F,0.0F),-1,0, GWDFFEN_001.this.getCouleur_GEN(-8355712) );
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2.0,2.0,1,1,0, null ),0,0,0,0);
			super.setParamAnimationChamp(42,1,200);
			super.setMonochome(false);
			this.setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}


	/**
	 * Same setup as IMG_Ico16_DP, except for position (181,120) and altitude 51. It sits 24 px
	 * right of IMG_Ico16_NC.
	 */
	public class GWDIMG_Ico16_CPS extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage {
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			this.setRectCompPrincipal(1,1,16,16);
			super.setQuid(2958344856434917813L);
			super.setChecksum( "1006008046" );
			super.setNom("IMG_Ico16_CPS");
			this.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			this.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(181,120);
			super.setTailleInitiale(18,18);
			this.setValeurInitiale("E:\\Mes Projets Mobile\\Exemple_Mobile\\ico16_CPS.png");
			super.setPlan(7);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(false);
			super.setAltitude(51);
			super.setAncrageInitial(0,1000 , 1000 , 1000 , 1000, 0 , false );
			this.setParamAccessibilite(false,"","");
			super.setTransparence(1);
			super.setParamImage(2097158,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			this.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			this.setParamAnimation(1,1,false,10,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(false);
			this.setOpacite(100);
			super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216),creerPolice_GEN("MS Shell Dlg",-11.0F,2,0,1.0F,0.0F),-1,0, GWDFFEN_001.this.getCouleur_GEN(-8355712) );
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2.0,2.0,1,1,0, null ),0,0,0,0);
			super.setParamAnimationChamp(42,1,200);
			super.setMonochome(false);
			this.setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}


	/**
	 * Same setup as IMG_Ico16_DP, except for position (189,96) and altitude 52. It sits 24 px
	 * right of IMG_Ico16_LCC.
	 */
	public class GWDIMG_Ico16_LCB extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage {
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			this.setRectCompPrincipal(1,1,16,16);
			super.setQuid(2958344856435179973L);
			super.setChecksum( "1006270206" );
			super.setNom("IMG_Ico16_LCB");
			this.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			this.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(189,96);
			super.setTailleInitiale(18,18);
			this.setValeurInitiale("E:\\Mes Projets Mobile\\Exemple_Mobile\\ico16_LCB.png");
			super.setPlan(7);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(false);
			super.setAltitude(52);
			super.setAncrageInitial(0,1000 , 1000 , 1000 , 1000, 0 , false );
			this.setParamAccessibilite(false,"","");
			super.setTransparence(1);
			super.setParamImage(2097158,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			this.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			this.setParamAnimation(1,1,false,10,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(false);
			this.setOpacite(100);
			super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216),creerPolice_GEN("MS Shell Dlg",-11.0F,2,0,1.0F,0.0F),-1,0, GWDFFEN_001.this.getCouleur_GEN(-8355712) );
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2.0,2.0,1,1,0, null ),0,0,0,0);
			super.setParamAnimationChamp(42,1,200);
			super.setMonochome(false);
			this.setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}


	/**
	 * Same setup as IMG_Ico16_DP, except for position (205,120) and altitude 53. It sits 24 px
	 * right of IMG_Ico16_CPS.
	 */
	public class GWDIMG_Ico16_CP extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage {
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			this.setRectCompPrincipal(1,1,16,16);
			super.setQuid(2958344856435442133L);
			super.setChecksum( "1006532366" );
			super.setNom("IMG_Ico16_CP");
			this.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			this.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(205,120);
			super.setTailleInitiale(18,18);
			this.setValeurInitiale("E:\\Mes Projets Mobile\\Exemple_Mobile\\ico16_CP.png");
			super.setPlan(7);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(false);
			super.setAltitude(53);
			super.setAncrageInitial(0,1000 , 1000 , 1000 , 1000, 0 , false );
			this.setParamAccessibilite(false,"","");
			super.setTransparence(1);
			super.setParamImage(2097158,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			this.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			this.setParamAnimation(1,1,false,10,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(false);
			this.setOpacite(100);
			super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216),creerPolice_GEN("MS Shell Dlg",-11.0F,2,0,1.0F,0.0F),-1,0, GWDFFEN_001.this.getCouleur_GEN(-8355712) );
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2.0,2.0,1,1,0, null ),0,0,0,0);
			super.setParamAnimationChamp(42,1,200);
			super.setMonochome(false);
			this.setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}


	/**
	 * Same setup as IMG_Ico16_DP, except for position (213,96) and altitude 54. It is the last
	 * icon on the y=96 row.
	 */
	public class GWDIMG_Ico16_MP extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage {
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			this.setRectCompPrincipal(1,1,16,16);
			super.setQuid(2958344856435704277L);
			super.setChecksum( "1006794510" );
			super.setNom("IMG_Ico16_MP");
			this.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			this.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(213,96);
			super.setTailleInitiale(18,18);
			this.setValeurInitiale("E:\\Mes Projets Mobile\\Exemple_Mobile\\ico16_MP.png");
			super.setPlan(7);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(false);
			super.setAltitude(54);
			super.setAncrageInitial(0,1000 , 1000 , 1000 , 1000, 0 , false );
			this.setParamAccessibilite(false,"","");
			super.setTransparence(1);
			super.setParamImage(2097158,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			this.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			this.setParamAnimation(1,1,false,10,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(false);
			this.setOpacite(100);
			super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216),creerPolice_GEN("MS Shell Dlg",-11.0F,2,0,1.0F,0.0F),-1,0, GWDFFEN_001.this.getCouleur_GEN(-8355712) );
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2.0,2.0,1,1,0, null ),0,0,0,0);
			super.setParamAnimationChamp(42,1,200);
			super.setMonochome(false);
			this.setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}


	/**
	 * Same setup as IMG_Ico16_DP, except for position (229,120) and altitude 55. It is the last
	 * icon on the y=120 row and the highest altitude of the eight.
	 */
	public class GWDIMG_Ico16_COL extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage {
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			this.setRectCompPrincipal(1,1,16,16);
			super.setQuid(2958344856435966436L);
			super.setChecksum( "1007056669" );
			super.setNom("IMG_Ico16_COL");
			this.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			this.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(229,120);
			super.setTailleInitiale(18,18);
			this.setValeurInitiale("E:\\Mes Projets Mobile\\Exemple_Mobile\\ico16_COL.png");
			super.setPlan(7);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(false);
			super.setAltitude(55);
			super.setAncrageInitial(0,1000 , 1000 , 1000 , 1000, 0 , false );
			this.setParamAccessibilite(false,"","");
			super.setTransparence(1);
			super.setParamImage(2097158,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			this.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			this.setParamAnimation(1,1,false,10,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(false);
			this.setOpacite(100);
			super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-16777216),creerPolice_GEN("MS Shell Dlg",-11.0F,2,0,1.0F,0.0F),-1,0, GWDFFEN_001.this.getCouleur_GEN(-8355712) );
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2.0,2.0,1,1,0, null ),0,0,0,0);
			super.setParamAnimationChamp(42,1,200);
			super.setMonochome(false);
			this.setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}


}
