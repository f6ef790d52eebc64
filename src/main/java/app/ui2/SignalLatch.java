package app.ui2;

import app.util.ThreadUtils;

/**
 * Synchroniseur multithread
 *
 */
public class SignalLatch
{
	/**
	 * With autoReset, one signal is used up by one waiter. Otherwise the signal stays set until
	 * signal(1).
	 */
	public boolean autoReset;
	public boolean signaled;
	public int waiters = 0;
	
	/**
	 * constructeur du loquet de signal
	 */
	public SignalLatch(boolean autoReset, boolean defaultState)
	{
		signaled = defaultState;
		this.autoReset = autoReset;
	}

	/**
	 * réveiller toutes les attentes
	 */
	public synchronized void clear()
	{
		notifyAll();

		waiters = 0;
	}
	
	/**
	 * attente d'un signal
	 */
	public synchronized boolean await(int timeoutMs) throws InterruptedException
	{
		// A set signal is taken without waiting, and a timeout of 0 only polls.
		if (signaled)
		{
			if (autoReset)
				signaled = false;

			return true;
		}
		if (timeoutMs == 0)
			return false;
		
		// waiters tells signal whether to wake a thread or keep the signal set.
		waiters++;
		
		boolean woken = false;
		try
		{
			woken = ThreadUtils.waitOn(this, timeoutMs);
			return woken;
		}
		finally
		{
			// an attente qui n'a pas été réveillée ne compte plus
			if (!woken && waiters > 0)
				waiters--;
		}
	}
	
	/**
	 * envoyer un signal
	 */
	public synchronized void signal(int opt)
	{
		// 1 clears the signal, 2 wakes waiters and leaves the signal cleared, and any other value
		// sets it.
		switch (opt)
		{
			case 1: // effacer le signal
				signaled = false;
				return;
			case 2: // réveiller les attentes sans laisser le signal positionné
				if (autoReset)
				{
					if (waiters > 0)
					{
						notify();
						waiters--;
					}
				}
				else
				{
					notifyAll();
					waiters = 0;
				}
				signaled = false;
				return;
			default:
				break;
		}

		if (autoReset)
		{
			// réveiller une seule attente si possible, sinon garder le signal
			if (waiters > 0)
			{
				notify();
				waiters--;

				signaled = false;

				return;
			}
			else signaled = true;
		}
		else
		{
			signaled = true;
			notifyAll();

			waiters = 0;
		}
	}
}
