/*
 * Names product sources. The helpers compare a string to an entry name ignoring case, and null
 * never matches.
 */
package calredex.externalproduct

enum class ProductSourceType {
    SHOPPING,
    PLACE;

    companion object {
        fun isPlaceName(name: String?): Boolean = PLACE.name.equals(name, ignoreCase = true)

        fun isShoppingName(name: String?): Boolean = SHOPPING.name.equals(name, ignoreCase = true)
    }
}
