package app.marker;

import app.qualifier.ElementTargets;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marker with multiple declared targets B. */
@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
@ElementTargets
public @interface TargetedMarkerB {}
