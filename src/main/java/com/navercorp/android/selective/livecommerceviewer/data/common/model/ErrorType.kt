/*
 * Maps API errors to error categories for dialogs, each holding an optional ErrorDialogInfo whose
 * preset strings come from ResourceUtil. The three companion functions test the error in a fixed
 * order and return the first matching constant, or null for a page-not-selected message. For the
 * adult case they build dialog info through createDialogInfo, which reads the current login state,
 * and store it on the shared ADULT_ERROR constant.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerErrorDialogInfo as ErrorDialogInfo
import app.error2.ApiError
import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common.CalreDexCommonDialog

/**
 * info is mutable on every constant. The preset values are resolved once, when the enum class is
 * first initialized, so later resource changes do not reach them.
 */
enum class ErrorType(var info: ErrorDialogInfo? = null) {
    NETWORK_ERROR(
        info = ErrorDialogInfo(
            title = ResourceUtil.getResourceString(ResourceIds.IdsPrimary.network_error_title),
            body = ResourceUtil.getResourceString(ResourceIds.IdsPrimary.network_error_message)
        )
    ),
    SERVICE_ERROR(
        info = ErrorDialogInfo(
            title = ResourceUtil.getResourceString(ResourceIds.IdsPrimary.service_error_title),
            body = ResourceUtil.getResourceString(ResourceIds.IdsPrimary.service_error_message)
        )
    ),
    /**
     * Has no info until a companion function matches the adult case; after that it keeps the last
     * info written.
     */
    ADULT_ERROR,
    DELETED_ERROR(
        info = ErrorDialogInfo(
            title = ResourceUtil.getResourceString(ResourceIds.IdsPrimary.deleted_error_title),
            body = ResourceUtil.getResourceString(ResourceIds.IdsPrimary.deleted_error_message)
        )
    ),
    REPLAY_PREPARING_ERROR(
        ErrorDialogInfo(
            title = ResourceUtil.getResourceString(ResourceIds.IdsPrimary.replay_preparing_error_title),
            body = ResourceUtil.getResourceString(ResourceIds.IdsPrimary.replay_preparing_error_message)
        )
    ),
    SHORT_CLIP_PREPARING_ERROR(
        info = ErrorDialogInfo(
            title = ResourceUtil.getResourceString(ResourceIds.IdsPrimary.short_clip_preparing_error_title),
            body = ResourceUtil.getResourceString(ResourceIds.IdsPrimary.short_clip_preparing_error_message)
        )
    );

    companion object {
        /**
         * Checks run top to bottom and the first true one wins. For example, an error that has a
         * positive error code and is also not found gives SERVICE_ERROR, not DELETED_ERROR.
         */
        fun fromError(error: ApiError): ErrorType? {
            return when {
                error.hasPageNotSelectedMessage() -> null
                // apply writes to the single ADULT_ERROR instance, so every holder of that
                // constant sees this message until the next adult match overwrites it.
                error.isInvalidParameter() -> ADULT_ERROR.apply {
                    info = createDialogInfo(error.messageValue)
                }
                error.hasPositiveErrorCode() -> SERVICE_ERROR
                error.isNotFoundOrMissingId() -> DELETED_ERROR
                else -> SERVICE_ERROR
            }
        }

        /**
         * Uses the same order as fromError, plus one check for bad request or server errors that
         * yields REPLAY_PREPARING_ERROR before the SERVICE_ERROR fallback.
         */
        fun fromErrorWithReplay(error: ApiError): ErrorType? {
            return when {
                error.hasPageNotSelectedMessage() -> null
                error.isInvalidParameter() -> ADULT_ERROR.apply {
                    info = createDialogInfo(error.messageValue)
                }
                error.hasPositiveErrorCode() -> SERVICE_ERROR
                error.isNotFoundOrMissingId() -> DELETED_ERROR
                error.isBadRequestOrServerError() -> REPLAY_PREPARING_ERROR
                else -> SERVICE_ERROR
            }
        }

        /**
         * Differs from fromError only in using isInvalidParameterWithMessage to detect the adult
         * case.
         */
        fun fromErrorWithLegacyAdult(error: ApiError): ErrorType? {
            return when {
                error.hasPageNotSelectedMessage() -> null
                error.isInvalidParameterWithMessage() -> ADULT_ERROR.apply {
                    info = createDialogInfo(error.messageValue)
                }
                error.hasPositiveErrorCode() -> SERVICE_ERROR
                error.isNotFoundOrMissingId() -> DELETED_ERROR
                else -> SERVICE_ERROR
            }
        }
    }

    /**
     * Uses the server message as the body and a fixed subtitle. Logged-in users get one button
     * with logged-in text, and logged-out users get two buttons with logged-out text.
     */
    private fun createDialogInfo(message: String): ErrorDialogInfo {
        val isLoggedIn = CalreDexViewerSdkConfigsManager.isNaverLoggedIn()

        val posButtonTextId = if (isLoggedIn) {
            ResourceIds.IdsPrimary.adult_error_positive_button_logged_in
        } else {
            ResourceIds.IdsPrimary.adult_error_positive_button_logged_out
        }

        val buttonLayout = if (isLoggedIn) {
            CalreDexCommonDialog.Builder.ButtonLayout.SINGLE
        } else {
            CalreDexCommonDialog.Builder.ButtonLayout.DOUBLE
        }

        val title = ResourceUtil.getResourceString(ResourceIds.IdsPrimary.adult_error_title)
        val subtitle = ResourceUtil.getResourceString(ResourceIds.IdsPrimary.adult_error_subtitle)

        return ErrorDialogInfo(
            title = title,
            body = message,
            subBody = subtitle,
            buttonType = buttonLayout,
            positiveButtonTextResId = posButtonTextId
        )
    }

    /**
     * Reads login state at call time, which may differ from the state used when the dialog info
     * was built.
     */
    fun isAdultErrorWithoutLogin(): Boolean {
        return this == ADULT_ERROR && !CalreDexViewerSdkConfigsManager.isNaverLoggedIn()
    }
}
