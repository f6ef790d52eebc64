/*
 * Turns a LoadRequest into an open PdfDocument. loadDocument does this synchronously. loadAsync
 * does it on AsyncTask's thread pool and hands the result to a LoadListener in onPostExecute. Raw
 * bytes take priority over a path. A path is tried first as a network URL, then as a named
 * resource, then as a local file. Every failure, including JNI errors, is reported as a
 * LoadException.
 */
package app.pdf;

import android.os.AsyncTask;
import android.webkit.URLUtil;

import filecopy.FileUtils;

import app.message.MessageBundles;
import app.resource.ResourceLoader;
import app.util.ArrayUtils;
import app.util.StreamUtils;
import app.util.StringUtils;

import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.pdf.WDPDFium;

import java.io.IOException;
import java.net.URL;

import logging.Logger;

/**
 * Gestionnaire de documents PDF.
 */
public class PdfLoader
{
	/**
	 * Demande de chargement d'un nouveau document PDF.
	 */
	public static final class LoadRequest
	{
		/**
		 * Mot de passe qui permet ouverture du document (si la sécurité est activée).
		 */
		public String password = null;
		/**
		 * Chemin, URL ou nom de ressource du fichier PDF.
		 */
		public String path = null;
		/**
		 * Données brutes du fichier PDF.
		 */
		public byte[] data = null;
		/**
		 * Indicateur de conservation du document ouvert.
		 */
		public boolean keepOpen = false;
	}

	/**
	 * Exception levée lors d'un problème de chargement du PDF (fichier / réseau / processeur).
	 */
	public static final class LoadException extends Exception
	{
		public LoadException(String detailMessage)
		{
			super(detailMessage);
		}

		public LoadException(Throwable cause)
		{
			super(cause);
		}
	}

	public interface LoadListener
	{
		void onLoaded(PdfDocument document);

		void onFailed(LoadException exc);
	}

	private static final class LoadTask extends AsyncTask<LoadRequest, Void, PdfDocument>
	{

		private LoadListener listener = null;
		/**
		 * Written by doInBackground when loading fails, then read by onPostExecute to choose
		 * between the two listener callbacks.
		 */
		private LoadException error = null;

		public LoadTask(LoadListener listener)
		{
			this.listener = listener;
		}

		@Override
		protected PdfDocument doInBackground(LoadRequest... params)
		{
			try
			{
				// Only the first request passed to execute is loaded.
				return loadDocument(params[0]);
			}
			catch(LoadException e)
			{
				error = e;
				return null;
			}
		}

		@Override
		protected void onPostExecute(PdfDocument document)
		{
			// A null document means error was set. If both are null, the else branch calls
			// onFailed with null.
			Logger.checkState(document != null || error != null, "Document PDF non décodé mais pas d'exception.");
			if(document != null && error == null)
				listener.onLoaded(document);
			else
				// Erreur.
				listener.onFailed(error);
		}
	}

	/**
	 * Charge une source PDF (chemin ou donnée brute).
	 */

	public static AsyncTask loadAsync(LoadRequest requestTemplate, LoadListener listener)
	{
		LoadTask tache = new LoadTask(listener);
		// THREAD_POOL_EXECUTOR lets several loads run in parallel instead of queuing on
		// AsyncTask's default serial executor.
		tache.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, requestTemplate);
		return tache;
	}

	public static PdfDocument loadDocument(LoadRequest requestTemplate) throws LoadException
	{
		try
		{
			final PdfDocument result;

			// Non-empty data wins. In that case path is not used to locate the source.
			if(!ArrayUtils.isNullOrEmpty(requestTemplate.data))
			{
				Logger.warnIf(StringUtils.isEmpty(requestTemplate.path), "La source du document a été spécifiée sous deux formats.");
				result = new PdfDocument(WDPDFium.openDocumentFromBytes(requestTemplate.data, requestTemplate.password));
			}
			else if(!StringUtils.isEmpty(requestTemplate.path))
			{
				byte[] data;
				try
				{
					if(URLUtil.isNetworkUrl(requestTemplate.path))
					{
						// The whole remote file is downloaded into memory, then opened from bytes,
						// just like raw data.
						data = StreamUtils.readAllBytes(new URL(requestTemplate.path).openStream());
						result = new PdfDocument(WDPDFium.openDocumentFromBytes(data, requestTemplate.password));
					}
					else
					{
						int resourceId = ResourceLoader.findResourceId(requestTemplate.path);
						// An id of 0 or more counts as a resource. A negative id sends the path
						// down the local-file branch.
						if(resourceId >= 0)
						{
							data = StreamUtils.readAllBytes(ResourceLoader.openResourceStream(resourceId));
							result = new PdfDocument(WDPDFium.openDocumentFromBytes(data, requestTemplate.password));
						}
						else
						{
							java.io.File file = FileUtils.toFile(requestTemplate.path);

							// Lever une exception si le fichier n'existe pas.
							if(!file.exists())
								throw new LoadException(MessageBundles.getErrorMessage("ERREUR_HF_ACCES_FICHIER_EXTERNE", file.getPath()));

							result = new PdfDocument(WDPDFium.openDocumentFromPath(requestTemplate.path, requestTemplate.password));
						}
					}
				}
				catch(IOException e)
				{
					// Any IOException from the download or from reading the resource becomes a
					// "cannot load" message naming the path.
					throw new LoadException(MessageBundles.getErrorMessage("CHARGEMENT_IMPOSSIBLE", requestTemplate.path));
				}
			}
			else
			{
				throw new LoadException("La source du document PDF n'a pas été renseignée.");
			}
			return result;
		}
		catch(WDJNIException exc)
		{
			// JNI errors from opening the document or reading its page count keep the original
			// exception as the cause.
			throw new LoadException(exc);
		}
	}
}
