/*
 * Extends LoungeStateSource so that alarm pending, lounge detail and lounge visibility are absent
 * unless overridden; implementers still provide the id, title, token, controller, lounge request
 * and remaining streams.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.lounge

import androidx.lifecycle.LiveData
import app.calredex.jalvovan.JalvoVanStatus

/**
 * Listener variant. Its pending and detail streams may be null.
 */
interface LoungeStateListener : LoungeStateSource {
    /**
     * Both defaults return null, so callers must handle a missing stream.
     */
    override val alarmPending: LiveData<Boolean?>?
        get() = null

    override val loungeDetail: LiveData<JalvoVanStatus?>?
        get() = null

    override val loungeVisible: LiveData<Boolean?>?
        get() = null
}
