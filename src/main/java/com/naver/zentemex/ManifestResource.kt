package com.naver.zentemex

import com.naver.zentemex.manifest.hls.MasterPlaylist
import java.io.InputStream

/**
 * Manifest를 만들수 있도록 스트림 또는 Manifest 파라메터를 포함한다.
 */
data class ManifestResource(
    val streamMap: Map<String, InputStream>? = null,
    val hlsManifestParams: List<MasterPlaylist>? = null,
    val isOrigin: Boolean = false)
