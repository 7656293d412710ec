/*
 * Keeps an EditText within a byte budget by estimating text size, with each emoji weighted at 8
 * and every other char at a fixed weight. When the budget is exceeded, it rewrites the text and
 * places the cursor. checkMaxLength chooses between cutting the new text down and going back to
 * the previous text.
 */
package com.navercorp.android.selective.livecommerceviewer.tools

import android.widget.EditText
import com.navercorp.android.selective.livecommerceviewer.tools.emojis.EmojiUtils
import logging.DebugLog
import com.naver.zentemex.logger.Logger2

object TextByteLimiter {
    private val logTag = TextByteLimiter::class.java.simpleName
    private const val emojiByteSize = 8

    /**
     * emoji는 8바이트, 그 외 문자는 bytesPerChar 씩 계산합니다.
     */
    private fun String.measureBytes(bytesPerChar: Int = 4): Int {
        // If countEmojis finds two and removeEmojis leaves "ab", the result is 2*8 + 2*4 = 24.
        val emojiBytes = EmojiUtils.countEmojis(this) * emojiByteSize
        val strBytes = EmojiUtils.removeEmojis(this).length * bytesPerChar
        DebugLog.log(logTag, "emojiBytes=$emojiBytes, strBytes=$strBytes, (emojisBytes + strBytes)=${emojiBytes + strBytes}")
        return emojiBytes + strBytes
    }

    /**
     * EditText의 텍스트를 str로 설정하고 커서 위치를 복원합니다.
     */
    private fun setTextKeepingCursor(editText: EditText, str: String) {
        // When the cursor is not at the end, it moves back one position. If the cursor is at the
        // end, or at position 1 or 0, it is placed at the end of the new text after setText.
        val selectionStart = if (editText.selectionStart != editText.text.length) {
            editText.selectionStart - 1
        } else {
            0
        }
        DebugLog.log(logTag, "editText.selectionStart=${editText.selectionStart}, text.length=${editText.text.length}, selectionStart=$selectionStart")
        editText.setText(str)
        editText.setSelection(if (selectionStart > 0) selectionStart else editText.text.length)
    }

    /**
     * 텍스트 변경 시 maxLengthByte 바이트를 초과하지 않도록 검사합니다.
     *
     * - before == 0: lastStr이 maxLengthByte와 같으면 lastStr로 철회하고,
     *   그렇지 않으면 str을 emoji 단위로 잘라 maxLengthByte 이내로 맞춥니다.
     * - before != 0: str이 maxLengthByte를 초과한 경우에만 lastStr로 철회합니다.
     */
    fun checkMaxLength(
        editText: EditText,
        str: String?,
        maxLengthByte: Int,
        lastStr: String,
        before: Int,
    ) {
        if (str == null) return

        try {
            if (before == 0) {
                // When lastStr is not exactly at the limit, str is rebuilt piece by piece and cut
                // at the first piece that would exceed the limit. If every piece fits, the text is
                // left untouched.
                if (lastStr.measureBytes(4) != maxLengthByte) {
                    var result = ""
                    for (eachStr in EmojiUtils.splitByEmoji(str)) {
                        if ((result + eachStr).measureBytes(4) > maxLengthByte) {
                            setTextKeepingCursor(editText, result)
                            return
                        }
                        result += eachStr
                    }
                } else {
                    setTextKeepingCursor(editText, lastStr)
                }
            } else {
                // A text at exactly the limit is kept.
                if (str.measureBytes(4) > maxLengthByte) {
                    setTextKeepingCursor(editText, lastStr)
                }
            }
        } catch (e: Throwable) {
            Logger2.error(logTag, "StringLengthChecker > checkMaxLength > editText:$editText str:$str, maxLengthByte:$maxLengthByte lastString:$lastStr, before:$before", e)
        }
    }
}
