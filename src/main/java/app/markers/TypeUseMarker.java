package app.markers;

import qualifiers.DefaultInHierarchy;
import qualifiers.HiddenQualifier;
import qualifiers.QualifierParents;

/**
 * SOURCE retention means it never reaches class files; empty parents make it a hierarchy root and
 * its default.
 */
@QualifierParents({})
@DefaultInHierarchy
@HiddenQualifier
@java.lang.annotation.Target({java.lang.annotation.ElementType.TYPE_USE,
        java.lang.annotation.ElementType.TYPE_PARAMETER})
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.SOURCE)
@java.lang.annotation.Documented
public @interface TypeUseMarker {
}
