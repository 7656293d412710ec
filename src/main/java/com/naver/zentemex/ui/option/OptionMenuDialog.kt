/*
 * Holds the default option menu entries; @JvmField exposes the list to Java as a plain static
 * field.
 */
package com.naver.zentemex.ui.option

/**
 * The option menu's entries, in the order they are shown.
 */
object OptionMenuDialog {
    @JvmField
    val defaultMenuItems: List<OptionType> = listOf(
        OptionType.VIDEO_QUALITY,
        OptionType.PLAYBACK_SPEED,
        OptionType.SCALE_MODE,
        OptionType.TEXT_TRACK,
        OptionType.CANCEL
    )
}
