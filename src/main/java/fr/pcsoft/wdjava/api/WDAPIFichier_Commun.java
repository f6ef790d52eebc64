package fr.pcsoft.wdjava.api;

import filecopy.FileUtils;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The WL file functions common to the platforms. A relative name leads to the current directory. */
public class WDAPIFichier_Commun
{
	/** fSep: the separator of the directories. */
	public static WDObjet fSep()
	{
		return new WDChaineU(File.separator);
	}

	public static WDObjet fFichierExiste(String nom)
	{
		return new WDBooleen(FileUtils.resolveFile(nom).isFile());
	}

	/** fSauveTexte: the file holds the text (UTF-8) and nothing else; false (ErreurDétectée) when it can't be written. */
	public static WDObjet fSauveTexte(String nom, WDObjet texte)
	{
		WDObjet.ErreurDetectee.setValeur(false);
		try
		{
			Files.write(FileUtils.getFile(nom, true).toPath(), texte.getString().getBytes(StandardCharsets.UTF_8));
			return new WDBooleen(true);
		}
		catch (IOException e)
		{
			WDAppelContexte.getContexte().c0(new WDErreurNonFatale("Impossible d'écrire le fichier <" + nom + "> : " + e, ""), false);
			return new WDBooleen(false);
		}
	}

	/** fChargeTexte: the file's text, "" (ErreurDétectée) when it can't be read. */
	public static WDObjet fChargeTexte(String nom)
	{
		WDObjet.ErreurDetectee.setValeur(false);
		try
		{
			return new WDChaineU(new String(Files.readAllBytes(FileUtils.resolveFile(nom).toPath()), StandardCharsets.UTF_8));
		}
		catch (IOException e)
		{
			WDAppelContexte.getContexte().c0(new WDErreurNonFatale("Impossible de lire le fichier <" + nom + "> : " + e, ""), false);
			return new WDChaineU("");
		}
	}
}
