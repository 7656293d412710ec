/*
 * Shows a fixed ad label over the video. It is an AdBreakLayout whose only child is a white text
 * view, built and added in init.
 */
package com.naver.zentemex.ui.component.advertise

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.R

/**
 * 광고 재생에 대해 텍스트를 비디오 위에 보여줍니다.
 *
 */
class AdTextLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AdBreakLayout(
        context,
        attrs, defStyleAttr
), ListenerRegistry, PlayerEventListener {
    init {
        AppCompatTextView(context).apply {
            setTextSize(15.0f)
            setTextColor(Color.WHITE)
            text = resources.getString(R.string.stringIdAdText)

            // A radius-2 shadow with zero offset draws an even dark halo around the glyphs.
            setShadowLayer(2F, 0F, 0F,
                    // black with 50% opacity
                    Color.parseColor("#80000000"))
        }.let {
            addView(it)
        }
        translateByOverlay = false
    }
}
