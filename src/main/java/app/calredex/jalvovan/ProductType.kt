/*
 * Lists product kinds, and fromName returns null for unknown names because its match is exact and
 * case-sensitive.
 */
package app.calredex.jalvovan

enum class ProductType {
    SHOPPING,
    PLACE,
    EXTERNAL;

    companion object {
        fun fromName(name: String?): ProductType? {
            return entries.firstOrNull { it.name == name }
        }
    }
}
