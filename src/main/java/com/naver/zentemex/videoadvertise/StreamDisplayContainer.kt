/*
 * Holds the ViewGroup that ads are shown in, together with the ad displays and an optional
 * AdsManager. It acts like a data class with one field: equality, hashing, toString, copy and
 * destructuring all use only adContainer.
 */
package com.naver.zentemex.videoadvertise

import android.view.ViewGroup
import app.player.AdsManager
import java.util.Collections

class StreamDisplayContainer(adContainer: ViewGroup)
    : AdContainer {
    override var adContainer: ViewGroup = adContainer
        set(value) {
            field = value
        }

    /**
     * Starts as an empty set and stays empty until a caller assigns ads.
     */
    override var ads: Collection<AdDisplay> = Collections.emptySet()
        set(value) {
            field = value
        }

    /**
     * Not part of equals, hashCode, toString or copy, so a copy starts with a null manager and an
     * empty set of ads.
     */
    var adsManager: AdsManager? = null

    operator fun component1(): ViewGroup = adContainer

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StreamDisplayContainer) return false

        if (adContainer != other.adContainer) return false

        return true
    }

    fun copy(
        adContainer: ViewGroup = this.adContainer
    ): StreamDisplayContainer = StreamDisplayContainer(adContainer)

    override fun hashCode(): Int {
        return adContainer.hashCode()
    }

    override fun toString(): String {
        return "StreamDisplayContainer(adContainer=$adContainer)"
    }
}
