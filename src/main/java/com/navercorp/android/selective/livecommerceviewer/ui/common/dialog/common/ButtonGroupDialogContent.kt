package com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.tools.extension.hide

/**
 * Reusable dialog button group content.
 * Inflate this view to add multiple DialogButtonContent objects to the Dialog.
 */
class ButtonGroupDialogContent(
    vararg _buttonsList: DialogButtonContent,
) : DialogContent {

    /**
     * Both constructors fill this list, so the buttons keep the order in which they were passed.
     */
    private val buttons = mutableListOf<DialogButtonContent>()

    /**
     * Calls the vararg constructor with no buttons, so init adds nothing and the list is filled
     * only here.
     */
    constructor(_buttonsList: List<DialogButtonContent>) : this() {
        _buttonsList.forEach { buttons.add(it) }
    }

    init {
        _buttonsList.forEach { buttons.add(it) }
    }

    override fun bind(rootView: View, inflater: LayoutInflater) {
        // Without the ll_content container nothing is inflated and the group stays empty.
        val container = rootView.findViewById<LinearLayout>(ResourceIds.Id.ll_content) ?: return

        // Hide the top border when the first button is an icon button
        val iconButton = buttons.getOrNull(0)
        // Only the first button is checked, and an empty list keeps the group's own border.
        if (iconButton is IconDialogButtonContent) {
            rootView.findViewById<View>(ResourceIds.Id.view_top_border).hide()
        }

        // Each button's own top border is turned off before inflating, so the group shows at most
        // its single shared border.
        buttons.forEach { button ->
            button.setTopBorderVisible(false)
            button.inflate(inflater, container)
        }
    }

    /**
     * The live mutable list is returned, so additions made after bind are not shown until bind
     * runs again.
     */
    fun getButtonList() = buttons

    override val layoutId = ResourceIds.LayoutIds.dialog_button_group
}
