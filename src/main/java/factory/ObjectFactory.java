package factory;

import fr.pcsoft.wdjava.core.WDObjet;

/** Makes new values of one WL type (the FACTORY of a type). */
public interface ObjectFactory<T extends WDObjet>
{
	WDObjet getValue();
}
