/*
 * A replay label with an icon, in SMALL form (icon at the left) or LARGE form (icon above). It
 * shows itself only when playback has finished and the end screen action is REPLAY_VIEW. XML
 * attributes may override both paddings, both icons and the form, which defaults to LARGE.
 * addListener subscribes to the player state and the end screen action, and each change of either,
 * plus each configuration change, reruns updateVisibility. A click turns replayEnabled on and
 * tells the UI event listeners, but only when it was off.
 */
package com.naver.zentemex.ui.component

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.naver.zentemex.player.Player
import com.naver.zentemex.ui.EndScreenAction
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.listener.PlaybackEndEvent
import com.naver.zentemex.ui.utils.DisplayUtils
import com.naver.zentemex.utils.Cancellable
import kotlin.jvm.JvmOverloads

open class ReplayButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attributeSet, defStyleAttr), ListenerRegistry {
    private var uiContext: PrismUiContext? = null
    /** The player state and end screen action observers of addListener, cancelled by removeListener. */
    private val subscriptions = mutableListOf<Cancellable>()
    /**
     * These are defaults passed to DisplayUtils.toPixels; init replaces them with any dimension
     * given in XML.
     */
    private var largePadding: Int = DisplayUtils.toPixels(resources.displayMetrics, 1f)
    private var smallPadding: Int = DisplayUtils.toPixels(resources.displayMetrics, 6f)
    private var largeDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.replay_large)
    private var smallDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.replay_small)

    /**
     * The initializer sets the backing field without running the setter, so padding and icon are
     * first applied when init assigns type.
     */
    var type: Style = Style.SMALL
        set(value) {
            field = value
            when (type) {
                Style.SMALL -> {
                    compoundDrawablePadding = this.smallPadding
                    setCompoundDrawablesWithIntrinsicBounds(this.smallDrawable, null, null, null)
                }
                Style.LARGE -> {
                    compoundDrawablePadding = this.largePadding
                    setCompoundDrawablesWithIntrinsicBounds(null, this.largeDrawable, null, null)
                }
            }
        }

    init {
        context.obtainStyledAttributes(attributeSet, R.styleable.ReplayButton).also { ta ->
            smallPadding = ta.getDimensionPixelSize(R.styleable.ReplayButton_smallPadding, smallPadding)
            largePadding = ta.getDimensionPixelSize(R.styleable.ReplayButton_largePadding, largePadding)

            largeDrawable = ta.getDrawable(R.styleable.ReplayButton_largeDrawable) ?: largeDrawable
            smallDrawable = ta.getDrawable(R.styleable.ReplayButton_smallDrawable) ?: smallDrawable

            // The attribute's int picks a Style by ordinal: 0 for SMALL and 1 for LARGE.
            type = if (ta.hasValue(R.styleable.ReplayButton_type)) Style.values()[ta.getInt(
                R.styleable.ReplayButton_type,
                0
            )] else Style.LARGE
            ta.recycle()
        }
        text = resources.getString(R.string.replay)
        // use the default size only when no text size was given
        if (AppCompatTextView(context).textSize == textSize) {
            // The comparison reads the default size from a fresh AppCompatTextView on the same
            // context, so any other size from XML or a style is kept.
            textSize = 15f
        }
        setTextColor(Color.WHITE)
        isClickable = true
    }

    private fun updateVisibility() {
        val uiContext = uiContext
        val state = uiContext?.playerState?.value
        // With no uiContext the state reads null, so the button hides.
        if (state != Player.PlayerState.FINISHED || uiContext?.endScreenAction?.value != EndScreenAction.REPLAY_VIEW) {
            visibility = View.GONE
            return
        }
        val items = uiContext?.relatedItemList?.value?.relatedItems
        // SMALL shows only when the related item list has items and the screen is in landscape;
        // LARGE shows in every other finished case.
        val availableState = !items.isNullOrEmpty() && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        // Example: finished in REPLAY_VIEW with three related items in landscape shows SMALL and
        // hides LARGE; the same in portrait, or with no items, shows LARGE.
        visibility = when {
            availableState -> {
                if (type == Style.SMALL) View.VISIBLE else View.GONE
            }
            else -> {
                if (type == Style.LARGE) View.VISIBLE else View.GONE
            }
        }
    }

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        // Both observers rerun the same check, since a change in either value can change
        // visibility.
        subscriptions += uiContext.playerState.observeForever {
            updateVisibility()
        }
        subscriptions += uiContext.endScreenAction.observeForever {
            updateVisibility()
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        // Cancelling and clearing lets a later addListener start from an empty list, so observers
        // do not pile up across reattachment.
        subscriptions.forEach { it.cancel() }
        subscriptions.clear()
        this.uiContext = null
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Orientation is part of the check, so a rotation can swap SMALL and LARGE.
        updateVisibility()
    }

    override fun performClick(): Boolean {
        uiContext?.also {
            // When already enabled, only plain click handling runs and no event is sent.
            if (it.replayEnabled.value) {
                return super.performClick()
            }
            it.replayEnabled.value = true
            it.notifyUiEventListeners {
                onReplyButtonChanged(true, PlaybackEndEvent.REPLAY)
            }
        }
        return super.performClick()
    }

    enum class Style {
        SMALL,
        LARGE
    }
}
