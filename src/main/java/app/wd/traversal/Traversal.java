package app.wd.traversal;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDConditionParcours;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;

/**
 * FOR EACH over a collection by index, in order or reversed, on the elements that meet the
 * condition. The loop variable given is checked against the elements' type once, by
 * checkVariableType, at the first step; each step then gives the element itself.
 */
public abstract class Traversal implements IWDParcours
{
	public final IWDCollection collection;
	/** The loop variable the caller declared (null: none to check). */
	public WDObjet variable;
	private final IWDConditionParcours condition;
	private final boolean reverse;
	private boolean checked;
	private int position;
	private WDObjet current;

	public Traversal(IWDCollection collection, WDObjet variable, WDObjet index, WDObjet key, WDObjet where,
			IWDConditionParcours condition, boolean reverse, boolean reset)
	{
		this.collection = collection;
		this.variable = variable;
		this.condition = condition;
		this.reverse = reverse;
	}

	/** Reports an error when the loop variable does not fit the elements. */
	public abstract void checkVariableType();

	@Override
	public boolean testParcours()
	{
		if (!checked && variable != null)
			checkVariableType();
		checked = true;
		long total = collection.getNbElementTotal();
		while (position < total)
		{
			position++;
			current = collection.getElementByIndice(reverse ? total - position : position - 1);
			if (condition == null || condition.estVerifiee(this))
				return true;
		}
		current = null;
		return false;
	}

	@Override
	public WDObjet getVariableParcours()
	{
		return current;
	}

	@Override
	public Object getElementCourant()
	{
		return current;
	}

	@Override
	public int getIndex()
	{
		return position;
	}

	@Override
	public WDObjet getSource()
	{
		return collection instanceof WDObjet ? (WDObjet) collection : null;
	}

	@Override
	public void reset()
	{
		position = 0;
		current = null;
	}

	@Override
	public void finParcours()
	{
		current = null;
	}

	@Override
	public void release()
	{
		finParcours();
	}
}
