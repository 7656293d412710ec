/*
 * Describes how a tooltip is shown: its message, its AlarmCategory type, its visibility and how it
 * hides.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

data class ToolTipInfo(
    val isClickHide: Boolean = true,
    val visible: Boolean = true,
    val autoHide: Boolean = false,
    val tooltipType: AlarmCategory = AlarmCategory.ALARM,
    val message: CharSequence?,
    val isSupportToggleHide: Boolean = true,
    val isLandscape: Boolean = false,
) {
    /**
     * Only message has no default, so every construction must pass it, even if only as null.
     */
    override fun toString(): String {
        return "CalreDexViewerToolTipInfo(isClickHide=$isClickHide, visible=$visible, autoHide=$autoHide, tooltipType=$tooltipType, message=$message, isSupportToggleHide=$isSupportToggleHide, isLandscape=$isLandscape)"
    }
}
