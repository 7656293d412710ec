/*
 * Picks a camera from cameraViews: the largest by area as a default, or, for a direction, the
 * nearest other camera overlapping the current one's rect stretched toward that side.
 */
package com.naver.prismplayer.ui.component.tv

import com.naver.zentemex.ui.component.tv.MultiViewTvLayout
import com.naver.zentemex.ui.component.tv.MultiViewTvLayout.CameraInfo
import com.naver.zentemex.ui.extensions.copy as copyRect
import com.naver.zentemex.ui.extensions.distanceTo
import com.naver.zentemex.ui.extensions.isOverlapped

/**
 * Null on an empty list; for equal areas the first in list order wins, e.g. 100x50 (5000) beats
 * 60x60 (3600).
 */
fun MultiViewTvLayout.findDefaultCamera(): CameraInfo? {
    return cameraViews.maxByOrNull { it.bounds.width() * it.bounds.height() }
}

/**
 * Stretches the bounds of the camera with [id] towards the requested side and
 * returns the overlapping camera that lies closest to it.
 */
fun MultiViewTvLayout.findNearestCamera(
    id: String,
    top: Boolean = false,
    bottom: Boolean = false,
    left: Boolean = false,
    right: Boolean = false
): CameraInfo? {
    val targetCamera = cameraViews.find { it.id == id } ?: return null
    val others = cameraViews.filterNot { it.id == id }
    // Only the first set flag counts, checked top, bottom, left, right.
    val targetRect = when {
        top -> targetCamera.bounds.copyRect(top = 0)
        bottom -> targetCamera.bounds.copyRect(bottom = 1073741823)
        left -> targetCamera.bounds.copyRect(left = 0)
        right -> targetCamera.bounds.copyRect(right = 1073741823)
        else -> return null
    }
    return others.filter { it.bounds.isOverlapped(targetRect) }
        .minByOrNull { it.bounds.distanceTo(targetCamera.bounds) }
}
