package app.lint;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Class-retained marker for fields. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface FieldClassMarker {}
