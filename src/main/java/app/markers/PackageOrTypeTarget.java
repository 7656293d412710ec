/*
 * Valueless marker for packages and types, retained at run time for reflective lookup.
 */
package app.markers;

@java.lang.annotation.Documented
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
@java.lang.annotation.Target({java.lang.annotation.ElementType.PACKAGE,
        java.lang.annotation.ElementType.TYPE})
public @interface PackageOrTypeTarget {
}
