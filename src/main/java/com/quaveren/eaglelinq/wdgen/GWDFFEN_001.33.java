package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

/*
 * Generated window class. This part holds a group of nested image field classes, each of which
 * sets up its own properties when the window initialises it.
 */
public class GWDFFEN_001 extends WDFenetre
{

	/**
	 * Each nested class is an inner (non-static) class, so it can only be created through an
	 * existing GWDFFEN_001 instance, and every GWDFFEN_001.this below refers to that window. The
	 * eight classes repeat the same setup and differ only in name, quid, checksum, inner
	 * rectangle, position, size, image path and altitude.
	 */
	public class GWDIMG_Ico16_LO extends WDChampImage
	{

		@Override
		public void initialiserObjet()
		{
			// Every property setter runs after super.initialiserObjet() and before
			// super.terminerInitialisation(). All eight classes keep this bracket, so new setters
			// belong between those two calls.
			super.initialiserObjet();
			// Binds the field to the window that owns this inner instance, reached through the
			// enclosing GWDFFEN_001.this.
			super.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			// The inner rectangle starts at 1,1 and is 2 smaller than the initial size each way: 1
			// + 26 + 1 = 28 wide and 1 + 16 + 1 = 18 high, matching setTailleInitiale( 28, 18 ).
			// Change the two calls together.
			super.setRectCompPrincipal( 1, 1, 26, 16 );
			// No two of the eight classes share a quid or a checksum string. A copied class keeps
			// the values it was copied from until they are changed.
			super.setQuid( 2958344852137066809L );
			super.setChecksum( "1003124337" );
			// The name is the class name without its GWD prefix. The same pattern holds in every
			// class here.
			super.setNom( "IMG_Ico16_LO" );
			// Calls written without super., such as setType, setNote, setValeurInitiale,
			// setOpacite and setParamAnimation, dispatch virtually, so an override added to this
			// class would run here. The super.-qualified calls always reach the inherited version,
			// even if this class overrides them.
			setType( 30001 );
			super.setBulle( "" );
			super.setLibelle( "" );
			super.setMenuContextuelSysteme();
			setNote( "", "" );
			super.setCurseurSouris( 0 );
			super.setNavigable( false );
			super.setEtatInitial( 0 );
			// This field spans x 83 to 83 + 28 = 111. IMG_Ico16_LG starts at 117, leaving a 6
			// pixel gap on the row at y 96.
			super.setPositionInitiale( 83, 96 );
			super.setTailleInitiale( 28, 18 );
			// The doubled backslashes are Java escapes, so the string itself holds single
			// backslashes between the path parts.
			setValeurInitiale( "E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_LO.png" );
			super.setPlan( 7 );
			super.setTailleMin( 0, 0 );
			super.setTailleMax( 134217727, 134217727 );
			super.setVisibleInitial( false );
			// Altitudes run from 40 to 47 through the eight classes in declaration order, and no
			// value is used twice.
			super.setAltitude( 40 );
			super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0, false );
			setParamAccessibilite( false, "", "" );
			super.setTransparence( 1 );
			super.setParamImage( 2097158, 0, true, 100 );
			super.setSymetrie( 0 );
			super.setZoneClicage( true );
			setPCodeMultitouch( false );
			setChargementEnTacheDeFond( false );
			super.setOrientationExif( false );
			setParamAnimation( 1, 1, false, 10, true, false );
			super.setAnimationInitiale( false );
			super.setTauxParallaxe( 0, 0, false );
			super.setPresenceLibelle( false );
			setOpacite( 100 );
			super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), creerPolice_GEN( "MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F ), 0xffffffff, 0, GWDFFEN_001.this.getCouleur_GEN( 0xff808080 ) );
			super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 2, GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), GWDFFEN_001.this.getCouleur_GEN( 0xff000000, true ), 2.0, 2.0, 1, 1, 0, null ), 0, 0, 0, 0 );
			super.setParamAnimationChamp( 42, 1, 200 );
			super.setMonochome( false );
			setStyleMonochrome( GWDFFEN_001.this.getCouleur_GEN( 0xff000000, true ) );
			super.terminerInitialisation();
		}

		/**
		 * This override is empty and does not call super.activerEcoute(), so the base class
		 * behaviour for it never runs for this field. The same holds in each of the eight classes.
		 */
		@Override
		public void activerEcoute()
		{
		}

	} 

	public class GWDIMG_Ico16_LG extends WDChampImage
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			// 1 + 16 + 1 = 18 each way, matching setTailleInitiale( 18, 18 ).
			super.setRectCompPrincipal( 1, 1, 16, 16 );
			super.setQuid( 2958344852137328968L );
			super.setChecksum( "1003386496" );
			super.setNom( "IMG_Ico16_LG" );
			setType( 30001 );
			super.setBulle( "" );
			super.setLibelle( "" );
			super.setMenuContextuelSysteme();
			setNote( "", "" );
			super.setCurseurSouris( 0 );
			super.setNavigable( false );
			super.setEtatInitial( 0 );
			// This field spans 117 to 117 + 18 = 135, and IMG_Ico16_LD starts at 141, again 6
			// pixels further on.
			super.setPositionInitiale( 117, 96 );
			super.setTailleInitiale( 18, 18 );
			setValeurInitiale( "E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_LG.png" );
			super.setPlan( 7 );
			super.setTailleMin( 0, 0 );
			super.setTailleMax( 134217727, 134217727 );
			super.setVisibleInitial( false );
			super.setAltitude( 41 );
			super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0, false );
			setParamAccessibilite( false, "", "" );
			super.setTransparence( 1 );
			super.setParamImage( 2097158, 0, true, 100 );
			super.setSymetrie( 0 );
			super.setZoneClicage( true );
			setPCodeMultitouch( false );
			setChargementEnTacheDeFond( false );
			super.setOrientationExif( false );
			setParamAnimation( 1, 1, false, 10, true, false );
			super.setAnimationInitiale( false );
			super.setTauxParallaxe( 0, 0, false );
			super.setPresenceLibelle( false );
			setOpacite( 100 );
			super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), creerPolice_GEN( "MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F ), 0xffffffff, 0, GWDFFEN_001.this.getCouleur_GEN( 0xff808080 ) );
			super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 2, GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), GWDFFEN_001.this.getCouleur_GEN( 0xff000000, true ), 2.0, 2.0, 1, 1, 0, null ), 0, 0, 0, 0 );
			super.setParamAnimationChamp( 42, 1, 200 );
			super.setMonochome( false );
			setStyleMonochrome( GWDFFEN_001.this.getCouleur_GEN( 0xff000000, true ) );
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	} 

	public class GWDIMG_Ico16_LD extends WDChampImage
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			super.setRectCompPrincipal( 1, 1, 16, 16 );
			super.setQuid( 2958344852137591112L );
			super.setChecksum( "1003648640" );
			super.setNom( "IMG_Ico16_LD" );
			setType( 30001 );
			super.setBulle( "" );
			super.setLibelle( "" );
			super.setMenuContextuelSysteme();
			setNote( "", "" );
			super.setCurseurSouris( 0 );
			super.setNavigable( false );
			super.setEtatInitial( 0 );
			super.setPositionInitiale( 141, 96 );
			super.setTailleInitiale( 18, 18 );
			setValeurInitiale( "E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_LD.png" );
			super.setPlan( 7 );
			super.setTailleMin( 0, 0 );
			super.setTailleMax( 134217727, 134217727 );
			super.setVisibleInitial( false );
			super.setAltitude( 42 );
			super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0, false );
			setParamAccessibilite( false, "", "" );
			super.setTransparence( 1 );
			super.setParamImage( 2097158, 0, true, 100 );
			super.setSymetrie( 0 );
			super.setZoneClicage( true );
			setPCodeMultitouch( false );
			setChargementEnTacheDeFond( false );
			super.setOrientationExif( false );
			setParamAnimation( 1, 1, false, 10, true, false );
			super.setAnimationInitiale( false );
			super.setTauxParallaxe( 0, 0, false );
			super.setPresenceLibelle( false );
			setOpacite( 100 );
			super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), creerPolice_GEN( "MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F ), 0xffffffff, 0, GWDFFEN_001.this.getCouleur_GEN( 0xff808080 ) );
			super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 2, GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), GWDFFEN_001.this.getCouleur_GEN( 0xff000000, true ), 2.0, 2.0, 1, 1, 0, null ), 0, 0, 0, 0 );
			super.setParamAnimationChamp( 42, 1, 200 );
			super.setMonochome( false );
			setStyleMonochrome( GWDFFEN_001.this.getCouleur_GEN( 0xff000000, true ) );
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	} 

	public class GWDIMG_Ico16_PRT extends WDChampImage
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			// 1 + 18 + 1 = 20 wide and 1 + 16 + 1 = 18 high, matching setTailleInitiale( 20, 18 ).
			super.setRectCompPrincipal( 1, 1, 18, 16 );
			super.setQuid( 2958344852137853272L );
			super.setChecksum( "1003910800" );
			super.setNom( "IMG_Ico16_PRT" );
			setType( 30001 );
			super.setBulle( "" );
			super.setLibelle( "" );
			super.setMenuContextuelSysteme();
			setNote( "", "" );
			super.setCurseurSouris( 0 );
			super.setNavigable( false );
			super.setEtatInitial( 0 );
			// The row at y 120 sits 24 below the row at 96, and with a height of 18 that leaves 6
			// pixels between the rows. Left to right this row reads PRT 35 to 55, DCS 59 to 77, DC
			// 83 to 101, CS 107 to 125 and CRT 131 to 151, so no two fields overlap. Moving or
			// resizing one field means checking its neighbours.
			super.setPositionInitiale( 35, 120 );
			super.setTailleInitiale( 20, 18 );
			setValeurInitiale( "E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_PRT.png" );
			super.setPlan( 7 );
			super.setTailleMin( 0, 0 );
			super.setTailleMax( 134217727, 134217727 );
			super.setVisibleInitial( false );
			super.setAltitude( 43 );
			super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0, false );
			setParamAccessibilite( false, "", "" );
			super.setTransparence( 1 );
			super.setParamImage( 2097158, 0, true, 100 );
			super.setSymetrie( 0 );
			super.setZoneClicage( true );
			setPCodeMultitouch( false );
			setChargementEnTacheDeFond( false );
			super.setOrientationExif( false );
			setParamAnimation( 1, 1, false, 10, true, false );
			super.setAnimationInitiale( false );
			super.setTauxParallaxe( 0, 0, false );
			super.setPresenceLibelle( false );
			setOpacite( 100 );
			super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), creerPolice_GEN( "MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F ), 0xffffffff, 0, GWDFFEN_001.this.getCouleur_GEN( 0xff808080 ) );
			super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 2, GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), GWDFFEN_001.this.getCouleur_GEN( 0xff000000, true ), 2.0, 2.0, 1, 1, 0, null ), 0, 0, 0, 0 );
			super.setParamAnimationChamp( 42, 1, 200 );
			super.setMonochome( false );
			setStyleMonochrome( GWDFFEN_001.this.getCouleur_GEN( 0xff000000, true ) );
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	} 

	public class GWDIMG_Ico16_CRT extends WDChampImage
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			super.setRectCompPrincipal( 1, 1, 18, 16 );
			super.setQuid( 2958344852138115431L );
			super.setChecksum( "1004172959" );
			super.setNom( "IMG_Ico16_CRT" );
			setType( 30001 );
			super.setBulle( "" );
			super.setLibelle( "" );
			super.setMenuContextuelSysteme();
			setNote( "", "" );
			super.setCurseurSouris( 0 );
			super.setNavigable( false );
			super.setEtatInitial( 0 );
			super.setPositionInitiale( 131, 120 );
			super.setTailleInitiale( 20, 18 );
			setValeurInitiale( "E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_CRT.png" );
			super.setPlan( 7 );
			super.setTailleMin( 0, 0 );
			super.setTailleMax( 134217727, 134217727 );
			super.setVisibleInitial( false );
			super.setAltitude( 44 );
			super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0, false );
			setParamAccessibilite( false, "", "" );
			super.setTransparence( 1 );
			super.setParamImage( 2097158, 0, true, 100 );
			super.setSymetrie( 0 );
			super.setZoneClicage( true );
			setPCodeMultitouch( false );
			setChargementEnTacheDeFond( false );
			super.setOrientationExif( false );
			setParamAnimation( 1, 1, false, 10, true, false );
			super.setAnimationInitiale( false );
			super.setTauxParallaxe( 0, 0, false );
			super.setPresenceLibelle( false );
			setOpacite( 100 );
			super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), creerPolice_GEN( "MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F ), 0xffffffff, 0, GWDFFEN_001.this.getCouleur_GEN( 0xff808080 ) );
			super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 2, GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), GWDFFEN_001.this.getCouleur_GEN( 0xff000000, true ), 2.0, 2.0, 1, 1, 0, null ), 0, 0, 0, 0 );
			super.setParamAnimationChamp( 42, 1, 200 );
			super.setMonochome( false );
			setStyleMonochrome( GWDFFEN_001.this.getCouleur_GEN( 0xff000000, true ) );
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	} 

	public class GWDIMG_Ico16_CS extends WDChampImage
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			super.setRectCompPrincipal( 1, 1, 16, 16 );
			super.setQuid( 2958344852138377591L );
			super.setChecksum( "1004435119" );
			super.setNom( "IMG_Ico16_CS" );
			setType( 30001 );
			super.setBulle( "" );
			super.setLibelle( "" );
			super.setMenuContextuelSysteme();
			setNote( "", "" );
			super.setCurseurSouris( 0 );
			super.setNavigable( false );
			super.setEtatInitial( 0 );
			super.setPositionInitiale( 107, 120 );
			super.setTailleInitiale( 18, 18 );
			setValeurInitiale( "E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_CS.png" );
			super.setPlan( 7 );
			super.setTailleMin( 0, 0 );
			super.setTailleMax( 134217727, 134217727 );
			super.setVisibleInitial( false );
			super.setAltitude( 45 );
			super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0, false );
			setParamAccessibilite( false, "", "" );
			super.setTransparence( 1 );
			super.setParamImage( 2097158, 0, true, 100 );
			super.setSymetrie( 0 );
			super.setZoneClicage( true );
			setPCodeMultitouch( false );
			setChargementEnTacheDeFond( false );
			super.setOrientationExif( false );
			setParamAnimation( 1, 1, false, 10, true, false );
			super.setAnimationInitiale( false );
			super.setTauxParallaxe( 0, 0, false );
			super.setPresenceLibelle( false );
			setOpacite( 100 );
			super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), creerPolice_GEN( "MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F ), 0xffffffff, 0, GWDFFEN_001.this.getCouleur_GEN( 0xff808080 ) );
			super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 2, GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), GWDFFEN_001.this.getCouleur_GEN( 0xff000000, true ), 2.0, 2.0, 1, 1, 0, null ), 0, 0, 0, 0 );
			super.setParamAnimationChamp( 42, 1, 200 );
			super.setMonochome( false );
			setStyleMonochrome( GWDFFEN_001.this.getCouleur_GEN( 0xff000000, true ) );
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	} 

	public class GWDIMG_Ico16_DC extends WDChampImage
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			super.setRectCompPrincipal( 1, 1, 16, 16 );
			super.setQuid( 2958344856433607031L );
			super.setChecksum( "1004697264" );
			super.setNom( "IMG_Ico16_DC" );
			setType( 30001 );
			super.setBulle( "" );
			super.setLibelle( "" );
			super.setMenuContextuelSysteme();
			setNote( "", "" );
			super.setCurseurSouris( 0 );
			super.setNavigable( false );
			super.setEtatInitial( 0 );
			super.setPositionInitiale( 83, 120 );
			super.setTailleInitiale( 18, 18 );
			setValeurInitiale( "E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_DC.png" );
			super.setPlan( 7 );
			super.setTailleMin( 0, 0 );
			super.setTailleMax( 134217727, 134217727 );
			super.setVisibleInitial( false );
			super.setAltitude( 46 );
			super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0, false );
			setParamAccessibilite( false, "", "" );
			super.setTransparence( 1 );
			super.setParamImage( 2097158, 0, true, 100 );
			super.setSymetrie( 0 );
			super.setZoneClicage( true );
			setPCodeMultitouch( false );
			setChargementEnTacheDeFond( false );
			super.setOrientationExif( false );
			setParamAnimation( 1, 1, false, 10, true, false );
			super.setAnimationInitiale( false );
			super.setTauxParallaxe( 0, 0, false );
			super.setPresenceLibelle( false );
			setOpacite( 100 );
			super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), creerPolice_GEN( "MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F ), 0xffffffff, 0, GWDFFEN_001.this.getCouleur_GEN( 0xff808080 ) );
			super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 2, GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), GWDFFEN_001.this.getCouleur_GEN( 0xff000000, true ), 2.0, 2.0, 1, 1, 0, null ), 0, 0, 0, 0 );
			super.setParamAnimationChamp( 42, 1, 200 );
			super.setMonochome( false );
			setStyleMonochrome( GWDFFEN_001.this.getCouleur_GEN( 0xff000000, true ) );
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	} 

	public class GWDIMG_Ico16_DCS extends WDChampImage
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			super.setRectCompPrincipal( 1, 1, 16, 16 );
			super.setQuid( 2958344856433869191L );
			super.setChecksum( "1004959424" );
			super.setNom( "IMG_Ico16_DCS" );
			setType( 30001 );
			super.setBulle( "" );
			super.setLibelle( "" );
			super.setMenuContextuelSysteme();
			setNote( "", "" );
			super.setCurseurSouris( 0 );
			super.setNavigable( false );
			super.setEtatInitial( 0 );
			super.setPositionInitiale( 59, 120 );
			super.setTailleInitiale( 18, 18 );
			setValeurInitiale( "E:\\Mes Projets Mobile\\IBFolio_Mobile\\ico16_DCS.png" );
			super.setPlan( 7 );
			super.setTailleMin( 0, 0 );
			super.setTailleMax( 134217727, 134217727 );
			super.setVisibleInitial( false );
			super.setAltitude( 47 );
			super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0, false );
			setParamAccessibilite( false, "", "" );
			super.setTransparence( 1 );
			super.setParamImage( 2097158, 0, true, 100 );
			super.setSymetrie( 0 );
			super.setZoneClicage( true );
			setPCodeMultitouch( false );
			setChargementEnTacheDeFond( false );
			super.setOrientationExif( false );
			setParamAnimation( 1, 1, false, 10, true, false );
			super.setAnimationInitiale( false );
			super.setTauxParallaxe( 0, 0, false );
			super.setPresenceLibelle( false );
			setOpacite( 100 );
			super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), creerPolice_GEN( "MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F ), 0xffffffff, 0, GWDFFEN_001.this.getCouleur_GEN( 0xff808080 ) );
			super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 2, GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), GWDFFEN_001.this.getCouleur_GEN( 0xff000000 ), GWDFFEN_001.this.getCouleur_GEN( 0xff000000, true ), 2.0, 2.0, 1, 1, 0, null ), 0, 0, 0, 0 );
			super.setParamAnimationChamp( 42, 1, 200 );
			super.setMonochome( false );
			setStyleMonochrome( GWDFFEN_001.this.getCouleur_GEN( 0xff000000, true ) );
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	} 
}
