/*
 * Extension helpers for null-tolerant string checks and conversions, URL query editing, thumbnail
 * URL shaping, count formatting and span styling. Query edits parse the text with android.net.Uri,
 * clear the query and rebuild it one parameter at a time, so parameter order is kept. Thumbnail
 * helpers pick a path by reading the server environment from ViewerUrls, and session ids come from
 * SlSessionPreferences; there is no other shared state. Most failures are caught, logged through
 * Logger2 and answered with the input, zero or an unstyled builder rather than thrown. Span
 * helpers check 0 <= start < end <= length themselves or catch the exception setSpan throws.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.extension

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.LeadingMarginSpan
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan
import android.util.Patterns
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.naver.zentemex.logger.Logger2
import resources.R
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.tools.BaselineShiftSpan
import com.navercorp.android.selective.livecommerceviewer.tools.BroadcastType
import com.navercorp.android.selective.livecommerceviewer.tools.ImageUrlBuilder
import com.navercorp.android.selective.livecommerceviewer.tools.ServerEnvironment
import com.navercorp.android.selective.livecommerceviewer.tools.ShadowStyleSpan
import com.navercorp.android.selective.livecommerceviewer.tools.TintedImageSpan
import com.navercorp.android.selective.livecommerceviewer.tools.UnderlineClickSpan
import com.navercorp.android.selective.livecommerceviewer.tools.glide.ImageSize
import com.navercorp.android.selective.livecommerceviewer.tools.preference.SlSessionPreferences
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import urls.UrlEncoder
import urls.ViewerUrls
import java.text.NumberFormat
import java.util.Locale

/**
 * Tag used by most error logs here; the span helpers makeBaseLineChangeSpan, makeTextSizeSpan and
 * appendImageSpan log under their own tags.
 */
const val LOG_TAG = "StringExtension"

/**
 * Runs block with the editable's text only when the receiver exists; empty text is still passed
 * on.
 */
fun Editable?.ifEditableNotNull(
    block: (String) -> Unit
) {
    if (this != null) {
        block.invoke(this.toString())
    }
}

/**
 * Both null and "" fall back to value; whitespace-only text is kept.
 */
fun String?.orIfEmpty(
    value: String
): String = if (this.isNullOrEmpty()) {
    value
} else {
    this
}

fun String?.startsWithHttp(): Boolean {
    return this?.lowercase(Locale.getDefault())?.startsWith("http://") ?: false
}

fun String?.isNotHttpUrl(): Boolean = !isHttpUrl()

fun String?.isHttpUrl(): Boolean = this != null && (this.lowercase(Locale.getDefault()).startsWith("http://") ||
    this.lowercase(Locale.getDefault()).startsWith("https://"))

/**
 * Unlike the standard CharSequence.isNotBlank, this accepts null and reports false for it.
 */
fun String?.isNotBlank(): Boolean {
    return !(this == null || this.isBlank())
}

fun String?.isNotEmpty(): Boolean {
    return !(this == null || this.isEmpty())
}

/**
 * Also treats the literal four-letter text "null" as missing, e.g. a value that was stringified
 * from a null field.
 */
fun String?.isBlankOrNullString(): Boolean = this == null || this.isBlank() || this == "null"

fun String?.isEmptyOrNullString(): Boolean = this == null || this.isEmpty() || this == "null"

fun String?.emptyIfBlank(): String {
    return if (this.isNullOrBlank()) {
        ""
    } else {
        this
    }
}

/**
 * Folds every run of whitespace, including tabs and newlines, into one space: "a\t\n b" becomes "a
 * b".
 */
fun String?.collapseWhitespace(): String? {
    if (this == null) return null
    if (isEmpty()) return ""
    return this.replace("\\s+".toRegex(), " ")
}

/**
 * Only runs of the space character are folded; tabs and newlines stay, which is why normalizeText
 * turns newlines into spaces first.
 */
fun String?.collapseSpaces(): String? {
    if (this == null) return null
    if (isEmpty()) return ""
    return this.replace(Regex(" +"), " ")
}

fun String.stripLineBreaks() = this.replace("\n", "")

fun String?.replaceNewlinesWithSpace(): String? = this?.replace("\n", " ")

fun String?.removeLineBreaks(): String? = this?.replace("\n", "")

/**
 * Example: "a\n  b " becomes "a   b " after newline replacement, then "a b " after collapsing,
 * then "a b" after trimming.
 */
fun String?.normalizeText(): String? =
    this
        ?.replaceNewlinesWithSpace()
        ?.collapseAndTrim()

fun String?.collapseAndTrim(): String? {
    return this.collapseSpaces()?.trim()
}

/**
 * Keeps ASCII letters and digits only, so "a-b 1é" becomes "ab1"; null gives "".
 */
fun String?.removeNonAlphanumeric(): String {
    if (this == null) {
        return ""
    }
    val nonAlphanumeric = "[^A-Za-z0-9]".toRegex()
    val alphanumericText = replace(nonAlphanumeric, "")
    return alphanumericText.filterNot { it.isWhitespace() }
}

fun String?.updateQueryParameter(key: String, value: String?): String {
    if (this == null) {
        return ""
    }
    if (value.isNullOrBlank()) {
        return this
    }

    return runCatching {
        val currentUri = Uri.parse(this)
        val queryNames = currentUri.queryParameterNames
        val newUriBuilder = currentUri.buildUpon().clearQuery()

        if (queryNames.contains(key)) {
            queryNames.forEach { queryName ->
                if (queryName == key) {
                    newUriBuilder.appendQueryParameter(queryName, value)
                } else {
                    newUriBuilder.appendQueryParameter(queryName, currentUri.getQueryParameter(queryName))
                }
            }
        } else {
            queryNames.forEach { queryName ->
                newUriBuilder.appendQueryParameter(queryName, currentUri.getQueryParameter(queryName))
            }
            newUriBuilder.appendQueryParameter(key, value)
        }

        newUriBuilder.toString()
    }.onFailure { throwable ->
        Logger2.error(
            LOG_TAG,
            "StringExtension > updateUrlParameter > url=$this, message:${throwable.message}",
            throwable
        )
    }.getOrDefault(this)
}

/**
 * Only paramName's value is rewritten: the decoded value from getQueryParameter goes through
 * UrlEncoder.encode, and a null result becomes "". Other parameters are re-added with their first
 * value. When paramName is absent, the parsed Uri's string is returned without rebuilding.
 */
fun String?.encodeQueryParameter(
    paramName: String
): String {
    if (isNullOrBlank()) {
        return ""
    }
    return runCatching {
        val currentUri = Uri.parse(this)
        val queryNames = currentUri.queryParameterNames
        val newUriBuilder = currentUri.buildUpon().clearQuery()

        if (queryNames.contains(paramName)) {
            queryNames.forEach { queryName ->
                if (queryName == paramName) {
                    newUriBuilder.appendQueryParameter(
                        queryName,
                        currentUri.getQueryParameter(paramName)?.let { UrlEncoder.encode(it) ?: "" } ?: ""
                    )
                } else {
                    newUriBuilder.appendQueryParameter(queryName, currentUri.getQueryParameter(queryName))
                }
            }
            newUriBuilder.toString()
        } else {
            currentUri.toString()
        }
    }.onFailure { throwable ->
        Logger2.error(
            LOG_TAG,
            "StringExtension > encodingSpecificParamValueIfHas > errorMessage=${throwable.message}",
            throwable
        )
    }.getOrDefault(this)
}

/**
 * A missing last segment (null) becomes "" through orIfEmpty, and any parse exception also yields
 * "".
 */
fun String.getLastPathSegment2(): String {
    return runCatching {
        Uri.parse(this).lastPathSegment.orIfEmpty("")
    }.getOrElse {
        ""
    }
}

/**
 * Plain string concatenation with no encoding. It is skipped when the exact text "key=value"
 * already occurs anywhere in the URL. Example: "a?x=1" with ("y","2") gives "a?x=1&y=2", and "a"
 * gives "a?y=2".
 */
fun String.appendQueryParameter(key: String, value: String): String {
    if (this.contains("$key=$value")) {
        return this
    }

    return if (this.contains("?")) {
        "${this}&${key}=${value}"
    } else {
        "${this}?${key}=${value}"
    }
}

/**
 * A null or blank value returns the receiver, so no empty "key=" pair is ever added.
 */
fun String.appendQueryParameterIfPresent(key: String, value: String?): String {
    if (value.isNullOrBlank()) {
        return this
    }

    return appendQueryParameter(key, value)
}

/**
 * The accepted prefixes depend on the server environment: STAGE and REAL check one pair of hosts,
 * and every other environment checks the beta pair.
 */
fun String.isImageServerThumbnailUrl(): Boolean {
    return when (ViewerUrls.getServerEnvironment()) {
        ServerEnvironment.STAGE, ServerEnvironment.REAL -> {
            this.startsWith("https://selected-images.example") ||
                this.startsWith("https://images.example/dthumb")
        }
        else -> {
            this.startsWith("https://beta-images.example/dthumb") ||
                this.startsWith("https://beta-images.example/selected")
        }
    }
}

/**
 * ImageUrlBuilder.buildServiceUrl is evaluated as the argument before valueIfTrue sees the flag; a
 * null from valueIfTrue falls back to the receiver.
 */
fun String.applyThumbnailType(type: String): String {
    val shouldApplyType = isNotBlank()

    val updatedValue = shouldApplyType.valueIfTrue(ImageUrlBuilder.buildServiceUrl(this, type))
    return updatedValue ?: this
}

/**
 * Same pattern as applyThumbnailType, but the size range is added through
 * ImageUrlBuilder.appendSizeParam.
 */
fun String.applyThumbnailRange(low: String, high: String): String {
    val shouldApplyRange = isNotBlank()
    val updatedValue = shouldApplyRange.valueIfTrue(ImageUrlBuilder.appendSizeParam(this, low, high))
    return updatedValue ?: this
}

/**
 * URLs already on the image server only get a plain "type" query parameter; any other URL goes
 * through ImageUrlBuilder.
 */
fun String.appendThumbnailType(thumbnailType: ImageSize = ImageSize.THUMBNAIL): String {
    return if (this.isImageServerThumbnailUrl()) {
        this.appendQueryParameter("type", thumbnailType.transformOptions)
    } else {
        this.applyThumbnailType(thumbnailType.transformOptions)
    }
}

fun String.ensureHttpsPrefix(): String {
    val protocolsHttp = "http"
    var modifyString = this

    if (this.startsWith(protocolsHttp).not()) {
        modifyString = "https://$this"
    }

    if (modifyString.endsWith("/").not()) {
        modifyString += "/"
    }
    return modifyString
}

fun String?.nullToEmpty(): String = this ?: ""

/**
 * Null, blank, non-numeric and out-of-range text all give 0L without logging;
 * "9223372036854775808" overflows and returns 0L.
 */
fun String?.parseLongSafe(): Long {
    return runCatching {
        this?.toLong() ?: 0L
    }.getOrDefault(0L)
}

/**
 * Null and blank return 0L silently; other unparsable text also returns 0L but is logged first.
 */
fun String?.parseLongOrZero(): Long {
    if (this == null || this.isBlank()) {
        return 0L
    }

    return try {
        this.toLong()
    } catch (e: Throwable) {
        Logger2.error(LOG_TAG, "$LOG_TAG > safeToLong > this:$this", e)
        0L
    }
}

/**
 * Int version of parseLongOrZero: "2147483648" exceeds Int range, is logged and gives 0.
 */
fun String?.parseIntOrZero(): Int {
    if (this == null || this.isBlank()) {
        return 0
    }

    return try {
        this.toInt()
    } catch (e: Throwable) {
        Logger2.error(LOG_TAG, "$LOG_TAG > safeToInt > this:$this", e)
        0
    }
}

/**
 * The catch only covers the parse; a null receiver reaches secondsToMillis as a null Long.
 */
fun String?.secondsToMillisOrZero(): Long {
    return try {
        this?.toLong().secondsToMillis()
    } catch (e: Throwable) {
        0L
    }
}

fun String?.hoursToMillisOrZero(): Long {
    return try {
        this?.toLong().hoursToMillis()
    } catch (e: Throwable) {
        0L
    }
}

fun String?.minutesToMillisOrZero(): Long {
    return try {
        this?.toLong().minutesToMillis()
    } catch (e: Throwable) {
        0L
    }
}

/**
 * A case-insensitive substring match anywhere in the text, not a host check.
 */
fun String?.isCalreDexUrl(): Boolean {
    if (this == null) {
        return false
    }
    return this.lowercase().contains("live-commerce.example")
}

/**
 * A null swipe leaves the URL unchanged; otherwise it is added through appendQueryParameter, which
 * skips duplicates.
 */
fun String.appendSwipeParameter(viewerRequestInfo: CalreDexViewerRequestInfo): String {
    val swipe = viewerRequestInfo.swipe
    return if (swipe != null) {
        appendQueryParameter(key = "swipe", value = swipe)
    } else {
        this
    }
}

/**
 * Counts from 10000 to 99999 keep one decimal of the ten-thousand unit. Example: 12345 gives
 * thousands 12, so the result is "1.2만"; 20000 gives thousands 20, so the result is "2만". From
 * 100000 up there is no decimal: 150000 gives "15만". Negative values are returned as plain digits.
 */
fun Int.formatCount(): String {
    return when {
        this < 0 -> this.toString()
        this < 10000 -> this.formatWithComma()
        this < 100000 -> {
            val thousands = this / 1000
            if (thousands % 10 == 0) {
                "${thousands / 10}만"
            } else {
                "${thousands / 10}.${thousands % 10}만"
            }
        }
        else -> "${this / 10000}만"
    }
}

/**
 * Locale.US fixes the grouping separator to a comma whatever the device locale: 1234 gives
 * "1,234".
 */
fun Int.formatWithComma(): String {
    return NumberFormat.getInstance(Locale.US).format(this)
}

/**
 * Finds the first web URL match anywhere, then requires the matched text to occur at index 0.
 */
fun String.startsWithWebUrl(): Boolean {
    val matcher = Patterns.WEB_URL.matcher(this)
    if (matcher.find()) {
        return this.indexOf(matcher.group()) == 0
    }
    return false
}

fun String?.getViewerType(): BroadcastType? {
    return try {
        val pathSegment = Uri.parse(this).pathSegments?.firstOrNull()
        when (pathSegment) {
            "lives" -> BroadcastType.LIVE
            "replays" -> BroadcastType.REPLAY
            "shortclips" -> BroadcastType.SHORT_CLIP
            else -> null
        }
    } catch (e: Throwable) {
        Logger2.error(LOG_TAG, "getViewerType > $this > message:${e.message}", e)
        null
    }
}

/**
 * With no stored session id the URL is returned unchanged; otherwise the id's value is added as
 * slSessionId.
 */
fun String.appendSessionId(): String {
    val slSessionId = SlSessionPreferences.slSessionId ?: return this
    return appendQueryParameter("slSessionId", slSessionId.value)
}

/**
 * The JvmName is needed because this extension and the top-level ifNotBlank below would both
 * compile to the same JVM signature (String, Function1).
 */
@JvmName("ifNotBlankExt")
fun String?.ifNotBlank(block: (String) -> Unit) = ifNotBlank(this, block)

/**
 * block receives s smart-cast to non-null, and it runs only for text with a non-whitespace
 * character.
 */
fun ifNotBlank(s: String?, block: (String) -> Unit) {
    if (s.isNullOrBlank()) return
    block(s)
}

/**
 * An invalid range or a null builder leaves the receiver as it was; the same builder instance is
 * returned.
 */
fun SpannableStringBuilder?.setSuperscriptSpan(
    start: Int,
    end: Int,
): SpannableStringBuilder? {
    if (this != null && start < end && start >= 0 && end <= length) {
        setSpan(
            SuperscriptSpan(),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return this
}

/**
 * Returns a new builder in every case; only the first occurrence of target is bolded.
 */
fun String.makeBoldMatchSpannable(
    target: String
): SpannableStringBuilder {
    if (this.isBlank() || target.isBlank() || !this.contains(target)) {
        return SpannableStringBuilder(this)
    }

    val spannable = SpannableStringBuilder(this)
    spannable.setSpanFromString(target)
    return spannable
}

/**
 * Mutates the receiver in place: "a b a" with target "a" bolds 0..1 only.
 */
fun SpannableStringBuilder.setSpanFromString(
    target: String,
): SpannableStringBuilder {
    if (this.isNotBlank() && target.isNotBlank() && this.contains(target)) {
        val startIndex = this.indexOf(target)
        val endIndex = startIndex + target.length

        this.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return this
}

fun String.makeBoldColoredSpan(
    context: Context,
    target: String,
    @ColorRes resourceId: Int,
): SpannableString {
    if (this.isBlank() || target.isBlank()) {
        return SpannableString(this)
    }

    // Styling covers the first occurrence of target; text without target is returned unstyled.
    val startIndex = this.indexOf(target)
    if (startIndex == -1) {
        return SpannableString(this)
    }
    return SpannableString(this).apply {
        setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            startIndex + target.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    resourceId
                )
            ),
            startIndex,
            startIndex + target.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

/**
 * An invalid range makes setSpan throw; the exception is logged and the builder comes back without
 * the span. The baseline value is converted with floatToPx before it is used.
 */
fun CharSequence?.makeBaseLineChangeSpan(
    baseLine: Float,
    start: Int,
    end: Int,
    flag: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
): SpannableStringBuilder {
    val builder = SpannableStringBuilder(this)
    try {
        builder.setSpan(BaselineShiftSpan(baseLine.floatToPx()), start, end, flag)
    } catch (e: Throwable) {
        Logger2.error("makeBaseLineChangeSpan", "makeBaseLineChangeSpan error > $this > start:$start end:$end > flag:$flag", e)
    }
    return builder
}

/**
 * A non-null receiver always yields a new builder, which is unstyled when the range fails the
 * check.
 */
fun CharSequence?.toColorSpannable(
    @ColorRes colorRes: Int,
    start: Int,
    end: Int
): SpannableStringBuilder? {
    if (this == null) {
        return null
    }
    if (start < end && start >= 0 && end <= length) {
        val builder = SpannableStringBuilder(this)
        builder.setSpan(
            ForegroundColorSpan(ResourceUtil.getColor(colorRes)),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }
    return SpannableStringBuilder(this)
}

// Appends "..." once the text reaches maxLength characters
fun String?.ellipsize(maxLength: Int): String {
    // Null and blank give "". Example: "abcdef" with maxLength 3 gives "abc...", and "abc" with
    // maxLength 3 gives "abc...".
    if (this.isNullOrBlank()) {
        return ""
    }
    return if (length >= maxLength) {
        substring(0, maxLength) + "..."
    } else {
        this
    }
}

/**
 * The shadow covers the whole text, 0..length; a failure is logged and the unstyled builder is
 * returned.
 */
fun CharSequence?.makeShadowSpan(
    radius: Float,
    dx: Float,
    dy: Float,
    @ColorInt color: Int,
    flag: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
): SpannableStringBuilder {
    if (this == null) {
        return SpannableStringBuilder("")
    }
    val builder = SpannableStringBuilder(this)
    try {
        builder.setSpan(ShadowStyleSpan(radius, dx, dy, color), 0, length, flag)
    } catch (e: Throwable) {
        Logger2.error(
            LOG_TAG,
            "StringExtension > makeShadowSpan message:${e.message} > radius:$radius > dx:$dx > dy:$dy > color:$color > flag:$flag",
            e
        )
    }
    return builder
}

/**
 * textSize is converted with intToPx before AbsoluteSizeSpan; an invalid range is logged and the
 * span is skipped.
 */
fun CharSequence?.makeTextSizeSpan(
    textSize: Int,
    start: Int,
    end: Int,
    flag: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
): SpannableStringBuilder {
    val builder = SpannableStringBuilder(this)
    try {
        builder.setSpan(AbsoluteSizeSpan(textSize.intToPx()), start, end, flag)
    } catch (e: Throwable) {
        Logger2.error("makeTextSizeSpan", "makeTextSizeSpan error > $this > start:$start end:$end > flag:$flag", e)
    }
    return builder
}

/**
 * Null or blank input returns a fresh empty builder rather than the receiver. Only the first
 * occurrence of clickableText gets the span, and a missing text returns the receiver untouched.
 */
fun SpannableStringBuilder?.setClickableSpan(
    context: Context,
    @ColorRes color: Int?,
    clickableText: String,
    action: () -> Unit
): SpannableStringBuilder {
    if (this.isNullOrBlank()) {
        return SpannableStringBuilder()
    }
    val startIndex = indexOf(clickableText)
    if (startIndex == -1) {
        return this
    }
    setSpan(UnderlineClickSpan(context, color, action), startIndex, startIndex + clickableText.length, 0)
    return this
}

/**
 * Same as setClickableSpan, but the span goes on a new builder copied from the string, with a
 * default clickable colour resource.
 */
fun String?.makeClickableSpan(
    context: Context,
    @ColorRes color: Int? = R.color.clickable_text,
    clickableText: String,
    action: () -> Unit
): SpannableStringBuilder {
    if (this.isNullOrBlank()) {
        return SpannableStringBuilder()
    }
    val builder = SpannableStringBuilder(this)
    val startIndex = indexOf(clickableText)
    if (startIndex == -1) {
        return builder
    }
    builder.setSpan(UnderlineClickSpan(context, color, action), startIndex, startIndex + clickableText.length, 0)
    return builder
}

/**
 * A null context also skips the span; the receiver is returned either way.
 */
fun SpannableStringBuilder?.appendDrawableSpan(
    context: Context?,
    @DrawableRes drawableRes: Int,
    start: Int,
    end: Int
): SpannableStringBuilder? {
    if (this != null && start < end && start >= 0 && end <= length && context != null) {
        setSpan(TintedImageSpan(context, drawableRes), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return this
}

/**
 * Same checks as appendDrawableSpan; the tint colour is passed on to TintedImageSpan.
 */
fun SpannableStringBuilder?.appendTintedDrawableSpan(
    context: Context?,
    @DrawableRes drawableRes: Int,
    @ColorInt tintColor: Int,
    start: Int,
    end: Int
): SpannableStringBuilder? {
    if (this != null && start < end && start >= 0 && end <= length && context != null) {
        setSpan(TintedImageSpan(context, drawableRes, tintColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return this
}

/**
 * Unlike the drawable variants, an invalid range or a null receiver returns null instead of the
 * builder.
 */
fun SpannableStringBuilder?.appendColorResSpan(
    @ColorRes colorRes: Int,
    start: Int,
    end: Int
): SpannableStringBuilder? {
    if (this != null && start < end && start >= 0 && end <= length) {
        setSpan(
            ForegroundColorSpan(ResourceUtil.getColor(colorRes)),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return this
    }
    return null
}

/**
 * Color.parseColor throws IllegalArgumentException for unknown colour text; that is logged and the
 * receiver is still returned without the span. Only a bad range or a null receiver gives null.
 */
fun SpannableStringBuilder?.appendColoredSpan(
    colorString: String,
    start: Int,
    end: Int
): SpannableStringBuilder? {
    if (this != null && start < end && start >= 0 && end <= length) {
        try {
            setSpan(
                ForegroundColorSpan(Color.parseColor(colorString)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Throwable) {
            Logger2.error(
                LOG_TAG,
                "appendColoredSpan > colorString:$colorString > start:$start > end:$end > message:${e.message}",
                e
            )
        }
        return this
    }
    return null
}

/**
 * There is no range check here; setSpan failures are caught and logged, and the receiver is
 * returned.
 */
fun SpannableStringBuilder.appendImageSpan(
    context: Context,
    @DrawableRes drawableRes: Int,
    start: Int,
    end: Int,
    flag: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
): SpannableStringBuilder {
    try {
        setSpan(ImageSpan(context, drawableRes), start, end, flag)
    } catch (e: Throwable) {
        Logger2.error("ImageSpan", "appendImageSpan error > this:$this > start:$start, end:$end > flag:$flag", e)
    }
    return this
}

/**
 * Both bounds may equal length, so appending at the end works: "abc" with (1, 2, "X") gives "aXc",
 * and (3, 3, "d") gives "abcd". A bad range returns the text unchanged.
 */
fun String?.replaceRangeSafe(start: Int, end: Int, replacement: String): String {
    if (this == null) {
        return ""
    }
    return if (start in 0..length && end in 0..length && start <= end) {
        replaceRange(start, end, replacement).toString()
    } else {
        this
    }
}

/**
 * Blank text returns as it is (null becomes ""). start must be below length, so "hello" with (1,
 * 3) gives "el", while (5, 5) returns "hello" whole.
 */
fun String?.substringSafe(start: Int, end: Int): String {
    if (this.isNullOrBlank()) {
        return this ?: ""
    }
    return if (start >= 0 && start < length && end in 0..length && end - start >= 0) {
        substring(start, end)
    } else {
        this
    }
}

/**
 * SPAN_INCLUSIVE_INCLUSIVE makes text later inserted at either edge take the same size. An invalid
 * range returns null.
 */
fun SpannableStringBuilder?.appendTextSizeSpan(
    @DimenRes dimenRes: Int,
    start: Int,
    end: Int
): SpannableStringBuilder? {
    if (this != null && start < end && start >= 0 && end <= length) {
        setSpan(
            AbsoluteSizeSpan(ResourceUtil.getDimensionPixelSize(dimenRes)),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return this
    }
    return null
}

/**
 * The first-line and following-line margins go through intToPx and cover the whole text.
 */
fun String?.makeLeadingMarginSpan(firstMargin: Int, restMargin: Int): SpannableString {
    val spannable = SpannableString(this)
    spannable.setSpan(
        LeadingMarginSpan.Standard(firstMargin.intToPx(), restMargin.intToPx()),
        0,
        spannable.length,
        0
    )
    return spannable
}

/** Puts [colorRes] over [start]..[end]; a builder receiver is changed in place. Null for null text or a bad range. */
fun CharSequence?.applyColorResource(@ColorRes colorRes: Int, start: Int, end: Int): SpannableStringBuilder? =
    (this as? SpannableStringBuilder ?: this?.let { SpannableStringBuilder(it) }).appendColorResSpan(colorRes, start, end)

/**
 * Alias of applyColorResource, so a SpannableStringBuilder receiver is changed in place.
 */
fun CharSequence?.setForegroundColorSpan(@ColorRes color: Int, start: Int, end: Int): SpannableStringBuilder? =
    applyColorResource(color, start, end)

/** Puts [drawableRes] over [start]..[end]; a builder receiver is changed in place. */
fun CharSequence?.setDrawableSpan(context: Context?, @DrawableRes drawableRes: Int, start: Int, end: Int): SpannableStringBuilder? =
    (this as? SpannableStringBuilder ?: this?.let { SpannableStringBuilder(it) }).appendDrawableSpan(context, drawableRes, start, end)
