package com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

interface DialogContent {
    fun getLayoutId(): Int

    fun bind(
        rootView: View,
        inflater: LayoutInflater,
    )

    fun inflate(
        inflater: LayoutInflater,
        group: ViewGroup,
    ): View?

    fun collectInto(list: MutableList<DialogContent>)

    // Shared implementations that the content classes delegate to.
    object DialogContentDefaults {
        fun inflate(
            content: DialogContent,
            inflater: LayoutInflater,
            container: ViewGroup,
        ): View? {
            // Inflated with attachToRoot false so layout params come from the container, then
            // added explicitly; bind runs only after the view is attached.
            val view = inflater.inflate(content.getLayoutId(), container, false)
            container.addView(view)
            content.bind(view, inflater)
            return view
        }

        fun collectInto(
            content: DialogContent,
            list: MutableList<DialogContent>,
        ) {
            // Adds the content itself, not its children, so a composite appears once in the list.
            list += content
        }
    }
}
