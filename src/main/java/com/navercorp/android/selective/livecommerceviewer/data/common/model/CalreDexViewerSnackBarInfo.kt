/*
 * Describes a snack bar's content and shows it through CalreDexCommonSnackBar. Factory methods in
 * the companion build preset infos for errors, a lost network, the current date and alarm toggles,
 * and take the bottom margin from CalreDexViewerSdkUiConfigsManager unless a caller passes one.
 * show copies each field onto the builder and displays the snack bar under a given parent view.
 * showOnFragment first picks that parent from the fragment's visible layers. No state is kept
 * between calls, and each factory builds a new instance.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

import android.view.View
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import resources.R
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.tools.extension.orFalse
import com.navercorp.android.selective.livecommerceviewer.tools.networkcallback.NetworkCallbackHelper
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.tools.utils.CalreDexDateUtil
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewDialog
import com.navercorp.android.selective.livecommerceviewer.ui.common.snackbar.CalreDexCommonSnackBar
import java.util.Date

data class CalreDexViewerSnackBarInfo(
    val title: String = "",
    var message: String = "",
    @DrawableRes val resId: Int = R.drawable.snackbar_icon_default,
    val marginBottomDp: Int = CalreDexViewerSdkUiConfigsManager.getSnackBarMarginBottomDp(),
    val actionText: String = "",
    val actionTextClick: (() -> Unit)? = null,
) {

    companion object {
        const val DEFAULT_LINE_LIMIT = 70

        fun show(
            info: CalreDexViewerSnackBarInfo,
            parentView: View?,
            anchorView: View? = null
        ) {
            // With no parent view, nothing is shown and no builder is created.
            parentView ?: return
            CalreDexCommonSnackBar.Builder(parentView)
                .setIconRes(info.resId)
                .setTitle(info.title)
                .setDesc(info.message)
                .setAnchorView(anchorView)
                .setMargin(info.marginBottomDp)
                .setActionText(info.actionText)
                .setAction(info.actionTextClick)
                .build()
                .show()
        }

        fun showOnFragment(info: CalreDexViewerSnackBarInfo, fragment: Fragment) {
            // A null result, for example when the fragment has no view, makes show return without
            // displaying anything.
            val tartgetView = findTargetView(fragment)
            show(info = info, parentView = tartgetView)
        }

        // A showing modal web view dialog wins, then a visible bottom info layout, then the fallback view.
        private fun findTargetView(fragment: Fragment): View? {
            val modalWebViewDialog = fragment.childFragmentManager.findFragmentByTag(ModalWebViewDialog.getTag())
            // A dialog found by tag that is not showing falls through to the layout checks.
            if (modalWebViewDialog is ModalWebViewDialog && modalWebViewDialog.dialog?.isShowing.orFalse()) {
                return modalWebViewDialog.view
            }
            val linearBottomLayoutInfo = fragment.view?.findViewById<View>(R.id.linear_bottom_layout_info)
            if (linearBottomLayoutInfo?.visibility == View.VISIBLE) {
                return linearBottomLayoutInfo
            }
            // Returns null if the fragment has no view or its view lacks this id.
            return fragment.view?.findViewById<View>(R.id.snackbar_parent_layout)
        }

        fun createErrorInfo(
            marginBottomDp: Int = CalreDexViewerSdkUiConfigsManager.getSnackBarMarginBottomDp()
        ): CalreDexViewerSnackBarInfo {

            // Sets the error icon and error string, with no title or action text.
            return CalreDexViewerSnackBarInfo(
                message = ResourceUtil.getResourceString(R.string.snackbar_error_message),
                resId = R.drawable.snackbar_icon_error,
                marginBottomDp = marginBottomDp
            )
        }

        fun createNoNetworkInfo(
            marginBottomDp: Int = CalreDexViewerSdkUiConfigsManager.getSnackBarMarginBottomDp()
        ): CalreDexViewerSnackBarInfo {
            return CalreDexViewerSnackBarInfo(
                message = ResourceUtil.getResourceString(R.string.snackbar_no_network_message),
                resId = R.drawable.snackbar_icon_error,
                marginBottomDp = marginBottomDp
            )
        }

        fun createNetworkInfo(
            marginBottomDp: Int = CalreDexViewerSdkUiConfigsManager.getSnackBarMarginBottomDp()
        ): CalreDexViewerSnackBarInfo {
            // When connected, isDisconnected is false, so the generic error info is returned; once
            // disconnected, the no-network message is used instead. Both get the same margin.
            return if (!NetworkCallbackHelper.isDisconnected()) {
                createErrorInfo(marginBottomDp)
            } else {
                createNoNetworkInfo(marginBottomDp)
            }
        }

        fun createDateInfo(): CalreDexViewerSnackBarInfo {
            // The message is the date at call time, formatted by formatKoreanDateTime; the icon
            // and margin keep their defaults.
            return CalreDexViewerSnackBarInfo(
                title= ResourceUtil.getResourceString(R.string.snackbar_date_title),
                message = CalreDexDateUtil.formatKoreanDateTime(Date()),
            )
        }

        fun createAlarmOffInfo(
            marginBottomDp: Int = CalreDexViewerSdkUiConfigsManager.getSnackBarMarginBottomDp(),
            enabled: Boolean = false,
            message: String? = null
        ): CalreDexViewerSnackBarInfo {
            // The whole info is supplied by the UI config, which receives only the optional
            // message.
            return CalreDexViewerSdkUiConfigsManager.getAlarmOffSnackBarInfo(message)
        }

        fun createAlarmOnInfo(
            marginBottomDp: Int = CalreDexViewerSdkUiConfigsManager.getSnackBarMarginBottomDp(),
            enabled: Boolean = false,
            message: String? = null
        ): CalreDexViewerSnackBarInfo {
            // Mirrors createAlarmOffInfo but asks the config for the alarm-on variant.
            return CalreDexViewerSdkUiConfigsManager.getAlarmOnSnackBarInfo(message)
        }
    }
}
