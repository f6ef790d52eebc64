package fr.pcsoft.wdjava.core.types;

/**
 * A text given in each language of the project; the text of the current nation is taken (the
 * first language when the nation has none).
 */
public class WDChaineMultilangue
{
	private static int langue;

	/** The index (from 0) of the language the texts are taken in. */
	public static void setLangue(int indice)
	{
		langue = indice;
	}

	public static String getString(String... textes)
	{
		if (textes.length == 0) return "";
		String t = langue < textes.length ? textes[langue] : null;
		return t == null || t.isEmpty() ? textes[0] : t;
	}
}
