package app.live2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One live broadcast of the Flutter live list: the viewer URL it opens. */
@Serializable
@SerialName("com.garnotra.ec.data.live.LiveShoppingUrl")
data class LiveShoppingUrl(
    val url: String = ""
)
