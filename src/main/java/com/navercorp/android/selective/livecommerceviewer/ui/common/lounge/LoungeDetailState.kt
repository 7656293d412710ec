/*
 * Extends LoungeStateSource with null defaults for the visibility and detail streams, so
 * implementers supply only the other members and may leave these two absent.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.lounge

import androidx.lifecycle.LiveData
import app.calredex.jalvovan.JalvoVanStatus

/**
 * Lounge detail variant. Visibility and detail streams may be null.
 */
interface LoungeDetailState : LoungeStateSource {
    /**
     * Both defaults return null, so observers must check for null.
     */
    override val loungeVisible: LiveData<Boolean?>?
        get() = null

    override val loungeDetail: LiveData<JalvoVanStatus?>?
        get() = null
}
