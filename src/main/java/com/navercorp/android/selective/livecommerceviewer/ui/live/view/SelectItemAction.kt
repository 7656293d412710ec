package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import model.ChatCreateResponse

/** Passes the item's id to the fragment's view model. */
private class SelectItemAction(
  private val fragment: CalreDexViewerFragment,
  private val item: ChatCreateResponse,
) : Function0<Unit> {

  override fun invoke() {
      // The id is read when the action runs, not when the action is built.
      val itemId = item.itemId()
      fragment.viewModel.selectItem(itemId)
  }
}
