/*
 * Converts screen and page enums for analytics; only POPUP yields a screen mode, and other
 * extended modes give null.
 */
package com.naver.zentemex.analytics

fun ExtendedScreenMode.toScreenMode(): ViewMode? {
    return if (this == ExtendedScreenMode.POPUP) {
        ViewMode.POPUP
    } else {
        null
    }
}

fun EndPhase.toViewMode(): FeedPhase {
    return when (this) {
        EndPhase.END -> FeedPhase.END
        EndPhase.FEED -> FeedPhase.FEED
    }
}
