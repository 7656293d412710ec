/*
 * Precondition annotation: each Java expression in value must carry the Marker qualifier when the
 * method or constructor is called. Unlike Names, it is neither inherited nor repeatable.
 */
package app.annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.PreconditionAnnotation;

@PreconditionAnnotation(qualifier = Marker.class)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface NamesQualifier {
    String[] value();
}
