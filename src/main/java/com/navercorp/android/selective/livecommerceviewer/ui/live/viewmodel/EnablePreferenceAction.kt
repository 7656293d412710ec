/*
 * Each call turns on the session feature flag by passing true to SlSessionPreferences; it takes no
 * input and returns nothing.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import com.navercorp.android.selective.livecommerceviewer.tools.preference.SlSessionPreferences

/**
 * SlSessionPreferences에 FeatureFlag를 설정합니다.
 */
internal object EnablePreferenceAction : () -> Unit {
    override fun invoke() {
        SlSessionPreferences.setFeatureFlag(true)
    }
}
