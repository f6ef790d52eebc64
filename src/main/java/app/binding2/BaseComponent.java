package app.binding2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.style.BackgroundStyle;
import app.table.column.ComponentContext;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre;

/**
 * A control whose subclass makes its own view (a range control): the control's frame holds that
 * view, which is its main component. The members its subclasses call, over ComponentBase.
 */
public abstract class BaseComponent extends ComponentBase
{
	/** A container given from outside that holds the view in place of the frame: none here. */
	public ViewGroup externalContainer;
	/** The window that asks to be told of the control's modifications: none here. */
	public WDObjet ownerWindow;
	/** The style without a background image: no colour of its own. */
	public BackgroundStyle defaultStyle = new BackgroundStyle();

	protected BaseComponent()
	{
		super(null, 0);
	}

	protected BaseComponent(ComponentContext contexte)
	{
		super(contexte, 0);
	}

	/** The frame that the view of the subclass goes into. */
	@Override
	protected View creerCompPrincipal(Context contexte)
	{
		return new FrameLayout(contexte);
	}

	/** The view of the subclass, in the control's frame. */
	@Override
	public View getCompPrincipal()
	{
		View cadre = super.getCompPrincipal();
		return cadre instanceof ViewGroup && ((ViewGroup) cadre).getChildCount() > 0 ? ((ViewGroup) cadre).getChildAt(0) : cadre;
	}

	/** Whether the window that holds the control is shown. */
	public boolean isFenetreCree()
	{
		WDObjet fenetre = getFenetreMere();
		return fenetre instanceof WDAbstractFenetre && ((WDAbstractFenetre) fenetre).getUIComp() != null;
	}

	/** Runs the control's code for the event. */
	public void appelPCode_TLM(int evenement, int options)
	{
		appelPCode(evenement);
	}

	/** The user changed the value: nothing is kept of it here. */
	public void onModifChamp()
	{
	}

	public void appliquerCouleurFond(app.color.ColorValue couleur)
	{
		setCouleurFond(couleur);
	}

	/** The view that keeps the finger's moves from the views around it (null: none). */
	public abstract View findViewInterceptMoveMotionEvent();

	// ---- the properties each kind of control answers ----

	public abstract void setImageFond(String image);

	public abstract WDChaine getImageFond();

	public abstract WDBooleen getVertical();

	public abstract void setBorneMin(WDObjet borne);

	public abstract void setBorneMax(WDObjet borne);

	public abstract WDObjet getBorneMin();

	public abstract WDObjet getBorneMax();
}
