package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import androidx.fragment.app.createViewModelLazy
import com.navercorp.android.selective.livecommerceviewer.zentemex.CalreDexZenteMexManager
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.alarm.AlarmFragmentPresenter
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.BaseViewerFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common.CalreDexDialogs
import com.navercorp.android.selective.livecommerceviewer.ui.common.report.CalreDexViewerReportDialog
import com.navercorp.android.selective.livecommerceviewer.ui.live.view.DeliveryItem
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.ReplayPromotionViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.ReplayViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayAlarmViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayChatViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayLikeViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayMoreViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayProductViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayViewModel
import com.navercorp.android.selective.livecommerceviewer.tools.extension.observeLiveData

/**
 * Hosts the replay viewer screen and wires its view models to dialogs, messages and the shared
 * player manager.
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
     * Internal rather than private, so code outside this class in the module can reach the chat
     * view model.
     */
    internal val chatViewModel: CalreDexViewerReplayChatViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        StoreOwnerProvider2(HostFragmentProvider(fragment))
    ).let { owner ->
        fragment.createViewModelLazy(
            CalreDexViewerReplayChatViewModel::class,
            ViewModelStoreProvider2(owner),
            ViewModelCreationExtras(null, owner),
            ParentFactoryProvider(fragment, owner)
        )
    }

    private val playerViewModel: CalreDexViewerReplayMoreViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ProviderOwnerProvider(ViewFragmentProvider(fragment))
    ).let { owner ->
        fragment.createViewModelLazy(
            CalreDexViewerReplayMoreViewModel::class,
            OwnerStoreProvider2(owner),
            MoreCreationExtrasProvider(null, owner),
            MoreViewModelFactoryProvider(fragment, owner)
        )
    }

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

    private val mediaViewModel: ReplayViewModel
            by lazy(
        LazyThreadSafetyMode.NONE,
        NestedOwnerProvider(HostFragmentProvider2(fragment))
    ).let { owner ->
        fragment.createViewModelLazy(
            ReplayViewModel::class,
            FragmentViewModelStoreProvider(owner),
            CreationExtrasProvider2(null, owner),
            ViewFactoryProvider(fragment, owner)
        )
    }

    private val stateViewModel: ReplayPromotionViewModel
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
     * Reading alarmViewModel here forces that lazy delegate during construction, so its owner and
     * store must already be resolvable when this fragment is built.
     */
    internal val alarmHelper = AlarmFragmentPresenter(fragment, alarmViewModel)

    /**
     * Observers are bound at construction time, so every view model used in bindObservers is
     * created at that point too.
     */
    init {
        bindObservers()
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so callbacks stop when that lifecycle ends and
     * no longer reach this fragment.
     */
    private fun bindObservers() {
        val player = sharedPlayerViewModel
        player.actionLiveData.observeLiveData(viewLifecycleOwner) {
            showAction(it)
        }
        player.errorLiveData.observeLiveData(viewLifecycleOwner) {
            showErrorDialog(it)
        }

        val replay = replayViewModel
        replay.errorInfo.observeLiveData(viewLifecycleOwner) { errorInfo ->
            showErrorAlert(errorInfo)
        }
        replay.shareUrlHolder.urlLiveData.observeLiveData(viewLifecycleOwner) { url ->
            handleShareUrl(url)
        }

        val chat = chatViewModel
        chat.chatCreateResponse.observeLiveData(viewLifecycleOwner) {
            // The submit action holds both this fragment and the response, so the report dialog
            // can act on that specific chat item.
            CalreDexDialogs.showChatReportDialog(it, fragmentManager, SubmitReplayItemAction(this, it))
        }
        chat.chatMessage.observeLiveData(viewLifecycleOwner) {
            showMessage(it)
        }

        val alarm = alarmViewModel
        // Several observers take reference objects instead of lambdas; each one gets this fragment
        // or the helper it calls back into.
        alarm.loginMessage.observeLiveData(viewLifecycleOwner, LoginDialogReference(this))
        alarm.notificationSettingRequest.observeLiveData(viewLifecycleOwner) {
            alarmHelper.showNotificationSettingDialog()
        }
        alarm.alarmAlertLive.observeLiveData(viewLifecycleOwner, AlarmAlertReference(alarmHelper))
        val replayMore = playerViewModel
        replayMore.captionOnLiveData.observeLiveData(viewLifecycleOwner) {
            showMessage(it)
        }
        replayMore.optionVisibleLiveData.observeLiveData(viewLifecycleOwner) {
            showStatusDialog(it)
        }
        replayMore.reportExistLiveData.observeLiveData(viewLifecycleOwner) {
            showReportDialog(it)
        }
        replayMore.shareUrlLiveData.observeLiveData(viewLifecycleOwner) {
            // Share URLs from the more view model go straight to DeliveryItem with the viewer as
            // the context.
            DeliveryItem.shareUrl(viewer, it)
        }

        likeViewModel.likeClickCountForApi.observeLiveData(viewLifecycleOwner) {
            showMessage(it)
        }
        productViewModel.replayItemLive.observeLiveData(viewLifecycleOwner, LoginPromptReference(this))

        mediaViewModel.requestPvOnlyOneAction.observeLiveData(viewLifecycleOwner, LoungeDialogReference(this))
        mediaViewModel.standbyImageUrl.observeLiveData(viewLifecycleOwner, LoginRequestReference(this))
        stateViewModel.promotionLiveData.observeLiveData(viewLifecycleOwner, LoginDialogShowReference(this))
    }

    /**
     * All three lounge dialog buttons report back to mediaViewModel, which decides what each
     * choice does.
     */
    internal fun showConfirmDialog(message: String) {
        CalreDexDialogs.showLoungeDialog(
            fragmentManager = fragmentManager,
            message = message,
            onRegisterListener = RegisterButtonClickReference(mediaViewModel),
            onLookAroundListener = LookAroundButtonClickReference(mediaViewModel),
            onClickCancelListener = CancelButtonClickReference(mediaViewModel)
        )
    }

    /**
     * A true value opens the replay "more" sheet with the shared player manager; false closes the
     * host.
     */
    internal fun showStatusDialog(status: Boolean) {
        if (status) {
            ReplayMoreFragment().showReplayMore(fragmentManager, playerManager)
        } else {
            viewer.closeHost()
        }
    }

    /**
     * A true value opens the report dialog, which reads the player position only when it asks for
     * it, so the time is current at report time.
     */
    internal fun showReportDialog(status: Boolean) {
        if (status) {
            // The lambda is evaluated by the dialog on demand instead of capturing one position
            // when the dialog is built.
            CalreDexViewerReportDialog {
                playerManager.getCurrentPosition()
            }.showReport(
                fm = viewer.childFragmentManager,
                viewModel = playerViewModel
            )
        } else {
            // Both the false branch here and in showStatusDialog close the whole host rather than
            // just a dialog.
            viewer.closeHost()
        }
    }
}
