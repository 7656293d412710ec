/*
 * Models one selectable media track as an open value type: id, bitrate, display name,
 * selection-state bits, adaptive flag, optional MIME and codec strings, plus a mutable extras map.
 * Equality and hashing cover every constructor value and the extras map. toBuilder copies the
 * values into a Builder, whose setters change them and whose build creates a fresh Quality with
 * the builder's extras copied in. Subclass builders can set the same fields through the protected
 * Raw setters.
 */
package com.naver.zentemex.player.quality

import com.google.android.exoplayer2.C

import com.naver.zentemex.utils.MimeTypeUtil

/**
 * Every property is open, and equals, hashCode and toString read them through their getters, so a
 * subclass override takes effect there too.
 */
open class Quality(
    open val id: String,
    open val bitrate: Int,
    open val displayName: String = "",
    open val selectionState: Int,
    @Suppress("MemberVisibilityCanPrivate")
    open val isAdaptive: Boolean,
    open val mimeType: String? = null,
    open val codecs: String? = null,
    open val containerMimeType: String? = null
) {

    /**
     * Starts empty and is filled by build(). Because it takes part in equals and hashCode,
     * changing it after the object is stored in a hash set or map can make later lookups fail.
     */
    open val extras: MutableMap<String, Any> = mutableMapOf()

    /** A track the stream marks as the default one (the default bit of its selection state). */
    val isDefault: Boolean
        get() = selectionState and C.SELECTION_FLAG_DEFAULT != 0

    /**
     * The is-check accepts subclasses, so this comparison can treat a subclass instance with the
     * same values and extras as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Quality) return false

        return id == other.id &&
            bitrate == other.bitrate &&
            displayName == other.displayName &&
            selectionState == other.selectionState &&
            isAdaptive == other.isAdaptive &&
            mimeType == other.mimeType &&
            codecs == other.codecs &&
            containerMimeType == other.containerMimeType &&
            extras == other.extras
    }

    /**
     * Mixes the same fields as equals with the usual 31 multiplier, so equal instances hash alike;
     * a null optional string adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + bitrate
        result = 31 * result + displayName.hashCode()
        result = 31 * result + selectionState
        result = 31 * result + isAdaptive.hashCode()
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + (codecs?.hashCode() ?: 0)
        result = 31 * result + (containerMimeType?.hashCode() ?: 0)
        result = 31 * result + extras.hashCode()
        return result
    }

    /**
     * Short-circuits on the type check, so MimeTypeUtil is consulted only for a VideoTrack, and
     * the result is false when either lookup returns null.
     */
    fun isCodecSupported(): Boolean {
        return this is VideoTrack && MimeTypeUtil.getContainerMimeType(codecs) != null && MimeTypeUtil.getCodecMimeType(
            codecs
        ) != null
    }

    open fun toBuilder(): Builder {
        // The builder keeps a reference to this instance's extras map, not a copy, so changes made
        // to it before build() is called appear in the built object.
        return Builder(id, bitrate, displayName, selectionState, isAdaptive, mimeType, codecs, containerMimeType, this.extras)
    }

    /**
     * Starts with the mark from formatSelection, so selectionState 1 prints as [-] and 2 as [X];
     * extras are not printed.
     */
    override fun toString(): String {
        return "${formatSelection(selectionState)} isAdaptive=$isAdaptive, id=$id, bitrate=$bitrate, displayName=$displayName, codecs=$codecs, mimeType=$mimeType, containerMimeType=$containerMimeType"
    }

    open class Builder {

        /**
         * These defaults apply only to the no-argument constructor: empty id and display name,
         * zero bitrate and selection state, non-adaptive, null strings and empty extras.
         */
        protected var id: String = ""
            private set
        protected var bitrate = 0
            private set
        protected var displayName: String = ""
            private set

        protected var selectionState = 0
            private set

        /**
         * Private, unlike the other fields, so subclasses read it through isAdaptive().
         */
        private var adaptive: Boolean = false

        protected var mimeType: String? = null
            private set
        protected var codecs: String? = null
            private set
        protected var containerMimeType: String? = null
            private set

        protected var extras = emptyMap<String, Any>()
            private set

        constructor()

        constructor(
            id: String,
            bitrate: Int,
            displayName: String,
            selectionState: Int,
            adaptive: Boolean,
            mimeType: String?,
            codecs: String?,
            containerMimeType: String?,
            extras: Map<String, Any>
        ) {
            this.id = id
            this.bitrate = bitrate
            this.displayName = displayName
            this.selectionState = selectionState
            this.adaptive = adaptive
            this.mimeType = mimeType
            this.codecs = codecs
            this.containerMimeType = containerMimeType
            this.extras = extras
        }

        /**
         * Always creates a base Quality; a subclass builder that does not override this loses its
         * own type. putAll copies the entries, so later changes to the builder's map do not reach
         * the result.
         */
        open fun build(): Quality {
            val quality = Quality(
                id, bitrate, displayName, selectionState, adaptive, mimeType, codecs, containerMimeType
            )
            quality.extras.clear()
            quality.extras.putAll(extras)
            return quality
        }

        fun setDisplayName(displayName: String): Builder {
            this.displayName = displayName
            return this
        }

        fun setExtras(extras: Map<String, Any>): Builder {
            this.extras = extras
            return this
        }

        fun setId(id: String): Builder {
            this.id = id
            return this
        }

        /**
         * Same effect as the matching public setter but returns nothing; the other Raw setters
         * follow this pattern.
         */
        protected fun setDisplayNameRaw(displayName: String) {
            this.displayName = displayName
        }

        protected fun setExtrasRaw(extras: Map<String, Any>) {
            this.extras = extras
        }

        protected fun setIdRaw(id: String) {
            this.id = id
        }

        fun setBitrate(bitrate: Int): Builder {
            this.bitrate = bitrate
            return this
        }

        fun setCodecs(codecs: String?): Builder {
            this.codecs = codecs
            return this
        }

        fun setContainerMimeType(containerMimeType: String?): Builder {
            this.containerMimeType = containerMimeType
            return this
        }

        fun setAdaptive(adaptive: Boolean): Builder {
            this.adaptive = adaptive
            return this
        }

        fun setMimeType(mimeType: String?): Builder {
            this.mimeType = mimeType
            return this
        }

        fun setSelectionState(selectionState: Int): Builder {
            this.selectionState = selectionState
            return this
        }

        protected fun setAdaptiveRaw(adaptive: Boolean) {
            this.adaptive = adaptive
        }

        protected fun setBitrateRaw(bitrate: Int) {
            this.bitrate = bitrate
        }

        protected fun setCodecsRaw(codecs: String?) {
            this.codecs = codecs
        }

        protected fun setContainerMimeTypeRaw(containerMimeType: String?) {
            this.containerMimeType = containerMimeType
        }

        protected fun setMimeTypeRaw(mimeType: String?) {
            this.mimeType = mimeType
        }

        protected fun setSelectionStateRaw(selectionState: Int) {
            this.selectionState = selectionState
        }









        protected fun isAdaptive(): Boolean {
            return adaptive
        }
    }

    companion object {
        const val SEGMENT_TYPE_KEY = "Track.extra_key_segment_type"
        const val AUDIO_CHANNEL_PARAMS_KEY = "Track.extra_key_audio_channel_params"
    }


}
