package app.ui2;

import app.util.ThreadUtils;

import app.message.MessageBundles;

/**
 * Sémaphore avec prise en compte du thread en cours
 *
 */
public class CountingSemaphore
{
	/**
	 * count is the number of current acquisitions, from 0 to maxCount; -1 marks a closed
	 * semaphore.
	 */
	public int maxCount = 1;
	public int count = 0;

	public CountingSemaphore()
	{
	}

	/**
	 * Constructeur sémaphore compteur
	 */
	public CountingSemaphore(int maxcount, int count) throws IllegalArgumentException
	{
		if (maxcount < 1 || count < 0 || count > maxcount)
			throw new IllegalArgumentException(MessageBundles.getErrorMessage("#ERR_PARAMETRE_INCORRECT"));

		this.maxCount = maxcount;
		this.count = count;
	}

	/**
	 * Désactiver complètement la sémaphore
	 */
	public synchronized void close()
	{
		notifyAll();	// réveiller les threads en attente
		// Once closed, acquire returns true immediately and no longer counts.
		count = -1;
	}

	/**
	 * Acquérir la sémaphore
	 */
	public synchronized boolean acquire(int timeoutMs) throws InterruptedException
	{
		final long start = System.currentTimeMillis();
		final int totalMs = timeoutMs;
		final Thread thread = Thread.currentThread();

		while (true)
		{
			int cnt = count;
			// The caller waits only while the semaphore is full. It fails with false when waitOn
			// returns false.
			if (cnt > 0 && cnt == maxCount)
			{
				// compter le temps d'exécution passé ici
				if (!ThreadUtils.waitOn(this, timeoutMs))
					break;
				timeoutMs = (int)(totalMs - Math.max(0, (System.currentTimeMillis() - start)));
			}
			else if (cnt < 0)
				return true;
			else
			{
				// enregistrer la sémaphore sur le thread pour la libérer en fin de thread
				count = cnt + 1;
				// Each acquisition is recorded once on a BaseThread, so releaseAll can find it at
				// thread end.
				if (thread instanceof BaseThread)
					((BaseThread)thread).addHeld(this);
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Libérer la sémaphore
	 */
	public synchronized int release(int count)
	{
		// -1 : libérer toutes les acquisitions
		if (count == -1)
			count = this.count;

		// Zero or a negative value other than -1 does nothing and returns the current count.
		// Example: count 3, release(-1) releases all 3 and leaves 0.
		if (count <= 0) 
			return this.count;

		if (count > this.count)
			throw new IllegalArgumentException(MessageBundles.getErrorMessage("#ERR_SORTIE_SEMAPHORE"));

		if (this.count == maxCount)
		{
			for (int i = 0; i <= count; i++) 
				notify();
		}
		this.count -= count;

		Thread thread = Thread.currentThread();
		// One registration is removed per call, whatever number is released.
		if (thread instanceof BaseThread)
			((BaseThread)thread).removeHeld(this);

		return this.count;
	}

}
