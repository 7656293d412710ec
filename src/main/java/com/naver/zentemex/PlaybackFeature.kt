/*
 * Lists playback features with a release stage and optional dependencies, and decides which are
 * enabled. A feature with a dedicated check uses it; otherwise it is enabled if any dependency is
 * enabled, or, without dependencies, if its stage is STABLE or EXPERIMENTAL. The companion
 * computes the enabled set on first read and keeps it.
 */
package com.naver.zentemex

/**
 * Playback features with their release stage and dependencies.
 */
enum class PlaybackFeature(
    val stability: ReleaseStage = ReleaseStage.STABLE,
    val dependencies: List<PlaybackFeature> = emptyList()) {
    /**
     * Each dependency is declared above the entry that lists it, since dependency lists are built
     * while the enum entries are being constructed.
     */
    GAUDIO_AUDIO_PROCESSOR,
    AUDIO_PROCESSOR(dependencies = listOf(GAUDIO_AUDIO_PROCESSOR)),
    MD360,
    PLAYBACK_CACHE,
    OFFLINE_PLAYBACK(stability = ReleaseStage.EXPERIMENTAL),
    CODEC_REUSE(stability = ReleaseStage.UNSUPPORTED),
    CHUNKLESS_PREPARATION,
    HLS_TEMPLATE,
    HLS_FAST_CONVERT,
    HLS_MANIFEST_REORDER,
    INDEPENDENT_SEGMENTS(stability = ReleaseStage.TEST),
    CRONET_SUPPORT(stability = ReleaseStage.TEST),
    TRICK_AUDIO_INTO_VIDEO(stability = ReleaseStage.TEST),
    SEAMLESS_AV_TRANSITION(dependencies = listOf(TRICK_AUDIO_INTO_VIDEO)),

    ULTRA_FAST_PLAYING(dependencies = listOf(
        PLAYBACK_CACHE,
        CODEC_REUSE,
        HLS_TEMPLATE,
        HLS_FAST_CONVERT,
        HLS_MANIFEST_REORDER,
        CHUNKLESS_PREPARATION)),
    LOW_LATENCY_DASH,
    ULTRA_LOW_LATENCY(stability = ReleaseStage.EXPERIMENTAL, dependencies = listOf(LOW_LATENCY_DASH)),

    VIDEO_AD,
    GLAD,
    AD(dependencies = listOf(VIDEO_AD, GLAD)),
    GOOGLE_CAST,
    SMART_VIEW(stability = ReleaseStage.EXPERIMENTAL),
    UPNP(stability = ReleaseStage.EXPERIMENTAL),
    MEDIA_CAST(dependencies = listOf(GOOGLE_CAST, SMART_VIEW, UPNP)),
    SHLS,
    BOLA(stability = ReleaseStage.NOT_IMPLEMENTED_YET),
    ABR_ALGORITHM(dependencies = listOf(BOLA)),
    TRACE_PLAYBACK_START_TIME(stability = ReleaseStage.TEST),

    VIDEO_HW_DECODER,
    VIDEO_SW_DECODER,
    AUDIO_HW_DECODER,
    AUDIO_SW_DECODER,
    DECODER(dependencies = listOf(VIDEO_HW_DECODER, VIDEO_SW_DECODER, AUDIO_HW_DECODER, AUDIO_SW_DECODER)),
    EXO,
    OEM(stability = ReleaseStage.TEST),
    PLAYER(dependencies = listOf(EXO, OEM)),

    VR_PERSPECTIVE(stability = ReleaseStage.EXPERIMENTAL),

    DVA_VIDEO_FILTER(stability = ReleaseStage.TEST),
    DVA_VIDEO_FILTER_SWITCHABLE(stability = ReleaseStage.TEST),

    ACTIVE_PREPARATION(stability = ReleaseStage.TEST),

    DOLBY_DAA,
    DOLBY_DVA,
    IMMERSIVE(dependencies = listOf(DOLBY_DAA, DOLBY_DVA)),

    BANDWIDTH_THROTTLING(stability = ReleaseStage.TEST),

    HTTP_DUMP(stability = ReleaseStage.TEST),
    AUDIO_DUMP(stability = ReleaseStage.TEST);

    /**
     * Dependencies are checked recursively, and one enabled dependency is enough. For example,
     * ABR_ALGORITHM is false because BOLA is NOT_IMPLEMENTED_YET, PLAYER is true because EXO is
     * STABLE, and AUDIO_PROCESSOR follows isGaudioAvailable() through GAUDIO_AUDIO_PROCESSOR.
     */
    val isEnabled: Boolean
        get() = when (this) {
            GAUDIO_AUDIO_PROCESSOR -> isGaudioAvailable()
            MD360 -> isMd360Available()
            DOLBY_DAA -> isDaaAvailable()
            DOLBY_DVA -> isDoviAvailable()
            // CODEC_REUSE is always off, so ULTRA_FAST_PLAYING depends on its other dependencies.
            CODEC_REUSE -> false
            // Cronet support also needs a completed stage, and TEST is not one, so here this is
            // false.
            CRONET_SUPPORT -> isCronetAvailable() && isStable
            else -> if (dependencies.isNotEmpty()) {
                dependencies.count { it.isEnabled } > 0
            } else {
                isStable
            }
        }

    /**
     * 완료 상태(STABLE 또는 EXPERIMENTAL)인 기능인지 여부를 반환한다.
     */
    private val isStable: Boolean
        get() = stability == ReleaseStage.STABLE || stability == ReleaseStage.EXPERIMENTAL

    companion object {
        private var enabledFeatures = setOf<PlaybackFeature>()

        /**
         * 현재 SDK 에서 활성화된 기능의 목록을 얻는다.
         */
        @JvmStatic
        @get:Synchronized
        val enabledFeatureSet: Set<PlaybackFeature>
            get() = computeEnabledFeatures()

        /**
         * 전체 기능목록중 현재 활성화된 기능의 목록을 반환한다.
         */
        private fun computeEnabledFeatures(): Set<PlaybackFeature> {
            // The result is stored only once it is non-empty, so an empty result is computed again
            // on every read.
            if (enabledFeatures.isEmpty()) {
                enabledFeatures = values().filter { it.isEnabled }.toSet()
            }
            return enabledFeatures
        }
    }
}
