/*
 * Supplies a fresh MutableLiveData for reply and FAQ info on every call, holding no value yet, so
 * callers never share one holder.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

import androidx.lifecycle.MutableLiveData
import fenviria.viewer.result.CalreDexReplyAndFaqInfo

internal object LiveDataFactory : () -> MutableLiveData<CalreDexReplyAndFaqInfo> {
    override fun invoke(): MutableLiveData<CalreDexReplyAndFaqInfo> {
        return MutableLiveData()
    }
}
