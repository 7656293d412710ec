/*
 * Same shape as MethodMarker: no elements, runtime retention, allowed on methods and constructors,
 * and inherited by overriding methods through the Checker Framework.
 */
package app.annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.InheritedAnnotation;

@InheritedAnnotation
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface MethodQualifier {
}
