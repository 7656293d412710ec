/*
 * Singleton broadcast-status consumer that ignores every value it is given and returns Unit.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus

internal object NoOpItemConsumer : (BroadcastStatus) -> Unit {
    override fun invoke(status: BroadcastStatus) = Unit
}
