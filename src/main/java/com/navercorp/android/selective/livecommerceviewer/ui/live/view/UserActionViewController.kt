/*
 * Binds the user action bar (profile, alarm, like, FAQ, coupon and chat buttons) to five view
 * models. The component fields start as the portrait views and are reassigned to the landscape
 * views when isLandscape changes, so setters and listeners act on whichever orientation is
 * current. The landscape layout is inflated from a ViewStub on first use, after which click
 * listeners and accessibility are set up again for its views. Because the swap happens after
 * values were delivered, onOrientationChanged pushes the current LiveData values into the new
 * views again. The init block must stay below all component fields, because Kotlin runs
 * initializers in textual order.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.airbnb.lottie.LottieAnimationView
import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendThumbnailType
import com.navercorp.android.selective.livecommerceviewer.tools.extension.toFormatCount
import com.navercorp.android.selective.livecommerceviewer.tools.extension.getDimens
import com.navercorp.android.selective.livecommerceviewer.tools.extension.getViewString
import com.navercorp.android.selective.livecommerceviewer.tools.extension.dpToPx
import com.navercorp.android.selective.livecommerceviewer.tools.extension.observeLiveData
import com.navercorp.android.selective.livecommerceviewer.tools.extension.playAndVibrate
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setThrottledClickListener
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setMargins
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisibleOrGone
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisibilityWithAnimation
import com.navercorp.android.selective.livecommerceviewer.tools.glide.ImageSize
import com.navercorp.android.selective.livecommerceviewer.tools.glide.loadBitmapClearOnFail
import com.navercorp.android.selective.livecommerceviewer.tools.utils.AccessibilityRole
import com.navercorp.android.selective.livecommerceviewer.tools.utils.AccessibilityUtils
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveAlarmViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveChatViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveCouponViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveLikeViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveViewModel
import app.ui.binding.LiveViewerOverlayBinding
import app.ui.binding.LottieCardBinding
import resources.R
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setAlarmStatus

internal class UserActionViewController(
    private val binding: LiveViewerOverlayBinding,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val viewLifecycleOwner: LifecycleOwner
) {

    /**
     * Works on the current component fields, so it runs once for the portrait views in init and
     * once more for the landscape views after their first inflation; the profile view is a val and
     * is never swapped.
     */
    private fun setupAccessibility() {
        // profile
        profileImage.apply {
            contentDescription = profileImage.getViewString(R.string.shopping_live_top_user_profile_content_description)
        }
        AccessibilityUtils.setAccessibilityRole(
            profileImage,
            AccessibilityRole.BUTTON,
            R.string.shopping_live_top_user_profile_hint
        )

        // like
        likeCountText.importantForAccessibility = ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO
        AccessibilityUtils.setAccessibilityRole(
            startLikeView,
            AccessibilityRole.BUTTON,
            R.string.shopping_live_viewer_bottom_like_hint
        )

        // faq
        faqImage.apply {
            contentDescription = faqImage.getViewString(R.string.shopping_live_faq_button_content_description)
        }
        AccessibilityUtils.setAccessibilityRole(
            faqImage,
            AccessibilityRole.BUTTON,
            R.string.shopping_live_faq_button_hint
        )

        // coupon
        AccessibilityUtils.setAccessibilityRole(
            couponImage,
            AccessibilityRole.BUTTON,
            R.string.shopping_live_coupon_button_hint
        )
        couponCountText.importantForAccessibility = ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO

        // start chat
        startChatImage.apply {
            // Unlike the profile and FAQ descriptions, this one is read through the view's
            // context.getString.
            contentDescription = context.getString(R.string.shopping_live_bottom_chat_button_content_description)
        }
        AccessibilityUtils.setAccessibilityRole(
            startChatImage,
            AccessibilityRole.BUTTON,
            R.string.shopping_live_bottom_chat_button_hint
        )
    }

    private fun observeViewModels() {
        // Observers call setters that read the component fields at call time, so after a swap
        // their updates land on the active orientation's views.
        with(viewModel) {
            observeLiveData(profileVisible, viewLifecycleOwner) { visible ->
                setProfileVisible(visible)
            }

            observeLiveData(profileImageUrl, viewLifecycleOwner) { imageUrl ->
                loadProfileImage(imageUrl)
            }

            observeLiveData(isLandscape, viewLifecycleOwner) { isLandscape ->
                onOrientationChanged(isLandscape)
            }

            observeLiveData(faqVisible, viewLifecycleOwner) { visible ->
                setFaqVisible(visible)
            }

            observeLiveData(faqDotVisible, viewLifecycleOwner) { visible ->
                setFaqDotVisible(visible)
            }

            observeLiveData(userActionVisible, viewLifecycleOwner) { visible ->
                setUserActionVisible(visible)
            }
        }

        with(liveInfoViewModel) {
            observeLiveData(likeAvailable, viewLifecycleOwner) { isAvailable ->
                setLikeVisible(isAvailable)
            }

            // The clicked value is ignored; every emission plays the like animation on the current
            // bottomLikeAnimation.
            observeLiveData(likeClicked, viewLifecycleOwner) { isClicked ->
                bottomLikeAnimation.playAndVibrate()
            }

            observeLiveData(likeCount, viewLifecycleOwner) { count ->
                setLikeCount(count)
            }
        }

        with(chatViewModel) {
            observeLiveData(isStartChatVisible, viewLifecycleOwner) { visible ->
                setStartChatVisible(visible)
            }
        }

        with(alarmViewModel) {
            // AlarmStatusSetter captures alarmImage once, which holds because the alarm image is a
            // portrait-only val.
            observeLiveData(alarmVisible, viewLifecycleOwner, AlarmStatusSetter(alarmImage))
        }

        with(likeViewModel) {
            // Function-object observers that forward the coupon count and coupon visibility to the
            // internal setters.
            observeLiveData(couponCountData, viewLifecycleOwner, CouponIconSetter(this@UserActionViewController))
            observeLiveData(couponVisibleData, viewLifecycleOwner, CouponIconVisibilitySetter(this@UserActionViewController))
        }
    }

    private fun setupClickListeners() {
        // Listeners attach to the views the fields point at when this runs. After the landscape
        // swap they are attached again, and the portrait views keep their earlier listeners.
        profileImage.setThrottledClickListener { alarmViewModel.resetAlarmHelper() }
        // This uses a longer debounce window (1000) than the other buttons, which use
        // setThrottledClickListener's default.
        alarmImage.setThrottledClickListener(1000) { alarmViewModel.clearAlarmHelper() }
        // Plain setOnClickListener without throttling, so every tap reaches onLikeButtonClicked.
        startLikeView.setOnClickListener { liveInfoViewModel.onLikeButtonClicked() }
        faqImage.setThrottledClickListener { viewModel.onFaqClick() }
        // A viewer the coupons are not for (signed out in the in-app viewer) gets the join page instead.
        couponImage.setThrottledClickListener { if (!likeViewModel.onAllCouponButtonClick()) likeViewModel.openAllCoupons() }
        startChatImage.setThrottledClickListener { chatViewModel.onStartWriteChatClicked() }
    }

    private fun onOrientationChanged(isLandscape: Boolean) {
        // Bindings are swapped before refreshFromViewModels, so the values pushed again land on
        // the newly active views; the margins are the same for both orientations.
        switchLayoutBinding(isLandscape)
        refreshFromViewModels()

        layoutUserAction.apply {
            setMargins(end = context.getDimens(R.dimen._6sdp))
            setMargins(bottom = context.getDimens(R.dimen._5sdp))
        }
    }

    // Component setters (called from viewModel)
    internal fun setCouponCount(couponCount: Int) {
        // Two or more digits switch to the rectangle background and a 6dp end margin: a count of 9
        // gives the circle with 2dp, and 12 gives the rectangle with 6dp. Anything below 10,
        // negatives included, keeps the circle.
        val isOverOneDigit = couponCount >= 10
        val bgResourceId = if (isOverOneDigit) R.drawable.bitmap_rectangle_circle_01 else R.drawable.bitmap_circle_01
        val setMargin = if (isOverOneDigit) 6.dpToPx() else 2.dpToPx()

        couponCountText.apply {
            text = couponCount.toString()
            setBackgroundResource(bgResourceId)
            setMargins(end = setMargin)
        }

        couponImage.apply {
            // The coupon count is spoken through the button's description, since couponCountText
            // is excluded from accessibility.
            contentDescription = ResourceUtil.getFormattedString(R.string.shopping_live_viewer_live_l_couponcnt, couponCount)
        }
    }

    internal fun setCouponVisible(isVisible: Boolean) {
        // The icon and the count badge always share visibility.
        couponImage.setVisibleOrGone(isVisible)
        couponCountText.setVisibleOrGone(isVisible)
    }

    private fun setFaqDotVisible(isVisible: Boolean) {
        faqDotImage.setVisibleOrGone(isVisible)
    }

    private fun setFaqVisible(isVisible: Boolean) {
        faqImage.setVisibleOrGone(isVisible)
    }

    private fun setStartChatVisible(isVisible: Boolean) {
        startChatImage.setVisibleOrGone(isVisible)
    }

    private fun setProfileVisible(isVisible: Boolean) {
        layoutProfile.setVisibleOrGone(isVisible)
    }

    private fun setUserActionVisible(isVisible: Boolean) {
        layoutUserAction.setVisibleOrGone(isVisible)
    }

    private fun loadProfileImage(imageUrl: String) {
        // The URL gets the small square thumbnail suffix, and the default profile drawable serves
        // as both placeholder and fallback.
        profileImage.loadBitmapClearOnFail(
            imageUrl.appendThumbnailType(ImageSize.SQUARE_SMALL),
            placeholder = R.drawable.shopping_live_ic_profile_default,
            fallback = R.drawable.shopping_live_ic_profile_default
        )
    }

    private fun setLikeVisible(isVisible: Boolean) {
        startLikeView.setVisibleOrGone(isVisible)
        likeCountText.setVisibleOrGone(isVisible)
    }

    private fun setLikeCount(likeCount: Long) {
        // Counts are abbreviated by toFormatCount with 1,000,000 as the threshold argument; the
        // spoken description below uses the raw number.
        likeCountText.text = likeCount.toFormatCount(context, 1_000_000)
        startLikeView.contentDescription = ResourceUtil.getFormattedString(R.string.shopping_live_bottom_like_button_content_description, likeCount)
    }

    // * Landscape layout
    private var landscapeLayout: View? = null

    private fun switchLayoutBinding(isLandscape: Boolean) {
        // True only on the first landscape request; later calls reuse the inflated layout.
        val isNeedSetupLayout = landscapeLayout == null && isLandscape
        if (isNeedSetupLayout) {
            landscapeLayout = binding.layoutUserAction.stub.inflate()
        }

        val layoutUserActionLandscape = this.landscapeLayout
        // Until landscape is first requested there is nothing to swap, and the fields already
        // point at the portrait views.
        if (layoutUserActionLandscape == null) {
            return
        }

        // Portrait visibility changes with an animation, while the landscape layout switches at
        // once.
        layoutUserActionPortrait.setVisibilityWithAnimation(!isLandscape, animated = true)
        layoutUserActionLandscape.setVisibleOrGone(isLandscape)

        val portraitBinding = binding.layoutUserAction.layoutUserActionPortrait
        // The landscape binding is rebuilt on every call, and each field then takes its view from
        // whichever binding matches isLandscape.
        val landscapeBinding = LottieCardBinding.bind(layoutUserActionLandscape)

        startLikeView = if (isLandscape) landscapeBinding.viewStartLike else portraitBinding.viewStartLike
        bottomLikeAnimation = if (isLandscape) landscapeBinding.viewLottieBottomLike else portraitBinding.viewLottieBottomLike
        likeCountText = if (isLandscape) landscapeBinding.tvLikeCount else portraitBinding.tvLikeCount
        couponImage = if (isLandscape) landscapeBinding.ivCoupon else portraitBinding.ivCoupon
        couponCountText = if (isLandscape) landscapeBinding.tvCouponCount else portraitBinding.tvCouponCount
        faqImage = if (isLandscape) landscapeBinding.ivFaq else portraitBinding.ivFaq
        faqDotImage = if (isLandscape) landscapeBinding.ivFaqDot else portraitBinding.ivFaqDot
        startChatImage = if (isLandscape) landscapeBinding.ivStartChat else portraitBinding.ivStartChat

        // Runs only after the first inflation, when the fields point at new landscape views that
        // have no listeners or accessibility setup yet.
        if (isNeedSetupLayout) {
            setupClickListeners()
            setupAccessibility()
        }
    }

    private fun refreshFromViewModels() {
        // LiveData observers fire on new values, not on a field swap, so the latest values are
        // pushed into the swapped views here and null values are skipped. Profile, alarm and
        // action bar visibility are left out because their views are never swapped.
        viewModel.faqVisible.value?.let { setFaqVisible(it) }
        viewModel.faqDotVisible.value?.let { setFaqDotVisible(it) }

        liveInfoViewModel.likeCount.value?.let { setLikeCount(it) }
        liveInfoViewModel.likeAvailable.value?.let { setLikeVisible(it) }

        chatViewModel.isStartChatVisible.value?.let { setStartChatVisible(it) }

        likeViewModel.couponCountData.value?.let { setCouponCount(it) }
        likeViewModel.couponVisibleData.value?.let { setCouponVisible(it) }
    }

    // * layout
    private val layoutUserAction: View by lazy { binding.layoutUserAction.root }
    /**
     * layoutProfile is the controls layout inside the portrait container, so profile visibility
     * applies only to the portrait layout.
     */
    private val layoutUserActionPortrait: ConstraintLayout by lazy { binding.layoutUserAction.layoutUserActionPortrait.root }
    private val layoutProfile: View by lazy { binding.layoutUserAction.layoutUserActionPortrait.controlsLayout }

    // * Profile
    private val profileImage: ImageView by lazy { binding.layoutUserAction.layoutUserActionPortrait.ivProfile }
    /**
     * The profile and alarm images exist only in the portrait layout and are vals, so
     * switchLayoutBinding never reassigns them.
     */
    private val alarmImage: ImageView by lazy { binding.layoutUserAction.layoutUserActionPortrait.ivAlarm }

    // * viewmodels
    private val viewModel: CalreDexViewerLiveViewModel by lazy { ViewModelProvider(viewModelStoreOwner)[CalreDexViewerLiveViewModel::class.java] }
    /**
     * Fetched from the owner's ViewModelStore on first use, so each instance is shared with other
     * users of the same owner. liveInfoViewModel holds the like view model, and likeViewModel
     * holds the coupon view model.
     */
    private val chatViewModel: CalreDexViewerLiveChatViewModel by lazy { ViewModelProvider(viewModelStoreOwner)[CalreDexViewerLiveChatViewModel::class.java] }
    private val liveInfoViewModel: CalreDexViewerLiveLikeViewModel by lazy { ViewModelProvider(viewModelStoreOwner)[CalreDexViewerLiveLikeViewModel::class.java] }
    private val alarmViewModel: CalreDexViewerLiveAlarmViewModel by lazy { ViewModelProvider(viewModelStoreOwner)[CalreDexViewerLiveAlarmViewModel::class.java] }
    private val likeViewModel: CalreDexViewerLiveCouponViewModel by lazy { ViewModelProvider(viewModelStoreOwner)[CalreDexViewerLiveCouponViewModel::class.java] }

    // * Components
    private var startLikeView: View = binding.layoutUserAction.layoutUserActionPortrait.viewStartLike
    /**
     * These hold the portrait views at construction; switchLayoutBinding reassigns them, which is
     * why they are vars.
     */
    private var likeCountText: TextView = binding.layoutUserAction.layoutUserActionPortrait.tvLikeCount
    private var bottomLikeAnimation: LottieAnimationView = binding.layoutUserAction.layoutUserActionPortrait.viewLottieBottomLike

    private var faqImage: ImageView = binding.layoutUserAction.layoutUserActionPortrait.ivFaq
    private var faqDotImage: ImageView = binding.layoutUserAction.layoutUserActionPortrait.ivFaqDot

    private var couponImage: ImageView = binding.layoutUserAction.layoutUserActionPortrait.ivCoupon
    private var couponCountText: TextView = binding.layoutUserAction.layoutUserActionPortrait.tvCouponCount

    private var startChatImage: ImageView = binding.layoutUserAction.layoutUserActionPortrait.ivStartChat

    /**
     * Must stay after the component fields above: initializers run in textual order, so moving it
     * earlier would run setup before those fields are assigned.
     */
    init {
        setupClickListeners()
        setupAccessibility()
        observeViewModels()
    }

    /**
     * Read from layoutUserAction on each access; setLikeCount passes it to toFormatCount.
     */
    private val context: Context get() = layoutUserAction.context

    /**
     * Observer adapters used in observeViewModels; each forwards one value to a setter of this
     * controller or to the alarm image.
     */
    class CouponIconVisibilitySetter(private val receiver: UserActionViewController) : (Boolean) -> Unit {
        override fun invoke(visible: Boolean) = receiver.setCouponVisible(visible)
    }

    class CouponIconSetter(private val receiver: UserActionViewController) : (Int) -> Unit {
        override fun invoke(count: Int) = receiver.setCouponCount(count)
    }

    class AlarmStatusSetter(private val receiver: ImageView) : (Boolean) -> Unit {
        override fun invoke(on: Boolean) = receiver.setAlarmStatus(on)
    }
}
