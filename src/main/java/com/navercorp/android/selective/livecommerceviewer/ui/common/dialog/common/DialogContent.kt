/*
 * Defines a dialog section as a layout id plus a bind step. The default inflate and collectInto
 * forward to DialogContentDefaults, so implementing classes can override them and still reuse the
 * same logic.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

interface DialogContent {
    val layoutId: Int

    fun bind(
        rootView: View,
        inflater: LayoutInflater,
    )

    fun inflate(
        inflater: LayoutInflater,
        viewGroup: ViewGroup,
    ): View? = DialogContentDefaults.inflate(this, inflater, viewGroup)

    fun collectInto(list: MutableList<DialogContent>) = DialogContentDefaults.collectInto(this, list)

    // Shared implementations that the content classes delegate to.
    object DialogContentDefaults {
        fun inflate(
            content: DialogContent,
            inflater: LayoutInflater,
            container: ViewGroup,
        ): View? {
            // Inflates with attachToRoot false and then adds the view explicitly, so bind receives
            // a view that is already inside the container.
            val view = inflater.inflate(content.layoutId, container, false)
            container.addView(view)
            content.bind(view, inflater)
            return view
        }

        fun collectInto(
            content: DialogContent,
            list: MutableList<DialogContent>,
        ) {
            list += content
        }
    }
}
