/*
 * Detects URL-like words in plain text and turns them into clickable spans. isUrl adds an https
 * scheme when one is missing, parses the host and accepts it only if the host ends with one of
 * domainSuffixes. buildClickableText splits text into words and whitespace, wraps each accepted
 * word in a ClickableUrlSpan and joins the pieces back. findFirstUrl applies the same test to
 * whitespace-split tokens.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.utils

import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt
import logger.AppLogger

object UrlUtils {

    private val domainSuffixes = listOf(
        ".com",
        ".me",
        ".net",
        ".kr",
        ".site",
        ".org",
        ".info",
        ".xyz",
        ".tw",
        ".co.kr",
        ".pe.kr",
    )

    private fun isUrl(urlString: String): Boolean {
        val urlStringWithScheme = if (!urlString.startsWith("https://") && !urlString.startsWith("http://")) {
            "https://$urlString"
        } else {
            urlString
        }
        val host = Uri.parse(urlStringWithScheme).host
        if (host.isNullOrEmpty()) {
            return false
        }
        // endsWith is case-sensitive, and trailing punctuation stays in the host, so 'shop.com,'
        // is rejected.
        return domainSuffixes.any { host.endsWith(it) }
    }

    fun buildClickableText(targetString: String?, @ColorInt textColor: Int? = null, onUrlClick: ((url: String) -> Unit)? = null): SpannableStringBuilder {
        // Blank input returns an empty builder, which also keeps the reduce below from seeing an
        // empty list.
        if (targetString.isNullOrBlank()) {
            return SpannableStringBuilder()
        }

        // The lookarounds split at both edges of each whitespace character without consuming it.
        // 'see a.com now' gives 'see', ' ', 'a.com', ' ', 'now', and joining these restores the
        // text exactly.
        val splitStringList = targetString.split("(?<=\\s)|(?=\\s)".toRegex())
        val spannableStrings = splitStringList.map {
            val spannableString = SpannableStringBuilder(it)
            if (isUrl(it)) {
                try {
                    spannableString.setSpan(
                        ClickableUrlSpan(onUrlClick, it, textColor),
                        0,
                        it.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                } catch (e: Throwable) {
                    AppLogger.error(UrlUtils::class.java.simpleName, "UrlUtils > getClickableUrlString > targetString=$targetString, URL=$it, message=${e.message}", e)
                }
            }
            spannableString
        }

        // reduce appends into the first piece's builder, and append copies each piece's spans
        // along with its text.
        return spannableStrings.reduce { acc, spannableString ->
            acc.append(spannableString)
        }
    }

    // Returns the first whitespace-separated token that looks like a URL.
    fun findFirstUrl(targetString: String): String? {
        // Consecutive whitespace yields empty tokens, which isUrl rejects because they have no
        // host.
        val split = targetString.split("\\s".toRegex())
        return split.firstOrNull { isUrl(it) }
    }

    private class ClickableUrlSpan(private val onUrlClick: ((url: String) -> Unit)?, private val url: String, private val textColor: Int?) : ClickableSpan() {
        override fun onClick(widget: View) {
            onUrlClick?.invoke(url)
        }

        /**
         * super applies the paint's link color and underline. A non-null textColor then overrides
         * only the color.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            textColor?.let {
                ds.color = it
            }
        }
    }
}
