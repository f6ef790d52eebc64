package app.ui2;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.context.WDContexteFactory;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
import java.util.List;

import logging.Logger;

/**
 * Thread run by the framework. It tracks the semaphores it acquired and its cleanup actions, and
 * releases them when run ends.
 */
public abstract class BaseThread extends Thread implements ManagedThread
{
	public WDContexteFactory	context = null;

	public ThreadRegistry	registry = null;
	public BaseThread	parent = null;

	public LinkedList	heldSemaphores = null;
	public List<ThreadCleanup> cleanups = null;

	/**
	 * Constructeur de BaseThread.
	 * 
	 * @param name - nom du thread.
	 * @param task - traitement à exécuter.
	 */
	public BaseThread(String name, Runnable task)
	{
		// The task is run only through runTask, because run is overridden to call execute.
		super(task);

		setName(name);

		// The parent is the thread that constructs this one, not the one that starts it. It is set
		// only when that creator is itself a BaseThread.
		Thread thread = Thread.currentThread();

		if (thread instanceof BaseThread)
			parent = (BaseThread)thread;

		setPriorityLevel(THREAD_PRIORITY_NORMAL);

		AppContextHolder.state.threadCreated = true;
	}

	public final void addCleanup(ThreadCleanup callback)
	{
		if (cleanups == null)
			cleanups = new LinkedList<ThreadCleanup>();
		cleanups.add(callback);
	}

	@Override
	public final ManagedThread getParent()
	{
		return parent;
	}

	public void setRegistry(ThreadRegistry registry)
	{
		this.registry = registry;
	}

	@Override
	public final ThreadRegistry getRegistry()
	{
		return registry;
	}

	/**
	 * Vérifie si le thread est égal à un autre thread.
	 * Deux instances de <code>BaseThread</code> sont identiques si elles ont le même nom.
	 * @param o L'objet à comparer.
	 * @return <code>true</code> si cet objet est identique au paramètre spécifié, <code>false</code> sinon.
	 * @see java.lang.Object#equals(Object)
	 */
	public boolean equals(Object o)
	{
		// Equality and hashCode both use the name only, so in hash sets two threads with the same
		// name count as one.
		if (o instanceof BaseThread)
			return ((BaseThread)o).getName().equals(getName());

		return false;
	}

	public boolean isHolding(CountingSemaphore appl)
	{
		return heldSemaphores != null && heldSemaphores.contains(appl);
	}

	@Override
	public final WDContexteFactory getContext()
	{
		if (context == null)
			context = new WDContexteFactory();

		return context;
	}

	/**
	 * Retourne le hash code du thread pour son identification.
	 * @return le hash code du thread, défini à partir de son nom.
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode()
	{
		return getName().hashCode();
	}

	/**
	 * LOW, NORMAL and HIGH map to Java priorities 1, 5 and 10. Any other value is clamped to 1..10
	 * and used as is, so CRITICAL (3) gives priority 3 and NONE (-1) gives 1.
	 */
	public void setPriorityLevel(int thl)
	{
		switch (thl)
		{
			case THREAD_PRIORITY_LOW:
				thl = MIN_PRIORITY;
				break;
			case THREAD_PRIORITY_NORMAL:
				thl = NORM_PRIORITY;
				break;
			case THREAD_PRIORITY_HIGH:
				thl = MAX_PRIORITY;
				break;
			default:
				thl = Math.max(MIN_PRIORITY, Math.min(MAX_PRIORITY, thl));
		}

		setPriority(thl);
	}

	/**
	 * Only priorities 1, 5 and 10 are mapped back. Any other priority is returned unchanged, for
	 * example 3 stays 3.
	 */
	public int getPriorityLevel()
	{
		long	value = getPriority();

		if (value == NORM_PRIORITY)
			value = THREAD_PRIORITY_NORMAL;
		else if (value == MIN_PRIORITY)
			value = THREAD_PRIORITY_LOW;
		else if (value == MAX_PRIORITY)
			value = THREAD_PRIORITY_HIGH;

		return (int)value;
	}

	public void addHeld(CountingSemaphore appl)
	{
		if (heldSemaphores == null)
			heldSemaphores = new LinkedList();

		heldSemaphores.add(appl);
	}

	public void removeHeld(CountingSemaphore appl)
	{
		if (heldSemaphores != null)
			heldSemaphores.remove(appl);
	}

	/**
	 * Retourne le nom unique du thread.
	 * @return le nom du thread.
	 */
	public String getThreadName()
	{
		return getName();
	}

	public synchronized void reset()
	{
		registry = null;
		parent = null;

		if (context != null)
		{
			context.release();
			context = null;
		}

		if (heldSemaphores != null)
		{
			heldSemaphores.clear();
			heldSemaphores = null;
		}

		if (cleanups != null)
		{
			cleanups.clear();
			cleanups = null;
		}
	}

	/**
	 * Exécution du bloc du thread.
	 * Cette méthode <code>execute</code> est redéfinissable par les descendants.
	 */
	public abstract void execute() throws InvocationTargetException;
	
	/**
	 * Applique le traitement du thread
	 */
	public final void runTask()
	{
		super.run();
	}

	public void onStart()
	{
	}

	public void onFinish()
	{
	}

	/**
	 * Semaphores are popped from the end, so the latest acquisition is handled first. Only
	 * critical sections are released, fully; other semaphores are just forgotten. Cleanups run
	 * after that, in the order they were added.
	 */
	public void releaseAll()
	{
		if (heldSemaphores != null)
		{
			while (heldSemaphores.size() > 0)
			{
				final CountingSemaphore semaphore = (CountingSemaphore)heldSemaphores.removeLast();
				try
				{
					// seules les sections critiques sont libérées automatiquement
					if (semaphore instanceof CriticalSection)
						semaphore.release(-1);
				}
				catch (final IllegalArgumentException ex)
				{
					Logger.logException(ex);
				}
			}
		}

		if (cleanups != null)
		{
			for (final ThreadCleanup e : cleanups)
			{
				e.cleanup();
			}
		}
	}
	
	/**
	 * Exécution du bloc du thread.
	 * Cette méthode <code>run</code> est redéfinissable par les descendants.
	 */
	@Override
	public void run()
	{
		try
		{
			execute();
		}
		catch (Throwable e)
		{
			// l'arrêt forcé du thread n'est pas signalé comme une erreur
			if (!(e instanceof ThreadDeath)) 
				WDErreurManager.traiterErreur(e);
		}
		finally
		{
			// The nested finally makes onFinish and reset run even if releaseAll or a cleanup
			// throws.
			try
			{
				releaseAll();
			}
			finally
			{
				onFinish();
				parent = null;
				// reset comes after onFinish, so onFinish can still use the context, registry and
				// lists.
				reset();
			}
		}
	}
}
