/*
 * Fades this view in when the ad break notice event arrives and takes it out of layout once the
 * first frame renders; other ad events are ignored.
 */
package com.naver.zentemex.ui.component.advertise

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.videoadvertise.AdEvent

open class AdBreakNoticeView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attributeSet, defStyleAttr), PlayerEventListener {

    override fun onAdEvent(event: AdEvent) {
        when (event.type) {
            AdEvent.AdEventType.HIDE_AD_BREAK_NOTICE -> {
                // Alpha runs from fully transparent to opaque, so the fade always starts from
                // invisible.
                val alphaAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, 0F, 1F)
                alphaAnimator?.apply {
                    // Inside apply this resolves to the view's visibility, since the animator has
                    // none, so the view is shown before the fade starts.
                    visibility = View.VISIBLE
                    duration = FADE_DURATION_MS
                    start()
                }
            }
            else -> Unit
        }
    }

    override fun onRenderedFirstFrame() {
        visibility = View.GONE
    }

    companion object {
        private const val FADE_DURATION_MS = 3000L
    }
}
