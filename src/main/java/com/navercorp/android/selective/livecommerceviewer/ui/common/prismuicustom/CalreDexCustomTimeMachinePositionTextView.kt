package com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.component.TimeMachinePositionTextView

class CalreDexCustomTimeMachinePositionTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TimeMachinePositionTextView(context, attrs, defStyleAttr) {
    private var uiContext: PrismUiContext? = null
    private val viewCache = mutableMapOf<Int, View>()

    override fun onTimeChanged(currentPosition: Long, duration: Long) {
        super.onTimeChanged(currentPosition, duration)
        // The position text stays visible only while the ending is shown; a null endingVisible
        // hides it too.
        if (uiContext?.endingVisible?.value != true) visibility = View.GONE
    }

    override fun addListener(uiContext: PrismUiContext) {
        super.addListener(uiContext)
        this.uiContext = uiContext
        // A screen type change can make the base class show the view again, so the ending rule is
        // checked here as well.
        uiContext.screenType.observe {
            if (uiContext.endingVisible.value != true) visibility = View.GONE
        }
    }

    fun findCachedViewById(resId: Int): View? {
        // Only non-null lookups are cached; call clearViewCache after the hierarchy changes.
        return viewCache[resId] ?: findViewById<View>(resId)?.also { viewCache[resId] = it }
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
