/*
 * matches compares a string with the area's name, ignoring case, so "onair_replay" matches
 * ONAIR_REPLAY; a null area never matches.
 */
package calredex.liveinfo

/** Where a solution broadcast shows the service's external products. */
enum class ProductExposeArea {
    ONAIR_REPLAY;

    companion object {
        fun matches(type: String, area: ProductExposeArea?): Boolean = area?.name.equals(type, ignoreCase = true)
    }
}
