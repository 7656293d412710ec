package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

internal class BrandDayVisibilitySetter(
    private val receiver: ReplayViewController,
) : (Boolean) -> Unit {
    /**
     * Forwards straight to the controller; true shows the brand-day image.
     */
    override fun invoke(p1: Boolean) {
        receiver.setIvBrandDayVisibility(p1)
    }
}
