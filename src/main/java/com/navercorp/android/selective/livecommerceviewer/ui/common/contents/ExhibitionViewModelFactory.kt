/*
 * Supplies a newly constructed CalreDexViewerContentsViewModel on each invocation, as a
 * no-argument function object usable wherever a factory lambda is expected.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.contents

import com.navercorp.android.selective.livecommerceviewer.ui.common.contents.CalreDexViewerContentsViewModel as ExhibitionViewModel

object ExhibitionViewModelFactory : () -> ExhibitionViewModel {
    override fun invoke(): ExhibitionViewModel {
        return ExhibitionViewModel()
    }
}
