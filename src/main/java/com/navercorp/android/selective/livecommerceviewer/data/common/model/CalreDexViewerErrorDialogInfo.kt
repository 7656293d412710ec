/*
 * Describes an error dialog's title, body, optional sub-body and buttons, defaulting to a
 * single-button layout with the shared positive and negative text resources. The getters below
 * expose the same values under other names for callers that read them.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common.CalreDexCommonDialog

data class CalreDexViewerErrorDialogInfo(
    val title: String,
    val body: String,
    val subBody: String? = null,
    var buttonType: CalreDexCommonDialog.Builder.ButtonLayout = CalreDexCommonDialog.Builder.ButtonLayout.SINGLE,
    var positiveButtonTextResId: Int = ResourceIds.IdsPrimary.positive_button_text,
    var negativeButtonTextResId: Int = ResourceIds.IdsPrimary.negative_button_text,
) {
    /** The dialog's header. */
    val primaryText: String get() = title

    /**
     * Reads buttonType on each access, so reassigning that var changes this value too.
     */
    val buttonLayout: CalreDexCommonDialog.Builder.ButtonLayout get() = buttonType

    /** The positive button's text. */
    val inputTextRes: Int get() = positiveButtonTextResId

    /** The negative button's text. */
    val subtitleRes: Int get() = negativeButtonTextResId
}
