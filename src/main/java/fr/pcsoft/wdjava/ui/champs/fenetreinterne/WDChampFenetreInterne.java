package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.binding2.BorderedView;
import app.ui.InternalWindowBuilder;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeAvecFI;

/**
 * An internal window control: it shows an internal window of the project (by its name: the
 * generated class GWDFI + name beside its window's), opened inside it when it is shown. Its value
 * is given to the internal window (PROP_VALEUR), whose affectationProprieteValeur fills it. In a
 * looper, each row has its internal window.
 */
public class WDChampFenetreInterne extends BorderedView
{
	private WDFenetreInterne fenetreInterne;
	private String nomFenetreInterne = "";
	private WDObjet valeur = WDObjet.NULL;
	/** The looper whose rows it shows in, told of each internal window it loads for a row (null: none). */
	private WDZoneRepeteeAvecFI zoneRepetee;

	public boolean isAvecAscenseurAuto()
	{
		return false;
	}

	public boolean isBalayageVertical()
	{
		return false;
	}

	public void setZoneRepetee(WDZoneRepeteeAvecFI zone)
	{
		zoneRepetee = zone;
	}

	public void setFenetreInterne(String nom)
	{
		nomFenetreInterne = nom;
		fenetreInterne = null;
	}

	public void setFenetreInterne(WDFenetreInterne fenetre)
	{
		fenetreInterne = fenetre;
		nomFenetreInterne = fenetre.getNomFenetre();
	}

	/** The internal window shown (created from its name the first time). */
	public WDFenetreInterne getFenetreInterne()
	{
		if (fenetreInterne == null && !nomFenetreInterne.isEmpty())
		{
			fenetreInterne = charger();
		}
		return fenetreInterne;
	}

	/** Loaded by the internal window builder: opened at once when its window shows. */
	private WDFenetreInterne charger()
	{
		WDAbstractFenetre fenetre = (WDAbstractFenetre) getFenetreMere();
		return InternalWindowBuilder.create().setParentWindow(fenetre).setProject(this).setRunInit(fenetre.getVue() != null).buildNoCallback(nomFenetreInterne);
	}

	/** A new internal window of that name, of the project of the window given. */
	public static WDFenetreInterne creer(WDObjet fenetre, String nom)
	{
		try
		{
			String paquet = fenetre.getClass().getName();
			paquet = paquet.substring(0, paquet.lastIndexOf('.'));
			WDFenetreInterne fi = (WDFenetreInterne) Class.forName(paquet + ".GWDFI" + nom).getDeclaredConstructor().newInstance();
			fi.setNomFenetre(nom);
			return fi;
		}
		catch (ReflectiveOperationException | ClassCastException e)
		{
			throw new IllegalStateException("La fenêtre interne " + nom + " n'existe pas dans le projet.", e);
		}
	}

	@Override
	protected View creerCompPrincipal(Context contexte)
	{
		return new FrameLayout(contexte);
	}

	@Override
	protected void appliquerEtat(View comp)
	{
		ViewGroup cadre = (ViewGroup) comp;
		// In a looper's row, each row shows an internal window of its own.
		if (!(getFenetreMere() instanceof WDAbstractFenetre) || ((WDAbstractFenetre) getFenetreMere()).getVue() == null)
		{
			return;
		}
		WDFenetreInterne fi = isDansLigne() && !nomFenetreInterne.isEmpty() ? (cadre.getChildCount() > 0 ? null : charger()) : getFenetreInterne();
		if (fi == null)
		{
			return;
		}
		if (isDansLigne() && zoneRepetee != null)
		{
			zoneRepetee.fenetreInterneChargee(fi);
		}
		if (!fi.estOuverte() || fi.getVue() == null || fi.getVue().getParent() != cadre)
		{
			View vue = fi.estOuverte() && fi.getVue() != null ? fi.getVue() : fi.ouvrir(cadre.getContext());
			if (vue.getParent() instanceof ViewGroup)
			{
				((ViewGroup) vue.getParent()).removeView(vue);
			}
			cadre.removeAllViews();
			cadre.addView(vue, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		}
		fi.setProp(EWDPropriete.PROP_VALEUR, valeur);
	}

	/** A control of the internal window shown, by name. */
	@Override
	public WDObjet get(String nom)
	{
		return getFenetreInterne() != null ? getFenetreInterne().get(nom) : super.get(nom);
	}

	@Override
	public WDObjet getValeurChamp()
	{
		return valeur;
	}

	@Override
	public void setValeurChamp(WDObjet v)
	{
		valeur = v.getValeur();
		majVue();
	}
}
