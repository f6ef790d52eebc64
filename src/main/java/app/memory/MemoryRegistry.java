/*
 * Keeps named MemoryZone instances in a static map keyed by the name lower-cased with the French
 * locale. It also tracks a current zone, which createZone sets and which a null or empty name
 * selects. Most static operations find their zone through getOrFail, unwrap WDObjet arguments with
 * getValeur and forward to the MemoryZone method of the same purpose. exists and peek call getZone
 * directly instead. Creating, deleting and clearing zones lock the class; the forwarding methods
 * hold that lock only during the lookup and then rely on MemoryZone's own synchronized methods.
 */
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
     * Raw map from lower-cased name to MemoryZone; it stays null until the first createZone.
     */
    public static HashMap zones = null;
    /**
     * Zone selected by a null or empty name. createZone always replaces it, and deleteZone resets
     * it to null when it deletes that zone.
     */
    public static MemoryZone courante = null;
    public static final String DEFAULT_NAME = "WDMEMDEF";

    /**
     * An existing zone under the same name is taken out of the map and replaced by a new empty
     * one, which also becomes current. A null name is stored as the empty string; getOrFail never
     * finds that entry, because an empty name selects the current zone instead.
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
     * Clears the zone, removes it from the map, resets courante when it pointed there and finally
     * releases it. When no zone has this name, nothing happens.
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
     * The lookup is not synchronized; it uses the same lower-casing as createZone, so "Zone" and
     * "ZONE" find the same entry.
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
     * Returns the default name whether or not the zone exists. createZone would make the new zone
     * current, so the earlier current zone is put back unless definirCommeCourante is true. When
     * the zone already exists, definirCommeCourante alone makes it current.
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

    /**
     * Empties every zone and the map but leaves courante pointing at its old zone, which is now
     * empty and still reachable through a null or empty name.
     */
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

    public static final void addValue(String zone, WDObjet key, WDObjet value)
    {
        getOrFail(zone).add(key.getValeur(), value.getValeur());
    }

    /**
     * With rechContenu true, keys are searched through find and the matching value is returned, or
     * an empty WDChaine when there is none. With false, values are searched through indexOf and
     * the one-based position is returned as a WDEntier4, or -1 when there is none.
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
        getOrFail(zone).set(keyValue.getValeur(), value.getValeur(), index);
    }

    public static void sortZone(String zone, boolean ascending)
    {
        getOrFail(zone).sort(ascending);
    }

    public static final void removeAt(String zone, int pos)
    {
        getOrFail(zone).remove(pos);
    }

    public static final WDObjet last(String zone)
    {
        return getOrFail(zone).last();
    }

    public static WDObjet seekValue(String zone, int index)
    {
        return getOrFail(zone).seek(index);
    }

    public static final int getIndex(String zone)
    {
        return getOrFail(zone).getIndex();
    }

    public static WDObjet getValueAt(String nom, int position)
    {
        return getOrFail(nom).get(position);
    }

    public static final int count(String zone)
    {
        return getOrFail(zone).size();
    }

    /**
     * The zone is found by name only, so an empty name does not select the current zone. The
     * result is the key of the pair at the cursor, not its value. A missing zone and a cursor out
     * of range both raise #ZONE_MEMOIRE_INEXISTANTE.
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
        return getOrFail(zone).isEndReached();
    }

    public static final boolean isFound(String zone)
    {
        return getOrFail(zone).isFound();
    }

    /**
     * Looks up by name only; an empty name matches only a zone that was created with a null or
     * empty name.
     */
    public static final boolean exists(String zone)
    {
        return getZone(zone) == null ? false : true;
    }

    public static final WDObjet previous(String zone)
    {
        return getOrFail(zone).previous();
    }

    public static final WDObjet first(String zone)
    {
        return getOrFail(zone).first();
    }

    public static final WDObjet next(String zone)
    {
        return getOrFail(zone).next();
    }

    /**
     * "*" clears every zone. Any other name first goes through getOrFail, which raises the
     * missing-zone error, and is then deleted. With an empty name, getOrFail checks the current
     * zone but deleteZone looks up the entry stored under the empty name.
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
