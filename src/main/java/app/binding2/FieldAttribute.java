package app.binding2;

import fr.pcsoft.wdjava.core.WDObjet;

/** An attribute that gives a property of a control its value: the value it starts with. */
public interface FieldAttribute
{
	WDObjet getValeurDefautAttribut();
}
