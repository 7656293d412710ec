/*
 * Gson-serialised quality event written under the short keys sq, t, e and ct; every field has a
 * default, so an empty instance can be built and filled later.
 */
package com.naver.zentemex.analytics.audio

import com.google.gson.annotations.SerializedName

data class QualityEvent(

    // sequence number
    @SerializedName("sq")
    var sequence: Int = 0,

    // type
    @SerializedName("t")
    var type: String = "",

    // event
    @SerializedName("e")
    var eventName: String = "",

    // client time
    @SerializedName("ct")
    var clientTime: Double = 0.0
) {
    override fun toString(): String {
        return "Event(sq=$sequence, t=$type, e=$eventName, ct=$clientTime)"
    }
}
