/*
 * Wraps a Param in the update-status command for any LiveProvider.
 */
@file:JvmName("MutableLiveProviderKt")

package com.naver.zentemex.live

fun LiveProvider.updateLiveStatus(param: MutableLiveProvider.Param) {
    command(MutableLiveProvider.ACTION_UPDATE_LIVE_STATUS, param)
}
