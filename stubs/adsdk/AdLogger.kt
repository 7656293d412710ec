// Stand-in for the logger interface of the external video-ad SDK (not served by any registry):
// the player hands it a LoggerAdapter so the SDK's log lines reach the player's log.
package adsdk

interface AdLogger {
    fun w(tag: String, msg: String, throwable: Throwable?)
    fun e(tag: String, msg: String, throwable: Throwable?)
    fun v(tag: String, msg: String, throwable: Throwable?)
    fun d(tag: String, msg: String, throwable: Throwable?)
    fun i(tag: String, msg: String, throwable: Throwable?)
}
