package app.annotations

/**
 * Source-only marker for classes and properties.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@MustBeDocumented
@Repeatable
annotation class ShoppingTag
