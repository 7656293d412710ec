/*
 * Builds a new InstanceNetworkCallbackHelper on each invoke() call, so callers never share one
 * helper.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip

import com.navercorp.android.selective.livecommerceviewer.tools.networkcallback.InstanceNetworkCallbackHelper

internal object NetworkCallbackFactory : Function0<InstanceNetworkCallbackHelper> {

    override fun invoke(): InstanceNetworkCallbackHelper {
        return InstanceNetworkCallbackHelper()
    }

}
