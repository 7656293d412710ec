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
 * NoTypeArgs is referenced by class, so renaming it breaks this declaration.
 */
@f0_2(NoTypeArgs.class)
@g0_2({
    i0_2.RECEIVER,
    i0_2.PARAMETER,
    i0_2.RETURN
})
@Target({ElementType.TYPE_USE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TypeIntArg {
    // Omitting the value yields -1, which cannot be told apart from an explicit -1.
    int value() default -1;
}
