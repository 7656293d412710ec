/*
 * Tracks the soft keyboard's visibility and height from window insets in process-wide state, and
 * posts a KeyboardVisibility event on EventBus when either one changes. Callers pass insets to
 * checkKeyboardVisibility and then read the stored values through the getters.
 */
package com.navercorp.android.selective.livecommerceviewer.tools

import androidx.core.view.WindowInsetsCompat
import app.event2.EventBus
import logger.DebugLog

object CalreDexViewerKeyboardHelper {

    private const val TAG = "CalreDexViewerKeyboardHelper"

    private var keyboardVisible = false

    private var keyboardHeight = 0

    /**
     * 키보드 상태값
     *
     * @property isVisible: Boolean 키보드가 화면에 표시되었는지 여부
     */
    data class KeyboardVisibility(val isVisible: Boolean)

    fun isKeyboardVisible(): Boolean {
        return keyboardVisible
    }

    fun getKeyboardHeight(): Int {
        return keyboardHeight
    }

    /**
     * 화면에 가려지는 영역의 정보를 수신한다.
     *
     * @param windowInsets [WindowInsetsCompat] 화면에 가려지는 영역의 정보
     */
    fun checkKeyboardVisibility(windowInsets: WindowInsetsCompat) {
        val type = WindowInsetsCompat.Type.ime() // ime = Input Method Editor(Soft Keyboard)
        val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        val visible = windowInsets.isVisible(type)
        // The height leaves out the system bar area: an IME bottom of 900 with a system bar bottom
        // of 120 stores 780.
        val height = windowInsets.getInsets(type).bottom - systemBars.bottom
        DebugLog.log(
            tag = TAG,
            message = "checkKeyboardVisibility > isVisible:${visible} > keyboardHeight:${height} > first:${windowInsets.getInsets(type).bottom} > second:${systemBars.bottom}"
        )
        // Posts only when visibility flips or the height changes while the keyboard is shown; when
        // it is hidden, the last shown height is kept.
        if (keyboardVisible != visible || (visible && keyboardHeight != height)) {
            keyboardVisible = visible
            if (visible) {
                keyboardHeight = height
            }

            EventBus.post(KeyboardVisibility(visible))
        }
    }

}
