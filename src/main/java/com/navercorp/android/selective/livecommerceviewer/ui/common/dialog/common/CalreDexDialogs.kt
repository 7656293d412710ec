/*
 * Builds and shows the viewer's common dialogs with CalreDexCommonDialog.Builder, turning strings,
 * resource IDs and caller callbacks into one configured dialog per function. The two build
 * functions return the dialog for the caller to show. The show functions attach it themselves
 * through showInChildFragmentManager on the given FragmentManager. Caller lambdas are wrapped in
 * builder listeners that ignore both of their arguments, so callers never receive the dialog
 * object. showDefaultDialog goes through showBodyDialog, and the chat report dialog is skipped
 * entirely when the SDK UI config turns chat reports off.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.live.button.LiveButton as ViewerEvent
import a6.CalreDexViewerLiveChatResult as ChatCreateResponse
import resources.R
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.ErrorType
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil

// 공통 다이얼로그 팩토리 함수들 : try catch 적용하지 않음
internal object CalreDexDialogs {
    /**
     * Builds the unsubscribe confirmation with a channel header. The title is fixed and only the
     * message depends on isSubscribed. Null header texts become empty strings, and a null
     * channelName reaches onChannelClick as an empty string.
     */
    fun buildChannelDialog(
        context: Context,
        secondaryText: String?,
        primaryText: String?,
        channelName: String?,
        isSubscribed: Boolean,
        onChannelClick: (String) -> Unit,
        onDismissClick: (() -> Unit)? = null,
        onPositiveClick: () -> Unit,
    ): CalreDexCommonDialog {
        val titleText = context.getString(R.string.request_unsubscribe_title)
        val messageText =
            if (isSubscribed) context.getString(R.string.request_unsubscribe_message_subscribed)
            else context.getString(R.string.request_unsubscribe_message)

        // The dismiss action calls onDismissClick only if one was given. The positive button
        // ignores the builder's two callback arguments and just calls onPositiveClick.
        val dialog = CalreDexCommonDialog.Builder()
            .setContentType(CalreDexCommonDialog.Builder.ContentType.CHANNEL)
            .setSecondaryText(secondaryText ?: "")
            .setPrimaryText(primaryText ?: "")
            .setShowChannelHeader(true) {
                onChannelClick.invoke(channelName ?: "")
            }
            .setText(titleText, messageText)
            .setButtonLayout(CalreDexCommonDialog.Builder.ButtonLayout.DOUBLE)
            .setDismissAction { _, _ ->
                onDismissClick?.invoke()
            }
            .setInputTextRes(R.string.request_unsubscribe_positive, true) { _, _ ->
                onPositiveClick.invoke()
            }
            .build()

        return dialog
    }


    /**
     * Builds the subscribe dialog with two checkable options, smart notification (checked at
     * first) and night. The chosen options are reported through onClickPositive as two flags.
     */
    fun buildNotificationDialog(
        context: Context,
        secondaryText: String?,
        primaryText: String?,
        channelName: String?,
        isChannelSubscribed: Boolean,
        isNightSubscribed: Boolean,
        onChannelClick: (String) -> Unit,
        onDismissClick: (() -> Unit)? = null,
        onClickPositive: (isNight: Boolean, isPush: Boolean) -> Unit,
        onSelectionChanged: ((Boolean, Int) -> Unit)? = null
    ): CalreDexCommonDialog {
        val titleText = context.getString(
            if (isChannelSubscribed) R.string.subscribe_title_subscribed
            else R.string.subscribe_title
        )

        // The message is dropped only when neither kind of subscription is active. For example,
        // isChannelSubscribed=false with isNightSubscribed=true still shows it.
        val messageText =
            if (isChannelSubscribed.not() && isNightSubscribed.not()) {
                null
            } else {
                context.getString(R.string.subscribe_message)
            }

        val smartNotiText = context.getString(R.string.subscribe_smart_noti_accepted)
        val nightText = context.getString(R.string.subscribe_night_accepted)
        val positiveText = context.getString(
            if (isChannelSubscribed) R.string.confirm
            else R.string.subscribe_positive
        )

        // The dialog is modal only when the channel is already subscribed. That same flag also
        // switches the title and the positive label to their subscribed forms.
        val dialog = CalreDexCommonDialog.Builder()
            .setContentType(CalreDexCommonDialog.Builder.ContentType.CHANNEL)
            .setSecondaryText(secondaryText ?: "")
            .setPrimaryText(primaryText ?: "")
            .setShowChannelHeader(true) {
                onChannelClick.invoke(channelName ?: "")
            }
            .setSelectionListener(onSelectionChanged)
            .setText(titleText, messageText)
            .setSelectType(CalreDexCommonDialog.Builder.SelectType.MULTI_SELECT)
            .addSelectOption(
                text = smartNotiText,
                checked = true
            )
            .addOption(
                text = nightText
            )
            .setButtonLayout(CalreDexCommonDialog.Builder.ButtonLayout.DOUBLE)
            .setDismissAction { _, _ ->
                onDismissClick?.invoke()
            }
            .setInputText(positiveText, true) { _, dialog ->
                val options = dialog.getSelectOptions() ?: return@setInputText
                // The flags come from matching each returned option's text against the two labels.
                // If getSelectOptions returns null, onClickPositive is not called at all. For
                // example, options with nightText and smartNotiText give (isNight=true,
                // isPush=true), and smartNotiText alone gives (false, true).
                var isNight = false
                var isPush = false

                options.forEach { option ->
                    when (option.getOptionText()) {
                        // The when stops at its first match, so if both labels were the same
                        // string, only isNight would be set.
                        nightText -> isNight = true
                        smartNotiText -> isPush = true
                    }
                }

                onClickPositive.invoke(isNight, isPush)
            }
            .setModal(isChannelSubscribed)
            .build()

        return dialog
    }

    /**
     * Shows the dialog described by error.info. When info is null, nothing is shown and neither
     * listener is ever called. The positive listener is attached to the input button and the
     * negative one to the subtitle button.
     */
    fun showErrorDialog(
        fragmentManager: FragmentManager,
        error: ErrorType,
        onNegativeClickListener: () -> Unit,
        onPositiveClickListener: () -> Unit,
    ) {
        val errorDialogInfo = error.info ?: return
        val dialog = CalreDexCommonDialog.Builder()
            .setPrimaryText(errorDialogInfo.primaryText)
            .setText(errorDialogInfo.title, errorDialogInfo.body)
            .setButtonLayout(errorDialogInfo.buttonLayout)
            .setInputTextRes(errorDialogInfo.inputTextRes, false) { _, _ ->
                onPositiveClickListener.invoke()
            }
            .setSubtitleRes(errorDialogInfo.subtitleRes) { _, _ ->
                onNegativeClickListener.invoke()
            }
            .build()

        dialog.showInChildFragmentManager(fragmentManager)
    }

    /**
     * Shows a single-button dialog; the image is added only for the default body text. The close
     * button reports a cancel, and every way the dialog goes reports a dismiss.
     */
    fun showBodyDialog(
        fragmentManger: FragmentManager,
        bodyText: String,
        onPositiveClickListener: () -> Unit,
        onCancelClickListener: () -> Unit = {},
        onDismissListener: () -> Unit = {},
    ) {
        // Looked up on every call so the equality check below compares against the current
        // resource text. showDefaultDialog passes this same string, which is why its dialog gets
        // the image.
        val defaultBodyText = ResourceUtil.getResourceString(R.string.body_dialog_default_body)
        val dialogBuilder = CalreDexCommonDialog.Builder()
            .setPrimaryText(R.string.body_dialog_title)
            .setText(bodyText)
            .setButtonLayout(CalreDexCommonDialog.Builder.ButtonLayout.SINGLE_CONTAINED_CLOSE)
            .setInputTextRes(R.string.body_dialog_positive) { _, _ ->
                onPositiveClickListener.invoke()
            }
            .setDismissAction { _, _ -> onCancelClickListener.invoke() }
            .setOnDismissListener(onDismissListener)

        // 기본 dialog 인 경우 정해진 이미지 노출
        if (bodyText == defaultBodyText) {
            dialogBuilder.setImageSize(
                R.drawable.body_dialog_default_image,
                6
            )
        }

        // Built only after the optional image step, so the builder already carries the image when
        // build() runs.
        val dialog = dialogBuilder.build()
        dialog.showInChildFragmentManager(fragmentManger)
    }

    /**
     * Delegates to showBodyDialog with the default body text, leaving the cancel and dismiss
     * callbacks as its no-op defaults.
     */
    fun showDefaultDialog(
        fragmentManger: FragmentManager,
        onPositiveClickListener: () -> Unit,
    ) {
        showBodyDialog(
            fragmentManger,
            ResourceUtil.getResourceString(R.string.body_dialog_default_body),
            onPositiveClickListener
        )
    }

    /**
     * Shows a stacked dialog with two emphasised icon buttons, register and then look around, plus
     * a cancel subtitle. loungeName fills the body format through String.format, which uses the
     * default locale.
     */
    fun showLoungeDialog(
        fragmentManager: FragmentManager,
        loungeName: String,
        onRegisterClickListener: () -> Unit,
        onLookAroundLounge: () -> Unit,
        onCancelClickListener: () -> Unit
    ) {
        val dialog = CalreDexCommonDialog.Builder()
            .setPrimaryText(ResourceUtil.getResourceString(R.string.lounge_dialog_title))
            .setText(
                String.format(
                    ResourceUtil.getResourceString(R.string.lounge_dialog_body_format),
                    loungeName
                )
            )
            .setButtonLayout(CalreDexCommonDialog.Builder.ButtonLayout.STACK_CLOSE)
            .setSubtitle(ResourceUtil.getResourceString(R.string.lounge_dialog_cancel)) { _, _ ->
                onCancelClickListener.invoke()
            }
            .addButton(
                primaryText = ResourceUtil.getResourceString(R.string.lounge_dialog_register),
                secondaryListener = { _, _ -> onRegisterClickListener.invoke() },
                emphasis = true,
                iconResId = R.drawable.lounge_dialog_register_icon,
                iconSize = R.dimen.lounge_dialog_register_icon_size
            )
            .addButton(
                primaryText = ResourceUtil.getResourceString(R.string.lounge_dialog_look_around),
                secondaryListener = { _, _ -> onLookAroundLounge.invoke() },
                emphasis = true,
                iconResId = R.drawable.lounge_dialog_look_around_icon,
                iconSize = R.dimen.lounge_dialog_look_around_icon_size
            )
            .build()

        dialog.showInChildFragmentManager(fragmentManager)
    }

    /**
     * Asks the user to confirm reporting a chat message. It returns without showing anything when
     * chat reporting is disabled in the SDK UI config. A null nickname or message appears as an
     * empty string in the body.
     */
    fun showChatReportDialog(
        result: ChatCreateResponse,
        childFragmentManager: FragmentManager,
        onClickOk: () -> Unit
    ) {
        if (CalreDexViewerSdkUiConfigsManager.isChatReportEnable().not()) return
        CalreDexCommonDialog.Builder()
            .setPrimaryText(R.string.chat_report_primary)
            .setText(
                title = ResourceUtil.getResourceString(R.string.chat_report_title),
                body = ResourceUtil.getFormattedString(
                    R.string.chat_report_body_format,
                    result.nickname ?: "",
                    result.message ?: ""
                )
            )
            .setButtonLayout(CalreDexCommonDialog.Builder.ButtonLayout.DOUBLE)
            .setInputTextRes(R.string.chat_report_positive) { _, _ ->
                onClickOk.invoke()
                // Sent after onClickOk returns, so an exception thrown by the caller's callback
                // would skip the event. The replay event is passed alongside the live one.
                EventLogger.sendEvent(
                    ViewerEvent.LIVE_LIVE_CHAT_REPORT_Y,
                    replayEvent = ViewerEvent.LIVE_LIVE_REPLAY_CHAT_REPORT_Y
                )
            }
            .setDismissAction(ReportChatAction)
            .build()
            .showInChildFragmentManager(childFragmentManager)
    }
}
