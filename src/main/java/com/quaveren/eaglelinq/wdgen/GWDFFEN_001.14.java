package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * This window contains the Display tab, its GWDZR_Strategies zone, and the labels nested in that
 * zone.
 */
public class GWDFFEN_001 extends WDFenetre {

public class GWDONG_Display extends WDOnglet {

/**
 * This zone holds the seven labels of rows 3 and 4. They are declared here but grouped under the
 * window's mWD_GR_Pattes.
 */
public class GWDZR_Strategies extends WDZoneRepetee {

/**
 * This is one label of the repeating zone. As a non-static inner class it only exists with an
 * enclosing GWDZR_Strategies and GWDFFEN_001, which is how GWDFFEN_001.this resolves.
 */
public class GWDLIB_Type3 extends WDLibelle {

/**
 * The empty override means whatever the base class does here is skipped. The same holds for every
 * label in this zone.
 */
@Override
public void activerEcoute() {
}

@Override
public void initialiserObjet() {
	// Base initialisation runs first and terminerInitialisation runs last. Every setter sits
	// between the two, and new ones belong there too.
	super.initialiserObjet();
	super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
	// mWD_GR_Pattes is read at this moment, so the window must have assigned it before any label
	// in this zone is initialised. If it is still null, the label gets null.
	super.setGroupe( GWDFFEN_001.this.mWD_GR_Pattes );
	// Quid and checksum differ for each label here; no pair is shared.
	super.setQuid( 2958667408285886044L );
	super.setChecksum( "813119497" );
	// The name is the class name without its GWD prefix, as for every label here. Keep the two in
	// step when renaming.
	super.setNom( "LIB_Type3" );
	setType(3);
	super.setBulle("");
	super.setTypeSaisie( 0 );
	super.setMasqueSaisie( new WDChaineU("0",0) );
	super.setLibelle("C");
	setNote("", "");
	super.setCurseurSouris( 0 );
	super.setEtatInitial( 1 );
	// Row 3 sits at y=105. LIB_J3 spans x 172 to 216, LIB_Strike3 spans 220 to 287, and this label
	// starts at 286, so these last two share a pixel column.
	super.setPositionInitiale(286,105);
	super.setTailleInitiale( 22,16 );
	super.setPlan( 2 );
	super.setCadrageHorizontal( 1 );
	super.setCadrageVertical( 1 );
	super.setTailleMin( 0,0 );
	super.setTailleMax( 134217727,134217727 );
	// All seven labels in this zone start hidden.
	super.setVisibleInitial( false );
	// Row 3 uses altitudes 21 to 23 (LIB_J3, LIB_Strike3, this label). Row 4 uses 24 to 27
	// (LIB_SENS4, LIB_Coef4, LIB_Expi4, LIB_J4). No two labels share a value.
	super.setAltitude( 23 );
	// The fourth value is 500 in LIB_J3, LIB_Strike3, LIB_J4 and this label, and 1000 in
	// LIB_SENS4, LIB_Coef4 and LIB_Expi4. A new label should copy the value of the group it joins.
	super.setAncrageInitial(0,1000,1000,500,1000,0,false);
	setParamAccessibilite( false, "", "" );
	super.setEllipse( 0 );
	super.setTauxParallaxe( 0,0,false );
	super.setPresenceLibelle( true );
	super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( -1 ),GWDFFEN_001.this.getCouleur_GEN( -16777216,true ),
						creerPolice_GEN( "Droid Sans Mono", -7.0F,2,0,1.0F,0.0F ),3,0,
						GWDFFEN_001.this.getCouleur_GEN( -8355712 ),0 );
	// LIB_J3, LIB_J4 and this label share the { 0,0,7,7,7,7,0,0 } pattern. LIB_Expi4 and
	// LIB_Strike3 use its mirror, { 7,7,0,0,0,0,7,7 }.
	super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 
										GWDFFEN_001.this.getCouleur_GEN( -16777216,true ),
										new Object[] {
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1),
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1),
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1),
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1) },
										new int[] { 0,0,7,7,7,7,0,0 }, 0, null), 0, 0, 0, 0 );
	super.setParamAnimationChamp( 42, 1, 200 );
	setMiseABlancSiZero( true );
	setOpacite( 100 );
	super.setParamAnimationClignotementLibelle( 300, GWDFFEN_001.this.getCouleur_GEN( -1,true ), false );
	super.setDefilementAutomatique( false );
	super.terminerInitialisation(  );
}

}


public class GWDLIB_SENS4 extends WDLibelle {

@Override
public void activerEcoute() {
}

@Override
public void initialiserObjet() {
	super.initialiserObjet();
	super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
	super.setGroupe( GWDFFEN_001.this.mWD_GR_Pattes );
	super.setQuid( 2958667434055826492L );
	super.setChecksum( "813256175" );
	super.setNom( "LIB_SENS4" );
	setType(3);
	super.setBulle("");
	super.setTypeSaisie( 0 );
	super.setMasqueSaisie( new WDChaineU("0",0) );
	super.setLibelle("VENTE");
	setNote("", "");
	super.setCurseurSouris( 0 );
	super.setEtatInitial( 1 );
	super.setPositionInitiale(7,124);
	super.setTailleInitiale( 58,16 );
	super.setPlan( 2 );
	super.setCadrageHorizontal( 1 );
	super.setCadrageVertical( 1 );
	super.setTailleMin( 0,0 );
	super.setTailleMax( 134217727,134217727 );
	super.setVisibleInitial( false );
	super.setAltitude( 24 );
	super.setAncrageInitial(0,1000,1000,1000,1000,0,false);
	setParamAccessibilite( false, "", "" );
	super.setEllipse( 0 );
	super.setTauxParallaxe( 0,0,false );
	super.setPresenceLibelle( true );
	super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( -1 ),GWDFFEN_001.this.getCouleur_GEN( -15754922 ),
						creerPolice_GEN( "Droid Sans", -7.0F,2,1,1.0F,0.0F ),3,0,
						GWDFFEN_001.this.getCouleur_GEN( -8355712 ),0 );
	// Unlike its row neighbours, this frame takes a numeric kind and explicit colours instead of a
	// per-side array.
	super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 27,
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										GWDFFEN_001.this.getCouleur_GEN( -16777216 ),
										GWDFFEN_001.this.getCouleur_GEN( -15754922 ), 4.000000,4.000000,1,1,0, null), 0, 0, 0, 0 );
	super.setParamAnimationChamp( 42, 1, 200 );
	setMiseABlancSiZero( true );
	setOpacite( 100 );
	super.setParamAnimationClignotementLibelle( 300, GWDFFEN_001.this.getCouleur_GEN( -1,true ), false );
	super.setDefilementAutomatique( false );
	super.terminerInitialisation(  );
}

}


public class GWDLIB_Coef4 extends WDLibelle {

@Override
public void activerEcoute() {
}

@Override
public void initialiserObjet() {
	super.initialiserObjet();
	super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
	super.setGroupe( GWDFFEN_001.this.mWD_GR_Pattes );
	super.setQuid( 2958667434055957564L );
	super.setChecksum( "813387247" );
	super.setNom( "LIB_Coef4" );
	setType(3);
	super.setBulle("");
	super.setTypeSaisie( 0 );
	super.setMasqueSaisie( new WDChaineU("0",0) );
	super.setLibelle("+100");
	setNote("", "");
	super.setCurseurSouris( 0 );
	super.setEtatInitial( 1 );
	// Row 4 labels are laid edge to edge: LIB_SENS4 covers 7+58=65, this one 65+36=101, LIB_Expi4
	// 102+71=173, and LIB_J4 starts at 172. This label sits at y=125 and is 14 high, where its
	// neighbours use y=124 and 16.
	super.setPositionInitiale(65,125);
	super.setTailleInitiale( 36,14 );
	super.setPlan( 2 );
	super.setCadrageHorizontal( 1 );
	super.setCadrageVertical( 1 );
	super.setTailleMin( 0,0 );
	super.setTailleMax( 134217727,134217727 );
	super.setVisibleInitial( false );
	super.setAltitude( 25 );
	super.setAncrageInitial(0,1000,1000,1000,1000,0,false);
	setParamAccessibilite( false, "", "" );
	super.setEllipse( 0 );
	super.setTauxParallaxe( 0,0,false );
	super.setPresenceLibelle( true );
	super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( -2302756 ),GWDFFEN_001.this.getCouleur_GEN( -16777216,true ),
						creerPolice_GEN( "Droid Sans", -7.0F,2,0,1.0F,0.0F ),3,0,
						GWDFFEN_001.this.getCouleur_GEN( -8355712 ),0 );
	super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1,
										GWDFFEN_001.this.getCouleur_GEN( -251658240,true ),
										GWDFFEN_001.this.getCouleur_GEN( -218103808,true ),
										GWDFFEN_001.this.getCouleur_GEN( -16777216,true ), 2.000000,2.000000,0,1,0, null), 0, 0, 0, 0 );
	super.setParamAnimationChamp( 42, 1, 200 );
	setMiseABlancSiZero( true );
	setOpacite( 100 );
	super.setParamAnimationClignotementLibelle( 300, GWDFFEN_001.this.getCouleur_GEN( -1,true ), false );
	super.setDefilementAutomatique( false );
	super.terminerInitialisation(  );
}

}


public class GWDLIB_Expi4 extends WDLibelle {

@Override
public void activerEcoute() {
}

@Override
public void initialiserObjet() {
	super.initialiserObjet();
	super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
	super.setGroupe( GWDFFEN_001.this.mWD_GR_Pattes );
	super.setQuid( 2958667434056219724L );
	super.setChecksum( "813649407" );
	super.setNom( "LIB_Expi4" );
	setType(3);
	super.setBulle("");
	super.setTypeSaisie( 2 );
	// The stored and displayed forms differ. A value kept as 19881230 under AAAAMMJJ is laid out
	// by the JJ/MM/AA mask as 30/12/88.
	super.setFormatMemorise( "AAAAMMJJ" );
	super.setMasqueSaisie( new WDChaineU("JJ/MM/AA",0) );
	// This initial text does not follow the JJ/MM/AA shape of the mask above.
	super.setLibelle("30 DEC 88");
	setNote("", "");
	super.setCurseurSouris( 0 );
	super.setEtatInitial( 1 );
	super.setPositionInitiale(102,124);
	super.setTailleInitiale( 71,16 );
	super.setPlan( 2 );
	super.setCadrageHorizontal( 2 );
	super.setCadrageVertical( 1 );
	super.setTailleMin( 0,0 );
	super.setTailleMax( 134217727,134217727 );
	super.setVisibleInitial( false );
	super.setAltitude( 26 );
	super.setAncrageInitial(0,1000,1000,1000,1000,0,false);
	setParamAccessibilite( false, "", "" );
	super.setEllipse( 0 );
	super.setTauxParallaxe( 0,0,false );
	super.setPresenceLibelle( true );
	super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( -16777216 ),GWDFFEN_001.this.getCouleur_GEN( -4144960 ),
						creerPolice_GEN( "Droid Sans", -7.0F,2,0,1.0F,0.0F ),3,0,
						GWDFFEN_001.this.getCouleur_GEN( -8355712 ),0 );
	// The third value after the frame is 3 here. Every other label passes 0 in that place.
	super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 
										GWDFFEN_001.this.getCouleur_GEN( -4144960 ),
										new Object[] {
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1),
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1),
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1),
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1) },
										new int[] { 7,7,0,0,0,0,7,7 }, 0, null), 0, 0, 3, 0 );
	super.setParamAnimationChamp( 42, 1, 200 );
	setMiseABlancSiZero( true );
	setOpacite( 100 );
	super.setParamAnimationClignotementLibelle( 300, GWDFFEN_001.this.getCouleur_GEN( -1,true ), false );
	super.setDefilementAutomatique( false );
	super.terminerInitialisation(  );
}

}


public class GWDLIB_J4 extends WDLibelle {

@Override
public void activerEcoute() {
}

@Override
public void initialiserObjet() {
	super.initialiserObjet();
	super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
	super.setGroupe( GWDFFEN_001.this.mWD_GR_Pattes );
	super.setQuid( 2958667434056350796L );
	super.setChecksum( "813780479" );
	super.setNom( "LIB_J4" );
	setType(3);
	super.setBulle("");
	super.setTypeSaisie( 0 );
	super.setMasqueSaisie( new WDChaineU("0",0) );
	super.setLibelle("J+999");
	setNote("", "");
	super.setCurseurSouris( 0 );
	super.setEtatInitial( 1 );
	super.setPositionInitiale(172,124);
	super.setTailleInitiale( 44,16 );
	super.setPlan( 2 );
	super.setCadrageHorizontal( 0 );
	super.setCadrageVertical( 1 );
	super.setTailleMin( 0,0 );
	super.setTailleMax( 134217727,134217727 );
	super.setVisibleInitial( false );
	super.setAltitude( 27 );
	super.setAncrageInitial(0,1000,1000,500,1000,0,false);
	setParamAccessibilite( false, "", "" );
	super.setEllipse( 0 );
	super.setTauxParallaxe( 0,0,false );
	super.setPresenceLibelle( true );
	super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( -1 ),GWDFFEN_001.this.getCouleur_GEN( -16777216,true ),
						creerPolice_GEN( "Droid Sans Mono", -7.0F,2,0,1.0F,0.0F ),3,0,
						GWDFFEN_001.this.getCouleur_GEN( -8355712 ),0 );
	super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 
										GWDFFEN_001.this.getCouleur_GEN( -16777216,true ),
										new Object[] {
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1),
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1),
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1),
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1) },
										new int[] { 0,0,7,7,7,7,0,0 }, 0, null), 0, 0, 0, 0 );
	super.setParamAnimationChamp( 42, 1, 200 );
	setMiseABlancSiZero( true );
	setOpacite( 100 );
	super.setParamAnimationClignotementLibelle( 300, GWDFFEN_001.this.getCouleur_GEN( -1,true ), false );
	super.setDefilementAutomatique( false );
	super.terminerInitialisation(  );
}

}


public class GWDLIB_J3 extends WDLibelle {

@Override
public void activerEcoute() {
}

@Override
public void initialiserObjet() {
	super.initialiserObjet();
	super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
	super.setGroupe( GWDFFEN_001.this.mWD_GR_Pattes );
	super.setQuid( 2958667408285623900L );
	super.setChecksum( "812857353" );
	super.setNom( "LIB_J3" );
	setType(3);
	super.setBulle("");
	super.setTypeSaisie( 0 );
	super.setMasqueSaisie( new WDChaineU("0",0) );
	super.setLibelle("J+999");
	setNote("", "");
	super.setCurseurSouris( 0 );
	super.setEtatInitial( 1 );
	super.setPositionInitiale(172,105);
	super.setTailleInitiale( 44,16 );
	super.setPlan( 2 );
	super.setCadrageHorizontal( 0 );
	super.setCadrageVertical( 1 );
	super.setTailleMin( 0,0 );
	super.setTailleMax( 134217727,134217727 );
	super.setVisibleInitial( false );
	super.setAltitude( 21 );
	super.setAncrageInitial(0,1000,1000,500,1000,0,false);
	setParamAccessibilite( false, "", "" );
	super.setEllipse( 0 );
	super.setTauxParallaxe( 0,0,false );
	super.setPresenceLibelle( true );
	super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( -1 ),GWDFFEN_001.this.getCouleur_GEN( -16777216,true ),
						creerPolice_GEN( "Droid Sans Mono", -7.0F,2,0,1.0F,0.0F ),3,0,
						GWDFFEN_001.this.getCouleur_GEN( -8355712 ),0 );
	super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 
										GWDFFEN_001.this.getCouleur_GEN( -16777216,true ),
										new Object[] {
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1),
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1),
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1),
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1) },
										new int[] { 0,0,7,7,7,7,0,0 }, 0, null), 0, 0, 0, 0 );
	super.setParamAnimationChamp( 42, 1, 200 );
	setMiseABlancSiZero( true );
	setOpacite( 100 );
	super.setParamAnimationClignotementLibelle( 300, GWDFFEN_001.this.getCouleur_GEN( -1,true ), false );
	super.setDefilementAutomatique( false );
	super.terminerInitialisation(  );
}

}


public class GWDLIB_Strike3 extends WDLibelle {

@Override
public void activerEcoute() {
}

@Override
public void initialiserObjet() {
	super.initialiserObjet();
	super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
	super.setGroupe( GWDFFEN_001.this.mWD_GR_Pattes );
	super.setQuid( 2958667408285754972L );
	super.setChecksum( "812988425" );
	super.setNom( "LIB_Strike3" );
	setType(3);
	super.setBulle("");
	super.setTypeSaisie( 4 );
	// The mask carries a sign, up to six integer digits with a space between thousands, and two
	// decimals after a comma.
	super.setMasqueSaisie( new WDChaineU("+999 999,99",0) );
	super.setLibelle("99 999,99");
	setNote("", "");
	super.setCurseurSouris( 0 );
	super.setEtatInitial( 1 );
	super.setPositionInitiale(220,105);
	super.setTailleInitiale( 67,16 );
	super.setPlan( 2 );
	super.setCadrageHorizontal( 2 );
	super.setCadrageVertical( 1 );
	super.setTailleMin( 0,0 );
	super.setTailleMax( 134217727,134217727 );
	super.setVisibleInitial( false );
	super.setAltitude( 22 );
	super.setAncrageInitial(0,1000,1000,500,1000,0,false);
	setParamAccessibilite( false, "", "" );
	super.setEllipse( 0 );
	super.setTauxParallaxe( 0,0,false );
	super.setPresenceLibelle( true );
	super.setStyleLibelle( GWDFFEN_001.this.getCouleur_GEN( -16777216 ),GWDFFEN_001.this.getCouleur_GEN( -4144960 ),
						creerPolice_GEN( "Droid Sans", -7.0F,2,0,1.0F,0.0F ),3,0,
						GWDFFEN_001.this.getCouleur_GEN( -8355712 ),0 );
	// The first value after the frame is 4 here. Every other label passes 0 in that place.
	super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 
										GWDFFEN_001.this.getCouleur_GEN( -4144960 ),
										new Object[] {
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1),
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1),
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1),
										GWDFFEN_001.this.getCouleur_GEN( -8355712 ),
										Integer.valueOf(1),
										Integer.valueOf(1) },
										new int[] { 7,7,0,0,0,0,7,7 }, 0, null), 4, 0, 0, 0 );
	super.setParamAnimationChamp( 42, 1, 200 );
	setMiseABlancSiZero( true );
	setOpacite( 100 );
	super.setParamAnimationClignotementLibelle( 300, GWDFFEN_001.this.getCouleur_GEN( -1,true ), false );
	super.setDefilementAutomatique( false );
	super.terminerInitialisation(  );
}

}

}

}

/**
 * This group is shared by all seven labels. Java leaves the field null until it is assigned, and
 * every label's initialiserObjet reads it.
 */
public WDGroupe mWD_GR_Pattes;

}
