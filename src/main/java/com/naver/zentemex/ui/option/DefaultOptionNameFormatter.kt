/*
 * Builds the OptionDisplayName shown for video quality, subtitle, scale mode and playback speed,
 * mostly from localized strings looked up through the given Context. The methods are independent,
 * keep no state, and can each be overridden because the class is open.
 */
package com.naver.zentemex.ui.option

import android.content.Context
import com.naver.zentemex.MediaText
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.ui.PlayerUiConstants
import java.util.Locale

open class DefaultOptionNameFormatter : OptionProvider {

    override fun getQualityName(context: Context, videoTrack: VideoTrack?): OptionDisplayName {
        return if (videoTrack != null) {
            // A height of 0 is shown as the automatic quality entry.
            if (videoTrack.height == 0) {
                OptionDisplayName(context.getString(PlayerUiConstants.StringIds.qualityAuto))
            } else {
                OptionDisplayName(videoTrack.displayName)

                // For example, 2160 gives the UHD string, 1080 or 720 give the HD string, and
                // anything under 720 gives an empty string.
                val label2 = when {
                    videoTrack.height >= UHD_HEIGHT -> context.getString(PlayerUiConstants.StringIds.qualityUhd)
                    videoTrack.height >= HD_HEIGHT -> context.getString(PlayerUiConstants.StringIds.qualityHd)
                    else -> ""
                }

                // Frame rate only appears from 1080 upward at 48 or more, so 1080 at 59.94 shows
                // 59 after toInt truncates it, while 720 at 60 shows nothing.
                val label3 = if (videoTrack.height >= FULL_HD_HEIGHT && videoTrack.frameRate >= MIN_FRAME_RATE) {
                    context.getString(PlayerUiConstants.StringIds.qualityFrameRate, videoTrack.frameRate.toInt())
                } else ""

                // The resolution string fills the first label slot and the frame rate fills the
                // third, leaving the second empty.
                OptionDisplayName(videoTrack.displayName, label2, "", label3)
            }
        } else {
            OptionDisplayName("")
        }
    }

    override fun getSubtitleName(context: Context, mediaText: MediaText?): OptionDisplayName {
        return if (mediaText != null) {
            val label2 = mediaText.subLabel?.let { " $it" } ?: ""

            // Matching ignores case, so STT also gets the parenthesized stt string, and a null
            // type adds nothing.
            val label3 = when (mediaText.type?.lowercase(Locale.US)) {
                STT_TYPE -> " (${context.getString(PlayerUiConstants.StringIds.subtitleStt)})"
                FAN_TYPE -> "-Fan.${mediaText.fanName ?: ""}"
                else -> ""
            }

            val label1 = "${mediaText.displayName}${label2}${label3}"
            OptionDisplayName(label1)
        } else {
            OptionDisplayName(context.getString(PlayerUiConstants.StringIds.subtitleNoSub))
        }
    }

    override fun createScaleOption(context: Context, scaleMode: Int): OptionDisplayName {
        val primaryLabel = if (scaleMode == 0)
            context.getString(PlayerUiConstants.StringIds.scaleFit)
        else
            context.getString(PlayerUiConstants.StringIds.scaleAspectFull)
        return OptionDisplayName(primaryLabel)
    }

    override fun createPlaybackSpeedOption(context: Context, speed: Int): OptionDisplayName {
        val label1 = speed.let {
            // Speed is in hundredths, so 200 gives 2 and 150 gives 1.5 before the suffix, and
            // whole multiples never show a trailing .0.
            if (it % 100 == 0) {
                "${it / 100}\ubc30"
            } else {
                "${speed.toFloat() / 100.0F}\ubc30"
            }
        }.let {
            // Only a speed of 100 yields this string, which is replaced by the localized
            // normal-speed label.
            if (it == "1\ubc30") {
                context.getString(PlayerUiConstants.StringIds.speedNormal)
            } else it
        }
        return OptionDisplayName(label1)
    }

    companion object {
        const val HD_HEIGHT = 720

        const val FULL_HD_HEIGHT = 1080

        const val UHD_HEIGHT = 2160

        const val MIN_FRAME_RATE = 48.0F

        private const val STT_TYPE = "stt"
        private const val FAN_TYPE = "fan"
    }
}
