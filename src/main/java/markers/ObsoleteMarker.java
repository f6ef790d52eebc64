/*
 * Kotlin opt-in marker: uses of annotated elements draw a warning unless opted in; kept in class
 * files, not at runtime, and documented.
 */
package markers;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.RequiresOptIn;
import kotlin.SinceKotlin;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.MustBeDocumented;

@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@SinceKotlin(version = "1.4")
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@MustBeDocumented
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface ObsoleteMarker {}
