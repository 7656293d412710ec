/*
 * Qualifier below NullMarker in its hierarchy; the empty target keeps it out of source code, and
 * error messages leave it out.
 */
package app.annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.InvisibleQualifier;

@InvisibleQualifier
@Target({})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@SubtypeOf(NullMarker.class)
public @interface Marker {
}
