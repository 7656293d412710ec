/*
 * Builds radio rows from labels and initial checked flags, and keeps a single selection once the
 * user clicks. bind creates a RadioOption for each entry, whose click calls selectIndex with its
 * position, inflates it into the ll_content RadioGroup and applies the initial flag. selectIndex
 * then checks the clicked row, unchecks every other row and records the clicked one for
 * getSelectedItem.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common

import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import app.resources.ResourceIds

class SingleChoiceOption(
    vararg _options: String
) : ToggleDialogItem {
    override val layoutId: Int = ResourceIds.LayoutIds.dialog_content_single_choice

    private val options: MutableList<Pair<String, Boolean>> = mutableListOf()
    private val items: MutableList<RadioOption> = mutableListOf()
    private var selectedItem: RadioOption? = null

    init {
        _options.forEach { option ->
            options += option to false
        }
    }

    /**
     * Starts from an empty vararg list, then copies the given pairs together with their flags.
     */
    constructor(_options: List<Pair<String, Boolean>>) : this() {
        _options.forEach { option ->
            options += option
        }
    }

    override fun bind(rootView: View, inflater: LayoutInflater) {
        rootView
            .findViewById<RadioGroup>(ResourceIds.Id.ll_content)
            ?: return

        options.forEachIndexed { index, option ->
            val item = RadioOption(option.first)
            item.setOnClickListener {
                this.selectIndex(index = index)
            }
            items += item
            item.inflate(
                inflater = inflater,
                viewGroup = rootView
                    .findViewById(ResourceIds.Id.ll_content)
            )
            item.setChecked(isChecked = option.second)
        }
    }

    /**
     * With three options and index 1, rows 0 and 2 are unchecked, and row 1 is checked and becomes
     * selectedItem. The loop runs over options.size but indexes items, so it relies on bind having
     * created one item for each option.
     */
    private fun selectIndex(index: Int) {
        val size = options.size
        for (checkedIndex in 0 until size) {
            if (index == checkedIndex) {
                items[checkedIndex].setChecked(isChecked = true)
                selectedItem = items[checkedIndex]
            } else {
                items[checkedIndex].setChecked(isChecked = false)
            }
        }
    }

    /**
     * Stays null until a row is clicked, because the initial flags applied in bind do not set it.
     */
    fun getSelectedItem(): RadioOption? {
        return this.selectedItem
    }
}
