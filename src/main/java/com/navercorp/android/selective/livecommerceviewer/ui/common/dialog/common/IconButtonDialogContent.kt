/*
 * A positive-only icon button row that forwards its arguments to IconDialogButtonContent and
 * leaves the negative text, icon drawables and colors unset.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common

import android.view.View
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil

class IconButtonDialogContent(
    dialog: CalreDexCommonDialog? = null,
    positiveText: String? = null,
    positiveListener: ((View, CalreDexCommonDialog) -> Unit)? = null,
) : IconDialogButtonContent(
    dialog = dialog,
    positiveText = positiveText,
    positiveListener = positiveListener,
) {
    /**
     * Resolves the string resource id to text before delegating to the primary constructor.
     */
    constructor(
        dialog: CalreDexCommonDialog,
        positiveTextId: Int,
        positiveListener: ((View, CalreDexCommonDialog) -> Unit)?,
    ) : this(dialog, ResourceUtil.getResourceString(positiveTextId), positiveListener)
}
