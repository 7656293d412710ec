/*
 * Documented meta-annotation, visible at runtime, that lets an annotation type carry a list of
 * element types.
 */
package app.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Documented runtime meta-annotation listing {@link ElementType}s.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE})
public @interface AnnotationTargets {
  // Defaults to an empty array, so leaving it out lists no element kinds.
  ElementType[] value() default {};
}
