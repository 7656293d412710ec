package com.naver.zentemex.player.upstream

import com.naver.zentemex.ManifestResource
import com.naver.zentemex.manifest.hls.HlsMediaPlaylist
import com.naver.zentemex.manifest.hls.MasterPlaylistWriter
import java.io.IOException

/**
 * Serves HLS manifests from in-memory data, with streamMap checked before the packagers built
 * from hlsParams; null means the URI is not handled here.
 */
class HlsManifestLoader(private val manifestResource: ManifestResource) {
    private val packagers: MutableList<HlsPackager> = mutableListOf()

    init {
        manifestResource.hlsManifestParams?.forEach {
            val master = MasterPlaylistWriter(
                uri = it.masterUri,
                extraTag = it.label,
                extraValue = it.language,
                version = it.version,
            )
            val media = it.mediaPlaylists.mapValues { m ->
                HlsMediaPlaylist(m.value)
            }
            // One packager per hlsParams entry, kept in that order, so lookups return the first
            // match.
            packagers += HlsPackager(master, media)
        }
    }

    private data class HlsPackager(
        val masterPlaylist: MasterPlaylistWriter? = null,
        val mediaPlaylists: Map<String, HlsMediaPlaylist>? = null
    ) {
        fun packageBytes(): ByteArray? {
            // Only reached through findMasterPackager, which rejects null or empty mediaPlaylists,
            // so the !! cannot fail on that path.
            return masterPlaylist?.write(mediaPlaylists!!.values.toList())
        }
    }

    /**
     * uri와 일치하는 마스터 플레이리스트를 가지며 미디어 플레이리스트가 있는 패키저를 찾아 반환한다.
     */
    private fun findMasterPackager(list: List<HlsPackager>, uri: String): HlsPackager? =
        list.find { it.masterPlaylist?.uri == uri && !it.mediaPlaylists.isNullOrEmpty() }

    /**
     * key에 대응되는 값을 찾아 반환한다.
     */
    private fun findMediaPlaylist(list: List<HlsPackager>, key: String): HlsMediaPlaylist? =
        list.mapNotNull { it.mediaPlaylists?.get(key) }.firstOrNull()

    @Throws(IOException::class)
    fun load(uri: String): ByteArray? {
        // streams가 제공 된 경우, streams 내에서 매니페스트를 찾아본다.
        manifestResource.streamMap?.get(uri)?.run {
            // The stream is rewound before each read so the same manifest can be served
            // repeatedly; a stream that cannot be reset yields null instead of partial data.
            return if (markSupported()) {
                reset()
                readBytes()
            } else {
                null
            }

        }

        // mappings가 제공 된 경우, mappings 내에서 매니페스트를 찾아본다.
        if (packagers.isNotEmpty()) {
            // A master match wins over a media-playlist key, and a master whose write returns null
            // falls through to the media lookup.
            findMasterPackager(packagers, uri)?.packageBytes()?.let {
                return it
            }

            return findMediaPlaylist(packagers, uri)?.toByteArray()
        }

        // HlsTemplate가 처리 할 수 없어 null로 반환한다.
        return null
    }

}
