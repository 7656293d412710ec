/*
 * A next-video button that sets its own default icon, text, size and color when built, and keeps
 * the PrismUiContext it is bound to. On click it turns replay on in that context and tells that
 * context's UI event listeners. With no context bound, a click does only the normal view click
 * handling.
 */
package com.naver.zentemex.ui.component

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.listener.PlaybackEndEvent
import com.naver.zentemex.ui.utils.DisplayUtils

class NextVideoTextButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), ListenerRegistry {
    init {
        val compoundDrawables: Array<Drawable?> = compoundDrawables
        // The default icon is added only when no compound drawable was set in XML, so a custom
        // icon is never replaced.
        if (compoundDrawables.filterNotNull().isEmpty()) {
            // Puts 6 dp between the icon and the text, converted to pixels for this display.
            compoundDrawablePadding = DisplayUtils.dpToPx(resources.displayMetrics, 6f)
            val defaultNextIcon = ContextCompat.getDrawable(
                context,
                R.drawable.next_video_icon
            )
            // The default icon goes on the left, drawn at its intrinsic size.
            setCompoundDrawablesWithIntrinsicBounds(defaultNextIcon, null, null, null)
        }
        // Read from resources, so the message follows the current locale.
        val defaultNextVideoMessage = resources.getString(R.string.next_video_message)
        // This always replaces any text set in XML with the string resource.
        text = defaultNextVideoMessage

        // A plain AppCompatTextView gives the theme's default size. A size equal to it means no
        // size was set in XML or style, so 15 is applied. A size that is set explicitly is kept.
        val defaultTextSize = AppCompatTextView(context).textSize
        if (defaultTextSize == textSize) {
            textSize = 15f
        }
        // White is applied unconditionally, over any text color set in XML.
        setTextColor(Color.WHITE)

        isClickable = true
        setClickable(true)
    }

    /**
     * Null while unbound.
     */
    private var uiContext: PrismUiContext? = null

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
    }

    override fun removeListener(uiContext: PrismUiContext) {
        // Clears the context whatever argument is passed.
        this.uiContext = null
    }

    override fun performClick(): Boolean {
        uiContext?.let { context ->
            val replyEnabled = context.replayEnabled.value
            // The event is only sent when replay is switched from off to on. Repeat clicks while
            // it is already enabled send nothing.
            if (replyEnabled.not()) {
                // Set before notifying, so listeners that read replayEnabled already see it on.
                context.replayEnabled.value = true
                context.notifyUiEventListeners {
                    onReplyButtonChanged(
                        true,
                        PlaybackEndEvent.NEXT_VIDEO
                    )
                }
            }
        }
        // The click is always passed to the superclass, so OnClickListeners still fire even with
        // no uiContext attached.
        return super.performClick()
    }
}
