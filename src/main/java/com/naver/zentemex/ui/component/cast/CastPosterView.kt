/*
 * Shows a full-size poster on a black background while a cast device is selected, picking its
 * image from the UI context. addListener stores the context, refreshes the poster on cover-image
 * or end-screen changes, and shows or hides the view from cast events. Hiding goes through
 * setVisibilityDeferred and can wait for onStateChanged. removeListener drops the context and both
 * flags.
 */
package com.naver.zentemex.ui.component.cast

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.player.cast.CastEvent
import com.naver.zentemex.player.cast.CastOn
import com.naver.zentemex.ui.EndScreenAction
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.extensions.loadImage as load

class CastPosterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ListenerRegistry, PlayerEventListener {
    private val posterView: AppCompatImageView
    private var uiContext: PrismUiContext? = null
    private var wasLoaded = false
    private var hiddenPending = false

    init {
        posterView = AppCompatImageView(context).also {
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        setBackgroundColor(Color.BLACK)
    }

    private fun updatePoster() {
        uiContext?.also {
            // The first matching source wins. For example, a finished video with NEXT_VIDEO shows
            // the next thumbnail even when a cover image is set. With no source at all, the image
            // is cleared.
            when {
                it.playerState.value == Player.PlayerState.FINISHED && it.endScreenAction.value == EndScreenAction.NEXT_VIDEO -> {
                    posterView.loadImage(it.nextVideoMeta.value.thumbnailUrl)
                }
                it.coverImage.value != Uri.EMPTY -> {
                    posterView.loadImage(it.coverImage.value)
                }
                it.liveStatus.value.coverImageUrl != null -> {
                    posterView.loadImage(it.liveStatus.value.coverImageUrl)
                }
                it.posterDrawable.value.get() != null -> {
                    posterView.setImageDrawable(it.posterDrawable.value.get())
                }
                else -> {
                    posterView.setImageDrawable(null)
                }
            }
        }
    }

    // Hiding is postponed until playback resumes if content was loaded while the poster was shown.
    private fun setVisibilityDeferred(visible: Boolean) {
        val targetVisibility = if (visible) View.VISIBLE else View.GONE
        // Does nothing when the view is already in the target state, so a repeated hide never sets
        // hiddenPending and a repeated show never resets the flags.
        if (this.visibility != targetVisibility) {
            when (targetVisibility) {
                View.VISIBLE -> {
                    // Showing cancels any pending hide and restarts load tracking.
                    hiddenPending = false
                    wasLoaded = false
                }
                View.GONE -> {
                    // Example: selecting a device shows the view and onLoaded sets wasLoaded. A
                    // later DeviceDeselected only sets hiddenPending, and the poster stays up
                    // until PLAYING or PAUSED arrives.
                    if (wasLoaded) {
                        hiddenPending = true
                        return
                    }
                }
            }
            this.visibility = targetVisibility
        }
    }

    private fun ImageView.loadImage(uri: Uri?) {
        load(uri)
    }

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        uiContext.apply {
            coverImage.observe { updatePoster() }
            endScreenAction.observe { updatePoster() }
            // Matches the connection state at attach time, before any cast event arrives.
            setVisibilityDeferred(CastOn.isConnected)
            castState.observe {
                when (it) {
                    is CastEvent.DeviceSelected -> {
                        setVisibilityDeferred(true)
                    }
                    is CastEvent.DeviceDeselected -> setVisibilityDeferred(false)
                    else -> {}
                }
            }
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        this.uiContext = null
        wasLoaded = false
        hiddenPending = false
    }

    override fun onLoaded() {
        // Only loads that happen while the poster is visible count, so a load while hidden never
        // delays a later hide.
        if (visibility == View.VISIBLE) {
            wasLoaded = true
        }
    }

    override fun onStateChanged(state: Player.PlayerState) {
        // Other states keep the hide pending. wasLoaded stays set here and is reset the next time
        // the view is shown.
        if (hiddenPending && (state == Player.PlayerState.PLAYING || state == Player.PlayerState.PAUSED)) {
            hiddenPending = false
            visibility = View.GONE
        }
    }
}
