package com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common

import android.view.View
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil

/**
 * Dialog button content with a single positive button.
 *
 * @param dialog - Optional nullable property, can hold a reference to a dialog or null.
 */
class TextButtonDialogContent(
    dialog: CalreDexCommonDialog? = null,
    positiveText: String? = null,
    positiveListener: ((View, CalreDexCommonDialog) -> Unit)? = null,
) : DialogButtonContent(
    dialog = dialog,
    positiveText = positiveText,
    positiveListener = positiveListener,
    dismissOnPositive = true,
) {
    /**
     * Resolves the string id straight away through ResourceUtil; unlike the primary constructor,
     * this one requires a non-null dialog.
     */
    constructor(
        dialog: CalreDexCommonDialog,
        positiveTextId: Int,
        positiveListener: ((View, CalreDexCommonDialog) -> Unit)?,
    ) : this(dialog, ResourceUtil.getResourceString(positiveTextId), positiveListener)
}
