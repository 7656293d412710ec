/*
 * Valueless marker for types and constructors, retained at run time for reflective lookup.
 */
package app.markers;

@java.lang.annotation.Documented
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
@java.lang.annotation.Target({java.lang.annotation.ElementType.TYPE,java.lang.annotation.ElementType.CONSTRUCTOR})
public @interface TypeOrConstructorTarget {
}
