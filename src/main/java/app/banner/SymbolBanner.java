package app.banner;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.message.MessageBundles;
import app.resource.ResourceLoader;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.ui.dialogue.DialogManager;

import java.util.Locale;

/**
 * Gère le symbole WLangage.
 */
public class SymbolBanner
{
	/**
	 * Exception de l'intégrité du fichier pour le symbole WLangage.
	 */
	private static class IntegrityException extends RuntimeException
	{}

	/**
	 * Index du prochain message d'information du mode d'évaluation.
	 */
	private static int messageCount = 0;

	/**
	 * Crc32 du symbole français.
	 */
	private static final long FR_SYMBOL_CHECKSUM = 3022234903L;
	/**
	 * Crc32 du symbole anglais.
	 */
	private static final long EN_SYMBOL_CHECKSUM = 713756839L;

	/**
	 * Nom de la ressource RAW du symbole WLangage en français.
	 */
	private final static String SYMBOL_FR_RESOURCE = "symbol_fr";
	/**
	 * Nom de la ressource RAW du symbole WLangage en anglais.
	 */
	private final static String SYMBOL_EN_RESOURCE = "symbol_en";

	/**
	 * Affiche un message d'information tous les dix lancements du mode d'évaluation.
	 */
	public final static void checkPeriodicReminder()
	{
		// The reminder shows on launch counts 0, 10, 20 and so on, so a count of zero also shows
		// it.
		if(AppContextHolder.instance.launchCount % 10 == 0)
			showExpressInfo();
	}

	/**
	 * Bloque la configuration après un mois du mode d'évaluation.
	 */
	public final static void checkTrialExpired()
	{
		// 30 days in milliseconds is 30 × 86,400,000 = 2,592,000,000. The 1l keeps the product in
		// long because it exceeds int range.
		long oneMonth = 1l * 60 * 60 * 24 * 30 * 1000;    // 1 month.

		long firstAccessDate = AppContextHolder.instance.getFirstAccessDate();
		long currentDate = System.currentTimeMillis();
		long delta = currentDate - firstAccessDate;

		// Only strictly more than 30 days since first access expires the trial. The message is
		// shown before the exception aborts the caller.
		if(delta > oneMonth)
		{
			showExpressInfo();
			throw new IntegrityException();
		}
	}

	/**
	 * Affiche un message d'information dans le mode d'évaluation.
	 */
	private final static void showExpressInfo()
	{
		String message;
		// Messages rotate across calls: count 0 shows #INFO_EXPRESS_1, 1 shows #INFO_EXPRESS_2,
		// and 2 shows the fixed text and resets the count to 0.
		switch(messageCount)
		{
			case 1:
				message = MessageBundles.getUiMessage("#INFO_EXPRESS_2");
				messageCount++;
				break;
			case 2:
				// Only a locale equal to Locale.FRENCH (language alone, no country) gets the
				// French text. Every other locale gets English.
				message = (MessageBundles.getCurrentLocale().equals(Locale.FRENCH)) ? "Version limitée de WinDev Mobile destinée au test." : "" +
						"Limited version of WinDev Mobile intended for evaluation purpose.";
				messageCount = 0;
				break;
			default:
				message = MessageBundles.getUiMessage("#INFO_EXPRESS_1");
				messageCount++;
				break;
		}
		DialogManager.getInstance().showMessage(1111, message, null, 0);
	}

	/**
	 * Ajoute une vue contenant l'image de la bannière WLangage.
	 */
	@SuppressWarnings("deprecation")
	public static final void addSymbolImage(Context context, ViewGroup viewGroup)
	{
		Resources resources = context.getResources();

		// Chargement du symbole WLangage.
		String figure = SYMBOL_EN_RESOURCE;
		// The resource name and the expected checksum must stay paired.
		long expectedCrc = EN_SYMBOL_CHECKSUM;
		int resId = resources.getIdentifier(figure, "raw", context.getPackageName());
		// getIdentifier returns 0 when no raw resource has this name.
		if(resId <= 0)
			throw new IntegrityException();

		long crc = ResourceLoader.getResourceCrc(resId);
		Drawable symbol = resources.getDrawable(resId);
		// A checksum mismatch or a missing drawable aborts before any view is added.
		if(crc != expectedCrc || symbol == null)
			throw new IntegrityException();

		// Préparation de la vue Symbole
		ImageView logo = new ImageView(context);
		logo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		logo.setImageDrawable(symbol);
		viewGroup.addView(logo, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		viewGroup.setBackgroundColor(Color.WHITE);
	}
}
