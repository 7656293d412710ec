/*
 * Defines the contract for an ad player: callers register listeners for session events and
 * exceptions, set quality and load options, then request ads. Capability flags are bit masks
 * tested with a bitwise AND.
 */
package com.naver.zentemex.videoadvertise

interface AdPlayer {
    companion object {
        const val FLAG_BASIC: Int = 0x00000001

        const val FLAG_EXTENDED: Int = 0x00000010

        const val FLAG_ADVANCED: Int = 0x00000100

        /**
         * Equals FLAG_BASIC, FLAG_EXTENDED and FLAG_ADVANCED combined with OR.
         */
        const val FLAG_ALL: Int = 0x00000111

        fun matches(flags: Int, flagsToMatch: Int): Boolean {
            // True when the two masks share any bit, not all of them. For example,
            // matches(FLAG_ALL, FLAG_EXTENDED) gives 0x10 != 0, which is true.
            return (flags and flagsToMatch) != 0
        }

        @Retention(AnnotationRetention.SOURCE)
        annotation class PlayerFlags
    }

    @PlayerFlags
    val flags: Int

    fun hasFlag(flag: Int): Boolean {
        return (flags and flag) != 0
    }
    val isPlaying: Boolean
    fun setMuted(isMuted: Boolean)
    var metadata: Map<String, String>?
    interface Listener {
        fun onEvent(event: AdSession)
    }
    fun addListener(listener: Listener)
    fun removeListener(listener: Listener)
    fun addEventListener(listener: AdException.AdExceptionListener)
    fun removeEventListener(listener: AdException.AdExceptionListener)
    @Deprecated("Use setPriorVideoQuality")
    fun setPriorVideoResolution(resolution: Int = 0) {
    }
    fun setPriorVideoQuality(quality: PriorQuality)

    data class PriorQuality (
        val resolution: Int = 0,
        val bitrate: Double = 0.0,
    ) {
        companion object {
                val UNSET: PriorQuality = PriorQuality(-1, -1.0)
        }
    }
    fun requestAds(adRequest: AdRequest)
    fun setLoadOptions(displayContainer: StreamDisplayContainer)
    fun release() {
    }
}
