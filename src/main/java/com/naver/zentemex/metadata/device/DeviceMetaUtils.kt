/*
 * Helpers that decide whether Dolby Vision content should take the DVA path, and that fetch device
 * metadata from the local provider alone, without the remote fallback.
 */
package com.naver.zentemex.metadata.device

import android.content.Context
import android.os.Build
import com.naver.zentemex.createLocalPqProvider
import com.naver.zentemex.HdrType
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.PlaybackFeature
import com.naver.zentemex.ProjectionType
import com.naver.zentemex.isSupported
import com.naver.zentemex.player.Player
import com.naver.zentemex.utils.io
import io.reactivex.Single

object DeviceMetaUtils {

/**
 * Whether Dolby Vision content of [dimension] should be played with DVA on this device.
 */
fun supportsDolbyVisionDva(
    features: Set<PlaybackFeature>?,
    dimension: MediaDimension
): Boolean {
    // All five conditions must hold; for example, copy-protected Dolby Vision content returns
    // false even when DOLBY_DVA is in features.
    return dimension.hdrType == HdrType.DOLBY_VISION
        && !dimension.copyProtected
        && dimension.projectionType != ProjectionType.PROJECTION_MULTIVIEW
        && !HdrType.isSupported(HdrType.DOLBY_VISION)
        && PlaybackFeature.DOLBY_DVA.isSupported(features)
}

fun getMetaSingle(context: Context = Player.player.context): Single<String>{
    val localMeta = createLocalPqProvider(context)
        ?.requestMeta(Build.MODEL)
        ?.io()

    // When no local provider can be created, this emits an empty string instead of an error.
    return localMeta ?: Single.just("")
}
}
