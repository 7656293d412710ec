package app.lint;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Source-retained field marker with an optional string value. */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface FieldNameHint {
  /**
   * Defaults to an empty string when no value is given.
   */
  String value() default "";
}
