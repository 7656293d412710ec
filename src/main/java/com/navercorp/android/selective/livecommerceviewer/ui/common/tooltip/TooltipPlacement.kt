/*
 * Describes where a tooltip sits relative to its anchor. Each of the four subclasses fixes the
 * side and carries a pointer alignment (default CENTER) and an integer offset (default 0).
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.tooltip

import com.navercorp.android.selective.livecommerceviewer.tools.extension.TooltipDirection

// 툴팁 방향 sealed class 위치선정 및 딜레이 정의
sealed class TooltipPlacement {
    open val side: TooltipDirection = TooltipDirection.LEFT
    /**
     * Only left placements wait 300 ms before showing, and every other placement shows at once.
     */
    val showDelayMillis: Long
        get() = when (this) {
            is LeftTooltipPlacement -> 300L
            else -> 0L
        }

    class LeftTooltipPlacement(
        val pointOffset: TooltipAlignment = TooltipAlignment.CENTER,
        val offset: Int = 0
    ) : TooltipPlacement() {
        override val side: TooltipDirection = TooltipDirection.LEFT
    }

    class TopTooltipPlacement(
        val pointOffset: TooltipAlignment = TooltipAlignment.CENTER,
        val offset: Int = 0
    ) : TooltipPlacement() {
        override val side: TooltipDirection = TooltipDirection.TOP
    }

    class RightTooltipPlacement(
        val pointOffset: TooltipAlignment = TooltipAlignment.CENTER,
        val offset: Int = 0
    ) : TooltipPlacement() {
        override val side: TooltipDirection = TooltipDirection.RIGHT
    }

    class BottomTooltipPlacement(
        val pointOffset: TooltipAlignment = TooltipAlignment.CENTER,
        val offset: Int = 0
    ) : TooltipPlacement() {
        override val side: TooltipDirection = TooltipDirection.BOTTOM
    }
}
