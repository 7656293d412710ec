package com.naver.zentemex.player

import android.net.Uri
import com.naver.zentemex.ManifestResource
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaMeta
import com.naver.zentemex.MediaResource
import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaStreamSet
import com.naver.zentemex.MediaText
import com.naver.zentemex.PlaybackFeature
import com.naver.zentemex.player.audio.AudioNormalizeParams

/**
 * 플레이어가 재생할 하나의 미디어 스트림을 표현하는 인터페이스
 */
interface MediaStreamSource {
    /**
     * Playback URI
     */
    val uri: Uri?
        get() = startStream?.uri

    val title: String?

    /**
     * 자막
     */
    val subtitles: List<MediaText>?

    val mediaList: List<MediaStreamSet>

    val audioNormalizeParams: AudioNormalizeParams?

    /**
     * 미디어 특수 용도로 설정된 값들
     */
    val extras: MutableMap<String, Any?>

    /**
     * 설정된 기능에 따라 특정 기능 활성화
     */
    val features: Set<PlaybackFeature>
        get() = PlaybackFeature.enabledFeatureSet

    /**
     * Mutable and var, so both the map reference and its entries can change after creation.
     */
    var selectedTracks: MutableMap<Int, String>

    val selectedStreamSetIndex: Int

    /**
     * 재생 시작 위치
     */
    var startPosition: Long
        get() = extras[MediaSessionKeys.EXTRA_START_POSITION_KEY] as? Long ?: 0L
        set(value) {
            // The value is stored boxed as Long; the getter falls back to 0L when the entry is
            // missing or not a Long, so an Int put directly under this key reads back as 0.
            extras[MediaSessionKeys.EXTRA_START_POSITION_KEY] = value
        }

    /**
     * 광고 여부
     */
    var isAd: Boolean
        get() = extras[MediaSessionKeys.EXTRA_AD] == true
        set(value) {
            // The getter compares with == true, so a missing entry or a non-Boolean value reads as
            // false.
            extras[MediaSessionKeys.EXTRA_AD] = value
        }

    val isLive: Boolean

    val mediaDimension: MediaDimension

    /**
     * 캐시 키
     */
    var cacheKey: String?
        get() = extras[MediaSessionKeys.EXTRA_PLAYER_CACHE_KEY] as? String
        set(value) {
            // The getter uses as? String, so a non-String value under this key reads as null.
            extras[MediaSessionKeys.EXTRA_PLAYER_CACHE_KEY] = value
        }

    val startStream: MediaStream?

    val mediaMeta: MediaMeta?

    val mediaResource: MediaResource?

    var manifestResource: ManifestResource?

    fun selectStreamSet(index: Int)

    /**
     * Media Session Factory
     */
    interface MediaSessionFactory {
        /**
         * Media Session 을 생산한다
         */
        fun create(): MediaStreamSource
    }

    /**
     * Defaults copy the current values, including the same extras and selectedTracks map instances, so
     * the copy may share mutable maps with this source. startPosition, isAd and cacheKey travel
     * with extras rather than as parameters.
     */
    fun copyWith(
        mediaList:List<MediaStreamSet> = this.mediaList,
        title:String? = this.title,
        subtitles:List<MediaText>? = this.subtitles,
        audioNormalizeParams:AudioNormalizeParams? = this.audioNormalizeParams,
        selectedTracks:MutableMap<Int, String> = this.selectedTracks,
        startStream:MediaStream? = this.startStream,
        mediaMeta:MediaMeta? = this.mediaMeta,
        mediaResource:MediaResource? = this.mediaResource,
        mediaDimension:MediaDimension = this.mediaDimension,
        manifestResource:ManifestResource? = this.manifestResource,
        isLive:Boolean = this.isLive,
        features:Set<PlaybackFeature> = this.features,
        extras:MutableMap<String, Any?> = this.extras
    ):MediaStreamSource

    /**
     * extras 에서 사용하는 Keys
     */
    object MediaSessionKeys {
        /**
         * 광고 여부
         */
        const val EXTRA_AD = "extra_ad"

        /**
         * 플레이어 캐시 키
         */
        const val EXTRA_PLAYER_CACHE_KEY = "extra_player_cache_key"

        /**
         * 플레이어 재생 위치
         */
        const val EXTRA_START_POSITION_KEY = "extra_start_position_key"

        /**
         * 재생 시작 offset
         */
        const val EXTRA_START_OFFSET_KEY = "extra_start_offset_key"

        /**
         * 재생 구간 ([com.naver.zentemex.Clip])
         */
        const val EXTRA_CLIP_KEY = "extra_clip_key"
    }
}
