package cache;

import java.util.Locale;

public abstract class PageCache<T> extends Object
{
	/**
	 * Cache des objets stockés
	 */
	private Cache<String, T> cache = null;
	
	/**
	 * Constructeur
	 */
	public PageCache()
	{
		// Registers a hook whose onLowMemory() empties the cache if it exists. The cache object is kept and
		// is refilled by later puts.
		fr.pcsoft.wdjava.core.application.AppContextHolder.instance.registerTask( new fr.pcsoft.wdjava.core.application.ApplicationTask(0){
			@Override public void onLowMemory(){
				if( cache!=null ){
					cache.clear();
				}
			}
		});
	}
	
	/**
	 * Stockage en cache de l'objet associé
	 * @param label identifiant de l'objet à stocker
	 * @param aim cible du stockage
	 * @param tool outils de la cible du stockage
	 * @param object objet à stocker
	 */
	public void put( String label, T object, int aim, int tool )
	{
		// Null objects are never stored, so a null from get always means no entry.
		if( object != null ) 
		{
			String key = buildKey(label,aim,tool);
			
			if(cache==null){
				cache = createCache();
			}
			cache.put( key, object );
		}
	}
	
	/**
	 * Recherche d'un objet en cache
	 * @param label identifiant de l'objet recherché
	 * @param aim cible de l'objet
	 * @param tool outils cible de l'objet
	 * @return le contenu associé ou null si non trouvé
	 */
	public T get( String label, int aim, int tool )
	{
		T data = null;
		// The label must not be null. Lookups ignore case, so "Home",1,2 and "home",1,2 share one
		// entry.
		label = label.toLowerCase(Locale.FRENCH); 
		// The first get only creates the cache and returns null without a lookup.
		if( cache==null ){
			cache = createCache();
		}else{
			String key = buildKey(label,aim,tool);
			data = cache.get(key);
		}
		return data;
	}
	
	/**
	 * Suppression d'un objet en cache (si le cache existe)
	 * @param label identifiant de l'objet recherché
	 * @param aim cible de l'objet
	 * @param tool outils de la cible de l'objet
	 */
	public void remove( String label, int aim, int tool )
	{
		// Never creates the cache; with no cache there is nothing to remove.
		if( cache!=null )
		{
			String key = buildKey(label,aim,tool);
			cache.remove(key);
		}
	}
	
	/**
	 * Création du cache (appelé lors d'un premier appel à get/put)
	 * @return cache créé
	 */
	public abstract Cache<String, T> createCache();
	
	/**
	 * Construction de la clef associée
	 * @param label identifiant de la page
	 * @param aim cible 
	 * @param tool outils
	 * @return clef associée
	 */
	public final String buildKey( String label, int aim, int tool) 
	{
		// Example: label "Home", aim 3, tool 7 gives the key "home|3|7".
		StringBuilder key = new StringBuilder(label.length() + 1 + 1 + 1 + 1);
		
		// Label (la clé est gérée en minuscule)
		key.append(label.toLowerCase(Locale.FRENCH));
		
		// Separator
		key.append('|');
		// Cible
		key.append(aim);
		// Separator
		key.append('|');
		// Tool
		key.append(tool);
		
		// Construction de la clé
		return key.toString();
	}
}
