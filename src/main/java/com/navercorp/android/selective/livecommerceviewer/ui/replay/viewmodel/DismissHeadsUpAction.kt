/*
 * Sets the session preference feature flag to true on every call; nothing is ever cleared.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

import com.navercorp.android.selective.livecommerceviewer.tools.preference.SlSessionPreferences

internal object DismissHeadsUpAction : () -> Unit {
  override operator fun invoke() {
    SlSessionPreferences.setFeatureFlag(true)
  }
}
