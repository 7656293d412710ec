/*
 * Fills a dialog header with a channel thumbnail and a styled title, then makes the whole header a
 * debounced, accessible button. Whether the header acts as a link follows
 * CalreDexViewerSdkUiConfigsManager.isChannelProfileLinkShow(): bind reads it once to strip the
 * title drawables, and the click handler reads it again on every tap.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendThumbnailType
import com.navercorp.android.selective.livecommerceviewer.tools.extension.applyTextStyle
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setDebouncedClickListener
import com.navercorp.android.selective.livecommerceviewer.tools.glide.ImageSize
import com.navercorp.android.selective.livecommerceviewer.tools.glide.loadWithPlaceholder
import com.navercorp.android.selective.livecommerceviewer.tools.utils.AccessibilityRole
import com.navercorp.android.selective.livecommerceviewer.tools.utils.setAccessibilityRole

/**
 * Dialog header content showing a channel image and title.
 * Clicking the header calls onClickChannelHeader when the channel profile link is enabled.
 */
class ChannelHeaderDialogContent(
    private val dialog: CalreDexCommonDialog,
    private val imageUrl: String = "",
    private val title: String = "",
    private val onClickChannelHeader: (CalreDexCommonDialog) -> Unit = {},
    private val dismissAfterClick: Boolean = false,
) : ClickableDialogItem {

    override fun bind(rootView: View, inflater: LayoutInflater) {
        // A blank URL skips loading, leaving the image view as the layout defines it.
        if (imageUrl.isNotBlank()) {
            rootView.findViewById<AppCompatImageView>(ResourceIds.Id.iv_channel_image)?.apply {
                val imageUrl = imageUrl.appendThumbnailType(ImageSize.SQUARE_SMALL)
                loadWithPlaceholder(imageUrl)
            }
        }

        rootView.findViewById<AppCompatTextView>(ResourceIds.Id.tv_title)?.apply {
            text = title
            applyTextStyle(ResourceIds.TextStyle.dialog_header)
            letterSpacing = CalreDexViewerSdkUiConfigsManager.getDialogHeaderLetterSpacing()
            if (!CalreDexViewerSdkUiConfigsManager.isChannelProfileLinkShow()) {
                // Clears every compound drawable the layout sets on the title, so nothing suggests
                // a link when profile links are off.
                setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            }
        }
        rootView.setDebouncedClickListener {
            // The setting is read at click time, so a config change after binding still applies;
            // when it is off, the tap is ignored and the dialog stays open.
            if (!CalreDexViewerSdkUiConfigsManager.isChannelProfileLinkShow()) return@setDebouncedClickListener
            onClickChannelHeader(dialog)
            // Dismissal follows the callback, so the callback still receives an open dialog.
            if (this.dismissAfterClick) dialog.dismissAllowingStateLoss()
        }
        rootView.applyAccessibility()
    }

    private fun View.applyAccessibility() {
        setAccessibilityRole(AccessibilityRole.BUTTON, ResourceIds.IdsPrimary.channel_header_description)
    }

    override val layoutId = ResourceIds.LayoutIds.dialog_channel_header
}
