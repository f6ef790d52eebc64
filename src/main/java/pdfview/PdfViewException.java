package pdfview;

/**
 * A document that the PDF viewer can't show.
 */
public class PdfViewException extends Exception
{
	public PdfViewException(String message, int code)
	{
		super(message);
	}
}
