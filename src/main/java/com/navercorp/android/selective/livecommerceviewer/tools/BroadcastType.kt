/*
 * Lists the broadcast kinds with their category and limit prefix, and looks them up by their value
 * string.
 */
package com.navercorp.android.selective.livecommerceviewer.tools

enum class BroadcastType(
    val category: String,
    val value: String,
    val limitPrefix: String
) {
    LIVE("BROADCAST", "LIVE", "lim"),
    REPLAY("BROADCAST", "REPLAY", "lim"),
    SHORT_CLIP("JALVOVAN", "SHORT_CLIP", "sclim");

    companion object {
        /**
         * Matches on value, not on the enum name; a null or unknown value gives "", and
         * "SHORT_CLIP" gives "sclim".
         */
        fun limitPrefixOf(value: String?): String {
            return values().find { it.value == value }?.limitPrefix ?: ""
        }

        fun categoryOf(viewerType: String): String {
            return values().find { it.value == viewerType }?.category ?: ""
        }
    }
}
