/*
 * Supplies the LCS URL by reading the lcsUrl string resource again on every call.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import app.resources.ResourceIds

internal object LcsUrlProvider : () -> String {
    override fun invoke(): String = ResourceUtil.getResourceString(ResourceIds.IdsPrimary.lcsUrl)
}
