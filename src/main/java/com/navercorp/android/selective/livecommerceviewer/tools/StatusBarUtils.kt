package com.navercorp.android.selective.livecommerceviewer.tools

import android.content.Context
import android.view.View

object StatusBarUtils {
    const val NONE = -1

    fun getStatusBarHeight(context: Context): Int {
        // Reads the platform's status_bar_height dimen. If it is not found, the result is 0.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    /**
     * View 상단에 상태바 높이만큼 패딩값을 부여한다.
     *
     * @param view 상태바 UI를 가리지 않을 View
     * @return View 상태바 높이 만큼 패딩 값이 첨가된 View
     */
    fun applyTopPadding(view: View): View {
        val statusBarHeight = getStatusBarHeight(context = view.context)
        // Adds to the existing top padding, so calling this again stacks another status-bar
        // height.
        view.setPaddingRelative(
            view.paddingStart,
            view.paddingTop + statusBarHeight,
            view.paddingEnd,
            view.paddingBottom,
        )
        return view
    }

    /**
     * View 가 상태바 UI에 가려지지 않도록 패딩값을 부여한다.
     *
     * @param view 상태바 UI를 가리지 않을 View
     * @param resizeRootView true 이면 View 높이도 상태바 높이만큼 늘린다
     * @return View 상태바 높이 만큼 패딩 값이 첨가된 View
     */
    fun applyStatusBarInset(view: View, resizeRootView: Boolean): View {
        applyTopPadding(view)
        if (resizeRootView) {
            val statusBarHeight = getStatusBarHeight(context = view.context)
            val oldLayoutParams = view.layoutParams
            // Changes the same LayoutParams object in place. A MATCH_PARENT or WRAP_CONTENT height
            // is negative, so it is left as is.
            val newLayoutParams = oldLayoutParams.also {
                if (it.height >= 0) it.height = oldLayoutParams.height + statusBarHeight
            }
            // Setting the params again makes the view request a new layout.
            view.layoutParams = newLayoutParams
        }
        return view
    }
}
