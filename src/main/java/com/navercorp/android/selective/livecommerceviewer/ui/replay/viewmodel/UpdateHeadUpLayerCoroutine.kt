/*
 * Suspends 16 ms, then, only for a hidden state, logs the model's liveId and asks the model to
 * dequeue its heads-up layer.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import logging.DebugLog

internal class UpdateHeadUpLayerCoroutine(
  private val isShowing: Boolean,
  private val model: CalreDexViewerReplayHeadsUpViewModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Wait about one frame before dequeuing the hidden layer
    delay(16L)
    // With isShowing true, the coroutine ends after the delay with no effect.
    if (!isShowing) {
      DebugLog.d(
        CalreDexViewerReplayHeadsUpViewModel.TAG,
        "updateHeadUpLayerShowing > isShowing=$isShowing, liveId=${model.liveId}"
      )
      model.dequeueHeadUpLayerIfNeeded()
    }
  }
}
