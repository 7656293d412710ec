/*
 * Valueless field marker whose run-time retention lets reflection find it on fields.
 */
package app.markers;

@java.lang.annotation.Documented
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
@java.lang.annotation.Target(java.lang.annotation.ElementType.FIELD)
public @interface FieldTarget {
}
