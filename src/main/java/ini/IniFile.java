package ini;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * An INI file ([section] then key=value lines) as the INI functions read and write it: INILit (readValue) and
 * INIEcrit (writeValue: a Null value removes the key, a Null key the whole section).
 */
public class IniFile
{
	/** The value of the key in the section, defaut when the file, the section or the key is missing. */
	public static String readValue(String section, String cle, String defaut, String fichier)
	{
		Map<String, String> valeurs = lire(fichier).get(section);
		String valeur = valeurs == null ? null : valeurs.get(cle);
		return valeur == null ? defaut : valeur;
	}

	/** Writes (or removes) and saves the file; false when what was to be removed wasn't there or the file can't be written. */
	public static boolean writeValue(String section, WDObjet cle, WDObjet valeur, String fichier)
	{
		Map<String, Map<String, String>> sections = lire(fichier);
		boolean fait;
		if (cle.isNull())
		{
			fait = sections.remove(section) != null;
		}
		else if (valeur.isNull())
		{
			Map<String, String> valeurs = sections.get(section);
			fait = valeurs != null && valeurs.remove(cle.getString()) != null;
		}
		else
		{
			sections.computeIfAbsent(section, s -> new LinkedHashMap<>()).put(cle.getString(), valeur.getString());
			fait = true;
		}
		StringBuilder texte = new StringBuilder();
		for (Map.Entry<String, Map<String, String>> s : sections.entrySet())
		{
			texte.append('[').append(s.getKey()).append("]\n");
			for (Map.Entry<String, String> v : s.getValue().entrySet()) texte.append(v.getKey()).append('=').append(v.getValue()).append('\n');
		}
		try
		{
			Files.write(new File(fichier).toPath(), texte.toString().getBytes(StandardCharsets.UTF_8));
		}
		catch (IOException e)
		{
			return false;
		}
		return fait;
	}

	private static Map<String, Map<String, String>> lire(String fichier)
	{
		Map<String, Map<String, String>> sections = new LinkedHashMap<>();
		File f = new File(fichier);
		if (!f.isFile()) return sections;
		try
		{
			Map<String, String> valeurs = null;
			for (String ligne : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8))
			{
				ligne = ligne.trim();
				if (ligne.startsWith("[") && ligne.endsWith("]")) valeurs = sections.computeIfAbsent(ligne.substring(1, ligne.length() - 1), s -> new LinkedHashMap<>());
				else if (valeurs != null && ligne.indexOf('=') > 0) valeurs.put(ligne.substring(0, ligne.indexOf('=')), ligne.substring(ligne.indexOf('=') + 1));
			}
		}
		catch (IOException e)
		{
			// unreadable: as if empty
		}
		return sections;
	}
}
