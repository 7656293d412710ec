/*
 * Renders one radio row in a dialog: bind sets the label, attaches the click listener given
 * earlier and registers a radio-button accessibility role whose checked state comes from the
 * iv_select image. setOnClickListener must be called before bind, because bind reads the lateinit
 * listener, and setChecked needs bind to have stored the root view first.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.tools.utils.AccessibilityRole
import com.navercorp.android.selective.livecommerceviewer.tools.utils.setAccessibilityRole

class RadioOption(
    private val optionText: String
) : DialogContent {
    override val layoutId: Int = ResourceIds.LayoutIds.dialog_content_radio_option
    private lateinit var rootView: View
    private lateinit var listener: (View) -> Unit

    override fun bind(rootView: View, inflater: LayoutInflater) {
        rootView
            .findViewById<TextView>(ResourceIds.Id.tv_option)
            ?.text = optionText
        rootView.setOnClickListener(listener)
        this.rootView = rootView
        attachSelector(rootView = rootView)
    }

    fun setOnClickListener(listener: (View) -> Unit) {
        this.listener = listener
    }

    /**
     * Unlike CheckboxOption, the row does not toggle itself on click; its selection is driven from
     * outside through setChecked.
     */
    private fun attachSelector(rootView: View) {
        rootView.setAccessibilityRole(AccessibilityRole.RADIO_BUTTON) {
            rootView.findViewById<ImageView>(ResourceIds.Id.iv_select)
                .isSelected
        }
    }

    fun getOptionText(): String {
        return this.optionText
    }

    fun setChecked(isChecked: Boolean) {
        this.rootView
            .findViewById<ImageView>(ResourceIds.Id.iv_select)
            ?.isSelected = isChecked
    }
}
