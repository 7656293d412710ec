/*
 * Source-only Checker Framework qualifier for type uses and type parameters.
 */
package app.markers;

import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.InvisibleQualifier;
import org.checkerframework.framework.qual.SubtypeOf;

/**
 * With no supertypes it tops its own hierarchy; as the default it covers unannotated types, and
 * checker messages omit it.
 */
@SubtypeOf({})
@DefaultQualifierInHierarchy
@InvisibleQualifier
@java.lang.annotation.Target({java.lang.annotation.ElementType.TYPE_USE,
        java.lang.annotation.ElementType.TYPE_PARAMETER})
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.SOURCE)
@java.lang.annotation.Documented
public @interface TypeUseMarker {
}
