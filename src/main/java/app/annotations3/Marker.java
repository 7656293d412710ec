package app.annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import wa.f0_2;
import wa.q_2;

@q_2
@Target({})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@f0_2(NullMarker.class)
public @interface Marker {
}
