/*
 * splitByEmoji walks the text by code point. A base code point absorbs the following modifier code
 * points and ZWJ-joined code points into one piece, and every other code point is its own piece.
 * countEmojis and removeEmojis then classify each piece by its first code point alone.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.emojis

/** Finds emoji in text, counting a sequence (modifiers, variation selectors, ZWJ joins) as one emoji. */
object EmojiUtils {

    private const val ZWJ = 0x200D

    /**
     * Any code point in these blocks starts a sequence, whether or not it renders as an emoji.
     */
    private fun isEmojiBase(cp: Int) = cp in 0x1F000..0x1FAFF || cp in 0x2600..0x27BF || cp in 0x2B00..0x2BFF

    private fun isEmojiPart(cp: Int) = cp == 0xFE0F || cp in 0x1F3FB..0x1F3FF || cp in 0xE0020..0xE007F

    /** The text cut into single characters and whole emoji sequences, in order. */
    fun splitByEmoji(text: String): List<String> {
        val pieces = mutableListOf<String>()
        var i = 0
        while (i < text.length) {
            val start = i
            val cp = text.codePointAt(i)
            i += Character.charCount(cp)
            if (isEmojiBase(cp)) {
                while (i < text.length) {
                    val next = text.codePointAt(i)
                    // Modifiers are absorbed only after a base; a stray modifier at the start of
                    // text becomes its own piece.
                    if (isEmojiPart(next)) {
                        i += Character.charCount(next)
                    } else if (next == ZWJ && i + 1 < text.length) {
                        i += 1
                        i += Character.charCount(text.codePointAt(i))
                    } else {
                        break
                    }
                }
            }
            // Each piece has at least one full code point, since i always advances by charCount. A
            // surrogate pair is never split.
            pieces.add(text.substring(start, i))
        }
        return pieces
    }

    /**
     * Only a piece starting with a base counts, so a lone modifier or lone ZWJ is kept by
     * removeEmojis and not counted.
     */
    private fun isEmoji(piece: String) = isEmojiBase(piece.codePointAt(0))

    fun countEmojis(text: String): Int = splitByEmoji(text).count { isEmoji(it) }

    fun removeEmojis(text: String): String = splitByEmoji(text).filterNot { isEmoji(it) }.joinToString("")
}
