/*
 * Reference-counting helpers for surfaces: a SharedSurface is acquired or released under an
 * optional group key, while an ordinary Surface is returned unchanged or ignored.
 */
package com.naver.zentemex.ui

import android.graphics.SurfaceTexture
import android.view.Surface

fun SurfaceTexture.sharedSurface(): SharedSurface? {
    return SharedSurface.from(this)
}

fun Surface.incrementRefCount(groupKey: String? = null): Surface? {
    return if (this is SharedSurface) {
        this.acquire(groupKey)
    } else {
        this
    }
}

fun Surface.decrementRefCount(groupKey: String? = null) {
    (this as? SharedSurface)?.release(groupKey)
}
