/*
 * Default qualifier of the hierarchy rooted at NoTypeArgs, placed directly under that root. Its
 * value holds Java expressions and is empty when omitted. Primitive types, String and Void get it
 * by default, as do exception parameters and upper bounds. For the primitive kinds and String it
 * is also the fixed upper bound, so those types cannot be given NoTypeArgs.
 */
package app.annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.DefaultFor;
import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TypeKind;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.TypeUseLocation;
import org.checkerframework.framework.qual.UpperBoundFor;
import org.checkerframework.framework.qual.JavaExpression;

@DefaultFor(
    typeKinds = {TypeKind.BOOLEAN, TypeKind.BYTE, TypeKind.CHAR, TypeKind.DOUBLE, TypeKind.FLOAT, TypeKind.INT, TypeKind.LONG, TypeKind.SHORT},
    types = {String.class, Void.class},
    value = {TypeUseLocation.EXCEPTION_PARAMETER, TypeUseLocation.UPPER_BOUND}
)
@SubtypeOf(NoTypeArgs.class)
@DefaultQualifierInHierarchy
@UpperBoundFor(
    typeKinds = {TypeKind.BOOLEAN, TypeKind.BYTE, TypeKind.CHAR, TypeKind.DOUBLE, TypeKind.FLOAT, TypeKind.INT, TypeKind.LONG, TypeKind.SHORT},
    types = String.class
)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TypeKindArgs {
    @JavaExpression String[] value() default {};
}
