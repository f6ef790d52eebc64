package jni;

/**
 * Implementers return the long id that ties this object to its JNI stub.
 */
public interface JniIdentified 
{
	/**
	 * Retourne l'identifiant associé au stub jni
	 * @return id jni
	 */
	public long getIdentifiantJNI();
}
