package app.camera;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.media.MediaRecorder;
import android.os.Build;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.geo.WDGeoPosition;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;

import app.activity.ActivityIntents;
import app.config.Tag;
import app.config.ValueConverter;
import app.message.MessageBundles;
import app.scheduling.ChartConstants;
import app.util.AsyncOperation;
import app.util.DeviceInfo;
import app.util.MessageLoop;
import app.util.StringUtils;
import cache.ImageLoader;
import compat.AndroidVersion;
import compat.PlatformSupport;
import filecopy.FileUtils;
import logging.Logger;

/**
 * Gestionnaire de camï¿½ra et d'enregistrement de mï¿½dias.
 *
 * <p>Fournit une abstraction de haut niveau au dessus de la classe {@link
 * Camera} comprenant la visualisation et l'enregistrement de mï¿½dias numï¿½riques.
 */
public class CameraController {

	/**
	 * Paramï¿½tres de la camï¿½ra.
	 */
	public static final String 
		CAMERA_PARAM					= "camera",
		ROTATION_AUTO					= "rotation-auto",
		CAMERA_FRONT					= "camera-front",
		CAMERA_BACK						= "camera-back",
		FLASH_MODE						= "flash-mode",
		ISO				  				= "iso",
		PICTURE_SIZE					= "picture-size",
		EFFECT					      	= "effect",
		EFFECT_SEPIA					= "sepia",
		EFFECT_NEGATIVE					= "negative",
		EFFECT_AQUA						= "aqua",
		EFFECT_NONE						= "none",
		EFFECT_MONO						= "mono",
		EFFECT_SOLARIZE					= "solarize",
		FLASH_MODE_ON					= "on",
		FLASH_MODE_OFF					= "off",
		FLASH_MODE_TORCH				= "torch",
		FLASH_MODE_AUTO					= "auto",
		FLASH_MODE_RED_EYE				= "red-eye",
		FOCUS_MODE			      		= "focus-mode",
		FOCUS_MODE_AUTO					= "auto",
		FOCUS_MODE_EDOF		         	= "edof",
		FOCUS_MODE_FIXED          		= "fixed",
		FOCUS_MODE_MACRO         		= "macro",
		ISO_AUTO        	       		= "auto",
		FOCUS_MODE_INFINITY             = "infinity",
		FOCUS_MODE_CONTINUOUS_VIDEO     = "continuous-video",
		FOCUS_MODE_CONTINUOUS_PICTURE   = "continuous-picture",
		WHITE_BALANCE       		    = "whitebalance",
		WHITE_BALANCE_AUTO        	            = "auto",
		WHITE_BALANCE_INCANDESCENT              = "incandescent",
		WHITE_BALANCE_FLUORESCENT       	    = "fluorescent",
		WHITE_BALANCE_DAYLIGHT      	        = "daylight",
		WHITE_BALANCE_CLOUDY_DAYLIGHT           = "cloudy-daylight",
		WHITE_BALANCE_TWILIGHT      	        = "twilight",
		WHITE_BALANCE_SHADE                     = "shade",
		WHITE_BALANCE_WARM_FLUORESCENT          = "warm-fluorescent",
		ZOOM_KEY               		    = "zoom",
		ZOOM_SUPPORTED              	        = "zoom-supported",
		ZOOM_RATIOS              	            = "zoom-ratios",
		GEOPOSITION           		            = "geoposition",
		GPS_LATITUDE		            		= "gps-latitude",
		GPS_LONGITUDE		      		        = "gps-longitude",
		GPS_ALTITUDE        	        		= "gps-altitude",
		GPS_TIMESTAMP        	        		= "gps-timestamp",
		JPEG_QUALITY        	        		= "jpeg-quality",
		ROTATION        		                = "rotation",
		ANTIBANDING                     		= "antibanding",
		ANTIBANDING_AUTO              	        = "auto",
		ANTIBANDING_50HZ                        = "50hz",
		ANTIBANDING_60HZ              		    = "60hz",
		ANTIBANDING_OFF             	        = "off",
		SCENE_MODE             		            = "scene-mode",
		SCENE_AUTO              	            = "auto",
		SCENE_ACTION              	            = "action",
		SCENE_PORTRAIT              	        = "portrait",
		SCENE_LANDSCAPE                         = "landscape",
		SCENE_NIGHT             	            = "night",
		SCENE_NIGHT_PORTRAIT                    = "night-portrait",
		SCENE_THEATRE              	            = "theatre",
		SCENE_BEACH              	            = "beach",
		SCENE_SNOW              	            = "snow",
		SCENE_SUNSET              	            = "sunset",
		SCENE_STEADYPHOTO                       = "steadyphoto",
		SCENE_FIREWORKS                         = "fireworks",
		SCENE_SPORTS              	            = "sports",
		SCENE_PARTY                             = "party",
		SCENE_CANDLELIGHT                       = "candlelight",
		SCENE_BARCODE                           = "barcode",
		EFFECT_POSTERIZE                        = "posterize"
		;

	/**
	 * Indice de zoom par dï¿½faut.
	 */
	public static final int ZOOM_DEFAULT_INDEX = 0;
	
    /**
     * Suffixes des paramï¿½tres listant les valeurs supportï¿½es.
     */
	public static final String 
		VALUES_SUFFIX	= "-values",
		VALUE_SUFFIX	= "-value"
		;
    
    /**
     * Instance de la camï¿½ra Android.
     */
    public Camera camera = null;
    /**
     * Enregistreur de mï¿½dias.
     */
    public MediaRecorder recorder = null;
    /**
     * Bais indiquant si une prï¿½visualisation  ï¿½tï¿½ dï¿½marrï¿½e.
     */
    public boolean previewing = false;
    /**
     * Instance de sonde dï¿½tectant l'orientation physique du pï¿½riphï¿½rique.
     */
    public OrientationEventListener orientationListener = null;
    /**
     * Derniï¿½re orientation physique connue du pï¿½riphï¿½rique.
     */
    public int orientation = OrientationEventListener.ORIENTATION_UNKNOWN;
    /**
     * Paramï¿½tres de la camï¿½ra.
     */
    public Parameters parameters = null;
    /**
     * Valeur de rotation automatique.
     */
    public boolean rotationAuto = true;
    /**
     * Valeur de l'indice de la camï¿½ra.
     */
    public int cameraIndex = -1;
    /**
     * Liste d'ï¿½couteurs sur l'ï¿½vï¿½nement de dï¿½but et d'arrï¿½t de prï¿½visualisation.
     */
    public LinkedList<PreviewListener> listeners = null;
    /**
     * Bool indiquant si la mise au point automatique est active.
     */
    public boolean autoFocus = false;
	
	/**
	 * Orientation du contenu de la camï¿½ra.
	 */
	public int displayOrientation=0;
    
    /**
     * Singleton.
     */
    public static CameraController INSTANCE 
    	= (Build.VERSION.SDK_INT>=AndroidVersion.ApiLevel.GINGERBREAD.apiLevel)
    	? new GingerbreadCameraController()
		: new CameraController();
    
    /**
     * @return Rï¿½cupï¿½re l'instance de l'objet comme pour un singleton.
     */
    public static final CameraController getInstance() {
		// Returns the instance chosen once at class load: GingerbreadCameraController from Gingerbread on,
		// this class below it.
		return INSTANCE;
	}
    
	public CameraController() {
		// on ï¿½coute l'arrï¿½t de l'application pour nettoyer les ressources crï¿½ï¿½es par celui ci.
		fr.pcsoft.wdjava.core.application.AppContextHolder.instance.registerTask(new fr.pcsoft.wdjava.core.application.ApplicationTask(0) {
			
			@Override
			public void execute() {
				// stopAndRelease stops any recording before releasing the camera, since the
				// recorder may still be using it.
				stopAndRelease();
			}
		});
	}
    
    /**
     * @return L'instance de l'API camï¿½ra Android.
     */
    public final Camera getCamera() {
		return camera;
    }
    
    /**
     * @return Le nombre de camï¿½ra prï¿½sente sur le pï¿½riphï¿½rique
     */
    public int getCameraCount() {
    	// This implementation handles a single camera; setCameraIndex accepts only index 0 to
    	// match.
    	return 1;
    }
    
    /**
     * Indique si l'enregistreur de mï¿½dia est en cours d'utilisation.
     * @return true si l'enregistreur est en cours d'utilisation.
     */
	public boolean isRecording() {
		// Recording state is only the presence of a recorder. stopRecorder clears the field only
		// when it stops the current one.
		return this.recorder != null;
	}
    
    /**
     * Indique si l'implï¿½mentation de la classe permet ï¿½ la fois d'enregistrer des vidï¿½os et des photos en mï¿½me temps.
     * @return true si possible sinon false.
     */
    public boolean supportsVideoSnapshot() {
		// With false, setParameter applies picture-size changes and configureRecorder is told
		// there is no snapshot support.
		return false;
	}
	
    /**
     * @return true si la prï¿½visualisation de camï¿½ra est actuellement active.
     */
    public boolean isPreviewing() {
		return previewing;
	}
    
    /**
     * Remet ï¿½ zï¿½ros les paramï¿½tres de la camï¿½ra et rï¿½active la rotation automatique.
     */
    public void resetParameters() {
		// With parameters null, the next getCameraParameters call reads fresh values from the
		// hardware, and openCamera stops reapplying the old ones.
		this.parameters = null;
		this.rotationAuto = true;
	}
    
    /**
     * Termine tout enregistrement en cours et libï¿½re la camï¿½ra.
     */
    public final synchronized void stopAndRelease() {
    	if(this.recorder != null) {
    		// No holder is passed, so no preview is restarted just before the camera is released.
    		stopRecorder(this.recorder,null);
    	}
    	releaseCamera();
    }
    
	public int parseCameraIndex(String cameraFacing) {
		int camera=-1;
		// Only "camera-back" maps to index 0. "camera-front" or any other text gives -1, which
		// setCameraIndex rejects. cameraFacing must not be null.
		if(cameraFacing.equals(CAMERA_BACK)) {
			camera=0;
		}
		return camera;
	}
	
    /**
     * @param width  Largeur des dimensions de la zone d'affichage de la camï¿½ra.
     * @param height Hauteur des dimensions de la zone d'affichage de la camï¿½ra.
     * @return Les dimensions de prï¿½visualisation les plus appropriï¿½es.
     */
    public final fr.pcsoft.wdjava.ui.utils.WDGraphicObjects.Size findOptimalPreviewSize(int width, int height) {
		// Starts as the requested size, so that size is returned unchanged when the camera lists
		// no preview sizes or none of them parse.
		fr.pcsoft.wdjava.ui.utils.WDGraphicObjects.Size size = new fr.pcsoft.wdjava.ui.utils.WDGraphicObjects.Size(width, height);
		// A request taller than wide counts as portrait. Candidates of the other orientation are
		// compared with their sides swapped.
		boolean bOrientationInverse=width<height;
    	Parameters params=getCameraParameters();
		// Falls back to the singular "-value" key when the plural list is absent.
		String soTailles = params.get("preview-size-values");
		if(soTailles==null) {
			soTailles = params.get("preview-size-value");
		}
		if (soTailles != null) {
			String[] tabTailles = StringUtils.split(soTailles);
			// Il y a au moins une taille
			int nMinDiff=Integer.MAX_VALUE;
			for (int i = 0; i < tabTailles.length; i++) {
				String sTaille=tabTailles[i].trim();
				// Entries without an 'x' are skipped. Entries whose sides are not integers are
				// dropped by the empty catch.
				int nMatch=sTaille.indexOf('x');
				if (nMatch >= 0) {
					try {
						int nWidth = Integer.parseInt(sTaille.substring(0, nMatch));
						int nHeight = Integer.parseInt(sTaille.substring(nMatch + 1));
						boolean bCheckOrientationInverse=nHeight>nWidth;
						int nDiff;
						if(bOrientationInverse!=bCheckOrientationInverse) {
							// Example: a 480x800 request against an 800x480 candidate gives
							// |800-800|+|480-480| = 0, an exact match.
							nDiff = Math.abs(nWidth-height)+Math.abs(nHeight - width);
						}
						else {
							nDiff = Math.abs(nWidth-width)+Math.abs(nHeight - height);
						}
						if (nDiff == 0) {
							// On a trouvï¿½ la taille idï¿½ale, on sort
							size.width = bOrientationInverse ? height : width;
							size.height = bOrientationInverse ? width : height;
							break;
						}
						// The strict comparison keeps the first listed candidate among equal
						// distances. Example: for 600x400, 640x480 scores 40+80=120 and 720x480
						// scores 120+80=200, so 640x480 wins.
						if (nDiff < nMinDiff) {
							// Premier rï¿½sultat valide ou meilleur rï¿½sultat
							// on prend cette possibilitï¿½
							nMinDiff = nDiff;
							// The candidate is stored as listed, without swapping its sides.
							size.width = nWidth;
							size.height = nHeight;
						}
					}
					catch (NumberFormatException e) {
					}
				}
			}
		}
		return size;
	}
    
    /**
     * Lance la capture de mï¿½dias par l'intermï¿½diaire d'une intention.
     * @param nMediaType Type de mï¿½dia ï¿½ capturer (2 pour une photo, sinon une vidï¿½o).
     * @param procedureCallback Procï¿½dure appelï¿½e ï¿½ la fin de la capture, ou null pour une capture synchrone.
     * @return Le chemin de l'enregistrement.
     * @throws AudioException
     */
    public String captureMedia(int nMediaType,Tag procedureCallback) throws AudioException{
	    WDCallback callback=null;
	    if(DeviceInfo.isSdkAtLeast(AndroidVersion.ApiLevel.MARSHMALLOW.apiLevel)) {
	        try {
	            fr.pcsoft.wdjava.core.application.permission.PermissionManager.g();
	        }
	        catch(fr.pcsoft.wdjava.core.application.permission.PermissionManager.MissingPermissionException e) {
	            throw new AudioException(e.getMessage(),101794);
	        }
	        if(fr.pcsoft.wdjava.core.application.permission.PermissionManager.i("android.permission.CAMERA")) {
	            try {
	                fr.pcsoft.wdjava.core.application.permission.PermissionManager.d("android.permission.CAMERA");
	            }
	            catch(fr.pcsoft.wdjava.core.application.permission.PermissionManager.MissingPermissionException e) {
	                throw new AudioException(e.getMessage(),101795);
	            }
	        }
	    }
	    // A callback name that is null or empty means no callback, so the capture runs
	    // synchronously.
	    if(procedureCallback!=null && !StringUtils.isEmpty(procedureCallback.toString())) {
	    	callback=WDCallback.create(procedureCallback,-1,1);
	    }
	    // Objet chargï¿½ de gï¿½rer l'intent qui va capturer le mï¿½dia et notamment son traitement.
	    final AsyncOperation intentCapture = new IntentCaptureTask(this,callback,nMediaType,ActivityIntents.currentActivity,System.currentTimeMillis() / 1000);
	    // The preview state is read before the camera is released, so the finally block knows
	    // whether to reopen it.
	    final boolean bPreviewing=camera!=null && isPreviewing();
		// La camï¿½ra est libï¿½rï¿½e pendant la capture.
		try {
			// Releasing the camera lets the external capture activity open it.
			releaseCamera();
			if(callback==null) {
				// Without a callback, start() is followed by reading intentCapture.result, which
				// the capture receiver fills with the file path.
				intentCapture.start();
				String sChemin=(String)intentCapture.result;
				// A cancelled or failed capture leaves the result null or empty, and "" is
				// returned.
				if(sChemin==null || sChemin.equals("")) {
					return "";
				}
				// Mode 2 is a photo. The cached copy at that path is refreshed so a stale image is
				// not shown.
				if(nMediaType==2) {
					// Reconstruction de l'image si elle est dans le cache
					ImageLoader.getInstance().refresh(sChemin,1,0);
				}
				return sChemin;
			}
			else {
				// In asynchronous mode the path reaches the caller through the callback in
				// IntentCaptureTask.markDone, and this method returns "".
				intentCapture.startAsync();
			}
		}
		catch(Exception e) {
		    throw new AudioException((nMediaType==2)
		    							? MessageBundles.getErrorMessage("#ERR_ENREGISTREMENT_PHOTO") 
		    							: MessageBundles.getErrorMessage("#ERR_ENREGISTREMENT_VIDEO"),e.getMessage());				
		}
		finally {
			// Remet ï¿½ jour la prï¿½visualisation.
			if(bPreviewing) {
				// This only reopens the camera; the preview surface is not restarted here.
				openCamera();
			}
		}
		return ""; 
    }
    
    /**
     * Retourne les valeurs supportï¿½es pour un paramï¿½tre de la camï¿½ra.
     * @return les valeurs supportï¿½es, ou une chaï¿½ne vide pour le zoom s'il n'est pas gï¿½rï¿½.
     * @param sParamName Nom du paramï¿½tre demandï¿½.
     * @param params Instance contenant les paramï¿½tres de la camï¿½ra.
     * @throws AudioException Exception dï¿½clenchï¿½e en cas d'ï¿½chec de rï¿½cupï¿½ration des valeurs 
     * 	pour le paramï¿½tre sous la forme {@code [nom param][-values/-value]}
     */
  	public final String getSupportedValues(String sParamName,Parameters params) throws AudioException {
  		String sRes="";
		// For zoom the list comes from zoom-ratios. An unsupported zoom yields "" instead of an
		// exception.
		if (sParamName.equals(CameraController.ZOOM_KEY)) {
			if(isZoomSupported(params)) {
				sRes=params.get(CameraController.ZOOM_RATIOS);
			}
		}
		else {
			// Tries the plural "-values" key first, then the singular "-value" key.
			sRes = params.get(sParamName+CameraController.VALUES_SUFFIX);
			if(sRes==null) {
				sRes = params.get(sParamName+CameraController.VALUE_SUFFIX);
			}
		}
		// The exception is raised only when neither key exists, or when zoom is supported but
		// zoom-ratios is absent.
		if(sRes==null) {
			throw new AudioException(MessageBundles.getErrorMessage("#CAMERA_PARAM_NON_SUPPORTE",sParamName));
		}
		return sRes;
    }
  	
  	/**
  	 * Retourne un paramï¿½tre de la camï¿½ra si sa valeur est possible ou null sinon
  	 * @param sParamName Nom du paramï¿½tre
  	 * @param sParamValue Valeur souhaitï¿½e pour le paramï¿½tre.
  	 * @param params Instance contenant les paramï¿½tres de la camï¿½ra.
  	 * @return null si la valeur n'est pas supportï¿½e pour le paramï¿½tre, sinon la valeur supportï¿½e (son indice pour le zoom)
  	 * @throws AudioException Exception dï¿½clenchï¿½e en cas d'ï¿½chec de rï¿½cupï¿½ration des valeurs 
     * 	pour le paramï¿½tre sous la forme {@code [nom param][-values/-value]}
  	 */
  	public final String findSupportedValue(String sParamName,String sParamValue,Parameters params) throws AudioException {
  		String sValue=null;
  		String sSupportValues = getSupportedValues(sParamName,params);
		// An empty list, which only happens for an unsupported zoom, yields null.
		if (!sSupportValues.equals("")) {
			String[] tabSupportValues = StringUtils.split(sSupportValues);
			int nSupportValuesCount = tabSupportValues.length;
			for (int i = 0; i < nSupportValuesCount; i++) {
				// Matching ignores case but returns the camera's own spelling. For zoom it returns
				// the position in zoom-ratios. Example: ratios "100,120,150" and value "150" give
				// "2".
				if (tabSupportValues[i].equalsIgnoreCase(sParamValue)) {
					sValue =  sParamName.equals(CameraController.ZOOM_KEY) ? Integer.toString(i) : tabSupportValues[i];
					break;
				}
			}
		}
		return sValue;
    }
  	
  	/**
  	 * Appelï¿½e avant le dï¿½marrage de la prï¿½visualisation lorsque la mise au point automatique est demandï¿½e.
  	 */
  	public void onPreviewReady() {
  	}
  	
    /**
     * Affecte l'indice de la camï¿½ra de hardware ï¿½ utiliser.
     * @param nCameraIndex Indice de la camï¿½ra.
     * @throws AudioException en cas d'exception.
     */
	public void setCameraIndex(int nCameraIndex) throws AudioException {
		// Only index 0 is accepted, consistent with getCameraCount returning 1.
		if (nCameraIndex != 0) {
			throw new AudioException(MessageBundles.getErrorMessage("#ERR_INDICE_CAMERA"));
		}
		this.cameraIndex = nCameraIndex;
	}

	/**
	 * @return false dans cette implï¿½mentation.
	 */
	public boolean isMirrored(Camera camera) {
		return false;
	}
    
    /**
     * Retourne la rotation ï¿½ affecter ï¿½ la photo en fonction de l'orientation du pï¿½riphï¿½rique.
     * @return 0, 90, 180 ou 270.  
     */
	public int getPhotoRotation() {
		int nPhotoRotation = 0;
		int nDefaultOrientation = 0;
		if (orientation != OrientationEventListener.ORIENTATION_UNKNOWN) {
			// The sensor reading is offset by 90 degrees. An unknown orientation falls through to
			// a rotation of 0.
			nDefaultOrientation = orientation + 90;
		}

		// Arrondi au multiple de 90 le plus proche
		nDefaultOrientation = nDefaultOrientation % 360;
		// With the listener's range of 0 to 359, the sum lies in 90..449 and the modulo brings it
		// to 0..359. Example: 350 gives 440 % 360 = 80, which rounds to 90; 0 gives 90.
		if (nDefaultOrientation < 45) {
			nPhotoRotation = 0;
		}
		else if (nDefaultOrientation < 135) {
			nPhotoRotation = 90;
		}
		else if (nDefaultOrientation < 225) {
			nPhotoRotation = 180;
		}
		else if (nDefaultOrientation < 315) {
			nPhotoRotation = 270;
		}
		else {
			// Values of 315 and above wrap back to 0.
			nPhotoRotation = 0;
		}
		
		return nPhotoRotation;
	}
	
	/**
	 * Arrï¿½te et libï¿½re l'enregistreur indiquï¿½ (ou l'enregistreur courant si null),
	 * puis relance la prï¿½visualisation si un holder est fourni.
	 */
	public void stopRecorder(MediaRecorder capture,SurfaceHolder holder) {
		// A null argument means the current recorder. The recorder listeners pass the recorder
		// they were attached to.
		MediaRecorder recorderATTuer = (capture == null) ? CameraController.this.recorder : capture;
		if (recorderATTuer != null) {
			try {
				// stop() throws when no valid data was recorded. The IllegalStateException
				// subclass must stay caught before RuntimeException.
				recorderATTuer.stop();
			}
			catch (IllegalStateException e) {
				Logger.error("Arr\u00eat de l'enregistrement de la vid\u00e9o alors qu'il n'a pas d\u00e9but\u00e9.",e);
			}
			catch (RuntimeException e) {
				Logger.error("Arr\u00eat pr\u00e9matur\u00e9 de l'enregistrement de la vid\u00e9o.",e);
			}
			finally {
				// Reset and release always run, even after a failed stop, so this recorder is
				// never reused.
				recorderATTuer.reset();
				recorderATTuer.release();
				if(holder!=null) {
					// The preview is restarted before the field is cleared. Passing no holder
					// skips the restart.
					startPreview(holder);
				}
				// The field is cleared only when it still points to the recorder just stopped, so
				// stopping an older recorder does not drop a newer one.
				if (recorderATTuer == recorder) {
					recorder = null;
				}
			}
		}
	}
	
	public final synchronized void releaseCamera() {
		// The preview is stopped first, while the camera is still set, because stopPreview does
		// nothing and notifies no listener once the camera is null.
		stopPreview();
		if (camera != null) {
			camera.release();
			camera = null;
		}
		if (orientationListener != null) {
			// The listener is disabled but kept; openCamera re-enables the same instance.
			orientationListener.disable();
		}
	}
	
	/**
	 * Dï¿½marre la prï¿½visualisation de la camï¿½ra sur la surface indiquï¿½e.
	 */
	public final synchronized void startPreview(SurfaceHolder holder) {
		
		try {
			// A failure to open is ignored. With no camera, the method then does nothing.
			openCamera();
		}
		catch (AudioException e) {
		}
		if (camera != null) {
			Rect frame = holder.getSurfaceFrame();
			// A surface not yet laid out has zero size. The method returns before changing any
			// parameter, and previewing stays as it was.
			if (frame.width() == 0 || frame.height() == 0) {
				return;
			}
			Parameters params = getCameraParameters();
			fr.pcsoft.wdjava.ui.utils.WDGraphicObjects.Size bestPreviewSize = findOptimalPreviewSize(frame.width(), frame.height());

			// Stopper la prï¿½visualisation si elle l'est
			if (previewing) {
				stopPreview();
			}

			// Appliquer la taille au Hardware
			if (!DeviceInfo.isDevice(DeviceInfo.DeviceModel.GALAXY_S4)) {
				// The preview size is not applied on the one device model excluded here.
				params.setPreviewSize(bestPreviewSize.width, bestPreviewSize.height);
			}
			params.setPictureFormat(ImageFormat.JPEG);

			// Le zoom et l'effet sont remis ï¿½ zï¿½ro le temps du dï¿½marrage de la prï¿½visualisation
			// puis rï¿½appliquï¿½s ensuite.
			int nZoomIndex=0;
			if(isZoomSupported(params)) {
				String sZoom=params.get(CameraController.ZOOM_KEY);
				if(sZoom==null) {
					sZoom="0";
				}
				// The zoom parameter holds an index into zoom-ratios, not a ratio.
				nZoomIndex=ValueConverter.parseIntLoose(sZoom);
				if(nZoomIndex>0) {
					params.set(CameraController.ZOOM_KEY,0);
				}
			}
			String sEffect=params.get(CameraController.EFFECT);
			if(sEffect!=null && !sEffect.equals(CameraController.EFFECT_NONE)) {
				params.set(CameraController.EFFECT,CameraController.EFFECT_NONE);				
			}
			camera.setParameters(params);
			// The onPreviewReady hook runs only when auto focus was requested, after the reset
			// parameters are applied.
			if(autoFocus) {
				onPreviewReady();
			}
			// Orientation is applied before the display is attached and the preview is started.
			applyDisplayOrientation();
			try {
				camera.setPreviewDisplay(holder);
			}
			catch (IOException e) {
				Logger.error(e.getMessage(),e);
			}

			try {
				camera.startPreview();
			}
			catch (Exception e1) {
				Logger.error("Impossible de d\u00e9marrer la pr\u00e9visualisation du champ Cam\u00e9ra.",e1);
				// On failure, previewing stays false and the saved zoom and effect are not
				// reapplied.
				return;
			}
			boolean bModifEffectOrZoom=false;
			// Zoom and effect are restored only after the preview has started, with one extra
			// setParameters call when either of them changed.
			if(nZoomIndex!=ZOOM_DEFAULT_INDEX) {
				params.set(CameraController.ZOOM_KEY,nZoomIndex);
				bModifEffectOrZoom=true;
			}
			if(sEffect!=null && !sEffect.equals(CameraController.EFFECT_NONE)) {
				params.set(CameraController.EFFECT,sEffect);		
				bModifEffectOrZoom=true;
			}
			if(bModifEffectOrZoom) {
				camera.setParameters(params);				
			}
			// Set only once camera.startPreview succeeded.
			previewing = true;
			if(this.listeners!=null && !this.listeners.isEmpty()) {
				Iterator<PreviewListener> it=this.listeners.iterator();
				while(it.hasNext()) {
					it.next().onPreviewStart();
				}
			}
		}
	}
    
    /**
     * Affecte l'orientation de la visualisation sur l'ï¿½cran de l'image produite par la camï¿½ra
     * en fonction de la rotation de l'affichage.
     */
    public void applyDisplayOrientation() {
	    // setDisplayOrientation is called through reflection because it exists only from Froyo on.
	    // A failed lookup or invocation is only logged.
	    if(Build.VERSION.SDK_INT>=AndroidVersion.ApiLevel.FROYO.apiLevel && camera!=null) {
	    	try {
		    	Class[] paramTypes={int.class};
	        	Method m=Camera.class.getMethod("setDisplayOrientation",paramTypes);
	        	// Example: a display rotation of 90 gives (450 - 90) % 360 = 0, and a rotation of
	        	// 0 gives 90. The value is kept for the recorder's orientation hint.
	        	this.displayOrientation=(450-ChartConstants.getDisplayRotation(ActivityIntents.currentActivity)) % 360;
	        	m.invoke(camera,this.displayOrientation);
	    	} 
			catch (Exception e) {
				Logger.error("Impossible de fichier l'orientation de la pr\u00e9visualisation.",e);
			}
	    }
    }
    
    /**
     * Prend une photo.
     *
     * @param holder      holder de la prï¿½visualisation de la camera_s.
     * @param sPhotoPath Chemin de la photo.
     * @throws AudioException Si l'image ne peut pas ï¿½tre capturï¿½e ou enregistrï¿½e.
     */
    public void takePicture(final SurfaceHolder holder, final String sPhotoPath) throws AudioException {
		if (recorder != null) {
			// A running recording is stopped first, and its preview is restarted on the same
			// holder.
			stopRecorder(recorder,holder);
		}
		// Capture d'image appelï¿½e, il faut s'assurer que la previz
		// soit en cours.
		openCamera();
		if (!isPreviewing()) {
			startPreview(holder);
		}
        final Parameters params = getCameraParameters();
        if (rotationAuto) {
	        try {
	        	// Rotation is written into the cached parameters only when automatic rotation is
	        	// on.
	        	params.set(CameraController.ROTATION, getPhotoRotation());
	        	// Le paramï¿½trage immï¿½diat de la rotation n'ï¿½tant
	        	// pas pris en charge par tous le terminaux,
	        	// j'ignore son ï¿½ventuel rejet.
	            camera.setParameters(params);
	        }
	        catch (Exception e) {
	    		Logger.error("Param\u00e9trage de l'orientation non pris en charge.",e);
	        }
        }
		MessageLoop.prepareLooper();
		final AsyncOperation takePictureTask = new AsyncOperation() {
			@Override
			public void execute() {
				final Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
					@Override
					public void onPictureTaken(byte[] data, Camera camera) {
						BufferedOutputStream stream = null;
						try {
							File f = FileUtils.getFile(sPhotoPath,true);
							stream = new BufferedOutputStream(new FileOutputStream(f));
							stream.write(data);
							stream.flush();
							if(f.exists()) {
								// The image cache is refreshed only when the file was actually
								// written.
								ImageLoader.getInstance().refresh(sPhotoPath,1,0);
							}
						}
						catch (Exception e) {
							// Errors are handed to the task with setException instead of being
							// thrown from the camera callback.
							setException(e);
						}
						finally {
							if (stream != null) {
								try {
									stream.close();
								}
								catch (IOException e) {
								}
							}
							// deliver() runs in finally so the task always completes, even after a
							// write error.
							deliver();
						}
					}
				};

				// With focus mode "auto" the picture is taken once focusing ends, whether or not
				// it succeeded. Other focus modes shoot directly.
				if (isFocusAuto(params)) {
					CameraController.this.camera.autoFocus(new Camera.AutoFocusCallback() {

						@Override
						public void onAutoFocus(boolean success, Camera camera) {
							CameraController.this.camera.takePicture(null, null, pictureCallback);
						}
					});
				}
				else {
					CameraController.this.camera.takePicture(null, null, pictureCallback);
				}
			}
		};
		try {
			takePictureTask.start();
		}
		catch (Exception e) {
			// Any failure while waiting for the photo is reported as a photo recording error
			// carrying the original message.
			throw new AudioException(MessageBundles.getErrorMessage("#ERR_ENREGISTREMENT_PHOTO"),e.getMessage());
		}
		finally {
			// Remettre la camï¿½ra en prï¿½visualisation.
			if (holder != null) {
				// Taking a picture stops the Android preview, so the preview is restarted whenever
				// a holder is given, even after a failure.
				startPreview(holder);
			}
		}
	}
    
    /**
     * Dï¿½marre l'enregistrement vidï¿½o de la camï¿½ra.
     *
     * @param holder		 holder de la prï¿½visualisation de la camï¿½ra a utiliser.
     * @param sVideoPath     Chemin de l'enregistrement video
     * @param nDuration      Durï¿½e de l'enregistrement en seconde
     * @param nFrequency     Nombre d'images par seconde (ignorï¿½ si infï¿½rieur ou ï¿½gal ï¿½ 0).
     * @param bActivateSound Non utilisï¿½ dans cette implï¿½mentation.
     * @throws AudioException Si la vidï¿½o ne peut pas ï¿½tre enregistrï¿½e.
     */
    public void startVideoRecording(final SurfaceHolder holder, final String sVideoPath, final int nDuration, final int nFrequency, final boolean bActivateSound) throws AudioException {
    	if(fr.pcsoft.wdjava.core.application.AppContextHolder.instance.isInBackground()) {
    		throw new AudioException(MessageBundles.getErrorMessage("#CAMERA_NON_DISPO"));    		
    	}
    	
		if (recorder != null) {
			// An earlier recorder is stopped without restarting its preview, since the preview is
			// started just below if needed.
			stopRecorder(recorder,null);
		}

		if (!isPreviewing()) {
			startPreview(holder);
		}

		MessageLoop.prepareLooper();
		
		try {
			// La camï¿½ra n'est transmise ï¿½ l'enregistreur que si elle peut ï¿½tre rï¿½utilisï¿½e.
			Camera cameraEnCours = this.camera;
			// isCameraReusable returns false here, so the camera is released and MediaRecorder
			// opens the camera on its own.
			if (cameraEnCours!=null && !isCameraReusable(cameraEnCours)) {
				releaseCamera();
				cameraEnCours = null;
			}
			
		    File videoFile = FileUtils.getFile(sVideoPath,true);
			// The recorder is stored in the field before configuration so the catch block can
			// reset and release it.
			recorder = new MediaRecorder();
			if (cameraEnCours != null) {
				recorder.setCamera(cameraEnCours);
			}
			// MediaRecorder accepts sources only before the output format is set, and frame rate,
			// duration, output file and preview only before prepare(). Keep this order.
			recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);

			PlatformSupport.getInstance().configureRecorder(recorder, supportsVideoSnapshot());
			if (nFrequency > 0) {
				recorder.setVideoFrameRate(nFrequency);
			}
			// Converts seconds to milliseconds, e.g. 30 gives 30000. For MediaRecorder, 0 or a
			// negative value means no limit.
			recorder.setMaxDuration(nDuration * 1000); // Set max duration x seconds
			recorder.setOutputFile(videoFile.getPath());
			// Set the preview output
			recorder.setPreviewDisplay(holder.getSurface());
			if(this.displayOrientation>0) {
				// A value of 0 needs no hint, so only positive orientations are passed.
				recorder.setOrientationHint(this.displayOrientation);
			}
			recorder.prepare();
			// Reaching the duration or size limit, or any recorder error, stops this recorder and
			// restarts the preview on the holder.
			recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
				@Override
				public void onInfo(MediaRecorder recorder, int what, int extra) {
					if(what==MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED || what==MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
						stopRecorder(recorder,holder);
					}
				}
			});
			recorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
				
				@Override
				public void onError(MediaRecorder recorder, int what, int extra) {
					stopRecorder(recorder,holder);
				}
			});
			// LANCEMENT DE L'ENREGISTREMENT VIDEO.
			recorder.start(); 				
		} 
		catch (Exception e) {
			boolean bErreurCapture=false;
			try {
				// Set first, so the finally block restarts the preview while the AudioException
				// below propagates.
				bErreurCapture=true;
				if(recorder!=null) {
					recorder.reset();
					recorder.release();
					recorder=null;
				}			
			    throw new AudioException(MessageBundles.getErrorMessage("#ERR_ENREGISTREMENT_VIDEO"),e.getMessage());
			}
			finally {
				// Relancer la prï¿½visualisation aprï¿½s un ï¿½chec.
				if(bErreurCapture && camera!=null) {
					// The preview restarts only if the camera is still held. After a release for a
					// non-reusable camera, camera is null and nothing restarts.
					startPreview(holder);
				}
			}
		}
	}
	
	public final void addPreviewListener(PreviewListener listener) {
		// The list is created on first use. The same listener can be added twice and is then
		// notified twice.
		if(this.listeners==null) {
			this.listeners=new LinkedList<PreviewListener>();
		}
		this.listeners.add(listener);
	}

	/**
	 * Dï¿½finit si la camï¿½ra doit utiliser la mise au point automatique.
	 * @param bAutoFocus true ou false.
	 */
	public final void setAutoFocus(boolean bAutoFocus) {
		this.autoFocus=bAutoFocus;
	}
    
    /**
	 * Indique si le mode de mise au point de la camï¿½ra est automatique.
	 * @param params Paramï¿½tres de la camï¿½ra.
	 * @return true si le mode de mise au point vaut {@link #FOCUS_MODE_AUTO}.
	 */
	public final boolean isFocusAuto(Parameters params) {
		String sValue=params.get(CameraController.FOCUS_MODE);
		// Only the exact "auto" mode counts; continuous and all other modes return false.
		return sValue!=null ? sValue.equals(CameraController.FOCUS_MODE_AUTO) : false;
	}

	/**
	 * Indique si le Zoom est gï¿½rï¿½.
	 * @param params Paramï¿½tres de la camï¿½ra.
	 * @return true si le zoom est gï¿½rï¿½ sinon false.
	 */
	public final boolean isZoomSupported(Parameters params) {
		String sValue=params.get(CameraController.ZOOM_SUPPORTED);
		// The camera reports zoom support as the text "true".
		return sValue!=null ? sValue.equals(Boolean.TRUE.toString()) : false;
	}

	/**
	 * Retire la liste d'ï¿½couteurs sur la prï¿½visualisation de la camï¿½ra.
	 * @param listener La sonde ï¿½ retirer
	 */
	public final void removePreviewListener(PreviewListener listener) {
		if(this.listeners!=null) {
			// Removes one occurrence of the listener.
			this.listeners.remove(listener);
		}
	}
	
	/**
	 * Indique si la camï¿½ra ouverte peut ï¿½tre transmise ï¿½ l'enregistreur vidï¿½o.
	 * @return false par dï¿½faut : la camï¿½ra est alors libï¿½rï¿½e avant l'enregistrement.
	 */
	public boolean isCameraReusable(Camera cameraEnCours) {
		// This default makes startVideoRecording release the camera before recording.
		return false;
	}
	
	/**
     * @param sParamName Le paramï¿½tre de la camera_s dont l'on veut une liste des valeurs possibles.
     * @throws AudioException Si la valeur du paramï¿½tre n'a pas ï¿½tï¿½ trouvï¿½.
     * @return Les valeurs possibles sï¿½parï¿½es par des retours ï¿½ la ligne ("\r\n").
     *         Pour la taille de photo, largeur et hauteur sont sï¿½parï¿½es par une tabulation.
     */
    public String getSupportedValueList(String sParamName) throws AudioException {
    		
    		if(sParamName.equals(CameraController.CAMERA_PARAM)) {
    			// Answered without opening the camera: one camera, back-facing, with a tab as
    			// separator.
    			return "1\t"+CameraController.CAMERA_BACK;
    		}
    		String sRes;
    		
    		// The camera is released afterwards only when this call opened it.
    		boolean bOpenCamera=camera==null;
    		openCamera();
			try {
	    		Parameters params = getCameraParameters();
				sRes=getSupportedValues(sParamName,params);
			}
			finally {
				if(bOpenCamera) {
					releaseCamera();
				}
			}

			
			if (sParamName.equals(CameraController.PICTURE_SIZE)) {
				// Each "WxH" becomes "W\tH", the format that setParameter converts back.
				sRes=StringUtils.replace(sRes,"x","\t",0);
				/*
				 * On trie par surface croissante
				 */
				String[] tabValues=StringUtils.split(sRes);
				Arrays.sort(tabValues,new Comparator<String>() {
					private static final String TABULATION="\t";
				
					private int aire(String val) {
						int nMatch=val.indexOf(TABULATION);
						// An entry whose tab is first or last gets an area of 0 and sorts first.
						if(nMatch>0 && nMatch<val.length()-1) {
							return ValueConverter.parseIntLoose(val.substring(0,nMatch)) * ValueConverter.parseIntLoose(val.substring(nMatch+1));
						}
						return 0;
					}
					
					@Override
					public int compare(String value1, String value2) {
						// Sorts by ascending area, e.g. 640x480 (307200) before 1280x720 (921600).
						return aire(value1)-aire(value2);
					}
				});
				StringBuffer sbfRes=new StringBuffer(sRes.length());
				for (int i = 0; i < tabValues.length; i++) {
					if(i>0) {
						sbfRes.append("\r\n");
					}
					sbfRes.append(tabValues[i]);
				}
				sRes=sbfRes.toString();
			}
			else {
				// Other lists turn commas into CRLF line breaks.
				sRes=StringUtils.replace(sRes,",","\r\n",0);
			}
    		return sRes;
    }

	/**
     * Ouvre le lecteur de la camera_s.
     * dï¿½s que le lecteur n'est pas dï¿½jï¿½ ouvert.
     * Affecte ï¿½ la camï¿½ra les paramï¿½tres prï¿½-mï¿½morisï¿½s.
     * @throws AudioException En cas d'exception ï¿½ l'ouverture soit avec le hardware, soit avec la classe android.hardware.Camera.
     */
    public final synchronized void openCamera() throws AudioException {
		if (camera == null) {
			try {
				camera = createCamera();
				if (this.parameters != null) {
					// A new Camera object receives the remembered parameters, so earlier
					// setParameter changes survive a release.
					camera.setParameters(this.parameters);
				}
			}
			catch (Exception e) {
				// Any failure, including a camera already in use, becomes #CAMERA_NON_DISPO.
				throw new AudioException(MessageBundles.getErrorMessage("#CAMERA_NON_DISPO"));
			}
		}
    	
		if (orientationListener == null) {
			orientationListener = new OrientationEventListener(fr.pcsoft.wdjava.core.application.AppContextHolder.instance.context) {

				@Override
				public void onOrientationChanged(int currentOrientation) {
					CameraController.this.orientation = currentOrientation;
				}
			};
		}
		// Enabled on every call, because releaseCamera disables it.
		orientationListener.enable();
	}

	public Camera createCamera() {
		// Only index 0 is expected. The field is then forced to 0, and Camera.open() opens the
		// first back-facing camera.
		Logger.checkEquals(cameraIndex,0L,"Indice de cam\u00e9ra non support\u00e9 dans cette impl\u00e9mentation.");
		cameraIndex=0;
    	return Camera.open();
	}
    
    /**
     * Arrï¿½te la preview de la camï¿½ra.
     */
    public void stopPreview(){
	    if(camera!=null) {
	        // The preview callback is cleared before stopping, so no frame callback follows.
	        camera.setPreviewCallback(null);
	        camera.stopPreview();
	        // Listeners are told only when a camera was held.
	        this.previewing=false;
	        if(this.listeners!=null && !this.listeners.isEmpty()) {
	    		Iterator<PreviewListener> it=this.listeners.iterator();
	    		while(it.hasNext()) {
	    			it.next().onPreviewStop();
	    		}
	    	}
	    }
    }
	
    /**
     * Affecte un paramï¿½tre de la camï¿½ra.
     * 
     * @param sKey Nom du paramï¿½tre.
     * @param value Valeur du paramï¿½tre.
     * @return true si le paramï¿½trage s'est bien dï¿½roulï¿½.
     * @throws AudioException si la valeur n'est pas supportï¿½e ou en cas d'erreur ï¿½ l'application des paramï¿½tres.  
     */
    public boolean setParameter(String sKey,WDObjet value) throws AudioException	{
		Parameters params;
		String sParamValue;
		boolean bValeurOK=false;
		
		if(sKey.equals(CameraController.CAMERA_PARAM)) {
			// The texts "camera-front" and "camera-back" go through parseCameraIndex. Numbers are
			// 1-based, so 1 gives index 0.
			int nCameraIndex=value.opEgal(CAMERA_FRONT,0) || value.opEgal(CAMERA_BACK,0) ? parseCameraIndex(value.getString()) : value.getInt()-1;
			setCameraIndex(nCameraIndex);
			return true;
		}

		// N'OUVRIR LA CAMERA_S UNIQUEMENT SI ELLE N'EST PAS DEJï¿½ EN SERVICE
		boolean bOpenCamera=camera==null;
		try {
			openCamera();
			params = getCameraParameters();
			
			if(sKey.equals(CameraController.JPEG_QUALITY)) {
				int nVal=value.getInt();
				// Quality must be between 1 and 100.
				bValeurOK=nVal>=1 && nVal<=100;
				if(bValeurOK) {
					params.set(CameraController.JPEG_QUALITY,nVal);
				}
			}
			else if(sKey.equals(CameraController.GEOPOSITION)) {
				WDGeoPosition position=value.checkType(WDGeoPosition.class);
				// A null position leaves bValeurOK false and ends with the unsupported-value
				// error.
				if(position!=null) {
					if(position.isValide()) {
						params.set(CameraController.GPS_LATITUDE,String.valueOf(position.getLatitude()));
						params.set(CameraController.GPS_LONGITUDE,String.valueOf(position.getLongitude()));
						params.set(CameraController.GPS_ALTITUDE,String.valueOf(position.getAltitude()));
						params.set(CameraController.GPS_TIMESTAMP,Long.toString(position.getDateMesure()));
						bValeurOK=true;
					}
					else {
						throw new AudioException(MessageBundles.getErrorMessage("#POSITION_INVALIDE"));
					}
				}
			}
			else {
				if(sKey.equals(CameraController.ROTATION_AUTO)) {
					rotationAuto=value.getBoolean();
					// Stored in the controller only; nothing is sent to the camera.
					return true;
				}
				sParamValue=value.getString();
				/*
				 * Le niveau de zoom 0 correspond ï¿½ 100.
				 */
				if (sKey.equals(CameraController.ZOOM_KEY)) {
					// Zoom level 0 means a ratio of 100, which findSupportedValue then turns into
					// its index.
					if(sParamValue.equals("0")) {
						sParamValue="100";
					}
				}
				else if(sKey.equals(CameraController.PICTURE_SIZE)) {
					if(supportsVideoSnapshot()) {
						// Picture size is accepted without effect when video snapshots are
						// supported.
						return true;
					}
					// The tab-separated "W\tH" from getSupportedValueList becomes the camera's
					// "WxH".
					sParamValue=StringUtils.replace(sParamValue,"\t","x",0);
				}
				String sUtilisation=findSupportedValue(sKey,sParamValue,params);
				bValeurOK=sUtilisation!=null;
				if(bValeurOK) {
					// The value also lands in the cached parameters that openCamera reapplies.
					params.set(sKey,sUtilisation);
				}
			}
			if (bValeurOK) {
				try {
					camera.setParameters(params);
				}
				catch (RuntimeException e) {
					// A rejected setParameters call becomes #ERREUR_APPLICATION_PARAM_CAMERA.
					throw new AudioException(MessageBundles.getErrorMessage("#ERREUR_APPLICATION_PARAM_CAMERA",sKey));
				}
			}
			else {
				throw new AudioException(MessageBundles.getErrorMessage("#CAMERA_VALEUR_PARAM_NON_SUPPORTE",value.getString(),sKey));
			}
		}
		finally {
			if(bOpenCamera) {
				releaseCamera();
			}
		}
		return true;
    }

  	/**
  	 * Retourne les paramï¿½tres initiaux de la camï¿½ra.
  	 * @return Les paramï¿½tres initiaux.
  	 */
    public final Parameters getCameraParameters() {
    	// Read once and cached, and callers modify this same object. Returns null when the camera
    	// cannot be opened.
    	if(this.parameters==null) {
			try {
				openCamera();
				this.parameters=camera.getParameters();
			}
			catch (AudioException e) {
				Logger.error("Impossible de r\u00e9cup\u00e9rer les param\u00e8tres de la cam\u00e9ra",e);
			}
    	}
    	return this.parameters;
    }

    /**
     * @return Les dimensions de la prï¿½visualisation de la camï¿½ra, ou null si elles ne sont pas disponibles.
     */
    public final fr.pcsoft.wdjava.ui.utils.WDGraphicObjects.Size getPreviewSize() {
    	Parameters params = getCameraParameters();
    	// Null when the parameters are unavailable.
    	Size previewSize = params != null ? params.getPreviewSize() : null;
    	return previewSize != null ? new fr.pcsoft.wdjava.ui.utils.WDGraphicObjects.Size(previewSize.width, previewSize.height) : null;
    }
    
    /**
     * Retourne la valeur dï¿½sirï¿½e du paramï¿½tre de la camï¿½ra
     * @param sKey Nom du paramï¿½tre
     * @return une valeur de type {@link WDEntier4}, {@link WDChaine}, {@link WDBooleen} ou {@link WDGeoPosition}.
     * @throws AudioException si le nom du paramï¿½tre n'est pas supportï¿½.
     */
    public final WDObjet getParameter(String sKey) throws AudioException {
		WDObjet valeurRetour;
		if(sKey.equals(CameraController.CAMERA_PARAM)) {
			// The index is exposed 1-based, so an unset -1 gives 0.
			valeurRetour=new WDEntier4(cameraIndex+1);
		}
		else {
			// N'OUVRIR LA CAMERA uniquement SI ELLE N'EST PAS DEJï¿½ EN SERVICE
			boolean bOpenCamera=camera==null;
			openCamera();
			Parameters params = getCameraParameters();
			if(bOpenCamera) {
				releaseCamera();
			}
			if (sKey.equals(CameraController.ZOOM_KEY)) {
				int index=0;
		  		if(isZoomSupported(params)) {
		  			// The stored value is an index. Index 0 maps to ratio 100, and a positive
		  			// index to its entry in zoom-ratios, e.g. index 2 with "100,120,150" gives
		  			// 150.
		  			index=params.getInt(ZOOM_KEY);
		  			if(index==0) {
		  				index=100;
		  			}
		  			else if(index>0) {
						String[] tabSupportValues = StringUtils.split(getSupportedValues(CameraController.ZOOM_KEY,params));
						Logger.checkIndex(index,tabSupportValues.length,"Valeur de zoom invalide");
						// Rï¿½cupï¿½rer la valeur
						index = index < tabSupportValues.length ? ValueConverter.parseIntLoose(tabSupportValues[index]) : 0;
					}
		  		}
				// An unsupported zoom, or an index past the end of the list, returns an empty
				// string.
				valeurRetour=index>0 ? new WDEntier4(index) : new WDChaine();
			}
			else if(sKey.equals(CameraController.GEOPOSITION)) {
				WDGeoPosition position=new WDGeoPosition();
				String sCoordinate=params.get(CameraController.GPS_LATITUDE);
				position.setLatitude(sCoordinate!=null ? ValueConverter.parseDoubleLoose(sCoordinate) : 0);
				sCoordinate=params.get(CameraController.GPS_LONGITUDE);
				position.setLongitude(sCoordinate!=null ? ValueConverter.parseDoubleLoose(sCoordinate) : 0);
				sCoordinate=params.get(CameraController.GPS_ALTITUDE);
				position.setAltitude(sCoordinate!=null ? ValueConverter.parseDoubleLoose(sCoordinate) : 0);
				sCoordinate=params.get(CameraController.GPS_TIMESTAMP);
				if(sCoordinate!=null) {
					position.setDateMesure(sCoordinate);
				}
				valeurRetour=position;
			}
			else if(sKey.equals(CameraController.PICTURE_SIZE)) {
				Size size=params.getPictureSize();
				// Uses the same tab-separated form as the picture-size list.
				valeurRetour=new WDChaine(size.width+"\t"+size.height);
			}
			else if(sKey.equals(CameraController.JPEG_QUALITY)) {
				String sCoordinate=params.get(CameraController.JPEG_QUALITY);
				// Returns an empty string when the camera has no JPEG quality.
				valeurRetour=sCoordinate!=null ? new WDEntier4(sCoordinate) : new WDChaine();
			}
			else if(sKey.equals(CameraController.ROTATION_AUTO)) {
				valeurRetour=new WDBooleen(rotationAuto);
			}
			else {
				String sRes = params.get(sKey);
				if(sRes==null) {
					// Unknown keys raise #CAMERA_PARAM_NON_SUPPORTE.
					throw new AudioException(MessageBundles.getErrorMessage("#CAMERA_PARAM_NON_SUPPORTE",sKey));
				}
				valeurRetour=new WDChaine(sRes);
			}
		}
		return valeurRetour;
	}
	
	/**
	 * Ecoute l'ï¿½vï¿½nement de dï¿½but et de fin de prï¿½visualisation du champ Camï¿½ra.
	 */
	public interface PreviewListener {
		
		/**
		 * ï¿½vï¿½nement dï¿½clenchï¿½ au dï¿½marrage de la prï¿½visualisation.
		 */
		public void onPreviewStart();
		/**
		 * ï¿½vï¿½nement dï¿½clenchï¿½ ï¿½ l'arrï¿½t de la prï¿½visualisation.
		 */
		public void onPreviewStop();
	}
	
}
