/*
 * Shows the player's current position as formatted text, visible only while the attached context's
 * liveEnabled value is true. addListener must run first: it stores the context that onTimeChanged
 * reads the player from. After removeListener clears that context, time updates leave the text
 * unchanged.
 */
package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.naver.zentemex.ui.ContentKind
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PlayerUiConstants.ResourceIds
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.extensions.compareAndSetText
import com.naver.zentemex.ui.listener.PlayerListener
import com.naver.zentemex.ui.utils.TimeFormatter
import kotlin.jvm.JvmOverloads

/**
 * Live Position을 보여주기 위한 TextView
 *
 */
class LivePositionTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), ListenerRegistry, PlayerListener {

    private val timeFormatter = TimeFormatter()

    private var uiContext: PrismUiContext? = null

    private var textColor: Int =
        ContextCompat.getColor(context, ContentKind.CONTENT.titleRes)

    init {
        // The style attribute overrides the default color read above. The typed array must be
        // recycled once its values are read.
        val typedArray = context.obtainStyledAttributes(attrs, ResourceIds.livePositionTextView)
        textColor = typedArray.getColor(ResourceIds.livePositionTextViewTextColor, textColor)
        typedArray.recycle()
    }

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        uiContext.liveEnabled.observe { enabled ->
            visibility = if (enabled) VISIBLE else GONE
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    override fun onTimeChanged(
        position: Long,
        duration: Long
    ) {
        // The position and duration arguments are ignored; the text comes from the player's
        // currentPosition. It is only updated once the player is prepared, so a null context or an
        // unprepared player keeps the last text shown.
        if (uiContext?.player?.isPrepared == true) {
            compareAndSetText(
                timeFormatter.format(uiContext?.player?.currentPosition ?: 0L)
            )
        }
    }

}
