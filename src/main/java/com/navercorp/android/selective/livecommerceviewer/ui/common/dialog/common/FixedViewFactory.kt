/*
 * Wraps an existing view as a view-factory function, so code that expects an inflate step can be
 * given a view built elsewhere.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Always returns the same view and ignores inflater and container, so it must not be reused across
 * containers.
 */
internal class FixedViewFactory(private val view: View) : (LayoutInflater, ViewGroup) -> View {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup) = view
}
