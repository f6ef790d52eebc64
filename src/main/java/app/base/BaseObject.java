package app.base;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Base of the WL objects that stand for a device's object (a Bluetooth device in the runtime's
 * collections).
 */
public abstract class BaseObject extends WDObjet
{
}
