/*
 * Holds a single constant, NONE.
 */
package calredex.externalproduct

/** Whether a live-only discount applies, and for which period. */
enum class LiveDiscountPeriodType {
    NONE
}
