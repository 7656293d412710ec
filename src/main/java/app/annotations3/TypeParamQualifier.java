package app.annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import wa.f0_2;
import wa.g0_2;
import wa.i0_2;

/**
 * Refers to TypeKindArgs and TypeIntArg by class, so renaming either must update this list.
 */
@f0_2({
    TypeKindArgs.class,
    TypeIntArg.class
})
@g0_2({i0_2.EXPLICIT_LOWER_BOUND, i0_2.EXPLICIT_UPPER_BOUND})
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TypeParamQualifier {
}
