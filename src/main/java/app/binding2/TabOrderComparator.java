package app.binding2;

import java.util.Comparator;
import ui.ChildControl;
import ui.ChildElement;

/**
 * Comparateur permettant de déterminer l'ordre des champs sur un formulaire en fonction de leur 
 * {@link ChildControl#_getNumTab() numéro de tabulation}.
 */
public class TabOrderComparator<T extends ChildElement> implements Comparator<T>
{
	/**
	 * Orders elements by tab number. Every ChildControl sorts after every other element, two
	 * non-controls compare equal, and equal tab numbers give 0.
	 */
	public TabOrderComparator()
	{
	}

	/**
	 * The int argument is ignored.
	 */
	public TabOrderComparator( int i )
	{
	}

	@Override
	public int compare( ChildElement p1, ChildElement p2 )
	{
		int v=0;
		if( p1 instanceof ChildControl )
		{
			if( p2 instanceof ChildControl )
			{
				final int iNumTab1=((ChildControl)p1)._getNumTab();
				final int iNumTab2=((ChildControl)p2)._getNumTab();
				if( iNumTab1==iNumTab2 )
				{
					v=0;
				}
				else if( iNumTab1>iNumTab2 )
				{
					v=1;
				}
				else
				{
					v=-1;
				}
			}
			else
			{
				v=1;
			}
		}
		else if( p2 instanceof ChildControl )
		{
			v=-1;
		}
		return v;
	}
}
