/*
 * Wraps a live-info LiveData so that observers only receive a result when its status, its compared
 * product list or its broadcast banner differs from the last result passed on. Changes to any
 * other field are dropped.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import calredex.liveinfo.CalreDexViewerLiveInfoResult

/**
 * 상태, 상품, 배너 중 하나라도 바뀐 경우에만 값을 전달하는 LiveData
 */
fun LiveData<CalreDexViewerLiveInfoResult?>.distinctLiveData(): LiveData<CalreDexViewerLiveInfoResult?> {
    val mediator = MediatorLiveData<CalreDexViewerLiveInfoResult?>()
    // oldItem starts null, so a first null result matches on every field and is not emitted.
    var oldItem: CalreDexViewerLiveInfoResult? = null
    mediator.addSource(this) { newItem ->
        val status = newItem?.status == oldItem?.status
        // The flag is read on each emission, so toggling it changes which product list is compared
        // from then on.
        val products = if (CalreDexViewerSdkConfigsManager.isSolutionExternalProductExpose()) {
            newItem?.externalProducts == oldItem?.externalProducts
        } else {
            newItem?.shoppingProducts == oldItem?.shoppingProducts
        }
        val banner = newItem?.broadcastBanner == oldItem?.broadcastBanner
        if (!status || !products || !banner) {
            oldItem = newItem
            mediator.value = newItem
        }
    }
    return mediator
}
