/*
 * Supplies the replay view model on demand; each call goes through a ViewModelProvider on the
 * owner, so repeated calls with one owner return the same stored instance.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayViewModel

internal class ReplayViewModelLazyInit(
    private val owner: ViewModelStoreOwner,
) : () -> CalreDexViewerReplayViewModel {
    override fun invoke(): CalreDexViewerReplayViewModel {
        return ViewModelProvider(owner)[CalreDexViewerReplayViewModel::class.java]
    }
}
