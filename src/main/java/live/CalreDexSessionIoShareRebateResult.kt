/*
 * Builds styled text from the message with the nickname passed to makeBoldMatchSpannable; a null
 * message or nickname becomes an empty string.
 */
package live

import android.text.SpannableStringBuilder

import com.navercorp.android.selective.livecommerceviewer.tools.extension.makeBoldMatchSpannable

data class CalreDexSessionIoShareRebateResult(
    val message: String?,
    val nickname: String?,
) {
    fun buildSpannable(): SpannableStringBuilder =
        (message ?: "").makeBoldMatchSpannable(nickname ?: "")
}
