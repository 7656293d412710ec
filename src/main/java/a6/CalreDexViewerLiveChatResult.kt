/*
 * Represents one received live chat and renders it as styled text. buildDisplayText colours the
 * nickname prefix. For a question whose idNo equals the given user id, it also prepends two spaces
 * and asks appendImageSpan for the question badge at index 1 to 2.
 */
package a6

import android.content.Context
import android.text.SpannableStringBuilder

import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendImageSpan
import com.navercorp.android.selective.livecommerceviewer.tools.extension.applyColorResource

import app.resources.ResourceIds

data class CalreDexViewerLiveChatResult(
    val createdAtMilli: Long?,
    val commentNo: Long?,
    val message: String?,
    val commentType: String?,
    val idNo: String?,
    val nickname: String?
) {

    // region Helper Method
    private fun isQuestion() = run {
        commentType == CalreDexViewerChatCreate.QUESTION
    }

    fun isIdNoMatch(userId: String?) = run {
        // A null userId never matches, even when idNo is also null.
        userId?.let { idNo == it } ?: false
    }

    private fun isHighlightedQuestion(userId: String?) = run {
        isQuestion() && isIdNoMatch(userId)
    }

    fun buildDisplayText(context: Context, userId: String?): SpannableStringBuilder {
        val text = "$nickname $message"
        val colorResId = ResourceIds.StringIds.nickname_color
        val start = 0
        // end is the nickname length, so only the nickname is coloured. With a null nickname the
        // text begins with "null" and end is 0, so nothing is coloured.
        val end = nickname?.length ?: 0
        val builder = text.applyColorResource(colorResId, start = start, end = end)
            ?: SpannableStringBuilder("")
        return when {
            isHighlightedQuestion(userId) -> {
                val withWhiteSpace = builder.insert(0, "  ")
                withWhiteSpace.appendImageSpan(
                    context,
                    ResourceIds.DrawableIds.question_badge,
                    start = 1,
                    end = 2
                )
            }

            else -> builder
        }
    }

    // endregion
}
