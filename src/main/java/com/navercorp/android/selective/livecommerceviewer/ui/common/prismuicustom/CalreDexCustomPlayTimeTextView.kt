/*
 * The base for text views that show a time taken from the player's UI context. addListener
 * subscribes to position and duration together and writes textOf's result. removeListener clears
 * the context, so later updates are skipped. Subclasses choose which time to show through textOf.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.PropertyCombiner
import com.naver.zentemex.ui.extensions.compareAndSetText
import com.naver.zentemex.ui.utils.TimeFormatter

/** A time of the video, written by [textOf] from the position and the duration. */
abstract class CalreDexCustomPlayTimeTextView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AppCompatTextView(context, attrs, defStyleAttr), ListenerRegistry {

    /**
     * Shared with the subclasses for formatting.
     */
    protected val timeFormatter = TimeFormatter()
    /**
     * Non-null while attached; the subscription checks it before each update.
     */
    private var uiContext: PrismUiContext? = null

    protected abstract fun textOf(position: Long, duration: Long): String

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        // Both values become Long before they reach textOf.
        PropertyCombiner.combineSubscribe(uiContext.position, uiContext.duration) { (position, duration) ->
            if (this.uiContext != null) compareAndSetText(textOf(position.toLong(), duration.toLong()))
        }
    }

    /** The observers stay, but update nothing once the context is gone. */
    override fun removeListener(uiContext: PrismUiContext) {
        this.uiContext = null
    }
}
