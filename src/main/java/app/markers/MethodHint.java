/*
 * Valueless method marker, kept at run time so reflection can detect it.
 */
package app.markers;

@java.lang.annotation.Documented
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
@java.lang.annotation.Target(java.lang.annotation.ElementType.METHOD)
public @interface MethodHint {
}
