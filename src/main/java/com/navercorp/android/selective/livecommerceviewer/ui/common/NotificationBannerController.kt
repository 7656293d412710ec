/*
 * Wires a notification banner made of a text view and a close view. Tapping the text asks the
 * alarm helper to subscribe to notifications, and tapping the close view asks the view model to
 * disable promotion saving. The constructor sets the click listeners and accessibility roles, then
 * observes the view model for the given lifecycle owner. Each refresh trigger reapplies the banner
 * text, and the promotion-saving flag shows or hides the whole banner. With a null view model
 * nothing is observed and the close tap does nothing.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common

import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.navercorp.android.selective.livecommerceviewer.tools.extension.observeLiveData
import com.navercorp.android.selective.livecommerceviewer.tools.extension.getStringOf as resolveString
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setDrawableSpan
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setForegroundColorSpan
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setThrottledClickListener
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisibleOrGone as setVisibilityTrueVisible
import com.navercorp.android.selective.livecommerceviewer.tools.utils.AccessibilityRole
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.tools.utils.setAccessibilityRole
import com.navercorp.android.selective.livecommerceviewer.ui.common.alarm.PromotionSavingViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.common.alarm.CalreDexViewerAlarmHelper
import app.ui.binding.ImageTitleBinding
import resources.R

class NotificationBannerController(
    private val binding: ImageTitleBinding,
    private val alarmHelper: CalreDexViewerAlarmHelper?,
    private val viewModel: PromotionSavingViewModel?,
    private val viewLifecycleOwner: LifecycleOwner
) {
    private val rootLayout by lazy { binding.root }
    private val bannerTextView by lazy { binding.textView }
    private val closeButton by lazy { binding.imageView }

    /**
     * The plain formatted string serves as the content description, so screen readers get the
     * sentence without the spans.
     */
    private val bannerText by lazy {
        ResourceUtil.getFormattedString(
            id = R.string.notification_banner_description,
            ResourceUtil.getResourceString(R.string.notification_banner_format_arg)
        )
    }

    /**
     * Built on the first refresh and reused after that. It adds a color span over the highlighted
     * word and a drawable span for the icon.
     */
    private val styledBannerText by lazy {
        val text = ResourceUtil.getFormattedString(
            id = R.string.notification_banner_text,
            ResourceUtil.getResourceString(R.string.notification_banner_format_arg)
        )
        val spannableText = SpannableStringBuilder(text)
        val context = binding.root.context

        spannableText.apply {
            // The color covers only the leading word's length. For example, if the phrase starts
            // at index 10, the color spans 10 to 14 and the icon spans 18 to 21.
            val part1Start = indexOf("알림받기하면")
            val part1End = part1Start + "알림받기".length
            setForegroundColorSpan(R.color.live_import_notice_text, part1Start, part1End)

            // 아이콘 구간은 문구 시작 위치에서 고정 오프셋으로 지정
            val iconStart = part1Start + 8
            setDrawableSpan(context, R.drawable.notification_banner_icon, iconStart, iconStart + 3)
        }
    }

    /**
     * Runs after the property initializers. The lazy texts are not forced here but on the first
     * refresh emission.
     */
    init {
        setupClickListeners()
        setupBannerAccessibility()
        observeViewModel()
    }

    private fun setupBannerAccessibility() {
        bannerTextView.setAccessibilityRole(AccessibilityRole.BUTTON, R.string.notification_banner_action)

        closeButton.contentDescription = closeButton.resolveString(R.string.notification_banner_close)
        closeButton.setAccessibilityRole(AccessibilityRole.BUTTON, R.string.notification_banner_close_action)
    }

    private fun observeViewModel() {
        // Without a view model the banner keeps its layout text and visibility, since nothing is
        // observed.
        val viewModel = viewModel ?: return
        viewModel.refreshTriggerLiveData.observeLiveData(viewLifecycleOwner) {
            updateBannerText()
        }

        // Each emitted flag is passed straight to the visibility extension for the root layout.
        viewModel.promotionSavingEnabledLiveData
            .observeLiveData(viewLifecycleOwner, ToggleVisibilityFunction(rootLayout))
    }

    private fun setupClickListeners() {
        bannerTextView.setThrottledClickListener {
            alarmHelper?.subscribeNotifications()
        }

        closeButton.setThrottledClickListener {
            viewModel?.disablePromotionSaving()
        }
    }

    private fun updateBannerText() {
        bannerTextView.apply {
            contentDescription = bannerText
            text = styledBannerText
        }
    }

    /**
     * A named function object adapts the nullable Boolean observer to the view's visibility
     * extension.
     */
    private class ToggleVisibilityFunction(private val view: View): (Boolean?) -> Unit {
        override fun invoke(visibility: Boolean?) {
            view.setVisibilityTrueVisible(visibility)
        }
    }
}
