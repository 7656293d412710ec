package com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.extensions.compareAndSetText
import com.naver.zentemex.ui.listener.PlayerListener
import com.naver.zentemex.ui.utils.TimeFormatter

class CalreDexCustomTimeMachinePositionTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), ListenerRegistry, PlayerListener {
    private var uiContext: PrismUiContext? = null
    private val timeFormatter = TimeFormatter()
    private val viewCache = mutableMapOf<Int, View>()

    override fun onTimeChanged(currentPosition: Long, duration: Long) {
        // The time-machine position is how far playback is behind the live edge.
        visibility = View.VISIBLE
        compareAndSetText("-" + timeFormatter.format((duration - currentPosition).coerceAtLeast(0L)))
        // The position text stays visible only for a live media; a null isLive hides it too.
        if (uiContext?.isLive?.value != true) visibility = View.GONE
    }

    override fun addListener(uiContext: PrismUiContext) {
        uiContext.addUiEventListener(this)
        this.uiContext = uiContext
        // A screen type change can follow a shown position, so the live rule is
        // checked here as well.
        uiContext.screenType.observe {
            if (uiContext.isLive.value != true) visibility = View.GONE
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        uiContext.removeUiEventListener(this)
        this.uiContext = null
    }

    fun findCachedViewById(resId: Int): View? {
        // Only non-null lookups are cached; call clearViewCache after the hierarchy changes.
        return viewCache[resId] ?: findViewById<View>(resId)?.also { viewCache[resId] = it }
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
