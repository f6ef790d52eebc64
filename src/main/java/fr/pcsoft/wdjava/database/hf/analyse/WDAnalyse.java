package fr.pcsoft.wdjava.database.hf.analyse;

import android.content.Context;

import analysis.xml.AnalysisHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;

/**
 * The project's analysis: its name and the password of its files. Its description (the files,
 * items, keys and connections) ships as the raw resource of the same name; when the application has
 * it, AnalysisHandler reads it into the HF context as the project declares the analysis.
 */
public class WDAnalyse
{
	private final String nom;
	private final String motDePasse;
	private final byte[] description;

	public WDAnalyse(String nom, String motDePasse)
	{
		this.nom = nom;
		this.motDePasse = motDePasse;
		this.description = lireRessource(AppContextHolder.instance.context, nom);
		if (description != null)
		{
			charger(description);
		}
	}

	/** Gives the connections and files of the description to the HF context. */
	private void charger(byte[] description)
	{
		try
		{
			SAXParserFactory fabrique = SAXParserFactory.newInstance();
			fabrique.setNamespaceAware(true);
			fabrique.newSAXParser().parse(new ByteArrayInputStream(description), new AnalysisHandler(WDHF_Contexte.V0()));
		}
		catch (Exception e)
		{
			WDErreurManager.declencherErreur("L'analyse <" + nom + "> est illisible : " + e.getMessage());
		}
	}

	public String getNom()
	{
		return nom;
	}

	public String getMotDePasse()
	{
		return motDePasse;
	}

	/** The description of the analysis, null when the application has no resource of that name. */
	public byte[] getDescription()
	{
		return description;
	}

	private static byte[] lireRessource(Context contexte, String nom)
	{
		int id = contexte == null ? 0 : contexte.getResources().getIdentifier(nom, "raw", contexte.getPackageName());
		if (id == 0)
		{
			return null;
		}
		try (InputStream in = contexte.getResources().openRawResource(id))
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			return out.toByteArray();
		}
		catch (IOException e)
		{
			return null;
		}
	}
}
