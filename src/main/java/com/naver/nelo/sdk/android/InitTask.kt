package com.naver.nelo.sdk.android

import com.naver.nelo.sdk.android.buffer.CipherStore
import com.naver.nelo.sdk.android.buffer.EventBuffer
import com.naver.nelo.sdk.android.flush.FlushBroadcastReceiver
import com.naver.nelo.sdk.android.flush.FlushManager
import com.naver.nelo.sdk.android.flush.NetworkChangeReceiver
import com.naver.nelo.sdk.android.log.BasicInfoManager

/**
 * Bootstraps shared SDK services and broadcast receivers before logging starts.
 */
internal object InitTask : Runnable {

    /**
     * Initializes cipher storage, network receivers, buffer, and flush helpers.
     */
    override fun run() {
        // Cipher storage is started first, ahead of the event buffer.
        CipherStore.initialize()
        NetworkChangeReceiver.start()

        EventBuffer.init()
        BasicInfoManager.start()
        // Flush state is cleared only after the buffer is ready and basic info has started.
        FlushManager.clearState()
        FlushBroadcastReceiver.start()
    }
}
