/*
 * Shows a small box that follows the video's aspect ratio, with an inner view scaled and pivoted
 * to mirror the zoomed part of the video. Size and background come from styled attributes with
 * defaults. addListener stores the UI context and ties visibility to the lock flag.
 * onVideoSizeChanged sets the child's size, which syncToVideoView then uses for its pivot math.
 */
package com.naver.zentemex.ui.render

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.extensions.fade
import com.naver.zentemex.ui.listener.PlayerListener
import com.naver.zentemex.ui.utils.DisplayUtils
import com.naver.zentemex.utils.ObservableValue
import com.naver.zentemex.video.VideoView

/**
 * Zoom 모드 미니맵
 */
class ZoomMiniMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ListenerRegistry, PlayerEventListener, PlayerListener {

    companion object {
        private const val DURATION_MS = 250L
    }

    private var uiContext: PrismUiContext? = null
    /**
     * Default side length of 72dp; the miniMapSize attribute can override it.
     */
    private var size = DisplayUtils.dpToPx(72, context)
    private var backgroundDrawable: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.zoom_mini_map_background)
    private val miniMapView = View(context)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZoomMiniMapView)

        size = typedArray.getDimensionPixelSize(R.styleable.ZoomMiniMapView_miniMapSize, size)
        if (typedArray.hasValue(R.styleable.ZoomMiniMapView_miniMapBackground)) {
            backgroundDrawable = typedArray.getDrawable(R.styleable.ZoomMiniMapView_miniMapBackground)
        }
        typedArray.recycle()

        miniMapView.background = backgroundDrawable
        addView(miniMapView)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // 잠금 상태 값이 false 이면 미니맵 표시 상태를 바꾸지 않는다.
        uiContext?.lockEnabled?.let {
            if (it.value == false) {
                return
            }
        }

        // Fades to the opposite of the reported state over 250 ms, so visible true hides the mini
        // map.
        fade(if (visible) View.GONE else View.VISIBLE, DURATION_MS)
    }

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext

        uiContext.lockEnabled.observe {
            // Shown only while the lock is on and seeking is unavailable. This runs only when
            // lockEnabled changes, not when seekable changes.
            visibility = if (it && !uiContext.seekable.value) View.VISIBLE else View.GONE
        }
    }

    fun syncToVideoView(targetVideoView: VideoView) {
        // Puts the pivot at the same fraction of the child's width: pivotX 540 on a 1080-wide
        // video with a 128-wide child gives 64.
        miniMapView.pivotX = targetVideoView.pivotX / targetVideoView.width * miniMapView.layoutParams.width
        miniMapView.pivotY = targetVideoView.pivotY / targetVideoView.height * miniMapView.layoutParams.height
        // Inverts the zoom, so a 2x zoom gives 0.5. It is capped at 1 so that zooming out never
        // enlarges the child.
        miniMapView.scaleX = (1f / targetVideoView.scaleX).coerceAtMost(1f)
        miniMapView.scaleY = (1f / targetVideoView.scaleY).coerceAtMost(1f)
    }

    override fun removeListener(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
        // For 1920x1080 the ratio is 0.5625, so the height takes size, and a size of 144 gives a
        // width of 256.
        val ratio = height.toFloat() / width
        // 세로가 가로보다 길지 않으면 높이를 기준으로 맞춘다.
        val fitHeight = ratio <= 1

        if (fitHeight) {
            layoutParams.height = size
            layoutParams.width = (layoutParams.height / ratio).toInt()
        } else {
            layoutParams.width = size
            layoutParams.height = (layoutParams.width * ratio).toInt()
        }
        // The child copies the container's size, because syncToVideoView scales pivots by these
        // values.
        miniMapView.layoutParams.height = layoutParams.height
        miniMapView.layoutParams.width = layoutParams.width
    }
}
