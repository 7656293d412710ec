/*
 * Holds a single constant, so any non-null value is BANNER.
 */
package calredex.externalproduct

/** Display kind of an external (solution) product row; a banner links out instead of selling. */
enum class ProductType {
    BANNER
}
