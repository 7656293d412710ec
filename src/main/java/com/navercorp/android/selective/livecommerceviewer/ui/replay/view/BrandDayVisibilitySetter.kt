package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import android.widget.ImageView
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible

internal class BrandDayVisibilitySetter(
    private val receiver: ImageView,
) : (Boolean) -> Unit {
    /**
     * Forwards straight to the brand-day image; true shows it.
     */
    override fun invoke(visible: Boolean) {
        receiver.setVisible(visible)
    }
}
