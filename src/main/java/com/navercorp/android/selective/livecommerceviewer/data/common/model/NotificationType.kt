/*
 * Defines a single notification kind with a null title. Its message is formatted once, when the
 * enum is initialized, from a format resource and an argument resource.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil

enum class NotificationType(
    val title: String? = null,
    val message: String
) {
    NOTIFICATION(
        null,
        message = ResourceUtil.getFormattedString(
            ResourceIds.IdsPrimary.notification_message_format,
            ResourceUtil.getResourceString(ResourceIds.IdsPrimary.notification_message_argument)
        )
    )
}
