/*
 * Valueless method marker whose run-time retention lets reflection find it on methods.
 */
package app.markers;

@java.lang.annotation.Documented
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
@java.lang.annotation.Target(java.lang.annotation.ElementType.METHOD)
public @interface MethodTarget {
}
