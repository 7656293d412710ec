/*
 * Adapts a view factory as ExtendedDialogContent. inflate runs the factory and adds the view it
 * returns to the container.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class LambdaDialogItem internal constructor(private val factory: (LayoutInflater, ViewGroup) -> View) :
    ExtendedDialogContent {
    /**
     * Zero, because the overridden inflate takes the view from the factory.
     */
    override val layoutId: Int = 0
    /**
     * The view returned must not already have a parent, because it is added to container here.
     */
    override fun inflate(inflater: LayoutInflater, container: ViewGroup) =
        factory(inflater, container).also(container::addView)

    /**
     * Left empty, so no binding happens after inflation.
     */
    override fun bind(rootView: View, inflater: LayoutInflater) {}
}
