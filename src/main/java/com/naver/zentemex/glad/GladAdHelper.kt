package com.naver.zentemex.glad

import com.naver.zentemex.Media
import com.naver.zentemex.PlaybackFeature
import com.naver.zentemex.isGlad
import com.naver.zentemex.isSupported
import com.naver.zentemex.player.Player
import com.naver.zentemex.videoadvertise.AdInfo
import com.naver.zentemex.videoadvertise.AdPlayer
import com.naver.zentemex.videoadvertise.AdSettings
import java.util.concurrent.atomic.AtomicBoolean

private const val GLAD_AD_LOADER_CLASS =
    "com.naver.zentemex.glad.GladAdLoader"

/**
 * Defaults to available until the class lookup runs.
 */
private val loaderAvailable = AtomicBoolean(true)
private val availabilityChecked = AtomicBoolean(false)

/**
 * GLAD 광고 처리를 위해 미디어의 광고 요청 정보를 구성합니다.
 *
 * adInfoRef가 없으면 GLAD 표준 파라미터(tid, vid, pt, lo, sid, pid, pcmo)를
 * 자동으로 설정하고, 기존 광고 요청의 나머지 값은 보존합니다.
 */
fun Media.applyCustomParamsForGlad(): Media {
    // Returns the media unchanged when the request is not GLAD or already carries an adInfo.
    if (!mediaAdRequest.isGlad() || mediaAdRequest?.adInfo != null) return this

    // The whole adInfo is replaced by one holding only the GLAD extras. Other request fields are
    // kept by copy.
    return toBuilder().mediaAdRequest(
        mediaAdRequest?.copy(
            adInfo = AdInfo(
                extra = buildGladParams(this)
            )
        )
    ).build()
}

/**
 * GladAdLoader를 생성합니다. GLAD 모듈이 없으면 null을 반환합니다.
 */
fun createAdLoader(adSettings: AdSettings): AdPlayer? {
    if (!isGladAvailable()) return null
    // Any reflection failure, or an instance that is not an AdPlayer, yields null.
    return runCatching {
        val clazz = Class.forName(GLAD_AD_LOADER_CLASS)
        val constructor = clazz.getConstructor(AdSettings::class.java)
        constructor.newInstance(adSettings) as? AdPlayer
    }.getOrNull()
}

fun buildGladParams(media: Media) = mutableMapOf<String, Any?>(
    "tid" to media.mediaMeta.transactionId,
    "vid" to media.mediaMeta.videoId,
    "pt" to if (media.isLive) "-1" else (media.durationInMsec / 1000F).toString(),
    "pid" to Player.player.storageKey,
    "lo" to if (PlaybackFeature.GAUDIO_AUDIO_PROCESSOR.isSupported(media.features)) "Y" else "N",
    "sid" to media.mediaMeta.serviceId.toString(),
    "pcmo" to "mo"
)

/**
 * GLAD 모듈이 포함되어 사용 가능한지 확인합니다.
 */
fun isGladAvailable(): Boolean {
    // Only the first caller performs the class lookup. Later calls reuse the stored result.
    if (availabilityChecked.compareAndSet(false, true)) {
        loaderAvailable.set(
            runCatching { Class.forName(GLAD_AD_LOADER_CLASS) }.isSuccess
        )
    }
    return loaderAvailable.get()
}
