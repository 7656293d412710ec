/*
 * Supplies the replay like view model on demand; each call returns the instance held in the
 * owner's store, creating and storing one first if none exists.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayLikeViewModel

internal class LikeViewModelLazyInit(private val owner: ViewModelStoreOwner) : () -> CalreDexViewerReplayLikeViewModel {
    override fun invoke(): CalreDexViewerReplayLikeViewModel {
        return ViewModelProvider(owner)[CalreDexViewerReplayLikeViewModel::class.java]
    }
}
