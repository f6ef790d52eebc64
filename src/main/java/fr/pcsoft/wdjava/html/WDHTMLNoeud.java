package fr.pcsoft.wdjava.html;

import html.HtmlNodeBase;

/**
 * The WL HTML node type: one node of an HTML document that the runtime's native library parsed,
 * known by its quid there.
 */
public class WDHTMLNoeud extends HtmlNodeBase
{
	public WDHTMLNoeud()
	{
	}

	public WDHTMLNoeud(long quid)
	{
		super(quid);
	}
}
