/*
 * Stand-in for the external library project (the runtime's WDL Android: a project of its own, loaded by
 * name through wdl.bridge.WdlAndroidBridge, which can't be had here). It holds the collections of
 * procedures the bridge calls, and each procedure answers nothing: the double-authentication code is
 * refused, link, key and Markdown conversion give nothing, a mask stays empty, and geocoding reports in
 * its error parameter that no service answers.
 */
package fr.pcsoft.wdandroid_wdl.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;

public class GWDPWDAndroid_WDL extends WDProjet
{
	public GWDPWDAndroid_WDL()
	{
		ajouterCollectionProcedures(new DoubleAuthentification());
		ajouterCollectionProcedures(new ConversionVersPDF());
		ajouterCollectionProcedures(new Masque());
		ajouterCollectionProcedures(new Geocoding());
	}

	public abstract static class Collection extends WDCollProcAndroid
	{
		private final String nom;

		Collection(String nom)
		{
			super(0L, 0);
			this.nom = nom;
		}

		@Override
		public WDProjet getProjet()
		{
			return AppContextHolder.instance.getProjectInstance(GWDPWDAndroid_WDL.class);
		}

		@Override
		public String getNomCollection()
		{
			return nom;
		}

		@Override
		public IWDEnsembleElement getEnsemble()
		{
			return getProjet();
		}
	}

	public static class DoubleAuthentification extends Collection
	{
		DoubleAuthentification()
		{
			super("COL_DoubleAuthentification");
		}

		public WDObjet fWD_bDoubleAuthVerifieCode(WDObjet lienOuEmail, WDObjet code)
		{
			return new WDBooleen(false);
		}

		public WDObjet fWD_sDoubleAuthGenereLien(WDObjet lienOuEmail, WDObjet licence, WDObjet cle)
		{
			return new WDChaine("");
		}

		public WDObjet fWD_sDoubleAuthGenereCle(WDObjet texte)
		{
			return new WDChaine("");
		}
	}

	public static class ConversionVersPDF extends Collection
	{
		ConversionVersPDF()
		{
			super("ConversionVersPDF");
		}

		public WDObjet fWD__MarkdownVersPDF(WDObjet markdown, WDObjet taillePage, WDObjet fichier)
		{
			return new WDBooleen(false);
		}
	}

	public static class Masque extends Collection
	{
		Masque()
		{
			super("WDOBJ_Masque");
		}

		public WDObjet fWD_getDinoCodePostal(WDObjet pays, WDObjet modeGel, WDObjet masque)
		{
			return new WDBooleen(false);
		}

		public WDObjet fWD_getDinoMasqueTelephone(WDObjet pays, WDObjet type, WDObjet masque)
		{
			return new WDBooleen(false);
		}
	}

	public static class Geocoding extends Collection
	{
		Geocoding()
		{
			super("WDGeocoding");
		}

		public WDObjet fWD_WL_geoRecupereZone(WDObjet adresse, WDObjet geo, WDObjet erreur)
		{
			erreur.setValeur("Aucun service de géocodage");
			return new WDChaine("");
		}
	}

	@Override public String getAdresseEmail() { return ""; }
	@Override public String getNomSociete() { return ""; }
	@Override public String getNomConfiguration() { return ""; }
	@Override public String getNomProjet() { return "WDAndroid_WDL"; }
	@Override public String getVersionApplication() { return ""; }
	@Override public boolean isCreationAutoFichierDonnees() { return false; }
	@Override public boolean isModeGestionFichierMultiUtilisateur() { return false; }
	@Override public String getNomAPK() { return ""; }
	@Override public String getPackageRacine() { return "fr.pcsoft.wdandroid_wdl"; }
	@Override public int getIdIconeApplication() { return 0; }
	@Override public int getIdNomApplication() { return 0; }
	@Override public String getNomPremiereFenetre() { return ""; }
}
