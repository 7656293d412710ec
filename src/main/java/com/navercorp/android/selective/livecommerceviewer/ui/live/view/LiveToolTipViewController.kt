package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import android.view.View
import com.navercorp.android.selective.livecommerceviewer.tools.extension.TooltipDirection
import com.navercorp.android.selective.livecommerceviewer.tools.extension.showTooltip
import kotlinx.coroutines.CoroutineScope

class LiveToolTipViewController {
    /**
     * 툴팁 뷰를 TOP 방향으로 보여준다. (표시 시간 관련 인자는 기본값 사용)
     */
    class TooltipShowCoroutine(
        private val view: View,
        private val controller: LiveToolTipViewController
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * The scope argument is never used; the tooltip is shown from the view itself, so it runs
         * in whatever coroutine calls this.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            // The tooltip always opens above the view. The show and hide callbacks receive the
            // same view, and hide also receives the controller.
            view.showTooltip(
                TooltipDirection.TOP,
                onShow = ShowViewAction(view),
                onHide = HideViewAction(controller, view)
            )
        }
    }
}
