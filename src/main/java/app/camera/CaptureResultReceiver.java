/*
 * Handles the result of a camera capture started by IntentCaptureTask and turns it into a file
 * path stored in task.result. On RESULT_OK it uses the returned media URI, or else the newest
 * provider entry added since the task's start time. It then resolves that URI to a file on disk,
 * optionally replacing it with the temporary file. On cancellation or another result code, it
 * deletes the provider entry created before the capture. Every path ends by unregistering the
 * receiver and calling task.deliver().
 */
package app.camera;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;

import filecopy.FileCopyException;
import filecopy.FileUtils;
import logging.Logger;

import java.io.File;

	/**
	 * Rï¿½cepteur traitant le rï¿½sultat de l'intent de capture de mï¿½dia.
	 * <br>
	 */
	public class CaptureResultReceiver extends BroadcastReceiver {
		/**
		 * Source of the capture mode, start time and activity, and the holder of the final result.
		 */
		public final IntentCaptureTask task;
		/**
		 * Provider entry inserted before the intent was launched, or null if none was created.
		 */
		public final Uri insertedUri;
		/**
		 * Temporary file the camera wrote to instead of the provider entry; null unless that path
		 * was used.
		 */
		public final String tempPath;
		
		public CaptureResultReceiver(IntentCaptureTask task,Uri insertedUri,String tempPath) {
			this.task=task;
			this.insertedUri=insertedUri;
			this.tempPath=tempPath;
		}
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				// A missing extra defaults to 0, which is not RESULT_OK (-1), so it is handled
				// like a cancellation.
				int nCodeRetour = intent.getIntExtra("WM_CODE_RETOUR_ACTIVITY", 0);
			    if (nCodeRetour == Activity.RESULT_OK) {
			        // When the camera app returns no URI, the receiver falls back to searching the
			        // media provider.
			        Uri captureImageUri = (Uri) intent.getParcelableExtra("EXTRA_URI_MEDIA");
			        if (captureImageUri == null) {
			        	// Recherche du dernier mï¿½dia ajoutï¿½ depuis le lancement de la capture
			        	// dans le provider correspondant au type de capture.
						Uri transmedia=task.captureMode==2 ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
			            // date_added is in seconds, like startTime. Descending order makes the
			            // first row the latest entry added at or after the start.
			            Cursor cursor = task.activity.getContentResolver().query(transmedia, new String[] { BaseColumns._ID, MediaColumns.DATE_ADDED }, "date_added>=?", new String[] { String.valueOf(task.startTime) }, "date_added DESC");
			            if (cursor != null) {
			                try {
			                    if (cursor.moveToFirst()) {
			                        long lTime=cursor.getLong(cursor.getColumnIndex(MediaColumns.DATE_ADDED));
			                        if (lTime >= task.startTime) {
			                            captureImageUri = Uri.withAppendedPath(transmedia, cursor
			                                    .getString(cursor.getColumnIndex(BaseColumns._ID)));
			                        }
			                    }
			                }
			                finally {
			                    cursor.close();
			                }
			            }
			        }
			        if (captureImageUri != null) {
			            // The pre-inserted entry is removed only when the capture landed
			            // elsewhere, so an entry that is the capture itself is kept.
			            if (insertedUri != null && !insertedUri.equals(captureImageUri)) {
			                // Supprime l'entrï¿½e crï¿½ï¿½e avant la capture
			                task.activity.getContentResolver().delete(insertedUri, null, null);
			            }
			            Cursor c = null;
			            try {
			                String[] sTab = { MediaColumns.DATA, BaseColumns._ID };
			                c = task.activity.getContentResolver().query(captureImageUri, sTab, null, null, null);
			                int nColumnIndex = c.getColumnIndex(MediaColumns.DATA);
			                if (c.moveToFirst()) {
				                File mediaFichier = new File(c.getString(nColumnIndex));
				                if(mediaFichier.exists()) {
				                	String sCheminCapture = mediaFichier.getPath();
				                	// The media file is deleted first and the temporary file is
				                	// then renamed into its path. If the delete fails, the rename
				                	// is skipped and the media file's own path is still reported.
				                	if(this.tempPath!=null && mediaFichier.delete()) {
				                		try {
											FileUtils.rename(tempPath, sCheminCapture);
				                		}
				                		catch(FileCopyException e) {
				                			Logger.error("Impossible de renommer le fichier temporaire.",e);
				                			// On a failed rename, task.result is left unset; the
				                			// finally block still unregisters the receiver and
				                			// delivers.
				                			return;
				                		}
				                	}
					        		task.result=sCheminCapture;
				                }
			                }
			            }
			            finally {
			                if (c != null) {
			                    c.close();
			                }
			            }
			        }
			    }
			    else if(insertedUri!=null) {
					// Capture annulï¿½e : suppression de l'entrï¿½e crï¿½ï¿½e avant la capture
					try {
						fr.pcsoft.wdjava.core.application.AppContextHolder.instance.context.getContentResolver().delete(insertedUri, null, null);
					}
					catch(Exception e) {
						Logger.error("Impossible de supprimer l'entr\u00e9e fant\u00f4me dans l'album photo.",e);
					}
				}
		    }
			finally {
				// Runs on success, cancellation, early return and exception alike, so the task is
				// always released and the receiver never stays registered.
				task.activity.unregisterReceiver(this);
				task.deliver();
			}
		}
	}
