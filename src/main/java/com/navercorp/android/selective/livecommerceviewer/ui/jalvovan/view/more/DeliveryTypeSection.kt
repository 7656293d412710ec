/*
 * Controls the resolution row of the more-options sheet. Construction wires the list adapter,
 * shows the row only when the player reports playback qualities, and sets its accessibility text.
 * Clicking the row fills the sub-option list from those qualities, marks the current track, and
 * hides the views collected in viewsToToggle. Picking an option applies matching StreamResolution
 * entries, switches the player's video track and saves a snapshot. The player is read from
 * playerManager on each call, so each step returns early when it is absent.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view.more

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.live.button.LiveButton
import app.resources.ResourceIds
import com.naver.zentemex.player.quality.VideoTrack
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.zentemex.PlayerSnapshotStore
import com.navercorp.android.selective.livecommerceviewer.zentemex.CalreDexZenteMexManager
import com.navercorp.android.selective.livecommerceviewer.zentemex.getPlaybackQualities
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.extension.hide
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setDebouncedClickListener as setOnDebouncedClickListener
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible
import com.navercorp.android.selective.livecommerceviewer.tools.extension.show
import com.navercorp.android.selective.livecommerceviewer.tools.utils.AccessibilityRole
import com.navercorp.android.selective.livecommerceviewer.tools.utils.AccessibilityUtils
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.ui.common.ListAdapter
import com.navercorp.android.selective.livecommerceviewer.ui.common.CalreDexViewerOptionItem
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.StreamResolution

/**
 * 더보기 화면의 해상도 옵션 영역
 */
internal class DeliveryTypeSection(
    private val fragment: JalvoVanMoreSheet,
    private val playerManager: CalreDexZenteMexManager,
    private val viewerRequestInfo: CalreDexViewerRequestInfo
) {
    /**
     * Views hidden while the sub-option list is open. tvMore is always added; layoutResolution is
     * added only if a player existed during setup.
     */
    private val viewsToToggle = mutableListOf<View>()

    /**
     * These lazy lookups first run from init via setupViews, so the sheet's views must already
     * exist when this class is constructed.
     */
    private val tvMore: TextView by lazy { fragment.findViewById(ResourceIds.Id.tv_more) }
    private val tvResolutionOption: TextView by lazy { fragment.findViewById(ResourceIds.Id.tv_resolution_option) }
    private val tvResolutionLabel: TextView by lazy { fragment.findViewById(ResourceIds.Id.tv_resolution_label) }
    private val layoutResolution: ConstraintLayout by lazy { fragment.findViewById(ResourceIds.Id.layout_resolution) }
    private val rvSubOptionList: RecyclerView by lazy { fragment.findViewById(ResourceIds.Id.rv_sub_option_list) }

    /**
     * Assigned once by setupAdapter during init.
     */
    private var adapter: ListAdapter? = null

    init {
        setupViews()
    }

    private fun applyStreamResolutionSelection(item: CalreDexViewerOptionItem) {
        // Re-picking the already-selected option skips the StreamResolution step, though
        // onResolutionOptionClicked still selects the track.
        if (item.selected) return

        // 선택한 옵션 제목과 라벨이 같은 해상도를 적용
        val resolution = StreamResolution.values()
            .filter { resolution -> resolution.label == item.title }

        // Each StreamResolution whose label equals the title is applied. No match applies nothing,
        // and several matches are each applied.
        resolution.forEach { resolution -> resolution.applyResolution() }
    }

    private fun getOptionTitle(track: VideoTrack): String {
        // Adaptive tracks are shown with the localized auto string instead of their displayName.
        return if (track.isAdaptive) {
            ResourceUtil.getResourceString(ResourceIds.IdsPrimary.resolution_auto)

        } else {
            track.displayName
        }
    }

    private fun updateContentDescription() {
        val view: View = layoutResolution

        // With no player or no current track, the option's existing contentDescription is kept.
        playerManager.player?.videoTrack?.let { track: VideoTrack ->
            tvResolutionOption.contentDescription = if (track.isAdaptive) {
                ResourceUtil.getResourceString(ResourceIds.IdsPrimary.resolution_auto_description)

            } else {
                tvResolutionOption.text
            }
        }

        val title: String = tvResolutionLabel.text.toString()
        val description = tvResolutionOption.contentDescription?.toString().orEmpty()
        // For example, label "Resolution" and option "720p" give "Resolution. 720p". A null
        // description leaves "Resolution. ".
        view.contentDescription = "$title. $description"

        AccessibilityUtils.setAccessibilityRole(
            view = view,
            types = AccessibilityRole.BUTTON,
            contentDescription = ResourceIds.IdsPrimary.resolution_action_name
        )
    }

    private fun setupResolutionLayout() {
        // Without a player the row keeps its current visibility and gets no click listener.
        val player = playerManager.player ?: return

        viewsToToggle.add(layoutResolution)

        player.videoTrack?.let { track: VideoTrack ->
            layoutResolution.setVisible(player.getPlaybackQualities().isNotEmpty())

            tvResolutionOption.text = getOptionTitle(track)
        }

        layoutResolution.setOnDebouncedClickListener {
            EventLogger.logClick(LiveButton.LIVE_SHORT_CLIP_RESOLUTION)

            // The lambda's result decides whether the list opens or the sheet closes its
            // sub-options.
            toggleSubOptions { updateResolutionOptions() }
        }
    }

    private fun setupAdapter() {
        adapter = ListAdapter(
            onItemClick = { item ->
                onResolutionOptionClicked(item)

                fragment.closeSubOptions()
            }
        )

        rvSubOptionList.adapter = adapter
    }

    private fun setupViews() {
        viewsToToggle.add(tvMore)

        setupAdapter()
        setupResolutionLayout()
        // This runs after setupResolutionLayout because it reads the option text set there.
        updateContentDescription()
    }

    private fun onResolutionOptionClicked(item: CalreDexViewerOptionItem) {
        val track = item.data as? VideoTrack
            ?: return

        // The resolution label is applied before the player check below, so it still takes effect
        // when no player is present.
        applyStreamResolutionSelection(item)

        val player = playerManager.player ?: return
        playerManager.selectVideoTrack(track.id)

        // The snapshot is saved after the track switch, using the player captured above.
        PlayerSnapshotStore.saveTimeMachineState(player, viewerRequestInfo)
    }

    private fun updateResolutionOptions(): Boolean {
        val adapter = adapter
            ?: return false

        val player = playerManager.player
            ?: return false

        val currentTrack = player.videoTrack
        val title = ResourceUtil.getResourceString(ResourceIds.IdsPrimary.resolution_option_title)
        // Each quality becomes one option. Only tracks whose id matches the current track are
        // selected, so none is selected when there is no current track.
        val options = player.getPlaybackQualities()
            .map { track ->
                CalreDexViewerOptionItem(
                    title = getOptionTitle(track),
                    selected = track.id == currentTrack?.id,
                    data = track
                )
            }

        adapter.submitItems(
            optionHeader = title,
            items = options
        )

        // Returning true tells toggleSubOptions to show the list.
        return true
    }

    /**
     * 하위 옵션 목록을 채울 수 있으면 상위 항목들을 숨기고 목록을 보여주고, 아니면 하위 옵션을 닫는다.
     */
    private fun toggleSubOptions(isShown: () -> Boolean) {
        if (isShown()) {
            viewsToToggle.forEach { view: View -> view.hide() }

            rvSubOptionList.show()
        } else {
            fragment.closeSubOptions()
        }
    }
}
