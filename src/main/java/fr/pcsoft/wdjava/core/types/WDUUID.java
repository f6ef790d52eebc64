/*
 * Holds a WL UUID as a java.util.UUID, or null when empty, and writes it in the standard dashed
 * form.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.UUID;

/** A WL UUID, "xxxxxxxx-xxxx-..." as a text ("" when empty). */
public class WDUUID extends WDObjet
{
	private UUID uuid;

	public WDUUID()
	{
	}

	public WDUUID(UUID uuid)
	{
		this.uuid = uuid;
	}

	@Override
	public String getString()
	{
		return uuid == null ? "" : uuid.toString();
	}

	@Override
	public UUID getUUID()
	{
		return uuid;
	}

	@Override
	public int getTypeVar()
	{
		return 154;
	}

	@Override
	public void setValeur(WDObjet v)
	{
		// A blank text leaves the UUID empty; any other value is converted by the source's own
		// getUUID.
		uuid = v.getString().trim().isEmpty() ? null : v.getUUID();
	}
}
