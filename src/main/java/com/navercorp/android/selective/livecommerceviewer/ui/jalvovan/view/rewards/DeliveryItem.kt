/*
 * Builds the short-clip reward notice dialog from a reward result.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view.rewards

import app.event.EventType
import com.navercorp.android.selective.livecommerceviewer.data.shortclip.model.rewards.ShortClipRewardResult
import com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common.CalreDexCommonDialog
import resource.R

/** The dialog that tells which short-clip reward the user has earned. */
internal object DeliveryItem {
    /**
     * A PRODUCT_CLICK result gets the product-click text, and any other action type gets the
     * page-view text; the dialog has only its primary button.
     */
    fun newInstance(result: ShortClipRewardResult): CalreDexCommonDialog =
        CalreDexCommonDialog.Builder()
            .setPrimaryText(
                if (result.userActionType == EventType.PRODUCT_CLICK) R.string.short_clip_reward_product_click
                else R.string.short_clip_reward_page_view
            )
            .setPrimaryButton()
            .build()
}
