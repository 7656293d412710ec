/*
 * Postcondition annotation: after the annotated method or constructor returns, each Java
 * expression named in value is taken to have the Marker qualifier. Overriding methods inherit it,
 * and it is repeatable; several uses are stored in NamesContainer, which carries the same
 * postcondition and inheritance meta-annotations.
 */
package app.annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.InheritedAnnotation;
import org.checkerframework.framework.qual.PostconditionAnnotation;

@InheritedAnnotation
@PostconditionAnnotation(qualifier = Marker.class)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Repeatable(Names.NamesContainer.class)
public @interface Names {
    String[] value();

    // Container for repeated Names annotations.
    @InheritedAnnotation
    @PostconditionAnnotation(qualifier = Marker.class)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @Retention(RetentionPolicy.RUNTIME)
    @Documented
    @interface NamesContainer {
        Names[] value();
    }
}
