/*
 * Switches the player's scale mode between two values according to how far the video's aspect
 * ratio differs from this layout's own. Once addListener stores the UI context, a main-looper
 * handler and the starting video ratio, every size, dimension, first-frame and video-size event
 * goes through updateScale. updateScale works out a relative mismatch and either writes the mode
 * at once or posts it, so that only the last value inside the debounce interval is applied.
 * removeListener drops pending messages and clears the cached ratios, so the next bind recomputes
 * from scratch.
 */
package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.widget.FrameLayout
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PlayerUiConstants
import com.naver.zentemex.ui.ZenteMexView
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.utils.findParentMatching
import com.naver.zentemex.utils.findViewOfType
import com.naver.zentemex.video.VideoView

class AspectRatioLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    ListenerRegistry, PlayerEventListener {

    companion object {
        /**
         * Relative mismatch above which scale mode 0 is chosen; zero or negative disables scaling
         * entirely through isScaleEnabled.
         */
        const val DEFAULT_SCALE_THRESHOLD = 0.22f
        /**
         * Milliseconds; zero or less makes updateScale apply the mode at once instead of posting
         * it.
         */
        const val DEFAULT_SCALE_DEBOUNCE_INTERVAL = 150L

        private const val MSG_UPDATE_SCALE = 1
    }

    private var uiContext: PrismUiContext? = null
    private var handler: Handler? = null

    private var videoView: VideoView? = null
    private var videoAspectRatio = 0f

    var scaleThreshold: Float = DEFAULT_SCALE_THRESHOLD
        set(value) {
            if (field != value) {
                field = value
                // Clearing the cached ratio makes the unchanged-ratio check in updateScale fail,
                // so the new threshold is checked against the current sizes.
                scaleRatio = 0f
                updateScale("scaleThreshold")
            }
        }
    var scaleDebounceInterval: Long = DEFAULT_SCALE_DEBOUNCE_INTERVAL

    /**
     * Last computed ratios, compared on each update so that unchanged geometry neither re-posts
     * nor rewrites the scale mode.
     */
    private var scaleRatio: Float = 0.0f
    private var paddingRatio: Float = 0.0f

    init {
        context.obtainStyledAttributes(
            attrs,
            PlayerUiConstants.ResourceIds.aspectRatioLayout
        ).apply {
            // Runs the setter, but updateScale returns early here because no UI context is bound
            // yet.
            scaleThreshold = getFloat(
                PlayerUiConstants.ResourceIds.aspectRatioLayoutScaleThreshold,
                DEFAULT_SCALE_THRESHOLD
            )
        }.recycle()
    }

    private fun isScaleEnabled() = scaleThreshold > 0f

    private fun updateScale(reason: String) {
        if (!isScaleEnabled()) {
            return
        }
        if (uiContext == null || videoAspectRatio <= 0) {
            return
        }

        val width = width
        if (width <= 0) {
            return
        }

        val height = height
        if (height <= 0) {
            return
        }

        val containerRatio = width / height.toFloat()
        // Exact float equality means no letterboxing, so the scale mode is left as is.
        if (containerRatio == videoAspectRatio) {
            return
        }

        val paddingRatio: Float
        val scaleRatio: Float
        // Both branches divide the larger ratio by the smaller: a 1920x1080 container (1.778) with
        // 4:3 video (1.333) gives paddingRatio 0.25 and scaleRatio 0.333, above the default 0.22,
        // so mode 0; 16:10 video (1.6) gives scaleRatio 0.111, so mode 2.
        if (containerRatio > videoAspectRatio) {
            paddingRatio = 1.0f - videoAspectRatio / containerRatio
            scaleRatio = containerRatio / videoAspectRatio - 1.0f
        } else {
            paddingRatio = 1.0f - containerRatio / videoAspectRatio
            scaleRatio = videoAspectRatio / containerRatio - 1.0f
        }
        if (this.scaleRatio == scaleRatio &&
            this.paddingRatio == paddingRatio
        ) {
            return
        }

        this.scaleRatio = scaleRatio
        this.paddingRatio = paddingRatio

        // Beyond the threshold the scale mode is 0; at or below it, 2.
        val scaleModeValue = if (scaleRatio > scaleThreshold) {
            0
        } else {
            2
        }

        if (scaleDebounceInterval <= 0) {
            applyScale(scaleModeValue)
        } else {
            handler?.apply {
                // Dropping the pending message first means a burst of updates within the interval
                // applies only the last mode; before the first bind there is no handler, so
                // nothing is scheduled.
                removeMessages(MSG_UPDATE_SCALE)
                sendMessageDelayed(
                    obtainMessage(MSG_UPDATE_SCALE, scaleModeValue, 0),
                    scaleDebounceInterval
                )
            }
        }
    }

    private fun applyScale(scaleMode: Int) {
        if (!isScaleEnabled()) {
            return
        }
        val currentValue = uiContext?.scaleMode?.value

        // Writes only when the scale mode already holds a value that differs, so a null value is
        // never initialized here.
        if (currentValue != null && currentValue != scaleMode) {
            uiContext?.scaleMode?.value = scaleMode
        }
    }

    private val handleMessage: (Message) -> Unit = { msg ->
        when (msg.what) {
            MSG_UPDATE_SCALE -> applyScale(msg.arg1)
        }
    }

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext

        // A new handler is made on each bind so that removeListener can discard it together with
        // its queued messages.
        handler = Handler(Looper.getMainLooper()) {
            handleMessage(it)
            true
        }

        // Looks for a VideoView inside this layout first, then inside the enclosing
        // ZenteMexView.
        videoView = findViewOfType(VideoView::class.java)
            ?: findParentMatching { it is ZenteMexView }
                ?.findViewOfType(VideoView::class.java)

        // Stays 0 when no VideoView is found or it reports no positive size, which keeps
        // updateScale idle until onVideoSizeChanged supplies a ratio.
        videoAspectRatio = videoView?.run {
            videoWidth.takeIf { it > 0 && videoHeight > 0 }?.let {
                it / videoHeight.toFloat()
            }
        } ?: 0f
        updateScale("bind")
    }

    override fun removeListener(uiContext: PrismUiContext) {
        // Cancels any debounced mode change so it cannot land after unbinding.
        handler?.removeCallbacksAndMessages(null)
        handler = null

        this.uiContext = null
        videoView = null
        scaleRatio = 0f
        paddingRatio = 0f
    }

    override fun onDimensionChanged(dimension: MediaDimension) {
        updateScale("onDimensionChanged")
    }

    override fun onRenderedFirstFrame() {
        // Posted to this view's message queue instead of running inside the callback.
        post {
            updateScale("onRenderedFirstFrame")
        }
    }

    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelRatio: Float) {
        // Non-positive dimensions reset the ratio to 0, which keeps updateScale idle until a valid
        // size arrives.
        videoAspectRatio = if (width > 0 && height > 0) {
            width / height.toFloat()
        } else 0f
        updateScale("onVideoSizeChanged")
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateScale("onSizeChanged")
    }
}
