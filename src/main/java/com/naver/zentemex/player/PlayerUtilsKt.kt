/*
 * Internal helpers. One reads the ad player stored under a player extra, giving null when it is
 * absent or of another type. The other turns loudness load parameters into audio normalization
 * settings.
 */
package com.naver.zentemex.player

import android.util.Base64
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.audio.AudioNormalizeParams
import com.naver.zentemex.utils.toLowerCaseUs
import loudness.LoudnessInfo

internal fun PlayerApi.findAdPlayer(): AdPlayer? {
    return getExtra("FIND_AD_PLAYER") as? AdPlayer
}

/**
 * 오디오 정규화 이펙트를 생성
 */
internal fun createLoudnessEffect(param: LoudnessInfo.LoadParams): AudioNormalizeParams? {
    // Without a normalizer name, no params are built and null is returned.
    val normalizerType = param.normalizer ?: return null
    var metadata: ByteArray? = null
    try {
        val encoded = param.encodedData
        if (encoded != null) {
            // An encoding of "base64", in any letter case, uses the standard alphabet; any other
            // value is decoded as URL-safe. A decode failure is only logged, leaving metadata
            // null.
            metadata = if (param.encoding.equals("base64", true)) {
                Base64.decode(encoded, Base64.DEFAULT)
            } else {
                Base64.decode(encoded, Base64.URL_SAFE)
            }
        }
    } catch (e: Throwable) {
        Logger2.warnWithThrowable("Loudness", "Loudness Metadata Error", e)
    }
    // "GAUDIO" with decoded metadata yields STRICT and without it CLIENT. An unknown name yields
    // NONE, and a missing loudness becomes -16.0.
    val type = when (normalizerType.toLowerCaseUs()) {
        "transparent" -> AudioNormalizeParams.NormalizerMode.TRANSPARENT
        "gaudio" -> if (metadata != null) AudioNormalizeParams.NormalizerMode.STRICT else AudioNormalizeParams.NormalizerMode.CLIENT
        else -> AudioNormalizeParams.NormalizerMode.NONE
    }
    return AudioNormalizeParams(type, param.loudness ?: -16.0f, metadata)
}
