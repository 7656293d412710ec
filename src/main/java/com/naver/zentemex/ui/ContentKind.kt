/*
 * Enumerates three kinds of content; each constant supplies its own title, icon and description
 * resource ids by overriding the abstract properties below.
 */
package com.naver.zentemex.ui

enum class ContentKind {
    CONTENT {
        override val titleRes: Int
            get() = R.string.content_kind_content_title
        override val iconRes: Int
            get() = R.drawable.content_kind_content_icon
        override val descriptionRes: Int
            get() = R.drawable.content_kind_content_description
    },
    AD {
        override val titleRes: Int
            get() = R.string.content_kind_ad_title
        override val iconRes: Int
            get() = R.drawable.content_kind_ad_icon
        override val descriptionRes: Int
            get() = R.drawable.content_kind_ad_description
    },
    OUT_STREAM_AD {
        override val titleRes: Int
            get() = R.string.content_kind_out_stream_ad_title
        override val iconRes: Int
            get() = R.drawable.content_kind_out_stream_ad_icon
        override val descriptionRes: Int
            get() = R.drawable.content_kind_out_stream_ad_description
    }
    /**
     * The semicolon closes the constant list, which Kotlin requires before an enum declares
     * members.
     */
    ;

    /**
     * These are abstract, so every constant must override all three, and a new constant that omits
     * one fails to compile.
     */
    abstract val titleRes: Int
    abstract val iconRes: Int
    abstract val descriptionRes: Int
}
