/*
 * Top qualifier of the hierarchy that holds Marker, and the default wherever no other rule
 * applies. The null literal gets this qualifier, as do lower bounds and uses of Void. The empty
 * target keeps it out of source code, and error messages omit it.
 */
package app.annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.QualifierForLiterals;
import org.checkerframework.framework.qual.DefaultFor;
import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.TypeUseLocation;
import org.checkerframework.framework.qual.InvisibleQualifier;
import org.checkerframework.framework.qual.LiteralKind;

@DefaultQualifierInHierarchy
@DefaultFor(value = TypeUseLocation.LOWER_BOUND, types = Void.class)
@InvisibleQualifier
@SubtypeOf({})
@Target({})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@QualifierForLiterals(LiteralKind.NULL)
public @interface NullMarker {
}
