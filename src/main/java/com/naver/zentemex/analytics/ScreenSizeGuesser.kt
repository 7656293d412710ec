package com.naver.zentemex.analytics

import android.content.Context
import android.view.WindowManager
import com.naver.zentemex.player.Player
import com.naver.zentemex.utils.Size

/**
 * 화면 크기를 기반으로 표시 모드를 추측하는 전략
 */
internal object ScreenSizeGuesser : (Size) -> ViewMode {
    override fun invoke(size: Size): ViewMode {
        // 화면 크기는 1초가 지났을 때만 다시 가져오고, 그 사이에는 캐시처럼 사용한다.
        val currentTime = System.currentTimeMillis()
        // The query time is updated only when a display is obtained, so a missing display is
        // retried on every call.
        if (currentTime - AnalyticsHelper.lastScreenQueryTime > 1000) {
            val windowManager = Player.player.context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            windowManager?.defaultDisplay?.let { display ->
                AnalyticsHelper.lastScreenQueryTime = currentTime
                display.getSize(AnalyticsHelper.screenSize)
            }
        }
        // Without a known screen size the area ratio would divide by zero, so the default is
        // NORMAL.
        if (AnalyticsHelper.screenSize.x == 0 || AnalyticsHelper.screenSize.y == 0) {
            return ViewMode.NORMAL
        }

        val viewport_w = size.widthValue
        val viewport_h = size.heightValue
        // 뷰포트가 화면의 9할 이상을 차지하면 FULL
        return if (viewport_w * viewport_h / (AnalyticsHelper.screenSize.x * AnalyticsHelper.screenSize.y).toFloat() >= 0.9f) {
            ViewMode.FULL
        } else {
            ViewMode.NORMAL
        }
    }
}
