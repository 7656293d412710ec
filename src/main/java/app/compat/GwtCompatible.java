/*
 * Annotation for types and methods, kept in class files but not readable by reflection; it marks
 * itself, and both flags default to false.
 */
package app.compat;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a type or method as GWT-compatible.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
@GwtCompatible
public @interface GwtCompatible {

  boolean serializable() default false;

  boolean emulated() default false;
}
