/*
 * Builds one replay page on top of a host fragment's view. It adds a player view, then lays the
 * standby image, an async overlay and the replay header over it, and ties each control to a replay
 * view model. Each view model comes from a lazily resolved owner plus small function objects that
 * supply its store, creation extras and factory. Construction does all of this in init, so the
 * host must already have a context and a view. bindObservers then routes LiveData from the view
 * models to the player manager, the PiP manager, dialogs, the web view screen and the system share
 * sheet, all scoped to viewLifecycleOwner.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import com.navercorp.android.selective.livecommerceviewer.data.common.model.FlickingDirection
import com.navercorp.android.selective.livecommerceviewer.tools.extension.createViewModelLazy
import com.navercorp.android.selective.livecommerceviewer.zentemex.CalreDexZenteMexManager
import com.navercorp.android.selective.livecommerceviewer.zentemex.loadCalreDex
import com.navercorp.android.selective.livecommerceviewer.zentemex.toMediaSource
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.GestureDetectHelper
import com.navercorp.android.selective.livecommerceviewer.ui.common.contents.CalreDexViewerCustomDrawerLayout
import com.navercorp.android.selective.livecommerceviewer.ui.common.alarm.AlarmFragmentPresenter
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.BaseViewerFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common.CalreDexDialogs
import com.navercorp.android.selective.livecommerceviewer.ui.common.lounge.LoungeBannerController
import com.navercorp.android.selective.livecommerceviewer.ui.common.NotificationBannerController
import com.navercorp.android.selective.livecommerceviewer.ui.common.LiveViewerStandbyController
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalpager.CalreDexViewerModalPagerTab
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalpager.ModalPagerFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.pager.CalreDexViewerPagerFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.report.CalreDexViewerReportDialog
import com.navercorp.android.selective.livecommerceviewer.ui.common.webviewprovider.ActivityWebViewOpener
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.ReplayPromotionViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayLoungeViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayAlarmViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayChatViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayLikeViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayMoreViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayProductViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.ReplayHighlightViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayHeadsUpViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayToolTipViewModel
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip.OverlayPipBackInfo
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.manager.PipStateListener
import com.navercorp.android.selective.livecommerceviewer.tools.extension.observeLiveData
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setAlarmStatus
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setThrottledClickListener
import android.content.Intent
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.activity.OnBackPressedCallback
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import app.ui.binding.LiveViewerBinding
import app.ui.binding.ReplayOverlayBinding
import app.ui.binding.PlayerLayoutBinding
import com.naver.zentemex.ui.ZenteMexView
import com.naver.zentemex.ui.component.viewgroup.AsyncLayout
import com.navercorp.android.selective.livecommerceviewer.ui.common.player.overlay.ReplayOverlayController
import com.navercorp.android.selective.livecommerceviewer.ui.live.view.applyRequestsTo
import viewerresources.R
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The same playerManager is handed to the overlay controller, the more sheet and the report
 * dialog. The playerInfo observer in bindObservers replaces its player, so anything that reads
 * playerManager.player later sees the newest one.
 */
class ReplayFragment(
    fragment: AlarmHostFragment,
    internal val playerManager: CalreDexZenteMexManager,
) : BaseViewerFragment(fragment) {

    // Each view model is taken from the store of an owner that is resolved lazily from the host fragment.
    private val replayViewModel: CalreDexViewerReplayViewModel
            by lazy(
        LazyThreadSafetyMode.NONE,
        LoginDialogOwnerProvider(ParentFragmentProvider(fragment))
    ).let { owner ->
        fragment.createViewModelLazy(
            CalreDexViewerReplayViewModel::class,
            ReplayViewModelStoreProvider(owner),
            OwnerCreationExtras(null, owner),
            FragmentViewModelFactory(fragment, owner)
        )
    }

    /**
     * As with every view model here, the owner lazy uses LazyThreadSafetyMode.NONE and has no
     * synchronization, so it must be first read on one thread. ChatViewModelStoreProvider,
     * ViewModelCreationExtras and ParentFactoryProvider all read this one owner lazy, so the
     * store, extras and factory agree on a single owner.
     */
    internal val chatViewModel: CalreDexViewerReplayChatViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ChatStoreOwnerProvider(HostFragmentProvider(fragment))
    ).let { owner ->
        fragment.createViewModelLazy(
            CalreDexViewerReplayChatViewModel::class,
            ChatViewModelStoreProvider(owner),
            ViewModelCreationExtras(null, owner),
            ParentFactoryProvider(fragment, owner)
        )
    }

    /**
     * ProviderOwnerProvider forwards to ViewFragmentProvider, which returns the host fragment. The
     * owner is therefore the host fragment itself, and MoreViewModelStoreProvider hands back that
     * fragment's viewModelStore.
     */
    private val moreViewModel: CalreDexViewerReplayMoreViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ProviderOwnerProvider(ViewFragmentProvider(fragment))
    ).let { owner ->
        fragment.createViewModelLazy(
            CalreDexViewerReplayMoreViewModel::class,
            MoreViewModelStoreProvider(owner),
            MoreCreationExtrasProvider(null, owner),
            MoreViewModelFactoryProvider(fragment, owner)
        )
    }

    /**
     * alarmHelper below reads this property while the object is being constructed. So, unlike most
     * view models here, this lazy is resolved during construction rather than on first use.
     */
    private val alarmViewModel: CalreDexViewerReplayAlarmViewModel
            by lazy(
        LazyThreadSafetyMode.NONE,
        AlarmOwnerProvider(AlarmFragmentProvider(fragment))
    ).let { owner ->
        fragment.createViewModelLazy(
            CalreDexViewerReplayAlarmViewModel::class,
            OwnerViewModelStore(owner),
            FallbackCreationExtras(null, owner),
            OwnerViewModelFactory(fragment, owner)
        )
    }

    /**
     * The like view model is added as a lifecycle observer in init, so it is resolved there as
     * well.
     */
    private val likeViewModel: CalreDexViewerReplayLikeViewModel
            by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelStoreOwnerProvider(ReplayFragmentProvider(fragment))
    ).let { owner ->
        fragment.createViewModelLazy(
            CalreDexViewerReplayLikeViewModel::class,
            StoreHolderProvider(owner),
            SavedCreationExtras(null, owner),
            DefaultViewModelFactory(fragment, owner)
        )
    }

    /**
     * Its factory comes from FragmentDefaultFactoryProvider. That provider uses the owner's
     * default factory when the owner offers one and falls back to the host fragment's default
     * factory otherwise.
     */
    private val productViewModel: CalreDexViewerReplayProductViewModel
            by lazy(
        LazyThreadSafetyMode.NONE,
        StoreProviderHolder(ChildFragmentProvider(fragment))
    ).let { owner ->
        fragment.createViewModelLazy(
            CalreDexViewerReplayProductViewModel::class,
            OwnerStoreProvider(owner),
            ExtrasFactory(null, owner),
            FragmentDefaultFactoryProvider(fragment, owner)
        )
    }

    /**
     * Traced through: LoungeFragmentProvider returns the host fragment, and NestedOwnerProvider
     * passes it on. FragmentViewModelStoreProvider then returns that fragment's store.
     * LoungeCreationExtrasProvider gets a null producer, so it falls through to the fragment's
     * default extras. ViewFactoryProvider returns the fragment's default factory.
     */
    private val loungeViewModel: CalreDexViewerReplayLoungeViewModel
            by lazy(
        LazyThreadSafetyMode.NONE,
        NestedOwnerProvider(LoungeFragmentProvider(fragment))
    ).let { owner ->
        fragment.createViewModelLazy(
            CalreDexViewerReplayLoungeViewModel::class,
            FragmentViewModelStoreProvider(owner),
            LoungeCreationExtrasProvider(null, owner),
            ViewFactoryProvider(fragment, owner)
        )
    }

    /**
     * ViewHostFragmentProvider returns the host fragment, and SourceOwnerProvider forwards it, so
     * the owner is again the host fragment.
     */
    private val promotionViewModel: ReplayPromotionViewModel
            by lazy(
        LazyThreadSafetyMode.NONE,
        SourceOwnerProvider(ViewHostFragmentProvider(fragment))
    ).let { owner ->
        fragment.createViewModelLazy(
            ReplayPromotionViewModel::class,
            PromotionViewModelStoreProvider(owner),
            PromotionCreationExtrasProvider(null, owner),
            PromotionViewModelFactoryProvider(fragment, owner)
        )
    }

    /**
     * Kotlin runs property initializers in declaration order. This line must therefore stay below
     * alarmViewModel; it forces that lazy here.
     */
    internal val alarmHelper = AlarmFragmentPresenter(fragment, alarmViewModel)

    /** The page's player view; the replay overlay is inflated into it after its first frame. */
    private val playerView = ZenteMexView(fragment.requireContext()).also { view ->
        (fragment.view as? ViewGroup)?.addView(view)
        // The view is bound to whatever player the manager holds at construction. If the host view
        // is null or not a ViewGroup, the safe cast skips addView, but the binding still happens.
        view.bind(playerManager.player)
    }

    /**
     * This block runs after playerView and alarmHelper exist. The hard casts of fragment.view to
     * ViewGroup here throw if the host has no view yet.
     */
    init {
        // The replay's standby image over the player, until its first frame and again on an error.
        LiveViewerStandbyController(PlayerLayoutBinding.inflate(LayoutInflater.from(playerView.context), fragment.view as ViewGroup, true), fragment, viewLifecycleOwner, replayViewModel.viewerRequestInfo)
        // The view models that pause, resume or let go with the page.
        listOf(replayViewModel, likeViewModel, ViewModelProvider(fragment)[CalreDexViewerReplayHeadsUpViewModel::class.java], alarmViewModel, alarmViewModel.alarmHelperLifecycleObserver)
            .forEach(viewLifecycleOwner.lifecycle::addObserver)
        // bindObservers runs before the overlay and header are inflated. The observers it
        // registers reach only the player view, the player manager, dialogs and the view models,
        // never those layouts.
        bindObservers()
        // The overlay is placed inside the player view, so it sits above the rendered video.
        val overlay = AsyncLayout(playerView.context).also(playerView::addView)
        overlay.inflate(R.layout.player_overlay_3) {
            // If the async inflation yields no child, no overlay controller is created and the
            // overlay stays empty.
            val root = overlay.getChildAt(0) ?: return@inflate
            ReplayOverlayController(ReplayOverlayBinding.bind(root), hostFragment, viewLifecycleOwner, playerManager)
        }
        // The replay's header (title, close, more) over the player.
        val layout = LiveViewerBinding.inflate(LayoutInflater.from(playerView.context), fragment.view as ViewGroup, true)
        ReplayLayoutController(layout, fragment, viewLifecycleOwner)
        playerView.registerAttachLayout(layout.subtitleView)
        // Its heads-up notices, promotion button and tooltips over the same layout.
        ReplayHeadsUpView(layout, fragment, viewLifecycleOwner)
        ReplayPromotionView(layout, fragment, viewLifecycleOwner)
        ReplayToolTipViewController(layout, fragment, viewLifecycleOwner)
        // The lounge banner uses the left stub of the header's controls, next to the notification
        // bar.
        LoungeBannerController(fragment, layout.includedControls.stubLeft, loungeViewModel)
        // The alarm's notification banner: its tap subscribes to the notifications, its close hides it.
        NotificationBannerController(layout.includedControls.bar, alarmViewModel.alarmHelper, alarmViewModel.notificationBannerHelper, viewLifecycleOwner)
        // The channel alarm button shows whether the alarm is on; a tap asks to turn it on or off.
        layout.secondImage.setThrottledClickListener(1000) { alarmViewModel.trackAlarmStatus() }
        alarmViewModel.alarmVisible.observeLiveData(viewLifecycleOwner) { layout.secondImage.setAlarmStatus(it) }
        // The product button opens the replay's products in the modal pager.
        layout.thirdImage.setThrottledClickListener(1000) { ModalPagerFragment.show(dialogFragmentManager(), replayViewModel.viewerRequestInfo, CalreDexViewerModalPagerTab.PRODUCT, false) }
        // A tap on the hearts layer likes the replay; the hearts float up for each like.
        layout.includedFooter.root.apply { setOnClickListener { likeViewModel.onLikeClicked() }; startLikeAnimations() }
        // Each new lottie task list from the like view model replaces the one the footer uses for
        // its floating hearts.
        likeViewModel.defaultLikeLottieTaskList.observeLiveData(viewLifecycleOwner, layout.includedFooter.root::setDefaultLikeTaskList)
        // The system back takes a replay opened from a short clip back to the clip; any other replay leaves as before.
        val activity = fragment.requireActivity()
        // The callback starts enabled and is tied to viewLifecycleOwner. The dispatcher drops it
        // when the view lifecycle is destroyed.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Disabling the callback before dispatching again is required. Without that,
                // onBackPressed would call this same handler again and the back press would never
                // reach the next callback or the default behaviour.
                if (!replayViewModel.goBackToJalvoVanIfPossible()) { isEnabled = false; activity.onBackPressedDispatcher.onBackPressed() }
            }
        })
    }

    /** The page settled on screen: the replay starts loading. */
    fun onPageSelected() = replayViewModel.onPageSelected(FlickingDirection.IDLE)

    /**
     * Connects every view model's LiveData to what it drives. Each observation uses
     * viewLifecycleOwner, so delivery stops when the page's view lifecycle ends.
     */
    private fun bindObservers() {
        val player = playerViewModel()
        // The player view model's requests are applied to the shared playerManager rather than to
        // a player object directly. Requests therefore follow whichever player the manager holds
        // at that moment.
        player.applyRequestsTo(playerManager, viewLifecycleOwner)
        player.dismissRequests.observeLiveData(viewLifecycleOwner) {
            runDialogAction(it)
        }
        player.errorLiveData.observeLiveData(viewLifecycleOwner) {
            showPlayerError(it)
        }

        val replay = replayViewModel
        replay.errorInfo.observeLiveData(viewLifecycleOwner) { errorInfo ->
            showErrorInfo(errorInfo)
        }
        replay.pageTitle.observeLiveData(viewLifecycleOwner) { message ->
            showMessage(message)
        }
        // The PiP manager is built around playerView. Each new player is reported to it below
        // through onPlayerChanged.
        val pipManager = createPipManager(replay.viewerRequestInfo, playerView)
        // Back from the OS PiP the replay sends its page beacon again; the overlay PiP drops its swipe guide.
        pipManager.addListener(object : PipStateListener {
            override fun onOsPipModeChanged(isPipMode: Boolean) = replay.onPipModeChanged(isPipMode)
            override fun onOverlayPipStarted() = replay.onOverlayPipModeChanged(true)
        })
        // The replay's stream goes to the page's player, which tells the view models its events.
        replay.playerInfo.observeLiveData(viewLifecycleOwner) { info ->
            val player = CalreDexZenteMexManager.obtainPlayer(info, replay.viewerRequestInfo)
                .apply { addObserver(replay); addObserver(productViewModel); info.toMediaSource()?.let { loadCalreDex(it); play() } }
            // Each playerInfo value builds a new player. The replay and product view models
            // observe it, and it loads and plays only when the info converts to a media source.
            // Then the manager, the view and the PiP manager all switch to that player.
            playerManager.player = player
            playerView.bind(player)
            pipManager.onPlayerChanged(player)
            // Every player created here adds its own observer. Each one is released when the view
            // lifecycle reaches ON_DESTROY.
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) player.release() })
        }
        // If the host is not attached to an activity, the safe call turns the trigger into a
        // no-op.
        replay.finishTrigger.observeLiveData(viewLifecycleOwner) { hostFragment.activity?.finish() }
        // A page the replay opens full screen (service home, brand day) goes to the web view screen.
        replay.selectedProduct.observeLiveData(viewLifecycleOwner) { ActivityWebViewOpener().open(hostFragment.requireContext(), it) }
        // So do the alarm's and the lounge's pages (channel, join, home) for a viewer that is not external.
        listOf(alarmViewModel, loungeViewModel).forEach { it.productState.observeLiveData(viewLifecycleOwner) { info -> ActivityWebViewOpener().open(hostFragment.requireContext(), info) } }
        // The overlay PiP keeps what brings this replay back: its playback, tooltip and subtitle heads-up flags.
        replay.startPip.observeLiveData(viewLifecycleOwner) {
            // The tooltip and heads-up view models come from the host fragment's provider, which
            // is the store that also serves the heads-up view model in init. The flags read are
            // therefore that page's own.
            val provider = ViewModelProvider(hostFragment)
            // Every value is read at the moment startPip fires. playerInfo.value and the standby
            // image can be null here, and the position is the manager's current one.
            pipManager.bindOverlayPip(OverlayPipBackInfo.of(hostFragment.requireContext(), replay.viewerRequestInfo, replay.playerInfo.value, replay.statUniqueId, replay.standbyImageUrl.value,
                false, provider[CalreDexViewerReplayToolTipViewModel::class.java].isLandscapeTooltipShown, provider[CalreDexViewerReplayHeadsUpViewModel::class.java].isSubtitleHeadsUpOn, playerManager.currentPosition), true)
        }
        // The heads-up view model handed over comes from the host fragment's store. Data coming
        // back from a web page is passed straight to the replay with that page's follow-up action.
        showModalsAndSnackBars(replay, chatViewModel, alarmViewModel, likeViewModel, productViewModel, loungeViewModel, promotionViewModel, moreViewModel,
            ViewModelProvider(hostFragment)[CalreDexViewerReplayHeadsUpViewModel::class.java]) { json, info, provider ->
            replay.onReceiveDataFromWeb(json, info.actionAfterWebDataReceived, provider)
        }
        // Highlight timestamps and product replay positions both seek the current player. Before
        // any player exists, the safe call drops the seek.
        ViewModelProvider(hostFragment)[ReplayHighlightViewModel::class.java].selectedTimestamp.observeLiveData(viewLifecycleOwner) { playerManager.player?.seekTo(it) }
        productViewModel.getReplayPositionLiveData().observeLiveData(viewLifecycleOwner) { playerManager.player?.seekTo(it) }
        // Played through the time machine, the replay starts at its first frame once loaded.
        replay.seekToFirstFrame.observeLiveData(viewLifecycleOwner) { playerManager.player?.seekTo(0) }
        // The nudge opens the pager's recommendation drawer; the drawer tells the replay when it slides, opens and closes.
        (hostFragment.parentFragment as? CalreDexViewerPagerFragment)?.bindPage(viewLifecycleOwner, replay.openRightDrawer, replay.isPagerEnabled, object : DrawerLayout.SimpleDrawerListener() {
            // Any positive offset counts as sliding. For example, 0.0 reports false, while 0.3 or
            // 1.0 report true.
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) = replay.onDrawerSlide(slideOffset > 0f)
            override fun onDrawerOpened(drawerView: View) = replay.onDrawerOpened()
            override fun onDrawerClosed(drawerView: View) = replay.onDrawerClosed()
        })
        // While the drawer may open for this page, a left fling over the pages opens it too, where the page takes gestures; taps stay the player overlay's.
        replay.isDrawerEnabled.observeLiveData(viewLifecycleOwner) { enabled ->
            if (enabled) (hostFragment.parentFragment?.view as? CalreDexViewerCustomDrawerLayout)?.setGestureListener(object : GestureDetectHelper.GestureDetectHelperListener {
                override fun onSingleTapConfirmed() {}
                // Both conditions must hold, so a fling over a page that is not selected or has
                // gestures off does nothing.
                override fun onSwipeLeft(eventStart: MotionEvent, eventFinish: MotionEvent) { if (replay.isSelectedPage && replay.isPlayerGestureEnabled()) replay.onFlickingRight() }
            })
        }

        val chat = chatViewModel
        chat.chatCreateResponse.observeLiveData(viewLifecycleOwner) {
            // The report dialog gets an action holding this page and the created chat. Its
            // submission can then reach back here.
            CalreDexDialogs.showChatReportDialog(it, fragmentManager, SubmitReplayItemAction(this, it))
        }
        chat.chatMessage.observeLiveData(viewLifecycleOwner) {
            showMessage(it)
        }

        val alarm = alarmViewModel
        // The replay's, more's and like's pageTitle values become messages. The alarm's,
        // product's, lounge's and promotion's go to reference objects instead; of these, only
        // LoginDialogShowReference is defined here, and it calls showLoginDialog.
        alarm.pageTitle.observeLiveData(viewLifecycleOwner, LoginDialogReference(this))
        alarm.showDeviceNaverNotificationSettingDialog.observeLiveData(viewLifecycleOwner) {
            // The settings dialog comes from the presenter built at construction, which holds the
            // same alarm view model.
            alarmHelper.showNotificationSettingDialog()
        }
        alarm.showAlarmAlert.observeLiveData(viewLifecycleOwner, AlarmAlertReference(alarmHelper))
        val replayMore = moreViewModel
        replayMore.pageTitle.observeLiveData(viewLifecycleOwner) {
            showMessage(it)
        }
        replayMore.optionVisibleLiveData.observeLiveData(viewLifecycleOwner) {
            // optionVisibleLiveData decides between opening the more sheet and closing the host's
            // dialogs.
            showStatusDialog(it)
        }
        // The speed chosen in the sheet; the player keeps it in percent.
        replayMore.playerQualityLiveData.observeLiveData(viewLifecycleOwner) { playerManager.player?.playbackSpeed = it.speed }
        // The selected video value is written to the current player; if there is no player yet, it
        // is dropped.
        replayMore.selectedVideoLiveData.observeLiveData(viewLifecycleOwner) { playerManager.player?.mediaText = it }
        replayMore.reportExistLiveData.observeLiveData(viewLifecycleOwner) {
            showReportDialog(it)
        }
        replayMore.shareUrlLiveData.observeLiveData(viewLifecycleOwner) {
            // A share URL from the more view model is consumed once and handed to the system share
            // sheet.
            if (replayMore.hasShareUrl()) {
                // The URL goes in as EXTRA_TEXT with a text/plain type, so any app that accepts
                // shared text can receive it.
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, it)
                // A null chooser title leaves the system chooser with its default heading.
                hostFragment.startActivity(Intent.createChooser(send, null))
            }
        }

        likeViewModel.pageTitle.observeLiveData(viewLifecycleOwner) {
            showMessage(it)
        }
        productViewModel.pageTitle.observeLiveData(viewLifecycleOwner, LoginPromptReference(this))

        // The lounge name is observed separately from the lounge's pageTitle. Each one goes
        // through its own reference object.
        loungeViewModel.loungeName.observeLiveData(viewLifecycleOwner, LoungeDialogReference(this))
        loungeViewModel.pageTitle.observeLiveData(viewLifecycleOwner, LoginRequestReference(this))
        promotionViewModel.pageTitle.observeLiveData(viewLifecycleOwner, LoginDialogShowReference(this))
    }

    /**
     * All three lounge dialog buttons report back to loungeViewModel, which decides what each
     * choice does.
     */
    internal fun showLoungeDialog(message: String) {
        // Traced: the register button calls onJoinClick, look-around calls onHomeClick, and cancel
        // calls cancelLounge. The dialog itself decides nothing.
        CalreDexDialogs.showLoungeDialog(
            fragmentManager = fragmentManager,
            loungeName = message,
            onRegisterClickListener = RegisterButtonClickReference(loungeViewModel),
            onLookAroundLounge = LookAroundButtonClickReference(loungeViewModel),
            onCancelClickListener = CancelButtonClickReference(loungeViewModel)
        )
    }

    /**
     * A true value opens the replay "more" sheet with the shared player manager; false closes the
     * host's dialogs.
     */
    internal fun showStatusDialog(status: Boolean) {
        if (status) {
            // The sheet gets the same playerManager as the page, so speed and media text changes
            // in it reach the page's player.
            ReplayMoreFragment().showReplayMore(fragmentManager, playerManager)
        } else {
            hostFragment.dismissHost()
        }
    }

    /**
     * A true value opens the report dialog in the host's child fragment manager with
     * moreViewModel. The lambda reads the player position when the dialog calls it, not when the
     * dialog is opened.
     */
    internal fun showReportDialog(status: Boolean) {
        if (status) {
            CalreDexViewerReportDialog {
                playerManager.getCurrentPosition()
            }.show(hostFragment.childFragmentManager, moreViewModel)
        } else {
            // Both the false branch here and in showStatusDialog close every dialog open on the
            // host rather than just one.
            hostFragment.dismissHost()
        }
    }

    /**
     * Pairs with ChatViewModelStoreProvider and ViewModelCreationExtras: all three read the same
     * lazy owner, so the store, factory and extras come from one owner.
     */
    class ParentFactoryProvider(private val fragment: Fragment, private val owner: kotlin.Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
        /**
         * Resolution rule: use the owner's default factory when the owner implements
         * HasDefaultViewModelProviderFactory, else the fragment's. An owner that is a Fragment
         * thus supplies its own; a bare ViewModelStoreOwner falls back to the fragment.
         */
        override fun invoke(): ViewModelProvider.Factory {
            var factory: ViewModelProvider.Factory? = null
            // Reading owner.value resolves the shared lazy on the first call. Later calls reuse
            // that same owner.
            val resolvedOwner: ViewModelStoreOwner = owner.value
            if (resolvedOwner is HasDefaultViewModelProviderFactory) {
                val ownerFactory = resolvedOwner.defaultViewModelProviderFactory
                if (ownerFactory != null) factory = ownerFactory
            }
            if (factory == null) {
                factory = fragment.defaultViewModelProviderFactory
            }
            return factory
        }
    }

    /**
     * Reads the store on each call, resolving the owner lazy the first time. For the lounge view
     * model, this is the host fragment's store.
     */
    class FragmentViewModelStoreProvider(private val owner: kotlin.Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            return owner.value.viewModelStore
        }
    }

    /**
     * Follows the same owner-then-fragment rule as ParentFactoryProvider, for the product view
     * model.
     */
    class FragmentDefaultFactoryProvider(private val fragment: Fragment, private val owner: kotlin.Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {

        override fun invoke(): ViewModelProvider.Factory {
            var factory: ViewModelProvider.Factory? = null
            val resolvedOwner: ViewModelStoreOwner = owner.value
            if (resolvedOwner is HasDefaultViewModelProviderFactory) {
                val ownerFactory = resolvedOwner.defaultViewModelProviderFactory
                if (ownerFactory != null) factory = ownerFactory
            }
            if (factory == null) {
                factory = fragment.defaultViewModelProviderFactory
            }
            return factory
        }
    }

    /**
     * Follows the same owner-then-fragment rule, for the lounge view model. With the host fragment
     * as owner, the two steps yield the same fragment's factory.
     */
    class ViewFactoryProvider(private val fragment: Fragment, private val owner: kotlin.Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {

        override fun invoke(): ViewModelProvider.Factory {
            var factory: ViewModelProvider.Factory? = null
            val resolvedOwner: ViewModelStoreOwner = owner.value
            if (resolvedOwner is HasDefaultViewModelProviderFactory) {
                val ownerFactory = resolvedOwner.defaultViewModelProviderFactory
                if (ownerFactory != null) factory = ownerFactory
            }
            if (factory == null) {
                factory = fragment.defaultViewModelProviderFactory
            }
            return factory
        }
    }

    /**
     * Extras are chosen in order: the producer's extras if the producer returns some, then the
     * owner's default extras, then CreationExtras.Empty. With a null producer, as used here, the
     * first step is skipped entirely.
     */
    class LoungeCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras?)?, private val owner: kotlin.Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            var ownerExtras: CreationExtras? = null
            val extras = extrasProducer?.invoke()
            if (extras != null) return extras
            val resolvedOwner: ViewModelStoreOwner = owner.value
            if (resolvedOwner is HasDefaultViewModelProviderFactory) {
                val defaultExtras = resolvedOwner.defaultViewModelCreationExtras
                if (defaultExtras != null) ownerExtras = defaultExtras
            }
            // Empty is returned only when the owner does not implement
            // HasDefaultViewModelProviderFactory or gives no extras.
            return if (ownerExtras != null) ownerExtras else CreationExtras.Empty
        }
    }

    /**
     * The store for the more view model, which is the host fragment's store, since its owner
     * resolves to that fragment.
     */
    class MoreViewModelStoreProvider(private val owner: kotlin.Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {

            return owner.value.viewModelStore
        }
    }

    /**
     * Calls its inner provider afresh on every invoke. The single resolution comes from the lazy
     * that wraps it, not from this class.
     */
    class ProviderOwnerProvider(private val provider: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
        override fun invoke(): ViewModelStoreOwner {
            return provider.invoke()
        }
    }

    /**
     * Used for the promotion view model; like the others, it forwards on every call.
     */
    class SourceOwnerProvider(private val provider: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
        override fun invoke(): ViewModelStoreOwner {
            return provider.invoke()
        }
    }

    /**
     * Used for the replay view model; it forwards to ParentFragmentProvider on every call.
     */
    class LoginDialogOwnerProvider(private val provider: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
        override fun invoke(): ViewModelStoreOwner {
            return provider.invoke()
        }
    }

    /**
     * Used for the lounge view model; it forwards to LoungeFragmentProvider on every call.
     */
    class NestedOwnerProvider(private val provider: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
        override fun invoke(): ViewModelStoreOwner {
            return provider.invoke()
        }
    }

    /**
     * 로그인 다이얼로그 표시.
     */
    internal class LoginDialogShowReference(private val receiver: ReplayFragment) : (kotlin.String) -> Unit {
        /**
         * The observed string is passed unchanged as the referral.
         */
        override fun invoke(referral: kotlin.String): Unit = receiver.showLoginDialog(referral)
    }

    /**
     * 취소 버튼.
     */
    internal class CancelButtonClickReference(private val receiver: CalreDexViewerReplayLoungeViewModel) : () -> Unit {
        /**
         * Kept as an object holding the lounge view model, so the dialog's cancel button calls
         * that view model directly.
         */
        override fun invoke(): Unit = receiver.cancelLounge()
    }

    /**
     * 둘러보기 버튼.
     */
    internal class LookAroundButtonClickReference(private val receiver: CalreDexViewerReplayLoungeViewModel) : () -> Unit {
        override fun invoke(): Unit = receiver.onHomeClick()
    }

    /**
     * 회원가입 버튼.
     */
    internal class RegisterButtonClickReference(private val receiver: CalreDexViewerReplayLoungeViewModel) : () -> Unit {
        override fun invoke(): Unit = receiver.onJoinClick()
    }

    /**
     * Returns the same host fragment on each call, which makes the lounge owner that fragment.
     */
    class LoungeFragmentProvider(private val fragment: Fragment) : () -> Fragment {
        override fun invoke(): Fragment = fragment
    }

    /**
     * Returns the host fragment, which becomes the promotion view model's owner.
     */
    class ViewHostFragmentProvider(private val fragment: Fragment) : () -> Fragment {
        override fun invoke(): Fragment = fragment
    }

    /**
     * Returns the host fragment, which becomes the more view model's owner.
     */
    class ViewFragmentProvider(private val fragment: Fragment) : () -> Fragment {
        override fun invoke(): Fragment = fragment
    }
}
