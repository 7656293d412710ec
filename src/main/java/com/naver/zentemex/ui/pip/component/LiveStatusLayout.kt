/*
 * Ties this layout's visibility to the live status stream, where each emitted model overwrites the
 * previous visibility, so the latest status alone decides whether the layout shows.
 */
package com.naver.zentemex.ui.pip.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.live.LiveStatusModel
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext

open class LiveStatusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ListenerRegistry {

    override fun addListener(uiContext: PrismUiContext) {
        uiContext.liveStatus.observe { liveStatusModel: LiveStatusModel ->
            when (liveStatusModel.liveStatus) {
                // STOPPED and ENDED share one branch; every other LiveStatus value falls to GONE.
                LiveStatus.STOPPED, LiveStatus.ENDED -> {
                    visibility = View.VISIBLE
                }
                else -> {
                    visibility = View.GONE
                }
            }
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
    }
}
