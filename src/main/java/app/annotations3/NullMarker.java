package app.annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import wa.b0_2;
import wa.e_2;
import wa.f0_2;
import wa.h_2;
import wa.i0_2;
import wa.q_2;
import wa.s_2;

@h_2
@e_2(value = i0_2.LOWER_BOUND, types = Void.class)
@q_2
@f0_2({})
@Target({})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@b0_2(s_2.NULL)
public @interface NullMarker {
}
