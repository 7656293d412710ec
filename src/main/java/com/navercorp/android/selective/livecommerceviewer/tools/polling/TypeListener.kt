/*
 * Receives PollingScope updates; the empty default body makes overriding optional.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.polling

interface TypeListener {
    fun onTypeUpdated(type: PollingScope) {
    }
}
