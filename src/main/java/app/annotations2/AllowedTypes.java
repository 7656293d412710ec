/*
 * Declares a runtime-retained meta-annotation, usable only on annotation types, holding a class
 * list that defaults to empty.
 */
package app.annotations2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface AllowedTypes {
    Class<?>[] allowedTypes() default {};
}
