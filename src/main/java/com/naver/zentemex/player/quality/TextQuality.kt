/*
 * Describes a text track as a Quality with a language, a fixed bitrate of -1, no adaptive flag and
 * codecs set to the MIME type. Equality, hash and text form add the language to those of Quality,
 * and the nested Builder copies an instance and rebuilds it.
 */
package com.naver.zentemex.player.quality

class TextQuality(
    id: String,
    displayName: String?,
    val language: String?,
    selectionFlag: Int = -1,
    mimeType: String? = null
) : Quality(
    id,
    bitrate = -1,
    displayName = displayName ?: "",
    selectionState = selectionFlag,
    isAdaptive = false,
    mimeType = mimeType,
    codecs = mimeType
) {
    /**
     * Equal only to another TextQuality that passes Quality's check and has the same language.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is TextQuality) {
            super.equals(other) &&
                    language == other.language
        } else false
    }

    /**
     * Combines the language into the parent hash, matching equals; a null language counts as 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (language?.hashCode() ?: 0)
        return result
    }

    override fun toBuilder(): Quality.Builder {
        return Builder(
            id,
            language,
            displayName,
            bitrate,
            selectionState,
            isAdaptive,
            mimeType,
            codecs,
            containerMimeType,
            extras
        )
    }

    override fun toString(): String {
        return super.toString() + ", language=$language"
    }

    class Builder : Quality.Builder {
        private var language: String? = null

        constructor() : super()

        constructor(
            id: String,
            language: String?,
            displayName: String?,
            bitrate: Int,
            selectionFlags: Int,
            isAdaptive: Boolean,
            mimeType: String?,
            codecs: String?,
            containerMimeType: String?,
            extras: Map<String, Any>
        ) : super(
            id,
            bitrate,
            displayName ?: "",
            selectionFlags,
            isAdaptive,
            mimeType,
            codecs,
            containerMimeType,
            extras
        ) {
            this.language = language
        }

        fun setLanguage(language: String?): Builder {
            this.language = language
            return this
        }

        /**
         * Only id, displayName, language, selection state and mimeType reach the new object;
         * bitrate becomes -1, isAdaptive false and codecs equal to mimeType whatever the builder
         * holds, and extras are copied in after construction.
         */
        override fun build(): Quality {
            return TextQuality(
                id,
                displayName,
                language,
                selectionState,
                mimeType
            ).also {
                with(it.extras) {
                    clear()
                    putAll(extras)
                }
            }
        }
    }
}
