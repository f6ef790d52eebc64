package fr.pcsoft.wdjava.gpw;

import java.util.EnumMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

/**
 * A user of the user groupware (gpwUtilisateur): its login and the properties that the groupware's
 * procedures fill (active, email, names, supervisor, double authentication).
 */
public class WDGPWUtilisateur extends WDObjet
{
	private final Map<EWDPropriete, WDObjet> proprietes = new EnumMap<>(EWDPropriete.class);

	public WDGPWUtilisateur()
	{
	}

	public WDGPWUtilisateur(String login)
	{
		setProp(EWDPropriete.PROP_LOGIN, new WDChaine(login));
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		WDObjet valeur = proprietes.get(propriete);
		return valeur != null ? valeur : new WDChaine("");
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		proprietes.put(propriete, valeur.getValeur().getClone());
	}
}
