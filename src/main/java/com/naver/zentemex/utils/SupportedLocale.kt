/*
 * Maps message language codes to SupportedLocale entries that hold a Locale, a display name and an
 * optional script label. Two-letter codes are matched against a fixed table by language and
 * country, and three-letter codes are looked up as table keys. Anything unmatched is parsed into a
 * new Locale. The table, a reverse map built from the JVM's available locales and a small alias
 * map are each built lazily once and then only read.
 */
package com.naver.zentemex.utils

import java.util.Locale

/**
 * Only displayName has a computed default: the locale's display name in its own language,
 * capitalized using that same locale.
 */
class SupportedLocale(
        val locale: Locale,
        val displayName: String = locale.getDisplayName(locale).capitalize(locale),
        val script: String? = null) {

    companion object {
        val thailandLocale = Locale("th", "TH")

        val hongKongLocale = Locale("zh", "HK")

        val singaporeLocale = Locale("zh", "SG")

        val spainLocale = Locale("es", "ES")

        val indonesiaLocale = Locale("in", "ID")

        val malaysiaLocale = Locale("ms", "MY")

        val vietnamLocale = Locale("vi", "VN")

        val portugalLocale = Locale("pt", "PT")

        val brazilLocale = Locale("pt", "BR")

        val turkeyLocale = Locale("tr", "TR")

        val russiaLocale = Locale("ru", "RU")

        /**
         * findEntry scans this map in insertion order, so earlier entries win: a bare "zh" matches
         * "twn" first and "fr" matches "fre".
         */
        private val supportedLocales: Map<String, SupportedLocale> by lazy {
            mapOf(
                    "eng" to SupportedLocale(Locale.US, "English"),
                    "tha" to SupportedLocale(thailandLocale, "ไทย"),
                    "twn" to SupportedLocale(Locale.TAIWAN, "中文", "繁體"),
                    "kor" to SupportedLocale(Locale.KOREA, "한국어"),
                    "zhk" to SupportedLocale(hongKongLocale, "中文", "香港"),
                    "zcn" to SupportedLocale(Locale.CHINA, "中文", "简体"),
                    "zho" to SupportedLocale(Locale.CHINA, "中文", "简体"),
                    "jpn" to SupportedLocale(Locale.JAPAN, "日本語"),
                    "spa" to SupportedLocale(spainLocale, "Español", "España"),
                    "ind" to SupportedLocale(indonesiaLocale, "Indonesia"),
                    "mys" to SupportedLocale(malaysiaLocale, "Malaysia"),
                    "vie" to SupportedLocale(vietnamLocale, "Tiếng Việt"),
                    "por" to SupportedLocale(portugalLocale, "Português"),
                    "bra" to SupportedLocale(brazilLocale, "Português", "Brasil"),
                    "tur" to SupportedLocale(turkeyLocale, "Türkçe"),
                    "ita" to SupportedLocale(Locale.ITALY, "Italiano"),
                    "deu" to SupportedLocale(Locale.GERMANY, "Deutsch"),
                    "rus" to SupportedLocale(russiaLocale, "Русский"),
                    "fre" to SupportedLocale(Locale.FRANCE, "Français"),
                    "fra" to SupportedLocale(Locale.FRANCE, "Français")
            )
        }

        /**
         * Maps a lowercase three-letter language to its two-letter language; locales whose ISO3
         * lookup throws or yields nothing are dropped, and a duplicate key keeps the value from
         * the last such locale.
         */
        private val iso3ToIso2Map: Map<String, String> by lazy {
            Locale.getAvailableLocales().mapNotNull {
                // locales without an ISO 639-2 code are skipped
                val iso3 = runCatching { it.isO3Language }.getOrNull()
                iso3?.toLowerCaseUs()?.takeIfNotEmpty()?.to(it.language)
            }.toMap()
        }

        private val legacyAliases: Map<String, String> by lazy {
            mapOf(
                    "ms-ind" to "in",
                    "no-nob" to "nb",
                    "no-nno" to "nn",
                    "ak-twi" to "tw",
                    "hbs-bos" to "bs",
                    "hbs-hrv" to "hr",
                    "hbs-srp" to "sr"
            )
        }

        @JvmStatic
        fun find(messageCode: String?, scriptCode: String? = null): SupportedLocale? {
            // Length picks the strategy: "ko" is scanned by language, "kor" is a direct key
            // lookup, and any other length goes straight to parsing.
            val result = if (messageCode != null && messageCode.length == 2) {
                findEntry(messageCode, scriptCode)?.second
            } else if (messageCode != null && messageCode.length == 3) {
                findByTag(messageCode)
            } else {
                null
            }
            // A non-null code that matched nothing is parsed instead, so the result is null only
            // for a null code or a parse failure.
            return result ?: messageCode?.let { parseLocale(messageCode) }
        }

        private fun findEntry(code: String, scriptCode: String?): Pair<String, SupportedLocale>? {
            if (code.isBlank()) {
                return null
            }
            // scriptCode serves as the country here, so find("zh", "CN") builds Locale.CHINA and
            // matches "zcn" before "zho".
            val locale = createLocale(code, scriptCode)
            val entry = supportedLocales.entries.firstOrNull {
                it.value.locale == locale || (scriptCode == null && it.value.locale.language == code)
            } ?: return null
            return entry.toPair()
        }

        private fun findByTag(languageTag: String): SupportedLocale? {
            return if (languageTag.isBlank()) null
            else supportedLocales[languageTag.lowercase(Locale.US)]
        }

        private fun parseLocale(locale: String): SupportedLocale? {
            return try {
                val index = locale.indexOfFirst { it == '_' || it == '-' }
                // The text before the first '_' or '-' becomes the language and the rest the
                // country; a code that is an alias key, such as "ms-ind", is first retried through
                // findEntry as its mapped code.
                if (index > 0) {
                    findEntry(legacyAliases[locale] ?: "", null)?.second
                            ?: SupportedLocale(Locale(locale.substring(0, index), locale.substring(index + 1)))
                } else {
                    SupportedLocale(Locale(locale))
                }
            } catch (e: Throwable) {
                null
            }
        }

        @JvmStatic
        fun normalizeLanguage(iso2Language: String, country: String? = null): String = if (iso2Language.length == 2) {
            // The table key is preferred, so "ko" becomes "kor"; otherwise the first ISO3 code
            // mapping to this language is used, and failing that the input is returned unchanged.
            findEntry(iso2Language, country)?.first ?: iso3ToIso2Map.entries.firstOrNull {
                it.value == iso2Language
            }?.key ?: iso2Language
        } else {
            iso2Language
        }

        @JvmStatic
        fun iso3ToIso2(iso3Language: String): String = if (iso3Language.length == 3) {
            // Table keys take precedence over ISO data, so "kor" yields "ko"; an unknown
            // three-letter code with no ISO match is returned unchanged.
            findByTag(iso3Language)?.locale?.language ?: iso3ToIso2Map[iso3Language]
        } else {
            iso3Language
        } ?: iso3Language

        @JvmStatic
        fun toIso2Language(language: String): String = if (language.length == 3) {
            iso3ToIso2(language)
        } else {
            language
        }

        /**
         * A null or blank country gives a language-only Locale, which never equals a table entry,
         * since every entry has a country.
         */
        fun createLocale(language: String, country: String? = null) = if (country != null && country.isNotBlank()) {
            Locale(language, country)
        } else {
            Locale(language)
        }
    }
}
