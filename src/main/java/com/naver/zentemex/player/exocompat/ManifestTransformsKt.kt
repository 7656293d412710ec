package com.naver.zentemex.player.exocompat

import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist

/** Runs [transforms] over the manifest in list order; null leaves it as it is. */
internal fun DashManifest.interceptDashManifest(transforms: List<(DashManifest) -> DashManifest>?): DashManifest =
    transforms.orEmpty().fold(this) { manifest, transform -> transform(manifest) }

/** Runs [transforms] over the playlist in list order; null leaves it as it is. */
internal fun HlsMultivariantPlaylist.interceptHlsPlaylist(
    transforms: Array<(HlsMultivariantPlaylist) -> HlsMultivariantPlaylist>?
): HlsMultivariantPlaylist = transforms.orEmpty().fold(this) { playlist, transform -> transform(playlist) }

/** The same playlist with its independent-segments flag set to [showIndependentSegments]. */
internal fun HlsMultivariantPlaylist.copyHlsMultivariant(showIndependentSegments: Boolean) = HlsMultivariantPlaylist(
    baseUri, tags, variants, videos, audios, subtitles, closedCaptions, muxedAudioFormat,
    muxedCaptionFormats, showIndependentSegments, variableDefinitions, sessionKeyDrmInitData
)
