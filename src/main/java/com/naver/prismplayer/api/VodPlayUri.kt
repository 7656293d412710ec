package com.naver.prismplayer.api

import com.naver.zentemex.MediaApi
import com.naver.zentemex.utils.HmacUri
import com.naver.zentemex.utils.MediaUtils

/**
 * Play API Stage 주소 제공자
 */
object VodPlayUri {
    /** Play API 2 의 주소 제공 */
    private val playApi2Map: Map<MediaApi.Stage, HmacUri> by lazy(PlayApi2Provider)

    /** Japan 서비스 Play API 2 의 주소 제공 */
    private val japanPlayApi2Map: Map<MediaApi.Stage, HmacUri> by lazy(JapanPlayApi2Provider)

    /** Play API 3 의 주소 제공 */
    private val playApi3Map: Map<MediaApi.Stage, HmacUri> by lazy(PlayApi3Provider)

    /**
     * Hmac 정보를 가져옵니다.
     *
     * 현재 Hmac 이 적용되는 주소는 play api 2번째 버전 VOD 서비스 입니다.
     *
     * @param apiStage Play API 종류
     * @return Stage HMAC 정보 or null if not found.
     */
    fun hmacOf(apiStage: MediaApi.Stage): String? {
        // Always asks for version 2 with the default region, so a Japan-region device reads the
        // Japan map.
        return uriOf(apiStage, 2)?.hmac
    }

    /**
     * Uri 를 가져옵니다.
     *
     * @param apiStage play api stage
     * @param version play api 버전 (3 이외의 값은 play api 2 주소를 사용합니다.)
     * @param region 지역 (생략한 경우 기기에 설정된 값 사용)
     * @return Stage Uri 정보 or null if not found.
     */
    fun uriOf(apiStage: MediaApi.Stage, version: Int, region: String? = MediaUtils.defaultRegion()): HmacUri? = when (version) {
        // Version 3 ignores region; every other version, including 1 or 0, falls back to Play API
        // 2.
        3 -> playApi3Map[apiStage]
        else ->
            if (MediaUtils.isJapan(region)) {
                // Providers run lazily on first lookup, so native keys are read only when a stage
                // is actually requested.
                japanPlayApi2Map[apiStage]
            } else {
                playApi2Map[apiStage]
            }
    }
}
