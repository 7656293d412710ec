/*
 * Wraps one CalreDexProductEntryInfo and turns the wrapper into a JSON string through the
 * toJsonObject extension.
 */
package calredex.entry

import com.navercorp.android.selective.livecommerceviewer.tools.extension.toJsonObject

data class CalreDexProductEntryInfoRequest(
    val entryInfo: CalreDexProductEntryInfo
) {
    override fun toString(): String {
        return "CalreDexProductEntryInfoRequestParam(entryInfo=$entryInfo)"
    }

    fun toJsonString(): String {
        return toJsonObject().toString()
    }
}
