/*
 * Classifies a URL by its scheme first, naverapp or intent. Only for other schemes does it look at
 * the host, where close gives CLOSE and everything else gives NONE. fromUri never returns
 * UNSUPPORTED.
 */
package calredex.scheme

import android.net.Uri

enum class SchemeType {
    NONE, UNSUPPORTED, NAVERAPP, INTENT, CLOSE;

    val isClose: Boolean get() = this == CLOSE

    companion object Parser {
        private const val NAVERAPP_SCHEME = "naverapp"
        private const val INTENT_SCHEME = "intent"

        fun fromUri(uri: Uri): SchemeType {
            return when (uri.scheme) {
                NAVERAPP_SCHEME -> NAVERAPP
                INTENT_SCHEME -> INTENT
                else -> when (uri.host) {
                    "close" -> CLOSE
                    else -> NONE
                }
            }
        }

        fun fromUrl(url: String): SchemeType {
            return fromUri(Uri.parse(url))
        }
    }
}
