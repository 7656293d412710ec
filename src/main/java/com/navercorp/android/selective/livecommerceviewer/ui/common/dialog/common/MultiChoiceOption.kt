/*
 * Builds a list of checkbox rows from option labels, each paired with an initial checked flag, and
 * reports toggles through one shared listener. bind creates a CheckboxOption for each entry,
 * inflates it into the ll_content container and applies its initial flag; getCheckedItems then
 * filters those rows by their current state.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.resources.ResourceIds

class MultiChoiceOption(
    vararg _options: String
) : ToggleDialogItem {
    override val layoutId: Int = ResourceIds.LayoutIds.dialog_content_multi_choice

    private var listener: ((isChecked: Boolean, position: Int) -> Unit)? = null

    private val options: MutableList<Pair<String, Boolean>> = mutableListOf()
    private val items: MutableList<CheckboxOption> = mutableListOf()

    init {
        _options.forEach { option ->
            options += option to false
        }
    }

    /**
     * Delegates to the vararg constructor with no labels, so init adds nothing and the given pairs
     * keep their own checked flags.
     */
    constructor(_options: List<Pair<String, Boolean>>) : this() {
        _options.forEach { option ->
            options += option
        }
    }

    /**
     * The listener is handed to each CheckboxOption when bind creates it, so it has to be set
     * before bind to reach the rows.
     */
    fun setListener(listener: ((isChecked: Boolean, position: Int) -> Unit)? = null) {
        this.listener = listener
    }

    override fun bind(rootView: View, inflater: LayoutInflater) {
        rootView
            .findViewById<LinearLayout>(ResourceIds.Id.ll_content)
            ?: return

        // setChecked comes after inflate because it works on the root view the row stores when it
        // is bound.
        options.forEachIndexed { index, option ->
            val item = CheckboxOption(option.first, this.listener, index)
            items += item
            item.inflate(
                inflater = inflater,
                viewGroup = rootView
                    .findViewById(ResourceIds.Id.ll_content)
            )
            item.setChecked(isChecked = option.second)
        }
    }

    fun getCheckedItems(): List<CheckboxOption> {
        return items.filter { item -> item.isChecked() }
    }
}
