package app.meta;

import javax.annotation.Nonnull;

import java.lang.annotation.Annotation;

/**
 * Checks objects against an annotation, answering with a {@link TriState}.
 */
public interface Checker<A extends Annotation> {

  /**
   * Checks the given object against the annotation.
   */
  @Nonnull
  TriState check(
      @Nonnull A resolvedAnnotation,
      Object checkedObject);
}
