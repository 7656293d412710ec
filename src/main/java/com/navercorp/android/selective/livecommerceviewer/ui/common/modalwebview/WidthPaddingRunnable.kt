/*
 * Pads ivRightIcon with the larger of two summed view widths, which it reads from the controller
 * when it runs.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview

import android.view.View

/**
 * 좌/우 아이콘 영역 중 더 넓은 쪽의 너비만큼 양쪽에 패딩을 주어 중앙 텍스트를 정중앙에 배치
 */
internal class WidthPaddingRunnable(
    private val view: View,
    private val controller: ModalWebViewController
) : Runnable {
    override fun run() {
        // Compares the two arrow widths summed against overlay plus card, e.g. 48+48=96 versus
        // 40+64=104 gives padding 104 on each side. Widths are 0 before layout, so this needs
        // measured views.
        val padding = if (controller.ivGoBackward.width + controller.ivGoForward.width >
            controller.viewOverlay.width + controller.modalCard.width
        ) {
            controller.ivGoBackward.width + controller.ivGoForward.width
        } else {
            controller.viewOverlay.width + controller.modalCard.width
        }

        controller.ivRightIcon.setPadding(
            padding,
            controller.ivRightIcon.paddingTop,
            padding,
            controller.ivRightIcon.paddingBottom
        )
    }
}
