/*
 * Serializable holder whose single data field defaults to a new LiveShoppingData.
 */
package app.live2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.garnotra.ec.data.live.LiveShopping")
data class LiveShopping(
    val data: LiveShoppingData = LiveShoppingData()
)
