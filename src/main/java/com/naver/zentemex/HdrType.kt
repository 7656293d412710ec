/*
 * Lists HDR formats and answers whether a display can show one. The default display's formats are
 * read once, lazily, through the player's application context, while per-display queries read them
 * fresh on each call. Both paths use the same compatibility rule.
 */
package com.naver.zentemex

import android.content.Context
import android.os.Build
import android.view.Display
import android.view.Display.HdrCapabilities
import android.view.WindowManager
import com.naver.zentemex.player.Player

enum class HdrType(val label: String) {
    NONE("SDR"),
    HLG("HLG"),
    HDR10("HDR10"),
    HDR10_PLUS("HDR10+"),
    DOLBY_VISION("Dolby Vision");

    val isHdr get() = this != NONE

    companion object {
        /**
         * Evaluated on the first read of supportedTypes. If the service is not a WindowManager or
         * there is no default display, an empty list is cached for good.
         */
        private val lazySupportedTypes = lazy {
            Player.player.application
                .applicationContext.getSystemService(Context.WINDOW_SERVICE).let { it as? WindowManager }
                ?.defaultDisplay
                ?.let { querySupportedTypes(it) } ?: emptyList()
        }

        fun querySupportedTypes(display: Display): List<HdrType> {
            // Display.getHdrCapabilities needs API 24, so older devices report no HDR support.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return emptyList()

            return display
                .hdrCapabilities?.supportedHdrTypes
                ?.asIterable()
                ?.mapNotNull {
                    when (it) {
                        HdrCapabilities.HDR_TYPE_HLG -> HLG
                        HdrCapabilities.HDR_TYPE_HDR10 -> HDR10
                        HdrCapabilities.HDR_TYPE_HLG -> HLG
                        HdrCapabilities.HDR_TYPE_DOLBY_VISION -> DOLBY_VISION
                        // HDR10+ is mapped only on API 29 and up; earlier it is dropped, like
                        // unknown codes.
                        HdrCapabilities.HDR_TYPE_HDR10_PLUS -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                HDR10_PLUS
                            } else {
                                null
                            }
                        }
                        else -> null
                    }
                }
                ?: emptyList()
        }

        val supportedTypes get() = lazySupportedTypes.value

        fun isSupportedBy(display: Display, hdrType: HdrType) =
            containsCompatible(querySupportedTypes(display), hdrType)

        fun isSupported(hdrType: HdrType) =
            containsCompatible(supportedTypes, hdrType)

        // HDR10+ content is treated as playable on HDR10 displays
        private fun containsCompatible(list: List<HdrType>, hdrtype: HdrType) = when (hdrtype) {
            NONE -> true
            // A display list of only [HDR10_PLUS] gives false here, since only HDR10 is checked.
            HDR10_PLUS -> list.any { it == HDR10 }
            else -> list.any { it == hdrtype }
        }
    }
}
