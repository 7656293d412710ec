package com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.PropertyCombiner
import com.naver.zentemex.ui.extensions.compareAndSetText
import com.naver.zentemex.ui.utils.TimeFormatter

/**
 * The time left to play, with a minus sign.
 */
class CalreDexCustomRemainedPlayTimeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), ListenerRegistry {

    private val timeFormatter = TimeFormatter()
    private var uiContext: PrismUiContext? = null

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        PropertyCombiner.combineSubscribe(uiContext.position, uiContext.duration) { (position, duration) ->
            if (this.uiContext != null) compareAndSetText("-" + timeFormatter.format((duration - position).coerceAtLeast(0).toLong()))
        }
    }

    /** The observers stay, but update nothing once the context is gone. */
    override fun removeListener(uiContext: PrismUiContext) {
        this.uiContext = null
    }
}
