/*
 * Drives the live viewer overlay from three view models: the live, player and like view models are
 * fetched lazily from the given ViewModelStoreOwner, and then init wires click listeners and
 * accessibility before registering LiveData observers with viewLifecycleOwner. Observers pass each
 * value to a small setter or straight to a view, filling parts such as the broadcast state panels,
 * viewer count badge, notice and reply-chat banners, event banner, nudge and like animations. User
 * input flows the other way: taps are routed to view model callbacks through small function-object
 * classes, mostly throttled. The overlay image and Lottie overlay are inflated from ViewStubs only
 * the first time they must be shown.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieTask
import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus
import com.navercorp.android.selective.livecommerceviewer.tools.HyphenSpaceTransformationMethod
import com.navercorp.android.selective.livecommerceviewer.tools.extension.applyColorResource
import com.navercorp.android.selective.livecommerceviewer.tools.extension.bindBadge
import com.navercorp.android.selective.livecommerceviewer.tools.extension.dpToPx
import com.navercorp.android.selective.livecommerceviewer.tools.extension.formatWithGrouping
import com.navercorp.android.selective.livecommerceviewer.tools.extension.getDimens
import com.navercorp.android.selective.livecommerceviewer.tools.extension.observeLiveData
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setLayoutWeight
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setThrottledClickListener
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setTextSizeDimen
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setWidth
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setHeight
import com.navercorp.android.selective.livecommerceviewer.tools.extension.makeClickableSpan
import androidx.core.view.updatePadding
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisibleOrGone
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisibleOrInvisible
import com.bumptech.glide.Glide
import com.navercorp.android.selective.livecommerceviewer.tools.utils.AccessibilityRole
import com.navercorp.android.selective.livecommerceviewer.tools.utils.CalreDexAnimationUtils
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ScreenUtils
import com.navercorp.android.selective.livecommerceviewer.tools.utils.setAccessibilityRole
import com.navercorp.android.selective.livecommerceviewer.ui.common.IncreaseLikeAnimator
import com.navercorp.android.selective.livecommerceviewer.ui.common.contents.ContentsBackgroundFader
import com.navercorp.android.selective.livecommerceviewer.ui.common.player.PlayerViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomSubtitleTextview
import com.navercorp.android.selective.livecommerceviewer.ui.common.view.CalreDexLikeLottieView
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveLikeViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveViewModel
import animation.SimpleAnimationListener
import a6.CalreDexReplyChatSocketResult as ChatReply
import app.ui.binding.CardImageBinding
import app.ui.binding.OverlayImageBinding
import app.ui.binding.LiveViewerOverlayBinding
import app.ui.binding.LottieFrameBinding
import app.live.RealTimeStatusResult
import com.naver.zentemex.logger.Logger2
import resources.R
import android.graphics.drawable.Drawable
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.navercorp.android.selective.livecommerceviewer.tools.extension.hide

/**
 * Binds the live viewer overlay views to the live, player and like view models.
 */
class CalreDexViewerView(
    private val binding: LiveViewerOverlayBinding,
    viewModelStoreOwner: ViewModelStoreOwner,
    private val viewLifecycleOwner: LifecycleOwner,
) {
    /**
     * Lazy properties resolve their view from the binding on first access; nonePlayerLayout is the
     * binding root and also supplies the Context used for dimension lookups.
     */
    private val nonePlayerLayout: ConstraintLayout by lazy { binding.root }
    private val statusBarSpace: Space by lazy { binding.spaceTop }

    private val liveStatusLayout: ConstraintLayout by lazy { binding.counter.root }
    private val standbyLayout: ConstraintLayout by lazy { binding.counter.layoutStandby }
    private val messageTextView: TextView by lazy { binding.counter.tvMessage }
    private val titleTextView: TextView by lazy { binding.counter.tvTitle }
    private val temporaryLayout: ConstraintLayout by lazy { binding.counter.layoutTemporary }
    private val refreshLayout: ConstraintLayout by lazy { binding.counter.layoutRefresh }
    private val finishLayout: ConstraintLayout by lazy { binding.counter.layoutFinish }
    private val replayTextView: TextView by lazy { binding.counter.tvShowReplay }
    private val showOtherLiveTextView: TextView by lazy { binding.counter.tvShowOtherLiveOnFinish }
    private val blindLayout: ConstraintLayout by lazy { binding.counter.layoutBlind }

    private val topBadgeLayout: ConstraintLayout by lazy { binding.layoutTopBadge.root }
    /**
     * Unlike the lazy fields, these top-badge views are read from the binding during construction.
     * That works because they are declared above the init block and Kotlin runs initializers in
     * textual order.
     */
    private var viewerCountText: TextView = binding.layoutTopBadge.tvViewerCount
    private var badgeLottie: LottieAnimationView = binding.layoutTopBadge.lottieBadge
    private var viewCountIcon: ImageView = binding.layoutTopBadge.ivViewCount
    private var viewCountContainer: View = binding.layoutTopBadge.layoutViewCountAndBadge
    private var dolbyIcon: ImageView = binding.layoutTopBadge.ivDolby

    /**
     * These stay null until the first request to show them inflates the matching ViewStub; see
     * setOverlayImageVisible and setLottieOverlayVisible.
     */
    private var overlayImage: ImageView? = null
    private var lottieOverlay: LottieAnimationView? = null

    private val noticeBanner: AppCompatTextView by lazy { binding.banner.tvNoticeBanner }
    private val realTimeStatusLayout: ConstraintLayout by lazy { binding.bottomLayout }
    private val realTimeStatusTextView: TextView by lazy { binding.subtitleText }

    private val underChatSpace: Space by lazy { binding.banner.spaceLayoutUnderChat }
    private val watchRealTimeLayout: ConstraintLayout by lazy { binding.footer.root }
    private val subtitleView: CalreDexCustomSubtitleTextview by lazy { binding.customSubtitle }
    private val likeLottieView: CalreDexLikeLottieView by lazy { binding.layoutLiveLikeLottie.root }
    /**
     * Wraps tvIncreaseLike; it is reset once in setupClickListeners and then driven by
     * likeCountStep emissions.
     */
    private val likeCounter: IncreaseLikeAnimator by lazy { IncreaseLikeAnimator(binding.tvIncreaseLike) }
    private val eventBanner: CardImageBinding by lazy { binding.cardImage }
    private val replyChatView: AppCompatTextView by lazy { binding.banner.tvReplyChat }
    private val nudgeLottieView: LottieAnimationView by lazy { binding.animation }
    private val watermarkImage: AppCompatImageView by lazy { binding.badgeIcon }

    /**
     * Each provider class is used as the lazy initializer, so the view model is fetched from the
     * owner's ViewModelStore on first access and is the same instance any other holder of that
     * owner gets.
     */
    private val playerHolder: PlayerViewModel by lazy(PlayerViewModelProvider(viewModelStoreOwner))
    private val liveViewModel: CalreDexViewerLiveViewModel by lazy(CalreDexViewerLiveViewModelProvider(viewModelStoreOwner))
    private val engagementViewModel: CalreDexViewerLiveLikeViewModel by lazy(OtherViewModelProvider(viewModelStoreOwner))

    private val nonePlayerContext
        get() = nonePlayerLayout.context

    /**
     * This comes last in the class body, so every property initializer above has already run.
     * Setup comes before observeViewModel so that listeners and accessibility roles exist before
     * any observer runs.
     */
    init {
        setupClickListeners()
        setupAccessibility()
        observeViewModel()
    }

    /** Applies the spacing, alpha and text sizes that depend on the live state. */
    private fun applyLiveStatusStyle(isLive: Boolean) {
        // Called with alarmLoading's value as isLive. With isLive=true the spacer is 8dp converted
        // to pixels and the alpha is HIGH_ALPHA (0.5); with isLive=false the spacer is
        // ScreenUtils.statusBarHeight and the alpha is LOW_ALPHA (0.33).
        setStatusBarSpace(
            if (isLive) {
                dpToPx(8)
            } else {
                ScreenUtils.statusBarHeight
            }
        )

        liveStatusLayout.setAlpha(
            if (isLive) {
                HIGH_ALPHA
            } else {
                LOW_ALPHA
            }
        )

        // The top badge padding and translation use the same live dimensions whichever value
        // isLive has.
        topBadgeLayout.apply {
            updatePadding(
                top = context.getDimens(R.dimen.top_badge_live_padding_top)
            )
            translationY = context.getDimens(R.dimen.top_badge_live_translation_y).toFloat()
        }

        // The notice banner and the reply chat take their text size from the same
        // notice_banner_text_size dimension.
        noticeBanner.setTextSizeDimen(nonePlayerContext.getDimens(R.dimen.notice_banner_text_size))

        // Weight of the space under the chat: 0.35 when live and 0.738 otherwise, which changes
        // its share of the parent's weighted space.
        underChatSpace.setLayoutWeight(if (isLive) 0.35f else 0.738f)

        replyChatView.setTextSizeDimen(nonePlayerContext.getDimens(R.dimen.notice_banner_text_size))
    }

    /**
     * Clears all four state panels. Each caller then shows at most one of them, so only a single
     * panel is visible after any state change.
     */
    private fun hideAllStates() {
        setStandbyVisible(false)
        setTemporaryVisible(false)
        setBlindVisible(false)
        setFinishVisible(false)
    }

    /** Loads the event banner image and binds its click. */
    private fun showEventBanner(url: String) {
        // skipMemoryCache(true) makes Glide bypass its memory cache, so each new URL emission
        // loads the image again from its source or disk cache.
        Glide.with(eventBanner.ivEventBanner)
            .load(url)
            .skipMemoryCache(true)
            .listener(EventBannerGlideListener(eventBanner))
            .into(eventBanner.ivEventBanner)

        // This is rebound on each URL emission. A tap on the second image reports
        // onEventBannerClicked(true), the same call the card root makes through
        // EventBannerClickAction.
        eventBanner.secondImage.setOnClickListener {
            liveViewModel.onEventBannerClicked(true)
        }
    }

    /**
     * Entry point for callers that fade the overlay; the whole root layout is handed to
     * ContentsBackgroundFader with the given alpha.
     */
    fun setNonePlayerDimAlpha(alpha: Float) {
        ContentsBackgroundFader.fadeViewerComponents(nonePlayerLayout, alpha)
    }

    internal fun setOverlayImageVisible(visible: Boolean) {
        // A ViewStub can be inflated only once, so inflation happens only on the first request to
        // show. A hide request before that does nothing because overlayImage is still null.
        if (overlayImage == null && visible) {
            inflateOverlayImage()
        }
        overlayImage?.setVisible(visible)
    }

    /**
     * A blank sequence still replaces the text, but isNotBlank() then passes false to
     * setVisibleOrGone, so a whitespace-only title counts as empty.
     */
    private fun setTitleText(sequence: CharSequence) {
        titleTextView.apply {
            text = sequence
            setVisibleOrGone(sequence.isNotBlank())
        }
    }

    private fun applyLiveState(status: BroadcastStatus) {
        // NONE and STANDBY share the standby panel. Any other status leaves the panels as they
        // are; the finish panel is driven separately by finishRequested through showFinishState.
        when (status) {
            BroadcastStatus.NONE,
                BroadcastStatus.STANDBY,
                -> {
                hideAllStates()
                setStandbyVisible(true)
            }

            BroadcastStatus.TEMPORARY -> {
                hideAllStates()
                setTemporaryVisible(true)
            }

            BroadcastStatus.BLIND -> {
                hideAllStates()
                setBlindVisible(true)
            }

            else -> {}
        }
    }

    /**
     * Uses the same one-time ViewStub pattern as setOverlayImageVisible; it is fed by
     * brandDayLandingVisible through LottieBrandDayLandingVisibilitySetter.
     */
    internal fun setLottieOverlayVisible(visible: Boolean) {
        if (lottieOverlay == null && visible) {
            inflateLottieOverlay()
        }
        lottieOverlay?.setVisible(visible)
    }

    private fun setNoticeBannerText(text: String) {
        noticeBanner.run {
            this.text = text
            // The content description is rebuilt from the same text on every update, so a screen
            // reader always reads the current banner.
            contentDescription = ResourceUtil.getFormattedString(
                R.string.notice_banner_description,
                text,
            )
        }
    }

    private fun bindChatInfo(chat: ChatReply) {
        replyChatView.run {
            // A null keyword gives length 0. Characters from index 0 up to the keyword length get
            // reply_chat_keyword: with keyword "sale" the first four characters of the message are
            // colored, and with no keyword the range is empty.
            val keywordLength = chat.keyword?.length ?: 0
            this.text = chat.message
                .applyColorResource(
                    R.color.reply_chat_keyword,
                    0,
                    keywordLength
                )

            // A TransformationMethod changes only how the text is displayed; the spanned message
            // stored in the view stays as built above.
            transformationMethod = HyphenSpaceTransformationMethod
        }
    }

    private fun setViewerCount(viewerCount: Long) {
        // The visible text is the grouped number, while the icon carries the spoken description
        // with the raw count. viewerCountText is excluded from accessibility in
        // setupAccessibility, so the icon's description is the one announced.
        viewerCountText.text = viewerCount.formatWithGrouping()
        viewCountIcon.contentDescription = ResourceUtil.getFormattedString(
            R.string.viewer_count_description,
            viewerCount,
        )
    }

    private fun setWatermarkMargin(bottomMargin: Int) {
        watermarkImage.apply {
            // The cast requires the watermark's parent to be a ConstraintLayout and throws
            // ClassCastException otherwise. Assigning layoutParams back requests a new layout,
            // which makes the new bottom margin take effect.
            val cLayoutParams = layoutParams as ConstraintLayout.LayoutParams
            cLayoutParams.apply {
                this.bottomMargin = bottomMargin
            }

            layoutParams = cLayoutParams
        }
    }

    /**
     * Reached only when finishRequested emits true; false emissions leave the current panel in
     * place.
     */
    private fun showFinishState() {
        hideAllStates()
        setFinishVisible(true)
    }

    /** Shows the real-time status message with a slide animation. */
    private fun showRealTimeStatus(status: RealTimeStatusResult) {
        // playerPosition is used only in this log line, next to the message type and text.
        val lId = liveViewModel.playerPosition
        val messageType = status.messageType
        val message = status.message

        Logger2.log(
            TAG,
            "$TAG > showRealTimeStatusAnimation, liveId:$lId, type: $messageType, message:$message"
        )

        realTimeStatusTextView.apply {
            text = status.message
            // With a null messageType, the background and start icon from the previous status stay
            // as they were.
            messageType?.let {
                setBackgroundResource(it.backgroundResId)
                setCompoundDrawablesWithIntrinsicBounds(
                    it.iconResId,
                    0,
                    0,
                    0,
                )
            }

            // post defers the work until after the pending layout pass, so
            // createRealTimeStatusAnimation reads the view's measured width for its slide offset.
            // The view model is told the status is shown just before the animation starts.
            post {
                setVisible(true)
                liveViewModel.onRealTimeStatusShown(true)
                startAnimation(createRealTimeStatusAnimation())
            }
        }
    }

    private fun setupAccessibility() {
        // All three views get the BUTTON role, so accessibility services announce them as buttons.
        val role = AccessibilityRole.BUTTON

        replayTextView.setAccessibilityRole(
            types = role,
            contentDescription = R.string.show_replay_description,
        )

        viewerCountText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

        noticeBanner.setAccessibilityRole(
            types = role,
            contentDescription = R.string.notice_banner_role_description,
        )

        watchRealTimeLayout.setAccessibilityRole(
            types = role,
            contentDescription = R.string.watch_real_time_description,
        )
    }

    /** Sizes the event banner card depending on the screen width. */
    private fun updateBadgeLayout() {
        // Compares the screen width in pixels with event_banner_wide_screen_width and picks the
        // wide or normal card size. This is called only from setupClickListeners, so the size is
        // chosen once at construction.
        eventBanner.cardView.apply {
            if (resources.displayMetrics.widthPixels >= ResourceUtil.getDimensionSize(R.dimen.event_banner_wide_screen_width)) {
                setWidth(
                    ResourceUtil.getDimensionOffset(R.dimen.event_banner_wide_width)
                )

                setHeight(ResourceUtil.getDimensionOffset(R.dimen.event_banner_wide_height))
            } else {
                setWidth(
                    ResourceUtil.getDimensionOffset(R.dimen.event_banner_width)
                )

                setHeight(ResourceUtil.getDimensionOffset(R.dimen.event_banner_height))
            }
        }
    }

    private fun inflateOverlayImage() {
        // The stub is replaced by its inflated layout, and that layout's image view receives a
        // fixed content description.
        overlayImage = OverlayImageBinding.bind(
            binding.layoutTopBadge.stubOverlayImage.inflate()
        ).imageView?.apply {
            contentDescription = ResourceUtil.getResourceString(R.string.overlay_image_description)
        }
    }

    private fun toggleLikeLottie(isLiked: Boolean) {
        // Starts or stops the like animations. The same likeEnabled value also drives
        // setLikeLottieVisible through a second observer.
        likeLottieView.run {
            if (isLiked) {
                startLikeAnimations()
            } else {
                stopLikeAnimations()
            }
        }
    }

    private fun inflateLottieOverlay() {
        // The inflated Lottie view reports throttled taps to onLottieOverlayClicked and is
        // announced as a button with its own description.
        lottieOverlay = LottieFrameBinding.bind(binding.stub.inflate()).lottie?.apply {
            setThrottledClickListener {
                liveViewModel.onLottieOverlayClicked()
            }

            contentDescription = ResourceUtil.getResourceString(R.string.lottie_overlay_description)
            setAccessibilityRole(
                AccessibilityRole.BUTTON,
                R.string.lottie_overlay_role_description
            )
        }
    }

    private fun observeViewModel() {
        // Each observer forwards one LiveData field to one setter or view. A few pass
        // function-object classes instead of lambdas, which behave the same way.
        with(liveViewModel) {
            observeLiveData(alarmShown, viewLifecycleOwner) { alarmShown ->
                subtitleView.setVisible(alarmShown.not())
            }

            observeLiveData(statusLiveData, viewLifecycleOwner) { broadcastStatus ->
                applyLiveState(broadcastStatus)
            }

            observeLiveData(liveStatusVisible, viewLifecycleOwner) { show ->
                setLiveStatusVisible(show)
            }

            observeLiveData(messageText, viewLifecycleOwner) {
                setMessageText(it)
            }

            observeLiveData(titleText, viewLifecycleOwner) {
                setTitleText(it)
            }

            observeLiveData(finishRequested, viewLifecycleOwner) { requested ->
                if (requested) {
                    showFinishState()
                }
            }

            observeLiveData(replayVisible, viewLifecycleOwner) { visible ->
                setReplayVisible(visible)
            }

            observeLiveData(nonePlayerVisible, viewLifecycleOwner) { visible ->
                setNonePlayerVisible(visible)
            }

            observeLiveData(viewerCount, viewLifecycleOwner, ::setViewerCount)

            observeLiveData(badgeState, viewLifecycleOwner) { state ->
                badgeLottie.bindBadge(state)
            }

            observeLiveData(viewCountVisible, viewLifecycleOwner) { visible ->
                setViewCountVisible(visible)
            }

            // These two flags reach the one-time stub setters, so the overlay image and Lottie
            // overlay are inflated only when a true value first arrives.
            observeLiveData(brandDayVisible, viewLifecycleOwner, BrandDayVisibilitySetter(this@CalreDexViewerView))

            observeLiveData(brandDayLandingVisible, viewLifecycleOwner, LottieBrandDayLandingVisibilitySetter(this@CalreDexViewerView))

            // alarmLoading is passed to applyLiveStatusStyle as its isLive flag.
            observeLiveData(alarmLoading, viewLifecycleOwner) { visible ->
                applyLiveStatusStyle(visible)
            }

            observeLiveData(noticeBannerText, viewLifecycleOwner) { text ->
                setNoticeBannerText(text)
            }

            observeLiveData(noticeBannerVisible, viewLifecycleOwner) { visible ->
                noticeBanner.setVisible(visible)
            }

            observeLiveData(noticeBannerSelected, viewLifecycleOwner) { selected ->
                noticeBanner.isSelected = selected
            }

            observeLiveData(watchRealTimeVisible, viewLifecycleOwner) { visible ->
                watchRealTimeLayout.setVisible(visible)
            }

            observeLiveData(realTimeStatusVisible, viewLifecycleOwner) { visible ->
                setRealTimeStatusVisible(visible)
            }

            // Each emission starts the slide animation again; startAnimation replaces any
            // animation still running on the view.
            observeLiveData(realTimeStatus, viewLifecycleOwner) { status ->
                showRealTimeStatus(status)
            }

            observeLiveData(eventBannerText, viewLifecycleOwner) { url ->
                showEventBanner(url)
            }

            observeLiveData(eventBannerVisible, viewLifecycleOwner) { visible ->
                setEventBannerVisible(visible)
            }

            observeLiveData(replyChat, viewLifecycleOwner) { replyChat ->
                bindChatInfo(replyChat)
            }

            observeLiveData(replyChatVisible, viewLifecycleOwner) { visible ->
                replyChatView.setVisible(visible)
            }

            observeLiveData(dolbyVisible, viewLifecycleOwner) { visible ->
                dolbyIcon.setVisible(visible)
            }

            // nudgeState is a raw visibility constant written straight to the view, and
            // nudgeVisible below toggles the same view between visible and invisible, so whichever
            // emits last decides.
            observeLiveData(nudgeState, viewLifecycleOwner, LottieVisibilitySetter(nudgeLottieView))

            observeLiveData(nudgeVisible, viewLifecycleOwner) { visible ->
                nudgeLottieView.setVisibleOrInvisible(visible)
            }

            observeLiveData(watermarkVisible, viewLifecycleOwner) { visible ->
                setWatermarkVisible(visible)
            }

            observeLiveData(watermarkMargin, viewLifecycleOwner) { margin ->
                setWatermarkMargin(margin)
            }

            observeLiveData(showOtherLiveVisible, viewLifecycleOwner) { visible ->
                setShowOtherLiveVisible(visible)
            }
        }

        with(engagementViewModel) {
            // likeEnabled has two observers: this one drives the animations and the one further
            // down drives visibility, and both receive every value.
            observeLiveData(likeEnabled, viewLifecycleOwner) { isLiked ->
                toggleLikeLottie(isLiked)
            }

            // bannerList feeds the default like animations and shoppingList feeds the special
            // ones; both are lists of Lottie loading tasks handed to likeLottieView.
            observeLiveData(bannerList, viewLifecycleOwner) { animationList ->
                setLikeAnimationList(animationList)
            }

            observeLiveData(shoppingList, viewLifecycleOwner) { shoppingList ->
                setLikeAnimationOverlay(shoppingList)
            }

            observeLiveData(likeEnabled, viewLifecycleOwner) { likeEnabled ->
                setLikeLottieVisible(likeEnabled)
            }

            // Each step value is handed to IncreaseLikeAnimator, which animates an increase by
            // that step.
            observeLiveData(likeCountStep, viewLifecycleOwner) { step ->
                likeCounter.animateIncrease(step)
            }
        }
    }

    /** Builds the slide-in and slide-out animation for the real-time status view. */
    private fun createRealTimeStatusAnimation(): AnimationSet {
        // The offset puts the view fully past its start edge in a left-to-right layout. For
        // example, a width of 240px and marginStart of 16px give an offset of -256px.
        val marginStart = (realTimeStatusTextView.layoutParams as ViewGroup.MarginLayoutParams).marginStart
        val offset = -(realTimeStatusTextView.width + marginStart).toFloat()

        val slideInEnterAnimation: Animation = TranslateAnimation(offset, 0f, 0f, 0f).apply {
            duration = ANIMATION_DURATION_MS
        }

        val fadeInAlphaAnimation: Animation = AlphaAnimation(0f, 1f).apply {
            duration = ANIMATION_DURATION_MS
        }

        // Timeline: slide-in and fade-in run from 0 to 300ms, the view rests, then slide-out and
        // fade-out run from 3000ms to 3300ms.
        val slideOutHideAnimation: Animation = TranslateAnimation(0f, offset, 0f, 0f).apply {
            startOffset = ANIMATION_START_DELAY_MS
            duration = ANIMATION_DURATION_MS
        }

        val fadeOutAlphaAnimation: Animation = AlphaAnimation(1f, 0f).apply {
            startOffset = ANIMATION_START_DELAY_MS
            duration = ANIMATION_DURATION_MS
        }

        // true makes all four child animations share fadeInterpolator. The end listener reports
        // completion and then hides the view, because a view animation's transform does not change
        // the view's visibility.
        return AnimationSet(true).apply {
            addAnimation(slideInEnterAnimation)
            addAnimation(slideOutHideAnimation)
            addAnimation(fadeInAlphaAnimation)
            addAnimation(fadeOutAlphaAnimation)
            interpolator = CalreDexAnimationUtils.fadeInterpolator
            setAnimationListener(object : SimpleAnimationListener() {
                override fun onAnimationStart(animation: Animation?) {
                    liveViewModel.onRealTimeStatusAnimationStarted(true)
                }

                override fun onAnimationEnd(animation: Animation?) {
                    liveViewModel.onRealTimeStatusAnimationEnded()
                    realTimeStatusTextView.hide()
                }
            })
        }
    }

    /** Configure the "other live" link text view. */
    private fun setupOtherLiveLink() {
        showOtherLiveTextView.run {
            // LinkMovementMethod is needed for the ClickableSpan to receive touches. The clickable
            // part is the entire string, so any tap on the text calls onOtherLiveLinkClicked.
            movementMethod = LinkMovementMethod.getInstance()
            val linkText = ResourceUtil.getResourceString(R.string.show_other_live)
            text = linkText.makeClickableSpan(
                context = context,
                color = R.color.show_other_live_link,
                clickableText = linkText,
                action = { liveViewModel.onOtherLiveLinkClicked() },
            )
        }
    }

    /** Initial view setup and click listeners of the interactive views. */
    private fun setupClickListeners() {
        // Besides listeners, this also does initial layout: status bar spacing, the other-live
        // link, the like counter reset and the banner size.
        setStatusBarSpace(ScreenUtils.statusBarHeight)
        setupOtherLiveLink()
        likeCounter.reset()
        updateBadgeLayout()

        // Watch-real-time is the only click routed to the player view model; the other clicks go
        // to the live view model.
        watchRealTimeLayout.setThrottledClickListener {
            playerHolder.onWatchRealTimeClicked()
        }

        replayTextView.setThrottledClickListener(action = ReplayClickAction(liveViewModel))
        refreshLayout.setThrottledClickListener(action = RefreshClickAction(liveViewModel))
        noticeBanner.setThrottledClickListener(action = NoticeBannerClickAction(liveViewModel))
        replyChatView.setThrottledClickListener(action = ReplyChatClickAction(liveViewModel))
        nudgeLottieView.setThrottledClickListener(action = NudgeClickAction(liveViewModel))
        eventBanner.root.setThrottledClickListener(action = EventBannerClickAction(liveViewModel))
        // The close button sends false and the banner card sends true to the same
        // onEventBannerClicked callback.
        eventBanner.ivEventBannerClose.setThrottledClickListener { liveViewModel.onEventBannerClicked(false) }
    }

    private fun setStatusBarSpace(height: Int) {
        statusBarSpace.setHeight(height)
    }

    private fun setStandbyVisible(visible: Boolean) {
        standbyLayout.setVisible(visible)
    }

    private fun setTemporaryVisible(visible: Boolean) {
        temporaryLayout.setVisible(visible)
    }

    private fun setBlindVisible(visible: Boolean) {
        blindLayout.setVisible(visible)
    }

    private fun setFinishVisible(visible: Boolean) {
        finishLayout.setVisible(visible)
    }

    private fun setLikeLottieVisible(visible: Boolean) {
        likeLottieView.setVisible(visible)
    }

    private fun setViewCountVisible(visible: Boolean) {
        viewCountContainer.setVisible(visible)
    }

    private fun setLiveStatusVisible(visible: Boolean) {
        liveStatusLayout.setVisible(visible)
    }

    private fun setMessageText(sequence: CharSequence) {
        messageTextView.apply {
            text = sequence
            setVisibleOrGone(sequence.isNotBlank())
        }
    }

    private fun setReplayVisible(visible: Boolean) {
        replayTextView.setVisible(visible)
    }

    private fun setNonePlayerVisible(visible: Boolean) {
        nonePlayerLayout.setVisible(visible)
    }

    private fun setWatermarkVisible(visible: Boolean) {
        watermarkImage.setVisible(visible)
    }

    private fun setRealTimeStatusVisible(visible: Boolean) {
        realTimeStatusLayout.setVisible(visible)
    }

    private fun setShowOtherLiveVisible(visible: Boolean) {
        showOtherLiveTextView.setVisible(visible)
    }

    private fun setEventBannerVisible(visible: Boolean) {
        eventBanner.root.setVisible(visible)
    }

    private fun setLikeAnimationList(animationList: List<LottieTask<LottieComposition>>) {
        likeLottieView.setDefaultLikeTaskList(animationList)
    }

    private fun setLikeAnimationOverlay(shoppingList: List<LottieTask<LottieComposition>>) {
        likeLottieView.setSpecialLikeTaskList(shoppingList)
    }

    /**
     * The live status panel uses HIGH_ALPHA when live and LOW_ALPHA otherwise. Each real-time
     * status slide takes 300ms, and the exit starts 3000ms after the animation begins.
     */
    companion object {
        private const val LOW_ALPHA = 0.33f
        private const val HIGH_ALPHA = 0.5f

        private val TAG = CalreDexViewerView::class.java.simpleName
        private const val ANIMATION_DURATION_MS = 300L
        private const val ANIMATION_START_DELAY_MS = 3_000L
    }

    /**
     * Function-object classes used as lazy initializers; each returns the view model of its type
     * from a ViewModelProvider built on the owner.
     */
    internal class CalreDexViewerLiveViewModelProvider(private val owner: ViewModelStoreOwner) : () -> CalreDexViewerLiveViewModel {
        override fun invoke() = ViewModelProvider(owner).get(CalreDexViewerLiveViewModel::class.java)
    }

    class PlayerViewModelProvider(private val owner: ViewModelStoreOwner) : () -> PlayerViewModel {
        override fun invoke() = ViewModelProvider(owner).get(PlayerViewModel::class.java)
    }

    class OtherViewModelProvider(private val owner: ViewModelStoreOwner) : () -> CalreDexViewerLiveLikeViewModel {
        override fun invoke() = ViewModelProvider(owner).get(CalreDexViewerLiveLikeViewModel::class.java)
    }

    /**
     * Observer adapters that forward a Boolean to the one-time stub setters; each keeps a
     * reference to this view.
     */
    class BrandDayVisibilitySetter(private val receiver: CalreDexViewerView) : (Boolean) -> Unit {
        override fun invoke(visible: Boolean) = receiver.setOverlayImageVisible(visible)
    }

    class LottieBrandDayLandingVisibilitySetter(private val receiver: CalreDexViewerView) : (Boolean) -> Unit {
        override fun invoke(visible: Boolean) = receiver.setLottieOverlayVisible(visible)
    }

    /**
     * Click adapters passed to setThrottledClickListener; each forwards a tap to one live view
     * model callback.
     */
    internal class ReplayClickAction(private val model: CalreDexViewerLiveViewModel) : () -> Unit {
        override fun invoke() = model.onReplayClicked()
    }

    internal class NudgeClickAction(private val model: CalreDexViewerLiveViewModel) : () -> Unit {
        override fun invoke() = model.onNudgeClicked()
    }

    internal class ReplyChatClickAction(private val model: CalreDexViewerLiveViewModel) : () -> Unit {
        override fun invoke() = model.onReplyChatClicked()
    }

    internal class NoticeBannerClickAction(private val model: CalreDexViewerLiveViewModel) : () -> Unit {
        override fun invoke() = model.onNoticeBannerClicked()
    }

    internal class RefreshClickAction(private val model: CalreDexViewerLiveViewModel) : () -> Unit {
        override fun invoke() = model.onRefreshClicked()
    }

    internal class EventBannerClickAction(private val model: CalreDexViewerLiveViewModel) : () -> Unit {
        override fun invoke() = model.onEventBannerClicked(true)
    }

    /**
     * Forwards an Int visibility constant unchanged to the Lottie view.
     */
    class LottieVisibilitySetter(private val receiver: LottieAnimationView) : (Int) -> Unit {
        override fun invoke(visibility: Int) = receiver.setVisibility(visibility)
    }

    class EventBannerGlideListener (private val binding: CardImageBinding) : RequestListener<Drawable> {
        /**
         * Returning false on failure lets Glide handle the error as usual. The close button is not
         * touched and keeps whatever visibility it had.
         */
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false

        /**
         * The close button is shown only when the banner image loads. Returning false still lets
         * Glide put the drawable into the target.
         */
        override fun onResourceReady(drawable: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            binding.ivEventBannerClose.setVisible(true)
            return false
        }
    }
}
