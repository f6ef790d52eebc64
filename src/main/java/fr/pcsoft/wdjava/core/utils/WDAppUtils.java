package fr.pcsoft.wdjava.core.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import app.error2.ErrorCodeException;
import filecopy.FileCopyException;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;

import java.io.File;
import java.util.ArrayList;

/** Hands files, addresses and applications over to the other applications of the device. */
public class WDAppUtils
{
	private static Context contexte()
	{
		return AppContextHolder.getInstance().getApplication();
	}

	private static void lancer(Intent intent) throws ErrorCodeException
	{
		try
		{
			contexte().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
		catch (ActivityNotFoundException e)
		{
			throw new ErrorCodeException("Aucune application ne peut ouvrir <" + intent.getData() + ">.", e.getMessage());
		}
	}

	/** The address of a file for the other applications: from Android 7 on, a content:// one (they refuse file://). */
	public static Uri getFileUri(File fichier)
	{
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(contexte(), contexte().getPackageName() + ".fileprovider", fichier) : Uri.fromFile(fichier);
	}

	/** Opens the address in the application that shows it (the browser for a web address). */
	public static void openUrl(String url) throws ErrorCodeException
	{
		lancer(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/** Starts the application of that package name, or opens that file or address. */
	public static void lancerApplication(String application) throws ErrorCodeException
	{
		Intent intent = contexte().getPackageManager().getLaunchIntentForPackage(application);
		if (intent == null)
		{
			File f = new File(application);
			intent = new Intent(Intent.ACTION_VIEW, f.exists() ? getFileUri(f) : Uri.parse(application)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}
		lancer(intent);
	}

	/** Offers the files to the applications that share them. */
	public static void partager(WDObjet... fichiers) throws FileCopyException
	{
		ArrayList<Uri> uris = new ArrayList<>();
		for (WDObjet nom : fichiers)
		{
			File f = new File(nom.getString());
			if (!f.exists()) throw new FileCopyException("Le fichier <" + f + "> n'existe pas.");
			uris.add(getFileUri(f));
		}
		Intent envoi = new Intent(uris.size() == 1 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE).setType("*/*");
		if (uris.size() == 1) envoi.putExtra(Intent.EXTRA_STREAM, uris.get(0));
		else envoi.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
		Intent choix = Intent.createChooser(envoi, null).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		try
		{
			lancer(choix);
		}
		catch (ErrorCodeException e)
		{
			throw new FileCopyException(e.getMessage());
		}
	}

	/** Hands the package file over to the installer. */
	public static void b(Uri paquet) throws ErrorCodeException
	{
		lancer(new Intent(Intent.ACTION_VIEW).setDataAndType(paquet, "application/vnd.android.package-archive").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
	}
}
