/*
 * Defines the Android project object that the WDJava runtime builds at startup. Its constructor
 * declares permissions and registers procedure collections, windows, internal windows, queries, a
 * web service, a component and the data analysis. trtInitProjet then fills the project-wide static
 * globals in a fixed order: it checks connectivity, loads the infrastructure configuration, points
 * the push web service at the configured URL, unlocks the data files, and chooses the device
 * identifier and push-notification state. The remaining overrides return fixed settings and map
 * dialogue numbers and source image paths to generated resources. initCollections and
 * terminaisonCollections open and close the collections in mirrored order.
 */
package com.quaveren.eaglelinq.wdgen;

import app.resources.ResourceIds;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD_Commun;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINet;
import fr.pcsoft.wdjava.api.WDAPINotificationPush;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPIVM_Commun;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.EWDInfoPlateforme;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.database.hf.analyse.WDAnalyse;
import fr.pcsoft.wdjava.ws.WDWSManager;
import fr.pcsoft.wdjava.ws.WDWSRequeteJNI;

/**
 * Extends WDProjet so the runtime calls the overrides below. The globals are static, so every
 * window and collection that reads them shares one set of values.
 */
public class GWDPIB_Folio_Mobile extends WDProjet
{
	// Déclaration des éléments globaux au projet
	public static WDObjet vWD_bufIdentifiant_Bak = WDVarNonAllouee.ref;
	public static WDObjet vWD_gbNotif = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsIMEIvirtuel = WDVarNonAllouee.ref;
	public static WDObjet vWD_gnNumNews = WDVarNonAllouee.ref;
	public static WDObjet vWD_gnFINewsHauteurOrigine = WDVarNonAllouee.ref;
	public static WDObjet vWD_gnLibInfoHauteurOrigine = WDVarNonAllouee.ref;
	public static WDObjet vWD_gnNewsHauteurOrigine = WDVarNonAllouee.ref;
	public static WDObjet vWD_gnNewsYOrigine = WDVarNonAllouee.ref;
	public static WDObjet vWD_gnFINewsHauteurEnCours = WDVarNonAllouee.ref;
	public static WDObjet vWD_gbLibInfoVisible = WDVarNonAllouee.ref;
	public static WDObjet vWD_sNomRequete = WDVarNonAllouee.ref;
	public static WDObjet vWD_sNomZR = WDVarNonAllouee.ref;
	/**
	 * Filled in trtInitProjet from the DNS-zone collection's configuration; its URL field feeds
	 * WSAdresse.
	 */
	public static WDObjet vWD_gstConfig = WDVarNonAllouee.ref;
	/**
	 * A copy of the configured web-service URL, which is applied as the push-server client's
	 * address.
	 */
	public static WDObjet vWD_WSAdresse = WDVarNonAllouee.ref;
	/**
	 * Key value that trtInitProjet writes into an HTTP header of WSEnTete.
	 */
	public static WDObjet vWD_WSkey = WDVarNonAllouee.ref;
	/**
	 * Request object whose HTTP header collection carries WSkey.
	 */
	public static WDObjet vWD_WSEnTete = WDVarNonAllouee.ref;
	/**
	 * Holds the data-file password only during trtInitProjet, and is emptied right after hPasse.
	 */
	public static WDObjet vWD_IBLog = WDVarNonAllouee.ref;

	/**
	 * Windows are created eagerly with the project, registered by name in the constructor and
	 * handed out by the getters below.
	 */
	public GWDFFEN_001 mWD_FEN_001 = new GWDFFEN_001();

	public GWDFFEN_News_Zoom mWD_FEN_News_Zoom = new GWDFFEN_News_Zoom();

	/**
	 * These internal-window instances are only fallbacks, returned when the current context has no
	 * open window of that name.
	 */
	public GWDFIFI_Menu mWD_FI_Menu = new GWDFIFI_Menu(0);

	public GWDFIFI_News mWD_FI_News = new GWDFIFI_News();

	public GWDCIShared mWD_Shared = new GWDCIShared(0);

	/**
	 * Set in the constructor, so it is null until a project object exists and points to the latest
	 * one if another is built.
	 */
	public static GWDPIB_Folio_Mobile instance;

	public GWDPIB_Folio_Mobile()
	{
		super();
		// Assigned before any registration, so getInstance already returns this object while the
		// rest of the constructor runs.
		instance = this;
		setLangueProjet(new int[] {1}, new int[] {0}, 1, false);
		// Android permissions requested by the app: wake lock, storage writes, notification
		// posting, network state, internet, account listing and vibration.
		declarerPermission("android.permission.WAKE_LOCK");
		declarerPermission("android.permission.WRITE_EXTERNAL_STORAGE");
		declarerPermission("android.permission.POST_NOTIFICATIONS");
		declarerPermission("android.permission.ACCESS_NETWORK_STATE");
		declarerPermission("android.permission.INTERNET");
		declarerPermission("android.permission.GET_ACCOUNTS");
		declarerPermission("android.permission.VIBRATE");
		// These are the same five collections that initCollections declares and
		// terminaisonCollections terminates.
		ajouterCollectionProcedures(GWDCPCOL_Push.getInstance());
		ajouterCollectionProcedures(GWDCPCOL_ProceduresGlobales.getInstance());
		ajouterCollectionProcedures(GWDCPCOL_Badge.getInstance());
		ajouterCollectionProcedures(GWDCPCOL_DNSZone.getInstance());
		ajouterCollectionProcedures(GWDCPCOL_Shared.getInstance());
		// Windows are registered together with their preallocated instances, while internal
		// windows are registered by name only and resolved later through the context.
		ajouterFenetre("FEN_001", mWD_FEN_001);
		ajouterFenetre("FEN_News_Zoom", mWD_FEN_News_Zoom);
		ajouterFenetreInterne("FI_Menu");
		ajouterFenetreInterne("FI_News");
		// Registers the prepared queries so they can be run through the runtime.
		ajouterRequeteWDR(new GWDRREQ_BestOfTrades(0));
		ajouterRequeteWDR(new GWDRREQ_ELCourbes(0));
		ajouterRequeteWDR(new GWDRREQ_ELNews(0));
		ajouterRequeteWDR(new GWDRREQ_MobilePour1Client(0));
		ajouterRequeteWDR(new GWDRREQ_NotifsListe(0));
		ajouterRequeteWDR(new GWDRREQ_CheckAboParClient(0));
		ajouterRequeteWDR(new GWDRREQ_NbMobileMax2(0));
		ajouterRequeteWDR(new GWDRREQ_CheckAboParIMEI(0));
		ajouterRequeteWDR(new GWDRREQ_NotifdunMobileForcerLu(0));
		ajouterRequeteWDR(new GWDRREQ_Derniere_licence1Client(0));
		// Declares the push-server web service from its description file. The same path is
		// registered as a raw resource in declarerRessources, and trtInitProjet later sets the
		// client's address from configuration.
		WDWSManager.declarerWebService("QuaveRen_Serveur_Push","E:\\Mes Projets Mobile\\IBFolio_Mobile\\IBFolio_Serveur_Push.wdsdl", 1);
		// Registers the shared component that was created as a field.
		ajouterComposantInterne(mWD_Shared);
		// Attaches the data analysis used by the HF file calls, including hPasse in trtInitProjet.
		ajouterAnalyse(new WDAnalyse("ibsmart",""));
	}

	/**
	 * Launcher entry point that tells the runtime which project class to instantiate.
	 */
	public static class WDLanceur extends WDAbstractLanceur
	{
		public Class<? extends WDProjet> e()
		{
			return GWDPIB_Folio_Mobile.class;
		}
	}

	/**
	 * Returns whichever object the constructor last stored, or null before any construction.
	 */
	public static GWDPIB_Folio_Mobile getInstance()
	{
		return instance;
	}

	// Déclaration de la fenetre FEN_001
	public GWDFFEN_001 getFenetre001()
	{
		// Every call runs checkOuverture before the shared instance is returned.
		mWD_FEN_001.checkOuverture();
		return mWD_FEN_001;
	}

	@Override
	public WDObjet afficherDialogue(int numDialogue, WDCallback callback, String... parametres)
	{
		// Dialogue numbers 0 and 1 are this project's two confirmation prompts; any other number
		// falls through to the base class. The buttons return 1 for the first choice and 2 for the
		// second, so choosing the second button of dialogue 0 yields 2.
		switch (numDialogue)
		{
			case 0:
				// Dialogue 0 confirms turning notifications off.
				return WDAPIDialogue.dialogue("Etes-vous s\u00fbr de vouloir d\u00e9sactiver les notifications?\r\nVous n'aurez plus d'informations EagleLinq en temps r\u00e9el!", new String[] {"Oui, je d\u00e9sactive", "Je reste inform\u00e9"}, new int[] {1, 2}, 0, 1, 1, "", 0, ResourceIds.RawIds.question_1423839331450554118_1_85, callback, parametres);
			case 1:
				// Dialogue 1 confirms logging out of the account, warning that the credentials
				// will have to be entered again.
				return WDAPIDialogue.dialogue("Attention! Vous devrez saisir \u00e0 nouveau des identifiants IB Folio Mobile \u00e0 la prochaine utilisation.\r\nSouhaitez-vous vraiment vous d\u00e9connecter de ce compte?", new String[] {"OUI, d\u00e9connecter", "NON, ne rien changer"}, new int[] {1, 2}, 0, 1, 1, "", 1, ResourceIds.RawIds.question_1767134585676548491_1_86, callback, parametres);
		}
		return super.afficherDialogue(numDialogue, callback, parametres);
	}

	@Override
	public WDObjet afficherSaisie(int typeSaisie, WDObjet saisisseurClavier, String... parametres)
	{
		// Mirrors afficherDialogue with the same texts, buttons and return values, but passes the
		// keyboard input object instead of a callback.
		switch (typeSaisie)
		{
			case 0:
				return WDAPIDialogue.saisie("Etes-vous s\u00fbr de vouloir d\u00e9sactiver les notifications?\r\nVous n'aurez plus d'informations EagleLinq en temps r\u00e9el!", new String[] {"Oui, je d\u00e9sactive", "Je reste inform\u00e9"}, new int[] {1, 2}, 0, 1, 1, "", 0, ResourceIds.RawIds.question_1423839331450554118_1_85, saisisseurClavier, parametres);
			case 1:
				return WDAPIDialogue.saisie("Attention! Vous devrez saisir \u00e0 nouveau des identifiants IB Folio Mobile \u00e0 la prochaine utilisation.\r\nSouhaitez-vous vraiment vous d\u00e9connecter de ce compte?", new String[] {"OUI, d\u00e9connecter", "NON, ne rien changer"}, new int[] {1, 2}, 0, 1, 1, "", 1, ResourceIds.RawIds.question_1767134585676548491_1_86, saisisseurClavier, parametres);
		}
		return super.afficherSaisie(typeSaisie, saisisseurClavier, parametres);
	}

	// Déclaration de la fenetre FEN_News_Zoom
	public GWDFFEN_News_Zoom getFenetreNewsZoom()
	{
		mWD_FEN_News_Zoom.checkOuverture();
		return mWD_FEN_News_Zoom;
	}

	// Déclaration de la fenetre interne FI_Menu
	public GWDFIFI_Menu getFenetreInterneMenu()
	{
		// The context returned here is discarded. The lookup on the next line uses WDContexte's
		// current context, and when no FI_Menu is open there it returns null, so the project's own
		// instance is used instead.
		WDAppelContexte.getContexte();
		GWDFIFI_Menu fenetre = (GWDFIFI_Menu)WDContexte.getFenetreInterne("FI_Menu");
		return (fenetre != null) ? fenetre : mWD_FI_Menu;
	}

	// Déclaration de la fenetre interne FI_News
	public GWDFIFI_News getFenetreInterneNews()
	{
		// Same lookup-then-fallback pattern as for FI_Menu, applied to FI_News.
		WDAppelContexte.getContexte();
		GWDFIFI_News fenetre = (GWDFIFI_News)WDContexte.getFenetreInterne("FI_News");
		return (fenetre != null) ? fenetre : mWD_FI_News;
	}

	@Override
	public void trtInitProjet()
	{
		// Non-fatal runtime errors and WDException raised anywhere in initialization are caught
		// and passed to catch_GEN, which means every step after a failing one is skipped.
		try
		{
			// Globals are registered by name with consecutive indexes from 0 to 16. Each field is
			// first assigned the fresh object and then replaced by whatever ajouterVariableGlobale
			// returns.
			vWD_bufIdentifiant_Bak = ajouterVariableGlobale("bufIdentifiant_Bak", vWD_bufIdentifiant_Bak = new WDBuffer(0, 0), 0, 0);
			vWD_gbNotif = ajouterVariableGlobale("gbNotif", vWD_gbNotif = new WDEntier4(), 1, 0);
			vWD_gsIMEIvirtuel = ajouterVariableGlobale("gsIMEIvirtuel", vWD_gsIMEIvirtuel = new WDChaineU(0, 0), 2, 0);
			vWD_gnNumNews = ajouterVariableGlobale("gnNumNews", vWD_gnNumNews = new WDEntier4(), 3, 0);
			vWD_gnFINewsHauteurOrigine = ajouterVariableGlobale("gnFINewsHauteurOrigine", vWD_gnFINewsHauteurOrigine = new WDEntier4(), 4, 0);
			vWD_gnLibInfoHauteurOrigine = ajouterVariableGlobale("gnLibInfoHauteurOrigine", vWD_gnLibInfoHauteurOrigine = new WDEntier4(), 5, 0);
			vWD_gnNewsHauteurOrigine = ajouterVariableGlobale("gnNewsHauteurOrigine", vWD_gnNewsHauteurOrigine = new WDEntier4(), 6, 0);
			vWD_gnNewsYOrigine = ajouterVariableGlobale("gnNewsYOrigine", vWD_gnNewsYOrigine = new WDEntier4(), 7, 0);
			vWD_gnFINewsHauteurEnCours = ajouterVariableGlobale("gnFINewsHauteurEnCours", vWD_gnFINewsHauteurEnCours = new WDEntier4(), 8, 0);
			vWD_gbLibInfoVisible = ajouterVariableGlobale("gbLibInfoVisible", vWD_gbLibInfoVisible = new WDBooleen(), 9, 0);
			vWD_sNomRequete = ajouterVariableGlobale("sNomRequete", vWD_sNomRequete = new WDChaineU(0, 0), 10, 0);
			vWD_sNomZR = ajouterVariableGlobale("sNomZR", vWD_sNomZR = new WDChaineU(0, 0), 11, 0);
			// Outside test mode the app will not run offline: it shows an error and calls
			// finProgramme before any configuration is loaded. In test mode this check is skipped,
			// even when there is no connection.
			if ((!(WDAPIVM_Commun.enModeTest().getBoolean()) && !(WDAPINet.internetConnecte().getBoolean())))
			{
				WDAPIDialogue.erreur(WDContexte.compact("3C966516D65DD03FA05DC29F0739BEA0BFCA7071332229A515F22AEB89C89FDF824436A6DF26B80F7316664685CC0B3F"), new String[] {WDContexte.compact("C6257F21EAAE3A1E3E6BBE0CEBFB70AE35865FCA09C962E709C9863D2C247101A8BFBFA5D220FCD0FF7531CF03FB77E2")});
				WDAPIVM_Commun.finProgramme();
			}
			// The configuration comes from the DNS-zone collection's Android lookup. It is copied
			// into a new structure and then registered as global 12.
			vWD_gstConfig = new GWDCSTConfigInfra();
			vWD_gstConfig.setValeur(GWDCPCOL_DNSZone.fWD_recupererConfigInfraDNS_Android());
			vWD_gstConfig = ajouterVariableGlobale("gstConfig", vWD_gstConfig, 12, 0);
			// An empty web-service URL means no usable configuration was obtained, so the program
			// ends with a localized message instead of continuing without a server address.
			if (vWD_gstConfig.checkType(GWDCSTConfigInfra.class).mWD_sURL_WS.opEgal("", 0))
			{
				WDAPIVM_Commun.finProgramme(new WDObjet[] {new WDChaineU(WDChaineMultilangue.getString("Fichier de configuration inaccessible! Merci de r\u00e9essayer plus tard...", WDContexte.compact("4E918554E4398D1C5AE607DAAEC8E32E7CC33608B02DB449A4F321152318E05F9AB1C6184E73DDF649D3F4F9FB5FD71D7B8F30FC0719D3EBF1B9514CA5349453"), WDContexte.compact("370C9061E84AD014A75E38309628BF7CB14F744E04630BEF254D81FDEB6B179B0A84D1237B2E4A03F2ED4F2D6604161C29A7A381F6C1EDEF7BDDE7484924E66F")), 0)});
			}
			// The URL is copied into its own global and set as the address of the push-server
			// client declared in the constructor, so later calls go to the configured URL.
			vWD_WSAdresse = new WDChaineU(0, 0);
			vWD_WSAdresse.setValeur(vWD_gstConfig.checkType(GWDCSTConfigInfra.class).mWD_sURL_WS);
			vWD_WSAdresse = ajouterVariableGlobale("WSAdresse", vWD_WSAdresse, 13, 0);
			WDWSManager.getClientWS("QuaveRen_Serveur_Push","QuaveRen_Serveur_Push").setProp(EWDPropriete.PROP_ADRESSE, vWD_WSAdresse);
			// The key is stored as global 14 and then written into the HTTP header of the WSEnTete
			// request object.
			vWD_WSkey = new WDChaineU(0, 0);
			vWD_WSkey.setValeur("YOUR_WS_KEY");
			vWD_WSkey = ajouterVariableGlobale("WSkey", vWD_WSkey, 14, 0);
			vWD_WSEnTete = ajouterVariableGlobale("WSEnTete", vWD_WSEnTete = new WDInstance(new WDWSRequeteJNI()), 15, 0);
			// The header name is given in compact form. Setting its entry to WSkey means the key
			// travels with requests made through WSEnTete.
			vWD_WSEnTete.getProp(EWDPropriete.PROP_ENTETEHTTP).get(WDContexte.compact("67DA300E0029DAD74A0B1FCFC9577B8161930F4814A608752F0F24596EADF8D0")).setValeur(vWD_WSkey);
			vWD_IBLog = ajouterVariableGlobale("IBLog", vWD_IBLog = new WDChaineU(0, 0), 16, 0);
			// Construction du mot de passe des fichiers HF
			for (WDObjet compteur = new WDEntier4(1).local(); compteur.opInfEgal(2); compteur.opPostIncrement())
			{
				// The loop runs twice, with compteur at 1 and then 2, and each pass appends the
				// same segment. IBLog therefore ends up holding that segment twice.
				vWD_IBLog.opPlusEgal(new WDChaineU("A", 0).opPlus(WDAPIChaine.repete(new WDChaineU("0", 0), 3)));
			}
			// The assembled value becomes the password for every data file, selected by "*".
			WDAPIHF.hPasse(new WDChaineU("*", 0), vWD_IBLog);
			// Clearing the global right after leaves IBLog empty for the rest of the run.
			vWD_IBLog.setValeur("");
			// In widget mode initialization stops here, so no device identifier is set and push
			// notifications are neither activated nor deactivated.
			if (WDAPIVM_Commun.enModeWidget().getBoolean())
			{
				return;
			}
			// Test mode uses a fixed identifier and sets gbNotif to 2 without touching push
			// registration, because the notification branch below exists only on the device path.
			if (WDAPIVM_Commun.enModeTest().getBoolean())
			{
				vWD_gsIMEIvirtuel.setValeur(WDContexte.compact("5291101F77AB7DE4F253A5C3BAB8202D08E196C10AE9D21ED7345A55D7B7846631E53C34F78C04DC03092129A909A7D6"));
				vWD_gbNotif.setValeur(2);
			}
			else
			{
				// The system identifier is used first. If it is empty, a persisted parameter is
				// loaded; if that is empty too, a new GUID is generated and saved with
				// sauveParametre.
				vWD_gsIMEIvirtuel.setValeur(WDAPISys.sysIdentifiant());
				if (vWD_gsIMEIvirtuel.opEgal("", 1))
				{
					vWD_gsIMEIvirtuel.setValeur(WDAPIPersist.chargeParametre(WDContexte.compact("8E331DF71E5B3B6C5CA12E247495A2B726E30122B320DC06DC25B8BA26BF7379"), ""));
					if (vWD_gsIMEIvirtuel.opEgal("", 0))
					{
						vWD_gsIMEIvirtuel.setValeur(WDAPIDiversSTD_Commun.donneGUID(0));
						WDAPIPersist.sauveParametre(WDContexte.compact("83E190370C2A9D333946CA06286BB4B2E52E1ECF3F756F121F1ED761BED7DB9F"), vWD_gsIMEIvirtuel.getString());
					}
				}
				// The stored notification choice defaults to 2 when nothing is saved. A value of 0
				// disables push, 1 enables it, and 2 first saves 1 under a parameter and then
				// enables it. Any other value leaves push registration untouched.
				vWD_gbNotif.setValeur(WDAPIPersist.chargeParametre(WDContexte.compact("D29392B1C6C69753C52F98DE8C022B84F20C6D770864A6014AAF40F6F34DFE85"), String.valueOf((new WDEntier4(2)).Yb)));
				if (vWD_gbNotif.opEgal(0, 0))
				{
					// The deactivation callback is named as collection-dot-procedure text for the
					// runtime to call.
					WDAPINotificationPush.notifPushDesactive(new WDChaineU("COL_Push.D\u00e9sActivationNotifPush", 0));
				}
				else
				{
					if (vWD_gbNotif.opEgal(1, 0))
					{
						WDAPINotificationPush.notifPushActive(new WDChaineU("COL_Push.ActivationNotifPush", 0));
					}
					else
					{
						if (vWD_gbNotif.opEgal(2, 0))
						{
							WDAPIPersist.sauveParametre(WDContexte.compact("01D32B5CEE9E2AFC56B2DCE10604E6CEB20D0D183F1DF6A38B49146079DEDBE7"), String.valueOf((new WDEntier4(1)).Yb));
							WDAPINotificationPush.notifPushActive(new WDChaineU("COL_Push.ActivationNotifPush", 0));
						}
					}
				}
			}
		}
		catch(WDErreurNonFatale erreur)
		{
			// Both handlers defer to the runtime's generic catch processing, and initialization
			// does not resume afterwards.
			erreur.catch_GEN();
		}
		catch (WDException e)
		{
			e.catch_GEN();
		}
	}

	@Override
	public String getNomAPK()
	{
		// Fixed package, version, company, root-package, icon, name and contact values that the
		// runtime reads when it needs them.
		return "QuaveRen_Mobile";
	}

	@Override
	public String getVersionApplication()
	{
		return "6.6.12.0";
	}

	@Override
	public String getNomSociete()
	{
		return "Societe Exemple";
	}

	@Override
	public String getPackageRacine()
	{
		return "com.quaveren.eaglelinq";
	}

	@Override
	public int getIdIconeApplication()
	{
		return ResourceIds.DrawableIds.icone_quaveren_64_2;
	}

	@Override
	public int getIdNomApplication()
	{
		return ResourceIds.StringIds.app_name;
	}

	@Override
	public String getAdresseEmail()
	{
		return "info@societe.example";
	}

	@Override
	public String getNomProjet()
	{
		return "IB Folio Mobile";
	}

	@Override
	public int getInfoPlateforme(EWDInfoPlateforme info)
	{
		// Reference-device metrics: a 320 by 533 screen at 240 dpi, 48 for the title bar and
		// action bar, and 24 for the system bar. Any other info value returns 0.
		switch (info)
		{
			case HAUTEUR_BARRE_TITRE:
				return 48;
			case HAUTEUR_BARRE_SYSTEME:
				return 24;
			case HAUTEUR_ECRAN:
				return 533;
			case LARGEUR_ECRAN:
				return 320;
			case DPI_ECRAN:
				return 240;
			case HAUTEUR_ACTION_BAR:
				return 48;
		}
		return 0;
	}

	@Override
	public void initCollections()
	{
		// Collections are declared in the order Push, ProceduresGlobales, Badge, DNSZone, Shared.
		GWDCPCOL_Push.runDeclarationCollection();
		GWDCPCOL_ProceduresGlobales.declareCollection();
		GWDCPCOL_Badge.runDeclarationCollection();
		GWDCPCOL_DNSZone.declareCollection();
		GWDCPCOL_Shared.declare();
	}

	@Override
	public void terminaisonCollections()
	{
		// Terminates the collections in exactly the reverse of their declaration order in
		// initCollections.
		GWDCPCOL_Shared.terminate();
		GWDCPCOL_DNSZone.terminateCollection();
		GWDCPCOL_Badge.runTerminaisonCollection();
		GWDCPCOL_ProceduresGlobales.terminateCollection();
		GWDCPCOL_Push.runTerminaisonCollection();
	}

	@Override
	public String getNomFichierProperties(int indiceConfig)
	{
		// Only configuration index 1 has a properties file; every other index gets an empty name.
		switch (indiceConfig)
		{
			case 1:
				return "options_compilation_5e0d826b919a41478ad8f0bf6f890e87.properties";
		}
		return "";
	}

	@Override
	public String getNomPremiereFenetre()
	{
		// Names the first window to open, which is also the first window registered in the
		// constructor.
		return "FEN_001";
	}

	@Override
	public String getNomConfiguration()
	{
		return "Application Android";
	}

	@Override
	public String getFichierWDM()
	{
		// Returns null, so no WDM file is named.
		return null;
	}

	@Override
	public boolean isModeAnsi()
	{
		// The flags below are fixed per build: Unicode mode, no automatic data-file creation, HF
		// assistance on, multi-user file handling on, HTTPS certificate errors not ignored,
		// physical display units, and the Material Design theme on.
		return false;
	}

	@Override
	public boolean isCreationAutoFichierDonnees()
	{
		return false;
	}

	@Override
	public boolean isAssistanceAutoHFActive()
	{
		return true;
	}

	@Override
	public boolean isModeGestionFichierMultiUtilisateur()
	{
		return true;
	}

	@Override
	public boolean isIgnoreErreurCertificatHTTPS()
	{
		return false;
	}

	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	@Override
	public boolean isActiveThemeMaterialDesign()
	{
		return true;
	}

	@Override
	public void declarerRessources()
	{
		// Each source path is bound to a generated resource id, and any suffix after "?" carries
		// into the id name. For example, "?E5_3NP_8_8_8_8" pairs with an id ending in
		// np3_8_8_8_8_selector, and "?E5" on its own pairs with a _selector id.
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\TAB_EDGE_TOP.PNG", ResourceIds.DrawableIds.tab_edge_top_84, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\RHINO7_16.PNG", ResourceIds.DrawableIds.rhino7_16_83, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\QRCODE.PNG?E5", ResourceIds.DrawableIds.qrcode_82_selector, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\PORTABLE.PNG", ResourceIds.DrawableIds.portable_81, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\PARAMETRE.PNG", ResourceIds.DrawableIds.parametre_80, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\LOGO BLEU OMBR\u00c9 ICONETOP 110.PNG", ResourceIds.DrawableIds.logo_bleu_ombre_iconetop_110_79, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\INFO.PNG", ResourceIds.DrawableIds.info_78, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ICO16_ZR.GIF", ResourceIds.DrawableIds.ico16_zr_77, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ICO16_ST.PNG", ResourceIds.DrawableIds.ico16_st_76, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ICO16_SG.PNG", ResourceIds.DrawableIds.ico16_sg_75, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ICO16_SD.PNG", ResourceIds.DrawableIds.ico16_sd_74, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ICO16_PRT.PNG", ResourceIds.DrawableIds.ico16_prt_73, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ICO16_NP.PNG", ResourceIds.DrawableIds.ico16_np_72, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ICO16_NC.PNG", ResourceIds.DrawableIds.ico16_nc_71, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ICO16_MS.PNG", ResourceIds.DrawableIds.ico16_ms_70, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ICO16_MP.PNG", ResourceIds.DrawableIds.ico16_mp_69, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ICO16_LPC.PNG", ResourceIds.DrawableIds.ico16_lpc_68, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ICO16_LPB.PNG", ResourceIds.DrawableIds.ico16_lpb_67, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ICO16_LP.PNG", ResourceIds.DrawableIds.ico16_lp_66, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ICO16_LO.PNG", ResourceIds.DrawableIds.ico16_lo_65, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ICO16_LG.PNG", ResourceIds.DrawableIds.ico16_lg_64, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ICO16_LD.PNG", ResourceIds.DrawableIds.ico16_ld_63, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ICO16_LCC.PNG", ResourceIds.DrawableIds.ico16_lcc_62, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ICO16_LCB.PNG", ResourceIds.DrawableIds.ico16_lcb_61, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ICO16_LC.PNG", ResourceIds.DrawableIds.ico16_lc_60, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ICO16_IC.PNG", ResourceIds.DrawableIds.ico16_ic_59, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ICO16_IB.PNG", ResourceIds.DrawableIds.ico16_ib_58, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ICO16_DPS.PNG", ResourceIds.DrawableIds.ico16_dps_57, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ICO16_DP.PNG", ResourceIds.DrawableIds.ico16_dp_56, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ICO16_DES.PNG", ResourceIds.DrawableIds.ico16_des_55, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ICO16_DCS.PNG", ResourceIds.DrawableIds.ico16_dcs_54, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ICO16_DC.PNG", ResourceIds.DrawableIds.ico16_dc_53, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ICO16_CS.PNG", ResourceIds.DrawableIds.ico16_cs_52, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ICO16_CRT.PNG", ResourceIds.DrawableIds.ico16_crt_51, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ICO16_CRS.PNG", ResourceIds.DrawableIds.ico16_crs_50, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ICO16_CPS.PNG", ResourceIds.DrawableIds.ico16_cps_49, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ICO16_CP.PNG", ResourceIds.DrawableIds.ico16_cp_48, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ICO16_COL.PNG", ResourceIds.DrawableIds.ico16_col_47, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ICO16_CDP.PNG", ResourceIds.DrawableIds.ico16_cdp_46, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ICO16_CDC.PNG", ResourceIds.DrawableIds.ico16_cdc_45, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ICO16_CCS.PNG", ResourceIds.DrawableIds.ico16_ccs_44, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ICO16_CC.PNG", ResourceIds.DrawableIds.ico16_cc_43, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\GABARITS\\WM\\210 MATERIAL DESIGN BLUE\\MATERIAL DESIGN BLUE_PICT_CANCEL_16_5.PNG", ResourceIds.DrawableIds.material_design_blue_pict_cancel_16_5_42, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\GABARITS\\WM\\210 MATERIAL DESIGN BLUE\\MATERIAL DESIGN BLUE_BTN_STD.PNG?E5_3NP_10_10_10_10", ResourceIds.DrawableIds.material_design_blue_btn_std_41_np3_10_10_10_10_selector, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\FONDPLAGE.JPG", ResourceIds.DrawableIds.fondplage_40, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\FLECHEDROITE.PNG", ResourceIds.DrawableIds.flechedroite_39, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\FLECHE.BMP?E2", ResourceIds.DrawableIds.fleche_38_selector, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\FERMER1.PNG?E5", ResourceIds.DrawableIds.fermer1_37_selector, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\DESKTOP2.PNG", ResourceIds.DrawableIds.desktop2_36, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\CORROSIF0080.PNG", ResourceIds.DrawableIds.corrosif0080_35, "");
		// A longer suffix such as "_A1A6A1A6A1" appears in the id as an anim segment, one part per
		// letter-digit pair.
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\CA_MYPHONE_GREEN.GIF?E5_A1A6A1A6A1_3NP_13_13_13_13", ResourceIds.DrawableIds.ca_myphone_green_34_np3_13_13_13_13_selector_animh1t0h6t150h1t0h6t150h1t0, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\BG_MAX1.JPG?_3NP_20_20_0_0", ResourceIds.DrawableIds.bg_max1_33_np3_20_20_0_0, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\BANDEAU EMAIL VERT2.PNG", ResourceIds.DrawableIds.bandeau_email_vert2_32, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\AGGREGATE_TAB_RIGHT.PNG", ResourceIds.DrawableIds.aggregate_tab_right_31, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\AGGREGATE_TAB_LEFT.PNG", ResourceIds.DrawableIds.aggregate_tab_left_30, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\AGGREGATE_TAB_BOTTOM.PNG", ResourceIds.DrawableIds.aggregate_tab_bottom_29, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\AGGREGATE_TABSLIDE_TOP.PNG", ResourceIds.DrawableIds.aggregate_tabslide_top_28, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\AGGREGATE_TABSLIDE_BOTTOM.PNG", ResourceIds.DrawableIds.aggregate_tabslide_bottom_27, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ACTIVPHONE 4_EDT.PNG?E5_3NP_8_8_8_8", ResourceIds.DrawableIds.activphone_4_edt_26_np3_8_8_8_8_selector, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ACTIVPHONE 4_BTN_STD.PNG?E5_3NP_8_8_10_10", ResourceIds.DrawableIds.activphone_4_btn_std_25_np3_8_8_10_10_selector, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ACTIVANDROID 4-HOLOLIGHT_BTN_STD.PNG?E5_3NP_9_6_10_10", ResourceIds.DrawableIds.activandroid_4_hololight_btn_std_24_np3_9_6_10_10_selector, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ACTIVANDROID 4-HOLODARK_SELECT.PNG?E5_3NP_4_4_4_4", ResourceIds.DrawableIds.activandroid_4_holodark_select_23_np3_4_4_4_4_selector, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ACTIVANDROID 4-HOLODARK_ROLLOVER.PNG", ResourceIds.DrawableIds.activandroid_4_holodark_rollover_22, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ACTIVANDROID 4-HOLODARK_EDT.PNG?E5_3NP_8_8_8_8", ResourceIds.DrawableIds.activandroid_4_holodark_edt_21_np3_8_8_8_8_selector, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ACTIVANDROID 4-HOLODARK_BREAK.PNG", ResourceIds.DrawableIds.activandroid_4_holodark_break_20, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ACTIVANDROID 2_CBOX.PNG?E12_A1A6A1A6A1A6A1A6A1A6A1A6_8O", ResourceIds.DrawableIds.activandroid_2_cbox_19_selector_animh1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\80 CIRRUS0032.PNG?E5_3NP_8_8_10_10", ResourceIds.DrawableIds.a0_cirrus0032_18_np3_8_8_10_10_selector, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\NEW_COING.PNG", ResourceIds.DrawableIds.new_coing_17, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\SCREENER.PNG?E5", ResourceIds.DrawableIds.screener_16_selector, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\RESEAU.PNG?E5", ResourceIds.DrawableIds.reseau_15_selector, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\NEWS.PNG?E5", ResourceIds.DrawableIds.news_14_selector, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\MENU.PNG", ResourceIds.DrawableIds.menu_13, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\FLECHE.PNG?E5", ResourceIds.DrawableIds.fleche_12_selector, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\CONFIGURATION.PNG?E5", ResourceIds.DrawableIds.configuration_11_selector, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ACTIVANDROID 4-HOLODARK_PICT_CLOSE_16_5.PNG?E5", ResourceIds.DrawableIds.activandroid_4_holodark_pict_close_16_5_10_selector, "");
		super.ajouterFichierAssocie("E:\\MES PROJETS MOBILE\\IBFOLIO_MOBILE\\ACTIVANDROID 4-HOLODARK_BTN_STD2.PNG?E5_3NP_9_6_10_10", ResourceIds.DrawableIds.activandroid_4_holodark_btn_std2_9_np3_9_6_10_10_selector, "");
		// The web-service description is registered as a raw resource, using the same path that
		// the constructor passes to declarerWebService.
		super.ajouterFichierAssocie("E:\\Mes Projets Mobile\\IBFolio_Mobile\\IBFolio_Serveur_Push.wdsdl", ResourceIds.RawIds.quaveren_serveur_push, "");
		// The last three entries use bare file names rather than full source paths.
		super.ajouterFichierAssocie("eaglelink_256_04.png", ResourceIds.DrawableIds.eaglelink_256_04_6, "");
		// The notification sound and notification icon are registered alongside the drawable
		// resources.
		super.ajouterFichierAssocie("son_notif.mp3", ResourceIds.RawIds.son_notif_5, "");
		super.ajouterFichierAssocie("Notif_Icon2.png", ResourceIds.DrawableIds.notif_icon2_4, "");
	}

}
