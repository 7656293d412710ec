/*
 * Holds the main ad view group and optional, nullable containers for non-linear ads, ad breaks and
 * blackout, and starts with an empty, immutable ad collection.
 */
package com.naver.zentemex.videoadvertise

import android.view.ViewGroup
import android.widget.FrameLayout
import java.util.Collections

data class AdDisplayContainer @JvmOverloads constructor(
    override var adContainer: ViewGroup,
    var nonLinearAdContainer: NonLinearAdContainer? = null,
    var outerNonLinearAdContainer: FrameLayout? = null,
    var adBreakLayout: FrameLayout? = null,
    var blackOutContainer: FrameLayout? = null
) : AdContainer {
    override var ads: Collection<AdDisplay> = Collections.emptySet()
}
