package pdf;

import app.config.ValueConverter;
import app.message.MessageBundles;
import app.platform.PlatformInfo;
import app.util.Deques;
import filecopy.FileUtils;
import fr.pcsoft.wdjava.print.PrintUnits;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public class PdfDocument
{
	public static final int FLAG_CLOSED = 1<<0;

	public static final double DEFAULT_SCALE = PrintUnits.toPoints(1.69);

	public int state;
	public PdfWriter out;
	public String filePath;
	public ResourceTable resources;
	public PagesObject pages;
	public Deques.IntDeque objectOffsets;
	public PdfPainter painter;
	public PageObject currentPage;
	public double pageWidth;
	public double pageHeight;
	// Zoom, décalage et rotation de la page affichée
	public double rendererZoom = 1;
	public double pageOffsetX;
	public double pageOffsetY;
	public double pageRotation;

	// Margins
	public double marginTop;
	public double marginBottom;
	public double marginLeft;
	public double marginRight;

	public PdfDocument(OutputStream pOut) throws PdfException
	{
		state = 0;
		out = null;
		resources = null;
		pages = null;
		objectOffsets = new Deques.IntDeque(10, 0);
		painter = null;
		currentPage = null;
		filePath = null;

		try
		{
			setPageSize(PrintUnits.PaperFormat.A4);

			// marges par défaut
			marginRight = marginTop = marginBottom = marginLeft = DEFAULT_SCALE;
			resources = new ResourceTable();
			pages = new PagesObject();
			out = new PdfWriter(pOut);
			out.writeLine("%PDF-1.4");
			addPage(); // fait setCurrentPage()
		}
		catch(IOException ex)
		{
			throw new PdfException(MessageBundles.getErrorMessage("#ERR_GENERIQUE_PDF"), ex.getMessage());
		}
	}

	/**
	 * <p>Create a PDF document object in write OpenMode.
	 * @param	pFile The file to write the PDF to.
	 * @exception	PdfException
	 */
	public static PdfDocument openFile(File pFile) throws PdfException
	{
		try
		{
			if(!pFile.exists())
			{
				pFile.createNewFile();
			}
			PdfDocument doc = new PdfDocument(new FileOutputStream(pFile)); 
			doc.filePath = pFile.getPath();
			return doc;
		}
		catch(IOException ex)
		{
			throw new PdfException(MessageBundles.getErrorMessage("#IMPOSSIBLE_CREER_FICHIER"), ex.getMessage());
		}
	}

	public static PdfDocument openPath(String pFilename) throws PdfException
	{
		return openFile(FileUtils.toFile(pFilename));
	}


	/**
	 * <p>Releases the resources used, closing the output stream if the document is not already closed.</p>
	 */
	public void release()
	{
		if(out!=null)
		{
			if((state & FLAG_CLOSED)==0)
			{
				try
				{
					out.close();
				}
				catch(IOException ex)
				{
					// ignorée
				}
			}
		}
		if(pages!=null)
		{
			pages.release();
			pages = null;
		}
		if(resources!=null)
		{
			resources.release();
			resources = null;
		}
		objectOffsets = null;
		if(painter!=null)
		{
			painter.release();
			painter = null;
		}
		currentPage = null;
	}

	/**
	 * <p>Adds a new page and makes it the current page.
	 * The contents of the previous page are written first.
	 * throws a PdfException
	 */
	public final PageObject addPage() throws PdfException
	{
		try
		{
			checkOpen();
			PageObject page = new PageObject(this);
			if(pages.getPageCount() > 0L)
			{
				writeObject(pages.getLastPage().contents);
			}
			pages.addPage(page);
			setCurrentPage(page);
			return page;
		}
		catch(IOException ex)
		{
			throw new PdfException(MessageBundles.getErrorMessage("#ERR_GENERIQUE_PDF"), ex.getMessage());
		}
	}
	/**
	 * <p>set margins.
	 * @param	p_top
	 * @param	p_left
	 * @param	p_right
	 * @param	p_bottom
	 */
	public final void setMargins(double p_top, double p_left, double p_right, double p_bottom)
	{
		this.marginTop = p_top;
		this.marginLeft = p_left;
		this.marginRight = p_right;
		this.marginBottom = p_bottom;
	}


	/**
	 * <p>add a font to use.
	 * @param	pFont The font to add.
	 * @exception	PdfException
	 */
	public final void addFont(PdfFont pFont) throws PdfException
	{
		try
		{
			checkOpen();
			if(resources==null||resources.getFont(pFont.getName())==null)
			{
				FontDictionary fontDict = new FontDictionary(pFont.getName(),pFont.getMetrics().getEncoding());
				if(resources.addFont(fontDict))
				{
					writeObject(fontDict);
				}
			}
		}
		catch(IOException ex)
		{
			throw new PdfException(MessageBundles.getErrorMessage("#ERR_GENERIQUE_PDF"), ex.getMessage());
		}
	}


	/**
	 * <p>Add an image.
	 * @param	image
	 * @exception	PdfException
	 */
	public final void addImage(ImageObject image) throws PdfException
	{
		try
		{
			checkOpen();
			if(resources.addImage(image))
			{
				writeObject(image);
			}

		}
		catch(IOException ex)
		{
			throw new PdfException(MessageBundles.getErrorMessage("#ERR_GENERIQUE_PDF"), ex.getMessage());
		}
	}
	/**
	 * <p>set default page size.
	 * @param	pSize
	 */
	public final void setPageSize(PrintUnits.PaperFormat pSize)
	{
		pageWidth = PrintUnits.toPoints(pSize.width);
		pageHeight = PrintUnits.toPoints(pSize.height);
	}

	/**
	 * <p>Closes the document, writing the end of the file first if pFinish is true.
	 * @exception	PdfException
	 */
	public final void close(boolean pFinish) throws PdfException
	{
		try
		{
			if(pFinish)
			{
				finish();
			}
			if(out!=null)
			{
				out.close();
			}
		}
		catch(IOException ex)
		{
			throw new PdfException(MessageBundles.getErrorMessage("#ERR_GENERIQUE_PDF"), ex.getMessage());
		}
		finally
		{
			state|=FLAG_CLOSED;
		}

	}

	/**
	 * <p>Indicates whether the page is in portrait orientation.
	 * @return	true if the page height is at least the page width.
	 */
	public final boolean isPortrait()
	{
		return pageHeight >= pageWidth;
	}

	/**
	 * <p>Return a FontDictionary object referenced by the given name or null if it doesnt exist in resources.
	 * @param	pName
	 * @return	Return null if the font is not found.
	 */
	public final FontDictionary getResource(String pName)
	{
		if(resources!=null)
		{
			return resources.getFont(pName);
		}
		else
		{
			return null;
		}
	}

	/**
	 * <p>write xref part.
	 * @exception	IOException
	 */
	public final void writeXref() throws IOException
	{
		checkOpen();
		String[] xref = {"0 ", ""};
		int size = objectOffsets.size();
		out.writeLine("xref");
		xref[1] = String.valueOf(size + 1); //+1 because there should be an empty entry (0 offset) for item 0
		out.writeLines(xref);
		out.writeLine("0000000000 65535 f ");
		StringBuilder buffer = new StringBuilder(size * 19);
		for(int index = 0; index < size; index++)
		{
			String numStr = String.valueOf(objectOffsets.get(index));
			for(int i = 0; i < 10 - numStr.length(); i++)
			{
				buffer.append('0');
			}
			buffer.append(numStr);
			buffer.append(" 00000 n \n");
		}
		out.writeText(buffer.toString());
	}


	/**
	 * <p>Throws an IOException if the document is closed.
	 * @exception	IOException
	 */
	public final void checkOpen() throws IOException
	{
		if((state&FLAG_CLOSED)==FLAG_CLOSED)
		{
			throw new IOException("Document closed.");
		}
	}

	/**
	 * <p>Sets the current page reference and attaches the painter to it.
	 */
	public final void setCurrentPage(PageObject page)
	{
		if(page!=currentPage)
		{
			this.currentPage = page;
			if(painter!=null)
			{
				painter.setGraphics(page);
			}
		}
	}


	public final void setOrientation(boolean p_portrait)
	{
		if(p_portrait!=isPortrait())
		{
			// échange largeur et hauteur
			double temp = pageHeight;
			pageHeight = pageWidth;
			pageWidth = temp;
		}
	}

	/**
	 * <p>Writes the remaining objects, the cross-reference table and the trailer.
	 */
	public final void finish() throws IOException
	{
		checkOpen();
		writeObject(pages.getLastPage().contents);
		writeObject(resources);
		PdfObject info = new PdfObject()
		{
			@Override
			public void writeBody(PdfDocument p_document) throws IOException
			{
				PdfWriter out = p_document.out;
				out.writeDictStart();
				out.writeLines("/Producer (WinDev ", String.valueOf(310).substring(0, 2), ".0 Java/Android (", PlatformInfo.getDescription(), "))");
				out.writeLines("/CreationDate (D:", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()), ")");
				out.writeDictEnd();
			}
			@Override
			public void release()
			{
				// Nothing to release
			}
		};
		writeObject(info);
		writeObject(pages);
		Iterator<PageObject> itr = pages.pageIterator();
		if(itr!=null)
		{
			while(itr.hasNext())
			{
				writeObject(itr.next());
			}

		}
		PdfObject catalog = new PdfObject()
		{
			@Override
			public void writeBody(PdfDocument doc) throws IOException
			{
				PdfWriter out = doc.out;
				out.writeDictStart();
				out.writeLine("/Type /Catalog");
				out.writeLines("/Pages ", String.valueOf(doc.pages.objectNumber), " 0 R");
				out.writeDictEnd();
			}
			@Override
			public void release()
			{
				// Nothing to release
			}
		};
		writeObject(catalog);

		int xrefStart = out.getBytesWritten();
		writeXref();
		out.writeLine("trailer");
		out.writeDictStart();
		out.writeLines("/Size ", String.valueOf(objectOffsets.size() + 1)); //+1 because there should be an empty entry (0 offset) for item 0
		out.writeLines("/Root ", String.valueOf(objectOffsets.size()), " 0 R");
		out.writeLines("/Info ", String.valueOf(info.objectNumber), " 0 R");
		out.writeDictEnd();
		out.writeLine("startxref");
		out.writeLine(String.valueOf(xrefStart));
		out.writeLine("%%EOF");
		out.flush();
	}




	/**
	 * <p>Records the object's offset and writes the object to the document.
	 * @param pObject
	 * @exception IOException
	 */
	public final void writeObject(PdfObject pObject) throws IOException
	{
		objectOffsets.addLast(out.getBytesWritten());
		pObject.write(objectOffsets.size(), this);

	}

	/**
	 * Retourne la hauteur de la page PDF.
	 */
	public final double getPageHeight()
	{
		return this.pageHeight;
	}

	/**
	 * Retourne la largeur de la page PDF.
	 */
	public final double getPageWidth()
	{
		return this.pageWidth;
	}

	/**
	 * Retourne la liste des pages PDF.
	 */
	public final PagesObject getPages()
	{
		return this.pages;
	}

	/**
	 * Retourne la page courante PDF.
	 */
	public final PageObject getCurrentPage()
	{
		return this.currentPage;
	}

	/**
	 * Retourne le chemin du fichier PDF.
	 */
	public final String getFilePath()
	{
		return this.filePath;
	}

	/**
	 * Retourne le renderer PDF, créé à la demande.
	 */
	public final PdfPainter getPainter()
	{
		if(this.painter==null)
		{
			this.painter = new PdfPainter(this.currentPage);
		}
		return this.painter;
	}

	/**
	 * Retourne la liste des ressources PDF.
	 */
	public final ResourceTable getResources()
	{
		return this.resources;
	}

	/**
	 * Retourne la marge droite PDF.
	 */
	public final double getMarginRight()
	{
		return this.marginRight;
	}

	/**
	 * Retourne la marge gauche PDF.
	 */
	public final double getMarginLeft()
	{
		return this.marginLeft;
	}

	/**
	 * Retourne la marge basse PDF.
	 */
	public final double getMarginBottom()
	{
		return this.marginBottom;
	}

	/**
	 * Retourne la marge haute PDF.
	 */
	public final double getMarginTop()
	{
		return this.marginTop;
	}

	/**
	 * Retourne le flux d'écriture PDF.
	 */
	public final PdfWriter getWriter()
	{
		return this.out;
	}








	// ///////////////////////////////////////////////////////////////////////// 
	// Flux de sortie PDF qui compte les octets écrits (pour la table xref)
	public static class PdfWriter extends BufferedOutputStream
	{
		public static final byte NEWLINE_BYTE = '\n';
		public static final byte ANGLE_OPEN_BYTE = '<';
		public static final byte ANGLE_CLOSE_BYTE = '>';
		public static final String LATIN1_CHARSET = "ISO-8859-1";

		public int bytesWritten = 0;

		public PdfWriter(OutputStream pBufout)
		{
			super(pBufout);
		}

		public final void writeLine(String p_text) throws IOException
		{
			write(ValueConverter.getBytesWithCharset(p_text, LATIN1_CHARSET));
			write(NEWLINE_BYTE);
		}
		public final void writeText(String pLine) throws IOException
		{
			write(ValueConverter.getBytesWithCharset(pLine, LATIN1_CHARSET));
		}

		public final int getBytesWritten()
		{
			return bytesWritten;

		}
		public final void writeDictEnd() throws IOException
		{
			write(ANGLE_CLOSE_BYTE);
			write(ANGLE_CLOSE_BYTE);
			write(NEWLINE_BYTE);
		}

		// Writes
		@Override
		public synchronized void write(int b) throws IOException
		{
			super.write(b);
			bytesWritten++;
		}

		@Override
		public synchronized void write(byte[] pBytes, int pOffset, int pLength) throws IOException
		{
			super.write(pBytes, pOffset, pLength);
			bytesWritten += pLength;
		}

		public final void writeDictStart() throws IOException
		{
			write(ANGLE_OPEN_BYTE);
			write(ANGLE_OPEN_BYTE);
			write(NEWLINE_BYTE);
		}

		public final void writeLines(String... pLines) throws IOException
		{
			String	line;
			for(int i = 0,nb = pLines.length; i<nb; i++)
			{
				line = pLines[i];
				write(ValueConverter.getBytesWithCharset(line, LATIN1_CHARSET));
			}
			write(NEWLINE_BYTE);
		}

		// Streams / Deflate

		public final byte[] deflate(String pContent) throws IOException
		{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DeflaterOutputStream out = null;
			try
			{
				out = new DeflaterOutputStream(outStream);
				out.write(ValueConverter.getBytesWithCharset(pContent, LATIN1_CHARSET));
				out.finish();
			}
			finally
			{
				if(out!=null)
				{
					out.close();
				}
			}
			return outStream.toByteArray();
		}

		public final void writeDeflated(String pContent) throws IOException
		{
			Deflater deflater = new Deflater();
			try
			{
				DeflaterOutputStream out = new DeflaterOutputStream(this, deflater);
				out.write(ValueConverter.getBytesWithCharset(pContent, LATIN1_CHARSET));
				out.finish();
			}
			finally
			{
				deflater.end();
			}
		}
		public final void writeNewline() throws IOException
		{
			write(NEWLINE_BYTE);
		}

		public final void writeEmptyLine() throws IOException
		{

			writeText("endstream");
			write(NEWLINE_BYTE);
		}

		public final void writeEmptyBlock() throws IOException
		{
			writeText("stream");
			write(NEWLINE_BYTE);
		}

		public final void noOp()
		{
		}
	}

}
