package fr.pcsoft.wdjava.ui.champs.superchamp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ui.ChildControl;
import ui.FieldContainer;
import ui.container.SuperChamp;

/**
 * A super-control: controls grouped and moved together, placed in it. Its globals are declared
 * by declarerGlobale when its init runs.
 */
public class WDSuperChamp extends SuperChamp
{
	@Override
	protected View creerCompPrincipal(Context contexte)
	{
		return new FrameLayout(contexte);
	}

	@Override
	protected void appliquerEtat(View comp)
	{
	}

	@Override
	public ViewGroup getVue()
	{
		return (ViewGroup) getCompPrincipal();
	}

	/** Its controls are kept by name in a container whose node is the super-control. */
	@Override
	public void initConteneurManager()
	{
		conteneurManager = new FieldContainer()
		{
			@Override
			public ChildControl getParentNode()
			{
				return WDSuperChamp.this;
			}
		};
	}
}
