package com.naver.exoplayer.upstream

/**
 * This class filters the chunk list provided in the .m3u8 format.
 */
class ExclusiveTagFilter(private val exclusiveTags: Array<String>) :
    Interceptor<String> {

    companion object {
        private const val EXTINF_TAG = "#EXTINF"
    }

    /**
     * Remove the text from the first occurrence of the target string up to and including the next line separator.
     */
    private fun stripTagLine(data: String, tag: String): String {
        var result = data
        val s = result.indexOf(tag)
        if (s != -1) {
            val end = result.indexOf("\n", s, true)
            if (end != -1) {
                result = result.removeRange(s, end + 1)
            }
        }
        return result
    }

    /**
     * Tags that should not be included in the playlist are removed from m3u8 text containing #EXTINF.
     */
    override fun intercept(data: String): String {
        var result: String = data
        // Only text with #EXTINF, that is a media playlist, is filtered; other text is returned
        // unchanged.
        if (!data.contains(EXTINF_TAG)) return result
        for (exclusiveTag in exclusiveTags) {
            var previous: String
            do {
                previous = result
                result = stripTagLine(result, exclusiveTag)
            } while (result.length != previous.length)
        }
        return result
    }
}
