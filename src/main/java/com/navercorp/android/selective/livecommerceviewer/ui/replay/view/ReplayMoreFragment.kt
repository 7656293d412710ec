/*
 * Builds a replay "more" bottom sheet whose main menu rows (title, share, playback speed,
 * subtitle, resolution and report) are shown, hidden and wired according to SDK config, the player
 * and a view model shared with an ancestor AlarmHostFragment. A caller first hands over the player
 * manager through showReplayMore, and then onViewCreated binds the layout, wires the rows and sets
 * their accessibility descriptions. Each row that gets wired is also added to mainList. When a
 * row's click makes toggleSubList open the sub list, all of those rows are hidden together and the
 * RecyclerView backed by ListAdapter takes their place. The adapter is built with an
 * ItemSelectionHandler holding this fragment.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.live.button.LiveButton
import app.ui.binding.ContentGridBinding
import app.resources.ResourceIds
import com.naver.zentemex.player.Player
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.zentemex.CalreDexZenteMexManager
import com.navercorp.android.selective.livecommerceviewer.zentemex.getLiveStateLabel
import com.navercorp.android.selective.livecommerceviewer.zentemex.getPlaybackSpeedOptions
import com.navercorp.android.selective.livecommerceviewer.zentemex.hasQualities
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.extension.hide
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrue
import com.navercorp.android.selective.livecommerceviewer.tools.extension.orFalse
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setThrottledClickListener
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible
import com.navercorp.android.selective.livecommerceviewer.tools.extension.show
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.CalreDexViewerBottomSheetFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.CalreDexViewerOptionItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.ListAdapter
import com.navercorp.android.selective.livecommerceviewer.ui.live.view.setCheckedDrawable
import com.navercorp.android.selective.livecommerceviewer.ui.live.view.setCloseButtonDescription
import com.navercorp.android.selective.livecommerceviewer.ui.live.view.setCloseButtonDescriptionWithText
import com.navercorp.android.selective.livecommerceviewer.ui.live.view.setMenuButtonDescription
import com.navercorp.android.selective.livecommerceviewer.ui.live.view.setMenuButtonDescriptionWithText
import com.navercorp.android.selective.livecommerceviewer.ui.live.view.trackName
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayMoreViewModel

class ReplayMoreFragment : CalreDexViewerBottomSheetFragment() {
    companion object {
        /**
         * Also used as the fragment tag when the sheet is shown.
         */
        private val TAG = ReplayMoreFragment::class.java.simpleName
    }

    override fun getLayoutResId(): Int = ResourceIds.LayoutIds.replay_more

    /**
     * Set in onViewCreated. The binding getter below throws if it is read before then, so the lazy
     * row views must first be touched from onViewCreated onward.
     */
    private var _binding: ContentGridBinding? = null
    internal val binding: ContentGridBinding
        get() = _binding!!

    private var playerManager: CalreDexZenteMexManager? = null

    /**
     * Each lazy view reads binding on first access and keeps that view after that.
     */
    private val tvMore by lazy { binding.titleText }
    private val layoutShare by lazy { binding.overlayLayout }
    private val layoutPlaybackSpeed by lazy { binding.topLayout }
    private val tvPlaybackSpeedOption by lazy { binding.priceText }
    private val layoutSubtitle by lazy { binding.footerLayout }
    private val tvSubtitleOption by lazy { binding.labelText }
    private val tvResolutionOption by lazy { binding.timeText }
    private val tvResolutionTitle by lazy { binding.nameText }
    private val layoutResolution by lazy { binding.bottomLayout }
    private val layoutReport by lazy { binding.middleLayout }

    /**
     * The lazy block runs at most once. It calls onParentNotFound once when there is no parent at
     * all, or when no ancestor is an AlarmHostFragment. The view model comes from the host's
     * ViewModelProvider, so it is scoped to that host rather than to this sheet. When it is null,
     * every use below goes through ?. and the matching action does nothing.
     */
    internal val replayMoreViewModel: CalreDexViewerReplayMoreViewModel? by lazy {
        val onParentNotFound = FindParentFragmentFailureLogger(this)
        var parent = parentFragment
        val hostFragment: AlarmHostFragment?
        if (parent == null) {
            onParentNotFound()
            hostFragment = null
        } else {
            // walk up the fragment tree until the host fragment is found
            while (parent != null && parent !is AlarmHostFragment) {
                parent = parent.parentFragment
            }
            // The loop stops either on an AlarmHostFragment or on null, and in the null case the
            // as? cast yields null.
            hostFragment = parent as? AlarmHostFragment
            if (hostFragment == null) {
                onParentNotFound()
            }
        }
        hostFragment?.let {
            ViewModelProvider(it).get(CalreDexViewerReplayMoreViewModel::class.java)
        }
    }

    private val rvSubList: RecyclerView by lazy { binding.listView }
    /**
     * These are the main menu views. toggleSubList hides every entry here, so only views added to
     * this list disappear when the sub list opens.
     */
    private val mainList: MutableList<View> by lazy {
        mutableListOf<View>()
    }

    internal val adapter: ListAdapter by lazy {
        ListAdapter(ItemSelectionHandler(this))
    }

    /**
     * Must be called before the view is created. setupPlaybackOptions reads playerManager during
     * onViewCreated and skips all three player rows if it is still null.
     */
    fun showReplayMore(
        childFragmentManager: FragmentManager,
        playerManager: CalreDexZenteMexManager
    ) {
        this.playerManager = playerManager

        show(childFragmentManager, TAG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the first child of the root binding's content container as the ContentGridBinding.
        _binding = ContentGridBinding.bind(requireRootBinding().content.getChildAt(0))

        setupViews()
        // Runs after setupViews so that the subtitle and resolution descriptions include the texts
        // set by updateOptionViews.
        initOptionDescription()
    }

    private fun initOptionDescription() {
        layoutShare.setMenuButtonDescription()

        layoutSubtitle.setMenuButtonDescriptionWithText(
            tvSubtitleOption.text.toString()
        )

        layoutResolution.setCloseButtonDescriptionWithText(
            tvResolutionOption.text.toString()
        )

        layoutReport.setCloseButtonDescription()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Releases the player manager reference when the fragment itself is destroyed, not when
        // only its view is.
        playerManager = null

        super.onDestroy()
    }

    private fun setupViews() {
        // The title always goes in mainList, so it is hidden along with the rows when the sub list
        // opens.
        mainList.add(tvMore)

        rvSubList.adapter = adapter

        setupShare()
        setupPlaybackOptions()
        setupReportOption()
    }

    private fun setupShare() {
        // The share row is visible, clickable and part of mainList only when config enables
        // sharing.
        val isShareEnable = CalreDexViewerSdkUiConfigsManager.isShareEnable()
        layoutShare.setVisible(isShareEnable)
        if (isShareEnable) {
            mainList.add(layoutShare)

            layoutShare.setThrottledClickListener {
                replayMoreViewModel?.shareReplay()
            }
        }
    }

    private fun setupPlaybackOptions() {
        // Any missing player, request info, or a blinded broadcast returns early. The three option
        // rows then keep their layout default visibility, are not added to mainList, and get no
        // click listeners.
        val playerManager = this.playerManager ?: return
        val player = playerManager.getPlayer() ?: return
        val requestInfo = replayMoreViewModel?.getRequestInfo() ?: return

        // A null result from isBlind counts as not blind. A null view model has already returned
        // at the requestInfo step.
        if (replayMoreViewModel?.isBlind().orFalse()) return

        updateOptionViews(requestInfo, player, playerManager)
        setOptionClickListeners(player, playerManager)
    }

    private fun updateOptionViews(
        requestInfo: CalreDexViewerRequestInfo,
        player: Player,
        playerManager: CalreDexZenteMexManager
    ) {
        // The rows are added before their visibility is decided, so toggleSubList also calls hide
        // on rows that are set invisible here.
        mainList.addAll(
            listOf(
                layoutPlaybackSpeed,
                layoutSubtitle,
                layoutResolution,
            ))

        layoutPlaybackSpeed.setVisible(playerManager.canUsePlaybackSpeed(requestInfo))

        // Shows the label resource of the current playback speed.
        tvPlaybackSpeedOption.text =
            ResourceUtil.getResourceString(playerManager.playbackSpeed.labelResId)

        layoutSubtitle.setVisible(playerManager.hasSubtitles())
        tvSubtitleOption.text = player.getLiveStateLabel()

        tvResolutionTitle.setCheckedDrawable(replayMoreViewModel?.isChatEnabled())

        layoutResolution.setVisible(player.hasQualities())
        // With no video track, the resolution text keeps whatever text it already had.
        player.videoTrack?.let {
            tvResolutionOption.text = trackName(it)
        }
    }

    private fun setOptionClickListeners(
        player: Player,
        playerManager: CalreDexZenteMexManager
    ) {
        layoutPlaybackSpeed.setThrottledClickListener {
            EventLogger.logClick(LiveButton.LIVE_LIVE_REPLAY_SPEED)

            // Each row passes a different provider. toggleSubList invokes it and acts only on the
            // Boolean it returns.
            toggleSubList(ZenteMexStateProvider(this, playerManager))
        }

        layoutSubtitle.setThrottledClickListener {
            EventLogger.logClick(LiveButton.LIVE_LIVE_REPLAY_CAPTION)

            toggleSubList(PlayerVisibilityProvider(this, player))
        }

        layoutResolution.setThrottledClickListener {
            EventLogger.logClick(LiveButton.LIVE_LIVE_REPLAY_RESOLUTION)

            toggleSubList(ShowFlagProvider(this, player))
        }
    }

    private fun setupReportOption() {
        // isTrue treats a null view model or a null result as false, which leaves the report row
        // untouched and unwired.
        if (replayMoreViewModel?.canReportBroadcast().isTrue()) {
            mainList.add(layoutReport)
            layoutReport.show()

            layoutReport.setThrottledClickListener {
                replayMoreViewModel?.hideOptions()
            }
        }
    }

    /**
     * Returns false without touching the adapter when there is no request info, or when playback
     * speed cannot be used for it. Otherwise it makes one item per option from
     * getPlaybackSpeedOptions, marking only the one equal to the current speed as selected. For
     * example, with three options and the second one active, items one to three are flagged false,
     * true, false. The items are submitted under the playback speed group name.
     */
    internal fun populateQualityOptions(playerManager: CalreDexZenteMexManager): Boolean {
        val requestInfo = replayMoreViewModel?.getRequestInfo() ?: return false

        if (!playerManager.canUsePlaybackSpeed(requestInfo)) return false

        val activePlaybackSpeed = playerManager.playbackSpeed

        val list = mutableListOf<CalreDexViewerOptionItem>()
        val groupName = ResourceUtil.getResourceString(ResourceIds.IdsPrimary.playback_speed)
        val options = getPlaybackSpeedOptions()

        options.onEach {
            list.add(
                CalreDexViewerOptionItem(
                    title = ResourceUtil.getResourceString(it.labelResId),
                    selected = activePlaybackSpeed == it,
                    data = it
                )
            )
        }

        adapter.submitItems(groupName, list)

        return true
    }

    /**
     * When the provider returns true, every mainList view is hidden and rvSubList is shown. When
     * it returns false, the view model is asked to set the options invisible. Neither branch
     * re-shows the main rows.
     */
    internal fun toggleSubList(showSubList: () -> Boolean) {
        if (showSubList()) {
            // sub menu 표시
            mainList.onEach {
                it.hide()
            }

            rvSubList.show()
        } else {
            // hide the options
            replayMoreViewModel?.setOptionVisible(false)
        }
    }
}
