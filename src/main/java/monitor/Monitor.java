package monitor;

import logging.Logger;

/**
 * Times are in milliseconds. start and stop nest: only the outermost stop adds its run to
 * totalElapsed. For example, start, start, stop, stop adds one interval. runStart 0 means not
 * running.
 */
public class Monitor
{
	public long startTime = System.nanoTime();
	public long totalElapsed = 0;
	public long runStart = 0;
	public int depth = 0;
	public MonitorGroup parent = null;

	public Monitor()
	{

	}

	/**
	 * Renvoi le temps écoulé depuis la création du moniteur, moins le temps cumulé entre start et stop
	 * 
	 * @return {@link long}
	 */
	public final long getRunningTime()
	{
		return getTimeSinceStart() - totalElapsed;
	}

	/**
	 * Définir le parent du moniteur
	 * 
	 * @param parent
	 *            {@link MonitorGroup}
	 */
	public void setParent(MonitorGroup parent)
	{
		this.parent = parent;
	}

	/**
	 * Renvoi le parent du moniteur
	 * 
	 * @return {@link MonitorGroup}
	 */
	public MonitorGroup getParent()
	{
		return parent;
	}

	/**
	 * Return le temps total écoulé
	 * 
	 * @return {@link long}
	 */
	public final long getTotalElapsed()
	{
		return totalElapsed;
	}

	/**
	 * Renvoi le temps écoulé (en ms) depuis la création du moniteur
	 * 
	 * @return {@link long}
	 */
	public final long getTimeSinceStart()
	{
		return (System.nanoTime() - startTime) / 1_000_000;
	}

	/**
	 * Détacher le moniteur du groupe
	 */
	public void detach()
	{
		if (parent != null)
		{
			parent.removeChild(this);
			parent = null;
		}
	}

	/**
	 * Arrêter le moniteur
	 */
	public void stop()
	{
		// A stop without a matching start is ignored.
		if (depth != 0)
		{
			if (--depth == 0)
			{
				totalElapsed += (System.nanoTime() - runStart) / 1_000_000;
				runStart = 0;
			}
		}
	}

	/**
	 * Commencer le moniteur
	 */
	public void start()
	{
		// Only the outermost start records the time. Nested calls just raise depth.
		if (runStart == 0)
		{
			Logger.assertEquals(depth, 0L, "Le compteur devrait être à zéro.");
			runStart = System.nanoTime();
		}
		++depth;
	}
}
