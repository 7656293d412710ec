/*
 * Builds a bottom sheet of live-viewer options (share, subtitles, resolution, real-time mode,
 * report) around the current player. A caller hands in the player manager through showWithPlayer,
 * then onViewCreated binds the inner content view, setupOptions fills mainList with the top-level
 * rows and wires their clicks, and bindOptionLabels builds accessibility descriptions from the
 * texts just set. A player-option click runs a Boolean check: if it returns true, every mainList
 * view is hidden and the sub list is shown; otherwise the shared view model is told to close the
 * sheet. The binding lives between onViewCreated and onDestroyView, and the player manager lives
 * until onDestroy.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.naver.zentemex.HdrType
import com.naver.zentemex.player.LatencyMode
import com.naver.zentemex.player.Player
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.zentemex.CalreDexZenteMexManager
import com.navercorp.android.selective.livecommerceviewer.zentemex.getLiveStateLabel
import com.navercorp.android.selective.livecommerceviewer.zentemex.hasQualities
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.extension.hide
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNotTrue
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrue
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setThrottledClickListener
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible
import com.navercorp.android.selective.livecommerceviewer.tools.extension.show
import com.navercorp.android.selective.livecommerceviewer.tools.utils.AccessibilityRole
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.tools.utils.setAccessibilityRole
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.ListAdapter
import com.navercorp.android.selective.livecommerceviewer.ui.common.CalreDexViewerBottomSheetFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.CalreDexViewerOptionItem
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveMoreViewModel
import app.ui.binding.ProductDetailBinding
import app.live.button.LiveButton
import app.live.button.LogEvent
import app.resources.ResourceIds

class LiveMoreOptionsFragment : CalreDexViewerBottomSheetFragment() {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is non-null only while a view
     * exists.
     */
    private var binding: ProductDetailBinding? = null

    override fun getLayoutResId() = ResourceIds.LayoutIds.live_more_bottom_sheet

    /**
     * Only showWithPlayer assigns this. If the sheet is shown any other way, it stays null and
     * setupPlayerOptions adds no player rows.
     */
    private var playerManager: CalreDexZenteMexManager? = null

    /**
     * Throws if read outside the view lifecycle. The view fields below read the current binding,
     * so they must not be touched after onDestroyView and before a new view is bound.
     */
    internal val requireBinding get() = binding!!

    /**
     * The binding's generic field names do not describe their roles; these getters are the only
     * mapping from rows to binding fields.
     */
    private val tvMore get() = requireBinding.firstText

    private val layoutShare get() = requireBinding.fourthLayout

    private val layoutSubtitle get() = requireBinding.fifthLayout
    private val tvSubtitleOption get() = requireBinding.ninthText

    private val tvResolutionOption get() = requireBinding.sixthText
    private val tvResolutionTitle get() = requireBinding.fifthText

    private val tvRealTimeMode get() = requireBinding.secondText

    private val tvRealTimeOption get() = requireBinding.thirdText
    private val layoutResolution get() = requireBinding.thirdLayout

    private val layoutRealTimeMode get() = requireBinding.firstLayout

    private val layoutReport get() = requireBinding.secondLayout

    private val rvSubList get() = requireBinding.list

    // Shares the view model of the nearest AlarmHostFragment ancestor, if any.
    internal val liveMoreViewModel: CalreDexViewerLiveMoreViewModel? by lazy {
        // Walks up the parentFragment chain to the first AlarmHostFragment and calls the logger
        // when there is no parent or no such ancestor. Because the value is lazy, a null result is
        // cached for good, and every later view-model call becomes a no-op.
        val onHostNotFound = FindParentFragmentLogger(this)
        var parent = parentFragment
        val host: AlarmHostFragment?
        if (parent == null) {
            onHostNotFound.invoke()
            host = null
        } else {
            while (parent != null && parent !is AlarmHostFragment) {
                parent = parent.parentFragment
            }
            host = parent as? AlarmHostFragment
            if (host == null) {
                onHostNotFound.invoke()
            }
        }
        host?.let { ViewModelProvider(it).get(CalreDexViewerLiveMoreViewModel::class.java) }
    }

    /**
     * Holds the rows that are hidden when the sub list opens. It is filled by setupOptions.
     */
    private val mainList by lazy { ArrayList<View>() }

    /**
     * Held by the fragment, so the same adapter is reattached to each new view in
     * setupSubListAdapter.
     */
    internal val adapter by lazy { ListAdapter(ItemSelectHandler(this)) }

    private fun setupSubListAdapter() {
        rvSubList.setAdapter(adapter)
    }

    /**
     * Runs after setupOptions because it reads the option texts that bindPlayerState writes. When
     * player options are skipped, it reads the layout's own texts instead.
     */
    private fun bindOptionLabels() {
        layoutShare.setMenuButtonDescription()
        layoutSubtitle.setMenuButtonDescriptionWithText(tvSubtitleOption.text.toString())
        layoutResolution.setCloseButtonDescriptionWithText(tvResolutionOption.text.toString())
        // Joins title and current value, giving a description such as "<mode title>. <option
        // title>".
        layoutRealTimeMode.contentDescription = "${tvRealTimeMode.text}. ${tvRealTimeOption.text}"
        layoutRealTimeMode.setAccessibilityRole(
            AccessibilityRole.BUTTON,
            ResourceIds.IdsPrimary.role_description_button
        )
        layoutReport.setCloseButtonDescription()
    }

    /**
     * Submits a titled list of the two latency modes and marks the item equal to the player's
     * current mode as selected. For example, LOW_LATENCY selects the second item, and any other
     * mode selects neither. It always returns true, so it can serve as a toggleSubList check that
     * always opens the list.
     */
    internal fun updateLatencyItems(player: Player): Boolean {
        adapter.submitItems(
            ResourceUtil.getResourceString(ResourceIds.IdsPrimary.latency_mode_title),
            listOf(
                CalreDexViewerOptionItem(
                    title = ResourceUtil.getResourceString(ResourceIds.IdsPrimary.latency_reduced_title),
                    description = ResourceUtil.getResourceString(ResourceIds.IdsPrimary.latency_reduced_description),
                    selected = player.latencyMode == LatencyMode.REDUCED_LATENCY,
                    data = LatencyMode.REDUCED_LATENCY
                ),
                CalreDexViewerOptionItem(
                    title = ResourceUtil.getResourceString(ResourceIds.IdsPrimary.latency_low_title),
                    description = ResourceUtil.getResourceString(ResourceIds.IdsPrimary.latency_low_description),
                    selected = player.latencyMode == LatencyMode.LOW_LATENCY,
                    data = LatencyMode.LOW_LATENCY
                ),
            )
        )
        return true
    }

    /**
     * The check both prepares the sub list and decides the outcome: on true, the main rows are
     * swapped for the list; on false, the sheet is asked to close through the view model.
     */
    internal fun toggleSubList(showSubList: () -> Boolean) {
        if (showSubList.invoke()) {
            mainList.forEach { it.hide() }
            rvSubList.show()
        } else {
            liveMoreViewModel?.setMoreVisibleValue(false)
        }
    }

    private fun setupOptions() {
        // Clearing first keeps a recreated view from adding rows twice. tvMore is always the first
        // entry.
        mainList.clear()
        mainList.add(tvMore)
        // The adapter is attached before any click can open the sub list, and report is added
        // last.
        setupSubListAdapter()
        setupShareOption()
        setupPlayerOptions()
        setupReportOption()
    }

    private fun setupShareOption() {
        val shareEnable = CalreDexViewerSdkUiConfigsManager.isShareEnable()
        // When sharing is disabled, the row is hidden and left out of mainList, so toggling never
        // touches it.
        layoutShare.setVisible(shareEnable)
        if (shareEnable) {
            mainList.add(layoutShare)
            layoutShare.setThrottledClickListener { liveMoreViewModel?.onShareAgreementClicked() }
        }
    }

    private fun setupPlayerOptions() {
        val manager = playerManager
        val player = manager?.getPlayer()
        // Without a manager or player, the player rows keep their layout visibility and get no
        // click listeners.
        if (manager == null || player == null) {
            return
        }

        // A finished live gets no player rows or listeners either.
        if (isTrue(liveMoreViewModel?.isLiveFinished())) {
            return
        }

        bindPlayerState(player, manager)
        setupOptionClicks(player)
    }

    private fun bindPlayerState(
        player: Player,
        playerManager: CalreDexZenteMexManager,
    ) {
        val availableOptions = listOf(
            layoutSubtitle,
            layoutResolution,
            layoutRealTimeMode,
        )
        // All three rows are added even if they are then made invisible, so opening the sub list
        // hides them regardless.
        mainList.addAll(availableOptions)

        layoutSubtitle.setVisible(playerManager.isSubtitleSupported())
        tvSubtitleOption.text = player.getLiveStateLabel()

        tvResolutionTitle.setCheckedDrawable(liveMoreViewModel?.isChatEnabled() == true)

        // Resolution is shown only when the player reports qualities. The option text changes only
        // when a current video track exists.
        layoutResolution.setVisible(player.hasQualities())
        player.videoTrack?.let {
            tvResolutionOption.text = trackName(it)
        }

        // Shown when any track group has tracks and the HDR type is not Dolby Vision. Missing
        // media gives a null HDR type, which still passes the check.
        layoutRealTimeMode.setVisible(
            player.videoTrackGroup.any { it.hasTracks } &&
                    player.media?.mediaDimension?.hdrType != HdrType.DOLBY_VISION
        )
        // Every mode other than LOW_LATENCY is labelled with the reduced-latency title.
        tvRealTimeOption.text = when (player.latencyMode) {
            LatencyMode.LOW_LATENCY -> ResourceUtil.getResourceString(ResourceIds.IdsPrimary.latency_low_title)
            else -> ResourceUtil.getResourceString(ResourceIds.IdsPrimary.latency_reduced_title)
        }
    }

    private fun setupOptionClicks(player: Player) {
        // Each row passes its own check object to toggleSubList, and that check decides whether
        // the sub list opens or the sheet closes.
        layoutSubtitle.setThrottledClickListener {
            toggleSubList(PlayerStateCheck(this@LiveMoreOptionsFragment, player))
        }
        layoutResolution.setThrottledClickListener {
            EventLogger.logEvent(LogEvent.LIVE_RESOLUTION)
            toggleSubList(PlayerStateCheckWithChat(this@LiveMoreOptionsFragment, player))
        }
        layoutRealTimeMode.setThrottledClickListener {
            EventLogger.logButton(LiveButton.LIVE_LIVE_REALTIME_MODE)
            toggleSubList(PlayerBooleanQuery(this@LiveMoreOptionsFragment, player))
        }
    }

    private fun setupReportOption() {
        // The report row is added only when the view model allows it. Otherwise it keeps its
        // layout visibility and has no listener.
        if (liveMoreViewModel?.canShowBroadcastReport().isNotTrue()) {
            return
        }

        mainList.add(layoutReport)
        layoutReport.show()
        layoutReport.setThrottledClickListener { liveMoreViewModel?.onReportClicked() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after super lets the view be released. Any row getter read after
        // this point throws.
        binding = null
    }

    override fun onDestroy() {
        // Cleared here rather than in onDestroyView, so a recreated view can still rebuild the
        // player rows.
        playerManager = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the first child of the root content container. This must happen before
        // setupOptions, because every row getter reads the binding.
        binding = ProductDetailBinding.bind(requireRootBinding().content.getChildAt(0))
        setupOptions()
        bindOptionLabels()
    }

    fun showWithPlayer(
        childFragmentManager: FragmentManager,
        playerManager: CalreDexZenteMexManager,
    ) {
        // Assigned before show so the manager is already in place when onViewCreated runs.
        this.playerManager = playerManager
        show(childFragmentManager, TAG)
    }

    companion object {
        /**
         * The tag under which show adds the sheet to the given fragment manager.
         */
        private val TAG = LiveMoreOptionsFragment::class.java.simpleName
    }
}
