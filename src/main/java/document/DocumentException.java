package document;

/** A document (a file or a content URI) that can't be opened or read. */
public class DocumentException extends Exception
{
	public DocumentException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
