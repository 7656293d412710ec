/*
 * A no-argument callback that, when invoked, hands its captured view to the tooltip controller's
 * hideView.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import android.view.View

internal class HideViewAction(
    private val tooltipController: LiveToolTipViewController,
    private val view: View,
) : () -> Unit {

    override fun invoke() {
        tooltipController.hideView(view)
    }
}
