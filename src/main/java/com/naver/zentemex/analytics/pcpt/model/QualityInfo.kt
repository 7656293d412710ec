/*
 * Accumulates playback statistics for one quality and serializes them under short JSON names:
 * buffering time and count, watch time, quality change time and seek points. wtStart only times
 * the currently open watch interval.
 */
package com.naver.zentemex.analytics.pcpt.model

import com.naver.zentemex.annotation.Exclude
import com.google.gson.annotations.Expose as JsonField
import com.google.gson.annotations.SerializedName as JsonName

internal data class QualityInfo(
    @JsonField
    @JsonName("q")
    var qualityName: String,

    @JsonField
    @JsonName("qit")
    var qit: Long = 0,

    @JsonField
    @JsonName("bt")
    var bt: Long = 0,

    @JsonField
    @JsonName("bc")
    var bc: Int = 0,

    @JsonField
    @JsonName("wt")
    var wt: Long = 0,

    @JsonField
    @JsonName("sp")
    var sp: MutableList<Int> = mutableListOf(),

    @Exclude
    var wtStart: Long = 0
) {

    fun markBufferingTime(time: Long) {
        bt += time
    }

    fun markBufferingCount() {
        bc++
    }

    fun restartWatchTime() {
        wtStart = System.currentTimeMillis()
    }

    /**
     * Adds the time elapsed since restartWatchTime, for example 4000 − 1000 = 3000. Clearing
     * wtStart stops a repeated call from counting the same interval twice.
     */
    fun markWatchTime() {
        if (wtStart > 0) {
            wt += System.currentTimeMillis() - wtStart
        }
        wtStart = 0
    }

    fun markQualityChangedTime(time: Long) {
        qit = time
    }

    fun markSeekingPoint(position: Int) {
        sp.add(position)
    }

    /**
     * copy() alone would leave both instances sharing the same sp list.
     */
    fun deepCopy(): QualityInfo {
        return copy(
            sp = sp.toMutableList()
        )
    }
}
