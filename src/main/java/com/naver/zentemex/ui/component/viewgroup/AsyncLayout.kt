/*
 * Defers inflation to a posted message. Once the child is added, it registers itself with the
 * enclosing ZenteMexView so the new views get bound, and it unregisters on detach.
 */
package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.naver.zentemex.ui.ZenteMexView
import com.naver.zentemex.utils.findParentOfType

/**
 * Inflates its content after the current frame, so the player view shows first; the new views get
 * the player's ui context from the enclosing [ZenteMexView].
 */
open class AsyncLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun inflate(@LayoutRes layoutId: Int, onInflated: (() -> Unit)? = null) {
        post {
            // Inflated without attaching to the parent, then added as a new child.
            addView(LayoutInflater.from(context).inflate(layoutId, this, false))
            findParentOfType(ZenteMexView::class.java)?.registerAttachLayout(this)
            // Runs after registration, so the callback sees the new views already bound when a
            // player is present.
            onInflated?.invoke()
        }
    }

    override fun onDetachedFromWindow() {
        findParentOfType(ZenteMexView::class.java)?.unregisterAttachLayout(this)
        super.onDetachedFromWindow()
    }
}
