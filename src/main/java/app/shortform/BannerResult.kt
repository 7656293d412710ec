/*
 * Holds nullable banner fields, with data-class equality and copy.
 */
package app.shortform

data class BannerResult(
    val image: String?,
    val title: String?,
    val subTitle: String?,
    val link: String?,
) {
    /**
     * Null fields print as the text null.
     */
    override fun toString(): String =
        "CalreDexViewerShortFormBannerResult(image=" + image + ", title=" + title + ", subTitle=" + subTitle + ", link=" + link + ")"
}
