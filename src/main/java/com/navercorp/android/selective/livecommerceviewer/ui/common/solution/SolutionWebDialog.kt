/*
 * Supplies the content of a SolutionDialog: it binds the dialog's web view, root layout and two
 * buttons, loads the LiveSolution URL, sizes the sheet, and wires the buttons to close it. All
 * setup runs from the constructor in this order: web view, then layout and listeners, then
 * accessibility. The fragment's views must therefore already exist when this object is created.
 * The primary button closes the dialog and then runs the solution's confirm callback, while the
 * secondary button only closes it.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.solution

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.navercorp.android.selective.livecommerceviewer.tools.utils.AccessibilityRole
import com.navercorp.android.selective.livecommerceviewer.tools.utils.AccessibilityUtils
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import kotlin.math.ceil
import model.LiveSolution
import resources.R
import useragent.UserAgentProvider

class SolutionWebDialog(
    private val fragment: SolutionDialog,
    private val requestInfo: LiveSolution,
) {
    /**
     * Views are looked up lazily from the fragment on first use, which happens during init, and
     * are cast without checks, so a missing or differently typed view throws at that point.
     */
    private val webView: WebView by lazy {
        fragment.findCachedViewById(R.id.webView) as WebView
    }
    private val layoutRoot: ConstraintLayout by lazy {
        fragment.findCachedViewById(R.id.layout_root) as ConstraintLayout
    }
    private val primaryButton: AppCompatTextView by lazy {
        fragment.findCachedViewById(R.id.btn_primary) as AppCompatTextView
    }
    private val secondaryButton: AppCompatTextView by lazy {
        fragment.findCachedViewById(R.id.btn_secondary) as AppCompatTextView
    }

    init {
        setupWebView()
        setupLayoutAndListeners()
        setupButtonAccessibility()
    }

    private fun setupButtonAccessibility() {
        // btnPrimary 설정
        primaryButton.apply {
            contentDescription = ResourceUtil.getResourceString(R.string.text_confirm)
            AccessibilityUtils.setAccessibilityRole(
                this,
                AccessibilityRole.BUTTON,
                R.string.text_confirm
            )
        }

        // btnSecondary 설정
        secondaryButton.apply {
            contentDescription = ResourceUtil.getResourceString(R.string.text_back)
            AccessibilityUtils.setAccessibilityRole(
                this,
                AccessibilityRole.BUTTON,
                R.string.text_back
            )
        }
    }

    private fun setupLayoutAndListeners() {
        val layoutParams = layoutRoot.layoutParams
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels.toFloat()
        // Height is half the device's full display height, taken from system resources rather than
        // the window, and rounded up; for example, 2341 px gives ceil(1170.5) = 1171.
        layoutParams.height = ceil(screenHeight * 0.5f).toInt()
        layoutRoot.layoutParams = layoutParams

        primaryButton.setOnClickListener { onPrimaryButtonClick(it) }
        secondaryButton.setOnClickListener { onSecondaryButtonClick(it) }
    }

    private fun onPrimaryButtonClick(target: View) {
        // Dismissal is allowed after state save so a late click doesn't throw; onConfirm runs
        // after dismissal and is skipped when null.
        fragment.dismissAllowingStateLoss()
        with(requestInfo) { onConfirm?.invoke() }
    }

    private fun onSecondaryButtonClick(target: View) {
        fragment.dismissAllowingStateLoss()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        webView.isNestedScrollingEnabled = true
        webView.settings.apply {
            javaScriptEnabled = true
            // The new user agent is built from the WebView's current one and passed through
            // UserAgentProvider.appendUserAgent, so it is extended rather than replaced.
            userAgentString = UserAgentProvider.appendUserAgent(userAgentString)
        }
        webView.loadUrl(requestInfo.url)
    }
}
