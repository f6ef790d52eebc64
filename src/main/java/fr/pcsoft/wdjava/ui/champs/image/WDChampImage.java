package fr.pcsoft.wdjava.ui.champs.image;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import app.binding2.BorderedView;
import app.resources.ResourceIds;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.gesture.WDGesture;

/**
 * An image control: its value is the image, a path or the image's bytes. A path names the
 * designer's file: it shows the project's image of that file name (see chargerImage). A fling on
 * it runs its fling code with GestureDirection set.
 */
public class WDChampImage extends BorderedView
{
	private WDObjet image = new WDChaineU("");
	private boolean ecouteGeste;

	private static final Map<String, Integer> IMAGES = new HashMap<>();

	/**
	 * The drawable of an image path: the project's image of the same bare file name (folder,
	 * "?" options, "@dpi" suffix and extension removed, case and accents ignored), else the file
	 * itself; null when there is none.
	 */
	public static Drawable chargerImage(String chemin)
	{
		int id = idImage(chemin);
		Context contexte = getContexteAndroid();
		if (id != 0)
		{
			return contexte.getDrawable(id);
		}
		String fichier = chemin.indexOf('?') >= 0 ? chemin.substring(0, chemin.indexOf('?')) : chemin;
		return new File(fichier).isFile() ? Drawable.createFromPath(fichier) : null;
	}

	/** The id of the project's image of that path's bare file name, 0 when none. */
	public static int idImage(String chemin)
	{
		String cle = nomNu(chemin);
		Integer id = IMAGES.get(cle);
		if (id == null)
		{
			id = 0;
			String trouve = null;
			for (Field f : ResourceIds.DrawableIds.class.getFields())
			{
				String nom = f.getName();
				if (nom.startsWith(cle + "_") && nom.substring(cle.length() + 1).matches("\\d+(_.*)?") && (trouve == null || nom.length() < trouve.length()))
				{
					try
					{
						id = f.getInt(null);
						trouve = nom;
					}
					catch (IllegalAccessException e)
					{
						// public fields
					}
				}
			}
			IMAGES.put(cle, id);
		}
		return id;
	}

	/**
	 * "E:\Projet\Logo Bleu Ombré@dpi160.png?E5" is logo_bleu_ombre; a resource name starts with a
	 * letter: "80 Cirrus.png" is a0_cirrus.
	 */
	static String nomNu(String chemin)
	{
		String nom = chemin.indexOf('?') >= 0 ? chemin.substring(0, chemin.indexOf('?')) : chemin;
		nom = nom.substring(Math.max(nom.lastIndexOf('\\'), nom.lastIndexOf('/')) + 1);
		int point = nom.lastIndexOf('.');
		nom = point > 0 ? nom.substring(0, point) : nom;
		nom = nom.replaceAll("(?i)@dpi[0-9_x]+$", "");
		nom = plier(nom).replaceAll("[^a-z0-9]", "_");
		return !nom.isEmpty() && Character.isDigit(nom.charAt(0)) ? "a" + nom.substring(1) : nom;
	}

	@Override
	protected View creerCompPrincipal(Context contexte)
	{
		ImageView vue = new ImageView(contexte);
		vue.setScaleType(ImageView.ScaleType.FIT_CENTER);
		final GestureDetector gestes = new GestureDetector(contexte, new GestureDetector.SimpleOnGestureListener()
		{
			@Override
			public boolean onDown(MotionEvent e)
			{
				return ecouteGeste;
			}

			@Override
			public boolean onFling(MotionEvent debut, MotionEvent fin, float vitesseX, float vitesseY)
			{
				if (!ecouteGeste || debut == null)
				{
					return false;
				}
				WDGesture.Direction.setValeur(WDGesture.direction(fin.getX() - debut.getX(), fin.getY() - debut.getY()));
				appelPCode(EVT_GESTE);
				return true;
			}
		});
		vue.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent evenement)
			{
				return gestes.onTouchEvent(evenement);
			}
		});
		return vue;
	}

	@Override
	protected void appliquerEtat(View comp)
	{
		byte[] octets = image instanceof WDBuffer ? image.getDonneeBinaire() : null;
		Drawable d = octets != null && octets.length > 0 ? new BitmapDrawable(comp.getResources(), BitmapFactory.decodeByteArray(octets, 0, octets.length))
				: image.getString().isEmpty() ? null : chargerImage(image.getString());
		((ImageView) comp).setImageDrawable(d);
	}

	@Override
	public WDObjet getValeurChamp()
	{
		return image;
	}

	@Override
	public void setValeurChamp(WDObjet valeur)
	{
		byte[] octets = valeur.getDonneeBinaire();
		image = valeur instanceof WDBuffer || (valeur.isMemoBinaire() && octets != null) ? new WDBuffer(octets) : new WDChaineU(valeur.getString());
		majVue();
	}

	/** The fling code of the image. */
	public void fling()
	{
	}

	public void activerEcouteurGeste()
	{
		ecouteGeste = true;
	}

	@Override
	protected void executerTraitement(int evenement)
	{
		if (evenement == EVT_GESTE)
		{
			fling();
		}
		else
		{
			super.executerTraitement(evenement);
		}
	}

	// ---- the designer's description: no effect here ----

	public void setAnimationInitiale(boolean animation)
	{
	}

	public void setChargementEnTacheDeFond(boolean tacheDeFond)
	{
	}

	public void setMonochome(boolean monochrome)
	{
	}

	public void setOrientationExif(boolean exif)
	{
	}

	public void setPCodeMultitouch(boolean multitouch)
	{
	}

	public void setParamAnimation(int a, int b, boolean c, int d, boolean e, boolean f)
	{
	}

	public void setParamImage(int mode, int a, boolean b, int c)
	{
	}

	public void setSymetrie(int symetrie)
	{
	}

	public void setTransparence(int transparence)
	{
	}

	public void setZoneClicage(boolean zone)
	{
	}
}
