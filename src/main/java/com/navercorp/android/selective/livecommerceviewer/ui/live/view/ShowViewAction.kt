/*
 * A no-argument callback that, when invoked, calls the show extension on its captured view.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import android.view.View
import com.navercorp.android.selective.livecommerceviewer.tools.extension.show

internal class ShowViewAction(
    private val view: View,
) : () -> Unit {

    override fun invoke() {
        view.show()
    }
}
