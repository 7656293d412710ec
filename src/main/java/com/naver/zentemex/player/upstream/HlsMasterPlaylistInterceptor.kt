/*
 * Edits master playlist text line by line: only variant tags that list codecs but no resolution
 * and no video codec gain a placeholder resolution. Every other line passes through unchanged, and
 * the lines are rejoined with \n.
 */
package com.naver.zentemex.player.upstream

import com.naver.exoplayer.upstream.Interceptor

/**
 * Rewrites of an HLS master (multivariant) playlist's text.
 */
internal object HlsMasterPlaylistInterceptor {
    private const val STREAM_INF_TAG = "#EXT-X-STREAM-INF"
    /**
     * These are matched as substrings of the whole tag line. For example, CODECS="mp4a.40.2"
     * matches none of them, so that variant gains RESOLUTION=1x1.
     */
    private val videoCodecs = listOf("avc", "hvc", "hev", "dvh", "dva", "av01", "vp09")

    /**
     * Gives each audio-only variant (codecs without a video codec, no resolution) a 1x1
     * resolution, so the player keeps it among the video variants and can switch between audio
     * only and video within one adaptive set.
     */
    fun trickAudioIntoVideo() = Interceptor<String> { playlist ->
        playlist.lines().joinToString("\n") { line ->
            if (line.startsWith(STREAM_INF_TAG) && "CODECS=" in line && "RESOLUTION=" !in line &&
                videoCodecs.none { it in line }
            ) "$line,RESOLUTION=1x1" else line
        }
    }
}
