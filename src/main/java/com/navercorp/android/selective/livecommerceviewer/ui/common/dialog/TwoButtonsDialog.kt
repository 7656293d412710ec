/*
 * Builds a two-button alert from resource IDs and an optional CharSequence message and shows it
 * through a lazily created CustomAlertDialog fragment. When the fragment builds its view, it calls
 * setupViews. That method applies the text transformation, chooses between the message-only and
 * title-and-message layouts, then labels both buttons and attaches their listeners. Each button
 * dismisses the fragment and then runs its own optional callback. The only show method is
 * showInFragment, so the dialog is always hosted by a fragment's child manager.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.dialog

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.tools.HyphenSpaceTransformationMethod
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible

class TwoButtonsDialog(
    @StringRes
    private val titleRes: Int? = null,
    @StringRes
    private val messageRes: Int? = null,
    private val message: CharSequence? = null,
    @StringRes
    val positiveRes: Int = ResourceIds.IdsPrimary.ok,
    @StringRes
    val negativeRes: Int = ResourceIds.IdsPrimary.cancel,
    private val onPositive: (() -> Unit)? = null,
    private val onNegative: (() -> Unit)? = null,
    @ColorRes
    private val themeRes: Int = ResourceIds.StringIds.dialog_accent,
    private val cancelable: Boolean = false
) {
    /**
     * Created once on first access; the constructor values are read only when the fragment builds
     * its view.
     */
    private val dialogFragment: CustomAlertDialog by lazy {
        CustomAlertDialog.newInstance(
            ResourceIds.LayoutIds.dialog_two_buttons,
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

        // Without a title the message is shown in the message-only view
        if (titleRes == null) {
            // There is no plain title string here, so titleRes alone decides the layout.
            showMessageOnly(view)
        } else {
            showTitleAndMessage(view)
        }

        // The labels come from positiveRes and negativeRes, which are public and default to the
        // shared ok and cancel strings.
        view.findViewById<TextView>(ResourceIds.Id.tv_positive).apply {
            setText(positiveRes)
        }

        view.findViewById<TextView>(ResourceIds.Id.tv_negative).apply {
            setText(negativeRes)
        }

        // Listeners are attached in a second lookup of the same views. Each dismisses before
        // calling its callback, so a null callback still just closes the dialog.
        view.findViewById<TextView>(ResourceIds.Id.tv_positive).apply {
            setOnClickListener {
                dialog.dismiss()
                onPositive?.invoke()
            }
        }

        view.findViewById<TextView>(ResourceIds.Id.tv_negative).apply {
            setOnClickListener {
                dialog.dismiss()
                onNegative?.invoke()
            }
        }
    }

    private fun disableTextTransform(view: View) {
        // The transformation goes on all three text views, whether or not the chosen layout shows
        // them.
        view.findViewById<TextView>(ResourceIds.Id.tv_title).transformationMethod =
            HyphenSpaceTransformationMethod
        view.findViewById<TextView>(ResourceIds.Id.tv_message).transformationMethod =
            HyphenSpaceTransformationMethod
        view.findViewById<TextView>(ResourceIds.Id.tv_message_only).transformationMethod =
            HyphenSpaceTransformationMethod
    }

    private fun showMessageOnly(view: View) {
        // message is applied after messageRes, so it replaces it when both are set; being a
        // CharSequence, it can carry styled text.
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
        // Reached only with a non-null titleRes. The message then goes in tv_message, with message
        // overriding messageRes when both are given.
        if (titleRes != null) {
            view.findViewById<TextView>(ResourceIds.Id.tv_title).apply {
                setText(titleRes)
                setVisible()
            }
        }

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

    fun showInFragment(fragment: Fragment) {
        // Uses the child fragment manager, so the dialog is tied to that fragment rather than to
        // its activity.
        dialogFragment.showDialog(fragment.childFragmentManager)
    }
}
