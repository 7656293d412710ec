/*
 * Builds an item's option label, prefixing a colored today-dispatch label when todayDispatch is
 * true.
 */
package app.product.option

import android.text.SpannableStringBuilder
import app.resources.R
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setForegroundColorSpan
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil

fun CalreDexProductDetailDisplayOptionItemInfo.buildDisplayOptionText(): SpannableStringBuilder? {

    // A missing display name yields an empty builder rather than null.
    return if (displayOptionName == null) {

        SpannableStringBuilder()

    } else {

        if (todayDispatch == true) {

            val colorResId = if (isEnabled) {
                R.color.today_dispatch_enabled
            } else {
                R.color.today_dispatch_disabled
            }

            val todayDispatchLabel = ResourceUtil.getResourceString(R.string.today_dispatch)
            val optionDisplayName = "$todayDispatchLabel $displayOptionName"
            // Only the label's characters are colored, in the enabled or disabled color chosen by
            // isEnabled; a three-character label colors offsets 0 to 3, leaving the space and the
            // name plain.
            SpannableStringBuilder(optionDisplayName)
                .setForegroundColorSpan(colorResId, 0, todayDispatchLabel.length)
        } else {
            SpannableStringBuilder(displayOptionName)
        }
    }
}
