package urls

/** Upgrades plain-http links to https. */
object HttpsUrlConverter {

    fun toHttps(url: String): String =
        if (url.startsWith("http://", ignoreCase = true)) "https://" + url.substring("http://".length) else url
}
