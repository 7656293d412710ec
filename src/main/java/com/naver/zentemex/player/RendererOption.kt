/*
 * Only holds a feature set for the renderers factory; the companion builds the one predefined pair
 * and is callable from Java as a static method.
 */
package com.naver.zentemex.player

import com.naver.zentemex.PlaybackFeature

/**
 * The extra renderers a player builds for a media, as the [PlaybackFeature]s handed to its
 * renderers factory.
 */
class RendererOption(val features: Set<PlaybackFeature>) {
    companion object {
        /** The Dolby Vision video (DVA) and Dolby audio (DAA) renderers. */
        @JvmStatic
        fun dolby() = RendererOption(setOf(PlaybackFeature.DOLBY_DVA, PlaybackFeature.DOLBY_DAA))
    }
}
