package fr.pcsoft.wdjava.ui.champs.onglet;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.binding2.BorderedView;
import app.color.ColorValue;
import font.FontSpec;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * A tab control: its panes, of which one (its value, from 1) shows its controls. Touching a tab
 * makes it the active one and runs the modification code (modification). The tabs show above
 * the panes unless the tabs' display mode is 0 (then the code alone changes the pane). With scrolling
 * by finger, a horizontal fling on the panes goes to the next or previous pane, as a touched tab does.
 */
public class WDOnglet extends BorderedView
{
	private final List<WDVoletOnglet> volets = new ArrayList<>();
	private int actif = 1;
	private int modeOnglets;
	private boolean ecouteModification;
	private boolean scrollAuDoigt;
	private LinearLayout barre;
	private FrameLayout contenu;

	public WDOnglet getWDOngletThis()
	{
		return this;
	}

	public void ajouterVolet(WDVoletOnglet volet)
	{
		volet.setOnglet(this);
		volet.setIndice(volets.size());
		volets.add(volet);
		if (contenu != null)
		{
			afficherVolets();
		}
	}

	/** A control given to the tab control itself: it shows in the active pane. */
	public void ajouter(String nom, BorderedView champ)
	{
		volets.get(actif - 1).ajouterFils(nom, champ);
	}

	@Override
	protected View creerCompPrincipal(Context contexte)
	{
		LinearLayout vue = new LinearLayout(contexte);
		vue.setOrientation(LinearLayout.VERTICAL);
		barre = new LinearLayout(contexte);
		final GestureDetector gestes = new GestureDetector(contexte, new GestureDetector.SimpleOnGestureListener()
		{
			@Override
			public boolean onFling(MotionEvent debut, MotionEvent fin, float vitesseX, float vitesseY)
			{
				int n = actif + (vitesseX < 0 ? 1 : -1);
				if (Math.abs(vitesseX) <= Math.abs(vitesseY) || n < 1 || n > volets.size())
				{
					return false;
				}
				activer(n);
				return true;
			}
		});
		contenu = new FrameLayout(contexte)
		{
			@Override
			public boolean dispatchTouchEvent(MotionEvent evenement)
			{
				if (scrollAuDoigt)
				{
					gestes.onTouchEvent(evenement);
				}
				return super.dispatchTouchEvent(evenement) || scrollAuDoigt;
			}
		};
		vue.addView(barre, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		vue.addView(contenu, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		return vue;
	}

	@Override
	protected void appliquerEtat(View comp)
	{
		if (contenu != null && contenu.getChildCount() != volets.size())
		{
			afficherVolets();
		}
		majVolets();
	}

	private void afficherVolets()
	{
		contenu.removeAllViews();
		barre.removeAllViews();
		for (int i = 0; i < volets.size(); i++)
		{
			final int n = i + 1;
			contenu.addView(volets.get(i).getVue(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
			TextView onglet = new TextView(barre.getContext());
			onglet.setText(volets.get(i)._getLibelle());
			onglet.setPadding(16, 8, 16, 8);
			onglet.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (n != actif)
					{
						activer(n);
					}
				}
			});
			barre.addView(onglet, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
	}

	/** The pane n made the active one by the user: the modification code runs. */
	private void activer(int n)
	{
		setValeurChamp(new WDEntier4(n));
		if (ecouteModification)
		{
			appelPCode(EVT_MODIFICATION);
		}
	}

	private void majVolets()
	{
		if (contenu == null)
		{
			return;
		}
		barre.setVisibility(modeOnglets == 0 ? View.GONE : View.VISIBLE);
		for (int i = 0; i < volets.size(); i++)
		{
			volets.get(i).getVue().setVisibility(i + 1 == actif ? View.VISIBLE : View.GONE);
			barre.getChildAt(i).setSelected(i + 1 == actif);
			barre.getChildAt(i).setVisibility(volets.get(i).isVisible() ? View.VISIBLE : View.GONE);
		}
	}

	/** The active pane (from 1). */
	@Override
	public WDObjet getValeurChamp()
	{
		return new WDEntier4(actif);
	}

	@Override
	public void setValeurChamp(WDObjet valeur)
	{
		int n = valeur.getInt();
		if (n >= 1 && (volets.isEmpty() || n <= volets.size()))
		{
			actif = n;
			majVolets();
		}
	}

	/** The modification code: the active pane changed. */
	public void modification()
	{
	}

	public void activerEcouteurModification()
	{
		ecouteModification = true;
	}

	@Override
	protected void executerTraitement(int evenement)
	{
		if (evenement == EVT_MODIFICATION)
		{
			modification();
		}
		else
		{
			super.executerTraitement(evenement);
		}
	}

	/** The tabs: display mode (0: no tabs shown), position, and the designer's option. */
	public void setParamTabs(int mode, int position, int options)
	{
		modeOnglets = mode;
	}

	/** Scrolling by finger: a horizontal fling on the panes changes the pane. */
	public void setScrollAuDoigt(boolean scroll)
	{
		scrollAuDoigt = scroll;
	}

	// ---- the designer's description: no effect here ----

	public void setStyleVoletActif(ColorValue couleur, Drawable cadre, FontSpec police, int a, int b, int c, int d)
	{
	}

	public void setStyleVoletInactif(ColorValue couleur, Drawable cadre, FontSpec police, int a, int b, int c)
	{
	}

	/** The controls of all its panes, pane after pane. */
	public java.util.Iterator<BorderedView> getLstFils()
	{
		List<BorderedView> champs = new ArrayList<>();
		for (WDVoletOnglet volet : volets)
		{
			for (java.util.Iterator<BorderedView> it = volet.getFils(); it.hasNext();)
			{
				champs.add(it.next());
			}
		}
		return champs.iterator();
	}
}
