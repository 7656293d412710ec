/*
 * Maps a URI's host to a viewer action by comparing it exactly with each constant's value. Any
 * host that matches nothing, including a null host, gives NONE.
 */
package calredex.scheme

import android.net.Uri

enum class CalreDexAction(
    private val value: String
) {
    NONE("none"), UNSUPPORTED("unsupported"), START_SHOPPING_LIVE("startshoppinglive");

    companion object Parser {
        fun fromUri(uri: Uri): CalreDexAction {
            return CalreDexAction.values().firstOrNull { uri.host == it.value } ?: NONE
        }

        fun fromUrl(url: String): CalreDexAction {
            return fromUri(Uri.parse(url))
        }
    }
}
