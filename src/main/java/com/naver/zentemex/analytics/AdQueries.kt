/*
 * Turns view metrics into a one-entry p2 ad query map, or null.
 */
package com.naver.zentemex.analytics

fun ViewMetrics.toAdQueries(): Map<String, String>? {
    // The END page, or a play type other than UNKNOWN or POPUP, gives null; e.g. POPUP with NORMAL
    // size gives PopupExpand.
    val p2 = if (pageMode == EndPhase.END) null else when (playType) {
        ExtendedScreenMode.UNKNOWN -> "Viewer${if (screenSize == DisplayMode.NORMAL) "Expand" else "End"}"
        ExtendedScreenMode.POPUP -> "Popup${if (screenSize == DisplayMode.NORMAL) "Expand" else "Default"}"
        else -> null
    }
    return if (p2 != null) {
        mapOf("p2" to p2)
    } else {
        null
    }
}
