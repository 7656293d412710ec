/*
 * Watches the window's visible frame on every global layout pass and reports the keyboard as shown
 * or hidden when the height changes by more than the threshold. The listener is added in init, so
 * each instance stays attached until unregister is called.
 */
package com.navercorp.android.selective.livecommerceviewer.tools

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.Window

/**
 * 키보드 표시/숨김을 감지합니다.
 *
 * Window의 보이는 영역 높이가 임계값보다 크게 줄면 표시(true),
 * 크게 늘면 숨김(false)으로 콜백을 호출합니다.
 */
class KeyboardVisibilityDetector(
    private var previousVisibleHeight: Int,
    private val window: Window,
    private val onVisibilityChanged: ((Boolean) -> Unit)? = null,
) {
    companion object {
        private const val keyboardHeightThreshold = 150
    }

    private val visibleFrame = Rect()

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        onGlobalLayout()
    }

    init {
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    private fun onGlobalLayout() {
        window.decorView.getWindowVisibleDisplayFrame(visibleFrame)
        val visibleHeight = visibleFrame.height()
        var visibilityChanged: Boolean? = null

        // A starting height of 0 only records the first measured height and reports nothing.
        if (previousVisibleHeight != 0) {
            // With a threshold of 150, a drop from 2000 to 1200 reports true, while a drop from
            // 2000 to 1900 reports nothing but still becomes the new baseline.
            if (previousVisibleHeight > visibleHeight + keyboardHeightThreshold) {
                // 키보드가 표시됨
                val totalHeight = window.decorView.height
                val imeTop = visibleFrame.bottom
                visibilityChanged = true
                onVisibilityChanged?.invoke(visibilityChanged)
            } else if (previousVisibleHeight + keyboardHeightThreshold < visibleHeight) {
                // 키보드가 숨겨짐
                visibilityChanged = false
                onVisibilityChanged?.invoke(visibilityChanged)
            }
        }
        previousVisibleHeight = visibleHeight
    }

    /**
     * GlobalLayoutListener를 해제합니다.
     * 콤포넌트가 더 이상 키보드 상태를 관리할 필요가 없을 때 호출합니다.
     */
    fun unregister() {
        window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
