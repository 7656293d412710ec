/*
 * Describes one selectable option row (title, description, selection state, optional trailing icon
 * and an untyped payload) and provides the icon and padding values that the row view reads.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common

import androidx.annotation.DrawableRes
import com.naver.zentemex.player.quality.VideoTrack
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNullOrZero
import com.navercorp.android.selective.livecommerceviewer.tools.extension.toPx
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.StreamResolution

data class CalreDexViewerOptionItem(
    val title: String,
    val description: String = "",
    val selected: Boolean = false,
    @DrawableRes val imageResId: Int? = null,
    val isDolbyVision: Boolean? = false, /* only for StreamResolution */
    val data: Any? = null
) {
    /**
     * A null icon becomes 0, which setCompoundDrawablesWithIntrinsicBounds treats as no drawable.
     */
    val imageResIdValue: Int
        get() = imageResId ?: 0

    /**
     * With no icon (null or zero) the padding is 0; otherwise it is 11 converted by toPx.
     */
    val drawablePadding: Int
        get() = if (imageResId.isNullOrZero()) 0 else 11.toPx()

    /* 동일한 옵션 값을 가진 StreamResolution 에 동일한 설정을 적용한다. */
    fun selectMatchingOptions() {
        // An option that is already selected is skipped. Only a VideoTrack payload triggers
        // applyResolution, on every StreamResolution whose label equals title and whose dolby flag
        // equals isDolbyVision.
        if (selected) return
        when (data) {
            is VideoTrack ->
                StreamResolution.values()
                    .filter { it.label == title && it.dolby == isDolbyVision }
                    .map { it.applyResolution() }
        }
    }
}
