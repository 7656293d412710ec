/*
 * Carries a logo link, image source and watermark toggle, all nullable.
 */
package app.calredex

data class CalreDexLogResult(
    val link: String?,
    val imgSrc: String?,
    val useWatermark: Boolean?
)
