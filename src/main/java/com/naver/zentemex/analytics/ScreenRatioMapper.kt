package com.naver.zentemex.analytics

/**
 * 화면 비율을 표시 모드로 매핑하는 전략
 */
internal object ScreenRatioMapper : (Float) -> ViewMode {
    override fun invoke(ratio: Float): ViewMode {
        return when {
            // A ratio of exactly 1.0 already counts as FULL. Anything below it, including
            // negatives and NaN, gives NORMAL.
            ratio >= 1.0f -> ViewMode.FULL
            else -> ViewMode.NORMAL
        }
    }
}
