/*
 * Two event states, each carrying a mutable value that is null by default and shared by every user
 * of that constant.
 */
package com.navercorp.android.selective.livecommerceviewer.data.live.model

enum class LiveEventState(var value: Any? = null) {
    TIME_MACHINE_FINISH,
    PROMOTION_WINNER,
    ;
}
