/*
 * Pairs two nullable ConfigItem entries used as swipe settings.
 */
package app.calredex

data class CalreDexSwipeResult(
    val broadcast: ConfigItem?,
    val jalvovan: ConfigItem?
)
