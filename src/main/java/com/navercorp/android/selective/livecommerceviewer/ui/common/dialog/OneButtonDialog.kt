/*
 * Builds a single-button alert from either resource IDs or plain strings and shows it through a
 * lazily created CustomAlertDialog fragment. When the fragment builds its view, it calls back into
 * setupViews. That method applies the text transformation, picks the message-only or
 * title-and-message layout, and wires the button. The constructor arguments are only read at that
 * point, so they fix what every showing of this instance displays. Tapping the button dismisses
 * the fragment before running onConfirm.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.dialog

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.tools.HyphenSpaceTransformationMethod
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible

class OneButtonDialog(
    @StringRes
    private val titleRes: Int? = null,
    private val title: String? = null,
    @StringRes
    private val messageRes: Int? = null,
    private val message: String? = null,
    @StringRes
    private val buttonTextRes: Int = ResourceIds.IdsPrimary.confirm,
    private val onConfirm: (() -> Unit)? = null,
    @ColorRes
    private val themeRes: Int = ResourceIds.StringIds.dialog_accent,
    private val cancelable: Boolean = false
) {
    /**
     * Created on first use and then reused, so every show, dismiss and isShowing call acts on the
     * same fragment.
     */
    private val dialogFragment: CustomAlertDialog by lazy {
        // The layout, the cancelable flag and the view callback are passed here once; the callback
        // captures this instance, so the constructor values are read when the view is built.
        CustomAlertDialog.newInstance(
            ResourceIds.LayoutIds.dialog_one_button,
            cancelable,
            object : CustomAlertDialog.ViewCreateAction() {
                override fun createView(dialogView: View, dialog: DialogFragment) {
                    setupViews(dialogView, dialog)
                }
            }
        )
    }

    private fun setupViews(view: View, dialog: DialogFragment) {
        disableTextTransform(view)

        // Without any title the message is shown in the message-only view
        if (titleRes == null && title.isNullOrBlank()) {
            showMessageOnly(view)
        } else {
            showTitleAndMessage(view)
        }

        // There is only one button, so its label and listener are set whichever text layout was
        // chosen above.
        view.findViewById<TextView>(ResourceIds.Id.tv_positive).apply {
            setText(buttonTextRes)
            setOnClickListener {
                // The fragment is dismissed before onConfirm is invoked; with a null onConfirm the
                // tap still dismisses.
                dialog.dismiss()
                onConfirm?.invoke()
            }
        }
    }

    private fun disableTextTransform(view: View) {
        // All three text views get the same transformation method, including those the chosen
        // layout leaves unused, so switching layouts needs no change here.
        view.findViewById<TextView>(ResourceIds.Id.tv_title).transformationMethod =
            HyphenSpaceTransformationMethod
        view.findViewById<TextView>(ResourceIds.Id.tv_message).transformationMethod =
            HyphenSpaceTransformationMethod
        view.findViewById<TextView>(ResourceIds.Id.tv_message_only).transformationMethod =
            HyphenSpaceTransformationMethod
    }

    private fun showMessageOnly(view: View) {
        // Both checks run, and the string is applied second, so it replaces the resource text when
        // both are given. With neither, the message-only view is not made visible here.
        if (messageRes != null) {
            view.findViewById<TextView>(ResourceIds.Id.tv_message_only).apply {
                setText(messageRes)
                setVisible()
            }
        }

        if (message != null) {
            view.findViewById<TextView>(ResourceIds.Id.tv_message_only).apply {
                setText(message)
                setVisible()
            }
        }
    }

    private fun showTitleAndMessage(view: View) {
        // titleRes is applied first and title second, so a non-null title wins. This branch is
        // also reached with a null titleRes and a non-blank title; for example, title = "Notice"
        // shows only that string.
        if (titleRes != null) {
            view.findViewById<TextView>(ResourceIds.Id.tv_title).apply {
                setText(titleRes)
                setVisible()
            }
        }

        if (title != null) {
            view.findViewById<TextView>(ResourceIds.Id.tv_title).apply {
                setText(title)
                setVisible()
            }
        }

        // The message follows the same rule: message overrides messageRes when both are given.
        if (messageRes != null) {
            view.findViewById<TextView>(ResourceIds.Id.tv_message).apply {
                setText(messageRes)
                setVisible()
            }
        }

        if (message != null) {
            view.findViewById<TextView>(ResourceIds.Id.tv_message).apply {
                setText(message)
                setVisible()
            }
        }
    }

    /**
     * Both show methods forward to the same fragment; this one hosts it in the activity's
     * supportFragmentManager.
     */
    fun showInActivity(activity: FragmentActivity) {
        dialogFragment.showDialog(activity.supportFragmentManager)
    }

    fun showInFragment(fragment: Fragment) {
        dialogFragment.showDialog(fragment.childFragmentManager)
    }

    fun dismiss() {
        // The fragment is lazy, so calling this before any show creates the fragment just to
        // dismiss it.
        dialogFragment.dismiss()
    }

    fun isShowing(): Boolean {
        // Returns false whenever the fragment holds no Dialog, as before it is first shown, and
        // also when the Dialog exists but is not showing.
        return dialogFragment.dialog?.isShowing == true
    }
}
