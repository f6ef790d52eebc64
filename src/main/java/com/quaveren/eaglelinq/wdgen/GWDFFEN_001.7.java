package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDate_Commun;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.WDObjetFactory;
import fr.pcsoft.wdjava.core.application.WDProcedureInterne;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet;
import fr.pcsoft.wdjava.ui.champs.potentiometre.WDPotentiometre;
import fr.pcsoft.wdjava.ws.WDWSManager;

public class GWDFFEN_001 extends WDFenetre {

	public class GWDONG_Display extends WDOnglet {

		/**
		 * Classe interne portant le volet de l'onglet.
		 */
		public class GWDONG_Display_Volet1 extends WDVoletOnglet {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setOnglet(GWDONG_Display.this.getWDOngletThis());
				super.setLibelle("News");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("");
				super.setNom("" );
				// Sub-objects are created and attached before terminerInitialisation closes the
				// pane setup.
				initialiserSousObjets();
				super.terminerInitialisation();
			}

			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				// Each child is initialised before it is added to the pane.
				mWD_ZR_REQ_ELNews.initialiserObjet();
				super.ajouterFils("ZR_REQ_ELNews", mWD_ZR_REQ_ELNews);
				mWD_LIB_NoNews.initialiserObjet();
				super.ajouterFils("LIB_NoNews", mWD_LIB_NoNews);
			}
		}

		
		public GWDZR_REQ_ELNews mWD_ZR_REQ_ELNews = new GWDZR_REQ_ELNews();
		
		public GWDLIB_NoNews mWD_LIB_NoNews = new GWDLIB_NoNews();
		
		public GWDONG_Display_Volet1 mWD_ONG_Display_Volet1 = new GWDONG_Display_Volet1();
		
		public GWDZR_Strategies mWD_ZR_Strategies = new GWDZR_Strategies();
	}
	public class GWDLIB_RESULT extends WDLibelle {

		@Override
		public void appliquerAgencement( int zIndex) {
			super.appliquerAgencement(zIndex);
			// One layout per index 0 to 3; any other index keeps only what the base class applied.
			switch (zIndex) {
				case 0 : {
					super.setPositionInitiale(4, 301);
					super.setTailleInitiale(313, 88);
					super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1),GWDFFEN_001.this.getCouleur_GEN(-16777024),creerPolice_GEN("Roboto",-8.0F,2,0,1.0F,0.0F),3,0,GWDFFEN_001.this.getCouleur_GEN(-14606047),0);
				}
				break;
				case 1 : {
					super.setPositionInitiale(175, 128);
					super.setTailleInitiale(313, 82);
					super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1),GWDFFEN_001.this.getCouleur_GEN(-16777024),creerPolice_GEN("Roboto",-8.0F,2,0,1.0F,0.0F),3,0,GWDFFEN_001.this.getCouleur_GEN(-14606047),0);
				}
				break;
				case 2 : {
					super.setPositionInitiale(244, 363);
					super.setTailleInitiale(313, 126);
					super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1),GWDFFEN_001.this.getCouleur_GEN(-16777024),creerPolice_GEN("Roboto",-8.0F,2,0,1.0F,0.0F),3,0,GWDFFEN_001.this.getCouleur_GEN(-14606047),0);
				}
				break;
				case 3 : {
					super.setPositionInitiale(429, 401);
					super.setTailleInitiale(423, 126);
					super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1),GWDFFEN_001.this.getCouleur_GEN(-16777024),creerPolice_GEN("Roboto",-11.0F,2,0,1.0F,0.0F),3,0,GWDFFEN_001.this.getCouleur_GEN(-14606047),0);
				}
				break;
			}
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			super.setQuid(2667720847823200711L);
			super.setChecksum("997035289");
			super.setNom("LIB_RESULT");
			super.setType(3);
			super.setBulle(""  );
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0", 0) );
			super.setLibelle("Votre licence est périmée !" );
			super.setNote(""  , ""  );
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			// The layout must be applied before the size limits and anchoring that follow.
			appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
			super.setPlan(8);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setTailleMin( 0,0);
			super.setTailleMax( 134217727,134217727);
			// The result label stays hidden until a transfer attempt sets its text and shows it.
			super.setVisibleInitial(false);
			super.setAltitude( 80);
			super.setAncrageInitial(4,1000,1000,500,1000,0,false);
			setParamAccessibilite(false  ,""  ,""  );
			super.setEllipse(0);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(true);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-2040614),GWDFFEN_001.this.getCouleur_GEN(-10462118),GWDFFEN_001.this.getCouleur_GEN(-16777024),2.0,2.0,0,1,0,null), 0,0,0,0);
			this.setMiseABlancSiZero(true);
			setOpacite(100  );
			super.setParamAnimationClignotementLibelle( 300,GWDFFEN_001.this.getCouleur_GEN(-1, true),false);
			super.setDefilementAutomatique(false  );
			super.terminerInitialisation();
		}

		/**
		 * The label listens to no events.
		 */
		@Override
		public void activerEcoute() {}

		@Override
		public int getSurchargeAgencement() {
			return 3;
		}

	}
	public class GWDPOT_Transfert extends WDPotentiometre {

		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}

		@Override
		public void appliquerAgencement( int zIndex) {
			super.appliquerAgencement(zIndex);
			switch (zIndex) {
				case 0 : {
					super.setPositionInitiale(70, 407);
				}
				break;
				case 1 : {
					super.setPositionInitiale(243, 221);
				}
				break;
				case 2 : {
					super.setPositionInitiale(310, 503);
				}
				break;
				case 3 : {
					super.setPositionInitiale(550, 543);
				}
				break;
			}
		}

		/**
		 * Au relâchement du bouton gauche : lance le transfert de licence
		 * lorsque le potentiomètre atteint 100, sinon le remet à 0.
		 */
		@Override
		public void relacheBoutonGauche() {
			super.relacheBoutonGauche();
			WDProcedureInterne[] procedureInterne = new WDProcedureInterne[] {
				new WDProcedureInterne(){
					@Override
					public void executer_void(WDObjet... parametreR) {
						// The procedure takes no parameters.
						verifNbParametres(parametreR.length, 0);
						fWD_transfertOK();	
					}

					public void fWD_transfertOK()
					{
						initExecProcInterne();
						try {
						final WDChaine vs_a = new WDChaineU();
						final WDChaineU vs_b = new WDChaineU();
						final WDDate vd_ExpDate = new WDDate();
						final WDEntier4 ve_diff = new WDEntier4();



						try {
							// The expiry date starts as today; if the validity reply lacks the
							// expected prefix, ve_diff is never set and keeps its initial value.
							vd_ExpDate.setValeur(WDAPIDate_Commun.dateDuJour());
							mWD_LIB_RESULT.setValeur(WDObjetFactory.creerConst_GEN(WDContexte.compact("881FFD21468EC13F8B58560CDEBBE93248B276A127B96B43CEB3A4EA2E76527590AEC0E231C0BE7326E00804AF0AE2CE")));
							mWD_LIB_RESULT.setProp(EWDPropriete.PROP_COULEURFOND,36095);
							mWD_LIB_RESULT.setProp(EWDPropriete.PROP_VISIBLE,true);
							// The slider is hidden while the transfer runs so it cannot be
							// released again; every failure branch shows it again, the success
							// branches do not.
							mWD_POT_Transfert.setProp(EWDPropriete.PROP_VISIBLE,false);

							// Forces a repaint so the new label and hidden slider are shown before
							// the blocking queries and web service calls run.
							WDAPIFenetre.fenRepeint(GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001);
							// The query parameter comes from the current record of the client
							// file, so that file must already be positioned on the customer.
							WDAPIHF.getFichierSansCasseNiAccent("req_derniere_licence1client").getRubriqueSansCasseNiAccent("paramidclient").setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("idclient"));
							if(WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_derniere_licence1client")).getBoolean()) {
							    // Reads the query from the newest row by timestampcre and walks
							    // backwards; the first row whose key exists in the licence file
							    // ends the procedure.
							    WDAPIHF.hLitDernier(WDAPIHF.getRequeteSansCasseNiAccent("req_derniere_licence1client"), WDAPIHF.getRubriqueSansCasseNiAccent("timestampcre"));
							        while(!(WDAPIHF.hEnDehors().getBoolean())) {
							            WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("licence"), WDAPIHF.getRubriqueSansCasseNiAccent("activationkey"), WDAPIHF.getFichierSansCasseNiAccent("req_derniere_licence1client").getRubriqueSansCasseNiAccent("activationkey"));
							            if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("licence")).getBoolean()) {
							                {
											// An empty activation key shows an error and offers
											// the slider again without calling the web service.
											if(WDAPIHF.getFichierSansCasseNiAccent("req_derniere_licence1client").getRubriqueSansCasseNiAccent("activationkey").opDiff("")) {
												vs_a.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_derniere_licence1client").getRubriqueSansCasseNiAccent("activationkey"));

												WDObjet mW = WDWSManager.getClientWS("QuaveRen_Serveur_Push", "QuaveRen_Serveur_Push");

												if (mW.invoquerMethode("Licence_IsValid",GWDPIB_Folio_Mobile.getInstance().vWD_WSEnTete,vs_a).getBoolean())
												{
													vs_b.setValeur(WDWSManager.getClientWS("QuaveRen_Serveur_Push", "QuaveRen_Serveur_Push").invoquerMethode("Licence_DateValidite",GWDPIB_Folio_Mobile.getInstance().vWD_WSEnTete,vs_a));

													if (vs_b.opCommencePar(WDContexte.compact("B45B08C9358ABEF9C52C36E76B9919F59A901EFC3D7EE8270B381986D80E02E9"), 0))
													{
														// The date is taken at a fixed position after the
														// prefix, so the reply layout must keep that offset.
														vd_ExpDate.setValeur(vs_b.extraireSousElement(8, 15));
														ve_diff.setValeur(WDAPIDate_Commun.dateDifference(WDAPIDate_Commun.dateSys(),vd_ExpDate));
													}

													// Only a future expiry date (a positive day
													// difference from today) leads to a release request.
													if (ve_diff.opSup(0))
													{
														WDObjet mL = WDWSManager.getClientWS("QuaveRen_Serveur_Push", "QuaveRen_Serveur_Push").invoquerMethode("Licence_Release_AK",GWDPIB_Folio_Mobile.getInstance().vWD_WSEnTete,vs_a);

														// A release result of 1 or 2 counts as success; any
														// other value shows an error and offers the slider
														// again.
														if (((mL)).opEgal(1, 0))
														{
															mWD_LIB_RESULT.setValeur(WDObjetFactory.creerConst_GEN(WDContexte.compact("8AC052AE2C87E85BBAD01783E35704C9DE03BDCCA85A81FB5504F02D3C0BD92995A71A1E90EA59DC821C7A31D1871382")));
															mWD_LIB_RESULT.setProp(EWDPropriete.PROP_COULEURFOND,32768);
															mWD_LIB_RESULT.setProp(EWDPropriete.PROP_VISIBLE,true);
														}
														else
														{
															if (((mL)).opEgal(2, 0))
															{
																mWD_LIB_RESULT.setValeur(WDObjetFactory.creerConst_GEN(WDContexte.compact("1612DBBE5AE25A4EA97020981B001E45FDD8C96B2A465EE6360544A05CE06A3CE607EEB28DA25FBFB8CD8B9381CDD6BE")));
																mWD_LIB_RESULT.setProp(EWDPropriete.PROP_COULEURFOND,32768);
																mWD_LIB_RESULT.setProp(EWDPropriete.PROP_VISIBLE,true);
															}
															else
															{
																mWD_LIB_RESULT.setValeur(WDObjetFactory.creerConst_GEN(WDContexte.compact("B883B408FBF3BE2905A2B324BE9D3CF0594201F0CBE696AA9BA8E58317F9189DBC71779FBDACF7F31DF0CA8483210991")));
																mWD_LIB_RESULT.setProp(EWDPropriete.PROP_COULEURFOND,128);
																mWD_LIB_RESULT.setProp(EWDPropriete.PROP_VISIBLE,true);
																mWD_POT_Transfert.setProp(EWDPropriete.PROP_VISIBLE,true);
															}
														}
													}
													else
													{
														mWD_LIB_RESULT.setValeur(WDObjetFactory.creerConst_GEN(WDContexte.compact("5C81D38892509618861492E69229E5643DC9EC16971085F8988EF368727DB91C67AF9EF8B483FCA268D1A43661034D52")));
														mWD_LIB_RESULT.setProp(EWDPropriete.PROP_COULEURFOND,128);
														mWD_LIB_RESULT.setProp(EWDPropriete.PROP_VISIBLE,true);
														mWD_POT_Transfert.setProp(EWDPropriete.PROP_VISIBLE,true);
													}
												}
												else
												{
													mWD_LIB_RESULT.setValeur(WDObjetFactory.creerConst_GEN(WDContexte.compact("A0BE0775C731309EC1732B7CE33320BADB7D63583B65DF657B65ACC1E627980B135D787A4030E155DF753450B02AD32D")));
													mWD_LIB_RESULT.setProp(EWDPropriete.PROP_COULEURFOND,128);
													mWD_LIB_RESULT.setProp(EWDPropriete.PROP_VISIBLE,true);
													mWD_POT_Transfert.setProp(EWDPropriete.PROP_VISIBLE,true);
													
												}
											}
											else
											{
												mWD_LIB_RESULT.setValeur(WDObjetFactory.creerConst_GEN(WDContexte.compact("9E404E048A5C13E553F973634CD75B98CB8DC02C7AA738B40961C9EE7E8229FE0C128F30B5FCCE4DF2E5C1ABF41BF4A1")));
												mWD_LIB_RESULT.setProp(EWDPropriete.PROP_COULEURFOND,128);
												mWD_LIB_RESULT.setProp(EWDPropriete.PROP_VISIBLE,true);
												mWD_POT_Transfert.setProp(EWDPropriete.PROP_VISIBLE,true);
												
												mWD_POT_Transfert.setProp( EWDPropriete.PROP_VISIBLE,true);
											}
							                }
											                
							                // Leaves after the first matching licence, whatever
							                // the result shown.
							                return;
							            } else {
							                //Continuer la lecture
							                WDAPIHF.hLitPrecedent(WDAPIHF.getRequeteSansCasseNiAccent("req_derniere_licence1client"), WDAPIHF.getRubriqueSansCasseNiAccent("timestampcre"));
							            }
							        }
							    }
								// Reached when the query fails or no row matches a licence, so the
								// user can retry.
								mWD_POT_Transfert.setProp(EWDPropriete.PROP_VISIBLE,true);
							}
							catch (WDErreurNonFatale e)
							{
								// Runtime errors are handled by catch_GEN instead of leaving the
								// procedure through an exception.
								e.catch_GEN();
							}
							catch (WDException e)
							{
								e.catch_GEN();
							}


						} finally	{
							// Runs in finally so it always pairs with initExecProcInterne,
							// including on the early return inside the read loop.
							finExecProcInterne();
						}
					}
					
					@Override
					public String getNom() {
						return "TransfertOK";
					}
				}
			};
			// The internal procedure is declared in the call context before it is executed below.
			WDAppelContexte.getContexte().declarerProcedureInterne(procedureInterne[0]);
			try {
				// The transfer runs only when the slider is released at exactly 100, so this value
				// and the maximum given to setParamPotar must change together.
				if (WDContexte.getMoiMeme().opEgal(100, 0))
				{
					// The slider goes back to 0 before the procedure runs, so it is reset whatever
					// the transfer outcome.
					WDContexte.getMoiMeme().setValeur(WDObjetFactory.creerConst_GEN(0));
					procedureInterne[0].executer_void();
				}
				else
				{
					WDContexte.getMoiMeme().setValeur(WDObjetFactory.creerConst_GEN(0));
				}
			}
			catch (WDErreurNonFatale e) {
				e.catch_GEN();
			}
			catch (WDException e) {
				e.catch_GEN();
			}
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			super.setRectCompPrincipal( 0,0,180,68);
			super.setQuid(2667685405908858431L);
			super.setChecksum("1152815453");
			super.setNom("POT_Transfert");
			super.setType(12);
			super.setBulle(""  );
			super.setLibelle("&Potentiomètre"  );
			super.setCurseurSouris(0);
			super.setNote(""  , ""  );
			super.setNavigable(true);
			super.setEtatInitial(0);
			appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
			super.setTailleInitiale( 180,68);
			super.setPlan(8);
			super.setTailleMin( 0,0);
			super.setTailleMax( 2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude( 73);
			super.setAncrageInitial(4,1000,1000,500,1000,0,false);
			setParamAccessibilite(false  ,""  ,""  );
			super.setNumTab(16);
			super.setPresenceLibelle(false);
			// The release handler compares the value against 100, so this range bounds the value
			// that triggers the transfer.
			setParamPotar(0,100  ,0,false,10 ,true  );
			setParamGraduation(false  , false);
			setImage("E:\\Mes Projets Mobile\\IBFolio_Mobile\\fleche.bmp?E2",1,0,1,2,false  );
			setImageFond("E:\\Mes Projets Mobile\\IBFolio_Mobile\\corrosif0080.png"  ,1,0,2);
			super.setTauxParallaxe(0,0,false);
			setStylePotar(WDCadreFactory.creerCadre_GEN(3,GWDFFEN_001.this.getCouleur_GEN(-12040120),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-13355980),2.0,2.0,1,1,0,null),GWDFFEN_001.this.getCouleur_GEN(-12040120));
			super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1),creerPolice_GEN("Droid Sans",-9.0F,2,0,1.0F,0.0F),-1,0,GWDFFEN_001.this.getCouleur_GEN(-8355712));
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(23,GWDFFEN_001.this.getCouleur_GEN(-12040120),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-14145496),2.0,2.0,1,1,0,null));
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-12040120),GWDFFEN_001.this.getCouleur_GEN(-16777216),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2.0,2.0,0,1,0,null), 0,0,0,0);
			super.setPersistant(false);
			// Registers the click listener before the control is finished, so release events reach
			// relacheBoutonGauche.
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public int getSurchargeAgencement() {
			return 2;
		}

	}
	public GWDLIB_RESULT mWD_LIB_RESULT;
	public GWDPOT_Transfert mWD_POT_Transfert;
}
