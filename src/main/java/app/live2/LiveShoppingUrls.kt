/*
 * Serializable pair of an ongoing URL entry, defaulting to a fresh non-null instance, and an
 * upcoming list.
 */
package app.live2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.garnotra.ec.data.live.LiveShoppingUrls")
data class LiveShoppingUrls(
    val ongoing: LiveShoppingUrl? = LiveShoppingUrl(),
    val upcoming: List<LiveShoppingUrl> = listOf()
)
