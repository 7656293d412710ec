/*
 * Derives a chat subtitle from two LiveData inputs: reward names in the extra result and the
 * broadcast status. The mediator recomputes whenever either source changes, but only while
 * subtitle is observed. It writes only when the duration-reward checks pass and the names are
 * non-empty, so otherwise the last subtitle stays. The public subtitle drops repeated equal
 * values.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.distinctUntilChanged

import coupon.CalreDexExtraResult

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus as LiveStatus

internal class ChatSubtitleViewModel(
    private val liveStatus: LiveData<LiveStatus?>,
    private val liveExtraResult: LiveData<CalreDexExtraResult?>
) {
    private val _subtitle = MediatorLiveData<String?>()
    val subtitle: LiveData<String?> = _subtitle.distinctUntilChanged()

    init {
        _subtitle.addSource(liveExtraResult) { updateSubtitle() }
        _subtitle.addSource(liveStatus) { updateSubtitle() }
    }

    /**
     * Never writes null or an empty string. Stale reward names stay visible until clearSubtitle is
     * called.
     */
    private fun updateSubtitle() {
        if (isDurationRewardEnable()) {
            val value = liveExtraResult.value?.rewardNames
            if (!value.isNullOrEmpty()) {
                _subtitle.value = value
            }
        }
    }

    /**
     * All four checks must pass. A status that is neither ongoing nor temporary, or a null status,
     * blocks updates.
     */
    private fun isDurationRewardEnable(): Boolean {
        return CalreDexViewerSdkUiConfigsManager.isDurationRewardEnable() &&
                CalreDexViewerSdkConfigsManager.isNaverLoggedIn() && liveExtraResult.value != null &&
                (liveStatus.value?.isOngoing() == true || liveStatus.value?.isTemporary() == true)
    }

    fun clearSubtitle() {
        _subtitle.value = null
    }
}
