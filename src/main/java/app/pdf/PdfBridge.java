/*
 * Wraps PDF operations of the native engine. Most methods convert their file paths with
 * FileUtils.toFile and then forward their arguments to a WDJNIHelper call identified by a fixed
 * pair of numeric codes. renderPage works differently: it opens the document through PdfLoader and
 * draws a single page with WDPDFium. openDocument and openDocumentFromFile return a
 * WDPDFDocumentWL, whose documentHandle is what closeDocument and exportDocument later pass back
 * to the engine.
 */
package app.pdf;

import android.graphics.Bitmap;

import filecopy.FileUtils;

import app.message.MessageBundles;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;
import fr.pcsoft.wdjava.pdf.WDPDFDocumentWL;
import fr.pcsoft.wdjava.pdf.WDPDFium;
import fr.pcsoft.wdjava.ui.utils.WDGraphicObjects;

import java.io.File;

import logging.Logger;

import pdf.PdfException;

/**
 * Wrappeurs des propriétés PDF du moteur WinDev-natif.
 */
public class PdfBridge
{
	public static int getPageCountNative(String filePath, WDObjet password) throws WDJNIException
	{
		return WDJNIHelper.executeInt(37, 6, filePath, password);
	}

	/**
	 * Loads the document synchronously, loads the requested page and draws it into a new ARGB_8888
	 * bitmap. The finally block frees the page and the document on every path, including failures.
	 * A width or height of zero or less falls back to the page's own size: width 0 and height 300
	 * on a 600x800 page gives a 600x300 bitmap.
	 */
	public static Bitmap renderPage(String path, int pageIndex, int width, int height, String password) throws PdfException
	{
		Bitmap output = null;
		PdfLoader.LoadRequest request;
		PdfDocument source = null;
		long page = 0;
		try
		{

			// Document PDF.
			try
			{
				request = new PdfLoader.LoadRequest();
				request.keepOpen = false;
				request.password = password;
				request.path = path;
				source = PdfLoader.loadDocument(request);
				// Valid indexes run from 0 to pageCount - 1. An index outside that range is
				// reported before any native page is loaded.
				if(pageIndex < 0 || pageIndex >= source.pageCount)
					throw new PdfException(MessageBundles.getErrorMessage("ERR_NUM_PAGE_PDF_INVALIDE", path));

				page = WDPDFium.loadPage(source.handle, pageIndex);
			}
			catch(PdfLoader.LoadException | WDJNIException exc)
			{
				// Loader failures and JNI failures both become the same "cannot open"
				// PdfException, carrying the cause's message.
				throw new PdfException(MessageBundles.getErrorMessage("OUVERTURE_IMPOSSIBLE_PDF", path), exc.getMessage());
			}

			try
			{
				// Vérification des paramètres.
				if(width <= 0 || height <= 0)
				{
					WDGraphicObjects.Size original = WDPDFium.getPageSize(source.handle, pageIndex);
					width = (width > 0) ? width : original.getWidth();
					height = (height > 0) ? height : original.getHeight();
				}

				// Composition de la page PDF dans une bitmap.
				output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				WDPDFium.renderPage(page, output, 0, 0, width, height);
			}
			catch(WDJNIException exc)
			{
				throw new PdfException(MessageBundles.getErrorMessage("OUVERTURE_IMPOSSIBLE_PDF", path), exc.getMessage());
			}
		}
		finally
		{
			// page stays 0 when loading failed, so only a page that was actually loaded gets
			// closed. A failure while closing is only logged, so it does not replace an exception
			// already in flight.
			if(page != 0)
			{
				try
				{
					WDPDFium.closePage(page);
				}
				catch(WDJNIException exc)
				{
					Logger.logException(exc);
				}
			}
			// The page is released before its document, because the page was loaded from that
			// document's handle.
			if(source != null)
				source.close();
		}

		return output;
	}

	public static WDPDFDocumentWL openDocument(WDObjet filePath, WDObjet password) throws WDJNIException
	{
		// A null password is replaced by an empty WDChaine before the native call.
		return new WDPDFDocumentWL(WDJNIHelper.executeLongWithObjects(37, 10, filePath, (password == null) ? new WDChaine("") : password));
	}

	public static WDPDFDocumentWL openDocumentFromFile(String path, String fileName, WDObjet password) throws WDJNIException
	{
		java.io.File file = FileUtils.toFile(path);
		return new WDPDFDocumentWL(WDJNIHelper.executeLongWithStrings(37, 18, file.getPath(), fileName, password));
	}

	public static void closeDocument(WDPDFDocumentWL documentRepository) throws WDJNIException
	{
		WDJNIHelper.executeVoidWithLong(37, 11, documentRepository.documentHandle);
	}

	public static boolean exportDocument(WDPDFDocumentWL documentRepository, String pageName, int imageSize) throws WDJNIException
	{
		File file = FileUtils.toFile(pageName);
		return WDJNIHelper.executeBooleanWithLong(37, 9, documentRepository.documentHandle, file.getPath(), imageSize);
	}

	public static boolean checkPdfFile(String password) throws WDJNIException
	{
		return WDJNIHelper.executeBooleanWithString(37, 7, password);
	}

	public static boolean mergePdfs(String output, WDObjet[] input) throws WDJNIException
	{
		// Each entry of the caller's array is replaced in place by a WDChaine holding the
		// converted path, so the caller sees its array modified.
		for(int i = 0; i < input.length; i++)
			input[i] = new WDChaine(FileUtils.toFile(input[i].getString()).getPath());

		return WDJNIHelper.executeBooleanWithArray(37, 0, FileUtils.toFile(output).getPath(), input);
	}

	public static String getPdfProperty(String filePath, String name, WDObjet default_) throws WDJNIException
	{
		return WDJNIHelper.executeString(37, 8, filePath, name, default_);
	}

	public static boolean splitPdfs(String input, WDObjet[] output) throws WDJNIException
	{
		for(int i = 0; i < output.length; i++)
		{
			// Only entries at even indexes are converted as paths. Entries at odd indexes reach
			// the native call unchanged.
			if(i % 2 == 0)
				output[i] = new WDChaine(FileUtils.toFile(output[i].getString()).getPath());
		}

		return WDJNIHelper.executeBooleanWithArray(37, 1, FileUtils.toFile(input).getPath(), output);
	}
}
