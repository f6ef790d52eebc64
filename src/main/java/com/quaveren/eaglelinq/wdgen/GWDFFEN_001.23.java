package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate_Commun;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers_Commun;
import fr.pcsoft.wdjava.api.WDAPIExe;
import fr.pcsoft.wdjava.api.WDAPIFenetre_Commun;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIHash;
import fr.pcsoft.wdjava.api.WDAPINotificationPush;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.WDObjetFactory;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFFEN_001 extends WDFenetre
{
	public GWDBAKUP_IMEI mWD_BAKUP_IMEI;
	public GWDSAI_Compte mWD_SAI_Compte;
	public GWDSAI_Pseudo mWD_SAI_Pseudo;
	public GWDSAI_key mWD_SAI_key;
	
	public class GWDBTN_Login extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
				super.clicSurBoutonGauche();
				
				WDChaineU vWD_pseudo_v = new WDChaineU();
				WDEntier4 vWD_nb_mobiles = new WDEntier4();
				WDChaineU vWD_key_v = new WDChaineU();
				WDBuffer vWD_hashKey = new WDBuffer();
				{
					try
					{
						WDAPIFenetre_Commun.titreSuivant(WDContexte.compact("3F7B70C0A677ACF4E5C28A248D3D98D281DAD85E978C1080279EF058AB833C135EA5B8558E6D8C4BEF53C4DE46E23AEB"));
						WDAPIDivers_Commun.sablier(new WDBooleen(true).getInt());
						
						// Vérification des trois champs du login
						if (mWD_SAI_Compte.opEgal("", 1))
						{
							WDAPIDialogue.info(WDContexte.compact("5B3CD759342F330A3712D7E08A7BBDBBBF3092283C207F2262C07A8D74D4CDD4FEC19CE48ACBFB4C12AE1699364A61DF"));
							WDAPIDivers_Commun.donneFocusEtRetourUtilisateur(mWD_SAI_Compte);
						}
						if (mWD_SAI_Pseudo.opEgal("", 1))
						{
							WDAPIDialogue.info(WDContexte.compact("2DBE84C764B03A167B0737B9CA63176DF5C6F058DE4E65CC0B8CB57E8D09B82FBDBA5B3D77C93A7EFE28AECBE72A0E18"));
							WDAPIDivers_Commun.donneFocusEtRetourUtilisateur(mWD_SAI_Pseudo);
						}
						if (mWD_SAI_key.opEgal("", 1))
						{
							WDAPIDialogue.info("Indiquez votre clé Nuvio mobile (voir dans Nuvio..Préférences)");
							WDAPIDivers_Commun.donneFocusEtRetourUtilisateur(mWD_SAI_key);
						}
						
						// compte
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("el_compte"), WDAPIHF.getRubriqueSansCasseNiAccent("numero"), mWD_SAI_Compte);
						if (!WDAPIHF.hTrouve().getBoolean())
						{
							// Compte email non trouvé
							GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN, 1);
							WDAPIDialogue.erreur(WDContexte.compact("CF420A037763D1DD327B73C91AC79AE9B6291DBA26326168A3184CC2EAF5DC02"));
							WDAPIPersist.supprimeParametre(WDContexte.compact("10D0D21A17A3D10C9C5759EE123D34C28F27305789D0E64FC6F07DDD702B1607"));
							WDAPIDivers_Commun.donneFocusEtRetourUtilisateur(mWD_SAI_Compte);
						}
						
						// Test pseudo
						if (WDAPIHF.getFichierSansCasseNiAccent("el_compte").getRubriqueSansCasseNiAccent("pseudo").opDiff(mWD_SAI_Pseudo))
						{
							GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN, 1);
							WDAPIDialogue.erreur(WDContexte.compact("16CCD21A8E43CE540995B35AF8AAC8190E00E02BFE04D4BA285C9631544BBDD67E40E39FCBA4288F5963B2F2FC24EC38"));
							WDAPIPersist.supprimeParametre(WDContexte.compact("C7B9EF7432FA4380A51EB36641E3934E7ED760043BDC36898106914611DE69A5"));
							WDAPIDivers_Commun.donneFocusEtRetourUtilisateur(mWD_SAI_Compte);
						}
						
						// Test compte actif
						if (!WDAPIHF.getFichierSansCasseNiAccent("el_compte").getRubriqueSansCasseNiAccent("shareactif").getBoolean())
						{
							// le compte n'a pas été validé !
							GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN, 1);
							WDAPIPersist.supprimeParametre(WDContexte.compact("F3CD8105F10C40350F97F8DA8C0926AEC225BACB0771C7F9DB214DE1C59F0038"));
							WDAPIPersist.supprimeParametre(WDContexte.compact("81767C6CE45C130434CF366DF74A1E542E99BE55A2357B98587AE9DE7FC88E79"));
							mWD_BAKUP_IMEI.setValeur(WDObjetFactory.creerConst_GEN(""));
							WDAPINotificationPush.notifPushDesactive(new WDChaineU("COL_Push.DésActivationNotifPush"));
							WDAPIDialogue.erreur(WDContexte.compact("C6D6C41141D683E2E087BD41555F0203766E5F1F23BB635E7F77AED8BF6FC27FF5969B8FFF2C653868164601C53E44C92077A8AD71A30D3753ED48E737986334247C2092A699A98E8F5AF878B293C9B8"));
							WDAPIDivers_Commun.donneFocusEtRetourUtilisateur(mWD_SAI_Compte);
						}
						
						// Test id client trouvé
						if (WDAPIHF.getFichierSansCasseNiAccent("el_compte").getRubriqueSansCasseNiAccent("idclient").opEgal(0,0))
						{
							// compte non validé !
							GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN, 1);
							WDAPIPersist.supprimeParametre(WDContexte.compact("3E4D0B3EDC021F498FDDCFAF6BBBFB29E9B495687FA3632FBF80DD1DFF3B095A"));
							WDAPIPersist.supprimeParametre(WDContexte.compact("746738A60424FC74A739C82A63C4BADCBFC691C4C842A0073F4D6A797C91BE6A"));
							mWD_BAKUP_IMEI.setValeur(WDObjetFactory.creerConst_GEN(""));
							WDAPINotificationPush.notifPushDesactive(new WDChaineU("COL_Push.DésActivationNotifPush"));
							WDAPIDialogue.erreur("Vous devez d'abord lancer Nuvio au moins une fois avant d'utiliser l'appli mobile!");
							WDAPIDivers_Commun.donneFocusEtRetourUtilisateur(mWD_SAI_Compte);
						}
						else
						{
							// recherche du client rattaché au compte
							WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF.getRubriqueSansCasseNiAccent("idclient"), WDAPIHF.getFichierSansCasseNiAccent("el_compte").getRubriqueSansCasseNiAccent("idclient"));
							if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean())
							{
								// client introuvable
								GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN, 1);
								WDAPIPersist.supprimeParametre(WDContexte.compact("70A25D96386BDC6A39977980B056A3595CE04CAD46D718F72760E3B4081B847E"));
								WDAPIPersist.supprimeParametre(WDContexte.compact("C193411F4E186B09E6DA35B48AD0FD08721E37A35916343900013C46A25E5CAE"));
								mWD_BAKUP_IMEI.setValeur(WDObjetFactory.creerConst_GEN(""));
								WDAPINotificationPush.notifPushDesactive(new WDChaineU("COL_Push.DésActivationNotifPush"));
								WDAPIDialogue.erreur(WDContexte.compact("AC1E886F2BE7DC3FCC4F8F3C8A792277F47B23573A68A8D5F1585CFACB338385D1CEB1977F7A8F8F414B4893415D9BAA09F26C0B20A24138DABAC59872EEB999"));
								WDAPIDivers_Commun.donneFocusEtRetourUtilisateur(mWD_SAI_Compte);
							}
						}
						
						// Test date expiration
						if (WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("dateexpimobileactif").opInf(WDAPIDate_Commun.dateSys()))
						{
							// la période de validité est épuisée
							GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN, 1);
							WDAPIPersist.supprimeParametre(WDContexte.compact("EAA86CEA44CED800B74E5C74387469743CE3503A2C97660A43DA819D1BF5D076"));
							WDAPIPersist.supprimeParametre(WDContexte.compact("71B406415CC4BBC5D43F8F4C2BAAE3FAE0C257ED34AF34D3A42D44651AD2A9ED"));
							mWD_BAKUP_IMEI.setValeur(WDObjetFactory.creerConst_GEN(""));
							WDAPINotificationPush.notifPushDesactive(new WDChaineU("COL_Push.DésActivationNotifPush"));
							WDAPIDialogue.erreur(WDContexte.compact("506A1916C5FA3626FB4C624CA5635801D7B7708634EA95FCB0539C9B58B7F1A154A7122CA905AAEC720536CC9F25B6F63F488AA75960D43911B36C190F6B2663"));
							WDAPIDivers_Commun.donneFocusEtRetourUtilisateur(mWD_SAI_Compte);
						}
						
						// le pseudo est complété s'il est trop court, puis tronqué à 10 caractères
						vWD_pseudo_v.setValeur(mWD_SAI_Pseudo);
						if (WDAPIChaine.taille(vWD_pseudo_v).opInf(10))
						{
							vWD_pseudo_v.opPlusEgal(WDContexte.compact("44A057B785448296212A9F2A30E5460FC0D107CCB7E53B8B24D4733A792E2F23"));
						}
						vWD_pseudo_v.setValeur(WDAPIChaine.tronque(vWD_pseudo_v, 10));
						// hachage du Pseudo
						// ajout, deux fois, du caractère A suivi de 3 zéros avant le hachage
						{
							final WDEntier4 AUTO_VAL0 = new WDEntier4(2);
							WDObjet vWD_i_v = new WDEntier4(1).local();
							while (vWD_i_v.opInfEgal(AUTO_VAL0)) 
							{
								vWD_pseudo_v.opPlusEgal(new WDChaineU("A").opPlus(WDAPIChaine.repete(new WDChaineU("0"), 3)));
								vWD_i_v.opPostIncrement();
							}
						}
						vWD_hashKey.setValeur(WDAPIHash.hashChaine(0, vWD_pseudo_v));
						// conversion en texte du code de chaque octet du hachage
						{
							final WDEntier4 AUTO_VAL1 = new WDEntier4(WDAPIChaine.taille(vWD_hashKey));
							WDObjet vWD_i_v = new WDEntier4(1).local();
							while (vWD_i_v.opInfEgal(AUTO_VAL1)) 
							{
								vWD_key_v.opPlusEgal(WDAPINum.numeriqueVersChaine(WDAPIChaine.asc(vWD_hashKey.extraireSousElement(vWD_i_v.getInt())), new WDChaineU(WDContexte.compact("34E5194A224C33562E2B582F92F6133277CB080FADC0D724331CACA42AB8A807"))));
								vWD_i_v.opPostIncrement();
							}
						}
						// la clé saisie doit correspondre aux 6 premiers et 8 derniers caractères, en majuscules
						if (mWD_SAI_key.opDiff(WDAPIChaine.majuscule(WDAPIChaine.gauche(vWD_key_v, 6).opPlus(WDAPIChaine.droite(vWD_key_v, 8)))))
						{
							GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN, 1);
							WDAPIPersist.supprimeParametre(WDContexte.compact("789A1F86F09FAE387779EE468324A72A868D9A41D006A3FBCAD1881CA8A4569E"));
							WDAPIPersist.supprimeParametre(WDContexte.compact("9286B36B08C11ABDA5DDE94F5E2454270629B40A243ED41468F9A595258A6DCD"));
							mWD_BAKUP_IMEI.setValeur(WDObjetFactory.creerConst_GEN(""));
							WDAPINotificationPush.notifPushDesactive(new WDChaineU("COL_Push.DésActivationNotifPush"));
							WDAPIDialogue.erreur(WDContexte.compact("2B0CCBA3112AEAE5C29E3DDA4A70AE925CC35B1FE91DF466173B3036E0B1677817CB25C83454FE07336A11E77FD6CE23"));
							WDAPIDivers_Commun.donneFocusEtRetourUtilisateur(mWD_SAI_key);
						}
						
						// Récup imei dans la base ou le sauver
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("mobile"), WDAPIHF.getRubriqueSansCasseNiAccent("imei"), GWDPIB_Folio_Mobile.getInstance().vWD_gsIMEIvirtuel);
						if (WDAPIHF.hTrouve().getBoolean())
						{
							// enregistrement existant
							if (WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("idclient").opDiff(0))
							{
								// idclient déjà rempli
								WDAPIPersist.sauveParametre(WDContexte.compact("D49D5E6A7526E7F3535771F8C16545C62B685823EC8A27EF2D9C580D99F70CA5"), WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("idclient").getString());
								WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("infoperso").setValeur(mWD_SAI_Compte);
								WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("plateforme").setValeur(WDAPIExe.exeInfo(WDContexte.compact("6DBC86C64C38F61C07954950BEFEEA6D859A27654DBE6BB865AD8BCE547682C0")).opPlus("/").opPlus(WDAPISys.sysVersionAndroid()));
								WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("mobile"));
								mWD_BAKUP_IMEI.setValeur(GWDPIB_Folio_Mobile.getInstance().vWD_gsIMEIvirtuel);
								fWD_debloque();
							}
							else
							{
								// enregistrement à rattacher au client
								// comptage des mobiles déjà déclarés pour ce client
								WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_mobilepour1client"), new WDEntier4(0), new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("idclient")});
								
								vWD_nb_mobiles.setValeur(WDAPIHF.hNbEnr(WDAPIHF.getRequeteSansCasseNiAccent("req_mobilepour1client")));
								
								if (vWD_nb_mobiles.opSupEgal(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("nbmobilemax")))
								{
									WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("mobile"));
									WDAPIPersist.supprimeParametre(WDContexte.compact("8561C8A6B42172ED4D455BDA7C176B81ED05F54EA1C77DEA528DAAAB50FB1859"));
									WDAPIPersist.supprimeParametre(WDContexte.compact("D121A0B9E1ED2C8FA77EEE27FF64B0C204328DA04C01A61F1D2CA820513D2B64"));
									mWD_BAKUP_IMEI.setValeur(WDObjetFactory.creerConst_GEN(""));
									WDAPINotificationPush.notifPushDesactive(new WDChaineU("COL_Push.DésActivationNotifPush"));
									
									GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN, 1);
									WDAPIDialogue.erreur(WDAPIChaine.chaineConstruit(new WDChaineU("Vous avez déjà installé Nuvio Mobile sur %1 autres matériels. Vous avez droit à %2 maxi!"), new String[]{vWD_nb_mobiles.getString(), WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("nbmobilemax").getString()}).getString());
									WDAPIDivers_Commun.donneFocusEtRetourUtilisateur(mWD_SAI_key);
								}
								else
								{
									WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("idclient").setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("idclient"));
									WDAPIPersist.sauveParametre(WDContexte.compact("ACCB8406DFC1D203C958D3BE4E0B2C3009DA8740F779FB00542B86304063C8C8"), WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("idclient").getString());
									WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("infoperso").setValeur(mWD_SAI_Compte);
									WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("plateforme").setValeur(WDAPIExe.exeInfo(WDContexte.compact("9A56DF95FD012300E57E8B8B796E9A2CB0C558AD85F3E9D4A5B88A5BE57F1A02")).opPlus("/").opPlus(WDAPISys.sysVersionAndroid()));
									
									WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("mobile"));
									mWD_BAKUP_IMEI.setValeur(GWDPIB_Folio_Mobile.getInstance().vWD_gsIMEIvirtuel);
									
									fWD_debloque();
								}
							}
						}
						else
						{
							// enregistrement pas encore existant
							// comptage des mobiles déjà déclarés pour ce client
							WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_mobilepour1client"), new WDEntier4(0), new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("idclient")});
							
							vWD_nb_mobiles.setValeur(WDAPIHF.hNbEnr(WDAPIHF.getRequeteSansCasseNiAccent("req_mobilepour1client")));
							
							if (vWD_nb_mobiles.opSupEgal(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("nbmobilemax")))
							{
								GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001.setProp(EWDPropriete.PROP_PLAN, 1);
								WDAPIPersist.supprimeParametre(WDContexte.compact("D8B371B2073283C5B6939D41100311939316A946E5D3689D5F16D96ADDB2B221"));
								WDAPIPersist.supprimeParametre(WDContexte.compact("A693683A41CD696E128B39A11A1088B6ABFE3A4CC94A3CA2CFE3E2D021B6E9EB"));
								mWD_BAKUP_IMEI.setValeur(WDObjetFactory.creerConst_GEN(""));
								WDAPINotificationPush.notifPushDesactive(new WDChaineU("COL_Push.DésActivationNotifPush"));
								WDAPIDialogue.erreur(WDAPIChaine.chaineConstruit(new WDChaineU("Vous avez déjà installé Nuvio Mobile sur %1 autres matériels. Vous avez droit à %2 maxi!"), new String[]{vWD_nb_mobiles.getString(), WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("nbmobilemax").getString()}).getString());
								WDAPIDivers_Commun.donneFocusEtRetourUtilisateur(mWD_SAI_key);
							}
							else
							{
								WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("mobile"));
								WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("imei").setValeur(GWDPIB_Folio_Mobile.getInstance().vWD_gsIMEIvirtuel);
								WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("idclient").setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("idclient"));
								WDAPIPersist.sauveParametre(WDContexte.compact("51496B5B26544482AF3F0AC3E9A6CFC09B9FFE52E98E9E935B5F3303D89941B5"), WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("idclient").getString());
								WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("infoperso").setValeur(mWD_SAI_Compte);
								WDAPIHF.getFichierSansCasseNiAccent("mobile").getRubriqueSansCasseNiAccent("plateforme").setValeur(WDAPIExe.exeInfo(WDContexte.compact("C8DC66522CFDA379CAEE21583B45F4953D11E44D97AC5EEFB3B42A02FCC0362F")).opPlus("/").opPlus(WDAPISys.sysVersionAndroid()));
								
								WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("mobile"));
								mWD_BAKUP_IMEI.setValeur(GWDPIB_Folio_Mobile.getInstance().vWD_gsIMEIvirtuel);
								
								fWD_debloque();
							}
						}
					}
					catch(WDErreurNonFatale | WDException arg)
					{
						arg.catch_GEN();
					}
					finally
					{
						WDAPIDivers_Commun.sablier(new WDBooleen(false).getInt());
					}
				}
				
			}
	}
}
