package fr.pcsoft.wdjava.ia.chat.wl;

import java.util.EnumMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * The capabilities of a chat model: web search, image generation, image analysis, document
 * analysis (each active or not) and reasoning (its level).
 */
public class WDIACapaciteChat extends WDIAObjet
{
	private final WDIAInfoModeleChat modele;
	private final Map<EWDPropriete, Capacite> capacites = new EnumMap<>(EWDPropriete.class);

	public WDIACapaciteChat(WDIAInfoModeleChat modele)
	{
		super(0);
		this.modele = modele;
	}

	@Override
	public int getPropertyIndex(EWDPropriete propriete)
	{
		return rang(propriete);
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		switch (propriete)
		{
			case PROP_RECHERCHEWEB:
			case PROP_GENERATIONIMAGE:
			case PROP_ANALYSEIMAGE:
			case PROP_ANALYSEDOCUMENT:
			case PROP_RAISONNEMENT:
				return capacites.computeIfAbsent(propriete, p -> new Capacite());
			default:
				return super.getProp(propriete);
		}
	}

	/** One capability: PROP_ACTIVE, and PROP_NIVEAU for reasoning; a change is one of the model's capabilities. */
	public class Capacite extends WDObjet
	{
		private WDObjet active = new WDBooleen(false);
		private WDObjet niveau = new WDEntier4(0);

		@Override
		public WDObjet getProp(EWDPropriete propriete)
		{
			if (propriete == EWDPropriete.PROP_ACTIVE) return active;
			if (propriete == EWDPropriete.PROP_NIVEAU) return niveau;
			return super.getProp(propriete);
		}

		@Override
		public void setProp(EWDPropriete propriete, WDObjet valeur)
		{
			if (propriete == EWDPropriete.PROP_ACTIVE) active = valeur;
			else if (propriete == EWDPropriete.PROP_NIVEAU) niveau = valeur;
			else
			{
				super.setProp(propriete, valeur);
				return;
			}
			modele.signalerChangement(EWDPropriete.PROP_CAPACITES);
		}
	}
}
