/*
 * Marks a sub-type of DialogContent whose defaults object adds no behavior of its own: both
 * helpers pass the content straight to DialogContentDefaults, so inflation and collection work
 * exactly as for plain content.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

interface ExtendedDialogContent : DialogContent {
    object ExtendedDialogContentDefaults {
        fun inflate(
            content: ExtendedDialogContent,
            inflater: LayoutInflater,
            container: ViewGroup,
        ): View? = DialogContent.DialogContentDefaults.inflate(content, inflater, container)

        fun collectInto(
            content: ExtendedDialogContent,
            list: MutableList<DialogContent>,
        ) = DialogContent.DialogContentDefaults.collectInto(content, list)
    }
}
