/*
 * Declares a holder with no fields that cannot be instantiated.
 */
package app.resources.empty;

public final class EmptyResources {
    private EmptyResources() {
    }
}
