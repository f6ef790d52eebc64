package shape;

import fr.pcsoft.wdjava.geo.map.MapObject;

/** A shape drawn on a map (polygon, polyline, circle): a map object that a click on its area reports. */
public abstract class MapShape extends MapObject
{
}
