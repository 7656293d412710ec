/*
 * Builds a fixed, styled notice of up to two lines. On click, it tells the UI event listeners to
 * show the reply button with the ERROR end type. Listeners are only reached between addListener
 * and removeListener. With no context stored, performClick still runs the default click handling
 * but notifies nobody.
 */
package com.naver.zentemex.ui.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PlayerUiConstants
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.listener.PlaybackEndEvent
import com.naver.zentemex.ui.utils.DisplayUtils
import kotlin.jvm.JvmOverloads

/**
 * Clickable notice text; a click asks the UI listeners to show the reply button for an error.
 */
class NoticeTextView : AppCompatTextView, ListenerRegistry {
    private var uiContext: PrismUiContext? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // Padding is converted from dp to pixels with the display metrics, so it keeps the same
        // physical size on any screen density: 6 dp above and below, 23 dp left and right.
        val paddingVertical = DisplayUtils.dpToPx(resources.displayMetrics, 6.0f)
        val paddingHorizontal = DisplayUtils.dpToPx(resources.displayMetrics, 23.0f)
        setPadding(
            paddingHorizontal,
            paddingVertical,
            paddingHorizontal,
            paddingVertical
        )
        includeFontPadding = false
        maxLines = 2
        setTextSize(14.0f)
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        // The color string is in ARGB form, so its leading byte makes the gray background partly
        // transparent.
        setBackgroundColor(Color.parseColor("#805e5e5e"))
        text = resources.getString(PlayerUiConstants.StringIds2.noticeMessage)
        isClickable = true
    }

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
    }

    override fun removeListener(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    override fun performClick(): Boolean {
        uiContext?.notifyUiEventListeners {
            onReplyButtonChanged(
                visible = true,
                replyButtonType = PlaybackEndEvent.ERROR
            )
        }
        // Calling super afterwards lets the platform's own click handling and any attached
        // OnClickListener run after the listeners are notified.
        return super.performClick()
    }

}
