/*
 * Maps a clip's status to what the viewer may show: the alarm for READY or OPENED, and layouts,
 * heads-ups, layers and maintenance notices only for OPENED. The ItemFlags answers follow the same
 * pattern, with RESTRICT the only status that turns off the first three and OPENED the only one
 * that turns on isLocked.
 */
package app.calredex.jalvovan

import app.shortform.ItemFlags

/** Exposure status of a short clip. */
enum class JalvoVanStatus : ItemFlags {
    READY, OPENED, NOT_OPENED, RESTRICT;

    /** The channel alarm can be set from a clip that is ready or open, not from a closed or restricted one. */
    fun isAlarmEnabled(): Boolean = this == READY || this == OPENED

    /** Only an open clip shows its product and banner layout. */
    fun isShowLayoutBanner(): Boolean = this == OPENED

    /** Heads-ups (the daily layer, layer notices, product changes) show only over an open clip. */
    val isHeadsUpHidden: Boolean get() = !isShowLayoutBanner()

    /**
     * Same rule as isHeadsUpHidden: true for every status except OPENED.
     */
    val isLayerHidden: Boolean get() = !isShowLayoutBanner()

    val isMaintenanceHidden: Boolean get() = !isShowLayoutBanner()

    /** Product badges as for a broadcast: none on a restricted clip, the sold-out-soon flag only on an open one. */
    override fun isExpanded(): Boolean = this != RESTRICT

    override fun isWithdrawn(): Boolean = this != RESTRICT

    override fun isActive(): Boolean = this != RESTRICT

    override fun isLocked(): Boolean = this == OPENED
}
