/*
 * Wraps another MediaLoader so a ClippedMediaSource loads its inner source and the loaded media
 * gets a Clip range. Live media or an end at or before the start fails the Single with a player
 * error. Items of any other type get the unsupported error.
 */
package com.naver.zentemex

import com.naver.zentemex.player.PlayerCode
import com.naver.zentemex.player.createError

class ClippingMediaLoader(private val baseLoader: MediaLoader) : MediaLoader {
    override fun load(source: MediaItem, param: MediaLoader.Parameter) =
            if (source is ClippedMediaSource) {
                baseLoader.load(source.source, param)
                        .map { media ->
                            if (media.isLive) {
                                throw PlayerCode.RenderGroup.Mode.MODE_DISCRETE.createError("Illegal clipping: not seekable. (live)")
                            }
                            val start = source.startOffset.coerceAtLeast(0L)
                            val end = source.endOffset

                            // Long.MIN_VALUE marks an open end, so only a real end fails here; for
                            // example, start 5000 and end 5000 throws.
                            if ((end != Long.MIN_VALUE) && (end <= start)) {
                                throw PlayerCode.RenderGroup.Mode.MODE_SEEK.createError("Illegal clipping: start exceeds end.")
                            }

                            // After the check above, this holds only for start 0 with an open end,
                            // so the media is returned unclipped.
                            if (start <= 0 && end <= 0) {
                                return@map media
                            }
                            // An end beyond the known duration is treated as unbounded
                            media.toBuilder().clip(Clip(start, end.takeIf {
                                media.durationInMsec <= 0L || end <= media.durationInMsec
                            } ?: Long.MIN_VALUE
                            )).build()
                        }

            } else {
                MediaLoader.unsupportedError()
            }
}
