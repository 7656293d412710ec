package app.annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import wa.e_2;
import wa.f0_2;
import wa.h0_2;
import wa.h_2;
import wa.i0_2;
import wa.k0_2;
import wa.r_2;

/**
 * Usable on type uses and type parameters. Runtime retention keeps it visible to reflection. Both
 * type-kind lists name the same eight primitives.
 */
@e_2(
    typeKinds = {h0_2.BOOLEAN, h0_2.BYTE, h0_2.CHAR, h0_2.DOUBLE, h0_2.FLOAT, h0_2.INT, h0_2.LONG, h0_2.SHORT},
    types = {String.class, Void.class},
    value = {i0_2.EXCEPTION_PARAMETER, i0_2.UPPER_BOUND}
)
@f0_2(NoTypeArgs.class)
@h_2
@k0_2(
    typeKinds = {h0_2.BOOLEAN, h0_2.BYTE, h0_2.CHAR, h0_2.DOUBLE, h0_2.FLOAT, h0_2.INT, h0_2.LONG, h0_2.SHORT},
    types = String.class
)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TypeKindArgs {
    // Defaults to an empty array, so the annotation can be written with no arguments.
    @r_2 String[] value() default {};
}
