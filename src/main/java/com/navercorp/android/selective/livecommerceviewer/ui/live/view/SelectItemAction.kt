package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import a6.CalreDexViewerLiveChatResult as ChatCreateResponse

/** Reports the chat item, by its comment number, through the fragment's chat view model. */
private class SelectItemAction(
  private val fragment: CalreDexViewerFragment,
  private val item: ChatCreateResponse,
) : Function0<Unit> {

  override fun invoke() {
      // The id is read when the action runs, not when the action is built.
      val itemId = item.commentNo
      fragment.liveChatViewModel.onReportChatConfirmed(itemId)
  }
}
