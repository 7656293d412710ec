/*
 * Removes denied playback features from a stream source; a null list returns the same instance,
 * while any list, even an empty one, yields a copy.
 */
package com.naver.zentemex.player

import com.naver.zentemex.PlaybackFeature

fun MediaStreamSource.denylist(denyList: Collection<PlaybackFeature>?): MediaStreamSource {
    if (denyList == null) return this
    val newFeatures = features.filter { !denyList.contains(it) }.toSet()
    return copyWith(features = newFeatures)
}
