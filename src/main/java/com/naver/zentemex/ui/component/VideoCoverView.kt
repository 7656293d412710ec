/*
 * A full-size cover image over a black background that hides during playback and takes its picture
 * from several sources. addListener keeps the context, and context changes call refreshCover,
 * which picks the image by priority; changes to player state and live status also call
 * updateVisibility. A coverImageUri or coverImageDrawable set on the view outranks anything in the
 * context, except the next-video thumbnail at the end screen. Both updates do nothing before
 * addListener runs and after removeListener.
 */
package com.naver.zentemex.ui.component

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.player.Player.PlayerState
import com.naver.zentemex.ui.EndScreenAction
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.extensions.loadImage

open class VideoCoverView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ListenerRegistry {

    private var uiContext: PrismUiContext? = null

    protected val coverImageView = AppCompatImageView(context)

    /**
     * This is applied at once, and a later refreshCover keeps it only while coverImageUri is null.
     */
    var coverImageDrawable: Drawable? = null
        set(value) {
            field = value
            coverImageView.setImageDrawable(value)
        }

    /**
     * The image loads through the overridable loadImage as soon as the value is set, null
     * included.
     */
    var coverImageUri: Uri? = null
        set(value) {
            field = value
            loadImage(coverImageView, value)
        }

    init {
        addView(coverImageView, LayoutParams(MATCH_PARENT, MATCH_PARENT))
        setBackgroundColor(Color.BLACK)
    }

    private fun updateVisibility() {
        val uiContext = uiContext ?: return
        // A booked or ended live stream shows the cover whatever the player state.
        visibility = when (uiContext.liveStatus.get().liveStatus) {
            LiveStatus.BOOKED,
            LiveStatus.ENDED -> VISIBLE
            else -> {
                val playerState = uiContext.playerState.get()
                // While playing, buffering or paused the cover is hidden; on error or finish it
                // shows; any other state keeps the current visibility.
                when (playerState) {
                    PlayerState.PLAYING,
                    PlayerState.BUFFERING,
                    PlayerState.PAUSED -> GONE
                    PlayerState.ERROR,
                    PlayerState.FINISHED -> VISIBLE
                    else -> visibility
                }
            }
        }
    }

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        uiContext.playerState.observe {
            refreshCover()
            updateVisibility()
        }
        uiContext.coverImage.observe { refreshCover() }
        uiContext.liveStatus.observe {
            refreshCover()
            updateVisibility()
        }
        uiContext.endScreenAction.observe { refreshCover() }
        uiContext.settingsVisible.observe { refreshCover() }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    /**
     * Subclasses can override this to change how URIs are loaded into the image view.
     */
    protected open fun loadImage(imageView: ImageView, uri: Uri?) {
        imageView.loadImage(uri)
    }

    protected fun refreshCover() {
        val uiContext = uiContext ?: return
        // At the end of playback with the next-video action, and with settings not open, the next
        // video's thumbnail is shown.
        if (uiContext.playerState.get() == PlayerState.FINISHED
            && uiContext.endScreenAction.get() == EndScreenAction.NEXT_VIDEO
            && !uiContext.settingsVisible.get()
        ) {
            loadImage(coverImageView, uiContext.nextVideoMeta.get().thumbnailUrl)
        } else {
            val imageUri = coverImageUri
            val drawable = coverImageDrawable
            // Otherwise the sources are tried in order: the view's URI, the view's drawable, the
            // context cover URI unless it is Uri.EMPTY, the live cover URL, the poster drawable,
            // and finally the image is cleared.
            if (imageUri != null) {
                loadImage(coverImageView, imageUri)
            } else if (drawable != null) {
                coverImageView.setImageDrawable(drawable)
            } else if (uiContext.coverImage.get() != Uri.EMPTY) {
                loadImage(coverImageView, uiContext.coverImage.get())
            } else if (uiContext.liveStatus.get().coverImageUrl != null) {
                loadImage(coverImageView, uiContext.liveStatus.get().coverImageUrl)
            } else if (uiContext.posterDrawable.get().get() != null) {
                coverImageView.setImageDrawable(uiContext.posterDrawable.get().get())
            } else {
                coverImageView.setImageDrawable(null)
            }
        }
    }
}
