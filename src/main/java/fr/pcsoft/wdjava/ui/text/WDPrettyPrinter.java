package fr.pcsoft.wdjava.ui.text;

/**
 * The text of a control in the formats the control supports (1: plain text). Plain text shows as
 * it is; a text in another format (markdown) shows its source text.
 */
public final class WDPrettyPrinter
{
	private WDPrettyPrinter()
	{
	}

	public static CharSequence format(String texte, int formats)
	{
		return texte;
	}
}
