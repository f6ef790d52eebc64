/*
 * Launches the system photo or video capture intent and waits for its outcome through a
 * CaptureResultReceiver. Mode 2 selects photo; any other value selects video. It may pre-insert an
 * empty media provider entry as the output target. On one specific device model it writes to a
 * temporary file instead. When the operation completes, the optional callback receives the result
 * path.
 */
package app.camera;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.WDObjetFactory;
import fr.pcsoft.wdjava.core.utils.WDAppUtils;

import app.util.AsyncOperation;
import app.util.DeviceInfo;

import filecopy.FileUtils;
import logging.Logger;

import java.io.File;
import java.io.IOException;

	/**
	 * Tï¿½che lanï¿½ant l'intent de capture de mï¿½dia et attendant son rï¿½sultat.
	 * <br>
	 */
	public class IntentCaptureTask extends AsyncOperation {
		public final CameraController controller;
		/**
		 * May be null. In that case markDone only sets the done flag, and the caller reads result
		 * itself.
		 */
		public final WDCallback callback;
		public final int captureMode;
		public final Activity activity;
		/**
		 * Seconds since the epoch, compared with the provider's date_added column to find the new
		 * media.
		 */
		public final long startTime;

		public IntentCaptureTask(CameraController controller,WDCallback callback,int mode,Activity activity,long startTime) {
			this.controller=controller;
			this.callback=callback;
			this.captureMode=mode;
			this.activity=activity;
			this.startTime=startTime;
		}
		
		@Override
		public void execute() {
			final Intent intentCapture = new Intent(captureMode==2 ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE);
			Uri imageUriCapture=null;
			// The empty provider entry is inserted only when the status equals 1. Otherwise
			// imageUriCapture stays null, and a null EXTRA_OUTPUT is passed.
			if(DeviceInfo.getExternalStorageStatus()==1) {
				ContentValues values = new ContentValues();
				imageUriCapture= activity.getContentResolver().insert(captureMode==2 
																		? MediaStore.Images.Media.EXTERNAL_CONTENT_URI 
																		: MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
																	values);
			}

			/*
			 * Sur Coolpix S800c, on passe par un fichier temporaire.
			 */
			String sCheminFichierTemporaire=null;
			File fichierTemp=null;
	        // On this model the output goes to a temporary file. If creating it fails, no output
	        // extra is set, and the temporary path stays null.
	        if(DeviceInfo.isDevice(DeviceInfo.DeviceModel.COOLPIX_S800C)) {
				try {
					fichierTemp=FileUtils.createTempFile("img","",null);
					intentCapture.putExtra(MediaStore.EXTRA_OUTPUT,WDAppUtils.getFileUri(fichierTemp));
					intentCapture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);						
				}
				catch(IOException e) {
					Logger.error("Impossible de cr\u00e9er le fichier temporaire.",e);
				}
			}
			else {
				intentCapture.putExtra(MediaStore.EXTRA_OUTPUT,imageUriCapture);
			}

			sCheminFichierTemporaire=fichierTemp!=null ? fichierTemp.getPath() : sCheminFichierTemporaire;
	        // On va intercepter les rï¿½sultats ï¿½ la fois de l'enregistrement video ou de la prise de photo
	        // pour un formulaire Prise de vue.
	        CaptureResultReceiver wdjavaCaptureResultReceiver=new CaptureResultReceiver(this,imageUriCapture,sCheminFichierTemporaire);
			// The receiver is registered before the activity starts, with a filter on the same
			// action as the intent, so a result arriving right after launch is not missed.
			fr.pcsoft.wdjava.core.application.AppContextHolder.registerReceiver(activity,
								wdjavaCaptureResultReceiver,
								new IntentFilter(captureMode==2 ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE),
								1);
			activity.startActivityForResult(intentCapture, captureMode==2 ? 4097 : 4098);
		}

		@Override
		public void markDone() {
			// Marks the operation done before notifying, then passes the result as a string. A
			// null result is sent as an empty string.
			this.done=true;
			if(callback!=null) {
				callback.execute(new WDObjet[]{WDObjetFactory.creerChaine(this.result!=null?this.result.toString():"")});
			}
		}

	}
