package filecopy;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import app.config.ValueConverter;
import app.message.MessageBundles;
import app.util.DeviceInfo;
import app.util.StringUtils;
import compat.AndroidVersion;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.application.permission.PermissionManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.io.File;

public class Storage
{
	public static final int TYPE_ROOT = 1;
	public static final int TYPE_MUSIC = 2;
	public static final int TYPE_MOVIES = 3;
	public static final int TYPE_PICTURES = 4;
	public static final int TYPE_DOWNLOADS = 5;
	public static final int TYPE_DOCUMENTS = 6;

	public static final int APP_ROOT = 7;
	public static final int APP_MUSIC = 8;
	public static final int APP_MOVIES = 9;
	public static final int APP_PICTURES = 10;
	public static final int APP_DOWNLOADS = 11;
	public static final int APP_DOCUMENTS = 12;

	public static final int STATE_UNAVAILABLE = 0;
	public static final int STATE_MOUNTED = 1;
	public static final int STATE_MOUNTED_RO = 2;


	/**
	 * <p>Description : retourne le nombre d'espaces de stockage externes disponibles pour l'application.
	 * </p>
	 */
	public static final int getExternalDirCount()
	{
		return AppContextHolder.instance.context.getExternalFilesDirs(null).length;
	}

	public static final String getExternalCacheDir(int iIndice) throws FileCopyException
	{
		File[] storages = AppContextHolder.instance.context.getExternalCacheDirs();
		if(storages==null || iIndice<0 || iIndice>=storages.length) 
			WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#INDICE_ESPACE_STOCKAGE_INVALIDE", String.valueOf(ValueConverter.toOneBased(iIndice))));
		if(storages[iIndice]==null)
			throw new FileCopyException(MessageBundles.getErrorMessage("#STOCKAGE_EXTERNE_NON_DISPO"));
		return storages[iIndice].getPath();
	}

	public static final String getDirectoryPath(int iIndice, int iType) throws FileCopyException
	{
		String sout = null;
		switch(iType)
		{
			case TYPE_ROOT:
				sout = getFilesDirPath(iIndice,null);
				break;

			case TYPE_MUSIC:
				sout = getFilesDirPath(iIndice,Environment.DIRECTORY_MUSIC);
				break;

			case TYPE_MOVIES:
				sout = getFilesDirPath(iIndice,Environment.DIRECTORY_MOVIES);
				break;

			case TYPE_PICTURES:
				sout = getFilesDirPath(iIndice,Environment.DIRECTORY_PICTURES);
				break;

			case TYPE_DOWNLOADS:
				sout = getFilesDirPath(iIndice,Environment.DIRECTORY_DOWNLOADS);
				break;

			case TYPE_DOCUMENTS:
				sout = getFilesDirPath(iIndice,Environment.DIRECTORY_DOCUMENTS);
				break;


			case APP_ROOT:
				sout = Storage.getAppDirPath(iIndice,null);
				break;

			case APP_MUSIC:
				sout = Storage.getAppDirPath(iIndice,Environment.DIRECTORY_MUSIC);
				break;

			case APP_MOVIES:
				sout = Storage.getAppDirPath(iIndice,Environment.DIRECTORY_MOVIES);
				break;

			case APP_PICTURES:
				sout = Storage.getAppDirPath(iIndice,Environment.DIRECTORY_PICTURES);
				break;

			case APP_DOWNLOADS:
				sout = Storage.getAppDirPath(iIndice,Environment.DIRECTORY_DOWNLOADS);
				break;

			case APP_DOCUMENTS:
				sout = Storage.getAppDirPath(iIndice,Environment.DIRECTORY_DOCUMENTS);
				break;


			default:
				WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#CONSTANTE_INVALIDE_2",String.valueOf(iType)));
				break;
		}
		return sout;
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static int getStorageState(int iIndice)
	{
		File[] storages = AppContextHolder.instance.context.getExternalFilesDirs(null);
		if(storages==null || iIndice<0 || iIndice>=storages.length) 
			WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#INDICE_ESPACE_STOCKAGE_INVALIDE", String.valueOf(ValueConverter.toOneBased(iIndice))));
		if(storages[iIndice]==null)
			return STATE_UNAVAILABLE;

		String state; 
		if(DeviceInfo.isSdkAtLeast(AndroidVersion.ApiLevel.LOLLIPOP.apiLevel))
			state = Environment.getExternalStorageState(storages[iIndice]);
		else
		{  
			// index 0 : état du stockage principal, sinon l'espace est considéré comme monté
			if(iIndice==0)
				state = Environment.getExternalStorageState();
			else
				state = Environment.MEDIA_MOUNTED;
		}
		if(Environment.MEDIA_MOUNTED.equals(state))
			return STATE_MOUNTED;
		if(Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
			return STATE_MOUNTED_RO;
		return STATE_UNAVAILABLE; 
	}

	/**
	 * <p>Description : retourne un espace en octets de l'espace de stockage d'index iIndice<br>
	 * </p>
	 * @param iIndice l'index de l'espace de stockage. Voir {@link #getExternalDirCount()}.
	 * @param iType {@link #TYPE_PICTURES} (4) pour l'espace total, toute autre valeur pour l'espace disponible
	 * @return l'espace en octets
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	public static final long getStorageSpace(int iIndice, int iType) throws FileCopyException
	{
		StatFs stat = new StatFs(getDirectoryPath(iIndice, APP_ROOT));
		if(DeviceInfo.isSdkAtLeast(AndroidVersion.ApiLevel.JELLY_BEAN_MR2.apiLevel))
		{
			return iType==TYPE_PICTURES? stat.getBlockCountLong() * stat.getBlockSizeLong() : stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
		}
		else
		{
			return iType==TYPE_PICTURES? (long)stat.getBlockCount() * stat.getBlockSize() : (long)stat.getAvailableBlocks() * stat.getBlockSize();
		}
	}

	/**
	 * Retourne le chemin du dossier de fichiers propre à l'application sur l'espace de stockage d'index iIndice.
	 * @param iIndice l'index de l'espace de stockage. Voir {@link #getExternalDirCount()} pour déterminer le nombre d'espaces de stockage disponibles.
	 * @param sSubDir sous-répertoire demandé (par exemple {@link Environment#DIRECTORY_MUSIC}), ou null pour la racine
	 * @return chemin du dossier
	 * @throws FileCopyException si l'espace de stockage n'est pas disponible ou si la permission d'accès au stockage est refusée
	 */
	public static String getFilesDirPath(int iIndice,String sSubDir) throws FileCopyException
	{
		
		if(DeviceInfo.isSdkAtLeast(AndroidVersion.ApiLevel.MARSHMALLOW.apiLevel))
		{
			try
			{
				PermissionManager.g(); 
			}
			catch(PermissionManager.MissingPermissionException e)
			{
				throw new FileCopyException(101794, e.getMessage());
			}
		}
		File[] storages = AppContextHolder.instance.context.getExternalFilesDirs(sSubDir);
		if(storages==null || iIndice<0 || iIndice>=storages.length) 
			WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#INDICE_ESPACE_STOCKAGE_INVALIDE", String.valueOf(ValueConverter.toOneBased(iIndice))));
		if(storages[iIndice]==null)
			throw new FileCopyException(MessageBundles.getErrorMessage("#STOCKAGE_EXTERNE_NON_DISPO"));
		return storages[iIndice].getPath();
	}

	/**
	 * Retourne le chemin d'un dossier de l'espace de stockage d'index iIndice, en dehors du dossier propre à l'application.
	 * Pour l'index 0, il s'agit du stockage principal (ou de son dossier public sSubDir).
	 * @param iIndice l'index de l'espace de stockage. Voir {@link #getExternalDirCount()} pour déterminer le nombre d'espaces de stockage disponibles.
	 * @param sSubDir sous-répertoire demandé (par exemple {@link Environment#DIRECTORY_MUSIC}), ou null pour la racine
	 * @return chemin du dossier
	 * @throws FileCopyException si l'espace de stockage n'est pas disponible ou si la permission d'accès au stockage est refusée
	 */
	public static String getAppDirPath(int iIndice, String sSubDir) throws FileCopyException
	{
		
		if(DeviceInfo.isSdkAtLeast(AndroidVersion.ApiLevel.MARSHMALLOW.apiLevel))
		{
			try
			{
				PermissionManager.g();
			}
			catch(PermissionManager.MissingPermissionException e)
			{
				throw new FileCopyException(101794, e.getMessage());
			}
		}
		
		if(iIndice==0)
		{
			return StringUtils.isNullOrEmpty(sSubDir) ? Environment.getExternalStorageDirectory().getPath(): Environment.getExternalStoragePublicDirectory(sSubDir).getPath();
		}
		
		AppContextHolder ctx = AppContextHolder.instance;
		File internal = ctx.context.getExternalFilesDir(sSubDir);
		if(internal==null)
			throw new FileCopyException(MessageBundles.getErrorMessage("#STOCKAGE_EXTERNE_NON_DISPO"));

		File[] storages = ctx.context.getExternalFilesDirs(sSubDir); 
		if(storages==null || iIndice<0 || iIndice>=storages.length) 
			WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#INDICE_ESPACE_STOCKAGE_INVALIDE", String.valueOf(ValueConverter.toOneBased(iIndice))));
		
		if(storages[iIndice]==null)
			throw new FileCopyException(MessageBundles.getErrorMessage("#STOCKAGE_EXTERNE_NON_DISPO"));

		String path = internal.getPath();
		path = path.substring(Environment.getExternalStorageDirectory().getPath().length()); 					// partie du chemin propre à l'application, relative au stockage principal
		String sdcards = storages[iIndice].getPath();
		sdcards = sdcards.substring(0,sdcards.length() - path.length()); 		// racine de l'espace de stockage demandé
		return sSubDir!=null ?  new File(sdcards,sSubDir).getPath() : sdcards;
	}
	
	/**
	 * Indique si l'espace de stockage d'index iIndice est amovible.
	 * @param iIndice l'index de l'espace de stockage
	 * @throws FileCopyException si l'espace de stockage n'est pas disponible
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static final boolean isRemovable(int iIndice) throws FileCopyException
	{
		File[] storages = AppContextHolder.instance.context.getExternalFilesDirs(null);
		if(storages==null || iIndice<0 || iIndice>=storages.length) 
			WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#INDICE_ESPACE_STOCKAGE_INVALIDE", String.valueOf(ValueConverter.toOneBased(iIndice))));
		
		if(storages[iIndice]==null)
			throw new FileCopyException(MessageBundles.getErrorMessage("#STOCKAGE_EXTERNE_NON_DISPO"));

		return android.os.Environment.isExternalStorageRemovable(storages[iIndice]);
	}

}
