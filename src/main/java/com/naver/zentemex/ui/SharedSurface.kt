/*
 * Lets several owners share one Surface. Acquire counts a holder under its group key, release
 * takes one back, and the real surface is freed only once no key holds a count. Both run under the
 * instance lock.
 */
package com.naver.zentemex.ui

import android.graphics.SurfaceTexture
import android.view.Surface

/**
 * A Surface over a SurfaceTexture that several users share: each acquire (per group key) is
 * counted, and the surface itself is released when the last holder releases it.
 */
class SharedSurface private constructor(texture: SurfaceTexture) : Surface(texture) {

    /**
     * Holders per group key, where null is a valid key; a key is removed instead of kept at zero,
     * so an empty map means no holders.
     */
    private val holders = mutableMapOf<String?, Int>()

    /** Null once the surface is no longer valid. */
    @Synchronized
    fun acquire(groupKey: String? = null): Surface? {
        if (!isValid) return null
        holders[groupKey] = (holders[groupKey] ?: 0) + 1
        return this
    }

    @Synchronized
    fun release(groupKey: String?) {
        // Releasing a key that holds nothing returns early, so it never frees the surface.
        val count = holders[groupKey] ?: return
        if (count > 1) holders[groupKey] = count - 1 else holders.remove(groupKey)
        if (holders.isEmpty()) super.release()
    }

    companion object {
        /** Null when no surface can be made over the texture (e.g. it was released). */
        fun from(texture: SurfaceTexture): SharedSurface? = runCatching { SharedSurface(texture) }.getOrNull()
    }
}
