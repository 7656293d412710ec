/*
 * Builds one clip viewer page inside a host fragment: a player view plus standby and overlay
 * layouts are added to the fragment's view, and five view models scoped to that fragment drive
 * them. Construction wires everything at once: the property initializers run first, then observers
 * are registered, then the overlay's controllers, the alarm button and the product banner are set
 * up. When the clip's playback URL arrives, a player is obtained, started, handed to the host's
 * player manager and bound to the player view. Every observer and the player's release are tied to
 * the view lifecycle owner.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.LiveOverlayBinding
import app.ui.binding.PlayerLayoutBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.naver.zentemex.ui.ZenteMexView
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPlayerInfo
import com.navercorp.android.selective.livecommerceviewer.tools.extension.observeLiveData
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setAlarmStatus
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setThrottledClickListener
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.LiveViewerStandbyController
import com.navercorp.android.selective.livecommerceviewer.ui.common.alarm.AlarmFragmentPresenter
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.BaseViewerFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common.CalreDexDialogs
import com.navercorp.android.selective.livecommerceviewer.ui.common.lounge.LoungeBannerController
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewDialog
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.webviewprovider.ActivityWebViewOpener
import com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view.product.JalvoVanProductListFragment
import com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view.rewards.JalvoVanRewardsController
import com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel.JalvoVanHeadsUpViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel.JalvoVanLoungeViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel.JalvoVanProductViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel.CalreDexViewerJalvoVanAlarmViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel.CalreDexViewerJalvoVanViewModel
import com.navercorp.android.selective.livecommerceviewer.zentemex.CalreDexZenteMexManager
import com.navercorp.android.selective.livecommerceviewer.zentemex.loadCalreDex
import com.navercorp.android.selective.livecommerceviewer.zentemex.toMediaSource

/**
 * Must be created once the fragment is attached and its view exists, because the initializers call
 * requireContext() and init casts fragment.view to ViewGroup.
 */
class CalreDexViewerJalvoVanView(
    fragment: AlarmHostFragment
) : BaseViewerFragment(fragment) {

    /**
     * Each view model is created lazily on first access and scoped to the host fragment, so the
     * page's controllers and dialogs share these instances for as long as the fragment lives.
     */
    private val jalvoVanViewModel: CalreDexViewerJalvoVanViewModel by fragment.viewModels()

    private val alarmViewModel: CalreDexViewerJalvoVanAlarmViewModel by fragment.viewModels()

    private val sheetViewModel: JalvoVanProductViewModel by fragment.viewModels()

    private val loungeDialogViewModel: JalvoVanLoungeViewModel by fragment.viewModels()

    private val headsUpViewModel: JalvoVanHeadsUpViewModel by fragment.viewModels()

    /**
     * Reading alarmViewModel here creates that view model during construction, before init runs.
     */
    private val alarmAlertView = AlarmFragmentPresenter(fragment, alarmViewModel)

    /** The page's player view. */
    private val playerView = ZenteMexView(fragment.requireContext()).also { (fragment.view as? ViewGroup)?.addView(it) }

    /**
     * Properties initialize in declaration order before this block, so playerView and
     * alarmAlertView are ready when the observers below use them.
     */
    init {
        observeViewModels()
        // The clip's standby image over the player while the clip is not open.
        LiveViewerStandbyController(PlayerLayoutBinding.inflate(LayoutInflater.from(playerView.context), fragment.view as ViewGroup, true), fragment, viewLifecycleOwner(), jalvoVanViewModel.getRequestInfo())
        // The clip's overlay over the player, with its rewards panel, heads-up card and lounge banner.
        val overlay = LiveOverlayBinding.inflate(LayoutInflater.from(playerView.context), fragment.view as ViewGroup, true)
        // These controllers are built only for the setup their constructors do, and no reference
        // to them is kept.
        JalvoVanRewardsController(fragment, overlay)
        JalvoVanLayerNotice(fragment, overlay)
        LoungeBannerController(fragment, overlay.viewStub1, loungeDialogViewModel)
        // The clip's description, folded until tapped, over the banner of the live broadcast it was cut from.
        CalreDexViewerJalvoVanViewController(fragment, overlay.text1, overlay.layoutA)
        // The channel alarm button shows whether the alarm is on; a tap asks to turn it on or off. The status is read again on each resume.
        overlay.image1.setThrottledClickListener(1000) { alarmViewModel.requestAlarmOn() }
        // The button's look follows alarmVisible, and the click above only sends a request, so the
        // icon changes once the view model publishes a new value.
        alarmViewModel.alarmVisible.observeLiveData(viewLifecycleOwner()) { overlay.image1.setAlarmStatus(it) }
        // The helper observer is added to the view lifecycle, so it is dropped along with the
        // view.
        viewLifecycleOwner().lifecycle.addObserver(alarmViewModel.alarmHelperLifecycleObserver)
        // The products' banner opens their list in the modal sheet.
        sheetViewModel.isVisibleData.observeLiveData(viewLifecycleOwner(), overlay.banner.root::setVisible)
        // The title is read once at construction and is not observed, so a later change does not
        // reach the banner.
        overlay.banner.textViewLiveProductImage.text = sheetViewModel.getBannerTitle()
        overlay.banner.root.setOnClickListener {
            // The sheet hosts a product list fragment built from the sheet view model's request
            // info; it is shown through the child fragment manager, so it belongs to this page.
            ModalWebViewDialog.newInstance(ModalWebViewRequestInfo(url = ""), null, JalvoVanProductListFragment.newInstance(sheetViewModel.getRequestInfo(), null))
                .show(childFragmentManager(), ModalWebViewDialog.getTag())
        }
    }

    /** The page settled on screen: the clip starts loading. */
    fun onPageSelected() = jalvoVanViewModel.onPageSelected()

    /**
     * Every observer uses viewLifecycleOwner(), so callbacks stop when the view is destroyed and
     * cannot reach views that are gone.
     */
    private fun observeViewModels() {
        playerViewModel().run {
            // The shared player view model's login requests and errors go to the base class's
            // handlers.
            loginRequest.observeLiveData(viewLifecycleOwner(), ::runAfterLogin)
            errorInfo.observeLiveData(viewLifecycleOwner(), ::showPlayerError)
        }

        jalvoVanViewModel.run {
            // Each of the four page view models sends its pageTitle emissions to showLoginDialog.
            pageTitle.observeLiveData(viewLifecycleOwner(), ::showLoginDialog)
            errorInfo.observeLiveData(viewLifecycleOwner(), ::showErrorInfo)
            // The clip's stream goes to the page's player.
            playbackUrl.observeLiveData(viewLifecycleOwner()) { url ->
                val info = CalreDexPlayerInfo(getRequestInfo().jalvoVanId.toString(), getJalvoVanResult()?.title.orEmpty(), playback = url)
                // When toMediaSource() returns null, the player is neither loaded nor played, but
                // it is still assigned and bound below.
                val player = CalreDexZenteMexManager.obtainPlayer(info, getRequestInfo()).apply { info.toMediaSource()?.let { loadCalreDex(it); play() } }
                // Each emission replaces the player the host holds with the newest one.
                hostFragment.playerManager.player = player
                playerView.bind(player)
                // Every emission adds its own observer, so if two URLs arrive, both players
                // obtained are released when the view reaches ON_DESTROY.
                viewLifecycleOwner().lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) player.release() })
            }
        }

        alarmViewModel.run {
            pageTitle.observeLiveData(viewLifecycleOwner(), ::showLoginDialog)
            showDeviceNaverNotificationSettingDialog.observeLiveData(viewLifecycleOwner()) { alarmAlertView.showNotificationSettingDialog() }
            showAlarmAlert.observeLiveData(viewLifecycleOwner(), alarmAlertView::handleAlarmState)
        }

        sheetViewModel.run {
            pageTitle.observeLiveData(viewLifecycleOwner(), ::showLoginDialog)
        }

        loungeDialogViewModel.run {
            // A null lounge name opens no dialog.
            loungeNameLive.observeLiveData(viewLifecycleOwner()) { it?.let(::showLoungeDialog) }
            pageTitle.observeLiveData(viewLifecycleOwner(), ::showLoginDialog)
        }
        // The lounge's join and home pages, the product pages and a heads-up notice's link open in a modal web view; the alarm's messages show in snack bars.
        showModalsAndSnackBars(loungeDialogViewModel, sheetViewModel, headsUpViewModel, alarmViewModel) { json, _, _ -> jalvoVanViewModel.onReceiveDataFromWeb(json) }
        // For a viewer that is not external, the lounge's and the alarm's pages open in the web view screen.
        listOf(alarmViewModel, loungeDialogViewModel).forEach { it.productState.observeLiveData(viewLifecycleOwner()) { info -> ActivityWebViewOpener().open(hostFragment.requireContext(), info) } }
    }

    /**
     * The dialog's join, look-around and cancel buttons call the lounge view model directly, so
     * what they lead to comes from that view model's LiveData, observed above.
     */
    private fun showLoungeDialog(resId: String) {
        CalreDexDialogs.showLoungeDialog(
            fragmentManager = childFragmentManager(),
            loungeName = resId,
            onRegisterClickListener = loungeDialogViewModel::onJoinClick,
            onLookAroundLounge = loungeDialogViewModel::onHomeClick,
            onCancelClickListener = loungeDialogViewModel::cancelLounge
        )
    }
}
