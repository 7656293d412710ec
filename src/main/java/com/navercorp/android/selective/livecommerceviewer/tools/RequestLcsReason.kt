/*
 * One reason for each way the same viewer is shown again.
 */
package com.navercorp.android.selective.livecommerceviewer.tools

/** Why a page view (LCS) is sent again for the same viewer. */
enum class RequestLcsReason {
    PAGE_SELECTED,
    FROM_BG_TO_FG,
    FROM_PIP_TO_FULL_VIEWER,
}
