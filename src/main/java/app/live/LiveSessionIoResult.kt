/*
 * Holds optional subscribe events, defaulting to an empty list, and a URL.
 */
package app.live

data class LiveSessionIoResult(
    val subscribeEvents: ArrayList<SubscribeEvent>? = ArrayList(),
    val url: String? = null
)
