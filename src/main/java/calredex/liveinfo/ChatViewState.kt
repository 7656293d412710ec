/*
 * A null flag counts as false: only an explicit true makes isHidden or isBlind true.
 */
package calredex.liveinfo

/** How a broadcast is displayed: hidden from lists, or blinded (its video covered). */
data class ChatViewState(
    val hidden: Boolean?,
    val blind: Boolean?,
) {
    val isHidden: Boolean get() = hidden == true

    fun isBlind(): Boolean = blind == true
}
