package fr.pcsoft.wdjava.ws;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;
import protocol.HttpHeader;

/**
 * The options of a web-service call (a WL wsRequête), passed first to a method of the service: its HTTP headers
 * (..EntêteHTTP[name] = value) travel with the call.
 */
public class WDWSRequeteJNI extends WDObjet
{
	private final Map<String, WDObjet> entetes = new LinkedHashMap<>();
	private final WDTableauAssociatif entetesHTTP = new WDTableauAssociatif(0, null, 16, 0, null)
	{
		@Override
		public WDObjet get(String nom)
		{
			return entetes.computeIfAbsent(nom, super::get);
		}
	};

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		return propriete == EWDPropriete.PROP_ENTETEHTTP ? entetesHTTP : super.getProp(propriete);
	}

	List<HttpHeader> getEntetes()
	{
		List<HttpHeader> liste = new ArrayList<>();
		for (Map.Entry<String, WDObjet> e : entetes.entrySet()) liste.add(new HttpHeader(e.getKey(), e.getValue().getString()));
		return liste;
	}
}
