/*
 * Binds the same positive/negative button row as DialogButtonContent into an icon-capable layout.
 * It reuses the parent's labels, visibility flags and click handlers but replaces bind entirely.
 * An optional icon drawn at the start of the positive text comes from setIconResources, which must
 * run before bind. Constructor arguments add an optional background for the positive button
 * container and a text color for its label, and dismissal on positive click is fixed to true.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Space
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setTextColorRes
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible
import com.navercorp.android.selective.livecommerceviewer.tools.extension.toIntValue
import com.navercorp.android.selective.livecommerceviewer.tools.utils.AccessibilityRole
import com.navercorp.android.selective.livecommerceviewer.tools.utils.setAccessibilityRole

/**
 * Reusable dialog button content with an optional icon on the positive button.
 * Inflate this view to bind methods to positive and negative buttons. Only up to two buttons can be set (negative and positive).
 *
 * @param dialog - Optional nullable property, can hold a reference to a dialog or null.
 */
open class IconDialogButtonContent(
    dialog: CalreDexCommonDialog? = null,
    positiveText: String? = null,
    negativeText: String? = null,
    negativeListener: ((View, CalreDexCommonDialog) -> Unit)? = null,
    positiveListener: ((View, CalreDexCommonDialog) -> Unit)? = null,
    hidePositiveButton: Boolean = false,
    @DrawableRes private val drawableId: Int? = null,
    @ColorRes private val colorId: Int? = null
) : DialogButtonContent(
    dialog = dialog,
    positiveText = positiveText,
    negativeText = negativeText,
    negativeListener = negativeListener,
    positiveListener = positiveListener,
    hidePositiveButton = hidePositiveButton,
    dismissOnPositive = true,
) {
    @DrawableRes
    private var iconResId: Int? = null

    @DrawableRes
    private var iconPaddingResId: Int? = null

    /**
     * Both values are needed together; passing null for either leaves the positive text without an
     * icon.
     */
    fun setIconResources(@DrawableRes iconResId: Int?, iconPaddingResId: Int?) {
        this.iconResId = iconResId
        this.iconPaddingResId = iconPaddingResId
    }

    override fun bind(rootView: View, inflater: LayoutInflater) {
        rootView.findViewById<TextView>(ResourceIds.Id.tv_positive_btn)?.let {
            // These locals shadow the constructor's drawableId: here the value is the icon, while
            // the constructor value is used as a background further down.
            val drawableId = iconResId
            val rightPadding = iconPaddingResId
            if (drawableId != null && rightPadding != null) {
                it.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0)
                // The padding id is converted through toIntValue rather than used as a raw pixel
                // count.
                it.compoundDrawablePadding = rightPadding.toIntValue()
            }
            it.setVisible(isPositiveVisible)
            it.text = positiveLabel
        }

        rootView.findViewById<FrameLayout>(ResourceIds.Id.layout_positive_btn)?.apply {
            // The click handler sits on the container, not on the text view, so a tap anywhere in
            // the container triggers it.
            setOnClickListener(::onPositiveClick)
            drawableId?.let { setBackgroundResource(it) }
        }

        // The color is applied only when a color resource was supplied; otherwise the layout's
        // text color stays.
        colorId?.let { rootView.findViewById<TextView>(ResourceIds.Id.tv_positive_btn).setTextColorRes(it) }

        rootView.findViewById<TextView>(ResourceIds.Id.tv_negative_btn)?.apply {
            setVisible(hasNegativeText)
            text = negativeText
            setOnClickListener(::onNegativeClick)
        }
        // Reads the parent's top-border flag through hasTopBorder, so setTopBorderVisible still
        // applies here.
        rootView.findViewById<View>(ResourceIds.Id.view_top_border)?.setVisible(hasTopBorder)
        rootView.findViewById<Space>(ResourceIds.Id.space_button_top_padding)?.setVisible(showButtonPadding)
        rootView.findViewById<Space>(ResourceIds.Id.space_button_bottom_padding)?.setVisible(showButtonPadding)
        rootView.applyButtonRoles()
    }

    private fun View.applyButtonRoles() {
        findViewById<TextView>(ResourceIds.Id.tv_positive_btn)?.setAccessibilityRole(AccessibilityRole.BUTTON)
        findViewById<TextView>(ResourceIds.Id.tv_negative_btn)?.setAccessibilityRole(AccessibilityRole.BUTTON)
    }

    override val layoutId = ResourceIds.LayoutIds.dialog_icon_button
}
