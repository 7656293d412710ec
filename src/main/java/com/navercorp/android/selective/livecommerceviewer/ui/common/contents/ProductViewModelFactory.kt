/*
 * Supplies a newly constructed CalreDexViewerContentsViewModel on each invocation, as a
 * no-argument factory function object.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.contents

import com.navercorp.android.selective.livecommerceviewer.ui.common.contents.CalreDexViewerContentsViewModel as ProductViewModel

object ProductViewModelFactory : () -> ProductViewModel {
    override fun invoke(): ProductViewModel {
        return ProductViewModel()
    }
}
