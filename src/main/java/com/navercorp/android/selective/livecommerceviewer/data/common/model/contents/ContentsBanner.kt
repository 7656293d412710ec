/*
 * Carries a banner's image URL, title and subtitle, all nullable. Each value is exposed through
 * its own getter, and toString prints all three under a prefixed class name.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.contents

data class ContentsBanner(
    private val imageUrl: String?,
    private val title: String?,
    private val subTitle: String?
) {
    fun getImageUri(): String? {
        return imageUrl
    }

    fun getTitleText(): String? {
        return title
    }

    fun getSubTitleText(): String? {
        return subTitle
    }

    override fun toString(): String {
        return "CalreDexViewerContentsBanner(" +
                "imageUrl=$imageUrl, title=$title, subTitle=$subTitle)"
    }

}
