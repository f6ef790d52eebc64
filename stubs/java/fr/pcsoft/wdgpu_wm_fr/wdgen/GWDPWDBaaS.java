/*
 * Stand-in for the user groupware's own project (an external component, a sign-in service that can't be had
 * here), which app.gpw.GpwManager looks up by name and app.gpw.GpwBridge calls through its
 * collection COL_BAAS. A sign-in service is not rebuilt: every login, sign-up and password reset is refused,
 * the refusal being the last error (nGetLastError, sGetLastError) that GpwBridge reads after each call; the
 * other procedures answer that nobody is signed in (no user, provider, right, version or address).
 */
package fr.pcsoft.wdgpu_wm_fr.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDComposantExterne;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;

public class GWDPWDBaaS extends WDComposantExterne
{
	public GWDPWDBaaS()
	{
		ajouterCollectionProcedures(new BaaS());
	}

	public static class BaaS extends WDCollProcAndroid
	{
		private static final String REFUS = "Connexion refusée : aucun service d'authentification.";

		private int codeErreur;
		private String messageErreur = "";

		BaaS()
		{
			super(0L, 0);
		}

		@Override public WDProjet getProjet() { return AppContextHolder.instance.getProjectInstance(GWDPWDBaaS.class); }
		@Override public String getNomCollection() { return "COL_BAAS"; }
		@Override public IWDEnsembleElement getEnsemble() { return getProjet(); }

		private WDObjet reponse(WDObjet valeur)
		{
			codeErreur = 0;
			messageErreur = "";
			return valeur;
		}

		private WDObjet refus(WDObjet valeur)
		{
			codeErreur = 1;
			messageErreur = REFUS;
			return valeur;
		}

		public WDObjet fWD_setParametre(WDObjet... parametres) { return reponse(null); }
		public WDObjet fWD_setParametreLiveUpdate(WDObjet... parametres) { return reponse(null); }
		public WDObjet fWD_nOuvreLogin(WDObjet retourLogin, WDObjet modeProduction) { return refus(new WDEntier4(0)); }
		public WDObjet fWD_bufAuthLogin(WDObjet utilisateur, WDObjet retour, WDObjet erreur) { return refus(new WDBuffer()); }
		public WDObjet fWD_bufLoginConnecte(WDObjet erreur, WDObjet erreurTrouvee, WDObjet login, WDObjet motDePasse, WDObjet utilisateur) { return refus(new WDBuffer()); }
		public WDObjet fWD_bufAuthConnecte(WDObjet message, WDObjet erreurTrouvee, WDObjet utilisateur) { return refus(new WDBuffer()); }
		public WDObjet fWD_bufAuthTokenConnecte(WDObjet message, WDObjet utilisateur) { return refus(new WDBuffer()); }
		public WDObjet fWD_bufTokenConnecte(WDObjet message, WDObjet utilisateur) { return refus(new WDBuffer()); }
		public WDObjet fWD_nAjouteUtilisateur(WDObjet utilisateur) { return refus(new WDEntier4(0)); }
		public WDObjet fWD_nReinitialisationMotDePasse(WDObjet login) { return refus(new WDEntier4(0)); }
		public WDObjet fWD_deconnecteUtilisateur() { return reponse(null); }
		public WDObjet fWD_sRechercheUtilisateur(WDObjet login) { return reponse(new WDChaine("")); }
		public WDObjet fWD_sRecupListeUtilisateur() { return reponse(new WDChaine("")); }
		public WDObjet fWD_recupInfoUtilisateur(WDObjet session) { return reponse(new WDChaine("")); }
		public WDObjet fWD_recupInfoUtilisateurComplet(WDObjet utilisateur) { return reponse(null); }
		public WDObjet fWD_bAjouteUtilisateurDansGroupe(WDObjet utilisateur, WDObjet groupe) { return reponse(new WDBooleen(false)); }
		public WDObjet fWD_nInitParcoursProvider() { return reponse(new WDEntier4(0)); }
		public WDObjet fWD_sGetInfoProvider(WDObjet indice) { return reponse(new WDChaine("")); }
		public WDObjet fWD_bGestionDroitActive() { return reponse(new WDBooleen(false)); }
		public WDObjet fWD_bAutoriseElement(WDObjet element, WDObjet identifiant) { return reponse(new WDBooleen(false)); }
		public WDObjet fWD_sEnumereDroit(WDObjet fenetre, WDObjet etat) { return reponse(new WDChaine("")); }
		public WDObjet fWD_bActiveVerifBiometrique(WDObjet autorisation) { return reponse(new WDBooleen(false)); }
		public WDObjet fWD_bVerifBiometriqueActive() { return reponse(new WDBooleen(false)); }
		public WDObjet fWD_bAppliChangeParametre(WDObjet parametre, WDObjet valeur) { return reponse(new WDBooleen(false)); }
		public WDObjet fWD_sAppliParametre(WDObjet parametre) { return reponse(new WDChaine("")); }
		public WDObjet fWD_sAppliInfoVersion(WDObjet versions) { return reponse(new WDChaine("")); }
		public WDObjet fWD_sAppliListeVersion() { return reponse(new WDChaine("")); }
		public WDObjet fWD_nAppliMAJDisponible() { return reponse(new WDEntier4(0)); }
		public WDObjet fWD_sGetURL(WDObjet baas) { return reponse(new WDChaine("")); }
		public WDObjet fWD_sGetURLDownload(WDObjet baas) { return reponse(new WDChaine("")); }
		public WDObjet fWD_nGetLastError() { return new WDEntier4(codeErreur); }
		public WDObjet fWD_sGetLastError() { return new WDChaine(messageErreur); }
	}

	@Override public String getAdresseEmail() { return ""; }
	@Override public String getNomSociete() { return ""; }
	@Override public String getNomConfiguration() { return ""; }
	@Override public String getNomProjet() { return "WDGPU_WM"; }
	@Override public String getVersionApplication() { return ""; }
	@Override public boolean isCreationAutoFichierDonnees() { return false; }
	@Override public boolean isModeGestionFichierMultiUtilisateur() { return false; }
	@Override public String getNomAPK() { return ""; }
	@Override public String getPackageRacine() { return "fr.pcsoft.wdgpu_wm_fr"; }
	@Override public int getIdIconeApplication() { return 0; }
	@Override public int getIdNomApplication() { return 0; }
	@Override public String getNomPremiereFenetre() { return ""; }
}
