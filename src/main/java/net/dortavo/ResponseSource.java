/*
 * Contract for a response source: text, status code, body and error input streams, encoding,
 * content length and content type, plus a release call.
 */
package net.dortavo;

import java.io.IOException;
import java.io.InputStream;

public abstract interface ResponseSource
{
	public String getText();

	public int getStatusCode();

	public InputStream openStream() throws IOException;

	public InputStream openErrorStream() throws IOException;

	public String getEncoding();

	public int getContentLength();

	public String getContentType();

	public void release();
}
