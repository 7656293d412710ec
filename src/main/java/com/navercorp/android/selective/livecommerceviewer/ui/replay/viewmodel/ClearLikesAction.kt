package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

internal class ClearLikesAction(
  private val model: CalreDexViewerReplayLikeViewModel,
) : () -> Unit {
  override operator fun invoke() {
    // Takes no arguments and only forwards to requestLikeStatic on the held model.
    model.requestLikeStatic()
  }
}
