/*
 * Launches a coroutine in the held model's viewModelScope to request a new SubtitleAlert heads-up
 * layer; invoke returns without waiting.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

import androidx.lifecycle.viewModelScope
import com.navercorp.android.selective.livecommerceviewer.ui.common.HeadsUpLayer
import kotlinx.coroutines.launch

internal class LaunchSubtitleHeadsUpAction(
  private val model: CalreDexViewerReplayHeadsUpViewModel,
) : () -> Unit {
  override operator fun invoke() {
    // Cancelled together with the model's scope.
    model.viewModelScope.launch {
      model.requestHeadUpLayer(HeadsUpLayer.SubtitleAlert())
    }
  }
}
