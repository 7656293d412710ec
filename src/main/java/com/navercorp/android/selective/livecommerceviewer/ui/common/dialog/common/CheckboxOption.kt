/*
 * Renders one toggleable checkbox row inside a dialog: bind fills the label and icon, wires a
 * click handler that flips and reports the selected state of the iv_select image, and registers a
 * checkbox accessibility role. The bound root view is kept so that isChecked and setChecked can
 * read and write the same image later, so both need bind to have run first.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.tools.utils.AccessibilityRole
import com.navercorp.android.selective.livecommerceviewer.tools.utils.setAccessibilityRole

/**
 * index is the position passed back to listener with each toggle; MultiChoiceOption supplies the
 * option's place in its list.
 */
class CheckboxOption(
    private val optionText: String,
    private val listener: ((isChecked: Boolean, position: Int) -> Unit)? = null,
    private val index: Int
) : DialogContent {
    override val layoutId: Int = ResourceIds.LayoutIds.dialog_content_checkbox_option
    private lateinit var rootView: View

    override fun bind(rootView: View, inflater: LayoutInflater) {
        rootView
            .findViewById<ImageView>(ResourceIds.Id.iv_select)
            ?.setBackgroundResource(
                CalreDexViewerSdkUiConfigsManager.dialogMultiOptionResId
            )
        rootView
            .findViewById<TextView>(ResourceIds.Id.tv_option)
            ?.text = optionText
        // Each click toggles the row: if iv_select is currently selected, toSet becomes false,
        // otherwise true, and a missing image gives false. For example, an unchecked row at index
        // 2 reports (true, 2) to listener.
        rootView.setOnClickListener { view: View ->
            view.let { root: View ->
                val toSet: Boolean = root.findViewById<ImageView>(ResourceIds.Id.iv_select)
                    .let { imageView: ImageView? ->
                        imageView != null && !imageView.isSelected
                    }
                root.findViewById<ImageView>(ResourceIds.Id.iv_select)
                    ?.isSelected = toSet

                listener?.invoke(toSet, index)
            }
        }
        this.rootView = rootView
        attachSelector(rootView = rootView)
    }

    private fun attachSelector(rootView: View) {
        // The lambda reads the live selected state of iv_select rather than a stored copy, so the
        // reported state follows both clicks and setChecked.
        rootView.setAccessibilityRole(AccessibilityRole.CHECKBOX) {
            rootView.findViewById<ImageView>(ResourceIds.Id.iv_select)
                .isSelected
        }
    }

    fun getOptionText(): String {
        return this.optionText
    }

    /**
     * Returns false when iv_select is absent, because the null-safe comparison matches only true.
     */
    fun isChecked(): Boolean {
        return this.rootView
            .findViewById<ImageView>(ResourceIds.Id.iv_select)
            ?.isSelected == true
    }

    internal fun setChecked(isChecked: Boolean) {
        this.rootView
            .findViewById<ImageView>(ResourceIds.Id.iv_select)
            ?.isSelected = isChecked
    }
}
