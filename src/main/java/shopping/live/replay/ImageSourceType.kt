/*
 * Each constant carries a drawable id that may be null, so readers must check for null before
 * drawing a badge.
 */
package shopping.live.replay

import androidx.annotation.DrawableRes
import resources.R

/** Where a highlight's thumbnail comes from; [code] is the badge drawn on it, none for a frame of the video. */
enum class ImageSourceType(@DrawableRes val code: Int?) {
    PRODUCT(R.drawable.ic_cart),
    VIDEO(null),
}
