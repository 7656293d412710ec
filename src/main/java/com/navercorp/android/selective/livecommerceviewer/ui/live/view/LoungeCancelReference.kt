package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLoungeViewModel

/** Function reference to the lounge view model's cancel button handler. */
private class LoungeCancelReference(
  private val receiver: CalreDexViewerLoungeViewModel,
) : Function0<Unit> {

  override fun invoke() {
      // This delegates to the named method so that invoking the function and calling it directly
      // share one path.
      this.onCancelButtonClicked()
  }

  fun onCancelButtonClicked() {
      // Each invocation forwards the click to the view model with no guard, so repeated clicks
      // each reach the handler.
      receiver.cancelLounge()
  }
}
