package fr.pcsoft.wdjava.ia.chat.wl;

import java.util.EnumMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ia.chat.WDChatEngine;

/** The description of a chat model (server, model, key). */
public class WDIAInfoModeleChat extends WDIAObjet
{
	/** Told of each change of a property (a capability's change is one of PROP_CAPACITES). */
	public interface PropertyListener
	{
		void onPropertyChanged(EWDPropriete propriete);
	}

	public PropertyListener propertyListener;

	/** Provider, API key, model name, server address and protocol as the code gives them. */
	private final Map<EWDPropriete, WDObjet> proprietes = new EnumMap<>(EWDPropriete.class);
	private final WDIACapaciteChat capacites = new WDIACapaciteChat(this);

	public WDIAInfoModeleChat(long handle)
	{
		super(handle);
	}

	/** A description made by the code (WDChampChatIA.setInfoModeleIA). */
	public WDIAInfoModeleChat()
	{
		super(0);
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
			case PROP_CAPACITES:
				return capacites;
			case PROP_PROVIDER:
			case PROP_CLEAPI:
			case PROP_NOM:
			case PROP_ADRESSE:
			case PROP_PROTOCOLE:
				WDObjet valeur = proprietes.get(propriete);
				return valeur != null ? valeur : new WDChaineU("");
			default:
				return super.getProp(propriete);
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		switch (propriete)
		{
			case PROP_PROVIDER:
			case PROP_CLEAPI:
			case PROP_NOM:
			case PROP_ADRESSE:
			case PROP_PROTOCOLE:
				proprietes.put(propriete, valeur);
				signalerChangement(propriete);
				break;
			default:
				super.setProp(propriete, valeur);
		}
	}

	void signalerChangement(EWDPropriete propriete)
	{
		if (propertyListener != null) propertyListener.onPropertyChanged(propriete);
	}

	public WDChatEngine.ProviderType getProviderType()
	{
		return WDChatEngine.ProviderType.fromValue(getProp(EWDPropriete.PROP_PROVIDER).getInt());
	}

	/** Whether the service can be reached: a model is named and its API key given. */
	public boolean isConfigured()
	{
		return !getProp(EWDPropriete.PROP_NOM).getString().isEmpty() && !getProp(EWDPropriete.PROP_CLEAPI).getString().isEmpty();
	}
}
