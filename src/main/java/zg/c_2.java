package zg;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import lg.c1_2;

import mg.e_2;
import mg.f_2;

/**
 * Usable only on annotation types; kept in class files but not readable by reflection at run time.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
@mg.c_2
@e_2( mg.a_2.BINARY )
@f_2(allowedTargets = mg.b_2.ANNOTATION_CLASS)
@c1_2
public @interface c_2 {
}
