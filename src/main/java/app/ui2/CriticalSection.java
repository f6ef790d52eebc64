package app.ui2;

import app.message.MessageBundles;

/**
 * Section critique : sémaphore dont la libération sans acquisition préalable lève une exception
 *
 */
public class CriticalSection extends CountingSemaphore
{
	/**
	 * Constructeur sémaphore
	 */
	public CriticalSection()
	{
		super();
	}

	// la valeur passée n'est pas utilisée
	public CriticalSection(int value)
	{
	}
	
	/**
	 * Libérer la sémaphore
	 * @throws IllegalStateException exception levée si la section n'a pas été préalablement "acquise"
	 */
	public synchronized int release(int count)
	{
		// An unacquired section raises IllegalStateException here, before the base class checks
		// apply. A closed section (-1) passes this check.
		if (this.count == 0)
			throw new IllegalStateException(MessageBundles.getErrorMessage("#ERR_SORITE_SECTION_CRITIQUE"));

		return super.release(count);
	}
}
