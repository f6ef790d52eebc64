/*
 * Declares a method annotation, kept at runtime, that lists a ParamInfo entry for each described
 * parameter.
 */
package fr.pcsoft.wdjava.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Informations sur les paramètres d'une méthode.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MethodParamsInfo {

	/**
	 * Being named value, the array can be written without naming the element.
	 */
	public abstract ParamInfo[] value();

}
