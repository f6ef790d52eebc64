package markers;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import lg.c1_2;
import lg.g1_2;

import mg.a_2;
import mg.c_2;
import mg.e_2;

/**
 * CLASS retention keeps this in class files, but runtime reflection does not see it.
 */
@e_2(a_2.BINARY)
@g1_2(version = "1.4")
@c1_2(level = c1_2.a_2.WARNING)
@c_2
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface ObsoleteMarker {}
