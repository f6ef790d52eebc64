package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

public class GWDFFEN_001 extends WDFenetre
{
		/**
		 * Tab control. Its News pane holds the ZR_REQ_ELNews repeated zone and the LIB_NoNews
		 * label, both declared as fields of this class.
		 */
		public class GWDONG_Display extends WDOnglet
		{
				public GWDZR_REQ_ELNews mWD_ZR_REQ_ELNews=new GWDZR_REQ_ELNews();// zone répétée : ZR_REQ_ELNews
				public GWDLIB_NoNews mWD_LIB_NoNews=new GWDLIB_NoNews();// libellé : LIB_NoNews

				// Volet
				public class GWDONG_Display_Volet1 extends WDVoletOnglet
				{
						@Override
						public void initialiserObjet()
						{
								super.initialiserObjet();
								// Links this pane to the enclosing tab control through the outer
								// instance. The pane is an inner class, so that instance always
								// exists here.
								super.setOnglet(GWDONG_Display.this.getWDOngletThis());
								super.setLibelle("News");
								super.setEtatInitial(0);
								super.setVisibleInitial(true);
								super.setImage("");
								super.setNom("");
								// Initialisation des sous objets
								initialiserSousObjets();
								super.terminerInitialisation();
						}

						@Override
						public void initialiserSousObjets()
						{
								super.initialiserSousObjets();
								// The repeated zone and the label are fields of the enclosing tab,
								// not of this pane. The pane only initialises them and registers
								// them as its children under their control names.
								GWDONG_Display.this.mWD_ZR_REQ_ELNews.initialiserObjet();
								// Each child is initialised before ajouterFils, so it is
								// registered with its settings already applied. Keep this pairing
								// when adding children.
								super.ajouterFils("ZR_REQ_ELNews",GWDONG_Display.this.mWD_ZR_REQ_ELNews);
								GWDONG_Display.this.mWD_LIB_NoNews.initialiserObjet();
								super.ajouterFils("LIB_NoNews",GWDONG_Display.this.mWD_LIB_NoNews);
						}
				}

				/**
				 * Zone répétée : ZR_Strategies
				 */
				public class GWDZR_Strategies extends WDZoneRepetee
				{
						/**
						 * Each ...VisN attribute drives the visibility of the LIB_ label of the
						 * same kind and number. For example, ATT_CoefVis1 drives LIB_Coef1 and
						 * ATT_SensVis2 drives LIB_SENS2. A new attribute must point at the
						 * matching label.
						 */
						public GWDATT_Symbol mWD_ATT_Symbol=new GWDATT_Symbol();
						public GWDATT_Comment mWD_ATT_Comment=new GWDATT_Comment();
						public GWDATT_SensVis1 mWD_ATT_SensVis1=new GWDATT_SensVis1();
						public GWDATT_CoefVis1 mWD_ATT_CoefVis1=new GWDATT_CoefVis1();
						public GWDATT_StockVis1 mWD_ATT_StockVis1=new GWDATT_StockVis1();
						public GWDATT_ExpiVis1 mWD_ATT_ExpiVis1=new GWDATT_ExpiVis1();
						public GWDATT_JVis1 mWD_ATT_JVis1=new GWDATT_JVis1();
						public GWDATT_StrikeVis1 mWD_ATT_StrikeVis1=new GWDATT_StrikeVis1();
						public GWDATT_TypeVis1 mWD_ATT_TypeVis1=new GWDATT_TypeVis1();
						public GWDATT_SensVis2 mWD_ATT_SensVis2=new GWDATT_SensVis2();
						public GWDATT_CoefVis2 mWD_ATT_CoefVis2=new GWDATT_CoefVis2();
						public GWDATT_StockVis2 mWD_ATT_StockVis2=new GWDATT_StockVis2();
						public GWDATT_ExpiVis2 mWD_ATT_ExpiVis2=new GWDATT_ExpiVis2();
						public GWDATT_JVis2 mWD_ATT_JVis2=new GWDATT_JVis2();
						public GWDATT_StrikeVis2 mWD_ATT_StrikeVis2=new GWDATT_StrikeVis2();
						public GWDATT_TypeVis2 mWD_ATT_TypeVis2=new GWDATT_TypeVis2();
						public GWDATT_SensVis3 mWD_ATT_SensVis3=new GWDATT_SensVis3();
						public GWDATT_CoefVis3 mWD_ATT_CoefVis3=new GWDATT_CoefVis3();
						public GWDATT_StockVis3 mWD_ATT_StockVis3=new GWDATT_StockVis3();
						public GWDATT_ExpiVis3 mWD_ATT_ExpiVis3=new GWDATT_ExpiVis3();
						public GWDATT_JVis3 mWD_ATT_JVis3=new GWDATT_JVis3();
						public GWDATT_StrikeVis3 mWD_ATT_StrikeVis3=new GWDATT_StrikeVis3();
						public GWDATT_TypeVis3 mWD_ATT_TypeVis3=new GWDATT_TypeVis3();
						public GWDATT_SensVis4 mWD_ATT_SensVis4=new GWDATT_SensVis4();
						public GWDATT_CoefVis4 mWD_ATT_CoefVis4=new GWDATT_CoefVis4();
						public GWDATT_StockVis4 mWD_ATT_StockVis4=new GWDATT_StockVis4();
						public GWDATT_ExpiVis4 mWD_ATT_ExpiVis4=new GWDATT_ExpiVis4();
						public GWDATT_JVis4 mWD_ATT_JVis4=new GWDATT_JVis4();
						public GWDATT_StrikeVis4 mWD_ATT_StrikeVis4=new GWDATT_StrikeVis4();
						public GWDATT_TypeVis4 mWD_ATT_TypeVis4=new GWDATT_TypeVis4();
						public GWDLIB_Tradenum mWD_LIB_Tradenum=new GWDLIB_Tradenum();// libellé : LIB_Tradenum
						public GWDLIB_J1 mWD_LIB_J1=new GWDLIB_J1();// libellé : LIB_J1
						public GWDLIB_Strike1 mWD_LIB_Strike1=new GWDLIB_Strike1();// libellé : LIB_Strike1
						public GWDLIB_Type1 mWD_LIB_Type1=new GWDLIB_Type1();// libellé : LIB_Type1
						public GWDLIB_SENS1 mWD_LIB_SENS1=new GWDLIB_SENS1();// libellé : LIB_SENS1
						public GWDLIB_Coef1 mWD_LIB_Coef1=new GWDLIB_Coef1();// libellé : LIB_Coef1
						public GWDLIB_Expi1 mWD_LIB_Expi1=new GWDLIB_Expi1();// libellé : LIB_Expi1
						public GWDLIB_Stock1 mWD_LIB_Stock1=new GWDLIB_Stock1();// libellé : LIB_Stock1
						public GWDIMG_Strat mWD_IMG_Strat=new GWDIMG_Strat();// image : IMG_Strat
						public GWDComment mWD_Comment=new GWDComment();// libellé : Comment
						public GWDSymbol mWD_Symbol=new GWDSymbol();// libellé : Symbol
						public GWDLIB_SENS2 mWD_LIB_SENS2=new GWDLIB_SENS2();// libellé : LIB_SENS2
						public GWDLIB_Coef2 mWD_LIB_Coef2=new GWDLIB_Coef2();// libellé : LIB_Coef2
						public GWDLIB_Expi2 mWD_LIB_Expi2=new GWDLIB_Expi2();// libellé : LIB_Expi2
						public GWDLIB_J2 mWD_LIB_J2=new GWDLIB_J2();// libellé : LIB_J2
						public GWDLIB_Strike2 mWD_LIB_Strike2=new GWDLIB_Strike2();// libellé : LIB_Strike2
						public GWDLIB_Type2 mWD_LIB_Type2=new GWDLIB_Type2();// libellé : LIB_Type2
						public GWDLIB_SENS3 mWD_LIB_SENS3=new GWDLIB_SENS3();// libellé : LIB_SENS3
						public GWDLIB_Coef3 mWD_LIB_Coef3=new GWDLIB_Coef3();// libellé : LIB_Coef3
						public GWDLIB_Expi3 mWD_LIB_Expi3=new GWDLIB_Expi3();// libellé : LIB_Expi3
						public GWDLIB_J3 mWD_LIB_J3=new GWDLIB_J3();// libellé : LIB_J3
						public GWDLIB_Strike3 mWD_LIB_Strike3=new GWDLIB_Strike3();// libellé : LIB_Strike3
						public GWDLIB_Type3 mWD_LIB_Type3=new GWDLIB_Type3();// libellé : LIB_Type3
						public GWDLIB_SENS4 mWD_LIB_SENS4=new GWDLIB_SENS4();// libellé : LIB_SENS4
						public GWDLIB_Coef4 mWD_LIB_Coef4=new GWDLIB_Coef4();// libellé : LIB_Coef4
						public GWDLIB_Expi4 mWD_LIB_Expi4=new GWDLIB_Expi4();// libellé : LIB_Expi4
						public GWDLIB_J4 mWD_LIB_J4=new GWDLIB_J4();// libellé : LIB_J4
						public GWDLIB_Strike4 mWD_LIB_Strike4=new GWDLIB_Strike4();// libellé : LIB_Strike4
						public GWDLIB_Type4 mWD_LIB_Type4=new GWDLIB_Type4();// libellé : LIB_Type4
						public GWDLIB_Stock2 mWD_LIB_Stock2=new GWDLIB_Stock2();// libellé : LIB_Stock2
						public GWDLIB_Stock3 mWD_LIB_Stock3=new GWDLIB_Stock3();// libellé : LIB_Stock3
						public GWDLIB_Stock4 mWD_LIB_Stock4=new GWDLIB_Stock4();// libellé : LIB_Stock4
						public GWDNom_Strat mWD_Nom_Strat=new GWDNom_Strat();// libellé : Nom_Strat
						public GWDLIB_AverageCost mWD_LIB_AverageCost=new GWDLIB_AverageCost();// libellé : LIB_AverageCost

						@Override
						public void initialiserObjet()
						{
								super.initialiserObjet();
								// The zone takes the window as its owner through the outer
								// instance, so it can only be built inside a GWDFFEN_001.
								super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());// fenêtre propriétaire
								// Configuration de position du composant
								super.setRectCompPrincipal(1,1,316,147);
								super.setQuid(2958286938611417408L);
								super.setChecksum("816491949");
								super.setNom("ZR_Strategies");
								setType(30);
								super.setBulle("");
								super.setLibelle("Zone répétée");
								super.setMenuContextuel(null);
								setNote("","");
								super.setCurseurSouris(0);
								super.setNavigable(true);
								super.setEtatInitial(1);
								super.setPositionInitiale(0,0);
								super.setTailleInitiale(318,459);
								super.setValeurInitiale("");
								super.setPlan(2);
								super.setTailleMin(0,0);
								// Integer.MAX_VALUE on both axes leaves the size with no upper
								// bound.
								super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
								super.setVisibleInitial(true);
								super.setAltitude(1);
								super.setAncrageInitial(10,1000,1000,1000,1000,0,false);
								setParamAccessibilite(false,"","");
								super.setNumTab(1);
								super.setModeAscenseur(1,1);
								super.setModeSelection(5);
								super.setSaisieEnCascade(false);
								super.setLettreAppel(0);
								super.setEnregistrementSortieLigne(false);
								super.setPersistant(false);
								super.setParamAffichage(0,0,1,316,147);
								setBtnEnrouleDeroule(true);
								super.setScrollRapide(false,null);
								setDeplacementParDnd(0);
								setSwipe(0,"",false,false,"",false,false);
								setRecyclageChamp(false);
								super.setTauxParallaxe(0,0,false);
								super.setPresenceLibelle(false);
								super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(0xffffffff),creerPolice_GEN("Droid Sans",-5.0F,2,0,1.0F,0.0F),-1,0,GWDFFEN_001.this.getCouleur_GEN(0xff808080));
								super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2,GWDFFEN_001.this.getCouleur_GEN(0xff484848),GWDFFEN_001.this.getCouleur_GEN(0xff000000),GWDFFEN_001.this.getCouleur_GEN(0xff000000,true),2.0,2.0,1,1,0,null),0,0,0,0);
								super.setStyleSeparateurVerticaux(true,GWDFFEN_001.this.getCouleur_GEN(0xff484848));
								super.setStyleSeparateurHorizontaux(3,GWDFFEN_001.this.getCouleur_GEN(0xffffffff));
								super.setDessinerLigneVide(false);
								super.setCadreCelluleSelection(WDCadreFactory.creerCadre_GEN("E:\\Mes Projets Mobile\\IBFolio_Mobile\\ActivAndroid 4-HoloDark_Select.png?E5_3NP_4_4_4_4",new int[]{0x1,0x4,0x1,0x2,0x2,0x2,0x1,0x4,0x1},new int[]{0x4,0x4,0x4,0x4},GWDFFEN_001.this.getCouleur_GEN(0xffce9e29),5,1,null));
								super.setCouleurCellule(GWDFFEN_001.this.getCouleur_GEN(0xff000000),GWDFFEN_001.this.getCouleur_GEN(0xff141414),GWDFFEN_001.this.getCouleur_GEN(0xffffffff),GWDFFEN_001.this.getCouleur_GEN(0xffce9e29),GWDFFEN_001.this.getCouleur_GEN(0xff000000,true));
								setCadreFondLigne(WDCadreFactory.creerCadre_GEN("",new int[]{0x1,0x4,0x1,0x2,0x2,0x2,0x1,0x4,0x1},new int[]{0x4,0x4,0x4,0x4},GWDFFEN_001.this.getCouleur_GEN(0xff000000,true),5,0,null));
								setImagePlusMoins("");
								super.setParamAnimationChamp(42,1,200);
								// Initialisation des sous objets
								initialiserSousObjets();
								super.terminerInitialisation();
						}

						/**
						 * Binds a row value to the value of the Symbol label.
						 */
						public class GWDATT_Symbol extends WDAttributZR
						{
								@Override
								public void initialiserObjet()
								{
										super.initialiserObjet();
										setNom("ATT_Symbol");
										// The label fields are declared below the attributes. This
										// works because the link is made here and not in a field
										// initialiser: by the time initialiserObjet runs on a
										// constructed zone, every field of the zone is assigned.
										super.setChampAssocie(GWDZR_Strategies.this.mWD_Symbol);
										super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
										// terminerInitialisation comes last in every
										// initialiserObjet here, after the name, the linked
										// control and the bound property are set.
										super.terminerInitialisation();
								}
						}

						public class GWDATT_Comment extends WDAttributZR
						{
								@Override
								public void initialiserObjet()
								{
										super.initialiserObjet();
										setNom("ATT_Comment");
										super.setChampAssocie(GWDZR_Strategies.this.mWD_Comment);
										super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
										super.terminerInitialisation();
								}
						}

						public class GWDATT_SensVis1 extends WDAttributZR
						{
								@Override
								public void initialiserObjet()
								{
										super.initialiserObjet();
										setNom("ATT_SensVis1");
										super.setChampAssocie(GWDZR_Strategies.this.mWD_LIB_SENS1);
										// This attribute binds PROP_VISIBLE, so each row can show
										// or hide this label on its own. ATT_Symbol and
										// ATT_Comment bind PROP_VALUE instead and carry the
										// label's value.
										super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
										super.terminerInitialisation();
								}
						}

						public class GWDATT_CoefVis1 extends WDAttributZR
						{
								@Override
								public void initialiserObjet()
								{
										super.initialiserObjet();
										setNom("ATT_CoefVis1");
										super.setChampAssocie(GWDZR_Strategies.this.mWD_LIB_Coef1);
										super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
										super.terminerInitialisation();
								}
						}

						public class GWDATT_StockVis1 extends WDAttributZR
						{
								@Override
								public void initialiserObjet()
								{
										super.initialiserObjet();
										setNom("ATT_StockVis1");
										super.setChampAssocie(GWDZR_Strategies.this.mWD_LIB_Stock1);
										super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
										super.terminerInitialisation();
								}
						}

						public class GWDATT_ExpiVis1 extends WDAttributZR
						{
								@Override
								public void initialiserObjet()
								{
										super.initialiserObjet();
										setNom("ATT_ExpiVis1");
										super.setChampAssocie(GWDZR_Strategies.this.mWD_LIB_Expi1);
										super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
										super.terminerInitialisation();
								}
						}

						public class GWDATT_JVis1 extends WDAttributZR
						{
								@Override
								public void initialiserObjet()
								{
										super.initialiserObjet();
										setNom("ATT_JVis1");
										super.setChampAssocie(GWDZR_Strategies.this.mWD_LIB_J1);
										super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
										super.terminerInitialisation();
								}
						}

						public class GWDATT_StrikeVis1 extends WDAttributZR
						{
								@Override
								public void initialiserObjet()
								{
										super.initialiserObjet();
										setNom("ATT_StrikeVis1");
										super.setChampAssocie(GWDZR_Strategies.this.mWD_LIB_Strike1);
										super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
										super.terminerInitialisation();
								}
						}

						public class GWDATT_TypeVis1 extends WDAttributZR
						{
								@Override
								public void initialiserObjet()
								{
										super.initialiserObjet();
										setNom("ATT_TypeVis1");
										super.setChampAssocie(GWDZR_Strategies.this.mWD_LIB_Type1);
										super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
										super.terminerInitialisation();
								}
						}

						public class GWDATT_SensVis2 extends WDAttributZR
						{
								@Override
								public void initialiserObjet()
								{
										super.initialiserObjet();
										setNom("ATT_SensVis2");
										super.setChampAssocie(GWDZR_Strategies.this.mWD_LIB_SENS2);
										super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
										super.terminerInitialisation();
								}
						}

				}
		}
}
