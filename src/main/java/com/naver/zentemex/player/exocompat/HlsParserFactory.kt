/*
 * Supplies ExoPlayer's HLS source with CompatHlsPlaylistParser instances. Every parser gets the
 * same feature set, resolution range, reorder depth and duration settings, so multivariant and
 * media playlists are processed alike.
 */
package com.naver.zentemex.player.exocompat

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory
import com.google.android.exoplayer2.upstream.ParsingLoadable
import com.naver.zentemex.PlaybackFeature

internal class HlsParserFactory(
    private val features: Set<PlaybackFeature>,
    private val range: IntRange? = null,
    private val reorderDepth: Int = 0,
    private val durationThresholdUs: Long = 0,
    private val fallbackDurationUs: Long = 0
) : HlsPlaylistParserFactory {
    /**
     * Returns a new parser on each call, with no multivariant or media playlist context.
     */
    override fun createPlaylistParser(): ParsingLoadable.Parser<HlsPlaylist> {
        return CompatHlsPlaylistParser(features, range, reorderDepth, durationThresholdUs, fallbackDurationUs)
    }

    /**
     * Hands the given multivariant playlist and previous media playlist to the new parser. That
     * parser applies its transforms to the multivariant playlist before using it as parsing
     * context.
     */
    override fun createPlaylistParser(
        multivariantPlaylist: HlsMultivariantPlaylist,
        mediaPlaylist: HlsMediaPlaylist?
    ): ParsingLoadable.Parser<HlsPlaylist> {
        return CompatHlsPlaylistParser(
            features,
            range,
            reorderDepth,
            durationThresholdUs,
            fallbackDurationUs,
            multivariantPlaylist,
            mediaPlaylist
        )
    }
}
