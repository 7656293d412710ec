package app.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Documented runtime marker. */
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface DocumentedMarkerB {}
