/*
 * Holds one notice and derives from it a single-line display message and a background color picked
 * at random from three resource colors.
 */
package app.calredex.jalvovan

import androidx.annotation.ColorInt
import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.tools.extension.collapseAndTrim
import com.navercorp.android.selective.livecommerceviewer.tools.extension.replaceNewlinesWithSpace
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import jalvovan.JalvoVanNoticeType
import kotlin.random.Random

data class JalvoVanNoticeResult(
    val noticeId: Long?,

    val noticeType: JalvoVanNoticeType?,

    val message: String?,
) {

    /**
     * Newlines become spaces, then the whitespace is collapsed and trimmed; a null message gives
     * an empty string.
     */
    val messageDisplay: String
        get() = message?.replaceNewlinesWithSpace()?.collapseAndTrim().orEmpty()

    /**
     * The palette is rebuilt from resources on every access.
     */
    private val colorPalette: ArrayList<Int>
        get() = arrayListOf(
            ResourceUtil.getResourceColor(ResourceIds.Colors.noticeBackgroundPrimary),
            ResourceUtil.getResourceColor(ResourceIds.Colors.noticeBackgroundSecondary),
            ResourceUtil.getResourceColor(ResourceIds.Colors.noticeBackgroundTertiary),
        )

    @ColorInt
    fun randomColor(): Int {
        return colorPalette[Random(System.currentTimeMillis())
            .nextInt(colorPalette.size)]
    }
}
