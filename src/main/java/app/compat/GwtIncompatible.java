package app.compat;

/**
 * Marks an element as not GWT-compatible.
 */
@GwtCompatible
public @interface GwtIncompatible {
}
