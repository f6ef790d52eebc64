package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * The window holds three image controls and two text labels. Each inner class configures one
 * control for four layouts, indexed 0 to 3.
 */
public class GWDFFEN_001 extends WDFenetre
{

	/**
	 * This image control's position and size depend on the window's layout index.
	 */
	public class GWDIMG_Portable
			extends WDChampImage
	{
		@Override
		public int getSurchargeAgencement()
		{
			// Equals the highest case label handled in appliquerAgencement below (cases 0 to 3).
			return 3;
		}

		@Override
		public void appliquerAgencement( int p_nIndexAgencement )
		{
			super.appliquerAgencement( p_nIndexAgencement );
			switch (p_nIndexAgencement) {
				case 0 :
					// In every image layout, the main component rectangle starts at 0,0 and has
					// the same width and height as the control size set below it.
					super.setRectCompPrincipal( 0,0,80,84 );
					super.setPositionInitiale(238,190);
					super.setTailleInitiale(80,84);
					break;
				case 1 :
					super.setRectCompPrincipal( 0,0,51,60 );
					super.setPositionInitiale(437,133);
					super.setTailleInitiale(51,60);
					break;
				case 2 :
					super.setRectCompPrincipal( 0,0,184,191 );
					super.setPositionInitiale(549,166);
					super.setTailleInitiale(184,191);
					break;
				case 3 :
					super.setRectCompPrincipal( 0,0,196,204 );
					super.setPositionInitiale(862,184);
					super.setTailleInitiale(196,204);
					break;
			}
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			// setFenetre must run first, because the layout index is read from the enclosing
			// window. An index outside 0 to 3 matches no case and keeps only the superclass
			// layout.
			appliquerAgencement( GWDFFEN_001.this.getIndexAgencement() );

			super.setQuid( 2667689533410680730L );
			super.setChecksum( "1191065433" );
			super.setNom( "IMG_Portable" );
			setType( 30001 );
			super.setBulle( "" );
			super.setLibelle( "" );
			super.setMenuContextuelSysteme();
			setNote( "","" );
			super.setCurseurSouris( 0 );
			super.setNavigable( false );
			super.setEtatInitial( 0 );
			// The doubled backslashes are Java escapes, so the path holds single backslashes.
			setValeurInitiale( "E:\\Mes Projets Mobile\\IBFolio_Mobile\\portable.png" );
			super.setPlan( 8 );
			super.setTailleMin( 0,0 );
			super.setTailleMax( Integer.MAX_VALUE,Integer.MAX_VALUE );
			super.setVisibleInitial( true );
			// Each of the five controls has its own altitude: 75 to 77 for the images and 78 to 79
			// for the labels.
			super.setAltitude( 76 );
			super.setAncrageInitial( 4,1000,1000,500,1000,0,false );
			setParamAccessibilite( false,"","" );
			super.setTransparence( 1 );
			super.setParamImage( 2097158,0,true,100 );
			super.setSymetrie( 0 );
			super.setZoneClicage( true );
			setPCodeMultitouch( false );
			setChargementEnTacheDeFond( false );
			super.setOrientationExif( true );
			setParamAnimation( 1,1,false,300,true,false );
			super.setAnimationInitiale( false );
			super.setTauxParallaxe( 0,0,false );
			super.setPresenceLibelle( false );
			setOpacite( 100 );
			super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN(-16777216),
					creerPolice_GEN( "MS Shell Dlg",(float) -11 ,
							2,0,(float) 1,(float) 0 ),-1,0,GWDFFEN_001.this.getCouleur_GEN(-8355712) );
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1,GWDFFEN_001.this.getCouleur_GEN(-251658240,true),GWDFFEN_001.this.getCouleur_GEN(-218103808,true),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),(double) 2 ,(double) 2 ,0,1,0,null ),0,0,0,0 );
			super.setParamAnimationChamp( 42,1,200 );
			super.setMonochome( false );
			setStyleMonochrome( GWDFFEN_001.this.getCouleur_GEN(-16777216,true) );
			super.terminerInitialisation();
		}

		/**
		 * The override is empty, so the superclass version does not run for this control.
		 */
		@Override
		public void activerEcoute() {
		}

	}

	/**
	 * This image grows wider across layouts, from 156 to 427 px. Its height stays 39 px in layouts
	 * 0 to 2 and is 48 px in layout 3.
	 */
	public class GWDIMG_Flechedroite
			extends WDChampImage
	{
		@Override
		public int getSurchargeAgencement()
		{
			return 3;
		}

		@Override
		public void appliquerAgencement( int p_nIndexAgencement )
		{
			super.appliquerAgencement( p_nIndexAgencement );
			switch (p_nIndexAgencement) {
				case 0 :
					super.setRectCompPrincipal( 0,0,156,39 );
					super.setPositionInitiale(82,216);
					super.setTailleInitiale(156,39);
					break;
				case 1 :
					super.setRectCompPrincipal( 0,0,181,39 );
					super.setPositionInitiale(248,150);
					super.setTailleInitiale(181,39);
					break;
				case 2 :
					super.setRectCompPrincipal( 0,0,304,39 );
					super.setPositionInitiale(248,225);
					super.setTailleInitiale(304,39);
					break;
				case 3 :
					super.setRectCompPrincipal( 0,0,427,48 );
					super.setPositionInitiale(427,267);
					super.setTailleInitiale(427,48);
					break;
			}
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			appliquerAgencement( GWDFFEN_001.this.getIndexAgencement() );

			super.setQuid( 2667689473280797109L );
			super.setChecksum( "1190723942" );
			super.setNom( "IMG_Flechedroite" );
			setType( 30001 );
			super.setBulle( "" );
			super.setLibelle( "" );
			super.setMenuContextuelSysteme();
			setNote( "","" );
			super.setCurseurSouris( 0 );
			super.setNavigable( false );
			super.setEtatInitial( 0 );
			setValeurInitiale( "E:\\Mes Projets Mobile\\IBFolio_Mobile\\flechedroite.png" );
			super.setPlan( 8 );
			super.setTailleMin( 0,0 );
			super.setTailleMax( Integer.MAX_VALUE,Integer.MAX_VALUE );
			super.setVisibleInitial( true );
			super.setAltitude( 75 );
			super.setAncrageInitial( 4,1000,1000,500,1000,0,false );
			setParamAccessibilite( false,"","" );
			super.setTransparence( 1 );
			super.setParamImage( 2097158,0,true,100 );
			super.setSymetrie( 0 );
			super.setZoneClicage( true );
			setPCodeMultitouch( false );
			setChargementEnTacheDeFond( false );
			super.setOrientationExif( true );
			setParamAnimation( 1,1,false,300,true,false );
			super.setAnimationInitiale( false );
			super.setTauxParallaxe( 0,0,false );
			super.setPresenceLibelle( false );
			setOpacite( 100 );
			super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN(-16777216),
					creerPolice_GEN( "MS Shell Dlg",(float) -11 ,
							2,0,(float) 1,(float) 0 ),-1,0,GWDFFEN_001.this.getCouleur_GEN(-8355712) );
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1,GWDFFEN_001.this.getCouleur_GEN(-251658240,true),GWDFFEN_001.this.getCouleur_GEN(-218103808,true),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),(double) 2 ,(double) 2 ,0,1,0,null ),0,0,0,0 );
			super.setParamAnimationChamp( 42,1,200 );
			super.setMonochome( false );
			setStyleMonochrome( GWDFFEN_001.this.getCouleur_GEN(-16777216,true) );
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}

	}

	/**
	 * This image keeps an 11 px inset on all sides in every layout.
	 */
	public class GWDIMG_Logo_bleu_Ombre_IconeTop
			extends WDChampImage
	{
		@Override
		public int getSurchargeAgencement()
		{
			return 3;
		}

		@Override
		public void appliquerAgencement( int p_nIndexAgencement )
		{
			super.appliquerAgencement( p_nIndexAgencement );
			switch (p_nIndexAgencement) {
				case 0 :
					// Layout 0 insets the picture 11 px on every side: 11 + 51 + 11 = 73 wide and
					// 11 + 54 + 11 = 76 high, which matches the control size set two lines down.
					// Layouts 1 to 3 keep the same margins, for example 11 + 113 + 11 = 135.
					super.setRectCompPrincipal( 11,11,51,54 );
					super.setPositionInitiale(121,193);
					super.setTailleInitiale(73,76);
					break;
				case 1 :
					super.setRectCompPrincipal( 11,11,43,43 );
					super.setPositionInitiale(302,133);
					super.setTailleInitiale(65,65);
					break;
				case 2 :
					super.setRectCompPrincipal( 11,11,73,74 );
					super.setPositionInitiale(353,192);
					super.setTailleInitiale(95,96);
					break;
				case 3 :
					super.setRectCompPrincipal( 11,11,113,113 );
					super.setPositionInitiale(572,217);
					super.setTailleInitiale(135,135);
					break;
			}
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );
			appliquerAgencement( GWDFFEN_001.this.getIndexAgencement() );

			super.setQuid( 2667689761045114827L );
			super.setChecksum( "1192232895" );
			// The runtime name keeps the accent ("Ombré") while the Java class name drops it, so
			// look the control up by this string as written.
			super.setNom( "IMG_Logo_bleu_Ombré_IconeTop" );
			setType( 8 );
			super.setBulle( "" );
			super.setLibelle( "" );
			super.setMenuContextuelSysteme();
			setNote( "","" );
			super.setCurseurSouris( 0 );
			super.setNavigable( false );
			super.setEtatInitial( 0 );
			setValeurInitiale( "E:\\Mes Projets Mobile\\IBFolio_Mobile\\Logo bleu Ombré IconeTop 110.png" );
			super.setPlan( 8 );
			super.setTailleMin( 0,0 );
			super.setTailleMax( 0,Integer.MAX_VALUE );
			super.setVisibleInitial( true );
			super.setAltitude( 77 );
			super.setAncrageInitial( 4,1000,1000,500,1000,0,false );
			setParamAccessibilite( false,"","" );
			super.setTransparence( 1 );
			super.setParamImage( 2097162,0,true,100 );
			super.setSymetrie( 0 );
			super.setZoneClicage( false );
			setPCodeMultitouch( false );
			setChargementEnTacheDeFond( false );
			super.setOrientationExif( true );
			setParamAnimation( 1,1,false,300,true,false );
			super.setAnimationInitiale( false );
			super.setTauxParallaxe( 0,0,false );
			super.setPresenceLibelle( false );
			setOpacite( 100 );
			super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN(-16777216),
					creerPolice_GEN( "MS Shell Dlg",(float) -11 ,
							2,0,(float) 1,(float) 0 ),-1,0,GWDFFEN_001.this.getCouleur_GEN(-8355712) );
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 27,GWDFFEN_001.this.getCouleur_GEN(-16777216,true),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),GWDFFEN_001.this.getCouleur_GEN(-1),(double) 20 ,(double) 20 ,1,1,10,null ),0,0,0,0 );
			super.setParamAnimationChamp( 42,1,200 );
			super.setMonochome( false );
			setStyleMonochrome( GWDFFEN_001.this.getCouleur_GEN(-16777216,true) );
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}

	}

	/**
	 * This label holds the explanatory text. Its position, size and style change per layout.
	 */
	public class GWDLIB_Libelle
			extends WDLibelle
	{
		@Override
		public int getSurchargeAgencement()
		{
			return 3;
		}

		@Override
		public void appliquerAgencement( int p_nIndexAgencement )
		{
			super.appliquerAgencement( p_nIndexAgencement );
			switch (p_nIndexAgencement) {
				case 0 :
					super.setPositionInitiale(4,60);
					super.setTailleInitiale(313,126);
					super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN(-2039584),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),creerPolice_GEN( "Roboto",(float) -8 ,
							2,0,(float) 1,(float) 0 ),3,0,GWDFFEN_001.this.getCouleur_GEN(-14606047),	0 );
					break;
				case 1 :
					super.setPositionInitiale(2,47);
					super.setTailleInitiale(529,112);
					super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN(-2039584),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),creerPolice_GEN( "Roboto",(float) -8 ,
							2,0,(float) 1,(float) 0 ),3,0,GWDFFEN_001.this.getCouleur_GEN(-14606047),	0 );
					break;
				case 2 :
					super.setPositionInitiale(35,69);
					super.setTailleInitiale(731,81);
					super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN(-2039584),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),creerPolice_GEN( "Roboto",(float) -8 ,
							2,0,(float) 1,(float) 0 ),3,0,GWDFFEN_001.this.getCouleur_GEN(-14606047),	0 );
					break;
				case 3 :
					super.setPositionInitiale(231,57);
					super.setTailleInitiale(819,74);
					// Only layout 3 changes the font size, to −9. Layouts 0 to 2 use −8.
					super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN(-2039584),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),creerPolice_GEN( "Roboto",(float) -9 ,
							2,0,(float) 1,(float) 0 ),3,0,GWDFFEN_001.this.getCouleur_GEN(-14606047),	0 );
					break;
			}
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );

			super.setQuid( 2667691736768934473L );
			super.setChecksum( "1231094561" );
			// The runtime name keeps the accent that the class name GWDLIB_Libelle drops.
			super.setNom( "LIB_Libellé" );
			setType( 3 );
			super.setBulle( "" );
			super.setTypeSaisie( 0 );
			super.setMasqueSaisie( new WDChaineU( "0",0 ) );
			// Lines are separated by \r\n, and the blank line between the two paragraphs is two of
			// them. The inner quotes are escaped.
			super.setLibelle( "Cet écran sert à \"libérer\" à distance votre licence QuaveRen installée sur un ordinateur.\r\n\r\nUne fois libérée, vous pourrez lancer QuaveRen sur l'ordinateur de votre choix, et y activer la licence." );
			setNote( "","" );
			super.setCurseurSouris( 0 );
			super.setEtatInitial( 0 );
			// Unlike the images, this label applies its layout after the text and initial state
			// are set. Its style is set only inside the layout switch, so an index outside 0 to 3
			// leaves it with no style from this class.
			appliquerAgencement( GWDFFEN_001.this.getIndexAgencement() );
			super.setPlan( 8 );
			super.setCadrageHorizontal( 0 );
			super.setCadrageVertical( 0 );
			super.setTailleMin( 0,0 );
			// 134217727 is 2^27 − 1, a lower cap than the Integer.MAX_VALUE used by the image
			// controls.
			super.setTailleMax( 134217727,134217727 );
			super.setVisibleInitial( true );
			super.setAltitude( 78 );
			super.setAncrageInitial( 4,1000,1000,500,1000,0,false );
			setParamAccessibilite( false,"","" );
			super.setEllipse( 0 );
			super.setTauxParallaxe( 0,0,false );
			super.setPresenceLibelle( true );
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1,GWDFFEN_001.this.getCouleur_GEN(-2040614),GWDFFEN_001.this.getCouleur_GEN(-10462118),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),(double) 2 ,(double) 2 ,0,1,0,null ),0,0,0,0 );
			super.setParamAnimationChamp( 42,1,200 );
			setMiseABlancSiZero( true );
			setOpacite( 100 );
			super.setParamAnimationClignotementLibelle( 300,GWDFFEN_001.this.getCouleur_GEN(-1,true),false );
			super.setDefilementAutomatique( false );
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}

	}

	/**
	 * This label holds the prompt to drag the button to the right. Its position, size and style
	 * change per layout.
	 */
	public class GWDLIB_Libelle1
			extends WDLibelle
	{
		@Override
		public int getSurchargeAgencement()
		{
			return 3;
		}

		@Override
		public void appliquerAgencement( int p_nIndexAgencement )
		{
			super.appliquerAgencement( p_nIndexAgencement );
			switch (p_nIndexAgencement) {
				case 0 :
					super.setPositionInitiale(2,307);
					super.setTailleInitiale(313,77);
					super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN(-2039584),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),creerPolice_GEN( "Roboto",(float) -8 ,
							2,0,(float) 1,(float) 0 ),3,0,GWDFFEN_001.this.getCouleur_GEN(-14606047),	0 );
					break;
				case 1 :
					super.setPositionInitiale(2,205);
					super.setTailleInitiale(207,84);
					super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN(-2039584),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),creerPolice_GEN( "Roboto",(float) -8 ,
							2,0,(float) 1,(float) 0 ),3,0,GWDFFEN_001.this.getCouleur_GEN(-14606047),	0 );
					break;
				case 2 :
					super.setPositionInitiale(111,378);
					super.setTailleInitiale(578,92);
					super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN(-2039584),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),creerPolice_GEN( "Roboto",(float) -8 ,
							2,0,(float) 1,(float) 0 ),3,0,GWDFFEN_001.this.getCouleur_GEN(-14606047),	0 );
					break;
				case 3 :
					super.setPositionInitiale(431,407);
					super.setTailleInitiale(419,105);
					// Only layout 3 uses font size −11. Layouts 0 to 2 use −8.
					super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN(-2039584),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),creerPolice_GEN( "Roboto",(float) -11 ,
							2,0,(float) 1,(float) 0 ),3,0,GWDFFEN_001.this.getCouleur_GEN(-14606047),	0 );
					break;
			}
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre( GWDFFEN_001.this.getWDFenetreThis() );

			super.setQuid( 2667692350951432449L );
			super.setChecksum( "1233269352" );
			// The runtime name keeps the accent that the class name GWDLIB_Libelle1 drops.
			super.setNom( "LIB_Libellé1" );
			setType( 3 );
			super.setBulle( "" );
			super.setTypeSaisie( 0 );
			super.setMasqueSaisie( new WDChaineU( "0",0 ) );
			// The prompt is three lines separated by \r\n.
			super.setLibelle( "Pour confirmer la libération de votre licence,\r\nFaites GLISSER le bouton\r\nvers LA DROITE :" );
			setNote( "","" );
			super.setCurseurSouris( 0 );
			super.setEtatInitial( 0 );
			appliquerAgencement( GWDFFEN_001.this.getIndexAgencement() );
			super.setPlan( 8 );
			super.setCadrageHorizontal( 1 );
			super.setCadrageVertical( 2 );
			super.setTailleMin( 0,0 );
			super.setTailleMax( 134217727,134217727 );
			super.setVisibleInitial( true );
			super.setAltitude( 79 );
			super.setAncrageInitial( 4,1000,1000,500,1000,0,false );
			setParamAccessibilite( false,"","" );
			super.setEllipse( 0 );
			super.setTauxParallaxe( 0,0,false );
			super.setPresenceLibelle( true );
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1,GWDFFEN_001.this.getCouleur_GEN(-2040614),GWDFFEN_001.this.getCouleur_GEN(-10462118),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),(double) 2 ,(double) 2 ,0,1,0,null ),0,0,0,0 );
			super.setParamAnimationChamp( 42,1,200 );
			setMiseABlancSiZero( true );
			setOpacite( 100 );
			super.setParamAnimationClignotementLibelle( 300,GWDFFEN_001.this.getCouleur_GEN(-1,true),false );
			super.setDefilementAutomatique( false );
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}

	}

}
