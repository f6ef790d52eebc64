/*
 * Builds and keeps one shared, ordered list of child field names for a window, field group, child
 * container or tab pane. getInstance reuses the static instance only when the owner and sort mode
 * match and no reset is asked; otherwise it clears the old one and builds a new one. The
 * constructor gathers the fields, sorts them by mode and stores their names. For a control, the
 * first build for its window adds a listener whose onOpen clears the shared cache and then removes
 * itself.
 */
package app.binding2;

import app.bottomsheet.BottomSheetListener;
import app.message.MessageBundles;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet;
import ui.ChildControl;
import ui.ChildElement;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Mémorise, pour une fenêtre ou un conteneur, la liste ordonnée des noms de ses champs
 * afin d'éviter de recalculer l'ordre de navigation à chaque déplacement.
 */
public class TabOrderCache
{
	/**
	 * Set by setInstance and getInstance; set to null when a listened window's onOpen fires.
	 */
	public static TabOrderCache current;
	/**
	 * Windows that currently have a pending reopen listener, held weakly.
	 */
	private static final Map<Object,Boolean> fenetresEcoutees=new WeakHashMap<Object,Boolean>();
	/**
	 * Held weakly, so once the owner is collected getOwner returns null and the owner check in
	 * getInstance fails, which forces a rebuild.
	 */
	public WeakReference<ChildElement> owner;

	/**
	 * Null after clear; getName and getCount both handle null.
	 */
	public ArrayList<String> names=null;
	public int tabIndex;

	public TabOrderCache(ChildElement element,int tabIndex)
	{
		this.owner=null;
		this.tabIndex=tabIndex;
		
		ArrayList<BorderedView> controles=new ArrayList<BorderedView>();
		
		ChildElement total=element;
		
		Iterator<?> it=null;
		BorderedView t=null;
		
		if( total.isFenetre() )
		{
			it=((WDFenetre)total).getLstFils();
		}
		else
		{
			// Kinds are tried in order: window, group, child container, tab pane.
			final WDGroupe groupes=total.checkType( WDGroupe.class );
			if( groupes!=null )
			{
				it=groupes.getLstChamps().iterator();
			}
			else if( total instanceof ChildrenContainer )
			{
				final ChildrenContainer enfants=(ChildrenContainer)total;
				it=enfants.getLstFils();
			}
			else if( total.isVoletOnglet() )
			{
				final WDVoletOnglet volet=(WDVoletOnglet)total;
				it=volet.getOnglet().getLstFils();
				// Tab panes are walked here so that only fields belonging to this pane are kept;
				// the general loop below skips tab panes.
				while( it.hasNext() )
				{
					final WDObjet child=(WDObjet)it.next();
					if( child.isChamp() )
					{
						t=(BorderedView)child;
						if( volet.isChampDuVolet(t) )
						{
							controles.add(t);
						}
					}
				}
			}
			else
			{
				// If execution continues after the error, the iterator stays null and the cache
				// holds no names.
				WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#ERREUR_TYPE_FENETRE_ONGLET_GROUPE",total.getName()));
			}
		}
		this.owner=new WeakReference<ChildElement>(element);
		if( element instanceof ChildControl )
		{
			// A control that is not a window registers on its parent window; a null parent window
			// registers nothing.
			WDFenetre fenetre=element.isFenetre()?(WDFenetre)element:(WDFenetre)((ChildControl)element).getFenetreMere();
			if( fenetre!=null && !fenetresEcoutees.containsKey(fenetre) )
			{
				// Reopening the window discards the shared cache. One listener is kept per window
				// and it removes itself, so this happens once.
				fenetresEcoutees.put(fenetre,Boolean.TRUE);
				fenetre.ajouterEcouteurFenetre(creerEcouteur());
			}
		}
		// Only children that are fields are kept, and they are cast to BorderedView.
		if( !total.isVoletOnglet() && it!=null )
		{
			while( it.hasNext() )
			{
				final WDObjet child=(WDObjet)it.next();
				if( child.isChamp() )
				{
					t=(BorderedView)child;
					controles.add(t);
				}
			}
		}

		// Any mode other than 0, 1 or 2 keeps collection order. Collections.sort is stable, so
		// equal keys also keep collection order.
		switch( tabIndex )
		{
		case 0:
			// aucun tri
			break;
		case 1:
			// champs navigables d'abord, triés par numéro de tabulation ; les autres par altitude
			Collections.sort(controles,new Comparator<BorderedView>()
			{
				@Override
				public int compare( BorderedView pt1,BorderedView pt2 )
				{
					if( pt1!=null && pt2!=null )
					{
						final boolean navigable1=pt1.estNavigable(true);
						if( navigable1!=pt2.estNavigable(true) )
						{
							// Example: navigable A with tab 3, non-navigable B with altitude 1,
							// navigable C with tab 1 sort as C, A, B.
							return navigable1?-1:1;
						}
						if( !navigable1 )
						{
							final int altitude1=pt1._getAltitude();
							final int altitude2=pt2._getAltitude();
							return altitude1>altitude2?1:(altitude1<altitude2?-1:0);
						}
						
						final int tabulation1=pt1._getNumTab();
						final int tabulation2=pt2._getNumTab();
						return tabulation1>tabulation2?1:(tabulation1<tabulation2?-1:0);
					}
					return 0;
				}
			});
			break;
		case 2:
			// tri par altitude
			Collections.sort(controles,new Comparator<BorderedView>()
			{
				@Override
				public int compare( BorderedView pt1,BorderedView pt2 )
				{
					if( pt1!=null && pt2!=null )
					{
						final int altitude1=pt1._getAltitude();
						final int altitude2=pt2._getAltitude();
						return altitude1>altitude2?1:(altitude1<altitude2?-1:0);
					}
					return 0;
				}
			});
			break;
		}

		if( names==null )
		{
			names=new ArrayList<String>();
		}
		else
		{
			names.clear();
		}
		// Names are stored in sorted order, so getName(i) returns the i-th field in tab order.
		for (BorderedView control : controles)
		{
			names.add((control).getName());
		}
	}
	
	private static BottomSheetListener creerEcouteur()
	{
		return new BottomSheetListener()
		{
			@Override
			public void onOpen(fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre fenetre_)
			{
				if( TabOrderCache.current!=null )
				{
					// Clears whichever cache is current, even when another window owns it.
					TabOrderCache.current.clear();
				}
				TabOrderCache.setInstance(null);
				// Removing the window from the map lets a later build register a fresh listener.
				fenetresEcoutees.remove(fenetre_);
				fenetre_.supprimerEcouteurFenetre(this);
			}
			
			@Override
			public void onExpand(fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre fenetre_)
			{
			}
			
			@Override
			public void onDismiss(fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre fenetre_)
			{
			}
			
			@Override
			public void onClose(fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre fenetre_)
			{
			}
		};
	}
	
	public static TabOrderCache setInstance(TabOrderCache cache)
	{
		current=cache;
		return cache;
	}
	
	/**
	 * Example: two calls with the same child and mode 1 return the same instance; a call with mode
	 * 2 or with reset true builds a new one.
	 */
	public static final synchronized TabOrderCache getInstance(ChildElement child,int tabIndex,boolean reset)
	{
		if( current!=null && !reset )
		{
			final ChildElement owner=current.getOwner();
			if( owner==child && (current.getTabIndex()==tabIndex) )
			{
				return current;
			}
		}
		if( current!=null )
		{
			// Code that still holds the old instance then sees a null owner and a count of zero.
			current.clear();
		}
		current=setInstance(new TabOrderCache(child,tabIndex));
		return current;
	}
	
	/**
	 * Returns null instead of throwing when the index is out of range or the cache has been
	 * cleared.
	 */
	public synchronized String getName(int index) throws IndexOutOfBoundsException
	{
		if( names==null || index<0 || index>names.size()-1 )
		{
			return null;
		}
		return names.get(index);
	}
	
	public final ChildElement getOwner()
	{
		return this.owner!=null?this.owner.get():null;
	}
	
	public int getCount()
	{
		return names!=null?names.size():0;
	}

	public final int getTabIndex()
	{
		return tabIndex;
	}
	
	public void  clear()
	{
		this.owner=null;
		if( this.names!=null )
		{
			names.clear();
			names=null;
		}
	}
}
