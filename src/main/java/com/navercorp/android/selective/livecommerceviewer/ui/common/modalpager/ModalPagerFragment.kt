/*
 * Shows a tabbed pager of product and coupon pages inside a modal, built by the companion's show()
 * and hosted by ModalWebViewDialog through the ModalWebViewHost methods. Arguments are unpacked in
 * onCreate, and then onViewCreated runs its setup steps in a fixed order: find view models from
 * the nearest AlarmHostFragment ancestor, build the tabs and buttons from them, then observe their
 * state. The tab list and the cart and close actions all depend on the controller found in that
 * first step. Closing goes through the ModalParentFragment listener the host sets, and it is
 * triggered by the close button, a blind page state or a dismiss event.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.modalpager

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.tools.BroadcastType
import com.navercorp.android.selective.livecommerceviewer.tools.EventObserver
import com.navercorp.android.selective.livecommerceviewer.tools.extension.getDimens
import com.navercorp.android.selective.livecommerceviewer.tools.extension.getStringRes
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isLandscape
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrue
import com.navercorp.android.selective.livecommerceviewer.tools.extension.observeLiveData
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setMargins
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setTextColorRes
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible
import com.navercorp.android.selective.livecommerceviewer.tools.utils.AccessibilityRole
import com.navercorp.android.selective.livecommerceviewer.tools.utils.setAccessibilityRole
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalParentFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewHost
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewDialog
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.LiveProductViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayProductViewModel
import app.ui.binding.MainTabsBinding
import androidx.core.os.bundleOf
import com.naver.zentemex.logger.Logger2
import res.R

internal class ModalPagerFragment : Fragment(), ModalWebViewHost {
    companion object {
        private val TAG = ModalPagerFragment::class.java.simpleName

        private const val KEY_ENABLE_COUPON_TAB = "enableCouponTab"
        private const val KEY_TAB_FOR_SHOW = "tabForShow"

        /**
         * Packs the three inputs into the argument bundle; the tab is stored as a Parcelable,
         * which is why onCreate reads it back with getParcelable.
         */
        fun newInstance(
            viewerRequestInfo: CalreDexViewerRequestInfo,
            tabForShow : CalreDexViewerModalPagerTab,
            enableCouponTab : Boolean
        ): ModalPagerFragment {
            return ModalPagerFragment().apply {
                arguments = bundleOf(
                        KEY_TAB_FOR_SHOW to tabForShow,
                        KEY_ENABLE_COUPON_TAB to enableCouponTab,
                        "liveViewerRequestInfo" to viewerRequestInfo
                )
            }
        }

        /** Opens the pager in a modal over the page, on [tabForShow]. */
        fun show(fragmentManager: FragmentManager, viewerRequestInfo: CalreDexViewerRequestInfo, tabForShow: CalreDexViewerModalPagerTab, enableCouponTab: Boolean) {
            // Builds a fresh pager fragment and passes it as the third argument to
            // ModalWebViewDialog.newInstance, then shows that dialog under the dialog's own tag.
            ModalWebViewDialog.newInstance(ModalWebViewRequestInfo(url = ""), null, newInstance(viewerRequestInfo, tabForShow, enableCouponTab))
                .show(fragmentManager, ModalWebViewDialog.getTag())
        }
    }

    /**
     * Set only between onCreateView and onDestroyView; getBinding() throws outside that window.
     */
    private var binding: MainTabsBinding? = null
    private var liveViewModel : CalreDexViewerLiveViewModel? = null

    /**
     * Null when no AlarmHostFragment ancestor exists or the viewer type is neither LIVE nor
     * REPLAY, and every use below tolerates that.
     */
    private var modalPagerProductViewModel: ModalPagerController? = null

    private var tabForShow = CalreDexViewerModalPagerTab.PRODUCT
    private var enableCouponTab = false
    private var viewerRequestInfo : CalreDexViewerRequestInfo? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument bundle or key leaves the coupon tab disabled.
        enableCouponTab = arguments?.getBoolean(KEY_ENABLE_COUPON_TAB)?:false

        viewerRequestInfo = arguments?.run{
            // From API 33 the typed getParcelable overload is used; older versions fall back to
            // the deprecated untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("liveViewerRequestInfo", CalreDexViewerRequestInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<CalreDexViewerRequestInfo>("liveViewerRequestInfo")
            }
        }

        // Both branches fall back to PRODUCT, so tabForShow is never null even when the argument
        // is absent.
        tabForShow = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(KEY_TAB_FOR_SHOW, CalreDexViewerModalPagerTab::class.java)
        } else {
            arguments?.run{
                @Suppress("DEPRECATION")
                getParcelable<CalreDexViewerModalPagerTab>(
                    KEY_TAB_FOR_SHOW
                )
            }?:CalreDexViewerModalPagerTab.PRODUCT
        }?: CalreDexViewerModalPagerTab.PRODUCT
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MainTabsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        // Only non-null for live pages (see initViewModels), so replay pages send no notification
        // here.
        liveViewModel?.onModalPagerDestroyed()

        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: initViews needs the controller to decide whether to add the PRODUCT
        // tab, and observeViewModel returns early without it.
        initViewModels()
        initViews()
        setupAccessibility()
        observeViewModel()
    }

    private fun getBinding(): MainTabsBinding {
        // Throws a NullPointerException if called after onDestroyView has cleared binding.
        return binding!!;
    }

    private fun getViewContext(): Context {
        return getBinding().root.context
    }

    private var modalListener: ModalParentFragment? = null

    /**
     * Called by the host; until it is, notifyClose does nothing.
     */
    override fun setModalParentFragment(listener: ModalParentFragment?) {
        this.modalListener = listener
    }

    private fun notifyClose() {
        modalListener?.closeModal()
    }

    override fun getRootView(): View = getBinding().root

    override fun getFragment(): Fragment = this

    /**
     * Returns the product controller shared through the host fragment's ViewModel store, so other
     * fragments that use the same host and class get the same instance; LIVE maps to
     * LiveProductViewModel, REPLAY to CalreDexViewerReplayProductViewModel, and anything else,
     * null included, maps to null.
     */
    private fun resolveViewModel(viewerType : BroadcastType?, fragment: Fragment) : ModalPagerController? {
        val missingHandler = {
            Logger2.log(TAG, TAG + " > parentFragment not found > fragment:" + fragment.javaClass.simpleName)
        }
        // Walk up the parent chain to find the hosting fragment
        val hostFragment = generateSequence(fragment.parentFragment) { it.parentFragment }.run {
            // Takes the nearest matching ancestor, not the topmost, so with nested
            // AlarmHostFragments the innermost one owns the view models.
            firstOrNull { it is AlarmHostFragment }
        } as? AlarmHostFragment ?: run {
            missingHandler()
            return null
        }

        val vm = when(viewerType){
            BroadcastType.LIVE-> {
                ViewModelProvider(hostFragment)[LiveProductViewModel::class.java]
            }
            BroadcastType.REPLAY->{
                ViewModelProvider(hostFragment)[CalreDexViewerReplayProductViewModel::class.java]
            }
            else ->{
                null
            }
        }

        return vm
    }

    /**
     * When no host is found this returns before setting either view model; the later steps then
     * run with both still null.
     */
    private fun initViewModels() {
        val missingHandler = {
            Logger2.log(TAG, TAG + " > parentFragment not found > fragment:" + this.javaClass.simpleName)
        }
        val hostFragment = generateSequence(parentFragment) { it.parentFragment }.run {
            firstOrNull { it is AlarmHostFragment }
        } as? AlarmHostFragment ?: run {
            missingHandler()
            return
        }

        // The live view model is fetched only for a live page, the only page that holds one;
        // onDestroy reports to it only when it was set here.
        if(isTrue(viewerRequestInfo?.isLive))
            // isTrue treats a null isLive as false, for example when viewerRequestInfo could not
            // be read.
            liveViewModel = ViewModelProvider(hostFragment)[CalreDexViewerLiveViewModel::class.java]

        modalPagerProductViewModel = resolveViewModel(viewerRequestInfo?.viewerType, this)
    }

    private fun initViews() {
        // Without request info no views are set up, but setupAccessibility and observeViewModel
        // still run afterwards.
        val info = viewerRequestInfo?: return
        Logger2.log(TAG, TAG +" > initViews > tabForShow:" + tabForShow + " enableCouponTab:" + enableCouponTab + " > "+ info.toLogString())
        setupLayoutMargins()
        // For example, a controller whose canGoBack() is true plus enableCouponTab = true gives
        // [PRODUCT, COUPON], while a null controller with coupons disabled gives an empty list.
        val tabList = ArrayList<CalreDexViewerModalPagerTab>().apply{
            if(modalPagerProductViewModel?.canGoBack()== true)
                add(CalreDexViewerModalPagerTab.PRODUCT)
            if(enableCouponTab)
                add(CalreDexViewerModalPagerTab.COUPON)
        }
        Logger2.log(TAG, TAG +" > initViews > tabForShow:" + tabForShow + " enableCouponTab:" + enableCouponTab + " > "+ info.toLogString())
        getBinding().apply {
            pager.adapter = ModalPagerAdapter(this@ModalPagerFragment, info, tabList)
            Logger2.log(TAG, TAG +" > initViews > tabForShow:" + tabForShow + " enableCouponTab:" + enableCouponTab + " > "+ info.toLogString())
            pager.adapter = ModalPagerAdapter(this@ModalPagerFragment, info, tabList)

            // Swiping is disabled, so pages change only through tab selection wired by the
            // TabLayoutMediator below.
            pager.isUserInputEnabled = false
            // The enum ordinal is used directly as the page index, and the jump happens without
            // animation.
            pager.setCurrentItem(tabForShow.ordinal, false)
            tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    Logger2.log(TAG, TAG +" > onTabUnselected > tab.text:" + tab?.text + " > " + info.toLogString())
                    setTabTextColor(tab, R.color.modal_pager_tab_unselected)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    onTabSelectedEvent(tab)
                }
            })

            // For each position the mediator inflates the custom tab layout and fills its title
            // from the adapter, which is why setTabText and setTabTextColor look up tv_title in
            // the custom view.
            TabLayoutMediator(tabs, getBinding().pager) { tab: TabLayout.Tab, position: Int ->
                tab.setCustomView(R.layout.view_go_product_tab)
                setTabText(tab, position)
            }.attach()

            firstImage.apply {
                // The cart button's visibility comes from the SDK UI configuration and is read
                // once, when the view is created.
                val isShowCart = CalreDexViewerSdkUiConfigsManager.isCartShow()
                setVisible(isShowCart)
                setOnClickListener{
                    // Navigates to the configured cart URL and then asks the controller to close;
                    // with a null controller the click does nothing.
                    modalPagerProductViewModel?.navigateTo(CalreDexViewerSdkConfigsManager.getCartUrl())
                    modalPagerProductViewModel?.close()
                }
            }
            secondImage.setOnClickListener{
                notifyClose()
            }
        }

    }

    /**
     * Reads two dimension resources and applies them through the setMargins extension to leftPanel
     * and pager.
     */
    private fun setupLayoutMargins() {
        val margin24Dimen = getViewContext().getDimens(R.dimen.modal_pager_start_margin)
        val margin15Dimen = getViewContext().getDimens(R.dimen.modal_pager_end_margin)
        getBinding()
        .apply {
            leftPanel.setMargins(margin24Dimen, null, margin15Dimen)
            pager.setMargins(margin24Dimen)
            // The close button shows only in landscape, and this is read once at view creation.
            secondImage.setVisible(getViewContext().isLandscape)
        }
    }

    /**
     * Gives both image buttons a button role and spoken descriptions; the cart button also gets an
     * explicit content description.
     */
    private fun setupAccessibility() = getBinding()
        .apply {
            firstImage.apply {
                contentDescription = getStringRes(R.string.cart_content_description)
                setAccessibilityRole(AccessibilityRole.BUTTON, R.string.cart_accessibility_description)
            }

            secondImage.setAccessibilityRole(AccessibilityRole.BUTTON, R.string.close_accessibility_description)
        }


    private fun observeViewModel() {
        val vm = modalPagerProductViewModel
        if (vm == null) {
            return
        }

        // Observing with viewLifecycleOwner ties the observers to the view, so they stop when
        // onDestroyView runs.
        vm.pageState.observeLiveData(viewLifecycleOwner) {
            // A blind page closes the modal rather than showing its content.
            if (it.isBlind) {
                notifyClose()
            }
        }

        // Wrapped in EventObserver, so the close is tied to each dismiss event the controller
        // emits.
        vm.dismissEvent.observe(viewLifecycleOwner, EventObserver {
            notifyClose()
        })
    }


    /**
     * tab?.run makes a null tab a no-op; for a real tab it logs the selection and applies the
     * selected colour.
     */
    private fun onTabSelectedEvent(tab: TabLayout.Tab?) = tab?.run {
        val info = viewerRequestInfo
        Logger2.log(TAG, TAG +" > onTabSelected > tab.text:" + tab?.text + " > " + info?.toLogString())
        setTabTextColor(tab, R.color.modal_pager_tab_selected)
    }

    private fun setTabText(tab: TabLayout.Tab, position: Int) {
        tab.customView?.run{
            findViewById<TextView>(R.id.tv_title)?.apply {
                // If the adapter is missing or is not a ModalPagerAdapter, the title is set to
                // null.
                text = (getBinding().pager.adapter as? ModalPagerAdapter)?.getTabTitle(position)
            }
        }
    }

    private fun setTabTextColor(tab: TabLayout.Tab?, @ColorRes colorRes : Int)  {
        // Does nothing when the tab, its custom view or the tv_title view is missing.
        tab?.customView?.run{
            findViewById<TextView>(R.id.tv_title)?.apply {
                setTextColorRes(colorRes)
            }
        }
    }
}
