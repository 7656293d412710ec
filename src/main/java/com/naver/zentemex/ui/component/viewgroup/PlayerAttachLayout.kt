/*
 * Registers this layout with the owning ZenteMexView when attached to a window, but only if that
 * view's UI context already has a player, and unregisters it on detach. Being BindStateAware, it
 * passes add and remove calls on to bindStateChangeListener.
 */
package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.naver.zentemex.ui.ZenteMexView
import com.naver.zentemex.ui.UiEventMarker
import com.naver.zentemex.utils.findParentMatching
import com.naver.zentemex.utils.findParentOfType
import com.naver.zentemex.utils.findViewOfType

/**
 * 플레이어 데이터를 하위 View에 배포해주는 Layout
 */
class PlayerAttachLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BindStateAware {

    override var bindStateChangeListener: UiContextListener? = null

    /**
     * Uses the nearest ZenteMexView ancestor, otherwise searches down from the nearest
     * UiEventMarker ancestor for one.
     */
    private fun getZenteMexView(): ZenteMexView? {
        return findParentOfType(ZenteMexView::class.java)
            ?: findParentMatching { it is UiEventMarker }
                ?.findViewOfType(ZenteMexView::class.java)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (getZenteMexView()?.uiContext?.hasPlayer() == true) {
            // The lookup runs again here instead of reusing the first result.
            getZenteMexView()?.registerAttachLayout(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistration is attempted even when attach skipped registration because no player was
        // present.
        getZenteMexView()?.unregisterAttachLayout(this)
    }
}
