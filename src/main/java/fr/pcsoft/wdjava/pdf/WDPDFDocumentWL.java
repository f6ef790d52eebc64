package fr.pcsoft.wdjava.pdf;

import fr.pcsoft.wdjava.core.WDObjet;

/** A PDF document (the WL type pdfDocument): the document of the runtime's PDF module at its handle, 0 for none. */
public class WDPDFDocumentWL extends WDObjet
{
	public final long documentHandle;

	public WDPDFDocumentWL()
	{
		this(0);
	}

	public WDPDFDocumentWL(long documentHandle)
	{
		this.documentHandle = documentHandle;
	}
}
