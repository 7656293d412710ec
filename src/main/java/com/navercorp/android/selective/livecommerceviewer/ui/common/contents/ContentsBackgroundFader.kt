package com.navercorp.android.selective.livecommerceviewer.ui.common.contents

import android.view.View
import logger.DebugLog

object ContentsBackgroundFader {
    private const val MIN_ALPHA = 0.4f
    private const val MAX_ALPHA = 0.9f

    // alpha follows the slide offset, scaled by MAX_ALPHA and never below MIN_ALPHA
    fun fadeContentsBackground(view: View, slideOffSet: Float) {
        var targetAlpha = MAX_ALPHA * slideOffSet
        if (targetAlpha < MIN_ALPHA) targetAlpha = MIN_ALPHA

        DebugLog.log("fadeContentsBg", "slideOffSet:$slideOffSet alpha:$targetAlpha")
        view.alpha = targetAlpha
    }

    // alpha is the inverse of the slide offset
    fun fadeViewerComponents(view: View, slideOffSet: Float) {
        val targetAlpha = (1f - slideOffSet)
        DebugLog.log("fadeViewerComponents", "slideOffSet:$slideOffSet alpha:$targetAlpha")
        view.alpha = targetAlpha
    }

}
