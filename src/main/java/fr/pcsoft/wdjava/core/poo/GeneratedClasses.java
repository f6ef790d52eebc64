package fr.pcsoft.wdjava.core.poo;

/**
 * Names of the WL classes and structures against their generated Java classes ("GWDC" +
 * the WL name, in the project's package).
 */
public class GeneratedClasses
{
	/** The WL name of a generated class name: "GWDCSTStratInfos" gives "STStratInfos". */
	public static String v(String nomClasse)
	{
		return nomClasse.startsWith("GWDC") ? nomClasse.substring(4) : nomClasse;
	}

	/** The WL name of a class; a runtime type keeps its own name ("WDBooleen"). */
	public static String r(Class<?> classe)
	{
		return v(classe.getSimpleName());
	}

	/** The generated class of that name, in the package of the project object. */
	public static Class<?> d(String nomClasse, Object projet) throws ClassNotFoundException
	{
		return Class.forName(projet.getClass().getPackage().getName() + "." + nomClasse);
	}

	/** A new instance of a class nested in the parent's class, made for that parent. */
	public static Object e(Class<?> classe, Class<?> classeParent, Object parent) throws ReflectiveOperationException
	{
		java.lang.reflect.Constructor<?> c = classe.getDeclaredConstructor(classeParent);
		c.setAccessible(true);
		return c.newInstance(parent);
	}
}
