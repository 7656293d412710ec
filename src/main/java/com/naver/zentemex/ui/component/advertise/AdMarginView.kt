/*
 * Positions a progress bar inside its parent: each value published by the context's retryCount is
 * taken as the parent height, and the bar's bottom margin is set to half that height minus half
 * its own, with fixed side margins. The parent's layout params type decides whether the margins
 * apply.
 */
package com.naver.zentemex.ui.component.advertise

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.utils.dpToPx

open class AdMarginView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : AdProgressBar(context, attributeSet, defStyleAttr) {
    /**
     * Fifteen dp converted to pixels with the display metrics, computed once on first use.
     */
    private val horizontalMargin by lazy {
        resources.displayMetrics.dpToPx(15F)
    }

    override fun addListener(uiContext: PrismUiContext) {
        // Runs the base class setup first, then adds the margin observer on top of it.
        super.addListener(uiContext)
        uiContext.retryCount.observe { parentHeight ->
            val layoutParams = layoutParams
            // Integer division: a parent height of 400 and a bar height of 20 give 200 - 10 = 190
            // px.
            val topMargin = parentHeight / 2 - layoutParams.height / 2
            // Only these four params types get new margins; any other type is reassigned
            // unchanged.
            when (layoutParams) {
                is LinearLayout.LayoutParams -> {
                    layoutParams.bottomMargin = topMargin
                    layoutParams.leftMargin = horizontalMargin
                    layoutParams.rightMargin = horizontalMargin
                }
                is RelativeLayout.LayoutParams -> {
                    layoutParams.bottomMargin = topMargin
                    layoutParams.leftMargin = horizontalMargin
                    layoutParams.rightMargin = horizontalMargin
                }
                is FrameLayout.LayoutParams -> {
                    layoutParams.bottomMargin = topMargin
                    layoutParams.leftMargin = horizontalMargin
                    layoutParams.rightMargin = horizontalMargin
                }
                is ConstraintLayout.LayoutParams -> {
                    layoutParams.bottomMargin = topMargin
                    layoutParams.leftMargin = horizontalMargin
                    layoutParams.rightMargin = horizontalMargin
                }
            }
            // Setting the params again makes the view request a new layout, which applies the
            // changed margins; changing the fields alone would not.
            this.layoutParams = layoutParams
        }
    }
}
