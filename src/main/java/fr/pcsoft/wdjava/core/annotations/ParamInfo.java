/*
 * Declares a parameter annotation, kept at runtime for reflection, that carries an optional name
 * and position.
 */
package fr.pcsoft.wdjava.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Informations sur un paramètre de méthode.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface ParamInfo {

	public abstract String name() default "";

	/**
	 * Defaults to -1 when omitted, a value below any array index.
	 */
	public abstract int index() default -1;

}
