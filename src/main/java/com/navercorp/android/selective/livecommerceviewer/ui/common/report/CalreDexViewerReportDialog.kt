/*
 * Shows a report dialog where the viewer picks one reason from an enum-driven list, writes a short
 * text and sets a minutes-and-seconds time no later than what getCurrentMilli returns. The lazily
 * created CustomAlertDialog calls bindView once its view exists. bindView wires watchers and click
 * handlers that read views through getters resolving against the dialog's current view, so none of
 * them may run before that. Reason clicks, text watchers and time edits feed userReason,
 * elapsedMillis and the submit button's enabled state, and submit hands a LiveReport to the
 * listener registered by show. Link clicks and submission go through the nullable listener, which
 * dismiss clears.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.report

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.live.model.LiveReport
import com.navercorp.android.selective.livecommerceviewer.tools.DoubleSpaceInputFilter
import com.navercorp.android.selective.livecommerceviewer.tools.HyphenSpaceTransformationMethod
import com.navercorp.android.selective.livecommerceviewer.tools.extension.getSecondsOfMinute
import com.navercorp.android.selective.livecommerceviewer.tools.extension.inflateAt
import com.navercorp.android.selective.livecommerceviewer.tools.extension.makeClickableSpan
import com.navercorp.android.selective.livecommerceviewer.tools.extension.millisToMinutes
import com.navercorp.android.selective.livecommerceviewer.tools.extension.millisToSeconds
import com.navercorp.android.selective.livecommerceviewer.tools.extension.minutesToMillis
import com.navercorp.android.selective.livecommerceviewer.tools.extension.secondsToMillis
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setClickableSpan
import com.navercorp.android.selective.livecommerceviewer.tools.extension.parseLongOrZero
import com.navercorp.android.selective.livecommerceviewer.tools.utils.AccessibilityRole
import com.navercorp.android.selective.livecommerceviewer.tools.utils.AccessibilityUtils
import com.navercorp.android.selective.livecommerceviewer.tools.utils.setAccessibilityRole
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.CustomAlertDialog
import logging.DebugLog
import app.resources.ResourceIds

/**
 * getCurrentMilli is read at construction, when the time fields are filled and on every time edit,
 * and serves as the upper bound for the entered time.
 */
class CalreDexViewerReportDialog(
    private val getCurrentMilli: () -> Long
) {

    /**
     * Created once and reused by every show(). setupViews runs from the view-created callback, so
     * the view lookups below only work after that point.
     */
    private val dialogFragment by lazy {
        CustomAlertDialog.create(
            customLayoutResId = CalreDexViewerSdkUiConfigsManager.reportDialogLayoutResId,
            viewCreatedCallback = { view -> bindView(view) }
        )
    }

    /**
     * Nothing is cached: each access calls requireView, which fails if the dialog's view isn't
     * created yet or is already destroyed.
     */
    private val reasonTypeListLayout: LinearLayout get() = run {
        dialogFragment.requireView().findViewById(ResourceIds.Id.layout_user_reason_type_list)
    }

    private val userReasonEditText: EditText get() = run {
        dialogFragment.requireView().findViewById(ResourceIds.Id.et_user_reason)
    }

    private val minutesInput: EditText get() = run {
        dialogFragment.requireView().findViewById(ResourceIds.Id.et_minutes)
    }

    private val secondsInput: EditText get() = run {
        dialogFragment.requireView().findViewById(ResourceIds.Id.et_seconds)
    }

    private val submitButton: TextView get() = run {
        dialogFragment.requireView().findViewById(ResourceIds.Id.tv_ok)
    }

    private val counterText: TextView get() = run {
        dialogFragment.requireView().findViewById(ResourceIds.Id.tv_user_reason_count)
    }

    private val noticeText: TextView get() = run {
        dialogFragment.requireView().findViewById(ResourceIds.Id.tv_notice)
    }

    private val titleText: TextView get() = run {
        dialogFragment.requireView().findViewById(ResourceIds.Id.tv_title)
    }

    /**
     * Holds the chosen ReportReason's name. It is empty until a reason row is clicked and is never
     * reset afterwards.
     */
    private var userReason: String = ""
    /**
     * Starts as the value getCurrentMilli gives at construction and changes only when a time-field
     * edit reaches updateElapsedMillis. An untouched dialog therefore reports the
     * construction-time value.
     */
    private var elapsedMillis: Long = 0

    private var listener: ReportDialogListener? = null

    init {
        val duration = getCurrentMilli.invoke()
        elapsedMillis = duration
    }

    fun show(
        childFragmentManager: FragmentManager,
        listener: ReportDialogListener
    ) {
        this.listener = listener
        // The companion tag doubles as the fragment tag.
        dialogFragment.show(childFragmentManager, tag)
    }

    fun dismiss() {
        // Because the listener is cleared first, a link click or submit arriving from the closing
        // dialog finds no listener and does nothing.
        this.listener = null
        dialogFragment.dismiss()
    }

    /**
     * The counter is set to 0 explicitly because the watcher only fires on later edits.
     * updateSubmitState isn't called here, so the submit button keeps its layout state until a
     * reason or the text changes.
     */
    fun bindView(view: View) {
        titleText.apply {
            transformationMethod = HyphenSpaceTransformationMethod
        }
        initMinutesInput()
        initSecondsInput()
        initUserReasonInput()
        initNoticeLinks()
        updateCounter(0)
        setupReasonButtons()
        setupSubmitButton(view)
        setupCancelButton(view)
        applyButtonStyles(view)
    }

    private fun applyButtonStyles(view: View) {
        val btnSubmit: TextView = view.findViewById(ResourceIds.Id.tv_ok)
        AccessibilityUtils.setAccessibilityRole(
            btnSubmit,
            AccessibilityRole.BUTTON,
            ResourceIds.IdsPrimary.ok_button_description
        )

        val btnCancel: TextView = view.findViewById(ResourceIds.Id.tv_cancel)
        AccessibilityUtils.setAccessibilityRole(
            btnCancel,
            AccessibilityRole.BUTTON,
            ResourceIds.IdsPrimary.cancel_button_description
        )
    }

    private fun initMinutesInput() {
        // The text is set before the watcher is attached, so this first value skips clamping and
        // updateElapsedMillis.
        minutesInput.setText(getCurrentMilli.invoke().millisToMinutes().toString())
        minutesInput.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    val text = editable.toString()
                    // When the text is normalized, setText re-enters this watcher with the new
                    // text, which does the rest of the work; returning avoids doing it twice.
                    if (minutesInput.normalizeZeroInput(text)) {
                        return
                    }
                    // runCatching and onSuccess are inline, so the return inside onSuccess leaves
                    // afterTextChanged before updateElapsedMillis; the clamping setText re-enters
                    // the watcher, which then updates it. Text that isn't an Int is only logged
                    // and still reaches updateElapsedMillis.
                    runCatching {
                        text.toInt()
                    }.onSuccess { minutes ->
                        val maxMinutes = getCurrentMilli.invoke().millisToMinutes()
                        if (minutes > maxMinutes) {
                            val maxText = maxMinutes.toString()
                            minutesInput.setText(maxText)
                            minutesInput.setSelection(maxText.length)
                            return
                        }
                    }.onFailure {
                        DebugLog.log(tag, "initEtMinutes() > ${it.message}")
                    }
                    // A minutes edit doesn't re-check the seconds field against the new remaining
                    // time; only elapsedMillis is recomputed.
                    updateElapsedMillis()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            }
        )
    }

    @SuppressLint("SetTextI18n")
    private fun initSecondsInput() {
        // Filled with the seconds part of the current time before the watcher is attached.
        secondsInput.setText(getSecondsOfMinute(getCurrentMilli.invoke()).toString())
        secondsInput.addTextChangedListener(
            object : TextWatcher {

                override fun afterTextChanged(editable: Editable?) {
                    val text = editable.toString()
                    if (secondsInput.normalizeZeroInput(text)) {
                        return
                    }
                    runCatching {
                        text.toInt()
                    }.onSuccess { newValue ->
                        val minutesText = minutesInput.text.toString()
                        // The cap is the time left after the minutes field's whole minutes; an
                        // unparsable minutes field counts as 0 through parseLongOrZero.
                        val maxSeconds = (
                            getCurrentMilli.invoke() - minutesText.parseLongOrZero().minutesToMillis()
                        ).millisToSeconds()
                        // Example: if the remaining time converts to 65 seconds, typing 70 first
                        // resets the field to 65. The re-entered watcher then finds 65 not over
                        // the cap but at least 60 and turns it into 59.
                        if (newValue > maxSeconds) {
                            val maxText = maxSeconds.toString()
                            secondsInput.setText(maxText)
                            secondsInput.setSelection(maxText.length)
                            return
                        } else if (newValue >= 60) {
                            secondsInput.setText("59")
                            secondsInput.setSelection(2)
                            return
                        }
                    }.onFailure {
                        DebugLog.log(tag, "initEtSeconds() > ${it.message}")
                    }
                    updateElapsedMillis()
                    updateSubmitState()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            }
        )
    }

    // Drops a leading zero from two-digit input and turns blank input into zero; true when the text was replaced.
    private fun EditText.normalizeZeroInput(
        text: String
    ): Boolean {
        // For example, "07" becomes "7", "00" becomes "0", and blank text becomes "0"; the cursor
        // lands after the single character. Longer inputs such as "012" fall through unchanged.
        when {
            text.startsWith(ZERO_TEXT) && text.length == 2 -> {
                setText(text.removePrefix(ZERO_TEXT))
                setSelection(1)
            }
            text.isBlank() -> {
                setText(ZERO_TEXT)
                setSelection(1)
            }
            else -> {
                return false
            }
        }
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initUserReasonInput() {
        userReasonEditText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // editable is nullable in the TextWatcher signature; null counts as length 0.
                    val length = editable?.length ?: 0
                    updateCounter(length)
                    updateSubmitState()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            }
        )
        userReasonEditText.setOnTouchListener { v, event -> onUserReasonTouch(v, event) }
        // Assigning filters replaces any set on the field before. The length filter caps input at
        // maxLength characters, the count shown by the counter.
        userReasonEditText.filters = arrayOf(DoubleSpaceInputFilter(), InputFilter.LengthFilter(maxLength))
    }

    private fun initNoticeLinks() {
        noticeText.apply {
            transformationMethod = HyphenSpaceTransformationMethod
            // LinkMovementMethod is needed for the clickable spans built below to receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            val baseText = context.getString(ResourceIds.IdsPrimary.report_notice)
            // Each link click calls listener?.openUrl with its own URL, so the links do nothing
            // once dismiss has cleared the listener.
            val span = baseText.makeClickableSpan(
                context,
                ResourceIds.StringIds.report_link,
                ResourceUtil.getResourceString(ResourceIds.IdsPrimary.report_notice_honor_link)
            ) {
                listener?.openUrl(NOTICE_REPORT_URL)
            }
            // The second link is added on top of the already-spanned text from the first call.
            val linkedText = span.setClickableSpan(
                context,
                ResourceIds.StringIds.report_link,
                ResourceUtil.getResourceString(ResourceIds.IdsPrimary.report_notice_owner_link)
            ) {
                listener?.openUrl(OWNER_REGISTRATION_URL)
            }
            text = linkedText
        }
    }

    private fun setupReasonButtons() {
        // Rows are inserted at their enum index, so on-screen order follows the ReportReason
        // declaration order; reportResult is the same value as reason.
        enumValues<ReportReason>().forEachIndexed { index, reason ->
            val item = reasonTypeListLayout.inflateAt(ResourceIds.LayoutIds.item_report_reason, index)
            val reportResult = ReportReason.values()[index]
            item.findViewById<TextView>(ResourceIds.Id.tv_reason)
                .setText(reportResult.messageResId)

            val checkImageView: ImageView = item.findViewById(ResourceIds.Id.iv_check)
            checkImageView.setBackgroundResource(
                CalreDexViewerSdkUiConfigsManager.reportDialogOptionResId
            )

            item.setOnClickListener {
                // After clearing, every check is unselected, so the toggle always selects the
                // clicked row. Clicking a selected row again keeps it selected rather than
                // deselecting it.
                clearReasonSelection()
                checkImageView.isSelected = checkImageView.isSelected.not()
                // The enum name, not the displayed label, is what goes into LiveReport.reason.
                userReason = reportResult.name
                updateSubmitState()
                updateReasonBackground()
            }

            // isSelected is passed as a lambda, so each call reads the row's current check state
            // rather than its state at setup.
            item.setAccessibilityRole(
                AccessibilityRole.RADIO_BUTTON,
                isSelected = {
                    checkImageView.isSelected
                }
            )
        }
    }

    private fun clearReasonSelection() {
        reasonTypeListLayout.children.forEach { view ->
            val otherCheck: ImageView = view.findViewById(ResourceIds.Id.iv_check)
            otherCheck.isSelected = false
        }
    }

    private fun setupSubmitButton(rootView: View) {
        rootView.findViewById<TextView>(ResourceIds.Id.tv_ok).setOnClickListener {
            val text = userReasonEditText.text.toString()
            // Whitespace-only text enables the button, because updateSubmitState only checks for
            // non-empty text. Here that text is cleared instead, and the text watcher then resets
            // the counter to 0 and disables the button. The dialog isn't dismissed by a successful
            // submit.
            if (text.isBlank()) {
                userReasonEditText.setText("")
            } else {
                listener?.onReportSubmitted(
                    report = LiveReport(
                        userReason = text,
                        timeRecordMilli = elapsedMillis,
                        reason = userReason
                    )
                )
            }
            AccessibilityUtils.setAccessibilityRole(
                rootView,
                AccessibilityRole.BUTTON,
                ResourceIds.IdsPrimary.ok_button_description
            )
        }
    }

    private fun setupCancelButton(view: View) {
        val btnCancel: TextView = view.findViewById(ResourceIds.Id.tv_cancel)
        btnCancel.setOnClickListener { dismiss() }
        AccessibilityUtils.setAccessibilityRole(
            btnCancel,
            AccessibilityRole.BUTTON,
            ResourceIds.IdsPrimary.cancel_button_description
        )
    }

    private fun updateSubmitState() {
        submitButton.apply {
            // Requires both a chosen reason and non-empty text; the time fields play no part.
            isEnabled = userReason.isNotEmpty() && userReasonEditText.text.isNotEmpty()

            if (isEnabled) {
                setTextColor(ContextCompat.getColor(context, ResourceIds.StringIds.report_ok_enabled))
            } else {
                setTextColor(ContextCompat.getColor(context, ResourceIds.StringIds.report_ok_disabled))
            }
        }
    }

    private fun updateCounter(length: Int) {
        counterText.apply {
            // For example, 12 characters give "12" followed by the suffix string.
            text = String.format("%d%s", length, ResourceUtil.getResourceString(ResourceIds.IdsPrimary.report_reason_length_suffix))
        }
    }

    private fun updateReasonBackground() {
        // userReason is never cleared, so once a reason is picked the field keeps the configured
        // on background.
        val backgroundResId = if (userReason.isNotEmpty()) {
            CalreDexViewerSdkUiConfigsManager.reportReasonBackgroundOnResId
        } else {
            ResourceIds.DrawableIds.bg_report_reason_off
        }

        userReasonEditText.setBackgroundResource(backgroundResId)
    }

    private fun updateElapsedMillis() {
        // A field that fails toLongOrNull counts as 0. The result is the sum of the minutes and
        // seconds parts converted to milliseconds.
        val minutesMillis = minutesInput.text.toString()
            .toLongOrNull()
            ?.minutesToMillis()
            ?: 0L
        val secondsMillis = secondsInput.text.toString()
            .toLongOrNull()
            ?.secondsToMillis()
            ?: 0L
        elapsedMillis = minutesMillis + secondsMillis
    }

    /**
     * Implemented by the caller of show. Both callbacks are reached only through the nullable
     * listener field.
     */
    interface ReportDialogListener {
        fun onReportSubmitted(report: LiveReport)
        fun openUrl(url: String)
    }

    companion object {
        private val tag = CalreDexViewerReportDialog::class.java.simpleName
        private const val maxLength = 100 // 사용자 입력 제한
        private const val ZERO_TEXT = "0"
        private const val NOTICE_REPORT_URL =
            "https://notice.example/postStop/main?notice=honorNotice"
        private const val OWNER_REGISTRATION_URL =
            "https://store-owner.example/owner/regist"

        // Keeps the parent from intercepting touches while the focused field scrolls.
        private fun onUserReasonTouch(v: View, event: MotionEvent): Boolean {
            // Only a focused field asks the parent not to intercept. An ACTION_SCROLL event hands
            // interception back and is reported as consumed. Every other event returns false, so
            // the EditText still handles it itself.
            if (v.hasFocus()) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                return ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL).apply {
                    if (this) {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            return false
        }
    }
}
