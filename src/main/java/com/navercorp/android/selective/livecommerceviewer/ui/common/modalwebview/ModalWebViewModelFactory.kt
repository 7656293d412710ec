/*
 * Builds a ModalWebViewModel from the stored display info on every create call, ignoring
 * modelClass; the cast to T is unchecked.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerModalDisplayInfo

class ModalWebViewModelFactory(
    private val modalDisplayInfo: CalreDexViewerModalDisplayInfo
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ModalWebViewModel(modalDisplayInfo) as T
}
