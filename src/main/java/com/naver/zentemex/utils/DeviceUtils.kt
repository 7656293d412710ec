/*
 * Device capability helpers: sensor presence, media volume as a percentage, a one-time check of
 * the H.264 decoder, and dp/px conversion from DisplayMetrics density.
 */
package com.naver.zentemex.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.AudioManager
import android.os.Build
import android.util.DisplayMetrics
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.util.MimeTypes

/**
 * True when the SensorManager has a default sensor of the given type; every branch queries
 * getDefaultSensor with that same type.
 */
fun hasSensor(context: Context, type: Int): Boolean {
    val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    val sensor = when (type) {
        Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED,
        Sensor.TYPE_GAME_ROTATION_VECTOR,
        Sensor.TYPE_GYROSCOPE_UNCALIBRATED -> sensorManager.getDefaultSensor(type)
        Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR -> sensorManager.getDefaultSensor(Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR)
        else -> sensorManager.getDefaultSensor(type)
    }
    return sensor != null
}

fun getMediaVolumePercent(context: Context): Int {
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        ?: return 0
    val stream = AudioManager.STREAM_MUSIC
    val currAtr = audioManager.getStreamVolume(stream)
    val maxAtr = audioManager.getStreamMaxVolume(stream)
    val minAtr = if (Build.VERSION.SDK_INT >= 28) {
        audioManager.getStreamMinVolume(stream)
    } else {
        0
    }
    // Scales the position within the stream range: current 7, min 1, max 15 gives (7-1)*100/14 =
    // 42; the result is clamped to 0..100.
    return ((currAtr - minAtr) * 100 / (maxAtr - minAtr)).coerceIn(0, 100)
}

/**
 * API 23 기기의 Broadcom AVC 디코더는 사용하지 않는다
 */
private val avcDecoderUsable = checkAvcDecoder()
/**
 * The check runs once, when this file's top-level values are initialized, and the result is
 * cached.
 */
val isAvcDecoderUsable get() = avcDecoderUsable
private fun checkAvcDecoder(): Boolean {
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
        try {
            // Only on API 23: if the first H.264 decoder's name starts with OMX.broadcom (case
            // ignored), the decoder is reported unusable; a query failure counts as usable.
            MediaCodecUtil.getDecoderInfo(MimeTypes.VIDEO_H264, false, false)?.name?.let {
                if (it.startsWith("OMX.broadcom", true)) {
                    return false
                }
            }
        } catch (e: MediaCodecUtil.DecoderQueryException) { }
    }
    return true
}

fun DisplayMetrics.dpToPx(dp: Float): Int {
    // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.625 gives
    // 26.75, so 26.
    return (dp * density + 0.5f).toInt()
}

fun DisplayMetrics.pxToDp(px: Int): Float {
    return px / density
}
