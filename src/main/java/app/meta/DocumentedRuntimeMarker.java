package app.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marker with documentation and runtime visibility. */
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface DocumentedRuntimeMarker {}
