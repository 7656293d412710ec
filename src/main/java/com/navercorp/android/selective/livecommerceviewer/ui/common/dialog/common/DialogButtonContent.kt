/*
 * Binds a one- or two-button row (positive and negative) into a dialog layout and routes each
 * click to a caller-supplied listener before closing the dialog. Constructor arguments fix the
 * texts, listeners and dismiss behavior. setDialog, setTopBorderVisible and setButtonPadding
 * change mutable state that bind reads, so they must be called before bind to take effect.
 * Subclasses reuse the protected helpers (positiveLabel, hasNegativeText and the click handlers)
 * with their own layouts.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common

import android.view.LayoutInflater
import android.view.View
import android.widget.Space
import android.widget.TextView
import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible
import com.navercorp.android.selective.livecommerceviewer.tools.utils.AccessibilityRole
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.tools.utils.setAccessibilityRole

/**
 * Reusable dialog button content.
 * Inflate this view to bind methods to positive and negative buttons. Only up to two buttons can be set (negative and positive).
 *
 * @param dialog - Optional nullable property, can hold a reference to a dialog or null.
 * @param dismissOnPositive - Should the dialog dismiss on positive click. Defaults to true.
 */
open class DialogButtonContent(
    private var dialog: CalreDexCommonDialog? = null,
    private val positiveText: String? = null,
    protected val negativeText: String? = null,
    protected val negativeListener: ((View, CalreDexCommonDialog) -> Unit)? = null,
    protected val positiveListener: ((View, CalreDexCommonDialog) -> Unit)? = null,
    protected val hidePositiveButton: Boolean = false,
    protected val dismissOnPositive: Boolean = true,
) : DialogContent {

    /**
     * Defaults to visible; ButtonGroupDialogContent turns it off for every button it hosts.
     */
    protected var showTopBorder: Boolean = true
    protected var showButtonPadding: Boolean = false

    fun setDialog(dialog: CalreDexCommonDialog) {
        this.dialog = dialog
    }

    override fun bind(rootView: View, inflater: LayoutInflater) {
        // Both lookups are null-safe, so a layout missing either button is simply left without it.
        rootView.findViewById<TextView>(ResourceIds.Id.tv_positive_btn)?.applyButtonState()
        rootView.findViewById<TextView>(ResourceIds.Id.tv_negative_btn)?.applyButtonState()
        rootView.findViewById<View>(ResourceIds.Id.view_top_border)?.setVisible(showTopBorder)
        rootView.findViewById<Space>(ResourceIds.Id.space_button_top_padding)?.setVisible(showButtonPadding)
        rootView.findViewById<Space>(ResourceIds.Id.space_button_bottom_padding)?.setVisible(showButtonPadding)
        rootView.applyButtonRoles()
    }

    private fun TextView.applyButtonState() {
        // The same extension serves both buttons and branches on the view id; a view with any
        // other id is left untouched.
        if (this.id == ResourceIds.Id.tv_positive_btn) {
            setVisible(isPositiveVisible)
            text = positiveLabel
            setOnClickListener(::onPositiveClick)
        } else if (this.id == ResourceIds.Id.tv_negative_btn) {
            setVisible(hasNegativeText)
            text = negativeText
            setOnClickListener(::onNegativeClick)
        }
    }

    private fun View.applyButtonRoles() {
        findViewById<TextView>(ResourceIds.Id.tv_positive_btn)?.setAccessibilityRole(AccessibilityRole.BUTTON)
        findViewById<TextView>(ResourceIds.Id.tv_negative_btn)?.setAccessibilityRole(AccessibilityRole.BUTTON)
    }

    /**
     * Null, empty or whitespace-only negative text hides the negative button; for example, " "
     * gives false.
     */
    protected val hasNegativeText
        get() = negativeText?.isNotBlank() ?: false

    protected val isPositiveVisible
        get() = !hidePositiveButton

    /**
     * Without a dialog reference the click does nothing at all, not even the listener. Otherwise
     * the listener runs and the dialog is always dismissed.
     */
    protected fun onNegativeClick(view: View) {
        dialog?.let {
            negativeListener?.invoke(view, it)
            it.dismissAllowingStateLoss()
        }
    }

    protected fun onPositiveClick(view: View) {
        dialog?.let {
            positiveListener?.invoke(view, it)
            // Only the positive path honors dismissOnPositive, which lets a listener keep the
            // dialog open.
            if (dismissOnPositive) {
                it.dismissAllowingStateLoss()
            }
        }
    }

    // Falls back to the default positive label when no text was given
    protected val positiveLabel: String
        get() = positiveText.takeIf { !it.isNullOrBlank() }
            ?: ResourceUtil.getResourceString(ResourceIds.IdsPrimary.default_positive_button_text)

    override val layoutId = ResourceIds.LayoutIds.dialog_button

    protected val hasTopBorder get() = showTopBorder

    /**
     * Only affects the next bind; a row that is already bound is not updated.
     */
    fun setTopBorderVisible(isVisible: Boolean) {
        this.showTopBorder = isVisible
    }

    fun setButtonPadding(isVisible: Boolean) {
        this.showButtonPadding = isVisible
    }
}
