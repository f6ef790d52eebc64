package ini;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.core.WDObjet;

/** An INI file: "[section]" lines, each followed by its "key=value" lines. */
public class IniFile
{
	/** The value of the key in the section, defaut when the file, the section or the key is missing. */
	public static String readValue(String section, String cle, String defaut, String chemin)
	{
		List<String> lignes = lire(chemin);
		if (lignes == null)
		{
			return defaut;
		}
		int debut = chercherSection(lignes, section);
		for (int i = debut + 1; debut >= 0 && i < lignes.size() && !estSection(lignes.get(i)); i++)
		{
			String ligne = lignes.get(i);
			int egal = ligne.indexOf('=');
			if (egal > 0 && ligne.substring(0, egal).trim().equalsIgnoreCase(cle))
			{
				return ligne.substring(egal + 1).trim();
			}
		}
		return defaut;
	}

	/**
	 * Writes the value of the key in the section. A NULL key removes the section, a NULL value the
	 * key: false when there was none to remove, or when the file can't be written.
	 */
	public static boolean writeValue(String section, WDObjet cle, WDObjet valeur, String chemin)
	{
		List<String> lignes = lire(chemin);
		if (lignes == null)
		{
			return false;
		}
		int debut = chercherSection(lignes, section);
		int fin = debut + 1;
		while (debut >= 0 && fin < lignes.size() && !estSection(lignes.get(fin)))
		{
			fin++;
		}
		if (estNull(cle))
		{
			if (debut < 0)
			{
				return false;
			}
			lignes.subList(debut, fin).clear();
			return ecrire(lignes, chemin);
		}
		String nom = cle.getString();
		for (int i = debut + 1; debut >= 0 && i < fin; i++)
		{
			int egal = lignes.get(i).indexOf('=');
			if (egal > 0 && lignes.get(i).substring(0, egal).trim().equalsIgnoreCase(nom))
			{
				if (estNull(valeur))
				{
					lignes.remove(i);
				}
				else
				{
					lignes.set(i, nom + "=" + valeur.getString());
				}
				return ecrire(lignes, chemin);
			}
		}
		if (estNull(valeur))
		{
			return false;
		}
		if (debut < 0)
		{
			lignes.add("[" + section + "]");
			fin = lignes.size();
		}
		lignes.add(fin, nom + "=" + valeur.getString());
		return ecrire(lignes, chemin);
	}

	private static boolean estNull(WDObjet o)
	{
		return o == null || o == WDObjet.NULL;
	}

	private static boolean estSection(String ligne)
	{
		return ligne.trim().startsWith("[");
	}

	private static int chercherSection(List<String> lignes, String section)
	{
		for (int i = 0; i < lignes.size(); i++)
		{
			if (lignes.get(i).trim().equalsIgnoreCase("[" + section + "]"))
			{
				return i;
			}
		}
		return -1;
	}

	private static List<String> lire(String chemin)
	{
		try
		{
			return new ArrayList<>(Files.readAllLines(new File(chemin).toPath(), StandardCharsets.UTF_8));
		}
		catch (IOException e)
		{
			return new File(chemin).exists() ? null : new ArrayList<>();
		}
	}

	private static boolean ecrire(List<String> lignes, String chemin)
	{
		try
		{
			Files.write(new File(chemin).toPath(), lignes, StandardCharsets.UTF_8);
			return true;
		}
		catch (IOException e)
		{
			return false;
		}
	}
}
