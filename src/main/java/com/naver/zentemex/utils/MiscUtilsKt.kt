/*
 * Top-level helpers used across the program, grouped by area: view-tree geometry and search, URI
 * building and query editing, stream and byte handling, gzip-plus-Base64 text packing, guarded
 * service starts, and text formatting for logs. Most functions stand alone. The view-offset
 * functions form a chain: distanceTo calls leastCommonParent and offsetFrom, and offsetFrom calls
 * computeOffset, which sums left/top values into a scratch array from currentThreadOffset. hexDump
 * collects the lines that hexDumpLines emits. decompressFromBase64 guards its input with isBase64,
 * which reads the lazily built base64Chars set.
 */
@file:JvmName("MiscUtilsKt")

package com.naver.zentemex.utils

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.util.UriUtil
import com.naver.zentemex.videoadvertise.AdPlayer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.InputStream
import java.io.StringReader
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import org.json.JSONArray
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

/**
 * The characters '!' through '~' in code order. isPrintableAscii tests membership with a linear
 * scan of this string.
 */
private const val PRINTABLE_ASCII = "!\"#\$%&'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_`abcdefghijklmnopqrstuvwxyz{|}~"

/**
 * A two-slot [x, y] scratch array reused by computeOffset on the main thread, so repeated offset
 * queries there allocate nothing.
 */
private val mainThreadOffset = intArrayOf(0, 0)

/**
 * The standard Base64 alphabet plus the '=' padding; the set is built once, on the first isBase64
 * call. '-' and '_' are not members, so text encoded with the URL-safe alphabet fails isBase64.
 */
private val base64Chars: Set<Char> by lazy {
    ('a'..'z')
            .asSequence()
            .plus(('A'..'Z'))
            .plus(('0'..'9'))
            .plus(listOf('/', '+', '='))
            .toSet()
}

// The main thread reuses a shared buffer; other threads get a fresh one.
internal fun currentThreadOffset() = if (Looper.myLooper() == Looper.getMainLooper()) {
    // This is returned with whatever the last caller left in it, so users must zero it first, as
    // computeOffset does.
    mainThreadOffset
} else {
    // Each call off the main thread gets its own array, so concurrent callers never write into the
    // same buffer.
    intArrayOf(0, 0)
}

/**
 * The result is the sum of left/top of this view and of each ancestor below parent. For example, a
 * view at left 10 inside a group at left 30 that sits directly in parent gives x = 40.
 */
fun View.offsetFrom(parent: View): Point =
        Point().also { offsetFrom ->
            computeOffset(parent, offsetFrom)
        }

/**
 * The result is the position of view minus the position of this view. With useRelative it first
 * tries layout positions measured from a shared ancestor, and otherwise uses window coordinates.
 */
fun View.distanceTo(view: View, useRelative: Boolean = false): Point {
    fun computeRelativeOffset(from: View, to: View): Point? {
        // This is null when the two views share no ancestor, for example when they are in
        // different hierarchies; the caller then falls back to window coordinates.
        val parent = from.leastCommonParent(to) ?: return null
        val fromOffset = from.offsetFrom(parent)
        val toOffset = to.offsetFrom(parent)
        // Example: from at (10, 20) and to at (40, 25) relative to the common parent gives (30,
        // 5).
        return Point(toOffset.x - fromOffset.x, toOffset.y - fromOffset.y)
    }

    fun computeWindowOffset(from: View, to: View): Point {
        // getLocationInWindow fills the two slots with x and y.
        val fromLocation = IntArray(2).also { from.getLocationInWindow(it) }
        val toLocation = IntArray(2).also { to.getLocationInWindow(it) }
        return Point(toLocation[0] - fromLocation[0], toLocation[1] - fromLocation[1])
    }

    return if (useRelative) {
        computeRelativeOffset(this, view) ?: computeWindowOffset(this, view)
    } else {
        computeWindowOffset(this, view)
    }
}

/**
 * The result is written into the caller's Point rather than returned.
 */
fun View.computeOffset(parent: View, offset: Point) {
    // Sums the positions of the view and its ancestors up to the given parent.
    fun accumulateOffset(view: View, parent: View, offsets: IntArray) {
        // The walk stops at parent, so parent's own left/top are not counted. If parent is not an
        // ancestor, the walk runs to the top of the hierarchy.
        if (view == parent) return
        offsets[0] += view.left
        offsets[1] += view.top
        (view.parent as? View)?.let { accumulateOffset(it, parent, offsets) }
    }

    // The scratch buffer is zeroed first because on the main thread it still holds the previous
    // call's sums.
    currentThreadOffset().also { offsets ->
        offsets[0] = 0
        offsets[1] = 0
        accumulateOffset(this, parent, offsets)
        // The values are copied out now because the next call on the main thread overwrites the
        // shared buffer.
        offset.set(offsets[0], offsets[1])
    }
}

/**
 * block runs on a builder seeded from this Uri, and the built result is a new Uri.
 */
inline fun Uri.buildUri(block: Uri.Builder.() -> Unit) =
        buildUpon().run { apply(block).build() }

/**
 * Surrounding whitespace is trimmed before parsing.
 */
fun String.parseUri(): Uri =
        trim().let(Uri::parse)


/**
 * A null receiver, or any exception while parsing, yields Uri.EMPTY.
 */
fun String?.parseUriOrEmpty(): Uri =
        runCatching { this?.parseUri() ?: Uri.EMPTY }.getOrDefault(Uri.EMPTY)

/**
 * The stream is read in 4 KB chunks until read returns -1. The stream is not closed here.
 */
fun InputStream.readAsByteArray(): ByteArray {
    val buffer = ByteArray(4096)
    val output = ByteArrayOutputStream()
    var count = read(buffer)
    while (count != -1) {
        output.write(buffer, 0, count)
        count = read(buffer)
    }
    return output.toByteArray()
}

/**
 * The decoder from newDecoder reports malformed or truncated input by throwing, which is caught
 * and returned as false. This includes a length that cuts a multi-byte character in half. A length
 * larger than the array also throws, from wrap, and gives false.
 */
fun ByteArray.canBeUtf8Text(length: Int = this.size): Boolean =
        Charset.forName("UTF-8").newDecoder().let { decoder ->
            try {
                decoder.decode(ByteBuffer.wrap(this, 0, length))
                true
            } catch (e: Exception) {
                false
            }
        }

/**
 * The whole stream is decoded as UTF-8. The String constructor replaces malformed bytes rather
 * than failing.
 */
fun InputStream.readAsString(): String {
    return String(readAsByteArray(), Charsets.UTF_8)
}

typealias Fraction = Pair<Int, Int>

/**
 * Euclid's algorithm leaves the gcd in numerator, and both original parts are divided by it.
 * Example: (6, 4) goes to (4, 2), then (2, 0), so the gcd is 2 and the result is (3, 2).
 */
fun Fraction.reduceFraction(): Fraction {
    var numerator = this.first
    var denominator = this.second
    while (denominator != 0) {
        // This is a swap step: the new denominator is old numerator % old denominator, and the new
        // numerator is the old denominator.
        denominator = numerator.also {
            numerator = denominator
        } % denominator
    }
    return Fraction(this.first / numerator, this.second / numerator)
}

fun Closeable.closeQuietly() {
    // Any exception thrown by close is discarded.
    runCatching { this.close() }
}

/**
 * True for null or for the literal text "null".
 */
fun isNullString(value: String?): Boolean = isNullOrEquals(value, "null")

fun isNullOrEquals(value: String?, other: String): Boolean =
        value == null || value == other

/**
 * Only text that, once trimmed, is wrapped in braces or brackets is reparsed, and org.json's
 * toString writes it back in compact form. Malformed JSON throws JSONException, and any other text
 * comes back trimmed.
 */
fun String.removeJsonWhiteSpace(): String {
    return trim().let { t ->
        when {
            t.startsWith('{') && t.endsWith('}') -> JSONObject(this).toString()
            t.startsWith('[') && t.endsWith(']') -> JSONArray(this).toString()
            else -> t
        }
    }
}

/**
 * The text is gzip-compressed as UTF-8 and then Base64-encoded. Empty input is returned unchanged,
 * with no gzip header.
 */
fun String.compressToBase64(flags: Int = Base64.NO_WRAP): String =
        if (this.isEmpty()) {
            this
        } else {
            ByteArrayOutputStream().let { os ->
                GZIPOutputStream(os).let { gzipOs ->
                    gzipOs.write(toByteArray(Charsets.UTF_8))
                    // The stream is closed before its bytes are read because GZIPOutputStream
                    // writes its trailer on close; reading first would give truncated data.
                    gzipOs.close()
                    Base64.encodeToString(os.toByteArray(), flags)
                }
            }
        }

/**
 * This reverses compressToBase64. The require throws IllegalArgumentException for non-alphabet
 * characters unless allowNonBase64 is set, for example for input encoded with the URL-safe flag.
 */
fun String.decompressFromBase64(allowNonBase64: Boolean = false, flags: Int = Base64.NO_WRAP): String {
    require(allowNonBase64 || this.isBase64()) { "Base64 only" }
    return Base64.decode(this, flags).let { byteArray ->
        ByteArrayInputStream(byteArray).let { os ->
            GZIPInputStream(os).let { gzipOs ->
                gzipOs.readAsString().also {
                    gzipOs.close()
                }
            }
        }
    }
}

/**
 * This returns false without trying when no service matches the intent, because && short-circuits.
 * Any exception from the start call also yields false. ContextCompat picks startForegroundService
 * on API 26 and later, and startService before that.
 */
fun Context.startForegroundServiceSafe(intent: Intent): Boolean {
    return packageManager.queryIntentServices(intent, 0).size != 0
            && try {
                ContextCompat.startForegroundService(this, intent)
                true
            } catch (e: Exception) {
                false
            }
}

/**
 * This follows the same rule as startForegroundServiceSafe but always uses startService.
 */
fun Context.startServiceSafe(intent: Intent): Boolean {
    return packageManager.queryIntentServices(intent, 0).size != 0
            && try {
                startService(intent)
                true
            } catch (e: Exception) {
                false
            }
}

fun AtomicBoolean.isFalse(): Boolean {
    return !this.get()
}

/**
 * Blank lines are dropped and the rest are trimmed. Example: "  a\n\n b " gives "a\nb".
 */
fun String.joinNonBlankLines(separator: String = "\n"): String {
    return this.lines().filter { !it.isBlank() }.joinToString(separator) { it.trim() }
}

/**
 * An empty string returns true.
 */
fun String.isBase64(): Boolean {
    return all { it in base64Chars }
}

fun String.substringBetween(
        begin: String,
        end: String,
        excludeBegin: Boolean = true,
        excludeEnd: Boolean = true
): String {
    // The begin marker is cut first, and the end marker is then searched in what remains. Example:
    // "x[ab]y" with "[" and "]" gives "ab"; with excludeBegin = false it gives "[ab". A missing
    // marker leaves that side uncut.
    return this.let {
        val index = it.indexOf(begin)
        // A marker at the very start (index 0) is found like any other; only -1 means not found.
        if (index >= 0) it.substring(if (excludeBegin) index + begin.length else index) else it
    }.let {
        val index = it.indexOf(end)
        // The end marker is searched in the already-trimmed string; as above, a match at index 0
        // is found too.
        if (index >= 0) it.substring(0, if (excludeEnd) index else index + end.length) else it
    }
}

fun isPrintableAscii(char: Char): Boolean {
    return char in PRINTABLE_ASCII
}

/**
 * Code points above 0xffff return false. Within that range, only the characters in PRINTABLE_ASCII
 * return true, so every non-ASCII character returns false.
 */
fun isPrintableCodePoint(codePoint: Int): Boolean {
    return when (codePoint) {
        in 0x0000..0xffff -> isPrintableAscii(codePoint.toChar())
        else -> false
    }
}

/**
 * The query is cleared and rebuilt from the parameters whose names are not listed.
 * getQueryParameter returns only the first value for a name, so a repeated parameter that is kept
 * ends up with just its first value.
 */
fun Uri.removeQueryParameters(vararg paramNames: String): Uri {
    val parameterNames = queryParameterNames
    return parameterNames.map { it to getQueryParameter(it) }
            .let { parameters ->
                buildUpon()
                        .clearQuery()
                        .apply {
                            parameters.forEach { parameter ->
                                if (parameter.first !in paramNames) {
                                    appendQueryParameter(parameter.first, parameter.second)
                                }
                            }
                        }
            }.build()
}

fun String.isEnclosedBy(prefix: String, suffix: String): Boolean {
    return this.startsWith(prefix) && this.endsWith(suffix)
}

/**
 * Names are matched exactly and case-sensitively. A null name, or no match, gives null.
 */
inline fun <reified T : Enum<*>> enumByNameOrNull(name: String?): T? {
    return name?.let { T::class.java.enumConstants?.find { enumValue -> enumValue.name == it } }
}

/**
 * In UriUtil.resolveToUri the first argument is the base, so here this is the base and
 * referenceUri is resolved against it.
 */
fun Uri.resolveUri(referenceUri: Uri): Uri =
        UriUtil.resolveToUri(this.toString(), referenceUri.toString())

/**
 * As in resolveUri, this string is the base and referenceUri is resolved against it.
 */
fun String.resolveUriString(referenceUri: String): String =
        UriUtil.resolveToUri(this, referenceUri).toString()

/**
 * Directories are always descended, and the predicate is tested only on non-directories. A
 * directory whose listFiles returns null contributes nothing. The result list is allocated only
 * once a match is found.
 */
fun File.listFilesRecursively(predicate: (File) -> Boolean): List<File> {
    return if (this.isDirectory) {
        var result: MutableList<File>? = null
        listFiles()?.forEach { file ->
            val found = file.listFilesRecursively(predicate)
            if (found.isNotEmpty()) {
                (result ?: mutableListOf<File>().also { result = it }).addAll(found)
            }
        }
        result ?: listOf()
    } else if (predicate(this)) {
        listOf(this)
    } else {
        listOf()
    }
}

/**
 * A cut result is maxLength + 3 characters long. Example: a 25-character string gives its first 20
 * characters plus "...".
 */
fun String.ellipsize(maxLength: Int = 20): String {
    return if (this.length <= maxLength) {
        this
    } else {
        this.take(maxLength) + "..."
    }
}

fun String.takeIfNotEmpty(): String? {
    return if (this.isEmpty()) null else this
}

/**
 * The search is depth-first and starts with this view itself.
 */
inline fun <T : View> View.findViewOfType(clazz: Class<T>): T? {
    return findViewMatching { clazz.isInstance(it) } as? T
}

/**
 * The search starts at the parent, so this view is never returned.
 */
inline fun <T : ViewGroup> View.findParentOfType(clazz: Class<T>): T? {
    return findParentMatching(clazz::isInstance) as? T
}

/**
 * Pairs with null values are skipped, and other values are added through toString.
 */
inline fun Uri.Builder.appendQueries(vararg queryPairs: Pair<String, Any?>): Uri.Builder {
    return queryPairs.fold(this) { builder, queryPair ->
        builder.appendQuery(queryPair.first, queryPair.second?.toString())
    }
}

inline fun Uri.Builder.appendQueryPair(pair: Pair<String, Any?>): Uri.Builder {
    return appendQuery(pair.first, pair.second?.toString())
}

fun Uri.Builder.appendQuery(key: String, value: String?): Uri.Builder {
    return if (value == null) this else this.appendQueryParameter(key, value)
}

/**
 * Example: "a/b/c.mp4" gives "c.mp4", and a trailing slash gives "".
 */
fun String.lastPathSegment(): String {
    return this.let {
        val index = it.lastIndexOf('/')
        if (index < 0) it else it.substring(index + 1)
    }
}

/**
 * Examples: "en_US", or just "en" when the country is empty.
 */
fun Locale.languageAndCountry() = country.let { country ->
    StringBuilder()
            .apply {
                append(language)
                if (country.isNotEmpty()) {
                    append('_').append(country)
                }
            }
            .toString()
}

/**
 * A fixed locale avoids locale-specific case rules, such as the Turkish dotted i.
 */
fun String.toLowerCaseUs() = lowercase(Locale.US)

fun String.toUpperCaseUs() = uppercase(Locale.US)

/**
 * The product is an Int, so the input must stay within Int range after multiplying; for megabytes
 * that means at most 2047.
 */
inline fun kilobytes(num: Int) = num * 1024

inline fun megabytes(num: Int) = num * 1024 * 1024

/**
 * Example: 1500 gives 1.5.
 */
inline fun Int.millisToSeconds(): Double = (toDouble() / 1000)

/** The inverse of [secondsToMillisInt]: a value in thousandths back to units. */
fun Int.millisToSecondsDouble(): Double = toDouble() / 1000

/** A value in units to thousandths, rounded down to an Int (e.g. 2.5 gives 2500). */
fun Double.secondsToMillisInt(): Int = (this * 1000).toInt()

/**
 * The result is truncated toward zero. Example: 1.9999 gives 1999.
 */
fun secondsToMillis(seconds: Double): Int = (seconds * 1000).toInt()

fun secondsToMillis(seconds: Int): Int = seconds * 1000

fun <T> choose(condition: Boolean, whenTrue: T, whenFalse: T): T = if (!condition) whenFalse else whenTrue

fun File.toFileUri(): Uri {
    return Uri.fromFile(this)
}

/**
 * On ties the earliest element is kept, because only a strictly smaller value replaces it. The
 * result is null for an empty iterable, and also when the minimum element is itself null.
 */
inline fun <T, R : Comparable<R>> Iterable<T>.minByWithValue(selector: (T) -> R): Pair<T, R>? {
    val iterator = iterator()
    if (!iterator.hasNext()) return null

    var min = iterator.next()
    var minValue = selector(min)

    while (iterator.hasNext()) {
        val e = iterator.next()
        val v = selector(e)
        if (minValue > v) {
            min = e
            minValue = v
        }
    }

    return min?.let { m ->
        m to minValue
    }
}

/**
 * The output uses two-space indentation. Input that is not a JSON object, including a JSON array,
 * is returned unchanged.
 */
fun prettyPrintJson(json: String): String {
    return try {
        JSONObject(json).toString(2)
    } catch (e: Exception) {
        json
    }
}

/**
 * Each start tag, text and end tag goes on its own line, indented by depth. Attributes stay inline
 * when their summed name-plus-value length, with 2 added per attribute, is under 80; otherwise
 * each attribute goes on its own line one level deeper. Whitespace-only text between tags also
 * gets its own line.
 */
fun prettyPrintXml(xml: String, indent: String = "  "): String {
    XmlPullParserFactory.newInstance().newPullParser().let { parser ->
        parser.setInput(StringReader(xml))

        StringBuilder().let { sb ->
            while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                // next is called before the event is read, so START_DOCUMENT is skipped, and the
                // loop ends once END_DOCUMENT has been read.
                parser.next()
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> {
                        // The root element has depth 1, so even the root is indented by one unit.
                        sb.append(indent.repeat(parser.depth))
                                .append("<" + parser.name)
                        when (parser.attributeCount) {
                            0 -> {
                                sb.append(">").append('\n')
                            }
                            1 -> {
                                sb.append(" " + parser.getAttributeName(0) + "=\"" + parser.getAttributeValue(0) + "\">").append('\n')
                            }
                            else -> {
                                // Example: a="1" b="22" gives (1+1+2) + (1+2+2) = 9, so the
                                // attributes stay on the tag's line.
                                val attributeKVLength = (0 until parser.attributeCount)
                                        .map { index ->
                                            parser.getAttributeName(index).length + parser.getAttributeValue(index).length + 2
                                        }.sum()
                                if (attributeKVLength < 80) {
                                    for (i in 0 until parser.attributeCount) {
                                        sb.append(" " + parser.getAttributeName(i) + "=\"" + parser.getAttributeValue(i) + "\"")
                                    }
                                    sb.append(">").append('\n')
                                } else {
                                    sb.append('\n')
                                    for (i in 0 until parser.attributeCount) {
                                        sb.append(indent.repeat(parser.depth + 1))
                                                .append(parser.getAttributeName(i) + "=\"" + parser.getAttributeValue(i) + "\"")
                                                .append('\n')
                                    }
                                    sb.append(indent.repeat(parser.depth))
                                            .append(">").append('\n')
                                }
                            }
                        }
                    }

                    XmlPullParser.TEXT -> {
                        sb.append(indent.repeat(parser.depth + 1))
                                .append(parser.text)
                                .append('\n')
                    }

                    XmlPullParser.END_TAG -> {
                        sb.append(indent.repeat(parser.depth))
                                .append("</" + parser.name + ">")
                                .append('\n')
                    }
                }
            }
            return sb.toString()
        }
    }
}

/**
 * The bytes are big-endian. Example: 0x01020304 gives [1, 2, 3, 4].
 */
fun Int.toBytes(): ByteArray {
    return byteArrayOf(
            (this shr 24).toByte(),
            (this shr 16).toByte(),
            (this shr 8).toByte(),
            this.toByte())
}

/**
 * This is the inverse of toBytes. It reads only the first four bytes and throws on a shorter
 * array. The first byte is not masked, so its sign becomes the sign of the result.
 */
fun ByteArray.bytesToInt(): Int {
    return (((this[0].toInt() shl 24))
            or ((this[1].toInt() and 0xff) shl 16)
            or ((this[2].toInt() and 0xff) shl 8)
            or (this[3].toInt() and 0xff))
}

/**
 * Each line holds an 8-digit hex offset, bytesPerLine hex columns (the last short line is padded
 * with spaces), and then the ASCII form with '.' for unprintable bytes. Example: length 20 gives
 * lines at offsets 0 and 0x10, and the second line shows 4 bytes.
 */
fun ByteArray.hexDumpLines(length: Int = this.size, bytesPerLine: Int = 16, printLine: (String) -> Unit) {
    val blockSize = bytesPerLine
    StringBuilder().run {
        var offset = 0
        while (offset < length) {
            val count = if (length - offset <= blockSize) length - offset else blockSize

            // One builder is reused across lines, so it is cleared for each line.
            clear()
            append(String.format("%08x ", offset))

            for (j in 0 until blockSize) {
                if (j < count) {
                    append(String.format(" %02x", this@hexDumpLines[offset + j]))
                } else {
                    append("   ")
                }
            }

            append(' ')

            for (j in 0 until count) {
                val c = this@hexDumpLines[offset + j].toInt()
                // Bytes are signed, so values above 127 arrive negative and print as '.'.
                if (c < 32 || c > 126) {
                    append('.')
                } else {
                    append(c.toChar())
                }
            }

            toString().apply(printLine)

            offset += blockSize
        }
    }
}

/**
 * A newline is added after each line, including the last one.
 */
fun ByteArray.hexDump(length: Int = this.size, bytesPerLine: Int = 16): String {
    return StringBuilder().also { sb ->
        hexDumpLines(length, bytesPerLine) { lineString -> sb.append(lineString).append('\n') }
    }.toString()
}

/**
 * The search starts at the immediate parent and ends with null at the first ancestor that is not a
 * ViewGroup.
 */
fun View.findParentMatching(predicate: (ViewGroup) -> Boolean): ViewGroup? {
    var p: View? = this
    while (true) {
        p = p?.parent as? ViewGroup ?: return null
        if (predicate(p)) return p
    }
}

/**
 * This is a pre-order depth-first search; the first match returned is the highest and leftmost
 * one.
 */
fun View.findViewMatching(predicate: (View) -> Boolean): View? {
    if (predicate(this)) {
        return this
    }
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            this.getChildAt(i)?.apply {
                findViewMatching(predicate)?.let { return it }
            }
        }
    }
    return null
}

/**
 * Views are visited in the same pre-order as forEachView, including this view.
 */
fun View.forEachViewGroup(action: (ViewGroup) -> (Unit)) {
    this.forEachView {
        if (it is ViewGroup) {
            action(it)
        }
    }
}

/**
 * The action runs on this view before its children, recursively.
 */
fun View.forEachView(action: (View) -> (Unit)) {
    action(this)
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            this.getChildAt(i)?.forEachView(action)
        }
    }
}

fun ViewGroup.forEachChildView(action: (View) -> (Unit)) {
    for (i in 0 until childCount) {
        this.getChildAt(i)?.let(action)
    }
}

/**
 * This view is counted too. Example: a group with two leaf children gives 3.
 */
fun View.countNodes(): Int {
    var count = 1
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            count += getChildAt(i).countNodes()
        }
    }
    return count
}

/**
 * The iterable is snapshotted with toList. prev is null at index 0 and next is null at the last
 * index, which callers cannot tell apart from a null neighbour item.
 */
inline fun <T> Iterable<T>.forEachNeighbored(action: (Int, item: T?, prev: T?, next: T?) -> Unit) {
    this.toList().let { items ->
        items.forEachIndexed { index, item ->
            action(index, item, items.getOrNull(index - 1), items.getOrNull(index + 1))
        }
    }
}

/**
 * Each elementAtOrNull walks the sequence again from the start, so the sequence must be iterable
 * more than once, and the cost grows quadratically with its length.
 */
inline fun <T> Sequence<T>.forEachNeighboredSequence(action: (Int, item: T?, prev: T?, next: T?) -> Unit) {
    this.forEachIndexed { index, item ->
        action(index, item, elementAtOrNull(index - 1), elementAtOrNull(index + 1))
    }
}

/**
 * This walks this view's ancestor chain, starting with the view itself, and returns the first
 * entry that also appears in other's chain according to ViewMatchPredicate. The result is cast to
 * ViewGroup, so a match that is not a ViewGroup yields null.
 */
fun View.leastCommonParent(other: View): ViewGroup? {
    // Returns the view itself or its nearest ancestor that matches the predicate.
    fun findAncestor(view: View, predicate: (View) -> Boolean): View? {
        var current: View? = view
        while (current != null) {
            if (predicate(current)) return current
            current = current.parent as? View
        }
        return null
    }

    return findAncestor(this) { ancestor ->
        findAncestor(other, ViewMatchPredicate(ancestor)) != null
    } as? ViewGroup
}

/**
 * Returns this player only when hasFlag(flag) is true, and null otherwise.
 */
inline fun AdPlayer.getOrNull(flag: Int): AdPlayer? = takeIf { hasFlag(flag) }

/**
 * The result is a new list holding the children as they are at call time.
 */
fun View.childrenOf(): List<View> {
    if (this !is ViewGroup || this.childCount <= 0) {
        return emptyList()
    }
    val children = mutableListOf<View>()
    this.forEachChildView { children.add(it) }
    return children
}

fun View.parentViewOf(): ViewGroup? {
    return parent as? ViewGroup
}

/**
 * This is empty when there is no ViewGroup parent; this view is excluded by equality.
 */
fun View.siblingsOf(): List<View> {
    return parentViewOf()?.childrenOf()?.let { neighbors -> neighbors.filter { it != this@siblingsOf } } ?: emptyList()
}

/**
 * This is a recursive search that counts the view itself as contained.
 */
fun View.containsView(view: View): Boolean {
    if (this == view) {
        return true
    }
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            if (getChildAt(i).containsView(view)) {
                return true
            }
        }
    }
    return false
}

/** The time (epoch millis) as local "yyyy-MM-dd HH:mm:ss.SSS", for logs. */
fun Long.toDateTimeString(): String = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(java.util.Date(this))

/** Same as [toDateTimeString]. */
fun Long.format(): String = toDateTimeString()

/** The text with each line trimmed of surrounding blanks. */
fun String.trimLines(): String = lineSequence().joinToString("\n") { it.trim() }

/** Characters a log-SDK version name keeps: letters, digits, '.', '-' and '_'. */
object CharFilter {
    /**
     * isLetterOrDigit accepts any Unicode letter or digit, not only ASCII ones.
     */
    fun isAllowed(c: Char): Boolean = c.isLetterOrDigit() || c == '.' || c == '-' || c == '_'
}
