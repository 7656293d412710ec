/*
 * Lets web page scripts hand JSON text to the app. Each call is logged and then posted to the
 * EventBus as a JsonMessageEvent, unparsed, for subscribers to handle.
 */
package app.network

import android.webkit.JavascriptInterface

import app.event2.EventBus
import app.event2.ViewerEvents
import app.logging.DebugLog

class CalreDexWebBridge {

    companion object {
        const val INTERFACE_NAME = "naverappapi"

        private val TAG = CalreDexWebBridge::class.java.simpleName

        internal fun getTag(): String = TAG

    }

    /**
     * The annotation exposes only this method to page scripts. The string is passed on exactly as
     * received, with no check that it is valid JSON.
     */
    @JavascriptInterface
    fun sendCalreDexData(jsonString: String) {
        DebugLog.debug(TAG, "CalreDexWebApi > sendCalreDexData > jsonString=$jsonString" )
        EventBus.post(ViewerEvents.JsonMessageEvent(jsonString))
    }
}
