/*
 * Extends LoungeStateSource with null defaults for alarm data, visibility and pending. An
 * implementer supplies every other member and overrides these three only when it actually has such
 * a stream.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.lounge

import androidx.lifecycle.LiveData
import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus

/**
 * Info variant. The alarm data, visibility and pending streams may be null.
 */
interface LoungeInfoListener : LoungeStateSource {
    /**
     * Every default returns null, so observers must null-check each stream.
     */
    override val alarmData: LiveData<out BroadcastStatus?>?
        get() = null

    override val loungeVisible: LiveData<Boolean?>?
        get() = null

    override val alarmPending: LiveData<Boolean?>?
        get() = null
}
