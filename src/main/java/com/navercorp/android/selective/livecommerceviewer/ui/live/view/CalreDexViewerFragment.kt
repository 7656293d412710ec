/*
 * Runs a live broadcast viewer on top of a host AlarmHostFragment. It binds a player view to
 * playerManager's player, subscribes to view models scoped to the host, and inflates the control
 * and overlay layouts into the host's view. All setup happens during construction, in this order:
 * the alarm presenter is built, lifecycle observers are added, a PiP manager is created when
 * request info exists, every LiveData is observed, and then the overlays are inflated. Player
 * instances flow one way: each value from liveViewModel.player is pushed into playerManager,
 * playerView and the PiP manager. The public and internal methods let other code open web views,
 * start PiP or show dialogs against the same host.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.LiveViewerOverlayBinding
import app.ui.binding.PlayerLayoutBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.naver.zentemex.ui.ZenteMexView
import com.naver.zentemex.ui.listener.PlayerListener
import com.naver.zentemex.ui.component.viewgroup.AsyncLayout
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerWebViewRequestInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.BindOverlayChildLayout
import com.navercorp.android.selective.livecommerceviewer.ui.common.BindOverlayFragmentLayout
import com.navercorp.android.selective.livecommerceviewer.ui.common.LiveViewerStandbyController
import com.navercorp.android.selective.livecommerceviewer.ui.common.NotificationBannerController
import com.navercorp.android.selective.livecommerceviewer.ui.common.ShowWebViewWithPipCoroutine
import com.navercorp.android.selective.livecommerceviewer.ui.common.ShowWebViewWithPipReference
import com.navercorp.android.selective.livecommerceviewer.ui.common.StartPipCoroutine
import com.navercorp.android.selective.livecommerceviewer.ui.common.webviewprovider.ActivityWebViewOpener
import com.navercorp.android.selective.livecommerceviewer.ui.common.webviewprovider.WebViewProviders
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.manager.BasePipManager
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip.OverlayPipBackInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.player.PlayerEventAdapter
import com.navercorp.android.selective.livecommerceviewer.ui.common.player.overlay.ReplayOverlayController
import com.navercorp.android.selective.livecommerceviewer.ui.common.recommendpopup.RecommendPopupViewModel
import kotlinx.coroutines.launch
import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus
import com.navercorp.android.selective.livecommerceviewer.zentemex.CalreDexZenteMexManager
import com.navercorp.android.selective.livecommerceviewer.tools.extension.observeLiveData
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.alarm.AlarmFragmentPresenter
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.BaseViewerFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.CustomAlertDialog
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalpager.CalreDexViewerModalPagerTab
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalpager.ModalPagerFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.ChatUserDialog
import com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common.CalreDexDialogs
import com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common.CalreDexCommonDialog
import com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common.CalreDexCommonDialog.Builder.ButtonLayout
import com.navercorp.android.selective.livecommerceviewer.ui.common.report.CalreDexViewerReportDialog
import com.navercorp.android.selective.livecommerceviewer.ui.common.solution.SolutionDialog
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveAlarmViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerGroupLiveViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveChatViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveCouponViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveHeadsUpViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLivePromotionViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveLikeViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveMoreViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.LiveProductViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLoungeViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.common.lounge.LoungeBannerController
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveWatchingRewardViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveToolTipViewModel
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import androidx.lifecycle.ViewModelProvider
import viewer.LiveChatUser
import model.LiveSolution
import viewerresources.R

/**
 * 라이브 시청 화면의 ViewModel 이벤트를 관찰하여 메시지와 팝업을 호스트 Fragment 위에 띄운다.
 * */
class CalreDexViewerFragment(
    private val playerManager: CalreDexZenteMexManager,
    fragment: AlarmHostFragment
) : BaseViewerFragment(fragment) {

    /**
     * Every view model here comes from fragment.viewModels(), so it is created lazily on first
     * access and scoped to the host fragment. Any other code that asks the host for the same class
     * gets the same instance.
     */
    private val liveViewModel: CalreDexViewerLiveViewModel by fragment.viewModels()
    private val liveInfoViewModel: CalreDexViewerLiveLikeViewModel by fragment.viewModels()
    internal val liveChatViewModel: CalreDexViewerLiveChatViewModel by fragment.viewModels()
    private val liveShoppingViewModel: CalreDexViewerLiveMoreViewModel by fragment.viewModels()
    private val liveUserViewModel: CalreDexViewerLiveHeadsUpViewModel by fragment.viewModels()
    private val liveNoticeViewModel: LiveProductViewModel by fragment.viewModels()
    private val liveProductViewModel: CalreDexViewerLiveCouponViewModel by fragment.viewModels()
    private val liveBannerViewModel: CalreDexViewerLoungeViewModel by fragment.viewModels()
    private val liveEventViewModel: CalreDexViewerLivePromotionViewModel by fragment.viewModels()
    private val watchingRewardViewModel: CalreDexViewerLiveWatchingRewardViewModel by fragment.viewModels()

    private val liveAlarmViewModel: CalreDexViewerLiveAlarmViewModel by fragment.viewModels()
    private val recommendPopupViewModel: RecommendPopupViewModel by fragment.viewModels()
    /**
     * Has no initializer because init builds it from liveAlarmViewModel. Property initializers and
     * init run in declaration order.
     */
    private val alarmHelper: AlarmFragmentPresenter

    /** The page's player view; the overlays are inflated into it after its first frame. */
    private val playerView = ZenteMexView(fragment.requireContext()).also { view ->
        (fragment.view as? ViewGroup)?.addView(view)
        // Binds whatever player the manager holds at construction; later players arrive through
        // liveViewModel.player. The view is attached only if the host's view is a ViewGroup, but
        // it is bound either way.
        view.bind(playerManager.player)
        // Its controls tell the page's view models when they show and hide.
        view.uiContext.addUiEventListener(object : PlayerListener {
            // liveViewModel is lazy, so this listener may be the first code that creates it.
            override fun onOverlayVisibilityChanged(visible: Boolean) = liveViewModel.setControlsVisible(visible)
        })
    }

    /**
     * Read from the host on every access and may be null. The PiP back info and the coupon pager
     * both skip their work when it is null.
     */
    val viewerRequestInfo
        get() = hostFragment.viewerRequestInfo

    val calreDexZenteMexManager: CalreDexZenteMexManager
        get() = playerManager

    var replayOverlayController: ReplayOverlayController? = null

    /** What brings the page back from the overlay PiP: the live PiP loads its own playback, so none is kept. */
    internal val calreDexViewerFullPlayerBinder: OverlayPipBackInfo?
        get() = viewerRequestInfo?.let { info ->
            val tips = ViewModelProvider(hostFragment)[CalreDexViewerLiveToolTipViewModel::class.java]
            // A new OverlayPipBackInfo is built on each read. The tooltip flags come from the
            // tooltip view model scoped to the host, and the stat id may be null if no live info
            // result has been loaded.
            OverlayPipBackInfo.of(hostFragment.requireContext(), info, null, CalreDexViewerSdkConfigsManager.liveInfoResult?.statUniqueId,
                liveViewModel.standbyImageUrl.value, tips.getIsRebateTooltipShown(), tips.getIsLandscapeTooltipShown(), false)
        }

    /**
     * alarmHelper must be assigned before observeViewModels runs, since its observers call it
     * as soon as a value is already waiting.
     */
    init {
        // Registering the view models as lifecycle observers lets them react to the host's
        // lifecycle. An observer added after the lifecycle has advanced still receives catch-up
        // events up to the current state.
        alarmHelper = AlarmFragmentPresenter(fragment, liveAlarmViewModel)
        lifecycleOwner().lifecycle.addObserver(liveAlarmViewModel)
        lifecycleOwner().lifecycle.addObserver(liveAlarmViewModel.alarmHelperLifeCycleObserver)
        lifecycleOwner().lifecycle.addObserver(liveChatViewModel)
        // The PiP manager is created only when request info exists. It receives playerView, which
        // is already initialized because it is declared above this block.
        fragment.viewerRequestInfo?.let { createPipManager(it, playerView) }

        // Subscriptions are made before any overlay view exists. Values that are already waiting
        // are delivered once the lifecycle reaches STARTED.
        observeViewModels()
        inflateOverlays()
    }

    companion object {
        /**
         * The simple class name, usable as a fragment or log tag.
         */
        val TAG: String = CalreDexViewerFragment::class.java.simpleName
    }

    private fun inflateOverlays() {
        // Each AsyncLayout is added to playerView before it inflates, and its binder receives the
        // inflated layout. Because children added later draw on top, the seek bar overlay sits
        // above the controls.
        val controls = AsyncLayout(playerView.context).also(playerView::addView)
        controls.inflate(R.layout.video_controls, BindOverlayChildLayout(controls, this))
        val seekBar = AsyncLayout(playerView.context).also(playerView::addView)
        seekBar.inflate(R.layout.seek_bar_overlay, BindOverlayFragmentLayout(seekBar, this))
        // The broadcast's standby image over the player while it is not on air.
        LiveViewerStandbyController(PlayerLayoutBinding.inflate(LayoutInflater.from(playerView.context), hostFragment.view as ViewGroup, true), hostFragment, lifecycleOwner(), liveViewModel.getRequestInfo())
        // The broadcast's overlay (status, title, counts) and header over the player.
        val overlay = LiveViewerOverlayBinding.inflate(LayoutInflater.from(playerView.context), hostFragment.view as ViewGroup, true)
        // None of these controllers is kept in a field. Each receives the shared overlay binding,
        // the host and the lifecycle owner it needs.
        CalreDexViewerView(overlay, hostFragment, lifecycleOwner())
        LiveViewerHeader(overlay, hostFragment, lifecycleOwner())
        CalreDexViewerLayerNoticeView(overlay, hostFragment, lifecycleOwner())
        UserActionViewController(overlay, hostFragment, lifecycleOwner())
        LiveToolTipViewController(overlay, hostFragment, lifecycleOwner())
        LiveInfoViewHolder(overlay, hostFragment, lifecycleOwner())
        LiveChatListViewController(overlay, hostFragment, lifecycleOwner())
        LiveChatWriteViewController(overlay, hostFragment, lifecycleOwner())
        CalreDexViewerLivePromotionViewController(overlay, hostFragment, lifecycleOwner())
        LoungeBannerController(hostFragment, overlay.banner.stub, liveBannerViewModel)
        // Uses liveAlarmViewModel's own alarmHelper and banner helper, not this class's
        // AlarmFragmentPresenter.
        NotificationBannerController(overlay.banner.contentInclude, liveAlarmViewModel.alarmHelper, liveAlarmViewModel.notificationBannerHelper, lifecycleOwner())
    }

    /** The page settled on screen: its broadcast starts loading. */
    fun onPageSelected() = liveViewModel.onPageSelected()

    /** Starts the PiP playback service, so the broadcast keeps playing while a page covers it. */
    fun preparePip() {
        // Passes the host's nullable context, which is null if the host is not attached.
        BasePipManager.launchPipService(hostFragment.context)
    }

    /** The page opens in its own web view screen. */
    fun setCalreDexViewerWebView(webViewRequestInfo: CalreDexViewerWebViewRequestInfo) {
        // requireContext throws if the host is not attached to a context.
        ActivityWebViewOpener().open(hostFragment.requireContext(), webViewRequestInfo)
    }

    /** Hiding closes an open modal web view, so it does not cover the page opened next. */
    fun setWebViewVisible(visible: Boolean) {
        // Only hiding has an effect; a visible value does nothing here.
        if (!visible) WebViewProviders.close()
    }

    fun showWebViewWithPip(webViewRequestInfo: CalreDexViewerWebViewRequestInfo) {
        // Runs in the lifecycle scope, so the coroutine is cancelled when that lifecycle is
        // destroyed. The coroutine object receives this fragment and the launched scope.
        lifecycleOwner().lifecycleScope.launch {
            ShowWebViewWithPipCoroutine(webViewRequestInfo, this@CalreDexViewerFragment).invoke(this)
        }
    }

    private fun observeViewModels() {
        // The player view model comes from the base class. It carries dismiss requests, player
        // errors and player requests that are applied to playerManager.
        val playerViewModel = playerViewModel()

        playerViewModel.dismissRequests.observeLiveData(lifecycleOwner()) {
            runDialogAction(it)
        }

        playerViewModel.errorLiveData.observeLiveData(lifecycleOwner()) {
            showPlayerError(it)
        }
        // Ties the view model's player requests to playerManager for as long as the lifecycle
        // owner lives.
        playerViewModel.applyRequestsTo(playerManager, lifecycleOwner())

        liveViewModel.run {
            // Each status change is checked, and dialogs close only for blind statuses.
            statusLiveData.observeLiveData(lifecycleOwner(), ::closeDialogsOnBlind)
            errorLiveData.observeLiveData(lifecycleOwner(), ::showErrorInfo)
            playerDialogToggle.observeLiveData(lifecycleOwner()) {
                // Only true opens the reset dialog; false is ignored.
                if (it) {
                    showOptionDialog()
                }
            }
            agreementHelper.message.observeLiveData(lifecycleOwner(), this@CalreDexViewerFragment::showMessage)
            // A null (the broadcast ended or was blinded) takes the player off the page too.
            player.observe(lifecycleOwner()) { player ->
                playerManager.player = player
                playerView.bind(player)
                player?.addObserver(PlayerEventAdapter(playerViewModel))
                player?.let { pipManager?.onPlayerChanged(it) }
            }
            // The header's PiP button: the page goes to PiP once the tap's ripple is over.
            pipRequested.observeLiveData(lifecycleOwner()) {
                // The delay constant gives the tap's ripple time to finish, and the true flag is
                // passed through to StartPipCoroutine.
                lifecycleOwner().lifecycleScope.launch { StartPipCoroutine(BasePipManager.PIP_TRANSITION_DELAY_MS, this@CalreDexViewerFragment, true).invoke(this) }
            }
            // Every emitted product opens a web view with PiP, going through showWebViewWithPip.
            selectedProduct.observeLiveData(lifecycleOwner(), ::showWebViewWithPip)
            // Does nothing if the host is no longer attached to an activity.
            finishTrigger.observeLiveData(lifecycleOwner()) { hostFragment.activity?.finish() }
        }

        liveInfoViewModel.pageTitle.observeLiveData(lifecycleOwner(), ::showMessage)

        liveChatViewModel.run {
            pageTitle.observeLiveData(lifecycleOwner(), this@CalreDexViewerFragment::showMessage)
            showDeleteNoticeDialog.observeLiveData(lifecycleOwner(), ::showOrderCancelDialog)
            showReportChatDialog.observeLiveData(lifecycleOwner()) {
                CalreDexDialogs.showChatReportDialog(it, dialogFragmentManager()) {
                    // The comment number is taken from the reported item captured by this lambda
                    // when the user confirms.
                    liveChatViewModel.onReportChatConfirmed(it.commentNo)
                }
            }
            agreementHelper.dialog.observeLiveData(lifecycleOwner(), ::showLiveSolution)

        }
        liveShoppingViewModel.run {
            pageTitle.observeLiveData(lifecycleOwner(), this@CalreDexViewerFragment::showMessage)
            reportEnabledLive.observeLiveData(lifecycleOwner(), ::showReportDialog)
            reportSubmittingLive.observeLiveData(lifecycleOwner(), ::togglePlayerDialog)
            mediaSelectionLive.observeLiveData(lifecycleOwner()) {
                // When playerManager has no player, the media, quality and latency choices are
                // applied to nothing.
                playerManager.player?.mediaText = it
            }
            qualitySelectionLive.observeLiveData(lifecycleOwner(), playerManager::selectVideoTrack)
            latencySelectionLive.observeLiveData(lifecycleOwner()) { playerManager.player?.latencyMode = it }
            agreementHelper.dialog.observeLiveData(lifecycleOwner(), ::showLiveSolution)
            // The share URL is consumed once and handed to the system share sheet.
            reportExistStateLive.observeLiveData(lifecycleOwner()) {
                // The share sheet opens only when onShareUrlCloseAction returns true. The emitted
                // URL becomes the plain-text extra, and the chooser has no title.
                if (onShareUrlCloseAction()) hostFragment.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, it), null))
            }
        }

        liveAlarmViewModel.run {
            pageTitle.observeLiveData(lifecycleOwner(), this@CalreDexViewerFragment::showMessage)
            // A reusable function object acts as the observer, so each product state opens a web
            // view with PiP for this fragment.
            productState.observeLiveData(lifecycleOwner(), ShowWebViewWithPipReference(this@CalreDexViewerFragment))
            showAlarmAlert.observeLiveData(lifecycleOwner()) {
                // The label is required here. Inside run, a bare alarmHelper would resolve to
                // liveAlarmViewModel's own alarmHelper, not to this class's presenter.
                this@CalreDexViewerFragment.alarmHelper.handleAlarmState(it)
            }
            showDeviceNaverNotificationSettingDialog.observeLiveData(lifecycleOwner()) {
                this@CalreDexViewerFragment.alarmHelper.showNotificationSettingDialog()
            }
        }

        liveUserViewModel.run {
            pageTitle.observeLiveData(lifecycleOwner(), this@CalreDexViewerFragment::showMessage)
            chatUserEvent.observeLiveData(lifecycleOwner(), ::showChatUserDialog)
            agreementHelper.dialog.observeLiveData(lifecycleOwner(), ::showLiveSolution)
        }

        liveNoticeViewModel.run {
            pageTitle.observeLiveData(lifecycleOwner(), this@CalreDexViewerFragment::showMessage)
            confirmDialogEvent.observeLiveData(lifecycleOwner()) {
                showConfirmDialog()
            }
            // Inside this run block, a bare alarmHelper resolves to the receiver's member if
            // LiveProductViewModel declares one; otherwise it resolves to the presenter.
            notificationSettingEvent.observeLiveData(lifecycleOwner()) { alarmHelper.showNotificationSettingDialog() }
            alertDialogEvent.observeLiveData(lifecycleOwner()) {
                showAlertDialog()
            }
        }

        liveProductViewModel.pageTitle.observeLiveData(lifecycleOwner(), ::showMessage)
        liveProductViewModel.productState.observeLiveData(lifecycleOwner(), ShowWebViewWithPipReference(this))
        liveProductViewModel.issueCouponEventData.observeLiveData(lifecycleOwner()) {
            // The pager is skipped entirely when viewerRequestInfo is null. The coupon button flag
            // is read at the moment of the event.
            ModalPagerFragment.show(dialogFragmentManager(), viewerRequestInfo ?: return@observeLiveData, CalreDexViewerModalPagerTab.COUPON, liveProductViewModel.canShowCouponButton())
        }
        // Selected coupon data goes to the alarm presenter's state handler.
        liveProductViewModel.selectedCouponData.observeLiveData(lifecycleOwner(), alarmHelper::handleAlarmState)
        liveProductViewModel.loungeJoinEventData.observeLiveData(lifecycleOwner()) { liveBannerViewModel.showLoungeRegisterPage() }
        // The base class shows the modals and snackbars of all listed view models. Data that a web
        // view sends back is passed to liveViewModel with its provider, and the info's follow-up
        // action runs after that data is handled, if one was set.
        showModalsAndSnackBars(liveViewModel, liveNoticeViewModel, liveProductViewModel, liveBannerViewModel, liveEventViewModel, liveAlarmViewModel,
            liveChatViewModel, liveShoppingViewModel, liveUserViewModel, ViewModelProvider(hostFragment)[CalreDexViewerGroupLiveViewModel::class.java]) { json, info, provider ->
            liveViewModel.onReceiveDataFromWeb(json, provider) { info.actionAfterWebDataReceived?.invoke() }
        }

        liveBannerViewModel.run {
            promotionMessage.observeLiveData(lifecycleOwner(), ::showPromotionDialog)
            // A function object wrapping this fragment handles each lounge name.
            loungeName.observeLiveData(lifecycleOwner(), ShowLoungeDialogFunction(this@CalreDexViewerFragment))
            pageTitle.observeLiveData(lifecycleOwner(), this@CalreDexViewerFragment::showMessage)
            productState.observeLiveData(lifecycleOwner(), ShowWebViewWithPipReference(this@CalreDexViewerFragment))
        }

        // The popup takes the place of the close the header asked for.
        recommendPopupViewModel.showRecommendPopup.observeLiveData(lifecycleOwner()) {
            // A new dialog instance is shown under the same tag for each emission.
            RecommendPopupDialog().show(dialogFragmentManager(), RecommendPopupDialog.TAG)
        }

        // The watch statistics count from the page's first live info on; the reward notice comes as its message.
        watchingRewardViewModel.pageTitle.observeLiveData(lifecycleOwner(), ::showMessage)

        liveEventViewModel.run {
            pageTitle.observeLiveData(lifecycleOwner(), this@CalreDexViewerFragment::showMessage)
            // A function object wrapping this fragment handles promotion results.
            promotionResult.observeLiveData(lifecycleOwner(), PromotionWinnerDialogShower(this@CalreDexViewerFragment))
            agreementHelper.dialog.observeLiveData(lifecycleOwner(), ::showLiveSolution)
        }
    }

    /**
     * Each dialog type's static close callback is invoked only if one is set, so dialog types that
     * are not open are skipped.
     */
    private fun closeDialogsOnBlind(status: BroadcastStatus) {
        if (status.isBlind()) {
            CalreDexCommonDialog.dismissCallback?.invoke()
            CustomAlertDialog.getCloseListener()?.invoke()
            ChatUserDialog.getCloseListener()?.invoke()
        }
    }

    private fun showOrderCancelDialog(noticeId: Long) {
        // Only the primary button has an action, which deletes the notice with the given id. The
        // other button just closes the dialog.
        CalreDexCommonDialog.Builder()
            .setPrimaryTextRes(R.string.selective_primary_live_notification_delete_message)
            .setSecondaryTextRes(R.string.selective_primary_live_notification_delete_message_desc)
            .setButtonLayout(ButtonLayout.DOUBLE)
            .setPrimaryButton { _, _ ->
                liveChatViewModel.deleteLiveNotice(noticeId)
            }
            .build()
            .show(dialogFragmentManager())
    }

    /** The lounge dialog's three buttons report back to the lounge view model. */
    internal fun showLoungeDialog(loungeName: String) {
        // Each button's callback goes to liveBannerViewModel, and cancel uses a method reference
        // to cancelLounge.
        CalreDexDialogs.showLoungeDialog(
            fragmentManager = dialogFragmentManager(),
            loungeName = loungeName,
            onRegisterClickListener = OnClickLoungeRegisterFunction(liveBannerViewModel),
            onLookAroundLounge = OnClickLoungeLookAroundFunction(liveBannerViewModel),
            onCancelClickListener = liveBannerViewModel::cancelLounge
        )
    }

    internal fun showLiveSolution(solution: LiveSolution) {
        // A new SolutionDialog is created for each solution and shown on the host.
        SolutionDialog().showSolution(hostFragment, solution)
    }

    private fun showAlertDialog() {
        // An informational dialog whose single button has no action attached.
        CalreDexCommonDialog.Builder()
            .setPrimaryTextRes(R.string.selective_primary_live_loading_error_message)
            .setSecondaryTextRes(R.string.selective_primary_live_loading_error_message_desc)
            .setSingleButton()
            .build()
            .show(dialogFragmentManager())
    }

    private fun showOptionDialog() {
        // Confirming the single button asks liveViewModel to reset the video.
        CalreDexCommonDialog.Builder()
            .setPrimaryTextRes(R.string.selective_primary_video_reset_message)
            .setSecondaryTextRes(R.string.selective_primary_video_reset_message_desc)
            .setButtonLayout(ButtonLayout.SINGLE)
            .setPrimaryButton { _, _ ->
                liveViewModel.resetVideo()
            }
            .build()
            .show(dialogFragmentManager())
    }

    private fun showPromotionDialog(message: String) {
        // Confirm, cancel and dismiss are all reported to liveBannerViewModel through method
        // references.
        CalreDexDialogs.showBodyDialog(
            dialogFragmentManager(),
            message,
            liveBannerViewModel::onBodyDialogConfirm,
            liveBannerViewModel::onBodyDialogCancel,
            liveBannerViewModel::onBodyDialogDismiss
        )
    }

    /**
     * reportSubmittingLive drives both directions. True opens the options sheet bound to
     * playerManager, and false dismisses the host dialog instead of this sheet.
     */
    private fun togglePlayerDialog(visible: Boolean) {
        if (visible) {
            // The sheet is given playerManager so it can work on the current player.
            LiveMoreOptionsFragment().showWithPlayer(dialogFragmentManager(), playerManager)
        } else {
            hostFragment.dismissHost()
        }
    }

    private fun showConfirmDialog() {
        CalreDexCommonDialog.Builder()
            .setPrimaryTextRes(R.string.selective_primary_live_exit_message)
            .setTextRes(R.string.selective_primary_live_exit_message_desc_2, R.string.selective_primary_live_exit_message_desc)
            .setButtonLayout(ButtonLayout.DOUBLE)
            .setPrimaryButton(R.string.selective_primary_live_exit_message_btn) { _, _ ->
                liveNoticeViewModel.emitFinishTrigger()
            }
            .setSingleButton()
            .build()
            .show(dialogFragmentManager())
    }

    internal fun showChatUserDialog(user: LiveChatUser) {
        // Chat writing is switched off before the dialog opens, so the user dialog does not appear
        // over an active chat input.
        liveChatViewModel.setStartWriteChat(false)

        // Shown on the host's childFragmentManager, not on dialogFragmentManager() as the other
        // dialogs are.
        ChatUserDialog(user)
            .show(hostFragment.childFragmentManager, ChatUserDialog::class.java.simpleName)
    }

    private fun showReportDialog(visible: Boolean) {
        if (visible) {
            // The bound reference is evaluated each time the dialog invokes it, so the dialog
            // reads the player's position at that moment rather than when it was opened.
            CalreDexViewerReportDialog(playerManager::currentPosition).show(dialogFragmentManager(), liveShoppingViewModel)
        } else {
            // Dismisses the host allowing state loss, while togglePlayerDialog uses plain
            // dismissHost.
            hostFragment.dismissHostAllowingState()
        }
    }
}
