/*
 * Documented meta-annotation, visible at runtime, that attaches one class to an annotation type.
 */
package app.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Documented runtime meta-annotation with an {@code applicableTo} class. */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE})
public @interface ApplicableToAnnotation {
  // Object.class is the default, so readers cannot tell an omitted value from an explicit Object.
  Class<?> applicableTo() default Object.class;
}
