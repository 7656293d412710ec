package app.live2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized as key "live_shopping_urls"; when the key is absent, decoding falls back to an empty
 * LiveShoppingUrls2.
 */
@Serializable
@SerialName("com.garnotra.ec.data.live.Data")
data class LiveShoppingData(
    @SerialName("live_shopping_urls")
    val liveShoppingUrls: LiveShoppingUrls = LiveShoppingUrls()
) {
    // The text form uses the short type name "Data".
    override fun toString(): String = "Data(liveShoppingUrls=$liveShoppingUrls)"
}
