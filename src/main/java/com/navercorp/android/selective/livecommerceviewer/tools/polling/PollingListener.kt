/*
 * Receives PollingMode callbacks; the empty default body makes overriding optional.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.polling

interface PollingListener {
    fun onPollingType(pollingType: PollingMode) {
    }
}
