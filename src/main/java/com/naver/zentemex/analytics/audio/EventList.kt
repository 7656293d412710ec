/*
 * Gson-serialised container that pairs one primary quality event, written as pv, with a mutable
 * list of further events under cu.
 */
package com.naver.zentemex.analytics.audio

import com.google.gson.annotations.SerializedName

data class EventList(
    @SerializedName("pv")
    var primaryEvent: QualityEvent? = null,

    @SerializedName("cu")
    val events: MutableList<QualityEvent> = mutableListOf()
) {
    override fun toString(): String {
        return "EventList(pv=$primaryEvent, cu=$events)"
    }
}
