package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

internal class ClearLikesAction(
  private val model: CalreDexViewerReplayLikeViewModel,
) : () -> Unit {
  override operator fun invoke() {
    // Takes no arguments and only sends the likes again on the held model.
    model.requestLike()
  }
}
