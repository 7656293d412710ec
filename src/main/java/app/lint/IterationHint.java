package app.lint;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marker with nested enum kind for hinting on iteration. */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.LOCAL_VARIABLE)
public @interface IterationHint {

  /**
   * Required element with no default, so every use must name a kind.
   */
  IterationKind value();

  /** Nested enum for kinds of iteration hints. */
  public static enum IterationKind {
    JAVA_ITERATOR,
    FAST_ENUMERATION,
  }
}
