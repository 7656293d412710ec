/*
 * Final class with no members; its private constructor blocks any instances.
 */
package app.support;

public final class Utils {
    // Non-instantiable
    private Utils() {
    }
}
