/*
 * Supplies helpers for the live viewer's option menus: accessibility labels and a check mark for
 * menu views, and builders that turn the player's video tracks and media texts into option items.
 * Each builder reads the player's current selection to mark items, submits a title plus the items
 * to the adapter, and reports through its Boolean whether it submitted anything.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import android.view.View
import android.widget.TextView
import app.resources.ResourceIds
import com.naver.zentemex.MediaText
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.quality.VideoTrack
import com.navercorp.android.selective.livecommerceviewer.zentemex.getPlaybackQualities
import com.navercorp.android.selective.livecommerceviewer.zentemex.checkDolbyVision
import com.navercorp.android.selective.livecommerceviewer.zentemex.isDolbyVision
import com.navercorp.android.selective.livecommerceviewer.zentemex.isDolbyVisionPlayable
import com.navercorp.android.selective.livecommerceviewer.tools.extension.toPx
import com.navercorp.android.selective.livecommerceviewer.tools.utils.AccessibilityRole
import com.navercorp.android.selective.livecommerceviewer.tools.utils.AccessibilityUtils
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.ui.common.ListAdapter
import com.navercorp.android.selective.livecommerceviewer.ui.common.CalreDexViewerOptionItem
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveMoreViewModel

/**
 * Adaptive tracks get the localized auto label instead of their own display name; other tracks
 * show displayName unchanged.
 */
fun trackName(track: VideoTrack): String {
    return if (track.isAdaptive)
        ResourceUtil.getString(ResourceIds.string.quality_auto)
    else
        track.displayName
}

fun View.setCloseButtonDescription() {
    this.setContentDescription(ResourceUtil.getString(ResourceIds.string.close_button_description))
    AccessibilityUtils.setAccessibilityRole(
        this,
        AccessibilityRole.BUTTON,
        ResourceIds.string.close_button_action
    )
}

fun View.setCloseButtonDescriptionWithText(text: String) {
    // The label is the quality title, a period and a space, then the given text: title "T" and
    // text "720p" give "T. 720p". The role action uses the with-text string.
    this.setContentDescription(ResourceUtil.getString(ResourceIds.string.quality_title) + ". " + text)
    AccessibilityUtils.setAccessibilityRole(
        this,
        AccessibilityRole.BUTTON,
        ResourceIds.string.close_button_with_text_action
    )
}

fun View.setMenuButtonDescription() {
    this.setContentDescription(ResourceUtil.getString(ResourceIds.string.menu_button_description))
    AccessibilityUtils.setAccessibilityRole(
        this,
        AccessibilityRole.BUTTON,
        ResourceIds.string.menu_button_action
    )
}

fun View.setMenuButtonDescriptionWithText(text: String) {
    // Same shape as the close variant, but prefixed with the media text title.
    this.setContentDescription(ResourceUtil.getString(ResourceIds.string.media_text_title) + ". " + text)
    AccessibilityUtils.setAccessibilityRole(
        this,
        AccessibilityRole.BUTTON,
        ResourceIds.string.menu_button_with_text_action
    )
}

fun TextView.setCheckedDrawable(isChecked: Boolean?) {
    // null counts as unchecked; resource id 0 removes the end drawable, and the padding drops to 0
    // with it.
    val drawableEnd = if (isChecked == true) ResourceIds.drawable.ic_check else 0
    val padding = if (isChecked == true) 10.toPx() else 0
    this.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableEnd, 0)
    this.compoundDrawablePadding = padding
}

internal fun ListAdapter.buildQualityItems(player: Player, isDolbyVisionEnabled: Boolean): Boolean {
    // May be null; then no track id matches and no item is selected.
    val current = player.videoTrack

    val title = ResourceUtil.getString(ResourceIds.string.quality_title)

    // Dolby Vision 트랙은 사용 가능할 때만 포함
    val filteredTracks = player.getPlaybackQualities().filter { track ->
        isDolbyVisionEnabled || !track.isDolbyVision()
    }

    // isDolbyVision on an item also requires the track to be playable on this player, while the
    // flags from checkDolbyVision go into imageResId.
    val items = filteredTracks.map { track ->
        val isDolbyVisionPlayable = isDolbyVisionEnabled && track.isDolbyVisionPlayable(player)

        val flags = track.checkDolbyVision(
            player = player,
            isDolbyVisionEnabled = isDolbyVisionEnabled
        )

        // Selection compares track ids, so every listed track sharing the current track's id is
        // marked.
        CalreDexViewerOptionItem(
            title = trackName(track),
            selected = track.id == current?.id,
            imageResId = flags,
            isDolbyVision = isDolbyVisionPlayable,
            data = track
        )
    }

    this.submitItems(title, items)

    // Returns true even when filtering leaves an empty list.
    return true
}

internal fun ListAdapter.buildPromotionMenuItems(player: Player): Boolean {
    // With no media text the adapter is left untouched, and false tells the caller that nothing
    // was built.
    val mediaText = player.mediaTexts.firstOrNull() ?: return false

    val title = ResourceUtil.getString(ResourceIds.string.media_text_title)

    // The "off" item is selected exactly when no mediaText is set, and "on" is selected
    // otherwise. Only the first track is offered.
    val items = listOf(
        CalreDexViewerOptionItem(
            title = ResourceUtil.getString(ResourceIds.string.media_text_off),
            selected = player.mediaText == null,
            data = MediaText(CalreDexViewerLiveMoreViewModel.primaryText)
        ),
        CalreDexViewerOptionItem(
            title = ResourceUtil.getString(ResourceIds.string.media_text_on),
            selected = player.mediaText != null,
            data = mediaText
        )
    )

    // Both items carry non-null data: off carries a MediaText built from primaryText, and on
    // carries the player's first media text.
    this.submitItems(title, items)

    return true
}
