/*
 * Any non-null type other than NONE counts as exposed, and isEnabled gives the same answer.
 * isOnlyType is true just for ONLY.
 */
package calredex.liveinfo

/** How a solution broadcast or clip exposes the service's external products. */
enum class ProductExposeType {
    NONE, ONLY;

    companion object {
        fun isExposed(type: ProductExposeType?): Boolean = type != null && type != NONE

        fun isEnabled(type: ProductExposeType?): Boolean = isExposed(type)

        fun isOnlyType(type: ProductExposeType?): Boolean = type == ONLY
    }
}
