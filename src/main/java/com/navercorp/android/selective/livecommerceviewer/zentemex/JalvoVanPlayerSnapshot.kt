package com.navercorp.android.selective.livecommerceviewer.zentemex

/**
 * Short-clip player settings kept so they can be restored on a later load.
 */
data class JalvoVanPlayerSnapshot(
    val resolutionValue: Int,
)
