/*
 * Keeps a single process-wide OverlayPipBackInfo from setInfo until clear; a later setInfo
 * replaces any earlier info. isCurrentInfo is true only when picture-in-picture is supported and
 * the held info's requestDuration equals the given value, so an empty holder or a null argument
 * gives false.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip

import android.annotation.SuppressLint

import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.manager.BasePipManager

/**
 * overlay PIP 전환에 필요한 파라미터를 보관
 */
internal object OverlayPipBackInfoHolder {
    @SuppressLint("StaticFieldLeak")
    private var currentInfo: OverlayPipBackInfo? = null

    fun isCurrentInfo(requestDuration: Long?) =
        BasePipManager.isPipSupported() && currentInfo?.let { info ->
            info.requestDuration == requestDuration
        } ?: false

    fun setInfo(info: OverlayPipBackInfo) {
        this.currentInfo = info
    }

    fun clear() {
        this.currentInfo = null
    }

    fun getInfo(): OverlayPipBackInfo? = currentInfo

    /**
     * This is false when no info is held.
     */
    fun isPlayerFlagSet() = currentInfo?.playerType?.isStandbyPlayer() ?: false
}
