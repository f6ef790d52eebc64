package fr.pcsoft.wdjava.ui.champs.carte;

import fr.pcsoft.wdjava.geo.map.MapObject;

/**
 * What a map control shows for one of its map objects: it checks the object, is refreshed when the
 * object is given again, and is taken off the map when the object is removed.
 */
public abstract class MapObjectBase<T extends MapObject>
{
	protected T mapObject;

	protected MapObjectBase(T mapObject)
	{
		this.mapObject = mapObject;
	}

	/** Raises a WL error when the object can't be shown. */
	public abstract void validate(T mapObject);

	/** The object (again, possibly changed) is shown by the control. */
	public void attach(T mapObject, MapFieldBase<? extends MapView, ?> champ)
	{
		if (mapObject != null)
			this.mapObject = mapObject;
	}

	/** Taken off the control's map. */
	public abstract void detach(MapFieldBase<? extends MapView, ?> champ);

	/** Once detached, the object is no longer held. */
	public void clearMapObject()
	{
		mapObject = null;
	}
}
