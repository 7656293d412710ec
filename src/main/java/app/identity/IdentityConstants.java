/*
 * Holder with no members; the private constructor blocks any instance.
 */
package app.identity;

public final class IdentityConstants {
    private IdentityConstants() {
    }
}
