package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.api.WDAPIExe;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFenetre_Commun;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

public class GWDFFEN_001 extends WDFenetre
{
	public GWDINT_NotifPush mWD_INT_NotifPush;
	public GWDSAI_GsIMEIvirtuel mWD_SAI_GsIMEIvirtuel;
	public GWDSAI_Version mWD_SAI_Version;

	// variables
	public WDObjet vWD_Notifbak;

	public class GWDBTN_MENU1 extends WDBouton
	{
		@Override
		public int getSurchargeAgencement()
		{
			return 2;
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		// Initial position depends on the layout index
		@Override
		public void appliquerAgencement(int nAgencement)
		{
			super.appliquerAgencement(nAgencement);
			switch(nAgencement)
			{
				case 0:
				case 1:
				case 2:
					super.setPositionInitiale(8,9);
					break;
				case 3:
					super.setPositionInitiale(3,2);
					break;
			}
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();


			super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			super.setQuid(2667745243360625616L);
			super.setChecksum("1120225050");
			super.setNom("BTN_MENU1");
			setType(4);
			super.setBulle("");
			setLibelle("Bouton");
			super.setMenuContextuel(null);
			setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Applies the position for the current layout before the size is set. Layouts 0, 1 and
			// 2 share one position and layout 3 has its own. Any other index leaves the position
			// unchanged by the switch.
			appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
			super.setTailleInitiale(32,32);
			super.setPlan(8);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			// 134217727 is 2^27 - 1, used as the upper size bound. The label uses
			// Integer.MAX_VALUE instead.
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(81);
			super.setAncrageInitial(0,1000,1000,1000,1000,0,false);
			setParamAccessibilite(false,"","");
			super.setNumTab(17);
			super.setLettreAppel(137);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			super.setTauxParallaxe(0,0,false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(false);
			super.setImage("E:\\Mes Projets Mobile\\DemoApp_Mobile\\menu@DPI160.png",0,1,1,null,null,null);
			setOpacite(100);
			super.setStyleLibelleRepos(GWDFFEN_001.this.getCouleur_GEN(-201326592,true),creerPolice_GEN("MS Shell Dlg",-11.0F,2,0,1.0F,0.0F),0,GWDFFEN_001.this.getCouleur_GEN(-8355712));

			super.setStyleLibelleSurvol(GWDFFEN_001.this.getCouleur_GEN(-201326592,true),creerPolice_GEN("MS Shell Dlg",-11.0F,2,0,1.0F,0.0F),0,GWDFFEN_001.this.getCouleur_GEN(-8355712));

			super.setStyleLibelleEnfonce(GWDFFEN_001.this.getCouleur_GEN(-201326592,true),creerPolice_GEN("MS Shell Dlg",-11.0F,2,0,1.0F,0.0F),0,GWDFFEN_001.this.getCouleur_GEN(-8355712));

			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-234881024,true),GWDFFEN_001.this.getCouleur_GEN(-218103808,true),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2.0,2.0,0,1,0,null));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-234881024,true),GWDFFEN_001.this.getCouleur_GEN(-218103808,true),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2.0,2.0,0,1,0,null));

			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-234881024,true),GWDFFEN_001.this.getCouleur_GEN(-218103808,true),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2.0,2.0,0,1,0,null));

			super.setCadreGrise(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-234881024,true),GWDFFEN_001.this.getCouleur_GEN(-218103808,true),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2.0,2.0,0,1,0,null));
			super.setImageFondTroisImage();
			super.setImageFond("",1,0,2,1);
			super.setParamAnimationChamp(41,32,300);
			super.setParamAnimationChamp(42,1,200);
			super.setMarges(3,3,2);
			super.setDefilementAutomatique(false);
			setStyleMonochrome(GWDFFEN_001.this.getCouleur_GEN(-16777216,true));
			// Registers the click listener after every property is set and before
			// terminerInitialisation, so clicks only arrive on a fully configured button.
			activerEcoute();
			super.terminerInitialisation();

		}

		// Toggles the sliding window
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			try
			{
				// When the current window's PROP_PLAN compares equal to 1, ferme() is called
				// first. Nothing returns after it, so the sliding-window toggle below still runs
				// in that case.
				if(WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_PLAN).opEgal(1,0))
				{
					WDAPIFenetre_Commun.ferme();
				}

				// Reads the visibility of sliding window 0 and writes back the opposite value, so
				// each click flips it. Both branches go through WDBooleen.getInt() to pass the
				// flag as an int.
				if(WDAPIFenetre.fenCoulissanteVisible(0).getBoolean())
				{
					WDAPIFenetre.fenCoulissanteVisible(0,new WDBooleen(false).getInt());
				}
				else
				{
					WDAPIFenetre.fenCoulissanteVisible(0,new WDBooleen(true).getInt());
				}
			}
			catch(WDErreurNonFatale erreur)
			{
				erreur.catch_GEN();
			}
			catch(WDException exception)
			{
				exception.catch_GEN();
			}


		}

	}

	public class GWDLIB_TitreMenu2 extends WDLibelle
	{
		@Override
		public int getSurchargeAgencement()
		{
			return 2;
		}

		/**
		 * Intentionally empty: the label registers no listeners, so it receives no events.
		 */
		@Override
		public void activerEcoute()
		{
		}

		// Initial position depends on the layout index
		@Override
		public void appliquerAgencement(int nAgencement)
		{
			super.appliquerAgencement(nAgencement);
			switch(nAgencement)
			{
				case 0:
				case 1:
				case 2:
					super.setPositionInitiale(49,15);
					break;
				case 3:
					super.setPositionInitiale(44,8);
					break;
			}
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();


			super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			super.setQuid(2667745243360756720L);
			super.setChecksum("1120355698");
			super.setNom("LIB_TitreMenu2");
			setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0",0));
			super.setLibelle("DemoApp - Transfert de licence");
			setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			// Same layout rule as the button: indexes 0 to 2 share a position, 3 differs, and any
			// other index leaves the position unchanged.
			appliquerAgencement(GWDFFEN_001.this.getIndexAgencement());
			super.setTailleInitiale(269,21);
			super.setPlan(8);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0,0);
			// Integer.MAX_VALUE (2147483647) is used as the upper size bound here, whereas the
			// button uses 2^27 - 1.
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(82);
			super.setAncrageInitial(0,1000,1000,500,1000,0,false);
			setParamAccessibilite(false,"","");
			super.setEllipse(0);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(GWDFFEN_001.this.getCouleur_GEN(-1522000),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),creerPolice_GEN("Roboto",-8.0F,2,0,1.0F,0.0F),3,0,GWDFFEN_001.this.getCouleur_GEN(-8355712),0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,GWDFFEN_001.this.getCouleur_GEN(-3355444),GWDFFEN_001.this.getCouleur_GEN(-11776948),GWDFFEN_001.this.getCouleur_GEN(-16777216,true),2.0,2.0,0,1,0,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,200);
			setMiseABlancSiZero(true);
			setOpacite(100);
			super.setParamAnimationClignotementLibelle(300,GWDFFEN_001.this.getCouleur_GEN(-1,true),false);
			super.setDefilementAutomatique(false);
			super.terminerInitialisation();

		}

	}

	public class GWDFEN_001_LeftSliding extends WDSlidingMenu
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();


			super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			super.setFenetreInterne("FI_Menu");
			setParamSlidingMenu(0,true,0);
			super.terminerInitialisation();

		}

	}

	public class GWDMMENU_Pref extends WDMenuContextuel
	{
		@Override
		public boolean isModeActionBar()
		{
			return false;
		}

		public class GWDMOPT_MenuPref extends WDOptionMenu
		{
			public GWDMOPT_MenuPref(boolean bEstModele)
			{
				super(bEstModele);
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();


				super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMENU_Pref.this);
				super.setQuid(2576736690013945386L);
				super.setNom("OPT_MenuPref");
				setType(40001);
				super.setLibelle("Pr\u00E9f\u00E9rences");
				setEtat(0);
				super.setImage("E:\\Mes Projets Mobile\\DemoApp_Mobile\\parametre.png");
				super.setVisibleInitial(false);
				super.setCochee(false);
				super.setNumero(3);
				setAffichageDansActionBar(true);
				setIconePredefinie(-1);
				// Registers the menu-selection listener only after all option properties are set.
				activerEcoute();

			}

			// Loads the stored preferences into the window's fields
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();

				try
				{
					// The second argument passed to chargeParametre is the string form of a value
					// taken from WDEntier4(2).
					mWD_INT_NotifPush.setValeur(WDAPIPersist.chargeParametre(WDContexte.compact("450CC459333B0E67695E19E42A5A21473CDCF0344DB148A7EE735E400298DCCE"),String.valueOf(new WDEntier4(2).Yb)));
					mWD_SAI_GsIMEIvirtuel.setValeur(GWDPIB_Folio_Mobile.getInstance().vWD_gsIMEIvirtuel);
					vWD_Notifbak.setValeur(mWD_INT_NotifPush);
					mWD_SAI_Version.setValeur(WDAPIExe.exeInfo(WDContexte.compact("B3905EDF9810F0D9EC0FA3D97982AD0788FE55EFF63E03C3A89C7F638C906089")));
					// Sets plane 4 on FEN_001 as reached through the project instance, not through
					// GWDFFEN_001.this. The menu button's click handler only calls ferme() when
					// the plane is 1, so plane 4 does not trigger that path.
					GWDPIB_Folio_Mobile.instanceProjet.mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN,4);
				}
				catch(WDErreurNonFatale erreur)
				{
					erreur.catch_GEN();
				}
				catch(WDException exception)
				{
					exception.catch_GEN();
				}

			}

		}


		/**
		 * Built with bEstModele set to true. It is initialised only through initialiserSousObjets,
		 * not at construction.
		 */
		public GWDMOPT_MenuPref mWD_OPT_MenuPref=new GWDMOPT_MenuPref(true);

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();


			super.setFenetre(GWDFFEN_001.this.getWDFenetreThis());
			super.setQuid(2576736690013879850L);
			super.setNom("MENU_Pref");
			setType(40001);
			super.setTitreMenu("Menu");
			super.setStyleOptionRepos(GWDFFEN_001.this.getCouleur_GEN(-16777215,true),GWDFFEN_001.this.getCouleur_GEN(-16777215,true),GWDFFEN_001.this.creerPolice_GEN("Segoe UI",-12.0F,2,0,1.0F,0.0F));
			super.setStyleOptionSurvol(GWDFFEN_001.this.getCouleur_GEN(-16777215,true),GWDFFEN_001.this.getCouleur_GEN(-16777215,true),GWDFFEN_001.this.creerPolice_GEN("Segoe UI",-12.0F,2,0,1.0F,0.0F));
			// Sub-objects are set up last, after the menu's own name, title and styles are in
			// place.
			initialiserSousObjets();
		}

		@Override
		public void initialiserSousObjets()
		{
			// The option is initialised before being handed to ajouterMenu, so the menu never
			// holds an unconfigured entry.
			mWD_OPT_MenuPref.initialiserObjet();
			super.ajouterMenu(mWD_OPT_MenuPref);
		}

	}

	/**
	 * Static, so it holds no window instance. getFenetre resolves the window through the project
	 * singleton on every call.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		public WDFenetre getFenetre()
		{
			return GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001;
		}
	}

}
