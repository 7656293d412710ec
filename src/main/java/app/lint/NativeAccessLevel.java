package app.lint;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Class-retained marker for types and packages selecting a {@link NativeAccessMode}. */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.PACKAGE})
public @interface NativeAccessLevel {

  // Required element with no default; each use must choose NATIVE_ONLY or FULL.
  NativeAccessMode value();

  /** Nested enum controlling allowed access scope. */
  public static enum NativeAccessMode {
    NATIVE_ONLY,
    FULL
  }
}
