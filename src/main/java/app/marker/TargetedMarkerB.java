package app.marker;

import app.compat.GwtCompatible;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marker with multiple declared targets B. */
@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
@GwtCompatible
public @interface TargetedMarkerB {}
