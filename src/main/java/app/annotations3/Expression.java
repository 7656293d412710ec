/*
 * Declares a repeatable method and constructor annotation for the Checker Framework: when the
 * annotated method returns the value given in result, every Java expression listed in expression
 * is taken to carry the Marker qualifier. Overriding methods inherit it, and several uses on one
 * method are gathered by Java into ExpressionContainer, which carries the same meta-annotations.
 */
package app.annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.ConditionalPostconditionAnnotation;
import org.checkerframework.framework.qual.InheritedAnnotation;

@InheritedAnnotation
@ConditionalPostconditionAnnotation(qualifier = Marker.class)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Repeatable(Expression.ExpressionContainer.class)
public @interface Expression {
    String[] expression();
    boolean result();

    // Container for repeated Expression annotations.
    @InheritedAnnotation
    @ConditionalPostconditionAnnotation(qualifier = Marker.class)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @Retention(RetentionPolicy.RUNTIME)
    @Documented
    @interface ExpressionContainer {
        Expression[] value();
    }
}
