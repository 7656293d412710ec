/*
 * Inflates the pipTopLayout resource into itself once, at construction, so the inflated views
 * become direct children of this ConstraintLayout without a separate attach step.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.ResourceIds

class CalreDexCustomPipTopLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.pipTopLayout, this)
    }

}
