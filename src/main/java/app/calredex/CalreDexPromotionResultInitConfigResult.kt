/*
 * Nullable promotion switches for banner, saving and event, where null differs from false.
 */
package app.calredex

data class CalreDexPromotionResultInitConfigResult(
    val useBanner: Boolean?,
    val useSaving: Boolean?,
    val useEvent: Boolean?
)
