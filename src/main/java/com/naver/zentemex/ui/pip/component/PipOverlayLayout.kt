/*
 * A bottom overlay that keeps all of its parent's listener setup and also hides itself while the
 * screen type is AD, showing again for any other type.
 */
package com.naver.zentemex.ui.pip.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.naver.zentemex.ui.ContentKind
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.component.viewgroup.BottomOverlayLayout

open class PipOverlayLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BottomOverlayLayout(context, attrs, defStyleAttr) {
    override fun addListener(uiContext: PrismUiContext) {
        // The parent's subscriptions are set up first, then the screen-type rule is added.
        super.addListener(uiContext)

        uiContext.screenType.subscribe { type ->
            visibility = if (type == ContentKind.AD) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }
}
