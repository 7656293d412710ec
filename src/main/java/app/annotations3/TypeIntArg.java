/*
 * Qualifier under NoTypeArgs carrying one int, -1 when left out; it may be written only on
 * receivers, parameters and returns. Together with TypeKindArgs it sits above TypeParamQualifier.
 */
package app.annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TargetLocations;
import org.checkerframework.framework.qual.TypeUseLocation;

@SubtypeOf(NoTypeArgs.class)
@TargetLocations({
    TypeUseLocation.RECEIVER,
    TypeUseLocation.PARAMETER,
    TypeUseLocation.RETURN
})
@Target({ElementType.TYPE_USE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TypeIntArg {
    int value() default -1;
}
