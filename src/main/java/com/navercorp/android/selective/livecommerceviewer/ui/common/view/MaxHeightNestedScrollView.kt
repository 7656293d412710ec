/*
 * Caps a NestedScrollView's height at a pixel size read from a layout attribute. Each constructor
 * calls initAttributes, which stores that size in maxHeight, and onMeasure then measures the view
 * with an AT_MOST spec of that size.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import app.resources.ResourceIds

/**
 * 커스텀 뷰를 정의하여 최대 높이를 제한할 수 있도록 추가
 */
class MaxHeightNestedScrollView : NestedScrollView {
    /**
     * Stays 0 when the view is built without attributes or when the attribute is absent, because
     * the current value is passed as the default.
     */
    private var maxHeight = 0

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(
        context, attrs
    ) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initAttributes(
            context,
            attrs
        )
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(
                attrs,
                ResourceIds.IntegerValues.attrSet107,
                0,
                0
            )
            maxHeight =
                array.getDimensionPixelSize(ResourceIds.IntegerValues.modeNone, maxHeight)
            array.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is dropped, so maxHeight alone bounds the view; with 600 px the
        // view is at most 600 px tall.
        val newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
            maxHeight, MeasureSpec.AT_MOST
        )
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }
}
