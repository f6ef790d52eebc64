package app.memory;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import app.message.MessageBundles;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

/**
 * Organise les différentes zones mémoires d'une application.
 *
 */
public class MemoryRegistry
{
    /**
     * Keyed by lowercased zone name. courante is the zone used when a caller passes no name.
     */
    public static HashMap zones = null;
    public static MemoryZone courante = null;
    public static final String DEFAULT_NAME = "WDMEMDEF";

    /**
     * Names are lowercased with the French locale, and null becomes "". An existing zone of the
     * same name is replaced without being released, and the new zone becomes current.
     */
    public static final synchronized MemoryZone createZone(String chzZone)
    {
        if(chzZone == null)
            chzZone = "";
        chzZone = chzZone.toLowerCase(Locale.FRENCH);
        if(zones == null)
            zones = new HashMap();
        if(zones.get(chzZone) != null)
            zones.remove(chzZone);
        MemoryZone zone = new MemoryZone();
        zones.put(chzZone, zone);
        courante = zone;
        return zone;
    }

    /**
     * The zone is removed from the map before release, so no lookup reaches it once its list is
     * null.
     */
    public static final synchronized void deleteZone(String chzZone)
    {
        MemoryZone zone = getZone(chzZone);
        if(zone != null)
        {
            zone.clear();
            zones.remove(chzZone.toLowerCase(Locale.FRENCH));
            if(courante == zone)
                courante = null;
            zone.release();
        }
    }

    /**
     * Requires a non-null name; unlike createZone, null is not turned into "".
     */
    public static final MemoryZone getZone(String chzZone)
    {
        chzZone = chzZone.toLowerCase(Locale.FRENCH);
        if(zones != null)
            return (MemoryZone)zones.get(chzZone);
        else
            return null;
    }

    /**
     * A null or empty name selects the current zone. On failure the error goes through
     * WDErreurManager.declencherErreur and, if that returns, null is passed back to the caller.
     */
    public static final synchronized MemoryZone getOrFail(String name)
    {
        MemoryZone zone = null;
        if(name == null || name.equals(""))
            zone = courante;
        else
            zone = getZone(name);
        if(zone == null)
            WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#ZONE_MEMOIRE_NON_CREEE"));
        return zone;
    }

    /**
     * Always returns DEFAULT_NAME, even when the zone was neither found nor created.
     */
    public static final synchronized String ensureDefault(boolean creerZoneSiNecessaire, boolean definirCommeCourante)
    {
        MemoryZone zone = getZone(DEFAULT_NAME);
        if(zone == null && creerZoneSiNecessaire)
        {
            MemoryZone precedente = courante;
            zone = createZone(DEFAULT_NAME);
            if(!definirCommeCourante)
                courante = precedente;
        }
        if(zone != null && definirCommeCourante)
            courante = zone;
        return DEFAULT_NAME;
    }

    public static final synchronized void clearAll()
    {
        if(zones == null)
            return;
        for(Iterator iterator = zones.values().iterator(); iterator.hasNext();)
        {
            MemoryZone zone = (MemoryZone)iterator.next();
            zone.clear();
        }

        zones.clear();
    }

    /**
     * Each wrapper locks only inside the individual calls it makes, so the lookup and the zone
     * operation are not one atomic step.
     */
    public static final void addValue(String zone, WDObjet key, WDObjet value)
    {
    	MemoryZone mz = getOrFail(zone);
        mz.add(key.getValeur(), value.getValeur());
    }

    /**
     * With rechContenu true, the argument is searched as a key and its value is returned.
     * Otherwise it is searched as a value, and its 1-based position (or -1) comes back as a
     * WDEntier4.
     */
    public static final WDObjet findIn(String zone, WDObjet value, boolean rechContenu)
    {
        MemoryZone mz = getOrFail(zone);
        WDObjet objet;
        if(rechContenu)
            objet = mz.find(value.getValeur());
        else
            objet = new WDEntier4(mz.indexOf(value.getValeur()));
        return objet;
    }

    public static final void setValue(String zone, WDObjet keyValue, WDObjet value, int index)
    {
        MemoryZone courant = getOrFail(zone);
        courant.set(keyValue.getValeur(), value.getValeur(), index);
    }

    public static void sortZone(String zone, boolean ascending)
    {
        MemoryZone memoryzone = getOrFail(zone);
        memoryzone.sort(ascending);
    }

    public static final void removeAt(String zone, int pos)
    {
        MemoryZone courant = getOrFail(zone);
        courant.remove(pos);
    }

    public static final WDObjet last(String zone)
    {
        MemoryZone _courant = getOrFail(zone);
        return _courant.last();
    }

    public static WDObjet seekValue(String zone, int index)
    {
        MemoryZone memoryzone = getOrFail(zone);
        return memoryzone.seek(index);
    }

    public static final int getIndex(String zone)
    {
        MemoryZone memoryzone = getOrFail(zone);
        return memoryzone.getIndex();
    }

    public static WDObjet getValueAt(String nom, int position)
    {
        MemoryZone courante = getOrFail(nom);
        return courante.get(position);
    }

    public static final int count(String zone)
    {
        MemoryZone courant = getOrFail(zone);
        return courant.size();
    }

    /**
     * Uses getZone directly, so an empty name is not redirected to the current zone. The error is
     * also reported when the zone exists but its cursor is invalid.
     */
    public static final WDObjet peek(String zone)
    {
        WDObjet objet = null;
        MemoryZone courant = getZone(zone);
        if(courant != null)
            objet = courant.current();
        if(objet == null)
            WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#ZONE_MEMOIRE_INEXISTANTE"));
        return objet;
    }

    public static boolean isEndReached(String zone)
    {
        MemoryZone courant = getOrFail(zone);
        return courant.isEndReached();
    }

    public static final boolean isFound(String zone)
    {
        MemoryZone courant = getOrFail(zone);
        return courant.isFound();
    }

    public static final boolean exists(String zone)
    {
        MemoryZone courant = getZone(zone);
        return courant == null ? false : true;
    }

    public static final WDObjet previous(String zone)
    {
        MemoryZone _courant = getOrFail(zone);
        return _courant.previous();
    }

    public static final WDObjet first(String zone)
    {
        MemoryZone _courant = getOrFail(zone);
        return _courant.first();
    }

    public static final WDObjet next(String zone)
    {
        MemoryZone _courant = getOrFail(zone);
        return _courant.next();
    }

    /**
     * Only the exact string "*" clears every zone. For any other name, getOrFail reports a missing
     * zone before deleteZone, which then does nothing.
     */
    public static final void clearZone(String zone)
    {
        if(zone.equals("*"))
        {
            clearAll();
        } else
        {
        	getOrFail(zone);
            deleteZone(zone);
        }
    }

}
