/*
 * Tags methods with a numeric id that reflection can read at runtime.
 */
package fr.pcsoft.wdjava.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ToolIA {

	/**
	 * Is 0 when the annotation gives no id.
	 */
	public abstract long id() default 0;

}
