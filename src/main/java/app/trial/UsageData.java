/*
 * Holds three long values (first use, use count, last use) and converts them to and from a fixed
 * 24-byte big-endian block, which UsageMetricsStore encrypts and persists.
 */
package app.trial;

import java.nio.ByteBuffer;

public final class UsageData
{
	/**
	 * Three longs of 8 bytes each give 24; fromBytes rejects any other length.
	 */
	public static final int	SERIALIZED_SIZE	= 24;

	public long	firstUse	= 0;
	public long	count		= 0;
	public long	lastUse		= 0;

	public UsageData(long firstUse, long count, long lastUse)
	{
		this.firstUse = firstUse;
		this.count = count;
		this.lastUse = lastUse;
	}

	public UsageData()
	{
	}

	/**
	 * Returns null instead of throwing for null, wrong-length or unreadable input, so callers
	 * treat all of these as no data.
	 */
	public static UsageData fromBytes(byte[] data)
	{
		if (data == null || data.length != SERIALIZED_SIZE)
		{
			return null;
		}

		try
		{
			ByteBuffer bb = ByteBuffer.wrap(data);
			return new UsageData(bb.getLong(), bb.getLong(), bb.getLong());
		}
		catch (Exception e)
		{
			logging.Logger.error("Erreur lors de la d\u00e9s\u00e9rialisation des donn\u00e9es d'utilisation du mode \u00e9valuation", e);
			return null;
		}
	}

	/**
	 * Writes the fields in the order fromBytes reads them back: firstUse, count, lastUse.
	 */
	public byte[] toBytes()
	{
		ByteBuffer bb = ByteBuffer.allocate(SERIALIZED_SIZE);
		bb.putLong(firstUse);
		bb.putLong(count);
		bb.putLong(lastUse);
		return bb.array();
	}

	/**
	 * A firstUse of zero, the default, or a negative value counts as not started.
	 */
	public boolean isStarted()
	{
		return firstUse > 0;
	}

	public void setCountAndLastUse(long count, long lastUse)
	{
		this.count = count;
		this.lastUse = lastUse;
	}

	public long getCount()
	{
		return count;
	}

	public long getFirstUse()
	{
		return firstUse;
	}

	public long getLastUse()
	{
		return lastUse;
	}

	public void setFirstUse(long firstUse)
	{
		this.firstUse = firstUse;
	}
}
