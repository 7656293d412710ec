/*
 * Returns a new NotificationSettingApi on each call, so each caller that holds it as a plain
 * function gets a fresh instance.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.alarm

import com.navercorp.android.selective.livecommerceviewer.data.common.api.navernotificationsetting.NotificationSettingApi

internal object NotificationSettingFactory : () -> NotificationSettingApi {
    override fun invoke(): NotificationSettingApi {
        return NotificationSettingApi()
    }
}
