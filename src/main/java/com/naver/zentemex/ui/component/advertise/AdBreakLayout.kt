/*
 * Shows an ad-break notice over the player and keeps the shared controlsLocked flag in step with
 * it. addListener stores the PrismUiContext, and removeListener clears it again. The
 * SHOW_AD_BREAK_NOTICE ad event fades the layout in and locks controls. HIDE_AD_BREAK_NOTICE,
 * playback start or a switch to the AD screen type hides it and unlocks controls. Overlay
 * visibility changes slide the layout by translateOffset.
 */
package com.naver.zentemex.ui.component.advertise

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.ui.ContentKind
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.extensions.translateY
import com.naver.zentemex.ui.listener.PlayerListener
import com.naver.zentemex.ui.utils.DisplayUtils
import com.naver.zentemex.videoadvertise.AdEvent
import com.naver.zentemex.videoadvertise.AdEvent.AdEventType

open class AdBreakLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ListenerRegistry,
    PlayerEventListener,
    PlayerListener {

    companion object {
        private const val ANIMATION_DURATION_MS = 200L
    }

    private var playerUiContext: PrismUiContext? = null

    protected var translateByOverlay: Boolean = true
    /**
     * Defaults to 20dp in pixels, replaced by the translateOffset attribute when set.
     */
    private var translateOffset: Int

    init {
        val displayMetrics = resources.displayMetrics
        translateOffset = DisplayUtils.dpToPx(displayMetrics, 20F)

        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.AdBreakLayout)
        // Each attribute falls back to the value already in the field, so an omitted attribute
        // keeps true or 20dp.
        translateByOverlay =
            typedArray.getBoolean(R.styleable.AdBreakLayout_translateByOverlay, translateByOverlay)
        translateOffset =
            typedArray.getDimensionPixelOffset(R.styleable.AdBreakLayout_translateOffset, translateOffset)
        typedArray.recycle()
    }

    /**
     *  hide AdBreak Layout imediate.
     *  모든 상태 초기화.
     */
    private fun hideAndReset() {
        visibility = View.GONE
        // Does nothing to the lock when no context is attached.
        playerUiContext?.controlsLocked?.value = false
    }

    /**
     * 컨트롤이 잠긴 상태이면,
     * 재생 중일 때는 숨기고 아니면 보여줍니다.
     */
    private fun applyVisibility(uiContext: PrismUiContext) {
        // When controls are unlocked, visibility is left as it is.
        if (uiContext.controlsLocked.value) {
            val player = uiContext.player
            if (player?.isPlayingAd == true) {
                hideAndReset()
            } else {
                visibility = View.VISIBLE
            }
        }
    }

    private fun showWithFade() {
        // Falls back to true when no context is attached.
        val seekable = playerUiContext?.seekable?.value ?: true
        // Duration 0 places the layout at once, before the fade starts.
        translateY(seekable, translateOffset.toFloat(), 0L)

        val alphaAnim = ObjectAnimator.ofFloat(this, TextView.ALPHA, 0F, 1F)
        alphaAnim?.let {
            visibility = View.VISIBLE
            // The fade runs 1000 ms, not ANIMATION_DURATION_MS.
            it.duration = 1000L
            it.start()

            //  화면잠금
            playerUiContext?.controlsLocked?.value = true
        }
    }

    override fun addListener(uiContext: PrismUiContext) {
        this.playerUiContext = uiContext
        // Syncs with state at attach time: locked controls with an ad playing hide and unlock,
        // otherwise the notice is shown.
        applyVisibility(uiContext)

        uiContext.screenType.observe {
            //  광고 스트림이 되면 AdBreak는 모두 초기화
            if (it == ContentKind.AD) {
                hideAndReset()
            }
        }
    }

    /**
     * UiContext가 중지
     */
    override fun removeListener(uiContext: PrismUiContext) {
        this.playerUiContext = null
        visibility = View.GONE
    }

    /**
     * Player
     * VideoAd 이벤트
     */
    override fun onAdEvent(event: AdEvent) {
        when (event.type) {
            AdEventType.SHOW_AD_BREAK_NOTICE -> showWithFade()
            AdEventType.HIDE_AD_BREAK_NOTICE -> {
                // The delayed hide reads playerUiContext only when it runs, so after
                // removeListener it only changes visibility.
                postDelayed({ hideAndReset() }, 2000L)
            }
            else -> {
            }
        }
    }

    /**
     * Player: 재생이 시작될 경우 AdBreak는 사라져야 합니다.
     */
    override fun onPlayStarted() {
        hideAndReset()
    }

    /**
     * Layout contoller visible (hide or show)
     */
    override fun onVisibilityChanged(visible: Boolean) {
        // A hidden layout is never slid.
        if (visibility == View.VISIBLE && translateByOverlay) {
            translateY(visible, translateOffset.toFloat(), ANIMATION_DURATION_MS)
        }
    }
}
