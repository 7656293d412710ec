/*
 * Builds one dialog section out of toggle items: null constructor arguments are dropped, addItems
 * appends more, and bind inflates each kept item, in order, into the layout's ll_content
 * container, skipping all of them when that container is missing.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import resources.R

class CompositeDialogContent(
    vararg _insertsList: ToggleDialogItem?,
) : DialogContent {
    private val items = mutableListOf<ToggleDialogItem>()

    init {
        _insertsList.forEach { item ->
            item?.let { items += it }
        }
    }

    override val layoutId: Int = R.layout.dialog_composite_content

    override fun bind(
        rootView: View,
        inflater: LayoutInflater,
    ) {
        rootView.findViewById<LinearLayout>(R.id.ll_content) ?: return
        items.forEach { it.inflate(inflater, rootView.findViewById<LinearLayout>(R.id.ll_content)) }
    }

    fun addItems(_insertsList: List<ToggleDialogItem>): CompositeDialogContent {
        items.addAll(_insertsList)
        return this
    }

    override fun inflate(
        inflater: LayoutInflater,
        group: ViewGroup,
    ): View? = DialogContent.DialogContentDefaults.inflate(this, inflater, group)

    override fun collectInto(list: MutableList<DialogContent>) = DialogContent.DialogContentDefaults.collectInto(this, list)

    /**
     * Returns the same list object that addItems changes, not a copy.
     */
    fun getItems(): List<ToggleDialogItem> = items
}
