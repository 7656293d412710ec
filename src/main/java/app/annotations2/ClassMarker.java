/*
 * Declares a class-level runtime marker with two nested method-level runtime annotations: one
 * holds a name (empty by default) and an inline flag (false by default), the other holds no
 * members.
 */
package app.annotations2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassMarker {
    @Target({ElementType.METHOD})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface TraceMethod {
        String name() default "";

        boolean inline() default false;
    }

    @Target({ElementType.METHOD})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface MethodMarker {
    }
}
