/*
 * Fills itself with a dim color from the dimColor attribute, or a built-in default, and fades in
 * or out as the UI context's seekable flag turns true or false. Fades wait hideDelayMs while the
 * overlay is shown. onPrepared stops any fade and shows the view at once.
 */
package com.naver.zentemex.ui.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.extensions.fade
import com.naver.zentemex.ui.listener.PlayerListener

class DimmedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr), ListenerRegistry, PlayerListener {
    init {
        // The typed array is recycled after reading, as obtainStyledAttributes requires.
        context.obtainStyledAttributes(attrs, R.styleable.DimmedView).also { ta ->
            val alpha = ta.getColor(R.styleable.DimmedView_dimColor, Color.parseColor("#80000000"))
            setBackgroundColor(alpha)
        }.recycle()
    }

    private var uiContext: PrismUiContext? = null

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        uiContext.seekable.observe {
            // Fades start only when the visibility actually has to change, so repeated values of
            // the same flag start no new animation.
            if (it) {
                if (visibility != View.VISIBLE) {
                    fade(View.VISIBLE, if (uiContext.overlayShown) uiContext.hideDelayMs else 0)
                }
            } else {
                if (visibility == VISIBLE) {
                    fade(View.GONE, if (uiContext.overlayShown) uiContext.hideDelayMs else 0)
                }
            }
        }
    }

    override fun onPrepared() {
        // Clearing the listener before cancelling keeps a fade's end callback from overriding the
        // visibility set next.
        animation?.setAnimationListener(null)
        animation?.cancel()
        visibility = View.VISIBLE
    }

    override fun removeListener(uiContext: PrismUiContext) {
        this.uiContext = null
    }
}
