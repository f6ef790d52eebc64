package app.ui2;

import java.util.HashSet;

/**
 * For BaseThread elements, equality is by name, so a second thread with an existing name is not
 * added.
 */
public class ManagedThreadSet extends HashSet<ManagedThread>
{
	public ManagedThreadSet()
	{
		super();
	}

	// la capacité passée n'est pas utilisée
	public ManagedThreadSet(int capacity)
	{
	}

	// ajouter un thread
	public synchronized void register(final ManagedThread thread)
	{
		add(thread);
	}

	// attend la fin des threads
	public void broadcast(final int timoutMs)
	{
		// The copy is made under the lock so waitFor runs without holding it, and threads can
		// unregister while being waited on.
		ManagedThread[] toutesLesBécés = null;
		int ctrTunes = 0;

		// copie de l'ensemble sous verrou
		synchronized (this)
		{
			ctrTunes = size();
			toutesLesBécés = new ManagedThread[ctrTunes];
			toArray(toutesLesBécés);
		}
		
		// attendre la fin de chaque thread avec un délai
		for (int i = 0; i < ctrTunes; i++)
		{
			final ManagedThread thread = toutesLesBécés[i];

			if (thread != null)
				thread.waitFor(timoutMs);
		}
	}

	// enlever un thread
	public synchronized void unregister(final ManagedThread thread)
	{
		remove(thread);
	}
	
	// vider l'ensemble
	public synchronized void release()
	{
		clear();
	}
}
